/*
 * Reads student master rows for a chosen year, district, grade range, school list and optional
 * as-of date, lets the user pick homeroom teachers, and turns each kept student into a fixed-order
 * row that is shown in a table and written out as a tab-delimited text file. The constructor
 * checks the permit, builds column descriptors with buildtablevectors, lays out the frame with
 * createScreen and opens the modal setup from getsetup. The setup's OK button validates the
 * choices and copies them into shared fields, runs readdatabases to fill stu0001RS, asks for
 * teachers in showteaselTable to fill teasToProcV, then starts run() on a new thread. run() walks
 * stu0001RS, applies the special-ed filter built from jspedcodeselV and spedcodeselV, and hands
 * the rows to createScreensTable; EXPORT then calls exportTable on what the table holds. Most
 * state lives in fields shared by these steps, so they must run in that order, and any filter
 * change clears stu0001readBool to force a fresh read.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.GetCurrYear;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.sped.seRedExport;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import pams.misc.Functions;
import pams.misc.stButton;
import java.util.GregorianCalendar;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.ListSelectionModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import pams.misc.ExcelAdapter;
import java.io.FileWriter;
import java.io.PrintWriter;
import pams.misc.DisplayMessage;
import PamsCoreLib.misc.is504;
import PamsCoreLib.misc.isInCodeStore;
import java.util.Date;
import java.util.HashMap;
import java.util.StringTokenizer;
import pams.misc.manualReader;
import pams.sped.miscIsJsped;
import java.awt.Point;
import javax.swing.JButton;
import pams.sched.scTableSorter;
import javax.swing.ScrollPaneConstants;

/**
 *
 * Read student records and export a file of selected information for the
 * AimsWeb program.
 *
 */
 


public class stAimsWebInterface extends JFrame implements Runnable {
  
	/**
	 * Utility for the red help box shown beside setup; getsetup replaces this instance on every
	 * call, while the box itself is driven through scUtility's static members.
	 */
	scUtility scu = new scUtility();
	

  /**
   * Worker running run(); the record loop returns as soon as this is null, so stopselection and
   * closeall end a pass just by clearing it.
   */
  Thread myThread = null;
  
  /**
   * Preference store keyed by district, school, login and this program's name; only the customer
   * id is read and written through it.
   */
  miscPreferences Preference;
  /**
   * setupDial is the main modal setup; jsetupDial1 and setupDial1 are the modal code pickers
   * opened from it by jspedtable and spedtable, whose code loaders take setupDial's content pane.
   */
  JDialog setupDial, jsetupDial1, setupDial1;
  String PATH = "txt/stAimsWebInterfaceSetup.txt";
  
  /**
   * Year key in the four-character form the year combo lists, such as "1415"; set from GetCurrYear
   * in createScreen, later from the combo, and bound as the first parameter of the student and
   * school queries.
   */
  String schoolYearS = "";
  
  /**
   * Start values only; the constructor replaces them with Master's district and school, or with
   * secadd's picks when master.pk is "Y".
   */
  String schoolDistrictS = "900", schoolNumberS = "700", schoolNameS = "";
  
  String PermitS = "";  // access permit for this program
  
  /**
   * First year key, kept so getYears always builds its four entries around the starting year even
   * after schoolYearS changes.
   */
  String saveYrS = "";
  /**
   * District and school as received before any setup change; getDists lists every district only
   * when origDistrictS is "900", and getSchools lists every school only when origSchoolS is "700".
   */
  String origDistrictS = "", origSchoolS = "";
  
  /**
   * Grade bounds as text; "-1" and "99" are the first and last grade combo entries, so the
   * defaults admit every grade. The student query casts both to numeric, so only their numeric
   * value matters there.
   */
  String stugdFromS = "-1", stugdToS = "99";
  
  /**
   * Only the value "Student" makes readdatabases query the student master; any non-empty value
   * also makes buildHeaderRow write a header line.
   */
  String fileselectedS = "Student";
  /**
   * Quoted, comma-separated school numbers, wrapped in parentheses by the setup OK action, e.g.
   * ('010','020'); appended as text after "stschool in" in the student query.
   */
  String schinlistS = "";
   
  
  /**
   * Written as the first value of every export row; the setup OK action refuses an empty id and
   * saves it to Preference.
   */
  String customeridS = "";
  /**
   * Comma-joined codes built by the OK buttons of jspedtable and spedtable; getjspedcodesVector
   * and getspedcodesVector also use these fields as scratch while reading lines.
   */
  String tempCode = "";
  String tempCode1 = "";
  
  /**
   * Sidno or SSN choice: decides which id run() writes under UniqueIdentifier and whether
   * buildtablevectors gives that column 60 or 90 pixels.
   */
  JRadioButton usesidnoRB = new JRadioButton("Use Sidno", true);
  JRadioButton usessnRB = new JRadioButton("Use SSN", false);
  
  /**
   * Replaced by a fresh button each time getsetup runs; readdatabases and run() test isSelected
   * and isEnabled on whichever button is current.
   */
  JRadioButton activeCB = new JRadioButton("Active Only", true);
  
  /**
   * Rebuilt by getsetup from the matching booleans; the last three share a ButtonGroup, and the OK
   * action copies their states back into the booleans before the read.
   */
  JRadioButton jspedinstalledRB = new JRadioButton("Is JSped Installed?", true);
  JRadioButton includeallspedRB = new JRadioButton("Include ALL Sped", true);
  JRadioButton excludespedRB = new JRadioButton("Exclude Sped", false);
  JRadioButton spedonlyRB = new JRadioButton("Sped Only", false);
  
  /**
   * As-of date text in MM/dd/yyyy; getsetup replaces the field, readdatabases passes its text to
   * to_date, and run() parses it for the code stores.
   */
  JTextField asOfDateT = new JTextField();
  JTextField custidT = new JTextField();
  
  
  boolean activeOnlyB = true;  // flag for only active students
  /**
   * Every filter control clears this and the setup OK action clears it again, so readdatabases
   * reruns the query instead of reusing stu0001RS.
   */
  boolean stu0001readBool = false;  // tracker to control reading the student master (stu0001) file
  /**
   * When set, run() skips the jsped code lookup in the special-ed filter even if jsped is marked
   * installed.
   */
  boolean spednotfoundBool = false;  // tracker to see if jasper is not installed
  boolean jspedinstalledBool = true;  // tracker to see if jasper is installed
  boolean includeallspedBool = true;  // tracker to see if include all spec ed students
  boolean excludespedBool = false;  // tracker to exclude spec ed students from getsetup
  boolean spedonlyBool = false;  // tracker to see if only include spec ed students
  boolean usesidnoBool = true;  // tracker for using sidno or using ssn for search of spedinfo file
  /**
   * When true, the district, school and student SQL strings are printed to standard output before
   * they run.
   */
  boolean debugBool = false;
  
  /**
   * Scrollable student result shared by three steps: readdatabases fills it,
   * createSetupScreenTeaSelTable walks it for homerooms, and run() counts it with last() and walks
   * it again from first(); JDBC allows first() and last() only on scrollable results.
   */
  ResultSet stu0001RS = null;
  
  /**
   * Set just before an empty-grade error dialog and cleared by the next event from the same combo,
   * so that one event is skipped instead of raising the error again.
   */
  boolean gdfromerrshownBool = false;
  boolean gdtoerrshownBool = false;
  
  
  
  
  /**
   * Shared Swing tooltip manager; the delays createScreen sets apply to the whole application, not
   * only this frame.
   */
  ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
  
  JPanel setupmidPanel;
  JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
  JPanel setupschselTablePanel = new JPanel(new GridLayout(1, 1));
  
  JPanel jspedSelP = new JPanel();
  JPanel jspedCodesTblP = new JPanel(new GridLayout(1, 1));
  JPanel jspedCodesButtonP = new JPanel();
  JPanel spedSelP = new JPanel();
  JPanel spedCodesTblP = new JPanel(new GridLayout(1, 1));
  JPanel spedCodesButtonP = new JPanel();
  
  /**
   * School pick rows, each [Boolean ticked, school number, name]; getSchools refills it, and
   * callers put in a single blank unticked row when it comes back empty, so the table model always
   * has a row.
   */
  Vector schoolsV = new Vector(1, 1);
  /**
   * Teacher pick rows, each [Boolean ticked, homeroom name, three-digit school]; rebuilt from
   * stu0001RS by createSetupScreenTeaSelTable.
   */
  Vector teasV = new Vector(1, 1);
  
  /**
   * Codes ticked in the two code pickers; run() matches a jsped code as a substring of the
   * student's jsped text, but a sped code only when it equals the student's code text whole.
   */
  Vector jspedcodeselV = new Vector(1, 1);
  Vector spedcodeselV = new Vector(1, 1);
  Vector defskipspedcodesV = new Vector(1, 1);
  
  /**
   * School pick table; createSetupScreenSchSelTable replaces it with a new JTable, and the SEL ALL
   * and UNSEL ALL listeners read this field, so they always act on the newest table.
   */
  JTable schselTable = new JTable();
  stAimswebSchNumSelTableModel staimwebTM;
  JScrollPane selSchTblScroll = new JScrollPane();
  
  /**
   * Teacher pick table with its model and scroll pane; like the school table, replaced on every
   * rebuild.
   */
  JTable teaselTable = new JTable();
  stAimswebTeaSelTableModel staimwebTeaSelTM;
  JScrollPane selTeaTblScroll = new JScrollPane();
  JDialog teaselDialog = new JDialog();

  /**
   * Holder panel reused across calls to showteaselTable, which removes the old scroll pane before
   * adding a new one.
   */
  JPanel setupTeaselTablePanel = new JPanel(new GridLayout(1, 1));

  /**
   * Keys made of homeroom name followed by school number, e.g. "LASTNAME FIRST" and "010" give
   * "LASTNAME FIRST010"; run() keeps a student only when its own key, built the same way, is in
   * this list.
   */
  Vector teasToProcV = new Vector(1, 1);

  /**
   * Index in schoolsV of the default school; getSchools sets it only while it is still -1, so the
   * first match stays for the life of the frame.
   */
  int defschNdxI = -1;
  
  
  /**
   * Column descriptors from buildtablevectors, each [header, tooltip, width, class, caption];
   * their count sets how many values every data row must hold.
   */
  Vector stuRptinfoV = new Vector(1,1);
  
  JScrollPane myTblScroll = new JScrollPane();
  
  /**
   * Main results table; createScreensTable builds a new model, TableSorter and JTable on each
   * refresh, so these fields always point to the current ones.
   */
  JTable myTable = new JTable();
  stAimsWebInterfaceTblModel aimwebLearnTM;
  TableSorter aimsTblSorter;
  
  
  /**
   * Check box handed to the sorter's header mouse listener; while it is ticked a change listener
   * puts the sorter in editing mode, and a header press puts it back.
   */
  JCheckBox tscriptTblSelCBox = new JCheckBox();
  
  /**
   * hasKP records that master.pk was "Y" and the permit came from secadd.
   */
  Master master;
  boolean hasKP = false;
  
  Container thisPane;
  JFrame thisFrame;
  
  /**
   * Colours: panelbg for most panels, yellow for the button strip, green behind the results table,
   * light blue for labels and titled borders.
   */
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);
  Color ltBlueC = new Color(200, 250, 250);
  
  /**
   * Screen size read in createScreen; used to size the frame, place the setup dialog and centre
   * the progress dialog.
   */
  int screenWidth;
  int screenHeight;

  /**
   * Set by the EXPORT action and read by exportTable for the output path, so it must stay set
   * until exportTable returns.
   */
  JFileChooser chooser;
  
  String titleinfoS = "AIMS WEB INTERFACE";
  
  JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
  
  miscButton setupB = new miscButton("SETUP", "Change your setup options");
  miscButton helpB = new miscButton("HELP", "Get help for this program");
  miscButton termsB = new miscButton("TERMS",
                                     "Show the terms of use screen");
  miscButton quitB = new miscButton("QUIT", "Quit the roster program");
  miscButton exportB = new miscButton("EXPORT", "Create export file");

  /**
   * Holds the last message dialog; every error path reassigns it.
   */
  showDialog myDialog;
  
  JPanel mainPanel = new JPanel();
  JPanel topPanel = new JPanel();
  
  JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
  JPanel botPanel = new JPanel();
  JPanel mainButtonPanel = new JPanel();
  JPanel mainscrnsetupPanel = new JPanel();
  
  
  /**
   * Progress dialog parts built by showProcessingMsg and released by closeprogobjects; run()
   * updates them between those two calls and needs them non-null then.
   */
  JDialog processDialog = null;
  JPanel processPanel = null;
  JPanel processPanel2 = null;
  JLabel processLabel = null;
  JProgressBar pbar = null;
  
  /**
   * Link over Master's connection used for the sponsor, specialed, student and personalinfo
   * queries; the code stores and jsped are given their own connections.
   */
  private PCLDataLink dlink = null;


  
  /**
   * Opens the screen for a Master: settles permit, district and school, loads preferences, builds
   * the descriptors and layout, then opens setup.
   */
  public stAimsWebInterface(Master m) {
    master = m;
    // Built first, since every later lookup, including the ones inside getsetup, queries through
    // it.
    dlink = new PCLDataLink(Master.getConnection());
    schoolNumberS = master.getSchool();
    schoolDistrictS = master.getDistrict();
    // With master.pk "Y", secadd supplies the permit and the school and district picks; otherwise
    // the user gets "RW" with Master's own values.
    if(master.pk.equalsIgnoreCase("Y")) {
      // call up and get the security code for this screen
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "Aims Web Interface");
      PermitS = thisAdd.passType;
      
      // have user pick the school and district
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      
      
      // A "NA" permit shows a small message window and returns before createScreen, so the frame
      // is never laid out or shown.
      if(PermitS.equals("NA")) {
        JDialog messWindow = new JDialog();
        Container tempCon = messWindow.getContentPane();
        tempCon.setLayout(new GridLayout(1, 1));
        tempCon.setBackground(panelbg);
        JLabel WarningMessage = new JLabel("Permission Denied.");
        tempCon.add(WarningMessage);
        messWindow.setBounds(150, 250, 500, 50);
        messWindow.show();
        return;
      }
      
    }
    else {
      PermitS = "RW";
    }
    // Null values from Master or secadd become empty strings before trimming; the trimmed values
    // are saved as origDistrictS and origSchoolS before anything else changes them.
    if(schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();
    origDistrictS = schoolDistrictS;
   
    if(schoolNumberS == null) {
      schoolNumberS = "";
    }
    schoolNumberS = schoolNumberS.trim();
    origSchoolS = schoolNumberS;
    
    // setup the preferences
    secadd thisAdd = new secadd(m, "Stu Master", "Aims Web Interface");
    // A second secadd supplies the login that keys the preference store together with district and
    // school.
    String login = thisAdd.login;
    Preference = new miscPreferences(schoolDistrictS ,schoolNumberS ,login, "stAimsWebInterface", Master.getConnection()) ;
    Preference.checkTable();
    
    thisFrame = this;
    thisPane = getContentPane();
    
   
    
    
    // listener for closing the window
    addWindowListener(new StAimsWebInterfaceWindowListener(this));

    // Descriptors must exist before createScreen, which builds the blank table from them; getsetup
    // shows a modal dialog, so the constructor blocks here until setup closes.
    try {
      stuRptinfoV = buildtablevectors();
      createScreen();
      getsetup();
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    
  }
  
  /**
   * Lays out the main frame once, sets its title, makes it visible and attaches the actions of the
   * five main buttons.
   */
  void createScreen() {
    try {
      
      try {
        
        // default list of sped codes to skip
        defskipspedcodesV.addElement("GT");
        defskipspedcodesV.addElement("24");
        defskipspedcodesV.addElement("27");
        defskipspedcodesV.addElement("32");
        defskipspedcodesV.addElement("33");
        defskipspedcodesV.addElement("34");
        defskipspedcodesV.addElement("99");
        
      } catch(Exception adddefskips) { adddefskips.printStackTrace(); }
        
      // district #
      if(schoolDistrictS == null) {
        schoolDistrictS = "";
      } 
      schoolDistrictS = schoolDistrictS.trim();
      // add leading 0's if necessary
      if((!schoolDistrictS.equals("")) && (schoolDistrictS.length()<3)) {
        // Pads a short district with leading zeros, e.g. "12" becomes "012"; an empty district is
        // left empty and never becomes "000".
        do {
          schoolDistrictS = "0" + schoolDistrictS;
        } while(schoolDistrictS.length()<3);
      }
      
      // initialize the tool tips
      toolTipManager.setInitialDelay(2000);
      // With the initial delay of 2 seconds set just above, tips hide after 15 seconds and show
      // again after 3 seconds.
      toolTipManager.setDismissDelay(15000);
      toolTipManager.setReshowDelay(3000);
      
      // The year from GetCurrYear is also copied to saveYrS, which getYears uses to build the year
      // list.
      GetCurrYear gcy = new GetCurrYear();
      schoolYearS = gcy.getDate();
      gcy = null;
      if(schoolYearS == null) {
        schoolYearS = "";
      }
      schoolYearS = schoolYearS.trim();
      saveYrS = schoolYearS;
      
      
      if(schoolDistrictS == null) {
        schoolDistrictS = "";
      }
      schoolDistrictS = schoolDistrictS.trim();
      
      schoolNameS = master.getSchoolName();
      if(schoolNameS == null) {
        schoolNameS = "";
      }
      schoolNameS = schoolNameS.trim();
      
      // keep only the school number part before the first space
      int spaceLocI = -1;
      // Keeps only the text before the first space, e.g. "010 MAIN" becomes "010" for the title;
      // origSchoolS, saved in the constructor, keeps the whole value.
      spaceLocI = schoolNumberS.indexOf(" ", 0);
      if(spaceLocI > -1) {
        schoolNumberS = schoolNumberS.substring(0, spaceLocI);
      }
      
      /**** create the main screen panel ****/
      mainPanel.setLayout(new BorderLayout());
      
      
      
      // ===========================================================
      //    CREATE THE TOP PANEL
      // ===========================================================
      
      mainscrnsetupPanel = new JPanel();
      mainscrnsetupPanel.setBackground(panelbg);
      topPanel.add(mainscrnsetupPanel, null);
      mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
      mainscrnsetupPanel.add(new JLabel("     "));
      
      
      // ===========================================================
      //    CREATE THE MIDDLE PANNEL WITH THE TABLE
      // ===========================================================
      myTablePanel.add(myTblScroll, null);
      // The first table goes into the original scroll pane; createScreensTable later removes that
      // pane and adds a new one.
      myTblScroll.getViewport().add(myTable, null);
      
      // Shows one blank row until a pass fills the table.
      createBlankTable(stuRptinfoV);
      
      
      // ===========================================================
      //    CREATE THE BOTTOM PANNEL WITH THE BUTTONS
      // ===========================================================
      // add the main buttons 
      mainButtonPanel.add(exportB, null);
      
      mainButtonPanel.add(setupB, null);
      mainButtonPanel.add(helpB, null);
      mainButtonPanel.add(termsB, null);
      mainButtonPanel.add(quitB, null);
      
      
      // add the button panel to the bottom panel
      mainButtonPanel.setBackground(panelbg);
      botPanel.add(mainButtonPanel, null);
      
      // add the panels to the screen
      mainPanel.add(topPanel, BorderLayout.NORTH);
      mainPanel.add(myTablePanel, BorderLayout.CENTER);
      mainPanel.add(botPanel, BorderLayout.SOUTH);
      
      // setup the look of the panels
      mainPanel.setBackground(panelbg);
      
      topPanel.setBackground(panelbg);
      myTablePanel.setBackground(greenColor);
      botPanel.setBackground(yellowColor);
      
      topPanel.setBorder(new BevelBorder(1));
      myTablePanel.setBorder(new BevelBorder(1));
      botPanel.setBorder(new BevelBorder(1));

      thisPane.add(mainPanel);
      thisPane.setBackground(panelbg);
      
      screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
      
      // The frame takes the full screen width and is 30 pixels short of the full height.
      setSize(screenWidth, screenHeight-30);
      setTitle("AIMS WEB INTERFACE:  " + schoolNumberS + " " + schoolNameS + "  stAimsWebInterface.java    " + getVersion());
      
      setVisible(true);
      
      
      
/**************  SETUP THE BUTTON ACTIONS  *******************/

// =======================
//    EXPORT BUTTON
// =======================      
      exportB.addActionListener(new ActionListener() {
        // seRedExport may let the user stop before the chooser opens; if it cannot be shown, the
        // export still goes on.
        public void actionPerformed(ActionEvent e) {
          
          // show the possible redirect box
          try {
            seRedExport rb = new seRedExport(thisFrame);
            if(!rb.proceedB) { return; }
            rb = null;
          } catch(Exception showexportredbox) {
            System.out.println("in program 'stAimsWebInterface, exception showexportredbox is:  " + showexportredbox.toString());
            showexportredbox.printStackTrace();
          }
          
          try {
            
            // Default name is aimsweb_ followed by today's date as MM_dd_yyyy and .txt.
            String outfileS = "aimsweb_";
            String exporttitleS = "Export File:  " + fileselectedS;
            
            // get the current date for the export file name
            String tcurrDateS = "";
            
            try {
              Calendar cal = Calendar.getInstance(TimeZone.getDefault());
              SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_yyyy");
              sdf.setTimeZone(TimeZone.getDefault());
              tcurrDateS = sdf.format(cal.getTime());
            } catch(Exception getcurrdateforexport) {
              System.out.println("in program 'stAimsWebInterface, exception getcurrdateforexport is:  " + getcurrdateforexport.toString());
              System.out.println("was just trying to get current date for use in the name for the export files.");
              getcurrdateforexport.printStackTrace();
            }
            // If the date could not be built, the default name becomes aimsweb_.txt.
            tcurrDateS = ((tcurrDateS == null) ? "" : tcurrDateS);
            
            // build the file name
            outfileS = outfileS + tcurrDateS + ".txt";
            
            // set up the file chooser to pick the output file name
            chooser = new JFileChooser();
            chooser.setDialogTitle(exporttitleS);
            // The chooser starts in the relative txt/ folder with the default name filled in and
            // accepts files only.
            chooser.setCurrentDirectory(new File("txt/"));
            chooser.setSelectedFile(new File(outfileS));
            chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            
            // show the save file chooser
            if(chooser.showSaveDialog(stAimsWebInterface.this) == JFileChooser.APPROVE_OPTION) {
              
              // process the file save action
              exportTable(fileselectedS);
            }
            
            // cleanup
            try {
              // Cleared only after exportTable returns, since exportTable reads the chosen path
              // from this field.
              chooser = null;
            } catch(Exception closeoldchooser) {
              System.out.println("in program 'stAimsWebInterface, exception closeoldchooser is:  " + closeoldchooser.toString());
              closeoldchooser.printStackTrace();
            }
            
          } catch(Exception exportactionerr) {
            System.out.println("in program 'stAimsWebInterface, exception exportactionerr is:  " + exportactionerr.toString());
            exportactionerr.printStackTrace();
            myDialog = new showDialog(thisPane, "Problem creating the export file.\n\nERROR:\n\n"  + exportactionerr.toString(), true);
          }
        } // end of action
      });
      
// =======================
//    SETUP BUTTON
// =======================      
      setupB.addActionListener(new ActionListener() {
        // Clears the main table to a blank row before reopening setup, so earlier results are not
        // left showing under new settings.
        public void actionPerformed(ActionEvent e) {
          // clear the existing table
          createBlankTable(stuRptinfoV);
          // get the user setup selections
          getsetup();
        }
      });
      
// =======================
//    HELP BUTTON
// =======================      
      helpB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            // Wait cursor covers the construction of the help screen.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpstAimsWebInterface");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            appHelp = null;
          } catch(Exception helpEx)  {
            System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
            myDialog = new showDialog(thisPane,
                                      "Unable to process the help system", true);
          }
        }  // end of action
        
      }); // end of help action listener
      
