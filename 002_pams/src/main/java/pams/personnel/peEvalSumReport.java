/*
 * Builds a full-screen Swing window for personnel evaluation summary reports, with a menu bar, a
 * central read-only help text area and a bottom button bar. Clicks are routed to category setup,
 * report windows, setup, about and help dialogs. When the master's pk flag is "Y", a secadd lookup
 * sets the permission, and "NA" shows a denial dialog and stops before any window content is
 * built; otherwise the permission is "RW". Hovering over a menu, item or button (mouseEntered)
 * replaces the help text with manual entries from manualReader, a fixed message or the terms
 * resource. actionPerformed reads district, school and year from the SetUpBox before it
 * dispatches. Menu items are matched by their action command, which equals their text, and buttons
 * are matched by object identity.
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
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.GregorianCalendar;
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
import pams.misc.AboutDialogBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscLinkBar;
import pams.misc.secadd;
import pams.misc.stButton;

import resource.ResourceManager;

public class peEvalSumReport extends JFrame implements ActionListener,MouseListener{
   int screenHeight,screenWidth;
   ResourceManager resourceManager=null;
   /**
    * Palette shared by the frame. SectionC is the base background, and its darker() shade is the
    * resting colour of menus and the button bar. RecordC is the hover highlight that mouseEntered
    * sets and mouseExited undoes.
    */
   private Color SectionC = new Color(133,177,152);       // Color for secion labels
   private Color RecordC = new Color(221,160,173);        // Color for record information
   private Color DataC = new Color(232,240,235);          // color for indiviual pannel
   private Color DataFieldC = new Color(255,255,240);     // Color for data fields to make them stand out
   private Color LabelC = new Color(208,225,215);
   private Color FuncC = new Color(153,145,135);          // Color for Display Buttons
   private Color GoldC = new Color(250,251,206);
   private Color WhiteC = Color.white;
   private Color lightGreenColor = new Color(204,255,204);
   private Color greenColor = new Color(102,153,153);
   private Dimension size = new Dimension(155,21);
   private Frame thisFrame;

   /**
    * Each menu is kept in a field so the mouse handlers can recognise it by identity. The item
    * names below are both the visible text and the action command that actionPerformed compares
    * against.
    */
   private JMenu jMnuCategory;
      private static final String catMenuName = "CATEGORY";
      private static final String catMenuItemName1 = "Set up Personnel Category";
   private JMenu jMnuReports;
      private static final String reportMenuName = "REPORTS";
      private static final String reportMenuItemName1 = "Report by Active Contract Positions (primary object function)";
      private static final String reportMenuItemName2 = "Report by Active Contract Positions (every object function)";
      private static final String reportMenuItemName3 = "Report by Predefined Personnel Categories";
   private JMenu jMnuHelp;
      private static final String helpMenuName = "HELP";
      private static final String helpMenuItemName1 = "Terminology";
   private JMenu jMnuSetupBox;
      private static final String setupMenuName = "SETUP";
      private static final String setupMenuItemName1 = "Setup Box";
   private JMenu jMnuAbout;
      private static final String aboutMenuName = "ABOUT";
      private static final String aboutMenuItemName1 = "Program Information";
   private JPanel buttonPanel, MainPanel;
   private JTextArea usageT;
   private manualReader boxLoader = new manualReader();
   private Master master = null;
   private miscDoTerms showTerms = null;
   /**
    * Created only at the end of jbInit. Every actionPerformed call reads its school, district and
    * year fields, so it must exist before any menu or button event arrives.
    */
   private SetUpBox paramBox;
   private stButton quitB,faqB,helpB,termsB;
   /**
    * Refreshed from paramBox at the start of every actionPerformed call, so they hold the last
    * values chosen in the setup box.
    */
   private String districtS = "", schoolS = "", yearS = "";
   /**
    * Reassigned by each getText call to the vector returned by the manual reader, so it only holds
    * the entry loaded most recently.
    */
   private Vector v = new Vector(1,1);
   private boolean hasKP = false;
   private String Permit = "";
   /**
    * Filled from the secadd lookup only when the security record is in use; otherwise they stay
    * empty strings.
    */
   private String secDistrictS = "", secSchoolS = "";

  //======================================================================
  //Name:     peEvalSumReport
  //Function: Constructor
  //Param:    m -> the master application object
  //======================================================================
  public peEvalSumReport(Master m){
     thisFrame = this;
     master = m;
     resourceManager = new ResourceManager();
     // The security lookup runs only for a case-insensitive "Y" flag. Any other value skips it and
     // falls through to the full "RW" permission.
     if(m.pk.equalsIgnoreCase("Y")) { // if they use KP security record
       hasKP = true;
       secadd thisAdd = new secadd(m,"Staff","Evaluation Summary Report");
       Permit = thisAdd.passType;
       System.out.println("Permissions to Evaluation Summary Report: '"+Permit + "'");
       secDistrictS = thisAdd.schoolDistrictS;
       secSchoolS = thisAdd.schoolNumberS;
       System.out.println("Security School: "+secSchoolS + ", District: " + secDistrictS + " and Login Type: "+ thisAdd.login);
       // Only the exact value "NA" blocks access. Any other permission string returned by secadd
       // continues to jbInit in the same way as "RW".
       if(Permit.equals("NA")) {
         JDialog messWindow = new JDialog();
         messWindow.setTitle("Access was Denied to Evaluation Summary Report");
         messWindow.getContentPane().setLayout(new GridLayout(1,1));
         messWindow.getContentPane().setBackground(SectionC);
         messWindow.setBounds(150,250,500,50);
         PAMSLabel WarningMessage = new PAMSLabel("Access was Denied to Evaluation Summary Report. Please see your Local Administrator if you feel this is incorrect!");
         WarningMessage.setForeground(new Color(250,251,206));
         messWindow.getContentPane().add(WarningMessage);
         // WindowAdapter has no dispose method, so dispose() here resolves to this frame, not to
         // the message dialog.
         messWindow.addWindowListener(new WindowAdapter() {
           public void windowClosing(WindowEvent we) {
              dispose();
           }
         });
         messWindow.show();
         // Returning here skips jbInit, so the frame gets no menus, panels or paramBox and is
         // never made visible.
         return;
       }
     } else
       Permit = "RW";
     // Exceptions from building the window are printed and swallowed, so the constructor always
     // returns a frame object, even a partly built one.
     try {
       jbInit();
     } catch(Exception e) {
       e.printStackTrace();
     }
  }

  //======================================================================
  //Name:     jbinit
  //Function: initialize attributes of mainframe
  //Param:    NONE
  //======================================================================
  private void jbInit() throws Exception {
     // The window fills the screen width and is 30 pixels shorter than the screen; for example, a
     // 1280x1024 screen gives a 1280x994 frame.
     screenHeight=(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
     screenWidth=(int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
     this.setSize(screenWidth,screenHeight-30);
     this.setTitle("Personnel Evaluation Summary Report        Version: " + getVersion());
     this.getContentPane().setBackground(SectionC);
     this.getContentPane().setLayout(new BorderLayout(5,7));
     // The menu bar and both panels are created before setVisible, so the first paint already
     // shows the full layout.
     this.setJMenuBar(createMenuBar());
     createMainPage();
     this.getContentPane().add(MainPanel,"Center");
     createButtonPanel();
     this.getContentPane().add(buttonPanel,"South");
     this.setVisible(true);
     // The close box only disposes the frame; the Quit button also calls cleanup first, which
     // closes the terms window.
     this.addWindowListener( new WindowAdapter(){
        public void windowClosing(WindowEvent e){
          dispose();
        }
     });
     // Built after the frame is shown and with this frame as its owner. It stays hidden until the
     // Setup Box menu item calls setVisible.
     paramBox = new SetUpBox(thisFrame);
  }

  //======================================================================
  //Name:     createMenuBar()
  //Function: Item for the mainframe menubar
  //Param:    NONE
  //======================================================================
  public JMenuBar createMenuBar(){
    //Create the menubar
    JMenuBar menubar = new JMenuBar();
    // Gives the bar the same darker shade as the menus, so a menu that is not highlighted blends
    // into the bar.
    menubar.setBackground(SectionC.darker());

    //Create first menu CATEGORY ...
    jMnuCategory = createMenu(catMenuName,"Set up Personnel Categories");
    // Each item added through createMenuItem reports to actionPerformed under its own text, and to
    // mouseEntered for its hover help.
    jMnuCategory.add(createMenuItem(catMenuItemName1));
    menubar.add(jMnuCategory);

    //Create second menu Reports ...
    jMnuReports = createMenu(reportMenuName,"Run Report");
    jMnuReports.add(createMenuItem(reportMenuItemName1));
    jMnuReports.add(createMenuItem(reportMenuItemName2));
    // The separator puts the predefined-category report apart from the two contract-position
    // reports.
    jMnuReports.addSeparator();
    jMnuReports.add(createMenuItem(reportMenuItemName3));
    menubar.add(jMnuReports);

      //Create third menu HELP ...
      jMnuHelp = createMenu(helpMenuName,"Program Information");
      jMnuHelp.add(createMenuItem(helpMenuItemName1));
      menubar.add(jMnuHelp);

      //Create fourth menu setup box ...
      jMnuSetupBox = createMenu(setupMenuName);
      jMnuSetupBox.add(createMenuItem(setupMenuItemName1));
      menubar.add(jMnuSetupBox);

      //Create fifth menu ABOUT ...
      jMnuAbout = createMenu(aboutMenuName);
      jMnuAbout.add(createMenuItem(aboutMenuItemName1));
      menubar.add(jMnuAbout);

    return menubar;
  }

  //======================================================================
  //Name:    createMenu(String name, String toolTip)
  //Function: Creates a menu for the window menubar
  //Param:    name -> represents a string
  //Param:    toolTip -> represents a string that will be list in tooltip area
  //======================================================================
  private JMenu createMenu(String name, String tooltip) {
    // Identical to the single-argument overload except for the tooltip. Both register this frame
    // as mouse listener, which is what makes the hover highlight and help text work.
    JMenu menu = new JMenu(name);
    menu.setToolTipText(tooltip);
    menu.setBackground(SectionC.darker());
    menu.setForeground(GoldC);
    menu.setFont(new Font("Arial",Font.BOLD,12));
    menu.addMouseListener(this);
    return menu;
  }

  //======================================================================
  //Name:    createMenu(String name)
  //Function: Creates a menu for the window menubar
  //Param:    name -> represents a string
  //======================================================================
  private JMenu createMenu(String name) {
    // Used for the SETUP and ABOUT menus, which carry no tooltip.
    JMenu menu = new JMenu(name);
    menu.setBackground(SectionC.darker());
    menu.setForeground(GoldC);
    menu.setFont(new Font("Arial",Font.BOLD,12));
    menu.addMouseListener(this);
    return menu;
  }

  //======================================================================
  //Name:    createMenuItem(String name)
  //Function: Creates winow menubar menu items
  //Param:    name -> represents a string
  //======================================================================
  private JMenuItem createMenuItem(String name) {
    JMenuItem menuItem = new JMenuItem(name);
    // The command equals the display text, so actionPerformed matches on the same constants.
    // mouseEntered compares getText against literal copies of these strings, so renaming an item
    // means changing both places.
    menuItem.setActionCommand(name);
    menuItem.addActionListener(this);
    menuItem.addMouseListener(this);
    return menuItem;
  }

  //======================================================================
  //Name:    createButton(String name, char character)
  //Function: This constructs a prettified button for the bottom of the
  //          screen.
  //Param:    name -> represents a string
  //          character -> the 'hotkey'
  //======================================================================
  private stButton createButton(String name, char character) {
    // The mnemonic gives Alt+letter access. Action and mouse listeners both go to this frame,
    // which tells buttons apart by identity in each handler.
    stButton tempButton = new stButton(name);
    tempButton.setMnemonic(character);
    tempButton.addActionListener(this);
    tempButton.addMouseListener(this);
    return tempButton;
  }

  //======================================================================
  //Name:    createMainPage()
  //Function: Sets the type of info JPanel to generate
  //Param:    NONE
  //======================================================================
  public void createMainPage() {
    // Ten rows by 35 columns sets the preferred size; word wrapping without editing makes the area
    // a scrolling read-only help pane.
    usageT = new JTextArea(10,35);
    usageT.setLineWrap(true);
    usageT.setWrapStyleWord(true);
    usageT.setEditable(false);
    usageT.setBackground(LabelC);
    usageT.setFont(new Font("Arial New",Font.BOLD,12));
    // Get peEvalSumReport_usage text to show by default
    usageT.setText(getText("peEvalSumReport_usage"));
    // Puts the caret at the start so the scroll pane shows the top of the text. Every later
    // setText in mouseEntered repeats this.
    usageT.setCaretPosition(0);
    // Default page format
    MainPanel = new JPanel(new BorderLayout());
    MainPanel.setBackground(SectionC);
    // The 80-pixel empty margin insets the lowered bevel from every edge of the centre region.
    MainPanel.setBorder(new CompoundBorder(new EmptyBorder(80,80,80,80),new BevelBorder(BevelBorder.LOWERED)));
    MainPanel.add("Center",new JScrollPane(usageT));
  }

  //======================================================================
  //Name:     getVersion()
  //Function: Display this program version
  //Param:    NONE
  //======================================================================
  private String getVersion() {
     // Shown in the title bar and passed to the about dialog as the version string.
     return " 05.20.2009 8:04 A.M. AB/CD   peEvalSumReport.java";
  }

  //======================================================================
  //Name:     createButtonPanel()
  //Function: Here it creates the bottom button panel of the screen
  //Param:    NONE
  //======================================================================
  public void createButtonPanel(){
    // GridLayout with a nonzero row count ignores the column count, so the eight components added
    // below share one row of eight equal cells.
    buttonPanel = new JPanel(new GridLayout(1,7,10,10));
    buttonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
    buttonPanel.setPreferredSize(new Dimension(0,30));
    buttonPanel.setBackground(SectionC.darker());
    // The empty labels are spacers that pad the link bar and the four buttons into the middle
    // cells.
    buttonPanel.add(new JLabel());
    buttonPanel.add(new miscLinkBar(SectionC.darker()));
    quitB = createButton("Quit",'q');
    buttonPanel.add(quitB);
    faqB = createButton("FAQ",'F');
    buttonPanel.add(faqB);
    helpB = createButton("Help",'H');
    buttonPanel.add(helpB);
    termsB = createButton("Terms of Use",'t');
    buttonPanel.add(termsB);
    buttonPanel.add(new JLabel());
    buttonPanel.add(new JLabel());
  }

  //======================================================================
  //Function: Used to get current date
  //Param:    NONE
  //======================================================================
  private String getCurrentDate(){
    // The pattern gives a four-digit year and zero-padded month and day, separated by hyphens, for
    // the current local time.
    GregorianCalendar realDate = new GregorianCalendar();
    SimpleDateFormat dateform = new SimpleDateFormat();
    dateform.applyPattern("yyyy-MM-dd");
    return dateform.format(realDate.getTime());
  }

  //======================================================================
  //Name:    getText()
  //Function: Gets the manual text for a code, one entry per line
  //Param:    manualCode -> represents the manual entry to load
  //======================================================================
  private String getText(String manualCode) {
    // Joins the entries returned by the manual reader, each element's toString followed by a
    // newline. An empty vector gives an empty string.
    StringBuffer info = new StringBuffer("");
    // Overwrites the shared field v. The second argument is passed through unchanged.
    v = boxLoader.getVector(manualCode,1);
    // Enumeration walks the vector in index order, so lines appear in the order the reader stored
    // them.
    Enumeration enumerator =  v.elements();
    while(enumerator.hasMoreElements()) {
       info.append(enumerator.nextElement().toString()+"\n");
    }
    return info.toString();
  }

  //======================================================================
  //Name:    getTerms()
  //Function: Gets terms from text file
  //Param:    NONE
  //Used in mouseEntered(MouseEvent)
  //======================================================================
  public String getTerms() {
    InputStream in = null;
    BufferedReader br = null;
    StringBuffer info = new StringBuffer("");
    String line;
    // Uses the ResourceManager class to resolve an absolute classpath resource path, so the lookup
    // does not depend on this class's package.
    try{
       in = ((Object)resourceManager).getClass().getResourceAsStream("/text/terms");
    } catch(Exception e) {
       e.printStackTrace();
       // Reports a failure with a modal error dialog parented to this frame.
       JOptionPane.showMessageDialog(this,"An error occurred, Terms of Use File NOT Found!", "File Not Found", JOptionPane.ERROR_MESSAGE);
    }
    // Wraps the stream using the platform default charset, because no encoding is named.
    br = new BufferedReader(new InputStreamReader(in));
    try {
      // Rebuilds the file line by line, adding a newline after each line because readLine strips
      // line terminators.
      while((line = br.readLine())!= null) {
        info.append(line+"\n");
      }
    } catch(IOException e) {
      e.printStackTrace();
      // A read error keeps whatever lines were appended before it and returns that partial text.
      JOptionPane.showMessageDialog(this,"An error occurred while reading Terms of Use File!", "File Not Found", JOptionPane.ERROR_MESSAGE);
    }
    return info.toString();
 }

  //======================================================================
  //Name:    mouseReleased(MouseEvent)
  //Function: Event handler for future mouse release button functions
  //Param:    me -> represents a mouse event
  //======================================================================
  public void mouseReleased(MouseEvent me) {
  }

  //======================================================================
  //Name:    mousePressed(MouseEvent)
  //Function: Event handler for future mouse press button functions
  //Param:    me -> represents a mouse event
  //======================================================================
  public void mousePressed(MouseEvent me) {
  }

  //======================================================================
  //Name:    mouseExited(MouseEvent)
  //Function: Restores the menu background when the mouse leaves it
  //Param:    me -> represents a mouse event
  //======================================================================
  public void mouseExited(MouseEvent me) {
    // Only the five top-level menus are restored. Items and buttons get no background change on
    // hover, so they need none here.
    if(me.getSource() == jMnuCategory)
       jMnuCategory.setBackground(SectionC.darker());
    else if(me.getSource() == jMnuReports)
       jMnuReports.setBackground(SectionC.darker());
    else if(me.getSource() == jMnuHelp)
       jMnuHelp.setBackground(SectionC.darker());
    else if(me.getSource() == jMnuSetupBox)
       jMnuSetupBox.setBackground(SectionC.darker());
    else if(me.getSource() == jMnuAbout)
       jMnuAbout.setBackground(SectionC.darker());
  }

  //======================================================================
  //Name:    mouseEntered(MouseEvent)
  //Function: Highlights menus and shows usage text for the hovered item
  //Param:    me -> represents a mouse event
  //======================================================================
  public void mouseEntered(MouseEvent me) {
    // Top-level menus are checked by identity before the instanceof test. JMenu is itself a
    // JMenuItem, so a menu checked later would fall into the item branch and get no highlight.
    if(me.getSource() == jMnuCategory) {
      jMnuCategory.setBackground(RecordC);
      usageT.setText(getText("personnel_category"));
      usageT.setCaretPosition(0);
    }
    else if(me.getSource() == jMnuReports) {
      jMnuReports.setBackground(RecordC);
      usageT.setText(getText("peEvalSumReport_usage"));
      usageT.setCaretPosition(0);
    }
    else if(me.getSource() == jMnuHelp) {
      jMnuHelp.setBackground(RecordC);
      usageT.setText(getText("peEvalSumReport_usage"));
      usageT.setCaretPosition(0);
    }
    else if(me.getSource() == jMnuSetupBox) {
      jMnuSetupBox.setBackground(RecordC);
      // SETUP and ABOUT have no manual entry, so a fixed sentence is shown instead.
      usageT.setText("Display Setup Box!");
      usageT.setCaretPosition(0);
    }
    else if(me.getSource() == jMnuAbout) {
      jMnuAbout.setBackground(RecordC);
      usageT.setText("Learn More About Your Computer's Specifications!");
       usageT.setCaretPosition(0);
    }
    // Set JMenuItems
    else if(me.getSource() instanceof JMenuItem) {
      // Items are told apart by their visible text, and these literals must match the menu item
      // constants exactly. An item with text not listed here leaves the help area unchanged.
      if(((JMenuItem)me.getSource()).getText().toString().equals("Set up Personnel Category")) {
       usageT.setText(getText("personnel_category"));
       usageT.setCaretPosition(0);
      }
      else if(((JMenuItem)me.getSource()).getText().toString().equals("Report by Active Contract Positions (primary object function)")) {
        // The three report items show only their own title, not a manual entry.
        usageT.setText("Report by Active Contract Positions (primary object function)");
        usageT.setCaretPosition(0);
      }
      else if(((JMenuItem)me.getSource()).getText().toString().equals("Report by Active Contract Positions (every object function)")) {
        usageT.setText("Report by Active Contract Positions (every object function)");
        usageT.setCaretPosition(0);
      }
      else if(((JMenuItem)me.getSource()).getText().toString().equals("Report by Predefined Personnel Categories")) {
        usageT.setText("Report by Predefined Personnel Categories");
        usageT.setCaretPosition(0);
      }
      else if(((JMenuItem)me.getSource()).getText().toString().equals("Terminology")) {
        // Terminology uses its own manual entry, separate from the usage entry shown for the HELP
        // menu itself.
        usageT.setText(getText("peEvalSumReport_term"));
        usageT.setCaretPosition(0);
      }
      else if(((JMenuItem)me.getSource()).getText().toString().equals("Setup Box")) {
        usageT.setText("Display Setup Box!");
        usageT.setCaretPosition(0);
      }
      else if(((JMenuItem)me.getSource()).getText().toString().equals("Program Information")) {
        usageT.setText("Display Company Logo and Computer Information");
        usageT.setCaretPosition(0);
      }
    // Set Buttons
    } else if(me.getSource() == quitB) {
      usageT.setText("Exit the Evaluation Summary Report!");
      usageT.setCaretPosition(0);
    } else if(me.getSource() == faqB) {
      usageT.setText(getText("faqpeEvalSumReport"));
      usageT.setCaretPosition(0);
    } else if(me.getSource() == helpB) {
      usageT.setText(getText("peEvalSumReport_usage"));
      usageT.setCaretPosition(0);
    } else if(me.getSource() == termsB) {
      // Reads the terms resource again on every hover of the Terms of Use button.
      usageT.setText(getTerms());
      usageT.setCaretPosition(0);
    }
  }

  //======================================================================
  //Name:    mouseClicked(MouseEvent)
  //Function: Event handler for the future clicked mouse button functions
  //Param:    me -> represents a mouse event
  //======================================================================
  public void mouseClicked(MouseEvent me) {
  }

  //======================================================================
  //Name:    actionPerformed(ActionEvent)
  //Function: This's the ActionListener receiver.
  //Param:    e -> represents an action event
  //======================================================================
  public void actionPerformed(ActionEvent e) {
    // Copies the setup values before dispatch, on every action, including ones that don't use
    // them.
    schoolS = paramBox.school;
    districtS = paramBox.district;
    yearS = paramBox.year;
    // Action commands are compared before event sources. Menu items are therefore matched by their
    // text, and the buttons further down by identity.
    if(e.getActionCommand().equals(catMenuItemName1)) { // Set up Personnel Categories
       System.out.println("Setting Personnel Categories, in actionPerformed() in peEvalSumReport!");
       // The wait cursor covers only the constructor call that opens the categories window. The
       // default cursor comes back as soon as the constructor returns.
       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       // Passes the district straight from paramBox; the copy in districtS holds the same value.
       new peEvalSumReportCategories(master,paramBox.district);
       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    else if(e.getActionCommand().equals(reportMenuItemName1)) { // Report by primary object function
       System.out.println("Generating Evaluation Summary Report by primary object-function, in actionPerformed() in peEvalSumReport!");
       System.out.println("This program has been commented out due to not sure what it does!");
    }
    else if(e.getActionCommand().equals(reportMenuItemName2)) { // Report by every object function
       System.out.println("Generating Evaluation Summary Report by every object-function, in actionPerformed() in peEvalSumReport!");
       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    else if(e.getActionCommand().equals(reportMenuItemName3)) { // Report by predefined categories
       System.out.println("Generating Evaluation Summary Report by Pre-Defined Categories, in actionPerformed() in peEvalSumReport!");
       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       // Passes the district and year from the setup box, so the setup values should be chosen
       // before running this report.
       new peEvalSumReportPreDefinedCategories(master,paramBox.district,paramBox.year);
       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    // Shows the SetUpBox
    else if(e.getActionCommand().equals(setupMenuItemName1)) {
       // Reopens the box created in jbInit, so values entered earlier are kept between openings.
       paramBox.setVisible(true);
    }
    // Shows the ProgramInfo
    else if(e.getActionCommand().equals(aboutMenuItemName1)) {
        // Opens the modal about dialog centred on this frame.
        showAboutDialog();
    }
    //=========FAQ========================
    // Shows the FAQ File
    else if(e.getSource() == faqB) {
       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       new miscHelpBox(this,"Evaluation Summary Report","[faqpeEvalSumReport]","faqHelpText.txt",false);
       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    //=========Help====================
    // Shows the help file
    else if(e.getSource() == helpB) {
       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       new ApplicationHelpScreen("peEvalSumReport_usage, nullable");
       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    //=========Terms Of Use=========
    // Shows the terms of use
    else if(e.getSource() == termsB) {
       this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
       // Keeps the terms window in showTerms so cleanup can close it on Quit. Each click replaces
       // the reference with a new window.
       showTerms = new miscDoTerms();
       this.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
    //=========Quit=========
    // Exit from App
    else if(e.getSource() == quitB) {
        // Closes the terms window before this frame goes away.
        cleanup();
        dispose();
    }
    else
       JOptionPane.showMessageDialog(this,"This Item Is Not Available At This Time! Please Check Back At A Later Date!", "'"+e.getActionCommand()+"' Is A Future Implementation.",JOptionPane.ERROR_MESSAGE);
  }

  //======================================================================
  //Name:    showAboutDialog()
  //Function: Logo and technical specifications
  //Param:    NONE
  //======================================================================
   private void showAboutDialog() {
      // Passes this file's name, the report title and the same version string shown in the title
      // bar.
      AboutDialogBox adb = new AboutDialogBox(this, "peEvalSumReport.java" , "Evaluation Summary Report", getVersion());
      Dimension adbSize = adb.getPreferredSize();
      Dimension frmSize = this.getSize();
      Point loc = this.getLocation();
      // Centres the dialog on this frame. For example, a 1280x994 frame at (0,0) and a 400x300
      // dialog give (440,347).
      adb.setLocation((frmSize.width - adbSize.width) / 2 + loc.x,
                      (frmSize.height - adbSize.height) / 2 + loc.y);
      // Set before show so that show blocks until the dialog is closed.
      adb.setModal(true);
      adb.show();
   }

  //======================================================================
  //Name:    cleanup()
  //Function: Disposes the terms of use window if it was opened
  //Param:    NONE
  //======================================================================
  public void cleanup() { // Call any method that needs to close before shutting down
    // The null check covers the case where the Terms of Use button was never clicked.
    if(showTerms != null) showTerms.dispose();
  }


}
