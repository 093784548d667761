/*
 * Builds the attendance command window, which has a menu bar of category menus, a read-only text
 * pane in the centre showing manual text, and a strip of Quit, Help and Terms buttons along the
 * bottom. The constructor builds the parts in a fixed order, because the content pane and the
 * tooltips use components made by earlier steps. Choosing a menu item sends its label text to
 * actionPerformed as the action command, and the matching branch opens another window, passing on
 * the shared Master. Hovering over a category menu highlights it and loads that menu's description
 * into the centre pane through getIntro. The Terms window is kept in a field so that cleanup can
 * dispose it when the frame closes or Quit is pressed.
 */
package pams.atnd;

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
import pams.atnd.atByPD.atByPD2;
import pams.misc.AboutDialogBox;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscLinkBar;
import pams.misc.miscViewlet;
import pams.misc.stButton;
import pams.sched.atHomeRoomWeekLog;
import pams.sched.scBellSchedule;

/**
 * The frame listens for its own menu item actions and for mouse enter and exit events on its
 * category menus, so one instance handles both menu dispatch and hover highlighting.
 */
public class atDashboard extends JFrame
                                 implements  ActionListener,
                                             MouseListener {
////////////////////////////////////////////////////////////////////////////////
//               attendance main dashboard (menubar) routines                 //
////////////////////////////////////////////////////////////////////////////////
   private static final String PROGRAM = "ATTENDANCE COMMAND CENTER";
   /**
    * Shown in the window title by setScreenDisplay and passed to the About dialog.
    */
   private static final String VERSION = "03.22.10 MBL";
   /**
    * Filled once by createMenus and then reused by every later getMenus call; it stays null until
    * the first call.
    */
   private Vector menus;
   private JMenuBar menubar;
   private JMenu postMenu;
   private JMenu logMenu;
   private JMenu dailyreportMenu;
   private JMenu lettersMenu;
   private JMenu auditlistsMenu;
   private JMenu atnddisciplineMenu;
   private JMenu utilitiesMenu;
   private JMenu aboutMenu;
   private JMenu docMenu;

   /**
    * Each item name is also the item's action command, so actionPerformed matches on these exact
    * strings, and any edit to one changes which branch it reaches.
    */
   private static final String PostMenuName = "POST ATTENDANCE";
   private static final String PostMenuItemName1 = "Post Attendance";

   private static final String LogMenuName = "LOGS";
   private static final String LogMenuItemName1 = "Attendance Log-cls/hmrm";
   private static final String LogMenuItemName2 = "Attnd Homeroom Week Log";

   private static final String DailyReportMenuName = "DAILY REPORTS";
   private static final String DailyReportMenuItemName1 = "Daily Absentee Report";
   private static final String DailyReportMenuItemName2 = "EOD Absentee Notice";
   private static final String DailyReportMenuItemName3 = "Daily Absentee Report with Email";
   private static final String DailyReportMenuItemName4 = "RollCall Verification";
   private static final String DailyReportMenuItemName5 = "Daily Time Absentee Report";

   /**
    * LettersMenuItemName1 has the same text as DailyReportMenuItemName1, so both items send the
    * same command and the earlier Daily Reports branch in actionPerformed handles each of them.
    */
   private static final String LettersMenuName = "LETTERS";
   private static final String LettersMenuItemName1 = "Daily Absentee Report";
   private static final String LettersMenuItemName2 = "Excessive Abs by Factor";
   private static final String LettersMenuItemName3 = "Period Attendance Report";
   private static final String LettersMenuItemName4 = "Tardy Analysis";
   private static final String LettersMenuItemName5 = "Attnd Parent Letters";

   private static final String AuditsMenuName = "AUDITS & LISTS";
   private static final String AuditsMenuItemName1 = "Perfect Attendance Aud";
   private static final String AuditsMenuItemName2 = "Late Arrival/Early Departure";
   private static final String AuditsMenuItemName3 = "Excuse Listing";
   private static final String AuditsMenuItemName4 = "School Absences Grid";
   private static final String AuditsMenuItemName5 = "Monthly Attendance Report";
   private static final String AuditsMenuItemName6 = "AYTD List Homeroom/grade";
   private static final String AuditsMenuItemName7 = "Attendance by Period and History";
   private static final String AuditsMenuItemName8 = "Trunacy RS17-233";
   private static final String AuditsMenuItemName9 = "Student Absentee Statistics";
   private static final String AuditsMenuItemName10 = "Non-Instructional Day Audit";
   private static final String AuditsMenuItemName11 = "Attendance Summary Report";
   private static final String AuditsMenuItemName12 = "Attendance Trends Graphing";
   private static final String AuditsMenuItemName13 = "Absentees By Grade";
   private static final String AuditsMenuItemName14 = "Attendance Rollbook";
   private static final String AuditsMenuItemName15 = "Leavers with Consecutive Absences";
   private static final String AuditsMenuItemName16 = "Absences By Health Reason";
   
   private static final String DsplnMenuName = "ATTENDANCE/DISCIPLINE";
   private static final String DsplnMenuItemName1 = "Suspension Attendance Aud";
   private static final String DsplnMenuItemName2 = "Suspension Attendance Aud All";
   private static final String DsplnMenuItemName3 = "DOE aytd keyword update";

   private static final String UtilitiesMenuName = "UTILITIES";
   private static final String UtilitiesMenuItemName1 = "Bell Schedule Maintenance";
   private static final String UtilitiesMenuItemName2 = "Attendance Duplication Audit";
   private static final String UtilitiesMenuItemName3 = "<html><FONT COLOR='red'><em><b>Yet to come!</b></em></FONT>Attendance Editor</html>";
   private static final String UtilitiesMenuItemName4 = "Beauregard Atnd CSV";
   private static final String UtilitiesMenuItemName5 = "Mississippi Absentee Report";
   private static final String UtilitiesMenuItemName6 = "Admin";

   private static final String AboutMenuName = "ABOUT";
   private static final String AboutMenuItemName1 = "Program Information";

   private static final String DocumentsName = "Documents";
   private static final String DocumentsItemName1 = "Skip/Tardy Document";

   public String getVersion() {
      return VERSION;
   }

   /**
    * Each call builds a new JMenuBar, but it fills it with the menus that were cached on the first
    * call.
    */
   public void setMenuBar() {
      menubar = new JMenuBar();
      JMenu menus[] = getMenus();
      for (int i = 0; i < menus.length; i++)
        menubar.add(menus[i]);
      menubar.setBackground(panelColor);
      menubar.setBorder(new BevelBorder(BevelBorder.RAISED));
      setJMenuBar(menubar);
   }

   /**
    * Builds the menus lazily on the first call and then returns them in insertion order, which is
    * the left-to-right order on the bar.
    */
   public JMenu[] getMenus() {
      if (menus == null)
         createMenus();
      // The toArray call gives a JMenu array so that callers get typed elements from the raw
      // Vector.
      return (JMenu[]) menus.toArray(new JMenu[0]);
   }

   /**
    * Every category menu gets the same colours and font and registers this frame as mouse
    * listener, which lets mouseEntered and mouseExited tell menus apart by event source.
    */
   private void createMenus() {
      menus = new Vector();
      //POST menu
      postMenu = new JMenu(PostMenuName);
      postMenu.setBackground(panelColor);
      postMenu.setForeground(yellowColor);
      postMenu.setFont(new Font("Arial", Font.BOLD, 10));
      // Without this listener the menu would get no hover highlight and would not swap the intro
      // text.
      postMenu.addMouseListener(this);
      // The one-argument createMenuItem sets the action command and listener, so this item reaches
      // actionPerformed.
      postMenu.add(createMenuItem(PostMenuItemName1));
      menus.add(postMenu);

      //LOGS menu
      logMenu = new JMenu(LogMenuName);
      logMenu.setBackground(panelColor);
      logMenu.setForeground(yellowColor);
      logMenu.setFont(new Font("Arial", Font.BOLD, 10));
      logMenu.addMouseListener(this);
      logMenu.add(createMenuItem(LogMenuItemName1));
      logMenu.add(createMenuItem(LogMenuItemName2));
      menus.add(logMenu);

      //DAILY REPORTS menu
      dailyreportMenu = new JMenu(DailyReportMenuName);
      dailyreportMenu.setFont(new Font("Arial", Font.BOLD, 10));
      dailyreportMenu.setBackground(panelColor);
      dailyreportMenu.setForeground(yellowColor);
      dailyreportMenu.addMouseListener(this);
      dailyreportMenu.add(createMenuItem(DailyReportMenuItemName1));
      dailyreportMenu.add(createMenuItem(DailyReportMenuItemName2));
      dailyreportMenu.add(createMenuItem(DailyReportMenuItemName3));
      dailyreportMenu.add(createMenuItem(DailyReportMenuItemName4));
      dailyreportMenu.add(createMenuItem(DailyReportMenuItemName5));
      menus.add(dailyreportMenu);

      //LETTERS menu
      lettersMenu = new JMenu(LettersMenuName);
      lettersMenu.setFont(new Font("Arial", Font.BOLD, 10));
      lettersMenu.setBackground(panelColor);
      lettersMenu.setForeground(yellowColor);
      lettersMenu.addMouseListener(this);
      lettersMenu.add(createMenuItem(LettersMenuItemName1));
      lettersMenu.add(createMenuItem(LettersMenuItemName2));
      lettersMenu.add(createMenuItem(LettersMenuItemName3));
      lettersMenu.add(createMenuItem(LettersMenuItemName4));
      lettersMenu.add(createMenuItem(LettersMenuItemName5));
      menus.add(lettersMenu);

      //AUDITS & LISTS menu
      auditlistsMenu = new JMenu(AuditsMenuName);
      auditlistsMenu.setFont(new Font("Arial", Font.BOLD, 10));
      auditlistsMenu.setBackground(panelColor);
      auditlistsMenu.setForeground(yellowColor);
      auditlistsMenu.addMouseListener(this);
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName1));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName2));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName3));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName4));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName5));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName6));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName7));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName8));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName9));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName10));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName11));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName12));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName13));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName14));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName15));
      auditlistsMenu.add(createMenuItem(AuditsMenuItemName16));
      menus.add(auditlistsMenu);

      //DISCIPLINE menu
      atnddisciplineMenu = new JMenu(DsplnMenuName);
      atnddisciplineMenu.setFont(new Font("Arial", Font.BOLD, 10));
      atnddisciplineMenu.setBackground(panelColor);
      atnddisciplineMenu.setForeground(yellowColor);
      atnddisciplineMenu.addMouseListener(this);
      atnddisciplineMenu.add(createMenuItem(DsplnMenuItemName1));
      atnddisciplineMenu.add(createMenuItem(DsplnMenuItemName2));
      atnddisciplineMenu.add(createMenuItem(DsplnMenuItemName3));
      menus.add(atnddisciplineMenu);
      
      //UTILITIES menu
      utilitiesMenu = new JMenu(UtilitiesMenuName);
      utilitiesMenu.setFont(new Font("Arial", Font.BOLD, 10));
      utilitiesMenu.setBackground(panelColor);
      utilitiesMenu.setForeground(yellowColor);
      utilitiesMenu.addMouseListener(this);
      utilitiesMenu.add(createMenuItem(UtilitiesMenuItemName1));
      utilitiesMenu.add(createMenuItem(UtilitiesMenuItemName2));
      // The separator sits between the audit utilities and the export and admin items; no item is
      // built from UtilitiesMenuItemName3, so its branch in actionPerformed cannot be reached from
      // this menu.
      utilitiesMenu.addSeparator();
      utilitiesMenu.add(createMenuItem(UtilitiesMenuItemName4));
      utilitiesMenu.add(createMenuItem(UtilitiesMenuItemName5));
      utilitiesMenu.add(createMenuItem(UtilitiesMenuItemName6));
      menus.add(utilitiesMenu);

      //ABOUT menu
      aboutMenu = new JMenu(AboutMenuName);
      aboutMenu.setFont(new Font("Arial", Font.BOLD, 10));
      aboutMenu.setBackground(panelColor);
      aboutMenu.setForeground(yellowColor);
      aboutMenu.addMouseListener(this);
      aboutMenu.add(createMenuItem(AboutMenuItemName1));
      menus.add(aboutMenu);
      
      //Documents menu
      docMenu = new JMenu(DocumentsName);
      docMenu.setFont(new Font("Arial", Font.BOLD, 10));
      docMenu.setBackground(panelColor);
      docMenu.setForeground(yellowColor);
      docMenu.addMouseListener(this);
      docMenu.add(createMenuItem(DocumentsItemName1));
      menus.add(docMenu);
   }

   /**
    * Builds an item with a Ctrl-plus-key accelerator, where the char is passed to getKeyStroke. It
    * sets no action command or listener here.
    */
   private JMenuItem createMenuItem(String name, char mnemonic) {
      JMenuItem menuItem = new JMenuItem(name);
      menuItem.setAccelerator(KeyStroke.getKeyStroke(mnemonic, Event.CTRL_MASK, false));
      return menuItem;
   }

   /**
    * Because the action command is the display name, actionPerformed can dispatch on the visible
    * label text.
    */
   private JMenuItem createMenuItem(String name) {
      JMenuItem menuItem = new JMenuItem(name);
      menuItem.setActionCommand(name);
      menuItem.addActionListener(this);
      return menuItem;
   }

   /**
    * These are instance fields, so they are set before the constructor body runs, and setMenuBar
    * can use panelColor even though the fields are declared below it.
    */
   private Color panelColor  = new Color(102, 153, 153);
   private Color yellowColor = new Color(250, 251, 206);
   private Color greenColor  = new Color(139, 229, 184);
   private Color pinkColor   = new Color(254,  82, 212);

   /**
    * The wait cursor is shown while a target window's constructor runs, and the default cursor is
    * restored after it returns.
    */
   private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

   /**
    * Holds only the most recently opened Terms window; each Terms click replaces it, and cleanup
    * disposes whichever one it holds.
    */
   private miscDoTerms showTerms;
   private stButton quitB, helpB, termsB;

   private JPanel buttonPanel, introPanel;
   private JTextPane introTextArea;
   private Master master = null;
   private Toolkit tk = Toolkit.getDefaultToolkit();
   private int screenHeight;
   private int screenWidth = 0;
   private boolean hasKP = false;
   private String schoolNumberS = "";
   private String schoolDistrictS = "";
   private String Permit = "RW";

   /**
    * The order matters: setConPane adds introPanel and buttonPanel, so setIntroPanel and
    * setButtonPanel must run before it.
    */
   public atDashboard(Master m) {
      master = m;
      setMenuBar();
      setScreenDisplay();
      setBackground(panelColor);
      setIntroPanel();
      setButtonPanel();
      // If this ran before setIntroPanel or setButtonPanel, a null panel would be added to the
      // content pane.
      setConPane();
      setVisible(true);
      // Tooltips are set after setButtonPanel because quitB, helpB and termsB only exist once it
      // has run.
      setToolTips();
      // Closing the window through its frame control calls cleanup, so an open Terms window is
      // disposed as it would be with the Quit button.
      addWindowListener(new WindowAdapter() {
                       public void windowClosing(WindowEvent we) {
                          cleanup();
                       }
      });//addWindowListener
   }

   /**
    * Sizes the frame to the full screen width and to the screen height less one twenty-fifth. It
    * then pads the title so that the program name fills at least 360 pixels.
    */
   public void setScreenDisplay(){
   //Get screen dimensions
    screenHeight = (int)tk.getScreenSize().getHeight();
    screenWidth = (int)tk.getScreenSize().getWidth();
    // Integer division takes away about 4 percent; for a 1080-pixel screen, 1080 / 25 = 43, so the
    // frame is 1037 pixels high.
    screenHeight = screenHeight - screenHeight / 25;
    setSize(screenWidth, screenHeight);
    setIconImage(tk.getImage("quads.gif"));
    FontMetrics fontMetrics = getFontMetrics(
                              new Font("helvetica", Font.BOLD, 10));
    String TITLE = PROGRAM;
    // Spaces are appended until the program name measures at least 360 pixels in bold 10-point
    // Helvetica, so the "Program:" part starts at a fixed offset. A name that is already that wide
    // gets no padding.
    while(fontMetrics.stringWidth(TITLE) < 360)
       TITLE = TITLE + " ";
    setTitle(TITLE + "Program: atDashboard " + VERSION);
   }//setScreenDisplay

   /**
    * Makes the centre panel, which has an 80-pixel empty margin outside a lowered bevel, and puts
    * a read-only text pane inside a scroll pane. It then loads the starting text.
    */
   public void setIntroPanel(){
      // Reuses an existing panel, but the layout, border and text pane are set again on every
      // call.
      if (introPanel == null)
          introPanel = new JPanel(new BorderLayout());
      EmptyBorder eb = new EmptyBorder(80, 80, 80, 80);
      BevelBorder bb = new BevelBorder(BevelBorder.LOWERED);
      introPanel.setBackground(greenColor);
      introPanel.setBorder(new CompoundBorder(eb, bb));
      introPanel.setLayout(new BorderLayout());
      introTextArea = new JTextPane();
      introTextArea.setBackground(yellowColor);
      introTextArea.setFont(new Font("Arial New", Font.BOLD, 10));
      introTextArea.setEditable(false);
      JScrollPane scrollPane = new JScrollPane(introTextArea);
      // Loads the starting description before the scroll pane is added; later hover events replace
      // this text.
      getIntro("atDashboardIntro");
      introPanel.add("Center", scrollPane);
   } //setIntroPanel

   public void setButtonPanel(){
      // GridLayout with one row ignores the column count of 8 and splits the width among the seven
      // components added below, so each gets an equal share.
      buttonPanel = new JPanel(new GridLayout(1,8,10,10));
      buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
      // The width of 0 does not matter in the SOUTH slot of BorderLayout, which stretches the
      // width and uses only the 30-pixel height.
      buttonPanel.setPreferredSize(new Dimension(0,30));
      buttonPanel.setBackground(yellowColor);
      miscViewlet viewlt = new miscViewlet("attendance", yellowColor);
      quitB = new stButton("Quit");
      quitB.setMnemonic('q');
      helpB = new stButton("Help");
      helpB.setMnemonic('h');
      termsB = new stButton("Terms of Use");
      termsB.setMnemonic('t');
      helpB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               helpB_actionPerformed(e);
            }
      });
      termsB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               termsB_actionPerformed(e);
            }
      });
      quitB.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e) {
               quitB_actionPerformed(e);
            }
      });
      // The empty labels at both ends pad the row so that the working controls are not flush
      // against the edges.
      buttonPanel.add(new JLabel());
      buttonPanel.add(viewlt);
      buttonPanel.add(quitB);
      buttonPanel.add(helpB);
      buttonPanel.add(termsB);
      buttonPanel.add(new miscLinkBar(yellowColor));
      buttonPanel.add(new JLabel());
   } // setButtonPanel

   /**
    * Puts introPanel in the centre so it takes all free space, and buttonPanel along the bottom.
    */
   public void setConPane(){
      Container conPane = null;
      conPane = getContentPane();
      conPane.setLayout(new BorderLayout());
      conPane.setBackground(panelColor);
      conPane.add(introPanel, BorderLayout.CENTER);
      conPane.add(buttonPanel, BorderLayout.SOUTH);
  }

  //menu - mouse actions
  public void mouseClicked(MouseEvent me) {}
  /**
   * Press, release and click need no handling; only enter and exit change the look.
   */
  public void mouseReleased(MouseEvent me) {}
  public void mousePressed(MouseEvent me) {}
  /**
   * Restores the normal colour of the menu that the pointer left. The intro text is not changed
   * back, so the last menu hovered stays described.
   */
  public void mouseExited(MouseEvent me) {
      Object obj = me.getSource();
      if(obj == postMenu) {
          postMenu.setBackground(panelColor);
      }
      else if(obj == logMenu) {
          logMenu.setBackground(panelColor);
      }
      else if(obj == dailyreportMenu) {
          dailyreportMenu.setBackground(panelColor);
      }
      else if(obj == lettersMenu) {
          lettersMenu.setBackground(panelColor);
      }
      else if(obj == auditlistsMenu) {
          auditlistsMenu.setBackground(panelColor);
      }
      else if(obj == atnddisciplineMenu) {
          atnddisciplineMenu.setBackground(panelColor);
      }
      else if(obj == utilitiesMenu) {
          utilitiesMenu.setBackground(panelColor);
      }
      else if(obj == aboutMenu) {
          aboutMenu.setBackground(panelColor);
      }
  }
  /**
   * Highlights the menu under the pointer in pink and loads its description by its manual code.
   * The matching is by object identity against the menu fields made in createMenus.
   */
  public void mouseEntered(MouseEvent me) {
      Object obj = me.getSource();
      if(obj == postMenu) {
          // Installing a new StyledEditorKit replaces the text pane's document, so the description
          // is shown as plain text with none of the earlier content or styling.
          introTextArea.setEditorKit(new StyledEditorKit());
          postMenu.setBackground(pinkColor);
          getIntro("atPostMenu");
      }
      else if(obj == logMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          logMenu.setBackground(pinkColor);
          getIntro("atLogsMenu");
      }
      else if(obj == dailyreportMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          dailyreportMenu.setBackground(pinkColor);
          getIntro("atDailyReportMenu");
      }
      else if(obj == lettersMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          lettersMenu.setBackground(pinkColor);
          getIntro("atLettersMenu");
      }
      else if(obj == auditlistsMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          auditlistsMenu.setBackground(pinkColor);
          getIntro("atAuditListsMenu");
      }
      else if(obj == atnddisciplineMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          atnddisciplineMenu.setBackground(pinkColor);
          getIntro("atAttendanceDisciplineMenu");
      }
      else if(obj == utilitiesMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          utilitiesMenu.setBackground(pinkColor);
          getIntro("atUtilitiesMenu");
      }
      else if(obj == aboutMenu) {
          introTextArea.setEditorKit(new StyledEditorKit());
          aboutMenu.setBackground(pinkColor);
          getIntro("atAboutMenu");
      }
  }

  /**
   * Must run after setButtonPanel, because all three buttons are made there.
   */
  public void setToolTips(){
      quitB.setToolTipText("Quit this application");
      helpB.setToolTipText("Display application specific help");
      termsB.setToolTipText("Display Terms of Use");
  }

  /**
   * Gets the lines stored under the given code from manualReader, joins each line followed by a
   * newline, and shows the result in the intro pane. Two lines A and B become "A\nB\n".
   */
  public void getIntro(String code) {
    StringBuffer info = new StringBuffer("");
    manualReader mReader = new manualReader();
    // The second argument, 1, is passed to manualReader as is; the shape of the returned Vector
    // decides the text.
    Vector vec = mReader.getVector(code, 1);
    for (Enumeration enumE = vec.elements();enumE.hasMoreElements();){
          // Uses toString on each element, so non-String entries are shown in their string form.
          info.append(enumE.nextElement().toString() + "\n");
    }
    introTextArea.setText(info.toString());
    // Moves the caret to the start so the scroll pane shows the top of the new text and not its
    // end.
    introTextArea.setCaretPosition(0);
  }

   //System Action button.
   void quitB_actionPerformed(ActionEvent e){
      // cleanup runs before dispose so the Terms window is closed together with this frame.
      cleanup();
      dispose();
   }

   /**
    * The wait cursor shows while the help screen's constructor runs, and the default cursor
    * returns when it finishes.
    */
   void helpB_actionPerformed(ActionEvent e){
      setCursor(wCURSOR);
      new ApplicationHelpScreen("helpatDashboard");
      setCursor(dCURSOR);
   }

   void termsB_actionPerformed(ActionEvent e){
      setCursor(wCURSOR);
          // Storing the window in showTerms is what lets cleanup dispose it later.
          showTerms = new miscDoTerms();
      setCursor(dCURSOR);
   }

   /**
    * Shows a modal error box centred on this frame, with the given title and message.
    */
   private void showErrorDialog(String title, String message) {
      JOptionPane.showMessageDialog(this, message, title, JOptionPane.ERROR_MESSAGE);
   }

   /**
    * Centres a modal About dialog over this frame, using the frame's size and position on screen.
    */
   private void showAboutDialog() {
      AboutDialogBox adb = new AboutDialogBox(this, PROGRAM, "atDashboard", VERSION);
      Dimension adbSize = adb.getPreferredSize();
      Dimension frmSize = getSize();
      Point loc = getLocation();
      // Half of the size difference is added to the frame's origin; a 400x300 dialog on a
      // 1920x1037 frame at (0,0) lands at (760, 368), since 737 / 2 truncates to 368.
      adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x,
                      (frmSize.height - adbSize.height) / 2 + loc.y);
      // Modal, so show() blocks input to this frame until the dialog is closed.
      adb.setModal(true);
      adb.show();
   }

   private void showDocument() {
   }

   //Action Listener method for menu items
   public void actionPerformed(ActionEvent e) {
      // Dispatches on the item label, which createMenuItem set as the action command. Apart from
      // the Documents check, one if/else chain runs and stops at the first match.
      String event = e.getActionCommand();
      // This check stands apart from the chain below, so the chain is still evaluated after it for
      // the same command.
      if(event.equals(DocumentsItemName1)) {
        showDocument();
      }
      // Below this point there is one chain; the Daily Reports items are tested first, and the
      // rest sit in the outer else block.
      if(event.equals(AboutMenuItemName1)) {
        showAboutDialog();
      }
      else if (event.equals(PostMenuItemName1)){
            setCursor(wCURSOR);
            // Each target window takes the shared Master, so every screen opened from here uses
            // the same application context.
            new AtndDash(master);
            setCursor(dCURSOR);
      }
      else if (event.equals(LogMenuItemName1)){
            setCursor(wCURSOR);
            new atWorkSheetsHR(master);
            setCursor(dCURSOR);
      }
      else if (event.equals(LogMenuItemName2)){
             setCursor(wCURSOR);
       	     new atHomeRoomWeekLog(master);
             setCursor(dCURSOR);
       }
      else if (event.equals(DailyReportMenuItemName1)){
             setCursor(wCURSOR);
       	     new atDailyAbs(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(DailyReportMenuItemName2)){
             setCursor(wCURSOR);
       	     new atEOD(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(DailyReportMenuItemName3)){
             setCursor(wCURSOR);
       	     new atDayAttend(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(DailyReportMenuItemName4)){
             setCursor(wCURSOR);
       	     new atRollCallVerify(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(DailyReportMenuItemName5)){
             setCursor(wCURSOR);
       	     new atDailyTimeAbsRpt(master);
             setCursor(dCURSOR);
      }
      else {
      // Because this label is the same as DailyReportMenuItemName1, that command is already
      // matched above. Both paths open atDailyAbs.
      if (event.equals(LettersMenuItemName1)){
             setCursor(wCURSOR);
       	     new atDailyAbs(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(LettersMenuItemName2)){
             setCursor(wCURSOR);
       	     new AtDaGrid(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(LettersMenuItemName3)){
             setCursor(wCURSOR);
       	     // Period Attendance Report and the Attendance by Period audit both open atByPD2 with
       	     // the same arguments.
       	     new atByPD2(master);
             setCursor(dCURSOR);
       }
      else if (event.equals(LettersMenuItemName4)){
             setCursor(wCURSOR);
                  new atTardy(master);
             setCursor(dCURSOR);
      }
      else if (event.equals(LettersMenuItemName5)){
            setCursor(wCURSOR);
                 // Attnd Parent Letters opens the same atDailyAbs window as the Daily Absentee
                 // Report items.
                 new atDailyAbs(master);
            setCursor(dCURSOR);
     }
      else if (event.equals(AuditsMenuItemName1)){
            setCursor(wCURSOR);
                 new atPerfAtndRpt(master);
            setCursor(dCURSOR);
     }
               else if (event.equals(AuditsMenuItemName2)){
                   setCursor(wCURSOR);
                        new atEarlyLate(master);
                   setCursor(dCURSOR);
            }
               else if (event.equals(AuditsMenuItemName3)){
                  setCursor(wCURSOR);
                       new atExcuseList(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName4)){
                  setCursor(wCURSOR);
                       new atSchAbsGrid(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName5)){
                  setCursor(wCURSOR);
                       new atMonthlyReport(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName6)){
                  setCursor(wCURSOR);
                       new atAYTDList(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName7)){
                  setCursor(wCURSOR);
                       new atByPD2(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName8)){
                  setCursor(wCURSOR);
                       new atFourWeek(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName9)){
                  setCursor(wCURSOR);
                       new atAbsenteeStats(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName10)){
                  setCursor(wCURSOR);
                       new atNIDAudit(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName11)){
                  setCursor(wCURSOR);
                       // This and the next four audit windows have show() called on the new object
                       // after construction; the other targets are only constructed here.
                       new atSummaryReport(master).show();
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName12)){
                  setCursor(wCURSOR);
                       new atTransByWeek(master).show();
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName13)){
                  setCursor(wCURSOR);
                       new atAbsenteeByGrade(master).show();
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName14)){
                  setCursor(wCURSOR);
                       new atAttendRollbook(master).show();
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName15)){
                  setCursor(wCURSOR);
                       new atLeaversConsAbs(master).show();
                  setCursor(dCURSOR);
               }
               else if (event.equals(AuditsMenuItemName16)){
                  setCursor(wCURSOR);
                       new atAbsencesByHealthReason(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(DsplnMenuItemName1)){
                  setCursor(wCURSOR);
                       // Both suspension audit items open atSuspAudit with the same argument, so
                       // they give the same window.
                       new atSuspAudit(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(DsplnMenuItemName2)){
                  setCursor(wCURSOR);
                       new atSuspAudit(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(DsplnMenuItemName3)){
                  setCursor(wCURSOR);
                       new atYTD(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(UtilitiesMenuItemName1)){
                  setCursor(wCURSOR);
                       new scBellSchedule(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(UtilitiesMenuItemName2)){
                  setCursor(wCURSOR);
                       new atDupAudit(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(UtilitiesMenuItemName3)){
                  // The label is HTML markup, so the message shows the raw tags around the item
                  // text.
                  showErrorDialog("Menu Item Not Available", event + " Menu Item Is A Future Implementation.");
               }
               else if (event.equals(UtilitiesMenuItemName4)){
                  setCursor(wCURSOR);
                       new atBeauregardCSV(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(UtilitiesMenuItemName5)){
                  setCursor(wCURSOR);
                       new atMissisipiAbsenteeReport(master);
                  setCursor(dCURSOR);
               }
               else if (event.equals(UtilitiesMenuItemName6)){
                  setCursor(wCURSOR);
                       // Any command that matches no branch falls to the final else and gets the
                       // "future implementation" error dialog.
                       new atAdmin(master);
                  setCursor(dCURSOR);
               }
               else
                  showErrorDialog("Menu Item Not Available",
                                  event + " Menu Item Is A Future Implementation.");
            } //if
        }

  /**
   * Disposes the most recent Terms window if one was opened; called from both Quit and window
   * closing. With no Terms window opened it does nothing.
   */
  public void cleanup() {
       if (showTerms != null)
              showTerms.dispose();
  }

}//atDashboard class
