/*
 * Hosts the Pre-School Leads window: after a security check it shows a setup dialog, then builds a
 * desktop holding three internal table frames for the CUR, PEP and SIS record sets, plus a
 * command-driven menu bar and a status bar. The dialog's choices feed create(), which builds a
 * siLeadsPreSchoolLogic and runs its file creation on a background thread that reports through the
 * status bar. Column headers, colors, renderers and tooltip text are static, built once in the
 * static initializer, and handed to each internal frame in initWindows. The logic object's
 * continueRunning flag is the shared stop signal, cleared when setup returns result 1 or the
 * window closes.
 */
package pams.sis.leadsPreschool;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.MemoryTracker;
import pams.misc.command.Command;
import pams.misc.command.CommandMenuBar;
import pams.misc.command.CommandModel;
import pams.misc.miscHelpBox;
import pams.misc.secadd;
import pams.misc.statusbar.StatusBar;
import pams.sched.scUtility;
import pams.sis.siDashboard;
import pams.sis.spedleadsentry.siSpedEntryForLeads;

import resource.ResourceManager;

/**
 * Top-level window whose state is filled in two stages: the constructor sets the location fields
 * from the security check, and create() later overwrites them with the setup dialog's selections.
 */
public class siLeadsPreSchoolFrame extends JFrame {
   public Master master_;
   public String district_;
   public String school_;
   public String year_;
   public String gdFrom_;
   public String gdTo_;
   public String Permit_;
   public boolean hasKP_;
   public secadd thisadd_;
   /**
    * Stays null until create() runs, so every path that sets continueRunning checks for null
    * first.
    */
   public siLeadsPreSchoolLogic logic;
   private static ResourceManager rm = new ResourceManager();
   CommandModel commandModel_;
   CommandMenuBar commandMenuBar_;
   StatusBar statusBar_;
   /**
    * Hosts the three internal frames; init places it in the center of the content pane.
    */
   public JDesktopPane desktopPane_ = new JDesktopPane();
   /**
    * The three frames stay null until initWindows runs; showSetup uses a null curFrame to decide
    * whether the window still has to be built.
    */
   public siLeadsPreSchoolInternalFrame curFrame;
   public siLeadsPreSchoolInternalFrame pepFrame;
   public siLeadsPreSchoolInternalFrame sisFrame;
   public static final String TITLE = "Pre-School Leads";
   public static final String TITLE2 = "Frame";
   public static final String GROUP = "SIS";
   /**
    * Loaded once at class load through the resource manager's class loader, with a path from the
    * classpath root; create() shows it next to the no-records message.
    */
   public static final ImageIcon WARN_ICON = new ImageIcon(rm.getClass().getResource("/images/warn16a.gif"));
   public static final String VERSION = "12.30.04.1 AC";
   static final int HEIGHT = 570;
   static final int WIDTH = 800;
   /**
    * HTML header put in front of every tooltip, so the text shows on a colored background in the
    * table headers and the error-code cells.
    */
   public static final String tf = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>";
   /**
    * Same value that JustRend compares against column 2 to flag a bad-length record.
    */
   public static final String ERROR_BAD_LENGTH = "200";
   /**
    * Static, so every instance of this frame shares the same header lists; the static initializer
    * fills them once.
    */
   protected static Vector curHeadVector_ = new Vector();
   protected static Vector pepHeadVector_ = new Vector();
   protected static Vector sisHeadVector_ = new Vector();
   protected static Color newRed = new Color(255, 220, 220);
   protected static String tt = scUtility.HTML_PREFACE;
   /**
    * Per-column widths passed to the internal frames in the same order as the headers and
    * renderers.
    */
   protected static int[] curWidths = new int[] {55, 50, 60, 50, 50, 62, 67, 60, 100, 60, 85, 85, 85, 125, 81, 71, 70, 77, 77, 177, 200};
   protected static int[] pepWidths = new int[] {55, 50, 60, 50, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80, 80};
   protected static int[] sisWidths = new int[] {55, 50, 60, 50, 50, 50, 50, 80, 80, 80, 86, 120, 50, 90, 100, 70, 50, 50, 60, 70, 80, 90, 120, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50, 50};
   protected static Color[] curColors;
   protected static Color[] pepColors;
   protected static Color[] sisColors;
   protected static Vector curTipsV;
   protected static Vector pepTipsV;
   protected static Vector sisTipsV;
   protected static TableCellRenderer[] curRends;
   protected static TableCellRenderer[] pepRends;
   protected static TableCellRenderer[] sisRends;
   public siLeadsPreSchoolSetupDialog dlg;
   /**
    * Passed to the logic object in create(); it stays null unless something sets it before that
    * call.
    */
   protected String SIDNO = null;