// =======================
//    TERMS BUTTON
// =======================      
      termsB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          try {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            // The terms screen is opened under a wait cursor as well.
            new miscDoTerms();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
          } catch(Exception termsEx) {
            System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
            System.out.println("Unable to run program 'miscDoTerms'");
            myDialog = new showDialog(thisPane,
                                      "Unable to process the terms", true);
          }
              
        } // end of action
        
      }); // end of the terms action listener
      
// =======================
//    QUIT BUTTON
// =======================      
      quitB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          // closeall clears myThread, so a running pass returns at its next record, and drops the
          // frame's references before the frame is disposed.
          closeall();
          
          // this option does not exit the system but only closes this frame
          thisFrame.setVisible(false);
          thisFrame.dispose();
          thisFrame = null;
        }  // end of action
      });
      
    } catch(Exception initEx) {
      System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
      myDialog = new showDialog(thisPane, "Unable to display the initialize the screen", true);
    }
  }
	
	/**
	 * Builds and shows the modal setup dialog: year, district, grade range, active filter with
	 * as-of date, id type, special-ed mode, customer id and school picks. Its OK button drives the
	 * whole read: validate, save, read students, pick teachers, start run().
	 */
	void getsetup()
	{
		try
		{
			// Teacher picks from an earlier pass are dropped, so leaving setup early leaves
			// nothing for run() to process.
			teasToProcV = new Vector(1, 1);
						
			// Must run before custidT is built, because that field is filled from customeridS.
			getSetupValuesFromFile();
			
			scu = new scUtility();
			
			mainscrnPanelInfoLabel.setText(titleinfoS);
			
			// Modal dialog owned by the frame; its location is set again near the end of this
			// method.
			setupDial = new JDialog(this, "AIMS WEB INTERFACE  " + getVersion(), true);
			setupDial.getContentPane().setLayout(new java.awt.BorderLayout());
			setupDial.setSize(new Dimension(300, 630));
			setupDial.setLocation(290, 25);
			
			// setupmidPanel and selbuttonPanel are replaced on every call; the school table and
			// its two buttons are placed in them.
			setupmidPanel = new JPanel(new java.awt.BorderLayout()); 
			selbuttonPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			
			JPanel setupPanel = new JPanel(new java.awt.BorderLayout()); 
			JPanel setuptopPanel = new JPanel(new java.awt.BorderLayout());
			JPanel setupbotPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new java.awt.BorderLayout());
			JPanel stugdPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel stuasofPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel stussnidPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel custidPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			// Six rows: the installed toggle, the three filter modes and the two code buttons.
			JPanel spedoptPanel = new JPanel(new java.awt.GridLayout(6, 1));
			
			JPanel stutopPanel = new JPanel(new java.awt.BorderLayout());
									
			setupDial.getContentPane().add(setupPanel, java.awt.BorderLayout.CENTER);
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupmidPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			selbuttonPanel.setBackground(panelbg);
			stugdPanel.setBackground(panelbg);
			stuasofPanel.setBackground(panelbg);
			custidPanel.setBackground(panelbg);
			spedoptPanel.setBackground(panelbg);
			stussnidPanel.setBackground(panelbg);
			stutopPanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			spedoptPanel.setBorder(new javax.swing.border.TitledBorder
				                   (null, "Select Special Ed Criteria", 
								    javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				                    javax.swing.border.TitledBorder.DEFAULT_POSITION,
				                    new java.awt.Font("Times", Font.BOLD, 12), ltBlueC));
			stucritPanel.setBorder(new javax.swing.border.TitledBorder
                    (null, "Select Student Criteria", 
				     javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
				     javax.swing.border.TitledBorder.DEFAULT_POSITION,
				     new java.awt.Font("Times", Font.BOLD, 12), ltBlueC));
			custidPanel.setBorder(new javax.swing.border.TitledBorder
                    (null, "AIMSWEB Customer Id", 
				     javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
				     javax.swing.border.TitledBorder.DEFAULT_POSITION,
				     new java.awt.Font("Times", Font.BOLD, 12), ltBlueC));
			
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);
			// Year list from getYears; the combo is made editable so a year outside the four
			// listed ones can be typed.
			JComboBox yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(60, 25));
			try
			{
				// On an editable combo, a year missing from the list still shows as typed text.
				yrCombo.setSelectedItem(schoolYearS);
			}
			catch (Exception setyrcombo)
			{
				System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
			}
			yrCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						// A new year clears the cached student read, then reloads the school list
						// for the new year and the current district.
						stu0001readBool = false;

						schoolYearS = yrCombo.getSelectedItem().toString();
						if (schoolYearS == null) schoolYearS = "";
						schoolYearS = schoolYearS.trim();
							
						if (schoolYearS.equals(""))
						{
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"You MUST select a valid year",
											true);
							
							return;
						}
						
						// getSchools also replaces the schoolsV field; an empty result becomes one
						// blank unticked row so the table can still be built.
						schoolsV = getSchools(setupDial.getContentPane());
						if ((schoolsV == null) || (schoolsV.size() < 1))
						{
							schoolsV = new Vector(1, 1);
							
							Vector colsV = new Vector(1, 1);
							colsV.addElement(new Boolean(false));
							colsV.addElement("");
							colsV.addElement("");
							
							schoolsV.addElement(colsV);
							colsV = null;
						}
						
						// Rebuilds the school table inside setupschselTablePanel.
						createSetupScreenSchSelTable(setupDial.getContentPane());
						
					}
					catch (Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}

				}
			});
			
			JLabel distLabel = new JLabel("Dist:");
			distLabel.setForeground(ltBlueC);
			// District list from getDists: every sponsor district for the year when the start
			// district is "900", otherwise only that district.
			JComboBox distCombo = new JComboBox(getDists(setupDial.getContentPane()));
			distCombo.setToolTipText("Select district to process");
			distCombo.setPreferredSize(new Dimension(50, 25));
			try
			{
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch (Exception setdistcombo)
			{
				System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
			}
			distCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						// A new district likewise clears the cached read and reloads schools for
						// the year and district.
						stu0001readBool = false;

						schoolDistrictS = distCombo.getSelectedItem().toString();
						if (schoolDistrictS == null) schoolDistrictS = "";
						schoolDistrictS = schoolDistrictS.trim();
							
						if (schoolDistrictS.equals(""))
						{
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"You MUST select a valid district number",
											true);
							
							return;
						}
						
						schoolsV = getSchools(setupDial.getContentPane());
						if ((schoolsV == null) || (schoolsV.size() < 1))
						{
							schoolsV = new Vector(1, 1);
							
							Vector colsV = new Vector(1, 1);
							colsV.addElement(new Boolean(false));
							colsV.addElement("");
							colsV.addElement("");
							
							schoolsV.addElement(colsV);
							colsV = null;
						}
						
						createSetupScreenSchSelTable(setupDial.getContentPane());
					}
					catch (Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			});
			
			JLabel schoolLabel = new JLabel("School:");
			schoolLabel.setForeground(ltBlueC);
			
			// Grade choices run from "-1" through "12" plus "99"; both grade combos are built from
			// this same list.
			Vector gradesV = new Vector(1, 1);
			gradesV.addElement("-1");
			gradesV.addElement("00");
			gradesV.addElement("01");
			gradesV.addElement("02");
			gradesV.addElement("03");
			gradesV.addElement("04");
			gradesV.addElement("05");
			gradesV.addElement("06");
			gradesV.addElement("07");
			gradesV.addElement("08");
			gradesV.addElement("09");
			gradesV.addElement("10");
			gradesV.addElement("11");
			gradesV.addElement("12");
			gradesV.addElement("99");
			
			JComboBox stugdFromCB = new JComboBox(gradesV);
			JComboBox stugdToCB = new JComboBox(gradesV);
			stugdFromCB.setPreferredSize(new Dimension(70, 22));
			stugdToCB.setPreferredSize(new Dimension(70, 22));
			// Shows all 15 choices without a scroll bar.
			stugdFromCB.setMaximumRowCount(gradesV.size());
			stugdToCB.setMaximumRowCount(gradesV.size());
			gradesV = null;
			try
			{
				// Selects the saved bounds; an empty bound falls back to the first entry, "-1".
				if (!stugdFromS.equals(""))
				{
					stugdFromCB.setSelectedItem(stugdFromS);
				}
				else
					stugdFromCB.setSelectedIndex(0);
			}
			catch (Exception setgdfrom)
			{
				System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
			}
			try
			{
				if (!stugdToS.equals(""))
				{
					stugdToCB.setSelectedItem(stugdToS);
				}
				else
					stugdToCB.setSelectedIndex(0);
			}
			catch (Exception setgdto)
			{
				System.out.println("exception setgdto is:  " + setgdto.toString());
			}
			// After a FROM change both bounds are read; when FROM is above TO they are swapped and
			// pushed back, e.g. FROM "08" with TO "03" becomes FROM "03", TO "08". The
			// setSelectedItem calls fire these listeners again, but the order is then already
			// right, so nothing more changes.
			stugdFromCB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Skips the one event that follows an empty-FROM error and resets the
						// flag.
						if (gdfromerrshownBool)
						{
							gdfromerrshownBool = false;
							return;
						}
						
						stugdFromS = "";
						
						try
						{
							stugdFromS = stugdFromCB.getSelectedItem().toString();
						}
						catch (Exception getstugdfromerrtosction1)
						{
							System.out.println("exception getstugdfromerrtosction1 is:  " +
									              getstugdfromerrtosction1.toString());
							getstugdfromerrtosction1.printStackTrace();
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Problem getting your selected student FROM grade level." + 
											"\n\nERROR:\n\n" +
											getstugdfromerrtosction1.toString(),
											true);
							return;
						}
						
						if (stugdFromS == null) stugdFromS = "";
						stugdFromS = stugdFromS.trim();
						if (stugdFromS.equals(""))
						{
							// Raised before the dialog so the next FROM event is skipped.
							gdfromerrshownBool = true;
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Please select a valid starting student grade level.\n",
											true);
							
							
							return;
						}
						
						try
						{
							stugdToS = stugdToCB.getSelectedItem().toString();
							if (stugdToS == null) stugdToS = "";
							stugdToS = stugdToS.trim();
														
						}
						catch (Exception getstugdtoerrfromsction)
						{
							System.out.println("exception getstugdtoerrfromsction is:  " +
									              getstugdtoerrfromsction.toString());
							getstugdtoerrfromsction.printStackTrace(); 
							
							// If TO cannot be read, "99", the top of the list, is assumed for the
							// comparison.
							stugdToS = "99";
						}
						
						try
						{
							// Bounds are compared as numbers through Functions.atoi, not as text.
							if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
							{
								try
								{
									String savegdfS = stugdFromS;
									
									stugdFromS = stugdToS;
									stugdToS = savegdfS;
									
									stugdFromCB.setSelectedItem(stugdFromS);
									stugdToCB.setSelectedItem(stugdToS);
								}
								catch (Exception resetgdfromex)
								{
									System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " +
											             resetgdfromex.toString());
									resetgdfromex.printStackTrace();
								}
							}
						}
						catch (Exception checkgdfromex)
						{
							System.out.println("exception checkgdfromex is:  " + checkgdfromex);
						}
					}
					catch (Exception gradeFactionerr)
					{
						System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
					} 
				}
			});
			// Mirror of the FROM listener: reads TO, then FROM, and swaps them when FROM is above
			// TO.
			stugdToCB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if (gdtoerrshownBool)
						{
							gdtoerrshownBool = false;
							return;
						}
						
						stugdToS = "";
						
						try
						{
							stugdToS = stugdToCB.getSelectedItem().toString();
						}
						catch (Exception getstugdtoerrtosction1)
						{
							System.out.println("exception getstugdtoerrtosction1 is:  " +
									             getstugdtoerrtosction1.toString());
							getstugdtoerrtosction1.printStackTrace();
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Problem getting your selected student TO grade level." + 
											"\n\nERROR:\n\n" +
											getstugdtoerrtosction1.toString(),
											true);
							return;
						}
						
						if (stugdToS == null) stugdToS = "";
						stugdToS = stugdToS.trim();
						if (stugdToS.equals(""))
						{
							gdtoerrshownBool = true;
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Please select a valid ending grade level.\n",
											true);
							
							return;
						}
						
						try
						{
							stugdFromS = stugdFromCB.getSelectedItem().toString();
							if (stugdFromS == null) stugdFromS = "";
							stugdFromS = stugdFromS.trim();
														
						}
						catch (Exception getstugdfromerrtosction)
						{
							System.out.println("exception getstugdfromerrtosction is:  " +
									              getstugdfromerrtosction.toString());
							getstugdfromerrtosction.printStackTrace(); 
							
							// If FROM cannot be read, "-1", the bottom of the list, is assumed.
							stugdFromS = "-1";
						}
						
						try
						{
							if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
							{
								try
								{
									String savegdfS = stugdFromS;
									
									stugdFromS = stugdToS;
									stugdToS = savegdfS;
									
									stugdFromCB.setSelectedItem(stugdFromS);
									stugdToCB.setSelectedItem(stugdToS);
								}
								catch (Exception resetgdtoex)
								{
									System.out.println("in grade TO combobox action, exception resetgdtoex is:  " +
											             resetgdtoex.toString());
									resetgdtoex.printStackTrace();
								}
							}
						}
						catch (Exception checkgdtoex)
						{
							System.out.println("exception checkgdtoex is:  " + checkgdtoex);
						}
					}
					catch (Exception gradeTactionerr)
					{
						System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
						gradeTactionerr.printStackTrace();
					}
				}
			});
			// Overrides the 70-pixel width set above; both grade combos are editable, and typed
			// values pass through the same listeners.
			stugdFromCB.setPreferredSize(new Dimension(40, 22));
			stugdFromCB.setSize(new Dimension(50, 22));
			stugdFromCB.setEditable(true);
			stugdFromCB.setToolTipText("Select starting student grade");
			stugdToCB.setPreferredSize(new Dimension(40, 22));
			stugdToCB.setEditable(true);
			stugdToCB.setToolTipText("Select ending student grade");
			JLabel stugdfL = new JLabel(" Gd From:");
			JLabel stugdtL = new JLabel(" Gd To:");
			
			try
			{
				// The field gets a new button on every call, built from activeOnlyB so the last
				// choice carries over; later readers use the new button.
				activeCB = null;
			}
			catch (Exception removoldact)
			{
				
			}
			activeCB = new JRadioButton("Active Only", activeOnlyB);
			activeCB.setBackground(panelbg);
			activeCB.setToolTipText("Click to place checkmark in box to process active students only");
			
			JLabel asOfLabelL = new JLabel(" As Of:");
			asOfLabelL.setForeground(ltBlueC);
			try
			{
				asOfDateT = null;
			}
			catch (Exception remooldasofdate)
			{
				
			}
			// A new as-of field on every call: red while the active filter is on, white and
			// disabled when it is off.
			asOfDateT = new JTextField();
			asOfDateT.setPreferredSize(new Dimension(85, 22));
			asOfDateT.setToolTipText("Select an active 'as of' date for active students");
			asOfDateT.setBackground(Color.red);
			if (!activeOnlyB)
			{
				asOfDateT.setEnabled(false);
				asOfDateT.setBackground(Color.white);
			}
			else
			{
				asOfDateT.setEnabled(true);
				asOfDateT.setBackground(Color.red);
			}
			
			// Today's date in MM/dd/yyyy is the default as-of date.
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		    sdf.setTimeZone(TimeZone.getDefault());
		    String currDateS = sdf.format(cal.getTime());
		    
		    currDateS = currDateS.trim();
		    
		    try
		    {
		    	asOfDateT.setText(currDateS);
		    }
		    catch (Exception setAsOfDateEx)
		    {
		    	System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
		    	System.out.println("unable to set as of date text field with today's date");
		    }
		    // A press on the field clears the cached read and, when the field is enabled, opens
		    // the date picker through showDate; when disabled it only turns white.
		    asOfDateT.addMouseListener(new MouseAdapter()
		    {
		    	public void mousePressed(MouseEvent me)
		    	{
		    		try
		    		{
		    			stu0001readBool = false;
		    			
		    			asOfDateT.setBackground(Color.red);
		    			if (asOfDateT.isEnabled())
		    			{
		    				showDate(asOfDateT, setupDial);
		    			}
		    			else
		    				asOfDateT.setBackground(Color.white);
		    		}
		    		catch (Exception asofdateboxaction)
		    		{
		    			System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
		    			asofdateboxaction.printStackTrace();
		    		}
		    	}
		    });
			// Switching Active Only clears the cached read, enables the date only when on, and
			// refills an empty date with today when turned on.
			activeCB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						stu0001readBool = false;
						
						activeOnlyB = activeCB.isSelected();
						
						asOfDateT.setEnabled(true);
						asOfDateT.setBackground(Color.red);
						
						if (!activeOnlyB)
						{
							asOfDateT.setEnabled(false);
							asOfDateT.setBackground(Color.white);
						}
						else
						{
							try
							{
								String adateS = asOfDateT.getText();
								if (adateS == null) adateS = "";
								adateS = adateS.trim();
								
								if (adateS.equals(""))
								{
									Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
									SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
									sdf2.setTimeZone(TimeZone.getDefault());
									String currDate2S = sdf2.format(cal2.getTime());
									
									currDate2S = currDate2S.trim();
									
					     		    asOfDateT.setText(currDate2S);
								}
							}
							catch (Exception resetasdate)
							{
								System.out.println("in activeCB action, exception resetasdate is:  " +
										            resetasdate.toString());
								resetasdate.printStackTrace();
							}
						}
					}
					catch (Exception endisableactive)
					{
						System.out.println("exception endisableactive is:  " + endisableactive.toString());
						endisableactive.printStackTrace();
					}
				}
			});
			
			// Groups the sidno and SSN buttons so one choice clears the other; the stored choice
			// is then reapplied.
			ButtonGroup ssnsidnobg = new ButtonGroup();
			ssnsidnobg.add(usesidnoRB);
			ssnsidnobg.add(usessnRB);
			usesidnoRB.setToolTipText("Select to use students` sidno");
			usesidnoRB.setBackground(panelbg);
			usessnRB.setToolTipText("Select to use students` social security number");
			usessnRB.setBackground(panelbg);
			try
			{
				if (usesidnoBool)
				{
					usesidnoRB.setSelected(true);
				}
				else
					usessnRB.setSelected(true);
			}
			catch (Exception setsrb)
			{
				setsrb.printStackTrace();
			}
			
			/* SETUP SPED OPTIONS */
			
			jspedinstalledRB = new JRadioButton("Is JSped Installed?", jspedinstalledBool);
			// The sped option buttons are rebuilt on each call from the booleans stored by the
			// last accepted OK.
			includeallspedRB = new JRadioButton("Include ALL Sped", includeallspedBool);
			excludespedRB = new JRadioButton("Exclude Sped", excludespedBool);
			spedonlyRB = new JRadioButton("Sped Only", spedonlyBool);
			
			jspedinstalledRB.setBackground(panelbg);
			includeallspedRB.setBackground(panelbg);
			excludespedRB.setBackground(panelbg);
			spedonlyRB.setBackground(panelbg);
			
			// Both code buttons start disabled in Include ALL mode, since that mode applies no
			// code filter; the mode listeners below switch them.
			stButton seljspedB = new stButton("Select (define) JSped Codes", "Click to define your JSped codes for processing");
			stButton selspedB = new stButton("Select (define) Sped Codes", "Click to define your sped codes for processing");
			
			if (includeallspedBool)
			{
				try
				{
					seljspedB.setEnabled(false);
					selspedB.setEnabled(false);
				}
				catch (Exception disspedbuttons)
				{
					disspedbuttons.printStackTrace();
				}
			}
			else
			{
				try
				{
					seljspedB.setEnabled(true);
					selspedB.setEnabled(true);
				}
				catch (Exception disspedbuttons)
				{
					disspedbuttons.printStackTrace();
				}
			}
			
			// Only the three modes are grouped; the installed toggle stays independent.
			ButtonGroup bg = new ButtonGroup();
			bg.add(includeallspedRB);
			bg.add(excludespedRB);
			bg.add(spedonlyRB);
			
			
			spedoptPanel.add(jspedinstalledRB);
			spedoptPanel.add(includeallspedRB);
			spedoptPanel.add(excludespedRB);
			spedoptPanel.add(spedonlyRB);
			spedoptPanel.add(seljspedB);
			spedoptPanel.add(selspedB);
			
			// Opens the jsped picker, which rewrites jspedcodeselV on OK.
			seljspedB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						jspedtable();
					}
					catch (Exception jspedact)
					{
						jspedact.printStackTrace();
					}
				}
			});
			
			// Opens the sped picker, which rewrites spedcodeselV on OK.
			selspedB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						spedtable();
					}
					catch (Exception jspedact)
					{
						jspedact.printStackTrace();
					}
				}
			});
			
			
			// Include ALL disables both code buttons; Exclude and Only enable them.
			includeallspedRB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						seljspedB.setEnabled(false);
						selspedB.setEnabled(false);
					}
					catch (Exception disspedbuttons)
					{
						disspedbuttons.printStackTrace();
					}
				}
			});
			
			excludespedRB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						seljspedB.setEnabled(true);
						selspedB.setEnabled(true);
					}
					catch (Exception disspedbuttons)
					{
						disspedbuttons.printStackTrace();
					}
				}
			});
			spedonlyRB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						seljspedB.setEnabled(true);
						selspedB.setEnabled(true);
					}
					catch (Exception disspedbuttons)
					{
						disspedbuttons.printStackTrace();
					}
				}
			});
			
			/* END SPED OPTIONS SETUP */
			
			
			/* BEGIN ADJUSTMENT FOR CUSTOMER ID */
			
			if (customeridS == null) customeridS = "";
			// The customer id field is filled from the saved or last entered id.
			customeridS = customeridS.trim();
			
			custidT = new JTextField(customeridS);
			custidT.setPreferredSize(new Dimension(130, 22));
			
			/* END ADJUSTMENT FOR CUSTOMER ID */
			
			setupPanel.add(setuptopPanel, java.awt.BorderLayout.NORTH);
			setupPanel.add(setupmidPanel, java.awt.BorderLayout.CENTER);
			setupPanel.add(setupbotPanel, java.awt.BorderLayout.SOUTH);
			setuptopPanel.add(yrdistPanel, java.awt.BorderLayout.NORTH);
			setuptopPanel.add(stucritPanel, java.awt.BorderLayout.CENTER);
			setuptopPanel.add(custidPanel, java.awt.BorderLayout.SOUTH);
			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);
			stugdPanel.add(stugdfL);
			stugdPanel.add(stugdFromCB);
			stugdPanel.add(stugdtL);
			stugdPanel.add(stugdToCB);
			stuasofPanel.add(activeCB);
			stuasofPanel.add(asOfLabelL);
			stuasofPanel.add(asOfDateT);
			stussnidPanel.add(usesidnoRB);
			stussnidPanel.add(usessnRB);
			stutopPanel.add(stugdPanel, java.awt.BorderLayout.NORTH);
			stutopPanel.add(stussnidPanel, java.awt.BorderLayout.CENTER);
			stucritPanel.add(stutopPanel, java.awt.BorderLayout.NORTH);
			stucritPanel.add(stuasofPanel, java.awt.BorderLayout.CENTER);
			stucritPanel.add(spedoptPanel, java.awt.BorderLayout.SOUTH);
			custidPanel.add(custidT);
						
			// The school table's current scroll pane goes into its holder panel.
			setupschselTablePanel.add(selSchTblScroll, null);
			
			selSchTblScroll.getViewport().add(schselTable, null);
		
			miscButton selallB = new miscButton("SEL ALL", "Select ALL schools in the list");
			miscButton unselallB = new miscButton("UNSEL ALL", "De-select all schools in the list", 
				                                   100, 22);
			
			selbuttonPanel.add(selallB);
			selbuttonPanel.add(unselallB);
			
			// Ticks every school by sending true to column 0 through the model, which stores it as
			// a Boolean.
			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (schselTable.getModel().getRowCount() > 0)
						{
							for (int mrowI = 0; mrowI < schselTable.getModel().getRowCount(); mrowI++)
								schselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
								
							schselTable.repaint();
							schselTable.revalidate();
								
							
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr.toString());
						
						new showDialog
						    (thisFrame.getContentPane(), 
							"Problem selecting all teachers.\n\nERROR:\n\n" +
							selallerr.toString(),
							true);
					}
				}
			});
			
			// Unticks every school the same way.
			unselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (schselTable.getModel().getRowCount() > 0)
						{
							for (int mrowI = 0; mrowI < schselTable.getModel().getRowCount(); mrowI++)
								schselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
								
							schselTable.repaint();
							schselTable.revalidate();
								
						}
					}
					catch (Exception unselallerr)
					{
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
						
						new showDialog
						    (thisFrame.getContentPane(), 
							"Problem de-selecting all teachers.\n\nERROR:\n\n" +
							unselallerr.toString(),
							true);
					}
				}
			});
			
			
			// The dialog's 300-pixel width is raised to 450 for the middle panel, which is 215
			// high, above a 30-high button strip.
			int sdialWI = setupDial.getWidth();
			if (sdialWI < 450) sdialWI = 450;
			
			setupmidPanel.setPreferredSize(new Dimension(sdialWI, 215));
			selbuttonPanel.setPreferredSize(new Dimension(sdialWI, 30));
		
			setupmidPanel.add(setupschselTablePanel, java.awt.BorderLayout.NORTH);
			setupmidPanel.add(selbuttonPanel, java.awt.BorderLayout.CENTER);
			// Initial school load for the current year and district, with the same blank-row
			// fallback as the combo listeners.
			schoolsV = getSchools(setupDial.getContentPane());
			if ((schoolsV == null) || (schoolsV.size() < 1))
			{
				schoolsV = new Vector(1, 1);
				
				Vector colsV = new Vector(1, 1);
				colsV.addElement(new Boolean(false));
				colsV.addElement("");
				colsV.addElement("");
			
				schoolsV.addElement(colsV);
				colsV = null;
			}
			// The frame's pane is passed only as the owner of an error dialog.
			createSetupScreenSchSelTable(getContentPane());
						
			miscButton okB = new miscButton("Ok", "Save settings and close");
			
			miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
			
			setupbotPanel.add(okB);
			setupbotPanel.add(cancelButton);
			
			// Validates the setup, copies it to the shared fields, saves the customer id, probes
			// specialed, reads the students, asks for teachers, and only then closes setup and
			// starts run() on a new thread. Any failed step returns with setup still open.
			okB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						
						String tyrS = "";
						String tdistS = "";
						String gdfS = "";
						String gdtS = "";
						String asdateS = "";
						
							// All controls are read first; customeridS and usesidnoBool change
							// here even if validation then fails.
							tyrS = yrCombo.getSelectedItem().toString();
							tdistS = distCombo.getSelectedItem().toString();
							gdfS = stugdFromCB.getSelectedItem().toString();
							gdtS = stugdToCB.getSelectedItem().toString();
							asdateS = asOfDateT.getText();
							customeridS = custidT.getText();
							usesidnoBool = usesidnoRB.isSelected();
							
							// Descriptors are rebuilt now because the UniqueIdentifier width
							// depends on the sidno or SSN choice just read.
							stuRptinfoV = buildtablevectors();
						
						if (tyrS == null) tyrS = "";
						tyrS = tyrS.trim();
						
						if (tdistS == null) tdistS = "";
						tdistS = tdistS.trim();
						
						if (gdfS == null) gdfS = "";
						gdfS = gdfS.trim();
						
						if (gdtS == null) gdtS = "";
						gdtS = gdtS.trim();
						
						if (asdateS == null) asdateS = "";
						asdateS = asdateS.trim();
						
						if (customeridS == null) customeridS = "";
						customeridS = customeridS.trim();
						
						boolean schselectedBool = false;
						// The previous list is kept for comparison once the new one is built.
						String oldschlistS = schinlistS;
						schinlistS = "";
						
							try
							{
								if (schselTable == null)
								{
									myDialog = new showDialog
									               (setupDial.getContentPane(), 
													"Problem with the school selection table.\n\n" +
													"It is undefined.  Contact JPAMS.",
													true);
									
									return;
								}
								
								// Collects ticked rows that have a school number, e.g. ticked 010
								// and 020 give '010','020'; the blank fallback row never counts.
								for (int tI = 0; tI < schselTable.getModel().getRowCount(); tI++)
								{
									String selS = schselTable.getModel().getValueAt(tI, 0).toString();
									if (selS == null) selS = "";
									selS = selS.trim();
									
									String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
									if (selschS == null) selschS = "";
									selschS = selschS.trim();
									
									if (selS.equals("true") && !selschS.equals(""))
									{
										schselectedBool = true;
										
										if (!schinlistS.equals(""))
											schinlistS += "," + "'" + selschS + "'";
										else
											schinlistS = "'" + selschS + "'";
									}
									
								}
							}
							catch (Exception testschools)
							{
								System.out.println("setup ok button action, exception testschools is:  " +
									               testschools.toString());
								testschools.printStackTrace();
								
								myDialog = new showDialog
								               (thisPane, 
												"Unable to verify that a school to processes is selected." +
												"\n\nContact JPAMS.\n\n" +
												"ERROR:\n\n" + testschools.toString(),
												true);
								
								return;
							}
							
							if (schinlistS == null) schinlistS = "";
							schinlistS = schinlistS.trim();
							
							
						
						// Each missing item adds one line, so a single dialog lists every problem.
						String errmsgS = "";
						if (tyrS.equals(""))
							errmsgS += "\n- Year not selected";
						
						if (tdistS.equals(""))
							errmsgS += "\n- District not selected";
						
						if (gdfS.equals(""))
							errmsgS += "\n- Grade from not selected";
						
						if (gdtS.equals(""))
							errmsgS += "\n- Grade to not selected";
						
						// The as-of date is required only while Active Only is ticked.
						if (activeCB.isSelected())
						{
							if (asdateS.equals(""))
								errmsgS += "\n- As of date not selected";
						}
						
						if (customeridS.equals(""))
							errmsgS += "\n- Customer id not entered";
						
						if (!schselectedBool || schinlistS.equals(""))
						{
							errmsgS += "\n- No school to process selected";
						}
						
						
						
						if (!errmsgS.equals(""))
						{
							errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
								
								
								myDialog = new showDialog(setupDial.getContentPane(),
										                  errmsgS, true);
								
								return;
							
						}
						
						
						// Validated values are copied into the shared fields only after every
						// check passed.
						schoolYearS = tyrS;
						schoolDistrictS = tdistS;
						stugdFromS = gdfS;
						stugdToS = gdtS;
						
						if (!schinlistS.equals(""))
						{
							// Wraps the list for SQL, e.g. '010','020' becomes ('010','020').
							schinlistS = "(" + schinlistS + ")";
						}
						
						if (!oldschlistS.equals(schinlistS))
							stu0001readBool = false;
												
						// The cached student result is dropped whenever OK passes validation, so
						// readdatabases always queries again.
						stu0001readBool = false;
						stu0001RS = null;
						
						String actmsgS = "";
						// The confirmation names the as-of date only when the filter is ticked and
						// enabled.
						if (activeCB.isSelected() && activeCB.isEnabled())
						{
							String adateS = asOfDateT.getText();
							if (adateS == null) adateS = "";
							adateS = adateS.trim();
							
							actmsgS = "\nActive only as of:  " + adateS;
						}
						
						String contmsgS = "";
						
						contmsgS += "Are you sure you want to create the data for:" +
						                      "\n\nCustomer ID:  " + customeridS + 
						                      "\nYear:  " + schoolYearS + 
								              "\nDistrict:  " + schoolDistrictS +
								              "\nGrade range:  " + stugdFromS + " to " + stugdToS;
						
						if (!actmsgS.equals(""))
						{
							contmsgS += actmsgS;
						}
						
						// Answering No returns to setup with nothing read.
						int n = JOptionPane.showConfirmDialog
						    (setupDial, 
							 contmsgS,
							 "Continue Verification",
							 JOptionPane.YES_NO_OPTION);
						
						if (n != JOptionPane.YES_OPTION) return;
						
						
						// Special-ed choices are copied only after the user confirms.
						jspedinstalledBool = jspedinstalledRB.isSelected();
						includeallspedBool = includeallspedRB.isSelected();
						excludespedBool = excludespedRB.isSelected();
						spedonlyBool = spedonlyRB.isSelected();
						
						// Exclude and Only modes need codes: at least one list must be non-empty,
						// jsped codes are required when jsped is marked installed, and sped codes
						// are required in either case.
						if ((excludespedBool || spedonlyBool))
						{
							if (jspedcodeselV == null) jspedcodeselV = new Vector(1, 1);
							if (spedcodeselV  == null)  spedcodeselV = new Vector(1, 1);
							
								if ((jspedcodeselV.size() < 1) && 
									(spedcodeselV.size() < 1))
								{
									myDialog = new showDialog
									               (setupDial.getContentPane(), 
													"WARNING - you selected to exclude special ed students\n" +
													"or to include only special ed students, but did not\n" +
													"select any special education codes.\n\n" +
													"Please click one of the special ed codes buttons and\n" +
													"select at least one special ed code.",
													true);
									
									return;
								}
							
							if (jspedinstalledBool)
							{
								if (jspedcodeselV.size() < 1)
								{
									myDialog = new showDialog
									               (setupDial.getContentPane(), 
													"WARNING - you selected to exclude special ed students\n" +
													"or to include only special ed students, and selected\n" +
													"that JSPED is installed, but did not select any JSPED\n" +
													"codes.\n\n" +
													"Please click the 'Select JSped Codes' button and select\n" +
													"at least one special ed code.",
													true);
									
									return;
								}
							}
							
							if (spedcodeselV.size() < 1)
							{
								myDialog = new showDialog
								               (setupDial.getContentPane(), 
												"WARNING - you selected to exclude special ed students\n" +
												"or to include only special ed students, but did not\n" +
												"select any JPams special ed codes.\n\n" +
												"Please click the 'Select Sped Codes' button and select\n" +
												"at least one special ed code.",
												true);
								
								
								return;
							}
						}
						
						try
						{
							// Adds the mode to the title; createScreensTable later rewrites it the
							// same way from the stored booleans.
							String ttitleS = mainscrnPanelInfoLabel.getText();
							if (ttitleS == null) ttitleS = "";
							ttitleS = ttitleS.trim();
							
							if (includeallspedBool)
								ttitleS += " - (Include All Sped)";
							else
								if (excludespedBool)
									ttitleS += " - (Exclude Selected Sped)";
								else
									if (spedonlyBool)
										ttitleS += " - (Include Selected Sped)";
							
							mainscrnPanelInfoLabel.setText(ttitleS);
							mainscrnPanelInfoLabel.repaint();
						}
						catch (Exception settitleinfo)
						{
							System.out.println("in method 'createScreensTable', exception settitleinfo is:  " +
									           settitleinfo.toString());
							settitleinfo.printStackTrace();
						}
						
						
						// The customer id is saved before any read, so it persists even if the
						// read then fails.
						writeSetupToFile();
						
						// read specialed
						
						String sped1S = 
							"select count(sesidno) as secnt from specialed " +
							    "where sedistrict = ? ";
						
						// Counts specialed rows for the district to check that the table can be
						// read; spednotfoundBool is set when no result row comes back or the query
						// throws.
						ResultSet spedtmpRS = null;
						spednotfoundBool = false;
						
						try
						{
							PreparedStatement ps = dlink.prepareStatement(sped1S, true);
							ps.setString(1, schoolDistrictS);
							spedtmpRS = ps.executeQuery();
							
							if ((spedtmpRS == null) || (!spedtmpRS.first()))
							{
								// no records found
								spednotfoundBool = true;
								
								myDialog = new showDialog
								               (setupDial.getContentPane(), 
												"No records were found in the special ed file\n" +
												"at your central office",
												true);
							}
							
							ps = null;
						}
						catch (Exception getspedrsex)
						{
							System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " +
									           getspedrsex);
							System.out.println("specialed file may not exist");
							
							// The missing-table message appears in Include ALL and Only modes but
							// not in Exclude mode.
							if (spedonlyRB.isSelected() || !excludespedRB.isSelected())
								myDialog = new showDialog
								                (setupDial.getContentPane(), 
												"Unable to find the special ed file",
												true);
							spednotfoundBool = true;
						}
						
						
						try
						{
							// Closed in its own try because the result is still null after a
							// failed query.
							spedtmpRS.close();
							spedtmpRS = null;
						}
						catch (Exception closespedrsex)
						{
							
						}
						
						// A failed or empty read returns with setup open; readdatabases has
						// already told the user why.
						boolean readokBool = readdatabases(setupDial.getContentPane());
						if (readokBool)
						{
							// The teacher dialog is modal and fills teasToProcV from its OK.
							showteaselTable(setupDial.getContentPane());
							
							// No keys means nothing was ticked or the dialog was cancelled; setup
							// stays open.
							if ((teasToProcV == null) || (teasToProcV.size() < 1))
							{
								new showDialog
									(teaselDialog.getContentPane(), 
									 "No teachers were selected to process\n" +
									 "or you cancelled the process.",
									 true);
								
								return;
							}
							
						}
						else
						{
							return;
						}
						
						
						// Setup closes only after students were read and teachers picked.
						setupDial.setVisible(false);
						setupDial.dispose();
						
						
						try
						{
							// run() works on the shared fields just filled, so it starts only
							// after all of them are set.
							myThread = new Thread(stAimsWebInterface.this);
							myThread.start();
						}
						catch (Exception startrptthread)
						{
							System.out.println("exception startrptthread is:  " + startrptthread.toString());
							System.out.println("was starting the processing thread");
						}
					}
					catch (Exception validinputforok)
					{
						System.out.println("setup ok button action, exception validinputforok is:  " +
							               validinputforok.toString());
						validinputforok.printStackTrace();
						
						myDialog = new showDialog
						               (thisPane, 
										"Problem starting the process." +
										"\n\nERROR:\n\n" + validinputforok.toString(),
										true);
						return;
					}
					
				}
			});
			
			// Cancel calls scUtility.closeAll, ignores any failure there, and disposes setup
			// without reading.
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						scUtility.closeAll();
					}
					catch (Exception closescu)
					{
						
					}
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});
			
			// Closing with the window button does the same as Cancel.
			setupDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					try
					{
						scUtility.closeAll();
						setupDial.dispose();
					}
					catch (Exception closesetupdia)
					{
						
					}
				}
			});
			
			// Places setup at the screen's lower right, 30 pixels above the bottom, never closer
			// than 2 pixels to the left or top edge. On a 1280 by 1024 screen with the 300 by 630
			// dialog: x = 980, y = 364.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;
			if (xposI < 2) xposI = 2;
			if (yposI < 2) yposI = 2;
			
			setupDial.setLocation(xposI, yposI);
			try
			{
				// Reads the help text stored under the key [helpstAimsWebInterface] for the red
				// box beside setup.
				String msg = scUtility.readFile("[helpstAimsWebInterface]");
				scUtility.manualsetredBoxBool = true;
				
				// The red box takes 90% of the width left of the dialog, cut to a whole number by
				// dropping the decimal text: (1280 - 300) * 0.9 = 882.0 gives 882.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.9;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null) sizeS = "";
				sizeS = sizeS.trim();
				if (sizeS.equals("")) sizeS = "0";
				if (sizeS.indexOf(".", 0) > -1)
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				
				int redwidthI = Integer.parseInt(sizeS);
				
				// Placed directly left of setup at the same top: x = 980 - 882 = 98.
				scUtility.xposI = setupDial.getX() - redwidthI;
				scUtility.yposI = setupDial.getY();
				
				scUtility.showRedBox(setupDial, 
									 msg, 
									 "AIME SEB INTERFACE 01/10/2008",
									 redwidthI,
									 setupDial.getHeight(),
									 false, true);
			}
			catch (Exception showsetupDial)
			{
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog
				         (getContentPane(), 
							"Unable to show the 'red box' help screen.",
							true);
			}
			
			// setVisible on a modal dialog blocks until setup is closed.
			setupDial.setModal(true);
			
			setupDial.setVisible(true);
		}
		catch (Exception getSetupAllEx)
		{
			System.out.println("in 'getsetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			
			myDialog = new showDialog(thisPane,
						   "Unable to show the setup dialog", true);
		}
	}

    /**This method allows you to select teachers 
    for processing*/

  void showteaselTable(Container inPane) {
    // Shows a modal dialog listing each homeroom and school pair from stu0001RS, all ticked; its
    // OK writes the ticked rows to teasToProcV as name plus school keys. Returns when the dialog
    // closes.
    try {
      teaselDialog = null;
      teaselDialog = new JDialog(this,"Teacher Selection Setup", true);
      teaselDialog.setSize(new Dimension(380, 525));
      teaselDialog.setLocation(220, 20);
      teaselDialog.setBackground(panelbg);
      teaselDialog.getContentPane().setBackground(panelbg);

      JPanel selmainPanel = new JPanel(new BorderLayout());
      JPanel seltopPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel selbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
      selmainPanel.setBackground(panelbg);
      seltopPanel.setBackground(panelbg);
      setupTeaselTablePanel.setBackground(panelbg);
      selbotPanel.setBackground(panelbg);
      selbuttonPanel.setBackground(panelbg);
      teaselDialog.getContentPane().add(selmainPanel);
      selmainPanel.add(seltopPanel, BorderLayout.NORTH);
      selmainPanel.add(setupTeaselTablePanel, BorderLayout.CENTER);
      selmainPanel.add(selbotPanel, BorderLayout.SOUTH);
      selbotPanel.add(selbuttonPanel);

      String selinfoS = "Select teachers to process for Year:  " + schoolYearS +
                         "  Dist:  " + schoolDistrictS;
      JLabel selinfoL = new JLabel(selinfoS);
      selinfoL.setForeground(Color.black);
      seltopPanel.add(selinfoL);

      try {
        // The holder panel is a field reused across calls, so the old scroll pane is removed
        // first.
        setupTeaselTablePanel.remove(selTeaTblScroll);
      }
      catch(Exception scrollRmEx) {}

      selTeaTblScroll = new JScrollPane();
      setupTeaselTablePanel.add(selTeaTblScroll,null);
      selTeaTblScroll.getViewport().add(teaselTable,null);
      // inPane is passed on only as the owner of an error dialog.
      createSetupScreenTeaSelTable(inPane);

      //**making buttons at bottom of screen
      miscButton selallB =
        new miscButton("SEL ALL","Click to select all teachers");
      miscButton unselallB =
        new miscButton("UNSEL","Click to de-select all teachers");

      miscButton selokB =
        new miscButton("OK","Click to display the records");
      miscButton selcancelB =
        new miscButton("CANCEL","Click to close this program");
      selbuttonPanel.add(selallB);
      selbuttonPanel.add(unselallB);
      selbuttonPanel.add(selokB);
      selbuttonPanel.add(selcancelB);
      //**end of button making

      selokB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            // Rebuilt from scratch, so OK with nothing ticked leaves the list empty and the setup
            // OK action stops.
            teasToProcV = new Vector(1,1);
            int mrowI = 0;
            if(teaselTable.getModel().getRowCount() > 0) {
              for (mrowI = 0; mrowI < teaselTable.getModel().getRowCount();
                   mrowI++) {
                String selS = teaselTable.getModel().getValueAt(mrowI, 0).
                    toString();
                if (selS == null) {
                  selS = "";
                }
                selS = selS.trim();
                if (selS.equals("true")) {
                  String selteanameS = teaselTable.getModel().getValueAt(mrowI, 1).
                    toString();
                  if(selteanameS==null) selteanameS = "";
                  selteanameS = selteanameS.trim();
                  String selteaschnumS = teaselTable.getModel().getValueAt(mrowI, 2).
                    toString();
                  if(selteaschnumS==null) selteaschnumS = "";
                  selteaschnumS = selteaschnumS.trim();

                  // Key matches run()'s check: both sides are trimmed and the school is padded to
                  // three digits, e.g. "LASTNAME FIRST010".
                  teasToProcV.addElement(selteanameS+selteaschnumS);
                }
              }
            }
            teaselDialog.setVisible(false);
            teaselDialog.dispose();
          }
          catch(Exception selectokerr) {
            System.out.println("exception selectokerr is:  "+selectokerr.toString());
            new showDialog(teaselDialog.getContentPane(),
                           "Problem displaying the selected teachers.\n\nERROR:\n\n"+
                           selectokerr.toString(),true);
          }
        }
      });

      selallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            int mrowI = 0;
            if(teaselTable.getModel().getRowCount() > 0) {
              for (mrowI = 0; mrowI < teaselTable.getModel().getRowCount();
                   mrowI++) {
                teaselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
              }

              //**redraw with new info
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }
          catch(Exception selallerr) {
            System.out.println("exception selallerr is:  "+selallerr);
            new showDialog(teaselDialog.getContentPane(),
                           "Problem selecting all teachers.\n\nERROR:\n\n"+
                           selallerr.toString(),true);
          }
        }
      });

      unselallB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            int mrowI = 0;
            if(teaselTable.getModel().getRowCount() > 0) {
              for (mrowI = 0; mrowI < teaselTable.getModel().getRowCount();
                   mrowI++) {
                teaselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
              }

              //**redraw with new info
              teaselTable.repaint();
              teaselTable.revalidate();
            }
          }
          catch(Exception unselallerr) {
            System.out.println("exception unselallerr is:  "+unselallerr);
            new showDialog(teaselDialog.getContentPane(),
                           "Problem unselecting all teachers.\n\nERROR:\n\n"+
                           unselallerr.toString(),true);
          }
        }
      });

      selcancelB.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ae) {
          try {
            // Cancel leaves teasToProcV untouched; after getsetup's reset it holds no keys, so the
            // setup OK action stays open.
            teaselDialog.setVisible(false);
            teaselDialog.dispose();
          } catch (Exception cancelprog) {
            System.out.println(
                "in 'selcancelB' action, exception selcancelB is:  " +
                cancelprog.toString());
            new showDialog(teaselDialog.getContentPane(),
                           "Problem cancelling the program.\n\nERROR:\n\n" +
                           cancelprog.toString(), true);
          }
        }
      });

      teaselDialog.setVisible(true);
    }
    catch(Exception showteaselerr) {
      System.out.println("in method 'showteaselTable', exception showteaselerr is:  "+
                         showteaselerr.toString());
      myDialog = new showDialog(thisPane,"Problem displaying the teacher selection screen.\n\n"+
                                "ERROR:\n\n"+showteaselerr.toString(),true);
    }

  }

  /**
   * Turns a digits-only entry into slashed form, e.g. "MMDDYY" becomes "MM/DD/YY" and "MMDDYYYY"
   * becomes "MM/DD/YYYY"; an eight-character text that already has a slash is left alone. GetADate
   * then picks a date from it, and the field gets the FormatDate and MiscFunctions.makeDate
   * result.
   */
  void showDate(JTextField datetxt, Container inPane) {

    try {
      String curDateStr = datetxt.getText();
      if(curDateStr.length()==6) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 6);
        curDateStr = month+"/"+day+"/"+year;
      }
      else if(curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
        String month = curDateStr.substring(0, 2);
        String day = curDateStr.substring(2, 4);
        String year = curDateStr.substring(4, 8);
        curDateStr = month+"/"+day+"/"+year;
      }

      if(curDateStr!=null) curDateStr = curDateStr.trim();

      GetADate newDate = new GetADate(curDateStr);
      String newDateStr = newDate.UsersInputDate;
      if(newDateStr==null) newDateStr = "";
      FormatDate fd = new FormatDate(newDateStr);
      String formDateStr = fd.returnFormattedDate;
      // makeDate with "/" and 11, 8, 9 is the same call formatDateForOutput uses, so both give one
      // output form.
      String finDateStr = MiscFunctions.makeDate(formDateStr,"/",
                                                 11,
                                                 8,
                                                 9);
      boolean dateCheck = false;
      if (dateCheck == true) {
        int setMonth = Integer.parseInt(finDateStr.substring(0, 2));
        int setDay = Integer.parseInt(finDateStr.substring(3, 5));
        int setYear = Integer.parseInt(finDateStr.substring(6, 10));
        Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
        int day = today.get(Calendar.DAY_OF_WEEK);
        if (day == Calendar.SATURDAY || day == Calendar.SUNDAY) {
          JOptionPane.showMessageDialog(inPane,
                                        "The CHOSEN DAY FALLS ON A WEEKEND.",
                                        "CHECKING CALENDAR DAY",
                                        JOptionPane.INFORMATION_MESSAGE);
          return;
        }
        datetxt.setText(finDateStr);
      } else {
        datetxt.setText(finDateStr);
      }
    }
    catch(Exception showdateselscrnerr) {
      System.out.println("in method 'showDate', exception showdateselscrnerr is:  "+
                         showdateselscrnerr.toString());
      showdateselscrnerr.printStackTrace();
      myDialog = new showDialog(inPane,"Problem showing the date selection screen.\n\n"+
                                "ERROR:\n\n"+showdateselscrnerr.toString(),true);
    }
  }

  /**This method gets the school years for the
  combo box*/

  Vector getYears(Container inPane) {

    // Builds four year keys from saveYrS, starting two years back: "1415" gives 14 - 2 = 12, then
    // "1213", "1314", "1415", "1516". Each key is a two-digit year followed by the next one, both
    // zero-padded.
    Vector yrsV = new Vector(1,1);
    try {
      //**formatting the years
      boolean useNextYrBool = false;
      int lastyr = Integer.parseInt(saveYrS.substring(0, 2));
      // Values below 12 get 100 added so the step back wraps through the century: "0001" gives 0 +
      // 100 - 2 = 98, then "9899", "9900", "0001", "0102".
      if (lastyr < 12) lastyr = lastyr + 100;
      lastyr = lastyr - 2;

      for (int yrI = 0; yrI < 4; yrI++) {
        if (lastyr >= 100) lastyr = lastyr - 100;
        String stuyear = Integer.toString(lastyr);
        int yearLen = stuyear.length();
        for (int padI = yearLen; padI < 2; padI++) {
          stuyear = "0" + stuyear;
        }

        int nextyr = lastyr + 1;

        if (nextyr >= 100) nextyr = nextyr - 100;
        String stunyear = Integer.toString(nextyr);
        yearLen = stunyear.length();
        for (int padI = yearLen; padI < 2; padI++) {
          stunyear = "0" + stunyear;
        }

        stuyear = stuyear + stunyear;

        if(stuyear == null) stuyear = "";
        stuyear = stuyear.trim();
        yrsV.addElement(stuyear);
        lastyr = lastyr + 1;
      }
    }
    catch(Exception buildyrslist) {

      System.out.println("in method 'getYears()', exception buildyrslist is:  "+ buildyrslist.toString());
      buildyrslist.printStackTrace();
      myDialog = new showDialog(inPane,
                                "Unable to get districts from the sponsor file.\n\n"  +
                                "Problem with the query.\n\nContact your system administrator !!!\n\n"+
                                "ERROR:\n\n"+
                                buildyrslist.toString(),true);
      // On failure the list holds one empty entry.
      yrsV.addElement("");
    }
    return yrsV;
  }

  /**This method populates the district combo box*/

  Vector getDists(Container inPane) {
    // Returns district numbers for the year combo. Only when origDistrictS is "900" are the
    // sponsor districts of schoolYearS queried; otherwise the list is just the start district.
    Vector distV = new Vector(1,1);
    if(origDistrictS.equals("900")) {
      try {
        String queryS = "select distinct spdistrict from sponsor where spyear = " +
            "'" + schoolYearS + "'" + " order by spdistrict";
        ResultSet sponsordistRS = null;
        try {
          if(debugBool==true) {
            System.out.println("query to get districts for district combo is:  "+queryS);
          }
          sponsordistRS = dlink.executeQuery(queryS,false);
        }
        catch (Exception rsEx) {
          System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
          System.out.println("queryS is: " + queryS);
          rsEx.printStackTrace();

          myDialog = new showDialog(inPane,
                                    "Unable to get districts from the sponsor file.\n\n"  +
                                    "Problem with the query.\n\nContact your system administrator !!!\n\n"+
                                    "ERROR:\n\n"+
                                    rsEx.toString(),true);

          // A failed query returns the list still empty.
          return distV;
        }

        try {
          if (sponsordistRS!=null && sponsordistRS.first() == true) {
            do {
              String mDistS = sponsordistRS.getString("spdistrict");
              if (mDistS == null)mDistS = "";
              mDistS = mDistS.trim();

              distV.addElement(mDistS);

            } while (sponsordistRS.next() == true);
          }
          else {
            myDialog = new showDialog(inPane,
                                      "No sponsor records were found to get the districts for:\n\n" +
                                      "Year:  " + schoolYearS +
                                      "\n",true);

            // No sponsor rows gives a list with one empty entry.
            distV = new Vector(1,1);
            distV.addElement("");
          }
        }
        catch (Exception processRSEx) {
          System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
          myDialog = new showDialog(inPane,
                                    "Unable to get districts for selection.\n" +
                                    "Contact your system administrator !!!",
                                    true);
        }
      }
      catch (Exception distsEx) {
        System.out.println("Exception e is: " + distsEx + " in - getDists");
        myDialog = new showDialog(inPane,
                                  "Unable to get district numbers.\n" +
                                  "Contact your system administrator !!!",
                                  true);
      }
    }
    else distV.addElement(origDistrictS);
    return distV;
  }

  /**
   * Returns [Boolean, number, name] rows from sponsor for schoolYearS and schoolDistrictS ordered
   * by name, and also stores them in schoolsV. When origSchoolS is "700" every school is listed
   * and ticked; otherwise only the row equal to origSchoolS is added and the loop stops. Failures
   * and empty results give one blank unticked row.
   */
  Vector getSchools(Container inPane) {
    // Replaces the field itself, so the field and the returned vector are the same object.
    schoolsV.removeAllElements();
    schoolsV = new Vector(1, 1);
    try {
      String queryS = "select distinct spschool, spname from sponsor " +
          "where spyear = ? and spdistrict = ? order by spname";
      ResultSet sponsorschRS = null;
      try {
        if(debugBool==true) {
          System.out.println("query to get schools for schoolcombo is:  "+queryS);
        }
        // Year and district are bound as parameters in that order.
        PreparedStatement schPS = dlink.prepareStatement(queryS,false);
        schPS.setString(1, schoolYearS);
        schPS.setString(2, schoolDistrictS);
        sponsorschRS = schPS.executeQuery();
      }
      catch (Exception rsEx) {
        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
        System.out.println("queryS is: " + queryS);
        myDialog = new showDialog(getContentPane(),
                                  "Unable to get schools from sponsor file.\n" +
                                  "Problem with the query.\n" +
                                  "\n" +
                                  "Contact your system administrator !!!",
                                  true);

        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;

        return schoolsV;
      }

      try {
        String nextSchNumS = "";
        String nextSchNameS = "";
        if (sponsorschRS!=null && sponsorschRS.first() == true) {
          do {
            nextSchNumS = sponsorschRS.getString("spschool");
            if (nextSchNumS == null) nextSchNumS = "";
            nextSchNumS = nextSchNumS.trim();

            nextSchNameS = sponsorschRS.getString("spname");
            if (nextSchNameS == null) nextSchNameS = "";
            nextSchNameS = nextSchNameS.trim();

            if (!nextSchNumS.equals("")) {
              if(!origSchoolS.equals("700")) {
                if(nextSchNumS.equals(origSchoolS)) {
                  Vector colsV = new Vector(1,1);
                  colsV.addElement(new Boolean(true));
                  colsV.addElement(nextSchNumS);
                  colsV.addElement(nextSchNameS);
                  schoolsV.addElement(colsV);
                  colsV = null;

                  // The first match becomes the default index; later calls keep it.
                  if(defschNdxI < 0) {
                    defschNdxI = schoolsV.size()-1;
                  }
                  break;
                }
              }
              else {
                Vector colsV = new Vector(1,1);
                colsV.addElement(new Boolean(true));
                colsV.addElement(nextSchNumS);
                colsV.addElement(nextSchNameS);
                schoolsV.addElement(colsV);
                colsV = null;

                // In the list-all case the row numbered "700" becomes the default index.
                if(nextSchNumS.equals("700")) {
                  if(defschNdxI < 0) {
                    defschNdxI = schoolsV.size()-1;
                  }
                }
              }
            }
          } while (sponsorschRS.next() == true);
        }
        else {
          myDialog = new showDialog(inPane,
                                    "No sponsor records were found to get the schools for:\n\n" +
                                    "Year:  " + schoolYearS +
                                    "\nDistrict:  " + schoolDistrictS +
                                    "\n",true);

          schoolsV = new Vector(1,1);
          Vector colsV = new Vector(1, 1);
          colsV.addElement(new Boolean(false));
          colsV.addElement("");
          colsV.addElement("");
          schoolsV.addElement(colsV);
          colsV = null;
        }
      }
      catch (Exception processRSEx) {
        System.out.println("processRSEx is: " + processRSEx +
                           " - in 'getSchools'");
        myDialog = new showDialog(inPane,
                                  "Unable to get schools for selection.\n" +
                                  "\n" +
                                  "Contact your system administrator !!!",
                                  true);

        schoolsV = new Vector(1, 1);
        Vector colsV = new Vector(1, 1);
        colsV.addElement(new Boolean(false));
        colsV.addElement("");
        colsV.addElement("");
        schoolsV.addElement(colsV);
        colsV = null;
      }
    }
    catch (Exception schoolsEx) {
      System.out.println("Exception e is: " + schoolsEx + " in - getSchools");
      myDialog = new showDialog(inPane,
                                "Unable to get school numbers.\n" +
                                "\n" +
                                "Contact your system administrator !!!",
                                true);

      schoolsV = new Vector(1, 1);
      Vector colsV = new Vector(1, 1);
      colsV.addElement(new Boolean(false));
      colsV.addElement("");
      colsV.addElement("");
      schoolsV.addElement(colsV);
      colsV = null;
    }

    return schoolsV;
  }

  /**
   * Builds 49 column descriptors in the export's column order. run() fills the first 29 values of
   * each row and pads the rest with blanks up to this count, so a header added here needs a
   * matching value in run() at the same position.
   */
  Vector buildtablevectors() {
    Vector returnV = new Vector(1, 1);
    try {

      Vector hV = new Vector(1, 1);
      hV.addElement("CustomerID");
      hV.addElement("DistrictName");
      hV.addElement("SchoolName");
      hV.addElement("TeacherFirstName");
      hV.addElement("TeacherMiddleName");
      hV.addElement("TeacherLastName");
      hV.addElement("TeacherTitle");
      hV.addElement("TeacherPhone");
      hV.addElement("TeacherEmail");
      hV.addElement("StudentFirstName");
      hV.addElement("StudentMiddleName");
      hV.addElement("StudentLastName");
      hV.addElement("UniqueIdentifier");
      hV.addElement("StudentEmail");

      hV.addElement("Grade");
      hV.addElement("EnrollmentGrade");

      hV.addElement("Gender");
      hV.addElement("DOB");
      hV.addElement("MealStatus");
      hV.addElement("ServiceCode");
      hV.addElement("Ethnicity");
      hV.addElement("IDEA");
      hV.addElement("ESL");
      hV.addElement("Section504");
      hV.addElement("GiftedTalented");
      hV.addElement("BehavioralDisorder");
      hV.addElement("Correctional");
      hV.addElement("AfterSchool");
      hV.addElement("SummerSchool");
      hV.addElement("GOM");
      hV.addElement("Year");
      hV.addElement("Fall/September");
      hV.addElement("Fall/September2");

      hV.addElement("October");
      hV.addElement("October2");
      hV.addElement("November");
      hV.addElement("November2");
      hV.addElement("December");
      hV.addElement("December2");

      hV.addElement("Winter/January");
      hV.addElement("Winter/January2");
      hV.addElement("February");
      hV.addElement("February2");
      hV.addElement("March");
      hV.addElement("March2");

      hV.addElement("April");
      hV.addElement("April2");
      hV.addElement("Spring/May");
      hV.addElement("SpringMay2");

      Vector colsV = new Vector(1, 1);
      String titleS = "STUDENT REPORT";

      for (int ncolI = 0; ncolI < hV.size(); ncolI++) {
          String headS = hV.elementAt(ncolI).toString();
          String tipS = "";
          String sizeS = "";
          if (headS == null) headS = "";
          headS = headS.trim();

          tipS = headS;
          // Every column is 60 pixels wide except UniqueIdentifier, which is 90 when SSN is used.
          sizeS = "60";
          if (headS.equals("UniqueIdentifier")) {
            if(usesidnoBool==true) sizeS = "60";
            else sizeS = "90";
          }

        colsV = new Vector(1, 1);
        colsV.addElement(headS);
        colsV.addElement(tipS);
        colsV.addElement(sizeS);
        // All columns hold text; the caption STUDENT REPORT is shown in the frame title by
        // createScreensTable.
        colsV.addElement(String.class);
        colsV.addElement(titleS);
        returnV.addElement(colsV);
      }
    }
    catch (Exception buildtblvector) {
      System.out.println(
          "in method 'buildtablevectors', exception buildtblvector is:  " +
          buildtblvector.toString());
      buildtblvector.printStackTrace();
      myDialog = new showDialog(thisPane,"Problem creating the table information.\n\n"+
                                "ERROR:\n\n"+buildtblvector.toString(),true);
      // On failure an empty list is returned, and createBlankTable then does nothing.
      returnV = new Vector(1,1);
    }

    return returnV;
  }

  /**This method creates a empty table*/

  void createBlankTable(Vector tblinfoV) {
    try {
      // Builds one row of empty strings as wide as the descriptors, e.g. 49 blanks; exportTable
      // treats a single all-blank row as nothing to export. Empty descriptors leave the table
      // unchanged.
      if(tblinfoV==null ||tblinfoV.size()<1) return;

      Vector colsV = new Vector(1,1);
      for(int vndxI=0;vndxI<tblinfoV.size();vndxI++) {

        colsV.addElement("");
      }

      Vector blankTableV = new Vector(1,1);
      blankTableV.addElement(colsV);

      createScreensTable(blankTableV, tblinfoV);
    }
    catch (Exception clearScnEx) {
      System.out.println("in 'createBlankTable', Exception clearScnEx is:  " +
                         clearScnEx.toString());
      clearScnEx.printStackTrace();
    }
  }

  /**
   * Replaces the main table with a new model over tblrowsV, a new TableSorter and JTable, and a
   * new scroll pane, then resets widths and viewport; it also rewrites the title from the first
   * descriptor's caption, the year and the special-ed mode.
   */
  void createScreensTable(Vector tblrowsV,Vector tblinfoV) {

    try {

      Vector myTblHeadersV = new Vector(1, 1);
      Vector tV = new Vector(1, 1);

      try {

        // The caption sits at descriptor index 4, giving a title such as "AIMS WEB INTERFACE
        // (STUDENT REPORT) for year:  1415".
        tV = (Vector) tblinfoV.elementAt(0);
        String ttitleS = tV.elementAt(4).toString(); // the caption of this panel
        if (ttitleS == null) { ttitleS = ""; }
        ttitleS = ttitleS.trim();
        mainscrnPanelInfoLabel.setText(titleinfoS + " (" + ttitleS + ") for year:  " + schoolYearS);

        String ttitle2S = mainscrnPanelInfoLabel.getText();
        if (ttitle2S == null) { ttitle2S = ""; }
        ttitle2S = ttitle2S.trim();
        // The suffix follows the stored mode booleans, so it shows the mode of the last accepted
        // setup.
        if (includeallspedBool) { ttitle2S += " - (Include All Sped)"; }
        else if (excludespedBool) { ttitle2S += " - (Exclude Selected Sped)"; }
        else if (spedonlyBool) { ttitle2S += " - (Include Selected Sped)"; }
        mainscrnPanelInfoLabel.setText(ttitle2S);

        mainscrnPanelInfoLabel.repaint();
        mainscrnPanelInfoLabel.repaint();

      }
      catch (Exception settitleinfo) { System.out.println("in method 'createScreensTable', exception settitleinfo is:  " + settitleinfo.toString());
        settitleinfo.printStackTrace(); }

      int vndxI = 0;
      // Headers come from descriptor index 0, in descriptor order.
      for (vndxI=0;vndxI<tblinfoV.size();vndxI++) {
        tV = new Vector(1, 1);
        tV = (Vector) tblinfoV.elementAt(vndxI);
        String hS = tV.elementAt(0).toString();
        if (hS == null) { hS = ""; }
        hS = hS.trim();
        myTblHeadersV.addElement(hS);
      }
      tV = null;

      // create the new table from the database table
      
      try { myTablePanel.remove(myTblScroll); } catch (Exception scrollRmEx) { }

      myTable.removeAll();
      myTablePanel.revalidate();
      myTablePanel.repaint();

      // Row and column counts are fixed when the model is built; rows added to tblrowsV later are
      // not counted.
      aimwebLearnTM = new stAimsWebInterfaceTblModel(tblrowsV, myTblHeadersV, tblrowsV.size(), myTblHeadersV.size());
      aimsTblSorter = new TableSorter(aimwebLearnTM);

      myTable = new JTable(aimsTblSorter);

      // while select mode is on the sorter is put in editing mode
      tscriptTblSelCBox.addChangeListener(new ChangeListener() { public void stateChanged(ChangeEvent e) {
        if (tscriptTblSelCBox.isSelected()) {
          aimsTblSorter.editing = true;
        } }});
      aimsTblSorter.addMouseListenerToHeaderInTable(myTable, tscriptTblSelCBox);

      // attach the table to enable Excel copy and paste
      try { new ExcelAdapter(myTable); } // myTable provides the selection ability
      catch (Exception setexceladapter) { System.out.println("exception setexceladapter is:  " + setexceladapter);
      myDialog = new showDialog(this.getContentPane(), "Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(), true); }

      JTableHeader aHeader = myTable.getTableHeader();
      // Reordering is off so view columns stay in model order; buildHeaderRow reads headers by
      // view position and exportTable reads values by model position, and the two must line up.
      aHeader.setReorderingAllowed(false);
      // a click on the header puts the sorter back in sort mode
      aHeader.addMouseListener(new MouseAdapter() { public void mousePressed(MouseEvent me) {
        aimsTblSorter.editing = false;
      } });

      myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
      // Auto-resize off lets the 49 columns keep their set widths and scroll sideways.
      myTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      myTblScroll = new JScrollPane(myTable, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      setColumnSizesTips(tblinfoV);

      setstuschedtablewidthheight(tblinfoV);

      myTablePanel.add(myTblScroll);
      myTablePanel.revalidate();
      myTablePanel.repaint();

    }
    catch (Exception createrentblallerr) { System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
      createrentblallerr.printStackTrace();
      myDialog = new showDialog(this.getContentPane(), "Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(), true); }

    return;
  }

  /**
   * Applies each descriptor's tooltip (index 1) and width (index 2) to the column at the same
   * position; a width Functions.atoi cannot read stays 25. Widths are bounded between 0 and 300.
   */
  void setColumnSizesTips(Vector tblinfoV) {
    try {
      TableColumn column = null;
      int numCols = myTable.getModel().getColumnCount();
      myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
      for (int colcntrI=0;colcntrI<numCols;colcntrI++) {

        Vector tV = (Vector) tblinfoV.elementAt(colcntrI);
        String coltipS = tV.elementAt(1).toString();
        if (coltipS == null) { coltipS = ""; }
        coltipS = coltipS.trim();

        String colsizeS = tV.elementAt(2).toString();
        if (colsizeS == null) { colsizeS = ""; }
        colsizeS = colsizeS.trim();
        int colsizeI = 25;
        try { colsizeI = Functions.atoi(colsizeS); }
        catch (Exception convcolsize) { System.out.println("in method 'setColumnSizesTips', exception convcolsize is:  " + convcolsize.toString());
            convcolsize.printStackTrace(); }

        column = myTable.getColumnModel().getColumn(colcntrI);
        DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
        if (column != null) {
          column.setMinWidth(0);
          column.setMaxWidth(300);
          column.setPreferredWidth(colsizeI);
          column.setWidth(colsizeI);
          renderer.setToolTipText(coltipS);
          column.setCellRenderer(renderer);
        }

      }
    } catch (Exception e) { System.out.println("In 'setColumnSizes' Exception e is:'" + e);
      System.out.println("Table's columns will NOT be sized"); }
    return;
  }

  /**
   * Sets the preferred viewport from the descriptors: width is the sum of their widths, height
   * comes from the table panel.
   */
  void setstuschedtablewidthheight(Vector tblinfoV) {
    try {

      int ttlWI = 0;   // use for width summation

      if ((tblinfoV != null) && (tblinfoV.size() > 0)) {
        try { for (int wI=0;wI<tblinfoV.size();wI++) {
          Vector tV = (Vector) tblinfoV.elementAt(wI);
          String myheaderS = tV.elementAt(0).toString();
          if (myheaderS == null) { myheaderS = "null"; }
          myheaderS = myheaderS.trim();
          String wS = tV.elementAt(2).toString();
          if (wS == null) { wS = "0"; }
          wS = wS.trim();
          if (wS.equals("")) { wS = "0"; }
          int cwI = Functions.atoi(wS);

          ttlWI += cwI;
        } } catch (Exception compttltblwidth) { System.out.println("in method 'setstuschedtablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
            compttltblwidth.printStackTrace(); }
      }

      int tscreenHeightI = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();
      int tscreenWidthI = (int) java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();

      // Width limits: a zero sum becomes 595, below 100 becomes 100, and at or above screen width
      // - 10 becomes screen width - 20. E.g. 49 columns of 60 sum to 2940, which on a 1280-wide
      // screen becomes 1260.
      if (ttlWI < 1) { ttlWI = 595; }   // default width when no column widths are given
      if (ttlWI < 100) { ttlWI = 100; }
      if (ttlWI >= tscreenWidthI - 10) { ttlWI = tscreenWidthI - 20; }
      if (ttlWI < 100) { ttlWI = 100; }

      // Now for height
      int ttlHI = 452; // use for table height
      try { ttlHI = myTablePanel.getHeight(); } catch (Exception compttltblheight) { System.out.println("in method 'setstuschedtablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
          compttltblheight.printStackTrace(); }
      // Height is the panel height raised to 452 if smaller, minus 50, capped at screen height -
      // 100 and floored at 402. A panel not yet laid out has height 0, giving 452 - 50 = 402.
      if (ttlHI < 452) { ttlHI = 452; }

      ttlHI -= 50;
      if (ttlHI >= tscreenHeightI) { ttlHI = tscreenHeightI - 100; }
      if (ttlHI < 402) { ttlHI = 402; }

      myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));

      myTablePanel.revalidate();
      myTablePanel.repaint();
    }
    catch (Exception tblwidthheight) {
      System.out.println("in method 'setstuschedtablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
      tblwidthheight.printStackTrace();

      // On failure a fixed 515 by 402 viewport is used.
      try { myTable.setPreferredScrollableViewportSize(new Dimension(515,402));
        myTablePanel.revalidate();
        myTablePanel.repaint();
      } catch (Exception testtblexcseterr) { System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
        testtblexcseterr.printStackTrace(); }

    }

    return;
  }

  // Model for the main screen's results table
  class stAimsWebInterfaceTblModel extends AbstractTableModel {

    /**
     * Holds the row vectors and headers by reference; the counts are fixed here and no cell is
     * editable.
     */
    public stAimsWebInterfaceTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows ;
      numColsI = numTableCols ;
    }

    public boolean isCellEditable(int row, int col) { return false; }

    public int getRowCount() { return numRowsI; }

    public int getColumnCount() { return numColsI; }

    public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col); }

    // the value given is a whole row vector that replaces the row
    public void setValueAt(Object myRowVectorV,int myRowI,int myColI) {
      // The column index is not used; the whole row at myRowI is replaced.
      try {
        Vector myRowV = new Vector(1, 1);
        myRowV = (Vector) myRowVectorV;

        obj.setElementAt(myRowV, myRowI);

        // The update covers the whole replaced row.
        try { fireTableRowsUpdated(myRowI, myRowI); }
        catch (Exception e) { System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  " + e); return; }
      }
      catch (Exception setValueEx) { System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  " + setValueEx); }
      return;
    }

    public Class getColumnClass(int col) { Class returnClass = String.class;
      return returnClass; }

    /**
     * A null or empty header gives an empty column name.
     */
    public String getColumnName(int col) { String s = (String) h.get(col);
      if (MiscFunctions.isEmptyOrNull(s)) { s = ""; }
      return s;
    }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
  }

  /**
   * Rebuilds the school table from schoolsV inside setupschselTablePanel, first adding one blank
   * row if schoolsV is empty, and wires a click toggle. inpane is used only as the owner of an
   * error dialog.
   */
  void createSetupScreenSchSelTable(Container inpane) {

    try {

      // clear then rebuild the school selection table
      try { setupschselTablePanel.remove(selSchTblScroll); } catch (Exception remteapanel) { }

      if ((schoolsV == null) || (schoolsV.size() < 1)) {
        schoolsV = new Vector(1, 1);
        Vector inscolsV = new Vector(1, 1);
        inscolsV.addElement(new Boolean(false));
        inscolsV.addElement("");
        inscolsV.addElement("");
        schoolsV.addElement(inscolsV);
      }

      schselTable.removeAll();
      setupschselTablePanel.revalidate();
      setupschselTablePanel.repaint();

      Vector selSchHeadersV = new Vector(1, 1);
      selSchHeadersV.addElement("SEL");
      selSchHeadersV.addElement("SCH");
      selSchHeadersV.addElement("NAME");

      // The model uses schoolsV itself, so ticks change the shared rows that the setup OK action
      // reads back through the model.
      staimwebTM = new stAimswebSchNumSelTableModel(schoolsV, selSchHeadersV, schoolsV.size(), selSchHeadersV.size());
      schselTable = new JTable(staimwebTM);
      schselTable.getTableHeader().setReorderingAllowed(false);
      schselTable.setCellSelectionEnabled(true);  // they can select the schools they want in schselTbl
      schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION); // but only one at a time!!!
      schselTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
      selSchTblScroll = new JScrollPane(schselTable, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      selSchTblScroll.setBackground(panelbg);

      // a click on a row toggles its selection column
      schselTable.addMouseListener(new MouseAdapter() {
        // The press flips column 0 of the selected row and then clears the selection, so pressing
        // the same row again flips it back.
        public void mousePressed(MouseEvent e) {
        try {
          int selectedRowI = schselTable.getSelectedRow();
          schselTable.getSelectedColumn();
          if (selectedRowI > -1) {
            try { schselTable.setRowSelectionInterval(selectedRowI,selectedRowI); } catch (Exception selrowEx) { }
            Object tmpObj = null;
            tmpObj = schselTable.getValueAt(selectedRowI, 0);
            String tmpS = "";
            if (tmpObj != null) {
              tmpS = tmpObj.toString();
              if (tmpS.trim().equals("false")) { schselTable.getModel().setValueAt(new Boolean(true), selectedRowI, 0); }
              else { schselTable.getModel().setValueAt(new Boolean(false), selectedRowI, 0); }
              schselTable.getSelectionModel().clearSelection();
            } else { System.out.println("tmpObj was null when selected in schselTable mouse listener"); } } }
          catch (Exception valChEx) { System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
              System.out.println("unable to toggle the tea sel column"); } }
      }  );

      // now set column widths
      // size the table's columns
      TableColumn column = null;
      // Widths: 30 for the tick, 30 for the number, 190 for the name.
      column = schselTable.getColumnModel().getColumn(0); // Boolean col
      DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);

      column = schselTable.getColumnModel().getColumn(1); // sch
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("School number from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(300);
      column.setPreferredWidth(30);
      column.setWidth(30);

      column = schselTable.getColumnModel().getColumn(2); // name
      renderer = new DefaultTableCellRenderer();
      renderer.setToolTipText("School name from sponsor file");
      column.setCellRenderer(renderer);
      column.setMinWidth(0);
      column.setMaxWidth(500);
      column.setPreferredWidth(190);
      column.setWidth(190);

      try { setupschselTablePanel.add(selSchTblScroll); }
      catch (Exception addscrollRmEx) { System.out.println("in 'createSetupScreenSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx); }

      // Viewport width follows the column widths; height is fixed.
      setSetupsTblsWidthHeight(schselTable,setupschselTablePanel,selSchTblScroll);

      setupschselTablePanel.revalidate();
      setupschselTablePanel.repaint();
      setupschselTablePanel.setVisible(true);
      selSchTblScroll.setVisible(true);
      selSchTblScroll.setBackground(panelbg);
      schselTable.setVisible(true);

    } catch (Exception allEx) { System.out.println("in 'createSetupScreenSchSelTable', exception allEx is: " + allEx);
        myDialog = new showDialog(inpane, "Unable to show the school selection table", true); }

    return;
  }

  /**
   * Same layout as the teacher model; cells are not editable, so ticks change only through
   * setValueAt from the click listener and the select buttons.
   */
  class stAimswebSchNumSelTableModel extends AbstractTableModel {

    public stAimswebSchNumSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
      obj = dataSource;
      h = headers;
      numRowsI = numTableRows ;
      numColsI = numTableCols ;
    }

    public boolean isCellEditable(int row, int col) { return false; }
    public int getRowCount() { return numRowsI; }
    public int getColumnCount() { return numColsI; }
    public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col); }

    /**
     * Column 0 stores Boolean true only for the exact trimmed text "true", so "TRUE" or null
     * become false; other columns store the trimmed text. The row vector is edited in place.
     */
    public void setValueAt(Object tblObj,int myRowI,int myColI) {
      try {
        Object tmpObj = null;
        tmpObj = tblObj;

        String tmpS = "";
        if (tmpObj != null) { tmpS = tmpObj.toString(); }
        else { tmpS = ""; }
        if (tmpS == null) { tmpS = ""; }
        tmpS = tmpS.trim();

        if (myColI == 0) {  // selection column holds a Boolean
          if (!tmpS.equals("true")) { tmpS = "false"; }
          if (tmpS.equals("false")) { tmpObj = new Boolean(false); }
          else { tmpObj = new Boolean(true); }
        } else {  // assume any other column is a String
          tmpObj = tmpS;
        }

        Vector tmpV = new Vector(1, 1);
        tmpV = (Vector) obj.elementAt(myRowI);
        tmpV.setElementAt(tmpObj,myColI);
        obj.setElementAt(tmpV, myRowI);

        try { fireTableCellUpdated(myRowI,myColI); }
        catch (Exception schsetvalerr) { System.out.println("ERROR:  problem setting values in school select table, exception schsetvalerr is:  " + schsetvalerr.toString()); }
      }
      catch (Exception setValueEx) { System.out.println("ERROR:  problem setting values in school select table, exception setValueEx is:  " + setValueEx.toString()); }
      return;
    }

    /**
     * Column 0 reports Boolean, so JTable draws a check box there.
     */
    public Class getColumnClass(int col) { Class returnClass = String.class;
      if (col == 0) { returnClass = Boolean.class; }
      return returnClass; }

    public String getColumnName(int col) { return h.elementAt(col).toString(); }

    Vector obj = new Vector(1, 1);
    Vector h = new Vector(1, 1);
    int numRowsI;
    int numColsI;
  }

  // set table width for table on setup screen (school selection table)
  void setSetupsTblsWidthHeight(JTable inTbl,JPanel tablesPanel,JScrollPane inscrollPane) {

    // Sums the current column widths for the viewport width with a floor of 100 and keeps the
    // height at 90; both pick tables sum to 30 + 30 + 190 = 250. A table with no columns gets 100
    // by 100.
    try {

      int ttlWI = 0;   // use for width summation ... height is constant

      try {

        if (inTbl.getModel().getColumnCount() <= 0) { inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
          tablesPanel.revalidate();
          tablesPanel.repaint();
          return; }

        for (int ctrI=0;ctrI<inTbl.getModel().getColumnCount();ctrI++) {
          TableColumn tblTC = inTbl.getColumnModel().getColumn(ctrI);
          int cwI = tblTC.getWidth();
          ttlWI += cwI;
        }
      }
      catch (Exception compttltblwidth) { System.out.println("in method 'setSetupsTblsWidthHeight', exception compttltblwidth is:  " + compttltblwidth.toString());
          compttltblwidth.printStackTrace(); }

      if (ttlWI < 100) { ttlWI = 100; }
      if (ttlWI > 300) { ttlWI = 100; }

      // a constant height
      inTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, 90));

      tablesPanel.revalidate();
      tablesPanel.repaint();

    }
    catch (Exception setsetuptablestblwidthheight) {
        System.out.println("in method 'setSetupsTblsWidthHeight', exception setsetuptablestblwidthheight is:  " + setsetuptablestblwidthheight.toString());
        setsetuptablestblwidthheight.printStackTrace();
        try { inTbl.setPreferredScrollableViewportSize(new Dimension(100,100));
          tablesPanel.revalidate();
          tablesPanel.repaint();
        } catch (Exception seutptblsexcseterr) { System.out.println("exception seutptblsexcseterr is:  " + seutptblsexcseterr.toString());
            seutptblsexcseterr.printStackTrace(); }

    }
    return;
  }

     /**
      * Walks stu0001RS from its first row and adds one ticked row per distinct homeroom and school
      * pair, tracking pairs in procedV as name plus school. The cursor ends past the last row, so
      * run() rewinds with first() before reading.
      */
     void createSetupScreenTeaSelTable(Container inpane) {
         try { 

             try {
                 setupTeaselTablePanel.remove(selTeaTblScroll);
             }
             catch (Exception remteapanel) {}

             teaselTable.removeAll();

             setupTeaselTablePanel.revalidate();
             setupTeaselTablePanel.repaint();


             //make the table
             Vector selTeaHeadersV = new Vector(1,1);
             selTeaHeadersV.addElement("SEL");
             selTeaHeadersV.addElement("HROOM TEA NAME");
             selTeaHeadersV.addElement("SCH");

             teasV = new Vector(1,1);
             // A null result leaves the list empty, and the blank-row fallback below applies.
             if (stu0001RS != null) {
                 if (stu0001RS.first()) {
                     Vector procedV = new Vector(1,1);
                     do {
                         String teaS = stu0001RS.getString("sthomeroom");
                         String schoolnS = stu0001RS.getString("stschool");

                         //cleanup
                         if (teaS == null) teaS = "";
                         teaS = teaS.trim();
                         if (schoolnS == null) schoolnS = "";
                         schoolnS = schoolnS.trim();
                         // Pads the school to three digits, e.g. "10" becomes "010", the same
                         // padding run() applies before its key check.
                         if (!schoolnS.equals("") && schoolnS.length() < 3) {
                             do {
                                 schoolnS = "0" + schoolnS;
                             } while (schoolnS.length() < 3);
                         }

                         //one row per homeroom teacher and school
                         if (! procedV.contains(teaS + schoolnS)) {
                             //set the values in the rows
                             Vector tV = new Vector(1,1);
                             tV.addElement(new Boolean(true));
                             tV.addElement(teaS);
                             tV.addElement(schoolnS);

                             //add to main vector
                             teasV.addElement(tV);
                             tV = null;
                             procedV.addElement(teaS + schoolnS);
                         }
                     } while (stu0001RS.next());
                 }
             }

             //override if empty vector
             if ((teasV == null) || (teasV.size() < 1)) {
                     // No students gives one blank unticked row so the table can still be built.
                     teasV = new Vector(1,1);
                     Vector inscolsV = null;
                     inscolsV = new Vector(1,1);
                     inscolsV.addElement(new Boolean(false));
                     inscolsV.addElement("");
                     inscolsV.addElement("");
                     teasV.addElement(inscolsV);
                     inscolsV = null;

             }


             //build the selection table
             staimwebTeaSelTM = new stAimswebTeaSelTableModel(teasV,selTeaHeadersV,teasV.size(),selTeaHeadersV.size());
             teaselTable = new JTable(staimwebTeaSelTM);

             teaselTable.getTableHeader().setReorderingAllowed(false);
             teaselTable.setCellSelectionEnabled(true);
             // Several rows may be selected, though a press still flips only the selected row's
             // tick.
             teaselTable.getSelectionModel().setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);

             teaselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

             //notice, we add the table to a scrollpane of its own
             selTeaTblScroll = new JScrollPane(teaselTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
             selTeaTblScroll.setBackground(panelbg);

             //clicking a row toggles its selection column
             teaselTable.addMouseListener(new MouseAdapter() {
                 public void mousePressed(MouseEvent e){
                     try {
                              int selectedRowI = teaselTable.getSelectedRow();
                              teaselTable.getSelectedColumn();

                              if (selectedRowI > -1) {
                                  try {
                                      teaselTable.setRowSelectionInterval(selectedRowI,selectedRowI);
                                  }
                                  catch (Exception selrowEx) {}

                                  Object tmpObj = null;
                                  tmpObj = teaselTable.getValueAt(selectedRowI,0);
                                  String tmpS = "";
                                  if (tmpObj != null) {
                                      tmpS = tmpObj.toString();
                                      if (tmpS.trim().equals("false")) {
                                          teaselTable.getModel().setValueAt(new Boolean(true),selectedRowI,0);
                                      }
                                      else {
                                          teaselTable.getModel().setValueAt(new Boolean(false),selectedRowI,0);
                                      }
                                      teaselTable.getSelectionModel().clearSelection();
                                  }
                                  else
                                  System.out.println("tmpObj was null when selected in teaselTable mouse listener");

                              } //got a selected row
                     } //end of try
                                      catch (Exception valChEx) {
                                                  System.out.println("in 'valueChanged' for teaselTable, Exception valChEx is:  " + valChEx);
                                                  System.out.println("unable to toggle the tea sel column");
                                      }
                 }
             });




             //configure the selection col
             TableColumn column = teaselTable.getColumnModel().getColumn(0);
             DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

             //set column parameters
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(30);
             column.setWidth(30);

             //configure the teacher name col
             column = teaselTable.getColumnModel().getColumn(1);
             renderer = new DefaultTableCellRenderer();
             renderer.setToolTipText("Homeroom teacher name - select to process");
             column.setCellRenderer(renderer);

             //set column parameters
             column.setMinWidth(0);
             column.setMaxWidth(500);
             column.setPreferredWidth(190);
             column.setWidth(190);


             //configure the school col
             column = teaselTable.getColumnModel().getColumn(2);
             renderer = new DefaultTableCellRenderer();
             renderer.setToolTipText("School number from sponsor file");
             column.setCellRenderer(renderer);

             //set column parameters
             column.setMinWidth(0);
             column.setMaxWidth(300);
             column.setPreferredWidth(30);
             column.setWidth(30);


             try {
                 setupTeaselTablePanel.add(selTeaTblScroll);
             }
             catch (Exception addscrollRmEx) {
                 System.out.println("in 'createSetupScreenTeaSelTable', exception addscrollRmEx is:  " + addscrollRmEx);
             }


             // Teacher table width is 30 + 190 + 30 = 250, by 90 high.
             setSetupsTblsWidthHeight(teaselTable,setupTeaselTablePanel,selTeaTblScroll);


             setupTeaselTablePanel.revalidate();
             setupTeaselTablePanel.repaint();
             setupTeaselTablePanel.setVisible(true);
             selTeaTblScroll.setVisible(true);
             selTeaTblScroll.setBackground(panelbg);
             teaselTable.setVisible(true);



         }
         catch (Exception allEx) {
             allEx.printStackTrace();
             System.out.println("in 'createSetupScreenTeaSelTable', exception allEx is: " + allEx.toString());
             myDialog = new showDialog(inpane,"Unable to show the school selection table",
                 true);

         }
     }

     //stAimswebTeaSelTableModel class
     class stAimswebTeaSelTableModel extends AbstractTableModel
     {
             /**
              * Row vectors and headers held by reference; counts fixed at construction.
              */
             Vector obj = new Vector(1,1);
             Vector h = new Vector(1,1);
             int numRowsI;
             int numColsI;

             // sets the data vector and the column headings vector when the object gets created.
             public stAimswebTeaSelTableModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols){
                 //assign variable values
                 obj = dataSource;
                 h = headers;
                 numRowsI = numTableRows;
                 numColsI = numTableCols;
             }

             public boolean isCellEditable(int row, int col) {
                 return false;
                 }

             //Defining Number of Rows
             public int getRowCount() {	return numRowsI;}

             //Defining Number of Columns
             public int getColumnCount() {	return numColsI; }

             //Return the Value
             public Object getValueAt(int row, int col) { return ((Vector)obj.elementAt(row)).elementAt(col);}


             //allow the values to be changed
             public void setValueAt(Object tblObj,int myRowI,int myColI) {
                     // Column 0 stores Boolean true only for the exact trimmed text "true"; other
                     // columns store the trimmed text, and the row is edited in place.
                     try {
                             Object tmpObj = null;
                             tmpObj = tblObj;
                             String tmpS = "";
                             if (tmpObj != null) tmpS = tmpObj.toString();
                             else tmpS = "";
                             if (tmpS == null) tmpS = "";
                             tmpS = tmpS.trim();

                             //clean up the Object if needed - to true or false only
                             if (myColI == 0) {
                                 if (! tmpS.equals("true")) tmpS = "false";

                                 if (tmpS.equals("false")) tmpObj = new Boolean(false);
                                 else tmpObj = new Boolean(true);
                             }
                             else tmpObj = (Object)tmpS;

                             //update the row vector in place
                             Vector tmpV = new Vector(1,1);
                             tmpV = (Vector)obj.elementAt(myRowI);

                             tmpV.setElementAt(tmpObj,myColI);
                             obj.setElementAt(tmpV,myRowI);
                             try {
                                     fireTableCellUpdated(myRowI,myColI);
                             }
                             catch (Exception schsetvalerr) {
                                 System.out.println("ERROR:  problem setting values in tea select table, exception schsetvalerr is:  " + schsetvalerr.toString());
                             }
                     }
                     catch (Exception setValueEx) {
                             System.out.println("ERROR:  problem setting values in tea select table, exception setValueEx is:  " + setValueEx.toString());
                     }
             }



             //   JTable uses this method to determine the default renderer/editor for each cell.  If we didn't implement this method,
             //   then the column with Boolean data would be renderer as a text string.


             public Class getColumnClass(int col) {
                 Class returnClass = java.lang.String.class;

                 //the selection column holds Boolean values
                 if (col == 0) returnClass = Boolean.class;

                 return returnClass;
                 }


              // returns the current column name
             // we can set the column headings for the JTable with this method
             public String getColumnName(int col)
             { return h.elementAt(col).toString();  }

 } //end of the table model class

  //this method will export the displayed table
  void exportTable(String fileselectedS) {

      // Writes the main table as tab-delimited text to the chooser's file: an optional header
      // line, then one line per row with embedded tabs removed. An empty model, or a single row
      // that is all blank, is refused with a message.
      try {
           int rowcntI = 0;

           //check.  Did you really pass an empty table?
           if (myTable.getModel().getRowCount() < 1) {
               new showDialog(thisPane,
                   "No records found on the screen to export !!!",true);
                   return;
           }

           //check for a table with blank records
           if (myTable.getModel().getRowCount() == 1) {

                   // A lone row counts as data if any column is non-blank, which tells one real
                   // student from the blank row createBlankTable leaves.
                   boolean datavalidBool = false;


                   for (int col = 0; col < myTable.getModel().getColumnCount(); col ++) {
                       String valS = myTable.getModel().getValueAt(0,col).toString();

                       //clean up values
                       if (valS == null) valS = "";
                       valS = valS.trim();

                       if (! valS.equals("")) datavalidBool = true;

                   } // end of getting values from one record, one column


                   //not so valid
                   if (! datavalidBool) {
                       new showDialog(thisPane,
                          "No information found on the screen to export !!!",true);
                          return;
                   }

           } // end of checking one record for valid information

           DisplayMessage dm =
             new DisplayMessage("Building the export file, please wait..." );



           //get the number of rows to export
           rowcntI = myTable.getModel().getRowCount();

           // Rows and values are read through the table's model, which here is the TableSorter
           // wrapping the data model; the path comes from the chooser field set by the EXPORT
           // action.
           String fileName = chooser.getSelectedFile().getPath();

           if (fileName == null) fileName = "";
           fileName = fileName.trim();

           // Adds .txt unless the path already ends in lowercase .txt, e.g. "roster" becomes
           // "roster.txt" but "a.TXT" becomes "a.TXT.txt".
           if (! fileName.endsWith(".txt")) fileName += ".txt";
            boolean emptyBool = true;


            // FileWriter opens the file first; createNewFile then finds it existing, and the
            // isFile test confirms a plain file was made.
            FileWriter myFile  = new FileWriter(fileName);
            File outPut = new File(fileName);
            outPut.createNewFile();
            if( !outPut.isFile() )
            {
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to create export out file." , "Alert" , JOptionPane.INFORMATION_MESSAGE);
                return;
            }
            PrintWriter pw;
             try
             {
                pw = new PrintWriter( myFile );
             }
             catch( Exception printWREx ){
                JOptionPane.showMessageDialog(this, "FILE EXPORT FAILED\nUnable to write to file created." , "Alert" , JOptionPane.INFORMATION_MESSAGE);
                return;
             }


            //write the header row, if any
            StringBuffer headerSBuff = buildHeaderRow(fileselectedS,"\t");
            // The header line is written only when buildHeaderRow returned text.
            if (headerSBuff.length() > 0) {
                    pw.println(headerSBuff);
            }

            String lastschnumS = "XYZ";
            for( int i = 0 ; i < rowcntI; i ++ )
            {
                           //get the output line ready
                           StringBuffer outS = new StringBuffer();

                           emptyBool = true;

                           for (int col = 0; col < myTable.getModel().getColumnCount(); col ++) {

                                   //get the value out
                                   String valS = (myTable.getModel().getValueAt(i,col).toString());

                                   //clean up values
                                   if (valS == null) valS = "";
                                   valS = valS.trim();

                                   //strip embedded tabs so they do not break the delimiting
                                   if (valS.indexOf("\t",0) > -1) {
                                       // Removes every tab from the value, e.g. "A\tB\tC" becomes
                                       // "ABC", so a value never adds columns.
                                       do {
                                               String e1S = "";
                                               String e2S = "";
                                               e1S = valS.substring(0,valS.indexOf("\t",0));
                                               e2S = valS.substring(valS.indexOf("\t",0) + 1,valS.length());
                                               valS = e1S + e2S;
                                               e1S = null;
                                               e2S = null;
                                       } while (valS.indexOf("\t",0) > -1);
                                   }

                                   //separate if not first column
                                   if (! emptyBool) {
                                      //put it together
                                      outS.append("\t" + valS);
                                   }
                                   else {
                                      // The first column goes in without a leading tab; every
                                      // later one follows a tab.
                                      emptyBool = false;
                                      outS.append(valS);
                                   }

                           } //end of getting values from one record, one column

                           //put out the row
                           pw.println( outS );
                           outS = null;



            } //end of for i = 0 loop, get rows



            //finish up
            try {
                dm.setVisible(false);
                dm.dispose();
                dm = null;
            }
            catch (Exception closedm) {}

            //finish up
            try {
                            // The PrintWriter is flushed and closed before the FileWriter under
                            // it.
                            pw.flush();
                            pw.close();
                            pw = null;
            }
            catch (Exception closeoldpw) {
                     System.out.println("in method 'exportTable()', exception closeoldpw is:  " + closeoldpw.toString());
                     closeoldpw.printStackTrace();
            }

            //get rid of extra objects
            try {
                            myFile.close();
                            myFile = null;
            }
            catch (Exception closeoldmyFile) {
                     System.out.println("in method 'exportTable()', exception closeoldmyFile is:  " + closeoldmyFile.toString());
                     closeoldmyFile.printStackTrace();
            }

            //get rid of extra objects
            try {

                            outPut = null;

            }
            catch (Exception closeoldoutPut) {
                     System.out.println("in method 'exportTable()', exception closeoldoutPut is:  " + closeoldoutPut.toString());
                     closeoldoutPut.printStackTrace();
            }


                JOptionPane.showMessageDialog(this, "File(s) Have Been Created" , "Successfully Created The File(s)" , JOptionPane.INFORMATION_MESSAGE);
                fileName = null;

      }
      catch (Exception allEx) {
                  System.out.println("in 'exportTable()', exception allEx is:  " + allEx);
                  System.out.println("unable to create the export file");
                  new showDialog(this.getContentPane(),"No export file was created",true);

      }

  }

  //this method will get the form of the header row
  StringBuffer buildHeaderRow (String fileselectedS, String delimS) {

         //make the singular row
         StringBuffer rheadSBuff = new StringBuffer();

         // Joins the column header texts with delimS, e.g. "CustomerID\tDistrictName\t..."; an
         // empty fileselectedS gives an empty buffer and so no header line.
         try {
                   if (fileselectedS == null) fileselectedS = "";
                   fileselectedS = fileselectedS.trim();

                   //headers only when a file type is selected
                   if (
                        (! fileselectedS.equals(""))
                      ) {

                                   //separate if not first column
                                   boolean emptyBool = true;

                                   for (int col = 0; col < myTable.getModel().getColumnCount(); col ++) {

                                       String hvalS = myTable.getColumnModel().getColumn(col).getHeaderValue().toString();

                                       //clean up values
                                       if (hvalS == null) hvalS = "";
                                       hvalS = hvalS.trim();

                                       //separate if not first column
                                       if (! emptyBool) {
                                          //put it together
                                          rheadSBuff.append(delimS + hvalS);
                                       }
                                       else {
                                          emptyBool = false;
                                          rheadSBuff.append(hvalS);
                                       }
                                   } //end of getting values from the table row

                   } //end of getting header for list
         }
         catch (Exception buildheadererr) {
             System.out.println("exception buildheadererr is:  " + buildheadererr.toString());
         }

         return rheadSBuff;
  } // end of building the header string

     //this method will read the JPAMS tables
     boolean readdatabases(Container inPane) {
         // Reads the student master for the current setup and keeps the result in stu0001RS;
         // returns false after a message when the as-of date is missing, the query fails or no
         // rows match. When fileselectedS is not "Student" it returns true without reading.
         try {

             boolean stu0001Bool                       = false;

             if (fileselectedS.equals("Student")) stu0001Bool = true;

             //cleanup
             DisplayMessage dm =
                   new DisplayMessage("Selecting the information, please wait..." );

             PreparedStatement genPS = null;

             String selS                               = "";

             //first read student masters
             if (stu0001Bool) {

                     String asofdateS = "";
                     boolean useasofBool = false;

                     //reuse a previously read query if there is one
                     if ((! stu0001readBool) || (stu0001RS == null)) {
                             // Queries only when nothing is cached; since the setup OK action
                             // clears the cache, each OK reads anew.
                             try {
                                    stu0001RS = null;
                                    // Filters year and district as parameters, grades as numbers
                                    // between the two bounds, and schools through the schinlistS
                                    // text; the birth date comes back as month/day/year text
                                    // joined from date_part values.
                                    selS = "select distinct sthomeroom,stschool,stsidno,stfname,stmidname,stssn,stlname,stgender,stgrade,stdistrict, date_part('month',stbirthdate) || '/' || date_part('day',stbirthdate) || '/' || date_part('year',stbirthdate) as stbirthdate, stlanguagecode,stspec0,stspec1,stspec2,stspec3,stspec4,stspec5,stspec6,stspec7,stspec8,stspec9,stfemail,stmemail,stgemail,stethnic from stu0001 where styear = ? and stdistrict=? " +
                                             "and (to_number(stgrade,'00')>=cast(? as numeric) " +
                                             "and to_number(stgrade,'00')<=cast(? as numeric)) " +
                                             "and stschool in " + schinlistS;
                                    try {
                                             // The as-of filter applies only when Active Only is
                                             // ticked and enabled.
                                             if (
                                                    (activeCB.isSelected())
                                                    && (activeCB.isEnabled())
                                                 )
                                            {
                                                    asofdateS = asOfDateT.getText();
                                                    useasofBool = true;
                                            } //active records only?
                                    }
                                    catch (Exception getasofinfo) {

                                            //cleanup
                                            try {
                                                dm.setVisible(false);
                                                dm.dispose();
                                                dm = null;
                                            }
                                            catch (Exception closedm) {}

                                            System.out.println("in method 'readdatabases', exception 'getasofinfo' is:  " + getasofinfo.toString());
                                            getasofinfo.printStackTrace();
                                            myDialog = new showDialog(inPane,"Problem accessing your 'as of date'." +
                                             "\n\nERROR:\n\n" + getasofinfo.toString() ,
                                                 true);
                                            return false;
                                    }

                                    if (asofdateS == null) asofdateS = "";
                                    asofdateS = asofdateS.trim();
                                    if ((useasofBool) && (asofdateS.equals(""))) {

                                            //cleanup
                                            try {
                                                dm.setVisible(false);
                                                dm.dispose();
                                                dm = null;
                                            }
                                            catch (Exception closedm) {}

                                            myDialog = new showDialog(inPane,"Active only students was selected," +
                                             "\nbut unable to create the 'as of date'\nto use.\n",
                                                 true);
                                            return false;
                                    }

                                    // Keeps rows whose stldate is null or later than the as-of
                                    // date; an stldate equal to the as-of date drops the row.
                                    if (useasofBool) selS += " and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";

                                    //add order by
                                    selS += " order by stschool,sthomeroom,stlname,stfname";
                                    // Rows are ordered by school, homeroom, last and first name,
                                    // so the teacher list and run() see each school's rows
                                    // together.
                                    if (debugBool) System.out.println("query to get stu0001 records:  " + selS);
                                    genPS = dlink.prepareStatement(selS,false);
                                    // Parameters bind in placeholder order; the fifth exists only
                                    // with the as-of clause.
                                    genPS.setString(1, schoolYearS);
                                    genPS.setString(2, schoolDistrictS);
                                    genPS.setString(3, stugdFromS);
                                    genPS.setString(4, stugdToS);
                                    if (useasofBool) genPS.setString(5, asofdateS);
                                    stu0001RS = genPS.executeQuery();
                                    // Marks the result reusable until a filter control or OK
                                    // clears the flag.
                                    stu0001readBool = true;
                             }
                             catch (Exception readstu0001err) {

                                     //cleanup
                                     try {
                                         dm.setVisible(false);
                                         dm.dispose();
                                         dm = null;
                                     }
                                     catch (Exception closedm) {}

                                     System.out.println("in method 'readdatabases', exception 'readstu0001err' is:  " + readstu0001err.toString());
                                     readstu0001err.printStackTrace();
                                     myDialog = new showDialog(inPane,"Problem reading student master records." +
                                      "\n\nERROR:\n\n" + readstu0001err.toString() ,
                                          true);
                                     return false;
                             }
                     }

                     //test if NO records found
                     if ((stu0001RS == null) || (! stu0001RS.first())) {

                             //cleanup
                             try {
                                 dm.setVisible(false);
                                 dm.dispose();
                                 dm = null;
                             }
                             catch (Exception closedm) {}

                             // first() above both rewinds the cursor and tells whether any row
                             // came back; an empty result lists the filters and returns false so
                             // setup stays open.
                             String msgS = "No student records were found for:" +
                                 "\n\nYear:  " + schoolYearS + "\nDistrict:  " + schoolDistrictS +
                                 "\nSchool(s):  " + schinlistS +
                                 "\nGrades:  " + stugdFromS + " To " + stugdToS;
                                 if (useasofBool) msgS += "\nActive only date:  " + asofdateS;
                             myDialog = new showDialog(inPane,msgS,true);
                             return false;
                     }
             } //end of checking stu0001 switch





             //cleanup
             try {
                 dm.setVisible(false);
                 dm.dispose();
                 dm = null;
             }
             catch (Exception closedm) {}

             //release all holds on resources
             try {
                             genPS = null;

             }
             catch (Exception closegenPS) {
             }
             return true;

         }
         catch (Exception readdbases) {
                  System.out.println("in method 'readdatabases', exception 'readdbases' is:  " + readdbases.toString());
                  readdbases.printStackTrace();
                  myDialog = new showDialog(inPane,"Problem reading the required information from the\nJPAMS tables." +
                        "\n\nERROR:\n\n" + readdbases.toString() ,
                            true);
                  return false;
         }
     }

	/**
	 * Turns stu0001RS into export rows on the worker thread. It loads the lunch and special code
	 * stores for the as-of date, builds teacher e-mail, ethnicity and jsped lookups, then for each
	 * student whose homeroom and school key is in teasToProcV builds a 29-value row padded to the
	 * descriptor count, unless the special-ed filter drops it. The rows go to createScreensTable,
	 * and stopselection closes the progress dialog at the end.
	 */
	public void run()
	{
		try
		{
			/* Initial Declares Used -Start2- */
			Vector stusV = new Vector(1, 1);
			isInCodeStore inLunch = null;
			isInCodeStore inSpec = null;
			/* Initial Declares Used -End2- */

			Date asofD = new Date(asOfDateT.getText());

			/* Load Selected As Of Date's Data For Lunch Codes and Special Education Codes -Start2- */
			inLunch = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "LUNCH", "");
			// Both code stores are loaded for the as-of text parsed with the Date(String)
			// constructor, read even when Active Only is off since the field keeps its default
			// date, and for the chosen district.
			inSpec = new isInCodeStore(asofD, Master.getConnection(), schoolDistrictS, "SPEC", "");
			/* Load Selected As Of Date's Data For Lunch Codes and Special Education Codes -End2- */

			try
			{
				// Teacher e-mails are loaded once per pass, keyed by last name followed by first
				// name.
				HashMap emailsHM = getPinfoEmail();
				if(stu0001RS != null && stu0001RS.first())
				{
					/* Initial Declares to be Used -Start2- */
					String lastschS = "";
					String uasofdateS = "";
					String schnameS = "";
					// The district name comes from the sponsor row whose school is "700".
					String distnameS = getdistname(schoolYearS, schoolDistrictS);
					if(distnameS == null)
					{
						distnameS = "";
					}
					distnameS = distnameS.trim();
					/* Initial Declares to be Used -End2- */

					if(activeCB.isSelected() && activeCB.isEnabled())
					{
						// Special-ed lookups use the as-of date when the active filter is on and
						// today's date otherwise.
						uasofdateS = asOfDateT.getText();
					}
					if(uasofdateS == null)
					{
						uasofdateS = "";
					}
					uasofdateS = uasofdateS.trim();
					if(uasofdateS.equals(""))
					{
						Calendar cal = Calendar.getInstance(java.util.TimeZone.getDefault()); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("MM/dd/yyyy");
						sdf.setTimeZone(java.util.TimeZone.getDefault());
						uasofdateS = sdf.format(cal.getTime());
						uasofdateS = uasofdateS.trim();
					}
					Date asofdateD = new Date();
					java.text.SimpleDateFormat df = new java.text.SimpleDateFormat("MM/dd/yyyy");
					asofdateD = df.parse(uasofdateS);
					df = null;

					// The bar stays hidden while jsped loads, since the record count is not known
					// yet.
					showProcessingMsg();
					pbar.setVisible(false);

					try
					{
					   processLabel.setText("Selecting special education information, please wait...");
					   processPanel2.repaint();
					   processPanel.paint(processPanel.getGraphics());
					}
					catch(Exception upproginfoex1)
					{
						System.out.println("exception upproginfoex1 is:  " + upproginfoex1);
						System.out.println("was trying to update the progress bar");
					}

					/* Select Students Special Education Information to Use When Filtering Students -Start2- */
					miscIsJsped jsped = new miscIsJsped(asofdateD, pams.Master.getCOConnection());
					/* Select Students Special Education Information to Use When Filtering Students -End2- */
					/* Count the number of records in the result set -Start2- */
					int ttlrecsI = 0;
					try
					{
						// Counts rows by moving to the last one and reading its number; e.g. 250
						// rows give a bar maximum of 250.
						if(stu0001RS != null && stu0001RS.last())
						{
							ttlrecsI = stu0001RS.getRow();
						}
					}
					catch(Exception getreccnt)
					{
						getreccnt.printStackTrace();
						System.out.println("exception getreccnt is:  " + getreccnt.toString());
					}
					// Rewinds to the first row after counting, before the loop reads.
					stu0001RS.first();
					/* Count the number of records in the result set -End2- */

					try
					{
						processLabel.setText("Processing the student records, please wait...");
						processPanel2.repaint();
						processPanel.paint(processPanel.getGraphics());
					}
					catch(Exception upproginfoex2)
					{
						System.out.println("exception upproginfoex2 is:  " + upproginfoex2);
						System.out.println("was trying to update the progress bar");
					}
					pbar.setVisible(true);
					pbar.setMaximum(ttlrecsI);
					int reccntrI = 0;

					// Loads extra ethnicity descriptions: each non-blank line with a space maps
					// the text before the first space to the rest, both trimmed. Lines without a
					// space are skipped.
					HashMap ethnicHM = new HashMap();
					try
					{
						manualReader mr = new manualReader();
						Vector tmpV = mr.getVector("ethnic2010");
						mr = null;
						if(tmpV == null)
						{
							tmpV = new Vector(1, 1);
						}
						for(int tI = 0; tI < tmpV.size(); tI++)
						{
							String lineS = tmpV.elementAt(tI).toString();
							if(lineS == null)
							{
								lineS = "";						
							}
							lineS = lineS.trim();
							if(!lineS.equals(""))
							{
								int spclocI = lineS.indexOf(" ", 0);
								if(spclocI > -1)
								{
									String codeS = lineS.substring(0, spclocI);
									String descS = lineS.substring(spclocI);
									codeS = codeS.trim();
									descS = descS.trim();
									ethnicHM.put(codeS, descS);
								}
							}
						}
						tmpV = null;
					}
					catch(Exception geteth)
					{
						geteth.printStackTrace();
					}

					is504 isStu504 = null;
					if(activeCB.isSelected() && activeCB.isEnabled())
					{
						String adateS = asOfDateT.getText();
						if(adateS == null)
						{
							adateS = "";
						}
						adateS = adateS.trim();
					}
					do
					{
						// Returns when stopselection or closeall cleared myThread; rows built so
						// far are not shown.
						if(myThread == null)
						{
							return;
						}
						reccntrI++;
						try
						{
							// Shows e.g. " On record 12 of 250" and moves the bar to 12.
							processLabel.setText(" On record " + reccntrI + " of " + ttlrecsI);
							processPanel2.repaint();
							pbar.setValue(reccntrI);
							processPanel.paint(processPanel.getGraphics());
							pbar.setStringPainted(true);
						}
						catch(Exception upproginfoex)
						{
							System.out.println("exception upproginfoex is:  " + upproginfoex);
							System.out.println("was trying to update the progress bar");
						}

						/* Declarations to Use -Start3- */
						String stugdS = stu0001RS.getString("stgrade");
						String hroomS = stu0001RS.getString("sthomeroom");
						String languageS = stu0001RS.getString("stlanguagecode");
						String dobS = stu0001RS.getString("stbirthdate");
						String distS = stu0001RS.getString("stdistrict");
						String schS = stu0001RS.getString("stschool");
						String ssnS = stu0001RS.getString("stssn");
						String sidnoS = stu0001RS.getString("stsidno");
						String fnameS = stu0001RS.getString("stfname");
						String mnameS = stu0001RS.getString("stmidname");
						String lnameS = stu0001RS.getString("stlname");
						String gendS = stu0001RS.getString("stgender");
						String femailS = stu0001RS.getString("stfemail");
						String memailS = stu0001RS.getString("stmemail");
						String gemailS = stu0001RS.getString("stgemail");
						String ethnicityS = stu0001RS.getString("stethnic");
						String tlnameS = "";
						String tfnameS = "";
						String tmnameS = "";
						String stuemailS = "";
						String servicecodeS = "General Ed";
						String gifttalentedS = "No";
						String section504S = "No";
						String eslS = "No";
						/* Declarations to Use -End3- */
						
						/* Format the School Number Appropriately -Start3- */
						if(schS == null)
						{
							schS = "";
						}
						schS = schS.trim();
						// Pads the school to three digits, e.g. "5" becomes "005", matching the
						// teacher keys.
						if(!schS.equals("") && schS.length() < 3)
						{
							do
							{
								schS = "0" + schS;
							}
							while(schS.length() < 3);
						}
						/* Format the School Number Appropriately -End3- */

						/* Only Process Students of the Participating Teachers / Schools -Start3- */
						if(hroomS == null)
						{
							hroomS = "";
						}
						hroomS = hroomS.trim();
						// Only students of ticked homerooms are processed; hroomS is trimmed first
						// so the key equals the one built in createSetupScreenTeaSelTable.
						if(teasToProcV.contains(hroomS + schS))
						{
							/* Format Grade Number if Less than 10 and Not in format 00-96 -Start4- */
							if(stugdS == null)
							{
								stugdS = "";
							}
							stugdS = stugdS.trim();
							// One-character grades get a leading zero, e.g. "5" becomes "05"; "-1"
							// already has two characters and stays.
							if(!stugdS.equals("") && stugdS.length() < 2)
							{
								stugdS = "0" + stugdS;
							}
							// Grade "-1" becomes a preschool label for ages 3, 4 and 5 from
							// getStudentAge; any other age keeps "-1". Grade "00" becomes
							// Kindergarten.
							if(stugdS.equals("-1"))
							{
								String stuageS = getStudentAge(dobS);
								if(stuageS == null)
								{
								    stuageS = "";
								}
								stuageS = stuageS.trim();
								if(stuageS.equals("3"))
								{
									stugdS = "Preschool Age 3";
								}
								else if(stuageS.equals("4"))
								{
									stugdS = "Preschool Age 4";
								}
								else if(stuageS.equals("5"))
								{
									stugdS = "Preschool Age 5";
								}
							}
							else if(stugdS.equals("00"))
							{
								stugdS = "Kindergarten";
							}
							/* Format Grade Number if Less than 10 and Not in format 00-96 -End4- */

							if(distS == null)
							{
								distS = "";
							}
							distS = distS.trim();
							// District padded to three digits for the school name lookup.
							if(!distS.equals("") && distS.length() < 3)
							{
								do
								{
									distS = "0" + distS;
								} while(distS.length() < 3);
							}

							// The school name is looked up only when the school changes; since the
							// query orders by school, each school's name is fetched about once per
							// pass.
							if(!schS.equals(lastschS))
							{
								schnameS = getschname(schoolYearS, distS, schS);
							}
							if(schnameS == null)
							{
								schnameS = "";
							}
							schnameS = schnameS.trim();

							lastschS = schS;

							/* Get the Teacher's last name, first name, middle name from
							   the homeroomS string -Start3- */
							if(!hroomS.equals(""))
							{
								// Splits the homeroom text: commas removed and upper-cased, then
								// the first word is the last name, the second the first name, the
								// third the middle name, and later words are ignored. E.g.
								// "Lastname, First M" gives LASTNAME, FIRST and M.
								hroomS = hroomS.replaceAll(",", "");
								hroomS = hroomS.toUpperCase();
								StringTokenizer hroomtok = new StringTokenizer(hroomS);
								int cI = 0;
								do
								{
									cI++;
									String valS = hroomtok.nextToken(" ");
									if(valS == null)
									{
										valS = "";
									}
									valS = valS.trim();
									if(cI == 1)
									{
										tlnameS = valS;
									}
									else if(cI == 2)
									{
										tfnameS = valS;
									}
									else if(cI == 3)
									{
										tmnameS = valS;
									}
								}
								while(hroomtok.hasMoreTokens());
							}
							/* Get the Teacher's last name, first name, middle name from
							   the homeroomS string -End3- */

							/* Do the various converting and formatting of data elements  -Start3- */
							if(sidnoS == null)
							{
								sidnoS = "";
							}
							sidnoS = sidnoS.trim();

							if(ssnS == null)
							{
								ssnS = "";
							}
							ssnS = ssnS.trim();

							if(fnameS == null)
							{
								fnameS = "";
							}
							fnameS = fnameS.trim();

							if(mnameS == null)
							{
								mnameS = "";
							}
							mnameS = mnameS.trim();


							if(lnameS == null)
							{
								lnameS = "";
							}
							lnameS = lnameS.trim();

							if(gendS == null)
							{
								gendS = "";
							}
							gendS = gendS.trim();
							// An empty gender is written as Unknown.
							if(gendS.equals(""))
							{
								gendS = "Unknown";
							}

							if(languageS == null)
							{
								languageS = "";
							}
							languageS = languageS.trim();

							if(dobS == null)
							{
								dobS = "";
							}
							dobS = dobS.trim();

							if(ethnicityS == null)
							{
								ethnicityS = "";
							}
							ethnicityS = ethnicityS.trim();
                            // Codes "0" to "5" get fixed names; other codes use the ethnic2010
                            // descriptions, and codes not found there, including an empty code,
                            // are written as Unknown.
                            if(ethnicityS.equals("0"))
							{
								ethnicityS = "White";
							}
							else if(ethnicityS.equals("1"))
							{
								ethnicityS = "African American";
							}
							else if(ethnicityS.equals("2"))
							{
								ethnicityS = "Hispanic";
							}
							else if(ethnicityS.equals("3"))
							{
								ethnicityS = "Asian";
							}
							else if(ethnicityS.equals("4"))
							{
								ethnicityS = "American Indian";
							}
							else if(ethnicityS.equals("5"))
							{
								ethnicityS = "Pacific Islander";
							}
							else // look up the code read from the ethnic2010 list
							{
								try
								{
									if(ethnicHM.containsKey(ethnicityS))
									{
										ethnicityS = ethnicHM.get(ethnicityS).toString();
										if(ethnicityS == null)
										{
											ethnicityS = "";
										}
										ethnicityS = ethnicityS.trim();
									}
									else
									{
										ethnicityS = "Unknown";
									}
								}
								catch(Exception geteth)
								{
									geteth.printStackTrace();
								}
							}

							// Lunch code "LU1" is written as Free, "LU2" as Reduced, and anything
							// else, including no code, as None.
							String lunchS = inLunch.getCode(sidnoS);
							if(lunchS == null)
							{
								lunchS = "";
							}
							lunchS = lunchS.trim();
							if(lunchS.equals("LU1"))
							{
								lunchS = "Free";
							}
							else if(lunchS.equals("LU2"))
							{
								lunchS = "Reduced";
							}
							else
							{
								lunchS = "None";
							}

							// The student's special codes, tested below for "P01" and against the
							// ticked sped codes.
							String specS = inSpec.getCodes(sidnoS);

							if(femailS == null)
							{
								femailS = "";
							}
							femailS = femailS.trim();

							if(memailS == null)
							{
								memailS = "";
							}
							memailS = memailS.trim();

							if(gemailS == null)
							{
								gemailS = "";
							}
							gemailS = gemailS.trim();

							// Student e-mail takes the first non-empty of stfemail, stmemail and
							// stgemail, in that order.
							if(!femailS.equals(""))
							{
								stuemailS = femailS;
							}
							else if(!memailS.equals(""))
							{
								stuemailS = memailS;
							}
							else if(!gemailS.equals(""))
							{
								stuemailS = gemailS;
							}

							boolean isspededB = false;

							if(jsped.isSpedStudent(sidnoS))
							{
								servicecodeS = "Special Ed";
								isspededB = true;
							}
							else if(specS.contains("P01"))
							{
								servicecodeS = "Title I";
							}

							try
							{
								// A new is504 check is built per student with the as-of date and
								// district; a failure leaves Section504 at No.
								isStu504 = new is504(asofdateD, dlink.getConnection(), sidnoS, schoolDistrictS);
								if(isStu504.is504(sidnoS))
								{
									section504S = "Yes";
								}
								isStu504 = null;
							}
							catch(Exception srec)
							{
								srec.printStackTrace();
							}

							if(jsped.isGiftedTalented(sidnoS))
							{
								gifttalentedS = "Yes";
							}

							// ESL is Yes when a language code is present and is not "034".
							if(!languageS.equals("") && !languageS.equals("034"))
							{
								eslS = "Yes";
							}

							if(!eslS.equals("Yes"))
							{
								eslS = "No";
							}
							/* Do the various converting and formatting of data elements  -End3- */

							/* Determine If Should Omit The Student Based on Special Education
							   and Form Record if Not Omitted -Start3- */
							boolean oktoprocB = true;

							// The filter runs only in Exclude or Only mode. A jsped student counts
							// only if jsped is marked installed, the specialed probe succeeded,
							// and the getSpedStudentExcept text from its first space contains a
							// ticked jsped code. Failing that, the student counts when specS
							// equals a ticked sped code whole. Exclude then drops counted students
							// and Only drops the rest.
							if(spedonlyRB.isSelected() || excludespedRB.isSelected())
							{
								String spedcdS = "";
								if(isspededB && jspedinstalledRB.isSelected() && !spednotfoundBool)
								{
									String spedcd2S = jsped.getSpedStudentExcept(sidnoS);
									if(spedcd2S == null)
									{
										spedcd2S = "";
									}
									spedcd2S = spedcd2S.trim();
									// E.g. "12 AB CD" leaves " AB CD", not trimmed again, in which
									// a ticked code "AB" is then found.
									if(spedcd2S.indexOf(" ", 0) > -1) // keep only the text from the first space on
									{
										spedcd2S = spedcd2S.substring(spedcd2S.indexOf(" ", 0));
									}
									if(!spedcd2S.equals(""))
									{
										spedcdS = spedcd2S;
									}
								}

								if(isspededB && spedcdS.equals(""))
								{
									isspededB = false;
								}

								if(isspededB) // only count the student if the sped code matches one of the selected codes
								{
									isspededB = false;
									for(int i = 0; i < jspedcodeselV.size(); i++)
									{
										
										if(spedcdS.indexOf(jspedcodeselV.elementAt(i).toString()) > -1)
										{
											isspededB = true;
											break;
										}
									}
								}

								// A whole-value match: specS must equal a ticked code exactly, not
								// merely contain it.
								if(!isspededB && spedcodeselV.contains(specS))
								{
									isspededB = true;
								}

								oktoprocB = true;

								if(isspededB)
								{
									if(excludespedBool)
									{
										oktoprocB = false;
									}
								}
								else
								{
									if(spedonlyBool)
									{
										oktoprocB = false;
									}
								}
							}

							if(oktoprocB)
							{
								// Values go in buildtablevectors order; blanks are written for
								// TeacherTitle, TeacherPhone, EnrollmentGrade, IDEA and the four
								// columns after GiftedTalented.
								Vector colsV = new Vector(1, 1);
								colsV.addElement(customeridS);
								colsV.addElement(distnameS);
								colsV.addElement(schnameS);
								colsV.addElement(tfnameS);
								colsV.addElement(tmnameS);
								colsV.addElement(tlnameS);
								colsV.addElement("");
								colsV.addElement("");
								String emailS = "";
								try
								{

									// Teacher e-mail is found by the upper-cased last plus first
									// name from the homeroom, e.g. "LASTNAMEFIRST"; the map keys
									// keep personalinfo's own case, so a match needs the same
									// case.
									if(!emailsHM.isEmpty() && emailsHM.containsKey(tlnameS + tfnameS))
									{
										emailS = emailsHM.get(tlnameS + tfnameS).toString();
										if(emailS == null)
										{
											emailS = "";
										}
										emailS = emailS.trim();
									}
								}
								catch(Exception getmail)
								{
									getmail.printStackTrace();
								}
								colsV.addElement(emailS);
								colsV.addElement(fnameS);
								colsV.addElement(mnameS);
								colsV.addElement(lnameS);
								// UniqueIdentifier holds the sidno or the SSN, matching the column
								// width set in buildtablevectors.
								if(usesidnoBool)
								{
									colsV.addElement(sidnoS);
								}
								else
								{
									colsV.addElement(ssnS);
								}
								colsV.addElement(stuemailS);
								colsV.addElement(stugdS);
								colsV.addElement("");
								colsV.addElement(gendS);
								colsV.addElement(dobS);
								colsV.addElement(lunchS);
								colsV.addElement(servicecodeS);
								colsV.addElement(ethnicityS);
								colsV.addElement("");
								colsV.addElement(eslS);
								colsV.addElement(section504S);
								colsV.addElement(gifttalentedS);
								colsV.addElement("");
								colsV.addElement("");
								colsV.addElement("");
								colsV.addElement("");

								/* Account for Any Additional Blank Columns Needed Due to
								   Additional Data Field Selections -Start4- */
								int colssizeI = colsV.size();
								// Pads the 29 values up to the descriptor count, e.g. 49 - 29 = 20
								// blanks, so every row has as many values as the table has
								// columns.
								for(int cI = 0; cI < stuRptinfoV.size() - colssizeI; cI++)
								{
									colsV.addElement("");
								}
								/* Account for Any Additional Blank Columns Needed Due to
								   Additional Data Field Selections -End4- */

								stusV.addElement(colsV);
								colsV = null;
							}
							/* Determine If Should Omit The Student Based on Special Education
							   and Form Record if Not Omitted -End3- */
						}
						/* Only Process Students of the Participating Teachers / Schools -End3- */
					}
					while(stu0001RS.next());

					isStu504 = null;
					jsped = null;
				}
				else
				{
					myDialog = new showDialog(thisPane, "No student information found to display on the screen.\n", true);
				}

				// With no rows, one blank row is shown with a message; exportTable then refuses
				// it.
				if(stusV == null || stusV.size() < 1)
				{
					Vector colsV = new Vector(1, 1);
					for(int nI = 0; nI < stuRptinfoV.size(); nI++)
					{
						colsV.addElement("");
					}
					stusV.addElement(colsV);
					colsV = null;
					myDialog = new showDialog(thisPane, "No student records generated to display.\n", true);
				}

				try
				{
					createScreensTable(stusV, stuRptinfoV);
				}
				catch(Exception disptblerr)
				{
					System.out.println("in method 'run()', exception 'disptblerr' is:  " + disptblerr.toString());
					disptblerr.printStackTrace();
					myDialog = new showDialog(thisPane, "Problem displaying the student information on the screen.\n\nERROR:\n\n" + disptblerr.toString(), true);
				}

			}
			catch(Exception teststurserr)
			{
				System.out.println("in method 'run()', exception 'teststurserr' is:  " + teststurserr.toString());
				teststurserr.printStackTrace();
				myDialog = new showDialog(thisPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + teststurserr.toString(), true);
			}
		}
		catch(Exception displaystudentresultserr)
		{
			System.out.println("in method 'run()', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
			displaystudentresultserr.printStackTrace();
			myDialog = new showDialog(thisPane, "Problem creating the student information to display on the screen.\n\nERROR:\n\n" + displaystudentresultserr.toString(), true);
		}
		// Reached after every pass, error or not, so the progress dialog closes and myThread is
		// cleared.
		stopselection();
	}

	/* Method stopselection() -Start1- */
	public void stopselection()
	{
		// Closes the progress dialog and clears myThread; called when run() ends and when the
		// progress window is closed, which makes a running loop return at its next record.
		try
		{
			closeprogobjects();
			myThread = null;
		}
		catch(Exception threadStopEx)
		{
			 System.out.println("in 'stopselection()', exception threadStopEx is:  " + threadStopEx);
			 System.out.println("possible that the thread is still active");
		}
	}

	/* Method stopselection() -End1- */

	/* Method closeprogobjects() -Start1- */
	void closeprogobjects()
	{
		// Each part is checked for null first, so a call before showProcessingMsg, or a second
		// call, does nothing.
		try
		{
			if(processDialog != null)
			{
				processDialog.setVisible(false);
				processDialog.dispose();
				processDialog = null;
			}
			if(processPanel != null)
			{
				processPanel.setVisible(false);
				processPanel = null;
			}
			if(processPanel2 != null)
			{
				processPanel2.setVisible(false);
				processPanel2 = null;
			}
			if(pbar != null)
			{
				pbar.setVisible(false);
				pbar = null;
			}
			if(processLabel != null)
			{
				processLabel.setVisible(false);
				processLabel = null;
			}
		}
		catch(Exception closeprog)
		{
			 System.out.println("exception closeprog is:  " + closeprog);
		}
	}

	/* Method closeprogobjects() -End1- */

	/* Method showProcessingMsg() -Start1- */
	void showProcessingMsg()
	{
		// Old parts are closed first so only one progress dialog exists at a time.
		try
		{
			closeprogobjects();
			// Non-modal, so run() keeps going while it shows; closing it calls stopselection.
			processDialog = new javax.swing.JDialog(this, "Computing results...please wait", false);
			processDialog.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					System.out.println("INSIDE OF WINDOW CLOSING FOR PROGRESS DIALOG");
					stopselection();
				}
			});
	
			Container tempCon = processDialog.getContentPane();
			tempCon.setLayout(new java.awt.BorderLayout());
			JPanel mainPanel = new JPanel(new java.awt.BorderLayout());
			tempCon.add(mainPanel, BorderLayout.CENTER);

			processPanel = new javax.swing.JPanel(new GridLayout(2, 1));
			processPanel2 = new javax.swing.JPanel(new GridLayout(1, 4));

			pbar = new javax.swing.JProgressBar();

			pbar.setMinimum(0);
			// The maximum of 500 is replaced by the record count in run().
			pbar.setMaximum(500);
			processLabel = new javax.swing.JLabel();
			processLabel.setHorizontalTextPosition(JLabel.CENTER);
			processLabel.setHorizontalAlignment(JLabel.CENTER);
			processPanel2.add(processLabel);
	
			processPanel.add(processPanel2);
			processPanel.add(pbar);

			mainPanel.add(processPanel, BorderLayout.CENTER);

			processDialog.setResizable(false);
			int wI = 400;
			int hI = 75;
			// Centred: on a 1280 by 1024 screen it sits at 640 - 200 = 440 and 512 - 37 = 475, 400
			// by 75.
			processDialog.setBounds(screenWidth / 2 - (wI / 2), screenHeight / 2 - (hI / 2), wI, hI);
			// From here the main frame's close button does nothing.
			this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
			processDialog.setVisible(true);
		}
		catch(Exception showprogress)
		{
			System.out.println("in method showProcessingMsg, exception showprogressex is:  " + showprogress.toString());
		}
	}

	/* Method showProcessingMsg() -End1- */

    String getStudentAge(String bdate)
    {
        // Returns the age in whole years as text, or "" if the date cannot be read. A dash after
        // index 2 selects yyyy-MM-dd; otherwise slashes become dashes and MM-dd-yyyy is used.
        String value="";
        try
        {
            SimpleDateFormat sdf;
            boolean yearFirst = false;
            if (bdate.indexOf("-") > 2)
            {
                sdf = new SimpleDateFormat("yyyy-MM-dd");//ie 1999-10-22
                yearFirst = true;
            }    else
            {
                bdate = bdate.replaceAll("/","-");
                sdf = new SimpleDateFormat("MM-dd-yyyy");//ie 10-12-1999
                yearFirst = false;
            }
            String formattedDate="";
            try
            {
                Date newdate = null;
                newdate = sdf.parse(bdate);
                // Formatting the parsed date pads single digits, so "3-7-YYYY" comes back ten
                // characters long, which the length test below needs.
                formattedDate = sdf.format(newdate);
            }
            catch (Exception e){ e.printStackTrace(); }

            // Only a ten-character formatted date yields an age; anything else returns "".
            if (formattedDate.length()==10)
            {
                int year=0,month=0,day=0;
                if (yearFirst)
                {
                    year =	Integer.parseInt(formattedDate.substring(0,4));
                    month = Integer.parseInt(formattedDate.substring(5,7));
                    day =	Integer.parseInt(formattedDate.substring(8,10));
                }    else
                {
                    year =	Integer.parseInt(formattedDate.substring(6,10));
                    month = Integer.parseInt(formattedDate.substring(0,2));
                    day =	Integer.parseInt(formattedDate.substring(3,5));
                }
                // Calendar months start at 0, so the month is lowered by one.
                if (month>0)
                    month--;
                Calendar dateOfBirth = new GregorianCalendar(year, month, day);
                Calendar today = Calendar.getInstance();
		// Year difference, less one if this year's birthday is still ahead: born in month 10,
		// measured in month 5 five years later gives 5 - 1 = 4.
		int age = today.get(Calendar.YEAR) - dateOfBirth.get(Calendar.YEAR);
                dateOfBirth.add(Calendar.YEAR, age);
		if (today.before(dateOfBirth))
                {
                  age--;
		}
		value = String.valueOf(age);
            }
        }
        catch(Exception getageerr)
        {  getageerr.printStackTrace();
           System.out.println("in method getStudentAge, exception getageerr is:  " + getageerr.toString());
        }
        if (value==null)
            value = "";
        value = value.trim();
        return value;
    }

 //========>method to get the district name associated with district number
 //         distS from table sponsor

    String getdistname(String schoolYearS,String distS)
    {

        // Returns the spname of the sponsor row with school "700" for the year and district, or ""
        // when there is none or the query fails.
        String distnameS="";
        try
        {
             String selS="select spname from sponsor where spyear=? and spdistrict=? and spschool='700'";
             PreparedStatement sPS=dlink.prepareStatement(selS,false);
             sPS.setString(1,schoolYearS);
             sPS.setString(2,distS);
             ResultSet sRS=sPS.executeQuery();
             sPS=null;
             if (sRS!=null && sRS.first())
                 distnameS=sRS.getString("spname");
             sRS=null;
        }
        catch(Exception getdistname)
        {  getdistname.printStackTrace();
           System.out.println("in method 'getdistname', exception getdistname is:  " + getdistname.toString());
        }
        if (distnameS==null)
            distnameS = "";
        distnameS=distnameS.trim();
        return distnameS;
    }

    //========>method to get the school name associated with 
    //         school number schnumS from table sponsor

    String getschname(String schoolYearS,String distS,String schnumS)
    {
        // Returns the spname of the sponsor row for the year, district and school, or "" when
        // there is none or the query fails.
        String schnameS="";
        try
        {
             String selS="select spname from sponsor where spyear=? and spdistrict=? and spschool=?";
             PreparedStatement sPS=dlink.prepareStatement(selS,false);
             sPS.setString(1,schoolYearS);
             sPS.setString(2,distS);
             sPS.setString(3,schnumS);
             ResultSet sRS=sPS.executeQuery();
             sPS=null;
             if (sRS!=null && sRS.first())
                 schnameS=sRS.getString("spname");
             sRS=null;
        }
        catch(Exception getschname)
        { getschname.printStackTrace();
          System.out.println("in method 'getschname', exception getschname is:  " + getschname.toString());
        }
        if (schnameS==null)
            schnameS = "";
        schnameS=schnameS.trim();
        return schnameS;
    }

    /**
     * Formats a date through FormatDate and then MiscFunctions.makeDate with "/" and 11, 8, 9, as
     * showDate does; returns "" on any failure.
     */
    String formatDateForOutput(String dateInS)
    {
        String  returnDateS="";
        try
        {
            String tempDateS=dateInS.trim();
            if (tempDateS==null)
                tempDateS="";
            FormatDate fd=new FormatDate(tempDateS);
            String formattedDateS=fd.returnFormattedDate;
            fd=null;
            if (formattedDateS==null)
                formattedDateS="";
            formattedDateS=formattedDateS.trim();
            returnDateS=MiscFunctions.makeDate(formattedDateS,"/",11,8,9);
        }
        catch(Exception e)
        {  System.out.println("unable to format the date for output..."+e);}
        return returnDateS;
    }

    /**
     * Cuts a trimmed string to inlenI characters, e.g. ("ABCDEF", 4) gives "ABCD"; null, blank or
     * a length below 1 gives "".
     */
    String truncvals(String instrS,int inlenI)
    {

        try
        {
            if (instrS==null)
                instrS="";
            instrS=instrS.trim();
            if (instrS.equals(""))
                return "";
            if (inlenI<1)
                return "";
            if (instrS.length()<=inlenI)
                return instrS;
            //========>if we get here then the string length is greater than the field
            //        length and we have to truncate it down to the field length
            instrS=instrS.substring(0,inlenI);

        }
        catch(Exception truncstrerr)
        { System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
           truncstrerr.printStackTrace();
        }
        return instrS;
    }

     /**
      * Only a non-empty saved id replaces customeridS; if getPreference returns null, trim throws
      * and the catch leaves customeridS as it was.
      */
     void getSetupValuesFromFile()
    {
        try
        {

           String custidS=Preference.getPreference("customerid").trim();
           if (custidS==null)
                custidS="";
           custidS=custidS.trim();
           if (!custidS.equals(""))
               customeridS=custidS;
        }
        catch(Exception getSetupEx)
        {    System.out.println("in method 'getSetupValuesFromFile', exception getSetupEx is:  " + getSetupEx.toString());
             System.out.println("problem in getting the customer ids out of the preferences, the preferences may not be set");
        }
    }

    /**
     * Saves the current customer id; the setup OK action calls this before students are read.
     */
    void writeSetupToFile()
    {
        try
        {
            Preference.setPreference("customerid",customeridS);
        }
        catch(Exception writeEx)
        {   System.out.println("in 'writeSetupToFile', Exception writeEx is:  " + writeEx.toString());
            System.out.println("problem with saving the preferences");
        }
    }

   //=========>method that displays a modal dialog with a grid of jsped codes
    //          to select, and stores the selection in tempCode1 and jspedcodeselV
    void jspedtable()
    {
        // Shows a modal grid of jsped codes from spedManual.txt, pre-ticking those in
        // jspedcodeselV. OK rebuilds jspedcodeselV and tempCode1 from the ticked rows; Cancel only
        // hides the dialog and keeps the old list.
        jsetupDial1=new JDialog(this,("JSPED SELECTION  "),true);
        jsetupDial1.setBounds(300,200,400,380);


        jspedSelP=new JPanel();
        jspedCodesTblP=new JPanel(new GridLayout(1,1));
        jspedCodesButtonP=new JPanel();

        Vector jspedCodesHeadersV=new Vector(1,1);
        // Loading the codes uses tempCode1 as scratch, which is why OK rebuilds it.
        Vector jspedSelCodesV=getjspedcodesVector(setupDial.getContentPane());

        jspedCodesHeadersV.addElement("Sel");
        jspedCodesHeadersV.addElement("Code");
        jspedCodesHeadersV.addElement("Des");

       //========>build the rows (selected, code, description) for the selection grid
        Vector codesV=new Vector(1,1);
        // Each row is [Boolean ticked, code, description]; a code starts ticked when it is already
        // in jspedcodeselV.
        for (int cI=0;cI<jspedSelCodesV.size();cI++)
        {
            Vector lnV=(Vector) jspedSelCodesV.elementAt(cI);
            String typecd=lnV.elementAt(0).toString();
            String desc=lnV.elementAt(1).toString();
            lnV=null;
            if (typecd==null)
                typecd="";
            typecd=typecd.trim();
            if (desc==null)
                desc="";
            desc=desc.trim();

            //=======>see if any of the jsped codes are already selected and if
            //        so, preselect them in the grid
            Vector colsV=new Vector(1,1);
            boolean selitBool=false;
            try
            {
                if (jspedcodeselV!=null)
                {
                    if (jspedcodeselV.size()>0)
                    {
                        if (jspedcodeselV.contains(typecd))
                            selitBool=true;
                     }
                }
            }
            catch(Exception getprevsel)
            {  getprevsel.printStackTrace();
             }

            

            colsV.addElement(new Boolean(selitBool));
            colsV.addElement(typecd);
            colsV.addElement(desc);
            codesV.addElement(colsV);
            colsV=null;
        }

 
       stAimsInterfaceCodesSelModel jspedSelModel=new stAimsInterfaceCodesSelModel(codesV,jspedCodesHeadersV,codesV.size(),jspedCodesHeadersV.size());

       // scTableSorter wraps the model, and the table's header is handed to it.
       scTableSorter grHonorSelTblSorter=new scTableSorter(jspedSelModel);

       JTable jspedCodesSelTbl=new JTable(grHonorSelTblSorter);
       grHonorSelTblSorter.setTableHeader(jspedCodesSelTbl.getTableHeader());
       jspedCodesSelTbl.getTableHeader().setReorderingAllowed(false);

       JTableHeader spedcdsTblHeader=grHonorSelTblSorter.getTableHeader();

       // Releasing on the Sel header sets sorting status 0 on column 0, with editing raised only
       // around that call.
       spedcdsTblHeader.addMouseListener(new MouseAdapter()
       {
            public void mouseReleased(MouseEvent me)
            {
              Point curpoint=me.getPoint();
              int rosterselcolselI=grHonorSelTblSorter.getTableHeader().columnAtPoint(curpoint);
              if (rosterselcolselI==0)
              {
                    grHonorSelTblSorter.editing=true;
                    grHonorSelTblSorter.setSortingStatus(0,0);
                    grHonorSelTblSorter.editing=false;
             }
          }
       });


       JScrollPane jspedcodesSP=new JScrollPane(jspedCodesSelTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

       jspedCodesTblP.add(jspedcodesSP,null);
       jspedcodesSP.getViewport().add(jspedCodesSelTbl,null);
       jspedCodesSelTbl.setCellSelectionEnabled(true);
       jspedCodesSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
       jspedCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
       jspedcodesSP.setBackground(panelbg);
       jspedCodesSelTbl.setPreferredScrollableViewportSize(new Dimension(350,250));


       //=======>now set the column widths and tool tips for each column in the table
       try
       {
            // Widths: 45 for the tick, 60 for the code, 275 for the description, each bounded
            // between 5 and 300.
            for (int i=0;i<jspedCodesHeadersV.size();i++)
            {
                TableColumn column=jspedCodesSelTbl.getColumnModel().getColumn(i);
                if (column!=null)
                {
                    DefaultTableCellRenderer renderer=new DefaultTableCellRenderer();
                    switch(i)
                    {
                        case 0:
                                column.setPreferredWidth(45);
                                column.setWidth(35);
                                break;

                        case 1:
                            column.setPreferredWidth(60);
                            column.setWidth(40);
                            renderer.setToolTipText("Jsped code");
                            column.setCellRenderer(renderer);
                            break;

                        case 2:
                            column.setPreferredWidth(275);
                            column.setWidth(275);
                            renderer.setToolTipText("Jsped code description");
                             column.setCellRenderer(renderer);
                            break;
                       default:
                           break;

                    }
                    column.setMinWidth(5);
                    column.setMaxWidth(300);
                }
            }
       }
       catch(Exception setseltblcols)
       {
       }

       //=======>toggle the Sel check box of the row that was clicked
       jspedCodesSelTbl.addMouseListener(new MouseAdapter()
       {
           // A press on any cell flips the tick of its row; unlike the school table, the selection
           // is kept.
           public void mousePressed(MouseEvent e)
           {
               try
               {
                   int selRowI=jspedCodesSelTbl.getSelectedRow();
                   int selColI=jspedCodesSelTbl.getSelectedColumn();

                   if ((selRowI>-1) && (selColI>-1))
                   {
                       String tmpS=jspedCodesSelTbl.getModel().getValueAt(selRowI,0).toString();
                       if (tmpS==null)
                           tmpS="";
                       tmpS=tmpS.trim();
                       if (tmpS.trim().equals("false"))
                           jspedCodesSelTbl.getModel().setValueAt(new Boolean(true),selRowI,0);
                       else
                           jspedCodesSelTbl.getModel().setValueAt(new Boolean(false),selRowI,0);
                   }
               }
               catch(Exception valChEx)
               {
               }
           }
       }
       );


       JButton sB = new JButton ("SELECT");
       sB.setToolTipText("click to select all jsped codes");
       JButton usB = new JButton ("UNSELECT");
       usB.setToolTipText("click to unselect all jsped codes");
       JButton jsokB = new JButton("OK");
       jsokB.setToolTipText("");
       JButton jscanB = new JButton("CANCEL");
       jscanB.setToolTipText("");


       jspedCodesButtonP.add(sB);
       jspedCodesButtonP.add(usB);
       jspedCodesButtonP.add(jsokB);
       jspedCodesButtonP.add(jscanB);

       //=======>action listeners for the select all and unselect all buttons
       sB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent ae)
           {
             // Ticks every code through the model.
             int mrowI=jspedCodesSelTbl.getRowCount();
             for (int i=0;i<mrowI;i++)
              jspedCodesSelTbl.getModel().setValueAt(new Boolean(true),i,0);
             jspedCodesSelTbl.repaint();
             jspedCodesSelTbl.revalidate();
          }
       }
       );
       usB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent ae)
           {
            if (jspedCodesSelTbl.getModel().getRowCount()>0)
            {
                for (int mrowI=0;mrowI<jspedCodesSelTbl.getModel().getRowCount();mrowI++)
                {
                   jspedCodesSelTbl.getModel().setValueAt(new Boolean(false),mrowI,0);
                }
                jspedCodesSelTbl.repaint();
                jspedCodesSelTbl.revalidate();
            }
          }
       }
       );

       //=========>button actions for main table buttons
       jscanB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent e)
           {
                jsetupDial1.setVisible(false);
           }
       }
       );

       jsokB.addActionListener(new ActionListener()
       {
           public void actionPerformed(ActionEvent e)
           {
                // tempCode1 becomes the ticked non-blank codes joined by commas, e.g. "AB1,CD2".
                tempCode1="";
                try
                {
                    if (jspedCodesSelTbl!=null && jspedCodesSelTbl.getRowCount()>0)
                    {
                        for (int cI=0;cI<jspedCodesSelTbl.getModel().getRowCount();cI++)
                        {
                            String sel=jspedCodesSelTbl.getModel().getValueAt(cI,0).toString();
                            if (sel==null)
                                sel="";
                            sel=sel.trim();
                            if (sel.equals("true"))
                            {
                                //========>if it is selected get the code
                                String code=jspedCodesSelTbl.getModel().getValueAt(cI,1).toString();
                                if (code==null)
                                    code="";
                               code=code.trim();
                               if (!code.equals(""))
                               {
                                   //========>if this is not the first time to hit this value
                                   if (!tempCode1.equals(""))
                                       tempCode1=tempCode1+","+code+"";
                                   else
                                       tempCode1=""+code+"";
                               }
                            }
                        }
                    }
                }
                catch(Exception ae)
                { }
                //========>now put the current selected records into the jspedselV so that the next time
                //          the use enters this, it will preselect what was already selected by the user
                jspedcodeselV=new Vector(1,1);
                // jspedcodeselV is rebuilt from the ticks, so the next open pre-ticks the same
                // codes and run() filters by them.
                for (int si=0;si<jspedCodesSelTbl.getRowCount();si++)
                {
                    String sels=jspedCodesSelTbl.getValueAt(si,0).toString();
                    if (sels==null)
                        sels="";
                    sels=sels.trim();
                    if (sels.equals("true"))
                    {
                        String code=jspedCodesSelTbl.getValueAt(si,1).toString();
                        if (code==null)
                            code="";
                        code=code.trim();
                        if (!code.equals(""))
                            jspedcodeselV.addElement(code);
                    }
                }
                if (tempCode1==null)
                    tempCode1="";
                tempCode1=tempCode1.trim();
                
                jsetupDial1.setVisible(false);

           }
       }
       );


       jspedSelP.add(jspedCodesTblP,"North");
       jspedSelP.add(jspedCodesButtonP,"South");
       jspedSelP.setBackground(panelbg);
       jspedCodesTblP.setBackground(panelbg);
       jspedCodesButtonP.setBackground(panelbg);

       jsetupDial1.getContentPane().add(jspedSelP);
       jsetupDial1.setVisible(true);

    }

