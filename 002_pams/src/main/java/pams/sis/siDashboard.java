/*
 * Builds the main workstation window for SIS and state reporting tasks. After an optional
 * permission check it assembles a menu bar, an information text panel and a button strip, then
 * opens other program windows on request. Every menu item carries its label as action command and
 * this frame as listener, so actionPerformed dispatches by comparing that string with the label
 * constants. Each menu header also has this frame as mouse listener: hovering highlights it and
 * loads matching help text into the central text area through getIntro. The constructor must build
 * the intro and button panels before setConPane and setToolTips use them, and cleanup closes any
 * terms window when the frame closes.
 */
package pams.sis;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.atnd.atSuspAudit;
import pams.atnd.atYTD;
import pams.misc.AboutDialogBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscLinkBar;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.resource.reMastEditor;
import pams.resource.reResourceOctoberCopy;
import pams.sched.scCorCatalog;
import pams.sched.scCourseCompare;
import pams.sis.leadsAdmin.siLeadsAdminFrame;
import pams.sis.leadsManualEntry.siLeadsManualEntryFrame;
import pams.sis.leadsPreschool.siLeadsPreSchoolFrame;
import pams.sis.lunchSnapshot.siAsOfLunchBegin;
import pams.sis.spedleadsentry.siSpedEntryForLeads;
import pams.sis.utilities.siFindTranscriptDups;
import pams.sis.utilities.siSIS110Summary;
import pams.stumaster.stDistAudit;
import pams.stumaster.stenrollaud;
import pams.stumaster.stuMembership;
import pams.transcript.stsChecker;
import pams.transcript.trStateTranscript;
import pams.transcript.trTranscriptWorkstation;

/**
 * Acts as the single ActionListener for every menu item and the single MouseListener for every
 * menu header, so one instance serves all menus.
 */
public class siDashboard extends JFrame implements ActionListener, MouseListener

{

    /**
     * Used padded in the window title and passed to the about dialog as the program name.
     */
    private static final String PROGRAM = "DOE COMMAND CENTER";

   /**
    * Holds the top-level menus in bar order; it stays null until createMenus runs on the first
    * getMenus call.
    */
   private Vector	menus;

   private JMenuBar menubar;
   /**
    * Kept as fields so the mouse handlers can tell by identity which header an event came from.
    */
   private JMenu sponsorMenu, calendarMenu, curmastMenu, sisMenu, transcriptMenu, preSchoolMenu,
                 sis110Menu, instructMenu, aboutMenu, spedLeadsMenu, adminMenu,pepMenu, doeMenu, auditMenu, faqMenu;
   
   /**
    * Each label constant below is both the visible menu text and the action command.
    * actionPerformed matches on exact equality, so renaming a label changes which branch it
    * reaches, and two equal labels would always go to the earlier branch.
    */
   private static final String sponsorMenuName="SPONSOR";
   private static final String sponsorMenuItemName1="Add/Change SPONSOR";
   private static final String sponsorMenuItemName2="Transmit SPONSOR data to DOE";
   private static final String sponsorMenuItemName3="Distribute SPONSOR To Schools";
   private static final String sponsorMenuItemName4="Save Master Schedule For October 1st";

   private static final String calendarMenuName="CALENDAR";
   private static final String calendarMenuItemName1="Add/Change CALENDAR";
   private static final String calendarMenuItemName2="Transmit CALENDAR data to DOE";
   private static final String calendarMenuItemName3="Distribute CALENDAR to Schools";

   /**
    * The suffix numbers do not give menu order: createMenus places item 3 between items 1 and 2.
    */
   private static final String curmastMenuName="CUR10";
	private static final String curmastMenuItemName1="Transmit CUR10 Course Data to DOE Through 0607";
   private static final String curmastMenuItemName2="Audit CUR10 Course Data";
   private static final String curmastMenuItemName3="Transmit CUR10 Course Data to DOE Starting 0708";

   private static final String preSchoolMenuName="PRESCHOOL";
   private static final String preSchoolMenuItemName1="Create PreSchool CUR10, PEP210 and SIS110 Class Records";

   private static final String sis110MenuName="SIS110";
   private static final String sis110MenuItemName1="View SIS110 Class Records";
	private static final String sis110MenuItemName2="Review SIS110 Class Records from sis001 file";

   private static final String siSpedLeadsMenuName="SPED";
   private static final String siSpedLeadsMenuItemName1="Create SPED CUR10, PEP210, SIS110 records";
   private static final String siSpedLeadsMenuItemName2="Edit SPED CUR10, PEP210, SIS110 upload file(s)";
   private static final String siSpedLeadsMenuItemName3="Manually create/edit SPED CUR10, PEP210, SIS110 records";

   private static final String adminMenuName="ADMIN";
   private static final String adminMenuItemName1="Create Administrative CUR10 / PEP210";
 
   /**
    * Suffix numbers are identifiers only; the order in the menu comes from the add calls in
    * createMenus.
    */
   private static final String sisMenuName="SIS";
   private static final String sisMenuItemName3="MFP/Ethnic-Gender/Lunch/Special Codes";
   private static final String sisMenuItemName4="Bon-Appetit PC";
   private static final String sisMenuItemName5="Lunch Box";
   private static final String sisMenuItemName6="Make Snapshots Files";
   private static final String sisMenuItemName7="Create SIS-to-DOE File";
   private static final String sisMenuItemName8="Madison Lunch Room";
   private static final String sisMenuItemName9="Accu Series";
   private static final String sisMenuItemName10="Washington District Special Version";
   private static final String sisMenuItemName11="Madison District Special Version";
   private static final String sisMenuItemName12="Pointe Coupe Special Version";
   private static final String sisMenuItemName13="Bon-Appetit AS400";
   private static final String sisMenuItemName14="Bon-Appetit X";
   private static final String sisMenuItemName14b="Bon-Appetit X_2";
   private static final String sisMenuItemName16="Beauregard Accuseries";
   private static final String sisMenuItemName15="Obtain Control Data from sis001";
   private static final String sisMenuItemName17="Archive Lunch Data";
   private static final String sisMenuItemName18="Winsnap Lunch Export";
   private static final String sisMenuItemName20="Tensas LunchBox";
   private static final String sisMenuItemName19="Obtain Discipline Data from sis001";
   /**
    * These two labels carry HTML markup so Swing renders the red prefix. The full tagged string,
    * not the visible text, is what actionPerformed compares.
    */
   private static final String sisMenuItemName21="<html><b><font color=red>New</font></b> Create LA Corporal Punishment File";
   private static final String sisMenuItemName22="<html><b><font color=red>New</font></b> Create LA Bullying File";

