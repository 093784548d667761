/*
 * Builds the scheduling main window: a menu bar of eight program menus, a central read-only text
 * pane that shows help text for whichever menu the pointer is over, and a bottom strip holding
 * Quit, Help and Terms buttons. The constructor assembles these pieces in a fixed order, because
 * setConPane and setToolTips use the panels and buttons that earlier steps create. Each menu item
 * carries its own label as its action command. actionPerformed compares that command against the
 * label constants to choose which scheduling screen to construct, and it hands that screen the
 * shared Master object. The mouse listener methods recolor the menus and swap the pane's text
 * through getIntro.
 */
package pams.sched;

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
import java.io.IOException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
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
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.StyledEditorKit;
import javax.swing.text.html.HTMLEditorKit;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.autosched.Main;
import pams.misc.AboutDialogBox;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscLinkBar;
import pams.misc.miscPrintAlternateClassRosters;
import pams.misc.miscPrintClassRosters;
import pams.misc.miscPrintSchedules;
import pams.misc.miscPrintSelSchedules;
import pams.misc.miscViewlet;
import pams.misc.stButton;
import pams.resource.reMastEditor;
import pams.resource.reTeaGridSquaresCons;
import pams.resource.reTeacherReport;
import pams.resource.reteachperiod;
import pams.stumaster.stMoveStuRecord;
import pams.stumaster.stRollOver;
import pams.stumaster.stTeacherAffidavit;
import pams.stumaster.stuMembership;

/**
 Scheduling Command Center is the main menu module for the available
 scheduling programs and tools. The programs are grouped into menus<UL>
 <LI>START for the programs needed regardless of the scheduling method
 <LI>BLOCK for block scheduling
 <LI>SELF CONTAINED for self contained scheduling
 <LI>TEAM SCHEDULING for team scheduling
 <LI>AUTO for automatic scheduling from student course requests
 <LI>REPORTS, UTILITIES and ALT SCHED for reports, tools and
 alternate schedules
 </UL>
 */
