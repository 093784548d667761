/*
 * Runs a full-screen Swing frame for entering school behavior referrals. The constructor may first
 * check the user's permission. jbInit then builds three bands: a title panel, a centre panel and a
 * button bar, plus a menu bar. It shows the blank referral form from pageOne and opens the modal
 * setup dialog, which fills its district and school lists from the sponsor table through DataLink
 * and loads and saves per-user choices through miscPreferences. Find swaps the centre for
 * pageThree, whose four-row action table calls popUpCodes when a row is selected. popUpCodes
 * places one of six detail panels, built by pageThree and held in fields, into the slot for that
 * row and writes the chosen code into the table.
 */
package pams.disc;

import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.TimeCounter;
import pams.misc.VOV2MDObjectArray;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame is its own MouseListener, which gives buttons and menus their hover colours. It is
 * also the TableModelListener of the action table. Its column-model and table-model callbacks near
 * the end of the class do nothing.
 */
public class diDiscipline extends JFrame implements
    TableColumnModelListener, TableModelListener, MouseListener {

  /**
   * createSkipTable uses this to turn the vector of row vectors into the Object[][] that the table
   * model is built from.
   */
  private VOV2MDObjectArray objArray = new VOV2MDObjectArray();
  /**
   * The constructor assigns this from the master before anything else. getSite and getStus send
   * every query through it, so neither can run before that assignment.
   */
  private DataLink dlink = null;
  JPanel contentPane;
  BorderLayout borderLayout1 = new BorderLayout();
  Master master;
  Frame thisFrame;
  Container thisPane;

  JMenu auditMenu, customMenu, letterMenu, reportMenu, statsMenu;

  /**
   * popUpCodes asks this reader for the administrator action list. ComboLoader makes its own
   * reader instead of using this one.
   */
  private manualReader manualLoader = new manualReader();

  /**
   * jbInit reads both once from the toolkit's screen size. The frame is sized to the whole screen,
   * and the button bar is made as wide as the screen.
   */
  int screenHeight;
  int screenWidth;

  /**
   * District and Site refill these each time setup opens. Each element is a one-element Vector, so
   * its toString wraps the text in square brackets, and setup strips those brackets before filling
   * its choices.
   */
  Vector districtVectorV = new Vector(1, 1);
  Vector siteVectorV = new Vector(1, 1);
  /**
   * Of these, setup builds year with ComboLoader, and the setup Enter button copies its selection
   * into schoolYear.
   */
  JComboBox location, sis, incident, action, year;

  /**
   * panelbg is the backdrop of nearly every panel. Yellow marks the setup fields and the editable
   * fields on the action page, and blue marks the six action detail panels. Pink is the hover
   * colour, and green is what mouseExited puts back on a button.
   */
  Color greenColor = new Color(204, 255, 204);
  Color yellowColor = new Color(250, 251, 206);
  Color panelbg = new Color(102, 153, 153);
  Color pinkColor = new Color(254, 82, 212);
  Color blueColor = new Color(204, 255, 255);
  Color peach = new Color(255, 182, 150);

  Color white = new Color(255, 255, 255);
  Color black = new Color(0, 0, 0);
  Color brightGreen = new Color(0, 204, 51);

  private boolean dateCheck = false;
  /**
   * Starts true to match the Local radio button, which setup preselects. Only the Local and
   * Central action listeners in setup change it afterwards.
   */
  private boolean staffLocal = true;
  /**
   * Only the ON and OFF radio action listeners in setup assign this, and only when one of them
   * fires an action event.
   */
  private boolean emailMessFlag;

  /**
   * These three panels fill NORTH, CENTER and SOUTH of the content pane. pageOne and pageThree
   * empty and refill myProgNamePanel and myTablePanel every time they run.
   */
  JPanel myProgNamePanel = new JPanel();
  JPanel myTablePanel = new JPanel();
  JPanel myButtonPanel = new JPanel();

  private boolean DEBUG = true;
  /**
   * Nothing in the class assigns these two flags after their initialisers, so createSkipTable
   * always installs both its row and its column selection listeners.
   */
  private boolean ALLOW_COLUMN_SELECTION = true;
  private boolean ALLOW_ROW_SELECTION = true;
  /**
   * createSkipTable replaces both on every call. popUpCodes writes the chosen code into codeTable,
   * so this field must refer to the table that is on screen.
   */
  JScrollPane codeScroll = new JScrollPane();
  JTable codeTable = new JTable();
  /**
   * tableSorter wraps the table model, and model is set to codeTable.getModel(), which is that
   * same sorter, with this frame registered on it as a listener.
   */
  TableSorter tableSorter;
  TableModel model;

  /**
   * pageThree builds these six panels anew on each call, and popUpCodes moves one of them into an
   * action slot. A Swing component has only one parent, so adding a panel to a second slot takes
   * it out of the first.
   */
  JPanel conference,  detention,  sac,  iss,  oss,  bus;
  
  /**
   * These are the slot rows of pageThree's upper grid, one for each action table row: row 0 goes
   * to actionONE and row 3 to actionFOUR.
   */
  JPanel actionONE, actionTWO, actionTHREE, actionFOUR;


  /**
   * jbInit sets schoolS to the signed-in school number before getSite looks up the site name with
   * it. The setup item listeners and the Enter button overwrite both fields.
   */
  String schoolS = "", districtS = "";

    /**
     * These are the six disciplinarian names. setup shows them in six text fields and saves each
     * one as a preference under its own field name.
     */
    String dSix,dFive,dFour,dThree,dTwo,dOne;


  /**
   * setup and popUpCodes each replace this with a new modal dialog. getStus opens its error
   * dialogs over it, so it must be non-null whenever getStus runs. setup assigns it before calling
   * District and Site.
   */
  JDialog setupDial;
  showDialog myDialog;

  /********************* BUTTONS ****************************/
  PAMSButton setupB, quitB, helpB, termsB, clearB, deleteB,
      saveB, nextB, prevB, findB;


   JDialog setupDial1 = new JDialog();

  /**
   * hasKP becomes true only when the master's pk flag is Y. Permit takes the pass type from secadd
   * on that path, and is set to RW when the check is skipped.
   */
  private boolean hasKP = false;
  String schoolNumberS = "",  schoolDistrictS = "";
  String Permit = "";

  String schoolYear;

  /**
   * This is created only on the permission path. Without it, every preference call in setup
   * throws, and the exception lands in the catch block around it.
   */
  private miscPreferences mp = null;
  private String username = "";


  /**
   * Decides whether the user may open the program, then builds the frame. jbInit ends by opening
   * the modal setup dialog, so construction does not return until that dialog closes.
   */
  public diDiscipline(Master m) {
    thisFrame = this;
    thisPane = this.getContentPane();
    master = m;
    
    dlink = new DataLink(m);

    // The match ignores case, so Y or y triggers the security lookup. Any other value skips it and
    // grants RW.
    if (m.pk.equalsIgnoreCase("Y")) {
      hasKP = true;
      // secadd supplies the pass type, school number, district and login. The preferences store is
      // then built from those values and the master's shared connection.
      secadd thisAdd = new secadd(m, "Discipline",
          "Posting and Reports");
      Permit = thisAdd.passType;
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      username = thisAdd.login;
      mp = new miscPreferences(schoolDistrictS, schoolNumberS,
          username, Master.getConnection());
      // With NA the frame is never laid out or shown. Only a small warning dialog appears, its
      // window listener is given this frame, and the constructor returns before jbInit.
      if (Permit.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        PAMSLabel WarningMessage = new PAMSLabel(
            "Permission Denied. "
                + "If You Feel This Is Incorrect, Please Contact Administrator.",
            "", true, false);
        tempCon.add(WarningMessage);
        messWindow.addWindowListener(new DiDisciplineMessWindowListener(this));
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }

    } else {
      Permit = "RW";
    }

    // jbInit failures are only printed, so the constructor finishes with whatever part of the
    // interface was built before the exception.
    try {
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /******************************
   *  COMPONENT INITIALIZATION
   ******************************/
  private void jbInit() throws Exception {

    //setup for the whole page
    screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().
        getHeight();
    // The frame takes the whole screen. The button bar later uses screenWidth for its preferred
    // width.
    screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().
        getWidth();
    this.setSize(screenWidth, screenHeight);

    getContentPane().setBackground(panelbg);

    // The three bands go into the content pane's BorderLayout once. Later pages change only what
    // is inside the panels, not the panels themselves.
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    // The buttons and the menu bar exist before setVisible, so the frame first appears with both
    // in place.
    setButtons();
    MenuBarD();

    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

    /* build top */
    PAMSLabel nameL = new PAMSLabel("Behavior Referral Form");
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(panelbg);

    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));

    String dateOut = getLDate();
    // This must come before getSite, because getSite looks the site name up by schoolS.
    schoolS = schoolNumberS;

    String currentName = getSite();

    setTitle("State Department of Education " +
             "School Behavior Reporting System" +
             "Site: " + currentName +
             "       Date: " + dateOut + "   Version:" + version() + "");
    // The frame is visible before pageOne fills the centre band, and pageOne then revalidates and
    // repaints that band.
    setVisible(true);

    pageOne();

    // setup shows a modal dialog, so jbInit waits here until Enter or Cancel closes it. The close
    // listener below is attached only after that.
    setup();

    // dispose releases the frame's resources on close instead of only hiding it, which is the
    // JFrame default.
    this.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        dispose();
      }
    });

  }

  /**
   * Creates the ten buttons, puts them on the south panel in the order they are added, and wires
   * an action to each. Every button also gets this frame as its mouse listener, which handles the
   * hover colours.
   */
  public void setButtons() {

    /********* Button Panel - South **************/
    findB = new PAMSButton("      Find Ref      ",
                          "Find Prior Referrals");
    setupB = new PAMSButton("       Setup        ",
                            "Change setup options");
    quitB = new PAMSButton("       Quit         ", "Quit this program");
    helpB = new PAMSButton("       Help         ", "Get help for this program");
    clearB = new PAMSButton("       Clear        ", "Clear Screen");

    deleteB = new PAMSButton("       Delete       ",
                            "Delete Current Referral");
    
    saveB = new PAMSButton("       Save         ",
                            "Save Current Referral",
                            peach,peach);
    
    termsB = new PAMSButton("       Terms        ", "Display terms of use");
    nextB = new PAMSButton("       Next         ", "Move to Student Next Referral");
    prevB = new PAMSButton("       Prev         ", "Move to student prior referral");

    myButtonPanel.add(findB);
    myButtonPanel.add(setupB);
    myButtonPanel.add(quitB);
    myButtonPanel.add(helpB);
    myButtonPanel.add(clearB);
    myButtonPanel.add(deleteB);
    myButtonPanel.add(saveB); 
    myButtonPanel.add(termsB);
    myButtonPanel.add(nextB);
    myButtonPanel.add(prevB);
    

    // mouseEntered and mouseExited compare the event source with the button fields, so each button
    // must be registered here and also listed in those two methods.
    setupB.addMouseListener(this);
    setupB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          // setup declares IOException. Any exception here is printed with a label rather than
          // shown to the user.
          setup();
        }
        catch (Exception io) {
          System.out.println("CreateBlankTable Error: " + io);
        }
      }
    });

    quitB.addMouseListener(this);
    quitB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // Hides and releases only this frame. The master that opened it is left alone.
        thisFrame.setVisible(false);
        thisFrame.dispose();
      }
    });
    
    
    findB.addMouseListener(this);
    findB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  // Replaces the centre with the action page. The text fields on the referral form are local
	  // to pageOne, so whatever was typed there is dropped.
	  pageThree();
      }
    });

    clearB.addMouseListener(this);
    clearB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  // Clear rebuilds the referral form from scratch, which leaves every field blank.
	  pageOne();
      }
    });
    
    nextB.addMouseListener(this);
    nextB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        
      }
    });
    
      prevB.addMouseListener(this);
    prevB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        
      }
    });
      
    saveB.addMouseListener(this);
    saveB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        
      }
    });  

    helpB.addMouseListener(this);
    helpB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // The help screen is opened by constructing it with this class's name. If construction
          // throws, a message dialog is shown instead.
          ApplicationHelpScreen help = new ApplicationHelpScreen("diDiscipline");
          thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception helpEx) {
          myDialog = new showDialog(thisPane,
                                    "Unable to access the Help Manual.\n" +
                                    " 24Error: " + helpEx, true);
          System.out.println("Error 4: in 'helpB_actionPerformed', " +
                             "Exception helpEx is:  " + helpEx);
          System.out.println("Unable to show the help program");
          return;
        }
      }
    });

    termsB.addMouseListener(this);
    termsB.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
          thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
          // The terms display is opened by constructing miscDoTerms. Any exception is reported in
          // a dialog and on the console.
          miscDoTerms doDoTerms = new miscDoTerms();
          thisFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        catch (Exception termsEx) {
          myDialog = new showDialog(thisPane,
                                    "Unable to load term contract. " +
                                    "\n 25Error: " + termsEx, true);
          System.out.println("Error 7: in 'termsB_actionPerformed', " +
                             "Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
          return;
        }
      }
    });

    // The bar is as wide as the screen and 50 pixels tall.
    myButtonPanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

  }

  
  /************ Setup ****************/
  void setup() throws IOException {

    // Builds and shows the modal setup dialog. The district and school lists are reloaded first,
    // saved preferences are put into the controls, and Enter writes everything back before
    // rebuilding the referral form. Any exception that escapes is reported in a message dialog.
    try {
      // The dialog is modal and owned by this frame, so show() at the end blocks the caller until
      // Enter or Cancel disposes it.
      setupDial = new JDialog(this, "Setup Box for Discipline", true);
      setupDial.setBackground(panelbg);

      PAMSLabel description = new PAMSLabel("          ");

      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      // The ten grid rows match the ten panels added near the end (panel8, panel, panel2, panel4
      // to panel7, panel3, panel9 and southPanel), one row each, from top to bottom in the order
      // they are added.
      tempCon.setLayout(new GridLayout(10, 1));
      setupDial.setBackground(panelbg);
      
      
      // Both queries go through getStus, which needs setupDial. That is why they run after the
      // dialog above has been assigned.
      District();
      Site();

      String setDate = getLDate();
      
      

      

      /***************  Year ***********************/

      JPanel panel = new JPanel();
      panel.setBackground(panelbg);
      JPanel panel2 = new JPanel();
      panel2.setBackground(panelbg);
      JPanel panel3 = new JPanel();
      panel3.setBackground(panelbg);
      JPanel panel4 = new JPanel();
      panel4.setBackground(panelbg);
      JPanel panel5 = new JPanel();
      panel5.setBackground(panelbg);

      JPanel panel6 = new JPanel();
      panel6.setBackground(panelbg);

      JPanel panel7 = new JPanel();
      panel7.setBackground(panelbg);
      
      JPanel panel8 = new JPanel();
      panel8.setBackground(panelbg);
      JPanel panel9 = new JPanel();
      panel9.setBackground(panelbg);
      year = new JComboBox();
      year.setBackground(yellowColor);
      // ComboLoader returns a new box with a blank first entry selected. A non-editable JComboBox
      // keeps its current selection when setSelectedItem is given a value that is not in its list.
      year = ComboLoader("schoolyear");
      year.setSelectedItem("0304");
      PAMSLabel yeare = new PAMSLabel("SCHOOL YEAR:      ");
      yeare.setForeground(yellowColor);
      panel.add(yeare);
      panel.add(year);
      
      /**************  District Choices  ***************/

      Choice distC = new Choice();
      distC.setBackground(yellowColor);
      // The blank first entry gives the choice a neutral starting item.
      distC.add(" ");
      // Both branches leave lenght at size minus one. The inclusive loop below therefore visits
      // every district, and none when the vector is empty.
      int lenght = 0;
      if (districtVectorV.size() == 1) {
        lenght = 0;
      }
      else {
        lenght = districtVectorV.size() - 1;
      }
    
    
    for (int i = 0; i <= lenght; i++) {
      String d = districtVectorV.elementAt(i).toString();
      // An element prints as "[12]". Split on "[", that is one token, "12]", and splitting again
      // on "]" leaves "12". With two tokens only the first is kept. Any other token count adds the
      // raw text.
      StringTokenizer str = new StringTokenizer(d, "[");
      int len = str.countTokens();
      if (len == 1 || len ==2) {
        d = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(d, "]");
        if (len == 1) {
          d = str2.nextToken();
        }
      }
      
      distC.add(d);
    }
      // Choice.select(String) does nothing when no item equals the string. The preference load
      // further down selects again.
      distC.select(schoolDistrictS);
      
      /**************** School Choice *******************/
             
      Choice scC = new Choice();
      scC.setBackground(yellowColor);
      scC.add(" ");
      
      // Site entries print as "[code  name]" and lose their brackets the same way as districts.
      // Each one keeps the 51-column padding that createSiteList gave it.
      for (int j = 0; j < siteVectorV.size(); j++) {
      String p = siteVectorV.elementAt(j).toString();
      StringTokenizer str3 = new StringTokenizer(p, "[");
      int len = str3.countTokens();
      if (len == 1) {
        p = str3.nextToken();
        StringTokenizer str4 = new StringTokenizer(p, "]");
        if (len == 1) {
          p = str4.nextToken();
        }
      }
      scC.add(p);
    }
      // Choice.select needs an item that matches exactly. Site items are the full padded
      // code-and-name text, so only a value in that same form can select one.
      scC.select(schoolDistrictS);
      scC.addItemListener(new ItemListener(){
      
      public void itemStateChanged(ItemEvent e) {
        // Keeps only the first three characters, trimmed. For the site 12 the item is "12
        // Name...", whose first three characters "12 " trim to "12".
        schoolS = e.getItem().toString();
        schoolS = schoolS.substring(0,3).trim();
      }
    });
      
    

    distC.addItemListener(new ItemListener(){
      
      public void itemStateChanged(ItemEvent e) {
        // The district keeps its whole item text, because district items hold only the district
        // value.
        districtS = e.getItem().toString();
      }
    });
    
    
    PAMSLabel dis = new PAMSLabel("          DISTRICT:   ");
    dis.setForeground(yellowColor);
    panel.add(dis);
      panel.add(distC);
      PAMSLabel blanks = new PAMSLabel("         ");
      
      panel.add(blanks);



      /***************************************************/

      PAMSLabel school = new PAMSLabel("SCHOOL :     ");
      school.setForeground(yellowColor);
      panel2.add(school);
      panel2.add(scC);

      /*****************  Disciplinarians  ***********/
      PAMSLabel name = new PAMSLabel("Disciplinarians:");
      name.setForeground(yellowColor);

      // The six name fields sit two per row over panel4, panel5 and panel6. The blank labels in
      // the lower two rows push their fields under the first row's fields.
      JTextField one = new JTextField("", 12);
      JTextField two = new JTextField("", 12);
      one.setBackground(yellowColor);
      two.setBackground(yellowColor);
      panel4.add(name);
      panel4.add(one);
      panel4.add(two);

      JTextField three = new JTextField("", 12);
      JTextField four = new JTextField("", 12);
      three.setBackground(yellowColor);
      four.setBackground(yellowColor);
      panel5.add(new PAMSLabel("                             "));
      panel5.add(three);
      panel5.add(four);

      JTextField five = new JTextField("", 12);
      JTextField six = new JTextField("", 12);
      five.setBackground(yellowColor);
      six.setBackground(yellowColor);
      panel6.add(new PAMSLabel("                             "));
      panel6.add(five);
      panel6.add(six);
      
      
      /********************************************/
      
      JLabel emess = new JLabel("EMAIL/MESSENGER:  ");
      emess.setForeground(yellowColor);
      // ON starts selected. The flag it controls changes only when ON or OFF fires an action.
      JRadioButton onF = new JRadioButton(" ON ", true);
      onF.setBackground(panelbg);
      JRadioButton offF = new JRadioButton(" OFF ", false);
      offF.setBackground(panelbg);
      ButtonGroup group5 = new ButtonGroup();
      group5.add(onF);
      group5.add(offF);
      
      offF.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  emailMessFlag = false;
      }
    });

    onF.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  emailMessFlag = true;
      }
    });
    
    panel9.add(emess);
    panel9.add(onF);
    panel9.add(offF);
    
    /***************  JSPED check and Staff Location  ***************************/

      PAMSLabel optL = new PAMSLabel("CHECK FOR JSPED    ");
      optL.setForeground(yellowColor);

      JRadioButton onR = new JRadioButton("  YES  ", false);
      onR.setBackground(panelbg);
      JRadioButton offR = new JRadioButton("  NO  ", true);
      offR.setBackground(panelbg);
      ButtonGroup group2 = new ButtonGroup();
      group2.add(onR);
      group2.add(offR);
      onR.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
            
	}
    });

    offR.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  
            
      }
    });

    panel7.add(optL);
    panel7.add(onR);
    panel7.add(offR);
    panel7.add(new PAMSLabel("                 "));


      JLabel where = new JLabel("STAFF LOCATION:  ");
      where.setForeground(yellowColor);

      // Local starts selected, which matches staffLocal's initial value of true.
      JRadioButton localR = new JRadioButton(" Local ", true);
      localR.setBackground(panelbg);
      JRadioButton cenR = new JRadioButton(" Central ", false);
      cenR.setBackground(panelbg);
      ButtonGroup group4 = new ButtonGroup();
      group4.add(localR);
      group4.add(cenR);
      localR.addActionListener(new java.awt.event.ActionListener() {
	public void actionPerformed(ActionEvent e) {
	  staffLocal = true;
	}
    });

    cenR.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  staffLocal = false;
      }
    });

    panel3.add(where);
    panel3.add(localR);
    panel3.add(cenR);
    

      PAMSLabel rules = new PAMSLabel("OPTIONS FOR DISCIPLINE REPORTING");
      rules.setForeground(yellowColor);
      
      panel8.add(rules);
      



      /**************** Button Panel Building ****************/

      JPanel southPanel = new JPanel();
      southPanel.setBackground(panelbg);

      PAMSButton enter = new PAMSButton("Enter Discipline");
      PAMSButton cancel = new PAMSButton("Cancel");


    // The preferences load in a fixed order. The first exception skips all the remaining calls,
    // and when mp is null that happens at the first call, so every control keeps its blank
    // default.
    try {

     // A stored district that is not among the choice items leaves the selection unchanged,
     // because Choice.select does nothing in that case.
     districtS = mp.getPreference("diDiscipline", "district");
    distC.select(districtS);

    // The Enter button stores the full selected item text under this key, so a value saved that
    // way can select the matching padded site item again.
    schoolS = mp.getPreference("diDiscipline", "school");
    scC.select(schoolS);

    schoolYear = mp.getPreference("diDiscipline", "year");
    year.setSelectedItem(schoolYear);
    
    // Each stored name goes straight into its text field, and the dOne to dSix fields keep the
    // same values.
    dOne = mp.getPreference("diDiscipline", "dOne");
    one.setText(dOne);
    
    
    dTwo = mp.getPreference("diDiscipline", "dTwo");
    two.setText(dTwo);
    
    
    dThree = mp.getPreference("diDiscipline", "dThree");
    three.setText(dThree);
    
    dFour = mp.getPreference("diDiscipline", "dFour");
    four.setText(dFour);
    
    dFive = mp.getPreference("diDiscipline", "dFive");
    five.setText(dFive);
    
    dSix = mp.getPreference("diDiscipline", "dSix");
    six.setText(dSix);
   

    } catch (Exception ie) {
       System.out.println("File did not convert date right");
     }


      // Enter copies every control into the fields and saves all nine preferences. It then closes
      // the dialog and rebuilds the referral form. A failed save is only printed, and the dialog
      // still closes.
      enter.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
	  
          districtS = distC.getSelectedItem();
	  // getSelectedItem returns the whole padded "code  name" text. The item listener above keeps
	  // only the first three characters, so schoolS is in a different form depending on which one
	  // ran last.
	  schoolS = scC.getSelectedItem();
	  schoolYear = year.getSelectedItem().toString();
           dOne = one.getText();
    dTwo = two.getText();
    dThree = three.getText();
    dFour = four.getText();
    dFive = five.getText();
    dSix = six.getText();
	  try {
          
          // All nine keys are saved under the module name diDiscipline. They must match the keys
          // read in the load block above, or the next setup will not find them.
          mp.setPreference("diDiscipline", "district", districtS);
          mp.setPreference("diDiscipline", "school", schoolS);
          mp.setPreference("diDiscipline", "year", schoolYear);
          mp.setPreference("diDiscipline", "dOne", dOne);
          mp.setPreference("diDiscipline", "dTwo", dTwo);
          mp.setPreference("diDiscipline", "dThree", dThree);
          mp.setPreference("diDiscipline", "dFour", dFour);
          mp.setPreference("diDiscipline", "dFive", dFive);
          mp.setPreference("diDiscipline", "dSix", dSix);
          

          } catch (Exception ie) {
            System.out.println("disciplineFile file not created");
          }
	  
          setupDial.dispose();
          
          // Rebuilding the form refreshes the window title through getSite with the schoolS that
          // was just chosen.
          pageOne();
	  
      }
    });

    cancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {

          // Cancel saves nothing. The item listeners have already changed schoolS and districtS
          // for any choice the user picked, and those changes stay.
          setupDial.dispose();

      }
    });

      southPanel.add(enter);
      southPanel.add(cancel);
      
      
      
      

      tempCon.add(panel8);
      tempCon.add(panel);
      tempCon.add(panel2);

      tempCon.add(panel4);
      tempCon.add(panel5);
      tempCon.add(panel6);
      tempCon.add(panel7);
      tempCon.add(panel3);
      tempCon.add(panel9);
      
      tempCon.add(southPanel);
      
      tempCon.setBackground(panelbg);
      // The dialog has a fixed size and position; its ten rows share the 360-pixel height.
      setupDial.setBounds(200, 120, 400, 360);
      setupDial.show();
      
    } catch (Exception setupEx) {
      System.out.println("in 'announcementDialog', exception setupEx is:  " +
                         setupEx);
      System.out.println("Unable to show the setup dialog screen");
      // The error dialog is shown over the frame's content pane, because setupDial may never have
      // been shown.
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to show the announcement screen. " +
                                "\n 23Error: " + setupEx, true);
    }

  }

  
  /** ********************The Beginning Page*********************************/
  void pageOne() {
      
      // Rebuilds the centre band as the blank referral form and resets the title. Every input
      // field is a local variable, so no other method can read what is typed here, and the next
      // rebuild discards it.
      try {
        
      
      try{ 
      // Emptying the panel first stops a rebuild from stacking a second form under the first one.
      this.myTablePanel.removeAll();
      }catch(Exception io) {}
      
      this.myTablePanel.revalidate();
      this.myTablePanel.repaint();

      // Only the upper panel is added to this two-row grid, so the form fills the top half and the
      // bottom half stays empty.
      this.myTablePanel.setLayout(new GridLayout(2, 1));
      
      
      /******************** Incident Panel  - Upper Panel ************/
      JPanel upper = new JPanel();
      upper.setBackground(this.panelbg);
      

      // Five equal rows hold, in order, the student, staff, info, school and incident panels added
      // further down.
      upper.setLayout(new GridLayout(5, 1));
      
      /******************** Student Panel- Upper Panel ************/
      JPanel student = new JPanel();
      student.setBackground(this.panelbg);
      // Each of these rows is split into two halves that line up left, so the right-hand groups
      // start at the middle of the screen.
      student.setLayout(new GridLayout(1, 2));
      JPanel student1 = new JPanel();
      student1.setBackground(this.panelbg);
      student1.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel student2 = new JPanel();
      student2.setBackground(this.panelbg);
      student2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      /***************Name Label******************/  
      PAMSLabel name = new PAMSLabel("NAME:     ","stlname", true, true);
      name.setForeground(yellowColor);
      JTextField last = new JTextField("", 14);
      JTextField first = new JTextField("", 14);
      
      /***************Student ID Label ******************/  
      PAMSLabel sidno = new PAMSLabel("SIDNO:   ","disidno", true, true);
      sidno.setForeground(yellowColor);
      JTextField number = new JTextField("", 7);
      
      /***************Referral Label ******************/  
      PAMSLabel referral = new PAMSLabel("REF:   ","direfno", true, true);
      referral.setForeground(yellowColor);
      JTextField refno = new JTextField("", 4);
      
      student1.add(name);
      student1.add(last);
      student1.add(first);
      
      student2.add(sidno);
      student2.add(number);
      student2.add(new PAMSLabel("                      "));
      student2.add(referral);
      student2.add(refno);
      
      student.add(student1);
      student.add(student2);
      
      /**********************Staff Name and Room***************************/
      JPanel staff = new JPanel();
      staff.setBackground(this.panelbg);
      staff.setLayout(new GridLayout(1, 2));
      JPanel staff1 = new JPanel();
      staff1.setBackground(this.panelbg);
      staff1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel staff2 = new JPanel();
      staff2.setBackground(this.panelbg);
      staff2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      PAMSLabel staffName = new PAMSLabel("STAFF:    ","direfbylname",true, true );
      JTextField staffT = new JTextField("", 20);
      PAMSLabel roomNum = new PAMSLabel("ROOM:   ", "diroom", true, true);
      JTextField room = new JTextField("", 6);
      
      staff1.add(staffName);
      staff1.add(staffT);
      
      staff2.add(roomNum);
      staff2.add(room);
      
      staff.add(staff1);
      staff.add(staff2);
      
      
      /***********************************************************/
      
      JPanel info = new JPanel();
      info.setBackground(this.panelbg);
      info.setLayout(new GridLayout(1, 2));
      JPanel info1 = new JPanel();
      info1.setBackground(this.panelbg);
      info1.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel info2 = new JPanel();
      info2.setBackground(this.panelbg);
      info2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
       /***************Phone Label ******************/  
      PAMSLabel phone = new PAMSLabel("PHONE:   ", "stphone", true, true);
      phone.setForeground(yellowColor);
      JTextField area = new JTextField("", 4);
      JTextField pnumber = new JTextField("", 8);
      
      /**********************************************/  
      
      PAMSLabel grade = new PAMSLabel("GRADE:   ","digrade", true, true);
      grade.setForeground(yellowColor);
      JTextField gradeT = new JTextField("", 3);
      
      /**********************************************/  
      
      PAMSLabel princ = new PAMSLabel("PRINCIPAL:   ","spprinclname", true, true);
      JTextField princT = new JTextField("", 16);
      
      info1.add(phone);
      info1.add(area);
      info1.add(pnumber);
      info1.add(new PAMSLabel("                  "));
      info1.add(grade);
      info1.add(gradeT);
      
      info2.add(princ);
      info2.add(princT);
      
      info.add(info1);
      info.add(info2);
      
      /***************************************************/
      
      JPanel school = new JPanel();
      school.setBackground(this.panelbg);
      school.setLayout(new FlowLayout(FlowLayout.LEFT));
      
       /*************** School Panel ******************/  
      PAMSLabel schoolName = new PAMSLabel("SCHOOL:   ","dischool", true, true);
      schoolName.setForeground(yellowColor);
      JTextField schoolNumber = new JTextField("", 3);
      JTextField schoolNameT = new JTextField("", 25);
      
      school.add(schoolName);
      school.add(schoolNumber);
      school.add(schoolNameT);
      
      /***************************************************/
      
       JPanel inc = new JPanel();
      inc.setBackground(this.panelbg);
      inc.setLayout(new GridLayout(1, 2));
      JPanel inc1 = new JPanel();
      inc1.setBackground(this.panelbg);
      inc1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
       JPanel inc2 = new JPanel();
      inc2.setBackground(this.panelbg);
      inc2.setLayout(new FlowLayout(FlowLayout.LEFT));
      

      /*************** Date and Time****************/
      PAMSLabel date = new PAMSLabel("DATE:      ","didate", true, true);
      date.setForeground(yellowColor);
      JTextField incDate = new JTextField("", 8);
      
      PAMSLabel time = new PAMSLabel("TIME:   ", "dirtime", true, true);
      time.setForeground(yellowColor);
      TimeCounter incTime = new TimeCounter();
      
     
      /***************Location ***********************/
       
      PAMSLabel loc = new PAMSLabel("LOC:   ", "dilocate", true, true);
      loc.setForeground(yellowColor);
      // This local text field hides the location combo box field of the same name inside this
      // method.
      JTextField location = new JTextField("", 15);
       
      
      /*****************************************************************/
      
      inc1.add(date);
      inc1.add(incDate);
      inc1.add(new PAMSLabel("                     "));
      inc1.add(time);
      inc1.add(incTime);
      
      inc2.add(loc);
      inc2.add(location);
      
      inc.add(inc1);
      inc.add(inc2);
      /**************************************************/
      
      
      upper.add(student);
      upper.add(staff);
      upper.add(info);
      upper.add(school);
      upper.add(inc);
      
      
      




     //Setup each component
      PAMSLabel nameL = new PAMSLabel("BEHAVIOR REPORT",18,"",false,false);
      nameL.setForeground(Color.red);

      // getSite runs a database query every time this title is built.
      this.setTitle("State Department of Education " +
                         "School Behavior Reporting System" +
                         "Site: " + getSite() +
                         "       Date: " + getLDate() + "   Version:" + version() + "   QRV");

      //Place component on tool panel
      
      this.myProgNamePanel.removeAll();
      // myProgNamePanel is emptied just before, so each rebuild shows a single heading.
      this.myProgNamePanel.add(nameL);
      this.myTablePanel.add(upper);


     this.myTablePanel.revalidate();
     this.myTablePanel.repaint();



    } catch(Exception allEx) {
     System.out.println("in 'page one creation' exception allEx is: " + allEx);
    
    }
  }
  
  /** ********************The Referral Action Page*********************************/
  void pageThree() {
      
      // Rebuilds the centre band as the action page. The top half holds a four-row action table
      // and the remarks, and the bottom half holds four empty action slots. pageThree also builds
      // the six detail panels that popUpCodes later moves into those slots, so popUpCodes depends
      // on pageThree having run.
      try {
        
      
      try{ 
      // Emptying the panel first replaces the referral form, or an earlier action page, instead of
      // adding to it.
      this.myTablePanel.removeAll();
      }catch(Exception io) {}
      
      this.myTablePanel.revalidate();
      this.myTablePanel.repaint();
      
      /*************       Lower Panel       ***********************************/

      this.myTablePanel.setLayout(new GridLayout(2, 1));
      
     JPanel lower = new JPanel();
      lower.setBackground(this.panelbg);
      

      // Two rows: the action table with the disciplinarian fields on top, and the remarks with the
      // points fields below.
      lower.setLayout(new GridLayout(2, 1));
     
      /*************       Administrator Action       ***********************************/
      
      JPanel actionTable = new JPanel();
      actionTable.setBackground(this.panelbg);
      // The table goes on the left half and the disciplinarian and signed-date fields on the
      // right.
      actionTable.setLayout(new GridLayout(1, 2));
      JPanel actionTable1 = new JPanel();
      actionTable1.setBackground(this.panelbg);
      actionTable1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel actionTable2 = new JPanel();
      actionTable2.setBackground(this.panelbg);
      actionTable2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel actionTable3 = new JPanel();
      actionTable3.setBackground(this.panelbg);
      actionTable3.setLayout(new FlowLayout(FlowLayout.LEFT));
      
       JPanel actionTable4 = new JPanel();
      actionTable4.setBackground(this.panelbg);
      actionTable4.setLayout(new GridLayout(2, 1));
      
      PAMSLabel plan = new PAMSLabel("Disciplinarian","didis",true, true);
      PAMSLabel planDate = new PAMSLabel("Signed Date","diondate",true, true);
      JTextField discP = new JTextField("", 20);
      discP.setBackground(this.yellowColor);
      
      JTextField dateP = new JTextField("", 10);
      dateP.setBackground(this.yellowColor);
      
      
      actionTable2.add(plan);
      actionTable2.add(discP);
      
      actionTable3.add(planDate);
      actionTable3.add(dateP);
     
      actionTable4.add(actionTable2);
      actionTable4.add(actionTable3);
      
      // Four blank rows of three cells make four rows the user can select. Each row number picks
      // one of the four action slots in popUpCodes.
      Vector code = createBlankVector();
      createSkipTable(code, 2, actionTable1);
      
      actionTable.add(actionTable1);
      actionTable.add(actionTable4);
      
      /*************       Remarks       ***********************************/
      
      JPanel Remarks = new JPanel();
      Remarks.setBackground(this.panelbg);
      // The label goes north, the remarks area west and the two points fields in the centre.
      Remarks.setLayout(new BorderLayout());                  
      
       JPanel Remarks1 = new JPanel();
      Remarks1.setBackground(this.panelbg);
      Remarks1.setLayout(new GridLayout(2,1));      
      
       JPanel Remarks2 = new JPanel();
      Remarks2.setBackground(this.panelbg);
      Remarks2.setLayout(new FlowLayout(FlowLayout.LEFT));      
      
       JPanel Remarks3 = new JPanel();
      Remarks3.setBackground(this.panelbg);
      Remarks3.setLayout(new FlowLayout(FlowLayout.LEFT));      
      
       JPanel Remarks4 = new JPanel();
      Remarks4.setBackground(this.panelbg);
      Remarks4.setLayout(new FlowLayout(FlowLayout.LEFT));      
      
      
      JTextArea AdminRemarksArea = new JTextArea();
      AdminRemarksArea.setLineWrap(true);
      AdminRemarksArea.setWrapStyleWord(true);
      AdminRemarksArea.setBackground(this.yellowColor);
      AdminRemarksArea.setFont(new Font("Times", Font.PLAIN, 12));
      // The remarks area has a fixed preferred size and no scroll pane, so it always takes 440 by
      // 80 pixels in its panel.
      AdminRemarksArea.setPreferredSize(new Dimension(440, 80));
      
       JTextField ptsLost = new JTextField("", 5);
      ptsLost.setBackground(this.yellowColor);      
      
       JTextField ptsGain = new JTextField("", 5);
      ptsGain.setBackground(this.yellowColor);    
      
      
      PAMSLabel lost = new PAMSLabel("POINTS LOST: ","dipoints",true, true);
      PAMSLabel gain = new PAMSLabel("POINTS EARNED:","dicredits",true, true);
      PAMSLabel remark = new PAMSLabel(" OTHERS/REMARKS: (Only first four lines will print out)","didcomm",true, true);
            
      
      Remarks2.add(lost);
      Remarks2.add(ptsLost);
      
      Remarks3.add(gain);
      Remarks3.add(ptsGain);
      
      Remarks1.add(Remarks2);
      Remarks1.add(Remarks3);
      
      
      Remarks4.add(AdminRemarksArea);
      
      Remarks.add(remark, BorderLayout.NORTH);
      Remarks.add(Remarks4, BorderLayout.WEST);
      Remarks.add(Remarks1, BorderLayout.CENTER);
      
      lower.add(actionTable);
      lower.add(Remarks);
      
      
      
      
      /******************** Reporting Panel  - Upper Panel ************/
      JPanel upper = new JPanel();
      upper.setBackground(this.panelbg);
      

      // Six equal rows, but only the four slots are added, so the last two rows stay empty.
      upper.setLayout(new GridLayout(6, 1));
      
      
      // Fresh empty slots on each call mean that actions chosen on an earlier action page are not
      // carried over.
      actionONE = new JPanel();
      actionONE.setBackground(this.panelbg);
      actionTWO = new JPanel();
      actionTWO.setBackground(this.panelbg);
      actionTHREE = new JPanel();
      actionTHREE.setBackground(this.panelbg);
      actionFOUR = new JPanel();
      actionFOUR.setBackground(this.panelbg);
      
      
      /***********************Conference***********************************/
      
     conference = new JPanel();
      conference.setBackground(this.panelbg);
      // A GridLayout with a fixed row count works out its columns from the number of children.
      // Five children in one row give five equal columns.
      conference.setLayout(new GridLayout(1, 3));
      JPanel conference1 = new JPanel();
      conference1.setBackground(this.panelbg);
      conference1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      
      JPanel conference2 = new JPanel();
      conference2.setBackground(this.panelbg);
      conference2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel conference3 = new JPanel();
      conference3.setBackground(this.panelbg);
      conference3.setLayout(new FlowLayout(FlowLayout.LEFT));
      
       JPanel conference4 = new JPanel();
      conference4.setBackground(this.panelbg);
      conference4.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel conference5 = new JPanel();
      conference5.setBackground(this.panelbg);
      conference5.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JLabel conf = new JLabel("CONFERENCE   :");
      conf.setBackground(panelbg);
      conf.setForeground(blueColor);
      JRadioButton held = new JRadioButton("WAS HELD      ");
      JRadioButton need = new JRadioButton("IS REQUIRED   ");
      held.setForeground(blueColor);
      need.setForeground(blueColor);
      held.setBackground(panelbg);
      need.setBackground(panelbg);
      
      JTextField confdate = new JTextField("", 10);
      confdate.setBackground(blueColor);
      
      PAMSLabel date = new PAMSLabel("CONFERENCE DATE: ", "diconfdate", true,true,blueColor,peach);
      date.setForeground(blueColor);
      
      
      conference1.add(conf);
      conference2.add(held);
      conference3.add(need);
      conference4.add(date);
      conference5.add(confdate);
      
      conference.add(conference1);
      conference.add(conference2);
      conference.add(conference3);
      conference.add(conference4);
      conference.add(conference5);
      
      
      /**************************Detention  panel*********************************/
      
      detention = new JPanel();
      detention.setBackground(this.panelbg);
      // The weekday check boxes take the left half and the date range the right half.
      detention.setLayout(new GridLayout(1, 2));
      JPanel detention1 = new JPanel();
      detention1.setBackground(this.panelbg);
      detention1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel detention2 = new JPanel();
      detention2.setBackground(this.panelbg);
      detention2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JLabel deten = new JLabel("DETENTION:    ");
      deten.setForeground(blueColor);
      deten.setBackground(panelbg);
      
      JCheckBox monday = new JCheckBox(" M ");
      monday.setBackground(panelbg);
      monday.setForeground(blueColor);
      
      JCheckBox tuesday = new JCheckBox(" T ");
      tuesday.setBackground(panelbg);
      tuesday.setForeground(blueColor);
      
      
      JCheckBox wednesday = new JCheckBox(" W ");
      wednesday.setBackground(panelbg);
      wednesday.setForeground(blueColor);
      
      
      JCheckBox thursday = new JCheckBox(" TH ");
      thursday.setBackground(panelbg);
      thursday.setForeground(blueColor);
      
      
       JCheckBox friday = new JCheckBox(" F ");
      friday.setBackground(panelbg);
      friday.setForeground(blueColor);
      
      
      JCheckBox saturday = new JCheckBox(" S ");
      saturday.setBackground(panelbg);
      saturday.setForeground(blueColor);
      
      JTextField detFrom = new JTextField("", 10);
      JTextField detTo = new JTextField("", 10);
      detFrom.setBackground(blueColor);
      detTo.setBackground(blueColor);
      
      PAMSLabel dates = new PAMSLabel("DATES: ", "didetendfrom",true, true,blueColor,peach);
      dates.setForeground(blueColor);
      
      PAMSLabel toL = new PAMSLabel(" TO: ", "didetendto", true, true, blueColor, peach);
      toL.setForeground(blueColor);
     
      detention1.add(deten);
      
      detention1.add(monday);
      detention1.add(tuesday);
      detention1.add(wednesday);
      detention1.add(thursday);
      detention1.add(friday);
      detention1.add(saturday);
      
      detention2.add(dates);
      detention2.add(detFrom);
      detention2.add(toL);
      detention2.add(detTo);
      
      detention.add(detention1);
      detention.add(detention2);
      
     /********************************** SAC *****************************/
      
      sac = new JPanel();
      sac.setBackground(this.panelbg);
      sac.setLayout(new GridLayout(1, 2));
      JPanel sac1 = new JPanel();
      sac1.setBackground(this.panelbg);
      sac1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel sac2 = new JPanel();
      sac2.setBackground(this.panelbg);
      sac2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      // The SAC heading is a check box, unlike the plain labels that head the other detail panels.
      JCheckBox sacL = new JCheckBox("SAC : ");
      sacL.setBackground(panelbg);
      sacL.setForeground(blueColor);
      
      JCheckBox first = new JCheckBox(" 1 ");
      first.setBackground(panelbg);
      first.setForeground(blueColor);
      
      JCheckBox second = new JCheckBox(" 2 ");
      second.setBackground(panelbg);
      second.setForeground(blueColor);
      
      JCheckBox third = new JCheckBox(" 3 ");
      third.setBackground(panelbg);
      third.setForeground(blueColor);
      
      JCheckBox fourth = new JCheckBox(" 4 ");
      fourth.setBackground(panelbg);
      fourth.setForeground(blueColor);
      
      JCheckBox fifth = new JCheckBox(" 5 ");
      fifth.setBackground(panelbg);
      fifth.setForeground(blueColor);
      
      
      JCheckBox sixth = new JCheckBox(" 6 ");
      sixth.setBackground(panelbg);
      sixth.setForeground(blueColor);
      
      JCheckBox seventh = new JCheckBox(" 7 ");
      seventh.setBackground(panelbg);
      seventh.setForeground(blueColor);
      
      JCheckBox eighth = new JCheckBox(" 8 ");
      eighth.setBackground(panelbg);
      eighth.setForeground(blueColor);
      
      JTextField sacFrom = new JTextField("", 10);
      JTextField sacTo = new JTextField("", 10);
      sacFrom.setBackground(blueColor);
      sacTo.setBackground(blueColor);
      
      
      PAMSLabel sacdates = new PAMSLabel("DATES: ", "sacdates", true, true, blueColor, peach);
      sacdates.setForeground(blueColor);
      
      PAMSLabel toL2 = new PAMSLabel(" TO: ", "sacdates", true, true, blueColor, peach);
      toL2.setForeground(blueColor);
     
      sac1.add(sacL);
      
      sac1.add(first);
      sac1.add(second);
      sac1.add(third);
      sac1.add(fourth);
      sac1.add(fifth);
      sac1.add(sixth);
      sac1.add(seventh);
      sac1.add(eighth);
      
      sac2.add(sacdates);
      sac2.add(sacFrom);
      sac2.add(toL2);
      sac2.add(sacTo);
      
      sac.add(sac1);
      sac.add(sac2);
      
      /*********************** ISS  panel*********************************/
      
      iss = new JPanel();
      iss.setBackground(this.panelbg);
      // The ISS, OSS and bus panels use flow layout, so their label, date range and action field
      // sit in one line and wrap when space runs out.
      iss.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel iss1 = new JPanel();
      iss1.setBackground(this.panelbg);
      iss1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel iss2 = new JPanel();
      iss2.setBackground(this.panelbg);
      iss2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      
      
       JPanel iss3 = new JPanel();
      iss3.setBackground(this.panelbg);
      iss3.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JLabel issL = new JLabel("ISS:    ");
      issL.setBackground(panelbg);
      issL.setForeground(blueColor);
      
      JTextField issFrom = new JTextField("", 10);
      JTextField issTo = new JTextField("", 10);
      JTextField issSis = new JTextField("", 20);
      issFrom.setBackground(blueColor);
      issTo.setBackground(blueColor);
      issSis.setBackground(blueColor);
      
      
      PAMSLabel issStart = new PAMSLabel("START: ", "difromdate", true, true, blueColor, peach);
      PAMSLabel issEnd = new PAMSLabel("    END: ", "ditodate", true, true, blueColor, peach);
      PAMSLabel issSISL = new PAMSLabel(" SIS ACTION:  ", "disisaction", true, true, blueColor, peach);
      issSISL.setForeground(blueColor);
      
      
      
      issStart.setForeground(blueColor);
      issEnd.setForeground(blueColor);
      
      iss1.add(issL);
      
      iss2.add(issStart);
      iss2.add(issFrom);
      iss2.add(issEnd);
      iss2.add(issTo);
      
      iss3.add(issSISL);
      iss3.add(issSis);
      
      
      iss.add(iss1);
      iss.add(iss2);
      iss.add(iss3);
      
      /*********************** OSS  panel*********************************/
      
      oss = new JPanel();
      oss.setBackground(this.panelbg);
      oss.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel oss1 = new JPanel();
      oss1.setBackground(this.panelbg);
      oss1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel oss2 = new JPanel();
      oss2.setBackground(this.panelbg);
      oss2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      
      
       JPanel oss3 = new JPanel();
      oss3.setBackground(this.panelbg);
      oss3.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JLabel ossL = new JLabel("OSS:   ");
      ossL.setBackground(panelbg);
      ossL.setForeground(blueColor);
      JTextField ossFrom = new JTextField("", 10);
      JTextField ossTo = new JTextField("", 10);
      JTextField ossSis = new JTextField("", 20);
      ossFrom.setBackground(blueColor);
      ossTo.setBackground(blueColor);
      ossSis.setBackground(blueColor);
      
      
      PAMSLabel ossStart = new PAMSLabel("START: ", "diofromdate", true, true, blueColor, peach);
      PAMSLabel ossEnd = new PAMSLabel("    END: ", "diotodate", true, true, blueColor, peach);
      PAMSLabel ossSISL = new PAMSLabel(" SIS ACTION:  ", "disisaction", true, true, blueColor, peach);
      ossSISL.setForeground(blueColor);
      
      
      
      ossStart.setForeground(blueColor);
      ossEnd.setForeground(blueColor);
      
      oss1.add(ossL);
      
      oss2.add(ossStart);
      oss2.add(ossFrom);
      oss2.add(ossEnd);
      oss2.add(ossTo);
      
      oss3.add(ossSISL);
      oss3.add(ossSis);
      
      
      oss.add(oss1);
      oss.add(oss2);
      oss.add(oss3);
      /*********************** BUSSES  panel*********************************/
      
      bus = new JPanel();
      bus.setBackground(this.panelbg);
      bus.setLayout(new FlowLayout(FlowLayout.LEFT));
      JPanel bus1 = new JPanel();
      bus1.setBackground(this.panelbg);
      bus1.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JPanel bus2 = new JPanel();
      bus2.setBackground(this.panelbg);
      bus2.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      
      
       JPanel bus3 = new JPanel();
      bus3.setBackground(this.panelbg);
      bus3.setLayout(new FlowLayout(FlowLayout.LEFT));
      
      JLabel busL = new JLabel("BUS SUSPENSION: ");
      busL.setBackground(panelbg);
      busL.setForeground(blueColor);
      JTextField busFrom = new JTextField("", 10);
      JTextField busTo = new JTextField("", 10);
      JTextField busSis = new JTextField("", 20);
      busFrom.setBackground(blueColor);
      busTo.setBackground(blueColor);
      busSis.setBackground(blueColor);
      
      
      PAMSLabel busStart = new PAMSLabel("START: ", "diofromdate", true, true, blueColor, peach);
      PAMSLabel busEnd = new PAMSLabel("END: ", "diotodate", true, true, blueColor, peach);
      PAMSLabel busSISL = new PAMSLabel("SIS ACTION: ", "disisaction", true, true, blueColor, peach);
      busSISL.setForeground(blueColor);
      
      
      
      busStart.setForeground(blueColor);
      busEnd.setForeground(blueColor);
      
      bus1.add(busL);
      
      bus2.add(busStart);
      bus2.add(busFrom);
      bus2.add(busEnd);
      bus2.add(busTo);
      
      bus3.add(busSISL);
      bus3.add(busSis);
      
      
      bus.add(bus1);
      bus.add(bus2);
      bus.add(bus3);
      
      // Only the four empty slots are placed here. None of the six detail panels is in a container
      // yet.
      upper.add(actionONE);
      upper.add(actionTWO);
      upper.add(actionTHREE);
      upper.add(actionFOUR);
      
      


     //Setup each component
      PAMSLabel nameL = new PAMSLabel("BEHAVIOR REPORT",18,"",false,false);
      nameL.setForeground(Color.red);

      this.setTitle("State Department of Education " +
                         "School Behavior Reporting System" +
                         "Site: " + getSite() +
                         "       Date: " + getLDate() + "   Version:" + version() + "   QRV");

      //Place component on tool panel
      
      this.myProgNamePanel.removeAll();
      this.myProgNamePanel.add(nameL);
      // lower is added first, so the table and remarks take the top row of the grid and the slots
      // the bottom row.
      this.myTablePanel.add(lower);
      this.myTablePanel.add(upper);

     this.myTablePanel.revalidate();
     this.myTablePanel.repaint();



    } catch(Exception allEx) {
     System.out.println("in 'page one creation' exception allEx is: " + allEx);
    
    }
  }
  
  
  /**
   * Builds a sortable three-column table from the row vectors and adds it, in a scroll pane
   * without scroll bars, to panelP. Selecting a row opens popUpCodes for that row.
   */
  void createSkipTable(Vector tablesInfoV, int type, JPanel panelP) {

    try {
      try {
        // Container.remove does nothing when codeScroll is not a child of panelP, as on the new
        // panel that pageThree passes in.
        panelP.remove(codeScroll);
      }
      catch (Exception scroll) {
        System.out.println("Code error: " + scroll);
      }

      Vector codesHeadersV = new Vector(1, 1);
      // Three headers set the column count. setColumnSizes2 sizes exactly three columns.
      String[] headers = {"Code", "Admin Actions", "Date"};
      for (int i = 0; i < headers.length; i++) {
        codesHeadersV.addElement(headers[i]);
      }

      // fixVector is given the row count and the header count, which are four and three for the
      // blank table.
      Object[][] obj = objArray.fixVector(tablesInfoV,
                                          tablesInfoV.size(), codesHeadersV.size());
      miscTableHide codeModel = new miscTableHide(obj, codesHeadersV);

      // The sorter wraps the model, and its header listener lets a click on a column heading sort
      // the table.
      tableSorter = new TableSorter(codeModel);
      codeTable = new JTable(tableSorter);
      codeTable.getTableHeader().setReorderingAllowed(true);
      codeTable.getSelectionModel().setSelectionMode(
          ListSelectionModel.SINGLE_SELECTION);
      tableSorter.addMouseListenerToHeaderInTable(codeTable);

      TableColumnModel colModel = codeTable.getColumnModel();
      ListSelectionModel rowSM = codeTable.getSelectionModel();
      // With auto resize off, the widths set in setColumnSizes2 are kept instead of being
      // stretched to fill the viewport.
      codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

      /************ Scroll ****************/
      codeScroll = new JScrollPane(codeTable,
                                   ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER,
                                   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
      
      // 380 by 65 pixels fits the three preferred column widths, 40 + 250 + 90 = 380. It also fits
      // four rows at JTable's default row height of 16, which makes 64, so no scroll bars are
      // needed.
      codeTable.setPreferredScrollableViewportSize(new Dimension(380, 65));
      setColumnSizes2();
      codeTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);


      if (ALLOW_ROW_SELECTION) { // true by default
        model = codeTable.getModel();
        // The model is the sorter itself. This frame's tableChanged receives every edit, including
        // the values popUpCodes writes, and does nothing with them.
        model.addTableModelListener(this);

        //Ask to be notified of selection changes.
        rowSM = codeTable.getSelectionModel();
        // A selection listener fires only when the selection changes. Clicking the row that is
        // already selected does not open the dialog again.
        rowSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            }
            else {
              int selectedRow = lsm.getMinSelectionIndex();
              int acol = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
              // getSelectedRow is a view index. popUpCodes uses the same index both to choose the
              // slot and to write back through the table, so the two stay consistent after
              // sorting.
              popUpCodes(arow);
            }
          }
        });
      }

      if (ALLOW_COLUMN_SELECTION) {
        if (ALLOW_ROW_SELECTION) {
          /* We allow both row and column selection, which
             implies that we *really* want to allow individual
             cell selection. */

        }
        colModel = codeTable.getColumnModel();
        ListSelectionModel colSM = colModel.getSelectionModel();
        colSM.addListSelectionListener(new ListSelectionListener() {
          public void valueChanged(ListSelectionEvent e) {
            ListSelectionModel lsm = (ListSelectionModel) e.getSource();
            if (lsm.isSelectionEmpty()) {
              System.out.println("No row selected");
            }
            else {
              int selectedCol = lsm.getMinSelectionIndex();

              int acol = codeTable.getSelectedColumn();
              int arow = codeTable.getSelectedRow();
            }
          }
        });
      }

      // The null constraint lets panelP's flow layout place the scroll pane after any existing
      // children.
      panelP.add(codeScroll, null);
      panelP.setBackground(panelbg);
      panelP.repaint();

    }
    catch (Exception e) {
      System.out.println("VendorTable Error" + e);
    }
  }

  /**
   * Returns the site name for schoolS. It falls back to schoolS itself when no row matches or when
   * any step fails; a failed query leaves tmpRS null, which makes the first() call throw into the
   * catch below.
   */
  public String getSite() {
    ResultSet tmpRS = null;
    // quotes are doubled so the school code cannot break out of the literal
    String query = "Select spname from sponsor where spschool = '" +
        String.valueOf(schoolS).replace("'", "''")
        + "'";
    try {
      // Doubling each single quote keeps the value inside the SQL literal, so a code a'b is sent
      // as a''b.
      tmpRS = dlink.executeQuery(query, false);
    }
    catch (Exception io) {
      System.out.println(query);
      System.out.println("Error at : " + io);
    }

    String siteName;

    try {
      if (tmpRS.first()) {
        siteName = tmpRS.getString("spname");
        siteName.trim();
      }
      else {
        siteName = schoolS;
      }
    }
    catch (Exception ei) {
      System.out.println("site name");
      siteName = schoolS;
    }
    return siteName;
  }


  /**
   * Turns the button under the pointer pink. The source is compared by identity with each field,
   * so a button missing from this chain gets no hover colour.
   */
  public void mouseEntered(MouseEvent me) {
    Object obj = me.getSource();
    if (obj == auditMenu) {
      auditMenu.setBackground(pinkColor);
    }
    else if (obj == helpB) {
      helpB.setBackground(pinkColor);
    }
    else if (obj == nextB) {
      nextB.setBackground(pinkColor);
    }
    else if (obj == setupB) {
      setupB.setBackground(pinkColor);
    }
    else if (obj == quitB) {
      quitB.setBackground(pinkColor);
    }
    else if (obj == termsB) {
      termsB.setBackground(pinkColor);
      
    }
    else if (obj == findB) {
      findB.setBackground(pinkColor);
    }
    else if (obj == prevB) {
      prevB.setBackground(pinkColor);
    }
    else if (obj == saveB) {
      saveB.setBackground(pinkColor);
    }
    else if (obj == clearB) {
      clearB.setBackground(pinkColor);
    }
    else if (obj == deleteB) {
      deleteB.setBackground(pinkColor);
    }
    
  }

  /**
   * On exit the ten buttons get greenColor, whatever colour they had before the pointer entered.
   */
  public void mouseExited(MouseEvent me) {
    Object obj = me.getSource();
    if (obj == auditMenu) {
      auditMenu.setBackground(panelbg);
    }
    else if (obj == helpB) {
      helpB.setBackground(greenColor);
    }
    else if (obj == nextB) {
      nextB.setBackground(greenColor);
    }
    else if (obj == setupB) {
      setupB.setBackground(greenColor);
    }
    else if (obj == quitB) {
      quitB.setBackground(greenColor);
    }
    else if (obj == termsB) {
      termsB.setBackground(greenColor);
    }
    else if (obj == findB) {
      findB.setBackground(greenColor);
    }
    else if (obj == prevB) {
      prevB.setBackground(greenColor);
    }
    else if (obj == saveB) {
      saveB.setBackground(greenColor);
    }
    else if (obj == clearB) {
      clearB.setBackground(greenColor);
    }
    else if (obj == deleteB) {
      deleteB.setBackground(greenColor);
    }
    
  }

  /**
   * These three MouseListener methods are required by the interface. Hovering needs only the enter
   * and exit events.
   */
  public void mousePressed(MouseEvent me) {

  }

  public void mouseReleased(MouseEvent me) {
  
  }

  public void mouseClicked(MouseEvent me) {

    
  }


  /**
   * Formats the current time as a four-digit year, a two-digit month and a two-digit day joined by
   * hyphens. The title bar shows the result.
   */
  private String getLDate() {
    String repdate = null;
    SimpleDateFormat dateform = new SimpleDateFormat();
    String dateformat = "yyyy-MM-dd";
    String currdate = null;
    GregorianCalendar realDate = new GregorianCalendar();

    dateform.applyPattern(dateformat);
    currdate = dateform.format(realDate.getTime());

    return currdate;
  }

  /**
   * A fixed label that is added to the window title.
   */
  private String version() {
    String ver = " 04.12.08 QRT";
    return ver;
  }

  /**
   * Reformats a typed date string by inserting slashes into bare digit forms. It then passes the
   * result through GetADate, FormatDate and MiscFunctions.makeDate with a slash separator.
   */
  public String showDate(String aDate) {
    String curDateStr = aDate;

    if (curDateStr.equals("")) {
      // An empty input is replaced by a fixed default before any reformatting.
      curDateStr = "01/01/2002";
    }

    // Six characters are read as two-digit month, day and year. For example, "123456" becomes
    // "12/34/56".
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = month + "/" + day + "/" + year;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = month + "/" + day + "/" + year;
    }

    if (curDateStr != null) {
      curDateStr = curDateStr.trim();
    }
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    // GetADate can leave UsersInputDate null, and turning it into an empty string means FormatDate
    // always gets a string.
    if (newDateStr == null) {
      newDateStr = "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    String finDateStr = MiscFunctions.makeDate(formDateStr,
                                               "/", 11, 8,
                                               9);

    dateCheck = false;

    if (dateCheck) {

      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      today.get(Calendar.DAY_OF_WEEK);
      return finDateStr;
    }
    else {
      return finDateStr;
    }
  }

  /**
   * Gives the three columns their colours, tooltips and widths: minimum 20 each, maximum and
   * preferred 40, 250 and 90. Because maximum equals preferred, a column can be narrowed but never
   * widened past its preferred width.
   */
  public void setColumnSizes2() {
    try {
      TableColumn column = null;
      Component comp = null;
      int headerWidth = 0;
      int cellWidth = 0;
      int numCols = codeTable.getModel().getColumnCount();
      codeTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

      for (int ii = 0; ii < numCols; ii++) {
        column = codeTable.getColumnModel().getColumn(ii);
        // A missing column ends the sizing early and leaves the columns as they are.
        if (column == null) {
          return;
        }
        // Each column gets its own renderer so it can have its own background and tooltip: green
        // for the code, yellow for the action and white for the date.
        DefaultTableCellRenderer render[] = new DefaultTableCellRenderer[3];
        Color color[] = {
            greenColor, yellowColor, Color.white
        };
        String toolTip[] = {
            "Code",
            "Adminstrator Action Description",
            "Date of Action"
        };
        for (int x = 0; x < 3; x++) {
          render[x] = new DefaultTableCellRenderer();
          render[x].setBackground(color[x]);
          render[x].setToolTipText(toolTip[x]);
        }

        int minArray[] = {
            20, 20, 20
        };
        int maxArray[] = {
            40, 250, 90
        };
        int preArray[] = {
            40, 250, 90
        };

        // getColumn(j) for j up to 2 throws when the model has fewer than three columns. The catch
        // below prints that exception, and the remaining columns stay unsized.
        for (int j = 0; j < 3; j++) {
          column = codeTable.getColumnModel().getColumn(j);
          column.setCellRenderer(render[j]);
          column.setMinWidth(minArray[j]);
          column.setMaxWidth(maxArray[j]);
          column.setPreferredWidth(preArray[j]);
          column.setWidth(preArray[j]);
        }
      }
      return;
    }
    catch (Exception e) {
      System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
      return;
    }
  }


  /************************ Menu Pop-up Bar **********************/
  public void MenuBarD() {

    // menu, menuName and toolTip are parallel arrays indexed together, and row i of menuItems
    // fills menu i. Reordering one of them means reordering all four.
    JMenu menu[] = {
        auditMenu, customMenu, letterMenu, reportMenu, statsMenu
    };
    String menuName[] = {
        "Audits", "Custom", "Letters", "Reports", "Statistics"
    };
    String toolTip[] = {
        "Audits Menus", "Custom Settings", "Print Letters", "Discipline Reports",
        "Student Individual Statistics"
    };

    JMenuBar menuBar = new JMenuBar();
    menuBar.setBackground(panelbg);

    // Each menu gets the panel colour, yellow text, its tooltip and this frame as mouse listener,
    // then is added to the bar in array order.
    for (int i = 0; i < menu.length; i++) {
      menu[i] = new JMenu(menuName[i]);
      menu[i].setBackground(panelbg);
      menu[i].setForeground(yellowColor);
      menu[i].setToolTipText(toolTip[i]);
      menu[i].addMouseListener(this);
      menuBar.add(menu[i]);
    }

    // The rows hold 4, 2, 8, 6 and 2 items, 22 in all, for Audits, Custom, Letters, Reports and
    // Statistics in that order.
    String menuItems[][] = {
        {
        "Complete", "Conference Pending",
        "Hearing Pending", "Detention Pending"},
        {
        "Set Detention Times",
        "Set Custom Incident Codes"},
        {
        "Department of School Behavior Report",
        "Suspension Form",
        "Expulsion Form",
        "Student Assignment Sheet",
        "Disciplinary Letter to Parents",
        "Detention Letter",
        "Alternative Detenetion Letter",
        "Alternative Suspension Letter"},
        {
        "Discipline Grid", "Discipline Utility",
        "Detention List", "Teacher Discipline Report",
        "Suspension/Explusion Report", "Referral List"},
        {
        "Summary Report", "Table Report"}
    };

    for (int i = 0; i < menuItems.length; i++) {
      for (int j = 0; j < menuItems[i].length; j++) {
        JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
        // Each item gets its own handler. The handler matches on the item's text, so renaming an
        // item here also means changing the matching string in MenuItemHandler.
        menuItemNames.addActionListener(new MenuItemHandler());
        menu[i].add(menuItemNames);
      }
    }
    setJMenuBar(menuBar);
  }

  /********************** Menu bar action *************/
  public class MenuItemHandler implements ActionListener {
    /**
     * Only two labels do anything: one constructs the referral list window and the other the
     * suspension list window, each with the master. Every other item falls through with no effect,
     * and a failure to open a window is printed.
     */
    public void actionPerformed(ActionEvent e) {
      String cmd = e.getActionCommand();

      // The comparison is an exact, case-sensitive match on the menu text, including its spelling.
      if (cmd.equals("Referral List")) {
        try {
          diReferral refList = new diReferral(master);
        }
        catch (Exception ex) {
          System.out.println("Error 1 occured opening Referral List \n : " +
                             ex);
        }
      } else if (cmd.equals("Suspension/Explusion Report")) {
        try {
          diISSList suspList = new diISSList(master);
        }
        catch (Exception ex2) {
          System.out.println("Error 2 occur opening Suspension List \n : " +
                             ex2);
        }
      }
    }
  }

  /**
   * Rewrites the field's date text in place, as hyphen-joined parts. The int parameter plays no
   * part in the result.
   */
  public void showDate(JTextField datetxt, int ss) {

    String curDateStr = datetxt.getText();

    // Six characters are rearranged to year, month and day. For example, "123456" becomes
    // "56-12-34", and eight characters without a slash give "12345678" as "5678-12-34".
    if (curDateStr.length() == 6) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 6);
      curDateStr = year + "-" + month + "-" + day;
    }
    else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
      String month = curDateStr.substring(0, 2);
      String day = curDateStr.substring(2, 4);
      String year = curDateStr.substring(4, 8);
      curDateStr = year + "-" + month + "-" + day;
    }

    if (curDateStr != null) {
      curDateStr = curDateStr.trim();
    }
    GetADate newDate = new GetADate(curDateStr);
    String newDateStr = newDate.UsersInputDate;
    if (newDateStr == null) {
      newDateStr = "";
    }
    FormatDate fd = new FormatDate(newDateStr);
    String formDateStr = fd.returnFormattedDate;

    // This run of the pipeline passes a hyphen to makeDate. The next step, however, splits its
    // output on slashes.
    String finDateStr = MiscFunctions.makeDate(formDateStr,
                                               "-", 11, 8,
                                               9);

    // The result must contain three slash-separated parts. Fewer makes nextToken throw
    // NoSuchElementException, which this method does not catch. The parts are rejoined in the same
    // order, so "A/B/C" becomes "A-B-C".
    StringTokenizer datefix = new StringTokenizer(finDateStr, "/");
    String year = datefix.nextToken();
    String month = datefix.nextToken();
    String dates = year + "-" + month + "-" + datefix.nextToken();
    finDateStr = dates;
    dateCheck = false;

    if (dateCheck) {

      int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
      int setDay = Integer.parseInt(finDateStr.substring(3, 5));
      int setYear = Integer.parseInt(finDateStr.substring(6, 10));
      Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
      today.get(Calendar.DAY_OF_WEEK);
      datetxt.setText(finDateStr);

    }
    else {
      // The field's text is replaced with the rejoined parts.
      datetxt.setText(finDateStr);
    }
  }
  
  
  /**
   * Builds the four blank rows of three columns shown in the empty action table.
   **/
  public Vector createBlankVector() {
    // Returns four rows of three empty strings. A failure while building is printed, and whatever
    // rows were added by then are returned.
    Vector blankTableV = new Vector(1, 1);
    try {

      Vector colsV = new Vector(1, 1);
      Vector cols2V = new Vector(1, 1);
      
      colsV = new Vector(1, 1);
    for (int y = 0; y < 3; y++) {
      colsV.addElement("");
      cols2V.addElement("");
    }

    // Rows 0 and 2 are the same Vector object, and so are rows 1 and 3. A change made through one
    // row vector shows up in its twin.
    blankTableV.addElement(colsV);
    blankTableV.addElement(cols2V);
    blankTableV.addElement(colsV);
    blankTableV.addElement(cols2V);


    } catch (Exception clearScnEx) {
      System.out.println("Error 34: in 'createBlankTable', " +
                         "Exception clearScnEx is:  " + clearScnEx);
      
    }
    return blankTableV;
  }

  /**
   * Reloads districtVectorV with the distinct non-null districts. When the query fails or finds
   * nothing, getStus returns null and the vector becomes empty.
   */
  public void District() {
    String queryS = "select distinct spdistrict from sponsor where spdistrict is not null";
    ResultSet tmpRS = getStus(queryS);
    districtVectorV = createDistrictList(tmpRS);
  }

  /**
   * Reloads siteVectorV with one padded "code  name" entry for each distinct school and name pair.
   * It also becomes empty when getStus returns null.
   */
  public void Site() {
    String queryS = "select distinct spschool, spname from sponsor where spschool is not null";
    ResultSet tmpRS = getStus(queryS);
    siteVectorV = createSiteList(tmpRS);
  }

  /**
   * Turns each row into a one-element Vector holding the trimmed district, with null read as
   * empty. A null result set gives an empty list.
   */
  Vector createDistrictList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        // This first() call only checks that the cursor can move. A driver that throws here makes
        // the method return the empty list.
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createDistrictList', " +
                           "exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }

      /************************************************************************/

      if (stusRS.first()) {
        Vector colsV = null;
        // first() has already put the cursor on row one, so the do-while reads that row before
        // calling next().
        do {
          colsV = new Vector(1, 1);
          String dist = stusRS.getString("spdistrict");
          if (dist == null) {
            dist = "";
          }
          dist = dist.trim();
          colsV = new Vector(1, 1);
          colsV.addElement(dist);
          returnV.addElement(colsV);
        }
        while (stusRS.next());
        return returnV;
      }
      return returnV;
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 87: in 'createList', " +
                         "exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to convert districts numbers. 4Error: " +
                                convertRSEx, true);
      return returnV;
    }
  }

  /**
   * Builds one-element Vectors holding the school code and name joined by two spaces and fitted to
   * 51 characters. setup's school listener later reads the code back from the first three
   * characters.
   */
  Vector createSiteList(ResultSet stusRS) {
    Vector returnV = new Vector(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();
      }
      catch (Exception convertFirstEx) {
        System.out.println("Error 31: in 'createSiteList', " +
                           "exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }

      /************************************************************************/

      if (stusRS.first()) {
        Vector colsV = null;
        do {
          colsV = new Vector(1, 1);
          String site = stusRS.getString("spschool");
          if (site == null) {
            site = "";
          }
          site = site.trim();

          String name = stusRS.getString("spname");
          if (name == null) {
            name = "";
          }
          name = name.trim();

          name = site + "  " + name;

          // An entry longer than 51 characters is cut to its first 50. A shorter one is padded
          // with spaces to 51. For example, a 60-character entry keeps 50 characters, a
          // 20-character entry gains 31 spaces, and an entry of exactly 51 is left unchanged.
          if (name.length() > 51) {
            name = name.substring(0, 50);
          }
          else {
            for (int i = name.length(); i < 51; i++) {
              name = name + " ";
            }
          }
          colsV = new Vector(1, 1);
          colsV.addElement(name);
          returnV.addElement(colsV);

        }
        while (stusRS.next());

        return returnV;
      }
      return returnV;
    }
    catch (Exception convertRSEx) {
      System.out.println("Error 65: in 'createSiteList', " +
                         "exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to convert school numbers. 6Error: " +
                                convertRSEx, true);
      return returnV;
    }

  }
  
  
  /**
   * Runs the query and returns the result set only when it has at least one row, with the cursor
   * on that row. It returns null when the query fails, when the result is empty, or when first()
   * throws. Error dialogs appear over setupDial, so that dialog must exist first.
   */
  ResultSet getStus(String query) {
    ResultSet myRS = null;
    
    try {
      String newQuery = query;

      try {
        myRS = dlink.executeQuery(newQuery, false);
        // The query text is printed only after a successful execute. The failure path prints it
        // separately.
        System.out.println("queryS is: " + newQuery);

      }
      catch (Exception rsEx) {
        System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
        System.out.println("queryS is: " + newQuery);
        return null;
      }
      try {
        // Callers call first() again themselves, so leaving the cursor on row one here does no
        // harm.
        if (myRS.first()) {
          return myRS;
        }
        
      }
      catch (Exception processRSEx) {
        System.out.println(" Error 17: in 'getStus', " +
                           "exception processRSEx is:  " +
                           processRSEx);

        String msg = "ERROR - No records were found for:\n\n";
        myDialog = new showDialog(setupDial.getContentPane(), msg, true);
        return null;
      }
    }
    catch (Exception RSEx) {
      System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
      myDialog = new showDialog(setupDial.getContentPane(),
                                "Unable to complete query. " +
                                "\n 27Error: " + RSEx, true);
      // The outer catch returns myRS, which may already hold a result set, instead of null.
      return myRS;
    }
    String msg = "No records were found for:\n\n";
        
    return null;
  }
  
  /**
   * Gets a filled combo box from a new reader for the code given. It then removes the first blank
   * entry, if there is one, puts a blank at index 0 and selects it, so the box starts on an empty
   * choice.
   */
  private JComboBox ComboLoader(String code) {
    JComboBox tempBox = new JComboBox();
    manualReader boxLoader = new manualReader();
    tempBox = boxLoader.getBox(code);
    tempBox.removeItem("");
    tempBox.insertItemAt("", 0);
    tempBox.setSelectedItem("");
    return tempBox;
  }
  
  public void valueChanged(ListSelectionEvent e) {
  }

  public void columnSelectionChanged(ListSelectionEvent e) {
  }

  public void columnMoved(TableColumnModelEvent e) {
  }

  public void columnRemoved(TableColumnModelEvent e) {
  }

  public void columnMarginChanged(ChangeEvent e) {
  }

  public void columnAdded(TableColumnModelEvent e) {
  }

  /**
   * Runs after every edit to the action table's model, including the code and text that popUpCodes
   * writes, and leaves them as they are.
   */
  public void tableChanged(TableModelEvent e) {
  }
  
  /**
   * Opens a modal list of administrator actions for one table row. When the user releases the
   * mouse on an entry, its leading code picks one of the six detail panels to place in that row's
   * slot. The code and its text are then written into the row, and the list closes.
   */
  public void popUpCodes(int row) {
      
      System.out.println("ROWS: " + row);
      
      try {
      // This replaces setupDial with the action list dialog. The setup dialog, if one was open,
      // has already been disposed by then.
      setupDial = new JDialog(this, "Administrator Actions", true);
      setupDial.setBackground(panelbg);

      PAMSLabel description = new PAMSLabel("          ");

      Container tempCon = setupDial.getContentPane();
      tempCon.setBackground(panelbg);
      tempCon.setLayout(new GridLayout(1, 1));
      setupDial.setBackground(panelbg);


      Vector discV = new Vector(1,1);
      Vector actV = new Vector(1,1);
      
      // The list comes from the manual reader under the key admin_actions_news. The code and text
      // written back to the table are taken from the shortened display text, not from the original
      // entry.
      actV = manualLoader.getVector("admin_actions_news");
      
      for (int i = 0; i < actV.size(); i++) {
          String test = actV.elementAt(i).toString();

      // Entries longer than 45 characters are cut to 45 for display.
      if (test.length() > 45) {
        test = test.substring(0,45);
      }

      discV.add(test);
    }

      
      
      JList discL =
      new JList(discV);
      JScrollPane scroll2 = new JScrollPane(discL);
      discL.setBackground(yellowColor);
      discL.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      
          // The action runs on mouse release, not on a selection change, so moving the list
          // selection with the keyboard does nothing until the mouse is released over the list.
          discL.addMouseListener(new MouseAdapter() { public void
    mouseReleased(MouseEvent me) {
      String value =
      (
      discL.getSelectedValue()).toString();
      System.out.println("TUT: " + value);
      // The first two characters, trimmed, are the code, and the rest, trimmed, is the text. For
      // example, "10 some text" gives code "10" and text "some text".
      String name = value.substring(0,2).trim();
      value = value.substring(2).trim();
      
      
      // Rows 0 to 3 map to actionONE to actionFOUR. Each slot is emptied first so it holds at most
      // one detail panel. A code with no matching panel leaves the slot empty, but the table row
      // is still updated.
      if (row == 0) {actionONE.removeAll();
          actionONE.setLayout(new FlowLayout(FlowLayout.LEFT));
          
          
      // Codes 04, 10, 01, 09, 14 and 03 select the bus, ISS, conference, OSS, SAC and detention
      // panels. Adding a panel that already sits in another slot moves it out of that slot.
      if (name.equals("04")) {actionONE.add(bus);}
      else if (name.equals("10")) {actionONE.add(iss);}
      else if (name.equals("01")) {actionONE.add(conference);}
      else if (name.equals("09")) {actionONE.add(oss);}
      else if (name.equals("14")) {actionONE.add(sac);}
      else if (name.equals("03")) {actionONE.add(detention);}
      
      
      }
      
      else if (row == 1) {actionTWO.removeAll();
          actionTWO.setLayout(new FlowLayout(FlowLayout.LEFT));
          
          
      if (name.equals("04")) {actionTWO.add(bus);}
      else if (name.equals("10")) {actionTWO.add(iss);}
      else if (name.equals("01")) {actionTWO.add(conference);}
      else if (name.equals("09")) {actionTWO.add(oss);}
      else if (name.equals("14")) {actionTWO.add(sac);}
      else if (name.equals("03")) {actionTWO.add(detention);}
      
      
      
      }
      else if (row == 2) {actionTHREE.removeAll();
          actionTHREE.setLayout(new FlowLayout(FlowLayout.LEFT));
          
          
      if (name.equals("04")) {actionTHREE.add(bus);}
      else if (name.equals("10")) {actionTHREE.add(iss);}
      else if (name.equals("01")) {actionTHREE.add(conference);}
      else if (name.equals("09")) {actionTHREE.add(oss);}
      else if (name.equals("14")) {actionTHREE.add(sac);}
      else if (name.equals("03")) {actionTHREE.add(detention);}
      
      
      
      }
      else if (row == 3) {actionFOUR.removeAll();
          actionFOUR.setLayout(new FlowLayout(FlowLayout.LEFT));
          
          if (name.equals("04")) {actionFOUR.add(bus);}
      else if (name.equals("10")) {actionFOUR.add(iss);}
      else if (name.equals("01")) {actionFOUR.add(conference);}
      else if (name.equals("09")) {actionFOUR.add(oss);}
      else if (name.equals("14")) {actionFOUR.add(sac);}
      else if (name.equals("03")) {actionFOUR.add(detention);}
      
      
      }
      
      // The writes go through the table at the view row, so after a sort they land in the row the
      // user clicked.
      codeTable.setValueAt(name,row,0);
      codeTable.setValueAt(value,row,1);
      


      // Revalidating the centre band lays out the new slot content. Without it, the added panel
      // would not appear until something else triggered a layout.
      myTablePanel.revalidate();

    
    myTablePanel.repaint();
      System.out.println("TUT: " + name);
      // Disposing the dialog makes show() in the enclosing method return and ends the modal wait.
      setupDial.dispose();
      
    } });

      JPanel panel1 = new JPanel();
      panel1.setLayout(new BorderLayout());
      panel1.add(scroll2, BorderLayout.CENTER);
      
      
      
      tempCon.add(panel1);

      // show() blocks until the release handler disposes the dialog or the user closes it.
      setupDial.setBounds(100, 100, 300, 300);
      setupDial.show();
    } catch (Exception setupEx) {
      System.out.println("in 'adminDialog', exception setupEx is:  " +
                         setupEx);
      // Errors are shown over the frame's content pane, because the action dialog may not have
      // been displayed.
      myDialog = new showDialog(this.getContentPane(),
                                "Unable to show the admin screen. " +
                                "\n 23Error: " + setupEx, true);
    }


  }

}
