/*
 * Builds the full-screen Human Resource hub window: a menu bar of HR tools, a read-only text area
 * that explains whatever the pointer is over, and a row of Quit, FAQ, Help and Terms buttons. The
 * constructor first verifies database elements and indexes through the shared Master, optionally
 * asks secadd for a permission, and then calls jbInit to lay out the window. Hovering fires
 * mouseEntered, which writes a fixed description or help text loaded by manual code into the text
 * area; mouseExited restores menu colours. Clicking fires actionPerformed, which matches the
 * item's title text and opens another window, usually built with the shared Master. Two CLU items
 * first look up an employee by SSN and district over a connection chosen by school, then open a
 * training sheet. Menu titles serve as both display text and dispatch keys, so the title constants
 * and the literal strings compared against them must stay in step.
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
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.empsub.EmpSubPost;
import pams.empsub.esConvEmpsToPersonnel;
import pams.empsub.esConvSubsToPersonnel;
import pams.empsub.vermilConversion.esVermilCertEduConversion;
import pams.misc.AboutDialogBox;
import pams.misc.MiscFunctions;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miGetSponsorIps;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscLinkBar;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

/**
 * The frame registers itself as ActionListener and MouseListener on every menu, item and button it
 * creates. All event handling therefore runs through the if/else chains in actionPerformed,
 * mouseEntered and mouseExited, which tell sources apart by reference for menus and buttons and by
 * title text for menu items.
 */
public class HRStation extends JFrame implements ActionListener, MouseListener {
/**
 * Used in getTerms only as the class whose getResourceAsStream loads the packaged terms text.
 */
ResourceManager resourceManager = null;
  
  //screen resolution settings...
  int screenHeight;
  int screenWidth;

  //Color declarations
  private Color DataC = new Color (232,240,235);
  private Color DataFieldC = new Color(255,255,240);
  private Color FuncC = new Color(153,145,135);
  /**
   * Foreground colour for every menu title, set in both createMenu overloads.
   */
  private Color GoldC = new Color(250,251,206);
  private Color greenColor = new Color(102,153,153);
  /**
   * Background of the read-only text area that shows all hover descriptions.
   */
  private Color LabelC = new Color(208,225,215);
  private Color lightGreenColor = new Color(204,255,204);
  /**
   * Hover highlight that mouseEntered applies to a top-level menu; mouseExited replaces it with
   * SectionC.darker().
   */
  private Color RecordC = new Color(221,160,173);
  /**
   * Base background of the content pane, the main panel and the access-denied dialog. Its darker()
   * shade fills the menu bar, each menu and the button panel, and mouseExited restores menus to
   * that same shade, so changing it changes both the initial and the post-hover look.
   */
  private Color SectionC = new Color(133,177,152);
  private Color WhiteC = Color.white;
  private Dimension size = new Dimension(155,21);

  //Main Menu Items...
  private JMenu jMnuJobApp;
    /**
     * Menu titles like this one are only labels, because menus are matched by reference. Item
     * titles below are different: each becomes the item's action command in createMenuItem and is
     * the key compared in mouseEntered and actionPerformed. Editing an item string therefore
     * changes which branch handles it, and two items should share a title only if they are meant
     * to run the same action.
     */
    private static final String jobAppMenuName= "JOB APP";

    //Title pages for menu items
  	private static final String jobAppMenuItemName1=
			                        "1. Post Job Openings";
	  private static final String jobAppMenuItemName2=
			                        "2. Job Application";
  private JMenu jMnuEOYRollover;
    private static final String eoyRolloverMenuName= "EOY ROLLOVER";

    //Title pages for menu items
    private static final String eoyRolloverMenuItemName1=
                                  "Rollover Contracts";
  private JMenu jMnuAttendance;
    private static final String attendanceMenuName= "ATTENDANCE";

    //Title pages for menu items
    private static final String attendanceMenuItemName1=
                                  "Post Employee Absences";
  private JMenu jMnuHR;
    private static final String hrMasterMenuName= "HR MASTER";

    //Title pages for menu items
    private static final String hrMasterMenuItemName1=
                                  "Human Resource Master";
  private JMenu jMnuCLU;
    private static final String cluCenterMenuName= "CLU CENTER";

    //Title pages for menu items
    private static final String cluCenterMenuItemName1=
                                  "1. Post Request";
    private static final String cluCenterMenuItemName2=
                                  "2. Training Session in Progress";
    private static final String cluCenterMenuItemName3=
                                  "3. Education / CLU List";
    private static final String cluCenterMenuItemName4=
                                  "4. Web Based CLU Class List";
    private static final String cluCenterMenuItemName5=
                                  "5. Web Based CLU Enrollment List";
  private JMenu jMnuSubs;
    private static final String subsMenuName= "SUBS";

    //Title pages for menu items
    private static final String subsMenuItemName1=
                                  "Substitute List";
  private JMenu jMnuDOEEval;
    private static final String doeEvalMenuName= "DOE EVAL";

    //Title pages for menu items
    private static final String doeEvalMenuItemName1=
                                  "Evaluation Summary Report";
  private JMenu jMnuReports;
    private static final String reportsMenuName= "REPORTS";

    //Title pages for menu items
    private static final String reportsMenuItemName1=
                                  "1. Evaluation Summary Report";
    private static final String reportsMenuItemName2=
                                  "2. Ethnic / Gender Counts";
    private static final String reportsMenuItemName3=
                                  "3. Employee List";
    /**
     * Both handlers compare against the literal "4. Substitute List" rather than this constant, so
     * any change to this text must be repeated in those literals or the item stops opening the
     * substitute list.
     */
    private static final String reportsMenuItemName4=
                                  "4. Substitute List";
    private static final String reportsMenuItemName5=
                                  "5. Separation List";
    private static final String reportsMenuItemName6=
                                  "6. Call List";
    private static final String reportsMenuItemName7=
                                  "7. Object / Function Contracts";
    private static final String reportsMenuItemName8=
                                  "8. Employee Birthday List";
    private static final String reportsMenuItemName9=
                                  "9. TRES Account Registration List";
    private static final String reportsMenuItemName10=
                                  "10. Mail Room";
    private static final String reportsMenuItemName11=
                                  "11. EEOC Report";
    /**
     * Items 12 to 14 are matched in mouseEntered by literal copies of their titles, next to the
     * CLU CENTER titles. In actionPerformed they are matched by these constants, so each opens the
     * same window as its CLU CENTER counterpart.
     */
    private static final String reportsMenuItemName12=
                                  "12. Education / CLU List";
    private static final String reportsMenuItemName13=
                                  "13. Web Based CLU Class List";
    private static final String reportsMenuItemName14=
                                  "14. Web Based CLU Enrollment List";
    /**
     * mouseEntered compares items 15 and 16 against literal copies of these titles;
     * actionPerformed uses the constants.
     */
    private static final String reportsMenuItemName15=
                                  "15. Teacher Class HQ List";
    private static final String reportsMenuItemName16=
                                  "16. Staff Attendance By Object Function Code";
  private JMenu jMnuHQReview;
    private static final String hqReviewMenuName= "HQREVIEW";

    //Title pages for menu items
    private static final String hqReviewMenuItemName1=
                                  "1. HQ Command Center";
  private JMenu jMnuConversions;
    private static final String conversionsMenuName= "CONVERSIONS";