//sped code selection dialog
void spedtable(){
// Same picker for the codes read from the sped2 manual; OK rebuilds spedcodeselV and tempCode, and
// Cancel here also disposes the dialog.
setupDial1 = new JDialog (this, "SPED SELECTION  ", true);
setupDial1.setBounds(300, 200, 400, 380);
spedSelP = new JPanel();
spedCodesTblP = new JPanel(new GridLayout(1,1));
spedCodesButtonP = new JPanel();

Vector spedCodesHeadersV = new Vector(1,1);
// Loading the codes uses tempCode as scratch, which is why OK rebuilds it.
Vector spedSelCodesV = getspedcodesVector(setupDial.getContentPane());
spedCodesHeadersV.addElement("Sel");
spedCodesHeadersV.addElement("Code");
spedCodesHeadersV.addElement("Des");
Vector jcodesV = new Vector(1,1);

//mark the codes that were selected before
for (int cI=0; cI < spedSelCodesV.size(); cI++){

	// A code already in spedcodeselV starts ticked.
	Vector lnV = (Vector)spedSelCodesV.elementAt(cI);
	String typecdS = lnV.elementAt(0).toString();
	String descS = lnV.elementAt(1).toString();
	lnV = null;

	if (typecdS==null) typecdS="";typecdS=typecdS.trim();
	if (descS==null) descS="";descS=descS.trim();

  Vector colsV = new Vector(1,1);
	boolean selitBool = false;
	try{
		//check if this code was previously selected
		if (spedcodeselV!=null && spedcodeselV.size() >0){
			if (spedcodeselV.contains(typecdS)) selitBool = true;
		}

	}catch (Exception getprevsel){
		getprevsel.printStackTrace();
	}
	colsV.addElement(new Boolean(selitBool));
	colsV.addElement(typecdS);
	colsV.addElement(descS);
	jcodesV.addElement(colsV);
	colsV = null;
}

		stAimsInterfaceCodesSelModel spedSelModel =
		new stAimsInterfaceCodesSelModel
		(jcodesV,
		spedCodesHeadersV,
		jcodesV.size(),
		spedCodesHeadersV.size()
		);
		// scTableSorter wraps the model, and the table's header is handed to it.
		scTableSorter grHonorSelTblSorter = new scTableSorter(spedSelModel);
		JTable spedCodesSelTbl = new JTable(grHonorSelTblSorter);
		grHonorSelTblSorter.setTableHeader(spedCodesSelTbl.getTableHeader());
		spedCodesSelTbl.getTableHeader().setReorderingAllowed(false);
		JTableHeader spedcdsTblHeader = grHonorSelTblSorter.getTableHeader();
		spedcdsTblHeader.addMouseListener(new MouseAdapter(){
			public void mouseReleased(MouseEvent me){
				Point curpoint = me.getPoint();
				int rosterselcolselI = grHonorSelTblSorter.getTableHeader().columnAtPoint(curpoint);
				if (rosterselcolselI==0){
					grHonorSelTblSorter.editing = true;
					grHonorSelTblSorter.setSortingStatus(0,0);
					grHonorSelTblSorter.editing = false;
				}
			}
		});

		JScrollPane spedcodesSP = new JScrollPane(spedCodesSelTbl,
		ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
		ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		spedCodesTblP.add(spedcodesSP,null);
		spedcodesSP.getViewport().add(spedCodesSelTbl,null);

		spedCodesSelTbl.setCellSelectionEnabled(true);
	 	spedCodesSelTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION); //1 is single interval
	  spedCodesSelTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		spedcodesSP.setBackground(panelbg);

		spedCodesSelTbl.setPreferredScrollableViewportSize(new Dimension(350, 250));

		try{
			// Widths: 45 for the tick, 60 for the code, 275 for the description, each bounded
			// between 5 and 300.
			for (int i=0; i < spedCodesHeadersV.size(); i ++){
				TableColumn column = spedCodesSelTbl.getColumnModel().getColumn(i);
				if (column!=null){
					DefaultTableCellRenderer renderer =  new DefaultTableCellRenderer();
					switch(i){
						case 0 : 	column.setPreferredWidth(45);column.setWidth(35);
						break;
						case 1 :
							column.setPreferredWidth(60);column.setWidth(40);
							renderer.setToolTipText("sped code");
							column.setCellRenderer(renderer);
						break;

						case 2 :
							column.setPreferredWidth(275);column.setWidth(275);
							renderer.setToolTipText("sped code description");
							column.setCellRenderer(renderer);
						break;
						default :break;
					}
					column.setMinWidth(5);column.setMaxWidth(300);
				}
			}
		}catch(Exception setseltblcols){}

		//look at contents of each cell so can change to toggle
		spedCodesSelTbl.addMouseListener(new MouseAdapter(){
			// A press on any cell flips the tick of its row.
			public void mousePressed(MouseEvent e){
				try{
					int selRowI = spedCodesSelTbl.getSelectedRow();
					int selColI = spedCodesSelTbl.getSelectedColumn();
					if ((selRowI > -1 ) && (selColI > -1)){
						String tmpS = spedCodesSelTbl.getModel().getValueAt(selRowI,0).toString();
						if (tmpS==null)tmpS="";tmpS = tmpS.trim();
						if (tmpS.trim().equals("false")) {
							spedCodesSelTbl.getModel().setValueAt(new Boolean(true),selRowI,0);
						}	else {
							spedCodesSelTbl.getModel().setValueAt(new Boolean(false),selRowI,0);
						}
					}
				}catch (Exception valChEx){}
			}
		});

		JButton selB = new JButton ("SELECT");
		selB.setToolTipText("click to select all sped codes");
		JButton unselB = new JButton("UNSELECT");
		unselB.setToolTipText("click to unselect all sped codes");
		JButton sokB = new JButton ("OK");
		sokB.setToolTipText("");
		JButton scanB = new JButton ("CANCEL");
		scanB.setToolTipText("");
		spedCodesButtonP.add(selB);
		spedCodesButtonP.add(unselB);
		spedCodesButtonP.add(sokB);
		spedCodesButtonP.add(scanB);

		selB.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent ae){
				if (spedCodesSelTbl.getModel().getRowCount()>0){
					for (int mrowI=0;mrowI <spedCodesSelTbl.getModel().getRowCount(); mrowI ++){
						spedCodesSelTbl.getModel().setValueAt(new Boolean(true),mrowI,0);
					}
					spedCodesSelTbl.repaint();//need when click a check box
					spedCodesSelTbl.revalidate();
				}
		  }
		}) ;

		unselB.addActionListener(new ActionListener(){
		  public void actionPerformed(ActionEvent ae){
				if (spedCodesSelTbl.getModel().getRowCount()>0){
					for (int mrowI=0;mrowI <spedCodesSelTbl.getModel().getRowCount(); mrowI ++){
						spedCodesSelTbl.getModel().setValueAt(new Boolean(false),mrowI,0);
					}
					spedCodesSelTbl.repaint();//need when click a check box
					spedCodesSelTbl.revalidate();
				}
		  }
		}) ;

		scanB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
			  setupDial1.setVisible(false);
			  setupDial1.dispose();
			}
		});


		sokB.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e) {
				//collect the selected codes as a comma separated list
				tempCode = "";
				// tempCode becomes the ticked non-blank codes joined by commas.
				try{
					if (spedCodesSelTbl!=null && spedCodesSelTbl.getRowCount()>0){
						for (int tI=0; tI < spedCodesSelTbl.getModel().getRowCount(); tI++){
							String selS =  spedCodesSelTbl.getModel().getValueAt(tI,0).toString();//==should be boolean
							if (selS==null)selS="";selS=selS.trim();
				 	     if (selS.equals("true")) {
	       			    String codeS = spedCodesSelTbl.getModel().getValueAt(tI,1).toString();//==sped code
	     				    if (codeS==null)codeS="";codeS=codeS.trim();
				  	      if (!codeS.equals("")){
				  				if (!tempCode.equals(""))tempCode += ","+codeS+"";
				  				else tempCode = "" + codeS + "";
				      	}
				     }
						}
					}
			  }catch (Exception ae){
			 }


	       //remember the selections, adding only the selected codes
	       spedcodeselV = new Vector(1,1);
	       // spedcodeselV keeps the ticked codes, which run() compares whole against each
	       // student's special codes.
	       for (int si=0;si < spedCodesSelTbl.getRowCount(); si ++){
					 String sels = spedCodesSelTbl.getValueAt(si,0).toString();
					 if (sels==null) sels="";sels=sels.trim();
					 if (sels.equals("true")){
					 	String code = spedCodesSelTbl.getValueAt(si,1).toString();
						if (code==null) sels="";code=code.trim();
						if (!code.equals("")){
					 	  spedcodeselV.addElement(code);
						}
					 }
        }

	      if (tempCode==null) tempCode = "";tempCode=tempCode.trim();

				setupDial1.setVisible(false);
			}
		});
		spedSelP.add(spedCodesTblP,"North");
		spedSelP.add(spedCodesButtonP,"South");
		spedSelP.setBackground(panelbg);
		spedCodesTblP.setBackground(panelbg);
		spedCodesButtonP.setBackground(panelbg);
		setupDial1.getContentPane().add(spedSelP);
	setupDial1.setVisible(true);
}

	//=====================================================================================
	//reads sped codes from spedManual.txt: first three characters are the code, the rest the description
	Vector getjspedcodesVector(Container panel) {
		// Each non-blank line of spedManual.txt splits into its first three characters as the code
		// and the rest as the description, both trimmed, e.g. "AB1 Some text" gives "AB1" and
		// "Some text". With no lines it returns one row of empty strings.
		Vector turnV = new Vector();
		Vector jspeccodesV = new Vector(); new Vector();
		pams.misc.seFrameLoader sefl = new pams.misc.seFrameLoader("spedManual.txt");
    jspeccodesV = sefl.loadVector(jspeccodesV,"exception");
		sefl=null;
		if (jspeccodesV != null && (jspeccodesV.size()>0)) {
		    boolean errshownBool = false;
	      for (int v = 0; v < jspeccodesV.size(); v++) {
	        tempCode1 = jspeccodesV.elementAt(v).toString();
	        if (tempCode1==null) tempCode1 = "";
	        tempCode1 = tempCode1.trim();
					if (!tempCode1.equals("")){
						String type = tempCode1.substring(0, 3);
	     			String desc = tempCode1.substring(3, tempCode1.length());
	     			type  = type.trim();
	     			desc  = desc.trim();
		      	Vector bV = new Vector(1,1);
		      	bV.addElement(type);
		      	bV.addElement(desc);
		      	turnV.addElement(bV);
		      	bV = null;
			}

	      }
		}
		if (turnV==null || turnV.size()<1){
		         		turnV = new Vector(1,1);
					      Vector fV = new Vector(1,1);
  		        fV.addElement("");fV.addElement("");fV.addElement("");
  		        turnV.addElement(fV);
  		        fV=null;
		}
		return turnV;
  }