   private static final String transcriptMenuName="STS";

   private static final String transcriptMenuItemName1="Course Catalog Audit Utility";
   private static final String transcriptMenuItemName2="Transcript Work Station";
   private static final String transcriptMenuItemName5="Transcript Sidno Utility";
   private static final String transcriptMenuItemName3="Print State Approved Transcript - Create STS File";
   private static final String transcriptMenuItemName4="Display STS File";

   private static final String instructMenuName="MINUTES";
   private static final String instructMenuItemName1="Instruction Minute Planning";

   private static final String aboutMenuName="ABOUT";
   private static final String aboutMenuItemName="Program Information";

   // Blank item under ABOUT; selecting it opens SelectStudent
   private static final String SelectStudentMenuItemName="";

   // DOE WEB Menu
   private static final String doeMenuName="DOE WEB";
   /**
    * Each DOE WEB item opens a fixed page by starting an external browser program from
    * actionPerformed.
    */
   private static final String doeMenuItemName1="School Site System (SPS)";
   private static final String doeMenuItemName2="School Calendar System (SPC)";
   private static final String doeMenuItemName3="Curriculum (CUR)";
   private static final String doeMenuItemName4="Profile of Educational Personnel (PEP)";
   private static final String doeMenuItemName5="Student Information System (SIS)";
   private static final String doeMenuItemName6="School Transcript System (STS)";
   private static final String doeMenuItemName7="Annual School Report (ASR)";

   // AUDIT MENU
   private static final String auditMenuName="AUDITS";
   /**
    * Items 8 to 11 are matched in actionPerformed as literal strings rather than through these
    * constants, so changing one of them needs the matching literal changed too.
    */
   private static final String auditMenuItemName1="Edit Course Catalog";
   private static final String auditMenuItemName2="Edit Master Schedules";
   /**
    * This label has no branch in actionPerformed, so selecting it falls through to the
    * future-implementation error dialog.
    */
   private static final String auditMenuItemName3="Minutes";
   private static final String auditMenuItemName4="Audit Enrollment Data";
   private static final String auditMenuItemName5="Audit Discipline Data";
   private static final String auditMenuItemName6="Suspension Attendance Audit";
   private static final String auditMenuItemName7="Update DOE YTD Attendance";
   private static final String auditMenuItemName8="Lunch Comparison";
   private static final String auditMenuItemName9="Enrollment Comparison";
   private static final String auditMenuItemName10="Attendance Comparison";
   private static final String auditMenuItemName11="DOE Misc Audit";

   private static final String faqMenuName="FAQ";
   private static final String faqMenuItemName1="FAQ";