    //Title pages for menu items
    private static final String conversionsMenuItemName1=
                                  "1. Import Beginning Of Year PEP File";
    private static final String conversionsMenuItemName2=
                                  "2. Update Employees from JStaff to HR";
    private static final String conversionsMenuItemName3=
                                  "3. Import Substitutes from JStaff to HR";
    private static final String conversionsMenuItemName4=
                                  "4. Consortia Update Program";
    private static final String conversionsMenuItemName5=
                                  "5. Software Services Update Program";
	private static final String conversionsMenuItemName6=
		                            "6. Hill. Education / Certification Update";
	private static final String conversionsMenuItemName7=
                                 "7. Import Email Addresses";
  private static final String conversionsMenuItemName8=
                                "8. Import Employee Demographics";
  private static final String conversionsMenuItemName9=
                                "9. Import Payroll Demographics (Methods)";
  private static final String conversionsMenuItemName10=
                                "10. Import End Of Year PEP File";
  private static final String conversionsMenuItemName11=
                                "11. Import End Of Year PEP File (Salary Only)";
  private static final String conversionsMenuItemName12=
                                "12. Accufund Employee Export";
  private JMenu jMnuInterfaces;
    private static final String interfacesMenuName= "INTERFACES";

    //Title pages for menu items
    private static final String interfacesMenuItemName1=
                                  "1. HQ Interface File (Lakeview District)";
	  private static final String interfacesMenuItemName2=
		                              "2. HR Lunchbox Export";
	private JMenu jMnuAbout;
    private static final String aboutMenuName= "ABOUT";

    //Title pages for menu items
    private static final String aboutMenuItemName1=
                                  "Program Information";
	/**
	 * Created by createButtonPanel and placed in the South region by jbInit.
	 */
	private JPanel buttonPanel;
    private JPanel MainPanel;
    /**
     * The single display target for all hover text. Every writer resets the caret to 0 right after
     * setting text.
     */
    private JTextArea usageT;
  //Help text loader
  private manualReader boxLoader = new manualReader();

  //Instatiate Var
  private Master master = null;

  //StButtons
  private stButton quitB;
  /**
   * The buttons are kept in fields because mouseEntered and actionPerformed recognise them by
   * reference, not by label.
   */
  private stButton faqB;
  private stButton helpB;
  private stButton termsB;

  //instantiate Terms of Use dialog window class...
  private miscDoTerms showTerms = null;

  //Lines of the help text most recently loaded
  private Vector v = new Vector(1, 1);