//=====================================================================================
//reads the "sped2" manual entries: first three characters are the code, the rest the description
Vector getspedcodesVector(Container pane) {

	// Same split for the sped2 manual lines, with one row of empty strings when there are none.
	Vector returnV = new Vector();

  manualReader mr = new manualReader();
  Vector spedcdsV = mr.getVector("sped2");
  mr = null;

  if(spedcdsV != null && (spedcdsV.size()>0)){
    boolean errshownBool = false;
      for(int v = 0; v < spedcdsV.size(); v++){
        tempCode = spedcdsV.elementAt(v).toString();
        if (tempCode==null) tempCode = "";
        tempCode = tempCode.trim();

				if (!tempCode.equals("")){
					String typeS = tempCode.substring(0, 3);
     			String descS = tempCode.substring(3, tempCode.length());
     			typeS  = typeS.trim();
     			descS  = descS.trim();

          Vector cV = new Vector(1,1);
      		cV.addElement(typeS);
      		cV.addElement(descS);

      		returnV.addElement(cV);
      		cV = null;
				}
      }
	}

  if (returnV==null || returnV.size()<1){
			returnV = new Vector(1,1);
        Vector cV = new Vector(1,1);
  		  cV.addElement("");cV.addElement("");cV.addElement("");
  		  returnV.addElement(cV);
  		  cV=null;
  }

  return returnV;
}

