/*
 * Builds the PEP command center window from three parts: a menu bar of editor, glean,
 * transmission, audit, end-of-year, web-guide and about items, a read-only help pane, and a bottom
 * bar with Quit, FAQ, Help and Terms buttons. This frame is the listener for every menu, item and
 * button. Hovering rewrites the help pane with manual text that getText loads by key. Choosing an
 * item opens the matching screen, found by its action command, which is the same string as the
 * item's label. write001, write100, write200 and write300 turn JTable rows into fixed-width text
 * records, and write210 copies a whole file; all five write to outPutFile, and each returns false
 * after showing a message on the first bad value. The constructor checks access before jbInit
 * runs, and jbInit trims hqCodes so that write100 can map HQ area codes to flag positions.
 */
package pams.personnel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.AboutDialogBox;
import pams.misc.DataLink;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscLinkBar;
import pams.misc.miscSetUpObject;
import pams.misc.secadd;
import pams.misc.stButton;
import pams.sched.scUtility;
import pams.sis.leadsAdmin.siLeadsAdminFrame;
import pams.sis.leadsManualEntry.siLeadsManualEntryFrame;
import pams.sis.leadsPreschool.siLeadsPreSchoolFrame;
import pams.sis.siSpedLeadsFrame;
import pams.sis.spedleadsentry.siSpedEntryForLeads;

import resource.ResourceManager;

/**
 * Acts as its own listener. actionPerformed dispatches menu items by command string and buttons by
 * identity, and the mouse methods handle hover highlighting and help text for the same components.
 */
public class PEP extends JFrame implements ActionListener, MouseListener
{
   /**
    * getTerms uses this object only to reach getResourceAsStream, and the leading slash in its
    * resource name makes the lookup start at the class-path root.
    */
   ResourceManager resourceManager = null;

   /**
    * Both are filled in jbInit from the default toolkit's screen size and then used to size the
    * frame.
    */
   int screenHeight;
   int screenWidth;

   /**
    * Every write method writes here, and none of them opens or closes it, so a caller must have it
    * open before calling them. A failed write shows a message and makes the method return false.
    */
   private BufferedWriter outPutFile;
   /**
    * Only write210 uses this reader, opening it on PEP210FileName and closing it after the copy.
    */
   private BufferedReader inputFile;

   //Colors
   private Color DataC =new Color(232, 240, 235);
   private Color DataFieldC = new Color(255, 255, 240);
   private Color FuncC = new Color(153, 145, 135);
   private Color GoldC = new Color(250, 251, 206);
   private Color greenColor = new Color(102, 153, 153);
   private Color LabelC =new Color(208, 225, 215);
   private Color lightGreenColor = new Color(204, 255, 204);
   private Color RecordC = new Color(221,160,173);
   /**
    * This is the base background. Its darker() shade is the idle color that mouseExited restores
    * on menus and the color of the button bar; RecordC is the hover highlight.
    */
   private Color SectionC= new Color(133, 177, 152);
   private Color WhiteC = Color.white;

   /**
    * actionPerformed swaps these cursors around slow branches. The default cursor returns as soon
    * as the opened screen's constructor returns, so the wait cursor only shows while that
    * constructor runs.
    */
   private Cursor dCURSOR = new Cursor(Cursor.DEFAULT_CURSOR);
   private Cursor wCURSOR = new Cursor(Cursor.WAIT_CURSOR);

   private Dimension size = new Dimension(155, 21);

   private Frame thisFrame;

   private HashMap certTypeHMP = new HashMap();

   private JDialog PEPDialog;

//Menu
   private JMenuBar menubar;
   /**
    * Each top-level menu is kept in a field so that mouseEntered and mouseExited can tell, by
    * reference, which menu the pointer crossed.
    */
   private JMenu jMnuInitNewYr;
   /**
    * createMenuItem sets each item label as its action command, so actionPerformed and
    * mouseEntered both match on these exact strings. If two items had the same text, both would
    * run the first matching branch.
    */
   private final static String InitNewYearMenuName = "NEW YEAR";
   private final static String InitNewYearMenuItemName1 = "Contract / Site Position Rollover";
   private final static String InitNewYearMenuItemName2 = "Teacher Class Assignments Contract Audit List";
   private final static String InitNewYearMenuItemName3 = "Teacher Class Assignments Highly Qualified Audit";
   /**
    * This item opens the same comparison screen as the seventh audit item. The two labels differ,
    * so each one reaches its own branch in actionPerformed.
    */
   private final static String InitNewYearMenuItemName5 = "Contract Match - Master Schedule/HR/PEP";


   private JMenu jMnuPEP001;
   private final static String PEP001MenuName ="PEP 001";
   private final static String PEP001MenuItemName1 = "PEP 001 Editor";

   private JMenu jMnuPEP100;
   private final static String PEP100MenuName = "PEP 100";
   private final static String PEP100MenuItemName1 = "PEP 100 Editor";
   private final static String PEP100MenuItemName2 = "Merge HQ Into Payroll Pep";

   private JMenu jMnuPEP200;
   private final static String PEP200MenuName = "PEP 200";
   private final static String PEP200MenuItemName1 = "PEP 200 Editor";

   private JMenu jMnuPEP210;
   private final static String PEP210MenuName = "PEP 210";
   private final static String PEP210MenuItemName1 = "PEP 210 Records";

   private JMenu jMnuPEP300;
   private final static String PEP300MenuName = "PEP 300";
   private final static String PEP300MenuItemName1 = "PEP 300 Editor";

   private JMenu jMnuGlean;
   private final static String PEPGleanMenuName = "GLEAN";
   private final static String PEPGleanMenuItemName1 = "1. Create Admin Cur 10/PEP 210-Counselor/Librarian";
   private final static String PEPGleanMenuItemName2 = "2. Create SPED CUR 10/PEP 210/SIS 110 Records";
   private final static String PEPGleanMenuItemName3 = "3. Create Preschool CUR 10/PEP 210/SIS 110 Class Records";
   private final static String PEPGleanMenuItemName4 = "4. Edit SPED CUR 10/PEP 210/SIS 110 upload file(s) ";
   private final static String PEPGleanMenuItemName5 = "5. Manually create/edit SPED CUR10/PEP 210/SIS 100 Records";

   private JMenu jMnuPEP;
   private final static String PEPTransmissionMenuName = "PEP TRANSMISSION";
   private final static String PEPTransmissionMenuItemName1 = "1. PEP Transmission Consolidation 2007";
   private final static String PEPTransmissionMenuItemName2 = "2. PEP Transmission Consolidation 2008";

   private JMenu jMnuAudit;
   private final static String AuditsMenuName = "AUDITS";
   /**
    * The number prefixes are part of each label, and therefore part of its action command;
    * renumbering changes the strings that actionPerformed compares.
    */
   private final static String AuditsMenuItemName1 = "1.  Audit PEP 001 Record in HR";
   private final static String AuditsMenuItemName2 = "2.  Audit PEP 100 Records in HR (Total Compensation, Minutes, etc.)";
   private final static String AuditsMenuItemName3 = "3.  Audit PEP 200 Records in HR";
   private final static String AuditsMenuItemName4 = "4.  Audit PEP 210 Records";
   private final static String AuditsMenuItemName5 = "5.  Audit PEP 300 Records";
   private final static String AuditsMenuItemName6 = "6.  Audit Class Code in CUR10 and PEP210";
   private final static String AuditsMenuItemName7 = "7.  Contract Match - Master Schedule/HR/PEP";
   private final static String AuditsMenuItemName8 = "8.  Audit PEP Transmission File";
   private final static String AuditsMenuItemName9 = "9.  Audit & Update Home Base Site Flag in PEP 200 File";
   private final static String AuditsMenuItemName10 = "10. Update Home Base Site Flag in HR";
   private final static String AuditsMenuItemName11 = "11. Audit PEP 100 & 200 Compensation Differences";
   private final static String AuditsMenuItemName12 = "12. Audit PEP 200 Contracts for 0's in Compensation";
   private final static String AuditsMenuItemName13 = "13. Change 100/200 PEP Text File";
   private final static String AuditsMenuItemName14 = "14. Audit PEP 300 Records in PEP File";

   private JMenu jMnuEOY;
   private final static String EOYMenuName = "END OF YEAR";
   private final static String EOYMenuItemName1 = "1.  Import PEP File";

   private JMenu jMnuDOE;
   private final static String doeMenuName = "DOE WEB";