public class scDashboard extends JFrame 
implements ActionListener, MouseListener 
{

   // Some constants needed here.
  private final static String PROGRAM = "SCHEDULING COMMAND CENTER";
   /**
    * Filled once by createMenus with the JMenu objects in bar order. It stays null until then,
    * which is how getMenus tells whether the menus still need building.
    */
   private Vector menus;
   private JMenuBar menubar;
   /**
    * Kept as fields so mouseEntered and mouseExited can tell which menu raised an event, by
    * comparing the event source against each reference.
    */
   private JMenu startMenu, blockMenu, autoMenu, reportsMenu,utilitiesMenu,aboutMenu,selfMenu,teamMenu,howToMenu,altschedMenu;
   
   /**
    * The menu labels below double as action commands, so actionPerformed matches on the text
    * itself. Changing a label's wording changes dispatch unless the matching branch uses the same
    * constant. The number at the end of a name does not set the item's position; createMenus does.
    */
   private final static String startMenuName = "START";
   private final static String startMenuItemName1 = "Course Catalog Maintenance";
   private final static String startMenuItemName2 = "Create New Year Student Master";
   private final static String startMenuItemName3 = "Create New Year Master Schedule";
   private final static String startMenuItemName4 = "Create New Year Sponsor Site";
   private final static String startMenuItemName5 = "Obtain Feeder Students";
   private final static String startMenuItemName6 = "Establish Student Count Controls";
   /**
    * Rendered as HTML because the text starts with the html tag, which gives the START menu a
    * colored banner line. It is added as an ordinary item, so choosing it sends this whole string
    * as the command.
    */
   private final static String startMenuItemName7 = "<html><body BGCOLOR=\"#EE1111\">Each program below is important<br>regardless of what scheduling method you<br>choose.";
   private final static String startMenuItemName8 = "Master Schedule Editor";
  
   
   private final static String blockMenuName = "BLOCK";
   private final static String blockMenuItemName1 = "Block Scheduling";
   private final static String blockMenuItemName2 = "Block Fast Loader";
   
   private final static String selfMenuName = "SELF CONTAINED";
   private final static String selfMenuItemName1 = "Self Contained Scheduling";
   
   private final static String teamMenuName = "TEAM SCHEDULING";
   /**
    * Several TEAM labels repeat AUTO and UTILITIES labels word for word. Identical text means
    * identical commands, and actionPerformed then runs whichever matching branch it tests first.
    */
   private final static String teamMenuItemName1 = "Team Scheduling Update Utility";
   private final static String teamMenuItemName2 = "Load Student Course Requests";
   private final static String teamMenuItemName3 = "Audit Requests Validity";
   private final static String teamMenuItemName4 = "Audit Master Schedule seats vs. Requests";
   private final static String teamMenuItemName5 = "JPAMS Automatic Scheduler";
   
   
   private final static String autoMenuName = "AUTO";
   /**
    * Same text as teamMenuItemName2, so this AUTO item is handled by the TEAM branch, which
    * actionPerformed tests earlier.
    */
   private final static String autoMenuItemName1 = "Load Student Course Requests";
   private final static String autoMenuItemName2 = "Audit Requests Validity";
   private final static String autoMenuItemName3 = "Audit Master Schedule seats vs. Requests";
   private final static String autoMenuItemName7 = "Potential Conflicts Test by Course";
   private final static String autoMenuItemName4 = "Resource Conflicts Test by Class Period";
   private final static String autoMenuItemName5 = "JPAMS Automatic Scheduler";
   private final static String autoMenuItemName6 = "Condensed Schedule Print";
private final static String autoMenuItemName0 = "Print Student Request Forms";
private final static String autoMenuItemName8 = "Student Request Fast Loader";
private final static String autoMenuItemName9 = "List Manually Scheduled Records";

   
   /**
    * REPORTS labels are sorted alphabetically in createMenus, so neither their declaration order
    * nor their suffix numbers affect what the user sees.
    */
   private final static String reportsMenuName = "REPORTS";
   private final static String reportsMenuItemName5 = "Homeroom Teacher Affidavit";
   private final static String reportsMenuItemName10 = "Print Student Schedules";
   private final static String reportsMenuItemName6 = "Load Homeroom Teachers";
   private final static String reportsMenuItemName9 = "Print Master Schedule with Room";
   private final static String reportsMenuItemName7 = "Print Class Rosters";
   private final static String reportsMenuItemName8 = "Print Homeroom by Student";
   private final static String reportsMenuItemName3 = "Eth/Gend by Teacher/class";
   private final static String reportsMenuItemName4 = "Group Teacher/Course Analysis";
   private final static String reportsMenuItemName1 = "Classroom Ethnic/Gender Report";
   private final static String reportsMenuItemClassSizeChar = "Class Size Characteristics";
   /**
    * Same text as autoMenuItemName6, so the AUTO branch, which comes first in actionPerformed,
    * services both menus.
    */
   private final static String reportsMenuItemName2 = "Condensed Schedule Print";
   private final static String reportsMenuItemCourseNameEthTtl = "Coursename Ethnic Totals";
   private final static String reportsMenuItemName11 = "Request Counts";
   private final static String reportsMenuItemName12 = "Teacher Schedule w/ Squares";
   private final static String teaSchedGridConsMenu = "Teacher Schedule w/Squares By Transcript Group";
   private final static String reportsMenuItemName25 = "Request List by Course";
   private final static String reportsMenuItemAltRequestsCnts = "Alternate Schedule Request Counts";
   private final static String reportsMenuItemTeamStusSchedNonTeams = "Teamed Students Scheduled To Non Team Sections";
   private final static String reportsMenuItemDistLearnStus = "Distance Learn Students";
   private final static String reportsMenuItemDualEnrollStus = "Dual Enrolled Students";
   private final static String reportsMenuItemMSchedCrsCntsBySch = "Master Schedule Course Counts By School";
   private final static String reportsMenuItemName13 = "Student Locator";
   private final static String reportsMenuItemStuSchedsByStartDate = "Student Schedules By Start Date";
   private final static String reportsMenuItemName14 = "Master Sched Grade Count Summary";
   private final static String reportsMenuItemName15 = "Print Student Schedule By Selection";
   private final static String reportsMenuItemName16 = "Teacher Daily Instructional Minutes";
   private final static String reportsMenuItemName17 = "Requests with No Student Master";
   private final static String reportsMenuItemName18 = "Master Sched Summary Counts By Teacher";
   private final static String reportsMenuItemName19 = "Master Student Schedule";
   private final static String reportsMenuItemName20 = "Total Seat Count By Grade";
   /**
    * Same text as autoMenuItemName9, so the earlier AUTO branch is the one that runs for this
    * REPORTS item.
    */
   private final static String reportsMenuItemName26 = "List Manually Scheduled Records";
   private final static String reportsMenuItemName27 = "Teacher Off Period Report";
   
   
   private final static String utilitiesMenuName = "UTILITIES";
   /**
    * Same text as startMenuItemName5, so selecting this from UTILITIES runs the START branch,
    * which constructs scFeeder without a visibility call.
    */
   private final static String utilitiesMenuItemName9 = "Obtain Feeder Students";
   private final static String utilitiesMenuItemName6 = "Establish Student Count Controls";
   private final static String utilitiesMenuItemName11 = "Student Schedule Maintenance";
   private final static String utilitiesMenuItemName10 = "Pattern Board Scheduler";
   private final static String utilitiesMenuItemName5 = "Delete Duplicate Schedule Records";
   private final static String utilitiesMenuItemName4 = "Change Homeroom Teachers";
   private final static String utilitiesMenuItemName8 = "Move Scheduled Students";
   private final static String utilitiesMenuItemName2 = "Course Change Utility";
   private final static String utilitiesMenuItemName7 = "Load Student Schedules";
   private final static String utilitiesMenuItemName12 = "Team Scheduling Update Utility";
   private final static String utilitiesMenuItemName3 = "Audit Local Course Catalog";  
   private final static String utilitiesMenuItemscAbSchedule = "Setup A/B Schedules";
   private final static String utilitiesMenuItemscAbMastSchedule = "Master Schedule DOW Fast Loader";
   private final static String utilitiesMenuItemreImportItenerateTeachers = "Import Itenerate Teachers";
  
  
private final static String altschedMenuName = "ALT SCHED";
private final static String altschedMenuItemName1 = "Student Alternate Scheduler";
private final static String altschedMenuItemName2 = "Print Alternate Student Schedules";
private final static String altschedMenuItemName3 = "Print Student Alternate Schedule Teachers";
private final static String altschedMenuItemName4 = "Print Student Alternate Schedule Rosters";
private final static String altschedMenuItemName5 = "Print Student Original/Alternate Teachers";
 /**
  * These constants are declared after the ALT SCHED labels, but they go into the UTILITIES menu
  * through utilityVector.
  */
 private final static String utilitiesMenuItemName1 = "Request Matrix";
   private final static String utilitiesMenuItemName13 = "Move Student Records Locally";
   private final static String utilitiesMenuItemName14 = "Course File Distribution";
   private final static String utilitiesMenuItemName15 = "Delete Schedule Record by Section";
private final static String utilitiesMenuItemName16 = "Update Honor Courses";
private final static String utilitiesMenuItemName18 = "Create Comma Delim Roster";
private final static String utilitiesMenuItemName19 = "Object Function Fast Loader";
/**
 * Same text as blockMenuItemName2, so the BLOCK branch is tested first and handles both items.
 */
private final static String utilitiesMenuItemName20 = "Block Fast Loader";
private final static String utilitiesMenuItemName21 = "Print Student Request Forms";
/**
 * Same text as startMenuItemName8, which has no branch of its own, so the START item is served by
 * this constant's branch and opens reMastEditor.
 */
private final static String utilitiesMenuItemName22 = "Master Schedule Editor";
private final static String utilitiesMenuItemName23 = "Audit Master Schedule To Courses";
private final static String utilitiesMenuItemName24 = "Schedule Change Audit List";
private final static String utilitiesMenuItemName25 = "Create Comma Del Roster By Transcript Group";
private final static String utilitiesMenuItemCourseConsolidation = "Consolidate Course Catalog Course Names";

   
   private final static String howToMenuName = "HOW-TOs";
   
   private final static String aboutMenuName = "ABOUT";
   private final static String aboutMenuItemName1 = "Program Information";
   private final static String SelectStudentMenuItemName = "";



      /************************************************** Public interface follows ****************************************/
   /**
    * The constructor instantiates a new dashboard that displays all
    *  available scheduling programs.
    *
    * @param     m  Master object passed to this constructor
    */
   public scDashboard(Master m)
   {
      // Stored before any menu is built, because every launch branch in actionPerformed hands this
      // Master to the screen it opens. The color and cursor fields declared at the end of the
      // class are instance initializers, so they already hold values when the calls below run.
      master = m;
      setMenuBar();
      setScreenDisplay();
      setBackground(panelColor);
      // Must run before setConPane, which adds introPanel to the frame. It also loads the first
      // help text into the pane.
      setIntroPanel();
      // Creates quitB, helpB and termsB, which setToolTips dereferences, so this call must come
      // before that one.
      setButtonPanel();
      setConPane();
      // shown from the event thread: the intro pane's style changes run there, and showing the
      // frame from this thread while they run locks both up
      javax.swing.SwingUtilities.invokeLater(() -> setVisible(true));
      // Runs on the constructing thread right after the visibility request is queued. It needs
      // only the buttons made by setButtonPanel.
      setToolTips();
	 // Closing the window only disposes the terms window through cleanup. The frame itself follows
	 // JFrame's default close operation, which hides the frame unless a caller changes that
	 // setting.
	 addWindowListener(new WindowAdapter()
	 {
	    public void windowClosing(WindowEvent we)
	    {
	       cleanup();
	    }
	 });
   }

       /**
        * Builds the menu bar from getMenus, so the menus are created on the first call. It then
        * styles the bar and installs it on the frame.
        */
       public void setMenuBar()
   {
      menubar = new JMenuBar();
      // This local array shadows the menus field and is a fresh copy in bar order.
      JMenu [] menus = getMenus();
   
      for (int i=0; i < menus.length; i++) {
            // Menus are added in array order, so the order of menus.add calls in createMenus is
            // the left-to-right order on the bar.
            menubar.add(menus[i]);
      }
   // make our menu spacer equalized in length on check our os
     String sysOp = System.getProperty("os.name");
   
   // get our menubar length according to os
      int length = 7;
      // The dash count is 15 when os.name contains Windows and 7 otherwise. For example, on
      // Windows the buffer starts with one dash and the loop appends until it holds 15.
      if (sysOp.indexOf("Windows") > -1) {
            length = 15;
      }
      JLabel SpacerL = new JLabel();
      // The foreground matches the bar's background, so the dashes act as blank padding rather
      // than visible text.
      SpacerL.setForeground(panelColor);
       StringBuffer spacer = new StringBuffer("-");
       while(spacer.length() < length){
           spacer.append("-");
       }
       SpacerL.setText(spacer.toString());

      menubar.setBackground(panelColor);
      menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
      setJMenuBar(menubar);
   }
   
  /**
   * Builds the menus lazily on the first call, and later calls reuse the same JMenu objects. Each
   * call returns a new array holding the eight menus START, BLOCK, SELF CONTAINED, TEAM
   * SCHEDULING, AUTO, REPORTS, UTILITIES and ALT SCHED, in that order.
   */
  public JMenu [] getMenus()
   {
      if (menus == null) {
         createMenus();
      }
      return (JMenu [])menus.toArray(new JMenu [0]);
   }
   
   /**
    * Collects labels for the menus that are built from lists and sorts three of those lists. It
    * then creates each JMenu with the same font and colors, and registers this object as mouse
    * listener so hovering swaps the help text. It fills each menu through createMenuItem, so every
    * item reports to actionPerformed.
    */
   private void createMenus()
   {
   
   
   
    // variable name
        Vector startVector = new Vector();
        Vector blockVector = new Vector();
        Vector selfVector = new Vector();
        Vector teamVector = new Vector();
        Vector autoVector = new Vector();
        Vector reportVector = new Vector();
        Vector utilityVector = new Vector();
        Vector altschedVector = new Vector();
   
   /**
    * Create our menu items for our main dashboard
    */
      startVector.add(startMenuItemName7);
      startVector.add(startMenuItemName1);
      startVector.add(startMenuItemName2);
      startVector.add(startMenuItemName3);
       startVector.add(startMenuItemName5);
      startVector.add(startMenuItemName8);
      startVector.add(startMenuItemName6);
      
      //reportVector
      reportVector.add(reportsMenuItemName25);
      reportVector.add(reportsMenuItemAltRequestsCnts);
      reportVector.add(reportsMenuItemDistLearnStus);
      reportVector.add(reportsMenuItemDualEnrollStus);
      reportVector.add(reportsMenuItemName11);
      reportVector.add(reportsMenuItemName15);
      reportVector.add(reportsMenuItemName26);
      reportVector.add(reportsMenuItemName16);
      reportVector.add(teaSchedGridConsMenu);
      reportVector.add(reportsMenuItemTeamStusSchedNonTeams);
      reportVector.add(reportsMenuItemName3);
      reportVector.add(reportsMenuItemName13);
      reportVector.add(reportsMenuItemStuSchedsByStartDate);
      reportVector.add(reportsMenuItemName4);
      reportVector.add(reportsMenuItemMSchedCrsCntsBySch);
      reportVector.add(reportsMenuItemName14);
      reportVector.add(reportsMenuItemName5);
      reportVector.add(reportsMenuItemName10);
      reportVector.add(reportsMenuItemName6);
      reportVector.add(reportsMenuItemName7);
      reportVector.add(reportsMenuItemName17);
      reportVector.add(reportsMenuItemName8);
      reportVector.add(reportsMenuItemName18);
      reportVector.add(reportsMenuItemName9);
      reportVector.add(reportsMenuItemName19);
      reportVector.add(reportsMenuItemName1);
      reportVector.add(reportsMenuItemClassSizeChar);
      reportVector.add(reportsMenuItemName2);
      reportVector.add(reportsMenuItemCourseNameEthTtl);
      reportVector.add(reportsMenuItemName12);
      reportVector.add(reportsMenuItemName20);
       reportVector.add(reportsMenuItemName27);
      //utilityVector
      utilityVector.add(utilitiesMenuItemName1);
      utilityVector.add(utilitiesMenuItemName11);
      utilityVector.add(utilitiesMenuItemName2);
      utilityVector.add(utilitiesMenuItemName12);
      utilityVector.add(utilitiesMenuItemName3);
      utilityVector.add(utilitiesMenuItemName13);
      utilityVector.add(utilitiesMenuItemName4);
      utilityVector.add(utilitiesMenuItemName14);
      utilityVector.add(utilitiesMenuItemName5);
      utilityVector.add(utilitiesMenuItemName15);
      utilityVector.add(utilitiesMenuItemName6);
       utilityVector.add(utilitiesMenuItemName16);
      utilityVector.add(utilitiesMenuItemName7);
      utilityVector.add(utilitiesMenuItemreImportItenerateTeachers);
      utilityVector.add(utilitiesMenuItemName8);
       utilityVector.add(utilitiesMenuItemName18);
      utilityVector.add(utilitiesMenuItemName25);
      utilityVector.add(utilitiesMenuItemName9);
      utilityVector.add(utilitiesMenuItemName19);
      utilityVector.add(utilitiesMenuItemName10);
      utilityVector.add(utilitiesMenuItemName20);
      utilityVector.add(utilitiesMenuItemName21);
      utilityVector.add(utilitiesMenuItemName22);
         utilityVector.add(utilitiesMenuItemName23);
         utilityVector.add(utilitiesMenuItemName24);
      utilityVector.add(utilitiesMenuItemscAbSchedule);
      utilityVector.add(utilitiesMenuItemscAbMastSchedule);
      utilityVector.add(utilitiesMenuItemCourseConsolidation);
      
       //altschedVector
      altschedVector.add(altschedMenuItemName1);
      altschedVector.add(altschedMenuItemName2);
      altschedVector.add(altschedMenuItemName3);
      altschedVector.add(altschedMenuItemName4);
      altschedVector.add(altschedMenuItemName5);
   
      // Natural String ordering is case-sensitive and compares character by character, so REPORTS,
      // UTILITIES and ALT SCHED appear in alphabetical order. For example, Audit Local Course
      // Catalog lands before Audit Master Schedule To Courses because L precedes M.
      Collections.sort(reportVector);
      Collections.sort(utilityVector);
      Collections.sort(altschedVector);
      
        // HOW TO MENU TITLE
      howToMenu = new JMenu(howToMenuName);
      howToMenu.setBackground(panelColor);
      howToMenu.setForeground(yellowColor);
      howToMenu.setBorder(BorderFactory.createLineBorder(Color.pink, 3));
      howToMenu.setFont(new Font("Arial",Font.BOLD,10));
      howToMenu.addMouseListener(this);
    /**
      * start of our main menu section header
      */
    
      menus      = new Vector();
    
      // Each menu repeats the same styling: 10-point bold Arial, the base background, pale yellow
      // text, and this frame as mouse listener. A new menu must also register the listener if it
      // is to highlight and load help on hover.
      startMenu = new JMenu(startMenuName);
      startMenu.setBackground(panelColor);
      startMenu.setForeground(yellowColor);
      startMenu.setFont(new Font("Arial",Font.BOLD,10));
      startMenu.addMouseListener(this);
    // The size variable is reused for each list-driven menu below.
    int size = startVector.size();
      for (int i=0; i < size; i++){
       startMenu.add(createMenuItem((String)startVector.get(i)));
      }
    
     
      menus.add(startMenu);
    
      blockMenu = new JMenu(blockMenuName);
      blockMenu.setBackground(panelColor);
      blockMenu.setForeground(yellowColor);
      blockMenu.setFont(new Font("Arial",Font.BOLD,10));
      blockMenu.addMouseListener(this);
    
      // BLOCK, SELF CONTAINED, TEAM SCHEDULING and AUTO are filled directly from constants, so
      // their item order is the order of these calls.
      blockMenu.add(createMenuItem(blockMenuItemName1));
      blockMenu.add(createMenuItem(blockMenuItemName2));
     
      menus.add(blockMenu);
    
      selfMenu = new JMenu(selfMenuName);
      selfMenu.setBackground(panelColor);
      selfMenu.setForeground(yellowColor);
      selfMenu.setFont(new Font("Arial",Font.BOLD,10));
      selfMenu.addMouseListener(this);
    
      selfMenu.add(createMenuItem(selfMenuItemName1));
     
      menus.add(selfMenu);
    
      teamMenu = new JMenu(teamMenuName);
      teamMenu.setBackground(panelColor);
      teamMenu.setForeground(yellowColor);
      teamMenu.setFont(new Font("Arial",Font.BOLD,10));
      teamMenu.addMouseListener(this);
    
      teamMenu.add(createMenuItem(teamMenuItemName1));
      teamMenu.add(createMenuItem(teamMenuItemName2));
      teamMenu.add(createMenuItem(teamMenuItemName3));
      teamMenu.add(createMenuItem(teamMenuItemName4));
      teamMenu.add(createMenuItem(teamMenuItemName5));
    
      menus.add(teamMenu);
    
      autoMenu = new JMenu(autoMenuName);
      autoMenu.setFont(new Font("Arial",Font.BOLD,10));
      autoMenu.setBackground(panelColor);
      autoMenu.setForeground(yellowColor);
      autoMenu.addMouseListener(this);
      // The fast loader is placed first in AUTO even though its constant is numbered 8, because
      // the suffix has no effect on placement.
      autoMenu.add(createMenuItem(autoMenuItemName8));  
      autoMenu.add(createMenuItem(autoMenuItemName1));
      autoMenu.add(createMenuItem(autoMenuItemName2));
      autoMenu.add(createMenuItem(autoMenuItemName3));
    autoMenu.add(createMenuItem(autoMenuItemName7));
   autoMenu.add(createMenuItem(autoMenuItemName4));
   autoMenu.add(createMenuItem(autoMenuItemName9));
autoMenu.add(createMenuItem(autoMenuItemName0));   
   autoMenu.add(createMenuItem(autoMenuItemName5));
      autoMenu.add(createMenuItem(autoMenuItemName6));
      menus.add(autoMenu);
    
      reportsMenu = new JMenu(reportsMenuName);
      reportsMenu.setFont(new Font("Arial",Font.BOLD,10));
      reportsMenu.setBackground(panelColor);
      reportsMenu.setForeground(yellowColor);
      reportsMenu.addMouseListener(this);
    // REPORTS is filled from the sorted list, so a new report label only needs adding to
    // reportVector to appear in its alphabetical slot.
    size = reportVector.size();
      for (int i=0; i < size; i++){
       reportsMenu.add(createMenuItem((String)reportVector.get(i)));
      }
      menus.add(reportsMenu);
    
      utilitiesMenu = new JMenu(utilitiesMenuName);
      utilitiesMenu.setFont(new Font("Arial",Font.BOLD,10));
      utilitiesMenu.setBackground(panelColor);
      utilitiesMenu.setForeground(yellowColor);
      utilitiesMenu.addMouseListener(this);
    // UTILITIES is filled the same way from the sorted utilityVector.
    size = utilityVector.size();
      for (int i=0; i < size; i++){
       utilitiesMenu.add(createMenuItem((String)utilityVector.get(i)));
      }
   
      menus.add(utilitiesMenu);
      
      altschedMenu = new JMenu(altschedMenuName);
      altschedMenu.setFont(new Font("Arial",Font.BOLD,10));
      altschedMenu.setBackground(panelColor);
      altschedMenu.setForeground(yellowColor);
      altschedMenu.addMouseListener(this);
    size = altschedVector.size();
      for (int i=0; i < size; i++){
       altschedMenu.add(createMenuItem((String)altschedVector.get(i)));
      }
   
    
      menus.add(altschedMenu);
    
   }

   /**
    * Builds an item whose accelerator is Ctrl plus the given character, widened to an int key
    * code. Unlike the one-argument overload, it sets no action command and registers no listener.
    */
   private JMenuItem createMenuItem(String name, char mnemonic)
   {
      JMenuItem menuItem = new JMenuItem(name);
   
      menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic,
       Event.CTRL_MASK,false));
   
      return menuItem;
   }
   
   /**
    * Used for every item placed in the menus. The label becomes the action command that
    * actionPerformed compares against the constants, and this frame becomes the listener.
    */
   private JMenuItem createMenuItem(String name)
   {
      JMenuItem menuItem = new JMenuItem(name);
      menuItem.setActionCommand(name);
      menuItem.addActionListener(this);
      return menuItem;
   }

      public void setScreenDisplay()
   {
      // Sizes the frame to the full screen width and to the screen height minus one twenty-fifth.
      // On a 1080-pixel screen, integer division gives 1080/25 = 43, so the frame is 1037 pixels
      // tall.
      screenHeight = (int)tk.getScreenSize().getHeight();
      screenWidth = (int)tk.getScreenSize().getWidth();
      screenHeight = screenHeight - screenHeight/25;
      setSize(screenWidth,screenHeight);
      // The icon is looked up by a relative file name, so it resolves against the process working
      // directory.
      setIconImage(tk.getImage("quads.gif"));
    // pad the title to at least 360 pixels wide
      FontMetrics fontMetrics =
       getFontMetrics(new Font("helvetica", Font.BOLD, 10));
      String TITLE = PROGRAM;
      while(fontMetrics.stringWidth(TITLE) < 360){
          TITLE += " ";
      }
      setTitle(TITLE + "Program: scDashboard "  + getVersion());
   }

   /**
    * Builds the center area: an 80-pixel empty margin around a lowered bevel, holding a scroll
    * pane whose read-only text pane has its content replaced by getIntro and mouseEntered.
    */
   public void setIntroPanel()
   {
        // An existing panel is reused if the method runs again, but the text pane and scroll pane
        // are created anew on each call.
        if (introPanel == null) introPanel = new JPanel(new BorderLayout());
        EmptyBorder eb = new EmptyBorder(80,80,80,80);
        BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
        introPanel.setBackground(greenColor);
        introPanel.setBorder(new CompoundBorder(eb,bb));
        introPanel.setLayout(new BorderLayout());
        introTextArea = new JTextPane();
        // The font set here is replaced by the bold one a few lines down, and getIntro sets a
        // 9-point plain font each time it loads text.
        Font f = new Font("Arial",Font.PLAIN,10);
        
        introTextArea.setFont(f);
         //  Check hyperlink for events
	 introTextArea.addHyperlinkListener(new HyperlinkListener() {
	    public void hyperlinkUpdate(HyperlinkEvent e) {
	       String s = e.getDescription();
              HyperlinkEvent.EventType et = e.getEventType();
              // The event type's string form is compared with ACTIVATED, which is how
              // HyperlinkEvent.EventType reports a click.
              String type = et.toString();
	       System.out.println(et);
	       if (s != null && s.length()>0 && type.equals("ACTIVATED")) {
		  URL u = e.getURL();
		  System.out.println(u);
		  try {
		     introTextArea.setPage(u);
		  }
		  catch (IOException e2) {
		      e2.printStackTrace();
		  }
	       }
	    }
	 });      
        
        introTextArea.setBackground(yellowColor);
       introTextArea.setFont(new Font("Arial New",Font.BOLD,10));
       // Making the pane read-only also matters for the listener above, because a JEditorPane
       // delivers hyperlink events only when it is not editable.
       introTextArea.setEditable(false);
       scrollPane = new JScrollPane(introTextArea);
      //  set up the intro text for the client
       getIntro("schedinfopanel");
      
        introPanel.add("Center", scrollPane);
   }


   /**
    * Builds the bottom strip of nine cells. With one row requested, GridLayout computes the column
    * count from the nine components, so the 8 passed here does not cap it. Empty labels at both
    * ends center the viewlet, the three buttons and the link bar.
    */
   public void setButtonPanel()
   {
       miscViewlet viewlt = new miscViewlet("scheduling",yellowColor);
       buttonPanel = new JPanel(new GridLayout(1,8,10,10));
       buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
       // Only the height matters here: in the South slot of a BorderLayout the panel is stretched
       // to the frame width and given this 30-pixel preferred height.
       buttonPanel.setPreferredSize(new Dimension(0,30));
       buttonPanel.setBackground(yellowColor);
             // set up the three buttons for the application...
        quitB = new stButton("Quit");
        quitB.setMnemonic('q');
        helpB = new stButton("Help");
        helpB.setMnemonic('h');
        termsB = new stButton("Terms of Use");
        termsB.setMnemonic('t');
        // Each button forwards to its own handler method rather than going through
        // actionPerformed, which matches only menu commands.
        helpB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                helpB_actionPerformed(e);
            }
        });
        termsB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                termsB_actionPerformed(e);
            }
        });
        quitB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                quitB_actionPerformed(e);
            }
        });
       
        buttonPanel.add(new JLabel());
        buttonPanel.add(new JLabel());
        buttonPanel.add(viewlt);
        buttonPanel.add(quitB);
        buttonPanel.add(helpB);
        buttonPanel.add(termsB);
        buttonPanel.add(new miscLinkBar(greenColor));
        buttonPanel.add(new JLabel());
        buttonPanel.add(new JLabel());
   }

      /**
       * Requires introPanel and buttonPanel from the earlier constructor steps, because both are
       * added to the content pane here.
       */
      public void setConPane()
   {
      Container conPane = null;
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(panelColor);
      conPane.add(introPanel, "Center");
      conPane.add(buttonPanel, "South");
   }

   /**
    * Not used.
    */
   public void mouseClicked(MouseEvent me)
   {
 
   }
   
   /**
    * Not used.
    */
   public void mouseReleased(MouseEvent me){

   }   

   /**
    * Not used.
    */
   public void mousePressed(MouseEvent me){

   }   

   /**
    * Take care of mouse exits.
    */
   public void mouseExited(MouseEvent me){
      // Returns the menu the pointer left to the bar's base color, undoing the pink set in
      // mouseEntered. Events from any other source change nothing.
      Object obj = me.getSource();
      if(obj == startMenu){
         startMenu.setBackground(panelColor);
      }
      else if(obj == blockMenu){
         blockMenu.setBackground(panelColor);
      }
      else if(obj == selfMenu){
         selfMenu.setBackground(panelColor);
      }
      else if(obj == teamMenu){
         teamMenu.setBackground(panelColor);
      }
      else if(obj == autoMenu){
         autoMenu.setBackground(panelColor);
      }
      else if(obj == startMenu){
         startMenu.setBackground(panelColor);
      }
      else if(obj == autoMenu){
         autoMenu.setBackground(panelColor);
      }
      else if(obj == reportsMenu){
         reportsMenu.setBackground(panelColor);
      }
      else if(obj == utilitiesMenu){
         utilitiesMenu.setBackground(panelColor);
      }
      else if(obj == altschedMenu){
         altschedMenu.setBackground(panelColor);
      }
      else if(obj == howToMenu){
         howToMenu.setBackground(panelColor);
      }
      else if(obj == aboutMenu){
         aboutMenu.setBackground(panelColor);
      }
   }
   
   /**
    * Take care of mouse entered.
    */
   public void mouseEntered(MouseEvent me){
      // Highlights the hovered menu in pink and replaces the center text. Most menus load a manual
      // entry through getIntro, while HOW-TOs loads an HTML file.
      Object obj = me.getSource();
      if(obj == blockMenu){
         // Installing a fresh StyledEditorKit gives the pane a new empty plain document, so text
         // from getIntro keeps its newline breaks rather than being parsed as HTML. This matters
         // after the HOW-TOs branch has switched the pane to HTMLEditorKit.
         introTextArea.setEditorKit(new StyledEditorKit());
         blockMenu.setBackground(pinkColor);
         getIntro("helpscBlockSched");
      }
      else if(obj == selfMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         selfMenu.setBackground(pinkColor);
         getIntro("scselfdoc");
      }
      else if(obj == teamMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         teamMenu.setBackground(pinkColor);
         getIntro("scteamdoc");
      }
      else if(obj == startMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         startMenu.setBackground(pinkColor);
         getIntro("scstartdoc");
      }
      else if(obj == aboutMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         aboutMenu.setBackground(pinkColor);
      }
      else if(obj == autoMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         autoMenu.setBackground(pinkColor);
         getIntro("scautodoc");
      }
      else if(obj == reportsMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         reportsMenu.setBackground(pinkColor);
         getIntro("screportsdoc");
      }
      else if(obj == utilitiesMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         utilitiesMenu.setBackground(pinkColor);
         getIntro("scutilitiesdoc");
      }
      else if(obj == altschedMenu){
         introTextArea.setEditorKit(new StyledEditorKit());
         altschedMenu.setBackground(pinkColor);
         getIntro("scaltscheddoc");
      }        

      else if(obj == howToMenu){
         
         // Switching to HTMLEditorKit lets the page render and lets the hyperlink listener from
         // setIntroPanel follow its links.
         HTMLEditorKit kit = new HTMLEditorKit();
         introTextArea.setEditorKit(kit);
         howToMenu.setBackground(pinkColor);
           
         try {
        // The file URL has no directory part, so the page is looked up relative to the working
        // directory. If reading fails, the stack trace is printed.
        introTextArea.setPage("file:SchedHowTo.html");
         }
         catch (IOException e) {
                  e.printStackTrace();
         }
         
      }        
         
         
   }      

   /**
    * Needs the three buttons from setButtonPanel, because each call here dereferences one of those
    * fields.
    */
   public void setToolTips()
   {
      quitB.setToolTipText("Quit this application");
      helpB.setToolTipText("Display application specific help");
      termsB.setToolTipText("Display Terms of Use");
      
      
   }
   

   
   /**
    * Fetches lines for the given code from manualReader and joins them with a newline after each.
    * It then shows the result at the top of the pane in a 9-point plain font, and an empty vector
    * leaves the pane blank. A caller that follows an HTML page must first install a plain kit, as
    * mouseEntered does.
    */
   public void getIntro(String code)
   {
      StringBuffer info = new StringBuffer("");
        manualReader mReader = new manualReader();
        Vector vec = mReader.getVector(code,1);
        Enumeration xenum = vec.elements();
        while(xenum.hasMoreElements()){
            info.append(xenum.nextElement().toString()+"\n");
        }
      introTextArea.setText(info.toString());
      // Moving the caret to 0 scrolls the pane back to the start of the new text.
      introTextArea.setCaretPosition(0);
      Font f = new Font("Arial",Font.PLAIN,9);
      introTextArea.setFont(f);
 
    
   }
   
      /**
       * Quit disposes the terms window first and then this frame, so unlike closing the window it
       * releases the dashboard itself.
       */
      void quitB_actionPerformed(ActionEvent e) {
       cleanup();
       dispose();
    }

    void helpB_actionPerformed(ActionEvent e){
        // The wait cursor covers only the help screen's construction and is restored as soon as
        // the constructor returns.
        setCursor(wCURSOR);
        ApplicationHelpScreen  s = new ApplicationHelpScreen ("helpscDashboard");
        setCursor(dCURSOR);
    }

    void termsB_actionPerformed(ActionEvent e){
        setCursor(wCURSOR);
        // Kept in a field so cleanup can dispose it. Pressing the button again overwrites the
        // reference, so only the most recently opened terms window is disposed later.
        showTerms  = new miscDoTerms ();
        setCursor(dCURSOR);
    }

    /**
     * Shows a modal error box centered on this frame; actionPerformed uses it when a menu command
     * matches no branch.
     */
    private void showErrorDialog(String title,String message)
    {
    JOptionPane.showMessageDialog(this,message,title,JOptionPane.ERROR_MESSAGE);
    }

    public void showPermissionDialog(){
        // Passing null as the parent centers the dialog on the screen rather than over the
        // dashboard.
        JOptionPane.showMessageDialog(null, "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
        "PERMISSIONS BLOCK",
       JOptionPane.INFORMATION_MESSAGE);
    }

      /**
       * Centers the about box over the frame. With a 1000 by 800 frame at (50, 40) and a 400 by
       * 300 dialog, the location is ((1000-400)/2+50, (800-300)/2+40) = (350, 290). The dialog is
       * modal, so show blocks until it closes.
       */
      private void showAboutDialog()
   {
      AboutDialogBox adb = new AboutDialogBox(this,PROGRAM,"scDashboard",getVersion());
      Dimension adbSize = adb.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x,
       (frmSize.height - adbSize.height) / 2 + loc.y);
      adb.setModal(true);
      adb.show();
   }