/**
 * Code picker model shared by both pickers; row vectors and headers are held by reference and
 * counts are fixed at construction.
 */
class stAimsInterfaceCodesSelModel extends AbstractTableModel {
	public stAimsInterfaceCodesSelModel (Vector dataSource, Vector headers,
 		int numTableRows, int numTableCols){
  	obj = dataSource;h = headers;numRowsI=numTableRows;numColsI=numTableCols;
	}
	public boolean isCellEditable(int row, int col){return false;}
	public int getRowCount(){return numRowsI;}
	public int getColumnCount(){return numColsI;}
	/**
	 * Column 0 is returned as new Boolean(text), which is true for "true" in any letter case, e.g.
	 * "TRUE" gives true.
	 */
	public Object getValueAt(int row, int col){
  	if (col > 0)return ((Vector) obj.elementAt(row)).elementAt(col);
    else {
    	String value = ((Vector) obj.elementAt(row)).elementAt(col).toString();
			return new Boolean(value);
		}
	}
	/**
	 * Column 0 is stored as Boolean true only for the exact trimmed text "true"; other columns
	 * keep the object as given.
	 */
	public void setValueAt(Object tblObj, int myRowI, int myColI) {
		try{
    	Object tmpObj=null;tmpObj=tblObj;
    	String tmpS = "";
    	if (tmpObj!=null)tmpS=tmpObj.toString();
    	else tmpS="";
    	if (tmpS==null)tmpS="";tmpS=tmpS.trim();
    	if (myColI == 0){
				if (!tmpS.equals("true")) tmpS="false";
    		if (tmpS.equals("false")) tmpObj=new Boolean(false);
         	else tmpObj=new Boolean(true);
    	}
    	Vector tmpV = new Vector(1,1);
    	tmpV = (Vector)obj.elementAt(myRowI);
    	tmpV.setElementAt(tmpObj,myColI);
   		obj.setElementAt(tmpV,myRowI);
    	try{
	   		fireTableCellUpdated(myRowI, myColI);
    	}catch(Exception e) {
      	System.out.println(e);
         	System.out.println("  "+e.toString());
         	e.printStackTrace();
      		return;
     }
    }catch (Exception setValueEx) {
        System.out.println("  "+setValueEx.toString());
        setValueEx.printStackTrace();
   	}
	}
	/**
	 * Boolean for column 0 so JTable draws check boxes there.
	 */
	public Class getColumnClass(int col) {
	  if (col > 0) return String.class; else return Boolean.class;
	}
	public String getColumnName(int col) {return h.elementAt(col).toString();}
	Vector obj = new Vector(1,1);
  Vector h = new Vector(1,1);
	int numRowsI;
	int numColsI;
}