   private final static String doeMenuItemName1 = "1. School Site System (SPS)";
   private final static String doeMenuItemName2 = "2. School Calendar System (SPC)";
   private final static String doeMenuItemName3 = "3. Curriculum (CUR)";
   private final static String doeMenuItemName4 = "4. Profile of Educational Personnel (PEP)";
   private final static String doeMenuItemName5 = "5. Student Information System (SIS)";
   private final static String doeMenuItemName6 = "6. School Transcript System (STS)";
   private final static String doeMenuItemName7 = "7. Annual School Report (ASR)";

   private JMenu jMnuAbout;
   private final static String aboutMenuName = "ABOUT";
   private final static String aboutMenuItemName1 = "Program Information";

//Panels
   private JPanel buttonPanel;
   private JPanel MainPanel;

//TextArea
   private JScrollPane scroll;
   private JTextArea usageT;

   /**
    * Supplies manual text by key to getText and to the hqCodes initializer. It must stay declared
    * above hqCodes, because field initializers run in declaration order.
    */
   private manualReader boxLoader = new manualReader();
   private Master master = null;
   /**
    * Set only when the Terms button is pressed and null until then, which is why cleanup checks it
    * before calling dispose.
    */
   private miscDoTerms showTerms = null;
   /**
    * createButtonPanel creates these buttons. actionPerformed and mouseEntered compare event
    * sources against them by reference.
    */
   private stButton quitB, faqB, helpB, termsB;

   /**
    * PEP210FileName must name a readable file before write210 is called, since write210 copies
    * that file into outPutFile.
    */
   private String districtS = "", schoolS = "", yearS = "", PEP210FileName;
   /**
    * Every getText call overwrites v. hqCodes holds the HQ area list; after addHQcodes, the index
    * of each entry is its flag position in write100's 14-character HQ string, so the order of the
    * list fixes the record layout.
    */
   private Vector v = new Vector(1, 1), hqCodes = boxLoader.getVector("per_HQArea, nullable");
   private int count;

   private JDialog BarDialog;
   private JProgressBar Bar;
   private PAMSLabel BarLabel;

   /**
    * Becomes true only when the master's pk flag is Y, which is also the only case in which the
    * constructor runs the secadd permission lookup.
    */
   private boolean hasKP = false;

   /**
    * Permit is the access type. It comes from secadd when pk is Y and is RW otherwise; NA ends
    * construction before the window is built. The two secondary fields hold the school and
    * district returned by the same lookup.
    */
   private String Permit = "", secDistrictS = "", secSchoolS = "";
   private final String SET_UP_PATH = "jpams/PEP.txt";
   private miscSetUpObject setup_obj = new miscSetUpObject(SET_UP_PATH);
   private String setUp_string;

   private String PEPpath;
   private String PEPfile;

   /**
    * Built from master before the permission check, so it exists even for a user who is then
    * denied.
    */
   private DataLink dlink = null;


   /**
    * Creates the two working folders on drive C, then builds peAddDataElements and
    * peAddTableIndexes with the master. If the master's pk flag is Y, it asks secadd for the Staff
    * / PEP Station permission. A result of NA shows a denial window and returns before jbInit, so
    * no menus appear. Otherwise jbInit builds and shows the frame, and any exception it throws is
    * only printed.
    */
   public PEP(Master m)
   {
      resourceManager = new ResourceManager();

      // File.mkdir returns false without throwing when the folder already exists, so later starts
      // leave existing folders and their contents in place.
      File file = new File("C:/PEP");
      file.mkdir();
      file = new File("C:/PayrollPEP");
      file.mkdir();

      thisFrame = this;
      master = m;

      dlink = new DataLink(master);

      System.out.println("I'm running in PEP Command Center");

      // These two objects are built before the permission check, so their constructors run for
      // every user, including one who is then denied.
      peAddDataElements dataElements = new peAddDataElements(master);
      peAddTableIndexes indexElements = new peAddTableIndexes(master);

      // A pk value of Y turns on the permission lookup; any other value skips the lookup and
      // grants RW.
      if (m.pk.equalsIgnoreCase("Y"))
      {
        hasKP = true;
        // secadd receives the master plus the Staff and PEP Station arguments. Its passType,
        // schoolNumberS and schoolDistrictS fields provide the permission, school and district.
        secadd thisAdd = new secadd(m,"Staff","PEP Station");
        Permit = thisAdd.passType;
        secSchoolS = thisAdd.schoolNumberS;
        secDistrictS = thisAdd.schoolDistrictS;

        // NA means no access. A small window shows the message, and the return leaves jbInit
        // uncalled, so this frame is never sized, filled or shown.
        if (Permit.equals("NA"))
        {
           JDialog messWindow = new JDialog();
           messWindow.getContentPane().setLayout(new GridLayout(1, 1));
           messWindow.getContentPane().setBackground(SectionC);
           messWindow.getContentPane().add(new PAMSLabel("Acccess Permission Denied. Please see your local Administrator if you feel this is incorrect!", "Access Permission Denied", true, false));
           messWindow.addWindowListener(new WindowAdapter()
                                        {
                                                  public void windowClosing(WindowEvent we)
                                                  {
                                                    dispose();
                                                  }
                                               });
           messWindow.setBounds(150,250, 500, 50);
           messWindow.setVisible(true);
           return;
        }
      }
      else
        Permit = "RW";

      // Exceptions from building the window are printed and swallowed, so a failure part way
      // through leaves a partly built frame instead of reaching the caller.
      try
      {
         jbInit();
      }
      catch(Exception e)
      {
            System.out.println("An error occurred while initializing, in PEP(Master) in PEP!");
            e.printStackTrace();
      }
   }

   /**
    * Cuts each HQ area entry down to its first space-delimited token, so getOffsetForCode matches
    * codes alone. An empty entry is removed, and the next entry, shifted into index i, is then
    * processed in turn.
    */
   private void addHQcodes(){
      // The loop bound re-reads the vector's size on each pass, so removing an entry shortens the
      // loop as it runs.
      for (int i=0; i < hqCodes.size(); i++){
         try{
            if(MiscFunctions.isEmptyOrNull(hqCodes.get(i).toString()))
               hqCodes.remove(i--);
            else
               hqCodes.set(i, scUtility.getToken(hqCodes.get(i).toString(), " ", 0));
         }
         catch(StringIndexOutOfBoundsException e){
            // When this exception is thrown, the entry is kept as an empty string rather than
            // removed, so the positions of later entries, and therefore their HQ flag offsets, do
            // not shift.
            hqCodes.set(i, "");
         }
      }
   }

   /**
    * Runs its steps in a fixed order. hqCodes is trimmed first so that write100 matches bare
    * codes. Then the frame is sized to the screen, the menu bar and main panel are built and
    * added, the title is set and the button panel goes to the south. The frame is shown only after
    * all of that.
    */
   private void jbInit()throws Exception
   {
      addHQcodes();

      screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      // The frame takes the full screen width and the height minus 30 pixels; on a 1024 by 768
      // screen that is 1024 by 738.
      this.setSize(screenWidth,screenHeight-30);
      getContentPane().setBackground(SectionC);
      getContentPane().setLayout(new BorderLayout(5,7));
      // Every hover handler compares against the menu fields set here and writes to usageT, so
      // this call and setupMainPage must both run before the frame is shown.
      setJMenuBar(createMenuBar());
      // setupMainPage creates MainPanel, so it has to run before MainPanel is added to the content
      // pane.
      setupMainPage();
      getContentPane().add(MainPanel, BorderLayout.CENTER);

      // The title shows today's date from getLDate and the fixed string from getVersion.
      setTitle("PEP COMMAND CENTER       Date: " + getLDate() + "    Version:  "+ getVersion() +"     PEP.java" );

      createButtonPanel();
      getContentPane().add(buttonPanel, BorderLayout.SOUTH);

      setVisible(true);

      // Closing the window disposes only this frame. The Quit button is the path that also runs
      // cleanup.
      addWindowListener(new WindowAdapter()
      {
        public void windowClosing(WindowEvent e)
        {
          dispose();
        }
      });

   }