   public siLeadsPreSchoolFrame() {
   }

   /**
    * Passes a six-slot info array to scUtility.checkSecurity, and only if that returns true reads
    * district, school and year back from slots 0 to 2 and the pre-school flag from slot 5. If the
    * check fails, no setup dialog is shown and the frame is never built.
    */
   public siLeadsPreSchoolFrame(Master master) {
      this.master_ = master;
      Object[] info = new Object[] {this.district_, this.school_, this.year_, this.Permit_, this.thisadd_, new Boolean(false)};
      if (scUtility.checkSecurity(master, "SIS", "Pre-School Leads", true, info)) {
         this.district_ = info[0].toString();
         this.school_ = info[1].toString();
         this.year_ = info[2].toString();
         this.hasKP_ = (Boolean)info[5];
         this.showSetup();
      }
   }

   /**
    * Shows the window only when no setup dialog exists yet or the dialog ended with result 0. Any
    * other result keeps the frame hidden.
    */
   public void show() {
      if (this.dlg == null || this.dlg.getResult() == 0) {
         super.show();
      }

   }

   /**
    * The dialog must be created before init, because initWindows reads the CUR, PEP and SIS file
    * paths from this.dlg. init runs only on the first call, so opening setup again from the menu
    * reuses the existing desktop. Result 1 stops any running logic and disposes the whole window.
    */
   protected void showSetup() {
      scUtility.initUI();
      this.dlg = new siLeadsPreSchoolSetupDialog(this, this.hasKP_, this.district_, this.school_, this.year_);
      if (this.curFrame == null) {
         this.init();
      }

      scUtility.resetUI();
      this.dlg.show();
      if (this.dlg.getResult() == 1) {
         if (this.logic != null) {
            this.logic.continueRunning = false;
         }

         this.dispose();
      }

   }

   /**
    * Builds the layout, the three frames and the menu, then makes the window visible at 800 by
    * 570. The closing listener is registered after that. It signals a running background job to
    * stop through logic.continueRunning rather than stopping the thread directly.
    */
   protected void init() {
      Container content = this.getContentPane();
      content.setLayout(new BorderLayout());
      content.add(this.desktopPane_, "Center");
      this.setTitle("Pre-School Leads");
      this.desktopPane_.setBackground(Color.white);
      content.setBackground(scUtility.newLtGreen);
      this.setSize(800, 570);
      this.initWindows();
      this.setupMenu();
      this.setVisible(true);
      this.addWindowListener(new WindowAdapter() {
         public void windowClosing(WindowEvent e) {
            if (siLeadsPreSchoolFrame.this.logic != null) {
               siLeadsPreSchoolFrame.this.logic.continueRunning = false;
            }

         }
      });
   }