//=====================================================================================

void closeall(){
// Called from QUIT before the frame is disposed: clears myThread so a running pass returns at its
// next record, then drops references to the shared fields and widgets. Any later use of those
// fields meets null.
try{

	myThread = null;
	processDialog = null;
	processPanel = null;
	processPanel2 = null;
	processLabel = null;
	pbar = null;
	tscriptTblSelCBox = null;

	schoolYearS  = null;
	schoolDistrictS = null;
	schoolNumberS = null;
	schoolNameS = null;
	origSchoolS = null;
	PermitS = null;
	saveYrS = null;
	stugdFromS = null;
	stugdToS = null;
	fileselectedS= null;
	schinlistS = null;

	activeCB = null;
	asOfDateT = null;
	stu0001RS = null;
	toolTipManager = null;

	setupmidPanel = null;
	setupschselTablePanel = null;
	schoolsV = null;
	schselTable = null;
	staimwebTM = null;
	selSchTblScroll = null;
	stuRptinfoV = null;
	myTblScroll = null;
	myTable = null;
	aimwebLearnTM = null;
	thisPane = null;
	panelbg = null;
	yellowColor = null;
	greenColor= null;
	ltBlueC = null;
	chooser = null;
	titleinfoS = null;
	mainscrnPanelInfoLabel = null;
	setupB = null; helpB = null; termsB = null;quitB = null;exportB = null;
	myDialog = null;
	mainPanel = null;;
	topPanel = null;
	myTablePanel = null;
	botPanel = null;
	mainButtonPanel = null;
	mainscrnsetupPanel = null;
	aimsTblSorter = null;

}catch(Exception closeallerr){
	System.out.println("in method 'closeall', exception closeallerr is:  "+ closeallerr.toString());
	closeallerr.printStackTrace();
}
}//----------method 'closeall'

