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

/**
 *
 * Read student records and export a file of selected information for the
 * AimsWeb program.
 *
 */
 


public class stAimsWebInterface extends JFrame implements Runnable {
  
	scUtility scu = new scUtility();
	

  Thread myThread = null;
  
  miscPreferences Preference;
  JDialog setupDial, jsetupDial1, setupDial1;
  String PATH = "txt/stAimsWebInterfaceSetup.txt";
  
  String schoolYearS = "";
  
  String schoolDistrictS = "900", schoolNumberS = "700", schoolNameS = "";
  
  String PermitS = "";  // access permit for this program
  
  String saveYrS = "";
  String origDistrictS = "", origSchoolS = "";
  
  String stugdFromS = "-1", stugdToS = "99";
  
  String fileselectedS = "Student";
  String schinlistS = "";
   
  
  String customeridS = "";
  String tempCode = "";
  String tempCode1 = "";
  
  JRadioButton usesidnoRB = new JRadioButton("Use Sidno", true);
  JRadioButton usessnRB = new JRadioButton("Use SSN", false);
  
  JRadioButton activeCB = new JRadioButton("Active Only", true);
  
  JRadioButton jspedinstalledRB = new JRadioButton("Is JSped Installed?", true);
  JRadioButton includeallspedRB = new JRadioButton("Include ALL Sped", true);
  JRadioButton excludespedRB = new JRadioButton("Exclude Sped", false);
  JRadioButton spedonlyRB = new JRadioButton("Sped Only", false);
  
  JTextField asOfDateT = new JTextField();
  JTextField custidT = new JTextField();
  
  
  boolean activeOnlyB = true;  // flag for only active students
  boolean stu0001readBool = false;  // tracker to control reading the student master (stu0001) file
  boolean spednotfoundBool = false;  // tracker to see if jasper is not installed
  boolean jspedinstalledBool = true;  // tracker to see if jasper is installed
  boolean includeallspedBool = true;  // tracker to see if include all spec ed students
  boolean excludespedBool = false;  // tracker to exclude spec ed students from getsetup
  boolean spedonlyBool = false;  // tracker to see if only include spec ed students
  boolean usesidnoBool = true;  // tracker for using sidno or using ssn for search of spedinfo file
  boolean debugBool = false;
  
  ResultSet stu0001RS = null;
  
  boolean gdfromerrshownBool = false;
  boolean gdtoerrshownBool = false;
  
  
  
  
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
  
  Vector schoolsV = new Vector(1, 1);
  Vector teasV = new Vector(1, 1);
  
  Vector jspedcodeselV = new Vector(1, 1);
  Vector spedcodeselV = new Vector(1, 1);
  Vector defskipspedcodesV = new Vector(1, 1);
  
  JTable schselTable = new JTable();
  stAimswebSchNumSelTableModel staimwebTM;
  JScrollPane selSchTblScroll = new JScrollPane();
  
  JTable teaselTable = new JTable();
  stAimswebTeaSelTableModel staimwebTeaSelTM;
  JScrollPane selTeaTblScroll = new JScrollPane();
  JDialog teaselDialog = new JDialog();

  JPanel setupTeaselTablePanel = new JPanel(new GridLayout(1, 1));

  Vector teasToProcV = new Vector(1, 1);

  int defschNdxI = -1;
  
  
  Vector stuRptinfoV = new Vector(1,1);
  
  JScrollPane myTblScroll = new JScrollPane();
  
  JTable myTable = new JTable();
  stAimsWebInterfaceTblModel aimwebLearnTM;
  TableSorter aimsTblSorter;
  
  
  JCheckBox tscriptTblSelCBox = new JCheckBox();
  
  Master master;
  boolean hasKP = false;
  
  Container thisPane;
  JFrame thisFrame;
  
  Color panelbg = new Color(102,153,153);
  Color yellowColor = new Color(250, 251, 206);
  Color greenColor = new Color(204, 255, 204);
  Color ltBlueC = new Color(200, 250, 250);
  
  int screenWidth;
  int screenHeight;

  JFileChooser chooser;
  
  String titleinfoS = "AIMS WEB INTERFACE";
  
  JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);
  
  miscButton setupB = new miscButton("SETUP", "Change your setup options");
  miscButton helpB = new miscButton("HELP", "Get help for this program");
  miscButton termsB = new miscButton("TERMS",
                                     "Show the terms of use screen");
  miscButton quitB = new miscButton("QUIT", "Quit the roster program");
  miscButton exportB = new miscButton("EXPORT", "Create export file");

  showDialog myDialog;
  
  JPanel mainPanel = new JPanel();
  JPanel topPanel = new JPanel();
  
  JPanel myTablePanel = new JPanel(new GridLayout(1, 1));
  JPanel botPanel = new JPanel();
  JPanel mainButtonPanel = new JPanel();
  JPanel mainscrnsetupPanel = new JPanel();
  
  
  JDialog processDialog = null;
  JPanel processPanel = null;
  JPanel processPanel2 = null;
  JLabel processLabel = null;
  JProgressBar pbar = null;
  
  private PCLDataLink dlink = null;


  
  public stAimsWebInterface(Master m) {
    master = m;
    dlink = new PCLDataLink(Master.getConnection());
    schoolNumberS = master.getSchool();
    schoolDistrictS = master.getDistrict();
    // When master.pk is "Y", both the permit and the school/district come from the secadd security
    // lookup and replace the values taken from master.
    if(master.pk.equalsIgnoreCase("Y")) {
      // call up and get the security code for this screen
      hasKP = true;
      secadd thisAdd = new secadd(m, "Stu Master", "Aims Web Interface");
      PermitS = thisAdd.passType;
      
      // have user pick the school and district
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      
      
      // A permit of "NA" shows a denial window and returns before preferences, panes and the table
      // are built. The frame is never sized or shown, and listeners are never attached.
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
      // With no security check, the user gets read/write access.
      PermitS = "RW";
    }
    // A null district or school turns into "" so the trim() calls and the later string handling
    // never throw.
    if(schoolDistrictS == null) {
      schoolDistrictS = "";
    }
    schoolDistrictS = schoolDistrictS.trim();
    // The trimmed originals are kept here, before createScreen() pads the district and cuts the
    // school number down to the text before its first space.
    origDistrictS = schoolDistrictS;
   
    if(schoolNumberS == null) {
      schoolNumberS = "";
    }
    schoolNumberS = schoolNumberS.trim();
    origSchoolS = schoolNumberS;
    
    // setup the preferences
    secadd thisAdd = new secadd(m, "Stu Master", "Aims Web Interface");
    String login = thisAdd.login;
    // Preferences are keyed by district, school, login and program name. They therefore use the
    // values in effect after the optional security override.
    Preference = new miscPreferences(schoolDistrictS ,schoolNumberS ,login, "stAimsWebInterface", Master.getConnection()) ;
    Preference.checkTable();
    
    thisFrame = this;
    thisPane = getContentPane();
    
   
    
    
    // listener for closing the window
    addWindowListener(new StAimsWebInterfaceClosure(this));

    // The order matters here. buildtablevectors() supplies the column info that createScreen()
    // uses to draw the blank table, and getsetup() runs last so it can work against a visible
    // screen. Any failure is only printed, which can leave a partly built frame.
    try {
      stuRptinfoV = buildtablevectors();
      createScreen();
      getsetup();
      
    } catch (Exception e) {
      e.printStackTrace();
    }
    
    
  }
  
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
        do {
          schoolDistrictS = "0" + schoolDistrictS;
        } while(schoolDistrictS.length()<3);
      }
      
      // initialize the tool tips
      toolTipManager.setInitialDelay(2000);
      toolTipManager.setDismissDelay(15000);
      toolTipManager.setReshowDelay(3000);
      
      GetCurrYear gcy = new GetCurrYear();
      // The school year from GetCurrYear is trimmed and copied to saveYrS so the original year can
      // be restored after the user changes it in setup.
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
      myTblScroll.getViewport().add(myTable, null);
      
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
      
      // The window fills the screen width and stops 30 pixels short of the screen height, for
      // example 1920x1050 on a 1920x1080 display.
      setSize(screenWidth, screenHeight-30);
      setTitle("AIMS WEB INTERFACE:  " + schoolNumberS + " " + schoolNameS + "  stAimsWebInterface.java    " + getVersion());
      
      // The frame becomes visible before the button listeners are attached, so a click made during
      // that short gap does nothing.
      setVisible(true);
      
      
      
/**************  SETUP THE BUTTON ACTIONS  *******************/

// =======================
//    EXPORT BUTTON
// =======================      
      exportB.addActionListener(new ActionListener() {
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
            tcurrDateS = ((tcurrDateS == null) ? "" : tcurrDateS);
            
            // build the file name
            outfileS = outfileS + tcurrDateS + ".txt";
            
            // set up the file chooser to pick the output file name
            chooser = new JFileChooser();
            chooser.setDialogTitle(exporttitleS);
            // The chooser opens in the relative "txt/" folder under the working directory, with
            // the dated name already filled in.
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
              // The chooser reference is dropped after each export, and a fresh one is built on
              // the next click.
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
            // The wait cursor is reset only on success. If the help screen throws, the wait cursor
            // stays on.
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
          // closeall() releases resources before the frame is hidden and disposed. Quitting closes
          // only this frame and leaves the application running.
          closeall();
          
          // this option does not exit the system but only closes this frame
          thisFrame.setVisible(false);
          thisFrame.dispose();
          // After this point, thisFrame is null, so no code that runs later should use it.
          thisFrame = null;
        }  // end of action
      });
      
    } catch(Exception initEx) {
      System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
      myDialog = new showDialog(thisPane, "Unable to display the initialize the screen", true);
    }
  }
	
}