  //Personnel Keystone var's
  private boolean hasKP = false;
  /**
   * Together with secDistrictS and Permit, these are copied from the secadd result only when
   * master.pk is "Y". Otherwise they keep their empty initial values and Permit is set to "RW".
   */
  private String secSchoolS = "";
  private String secDistrictS = "";
  private String Permit = "";

/**
 * Builds the window for the given Master, which is passed on to nearly every tool the menus open.
 */
public HRStation(Master master){
resourceManager = new ResourceManager();
System.out.println("I'm running from Human Resource Command Center");
// master must be assigned before the element and index checks below, because those checks and the
// pk test all read it.
this.master = master;
//Verify/Add Personnel Database Elements...
new peAddDataElements(master);
//Verify/Add Indexes...
new peAddTableIndexes(master);

// Permission is checked only when the shared Master's pk flag equals "Y", ignoring case. Any other
// value grants "RW" without consulting secadd.
if(master.pk.equalsIgnoreCase("Y")){
    hasKP = true;

    // The secadd object is consulted once here. Its passType, schoolNumberS and schoolDistrictS
    // are copied into this frame's fields and not read from it again.
    secadd thisAdd = new secadd(master,"Staff","Human Resource Station");
    Permit = thisAdd.passType;
    secSchoolS = thisAdd.schoolNumberS;
    secDistrictS = thisAdd.schoolDistrictS;

    // A pass type of "NA" shows a small message dialog and returns before jbInit runs. In that
    // case no menus, text area or buttons are built, and this frame is never made visible.
    if (Permit.equals("NA")){
      JDialog messWindow = new JDialog();
      messWindow.getContentPane().setLayout(new GridLayout(1,1));
      messWindow.getContentPane().setBackground(SectionC);
      messWindow.getContentPane().add(new PAMSLabel(
        "Access Permission Denied. Please see your local Administrator if you feel this is " +
        "incorrect!", "", true, false));

      // WindowAdapter has no dispose method, so dispose() here resolves to the enclosing HRStation
      // frame, not to the message dialog.
      messWindow.addWindowListener(new WindowAdapter(){
        public void windowClosing(WindowEvent we){
          dispose();
        }
      });
    // Fixed bounds of 500 by 50 pixels at (150, 250), which is just enough for the single label in
    // the 1x1 grid.
    messWindow.setBounds(150, 250, 500, 50);
    messWindow.show();
    return;
    }
 }else{
   Permit = "RW";
  }

  // Any exception thrown while building the interface is printed and swallowed, so the constructor
  // still returns normally.
  try {
    jbInit();
  } catch (Exception e) {
    e.printStackTrace();
  }
}

/**
 * Lays out the frame in a fixed order: size and title, menu bar, the centred text area inside
 * MainPanel, the button panel in the South region, then visibility and the close listener.
 */
private void jbInit() throws Exception{
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
    // Takes the full screen width and all but 30 pixels of its height; for example, a 1280x1024
    // screen gives a 1280x994 frame.
    setSize(screenWidth, (screenHeight-30));
    // getVersion supplies the text after "Version:", so the title and the About dialog always show
    // the same string.
    setTitle("Human Resource Command Center           " +
             "Version:  " + getVersion());

    getContentPane().setBackground(SectionC);
    getContentPane().setLayout(new BorderLayout (5,7));
    // createMenuBar also assigns every jMnu field, and mouseEntered and mouseExited compare events
    // against those fields by reference.
    setJMenuBar(createMenuBar());

    //JTextArea section of layout
    usageT = new JTextArea(10,35);
    usageT.setLineWrap(true);
    usageT.setWrapStyleWord(true);
    usageT.setEditable(false);
    usageT.setBackground(LabelC);
    usageT.setFont(new Font("Arial New", Font.BOLD, 12));
    usageT.setText("Welcome to the Human Resource Command Center!");
    // Setting the caret to 0 keeps the scroll pane at the top. Every later setText in the hover
    // handlers repeats this so that long help text is shown from its first line.
    usageT.setCaretPosition(0);
    MainPanel = new JPanel(new BorderLayout());
    MainPanel.setBackground(SectionC);
    // An 80-pixel empty margin on every side surrounds a lowered bevel, so the text area sits
    // inset within the frame.
    MainPanel.setBorder(new CompoundBorder(new EmptyBorder(80,80,80,80), new BevelBorder(BevelBorder.LOWERED)));
    MainPanel.add("Center", new JScrollPane(usageT));
    getContentPane().add(MainPanel, "Center");

    //Button Panel added to form...
    createButtonPanel();
    getContentPane().add(buttonPanel, "South");

    // The frame is shown before its close listener is attached.
    setVisible(true);

    //Dispose of the frame when the window is closed
   addWindowListener(new WindowAdapter(){
      // Closing the window disposes the frame without calling cleanup, so a Terms of Use window
      // opened earlier is disposed only through the Quit button.
      public void windowClosing(WindowEvent e){
	  dispose();
      }
    });

 }

/**
 * Each menu comes from createMenu and each item from createMenuItem, so every one of them reports
 * hover events, and every item reports clicks, to this frame. The order of add calls sets the
 * left-to-right menu order and the top-to-bottom item order.
 */
public JMenuBar createMenuBar(){
   JMenuBar menubar=new JMenuBar();
   menubar.setBackground(SectionC.darker());

    //JOB APP Menu
    jMnuJobApp = createMenu(this.jobAppMenuName,
                                      "Job Posting and Application"); //Menu Title
      // Menu Options...
      jMnuJobApp.add(createMenuItem(this.jobAppMenuItemName1));
      jMnuJobApp.add(createMenuItem(this.jobAppMenuItemName2));
    menubar.add(jMnuJobApp);

    //EOY ROLLOVER Menu
    jMnuEOYRollover = createMenu(this.eoyRolloverMenuName); //Menu Title
      // Menu Options...
      jMnuEOYRollover.add(createMenuItem(this.eoyRolloverMenuItemName1));
    menubar.add(jMnuEOYRollover);

    //ATTENDANCE Menu
    jMnuAttendance = createMenu(this.attendanceMenuName); //Menu Title
      // Menu Options...
      jMnuAttendance.add(createMenuItem(this.attendanceMenuItemName1));
    menubar.add(jMnuAttendance);

    //HR MASTER Menu
    jMnuHR = createMenu(this.hrMasterMenuName); //Menu Title
      // Menu Options...
      jMnuHR.add(createMenuItem(this.hrMasterMenuItemName1));
    menubar.add(jMnuHR);

    //CLU CENTER Menu
    jMnuCLU = createMenu(this.cluCenterMenuName); //Menu Title
      // Menu Options...
      jMnuCLU.add(createMenuItem(this.cluCenterMenuItemName1));
      // Separators split the CLU menu into three groups: item 1 alone, item 2 alone, then items 3
      // to 5.
      jMnuCLU.addSeparator();
      jMnuCLU.add(createMenuItem(this.cluCenterMenuItemName2));
      jMnuCLU.addSeparator();
      jMnuCLU.add(createMenuItem(this.cluCenterMenuItemName3));
      jMnuCLU.add(createMenuItem(this.cluCenterMenuItemName4));
      jMnuCLU.add(createMenuItem(this.cluCenterMenuItemName5));

    menubar.add(jMnuCLU);

    //SUBS Menu
    jMnuSubs = createMenu(
                        this.subsMenuName,
                        "Substitute Programs"
                        ); //Menu Title
      // Menu Options...
      jMnuSubs.add(createMenuItem(this.subsMenuItemName1));
    menubar.add(jMnuSubs);

    //DOE EVAL Menu
    jMnuDOEEval = createMenu(this.doeEvalMenuName); //Menu Title
      // Menu Options...
      jMnuDOEEval.add(createMenuItem(this.doeEvalMenuItemName1));
    menubar.add(jMnuDOEEval);

    //REPORTS Menu
    jMnuReports = createMenu(this.reportsMenuName); //Menu Title
      // Menu Options...
      jMnuReports.add(createMenuItem(this.reportsMenuItemName1));
      // Reports items 1, 4, 12, 13 and 14 repeat entries found in other menus. actionPerformed
      // sends each one to the same window as its counterpart by accepting either title.
      jMnuReports.add(createMenuItem(this.reportsMenuItemName2));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName3));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName4));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName5));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName6));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName7));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName8));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName9));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName10));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName11));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName12));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName13));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName14));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName15));
      jMnuReports.add(createMenuItem(this.reportsMenuItemName16));

    menubar.add(jMnuReports);

    //HQREVIEW Menu
    jMnuHQReview = createMenu(this.hqReviewMenuName); //Menu Title
      // Menu Options...
      jMnuHQReview.add(createMenuItem(this.hqReviewMenuItemName1));
    menubar.add(jMnuHQReview);


    //CONVERSIONS Menu
    jMnuConversions = createMenu(this.conversionsMenuName); //Menu Title
      // Menu Options...
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName1));
      // The twelve conversion items each map to one branch in mouseEntered and one in
      // actionPerformed, matched by these same constants.
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName2));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName3));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName4));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName5));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName6));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName7));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName8));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName9));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName10));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName11));
      jMnuConversions.add(createMenuItem(this.conversionsMenuItemName12));

    menubar.add(jMnuConversions);

    //INTERFACES Menu
    jMnuInterfaces = createMenu(this.interfacesMenuName); //Menu Title
      // Menu Options...
      jMnuInterfaces.add(createMenuItem(this.interfacesMenuItemName1));
      // The two interface items open the HQ export and the lunchbox export; both are matched by
      // constant in each handler.
      jMnuInterfaces.add(createMenuItem(this.interfacesMenuItemName2));
    menubar.add(jMnuInterfaces);

    //ABOUT Menu
    jMnuAbout = createMenu(
                        this.aboutMenuName
                        ); //Menu Title
      // Menu Options...
      jMnuAbout.add(createMenuItem(this.aboutMenuItemName1));
    menubar.add(jMnuAbout);

   return menubar;
  }


  /**
   * Differs from the one-argument overload only by the tooltip. Both register this frame as the
   * mouse listener, and that is how hover text reaches the menus.
   */
  private JMenu createMenu(String name, String tooltip) {
      JMenu menu = new JMenu(name);
      menu.setToolTipText(tooltip);
      menu.setBackground(SectionC.darker());
      menu.setForeground(GoldC);
      menu.setFont(new Font("Arial", Font.BOLD, 10));
      menu.addMouseListener(this);
      return menu;
  }

  private JMenu createMenu(String name) {
      JMenu menu = new JMenu(name);
      menu.setBackground(SectionC.darker());
      menu.setForeground(GoldC);
      menu.setFont(new Font("Arial", Font.BOLD, 10));
      menu.addMouseListener(this);
      return menu;
  }

  /**
   * The action command is set to the visible title, which is exactly the string actionPerformed
   * compares, so the title doubles as the dispatch key.
   */
  private JMenuItem createMenuItem(String name) {
      JMenuItem menuItem = new JMenuItem(name);
      menuItem.setActionCommand(name);
      menuItem.addActionListener(this);
      menuItem.addMouseListener(this);
      return menuItem;
  }


  /**
   * The mnemonic character gives each button its keyboard shortcut. Click and hover events both
   * come back to this frame.
   */
  private stButton createButton(String name, char character) {
      stButton tempButton = new stButton(name);
      tempButton.setMnemonic(character);
      tempButton.addActionListener(this);
      tempButton.addMouseListener(this);
      return tempButton;
  }

 //method to get the current version of HR COmmand Center
   private String getVersion(){
    // Returns a fixed string that also ends with the file name; the window title and the About
    // dialog both display it.
    return "03.10.09 QZ" + "   " + "HRStation.java";
   }

  //This section declares the GUI elements used in displaying the Exit Button
  public void createButtonPanel() {
    //Panel to hold buttons for Exit
    buttonPanel = new JPanel(new GridLayout(1,7,10,10));
    // The GridLayout above fixes its row count at one, so its column count comes from the eight
    // components added below: a blank label, the link bar, four buttons and two blanks. The 7
    // therefore does not limit the layout, while the 10-pixel gaps still apply.
    buttonPanel.setBorder( new BevelBorder(BevelBorder.RAISED));
    // Only the 30-pixel height matters here, because BorderLayout stretches a South component to
    // the full frame width.
    buttonPanel.setPreferredSize(new Dimension(0,30));
    buttonPanel.setBackground(SectionC.darker());

    // Empty labels take grid cells as spacers, which pushes the link bar and buttons away from the
    // edges.
    buttonPanel.add(new JLabel());

    //Code for a link bar is here...Just add an actionliseneter and mouselisteners to the lableLink class
    buttonPanel.add(new miscLinkBar(SectionC.darker()));

    quitB = createButton("Quit", 'q');
    buttonPanel.add(quitB);

     //Add an FAQ button...
    faqB = createButton("FAQ", 'F');
    buttonPanel.add(faqB);
    
    //Add a Help button...
    helpB = createButton("Help", 'H');
    buttonPanel.add(helpB);

    //Add a Terms of Use button...
    termsB = createButton("Terms of Use", 't');
    buttonPanel.add(termsB);


    buttonPanel.add(new JLabel());
    buttonPanel.add(new JLabel());
  }

  /**
   * Builds hover text for a manual code by joining the lines that boxLoader returns for it.
   */
  private String getText(String manualCode)
  {
    //StringBuffer declaration
    StringBuffer info = new StringBuffer("");


    //load the help text lines for the given manual code
    v = boxLoader.getVector(manualCode, 1);

    // Each call replaces the field v, so v always holds the lines of the most recent manual code.
    // Each element's toString() is followed by a newline, so any non-empty result ends with one.
    Enumeration enumerator = v.elements();

    while (enumerator.hasMoreElements())
    {
      info.append(enumerator.nextElement().toString() + "\n");
    }

    //return String
    return (info.toString());
  }

  //method to get and display Terms of Use information
 public String getTerms(){
    
    //Input and bufferedReader setup
    InputStream in = null;
    // Returns the packaged Terms of Use text, which mouseEntered shows when the pointer is over
    // the Terms button.
    BufferedReader br = null;
   //StringBuffer declaration
    StringBuffer info = new StringBuffer("");
	
    // The leading slash makes "/text/terms" resolve from the classpath root, looked up through
    // ResourceManager's class.
    try{
	//read from Jar...
	in =  resourceManager.getClass().getResourceAsStream("/text/terms");
     }catch(Exception e){
      JOptionPane.showMessageDialog(this, "An error occurred, Terms of Use File NOT Found!", "File Not Found", JOptionPane.ERROR_MESSAGE);
    }

    //bufferedReader declaration
    br = new BufferedReader(new InputStreamReader(in));
    //String for storage of individual lines from the file
      String line;

    try{
      // Every line gets a newline appended. If reading fails partway, an error dialog appears and
      // the lines read so far are still returned.
      while((line = br.readLine()) != null){
        info.append(line + "\n");
      }
    }catch(IOException e){
      JOptionPane.showMessageDialog(this, "An error occurred while reading Terms of Use File!", "File Not Found", JOptionPane.ERROR_MESSAGE);
    }


    return info.toString();

  }

  /**
   * These three stay empty because clicks arrive through actionPerformed; only the enter and exit
   * events are used.
   */
  public void mouseClicked(MouseEvent me) {}
  public void mousePressed(MouseEvent me) {}
  public void mouseReleased(MouseEvent me) {}
  /**
   * Checks, in order: the top-level menus by reference, which also get the highlight colour; then
   * any menu item by its title; then the four buttons by reference. The first match sets usageT,
   * and a source with no match leaves the current text in place.
   */
  public void mouseEntered(MouseEvent me) {

   //JOB APP Menu
    if(me.getSource() == jMnuJobApp){
      jMnuJobApp.setBackground(RecordC);
      usageT.setText("Job Postings and Application");
      usageT.setCaretPosition(0);
      }
    //EOY ROLLOVER Menu
    else if(me.getSource() == jMnuEOYRollover){
      jMnuEOYRollover.setBackground(RecordC);
      usageT.setText("End of Year Rollover Programs");
      usageT.setCaretPosition(0);
    }
    //ATTENDANCE Menu
    else if(me.getSource() == jMnuAttendance){
      jMnuAttendance.setBackground(RecordC);
      usageT.setText("Human Resource Attendance Programs");
      usageT.setCaretPosition(0);
    }
    //HR MASTER Menu
    else if(me.getSource() == jMnuHR){
      jMnuHR.setBackground(RecordC);
      // getText output ends with a newline, so the extra "\n" leaves one blank line between the HR
      // usage text and the personnel help text. The HR MASTER item shows the same combination.
      usageT.setText(getText("HR_usage") + "\n" + getText("helppePersonnel"));
      usageT.setCaretPosition(0);
    }
    //CLU CENTER Menu
    else if(me.getSource() == jMnuCLU){
      jMnuCLU.setBackground(RecordC);
      usageT.setText(getText("CLU_usage"));
      usageT.setCaretPosition(0);
    }
    //SUBS Menu
    else if(me.getSource() == jMnuSubs){
      jMnuSubs.setBackground(RecordC);
      usageT.setText("Substitute Programs");
      usageT.setCaretPosition(0);
    }
    //DOE EVAL Menu
    else if(me.getSource() == jMnuDOEEval){
      jMnuDOEEval.setBackground(RecordC);
      usageT.setText("DOE Evaluation Summary Report");
      usageT.setCaretPosition(0);
    }
    //REPORTS Menu
    else if(me.getSource() == jMnuReports){
      jMnuReports.setBackground(RecordC);
      usageT.setText(getText("Report_usage"));
      usageT.setCaretPosition(0);
    }
   //HQREVIEW Menu
    else if(me.getSource() == jMnuHQReview){
      jMnuHQReview.setBackground(RecordC);
      usageT.setText("Review NCLB Highly Qualified Status using the Hiqhly Qualified Command Center");
      usageT.setCaretPosition(0);
    }

    //CONVERSIONS Menu
    else if(me.getSource() == jMnuConversions){
      jMnuConversions.setBackground(RecordC);
      usageT.setText("Human Resource Conversion and Update Programs");
      usageT.setCaretPosition(0);
    }

   //INTERFACES Menu
    else if(me.getSource() == jMnuInterfaces){
      jMnuInterfaces.setBackground(RecordC);
      usageT.setText("Human Resource Interfaces");
      usageT.setCaretPosition(0);
    }


    //ABOUT Menu
    else if(me.getSource() == jMnuAbout){
      jMnuAbout.setBackground(RecordC);
      usageT.setText("Learn More About Your Computer's Specifications!");
      usageT.setCaretPosition(0);
    }

    //Menu Options
    else if(me.getSource() instanceof JMenuItem ){
    //JOB APP Menu Items
		 if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.jobAppMenuItemName1)) {
				// Items are matched by title because they are not kept in fields. The menu checks
				// above must stay before this branch, since JMenu is itself a JMenuItem and would
				// otherwise fall in here.
				usageT.setText("Post Job Openings");
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.jobAppMenuItemName2)) {
				usageT.setText("Certified Job Application");
				usageT.setCaretPosition(0);
			}
			//EOY ROLLOVER Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.eoyRolloverMenuItemName1)) {
				usageT.setText(getText("helppeContractRollover"));
				usageT.setCaretPosition(0);
			}
			//ATTENDANCE Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.attendanceMenuItemName1)) {
				usageT.setText("Post Absences");
				usageT.setCaretPosition(0);
			}
			//HR MASTER Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.hrMasterMenuItemName1)) {
				usageT.setText(getText("HR_usage") + "\n" +
              getText("helppePersonnel"));
				usageT.setCaretPosition(0);
			}
			//CLU CENTER Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.cluCenterMenuItemName1)) {
				usageT.setText("Post Request");
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.cluCenterMenuItemName2)) {
				usageT.setText("Training in Progress");
				usageT.setCaretPosition(0);
			}
			else if((((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.cluCenterMenuItemName3))
        || (((JMenuItem) me.getSource()).getText().toString().
			 	equals("12. Education / CLU List"))) {
				// Accepts either the CLU CENTER title or the literal copy of Reports item 12, so
				// both items show the same description; the next two branches pair items 13 and 14
				// in the same way.
				usageT.setText("Education / CLU History Listing");
				usageT.setCaretPosition(0);
			}
			else if ((((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.cluCenterMenuItemName4))
        || (((JMenuItem) me.getSource()).getText().toString().
			 	equals("13. Web Based CLU Class List"))) {
				usageT.setText(getText("helppeCLUWebClassList"));
				usageT.setCaretPosition(0);
			}
			else if ((((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.cluCenterMenuItemName5))
        || (((JMenuItem) me.getSource()).getText().toString().
			 	equals("14. Web Based CLU Enrollment List"))) {
				usageT.setText(getText("helppeCLUWebEnrollmentList"));
				usageT.setCaretPosition(0);
			}
      else if(((JMenuItem) me.getSource()).getText().toString().
equals("15. Teacher Class HQ List")) {
       // The literal equals reportsMenuItemName15, so renaming that constant without this string
       // stops its help text from appearing.
       usageT.setText(getText("helppeTeaClassHQAuditList"));
       usageT.setCaretPosition(0);
     }
      else if(((JMenuItem) me.getSource()).getText().toString().
equals("16. Staff Attendance By Object Function Code")) {
       usageT.setText(getText("helppeDaysAtndRptByObjFuncCode"));
       usageT.setCaretPosition(0);
     }
			//SUBS Menu Items
			else if((((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.subsMenuItemName1))
        ||(((JMenuItem) me.getSource()).getText().toString().
			 	equals("4. Substitute List"))) {
				// Shared by the SUBS item and Reports item 4, which is matched through its literal
				// title.
				usageT.setText(getText("helppeSubList"));
				usageT.setCaretPosition(0);
			}
			//DOE EVAL Menu Items
			else if((((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.doeEvalMenuItemName1))
        ||(((JMenuItem) me.getSource()).getText().toString().
			 	equals("1. Evaluation Summary Report"))) {
				// Shared by the DOE EVAL item and Reports item 1, whose literal title appears
				// here.
				usageT.setText(getText("EvalReport_usage"));
				usageT.setCaretPosition(0);
			}
			//REPORTS Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName2)) {
				usageT.setText("Ethnic / Gender Counts");
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName3)) {
				usageT.setText("Employee Listing Program");
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName5)) {
				usageT.setText(getText("helppeSeparationList"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName6)) {
				usageT.setText("Call List");
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName7)) {
				usageT.setText("Object Function List");
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName8)) {
				usageT.setText(getText("helppeBirthdayList"));
				usageT.setCaretPosition(0);

			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName9)) {
				usageT.setText(getText("helppeTRESAccountRegistrationList"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName10)) {
				usageT.setText(getText("helppeMailRoom"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.reportsMenuItemName11)) {
				usageT.setText(getText("helppeEEOCreport"));
				usageT.setCaretPosition(0);
			}
			//HQREVIEW Menu Items
			else if(((JMenuItem) me.getSource()).getText().
      toString().equals(this.hqReviewMenuItemName1)) {
				// The HQREVIEW menu itself and its single item show nearly the same sentence, so
				// hovering either gives the same guidance.
				usageT.setText("Review NCLB Highly Qualified Status using the Highly Qualified Command Center");
				usageT.setCaretPosition(0);
			}
			//CONVERSIONS Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName1)) {
				usageT.setText(getText("peImportPEPBOY"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName2)) {
				usageT.setText(getText("helpesConvEmpsToPersonnel"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName3)) {
				usageT.setText(getText("helpesConvSubsToPersonnel"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName4)) {
				usageT.setText(getText("helppeImportConDataProgram"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName5)) {
				usageT.setText(getText("helppeImportSSDataProgram"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName6)) {
				usageT.setText(getText("helpesVermilCertEduConversion"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.conversionsMenuItemName7)) {
				usageT.setText(getText("helppeImportEmailAddresses"));
				usageT.setCaretPosition(0);
			}
      else if(((JMenuItem) me.getSource()).getText().toString().
equals(this.conversionsMenuItemName8)) {
       usageT.setText(getText("helppeImportEmployeeDemographics"));
       usageT.setCaretPosition(0);
     }
      else if(((JMenuItem) me.getSource()).getText().toString().
equals(this.conversionsMenuItemName9)) {
       usageT.setText(getText("helppeImportPayrollDemographics"));
       usageT.setCaretPosition(0);
     }
      else if(((JMenuItem) me.getSource()).getText().toString().
equals(this.conversionsMenuItemName10)) {
       usageT.setText(getText("helppeImportPEPEOY"));
       usageT.setCaretPosition(0);
     }
      else if(((JMenuItem) me.getSource()).getText().toString().
equals(this.conversionsMenuItemName11)) {
       usageT.setText(getText("helppeImportPEPEOYSalaryOnly"));
       usageT.setCaretPosition(0);
     }
      else if(((JMenuItem) me.getSource()).getText().toString().
equals(this.conversionsMenuItemName12)) {
       usageT.setText(getText("helppeAccufundDemoExport"));
       usageT.setCaretPosition(0);
     }

			//INTERFACES Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.interfacesMenuItemName1)) {
				usageT.setText(getText("helppeHQExportToFile"));
				usageT.setCaretPosition(0);
			}
			else if(((JMenuItem) me.getSource()).getText().toString().
      equals(this.interfacesMenuItemName2)) {
				usageT.setText(getText("helppePersonnelLunchbox"));
				usageT.setCaretPosition(0);
			}
      //ABOUT Menu Items
			else if(((JMenuItem) me.getSource()).getText().toString().
			 	equals(this.aboutMenuItemName1)) {
				usageT.setText(
                      "Display Company Logo and Computer Information"
                      );
				usageT.setCaretPosition(0);
			}

    }

    //Exit Button Tool Tip..
      else if(me.getSource() == quitB){
        // The buttons are checked only after the menu and item branches. None of their references
        // can match those earlier tests, so the order makes no difference for them.
        usageT.setText("Exit the Human Resource Command Center!");
        usageT.setCaretPosition(0);
      }
        //FAQ Button Tool Tip...
        else if(me.getSource() == faqB){
          usageT.setText(getText("faqHRCommandCenter"));
          usageT.setCaretPosition(0);
       }
       //Help Button Tool Tip...
      else if(me.getSource() == helpB){
        usageT.setText(getText("helphroverview"));
        usageT.setCaretPosition(0);
      }
      //Term Button Tool Tip...
      else if(me.getSource() == termsB){
        // getTerms reads the whole resource again on every hover over the Terms button.
        usageT.setText(getTerms());
        usageT.setCaretPosition(0);
      }
 }

  /**
   * Only the top-level menus change colour on hover, so only they are reset here, to the same
   * SectionC.darker() shade that createMenu sets. Items and buttons keep their default look.
   */
  public void mouseExited(MouseEvent me) {

   //JOB APP Menu
		if(me.getSource() == jMnuJobApp){
     jMnuJobApp.setBackground(SectionC.darker());
    }
    //EOY ROLLOVER Menu
    else if(me.getSource() == jMnuEOYRollover){
      jMnuEOYRollover.setBackground(SectionC.darker());
    }
    //ATTENDANCE Menu
		 else if(me.getSource() == jMnuAttendance){
     jMnuAttendance.setBackground(SectionC.darker());
    }
    //HR MASTER Menu
		else if(me.getSource() == jMnuHR){
      jMnuHR.setBackground(SectionC.darker());
    }
    //CLU CENTER Menu
    else if(me.getSource() == jMnuCLU){
      jMnuCLU.setBackground(SectionC.darker());
    }
    //SUBS Menu
    else if(me.getSource() == jMnuSubs){
      jMnuSubs.setBackground(SectionC.darker());
    }
    //DOE EVAL Menu
		else if(me.getSource() == jMnuDOEEval){
      jMnuDOEEval.setBackground(SectionC.darker());
    }
    //REPORTS Menu
    else if(me.getSource() == jMnuReports){
      jMnuReports.setBackground(SectionC.darker());
    }
    //HQREVIEW Menu
    else if(me.getSource() == jMnuHQReview){
      jMnuHQReview.setBackground(SectionC.darker());
    }

    //CONVERSIONS Menu
    else if(me.getSource() == jMnuConversions){
      jMnuConversions.setBackground(SectionC.darker());
    }

   //INTERFACES Menu
    else if(me.getSource() == jMnuInterfaces){
      jMnuInterfaces.setBackground(SectionC.darker());
    }


    //ABOUT Menu
    else if(me.getSource() == jMnuAbout){
      jMnuAbout.setBackground(SectionC.darker());
    }
  }

  /**
   * Menu items are matched by action command, which equals their title. The four buttons are
   * matched by source after all item titles have been tried. Anything left over gets a dialog
   * naming the command as a future implementation.
   */
  public void actionPerformed(ActionEvent e) {

    //JOB APP Menu Items
		if (e.getActionCommand().equals(this.jobAppMenuItemName1)){
			// Most branches only construct the target with the shared Master and keep no reference
			// to it.
			new peJobPosting(master);
		}
		else if (e.getActionCommand().equals(this.jobAppMenuItemName2)){
			new peCertifiedJobApplication(master);
		}
		//EOY ROLLOVER Menu Items
		else if (e.getActionCommand().equals(this.eoyRolloverMenuItemName1)){
			new peContractRollover(master);
		}
		//ATTENDANCE Menu Items
		else if (e.getActionCommand().equals(this.attendanceMenuItemName1)){
        new EmpSubPost(master);
		}
		//HR MASTER Menu Items
		else if (e.getActionCommand().equals(this.hrMasterMenuItemName1)){
        new Personnel(master);
		}
		//CLU CENTER Menu Items
		else if (e.getActionCommand().equals(this.cluCenterMenuItemName1)){
        // Collects the setup parameters, finds the employee by SSN and district, and opens a
        // training sheet built from that person's name, SID and record number.
        System.out.println("CLU Request");
        // CLUSetup's public fields are read immediately after construction, and this code treats
        // them as the user's final choices.
        CLUSetup CLUParam = new CLUSetup();
        boolean isCancelled = CLUParam.isCancelled;
        int displayChoice = CLUParam.displayChoice;
        String ssn = CLUParam.ssn;
        String district = CLUParam.district;
        String school = CLUParam.school;
        String schoolYr = CLUParam.schoolYr;
        String fromYr = CLUParam.fromYr;
        String toYr = CLUParam.toYr;
        
        System.out.println("From HRStation, CLU SetupBox: SSN '" + ssn + "' School Year '" + schoolYr + "' district '" + 
                           district + "' from date '" + fromYr + "' to '" + toYr + "' display '" + displayChoice + "'");
       
        
        // The lookup runs only for a non-empty SSN. Cancellation is checked only in the empty-SSN
        // branch, so a cancelled setup that still carries an SSN continues with the lookup.
        if(!MiscFunctions.isEmptyOrNull(ssn)){
          String name = "";
        	String recnum = "";
        	String sid = "";
        	String SQL = "select pelastname, pefirstname, pemiddlename, recnum, pesid from personalinfo where pessn = ? and pedistrict = ?";
        	Connection conn = null;
          try{
            // A school of "700" uses the application's main connection. Any other school converts
            // the year with getSchoolYr and opens that sponsor's connection through
            // miGetSponsorIps.
            if (school.equals("700")) {
              //use the main application connection
              conn = PAMSFrame.getConnection();
            }
            else{
              // For example, a year of "2008" becomes "0809" before it is passed to
              // miGetSponsorIps.
              schoolYr = getSchoolYr(schoolYr);
              miGetSponsorIps getips = new miGetSponsorIps(master, school, schoolYr, district);
              getips.getIPConnection(true, false);
              conn = getips.ipcoconn;
            }
            // SSN and district are bound as parameters rather than placed in the SQL text.
            PreparedStatement stmt = conn.prepareStatement(SQL);
            stmt.setString(1, ssn);
            stmt.setString(2, district);
            ResultSet rs = stmt.executeQuery();
            // Only the first matching row is used, so duplicate SSN and district rows would
            // silently resolve to whichever row comes first.
            if(rs != null && rs.first()){
            	// getCode turns null, "0" and "0.0" into empty strings, and trim removes trailing
            	// blanks. For example, last name "L", first "F" and an empty middle name produce
            	// "L, F".
            	name = (getCode(rs, "pelastname") + ", " + getCode(rs, "pefirstname") + " " + getCode(rs, "pemiddlename")).trim();
            	recnum = getCode(rs, "recnum");            
            	sid = getCode(rs, "pesid");
            	System.out.println("Passing the following paramaters to peTrainingSheet(): Name '" + name + "', RecNum '" + recnum + "', SID '" + sid + "'");
            	new peTrainingSheet(name, sid, recnum, district, school, fromYr, toYr, displayChoice);  
            }
            else{
            	System.out.println("An error occurred, please check the Setup Box or verify the SSN that you entered is correct! User entered SSN as '" + ssn + "'");
            	JOptionPane.showMessageDialog(this, "An error occurred, please check the Setup Box or verify that SSN '" + ssn + "' is correct!", "Error", JOptionPane.ERROR_MESSAGE);
            }
          }catch(Exception ex){
        		System.out.println("An error occurred while retrieving CLU data, in actionPerformed() in HRStation!");
        		ex.printStackTrace();
        		JOptionPane.showMessageDialog(this, "An error occurred while retrieving CLU data, in actionPerformed() in HRStation: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        	}
        }
        else{
          // A cancelled setup with an empty SSN returns silently; only a non-cancelled empty SSN
          // produces the error dialog.
          if(isCancelled)
          return;
          JOptionPane.showMessageDialog(this, "An error occurred, the SSN field cannot be empty! Please enter SSN and try again!", "Error", JOptionPane.ERROR_MESSAGE);
        }   
		}
    else if (e.getActionCommand().equals(this.cluCenterMenuItemName2)){
      Frame thisFrame = this;
      System.out.println("Entering CLU Menu Item # 2, Trianing Session In Progress!");
      // This path uses a second lookup and a different peTrainingSheet constructor than item 1.
      processTrainingInProgress();
		}
		else if (e.getActionCommand().equals(this.cluCenterMenuItemName3) 
        || e.getActionCommand().equals(this.reportsMenuItemName12)){
      // Either the CLU CENTER title or Reports item 12 opens the same list; the next two branches
      // pair items 13 and 14 the same way.
      new peCLUList(master);
  	}
		else if (e.getActionCommand().equals(this.cluCenterMenuItemName4) 
        ||e.getActionCommand().equals(this.reportsMenuItemName13)){
  			new peCLUWebClassList(master);
  	}
		else if (e.getActionCommand().equals(this.cluCenterMenuItemName5) 
        ||e.getActionCommand().equals(this.reportsMenuItemName14)){
  			new peCLUWebEnrollmentList(master);
  	}
    else if (e.getActionCommand().equals(this.reportsMenuItemName15)){
        new peTeaClassHQAuditList(master);
    }
    else if (e.getActionCommand().equals(this.reportsMenuItemName16)){
        new peDaysAtndRptByObjFuncCode(master);
    }
		  else if ((e.getActionCommand().equals(this.subsMenuItemName1))
        ||(e.getActionCommand().equals("4. Substitute List")))
       {
        // The literal is Reports item 4's title, so both the SUBS menu and the Reports menu open
        // the same substitute list.
        new peSubList(master);
		}
		//DOE EVAL Menu Items
		else if (e.getActionCommand().equals(this.doeEvalMenuItemName1) 
        ||(e.getActionCommand().equals(this.reportsMenuItemName1)))
      {
        // Reports item 1 has the same title as the DOE EVAL entry after its number, and both open
        // peEvalSumReport.
        new peEvalSumReport(master);
		}
		//REPORTS Menu Items
		else if (e.getActionCommand().equals(this.reportsMenuItemName2)){
				new HREthnicGenderSchoolBreakDown(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName3)){
				new peEmpList(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName5)){
				new peSeparationList(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName6)){
				new HRCallList(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName7)){
				new HRObjFunc(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName8)){
				new peBirthdayList(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName9)){
				new peTRESAccountRegistrationList(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName10)){
				new peMailRoom(master);
		}
		else if (e.getActionCommand().equals(this.reportsMenuItemName11)){
				new peEEOCreport(master);
		}
		//HQREVIEW Menu Items
		else if (e.getActionCommand().equals(this.hqReviewMenuItemName1)){
				new HQCommandCenter(master);
		}
		//CONVERSIONS Menu Items
		else if (e.getActionCommand().equals(this.conversionsMenuItemName1)){
				new peImportPEPBOY(master);
		}
		else if (e.getActionCommand().equals(this.conversionsMenuItemName2)){
				new esConvEmpsToPersonnel(master);
		}
		else if (e.getActionCommand().equals(this.conversionsMenuItemName3)){
				new esConvSubsToPersonnel(master);
		}
		else if (e.getActionCommand().equals(this.conversionsMenuItemName4)){
				new peImportConData(master);
		}
	 	else if (e.getActionCommand().equals(this.conversionsMenuItemName5)){
			 	new peImportSSData(master);
		}
		else if (e.getActionCommand().equals(this.conversionsMenuItemName6)){
				new esVermilCertEduConversion(master);
		}
		else if (e.getActionCommand().equals(this.conversionsMenuItemName7)){
				new peImportEmailAddresses(master);
		}
		 else if (e.getActionCommand().equals(this.conversionsMenuItemName8)){
			 new peImportEmployeeDemographics(master);
	   }
		 else if (e.getActionCommand().equals(this.conversionsMenuItemName9)){
			 new peImportPayrollDemographics(master);
	   }
		 else if (e.getActionCommand().equals(this.conversionsMenuItemName10)){
			 new peImportPEPEOY(master);
	   }
		 else if (e.getActionCommand().equals(this.conversionsMenuItemName11)){
			 new peImportPEPEOYSalaryOnly(master);
	   }
		 else if (e.getActionCommand().equals(this.conversionsMenuItemName12)){
			 new peAccufundDemoExport(master);
	   }
		//INTERFACES Menu Items
		else if (e.getActionCommand().equals(this.interfacesMenuItemName1)){
        new peHQExportToFile(master);
		}
    else if (e.getActionCommand().equals(this.interfacesMenuItemName2)){
        new pePersonnelLunchbox(master);
		}
    //ABOUT Menu Items
		else if (e.getActionCommand().equals(this.aboutMenuItemName1)){
      showAboutDialog();
		}

   //FAQ Help Button...
		else if (e.getSource() == faqB){
      // The wait cursor covers only the construction of the help box and is restored as soon as
      // the constructor returns.
      setCursor(new Cursor(Cursor.WAIT_CURSOR));
      //show HR Command Center FAQ...
      new miscHelpBox(this, "HR COMMAND CENTER", "[faqHRCommandCenter]","faqHelpText.txt", false);
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }
   //Help Button...
      else if(e.getSource() == helpB){
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        //show HR Command Center Help Screens...
        new ApplicationHelpScreen("helphroverview");
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
       }

      //Terms of Use display button...
      else if(e.getSource() == termsB)
      {
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        //show the Terms of Use window...
        showTerms = new miscDoTerms();
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      }

      //Exit Button...
      else if(e.getSource() == quitB){
        // cleanup runs before dispose so that an open Terms window is closed together with this
        // frame.
        cleanup();
        dispose();
      }
      else JOptionPane.showMessageDialog(this,
      "This Item Is Not Available At This Time! Please Check Back At A Later Date!",
        "\'" + e.getActionCommand() +"\'" + " Is A Future Implementation.",
        JOptionPane.ERROR_MESSAGE);
  }
  
  /** Process Training In Progress **/
  private void processTrainingInProgress(){
    // Shows the setup dialog, looks up the employee by SSN and district, then checks pesitpos for
    // a row for that employee at the chosen site with object code '111'. Only when both lookups
    // find a row is the training sheet opened.
    CLUSetup CLUParam = new CLUSetup();
        
    String ssn = CLUParam.ssn;
    String district = CLUParam.district;
    String school = CLUParam.school;
    String schoolYr = CLUParam.schoolYr;
    String fromYr = CLUParam.fromYr;
    String toYr = CLUParam.toYr;
    int displayChoice = CLUParam.displayChoice;
    boolean isCancelled = CLUParam.isCancelled;
    System.out.println("From HRStation CLU Menu Item # 2, Training Session in Progress, CLU SetupBox: SSN '" + ssn + "' School Year '" + schoolYr + "' district '" + 
                       district + "' from date '" + fromYr + "' to '" + toYr + "' display '" + displayChoice + "'");

    /** Check To Make Sure SSN # Is Not Empty **/    
    if(!MiscFunctions.isEmptyOrNull(ssn)){
    	Connection conn = null;
    	String name = "";
    	String obj = "";
    	String recnum = "";
    	String SQL = "select pelastname, pefirstname, pemiddlename, recnum from personalinfo where pessn = ? and pedistrict = ?";
      
      try{
      	if (school.equals("700")) {
        	//use the main application connection
        	conn = PAMSFrame.getConnection();
      	}
      	else{
        // The year is converted only for the sponsor connection; the "700" path leaves schoolYr as
        // entered.
        schoolYr = getSchoolYr(schoolYr);
        miGetSponsorIps getips = new miGetSponsorIps(master, school, schoolYr, district);
        getips.getIPConnection(true, false);
        conn = getips.ipcoconn;
      	}
      	
      	PreparedStatement stmt = conn.prepareStatement(SQL);
      	stmt.setString(1, ssn);
      	stmt.setString(2, district);
      	ResultSet rs = stmt.executeQuery();
      	if(rs != null && rs.first()){
      		name = (getCode(rs, "pelastname") + ", " + getCode(rs, "pefirstname") + " " + getCode(rs, "pemiddlename")).trim();
      		recnum = getCode(rs, "recnum");
      		// The second query reuses the connection and replaces stmt and rs with the results of
      		// the position lookup.
      		SQL = "select recnum from pesitpos where site = ? and ref = ? and obj = '111'";
      		stmt = conn.prepareStatement(SQL);
      		// The site key is the district followed directly by the school; for example, district
      		// "01" and school "050" give "01050".
      		stmt.setString(1, district + school);
      		stmt.setString(2, recnum);
      		rs = stmt.executeQuery();
      		if(rs != null && rs.first()){
      			System.out.println("Passing the following paramaters to peTrainingSheet(): Name '" + name + 
      			                   "', District '" + district + "', School '" + school + "', From Year '" + 
      			                   fromYr + "', To Year '" + toYr + "', Display Choice '" + displayChoice + "'");
      		  // This overload receives the Master, name, district, school, year range and display
      		  // choice, but not the SID or record number.
      		  new peTrainingSheet(master, name, district, school, fromYr, toYr, displayChoice);
      		}
      		else{
      			System.out.println("No results were found! Be sure you have the correct object function code at the right district and school, in processTrainingInProgress() in HRStation!");
      			JOptionPane.showMessageDialog(this, "No results were found! Be sure you have the correct object function code at the right district and school.", "No Results Found", JOptionPane.ERROR_MESSAGE);
      		}
      	}
      	else{
      		// Reached when no personalinfo row matches the SSN and district, as opposed to the
      		// missing position row handled above.
      		System.out.println("An error occurred, please check the Setup Box or verify the SSN that you entered is correct! User entered SSN as '" + ssn + "'");
      		JOptionPane.showMessageDialog(this, "An error occurred, please check the Setup Box or verify that SSN '" + ssn + "' is correct!", "Error", JOptionPane.ERROR_MESSAGE);
      	}
      }catch(Exception ex){
      	System.out.println("An error occurred while retrieving CLU data, in processTrainingInProgress() in HRStation!");
      	ex.printStackTrace();
      	JOptionPane.showMessageDialog(this, "An error occurred while retrieving CLU data, in processTrainingInProgress() in HRStation: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      }
		}
    else{
      if(isCancelled)
        return;

      JOptionPane.showMessageDialog(this, "An error occurred, the SSN field cannot be empty! Please enter SSN and try again!", "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
  
  	/**
  	 * Turns a four-digit year into a two-plus-two school year string built from its last two
  	 * digits and the next year. For example, "2008" gives "08" followed by "0" and "9", which is
  	 * "0809"; "2009" gives "0910"; "2012" gives "1213".
  	 */
  	private String getSchoolYr(String pepYr){
    	String schoolYr = "";
    	try {
      	// The zero pad is added only when the following year is below 10. Without it, "2008" would
      	// produce "089".
      	if ((Integer.parseInt(pepYr.substring(2)) + 1) < 10) {
        		schoolYr = pepYr.substring(2) + "0" + (Integer.parseInt(pepYr.substring(2)) + 1);
    		} else {
        		schoolYr = pepYr.substring(2) + (Integer.parseInt(pepYr.substring(2)) + 1);
     		}
    	} catch (Exception ex) {
      	// A null, short or non-numeric input is caught here; the user sees a dialog and the method
      	// returns an empty string.
      	JOptionPane.showMessageDialog(this, "An error occurred while retrieving school year, in getSchoolYr() in HR Station: " +
                                    ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
      	ex.printStackTrace();
    	}
    	return schoolYr;
 	}
 	
 	/**
 	 * Reads a column as trimmed text, returning an empty string when MiscFunctions.isEmptyOrNull
 	 * accepts the value or when the trimmed value is "0" or "0.0". For example, " 0 " gives ""
 	 * while " 12 " gives "12".
 	 */
 	private String getCode(ResultSet rs, String fieldName){
  try{
    if(MiscFunctions.isEmptyOrNull(rs.getString(fieldName)) || rs.getString(fieldName).trim().equals("0") || rs.getString(fieldName).trim().equals("0.0"))
        return "";
    else
        return rs.getString(fieldName).trim();
  }
  catch(Exception ex){
    System.out.println("An error occurred while getting value, in getCode() in HRStation!");
    ex.printStackTrace();
    // A read failure shows a dialog and yields an empty string, so the caller goes on building the
    // name or key with that field blank.
    JOptionPane.showMessageDialog(this, "An error occurred while getting value, in getCode() in HRStation: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
    return "";
  }
  }

  /** Show the about dialog, setting the screen positon based on the dialog size **/
  private void showAboutDialog(){
   // The dialog receives the same version string as the window title.
   AboutDialogBox adb = new AboutDialogBox(this, "HRStation.java", "HRStation", getVersion());
   Dimension adbSize = adb.getPreferredSize();
   Dimension frmSize = getSize();
   Point loc = getLocation();
   // Centres the dialog over this frame. For example, a 1280x994 frame at (0,0) and a 400x300
   // dialog give (440, 347).
   adb.setLocation((frmSize.width - adbSize.width)/2 + loc.x, (frmSize.height - adbSize.height)/2 + loc.y);
   // Modality is set before the dialog is shown, so setVisible blocks until the About dialog is
   // closed.
   adb.setModal(true);
   adb.setVisible(true);
  }

  /** Clean up method, dispose of all resources **/
  public void cleanup(){
    // showTerms stays null until the Terms button is pressed, so the check skips disposal when no
    // Terms window has been opened.
    if(showTerms!=null){
      showTerms.dispose();
    }
  }
}