/**
 * This section traps and takes the appropriate action
 * @param e is an event generated by the user
 *
 */
 public void actionPerformed(ActionEvent e)
   {
   
      // Every branch follows the same pattern: set the wait cursor, construct the chosen screen
      // with the shared Master, show it when the branch calls show or setVisible, then restore the
      // default cursor. If a constructor throws, control jumps to the catch below, so the
      // default-cursor call in that branch does not run.
      try
      {
         // The command is the exact label text set by createMenuItem. Branches are tested from top
         // to bottom and the first equal constant wins, which decides the code that runs for
         // labels shared between menus, such as Load Student Course Requests in both TEAM and
         // AUTO.
         String event = e.getActionCommand();
         if(event.equals(aboutMenuItemName1)){
            showAboutDialog();
         }
        else if ( event.equals(blockMenuItemName1)){
            setCursor(wCURSOR);
           scBlockSched s = new scBlockSched(master);
            setCursor(dCURSOR);
         }
        else if ( event.equals(blockMenuItemName2)){
            setCursor(wCURSOR);
            scBlockQuickLoad b = new scBlockQuickLoad(master);
            setCursor(dCURSOR);
         }
       else if ( event.equals(selfMenuItemName1)){
            setCursor(wCURSOR);
            scSelfCont c = new scSelfCont(master);
            setCursor(dCURSOR);
         }  
       else if ( event.equals(teamMenuItemName1)){
            setCursor(wCURSOR);
            scTeamUpdate t = new scTeamUpdate(master);
            t.show();
            setCursor(dCURSOR);
         }  
       else if ( event.equals(teamMenuItemName2)){
            setCursor(wCURSOR);
            scCorReq a = new scCorReq(master);
            a.show();
            setCursor(dCURSOR);
         }  
       else if ( event.equals(teamMenuItemName3)){
            setCursor(wCURSOR);
            scRequestAudit s = new scRequestAudit(master);
            s.show();
            setCursor(dCURSOR);
         }  
       else if ( event.equals(teamMenuItemName4)){
            setCursor(wCURSOR);
            scSeatsAudit s = new scSeatsAudit(master);
            s.show();
            setCursor(dCURSOR);
         } 
       else if ( event.equals(teamMenuItemName5)){
            setCursor(wCURSOR);
            Main m = new Main(master);
            setCursor(dCURSOR);
         }         
        else if ( event.equals(selfMenuItemName1)){
            setCursor(wCURSOR);
            scSelfCont b = new scSelfCont(master);
            setCursor(dCURSOR);
         } 
       // **********************************************************
      //
      else if ( event.equals(startMenuItemName1)){
           setCursor(wCURSOR);
           scCorCatalog s = new scCorCatalog(master);
           s.show();
           setCursor(dCURSOR);
        }
       else if ( event.equals(startMenuItemName2)){
            setCursor(wCURSOR);
            stRollOver s = new stRollOver(master);
            s.show();
            setCursor(dCURSOR);
         } 
       else if ( event.equals(startMenuItemName3)){
            setCursor(wCURSOR);
            scNewMastSched s = new scNewMastSched(master);
            setCursor(dCURSOR);
         }  
       else if ( event.equals(startMenuItemName5)){
            setCursor(wCURSOR);
            scFeeder m = new scFeeder(master);
            setCursor(dCURSOR);
         }  
       else if ( event.equals(startMenuItemName6)){
           setCursor(wCURSOR);
           stuMembership s = new stuMembership(master);
           s.setVisible(true);
           setCursor(dCURSOR);
        }
           else if ( event.equals(utilitiesMenuItemName8)){
            setCursor(wCURSOR);
            scMoveScheduledStus s = new scMoveScheduledStus(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }
           else if ( event.equals(utilitiesMenuItemName7)){
            setCursor(wCURSOR);
            scLoadStuSchedules s = new scLoadStuSchedules(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }
         else if ( event.equals(utilitiesMenuItemreImportItenerateTeachers)){
            setCursor(wCURSOR);
            reImportItenerateTeachers s = new reImportItenerateTeachers(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }
         else if ( event.equals(autoMenuItemName0)){
            setCursor(wCURSOR);
            scPrintNewYears s = new scPrintNewYears(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }
       else if ( event.equals(autoMenuItemName7)){
            setCursor(wCURSOR);
            scErrorScan b = new scErrorScan(master);
            b.setVisible(true);
            setCursor(dCURSOR);
         }
        else if ( event.equals(autoMenuItemName1)){
            setCursor(wCURSOR);
            scCorReq editor = new scCorReq(master);
            editor.setVisible(true);
            setCursor(dCURSOR);
         }
        else if ( event.equals(autoMenuItemName8)){
            setCursor(wCURSOR);
            scRequestFastLoader rfl = new scRequestFastLoader(master);
            setCursor(dCURSOR);
         }
       else if ( event.equals(autoMenuItemName2)){
            setCursor(wCURSOR);
            scRequestAudit c = new scRequestAudit(master);
            c.setVisible(true);
            setCursor(dCURSOR);
         }
       else if ( event.equals(autoMenuItemName3)){
            setCursor(wCURSOR);
            scSeatsAudit d = new scSeatsAudit(master);
            d.setVisible(true);
            setCursor(dCURSOR);
         } 
       else if ( event.equals(autoMenuItemName5)){
            setCursor(wCURSOR);
            Main m = new Main(master);
            setCursor(dCURSOR);
         }         
       else if ( event.equals(autoMenuItemName6)){
            setCursor(wCURSOR);
            scSmallSchedPrint g = new scSmallSchedPrint(master);
            g.setVisible(true);
            setCursor(dCURSOR);
         }         
        else if ( event.equals(autoMenuItemName4)){
            setCursor(wCURSOR);
            scConflictsTest t = new scConflictsTest(master);
            t.setVisible(true);
            setCursor(dCURSOR);
         }    
      else if ( event.equals(autoMenuItemName9)){
         setCursor(wCURSOR);
         scManuallyScheduledRequests msr = new scManuallyScheduledRequests(master);
         setCursor(dCURSOR);
      }
      else if ( event.equals(reportsMenuItemAltRequestsCnts)){
         setCursor(wCURSOR);
         scAlternateStuScheduleCounts msc = new scAlternateStuScheduleCounts(master);
         setCursor(dCURSOR);
      }
     else if ( event.equals(reportsMenuItemName1)){
         setCursor(wCURSOR);
         scClassroomEthGendAudit s = new scClassroomEthGendAudit(master);
         s.show();
         setCursor(dCURSOR);
       } 
     else if ( event.equals(reportsMenuItemClassSizeChar)){
         setCursor(wCURSOR);
         scClassSizeCharacteristicsReport s = new scClassSizeCharacteristicsReport(master);
         setCursor(dCURSOR);
       } 
     else if ( event.equals(reportsMenuItemName2)){
         setCursor(wCURSOR);
         scSmallSchedPrint g = new scSmallSchedPrint(master);
         g.setVisible(true);
         setCursor(dCURSOR);
      } 
      else if ( event.equals(reportsMenuItemCourseNameEthTtl)){
            setCursor(wCURSOR);
            scCoursenameGendAudit  a = new scCoursenameGendAudit(master);
            a.setVisible(true);
            setCursor(dCURSOR);
      }
      else if ( event.equals(reportsMenuItemDualEnrollStus)){
         setCursor(wCURSOR);
        scDualEnrollmentStudents x = new scDualEnrollmentStudents(master);
         setCursor(dCURSOR);
      }
      else if ( event.equals(reportsMenuItemDistLearnStus)){
         setCursor(wCURSOR);
         scDistanceLearningStudents x = new scDistanceLearningStudents(master);
         setCursor(dCURSOR);
      }
      else if ( event.equals(reportsMenuItemName3)){
            setCursor(wCURSOR);
            scResoEthGendSummary r = new scResoEthGendSummary(master);
            r.show();
            setCursor(dCURSOR);
      }
     else if ( event.equals(reportsMenuItemName4)){
            setCursor(wCURSOR);
            reTeacherReport r = new reTeacherReport(master);
            r.show();
            setCursor(dCURSOR);
      } 
    else if ( event.equals(reportsMenuItemName5)){
            setCursor(wCURSOR);
            stTeacherAffidavit a = new stTeacherAffidavit(master);
            setCursor(dCURSOR);
      }       
     else if ( event.equals(reportsMenuItemName6)){
            setCursor(wCURSOR);
            scHomTea s = new scHomTea(master);
            s.show();
            setCursor(dCURSOR);
     }
     else if ( event.equals(reportsMenuItemName7)){
            setCursor(wCURSOR);
            miscPrintClassRosters m = new miscPrintClassRosters(master);
            m.show();
            setCursor(dCURSOR);
      }
     else if ( event.equals(reportsMenuItemName8)){
            setCursor(wCURSOR);
            scPrintStuHomeroomTeas s = new scPrintStuHomeroomTeas(master);
            s.show();
            setCursor(dCURSOR);
      }   
     else if ( event.equals(reportsMenuItemName9)){
            setCursor(wCURSOR);
            scMastSchedPrintRoom s = new scMastSchedPrintRoom(master);
            s.show();
            setCursor(dCURSOR);
     }
    else if ( event.equals(reportsMenuItemName10)){
            setCursor(wCURSOR);
            miscPrintSchedules s = new miscPrintSchedules(master,true);
            setCursor(dCURSOR);
     }       
      else if ( event.equals(reportsMenuItemName11)){
         setCursor(wCURSOR);
         scRequestCounts s = new scRequestCounts(master);
         s.show();
         setCursor(dCURSOR);
      } 
       else if ( event.equals(reportsMenuItemName12)){
         setCursor(wCURSOR);
         reteachperiod t = new reteachperiod(master);
         setCursor(dCURSOR);
      }
       else if ( event.equals(teaSchedGridConsMenu)){
         setCursor(wCURSOR);
         reTeaGridSquaresCons t = new reTeaGridSquaresCons(master);
         setCursor(dCURSOR);
      }
       else if ( event.equals(reportsMenuItemTeamStusSchedNonTeams)){
         setCursor(wCURSOR);
         scTeamStusSchedNonTeamSections s = new scTeamStusSchedNonTeamSections(master);
         setCursor(dCURSOR);
      }
       
         else if ( event.equals(reportsMenuItemName13)){
         setCursor(wCURSOR);
         scStudentLocator r = new scStudentLocator(master);
         r.setVisible(true);
         setCursor(dCURSOR);
      }
    else if ( event.equals(reportsMenuItemStuSchedsByStartDate)){
         setCursor(wCURSOR);
         scStuSchedsByStartDate s = new scStuSchedsByStartDate(master);
         setCursor(dCURSOR);
      }
    else if ( event.equals(reportsMenuItemMSchedCrsCntsBySch)){
         setCursor(wCURSOR);
         scMasterScheduleCourseCntsBySchool  s = new scMasterScheduleCourseCntsBySchool (master);
         s.show();
         setCursor(dCURSOR);
      }
      
      else if ( event.equals(reportsMenuItemName14)){
            setCursor(wCURSOR);
            scResoGradeSummary r = new scResoGradeSummary(master);
            r.show();
            setCursor(dCURSOR);
      } 
     else if ( event.equals(reportsMenuItemName15)){
            setCursor(wCURSOR);
            miscPrintSelSchedules r = new miscPrintSelSchedules(master);
            r.show();
            setCursor(dCURSOR);
      } 
    
    else if ( event.equals(reportsMenuItemName16)){
            setCursor(wCURSOR);
            scTeaInstrMinutes r = new scTeaInstrMinutes(master);
            r.show();
            setCursor(dCURSOR);
      }
    
      else if ( event.equals(reportsMenuItemName17)){
            setCursor(wCURSOR);
            scRequestNoStuMastAudit r = new scRequestNoStuMastAudit(master);
            r.show();
            setCursor(dCURSOR);
      }
      
       else if ( event.equals(reportsMenuItemName20)){
            setCursor(wCURSOR);
            scSeatsPerGrade r = new scSeatsPerGrade(master);
            r.show();
            setCursor(dCURSOR);
      }
     else if ( event.equals(reportsMenuItemName25)){
            setCursor(wCURSOR);
            scCourseRequestList r = new scCourseRequestList(master);
            r.show();
            setCursor(dCURSOR);
      }
       else if ( event.equals(reportsMenuItemName26)){
         setCursor(wCURSOR);
         scManuallyScheduledRequests msr = new scManuallyScheduledRequests(master);
         setCursor(dCURSOR);
      } 
      else if ( event.equals(reportsMenuItemName27)){
         setCursor(wCURSOR);
         scTeacherOffPeriods msr = new scTeacherOffPeriods(master);
         msr.setVisible(true);
         setCursor(dCURSOR);
      }
      else if ( event.equals(utilitiesMenuItemName1)){
            setCursor(wCURSOR);
            scErrorScan s = new scErrorScan(master);
            s.show();
            setCursor(dCURSOR);
         } 
     else if ( event.equals(utilitiesMenuItemName3)){
          setCursor(wCURSOR);
          scCourseCompare s = new scCourseCompare(master);
          s.show();
          setCursor(dCURSOR);
       }         
    else if ( event.equals(utilitiesMenuItemName4)){
            setCursor(wCURSOR);
            scChangeHRoomTeachers s = new scChangeHRoomTeachers(master);
            s.show();
            setCursor(dCURSOR);
         } 
    else if ( event.equals(utilitiesMenuItemName5)){
            setCursor(wCURSOR);
            scDelDupSchedRecs s = new scDelDupSchedRecs(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         } 
    else if ( event.equals(utilitiesMenuItemName6)){
            setCursor(wCURSOR);
            stuMembership s = new stuMembership(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }   
    else if ( event.equals(utilitiesMenuItemName7)){
            setCursor(wCURSOR);
            scCorReq s = new scCorReq(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }   
     else if ( event.equals(utilitiesMenuItemName8)){
            setCursor(wCURSOR);
            scMoveScheduledStus s = new scMoveScheduledStus(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }    
         else if ( event.equals(utilitiesMenuItemName9)){
            setCursor(wCURSOR);
            scFeeder s = new scFeeder(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }  
     else if ( event.equals(utilitiesMenuItemName10)){
            setCursor(wCURSOR);
            scOneStu s = new scOneStu(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }     
     else if ( event.equals(utilitiesMenuItemName11)){
            setCursor(wCURSOR);
            scStuSchedule s = new scStuSchedule(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }  
      else if ( event.equals(utilitiesMenuItemName12)){
            setCursor(wCURSOR);
            scTeamUpdate s = new scTeamUpdate(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }
       else if ( event.equals(utilitiesMenuItemscAbSchedule)){
            setCursor(wCURSOR);
           scABScheduleSetup s = new scABScheduleSetup(master);
            setCursor(dCURSOR);
         }   
       else if ( event.equals(utilitiesMenuItemName13)){
            setCursor(wCURSOR);
            stMoveStuRecord s = new stMoveStuRecord(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }    
         
       else if ( event.equals(utilitiesMenuItemName14)){
            setCursor(wCURSOR);
            coDistribution s = new coDistribution(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }    
       else if ( event.equals(utilitiesMenuItemName15)){
            setCursor(wCURSOR);
            scDelScheduledSection s = new scDelScheduledSection(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }   
        else if ( event.equals(utilitiesMenuItemName16)){
            setCursor(wCURSOR);
            scHonorUpdate u = new scHonorUpdate(master);
            u.setVisible(true);
            setCursor(dCURSOR);
         }  
        else if ( event.equals(reportsMenuItemName18)){
            setCursor(wCURSOR);
            scResoSemeSummCount s = new scResoSemeSummCount(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         } 
        else if ( event.equals(reportsMenuItemName19)){
            setCursor(wCURSOR);
            SSDMasterSchedule s = new SSDMasterSchedule(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }  
        else if ( event.equals(utilitiesMenuItemName18)){
            setCursor(wCURSOR);
            scCommDelRoster s = new scCommDelRoster(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }  
        else if ( event.equals(utilitiesMenuItemName25)){
            setCursor(wCURSOR);
            scCreateRosterByTGroup s = new scCreateRosterByTGroup(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }  
        else if ( event.equals(utilitiesMenuItemName19)){
            setCursor(wCURSOR);
            scFastLoadObjFunct s = new scFastLoadObjFunct(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }  
         else if ( event.equals(utilitiesMenuItemName20)){
            setCursor(wCURSOR);
            scBlockQuickLoad s = new scBlockQuickLoad(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }   
         else if ( event.equals(utilitiesMenuItemName21)){
            setCursor(wCURSOR);
            scPrintNewYears s = new scPrintNewYears(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }
         else if ( event.equals(utilitiesMenuItemName22)){
            setCursor(wCURSOR);
            reMastEditor ed = new reMastEditor(master);
            ed.setVisible(true);
            setCursor(dCURSOR);
         }  
          else if ( event.equals(utilitiesMenuItemName23)){
            setCursor(wCURSOR);
            scAuditMSchedToCourses amc = new scAuditMSchedToCourses(master);
            amc.setVisible(true);
            setCursor(dCURSOR);
         }  
          else if ( event.equals(utilitiesMenuItemName24)){
            setCursor(wCURSOR);
            scSchedChgList scl = new scSchedChgList(master);
            scl.setVisible(true);
            setCursor(dCURSOR);
         }  
           else if ( event.equals(altschedMenuItemName1)){
            setCursor(wCURSOR);
            scAlternateStuScheduler s = new scAlternateStuScheduler(master);
            setCursor(dCURSOR);
         }  
        else if ( event.equals(altschedMenuItemName2)){
            setCursor(wCURSOR);
            scPrintAltSchedsMain s = new scPrintAltSchedsMain(master);
            setCursor(dCURSOR);
         }   
         else if ( event.equals(altschedMenuItemName3)){
            setCursor(wCURSOR);
            scAlternateStuSchedPrintScheds s = new scAlternateStuSchedPrintScheds(master);
            setCursor(dCURSOR);
         }   
         else if ( event.equals(altschedMenuItemName4)){
            setCursor(wCURSOR);
            miscPrintAlternateClassRosters s = new miscPrintAlternateClassRosters(master);
            setCursor(dCURSOR);
         }   
          else if ( event.equals(altschedMenuItemName5)){
            setCursor(wCURSOR);
            scAlternateSchedOrigAltTeaRoster s = new scAlternateSchedOrigAltTeaRoster(master);
            setCursor(dCURSOR);
         }
      else if ( event.equals(utilitiesMenuItemscAbMastSchedule)){
            setCursor(wCURSOR);
            scABMastSchedFastLoader s = new scABMastSchedFastLoader(master);
            setCursor(dCURSOR);
         }   
      else if ( event.equals(utilitiesMenuItemCourseConsolidation)){
            setCursor(wCURSOR);
            scConsolidateCourseNames s = new scConsolidateCourseNames(master);
            s.setVisible(true);
            setCursor(dCURSOR);
         }   
      else 
         {
            // Any command that matches no constant ends here, including the START banner text. It
            // shows an error dialog that names the label.
            showErrorDialog("Menu Item Not Available",event + " Menu Item Is A Future Implementation.");
         }


      }
      catch (Exception sprog)
      {
         // The catch takes any Exception thrown while a screen is constructed or shown, so the
         // dashboard keeps running. The trace goes to standard error and a notice goes to standard
         // output.
         sprog.printStackTrace();
         System.out.println("Problem starting the program");
      }
   }

   /**
    * Disposes the terms of use window if it was opened.
    */
   public void cleanup(){
       // Does nothing when Terms of Use was never pressed, because the field is still null then.
       if (showTerms != null) showTerms.dispose();
   }


   /**
    * The returned text is appended to the window title and passed to the about box, so changing it
    * updates both.
    */
   String getVersion()
   {
      return "v11.21.11.1 MLM";
   }



   /**
    * Base color for the bar, the menus and the content pane; mouseExited restores menus to it.
    */
   private Color panelColor = new Color(102,153,153);
   private Color yellowColor = new Color(250,251,206);
   private Color greenColor = new Color(139,229,184);
   /**
    * Hover highlight for the menus, set in mouseEntered.
    */
   private Color pinkColor = new Color(254,82,212);
   /**
    * These two cursors are swapped around each screen launch in actionPerformed and in the button
    * handlers.
    */
   private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);
   /**
    * Holds the latest terms window so cleanup can dispose it; it stays null until Terms of Use is
    * pressed.
    */
   private miscDoTerms showTerms;
   private stButton quitB;
   private stButton helpB;
   private stButton termsB;
   private JPanel  buttonPanel;
   private JPanel introPanel;
   private JTextPane introTextArea;
   /**
    * Shared application object handed to every screen the dashboard opens.
    */
   private Master master = null;
   /**
    * Supplies the screen size and the icon image in setScreenDisplay.
    */
   private Toolkit tk = Toolkit.getDefaultToolkit();
   /**
    * Set by setScreenDisplay to the reduced screen height that is used as the frame height.
    */
   private int screenHeight ;
   private int screenWidth = 0;
   private boolean hasKP = false;
   private String schoolNumberS = "";
   private String schoolDistrictS = "";
   private String Permit = "RW";
   private JScrollPane scrollPane;


}