   /**
    * Each Command names its top menu, a group key, a label, a status-bar hint and a listener. The
    * menus are File, Utility and Help, so the indexes 2 and 0 used below match the order in which
    * the Help and File commands were added. The status bar is created here, before the
    * CommandMenuBar, because the menu bar takes it to show the hint text.
    */
   protected void setupMenu() {
      Container content = this.getContentPane();
      this.commandModel_ = new CommandModel();
      Command command = new Command("File", "1", "Setup..", "Select to access setup.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            siLeadsPreSchoolFrame.this.setupMenu_actionPerformed();
         }
      });
      this.commandModel_.add(command);
      command = new Command("File", "2", "Import from data", "Select to import manually created records from database.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            siLeadsPreSchoolFrame.this.importFromData();
         }
      });
      this.commandModel_.add(command);
      command = new Command("File", "2", "Import from file", "Select to import records from a text file.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            scUtility.info(siLeadsPreSchoolFrame.this, "Not yet implmented.");
         }
      });
      this.commandModel_.add(command);
      command = new Command("File", "2", "Export All", "Create/Append CUR, PEP, and SIS.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            scUtility.info(siLeadsPreSchoolFrame.this, "Not yet implmented.");
         }
      });
      this.commandModel_.add(command);
      command = new Command("File", "3", "Quit", "Select to exit.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            System.out.println("Quit Clicked");
            siLeadsPreSchoolFrame.this.quitMenu_actionPerformed();
         }
      });
      this.commandModel_.add(command);
      // Each click opens a new dashboard that shares this window's Master object.
      command = new Command("Utility", "1", "Open SIS Workstation", "Press to open SISWorkstation.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            System.out.println("Utility clicked");
            (new siDashboard(siLeadsPreSchoolFrame.this.master_)).show();
         }
      });
      this.commandModel_.add(command);
      // Each click opens a new manual-entry window that uses the same Master.
      command = new Command("Utility", "1", "Manual Entry", "Select to manually enter records.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            (new siSpedEntryForLeads(siLeadsPreSchoolFrame.this.master_)).show();
         }
      });
      this.commandModel_.add(command);
      command = new Command("Help", "1", "Help..", "Press to access help system.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            siLeadsPreSchoolFrame.this.helpMenu_actionPerformed();
         }
      });
      this.commandModel_.add(command);
      command = new Command("Help", "2", "Video Documentation - WEB", "Press to open Online SIS Video.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            siLeadsPreSchoolFrame.this.webMenu_actionPerformed();
         }
      });
      this.commandModel_.add(command);
      command = new Command("Help", "3", "Memory Usage", "Java Memory Usage.", null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            siLeadsPreSchoolFrame.this.memory_actionPerformed();
         }
      });
      this.commandModel_.add(command);
      command = new Command("Help", "4", "About", null, null, new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            System.out.println("about clicked");
            siLeadsPreSchoolFrame.this.aboutMenu_actionPerformed();
         }
      });
      this.commandModel_.add(command);
      this.statusBar_ = new StatusBar();
      content.add(this.statusBar_, "South");
      scUtility.initUI();
      this.commandMenuBar_ = new CommandMenuBar(this.commandModel_, this.statusBar_);
      this.commandMenuBar_.setMnemonicAt(2, "About..", '~');
      this.commandMenuBar_.setAcceleratorAt(2, "About", null);
      this.commandMenuBar_.setAcceleratorAt(0, "Quit", null);
      this.setJMenuBar(this.commandMenuBar_);
      // The version label is appended after setJMenuBar, so it sits to the right of every menu.
      JMenuBar menuBar = this.getJMenuBar();
      // pad with spaces so the version label sits at the right end of the menu bar
      StringBuffer padding = new StringBuffer();

      for(int i = 0; i < 190; ++i) {
         padding.append(" ");
      }

      JLabel versionLabel = new JLabel(padding.toString() + "12.30.04.1 AC");
      menuBar.add(versionLabel);
      scUtility.resetUI();
   }

   protected void importFromData() {
      scUtility.info(this, "Not yet implmented...");
   }

   /**
    * Checks os.name for "Windows". On Windows it starts Internet Explorer at a fixed install path
    * with the training-video address; an IOException from exec goes to scUtility.error. On other
    * systems the user only gets a message box with the address to open by hand.
    */
   private void webMenu_actionPerformed() {
      if (System.getProperty("os.name").toString().indexOf("Windows") != -1) {
         try {
            Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://203.0.113.10/files/DOEtransmissionsoverview.exe");
         } catch (IOException e) {
            scUtility.error(e);
         }
      } else {
         String msg = "Please" + "open your preferred web browser" + "\n" + "and go to the following URL: " + "http://203.0.113.10/files/DOEtransmissionsoverview.exe " + "";
         scUtility.info(this, msg);
      }

   }

   protected void webMenu2_actionPerformed() {
      String msg = "Not yet implemented.";
      scUtility.info(this, msg);
   }

   /**
    * Each call opens a new MemoryTracker window.
    */
   protected void memory_actionPerformed() {
      MemoryTracker tracker = new MemoryTracker();
      tracker.show();
   }

   /**
    * After setup runs again, the dialog's hideColumn string is compared to "true" ignoring case,
    * and the result is copied from the SIS frame to the PEP frame and then to the CUR frame. All
    * three tables end up with the same setting.
    */
   protected void setupMenu_actionPerformed() {
      System.out.println("Setup clicked");
      this.showSetup();
      this.sisFrame.hideColumns_ = this.dlg.hideColumn.equalsIgnoreCase("true");
      this.pepFrame.hideColumns_ = this.sisFrame.hideColumns_;
      this.curFrame.hideColumns_ = this.pepFrame.hideColumns_;
   }

   /**
    * Only disposes the frame; it does not touch the logic's continueRunning flag.
    */
   protected void quitMenu_actionPerformed() {
      System.out.println("Quit clicked");
      this.dispose();
   }

   protected void helpMenu_actionPerformed() {
      System.out.println("Help clicked");
      // Opens help with the window title, a help section key and the text file that holds the
      // pre-school leads help.
      miscHelpBox helpBox = new miscHelpBox(this, "Pre-School Leads", "[helppreschoolleads]", "txt/preschoolleads.txt", true);
      helpBox.show();
   }

   protected void aboutMenu_actionPerformed() {
      System.out.println("About clicked");
      // The About box is placed at 100,100 on the screen rather than centered on this frame.
      AboutDialogBox aboutBox = new AboutDialogBox(this, "JPams", "SPED Leads", "Frame.java 12.30.04.1 AC");
      aboutBox.setLocation(100, 100);
      aboutBox.show();
   }

   protected void createMenu_actionPerformed() {
      System.out.println("Create clicked");
   }

   /**
    * Copies the dialog's district, school and year into this frame first, so the title and the
    * logic object both use the chosen location. The logic also gets the grade range, the three
    * output paths, the date range, this frame and the status bar's progress bar. createAllFiles
    * runs on a new thread so the Swing event thread stays free to repaint and update progress.
    */
   public void create() {
      this.district_ = this.dlg.district;
      this.school_ = this.dlg.school;
      this.year_ = this.dlg.year;
      this.setTitle("Pre-School Leads  DST:" + this.district_ + "  SCH:" + this.school_);
      this.logic = new siLeadsPreSchoolLogic(this.master_, this.district_, this.school_, this.year_, this.dlg.gdFrom, this.dlg.gdTo, this.dlg.curPath, this.dlg.pepPath, this.dlg.sisPath, this.dlg.dtFrom, this.dlg.dtTo, this, this.statusBar_.getProgressBar(), this.SIDNO);
      (new Thread() {
         public void run() {
            siLeadsPreSchoolFrame.this.statusBar_.setText("Please Wait...");
            // The dialog's auto option is a string, so only the exact value "true" turns on
            // automatic mode; "True" does not.
            boolean created = siLeadsPreSchoolFrame.this.logic.createAllFiles(siLeadsPreSchoolFrame.this.dlg.auto.equals("true"));
            if (!created) {
               // A false result from createAllFiles means no files were built. The warning icon
               // and a 10000 duration are passed to the status bar with the message.
               siLeadsPreSchoolFrame.this.statusBar_.setText("No records for chosen location.", siLeadsPreSchoolFrame.WARN_ICON, 10000L);
            }

         }
      }).start();
   }

   public void dispose() {
      super.dispose();
   }

   /**
    * Each tip array has 64 empty slots, so any column without a loaded tip gets an empty tooltip.
    * Loaded tips get the tf HTML header in front of them. The frames then receive the static
    * headers, widths, colors, renderers and the dialog's file paths.
    */
   protected void initWindows() {
      String[] curTips = new String[] {
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      String[] pepTips = new String[] {
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      String[] sisTips = new String[] {
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
         "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
      int size = curTipsV.size();

      int i;
      // tips beyond the array length are silently dropped
      try {
         for(i = 0; i < size; ++i) {
            curTips[i] = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>" + curTipsV.get(i).toString();
         }

         size = sisTipsV.size();

         for(i = 0; i < size; ++i) {
            sisTips[i] = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>" + sisTipsV.get(i).toString();
         }

         size = pepTipsV.size();

         for(i = 0; i < size; ++i) {
            pepTips[i] = "<HTML><BODY BGCOLOR=\"#89B23E\"><FONT COLOR = \"#FDFDF0\" FACE = \"Arial\" SIZE = -1>" + pepTipsV.get(i).toString();
         }
      } catch (Exception e) {
      }

      // The last two arguments differ per table: CUR and PEP pass true with indexes 0 and 1, and
      // SIS passes false with index 2.
      this.curFrame = new siLeadsPreSchoolInternalFrame("CUR10 for PreKindergarten", null, curHeadVector_, 0, curWidths, curColors, curTips, curRends, this.dlg.curPath, this, siLeadsPreSchoolLogic.curFileWidths, true, 0);
      this.pepFrame = new siLeadsPreSchoolInternalFrame("PEP210 for PreKindergarten", null, pepHeadVector_, 0, pepWidths, pepColors, pepTips, pepRends, this.dlg.pepPath, this, siLeadsPreSchoolLogic.pepFileWidths, true, 1);
      this.sisFrame = new siLeadsPreSchoolInternalFrame("SIS110 for PreKindergarten", null, sisHeadVector_, 0, sisWidths, sisColors, sisTips, sisRends, this.dlg.sisPath, this, siLeadsPreSchoolLogic.sisFileWidths, false, 2);
      siLeadsPreSchoolInternalFrame.resetUI();
      this.desktopPane_.add(this.sisFrame);
      this.desktopPane_.add(this.pepFrame);
      this.desktopPane_.add(this.curFrame);
      this.sisFrame.setVisible(true);
      this.pepFrame.setVisible(true);
      this.curFrame.setVisible(true);
      // The frames cascade in steps of 30: SIS at 0,0, PEP at 30,30 and CUR at 60,60, so the title
      // bar of each one stays visible.
      this.curFrame.setLocation(60, 60);
      this.pepFrame.setLocation(30, 30);
      this.sisFrame.setLocation(0, 0);
      scUtility.resetUI();
   }

   /**
    * Gives access to the status bar so code outside this frame can report through it.
    */
   public StatusBar getStatusBar() {
      return this.statusBar_;
   }

   public siLeadsPreSchoolInternalFrame getPepFrame() {
      return this.pepFrame;
   }

   public siLeadsPreSchoolInternalFrame getSisFrame() {
      return this.sisFrame;
   }

   public siLeadsPreSchoolInternalFrame getCurFrame() {
      return this.curFrame;
   }

   public siLeadsPreSchoolSetupDialog getSetupDlg() {
      return this.dlg;
   }

   static {
      // Column 0, the include checkbox, is light green and column 2, the error code, is the pale
      // red newRed (255,220,220). In CUR, columns 4, 8 and 13 are yellow, and every other column
      // is white.
      curColors = new Color[] {scUtility.newLtGreen, Color.white, newRed, Color.white,
         scUtility.newYellow, Color.white, Color.white, Color.white, scUtility.newYellow, Color.white, Color.white,
         Color.white, Color.white, scUtility.newYellow, Color.white, Color.white, Color.white, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white};
      pepColors = new Color[] {scUtility.newLtGreen, Color.white, newRed, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
         Color.white};
      sisColors = new Color[] {scUtility.newLtGreen, Color.white, newRed, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white,
         Color.white, Color.white, Color.white, Color.white, Color.white, Color.white, Color.white};
      // Tooltip text for each table comes from a named resource section; initWindows reads these
      // vectors later.
      curTipsV = scUtility.readFileVector("[cur10_tips]");
      pepTipsV = scUtility.readFileVector("[pep210_tips]");
      sisTipsV = scUtility.readFileVector("[sis110_tips]");
      // Column 0 of each table uses the internal frame's checkbox renderer. The JustRend numbers
      // are Swing alignment constants: 0 is CENTER, 2 is LEFT and 4 is RIGHT, and the no-argument
      // form means LEFT.
      curRends = new TableCellRenderer[] {new siLeadsPreSchoolInternalFrame.CheckBoxRenderer(),
         new JustRend(4), new JustRend(4), new JustRend(0), new JustRend(4), new JustRend(4), new JustRend(4),
         new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
         new JustRend(4), new JustRend(0), new JustRend(), new JustRend(), new JustRend(), new JustRend(),
         new JustRend(), new JustRend()};
      pepRends = new TableCellRenderer[] {new siLeadsPreSchoolInternalFrame.CheckBoxRenderer(),
         new JustRend(4), new JustRend(), new JustRend(), new JustRend(4), new JustRend(4), new JustRend(4),
         new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
         new JustRend(0), new JustRend(), new JustRend(), new JustRend(), new JustRend(), new JustRend(),
         new JustRend(), new JustRend()};
      sisRends = new TableCellRenderer[] {new siLeadsPreSchoolInternalFrame.CheckBoxRenderer(),
         new JustRend(4), new JustRend(), new JustRend(), new JustRend(), new JustRend(4), new JustRend(4),
         new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(), new JustRend(), new JustRend(),
         new JustRend(2), new JustRend(2), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
         new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4), new JustRend(4),
         new JustRend(), new JustRend(), new JustRend(), new JustRend(), new JustRend(), new JustRend(),
         new JustRend(), new JustRend(), new JustRend(), new JustRend(), new JustRend(), new JustRend(),
         new JustRend(), new JustRend()};
      // The one headers variable is reused for all three tables; each loop copies its entries into
      // that table's static vector. Names ending in an asterisk mark the columns the frame adds
      // itself: Include?, # and Err Cd, plus Recnum in CUR.
      String[] headers = new String[] {"Include?*", "#*", "Err Cd*", "Sys Ind", "Rec Typ", "Bg Ses Yr", "Spnsr Cd", "Site Cd", "Cls Cd", "Crse Cd", "Cls Bgn Date", "Cls End Date", "Ttl Cls Tm Cnt", "Sped Plcmnt Stng Cd", "Crse Typ Cd", "Dst Lrn", "Filler", "Recnum*"};

      int i;
      for(i = 0; i < headers.length; ++i) {
         curHeadVector_.add(headers[i]);
      }

      headers = new String[] {"Include?*", "#*", "Err Cd*", "Sys Ind", "Trnsctn Cd", "Bg Ses Yr", "Spnsr Cd", "Site Cd", "Ssn", "Emp Beg Date", "Obj Cd", "Func Cd", "Cls Cd", "12hr Flg", "Filler"};

      for(i = 0; i < headers.length; ++i) {
         pepHeadVector_.add(headers[i]);
      }

      headers = new String[] {"Include?*", "#*", "Err Cd*", "Sys Ind", "Spnsr Cd", "Filler-1", "Trnsctn Cd", "Local ID#", "Filler-8", "State ID#", "Filler-9", "Last Name", "Suffix", "First Name", "Middle Name", "Birth Date", "Sx Cd", "Eth Cd", "Filler-6", "Sch Ses.", "Filler-3", "Site Cd", "Class Code", "Filler-349"};

      for(i = 0; i < headers.length; ++i) {
         sisHeadVector_.add(headers[i]);
      }

   }

   /**
    * Aligns a cell horizontally and adds an error tooltip to bad-length error codes. The alignment
    * is set once in the constructor, so each column needs its own instance when columns differ.
    */
   public static class JustRend extends DefaultTableCellRenderer {
      public JustRend() {
         this(2);
      }

      public JustRend(int alignment) {
         this.setHorizontalAlignment(alignment);
      }

      /**
       * Because "200".equals(value) is used, null or non-String cell values never match. The
       * tooltip uses the same tf HTML header as the column tips, and the actual drawing is left to
       * DefaultTableCellRenderer.
       */
      public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
         // column 2 holds the error code; flag records with bad field lengths
         if (column == 2 && "200".equals(value)) {
            this.setToolTipText(tf + "At least one value is not of the correct length");
         }

         return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
      }
   }
}