//-------------------------------------------

//=====================================================================================
//maps last name + first name to an e-mail address, preferring addresses of type "02"
HashMap getPinfoEmail(){
	// Maps last name followed by first name to one e-mail per personalinfo row of the district:
	// the first address whose type is "02", else the first non-empty address.
	HashMap rHM = new HashMap();
	try{
		// Single quotes in the district are doubled because it is placed inside a quoted SQL
		// literal, e.g. "9'1" becomes "9''1".
		String districtS = (schoolDistrictS==null) ? null : schoolDistrictS.replace("'","''");
		String selS = "select distinct pelastname,pefirstname,peemailtype1,peemail1,peemailtype2,peemail2,peemailtype3,peemail3 from personalinfo where pedistrict='"+districtS+"' ";
		ResultSet pRS = dlink.executeQuery(selS,true);
		if (pRS!=null && pRS.first()){
			do{
				String lnameS = pRS.getString("pelastname");
				String fnameS = pRS.getString("pefirstname");
				String mtype1S = pRS.getString("peemailtype1");
				String mail1S = pRS.getString("peemail1");
				String mtype2S = pRS.getString("peemailtype2");
				String mail2S = pRS.getString("peemail2");
				String mtype3S = pRS.getString("peemailtype3");
				String mail3S = pRS.getString("peemail3");

				if (lnameS==null){lnameS="";}lnameS=lnameS.trim();
				if (fnameS==null){fnameS="";}fnameS=fnameS.trim();
				if (mail1S==null){mail1S="";}mail1S=mail1S.trim();
				if (mail2S==null){mail2S="";}mail2S=mail2S.trim();
				if (mail3S==null){mail3S="";}mail3S=mail3S.trim();
				if (mtype1S==null){mtype1S="";}mtype1S=mtype1S.trim();
				if (mtype2S==null){mtype2S="";}mtype2S=mtype2S.trim();
				if (mtype3S==null){mtype3S="";}mtype3S=mtype3S.trim();

				//first address of type "02"
				String emailS="";
				try{
					// Slots 1, 2 and 3 are tried in order for a type "02" address.
					if (mtype1S.equals("02")) {
						emailS = mail1S;
					}
					if (emailS==null)emailS="";emailS=emailS.trim();
					if (emailS.equals("")){
						if (mtype2S.equals("02")) {
							emailS = mail2S;
						}
						if (emailS==null)emailS="";emailS=emailS.trim();
						if (emailS.equals("")){
							if (mtype3S.equals("02")) {
								emailS = mail3S;
							}
							if (emailS==null)emailS="";emailS=emailS.trim();
						}
					}
					//grab any if not
					if (emailS.equals("")){
						// Without a type "02" address, the first non-empty of the three slots is
						// taken.
						if (!mail1S.equals("")) emailS = mail1S;
						if (emailS==null)emailS="";emailS=emailS.trim();
						if (emailS.equals("")){
							emailS = mail2S;
							if (emailS==null)emailS="";emailS=emailS.trim();
							if (emailS.equals("")){
								emailS = mail3S;
							}
						}
						if (emailS==null)emailS="";emailS=emailS.trim();
					}
				}catch(Exception getmail){
					getmail.printStackTrace();
				}
      	// A later row with the same last and first name replaces the earlier address.
      	rHM.put((lnameS+fnameS),emailS);

			}while(pRS.next());
		}
	}catch(Exception getempemails){
		getempemails.printStackTrace();
	}

	return rHM;

}

/**
 * Version text appended to the frame and setup titles.
 */
String getVersion(){
	return "v07.07.2014 DEV";
}
}