   /**
    * Instance field initializers at the bottom of the class run after super() and before this
    * body. The colors, cursors and toolkit are therefore ready here, and master's null default is
    * set before the assignment below overwrites it.
    */
   public siDashboard(Master m){
     super();
     master = m;
     // When the master's pk flag is Y in any case, a secadd lookup supplies the pass type and
     // school identifiers. Otherwise full access RW is assumed without a lookup.
     if(m.pk.equalsIgnoreCase("Y")){
        System.out.println("Security Mode Activated");
        hasKP=true;
        secadd thisAdd = new secadd(m, "SIS", "SIS Workstation");

        Permit=thisAdd.passType;
        schoolNumberS=thisAdd.schoolNumberS;
        schoolDistrictS=thisAdd.schoolDistrictS;

       // A pass type of NA shows a small block dialog and returns before any menu or panel is
       // built, so the dashboard frame is never laid out or made visible.
       if (Permit.equals("NA")){
         JDialog messWindow = new JDialog();
         messWindow.setTitle("PERMISSIONS BLOCK");
         Container tempCon=messWindow.getContentPane();
         tempCon.setLayout(new GridLayout(1,1));
         tempCon.setBackground(new Color(102,153,153));
         PAMSLabel WarningMessage=new PAMSLabel(
         "Permission Denied.   Please See Your Administrator If You Feel this is Incorrect.");
         WarningMessage.setForeground(new Color(250,251,206));

         tempCon.add(WarningMessage);
         // Inside this anonymous adapter, dispose resolves to the enclosing dashboard frame,
         // because WindowAdapter declares no such method; cleanup runs first.
         messWindow.addWindowListener (
            new WindowAdapter() {
               public void windowClosing(WindowEvent we) {

                  cleanup();
                  dispose();
               }
       		}
     
         );

         messWindow.setBounds(150,250,500,50);
         messWindow.show();
         return;
      }  
     }else Permit="RW";
 
      // Order matters: the menu bar and size come first, setIntroPanel and setButtonPanel create
      // the panels that setConPane places, and setToolTips runs last because it dereferences the
      // three buttons made in setButtonPanel.
      setMenuBar();
      setScreenDisplay();
      setBackground(panelColor);
      setIntroPanel();
      setButtonPanel();
      setConPane();
      setVisible(true);
      setToolTips();
      // Closing the frame runs cleanup to close any open terms window; the frame's own close
      // operation is left at the JFrame default.
      addWindowListener (
         new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
             cleanup();      
            }
         }
      );
   }

   /**
    * Shown in the title bar and in the about dialog.
    */
   public String getVersion(){
      return "10.04.07 DWR";
   }

   /**
    * Adds every menu returned by getMenus in list order, then styles the bar with panelColor and a
    * raised bevel.
    */
   public void setMenuBar(){

         menubar = new JMenuBar();
         JMenu menus[] = getMenus();
         for (int i=0; i < menus.length; ++i){
              menubar.add(menus[i]);
         }

         // Builds a dash string whose length depends on the platform. Starting from one dash, it
         // grows until it reaches 7 characters, or 15 when os.name contains Windows; a Windows
         // host gives 15 dashes.
         String sysOp =System.getProperty("os.name");
         int length = 7;

         if(sysOp.indexOf("Windows") > -1)
           length = 15;

         JLabel SpacerL = new JLabel();
         // The label's text color matches the menu bar background.
         SpacerL.setForeground(panelColor);

         StringBuffer spacer=new StringBuffer("-");
         while(spacer.length() < length)
            spacer=spacer.append("-");

  				SpacerL.setText(spacer.toString());

      menubar.setBackground(panelColor);
      menubar.setBorder(new BevelBorder(BevelBorder.RAISED));

      setJMenuBar(menubar);
   }

   /**
    * Builds the menus lazily on the first call. Each call returns a new array from toArray, so
    * callers cannot reorder the stored Vector through it.
    */
   public JMenu[] getMenus(){

      if (menus == null) createMenus();
          return (JMenu[])menus.toArray(new JMenu[0]);
   }

   /**
    * Every menu gets the same look: panelColor background, yellow text, bold 10-point Arial, and
    * this frame as mouse listener for hover effects. The add order here is the order on the bar:
    * SPONSOR, CALENDAR, CUR10, SPED, ADMIN, PRESCHOOL, SIS110, SIS, STS, DOE WEB, AUDITS, FAQ,
    * ABOUT.
    */
   private void createMenus(){

      menus = new Vector();

      sponsorMenu = new JMenu (sponsorMenuName);
      sponsorMenu.setBackground(panelColor);
      sponsorMenu.setForeground(yellowColor);
      sponsorMenu.setFont(new Font("Arial", Font.BOLD,10));
      sponsorMenu.addMouseListener (this);
      // Only SPONSOR, CALENDAR, CUR10, SIS, AUDITS and ABOUT get keyboard mnemonics (p, c, u, s,
      // a, b); the rest open only by mouse.
      sponsorMenu.setMnemonic('p');
      sponsorMenu.add(createMenuItem(sponsorMenuItemName1));
      sponsorMenu.add(createMenuItem(sponsorMenuItemName2));
      sponsorMenu.add(createMenuItem(sponsorMenuItemName3));
      // The separator sets the October schedule copy apart from the three SPONSOR data items.
      sponsorMenu.addSeparator();
      sponsorMenu.add(createMenuItem(sponsorMenuItemName4));
      menus.add(sponsorMenu);

      calendarMenu = new JMenu (calendarMenuName);
      calendarMenu.setBackground(panelColor);
      calendarMenu.setForeground(yellowColor);
      calendarMenu.setFont(new Font("Arial", Font.BOLD,10));
      calendarMenu.addMouseListener (this);
      calendarMenu.setMnemonic('c');
      calendarMenu.add(createMenuItem(calendarMenuItemName1));
      calendarMenu.add(createMenuItem(calendarMenuItemName2));
      calendarMenu.add(createMenuItem(calendarMenuItemName3));

      menus.add(calendarMenu);

      curmastMenu = new JMenu (curmastMenuName);
      curmastMenu.setFont(new Font("Arial", Font.BOLD,10));
      curmastMenu.setBackground(panelColor);
      curmastMenu.setForeground(yellowColor);
      curmastMenu.addMouseListener (this);
      curmastMenu.setMnemonic('u');
      curmastMenu.add(createMenuItem(curmastMenuItemName1));
      curmastMenu.add(createMenuItem(curmastMenuItemName3));
      curmastMenu.add(createMenuItem(curmastMenuItemName2));


      menus.add(curmastMenu);

      spedLeadsMenu = new JMenu (siSpedLeadsMenuName);
      spedLeadsMenu.setFont(new Font("Arial", Font.BOLD,10));
      spedLeadsMenu.setBackground(panelColor);
      spedLeadsMenu.setForeground(yellowColor);
      spedLeadsMenu.addMouseListener (this);
      spedLeadsMenu.add(createMenuItem(siSpedLeadsMenuItemName1));
      spedLeadsMenu.add(createMenuItem(siSpedLeadsMenuItemName2));
      spedLeadsMenu.add(createMenuItem(siSpedLeadsMenuItemName3));

      menus.add(spedLeadsMenu);

      adminMenu = new JMenu (adminMenuName);
      adminMenu.setFont(new Font("Arial", Font.BOLD,10));
      adminMenu.setBackground(panelColor);
      adminMenu.setForeground(yellowColor);
      adminMenu.addMouseListener (this);
      adminMenu.add(createMenuItem(adminMenuItemName1));

      menus.add(adminMenu);

      preSchoolMenu = new JMenu (preSchoolMenuName);
      preSchoolMenu.setFont(new Font("Arial", Font.BOLD,10));
      preSchoolMenu.setBackground(panelColor);
      preSchoolMenu.setForeground(yellowColor);
      preSchoolMenu.addMouseListener (this);
      preSchoolMenu.add(createMenuItem(preSchoolMenuItemName1));

      menus.add(preSchoolMenu);

      sis110Menu = new JMenu (sis110MenuName);
      sis110Menu.setFont(new Font("Arial", Font.BOLD,10));
      sis110Menu.setBackground(panelColor);
      sis110Menu.setForeground(yellowColor);
      sis110Menu.addMouseListener (this);
      sis110Menu.add(createMenuItem(sis110MenuItemName2));

      menus.add(sis110Menu);



      sisMenu = new JMenu (sisMenuName);
      sisMenu.setFont(new Font("Arial", Font.BOLD,10));

      sisMenu.setBackground(panelColor);
      sisMenu.setForeground(yellowColor);
      sisMenu.addMouseListener (this);
      sisMenu.setMnemonic('s');
      sisMenu.add(createMenuItem(sisMenuItemName3));
      sisMenu.add(createMenuItem(sisMenuItemName7));
      sisMenu.add(createMenuItem(sisMenuItemName15));
      sisMenu.add(createMenuItem(sisMenuItemName4));
      sisMenu.add(createMenuItem(sisMenuItemName5));
      sisMenu.add(createMenuItem(sisMenuItemName13));
      sisMenu.add(createMenuItem(sisMenuItemName14));
      sisMenu.add(createMenuItem(sisMenuItemName14b));
      sisMenu.add(createMenuItem(sisMenuItemName16));
      sisMenu.add(createMenuItem(sisMenuItemName9));
      sisMenu.add(createMenuItem(sisMenuItemName11));
      sisMenu.add(createMenuItem(sisMenuItemName12));
      sisMenu.add(createMenuItem(sisMenuItemName17));
      sisMenu.add(createMenuItem(sisMenuItemName18));
      // Two items are added on this line: Tensas LunchBox first, then the discipline data item.
      sisMenu.add(createMenuItem(sisMenuItemName20));sisMenu.add(createMenuItem(sisMenuItemName19));
      sisMenu.add(createMenuItem(sisMenuItemName21));
      sisMenu.add(createMenuItem(sisMenuItemName22));
      
      menus.add(sisMenu);

      transcriptMenu = new JMenu(transcriptMenuName);
      transcriptMenu.setFont(new Font("Arial", Font.BOLD,10));
      transcriptMenu.setBackground(panelColor);
      transcriptMenu.setForeground(yellowColor);
      transcriptMenu.addMouseListener (this);
      transcriptMenu.add(createMenuItem(transcriptMenuItemName1));
      transcriptMenu.add(createMenuItem(transcriptMenuItemName2));
      transcriptMenu.add(createMenuItem(transcriptMenuItemName5));
      transcriptMenu.add(createMenuItem(transcriptMenuItemName3));
      transcriptMenu.add(createMenuItem(transcriptMenuItemName4));

      menus.add(transcriptMenu);

      // DOE WEB MENU
      doeMenu = new JMenu (doeMenuName);
      doeMenu.setFont(new Font("Arial", Font.BOLD,10));
      doeMenu.setBackground(panelColor);
      doeMenu.setForeground(yellowColor);
      doeMenu.addMouseListener (this);
      doeMenu.add(createMenuItem(doeMenuItemName1));
      doeMenu.add(createMenuItem(doeMenuItemName2));
      doeMenu.add(createMenuItem(doeMenuItemName3));
      doeMenu.add(createMenuItem(doeMenuItemName4));
      doeMenu.add(createMenuItem(doeMenuItemName5));
      doeMenu.add(createMenuItem(doeMenuItemName6));
      doeMenu.add(createMenuItem(doeMenuItemName7));

      menus.add(doeMenu);

      // AUDIT MENU
      auditMenu = new JMenu (auditMenuName);
      auditMenu.setFont(new Font("Arial", Font.BOLD,10));
      auditMenu.setBackground(panelColor);
      auditMenu.setForeground(yellowColor);
      auditMenu.addMouseListener (this);
      auditMenu.setMnemonic('a');
      auditMenu.add(createMenuItem(auditMenuItemName4));
      auditMenu.add(createMenuItem(auditMenuItemName5));
      auditMenu.add(createMenuItem(auditMenuItemName8));
      auditMenu.add(createMenuItem(auditMenuItemName9));
      auditMenu.add(createMenuItem(auditMenuItemName10));
		auditMenu.add(createMenuItem(auditMenuItemName6));
      auditMenu.add(createMenuItem(auditMenuItemName7));
      auditMenu.add(createMenuItem(auditMenuItemName1));
      auditMenu.add(createMenuItem(auditMenuItemName2));
      auditMenu.add(createMenuItem(auditMenuItemName3));
      auditMenu.add(createMenuItem(auditMenuItemName11));

      menus.add(auditMenu);

      // FAQ MENU
      faqMenu = new JMenu (faqMenuName);
      faqMenu.setFont(new Font("Arial", Font.BOLD,10));
      faqMenu.setBackground(panelColor);
      faqMenu.setForeground(yellowColor);
      faqMenu.addMouseListener (this);
      faqMenu.add(createMenuItem(faqMenuItemName1));

      menus.add(faqMenu);


      aboutMenu = new JMenu (aboutMenuName);

      aboutMenu.setBackground(panelColor);
      aboutMenu.setForeground(yellowColor);
      aboutMenu.setFont(new Font("Arial", Font.BOLD,10));
      aboutMenu.addMouseListener (this);
      aboutMenu.setMnemonic('b');
      aboutMenu.add(createMenuItem(aboutMenuItemName));

      // This second ABOUT item has a blank label; its action command is that same blank string,
      // which actionPerformed routes to SelectStudent.
      aboutMenu.add(createMenuItem(SelectStudentMenuItemName));
      menus.add(aboutMenu);
   }

   /**
    * Builds an item with a Ctrl+character accelerator. Unlike the one-argument version, it sets no
    * action command and attaches no listener.
    */
   private JMenuItem createMenuItem(String name, char mnemonic) {
             JMenuItem menuItem = new JMenuItem(name);
             menuItem.setAccelerator(
                   KeyStroke.getKeyStroke(mnemonic, InputEvent.CTRL_MASK, false));
             return menuItem;
   }

   /**
    * Creating items through this method is what lets actionPerformed receive them: the label
    * becomes the action command and this frame becomes the listener. Only the ADMIN item gets a
    * tooltip.
    */
   private JMenuItem createMenuItem(String name){

      JMenuItem menuItem = new JMenuItem(name);
             menuItem.setActionCommand(name);
             menuItem.addActionListener(this);

             if(name.equals(adminMenuItemName1) )
             {
             	menuItem.setToolTipText("Create Administrative Staff Record Set");
             }

             return menuItem;
   }

   /**
    * Sizes the frame to the full screen width and the screen height less one twenty-fifth. A
    * 1080-pixel screen gives 1080 - 43 = 1037, because the division is integer.
    */
   public void setScreenDisplay(){
          screenHeight = (int)tk.getScreenSize().getHeight();
         screenWidth = (int)tk.getScreenSize().getWidth();

      screenHeight-=(screenHeight/25);

         setSize(screenWidth,screenHeight);

         // The icon is loaded by a relative file name, so it resolves against the working
         // directory.
         setIconImage(tk.getImage("quads.gif"));

     FontMetrics fontMetrics =
                this.getFontMetrics(new Font("helvetica",Font.BOLD,10));

     // pad the program name to a fixed pixel width before the program label
     String TITLE=PROGRAM;
     // Spaces are appended until the title text measures at least 360 pixels in bold 10-point
     // helvetica. This keeps the program label at a fixed offset whatever PROGRAM contains.
     while(fontMetrics.stringWidth(TITLE) <  360)
 	    TITLE=TITLE+" ";

     setTitle(TITLE+"Program: siDashboard "+getVersion());
   }

   /**
    * Reuses an existing intro panel but always creates a new text area, which becomes the one
    * getIntro writes to.
    */
   public void setIntroPanel(){
      if(introPanel==null)
         introPanel=new JPanel(new BorderLayout());

      // An 80-pixel empty margin outside a lowered bevel frames the text area inside the green
      // panel.
      EmptyBorder   eb=new EmptyBorder (80,80,80,80);
      BevelBorder bb=new BevelBorder(BevelBorder.LOWERED);
      introPanel.setBackground(greenColor);
      introPanel.setBorder (new CompoundBorder (eb,bb));
      // This resets the layout to a fresh BorderLayout even when the panel was just constructed
      // with one.
      introPanel.setLayout(new BorderLayout());

      introTextArea=new JTextArea();
      introTextArea.setBackground(yellowColor);
      introTextArea.setFont(new Font("Arial New",Font.BOLD,10));
      introTextArea.setWrapStyleWord(false);
      introTextArea.setEditable(false);

      JScrollPane scrollPane=new JScrollPane(introTextArea);
      // getIntro writes into introTextArea, so this call must follow its creation. It loads the
      // infopanel text shown at start, the same text the ABOUT header loads on hover.
      getIntro("infopanel");
      introPanel.add("Center",scrollPane);
 }

   /**
    * Eight equal grid cells with 10-pixel gaps. Two empty labels on each side keep the three
    * buttons and the link bar in the middle four cells.
    */
   public void setButtonPanel(){

      buttonPanel=new JPanel(new GridLayout(1,8,10,10));
      buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      // At BorderLayout.SOUTH the preferred width of 0 is ignored and the panel is stretched
      // across; only the 30-pixel height counts.
      buttonPanel.setPreferredSize(new Dimension(0, 30));
      buttonPanel.setBackground (yellowColor);

      quitB=new stButton ("Quit");
		quitB.setMnemonic('q');
      helpB=new stButton ("Help");		
      helpB.setMnemonic('h');
		termsB=new stButton ("Terms of Use");
      termsB.setMnemonic('t');

      // Each button forwards to its own handler method rather than to actionPerformed, so button
      // labels never reach the menu dispatch chain.
      helpB.addActionListener (new ActionListener() {
      	public void actionPerformed(ActionEvent e){
         helpB_actionPerformed(e);
         }
      });

      termsB.addActionListener (new ActionListener() {
      	public void actionPerformed(ActionEvent e){
         termsB_actionPerformed(e);
         }
      });

      quitB.addActionListener (new ActionListener() {
      	public void actionPerformed(ActionEvent e){
         quitB_actionPerformed(e);
         }
      });

      buttonPanel.add (new JLabel());
      buttonPanel.add (new JLabel());
      buttonPanel.add (quitB);
      buttonPanel.add (helpB);
		buttonPanel.add (termsB);
      buttonPanel.add (new miscLinkBar(greenColor));
      buttonPanel.add (new JLabel());
      buttonPanel.add (new JLabel());

   }

   /**
    * Needs introPanel and buttonPanel already built: the text panel fills the center and the
    * buttons sit along the bottom.
    */
   public void setConPane(){

       Container conPane=null;
       conPane=getContentPane();
       conPane.setLayout(new BorderLayout());
       conPane.setBackground(panelColor);
       conPane.add(introPanel,BorderLayout.CENTER);
       conPane.add(buttonPanel,BorderLayout.SOUTH);
   }
   /**
    * Only enter and exit events are used; click, press and release exist because MouseListener
    * requires them, and they do nothing.
    */
   public void mouseClicked(MouseEvent me){
   }
   public void mouseReleased(MouseEvent me){
   }
   public void mousePressed(MouseEvent me){
   }
   /**
    * Restores panelColor on the header the pointer leaves, undoing the pink set in mouseEntered.
    * The intro text is left as it was.
    */
   public void mouseExited(MouseEvent me){
     Object obj=me.getSource();
     if (obj == sponsorMenu)
             sponsorMenu.setBackground(panelColor);
      else if (obj == calendarMenu)
             calendarMenu.setBackground(panelColor);
      else if (obj == curmastMenu)
             curmastMenu.setBackground(panelColor);
		else if (obj == sisMenu)
             sisMenu.setBackground(panelColor);
      else if (obj == spedLeadsMenu)
         spedLeadsMenu.setBackground(panelColor);
      else if (obj == transcriptMenu)
         transcriptMenu.setBackground(panelColor);
		else if (obj == instructMenu)
             instructMenu.setBackground(panelColor);
      else if (obj == aboutMenu)
             aboutMenu.setBackground(panelColor);
      else if (obj == pepMenu)
             pepMenu.setBackground(panelColor);
      else if (obj == doeMenu)
             doeMenu.setBackground(panelColor);
      else if (obj == auditMenu)
             auditMenu.setBackground(panelColor);
      else if (obj == faqMenu)
             faqMenu.setBackground(panelColor);
		else if (obj == sis110Menu)
             sis110Menu.setBackground(panelColor);
      else if (obj == preSchoolMenu)
             preSchoolMenu.setBackground(panelColor);
      else if (obj == adminMenu)
             adminMenu.setBackground(panelColor);

   }
   /**
    * Highlights the header under the pointer and loads its help section; the code passed to
    * getIntro picks the section, e.g. the SPED header loads siSpedLeadsdoc. That text stays until
    * another header is entered.
    */
   public void mouseEntered(MouseEvent me){

     Object obj=me.getSource();
     if (obj == calendarMenu){
         calendarMenu.setBackground(pinkColor);
         getIntro("spcdoc");
     }
     else if (obj == sponsorMenu){
         sponsorMenu.setBackground(pinkColor);
         getIntro("spsdoc");
     }
     else if(obj == curmastMenu){
         curmastMenu.setBackground(pinkColor);
         getIntro("curmastdoc");
     }
     else if (obj == pepMenu){
          pepMenu.setBackground(pinkColor);
           getIntro("pep210doc");
     }
     else if (obj == doeMenu){
          doeMenu.setBackground(pinkColor);
           getIntro("doedoc");
     }
     else if (obj == auditMenu){
          auditMenu.setBackground(pinkColor);
           getIntro("auditdoc");
     }
     else if (obj == faqMenu){
          faqMenu.setBackground(pinkColor);
           getIntro("faqdoc");
     }
     else if (obj == sisMenu){
          sisMenu.setBackground(pinkColor);
           getIntro("sisdoedoc");
     }
	  else if (obj == instructMenu){
          instructMenu.setBackground(pinkColor);
         getIntro("instructiondoc");
	  }
     else if (obj == aboutMenu){
          aboutMenu.setBackground(pinkColor);
           getIntro("infopanel");
     }


	  else if (obj == transcriptMenu){
          transcriptMenu.setBackground(pinkColor);
         getIntro("transcriptdoc");
     }

     else if(obj == spedLeadsMenu){
         spedLeadsMenu.setBackground(pinkColor);
         getIntro("siSpedLeadsdoc");
     }

	  else if (obj == sis110Menu){
          sis110Menu.setBackground(pinkColor);
         getIntro("sis110doc");
	  }
      else if (obj == preSchoolMenu){
          preSchoolMenu.setBackground(pinkColor);
         getIntro("preSchooldoc");
	  }
      else if(obj == adminMenu){
         adminMenu.setBackground(pinkColor);
         getIntro("adminIntrodoc");
      }

   }

   /**
    * Must run after setButtonPanel, which creates the three buttons used here.
    */
   public void setToolTips(){

          quitB.setToolTipText("Quit this application");
          helpB.setToolTipText("Display application specific help");
          termsB.setToolTipText("Display Terms of Use");
   }

   /**
    * Fetches the lines stored under the code from manualReader, appends each element's toString
    * with a trailing newline, and replaces the whole text area content. An empty vector leaves the
    * area blank.
    */
   public void getIntro(String code){

     StringBuffer info=new StringBuffer("");
         manualReader mReader=new manualReader();
         Vector vec=mReader.getVector(code,1);
         Enumeration enumE=vec.elements();

         while(enumE.hasMoreElements())
            info.append(enumE.nextElement().toString()+"\n");

         introTextArea.setText(info.toString());
         // Moving the caret to position 0 scrolls back to the top, so a long section always opens
         // at its first line.
         introTextArea.setCaretPosition(0);
          }

   /**
    * Closes the terms window first, then disposes this frame.
    */
   void quitB_actionPerformed(ActionEvent e){
      cleanup();
      dispose();
   }

   /**
    * The wait cursor covers only the construction of the help screen.
    */
   void helpB_actionPerformed(ActionEvent e) {
   		setCursor(wCURSOR);
       new ApplicationHelpScreen("helpsiDashboard");
		setCursor(dCURSOR);
   }

   /**
    * Each press creates a new terms window and overwrites showTerms, so cleanup reaches only the
    * most recent one.
    */
   void termsB_actionPerformed(ActionEvent e) {
   		setCursor(wCURSOR);
       showTerms  =new miscDoTerms();
		setCursor(dCURSOR);
   }

   /**
    * Reached only from the final else in actionPerformed, for commands with no matching branch.
    */
   private void showErrorDialog(String title, String message){
            JOptionPane.showMessageDialog(this,message,title,
        					JOptionPane.ERROR_MESSAGE);
   }

   public void showPermissionDialog(){

   // With a null parent the dialog is not tied to this frame's position.
   JOptionPane.showMessageDialog(null,
                "Permission Denied. Please See Your Administrator If You Feel this is Incorrect.",
                "PERMISSIONS BLOCK",JOptionPane.INFORMATION_MESSAGE);
   }

   /**
    * Centers the about dialog over the frame. A 1000x700 frame at (100,50) with a 400x300 dialog
    * gives (300+100, 200+50) = (400,250). Because the dialog is modal, show blocks until it is
    * closed.
    */
   private void showAboutDialog(){

      AboutDialogBox adb = new AboutDialogBox(this, PROGRAM, "siDashboard", getVersion());

      Dimension adbSize = adb.getPreferredSize();
      Dimension frmSize = getSize();
      Point     loc     = getLocation();

      adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x,
      (frmSize.height - adbSize.height) / 2 + loc.y);
      adb.setModal(true);
      adb.show();
   }

   /**
    * Dispatches by exact string match on the action command that createMenuItem set to the label;
    * the first matching branch wins. Most branches set the wait cursor, construct the target
    * window with master, and restore the default cursor after the constructor returns. A command
    * that matches nothing shows the future-implementation error dialog.
    */
   public void actionPerformed(ActionEvent e){

     String event = e.getActionCommand();

     if(event.equals(aboutMenuItemName))
           showAboutDialog();
     else if(event.equals(SelectStudentMenuItemName))
          new SelectStudent(master);


     else if(event.equals(calendarMenuItemName1)){
				setCursor(wCURSOR);
          new siCalendar(master);
				setCursor(dCURSOR);
     }
      else if(event.equals(transcriptMenuItemName1)){
				setCursor(wCURSOR);
              System.out.println("Executing scCourseCompare");
              // Only this constructor is wrapped: its exceptions are printed and the default
              // cursor is still restored. An exception from another branch leaves the handler
              // before its cursor reset.
              try{
                 new scCourseCompare(master);
              }catch(Exception exce){
                 exce.printStackTrace();
              }
				setCursor(dCURSOR);
     }
     else if(event.equals(transcriptMenuItemName2)){
        setCursor(wCURSOR);
              new trTranscriptWorkstation(master);
        setCursor(dCURSOR);
     }
     else if(event.equals(transcriptMenuItemName5)){
        setCursor(wCURSOR);
        new siFindTranscriptDups(master);
        setCursor(dCURSOR);
     }
     else if(event.equals(transcriptMenuItemName3)){
         setCursor(wCURSOR);
              new trStateTranscript(master);
         setCursor(dCURSOR);
      }
      else if(event.equals(transcriptMenuItemName4)){
         setCursor(wCURSOR);
              new stsChecker(master);
         setCursor(dCURSOR);
      }


     else if(event.equals(calendarMenuItemName2)){
				setCursor(wCURSOR);
           // This target receives master, while the SPONSOR transmit target below receives the
           // dashboard frame itself.
           new siTransmitSPC(master,"Sponsor/Site-Calendar (SPC) - Create Batch Submission File",true);
				setCursor(dCURSOR);
     }
     else if(event.equals(calendarMenuItemName3)){
				setCursor(wCURSOR);
                // The same siTableTrans window serves both the CALENDAR and the SPONSOR distribute
                // items.
                new siTableTrans();
				setCursor(dCURSOR);
     }

     else if(event.equals(sponsorMenuItemName4)){
				setCursor(wCURSOR);
          new reResourceOctoberCopy(master);
				setCursor(dCURSOR);
     }
     else if(event.equals(sponsorMenuItemName1)){
				setCursor(wCURSOR);
           new siSponsor(master);
				setCursor(dCURSOR);
     }
     else if(event.equals(sponsorMenuItemName2)){
				setCursor(wCURSOR);
            // Unlike most targets, this one receives this frame as its first argument.
            new siTransmitSPS(this,"Sponsor Site System (SPS) - Create Batch Submission File",true);
				setCursor(dCURSOR);
     }
     else if(event.equals(sponsorMenuItemName3)){
				setCursor(wCURSOR);
            new siTableTrans();
				setCursor(dCURSOR);
     }

     else if(event.equals(sis110MenuItemName1)){
				setCursor(wCURSOR);
          new siSIS110(master);
				setCursor(dCURSOR);
     }
     else if(event.equals(sis110MenuItemName2)){
				setCursor(wCURSOR);
          new siSIS110Summary(master);
				setCursor(dCURSOR);
     }


     else if(event.equals(curmastMenuItemName1)){
				setCursor(wCURSOR);
					 new siCur10(master);
				setCursor(dCURSOR);
     }
     else if(event.equals(curmastMenuItemName2)){
				setCursor(wCURSOR);
					 new siCur10Audit();
				setCursor(dCURSOR);
     }
     else if(event.equals(curmastMenuItemName3)){
				setCursor(wCURSOR);
					 new siCur10_0708(master);
				setCursor(dCURSOR);
     }

//This is for the Sis Menu Items
   else if(event.equals(sisMenuItemName3)){
       setCursor(wCURSOR);
       new stuMembership(master);
       setCursor(dCURSOR);
    }
    else if(event.equals(sisMenuItemName4)){
       setCursor(wCURSOR);
       new siBonAppetit(master);
       setCursor(dCURSOR);
    }
     else if(event.equals(sisMenuItemName12)){
       setCursor(wCURSOR);
       new siPointCoupee(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName13)){
       setCursor(wCURSOR);
       new siBonAppetitAS400(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName14)){
       setCursor(wCURSOR);
       new siBonAppetitX(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName14b)){
         setCursor(wCURSOR);
         new siBonAppetitX_2(master);
         setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName9)){
       setCursor(wCURSOR);
       new siAccuseries(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName11)){
       setCursor(wCURSOR);
       new siMadison(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName16)){
       setCursor(wCURSOR);
       new siBeauAccuseries(master);
       setCursor(dCURSOR);
     }
     // Lunch Box
     else if(event.equals(sisMenuItemName5)){
       setCursor(wCURSOR);
       new siLunchBox(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName7)){
       setCursor(wCURSOR);
       new siSISState(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName21)){
       setCursor(wCURSOR);
       new siSISState091(master);
       setCursor(dCURSOR);
     }
     else if(event.equals(sisMenuItemName22)){
       setCursor(wCURSOR);
       new siSISState099(master);
       setCursor(dCURSOR);
     }
       
      
     else if(event.equals(sisMenuItemName15)){
       setCursor(wCURSOR);
       new siSISControlUtility(master,null);
       setCursor(dCURSOR);
     }
     
     else if(event.equals(sisMenuItemName17)){
          setCursor(wCURSOR);
          new siAsOfLunchBegin(master);
          setCursor(dCURSOR);
      }
      else if(event.equals(sisMenuItemName20)){
          setCursor(wCURSOR);
          new siTensasLunchBox(master);
          setCursor(dCURSOR);
      }
      else if(event.equals(sisMenuItemName18)){
          setCursor(wCURSOR);
          new siWinsnap(master);
          setCursor(dCURSOR);
      }
      else if(event.equals(sisMenuItemName19)){
          setCursor(wCURSOR);
          new siSISDisciplineUtility(master,null);
          setCursor(dCURSOR);
      }
      else if(event.equals(sisMenuItemName8)){
       setCursor(wCURSOR);
       setCursor(dCURSOR);
     }

     else if(event.equals(siSpedLeadsMenuItemName1)){
       setCursor(wCURSOR);
       new siSpedLeadsFrame(master);
       setCursor(dCURSOR);
     }

     else if(event.equals(preSchoolMenuItemName1)){
       setCursor(wCURSOR);
       new siLeadsPreSchoolFrame(master);
       setCursor(dCURSOR);
     }

     else if(event.equals(adminMenuItemName1)){
       setCursor(wCURSOR);
       new siLeadsAdminFrame(master);
       setCursor(dCURSOR);
     }

     else if(event.equals(siSpedLeadsMenuItemName2)){
       setCursor(wCURSOR);
       new siLeadsManualEntryFrame(master);
       setCursor(dCURSOR);
     }

     else if(event.equals(siSpedLeadsMenuItemName3)){
       // The window is constructed under the wait cursor, then shown explicitly after the cursor
       // is restored.
       setCursor(wCURSOR);

      siSpedEntryForLeads sped=  new siSpedEntryForLeads(master);
       setCursor(dCURSOR);
       sped.show();
     }

    else if(event.equals(auditMenuItemName4)){
      setCursor(wCURSOR);
      new stenrollaud(master);
       setCursor(dCURSOR);
    }

    else if(event.equals(auditMenuItemName5)){
      setCursor(wCURSOR);
      new siDisciplineAudit(master);
       setCursor(dCURSOR);

    }

    else if(event.equals(auditMenuItemName6)){
      setCursor(wCURSOR);
      new atSuspAudit(master);
       setCursor(dCURSOR);
    }

    else if(event.equals(auditMenuItemName7)){
      setCursor(wCURSOR);
      new atYTD(master);
       setCursor(dCURSOR);
    }

    else if(event.equals("Lunch Comparison")){
      setCursor(wCURSOR);
      new siCompareCounts(master);
      setCursor(dCURSOR);
    }
    else if(event.equals("Enrollment Comparison")){
      setCursor(wCURSOR);
      new siCompareCounts(master);
      setCursor(dCURSOR);
    }
    else if(event.equals("Attendance Comparison")){
      setCursor(wCURSOR);
      new siCompareCounts(master);
      setCursor(dCURSOR);
    }
    else if(event.equals("DOE Misc Audit")){
      setCursor(wCURSOR);
      new stDistAudit(master);
      setCursor(dCURSOR);
    }

     // DOE WEB MENU
     else if(event.equals(doeMenuItemName1)){
       // Starts an external browser program at a fixed Windows path, with the page address as its
       // argument. Runtime.exec returns once the process has started, so the wait cursor is brief.
       // An IOException, such as a missing executable, is only printed to standard output.
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1211.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to SPS User's Guide: " + e1);
       }

       setCursor(dCURSOR);
     }
     else if(event.equals(doeMenuItemName2)){
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1212.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to SPC User's Guide: " + e1);
       }
       setCursor(dCURSOR);
     } 
     else if(event.equals(doeMenuItemName3)){
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1209.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to Curriculum User's Guide: " + e1);
       }
       setCursor(dCURSOR);
     } 
     else if(event.equals(doeMenuItemName4)){
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1214.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to PEP User's Guide: " + e1);
       }
       setCursor(dCURSOR);
     } 
     else if(event.equals(doeMenuItemName5)){
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1208.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to SIS User's Guide: " + e1);
       }
       setCursor(dCURSOR);
     } 
     else if(event.equals(doeMenuItemName6)){
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1216.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to STS User's Guide: " + e1);
       }
       setCursor(dCURSOR);
     } 
     else if(event.equals(doeMenuItemName7)){
       setCursor(wCURSOR);
       try{
           Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1215.html");
       }
       catch (IOException e1){
           System.out.println("Error making Internet connection to ASR User's Guide: " + e1);
       }
       setCursor(dCURSOR);
     }
    else if(event.equals(auditMenuItemName1)){
       setCursor(wCURSOR);
       new scCorCatalog(master);
       setCursor(dCURSOR);

     } 

     //FAQ Menu Item
     else if(event.equals(faqMenuItemName1)){
          setCursor(wCURSOR);
          // Opens a help box on this frame, reading the FAQ text file under the given section tag.
          new miscHelpBox(this,"DOE COMMAND CENTER","[helpSISCommandCenter]","faqHelpText.txt",false);
          setCursor(dCURSOR);
     } 

    //Edit Master Schedules
    else if(event.equals(auditMenuItemName2)){
      setCursor(wCURSOR);
      new reMastEditor(master);
      setCursor(dCURSOR);
    }
    else {
        showErrorDialog("Menu Item Not Available",
            event+ " Menu Item Is A Future Implementation.");
    }
   }

   /**
    * Closes the terms window if one was opened; called from the Quit button and from both
    * window-closing handlers.
    */
   public void cleanup(){

       if(showTerms!=null)
          showTerms.dispose();
   }

    /**
     * Palette: panelColor is the frame and menu background, yellowColor is the menu text and text
     * area fill, greenColor is the intro panel, and pinkColor is the hover highlight.
     */
    private Color panelColor=new Color(102,153,153);
    private Color yellowColor=new Color(250,251,206);
    private Color greenColor=new Color(139,229,184);
	 private Color pinkColor=new Color(254,82,212);

	 /**
	  * Swapped in around window construction so the pointer shows a wait state while a target
	  * window is being built.
	  */
	 private Cursor dCURSOR=new Cursor(Cursor.DEFAULT_CURSOR);
	 private Cursor wCURSOR=new Cursor(Cursor.WAIT_CURSOR);

	 private  miscDoTerms showTerms;

    private stButton quitB;
	 private stButton helpB;
	 private stButton termsB;
	private JPanel buttonPanel;
    private JPanel introPanel;
    private JTextArea introTextArea;
    /**
     * Passed to nearly every window opened from the menus; set once in the constructor.
     */
    private Master master = null;

    private Toolkit tk = Toolkit.getDefaultToolkit();

    /**
     * Filled by setScreenDisplay from the toolkit's screen size.
     */
    private int screenHeight;
    private int screenWidth = 0;
    /**
     * True only when the security lookup ran; the school identifiers come from that lookup and
     * stay empty otherwise.
     */
    private boolean hasKP=false;
	private String schoolNumberS = "";
	private String schoolDistrictS = "";
    /**
     * Stays RW unless secadd supplies another pass type; NA stops construction before the frame is
     * built.
     */
    private String Permit ="RW";
}