   /**
    * Builds the twelve top-level menus from left to right, each through createMenu and
    * createMenuItem. That gives every menu the shared colors and this frame as mouse listener, and
    * every item its label as action command. Each menu is stored in its field for the hover
    * handlers, and the bar is returned for jbInit to install.
    */
   public JMenuBar createMenuBar() {
      menubar = new JMenuBar();
      menubar.setBackground(SectionC.darker());

      // INITIAL NEW YEAR
      jMnuInitNewYr = createMenu(InitNewYearMenuName);
      jMnuInitNewYr.add(createMenuItem(InitNewYearMenuItemName1));
      jMnuInitNewYr.add(createMenuItem(InitNewYearMenuItemName2));
      jMnuInitNewYr.add(createMenuItem(InitNewYearMenuItemName3));
      jMnuInitNewYr.add(createMenuItem(InitNewYearMenuItemName5));
      menubar.add(jMnuInitNewYr);

      //PEP 001
      jMnuPEP001 = createMenu(PEP001MenuName);
      jMnuPEP001.add(createMenuItem(PEP001MenuItemName1));
      menubar.add(jMnuPEP001);

      //PEP 100
      jMnuPEP100 = createMenu(PEP100MenuName);
      jMnuPEP100.add(createMenuItem(PEP100MenuItemName1));
      jMnuPEP100.add(createMenuItem(PEP100MenuItemName2));
      menubar.add(jMnuPEP100);

      //PEP 200
      jMnuPEP200 = createMenu(PEP200MenuName);
      jMnuPEP200.add(createMenuItem(PEP200MenuItemName1));
      menubar.add(jMnuPEP200);

      //PEP 210
      jMnuPEP210 = createMenu(PEP210MenuName);
      jMnuPEP210.add(createMenuItem(PEP210MenuItemName1));
      menubar.add(jMnuPEP210);

      //PEP 300
      jMnuPEP300 = createMenu(PEP300MenuName);
      jMnuPEP300.add(createMenuItem(PEP300MenuItemName1));
      menubar.add(jMnuPEP300);

      //Glean
      jMnuGlean = createMenu(PEPGleanMenuName);
      jMnuGlean.add(createMenuItem(PEPGleanMenuItemName1));
      jMnuGlean.add(createMenuItem(PEPGleanMenuItemName2));
      jMnuGlean.add(createMenuItem(PEPGleanMenuItemName3));
      jMnuGlean.add(createMenuItem(PEPGleanMenuItemName4));
      jMnuGlean.add(createMenuItem(PEPGleanMenuItemName5));
      menubar.add(jMnuGlean);

      //PEP Transmission
      jMnuPEP = createMenu(PEPTransmissionMenuName);
      jMnuPEP.add(createMenuItem(PEPTransmissionMenuItemName1));
      jMnuPEP.add(createMenuItem(PEPTransmissionMenuItemName2));
      menubar.add(jMnuPEP);

      //Audits
      jMnuAudit = createMenu(AuditsMenuName);
      jMnuAudit.add(createMenuItem(AuditsMenuItemName1));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName2));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName3));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName4));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName5));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName6));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName7));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName8));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName9));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName10));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName11));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName12));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName13));
      jMnuAudit.add(createMenuItem(AuditsMenuItemName14));
      menubar.add(jMnuAudit);

      //End of Year
      jMnuEOY = createMenu(EOYMenuName);
      jMnuEOY.add(createMenuItem(EOYMenuItemName1));
      menubar.add(jMnuEOY);

      //DOE Web Links
      jMnuDOE = createMenu(doeMenuName);
      jMnuDOE.add(createMenuItem(doeMenuItemName1));
      jMnuDOE.add(createMenuItem(doeMenuItemName2));
      jMnuDOE.add(createMenuItem(doeMenuItemName3));
      jMnuDOE.add(createMenuItem(doeMenuItemName4));
      jMnuDOE.add(createMenuItem(doeMenuItemName5));
      jMnuDOE.add(createMenuItem(doeMenuItemName6));
      jMnuDOE.add(createMenuItem(doeMenuItemName7));
      menubar.add(jMnuDOE);

      //ABOUT
      jMnuAbout = createMenu(aboutMenuName);
      jMnuAbout.add(createMenuItem(aboutMenuItemName1));
      menubar.add(jMnuAbout);
      return menubar;
   }

   /**
    * Creates the read-only, word-wrapped help pane, fills it with a welcome line followed by the
    * PEPCenter_usage manual text, and places it in a scroll pane inside MainPanel. usageT is the
    * single text area that every hover branch rewrites.
    */
   public void setupMainPage()
   {
      usageT = new  JTextArea(10,35);
      usageT.setEditable(false);
      usageT.setFont(new Font("Arial New", Font.BOLD, 12));
      usageT.setLineWrap(true);
      usageT.setWrapStyleWord(true);
      usageT.setText("Welcome to the PEP Command Center! \n" + getText("PEPCenter_usage"));
      // Moving the caret to 0 scrolls the pane back to the top after new text is set. Every hover
      // branch repeats this for the same reason.
      usageT.setCaretPosition(0);
      usageT.setBackground(LabelC);
      scroll = new JScrollPane(usageT);

      MainPanel = new JPanel(new BorderLayout());
      MainPanel.setBackground(SectionC);
      // An 80-pixel empty margin on each side surrounds a lowered bevel, which sets the help pane
      // in from the frame edges.
      MainPanel.setBorder(new CompoundBorder(new EmptyBorder(80, 80, 80, 80),new BevelBorder(1)));
      MainPanel.add("Center", scroll);
   }

   /**
    * Returns a fixed string that appears in the title bar and in the About dialog.
    */
   private String getVersion()
  {
  return("09.14.11.1 RS");
  }

  /**
   * Formats the current local date with the pattern yyyy-MM-dd: a four-digit year and two-digit
   * month and day, joined by hyphens.
   */
  private String getLDate()
  {
    GregorianCalendar realDate = new GregorianCalendar();

    SimpleDateFormat dateform = new SimpleDateFormat();
    dateform.applyPattern("yyyy-MM-dd");

    return dateform.format(realDate.getTime());
  }

   /**
    * Loads the manual entry for manualCode through boxLoader.getVector(code, 1) into the shared v
    * field. It then joins each element's toString with a newline after every element, so a
    * three-element entry gives three newline-terminated lines and an empty entry gives an empty
    * string.
    */
   private String getText(String manualCode)
   {
	  StringBuffer info = new StringBuffer("");

	  v = boxLoader.getVector(manualCode, 1);

      for(Enumeration enumE = v.elements();enumE.hasMoreElements();)
      {
         info.append(enumE.nextElement().toString()+"\n");
      }
	  return info.toString();
   }

   /**
    * The MouseListener interface requires this method; a press does nothing here.
    */
   public void mouseReleased(MouseEvent me){}

   public void mousePressed(MouseEvent me){}

   /**
    * Restores the idle shade, SectionC.darker(), on whichever top-level menu the pointer leaves.
    * Items and buttons are not changed, because mouseEntered never recolors them.
    */
   public void mouseExited(MouseEvent me)
   {
     // Matching is by reference against the stored menu fields, so a menu created in createMenuBar
     // without updating its field would keep its highlight.
     if (me.getSource() == jMnuInitNewYr)
     {
      jMnuInitNewYr.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuPEP001)
     {
      jMnuPEP001.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuPEP100)
     {
      jMnuPEP100.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuPEP200)
     {
      jMnuPEP200.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuPEP210)
     {
      jMnuPEP210.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuPEP300)
     {
      jMnuPEP300.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuGlean)
     {
      jMnuGlean.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuPEP)
     {
      jMnuPEP.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuAudit)
     {
      jMnuAudit.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuEOY)
     {
      jMnuEOY.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuDOE)
     {
      jMnuDOE.setBackground(SectionC.darker());
     }
     else if (me.getSource() == jMnuAbout)
     {
      jMnuAbout.setBackground(SectionC.darker());
     }
   }

   /**
    * Handles hover for three kinds of source. A top-level menu gets the RecordC highlight and its
    * manual text. A menu item is matched by its label and shows either a manual entry or a short
    * fixed caption. One of the four buttons shows its own text. For items and buttons only usageT
    * changes; their colors stay as they are.
    */
   public void mouseEntered(MouseEvent me)
   {
      if (me.getSource() == jMnuInitNewYr)
      {
       jMnuInitNewYr.setBackground(RecordC);
       // The new-year menu shows two manual entries, PEPAutoLoad and then the overview, separated
       // by a dashed line.
       usageT.setText(getText("PEPAutoLoad") + "---------------------------------------------------------\n"+ getText("helppepoverview"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuPEP001)
      {
       jMnuPEP001.setBackground(RecordC);
       usageT.setText(getText("PEP001_layout"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuPEP100)
      {
       jMnuPEP100.setBackground(RecordC);
       usageT.setText(getText("PEP100_layout"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuPEP200)
      {
       jMnuPEP200.setBackground(RecordC);
       usageT.setText(getText("PEP200_layout"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuPEP210)
      {
       jMnuPEP210.setBackground(RecordC);
       usageT.setText(getText("pep210doc"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuPEP300)
      {
       jMnuPEP300.setBackground(RecordC);
       usageT.setText(getText("PEP300_layout"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuGlean)
      {
       jMnuGlean.setBackground(RecordC);
       usageT.setText(getText("PEPGlean"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuPEP)
      {
       jMnuPEP.setBackground(RecordC);
       usageT.setText(getText("entirePEP"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuAudit)
      {
       jMnuAudit.setBackground(RecordC);
       usageT.setText(getText("auditPEP"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuEOY)
      {
       jMnuEOY.setBackground(RecordC);
       usageT.setText(getText("helppepEOY"));
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuDOE)
      {
       jMnuDOE.setBackground(RecordC);
       usageT.setText("DOE Web Links");
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() == jMnuAbout)
      {
       jMnuAbout.setBackground(RecordC);
       usageT.setText("Learn More About Your Computer's Specifications!");
       usageT.setCaretPosition(0);
      }
      else if (me.getSource() instanceof JMenuItem)
      {
        // Items are matched by label, not by reference, because they are not kept in fields. This
        // works only while every label is unique across all menus.
        if(((JMenuItem)me.getSource()).getText().toString().equals(InitNewYearMenuItemName1))
         {
           usageT.setText(getText("helppeContractRollover"));
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(InitNewYearMenuItemName2))
         {
           usageT.setText(getText("helppeTeaClassContractAuditList"));
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(InitNewYearMenuItemName3))
         {
           usageT.setText(getText("helppeTeaClassHQAuditList"));
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(InitNewYearMenuItemName5))
         {
           usageT.setText(getText("helppeCompareMastSchedHR"));
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEP001MenuItemName1))
         {
           usageT.setText("PEP 001 Editor");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEP100MenuItemName1))
         {
           usageT.setText("PEP 100 Editor");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEP200MenuItemName1))
         {
           usageT.setText("PEP 200 Editor");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEP210MenuItemName1))
         {
           usageT.setText("PEP 210 Editor");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEP300MenuItemName1))
         {
           usageT.setText("PEP 300 Editor");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPGleanMenuItemName1))
         {
           usageT.setText("Glean CUR 10 and PEP 210 Records for Counselors and Librarians");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPGleanMenuItemName2))
         {
           usageT.setText("Glean CUR 10, PEP 210 and SIS 110 Records for Regular Students Receiving Special Ed Services");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPGleanMenuItemName3))
         {
           usageT.setText("Glean CUR 10, PEP 210 and SIS 110 Records for Preschool");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPGleanMenuItemName4))
         {
           usageT.setText("Edit SPED CUR 10, PEP 210 and SIS 110 upload file(s)");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPGleanMenuItemName5))
         {
           usageT.setText("Manually create/edit SPED CUR10, PEP 210 and SIS 110 Records");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPTransmissionMenuItemName1))
         {
           usageT.setText("Consolidate PEP Files 2007");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(PEPTransmissionMenuItemName2))
         {
           usageT.setText("Consolidate PEP Files 2008");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName1))
         {
           usageT.setText("Audit PEP 001 Record in HR");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName2))
         {
           usageT.setText("Audit PEP 100 Records in HR (Total Compensation, Minutes, etc.)");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName3))
         {
           usageT.setText("Audit PEP 200 Records in HR");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName4))
         {
           usageT.setText("Audit PEP 210 Records");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName5))
         {
           usageT.setText("Audit PEP 300 Records");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName6))
         {
           usageT.setText("Audit Class Code in CUR10 and PEP210");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName7))
         {
           usageT.setText("Contract Match - Master Schedule / HR / PEP");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName8))
         {
           usageT.setText("Audit PEP Transmission File");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName9))
         {
           usageT.setText("Audit Home Base Site Flag in PEP Files");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName10))
         {
           usageT.setText("Update Home Base Site Flag in HR");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName11))
         {
           usageT.setText("Audit PEP 100 & 200 Compensation Differences");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName12))
         {
           usageT.setText("Audit PEP 200 Contracts for 0's");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName13))
         {
           usageT.setText("Change 100/200 PEP Text File");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(AuditsMenuItemName14))
         {
           usageT.setText("Audit PEP 300 Records in PEP Text File");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(EOYMenuItemName1))
         {
           usageT.setText(getText("helppeImportPEPEOY"));
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName1))
         {
           usageT.setText("SPS User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName2))
         {
           usageT.setText("SPC User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName3))
         {
           usageT.setText("Curriculum User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName4))
         {
           usageT.setText("PEP User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName5))
         {
           usageT.setText("SIS User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName6))
         {
           usageT.setText("STS User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(doeMenuItemName7))
         {
           usageT.setText("ASR User Guide Website Link");
           usageT.setCaretPosition(0);
         }
        else if(((JMenuItem)me.getSource()).getText().toString().equals(aboutMenuItemName1))
         {
           usageT.setText("Learn More About Your Computer's Specifications!");
           usageT.setCaretPosition(0);
         }
      }
      else if (me.getSource() == quitB)
      {
      	usageT.setText("Exit the PEP Command Center!");
        usageT.setCaretPosition(0);
      }
      else if (me.getSource() == faqB)
      {
        usageT.setText(getText("faqPEPCommandCenter"));
        usageT.setCaretPosition(0);
      }
      else if (me.getSource() == helpB)
      {
        usageT.setText(getText("helppepoverview"));
        usageT.setCaretPosition(0);
      }
      else if (me.getSource() == termsB)
      {
        // getTerms reads the terms resource again on every hover over the Terms button; nothing is
        // cached.
        usageT.setText(getTerms());
        usageT.setCaretPosition(0);
      }
    }

   public void mouseClicked(MouseEvent me){}

   /**
    * Menu items are checked first, by comparing the action command with each label constant.
    * Buttons are checked after that, by source identity. Most branches just construct the target
    * screen with master and leave it to run on its own. An event that matches no branch shows a
    * future-implementation message that names its command.
    */
   public void actionPerformed(ActionEvent e)
   {
      // Labels are compared in order and the first equal one wins, so the order of the branches
      // matters only if two labels were identical.
      if (e.getActionCommand().equals(InitNewYearMenuItemName1))
       new peContractRollover(master);
      else if (e.getActionCommand().equals(InitNewYearMenuItemName2))
       new peTeaClassContractAuditList(master);
      else if (e.getActionCommand().equals(InitNewYearMenuItemName3))
       new peTeaClassHQAuditList(master);
      else if (e.getActionCommand().equals(InitNewYearMenuItemName5))
       new peCompareMastSchedHR(master);
      else if (e.getActionCommand().equals(PEP001MenuItemName1))
       new PEP001(master);
      else if (e.getActionCommand().equals(PEP100MenuItemName1))
       new PEP100(master);
      else if (e.getActionCommand().equals(PEP100MenuItemName2))
       new peHQMerge(master);
      else if (e.getActionCommand().equals(PEP200MenuItemName1))
       new PEP200(master);
      else if (e.getActionCommand().equals(PEP210MenuItemName1))
       new PEP210(master);
      else if (e.getActionCommand().equals(PEP300MenuItemName1))
       new PEP300(master);
      else if (e.getActionCommand().equals(PEPGleanMenuItemName1))
       new siLeadsAdminFrame(master);
      else if (e.getActionCommand().equals(PEPGleanMenuItemName2))
       new siSpedLeadsFrame(master);
      else if (e.getActionCommand().equals(PEPGleanMenuItemName3))
       new siLeadsPreSchoolFrame(master);
      else if (e.getActionCommand().equals(PEPGleanMenuItemName4))
       new siLeadsManualEntryFrame(master);
      else if (e.getActionCommand().equals(PEPGleanMenuItemName5))
       new siSpedEntryForLeads(master);
      else if (e.getActionCommand().equals(PEPTransmissionMenuItemName1))
       new PepFileCollator(master);
      else if (e.getActionCommand().equals(PEPTransmissionMenuItemName2))
       new PepFileCollator2008(master);
      else if (e.getActionCommand().equals(AuditsMenuItemName1))
       new PEP001Auditor(master);
      else if (e.getActionCommand().equals(AuditsMenuItemName2))
      {
       // The wait cursor covers only the constructor call, so it shows for as long as the
       // auditor's constructor runs and no longer.
       setCursor(wCURSOR);
       new PEP100Auditor(master);
       setCursor(dCURSOR);
      }
      else if (e.getActionCommand().equals(AuditsMenuItemName3))
      {
       setCursor(wCURSOR);
       new PEP200Auditor(master);
       setCursor(dCURSOR);
      }
     else if (e.getActionCommand().equals(AuditsMenuItemName4))
      new PEP210Auditor(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName5))
      new PEP300Auditor(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName6))
      new auditClassCode();
     else if (e.getActionCommand().equals(AuditsMenuItemName7))
      new peCompareMastSchedHR(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName8))
      new PEPAuditor(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName9))
      new PEP200HmFlagAudit(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName10))
      new PEP200HmFlagAuditdb(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName11))
      new pePEP200SalaryAudit(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName12))
      new peFix200SalaryRecords(master);
     else if (e.getActionCommand().equals(AuditsMenuItemName13))
     {
     	 // PepReview is constructed first and then displayed by a separate show call.
     	 PepReview pepReview = new PepReview(master);
     	 pepReview.show();
     }
     else if (e.getActionCommand().equals(AuditsMenuItemName14))
      new PEP300FileAuditor(master);
    else if (e.getActionCommand().equals(EOYMenuItemName1))
     {
      new peImportPEPEOY(master);
    }
     else if (e.getActionCommand().equals(doeMenuItemName1))
     {
       // Starts an external browser program from a fixed path, passing the guide page as its
       // argument. If the launch fails, the error is only printed to the console and the cursor is
       // still reset.
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1211.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to SPS User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(doeMenuItemName2))
     {
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1212.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to SPC User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(doeMenuItemName3))
     {
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1209.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to Curriculum User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(doeMenuItemName4))
     {
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1214.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to PEP User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(doeMenuItemName5))
     {
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1208.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to SIS User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(doeMenuItemName6))
     {
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1216.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to STS User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(doeMenuItemName7))
     {
       setCursor(wCURSOR);
       try{
         Runtime.getRuntime().exec("c:\\Program Files\\Intern~1\\IEXPLORE http://www.doe.state.la.us/lde/pair/1215.html");
       }catch(IOException f){
          System.out.println("Error making Internet connection to ASR User's Guide: "+f);
       }
       setCursor(dCURSOR);
     }
     else if (e.getActionCommand().equals(aboutMenuItemName1))
     {
       // Opens the About dialog, which is modal and centered on this frame.
       showAboutDialog();
      }
     else if (e.getSource() == faqB)
     {
       setCursor(wCURSOR);
       // Opens the FAQ help box for the faqPEPCommandCenter section of faqHelpText.txt, with this
       // frame as owner.
       new miscHelpBox(this, "PEP COMMAND CENTER", "[faqPEPCommandCenter]","faqHelpText.txt", false);
       setCursor(dCURSOR);
     }
     else if (e.getSource() == helpB)
     {
       setCursor(wCURSOR);
       new ApplicationHelpScreen("helppepoverview");
       setCursor(dCURSOR);
     }
     else if (e.getSource() == termsB)
     {
       setCursor(wCURSOR);
       // Kept in showTerms so that cleanup can dispose the terms window when Quit is pressed.
       showTerms = new miscDoTerms();
       setCursor(dCURSOR);
     }
     else if (e.getSource() == quitB)
     {
       // cleanup runs before dispose so that an open terms window closes together with this frame.
       cleanup();
       dispose();
     }
     else
       JOptionPane.showMessageDialog(this, "This Item Is Not Available At This Time! Please Check Back At A Later Date!", "'" + e.getActionCommand() + "' Is A Future Implementation.", JOptionPane.ERROR_MESSAGE);
   }

   /**
    * Counts lines by reading the given reader to its end, prints the total, then closes it through
    * the wrapping reader. The input is consumed and closed, so a caller cannot read it again. On a
    * read error the count so far is returned; empty input gives 0.
    */
   public int getFileSize(BufferedReader in)
   {
     BufferedReader inFile = new BufferedReader(in);
     int line = 0;

     try{
       while(in.readLine()!=null)
       line++;

       System.out.println("Total number of lines in the PEP210 file is: "+line);

       // Closing the wrapping BufferedReader also closes the reader it wraps, which is the one
       // passed in.
       inFile.close();
      }catch (Exception ex){
       System.out.println("An error occurred while getting the file size, in getFileSize() in PEP: " + ex.getMessage());
       ex.printStackTrace();
      }
      return line;
   }

   /**
    * Returns true only when the job class is non-blank after being cut to its first 9 characters
    * and trimmed, and consists only of S and comma characters. For example, S,S gives true, SUB
    * gives false at U, and null or empty gives false.
    */
   public boolean eliminateSubs(String jobClass)
   {
     if (!MiscFunctions.isEmptyOrNull(jobClass)){
       // Characters after the ninth are dropped before the check, so S,S,S,S,SX passes: its first
       // nine characters are S,S,S,S,S.
       if (jobClass.length() > 9)
          jobClass = jobClass.substring(0,9).trim();
     }

     if (MiscFunctions.isEmptyOrNull(jobClass))
        return false;
     else{
       for (int i = 0; i < jobClass.length(); i++){
        if (!(jobClass.charAt(i) == 'S' || jobClass.charAt(i) == ','))
           return false;
       }
       return true;
     }
   }

   /**
    * Writes the header table as fixed-width text. Each of the eight cells must have exactly its
    * listed width; 15 spaces follow the fourth cell, and 128 spaces and a newline follow the
    * eighth before the write. With widths 3,3,4,3,1,1,1,1 the record is 13 + 15 + 4 + 128 = 160
    * characters. A null table or a wrong width shows a message and returns false.
    */
   public boolean write001(JTable table){
     if (table == null){
        JOptionPane.showMessageDialog(this, "An error occurred, there is no PEP001 (PEP Header) Record! Please go to the PEP001 Editor, create, edit and save a PEP001 (PEP Header) Record first!", "Error", JOptionPane.ERROR_MESSAGE);
        return false;
     }

     // Required width of each column, in column order. Index j of this array is read for column j,
     // so the table may have at most eight columns.
     int[] sizes = {3,3,4,3,1,1,1,1};

     String line = "", val = "";

     for(int i = 0; i < table.getRowCount(); i++){
        for(int j = 0; j < table.getColumnCount(); j++){
           val = table.getValueAt(i, j).toString().trim();

           // The cell is trimmed before this check, so surrounding spaces do not count toward its
           // width.
           if (val.length() != sizes[j]){
              JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
              return false;
           }

           line += val;

           //right pad with 15 spaces
           if (j == 3){
              for (int k = 0; k < 15; k++)
                 line += " ";
           }

           //right pad to reach target length
           if (j == 7){
              for (int k = 0; k < 128; k++)
                 line += " ";

              line += "\n";

              try{
                 System.out.print(line);
                 outPutFile.write(line);
              }
              catch(Exception ex){
                  ex.printStackTrace();
                  System.out.println("An error occurred while writing line to output file: '" + line + "', in write001() in PEP!");
                  JOptionPane.showMessageDialog(this, "An error occurred while writing to output file, in write001() in PEP!", "Error", JOptionPane.ERROR_MESSAGE);
                  JOptionPane.showMessageDialog(this, "The PEP 001 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                  return false;
              }
           }
        }
     }
     return true;
   }

   /**
    * Writes one staff record per row, checking values as it goes. Columns 0 to 4 must match their
    * width exactly, and the rest may be shorter but not longer, except gender, ethnic code and
    * education level, which are cut to width. Several rules depend on the employee status in
    * column 26. The first failing value shows messages naming the row and returns false; rows
    * before it have already been written to outPutFile.
    */
   public boolean write100(JTable table){
     if (table == null){
        JOptionPane.showMessageDialog(this, "An error occurred, there is no PEP100 (Staff Demographic) Records! Please go to the PEP100 Editor, create, edit and save PEP100 (Staff Demographic) Records first!", "Error", JOptionPane.ERROR_MESSAGE);
        JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
        return false;
     }

     // Width of each column. The HQ loop reads columns 27 to 40, so the table is laid out as 27
     // data columns followed by 14 HQ columns, and the data loop, which stops 14 columns before
     // the end, covers columns 0 to 26.
     int[] sizes = {3,3,4,3,9,20,3,15,15,1,1,4,6,1,1,2,2,2,1,1,6,6,2,1,5,3,2,1,1,1,1,1,1,1,1,1,1,1,1,1,1};

     String val = "";
     String line = "";

     for (int i = 0; i < table.getRowCount(); i++){
       line = "";

       for (int j = 0; j < table.getColumnCount()-14; j++){
          Object o = table.getValueAt(i, j);
          val = o == null ? "": o.toString();

          // A null or blank cell becomes a single space, so even a blank field takes at least one
          // position in the record.
          if (MiscFunctions.isEmptyOrNull(val))
              val = " ";
          else
              val = val.trim();

          // Columns 0 to 4 must have their exact width. A two-character value in the first column,
          // which is 3 wide, stops the run.
          if (j < 5){
             if (val.length() != sizes[j]){
               // The message gives the column name, the row number and the values of columns 7, 8,
               // 5 and 6, so the user can find the record to fix.
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", "+table.getColumnName(j).toString()+" is '"+val+"'", "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }
          }
          else{
             // Gender, ethnic code and education level skip this maximum check, because they are
             // cut to their width further down.
             if (!(j == 9 || j == 10 || j == 15))
                if (val.length() > sizes[j]){
                  JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", "+table.getColumnName(j).toString()+" is '"+val+"'", "Data Length Error", JOptionPane.ERROR_MESSAGE);
                  JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                  return false;
               }
          }

          if (j < 4)
             line += val;
           else if ( j == 4){
              // Column 4 gets 6 leading spaces, so its 9 characters fill a 15-character field.
              for (int k = 0; k < 6; k++)
                 line += " ";

              line += val;
           }
           else if (j >= 5 && j <= 8){
             // Columns 5 to 8 are left-aligned and padded with spaces; a 12-character value in the
             // 20-wide column gets 8 trailing spaces.
             line += val;
             //append missing characters at the end
             int diff = sizes[j] - val.length();
             for (int k = 0; k < diff; k++)
                 line += " ";
           }
           else if ( j == 9){
             // A blank gender is allowed only when the status is neither 01 nor 05, and then takes
             // one space. A non-blank value must be F or M after it is cut to one character.
             if (MiscFunctions.isEmptyOrNull(val)){
                if (table.getValueAt(i,26).toString().trim().equals("01") || table.getValueAt(i,26).toString().trim().equals("05")){
                   JOptionPane.showMessageDialog(this, "An error occurred, Gender cannot be blank at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+"!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                for (int k = 0; k < sizes[j]; k++)
                    line += " ";
             }
             else{
                // The value is cut to one character before the test, so a value such as Female is
                // checked, and written, as F.
                val = val.substring(0, sizes[j]);

                if (!(val.equals("F") || val.equals("M"))){
                   JOptionPane.showMessageDialog(this, "An error occurred, Gender must be either F or M at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Gender is '"+val+"'", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                line += val;
             }
           }
           else if ( j == 10){
             // Ethnic code is required for statuses 01 and 05. A non-blank value is cut to one
             // character and written without any check on its content.
             if (MiscFunctions.isEmptyOrNull(val)){
                if (table.getValueAt(i,26).toString().trim().equals("01") || table.getValueAt(i,26).toString().trim().equals("05")){
                   JOptionPane.showMessageDialog(this, "An error occured, Invalid Ethnic Code at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Ethnic Code is '"+val+"'", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                line += " ";
             }
             else{
               val = val.substring(0, sizes[j]);
               line += val;
            }
          }
          else if (j == 11){
             // Column 11 is left-aligned and padded with spaces to 4 characters.
             line += val;
             //append missing characters at the end
             int diff = sizes[j] - val.length();
               for (int k = 0; k < diff; k++)
                  line += " ";
          }
          else if (j == 12){
             // A blank gives six spaces. Otherwise zeros are added on the left, so 1234 becomes
             // 001234.
             if (MiscFunctions.isEmptyOrNull(val)){
                for (int k = 0; k < sizes[j]; k++)
                    line += " ";
             }
             else{
               //left pad with zeros up to the required length
               int diff = sizes[j] - val.length();
               for (int k = 0; k < diff; k++)
                   line += "0";

               line += val;
            }
          }
          else if (j == 15){
             // Education level is required unless the status is 02. A non-blank value shorter than
             // two characters stops the run, and a longer one is cut to two.
             if (MiscFunctions.isEmptyOrNull(val)){
                if (!(table.getValueAt(i,26).toString().trim().equals("02"))){
                   JOptionPane.showMessageDialog(this, "An error occurred, Education Level can not be blank at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+"!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                for (int k = 0; k < sizes[j]; k++)
                    line += " ";
             }
             else{
                if (val.length() < sizes[j]){
                  System.err.println("at index: "+j);
                  JOptionPane.showMessageDialog(this, "An error occurred, Invalid Education Level Code at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Education Level Code is '"+val+"'!", "Error", JOptionPane.ERROR_MESSAGE);
                  JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                  return false;
                }

               val = val.substring(0, sizes[j]);
               line += val;
            }
          }
          else if (j == 16 || j == 20 || j == 21 || j == 24 || j == 25){
             //left pad with zeros up to the required length
             int diff = sizes[j] - val.length();

             // These numeric columns are right-aligned with zero fill. In column 24, which is 5
             // wide, 37 becomes 00037; in column 20, which is 6 wide, 4500 becomes 004500.
             for (int k = 0; k < diff; k++)
                 line += "0";

               line += val;
          }
          else if (j == 17){
             // Retirement code is required for statuses 01 and 05, rejected for any other status,
             // and must fill both of its positions.
             if (MiscFunctions.isEmptyOrNull(val)){
                if (table.getValueAt(i,26).toString().trim().equals("01") || table.getValueAt(i,26).toString().trim().equals("05")){
                   JOptionPane.showMessageDialog(this, "An error occured, Invalid Retirement System Code at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Retirement System Code is '"+val+"'!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                for (int k = 0; k < sizes[j]; k++)
                    line += " ";
             }
             else{
                if (!(table.getValueAt(i,26).toString().trim().equals("01") || table.getValueAt(i,26).toString().trim().equals("05"))){
                   JOptionPane.showMessageDialog(this, "An error occured, Invalid Retirement System Code at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Retirement System Code is '"+val+"'!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                if (val.length() < sizes[j]){
                   JOptionPane.showMessageDialog(this, "An error occurred, Invalid Retirement System Code at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Retirement System Code is '"+val+"'!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

               val = val.substring(0, sizes[j]);
               line += val;
            }
          }
          else if (j == 18 || j == 19 || j == 22){
             // Columns 18, 19 and 22 may be blank for any status. A non-blank value is accepted
             // only for statuses 01 and 05 and must reach its full width.
             if (MiscFunctions.isEmptyOrNull(val)){
                for (int k = 0; k < sizes[j]; k++)
                    line += " ";
             }
             else{
                if (!(table.getValueAt(i,26).toString().trim().equals("01") || table.getValueAt(i,26).toString().trim().equals("05"))){
                   JOptionPane.showMessageDialog(this, "An error occurred, Invalid "+table.getColumnName(j).toString()+" at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", "+table.getColumnName(j).toString()+" is '"+val+"'!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

                if (val.length() < sizes[j]){
                   JOptionPane.showMessageDialog(this, "An error occurred, Invalid "+table.getColumnName(j).toString()+" at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", "+table.getColumnName(j).toString()+" is '"+val+"'!", "Error", JOptionPane.ERROR_MESSAGE);
                   JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                   return false;
                }

               val = val.substring(0, sizes[j]);
               line += val;
            }
          }
          else if (j == 23){
             // Employee type is required for every row, and only its first character is written.
             if (MiscFunctions.isEmptyOrNull(val)){
                JOptionPane.showMessageDialog(this, "An error occured, Employee Type Code cannot be blank at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+"!", "Error", JOptionPane.ERROR_MESSAGE);
                JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
             }

             val = val.substring(0, sizes[j]);
             line += val;
          }
          else if (j == 26){//Employee Status Code
             // The status code must be present and at least two characters long; a longer value is
             // cut to two.
             System.out.println(" Employee Status Code: "+table.getColumnName(j)+", "+val);

             if (MiscFunctions.isEmptyOrNull(val)){
                JOptionPane.showMessageDialog(null, "An error occurred, Employee Status Code cannot be blank at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+".\n Value must be 01, 02, 03, 04, or 05. ", "Data Error", JOptionPane.ERROR_MESSAGE);
                JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
             }

             if (val.length() < sizes[j]){
                JOptionPane.showMessageDialog(null, "An error occurred, Invalid Employee Status Code at row: "+(i+1)+", for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString()+", Employee Status Code is '"+val+"'!\n Value must be 01, 02, 03, 04, or 05. ", "Data Error", JOptionPane.ERROR_MESSAGE);
                JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
             }

             val = val.substring(0, sizes[j]);
             line += val;
          }
          else{
             // Only columns 13 and 14 reach this branch. They are left-aligned and padded with
             // spaces to one character each.
             line += val;
             //append missing characters at the end
             int diff = sizes[j] - val.length();
             for (int k = 0; k < diff; k++)
                 line += " ";
          }
       }

        // The 14 HQ flags start as N. Each HQ column whose value is found in hqCodes turns the
        // flag at that index to Y, so a match at index 3 gives NNNYNNNNNNNNNN. Unmatched or blank
        // cells leave the flags as they are, and a repeated code sets the same flag again.
        StringBuffer hqFlags = new StringBuffer();
        for (int y = 0; y < 14; y++)
            hqFlags.append('N');

        try{

            for (int d = 0; d < 14; d++){
                Object o1 = table.getValueAt(i, 27 + d);
                val = o1 == null ? " ": o1.toString();
                // An index of 14 or more would make setCharAt throw, and the catch below would
                // then fail the row.
                int o = getOffsetForCode(val);

                if (o != -1)
                    hqFlags.setCharAt(o, 'Y');
            }

            line += hqFlags.toString();
        }
        catch(Exception e){
            // Any failure in the HQ step, including a table with fewer than 41 columns, shows the
            // row's identifying values and the stack trace in a text pane, then returns false.
            System.out.println(hqFlags.toString()+"***");
            JOptionPane.showMessageDialog(null, "\nAn error ocurred, with HQ flag, for "+table.getValueAt(i,7).toString()+" "+table.getValueAt(i,8).toString()+" "+table.getValueAt(i,5).toString()+" "+table.getValueAt(i,6).toString(),"Data Error",JOptionPane.ERROR_MESSAGE);
            StringWriter sw = new StringWriter();
            scUtility.info("Uncaught Error:"+e);
            PrintWriter p = new PrintWriter(sw);
            e.printStackTrace(p);
            scUtility.textPane(this, sw.getBuffer().toString(), 600, "Error", true);
            JOptionPane.showMessageDialog(this, "The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
            e.printStackTrace();

            return false;
        }

         // The 18 trailing spaces complete the record: 128 data characters + 14 flags + 18 = 160.
         int k = 0;
         while (k < 18){
             line += " ";
             k++;
         }


       // Each record ends with a bare \n, not the platform line separator.
       line += "\n";

       try{
          System.out.print(line);
          outPutFile.write(line);
       }
       catch(Exception ex){
          System.out.println("An error occurred while writing to output file, in write100() in PEP, unable to write line: "+line);
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, "An error occurred while writing to output file, in write100() in PEP! The PEP 100 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
          return false;
       }
     }
     return true;
   }

   /**
    * Returns the position of val in hqCodes by equals, or -1 when it is absent. write100 uses this
    * position as the flag index, so matching is exact and case-sensitive.
    */
   public int getOffsetForCode(String val){
      return hqCodes.indexOf(val);
   }

   /**
    * Writes one contract/site record per row. Columns 0 to 5 must match their width exactly. The
    * two date columns are reformatted and must come out 8 characters long. Columns 10, 11, 14, 17,
    * 20 and 23 are zero-filled on the left, and columns 12 and 13, 15 and 16, 18 and 19, 21 and
    * 22, and 24 and 25 are space-filled on the left. Columns 7, 8 and 26 are copied as they are.
    */
   public boolean write200(JTable table)
   {
     if (table == null){
        JOptionPane.showMessageDialog(this, "An error occurred, there is no PEP200 (Contract / Site-Position) Records! Please go to the PEP200 Editor, create, edit and save PEP200 (Contract / Site-Position) Records first!", "Error", JOptionPane.ERROR_MESSAGE);
        JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
        return false;
     }

     // With every field at its listed width, the data comes to 103 characters, and the 57 spaces
     // added later bring the record to 160.
     int[] sizes = {3,3,4,3,6,9,8,3,4,8,6,6,2,1,6,2,1,6,2,1,6,2,1,6,2,1,1};
     String val = "";
     String line = "";

     System.out.println("PEP 200 Columns: "+table.getColumnCount()+" Rows: "+table.getRowCount());

     for (int i = 0; i < table.getRowCount(); i++){
       line = "";

       for (int j = 0; j < table.getColumnCount(); j++){
          val = table.getValueAt(i, j).toString().trim();

          // A blank becomes one space, which then fails the exact-width check in columns 0 to 5,
          // since all of them are wider than one character.
          if (MiscFunctions.isEmptyOrNull(val))
              val = " ";

          if (j <= 5){
             if (val.length() != sizes[j]){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }
          }

          // Dates are stored as yyyy-MM-dd. For example, "2010-08-15" becomes "08152010". A value
          // shorter than 10 characters fails the length check.
          if (j == 6 || j == 9){
             //convert yyyy-MM-dd to MMddyyyy
             val = val.length() < 10 ? "" : val.substring(5, 7)+val.substring(8)+val.substring(0,4);

             // A date longer than 10 characters keeps everything from position 8 onward as the
             // day, so a trailing time makes the result longer than 8 and fails here.
             if (val.length() != 8){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }
          }

          // Zero fill on the left: 1500 in a 6-wide column becomes 001500. A value wider than its
          // column stops the run.
          if (j == 10 || j == 11 || j == 14 || j == 17 || j == 20 || j == 23){
             int diff = sizes[j] - val.length();

             if (diff < 0){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }

             for (int k = 0; k < diff; k++)
                 line += "0";

             line += val;
          }
          else if (j == 12 || j == 15 || j == 18 || j == 21 || j == 24){
             // Right-aligned with spaces: a one-character value in a 2-wide column is written as a
             // space followed by the value.
             int diff = sizes[j] - val.length();

             if (diff < 0){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }

             for (int k = 0; k < diff; k++)
                 line += " ";

             line += val;
          }
          else if (j == 13 || j == 16 || j == 19 || j == 22 || j == 25){
             // These columns are 1 wide, so a one-character value, or the single space left by a
             // blank, is written as it is; only longer values fail.
             int diff = sizes[j] - val.length();

             if (diff < 0){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }

             for (int k = 0; k < diff; k++)
                 line += " ";

             line += val;
          }
          else
             line += val;
       }

       //append 57 spaces
       int k = 0;
       // 57 trailing spaces bring the 103 data characters up to 160.
       while (k < 57){
          line += " ";
          k++;
       }

       line += "\n";

       try{
          System.out.print(line);
          outPutFile.write(line);
       }
       catch(Exception ex){
          System.out.println("An error occurred while writing to output file, in write200() in PEP, unable to write line: "+line);
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, "An error occurred while writing to output file, in write200() in PEP! The PEP 200 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
          return false;
       }
     }
     return true;
   }

   /**
    * Copies the file named by PEP210FileName into outPutFile line by line, ending each line with
    * \n whatever ending the source used. If opening fails, a message is shown and the read that
    * follows throws, so the method returns false. A failure part way through leaves the lines
    * already copied in the output.
    */
   public boolean write210()
   {
     try{
       inputFile = new BufferedReader(new FileReader(PEP210FileName));
     }
     catch (IOException ex){
        System.out.println("An I/O error occurred while opening file, in write210() in PEP!");
        ex.printStackTrace();
        JOptionPane.showMessageDialog(this, "An I/O error occurred while opening file! The PEP 210 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
     }

     //perform File I/O
     try{
        String line = inputFile.readLine();

        while (line != null){
          //write the data
          outPutFile.write(line+"\n");

          //read the next line from the file
          line = inputFile.readLine();
        }

        // The reader is closed only after a complete copy; on an error the catch returns false
        // without closing it.
        inputFile.close();
     }
     catch (Exception ex){
       System.out.println("An I/O error occurred while reading / writing data from / to file, in write210() in PEP!"+ex.getMessage());
       ex.printStackTrace();
       JOptionPane.showMessageDialog(this, "The PEP 210 File may be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
       return false;
     }

     return true;
   }

   /**
    * Writes one non-attendance record per row: columns 0 to 3 at exact width, then 6 spaces,
    * column 4 as it is, two reformatted dates, the event category cut at its first hyphen, the day
    * count as four tenths digits, and 110 spaces. With column 4 at 9 characters and a 2-character
    * category, the total is 13 + 6 + 9 + 8 + 2 + 8 + 4 + 110 = 160.
    */
   public boolean write300(JTable table)
   {
     if (table == null){
        JOptionPane.showMessageDialog(this, "An error occurred, there is no PEP300 (Non-Attendance) Records! Please go to the PEP300 Editor, create, edit and save PEP300 (Non-Attendance) Records first!", "Error", JOptionPane.ERROR_MESSAGE);
        JOptionPane.showMessageDialog(this, "The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
        return false;
     }

     // Width of each column. Only columns 0 to 3 are checked against their width here; the dates
     // and the day count get their own checks below.
     int[] sizes = {3,3,4,3,9,8,2,8,4};

     String val = "";
     String line = "";

     for (int i = 0; i < table.getRowCount(); i++){
       line = "";

       for (int j = 0; j < table.getColumnCount(); j++){
          val = table.getValueAt(i, j).toString().trim();

          if (MiscFunctions.isEmptyOrNull(val))
              val = " ";

          // A blank in these columns has become one space and so fails this check, since each of
          // the first four widths is more than one.
          if (j <= 3){
             if (val.length() != sizes[j]){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }
          }

          if (j == 5 || j == 7){
             //convert yyyy-MM-dd to MMddyyyy
             val = val.length() < 10 ? "" : val.substring(5, 7)+val.substring(8)+val.substring(0,4);

             if (val.length() != 8){
               JOptionPane.showMessageDialog(null, "Please check the length of "+table.getColumnName(j).toString()+" at Row "+(i+1), "Data Length Error", JOptionPane.ERROR_MESSAGE);
               JOptionPane.showMessageDialog(this, "The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
             }
          }

          if (j == 6){
             // The category keeps only the text before its first hyphen, so AB-text is written as
             // AB. A value with no hyphen stops the run.
             if (val.indexOf("-") < 0){
                JOptionPane.showMessageDialog(this, "Check event category code at row: "+(i+1)+". The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
                return false;
             }

             val = val.substring(0, val.indexOf("-"));
          }

          if (j == 8){
            try{
               System.out.println("Day count (String) is: "+val);
               // The count is converted to tenths by truncation: 12.5 becomes 125, 3 becomes 30,
               // and 2.55 becomes 25 because the cast drops the fraction.
               int day = (int)(10*Float.parseFloat(val));

               System.out.println("Day count (int) is: "+val);

               val = ""+day;

               // Zero-filled on the left to 4 digits, so 125 becomes 0125. A count of 1000.0 or
               // more gives 5 digits and gets no fill.
               int diff = sizes[j] - val.length();
               for (int k = 0; k < diff; k++)
                   val = "0"+val;

               System.out.println("Formatted day count is: "+val);
            }
            catch(Exception ex){
               // Any parse failure, including a blank cell that is now a single space, shows the
               // expected xxx.x form and returns false.
               ex.printStackTrace();
               System.out.println("An error occurred while formatting day count, in write300() in PEP");
               JOptionPane.showMessageDialog(this, "<html><center><p>An error occurred, day count must be in the form of xxx.x </p><p>The PEP 300 File will be incomplete due to error encountered!</p></center></html>", "Error", JOptionPane.ERROR_MESSAGE);
               return false;
            }
          }

          // Each field is appended in its final form; only the dates, the category and the day
          // count were reshaped above.
          line += val;

          // Six spaces after column 3 separate it from column 4, much as write100 places six
          // spaces before its column 4.
          if (j == 3){
             //append 6 spaces
             for (int k = 0; k < 6; k++)
                 line += " ";
          }
       }

       //append 110 spaces
       for (int k = 0; k < 110; k++)
           line += " ";

       line += "\n";

       try{
          System.out.print(line);
          outPutFile.write(line);
       }
       catch(Exception ex){
          System.out.println("An error occurred while writing to output file, in write300() in PEP, unable to write line: "+line);
          ex.printStackTrace();
          JOptionPane.showMessageDialog(this, "An error occurred while writing to output file, in write300() in PEP! The PEP 300 File will be incomplete due to error encountered!", "Error", JOptionPane.ERROR_MESSAGE);
          return false;
       }
     }
     return true;
   }

   /**
    * Returns an empty string when MiscFunctions.isEmptyOrNull reports the input null or blank, and
    * the trimmed text otherwise.
    */
   public String getValue(String s)
   {
     if (MiscFunctions.isEmptyOrNull(s))
         return "";

     return s.trim();
   }

   /**
    * Gives a top-level menu the shared dark background, gold 10-point bold text and this frame as
    * mouse listener, which is how hover highlighting and help text reach it.
    */
   private JMenu createMenu(String name)
    {
        JMenu menu = new JMenu(name);
        menu.setBackground(SectionC.darker());
        menu.setForeground(GoldC);
        menu.setFont(new Font("Arial", Font.BOLD, 10));
        menu.addMouseListener(this);

        return menu;
    }

    /**
     * Sets the label as the action command, which actionPerformed matches on, and registers this
     * frame for both clicks and hover.
     */
    private JMenuItem createMenuItem(String name) {
        JMenuItem menuItem = new JMenuItem(name);
        menuItem.setActionCommand(name);
        menuItem.addActionListener(this);
        menuItem.addMouseListener(this);

        return menuItem;
    }

   /**
    * Builds a bottom-bar button with a keyboard mnemonic and this frame as its action and mouse
    * listener; actionPerformed tells the buttons apart by reference.
    */
   private stButton createButton(String name, char character)
   {
     stButton tempButton = new stButton(name);
     tempButton.setMnemonic(character);
     tempButton.addActionListener(this);
     tempButton.addMouseListener(this);

     return tempButton;
   }

   /**
    * Lays out eight components in one row: a blank label, the link bar, Quit, FAQ, Help, Terms of
    * Use and two blank labels. GridLayout ignores the requested 7 columns when the row count is
    * non-zero and makes as many columns as the components need, here 8. The preferred height of 30
    * sets the bar's height in the south region.
    */
   public void createButtonPanel()
   {
     buttonPanel = new JPanel(new GridLayout(1,7,10,10));
     buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
     buttonPanel.setPreferredSize(new Dimension(0,30));
     buttonPanel.setBackground(SectionC.darker());

     // Blank labels occupy the first and the last two cells, so the buttons sit away from the
     // edges.
     buttonPanel.add(new JLabel());
     // The link bar is given the same dark shade as the bar, so it blends into the background.
     buttonPanel.add(new miscLinkBar(SectionC.darker()));

     quitB = createButton("Quit", 'q');
     buttonPanel.add(quitB);
     faqB=createButton("FAQ", 'F');
     buttonPanel.add(faqB);
     helpB = createButton("Help", 'H');
     buttonPanel.add(helpB);
     termsB = createButton("Terms of Use", 't');
     buttonPanel.add(termsB);

     buttonPanel.add(new JLabel());

     buttonPanel.add(new JLabel());
   }

    /**
     * Reads the /text/terms resource from the class path line by line and returns its text. A read
     * error shows a message and returns whatever was read before it.
     */
    public String getTerms()
   {
    InputStream in = null;
    BufferedReader br = null;
    StringBuffer info = new StringBuffer("");

    try{
      in = this.resourceManager.getClass().getResourceAsStream("/text/terms");
    }catch (Exception e){
    JOptionPane.showMessageDialog(this, "An error occurred, Terms of Use File NOT Found!", "File Not Found", JOptionPane.ERROR_MESSAGE);
    }

    br = new BufferedReader(new InputStreamReader(in));

    try {
      String line;
      while ((line = br.readLine()) != null)
      {
         // Every line gets a \n, so the result also ends with one after the last line.
         info.append(line+"\n");
      }
    } catch (IOException e) {
      JOptionPane.showMessageDialog(this, "An error occurred while reading Terms of Use File!", "File Not Found", JOptionPane.ERROR_MESSAGE);
    }

      return info.toString();
  }

  /**
   * Centers the About dialog over this frame and shows it modally, so the call blocks until the
   * dialog closes. With a 1000-pixel-wide frame at x 50 and a 400-pixel-wide dialog, x is (1000 -
   * 400) / 2 + 50 = 350.
   */
  private void showAboutDialog()
  {
    AboutDialogBox adb = new AboutDialogBox(this, "PEP.java", "PEP Command Center", getVersion());

    //Center the dialog on the frame
    Dimension adbSize = adb.getPreferredSize();
    Dimension frmSize = this.getSize();
    Point loc = this.getLocation();
    adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x, (frmSize.height - adbSize.height) / 2 + loc.y);
    adb.setModal(true);
    adb.show();
  }

  /**
   * Disposes the terms window if one was opened; the Quit branch calls this before disposing the
   * frame.
   */
  public void cleanup()
  {
    if (showTerms != null)
      showTerms.dispose();
  }
}
