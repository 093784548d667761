/*
 * Builds phone call lists for students in a Swing frame. A menu choice opens one of four modal
 * setup dialogs: event announcement, absentees, discipline, or sending saved calls to the phone
 * center. Each dialog's OK handler saves its choices as phonemaster preferences and calls a query
 * method. The query methods build SQL from shared fields such as the district and school range,
 * the dates and the phone flags, and read rows through getStus. List builders then insert or
 * update callsch rows and return table rows, and the table builders swap a new myTable into the
 * center panel, which the print button and file writer read.
 */
package pams.communications;

import PamsCoreLib.misc.isInCodeStore;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSButton;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.IOException;
import java.util.StringTokenizer;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import javax.swing.JFileChooser;
import PamsCoreLib.sis.SchoolCalendar;
import java.util.Date;
import java.awt.Component;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;

/**
 * <p>Description: GUI of communication program</p>
 */
public class cmannounce extends JFrame implements TableColumnModelListener,
        TableModelListener, MouseListener 
        {

	JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * The Master passed to the constructor; it supplies the pk setting and the default district
     * and school, and is handed to DataLink and secadd.
     */
    Master master;
    /**
     * Created at the start of the constructor, before the permission check, and used for every
     * query, insert, update and delete this frame runs.
     */
    DataLink dlink = null;

    /**
     * Set to this frame in the constructor; the Quit button hides and disposes the frame through
     * it from inside its listener.
     */
    Frame thisFrame;
    /**
     * Content pane captured in the constructor; the help, terms and file-location error dialogs
     * use it as their parent component.
     */
    Container thisPane;

    // table headers
    Vector myTblHeadersV = new Vector(1,1);
    /**
     * Eight headers with Code after Ext Phone, used by createDisciplineTable; the seven-entry set
     * above goes with createEditableTable, and each row vector must have as many entries as its
     * header set.
     */
    Vector myTblHeaders2V = new Vector(1,1);

    // menu bar
    JMenu phoneMenu;

    // call name
    String messageName;
    /**
     * Save path picked in the Send Messages dialog; its OK handler opens this path and passes it
     * to queryDatabase as the output file.
     */
    String listName;
    /**
     * Area code typed in a setup dialog. The list builders use it when a row has no area code, and
     * in DIFFERENT FROM DEFAULT mode they hide an area code equal to it.
     */
    String defaultArea = "";

    /**
     * Supplies the school year list and the absence code list that the setup dialogs load.
     */
    private manualReader manualLoader = new manualReader();

    // vars for the screen size detection.
    int screenHeight;
    /**
     * Screen size read in jbInit; the frame is sized to it, and the button panel takes screenWidth
     * as its preferred width.
     */
    int screenWidth;
    
    /**
     * Absence codes for the skip code picker, each wrapped in a one-element Vector so it forms a
     * table row; setup2 appends the loaded codes to it each time it builds its dialog.
     */
    Vector code = new Vector(1,1);
    // objects for the dropdown lists
    JComboBox enthn;  // ethnicity
    JComboBox club; // club type
    JComboBox sport; // sport type
    JComboBox sped; // sped type
    /**
     * Shared by the announcement and discipline dialogs, each of which replaces it with a new
     * Choice; their OK handlers read the selection back through this field.
     */
    Choice year;
 
    // object for range
    JTextField one1;
    /**
     * The five INCLUDE CODES fields of the absentee dialog; clicking one opens the modal skip code
     * picker and, once it closes, copies SkipCodeNo into that field.
     */
    JTextField two;
    JTextField three;
    JTextField four;
    JTextField five;
    
    // Color
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251 , 206);  
    /**
     * Background of the frame, dialogs and panels; the other colours are used for fields, labels,
     * table columns and button hover states.
     */
    Color panelbg = new Color(102, 153, 153);
    /**
     * Hover colour set by mouseEntered on the bottom buttons; mouseExited sets a button back to
     * greenColor.
     */
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    
    /**
     * Send Messages dialog choices. yesMess and yesApp pick the filter that queryDatabase adds,
     * with message name checked first. cltFlag and lstFlag encode the file type: CLT is clt true
     * and lst false, LST is both false, and LST2 sets lstFlag.
     */
    boolean yesApp, noApp , yesMess, noMess, cltFlag, lstFlag;
    

    // String
   String   SkipCodeNo;


    // Panal date search field
    JTextField dateToC;
    /**
     * Date fields of the absentee, discipline and send dialogs, recreated each time one of those
     * dialogs is built; clicking them runs showDate, which rewrites the text and updates dateFROM
     * or dateTO.
     */
    JTextField dateFromC;
    // variables for validation and delcaration of valid date
    private boolean dateCheck = false;
    
   

    // panel for the table
    JPanel myProgNamePanel = new JPanel();
    JPanel myTablePanel = new JPanel();
    JPanel myButtonPanel = new JPanel();
    JPanel codePanel = new JPanel();
    JScrollPane myTblScroll = new JScrollPane();
    JScrollPane codeScroll = new JScrollPane();
    JTable myTable = new JTable();
    JTable codeTable = new JTable();
   
    
    // for table model
    private boolean DEBUG = true;
    /**
     * These two decide which selection listeners the table builders attach; both start true and
     * nothing shown changes them.
     */
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    
    String dateFromS;
    /**
     * Date texts captured by the OK handlers of the absentee, discipline and send dialogs;
     * discipline and queryDatabase read these, while attendance reads dateFROM and dateTO.
     */
    String dateToS;
    /**
     * The two flags encode the SUBMIT AREA CODE choice: ALL sets areaCodeFlag, DIFFERENT FROM
     * DEFAULT sets someCodeFlag, NONE leaves both false. The list builders use them to decide
     * whether the phone column carries an area code.
     */
    boolean areaCodeFlag;
    boolean someCodeFlag;
    /**
     * Both are replaced by every table build, including the skip code table, so they refer to
     * whichever table was built last.
     */
    TableSorter tableSorter;
    TableModel model;
   
    // for help and dialog box
    String applicationName;

    // vector for the district DB connection
    Vector districtVectorV;
    /**
     * Filled by District, Site and Mess. Each element is a one-element Vector, so its toString has
     * square brackets that the setup dialogs strip before adding the text to a Choice.
     */
    Vector siteVectorV;
    Vector appVector;
    Vector msgVector;
    
    // table model fot the download 
    cmannounceTableModel myTblModel;
    
    // school and district range
    String scFROM = "";
    String scTO = "";
    String DistTO = "";
    String DistFROM = "";
    /**
     * Dates in yyyy-MM-dd form; setup2 and setup3 start both at today, showDate replaces one, and
     * attendance parses the year and month out of dateFROM.
     */
    String dateTO;
    String dateFROM;
    String dateOut;
    
    // setup for the progrss panel
    JLabel processLabel;
    /**
     * Replaced by showProcessingMsg; the list builders set its maximum to the row count and its
     * value to the record being processed.
     */
    JProgressBar pbar = new JProgressBar();
    /**
     * Non-modal progress dialog opened by showProcessingMsg and disposed by a list builder once
     * its loop ends.
     */
    JDialog processDialog;
    /**
     * The current modal setup dialog; each setup method replaces it, and getStus uses its content
     * pane as the parent of its error dialogs, so a setup dialog must exist before getStus can
     * report an error.
     */
    JDialog setupDial;
    JPanel processPanel;
    JPanel processPanel2;
    /**
     * Holds the last error or message dialog shown; each new one replaces the reference.
     */
    showDialog myDialog;
    
    // button for the bottom of page
    PAMSButton setupB, quitB, helpB, termsB, printB, purgeB; 
    /**
     * Modal dialog for the skip code picker; skipCodes replaces it on each call and the skip table
     * listeners dispose it once a code is picked.
     */
    JDialog setupDial1 = new JDialog(); // diaolog  for th choices
    

    // mode and filter flags
    boolean discipineFlag = true;
    boolean absentFlag = false;
    boolean eventFlag = false;
    boolean createFlag = false;
    boolean noneFlag = true;
    /**
     * Alternate phone choice: emerFlag adds the emergency phone columns to the queries, guardFlag
     * the guardian columns, and noneFlag neither.
     */
    boolean guardFlag = false;
    boolean emerFlag = false;
    boolean femaleFlag = false;
    /**
     * Gender filter from the announcement dialog: maleFlag adds stgender = 'M', femaleFlag adds
     * 'F', allFlag adds nothing.
     */
    boolean allFlag = true;
    boolean maleFlag = false;
    /**
     * Record filter for queryDatabase: newFlag keeps status N, reFlag keeps status C, and both
     * false keeps every status.
     */
    boolean newFlag = true;
    boolean reFlag = false;
    
    
    // added to have K12
    private boolean hasKP = false;  
    /**
     * The user's school number and district, from secadd on the K12 path or from Master otherwise;
     * they also key the preferences.
     */
    String schoolNumberS = "";
    String schoolDistrictS = "";

    // access permission
    String Permit = "";
   
    // new instance of detecting if in codeStore
    isInCodeStore inSpec = null;
    /**
     * Code store filters built by announcement for the chosen special code, club and sport;
     * attendList keeps a student only if every non-null filter contains the student number.
     */
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    
    // user preferences for the phone master
    miscPreferences PrefPhoneMaster;
    
    // for K12 security
    String login = "";


  // Default Cstructor for CM program
  public cmannounce(Master m)  {

    // The frame and its content pane are captured first so the button handlers and error dialogs
    // inside inner classes can reach them.
    thisFrame = this;
    thisPane = this.getContentPane();

	   master = m; 
	   // Built before the permission check, so the data link exists even when the constructor
	   // returns early.
	   this.dlink = new DataLink(master);
	   
	   // add section for K12
	    if(m.pk.equalsIgnoreCase("Y")){
                  // On the K12 path, secadd supplies the pass type, school, district and login for
                  // the Telephony area; the non-K12 branch below assumes RW and asks Master for
                  // the district and school.
                  hasKP = true;
                  secadd thisAdd = new secadd(m, "Telephony", "Phone interface files");
            	  Permit = thisAdd.passType;
                    this.schoolNumberS = thisAdd.schoolNumberS;
                    this.schoolDistrictS = thisAdd.schoolDistrictS;
                    this.login = thisAdd.login;
                    // A null login becomes empty and then NOLOGIN, so the preference row built
                    // below has a non-blank login.
                    if (login == null) login = ""; 
                          
                    // no K12 login
                    if (login.trim().equals(""))
                    {
                     login = "NOLOGIN";
                    }
            		
                     // Only "RW" access may go on. Any other pass type shows a denial dialog and
                     // returns from the constructor, so jbInit never runs and this frame is never
                     // laid out; closing the dialog is handled by CmannounceMessWindowListener.
                     if(!Permit.equals("RW")){
                        // show a permission denied message
                        JDialog messWindow = new JDialog();
                        // The denial dialog is a single-cell grid holding the warning label,
                        // placed at a fixed position and size.
                        Container tempCon = messWindow.getContentPane();
                        tempCon.setLayout(new GridLayout(1,1));
                        tempCon.setBackground(panelbg);

                        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                        tempCon.add(WarningMessage);
                        messWindow.addWindowListener(new CmannounceMessWindowListener(this));

                        messWindow.setBounds(150,250, 500, 50);
                        messWindow.show();
                        return;
                    }


            	   
     	     } else {
    		   
                // Without K12 every user gets RW access.
                Permit = "RW";
                try{
                	// Each lookup has its own try, so a failure reading the district still lets
                	// the school be read; a failed lookup leaves that field at its initial empty
                	// string.
                	this.schoolDistrictS  = master.getDistrict();
                		
                } 
                
                catch(Exception getdefdist){
                	getdefdist.printStackTrace();
                }
                try{
                	this.schoolNumberS  = master.getSchool();
                } 
                
                catch(Exception getdefsch){
                	getdefsch.printStackTrace();
                }
                
                
	    
		 }

	  
          // Preferences are opened only after the district, school and login are known, since they
          // form the key.
          PrefPhoneMaster = new miscPreferences(schoolDistrictS,schoolNumberS,login, "phonemaster", Master.getConnection());      
          // checkTable runs before any setup dialog reads or writes a preference.
          PrefPhoneMaster.checkTable();
  	     
	    
    // initialize components
    try {
      // jbInit builds the layout, buttons, menu and blank table; its exceptions are only printed,
      // so a failure leaves a partly built frame.
      jbInit();
    }
    catch(Exception e) {
         e.printStackTrace();
    }

    }



  //initialize component

  private void jbInit() throws Exception {

	// check the screen size
	screenHeight = (int)Toolkit.getDefaultToolkit ().getScreenSize().getHeight();
  	screenWidth  = (int)Toolkit.getDefaultToolkit ().getScreenSize().getWidth();
        
	// The frame takes the whole screen; setButtons later uses screenWidth for the button panel, so
	// jbInit reads the size before calling it.
	this.setSize(screenWidth, screenHeight);
     
    // put the content of the window
    getContentPane().setBackground(panelbg);
    // Three BorderLayout regions: program name on top, the call table in the center, buttons at
    // the bottom. Later table builds swap content inside myTablePanel and myProgNamePanel rather
    // than replacing these panels.
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    // To set up Headers for Table.
    String[] headers = { "SIdNo", "Last Name", "First Name", "Phone", "Ext Phone", "Grade", "S" };
    // These seven headers must line up with the seven-entry rows from attendList and with the
    // seven-entry renderer and width arrays in setColumnSizes.
    for(int i=0; i <headers.length; i++) {
      myTblHeadersV.addElement(headers[i]);
    }

    String[] headers2 = { "SIdNo", "Last Name", "First Name", "Phone","Ext Phone","Code", "Grade", "S" };
    // The eight headers match the rows from discList and databaseList and the eight-entry arrays
    // in setColumnSizes3.
    for(int i=0; i <headers2.length; i++) {
      myTblHeaders2V.addElement(headers2[i]);
    }

    // to brin in button
    setButtons();
    
    //to bring in menu bar
    MenuBarD();
    
    // set background and color for the header (Name.location, date, Version....)
    myTablePanel.setBackground(panelbg);
    // The lowered bevel frames the table area; the table scroll pane is added inside this panel by
    // the table builders.
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Phone System" , SwingConstants.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
	//Get the date
    String dateOut = getLDate();
    // The startup title uses the fixed site text TESTING; the table builders and the menu handler
    // later replace it with a title naming the site from getSite.
    String currentName = "TESTING";
     
     // to bring in site and version name.
    this.setTitle("School Messanger                                                Site: " + currentName +
		   "                                         Date: "
		  + dateOut
		  + "                                 Version:" + version());

     // create a blank table 
     this.createBlankTable(0);
     
     
    // dispose the window on close
       this.addWindowListener(new WindowAdapter() {
        // Closing the window disposes the frame. This listener still runs after showProcessingMsg
        // sets DO_NOTHING_ON_CLOSE, so closing keeps working then.
        public void windowClosing(WindowEvent e) {
          cmannounce.this.dispose();
        }
      } );
     
  }


  // creating button for printon bottom of the window
  public void setButtons() {
      // Labels are padded with spaces, which widens the buttons in the panel's default flow
      // layout.
      printB = new PAMSButton("           Print           ","Print the table");
      setupB = new PAMSButton("            Setup            ","Change setup options");
      quitB = new PAMSButton("            Quit            ","Quit this program");
      helpB  = new PAMSButton("            Help            ","Get help for this program");
      termsB = new PAMSButton("            Terms            ","Display terms of use");
      purgeB = new PAMSButton("             Purge            ","Clear all call list");

     // add buttons to panel
      myButtonPanel.add(printB);
      myButtonPanel.add(setupB);
      myButtonPanel.add(quitB);
      myButtonPanel.add(helpB);
      myButtonPanel.add(termsB);
      myButtonPanel.add(purgeB);

      // Each button also gets this frame as a MouseListener so mouseEntered and mouseExited
      // recolour it on hover.
      setupB.addMouseListener(this);
      setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

           // open the setup for the selected mode
            if(absentFlag) {
                  // Dispatch order is absentFlag, eventFlag, createFlag, then the discipline
                  // dialog; each call is wrapped so an IOException is only printed.
                  try {setup2();}catch(Exception ioe) {System.out.println("CreateBlankTable Error: " + ioe);}
           }
             else if(eventFlag) {
                 try { setup();}
                 catch(Exception io) {System.out.println("CreateBlankTable Error: " + io);}
             }
             else if (createFlag) {
                 try {setup4();}
                 catch(Exception io){System.out.println("CreateBlankTable Error: " + io);}
               }
               
             else {
                 try { setup3(); }
                 catch(Exception i) {
                     System.out.println("CreateBlank Setup Error: " + i); 
                 }
             }

       }
      } );

      quitB.addMouseListener(this);
      quitB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

          // Quit hides and disposes only this frame; the application behind it keeps running.
          thisFrame.setVisible(false);
          thisFrame.dispose();
      }
      } );


     purgeB.addMouseListener(this);
     purgeB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            Object[] options = {"Okay", "Cancel"};
            // The buttons are Okay and Cancel, with Cancel focused by default; showOptionDialog
            // returns the index of the chosen button, or CLOSED_OPTION if the window is closed.
            int responce = JOptionPane.showOptionDialog(cmannounce.this, "Purging Records will clear all previous select student list",
                                   "Purge Records", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
            // Okay is index 0, which equals OK_OPTION, so it runs the delete; Cancel is index 1,
            // equal to NO_OPTION; closing the window matches neither branch and nothing happens.
            if(responce == JOptionPane.OK_OPTION) {
                // Removes every callsch row regardless of date, message or status, so the student
                // lists inserted by earlier runs are gone.
                String query = "Delete from callsch";
                try{
                   dlink.executeUpdate(query, false);
                }catch(Exception rsEX){
                    System.out.println("in create Call, rsEX is: " + rsEX);
                    System.out.println("query is: " + query);
                    rsEX.printStackTrace();
                }
             }
            else if(responce == JOptionPane.NO_OPTION) return;		 
         }
     });

      printB.addMouseListener(this);
      printB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
          // Prints whatever myTable holds now, passing discipineFlag and the site name from
          // getSite.
          new cmPrintList(myTable, discipineFlag,getSite());

      }
      } );

      helpB.addMouseListener(this);
      helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
            // The wait cursor covers the time the help screen takes to open and is reset only if
            // no exception occurs.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));   // changes the cursor to wait cursor
            new ApplicationHelpScreen("cmannouncements");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
        catch(Exception helpEx) {
           // On failure the error goes to a dialog on this frame's pane and to the console.
           myDialog = new showDialog(thisPane, "Unable to access the Help Manual.\n 24Error: " + helpEx,true);
            System.out.println("Error 4: in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
            System.out.println("Unable to show the help program");
         }
      }
      } );

      termsB.addMouseListener(this);
      termsB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
			setCursor(new Cursor(Cursor.WAIT_CURSOR));   // changes the cursor to wait cursor
		    // The cursor is reset only on success; an exception leaves the wait cursor in place
		    // while the error dialog shows.
		    new miscDoTerms();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        	}
        catch(Exception termsEx) {
          myDialog = new showDialog(thisPane, "Unable to load term contract. \n 25Error: " + termsEx,true);
          System.out.println("Error 7: in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
          System.out.println("Unable to run program 'miscDoTerms'");
        }
      }
      } );


      myButtonPanel.setBackground(yellowColor);
      myButtonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
      // Fixed 50-pixel-high strip across the screen width.
      myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

  }

 // builds the setup dialog for the announcement: area code, year, district and
 // school ranges, student filters, bus numbers and message name
 void setup() throws IOException
 {

  // Any exception while building the dialog is caught at the bottom, which shows an error dialog
  // instead of the setup box.
  try
  {
   // Flags from a previous dialog are cleared before this one is built; the OK handler sets the
   // area flags again from the radio buttons.
   someCodeFlag=false;
   emerFlag=false;
   guardFlag=false;
   areaCodeFlag=false;
   // Modal, so show() at the end blocks until OK or Cancel disposes the dialog.
   setupDial= new JDialog(this, "Setup Box", true);
   setupDial.setBackground(panelbg);
   JLabel spaceL = new JLabel("          ");
   Container tempCon =setupDial.getContentPane();
   tempCon.setBackground(panelbg);
   // Sixteen grid rows for the fifteen panels added at the end.
   tempCon.setLayout(new GridLayout(16,1));
   setupDial.setBackground(panelbg);
   // District and Site run first because the district and school Choices below read
   // districtVectorV and siteVectorV.
   District();
   Site();
   getLDate();
   JPanel panel=new JPanel();
   panel.setBackground(panelbg);
   panel.setForeground(yellowColor);
   JPanel panel2=new JPanel();
    panel2.setBackground(panelbg);
   JPanel panel3=new JPanel();
    panel3.setBackground(panelbg);
   JPanel panel4=new JPanel();
    panel4.setBackground(panelbg);
   JPanel panel5=new JPanel();
    panel5.setBackground(panelbg);
    JPanel panel6=new JPanel();
     panel6.setBackground(panelbg);
    JPanel panel7=new JPanel();
     panel7.setBackground(panelbg);
     JPanel panel8=new JPanel();
     panel8.setBackground(panelbg);

     JPanel panel44=new JPanel();
     panel44.setBackground(panelbg);
     JPanel panel45=new JPanel();
     panel45.setBackground(panelbg);
     JPanel panel43=new JPanel();
     panel43.setBackground(panelbg);
     JPanel panel33=new JPanel();
     panel33.setBackground(panelbg);
     JPanel panel55=new JPanel();
     panel55.setBackground(panelbg);
     JPanel panel88=new JPanel();
     panel88.setBackground(panelbg);
     JPanel panel66=new JPanel();
     panel66.setBackground(panelbg);
     JPanel panelarea = new JPanel();
     panelarea.setBackground(panelbg);
     // ALL starts selected even though areaCodeFlag was cleared above; the OK handler reads the
     // buttons, not these flags, so the button state decides.
     JRadioButton area = new JRadioButton("ALL", true);
     area.setBackground(panelbg);
     JRadioButton none = new JRadioButton("NONE");
     none.setBackground(panelbg);
     JRadioButton some = new JRadioButton("DIFFERENT FROM DEFAULT");
     some.setBackground(panelbg);
     ButtonGroup group5 = new ButtonGroup();
     group5.add(area);
     group5.add(none);
     group5.add(some);
     area.addActionListener(
     new ActionListener()
     {
      public void actionPerformed(ActionEvent e)
      {
       // These listeners keep the flags in step with a click, but the OK handler sets them again
       // from isSelected.
       areaCodeFlag=true;
       someCodeFlag=false;

      }
      }
    );

    none.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       areaCodeFlag=false;
       someCodeFlag=false;

      }
    }
    );

    some.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       areaCodeFlag=false;
       someCodeFlag=true;

      }
    }
    );
     JLabel submit = new JLabel("SUBMIT AREA CODE: ");
     submit.setForeground(yellowColor);
     panelarea.add(submit);
     panelarea.add(area);
     panelarea.add(none);
     panelarea.add(some);
   JLabel label1 = new JLabel("THIS REPORT LIST STUDENTS ACCORDING TO THE SELECTION CRITERIA.");
   label1.setForeground(yellowColor);

    panel.add(label1);
    JLabel alpha = new JLabel("THE LIST IS APLHABETIC BY STUDENT.");
    alpha.setForeground(yellowColor);
    panel8.add(alpha);
    // A fresh Choice replaces the field so the OK handler reads this dialog's year.
    year= new Choice();
    Vector ye =manualLoader.getVector("schoolyear");
    Vector reasons = new Vector(1,1);
    // Each year is wrapped in a one-element Vector, so its toString carries square brackets that
    // the loop below removes.
    for(int i=0;i<ye.size();i++)
    {
      Vector holding = new Vector(1,1);
      holding.add(ye.elementAt(i).toString());
      reasons.add(holding);
    }

    // strip the brackets that Vector.toString() puts around each year
    for(int i=0;i<=reasons.size()-1;i++)
    {
      // Example: "[abc]" split on "[" gives one token "abc]", and splitting that on "]" gives
      // "abc". Text with a second "[" gives two tokens, and only the first is kept.
      String d = reasons.elementAt(i).toString();
      StringTokenizer str = new StringTokenizer(d,"[");
      int len = str.countTokens();
      if(len==1)
      {
        d = str.nextToken();
        StringTokenizer str2 = new StringTokenizer(d,"]");
        if(len==1)
          d = str2.nextToken();
      }
      else
      {
       if(len==2)
       {

        d = str.nextToken();

       }

      }

      year.add(d);
    }

   // Choice.select with a string that is not listed leaves the selection unchanged; the year
   // preference loaded later can override this default.
   year.select("0203");
   year.setBackground(yellowColor);
   JLabel yeare = new JLabel("SCHOOL YEAR:     ");
   yeare.setForeground(yellowColor);
   panel88.add(yeare);
   panel88.add(year);
   panel88.add(new Label("         "));

   //prompt for the default area code
   JLabel aread = new JLabel("DEFAULT AREA CODE:   ");
   aread.setForeground(yellowColor);
   panel88.add(aread);
   // Default area code; the saved name preference is loaded into it below and it becomes
   // defaultArea on OK.
   JTextField areaC = new JTextField(5);
   areaC.setBackground(yellowColor);
   panel88.add(areaC);


    Choice distFromC =  new Choice();
    distFromC.setBackground(yellowColor);
    Choice distToC =  new Choice();
    distToC.setBackground(yellowColor);
    Choice scFromC =  new Choice();
    scFromC.setBackground(yellowColor);
    Choice scToC =  new Choice();
    scToC.setBackground(yellowColor);

    //loads the districts and sites in choicefrom and choiceto
    if(hasKP && !schoolNumberS.equals("700"))
    {
      // A K12 user at any school but 700 sees only their own district and school, so both ends of
      // each range are the same value.
      distFromC.removeAll();
      distToC.removeAll();
      scFromC.removeAll();
      scToC.removeAll();
      distFromC.add(schoolDistrictS);

      distFromC.select(schoolDistrictS);
      distToC.add(schoolDistrictS);
      distToC.select(schoolDistrictS);
      scFromC.add(schoolNumberS);
      scFromC.select(schoolNumberS);
      scToC.add(schoolNumberS);
      scToC.select(schoolNumberS);

    }
    else
    {
      //if only one district then the from and to are built from that one
      distFromC.add(" ");
      // An index bound that covers the whole vector: size 1 gives 0 and size 3 gives 2. An empty
      // vector gives -1, so the loop does not run.
      int lenght;
      if(districtVectorV.size()==1)
        lenght=0;
      else
        lenght=districtVectorV.size()-1;

      for(int i=0;i<=lenght;i++)
      {
        String d = districtVectorV.elementAt(i).toString();
        StringTokenizer str = new StringTokenizer(d,"[");
        int len = str.countTokens();
        if(len==1)
        {
          d = str.nextToken();
          StringTokenizer str2 = new StringTokenizer(d,"]");
          if(len==1)
            d = str2.nextToken();
        }
        else
        {
         if(len==2)
         {

          d = str.nextToken();

         }

        }
        distToC.add(d);

        distFromC.add(d);

      }

     //add an artificial district to test against
     distToC.add("999");
     distToC.select("999");

     // Blank first entry for the From school; the To side ends with 999 below.
     scFromC.add(" ");// for default selection
     for(int j=0;j<siteVectorV.size();j++)
     {


       // Only entries that split into a single token are stripped of brackets; others are added as
       // they are.
       String p = siteVectorV.elementAt(j).toString();
       StringTokenizer str3 = new StringTokenizer(p,"[");
       int len = str3.countTokens();

        if(len==1)
        {
          p = str3.nextToken();
          StringTokenizer str4 = new StringTokenizer(p,"]");
          if(len==1)
            p = str4.nextToken();

        }
      scToC.add(p);

      scFromC.add(p);
     }

     //add an artificial school number to test against
     scToC.add("999");
     scToC.select("999");

    }
    //add listeners to the districts and sites for the from's and to's

     scFromC.addItemListener(
     new ItemListener()
     {
       public void itemStateChanged(ItemEvent e)
       {
         // Each Choice listener copies the new selection into its range field; the OK handler
         // reads the Choices again, so the result is the same.
         scFROM=e.getItem().toString();

       }
     }
     );

     scToC.addItemListener(
     new ItemListener()
     {
       public void itemStateChanged(ItemEvent e)
       {
         scTO=e.getItem().toString();
       }
     }
     );

     distFromC.addItemListener(
     new ItemListener()
     {
       public void itemStateChanged(ItemEvent e)
       {
         DistFROM=e.getItem().toString();
       }
     }
     );

     distToC.addItemListener(
      new ItemListener()
      {
        public void itemStateChanged(ItemEvent e)
        {
         DistTO=e.getItem().toString();
        }
      }
     );


    //final modifications and panel building for the district and site panels
    JLabel dis = new JLabel("DISTRICT FROM:        ");
    dis.setForeground(yellowColor);
    panel33.add(dis);
    panel33.add(distFromC);
    JLabel to = new JLabel("     TO:     ");
    to.setForeground(yellowColor);
    panel33.add(to);
    panel33.add(distToC);
    panel33.add(new JLabel("                                         "));

    JLabel school = new JLabel("SCHOOL FROM:        ");
    school.setForeground(yellowColor);
    panel43.add(school);
    panel43.add(scFromC);
    JLabel to2 = new JLabel("     TO:     ");
    to2.setForeground(yellowColor);
    panel43.add(to2);
    panel43.add(scToC);
    panel43.add(new JLabel("                                          "));

    //begins the include panel

    JLabel include = new JLabel("INCLUDE       ");
    include.setForeground(yellowColor);
    panel2.add(include);
    JRadioButton all = new JRadioButton("ALL", true);

    JRadioButton male = new JRadioButton("MALES");
    JRadioButton female = new JRadioButton("FEMALES");


    all.setBackground(panelbg);
    male.setBackground(panelbg);
    female.setBackground(panelbg);



    all.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       allFlag=true;
       maleFlag=femaleFlag=false;
      }
    }
    );

    male.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       maleFlag=true;
       femaleFlag=allFlag=false;
      }
    }
    );


    female.addActionListener(
    new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
       femaleFlag=true;
       allFlag=maleFlag=false;
      }
    }
    );

    ButtonGroup group1 = new ButtonGroup();
    group1.add(all);
    group1.add(male);
    group1.add(female);



    panel2.add(all);
    panel2.add(male);
    panel2.add(female);


    JLabel stud = new JLabel(" STUDENTS.                    ");
    stud.setForeground(yellowColor);
    panel2.add(stud);



    //build the panel for grade from and to
    JLabel grad = new JLabel("INCLUDE GRADES:      ");
    grad.setForeground(yellowColor);
    panel3.add(grad);

    String[] trans={"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"};

    // Grades run from -1 and 00 to 12; the defaults select -1 through 12, and a blank entry is
    // also allowed.
    JComboBox gradeFrom=new JComboBox();
    gradeFrom.setBackground(yellowColor);
    for(int s=0;s<trans.length;s++)
      gradeFrom.addItem(trans[s]);

    gradeFrom.setSelectedItem("-1");

    JComboBox gradeTo=new JComboBox();
    for(int s=0;s<trans.length;s++)
      gradeTo.addItem(trans[s]);

    gradeTo.setSelectedItem("12");
    gradeTo.setBackground(yellowColor);
    panel3.add(gradeFrom);

       JLabel to7 = new JLabel("      THRU:     ");
       to7.setForeground(yellowColor);
    panel3.add(to7);
    panel3.add(gradeTo);
    panel3.add(new Label("                               "));

       JLabel enthnic = new JLabel("BY ETHNIC :              ");
       enthnic.setForeground(yellowColor);
       panel55.add(enthnic);
       enthn = new JComboBox();
       enthn.setBackground(yellowColor);
       // ComboLoader returns a new box with a blank first item selected, and this assignment
       // replaces the box created above; announcement treats the blank item as no ethnic filter.
       enthn=ComboLoader("ethnic");
       panel55.add(enthn);
       panel55.add(new Label("                 "));

       JLabel keyword = new JLabel("BY CLUB :               ");
       keyword.setForeground(yellowColor);
       panel4.add(keyword);
       club = new JComboBox();
       club.setBackground(yellowColor);
       club=ComboLoader("clubs");
       panel4.add(club);
       panel4.add(new Label("     "));

       JLabel keyword2 = new JLabel("BY SPORTS :           ");
       keyword2.setForeground(yellowColor);
       panel44.add(keyword2);
       sport = new JComboBox();
       sport.setBackground(yellowColor);
       sport=ComboLoader("sports");
       panel44.add(sport);
       panel44.add(new Label("                        "));

       JLabel keyword3 = new JLabel("BY SPECIAL CODE:");
       keyword3.setForeground(yellowColor);
       panel45.add(keyword3);
       sped = new JComboBox();
       sped.setBackground(yellowColor);
       sped=ComboLoader("sped1");
       panel45.add(sped);


     JLabel bus = new JLabel("BY BUS NUMBER           MORNING:    ");
     bus.setForeground(yellowColor);
     panel66.add(bus);
     // Morning and evening bus numbers; a non-blank entry adds an equality condition on that bus
     // column in announcement.
     JTextField mornbus = new JTextField(5);
     mornbus.setBackground(yellowColor);
     panel66.add(mornbus);
     JLabel bus2 = new JLabel("    EVENING:    ");
     bus2.setForeground(yellowColor);
     panel66.add(bus2);
     JTextField evenbus = new JTextField(5);
     evenbus.setBackground(yellowColor);
     panel66.add(evenbus);



       JLabel file2 = new JLabel("ENTER STUDENT FILE NAME:      ");
       file2.setForeground(yellowColor);
       panel5.add(file2);
       JTextField file= new JTextField(7);
       panel5.add(file);

       JLabel mess2 = new JLabel("ENTER MESSAGE NAME:             ");
       mess2.setForeground(yellowColor);
       panel7.add(mess2);
       JTextField mess= new JTextField(10);
       mess.setBackground(yellowColor);
       panel7.add(mess);
       panel7.add(new Label("                               "));


    JPanel southPanel = new JPanel();
    southPanel.setBackground(panelbg);

    //load the preferences
    try
    {

      // Saved choices are loaded in this order; if one lookup throws, the later fields keep their
      // defaults. Selecting a value absent from a Choice changes nothing.
      DistTO=PrefPhoneMaster.getPreference("DistTO").trim();
      distToC.select(DistTO);

      DistFROM=PrefPhoneMaster.getPreference("DistFROM").trim();
      distFromC.select(DistFROM);

      scTO=PrefPhoneMaster.getPreference("scTO").trim();
      scToC.select(scTO);

      scFROM=PrefPhoneMaster.getPreference("scFROM").trim();
      scFromC.select(scFROM);

      String name=PrefPhoneMaster.getPreference("name").trim();
      areaC.setText(name);

      String yea = PrefPhoneMaster.getPreference("year").trim();
      year.select(yea);

      String gra = PrefPhoneMaster.getPreference("gra").trim();
      gradeFrom.setSelectedItem(gra);

      String gra2 = PrefPhoneMaster.getPreference("gra2").trim();
      gradeTo.setSelectedItem(gra2);

      String test = PrefPhoneMaster.getPreference("test").trim();

      // The saved test value ALL selects ALL and SOME selects DIFFERENT FROM DEFAULT; anything
      // else, including T, selects NONE.
      if(test.equals("ALL"))
        area.setSelected(true);
      else
       if(test.equals("SOME"))
         some.setSelected(true);
       else
         none.setSelected(true);


      String namea = PrefPhoneMaster.getPreference("namea").trim();
      mess.setText(namea);

    }

    catch(Exception ie)
    {
      System.out.println("no preferences at this time");
      ie.printStackTrace();
    }

    //initialize the cancel and ok buttons and the action listeners

    PAMSButton okay = new PAMSButton("Ok");
    PAMSButton cancel =new PAMSButton("Cancel");
    okay.addActionListener(
      new ActionListener( )
      {
        public void actionPerformed (java.awt.event.ActionEvent e)
        {
          // The Choices are read directly here, so the range fields hold the visible selections
          // whether or not their listeners fired.
          DistFROM=distFromC.getSelectedItem();
          DistTO=distToC.getSelectedItem();
          scTO=scToC.getSelectedItem();
          scFROM =scFromC.getSelectedItem();




          // A local variable; the field of the same name is left as it was.
          String messageName=mess.getText().trim();


          String gradeF= gradeFrom.getSelectedItem().toString().trim();
          String gradeT= gradeTo.getSelectedItem().toString().trim();
          // These read the fields replaced by ComboLoader, so they see this dialog's boxes.
          String ent=cmannounce.this.enthn.getSelectedItem().toString().trim();
          String spor=cmannounce.this.sport.getSelectedItem().toString().trim();
          String club1=cmannounce.this.club.getSelectedItem().toString().trim();
          String spedd=cmannounce.this.sped.getSelectedItem().toString().trim();
          String yearo=cmannounce.this.year.getSelectedItem().toString().trim();
          String mornbus1 = mornbus.getText();
          String evenbus1 = evenbus.getText();

          // Stored in the field because attendList reads defaultArea while it builds the rows.
          defaultArea=areaC.getText().trim();

          // go records the area mode for the preferences: ALL, SOME, or T for NONE.
          String go="T";
          if(area.isSelected())
          {
           someCodeFlag=false;
           areaCodeFlag=true;
           go="ALL";

          }

          else if(some.isSelected())
          {
           someCodeFlag=true;
           areaCodeFlag=false;
           go = "SOME";
          }
          else
          {
           someCodeFlag=false;
           areaCodeFlag=false;
          }

          // save preferences

          try
          {
           // This dialog saves its preferences before the query runs, so they are kept even if
           // announcement throws.
           PrefPhoneMaster.setPreference("DistTO",
           cmannounce.this.DistTO);

           PrefPhoneMaster.setPreference("DistFROM",
            cmannounce.this.DistFROM);

           PrefPhoneMaster.setPreference("scTO",
            cmannounce.this.scTO);

           PrefPhoneMaster.setPreference("scFROM",
            cmannounce.this.scFROM);
           PrefPhoneMaster.setPreference("name",defaultArea );
           PrefPhoneMaster.setPreference("year",
            cmannounce.this.year.getSelectedItem().toString().trim());
           PrefPhoneMaster.setPreference("gra",
            gradeFrom.getSelectedItem().toString().trim());
           PrefPhoneMaster.setPreference("gra2",
            gradeTo.getSelectedItem().toString().trim());
           PrefPhoneMaster.setPreference("test",go);
           PrefPhoneMaster.setPreference("namea",messageName);

          }

          catch(Exception ie)
          {
            System.out.println("phonemaster file not created");
            ie.printStackTrace();
          }

          //pass the selections on to the announcement
          announcement(yearo,messageName,
          gradeF,gradeT,ent,spor,club1,spedd,mornbus1,evenbus1);
          //kill the setup dialog
          setupDial.dispose();
       }
      }
    );

      cancel.addActionListener(
       new ActionListener( )
       {
         public void actionPerformed(java.awt.event.ActionEvent e)
         {

          setupDial.dispose();
         }

       }
      );
      southPanel.add(okay);
      southPanel.add(cancel);

     //add the panels to the dialog

     tempCon.add(panel);
     tempCon.add(panel8);
     tempCon.add(panelarea);
     tempCon.add(panel88);
     tempCon.add(panel33);
     tempCon.add(panel43);
     tempCon.add(panel2);
     tempCon.add(panel3);
     tempCon.add(panel55);
     tempCon.add(panel4);
     tempCon.add(panel44);
     tempCon.add(panel45);
     tempCon.add(panel66);
     tempCon.add(panel7);
     tempCon.add(southPanel);
     tempCon.setBackground(panelbg);

     // Fixed position and size; the grid divides the height evenly among the rows.
     setupDial.setBounds(100,100,470,460);

     // Blocks here until OK or Cancel disposes the dialog.
     setupDial.show();

    }
    catch(Exception setupEx)
    {
      // Build errors go to the console and to a dialog on the frame.
      System.out.println("in 'announcementDialog', exception setupEx is:  " + setupEx);
      setupEx.printStackTrace();
      System.out.println("Unable to show the setup dialog screen");
      //show user dialog box
      myDialog = new showDialog(getContentPane(),
      "Unable to show the announcement screen." +
      " \n 23Error: " + setupEx,true);
    }

 }

 /**
  * Builds the absentee dialog: district and school ranges, up to five absence codes, grades,
  * dates, check-out and check-in times, area code and alternate phone choice. Its OK handler runs
  * attendance and then saves the choices.
  */
 public void setup2() throws IOException
 {
 try
 {
 someCodeFlag=false;
 // The alternate phone and area code flags are cleared so this dialog starts from NONE until a
 // button or the OK handler sets them.
 emerFlag=false; guardFlag=false;areaCodeFlag=false;
 setupDial = new JDialog(this, "Setup Box", true);
 setupDial.setBackground(panelbg );
 new JLabel("          ");
 Container tempCon = setupDial.getContentPane();
 tempCon.setBackground(panelbg);
 // Fourteen grid rows for the fourteen panels added at the end.
 tempCon.setLayout(new GridLayout(14,1));
 setupDial.setBackground(panelbg );
 // District and Site must run before the range Choices below are filled from their vectors.
 District();
 Site();
 getLDate();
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
 JPanel panel9a = new JPanel();
 panel9a.setBackground(panelbg);
 JPanel panel99 = new JPanel();
 panel99.setBackground(panelbg);
 JPanel panel11 = new JPanel();
 panel11.setBackground(panelbg);
 JPanel panelarea = new JPanel();
 panelarea.setBackground(panelbg);
 JLabel one = new JLabel("THIS REPORT LIST STUDENTS REPORTED ABSENT AT THE            ");
 JLabel two2 = new JLabel("     SELECTED TIME ON THE DATE INDICATED.     ");
 one.setForeground(yellowColor); panel.add(one);
 two2.setForeground(yellowColor); panel2.add(two2);
 Choice distFromC = new Choice();
 distFromC.setBackground(yellowColor);
 Choice distToC = new Choice();
 distToC.setBackground(yellowColor);
 Choice scFromC = new Choice();
 scFromC.setBackground(yellowColor);
 Choice scToC = new Choice();
 scToC.setBackground(yellowColor);
 // limit the choices to the user's own district and school
 if(hasKP && !schoolNumberS.equals("700"))
													     {
															      // Each list holds only the user's own value, already
															      // selected.
															      distFromC.removeAll();distToC.removeAll();
															      scFromC.removeAll();scToC.removeAll();
															      distFromC.add(schoolDistrictS); distFromC.select(schoolDistrictS);distToC.add(schoolDistrictS);
															      distToC.select(schoolDistrictS); scFromC.add(schoolNumberS); scFromC.select(schoolNumberS);
															      scToC.add(schoolNumberS); scToC.select(schoolNumberS);
													     }
 else
 {
	 // Blank first entry so the From range can start below every district.
	 distFromC.add(" ");
		  int lenght;
		  if (districtVectorV.size()==1)
		      lenght=0;
		  else
		      lenght=districtVectorV.size()-1;


		  for(int i=0;i<=lenght;i++)
		  {  String d=districtVectorV.elementAt(i).toString();
		   StringTokenizer str=new StringTokenizer(d,"[");
		   int len=str.countTokens();

		   // One or two tokens take the first; only the one-token case also drops the closing
		   // bracket, as in "[abc]" giving "abc".
		   if ((len==1)||(len==2))
		   {    d=str.nextToken();
		    StringTokenizer str2=new StringTokenizer(d,"]");
		    if (len==1)
			 d=str2.nextToken();
		   }

	 distToC.add(d);
	 distFromC.add(d);
		  }
		  // 999 is added last on the To side and selected as the default upper bound.
		  distToC.add("999"); distToC.select("999");
		  scFromC.add(" ");
		  //scroll throw the vetor section and add the string value of each entry
		  //to the site names.
		  for(int j=0;j<siteVectorV.size();j++)
		  {
		   String p=siteVectorV.elementAt(j).toString();
		   StringTokenizer str3=new StringTokenizer(p,"[");
		   int len=str3.countTokens();

		   if (len==1)
		   {  p=str3.nextToken();
		    StringTokenizer str4=new StringTokenizer(p,"]");

		    if (len==1)
			p=str4.nextToken();

		   }

		   scToC.add(p);  scFromC.add(p);
		  }

		  scToC.add("999"); scToC.select("999");
 }

 // The listeners keep the range fields current; the OK handler reads the Choices again before the
 // query.
 scFromC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 scFROM=e.getItem().toString();
 }
 }
 );
 scToC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 scTO=e.getItem().toString();
 }
 }
 );
 distFromC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 DistFROM=e.getItem().toString();
 }
 }
 );
 distToC.addItemListener(new ItemListener()
 {
 public void itemStateChanged(ItemEvent e)
 {
 DistTO=e.getItem().toString();
 }
 }
 );


 JLabel dis = new JLabel("DISTRICT FROM:         ");dis.setForeground(yellowColor);
 panel3.add(dis);
 panel3.add(distFromC);
 JLabel to = new JLabel("     TO:     "); to.setForeground(yellowColor);
 panel3.add(to);
 panel3.add(distToC); panel3.add(new JLabel("                                     "));

 JLabel school = new JLabel("SCHOOL FROM:         "); school.setForeground(yellowColor);
 panel4.add(school); panel4.add(scFromC);
 JLabel to2 = new JLabel("     TO:     ");to2.setForeground(yellowColor);
 panel4.add(to2);
 panel4.add(scToC); panel4.add(new JLabel("                                             "));

 JLabel skip = new JLabel("INCLUDE CODES:         ");skip.setForeground(yellowColor);
 panel5.add(skip);
 // Each code is wrapped in its own Vector so it becomes one row of the skip code table.
 Vector codes = manualLoader.getVector("stuabsensecodes");
 for (int i=0;i<codes.size();i++)
 {
 Vector holding = new Vector(1,1);
 holding.add(codes.elementAt(i).toString());
 code.add(holding);
 }

 // The picker is modal, so skipCodes returns only after a code is picked or the dialog closes; the
 // field then gets SkipCodeNo, which keeps whatever the last pick left.
 one1 =new JTextField(5);	one1.setBackground(yellowColor);
 one1.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 one1.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );

 two =new JTextField(5); two.setBackground(yellowColor);
 two.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code); two.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );


 three=new JTextField(5); three.setBackground(yellowColor);
 three.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 three.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );
 four =new JTextField(5); four.setBackground(yellowColor);
 four.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 four.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );
 five=new JTextField(5);five.setBackground(yellowColor);
 five.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 try{
 skipCodes(code);
 five.setText(SkipCodeNo);
 }
 catch( Exception ex){System.out.println("search box failure");}

 }
 }
 );
 panel5.add(one1); panel5.add(two); panel5.add(three); panel5.add(four); panel5.add(five);
 panel5.add(new JLabel("                       "));

 JLabel mess2 = new JLabel("MESSAGE NAME:              ");
 mess2.setForeground(yellowColor);
 panel7.add(mess2);
 // A01 is the default message name unless a saved tmpMsg preference replaces it.
 JTextField mess = new JTextField("A01",10); mess.setBackground(yellowColor);
 panel7.add(mess);
 panel7.add(new JLabel("                                                      "));

 // Both dates start at today in yyyy-MM-dd form.
 dateTO=getLDate();
 dateFROM=dateTO;
 JLabel date = new JLabel("DATE    FROM:       ");
 date.setForeground(yellowColor);
 panel8.add(date);
 dateFromC = new JTextField(dateFROM); dateFromC.setBackground(yellowColor);
 dateToC= new JTextField(dateTO); dateToC.setBackground(yellowColor);
 // showDate's second argument picks the field to update: 2 writes dateFROM and 1 writes dateTO.
 dateFromC.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 showDate(dateFromC,2);
 }
 }
 );
 dateToC.addMouseListener(
 new MouseAdapter() {
 public void mousePressed(MouseEvent e)
 {
 showDate(dateToC,1);
 }
 }
 );
 panel8.add(dateFromC);
 JLabel to6=new JLabel("  TO:  ");
 to6.setForeground(yellowColor);
 panel8.add(to6);
 panel8.add(dateToC);
 panel8.add(new JLabel("                                            "));

 JLabel send = new JLabel("INCLUDE NO CHECK-OUT AFTER:          ");
 send.setForeground(yellowColor);
 panel9.add(send);
 // Check-out cutoff in HH:MM form; the OK handler splits it on the colon, so text without a colon
 // makes the second nextToken throw.
 JTextField time = new JTextField("09:00");
 time.setBackground(yellowColor);
 panel9.add(time);
 panel9.add(new JLabel("                                                     "));

 JLabel send2 = new JLabel("INCLUDE NO CHECK-IN BEFORE:          ");
 send2.setForeground(yellowColor);
 panel9a.add(send2);
 JTextField time2 = new JTextField("09:00");
 time2.setBackground(yellowColor);
 panel9a.add(time2);
 panel9a.add(new JLabel("                                                     "));


 JLabel aread = new JLabel("SET DEFAULT AREA CODE:          ");
 aread.setForeground(yellowColor);
 panel99.add(aread);
 JTextField areaC = new JTextField(5); areaC.setBackground(yellowColor);
 panel99.add(areaC);
 panel99.add(new JLabel("                                                           "));

 JLabel include = new JLabel("INCLUDE ALT. PHONE:");
 include.setForeground(yellowColor);
 panel11.add(include);
 // Alternate phone choice; GUARDIAN WK and EMERGENCY WK add the matching columns to the query and
 // the insert.
 JRadioButton guard = new JRadioButton("GUARDIAN WK");
 guard.setBackground(panelbg);
 JRadioButton emer = new JRadioButton("EMERGENCY WK");
 emer.setBackground(panelbg);
 JRadioButton none = new JRadioButton("NONE",true);
 none.setBackground(panelbg);
 ButtonGroup group5 = new ButtonGroup();
 group5.add(guard); group5.add(emer); group5.add(none);
 guard.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {

 guardFlag=true; noneFlag=false;emerFlag=false;


 }
 }
 );
 emer.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 emerFlag=true; noneFlag=false;guardFlag=false;
 }
 }
 );
 none.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 noneFlag=true; guardFlag=false;emerFlag=false;
 }
 }
 );

 panel11.add(guard); panel11.add(emer); panel11.add(none);


 // Area code choice, with the same three states as in the announcement dialog.
 JRadioButton area = new JRadioButton("ALL",true);
 area.setBackground(panelbg);
 JRadioButton none2 = new JRadioButton("NONE");
 none2.setBackground(panelbg);
 JRadioButton some = new JRadioButton("DIFFERENT FROM DEFAULT");
 some.setBackground(panelbg);
 ButtonGroup group44 = new ButtonGroup();
 group44.add(area); group44.add(none2); group44.add(some);
 area.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {

 areaCodeFlag=true;
 someCodeFlag=false;
 }
 }
 );
 none2.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 areaCodeFlag=false;
 someCodeFlag=false;
 }
 }
 );
 some.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 areaCodeFlag=false;
 someCodeFlag=true;
 }
 }
 );
 JPanel panel3b = new JPanel();
 panel3b.setBackground(panelbg);

 JLabel grad = new JLabel("INCLUDE GRADES:      ");
 grad.setForeground(yellowColor);
 panel3b.add(grad);
 String [] trans =
 {
 "","-1","00","01","02","03","04","05","06","07","08","09","10","11","12"
 };
 JComboBox gradeFrom = new JComboBox();
 gradeFrom.setBackground(yellowColor);
 for (int s=0; s<trans.length;s++)
 gradeFrom.addItem(trans[s]);

 // Defaults of -1 through 12 unless the saved gra and gra2 preferences replace them.
 gradeFrom.setSelectedItem("-1");
 JComboBox gradeTo = new JComboBox();
 for (int s=0; s<trans.length;s++)
 gradeTo.addItem(trans[s]);

 gradeTo.setSelectedItem("12");
 gradeTo.setBackground(yellowColor);

 panel3b.add(gradeFrom);
 JLabel to7 = new JLabel("      THRU:     ");
 to7.setForeground(yellowColor);
 panel3b.add(to7);
 panel3b.add(gradeTo);
 panel3b.add(new Label("                                   "));


 JLabel submit = new JLabel("SUBMIT AREA CODE: ");
 submit.setForeground(yellowColor);
 panelarea.add(submit);
 panelarea.add(area); panelarea.add(none2); panelarea.add(some);

 JPanel southPanel = new JPanel();
 southPanel.setBackground(panelbg);


 // Saved values are loaded in order, and one failing lookup skips the rest.
 try{
 //Load Phone Master Preferences
 DistTO= PrefPhoneMaster.getPreference("DistTO").trim();
 distToC.select(DistTO);
 DistFROM=PrefPhoneMaster.getPreference("DistFROM").trim();
 distFromC.select(DistFROM);
 scTO=PrefPhoneMaster.getPreference("scTO").trim();
 scToC.select(scTO);
 scFROM=PrefPhoneMaster.getPreference("scFROM").trim();
 scFromC.select(scFROM);
 // A saved date reading null is ignored; others replace dateFROM and dateTO, while the date fields
 // keep the text they were built with.
 String test=PrefPhoneMaster.getPreference("dateFromC").trim();
 if (!test.equals("null"))dateFROM=test;
 test=PrefPhoneMaster.getPreference("dateToC").trim();
 if (!test.equals("null"))dateTO=test;
 String name=PrefPhoneMaster.getPreference("name").trim();
 areaC.setText(name);

 String  skipcode1=PrefPhoneMaster.getPreference("skipcode1").trim();
 one1.setText(skipcode1);
 String  skipcode2=PrefPhoneMaster.getPreference("skipcode2").trim();
 two.setText(skipcode2);
 String  skipcode3=PrefPhoneMaster.getPreference("skipcode3").trim();
 three.setText(skipcode3);
 String  skipcode4=PrefPhoneMaster.getPreference("skipcode4").trim();
 four.setText(skipcode4);
 String skipcode5=PrefPhoneMaster.getPreference("skipcode5").trim();
 five.setText(skipcode5);

 // This dialog stores its area mode under area, while the announcement dialog uses test.
 test=PrefPhoneMaster.getPreference("area").trim();
 if (test.equals("ALL"))
 area.setSelected(true);
 else if (test.equals("SOME"))
 some.setSelected(true);
 else
 none2.setSelected(true);

 // Blank saved times leave the 09:00 defaults in place.
 test=PrefPhoneMaster.getPreference("time").trim();
 if (!test.equals(""))
 time.setText(test);

 test=PrefPhoneMaster.getPreference("time2").trim();
 if (!test.equals(""))
 time2.setText(test);

 String gra = PrefPhoneMaster.getPreference("gra").trim();
 // An empty saved grade leaves the -1 or 12 default.
 if (!gra.equals("") && gra!=null)
 gradeFrom.setSelectedItem(gra);

 String gra2 = PrefPhoneMaster.getPreference("gra2").trim();
 if (!gra2.equals("") && gra2!=null)
 gradeTo.setSelectedItem(gra2);


 // The last message name typed here replaces A01 when one was saved.
 String tmpMsg=PrefPhoneMaster.getPreference("tmpMsg").trim();
 if ((tmpMsg!=null)&& (!tmpMsg.equals("")))
 mess.setText(tmpMsg);

 }
 catch(Exception ie){System.out.println("prerences not found or created yet"); ie.printStackTrace();
 }


 PAMSButton okay = new PAMSButton("Ok");
 PAMSButton cancel = new PAMSButton("Cancel");
 okay.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 // The date fields are read into both dateFROM/dateTO, which attendance parses, and
 // dateFromS/dateToS, which are saved.
 DistFROM=distFromC.getSelectedItem();
 DistTO=distToC.getSelectedItem();
 scTO=scToC.getSelectedItem();
 scFROM=scFromC.getSelectedItem();
 dateFROM=dateFromC.getText();
 dateTO=dateToC.getText();


 String gradeF = gradeFrom.getSelectedItem().toString().trim();
 String gradeT = gradeTo.getSelectedItem().toString().trim();

 String timeAfter = time.getText();
 // Example: 09:30 gives hr 09 and min 30; the check-in time gives hour and min2 the same way.
 StringTokenizer str = new StringTokenizer(timeAfter,":");
 String hr = str.nextToken();
 String min = str.nextToken();

 String timeBefore = time2.getText();
 StringTokenizer str2 = new StringTokenizer(timeBefore,":");
 String hour = str2.nextToken();
 String min2 = str2.nextToken();


 dateFromS=dateFromC.getText();
 dateToS=dateToC.getText();

 // Only the first two characters of a code are kept; a one-character entry makes substring throw.
 String Skip1 = one1.getText();
 if(!Skip1.equals(""))
 {Skip1=Skip1.substring(0,2); Skip1.trim();}


 String Skip2 = two.getText();
 if(!Skip2.equals(""))
 {Skip2=Skip2.substring(0,2);Skip2.trim(); }

 String Skip3 = three.getText();
 if(!Skip3.equals("")) {Skip3=Skip3.substring(0,2); Skip3.trim(); }


 String Skip4 = four.getText();
 if(!Skip4.equals("")) {Skip4=Skip4.substring(0,2); Skip4.trim(); }

 String Skip5 = five.getText();
 if(!Skip5.equals("")) {Skip5=Skip5.substring(0,2); Skip5.trim(); }

 // Stored in the field so the insert step uses this dialog's message name.
 messageName = mess.getText().trim();
 defaultArea= areaC.getText().trim();

 // go becomes the saved area preference: ALL, SOME, or T for NONE.
 String go="T";
 if(area.isSelected())
 {
 someCodeFlag=false;
 areaCodeFlag=true; go="ALL";
 }
 else if(some.isSelected())
 {
 someCodeFlag=true;
 areaCodeFlag=false; go="SOME";
 }
 else
 {
 someCodeFlag=false;
 areaCodeFlag=false;
 }
 // attendance runs after the area flags are set above and before the preferences are saved.
 attendance( hr, min,
 Skip1, Skip2, Skip3, Skip4, Skip5, messageName, hour, min2,gradeF,gradeT);
 try{
 // Saved only after attendance returns; an exception thrown by attendance skips both the save and
 // the dispose.
 PrefPhoneMaster.setPreference("DistTO",DistTO);
 PrefPhoneMaster.setPreference("DistFROM",DistFROM);
 PrefPhoneMaster.setPreference("scTO",scTO);
 PrefPhoneMaster.setPreference("scFROM",scFROM);
 PrefPhoneMaster.setPreference("dateFromC",dateFromS);
 PrefPhoneMaster.setPreference("dateToC",dateToS);
 PrefPhoneMaster.setPreference("name",defaultArea);
 PrefPhoneMaster.setPreference("skipcode1",one1.getText().trim());
 PrefPhoneMaster.setPreference("skipcode2",two.getText().trim());
 PrefPhoneMaster.setPreference("skipcode3",three.getText().trim());
 PrefPhoneMaster.setPreference("skipcode4",four.getText().trim());
 PrefPhoneMaster.setPreference("skipcode5",five.getText().trim());
 PrefPhoneMaster.setPreference("area",go);
 PrefPhoneMaster.setPreference("time",time.getText().trim());
 PrefPhoneMaster.setPreference("time2",time2.getText().trim());
 PrefPhoneMaster.setPreference("gra",gradeF);

 PrefPhoneMaster.setPreference("gra2",gradeT);
  PrefPhoneMaster.setPreference("tmpMsg",messageName);
 }
 catch(Exception ie){System.out.println("phonemaster preferences not saved");
 ie.printStackTrace();
 }
 // Closing the dialog lets show() return in the method that opened it.
 setupDial.dispose();
 }
 }
 );
 cancel.addActionListener(new ActionListener()
 {
 public void actionPerformed(ActionEvent e)
 {
 setupDial.dispose();
 }
 }
 );


 southPanel.add(okay);
 southPanel.add(cancel);
 // The add order sets the row order in the fourteen-row grid.
 tempCon.add(panel); tempCon.add(panel2); tempCon.add(panel3);
 tempCon.add(panel4); tempCon.add(panel5);
 tempCon.add(panel3b);
 tempCon.add(panel7);
 tempCon.add(panel8); tempCon.add(panel9); tempCon.add(panel9a);
 tempCon.add(panelarea);
 tempCon.add(panel99); tempCon.add(panel11); tempCon.add(southPanel);
 tempCon.setBackground(panelbg);

 // Fixed position and size for the absentee dialog.
 setupDial.setBounds(200,110,440,400);
 setupDial.show();

 }
 catch(Exception setupEx)
 { System.out.println("in 'AttendanceDialog', exception setupEx is:  "+setupEx);
 System.out.println("Unable to show the setup dialog screen");
 myDialog = new showDialog(getContentPane(),"Unable to show the attendence screen. \n 23Error: "+setupEx,true);
 }
 }

    /**
     * Builds the discipline dialog: school year, district and school ranges, a date range, area
     * code mode and alternate phone choice. Its OK handler runs discipline and then saves the
     * choices.
     */
    void setup3() throws IOException{

        try{
            PAMSButton okay, cancel;
            GridLayout gridLayout12;

            // Unlike the other dialogs, noneFlag is also set here, so NONE is the starting
            // alternate phone choice in both the flags and the buttons.
            someCodeFlag = false;
            emerFlag = false;
            guardFlag = false;

            areaCodeFlag = false;
            noneFlag = true;

            setupDial = new JDialog(this, "Setup Box", true);
            setupDial.setBackground(panelbg);

            JLabel setupLabel = new JLabel("          ");

            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            // Ten grid rows for the ten panels added at the end.
            gridLayout12 = new GridLayout(10, 1);
            tempCon.setLayout(gridLayout12);
            setupDial.setBackground(panelbg);

            District();
            Site();
            getLDate();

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
            JPanel panel99 = new JPanel();
            panel99.setBackground(panelbg);
            JPanel panel11 = new JPanel();
            panel11.setBackground(panelbg);

            JPanel panelarea = new JPanel();
            panelarea.setBackground(panelbg);

            JLabel one = new JLabel("THIS REPORT LIST STUDENTS REPORTED DISCIPLINE          ");
            JLabel two2 = new JLabel("     AT THE SELECTED DATE INDICATED.     ");
            one.setForeground(yellowColor);
            panel.add(one);
            two2.setForeground(yellowColor);
            panel2.add(two2);



            // A new Choice replaces the shared year field; the OK handler reads it back.
            year = new Choice();
            Vector ye = manualLoader.getVector("schoolyear");
            Vector reasons = new Vector(1, 1);

            for(int i = 0;i<ye.size();i++){
                Vector holding = new Vector(1, 1);
                holding.add(ye.elementAt(i).toString());
                reasons.add(holding);
            }

            // strip the brackets that Vector.toString() puts around each entry
            for(int i = 0;i<=reasons.size()-1;i++){
                String d = reasons.elementAt(i).toString();
                StringTokenizer str = new StringTokenizer(d, "[");
                int len = str.countTokens();
                if(len==1||len==2){

                    d = str.nextToken();
                    StringTokenizer str2 = new StringTokenizer(d, "]");

                    if(len==1){
                        d = str2.nextToken();
                    }
                }
                year.add(d);
            }

            // Choice.select leaves the selection as it was if this entry is not listed; the saved
            // year below may replace it.
            year.select("0203");

            year.setBackground(yellowColor);

            JLabel yeare = new JLabel("SCHOOL YEAR:     ");
            yeare.setForeground(yellowColor);
            panel5.add(yeare);
            panel5.add(year);
            panel5.add(new Label("                                                                           "));

            Choice distFromC = new Choice();
            distFromC.setBackground(yellowColor);
            Choice distToC = new Choice();
            distToC.setBackground(yellowColor);
            Choice scFromC = new Choice();
            scFromC.setBackground(yellowColor);
            Choice scToC = new Choice();
            scToC.setBackground(yellowColor);

            // A K12 user at any school but 700 sees only their own district and school.
            if(hasKP==true&&!schoolNumberS.equals("700")){

                distFromC.removeAll();
                distToC.removeAll();
                scFromC.removeAll();
                scToC.removeAll();

                distFromC.add(schoolDistrictS);
                distFromC.select(schoolDistrictS);
                distToC.add(schoolDistrictS);
                distToC.select(schoolDistrictS);
                scFromC.add(schoolNumberS);
                scFromC.select(schoolNumberS);
                scToC.add(schoolNumberS);
                scToC.select(schoolNumberS);
            }
            else{

                // Blank first entry for the From district, then every district, then 999 selected
                // on the To side.
                distFromC.add(" ");
                int lenght = 0;

                if(districtVectorV.size() == 1){
                    lenght = 0;
                }
                else{
                    lenght = districtVectorV.size()-1;
                }

                for(int i = 0;i<=lenght;i++){

                    String d = districtVectorV.elementAt(i).toString();
                    StringTokenizer str = new StringTokenizer(d, "[");
                    int len = str.countTokens();
                    if(len==1||len==2){

                        d = str.nextToken();
                        StringTokenizer str2 = new StringTokenizer(d, "]");

                        if(len==1){
                            d = str2.nextToken();
                        }
                    }
                    distToC.add(d);
                    distFromC.add(d);
                }
                distToC.add("999");
                distToC.select("999");


                scFromC.add(" ");

                // The bound is size() with a strict "<", so every site entry is added.
                // An empty siteVectorV runs no iterations.
                for(int j = 0;j<siteVectorV.size();j++){

                    String p = siteVectorV.elementAt(j).toString();
                    StringTokenizer str3 = new StringTokenizer(p, "[");
                    int len = str3.countTokens();
                    if(len==1){

                        p = str3.nextToken();
                        StringTokenizer str4 = new StringTokenizer(p, "]");

                        if(len==1){
                            p = str4.nextToken();
                        }

                    }
                    scToC.add(p);
                    scFromC.add(p);

                }
                scToC.add("999");
                scToC.select("999");
            }

            // The listeners track selections; the OK handler reads the Choices again before
            // querying.
            scFromC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){

                        scFROM = e.getItem().toString();

                    }
                }
                );

                scToC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){

                        scTO = e.getItem().toString();

                    }
                }
                );

                distFromC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){

                        DistFROM = e.getItem().toString();

                    }
                }
                );

                distToC.addItemListener(new ItemListener(){
                    public void itemStateChanged(ItemEvent e){
                        DistTO = e.getItem().toString();
                    }
                }
                );

                JLabel dis = new JLabel("DISTRICT FROM:         ");
                dis.setForeground(yellowColor);
                panel3.add(dis);
                panel3.add(distFromC);
                JLabel to = new JLabel("     TO:     ");
                to.setForeground(yellowColor);
                panel3.add(to);
                panel3.add(distToC);
                JLabel fro = new JLabel("                                   ");
                panel3.add(fro);

                JLabel school = new JLabel("SCHOOL FROM:         ");
                school.setForeground(yellowColor);
                panel4.add(school);
                panel4.add(scFromC);
                JLabel to2 = new JLabel("     TO:     ");
                to2.setForeground(yellowColor);
                panel4.add(to2);
                panel4.add(scToC);
                JLabel from2 = new JLabel("                                             ");
                panel4.add(from2);

                // Both date fields start at today; the discipline query uses the texts captured on
                // OK.
                dateTO = getLDate();
                dateFROM = dateTO;

                JLabel date = new JLabel("DATE    FROM:       ");
                date.setForeground(yellowColor);
                panel8.add(date);
                dateFromC = new JTextField(dateFROM);
                dateFromC.setBackground(yellowColor);
                dateToC = new JTextField(dateTO);
                dateToC.setBackground(yellowColor);
                dateFromC.addMouseListener(new MouseAdapter(){
                        public void mousePressed(MouseEvent e){
                            showDate(dateFromC, 2);
                        }
                    }
                    );

                    dateToC.addMouseListener(new MouseAdapter(){
                            public void mousePressed(MouseEvent e){
                                showDate(dateToC, 1);
                            }
                        }
                        );
                        panel8.add(dateFromC);
                        JLabel to6 = new JLabel("  TO:  ");
                        to6.setForeground(yellowColor);
                        panel8.add(to6);
                        panel8.add(dateToC);

                        JLabel to7 = new JLabel("                                            ");
                        panel8.add(to7);

                        // The area code typed here becomes defaultArea and is saved under name.
                        JLabel aread = new JLabel("SET DEFAULT AREA CODE:          ");
                        aread.setForeground(yellowColor);
                        panel99.add(aread);
                        JTextField areaC = new JTextField(5);
                        areaC.setBackground(yellowColor);
                        panel99.add(areaC);
                        JLabel areaK = new JLabel("                                                           ");
                        panel99.add(areaK);

                        JLabel include = new JLabel("INCLUDE ALT. PHONE:");
                        include.setForeground(yellowColor);
                        panel11.add(include);

                        // Alternate phone choice; discipline and discList add and fill the
                        // matching columns.
                        JRadioButton guard = new JRadioButton("GUARDIAN WK");
                        guard.setBackground(panelbg);
                        JRadioButton emer = new JRadioButton("EMERGENCY WK");
                        emer.setBackground(panelbg);
                        JRadioButton none = new JRadioButton("NONE", true);
                        none.setBackground(panelbg);

                        ButtonGroup group5 = new ButtonGroup();
                        group5.add(guard);
                        group5.add(emer);
                        group5.add(none);

                        guard.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){

                                guardFlag = true;
                                noneFlag = false;
                                emerFlag = false;
                            }
                        }
                        );

                        emer.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){

                                emerFlag = true;
                                noneFlag = false;
                                guardFlag = false;
                            }
                        }
                        );

                        none.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){

                                noneFlag = true;
                                guardFlag = false;
                                emerFlag = false;
                            }
                        }
                        );

                        panel11.add(guard);
                        panel11.add(emer);
                        panel11.add(none);

                        // Area mode buttons with the same ALL, NONE and DIFFERENT FROM DEFAULT
                        // states as the other dialogs.
                        JRadioButton allAreas = new JRadioButton("ALL", true);
                        allAreas.setBackground(panelbg);
                        JRadioButton emptyAreas = new JRadioButton("NONE");
                        emptyAreas.setBackground(panelbg);
                        JRadioButton customAreas = new JRadioButton("DIFFERENT FROM DEFAULT");
                        customAreas.setBackground(panelbg);

                        ButtonGroup group6 = new ButtonGroup();
                        group6.add(allAreas);
                        group6.add(emptyAreas);
                        group6.add(customAreas);

                        allAreas.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                areaCodeFlag = true;
                                someCodeFlag = false;
                            }
                        }
                        );

                        emptyAreas.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                areaCodeFlag = false;
                                someCodeFlag = false;
                            }
                        }
                        );

                        customAreas.addActionListener(new ActionListener(){
                            public void actionPerformed(ActionEvent e){
                                areaCodeFlag = false;
                                someCodeFlag = true;
                            }
                        }
                        );
                        JLabel submit = new JLabel("SUBMIT AREA CODE: ");
                        submit.setForeground(yellowColor);
                        panelarea.add(submit);
                        panelarea.add(allAreas);
                        panelarea.add(emptyAreas);
                        panelarea.add(customAreas);

                        JPanel southPanel = new JPanel();
                        southPanel.setBackground(panelbg);

                        // restore the choices saved the last time the dialog was confirmed
                        try{

                            // Saved ranges are loaded first; a failing lookup skips every later
                            // one.
                            DistTO = PrefPhoneMaster.getPreference("DistTO").trim();
                            distToC.select(DistTO);
                            DistFROM = PrefPhoneMaster.getPreference("DistFROM").trim();
                            distFromC.select(DistFROM);
                            scTO = PrefPhoneMaster.getPreference("scTO").trim();
                            scToC.select(scTO);

                            scFROM = PrefPhoneMaster.getPreference("scFROM").trim();
                            scFromC.select(scFROM);


                            // This dialog saves its dates under dateFROM and dateTO, while the
                            // absentee dialog uses dateFromC and dateToC, so each keeps its own
                            // dates.
                            String test = PrefPhoneMaster.getPreference("dateFROM").trim();
                            if(!test.equals("null")){
                                dateFROM = test;
                            }
                            test = PrefPhoneMaster.getPreference("dateTO").trim();
                            if(!test.equals("null")){
                                dateTO = test;
                            }
                            String name = PrefPhoneMaster.getPreference("name").trim();

                            areaC.setText(name);
                            // The year preference is shared with the announcement dialog.
                            year.select(PrefPhoneMaster.getPreference("year").trim());
                        // The saved area value ALL selects ALL, SOME selects DIFFERENT FROM
                        // DEFAULT, and anything else selects NONE.
                        test = PrefPhoneMaster.getPreference("area").trim();
                        if(test.equals("ALL")){
                            allAreas.setSelected(true);
                        }
                        else{
                            if(test.equals("SOME")){
                                customAreas.setSelected(true);
                            }
                            else{
                                emptyAreas.setSelected(true);
                            }
                        }

                    }

                    catch(Exception ie){
                        System.out.println("no preferences right now");
                        ie.printStackTrace();
                    }

                    okay = new PAMSButton("Ok");
                    cancel = new PAMSButton("Cancel");
                    okay.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent e){

                            // The ranges and date texts are captured before discipline runs
                            // because it reads these fields.
                            DistFROM = distFromC.getSelectedItem();
                            DistTO = distToC.getSelectedItem();
                            scTO = scToC.getSelectedItem();
                            scFROM = scFromC.getSelectedItem();
                            dateFromS = dateFromC.getText();
                            dateToS = dateToC.getText();
                            // The selected year goes straight to discipline as the styear value.
                            String yearS = year.getSelectedItem().toString();
                            defaultArea = areaC.getText().trim();

                            String go = "T";

                            if(allAreas.isSelected()){

                                someCodeFlag = false;
                                areaCodeFlag = true;
                                go = "ALL";
                            }
                            else{
                                if(customAreas.isSelected()){

                                    someCodeFlag = true;
                                    areaCodeFlag = false;
                                    go = "SOME";

                                }
                                else{
                                    someCodeFlag = false;
                                    areaCodeFlag = false;
                                }
                            }

                            // The query, inserts and table build happen before the preferences are
                            // saved.
                            discipline(yearS);

                            try{

                                // Saved after the query; a failure here is only printed and the
                                // dialog still closes.
                                PrefPhoneMaster.setPreference("DistTO", DistTO);
                                PrefPhoneMaster.setPreference("DistFROM", DistFROM);
                                PrefPhoneMaster.setPreference("scTO", scTO);
                                PrefPhoneMaster.setPreference("scFROM", scFROM);
                                PrefPhoneMaster.setPreference("dateFROM", dateFromS);
                                PrefPhoneMaster.setPreference("dateTO", dateToS);
                                PrefPhoneMaster.setPreference("name", defaultArea);
                                PrefPhoneMaster.setPreference("year", yearS);
                                PrefPhoneMaster.setPreference("area", go);

                            }
                            catch(Exception ie){
                                System.out.println("phonemaster3 preferences not saved");
                                ie.printStackTrace();
                            }
                            // Disposing lets show() return in the caller.
                            setupDial.dispose();
                        }
                    }
                    );

                    cancel.addActionListener(new ActionListener(){
                        public void actionPerformed(ActionEvent e){
                            setupDial.dispose();
                        }
                    }
                    );

                    southPanel.add(okay);
                    southPanel.add(cancel);

                    // The add order sets the row order in the ten-row grid.
                    tempCon.add(panel);
                    tempCon.add(panel2);
                    tempCon.add(panel5);
                    tempCon.add(panel3);
                    tempCon.add(panel4);
                    tempCon.add(panel8);
                    tempCon.add(panelarea);
                    tempCon.add(panel99);
                    tempCon.add(panel11);
                    tempCon.add(southPanel);
                    tempCon.setBackground(panelbg);

                    setupDial.setBounds(200, 150, 440, 350);
                    setupDial.show();
                }
                catch(Exception setupEx){
                    System.out.println("in 'DisciplineDialog', exception setupEx is:  " + setupEx);
                    System.out.println("Unable to show the setup dialog screen");
                    myDialog = new showDialog(getContentPane(),
                                              "Unable to show the discipline screen. \n 23Error: " + setupEx, true);
                }
            }

	/**
	 * Setup dialog that lets the user set the parameters by which the
	 * download query runs.
	 */
	void setup4() throws IOException {
		// Build errors are caught at the bottom and reported in a dialog.
		try {
			// boolean that indicates whether or not to search by OLD records
			// only
			reFlag = false;

			// from the radio buttons depending on what the user selects
			yesMess = false;

			yesApp = false;

			// default to CLT since that file type is selected initially
			cltFlag = true;

			// indicates whether only NEW records should be downloaded
			newFlag = true;

			// refers to the Message name radio buttons
			noMess = true;

			noApp = true;

			// the dialog that appears whenever this options is selected
			setupDial = new JDialog(this, "Setup Box", true);

			setupDial.setBackground(panelbg);

			JLabel top = new JLabel("          ");

			Container tempCon = setupDial.getContentPane(); // Get the Content
															// Pane of the
															// dialog

			tempCon.setBackground(panelbg);

			// Eleven grid rows for the eleven panels added at the end.
			tempCon.setLayout(new GridLayout(11, 1));

			setupDial.setBackground(panelbg);

			// Mess must run before the application and message Choices below are filled from
			// appVector and msgVector.
			Mess();

			getLDate();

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

			JPanel panel99 = new JPanel();

			panel99.setBackground(panelbg);

			JPanel panel11 = new JPanel();

			panel11.setBackground(panelbg);

			JLabel one = new JLabel("THIS DOWNLOADS ALL CALLS TO CALL CENTER     ");

			JLabel two2 = new JLabel(
					"     ON THE SELECTED DATE INDICATED.     ");

			one.setForeground(yellowColor);

			panel.add(one);

			two2.setForeground(yellowColor);

			panel2.add(two2);

			JLabel enter = new JLabel("CALL LIST NAME AND FILE LOCATION:   ");

			enter.setForeground(yellowColor);

			// Declared final so the anonymous mouse listener can use it; one chooser serves every
			// click in this dialog.
			final JFileChooser fc = new JFileChooser();

			panel6.add(enter);

			final JTextField list = new JTextField(10);

			list.setBackground(yellowColor);

			// Clicking the field opens a save dialog instead of accepting typed text.
			list.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {

					int returnVal = fc.showSaveDialog(cmannounce.this);

					// An approved choice is stored as the listS preference at once, before OK, and
					// its full path becomes the field text; a failed save is ignored.
					if (returnVal == fc.APPROVE_OPTION) {

						File file = fc.getSelectedFile();

						System.out.println("list.mousePressed "
								+ file.getName() + " file name "
								+ file.getAbsolutePath());

						try {

							PrefPhoneMaster.setPreference("listS",
									file.getAbsolutePath());

						} catch (Exception exc) {
						}

						list.setText(file.getAbsolutePath());

					}

				}

			});

			panel6.add(list);

			// The single date starts at today; the OK handler uses the field text as the call
			// date.
			dateTO = getLDate();

			dateFROM = dateTO;

			JLabel date = new JLabel("DATE:       ");

			date.setForeground(yellowColor);

			panel8.add(date);

			dateFromC = new JTextField(dateFROM);

			dateFromC.setBackground(yellowColor);

			// The 2 argument makes showDate update dateFROM along with the field.
			dateFromC.addMouseListener(new MouseAdapter() {

				public void mousePressed(MouseEvent e) {

					showDate(dateFromC, 2);

				}

			});

			panel8.add(dateFromC);

			panel8.add(new JLabel(
					"                                                                    "));

			// YES here turns on the application prefix filter in queryDatabase unless message
			// selection is also YES, which is checked first.
			JRadioButton yes = new JRadioButton("YES    ");

			yes.setBackground(panelbg);

			JRadioButton no = new JRadioButton("NO     ", true);

			no.setBackground(panelbg);

			ButtonGroup group5 = new ButtonGroup();

			group5.add(yes);

			group5.add(no);

			yes.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesApp = true;

					noApp = false;

				}

			});

			no.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesApp = false;

					noApp = true;

				}

			});

			JLabel appli = new JLabel("SELECT BY APPLICATION:      ");

			appli.setForeground(yellowColor);

			panel99.add(appli);

			panel99.add(yes);

			panel99.add(no);

			panel99.add(new Label("         "));

			// File type buttons. CLT starts selected, matching cltFlag set above; the saved
			// filetype below may select another.
			JRadioButton lst = new JRadioButton("LST    ");

			lst.setBackground(panelbg);

			JRadioButton clt = new JRadioButton("CLT     ", true);

			clt.setBackground(panelbg);

			JRadioButton lst2 = new JRadioButton("LST2     ");

			lst2.setBackground(panelbg);

			ButtonGroup group6 = new ButtonGroup();

			group6.add(lst);

			group6.add(clt);

			group6.add(lst2);

			lst.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					cltFlag = false;

					lstFlag = false;

				}

			});

			clt.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					cltFlag = true;

					lstFlag = false;

				}

			});

			// LST2 sets only lstFlag, so cltFlag keeps its value; the OK handler checks lstFlag
			// before CLT, so LST2 is still the saved type.
			lst2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					lstFlag = true;

				}

			});

			JLabel file = new JLabel("SELECT FILE TYPE:      ");

			file.setForeground(yellowColor);

			panel7.add(file);

			panel7.add(clt);

			panel7.add(lst);

			panel7.add(lst2);

			panel7.add(new Label("    "));

			Choice application = new Choice();

			application.setBackground(yellowColor);

			// A blank first entry, then one entry per item in appVector with brackets stripped.
			application.add(" ");

			int lenght, i, len;

			StringTokenizer str, str2;

			String d;

			// Size 1 gives bound 0 and a larger size gives size-1, so the loop covers every
			// element; an empty vector gives -1 and adds nothing.
			if (appVector.size() == 1) {

				lenght = 0;

			} else {

				lenght = appVector.size() - 1;

			}

			for (i = 0; i <= lenght; i++) {

				d = appVector.elementAt(i).toString();

				str = new StringTokenizer(d, "[");

				len = str.countTokens();

				if (len == 1 || len == 2) {

					d = str.nextToken();

					str2 = new StringTokenizer(d, "]");

					if (len == 1) {

						d = str2.nextToken();

					}

				}

				application.add(d);

			}

			// The listener tracks the choice; the OK handler reads the Choice again.
			application.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {

					applicationName = e.getItem().toString();

				}

			});

			JLabel apName = new JLabel("APPLICATION:        ");

			apName.setForeground(yellowColor);

			panel4.add(apName);

			panel4.add(application);
			panel4.add(new Label(
					"                                                        "));

			// YES here makes queryDatabase match chmsg exactly against the chosen message name.
			JRadioButton yes2 = new JRadioButton("YES    ");

			yes2.setBackground(panelbg);

			JRadioButton no2 = new JRadioButton("NO     ", true);

			no2.setBackground(panelbg);

			ButtonGroup group7 = new ButtonGroup();

			group7.add(yes2);

			group7.add(no2);

			yes2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesMess = true;

					noMess = false;

				}

			});

			no2.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					yesMess = false;

					noMess = true;

				}

			});

			JLabel messe = new JLabel("SELECT BY MESSAGE NAME:    ");

			messe.setForeground(yellowColor);

			panel11.add(messe);

			panel11.add(yes2);

			panel11.add(no2);

			panel11.add(new Label("      "));

			// Message choices come from msgVector, where each one-letter chmsg is kept and longer
			// ones appear as a blank entry.
			Choice message = new Choice();

			message.setBackground(yellowColor);

			message.add(" ");

			if (msgVector.size() == 1) {

				lenght = 0;

			} else {

				lenght = msgVector.size() - 1;

			}

			for (i = 0; i <= lenght; i++) {

				d = msgVector.elementAt(i).toString();

				str = new StringTokenizer(d, "[");

				len = str.countTokens();

				if (len == 1 || len == 2) {

					d = str.nextToken();

					str2 = new StringTokenizer(d, "]");

					if (len == 1) {

						d = str2.nextToken();

					}

				}

				message.add(d);

			}

			// The OK handler overwrites messageName from the Choice, so this listener's value is
			// replaced on OK.
			message.addItemListener(new ItemListener() {

				public void itemStateChanged(ItemEvent e) {

					messageName = e.getItem().toString();

				}

			});

			JLabel msName = new JLabel("MESSAGE NAME:       ");

			msName.setForeground(yellowColor);

			panel5.add(msName);

			panel5.add(message);
			panel5.add(new Label(
					"                                           "));

			// NEW keeps status N, OLD keeps status C, ALL drops the status filter in
			// queryDatabase.
			JRadioButton news = new JRadioButton("NEW  ", true);

			news.setBackground(panelbg);

			JRadioButton re = new JRadioButton("OLD  ");

			re.setBackground(panelbg);

			JRadioButton all = new JRadioButton("ALL   ");

			all.setBackground(panelbg);

			ButtonGroup group3 = new ButtonGroup();

			group3.add(news);

			group3.add(re);

			group3.add(all);

			news.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					newFlag = true;

					reFlag = false;

				}

			});

			re.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					newFlag = false;

					reFlag = true;

				}

			});

			all.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					newFlag = false;

					reFlag = false;

				}

			});

			try {

				// The saved text LST selects LST and CLT selects CLT; anything else selects LST2,
				// and the flags are set to match.
				String test = PrefPhoneMaster.getPreference("filetype").trim();

				if (test.equals("LST")) {

					lst.setSelected(true);

					cltFlag = false;

					lstFlag = false;

				} else if (test.equals("CLT")) {

					clt.setSelected(true);

					cltFlag = true;

					lstFlag = false;

				} else {

					lst2.setSelected(true);

					lstFlag = true;

					cltFlag = false;

				}

				// The saved path is shown in the field; a failing lookup leaves it blank.
				String listS = PrefPhoneMaster.getPreference("listS").trim();

				System.out
						.println(";alsknd;foiwje;ofih;akdf;oaksjdf;kj");
				System.out.println("Here 2 >> listS" + listS);

				list.setText(listS);

				System.out.println("Here 3 >> listS" + listS);

			} catch (Exception ie) {

				System.out.println("File did not convert date right");

				ie.printStackTrace();

			}

			JLabel in = new JLabel("INCLUDE:   ");

			in.setForeground(yellowColor);

			panel3.add(in);

			panel3.add(news);

			panel3.add(re);

			panel3.add(all);

			JLabel in2 = new JLabel("  RECORDS       ");

			in2.setForeground(yellowColor);

			panel3.add(in2);

			JPanel southPanel = new JPanel();

			southPanel.setBackground(panelbg);

			PAMSButton okay = new PAMSButton("Ok");

			PAMSButton cancel = new PAMSButton("Cancel");

			okay.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					// The date field text is the call date that queryDatabase matches against
					// chdate.
					dateFromS = dateFromC.getText();

					// Both values come straight from the Choices, so an untouched Choice gives its
					// blank first entry.
					messageName = message.getSelectedItem();

					applicationName = application.getSelectedItem();

					listName = list.getText().trim();

					try {

						// opening the file checks that the location is valid
						DataOutputStream out = new DataOutputStream(
								new FileOutputStream(listName));

						try {

							// Both flags false is saved as LST, lstFlag as LST2, and anything else
							// as CLT.
							if (!cltFlag && !lstFlag) {
								PrefPhoneMaster.setPreference("filetype",
										"LST");
							} else if (lstFlag) {
								PrefPhoneMaster.setPreference("filetype",
										"LST2");
							} else {
								PrefPhoneMaster.setPreference("filetype",
										"CLT");
							}

							System.out
									.println("*** theiadlfkjal;wdjfosjeo;fjasodfsjc");
							System.out.println(listName);

						} catch (Exception ie) {
							System.out
									.println("phonemaster preferences not created");
							ie.printStackTrace();
						}

						// Runs only if the file could be opened, so an invalid path stops before
						// any callsch row is read or updated.
						queryDatabase(messageName, applicationName,
								listName, dateFromS);

						setupDial.dispose();

					} catch (FileNotFoundException fileNotFoundException) {

						System.out
								.println("File did not save. \n Error 1: "
										+ fileNotFoundException);
						fileNotFoundException.printStackTrace();
						// The setup dialog stays open after this message so the user can pick
						// another location.
						myDialog = new showDialog(
										thisPane,
										"The file location is not a valid location please change the location and retry.",
										true);

					}

				}

			});

			cancel.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent e) {

					setupDial.dispose();

				}

			});

			southPanel.add(okay);

			southPanel.add(cancel);

			// The add order sets the row order in the eleven-row grid.
			tempCon.add(panel);

			tempCon.add(panel2);

			tempCon.add(panel6);

			tempCon.add(panel7);

			tempCon.add(panel8);
			tempCon.add(panel99);

			tempCon.add(panel4);

			tempCon.add(panel11);

			tempCon.add(panel5);

			tempCon.add(panel3);

			tempCon.add(southPanel);

			tempCon.setBackground(panelbg);

			// Fixed position and size for the Send Messages dialog.
			setupDial.setBounds(200, 150, 460, 320);

			setupDial.show();

		} catch (Exception setupEx) {

			System.out.println("in 'StuDialog', exception setupEx is:  "
					+ setupEx);

			setupEx.printStackTrace();

			System.out.println("Unable to show the setup dialog screen");
			myDialog = new showDialog(getContentPane(),
							"Unable to show the Student screen. \n 23Error: "
									+ setupEx, true);

		}

	}

	/**
	 * Builds the absentee query from the ranges, dates, times, grades and up to five absence
	 * codes, then lets attendList insert callsch rows and fill the seven-column table.
	 */
	void attendance(String hour, String min, String one, String two,
			String three, String four, String five, String message,
			String hour2, String min2, String gradeF, String gradeT) {

		String query, year;

		int year2;

		// dateFROM must be yyyy-MM-dd, or at least hold year and month before its first two
		// dashes; other text makes nextToken or parseInt throw.
		StringTokenizer str = new StringTokenizer(dateFROM, "-");

		year = str.nextToken(); // get year as a string, and soon to be int

		year = year.substring(2);// chop off first 2 digits

		year2 = Integer.parseInt(year);

		String month = str.nextToken();

		// school year code: from June(6) on it is this year followed by the
		// next one, otherwise last year followed by this one

		if (Integer.parseInt(month) >= 6) {

			++year2;

			// Example: year digits 23 with month 09 gives 24 and the code 2324, while month 03
			// gives 22 and 2223. A result under 10 gains a leading zero, so digits 09 with month
			// 03 give 0809.
			year = year2 < 10 ? year + "0" + String.valueOf(year2) : year
					+ String.valueOf(year2);

		} else {

			--year2;

			year = year2 < 10 ? "0" + String.valueOf(year2) + year
					: String.valueOf(year2) + year;

		}

		// The emergency or guardian columns are added only when that choice is set, matching what
		// attendList reads.
		query = "Select distinct stlname, stfname, sthphone, sthphone1, ";

		if (emerFlag) {

			query += " stehomeph, stehomeph1,";

		} else if (guardFlag) {

			query += " stghomeph, stghomeph1,";

		}

		query += " stsidno, stmidname, stgrade, stgender ";
		// stu0001 and attendance are joined on student number, and every bound is inclusive.
		query += " from stu0001, attendance where stdistrict>='";
		query += DistFROM + "' and stdistrict<= '" + DistTO
				+ "' and stschool >='";
		query += scFROM + "' and stschool <= '" + scTO
				+ "' and stsidno = atsidno and atrecdate >='";
		query += escapeQuotes(dateFROM) + "' and atrecdate <='" + escapeQuotes(dateTO) + "' and ";

		// Typed values are quote-escaped before they are placed in literals; the district and
		// school bounds are added as they stand.
		hour = escapeQuotes(hour); min = escapeQuotes(min); hour2 = escapeQuotes(hour2); min2 = escapeQuotes(min2);
		one = escapeQuotes(one); two = escapeQuotes(two); three = escapeQuotes(three);
		four = escapeQuotes(four); five = escapeQuotes(five);

		// Keeps check-outs at or before the first time and check-ins after the second time or
		// missing. With both times 09:00, a 08:45 check-out with no check-in is kept.
		query += "(atcohr < '" + hour + "' or atcohr = '" + hour + "' ";
		query += " and atcomin <= '" + min + "') and (atcihr > '" + hour2
				+ "' or (atcihr = '" + hour2 + "' ";
		query += " and atcimin > '" + min2 + "') or atcihr is null)  and styear ='"
				+ year + "'";

		// With From -1 and To not -1 the filter is grade -1 or 00 through To; otherwise it is a
		// plain inclusive range. Example: -1 through 05 keeps grades -1 and 0 to 5.
		if (gradeF.equals("-1") && !gradeT.equals("-1")) {

			query += " and (to_number(stgrade, '00') = '" + gradeF
					+ "' or to_number(stgrade, '00') >='00' and to_number(stgrade, '00') <='"
					+ gradeT + "')";

		} else {

			query += " and to_number(stgrade, '00') >='" + gradeF
					+ "' and to_number(stgrade, '00') <= '" + gradeT + "' ";

		}

		if (!five.equals("")) { // the fifth code is given

			// The highest filled code decides the branch, and every lower field is included even
			// if blank: codes in fields one and three give atcocd = one, = blank, or = three.
			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "' or atcocd ='" + three;

			query += "' or atcocd ='" + four + "' or atcocd ='" + five
					+ "')";

		} else if (!four.equals("")) { // up to four codes are given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "' or atcocd ='" + three;

			query += "' or atcocd ='" + four + "')";

		} else if (!three.equals("")) { // up to three codes are given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "' or atcocd ='" + three + "')";

		} else if (!two.equals("")) { // up to two codes are given

			query += " and (atcocd ='" + one + "' or atcocd ='" + two
					+ "')";

		} else if (!one.equals("")) { // only one is not empty

			query += " and (atcocd ='" + one + "')";

		} else { // all are empty

			// With no codes typed, any absence code that is present qualifies.
			query += " and atcocd is not null";

		}

		// Every student query here ends with this condition on stlcode.
		query += " and stlcode is null";

		System.out.println(query);

		// getStus returns null when the query fails or finds nothing; attendList then returns an
		// empty list and an empty table is shown.
		ResultSet tmpRS = getStus(query);

		Vector attendV = attendList(tmpRS, message);

		for (int i = 0; i < attendV.size(); i++) {

			System.out.println(attendV.elementAt(i));

		}

		// The table is rebuilt from the rows, replacing myTable.
		createEditableTable(attendV);

	}

	/**
	 * Builds the discipline query from dateFromS and dateToS (set by setup3's OK), the ranges and
	 * the year, then lets discList insert one callsch row per match and shows the eight-column
	 * table.
	 */
	void discipline(String yearS) {

		String query = "Select distinct stlname, stfname, sthphone, sthphone1, ";

		if (emerFlag) {

			query += " stehomeph, stehomeph1,";

		} else if (guardFlag) {

			query += " stghomeph, stghomeph1,";

		}

		query += " stsidno, stmidname, stgrade, stgender, diicode1 ";
		// stu0001 is joined to discipline on student number; only rows with a code in diicode1
		// qualify.
		query += " from stu0001,discipline where stsidno = disidno and dirdate>='";
		query += escapeQuotes(dateFromS) + "' and dirdate<= '" + escapeQuotes(dateToS)
				+ "' and stdistrict>='";
		query += DistFROM + "' and stdistrict<= '" + DistTO
				+ "' and stschool >='";
		query += scFROM + "' and stschool <= '" + scTO
				+ "' and diicode1 is not null";
		query += " and styear = '" + yearS + "'";
		query += " and stlcode is null";

		ResultSet tmpRS = getStus(query);

		Vector discV = discList(tmpRS);

		// Type 1 gives the Discipline Phone System title and label.
		createDisciplineTable(discV, 1);

	}

  // Doubles single quotes so a value can sit inside a quoted SQL literal
  private static String escapeQuotes(String value) {
    // A null value comes back as null. Example: it's becomes it''s, which SQL reads back as it's
    // inside a quoted literal.
    if (value == null) {
      return null;
    }
    return value.replace("'", "''");
  }

  /**
   * Reads the saved calls for one date, optionally filtered by message or application and status,
   * marks each one C through databaseList, shows them, and writes the file from the new table.
   */
  void queryDatabase(String messageName, String applicationName, String listName, String date) {
    String query = "Select chlname, chfsname, chsidno, chmsg, chphone, chphone1, ";
    query = query + "chalt_phone, chalt_phone1, chchar0, chchar1 from callsch where chdate = '" + escapeQuotes(date) + "' ";
    // Message selection wins when both YES options are chosen; the application filter is a prefix
    // match, so A matches A01 and AB2.
    if (yesMess) {
      query = query + " and chmsg = '" + escapeQuotes(messageName) + "' ";
    } else if (yesApp) {
      query = query + " and chmsg like '" + escapeQuotes(applicationName) + "%' ";
    }
    // NEW keeps status N, OLD keeps status C, and ALL adds no status condition.
    if (newFlag) {
      query = query + " and chstatus = 'N' ";
    } else if (reFlag) {
      query = query + " and chstatus = 'C' ";
    }
    ResultSet tmpRS = getStus(query);
    // databaseList updates each row's status as it reads it, so the next run with NEW skips these
    // calls.
    Vector dbV = databaseList(tmpRS, date);
    createDisciplineTable(dbV, 2);
    // The table must be built first: cmcreateDiscFile reads the myTable field, which
    // createDisciplineTable just replaced.
    new cmcreateDiscFile(myTable, listName, cltFlag, lstFlag);
  }

  /**
   * Builds the announcement query from the ranges, year, grades, ethnic code, bus numbers and
   * gender, sets up the club, sports and special code filters, and lets attendList insert and list
   * the matching students.
   */
  void announcement(String year, String messageName, String gradeF, String gradeT, String ent, String spor,
      String club, String sped, String morn, String even) {
    String query = "Select distinct stlname, stfname, sthphone, sthphone1, ";
    if (emerFlag) {
      query = query + " stehomeph, stehomeph1,";
    } else if (guardFlag) {
      query = query + " stghomeph, stghomeph1,";
    }
    query = query + " stsidno, stmidname, stgrade, stgender ";
    query = query + " from stu0001 where stdistrict>='";
    query = query + escapeQuotes(DistFROM) + "' and stdistrict<= '" + escapeQuotes(DistTO) + "' and stschool >='";
    query = query + escapeQuotes(scFROM) + "' and stschool <= '" + escapeQuotes(scTO) + "' and styear = '"
        + escapeQuotes(year) + "' ";
    // With From -1 and To not -1 the filter is grade -1 or 00 through To, compared as text;
    // otherwise a plain inclusive range.
    if (gradeF.equals("-1") && !gradeT.equals("-1")) {
      query = query + " and (stgrade = '" + escapeQuotes(gradeF) + "' or stgrade >='00' and stgrade <='"
          + escapeQuotes(gradeT) + "')";
    } else {
      query = query + " and stgrade >='" + escapeQuotes(gradeF) + "' and stgrade <= '" + escapeQuotes(gradeT) + "' ";
    }
    // Only the first character of the chosen ethnic entry is used as the code.
    if (!ent.equals("")) {
      ent = ent.trim();
      ent = ent.substring(0, 1);
      query = query + " and stethnic ='" + escapeQuotes(ent) + "'";
    }
    // Blank bus fields add no condition; filled ones must match exactly after trimming.
    if (!morn.equals("")) {
      morn = morn.trim();
      query = query + " and stmorningbus ='" + escapeQuotes(morn) + "'";
    }
    if (!even.equals("")) {
      even = even.trim();
      query = query + " and steveningbus ='" + escapeQuotes(even) + "'";
    }
    // ALL, the third gender choice, adds no condition.
    if (maleFlag) {
      query = query + " and stgender = 'M'";
    } else if (femaleFlag) {
      query = query + " and stgender = 'F'";
    }
    query = query + " and stlcode is null";
    // The as-of date for the code store lookups is the school end date for the To district, the
    // From school and the chosen year.
    SchoolCalendar sc = new SchoolCalendar(Master.getConnection(), DistTO, scFROM, year);
    Date asofDate = sc.getSchoolEndDate();
    // Filters from an earlier run are cleared so only the choices made in this dialog apply.
    inClubs = null;
    inSports = null;
    inSpec = null;
    // Quotes are removed and then the code before the first space is wrapped in new quotes.
    // Example: ABC Chess becomes 'ABC'. An entry with no space makes substring throw.
    club = club.replaceAll("'", "");
    spor = spor.replaceAll("'", "");
    sped = sped.replaceAll("'", "");
    // Only the code before the first space is used for the code store lookups
    if (!club.equals("")) {
      club = club.substring(0, club.indexOf(" "));
      club = "'" + club + "'";
      inClubs = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "CLUBS", club);
    }
    if (!spor.equals("")) {
      spor = spor.substring(0, spor.indexOf(" "));
      spor = "'" + spor + "'";
      inSports = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "SPORTS", spor);
    }
    if (!sped.equals("")) {
      sped = sped.substring(0, sped.indexOf(" "));
      sped = "'" + sped + "'";
      inSpec = new isInCodeStore(asofDate, Master.getConnection(), DistTO, "SPEC", sped);
    }
    System.out.println(query);
    // The student query runs after the filters are built because attendList checks each row
    // against them.
    ResultSet tmpRS = getStus(query);
    Vector attendV = attendList(tmpRS, messageName);
    createEditableTable(attendV);
  }

  /**
   * Walks the student rows, keeps those passing every code store filter, inserts one callsch row
   * with status N for each, and returns seven-entry table rows. The result set must be scrollable,
   * since last() and getRow() are used to count rows.
   */
  Vector attendList(ResultSet stusRS, String messageName) {
    Vector returnV = new Vector<>(1, 1);
    try {
      // A null result set from getStus gives an empty list.
      if (stusRS == null) {
        return returnV;
      }
      try {
        // This first call only tests whether positioning works; a failure returns the empty list
        // before any dialog opens.
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'attendList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        String emer = "";
        String emer2 = "";
        String grad = "";
        String grad2 = "";
        showProcessingMsg();
        // Moving to the last row gives the row count for the progress bar, then the cursor returns
        // to the first row.
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          // This runs on the event thread, so the panel is painted directly through its Graphics
          // to show progress while the loop keeps running.
          processLabel.setText(" Processing record " + procCounter + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          Vector colsV = new Vector<>(1, 1);
          // The student number is read first because the code store filters test it before any
          // other column is read.
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();
          // Keep only students found in every selected code store
          if ((inClubs == null || inClubs.isInCodeStore(sidno))
              && (inSports == null || inSports.isInCodeStore(sidno))
              && (inSpec == null || inSpec.isInCodeStore(sidno))) {
            // Missing text columns become empty strings and are trimmed.
            String last1 = stusRS.getString("stlname");
            if (last1 == null || last1 == "") {
              last1 = "";
            }
            last1 = last1.trim();
            String first1 = stusRS.getString("stfname");
            if (first1 == null || first1 == "") {
              first1 = "";
            }
            first1 = first1.trim();
            String mid = stusRS.getString("stmidname");
            if (mid == null || mid == "") {
              mid = "";
            }
            mid = mid.trim();
            String grade = stusRS.getString("stgrade");
            if (grade == null || grade == "") {
              grade = "";
            }
            grade = grade.trim();
            String gender = stusRS.getString("stgender");
            if (gender == null || gender == "") {
              gender = "";
            }
            gender = gender.trim();
            // A missing home area code becomes defaultArea, so the stored phone and the area code
            // test below see the typed default.
            String phone = stusRS.getString("sthphone");
            if (phone == null || phone == "") {
              phone = defaultArea;
            }
            phone = phone.trim();
            String phone1 = stusRS.getString("sthphone1");
            if (phone1 == null || phone1 == "") {
              phone1 = "";
            }
            phone1 = phone1.trim();
            // Only the set alternate phone choice is read; otherwise emer and grad stay at their
            // starting empty values.
            if (emerFlag) {
              emer = stusRS.getString("stehomeph");
              if (emer == null || emer == "") {
                emer = defaultArea;
              }
              emer = emer.trim();
              emer2 = stusRS.getString("stehomeph1");
              if (emer2 == null || emer2 == "") {
                emer2 = "";
              }
              emer2 = emer2.trim();
            } else if (guardFlag) {
              grad = stusRS.getString("stghomeph");
              if (grad == null || grad == "") {
                grad = defaultArea;
              }
              grad = grad.trim();
              grad2 = stusRS.getString("stghomeph1");
              if (grad2 == null || grad2 == "") {
                grad2 = "";
              }
              grad2 = grad2.trim();
            }
            // Until the insert below is built, each phone part holds either the SQL word null or a
            // quoted, escaped literal, and that text is inserted into the statement as it stands.
            String phoneD = phone, phone1D = phone1, emerD = emer, emer2D = emer2, gradD = grad, grad2D = grad2;
            // Example: an empty phone1 goes into the insert as null, while 1234567 goes in as
            // '1234567'.
            if (phone.equals("")) {
              phone = "null";
            } else {
              phone = "'" + escapeQuotes(phone) + "'";
            }
            if (phone1.equals("")) {
              phone1 = "null";
            } else {
              phone1 = "'" + escapeQuotes(phone1) + "'";
            }
            if (emer.equals("")) {
              emer = "null";
            } else {
              emer = "'" + escapeQuotes(emer) + "'";
            }
            if (emer2.equals("")) {
              emer2 = "null";
            } else {
              emer2 = "'" + escapeQuotes(emer2) + "'";
            }
            if (grad.equals("")) {
              grad = "null";
            } else {
              grad = "'" + escapeQuotes(grad) + "'";
            }
            if (grad2.equals("")) {
              grad2 = "null";
            } else {
              grad2 = "'" + escapeQuotes(grad2) + "'";
            }
            // Column order of the insert: names, student number, today's date, message, phone
            // parts, alternate phone parts, gender in chchar0, grade in chchar1, and status N.
            String query = " insert into callsch (chlname, chfsname, chsidno, ";
            query = query + " chdate, chmsg, chphone, chphone1, chalt_phone, chalt_phone1,";
            query = query + " chchar0, chchar1, chstatus";
            query = query + ") values ('" + escapeQuotes(last1) + "', '" + escapeQuotes(first1) + "', '"
                + escapeQuotes(sidno) + "', '" + getLDate() + "', '";
            // The alternate columns hold emergency parts, guardian parts, or two nulls, following
            // the alternate phone choice.
            query = query + escapeQuotes(messageName.trim()) + "', " + phone + ", " + phone1 + ", ";
            if (emerFlag) {
              query = query + emer + ", " + emer2 + ", '";
            } else if (guardFlag) {
              query = query + grad + ", " + grad2 + ", '";
            } else {
              query = query + "null, null, '";
            }
            query = query + escapeQuotes(gender) + "', '" + escapeQuotes(grade) + "', 'N')";
            // A failed insert is printed and the student still appears in the table.
            try {
              dlink.executeUpdate(query, false);
            } catch (Exception rsEX) {
              System.out.println("in create Call, rsEX is: " + rsEX);
              System.out.println("query is: " + query);
              rsEX.printStackTrace();
            }
            // The values saved before quoting are put back so the table shows raw numbers.
            phone = phoneD; phone1 = phone1D; emer = emerD; emer2 = emer2D; grad = gradD; grad2 = grad2D;
            colsV = new Vector<>(1, 1);
            colsV.addElement(sidno);
            colsV.addElement(last1);
            // First and middle names share one column, joined by a space.
            colsV.addElement(first1 + " " + mid);
            // ALL shows area code plus number; DIFFERENT FROM DEFAULT hides the area code when it
            // equals defaultArea; otherwise only the number shows. Example with default 111: area
            // 222 and 3334444 give 2223334444, and area 111 gives 3334444.
            if (!phone.equals("") && !phone1.equals("") && areaCodeFlag) {
              colsV.addElement(phone + "" + phone1);
            } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
              if (!defaultArea.equals(phone)) {
                colsV.addElement(phone + "" + phone1);
              } else {
                colsV.addElement(phone1);
              }
            } else {
              colsV.addElement(phone1);
            }
            // The alternate column is filled only when emergency or guardian phones were chosen;
            // with NONE it is blank.
            if (emerFlag) {
              if (!emer.equals("") && !emer2.equals("") && areaCodeFlag) {
                colsV.addElement(emer + "" + emer2);
              } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
                if (!defaultArea.equals(phone)) {
                  colsV.addElement(phone + "" + phone1);
                } else {
                  colsV.addElement(phone1);
                }
              } else {
                colsV.addElement(emer2);
              }
            } else if (guardFlag) {
              if (!grad.equals("") && !grad2.equals("") && areaCodeFlag) {
                colsV.addElement(grad + "" + grad2);
              } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
                if (!defaultArea.equals(phone)) {
                  colsV.addElement(phone + "" + phone1);
                } else {
                  colsV.addElement(phone1);
                }
              } else {
                colsV.addElement(grad2);
              }
            } else {
              colsV.addElement("");
            }
            // Grade and gender close the row, giving the seven entries the headers expect.
            colsV.addElement(grade);
            colsV.addElement(gender);
            returnV.addElement(colsV);
          }
        } while (stusRS.next());
        // The progress dialog is closed only after the last row.
        processDialog.dispose();
        return returnV;
      }
      return returnV;
    } catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx,
          true);
      return returnV;
    }
  }

  /**
   * Does the same work as attendList for discipline rows with no code store filter: it inserts a
   * callsch row whose message is D plus the discipline code and returns eight-entry rows with that
   * code before grade and gender.
   */
  Vector discList(ResultSet stusRS) {
    Vector returnV = new Vector<>(1, 1);
    try {
      if (stusRS == null) {
        return returnV;
      }
      try {
        stusRS.first();
      } catch (Exception convertFirstEx) {
        System.out.println("Error 38: in 'discList', exception convertFirstEx is:  " + convertFirstEx);
        return returnV;
      }
      if (stusRS.first()) {
        String emer = "";
        String emer2 = "";
        String grad = "";
        String grad2 = "";
        showProcessingMsg();
        stusRS.last();
        int rows = stusRS.getRow();
        pbar.setMaximum(rows);
        int procCounter = 1;
        stusRS.first();
        do {
          processLabel.setText(" Processing record " + procCounter + " of " + rows);
          processPanel2.repaint();
          pbar.setValue(procCounter);
          processPanel.paint(processPanel.getGraphics());
          pbar.setStringPainted(true);
          procCounter++;
          Vector colsV = new Vector<>(1, 1);
          // Missing text columns become empty strings and are trimmed.
          String last1 = stusRS.getString("stlname");
          if (last1 == null || last1 == "") {
            last1 = "";
          }
          last1 = last1.trim();
          String first1 = stusRS.getString("stfname");
          if (first1 == null || first1 == "") {
            first1 = "";
          }
          first1 = first1.trim();
          String mid = stusRS.getString("stmidname");
          if (mid == null || mid == "") {
            mid = "";
          }
          mid = mid.trim();
          String grade = stusRS.getString("stgrade");
          if (grade == null || grade == "") {
            grade = "";
          }
          grade = grade.trim();
          String gender = stusRS.getString("stgender");
          if (gender == null || gender == "") {
            gender = "";
          }
          gender = gender.trim();
          String sidno = stusRS.getString("stsidno");
          if (sidno == null || sidno == "") {
            sidno = "";
          }
          sidno = sidno.trim();
          // The discipline code becomes the message for both the insert and the Code column.
          String rcode = stusRS.getString("diicode1");
          if (rcode == null || rcode == "") {
            rcode = "";
          }
          // Example: diicode1 of 12 gives D12; a missing code gives just D.
          rcode = "D" + rcode;
          String phone = stusRS.getString("sthphone");
          if (phone == null || phone == "") {
            phone = defaultArea;
          }
          phone = phone.trim();
          String phone1 = stusRS.getString("sthphone1");
          if (phone1 == null || phone1 == "") {
            phone1 = "";
          }
          phone1 = phone1.trim();
          if (emerFlag) {
            emer = stusRS.getString("stehomeph");
            if (emer == null || emer == "") {
              emer = defaultArea;
            }
            emer = emer.trim();
            emer2 = stusRS.getString("stehomeph1");
            if (emer2 == null || emer2 == "") {
              emer2 = "";
            }
            emer2 = emer2.trim();
          } else if (guardFlag) {
            grad = stusRS.getString("stghomeph");
            if (grad == null || grad == "") {
              grad = defaultArea;
            }
            grad = grad.trim();
            grad2 = stusRS.getString("stghomeph1");
            if (grad2 == null || grad2 == "") {
              grad2 = "";
            }
            grad2 = grad2.trim();
          }
          // Until the insert below is built, each phone part holds either the SQL word null or a
          // quoted, escaped literal.
          String phoneD = phone, phone1D = phone1, emerD = emer, emer2D = emer2, gradD = grad, grad2D = grad2;
          if (phone.equals("")) {
            phone = "null";
          } else {
            phone = "'" + escapeQuotes(phone) + "'";
          }
          if (phone1.equals("")) {
            phone1 = "null";
          } else {
            phone1 = "'" + escapeQuotes(phone1) + "'";
          }
          if (emer.equals("")) {
            emer = "null";
          } else {
            emer = "'" + escapeQuotes(emer) + "'";
          }
          if (emer2.equals("")) {
            emer2 = "null";
          } else {
            emer2 = "'" + escapeQuotes(emer2) + "'";
          }
          if (grad.equals("")) {
            grad = "null";
          } else {
            grad = "'" + escapeQuotes(grad) + "'";
          }
          if (grad2.equals("")) {
            grad2 = "null";
          } else {
            grad2 = "'" + escapeQuotes(grad2) + "'";
          }
          String query = " insert into callsch (chlname, chfsname, chsidno, ";
          query = query + " chdate, chmsg, chphone, chphone1, chalt_phone, chalt_phone1,";
          query = query + " chchar0, chchar1, chstatus";
          query = query + ") values ('" + escapeQuotes(last1) + "', '" + escapeQuotes(first1) + "', '"
              + escapeQuotes(sidno) + "', '" + getLDate() + "', '";
          // The D-prefixed code is stored as chmsg, so queryDatabase can later select these rows
          // by that message.
          query = query + escapeQuotes(rcode.trim()) + "', " + phone + ", " + phone1 + ", ";
          if (emerFlag) {
            query = query + emer + ", " + emer2 + ", '";
          } else if (guardFlag) {
            query = query + grad + ", " + grad2 + ", '";
          } else {
            query = query + "null, null, '";
          }
          query = query + escapeQuotes(gender) + "', '" + escapeQuotes(grade) + "', 'N')";
          try {
            dlink.executeUpdate(query, false);
          } catch (Exception rsEX) {
            System.out.println("in create Call, rsEX is: " + rsEX);
            System.out.println("query is: " + query);
            rsEX.printStackTrace();
          }
          phone = phoneD; phone1 = phone1D; emer = emerD; emer2 = emer2D; grad = gradD; grad2 = grad2D;
          // The row is rebuilt from the raw values put back above.
          colsV = new Vector<>(1, 1);
          colsV.addElement(sidno);
          colsV.addElement(last1);
          colsV.addElement(first1 + " " + mid);
          if (!phone.equals("") && !phone1.equals("") && areaCodeFlag) {
            colsV.addElement(phone + "" + phone1);
          } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
            if (!defaultArea.equals(phone)) {
              colsV.addElement(phone + "" + phone1);
            } else {
              colsV.addElement(phone1);
            }
          } else {
            colsV.addElement(phone1);
          }
          if (emerFlag) {
            if (!emer.equals("") && !emer2.equals("") && areaCodeFlag) {
              colsV.addElement(emer + "" + emer2);
            } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
              if (!defaultArea.equals(phone)) {
                colsV.addElement(phone + "" + phone1);
              } else {
                colsV.addElement(phone1);
              }
            } else {
              colsV.addElement(emer2);
            }
          } else if (guardFlag) {
            if (!grad.equals("") && !grad2.equals("") && areaCodeFlag) {
              colsV.addElement(grad + "" + grad2);
            } else if (!phone.equals("") && !phone1.equals("") && someCodeFlag) {
              if (!defaultArea.equals(phone)) {
                colsV.addElement(phone + "" + phone1);
              } else {
                colsV.addElement(phone1);
              }
            } else {
              colsV.addElement(grad2);
            }
          } else {
            colsV.addElement("");
          }
          // The Code column sits between the alternate phone and grade, matching myTblHeaders2V.
          colsV.addElement(rcode);
          colsV.addElement(grade);
          colsV.addElement(gender);
          returnV.addElement(colsV);
        } while (stusRS.next());
        // The progress dialog closes only when the loop ends normally.
        processDialog.dispose();
        return returnV;
      }
      return returnV;
    } catch (Exception convertRSEx) {
      System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
      myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx,
          true);
      return returnV;
    }
  }

    /**
     * Reads saved callsch rows, marks each one sent by setting its status to C, and returns
     * eight-entry table rows with the message in the Code column. Grade and gender come from
     * chchar1 and chchar0, where the inserts stored them.
     */
    Vector databaseList(ResultSet stusRS, String date) {

        Vector returnV = new Vector(1, 1);
        // an empty vector is returned when there is nothing to list

        try {

            if (stusRS == null) {
                return returnV;
            }
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'discList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }

            if (stusRS.first()) {  // if first() returns true "at least one" then we know we have a result set

                String alt = "";
                String alt2 = "";

                showProcessingMsg();

                // The last row's number gives the count for the progress bar before the cursor
                // goes back to the first row.
                stusRS.last();
                int rows = stusRS.getRow();
                pbar.setMaximum(rows);
                int procCounter = 1;


                stusRS.first();

                do {
                    processLabel.setText(" Processing record " + procCounter + " of " + rows);
                    processPanel2.repaint();
                    pbar.setValue(procCounter);
                    processPanel.paint(processPanel.getGraphics());
                    pbar.setStringPainted(true);
                    procCounter++;


                    Vector colsV = new Vector(1, 1);
                    String last1 = stusRS.getString("chlname");
                    if ((last1 == null) || (last1 == "")) {
                        last1 = "";
                    }
                    last1 = last1.trim();

                    String first1 = stusRS.getString("chfsname");
                    if ((first1 == null) || (first1 == "")) {
                        first1 = "";
                    }
                    first1 = first1.trim();

                    // chchar1 holds the grade and chchar0 the gender, the order attendList and
                    // discList insert them in.
                    String grade = stusRS.getString("chchar1");
                    if ((grade == null) || (grade == "")) {
                        grade = "";
                    }
                    grade = grade.trim();

                    String gender = stusRS.getString("chchar0");
                    if ((gender == null) || (gender == "")) {
                        gender = "";
                    }
                    gender = gender.trim();

                    String sidno = stusRS.getString("chsidno");
                    if ((sidno == null) || (sidno == "")) {
                        sidno = "";
                    }
                    sidno = sidno.trim();

                    // The saved message doubles as the code shown in the Code column and as a key
                    // of the status update.
                    String rcode = stusRS.getString("chmsg");
                    if ((rcode == null) || (rcode == "")) {
                        rcode = "";
                    }
                    rcode = rcode.trim();


                    String phone = stusRS.getString("chphone");
                    if ((phone == null) || (phone == "")) {
                        phone = defaultArea;
                    }
                    phone = phone.trim();

                    String phone1 = stusRS.getString("chphone1");
                    if ((phone1 == null) || (phone1 == "")) {
                        phone1 = "";
                    }
                    phone1 = phone1.trim();

                    // The alternate phone columns are read whatever choice was made; a missing
                    // alternate area code becomes defaultArea.
                    String emer = stusRS.getString("chalt_phone");
                    if ((emer == null) || (emer == "")) {
                        emer = defaultArea;
                    }
                    emer = emer.trim();

                    String emer2 = stusRS.getString("chalt_phone1");
                    if ((emer2 == null) || (emer2 == "")) {
                        emer2 = "";
                    }
                    emer2 = emer2.trim();

                    // mark this student's call in the callsch table as created

                    String query = " update callsch set chstatus = 'C' where chdate ='" + String.valueOf(date).replace("'", "''") + "'";
                    query = query + " and chsidno ='" + sidno.replace("'", "''") + "' and chmsg ='" + rcode.trim().replace("'", "''") + "'";

                    try {
                        dlink.executeUpdate(query, false);
                    } catch (Exception rsEX) {
                        System.out.println("in create Call, rsEX is: " + rsEX);
                        System.out.println("query is: " + query);
                        rsEX.printStackTrace();
                    }

                    colsV = new Vector(1, 1); // re-initializes the vector

                    colsV.addElement(sidno);
                    colsV.addElement(last1);
                    // This table shows only the first name; the insert stored no middle name.
                    colsV.addElement(first1);
                    // with areaCodeFlag the area code is always shown
                    if (!phone.equals("") && !phone1.equals("") && areaCodeFlag) {
                        colsV.addElement(phone + "" + phone1);
                        // with someCodeFlag the area code is shown only when it is not the default one
                    } else if (!phone.equals("") && !phone1.equals("") && (someCodeFlag)) {
                        if (!defaultArea.equals(phone)) {
                            colsV.addElement(phone + "" + phone1);
                        } else {
                            colsV.addElement(phone1);
                        }
                    } else {
                        colsV.addElement(phone1);
                    }

                    // Here the alternate column applies the same area code rules to the alternate
                    // phone parts.
                    if (!emer.equals("") && !emer2.equals("") && areaCodeFlag) {
                        colsV.addElement(emer + "" + emer2);
                    } else if (!emer.equals("") && !emer2.equals("") && someCodeFlag) {
                        if (!defaultArea.equals(emer)) {
                            colsV.addElement(emer + "" + emer2);
                        } else {
                            colsV.addElement(emer2);
                        }

                    } else {
                        colsV.addElement(emer2);
                    }

                    // The message fills the Code column before grade and gender.
                    colsV.addElement(rcode);

                    colsV.addElement(grade);
                    colsV.addElement(gender);


                    returnV.addElement(colsV);

                } while (stusRS.next());


                processDialog.dispose();


                return returnV;
            } else {
                return returnV;
            }

        } catch (Exception convertRSEx) {
            System.out.println("Error 39: in 'attendList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(), "Unable to convert funds information. 3Error: " + convertRSEx, true);
        }

        return returnV;
    }

    /**
     * Shows a small modal dialog for picking a mode; the OK handler disposes it, sets the title
     * and label, and opens the setup dialog chosen by the mode flags.
     */
    void SelectProg() throws IOException {
        // This method displays the setup dialog screen.

        try {

            setupDial = new JDialog(this, "Program Selection", true);
            setupDial.setBackground(panelbg);
            JLabel messageLabel = new JLabel("          ");
            Container tempCon = setupDial.getContentPane();
            tempCon.setBackground(panelbg);
            tempCon.setLayout(new BorderLayout());
            setupDial.setBackground(panelbg);

            // The buttons change the mode flags only when clicked; the OK handler reads the flags
            // as they stand.
            final JRadioButton one = new JRadioButton("Events Announcements", true);
            final JRadioButton two = new JRadioButton("Daily Absentees and Skips");
            final JRadioButton three = new JRadioButton("Daily Discipine Calls");

            ButtonGroup group1 = new ButtonGroup();
            group1.add(one);
            group1.add(two);
            group1.add(three);

            one.setBackground(panelbg);
            one.setForeground(yellowColor);
            one.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    eventFlag = true;
                    absentFlag = false;
                    discipineFlag = false;
                }
            });

            two.setBackground(panelbg);
            two.setForeground(yellowColor);
            // This listener also clears createFlag, so a later Setup click goes to the absentee
            // dialog.
            two.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    absentFlag = true;
                    createFlag = false;
                    discipineFlag = false;
                    eventFlag = false;

                }
            });

            three.setBackground(panelbg);
            three.setForeground(yellowColor);
            three.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    discipineFlag = true;
                    absentFlag = false;
                    eventFlag = false;
                }
            });

            JPanel panel = new JPanel();
            panel.add(new Label("Which program would you like to run?"));
            panel.add(one);
            panel.add(two);
            panel.add(three);
            panel.setBackground(panelbg);

            JPanel south = new JPanel();
            south.setBackground(panelbg);

            PAMSButton okay = new PAMSButton("Ok", "Select program");
            // The selection dialog is disposed before the next modal setup dialog opens.
            okay.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    setupDial.dispose();

                    // Discipline is checked first, then absentees, and anything else opens the
                    // announcement dialog.
                    if (discipineFlag) {

                        setTitle("Discipline Phone System                         Site: " + getSite() + "                        Date: " + getLDate() + "                               Version:" + version());

                        JLabel nameL = new JLabel("Discipline Phone System List", JLabel.LEADING);
                        nameL.setForeground(Color.red);
                        myProgNamePanel.removeAll();
                        myProgNamePanel.add(nameL);

                        try {
                            setup3();
                        } catch (Exception ex) {
                            System.out.println("Setup3 Error");
                        }

                    } else if (absentFlag) {

                        setTitle("Attendance Master                         Site: " + getSite() + "                        Date: " + getLDate() + "                               Version:" + version());

                        JLabel nameL = new JLabel("Attendance Master List", JLabel.LEADING);
                        nameL.setForeground(Color.red);
                        myProgNamePanel.removeAll();
                        myProgNamePanel.add(nameL);

                        try {
                            setup2();
                        } catch (Exception ex) {
                            System.out.println("Setup2 Error");
                        }

                    } else {
                        setTitle("Event Annoucement Master                         Site: " + getSite() + "                        Date: " + getLDate() + "                               Version:" + version());

                        JLabel nameL = new JLabel("Event Annoucement Master List", JLabel.LEADING);
                        nameL.setForeground(Color.red);
                        myProgNamePanel.removeAll();
                        myProgNamePanel.add(nameL);

                        try {
                            setup();
                        } catch (Exception ex) {
                            System.out.println("Setup1 Error");
                        }
                    }
                }
            }
            );

            south.add(okay);

            tempCon.add(panel, "Center");
            tempCon.add(south, "South");
            tempCon.setBackground(panelbg);
            setupDial.setBounds(200, 190, 220, 300);
            setupDial.show();


        } catch (Exception setupEx) {
            System.out.println("in 'SelectProg', exception setupEx is:  " + setupEx);
            System.out.println("Unable to show the setup dialog screen");
            myDialog = new showDialog(getContentPane(), "Unable to show the vendor screen. \n 23Error: " + setupEx, true);
        }
    }

    /**
     * Applies colour, tooltip and widths to the seven columns of the main table. The arrays follow
     * the order of myTblHeadersV; a model with fewer than seven columns makes getColumn throw,
     * which is printed.
     */
    public void setColumnSizes(int i) {
        //  This method sets the following for each tag column:
        //   - size
        //   - color
        //   - default text tip

        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;


            int numCols = myTable.getModel().getColumnCount();
            // Columns are fitted once before the fixed widths below are applied.
            myTable.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }


                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[7];
                // Example: index 3 is Phone, green, with tooltip Student Home Phone and widths 25
                // min, 200 max and 100 preferred.
                Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, yellowColor, yellowColor};
                String[] toolTip = {"Student Id Number", "Student Last Name", "Student First Name", "Student Home Phone", "Student Alternative Phone", "Grade", "Gender"};


                for (int x = 0; x < 7; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                // Widths in pixels, index-aligned with the colours and tooltips above.
                int[] minArray = {10, 10, 20, 25, 20, 10, 10};
                int[] maxArray = {100, 200, 200, 200, 200, 100, 100};
                int[] preArray = {80, 120, 120, 100, 100, 40, 20};

                // Sets all seven columns with fresh renderers.
                for (int j = 0; j < 7; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }

            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Styles the single Skip Codes column; its preferred 195 pixels matches the picker's 195-pixel
     * viewport.
     */
    public void setColumnSizes2() {
        //  This method sets the following for each tag column:
        //	 - size
        //	 - color
        //  - default text tip

        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;


            int numCols = codeTable.getModel().getColumnCount();
            codeTable.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = codeTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }

                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[1];
                Color[] color = {blueColor};
                String[] toolTip = {"Skip Code"};


                for (int x = 0; x < 1; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                // Minimum, maximum and preferred widths of the one column.
                int[] minArray = {20};
                int[] maxArray = {220};
                int[] preArray = {195};


                for (int j = 0; j < 1; j++) {
                    column = codeTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }
            }
        } catch (Exception e) {
            System.out.println("in setColumnSizes for skipcode, Exception e is: " + e);
        }
    }

    /**
     * Styles the eight columns of the discipline and phone center tables; Code at index 5 is blue
     * with tooltip Message Code.
     */
    public void setColumnSizes3(int i) {
        //  This method sets the following for each tag column:
        //	 - size
        //	 - color
        //  - default text tip

        try {
            TableColumn column = null;
            Component comp = null;
            int headerWidth = 0;
            int cellWidth = 0;


            int numCols = myTable.getModel().getColumnCount();
            myTable.sizeColumnsToFit(0);

            for (int ii = 0; ii < numCols; ii++) {
                column = myTable.getColumnModel().getColumn(ii);

                if (column == null) {
                    return;
                }


                DefaultTableCellRenderer[] render = new DefaultTableCellRenderer[8];
                // Eight entries each, in the order of myTblHeaders2V.
                Color[] color = {yellowColor, blueColor, blueColor, greenColor, greenColor, blueColor, yellowColor, yellowColor};
                String[] toolTip = {"Student Id Number", "Student Last Name", "Student First Name", "Student Home Phone", "Student Alternative Phone", "Message Code", "Grade", "Gender"};


                for (int x = 0; x < 8; x++) {
                    render[x] = new DefaultTableCellRenderer();
                    render[x].setBackground(color[x]);
                    render[x].setToolTipText(toolTip[x]);
                }

                int[] minArray = {10, 10, 20, 25, 20, 10, 10, 10};
                int[] maxArray = {100, 200, 200, 200, 200, 100, 100, 100};
                int[] preArray = {80, 120, 120, 100, 100, 40, 40, 20};

                for (int j = 0; j < 8; j++) {
                    column = myTable.getColumnModel().getColumn(j);
                    column.setCellRenderer(render[j]);
                    column.setMinWidth(minArray[j]);
                    column.setMaxWidth(maxArray[j]);
                    column.setPreferredWidth(preArray[j]);
                    column.setWidth(preArray[j]);
                }

            }

        } catch (Exception e) {
            System.out.println("in setColumnSizes for myTable, Exception e is: " + e);
        }
    }

    /**
     * Names the site for titles and printing: the sponsor name when the range covers one school,
     * otherwise the fixed text 700.
     */
    public String getSite() {

        ResultSet tmpRS = null;
        String query = "";
        String site;

        // Both start as empty strings, so before any dialog the lookup uses an empty school
        // number.
        if (scFROM.equals(scTO)) {
            query = "Select spname from sponsor where spschool = '" + scFROM.replace("'", "''") + "'";

            try {
                tmpRS = dlink.executeQuery(query, false);
            } catch (Exception io) {
                System.out.println(query);
                System.out.println("Error at : " + io);
            }

            try {
                // A failed query leaves tmpRS null; the exception is caught below and the school
                // number itself is used, as when no sponsor row exists.
                if (tmpRS.first()) {
                    site = tmpRS.getString("spname");
                    site = site.trim();
                } else
                    site = scFROM;
            } catch (Exception ei) {
                System.out.println("site name");
                site = scFROM;
            }
        } else {
            // A range of more than one school is reported as 700.
            site = "700";
        }
        return site;
    }

    /**
     * Returns today's date from the system clock as yyyy-MM-dd; it is used for titles, default
     * dates and the chdate of inserted calls.
     */
    private String getLDate() {
        // get the date for the current time using the system clock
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
     * Fixed text shown after Version: in every title.
     */
    private String version() {
        String ver = " 08.09.2014 ABC";
        return ver;
    }

    /**
     * Turns a digit-only date into slash form before handing it to GetADate, FormatDate and
     * makeDate. Six digits are read as MMDDYY and eight digits with no slash as MMDDYYYY.
     */
    public String showDate(String aDate) {

        String curDateStr = aDate;  //  two digits month and day, four digits year

        if (curDateStr.equals(""))
            curDateStr = "01/01/2002"; // default date

        // Example: 031524 becomes 03/15/24; a string of any other length is passed on as it is.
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


        // GetADate takes the existing text and its UsersInputDate gives the result; null becomes
        // empty before formatting.
        GetADate newDate = new GetADate(curDateStr);  //  create a new date object
        // to fill with existing contents
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null) {
            newDateStr = "";
        }

        FormatDate fd = new FormatDate(newDateStr);  //  create a FormatDate object
        // to get the /'s in the string

        String formDateStr = fd.returnFormattedDate;
        // The slash-formatted text goes through makeDate with a slash separator and the result is
        // returned.
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        dateCheck = false;

        // conditional to determine what day of the week this date is
        if (dateCheck) {

            int setMonth = Integer.parseInt((finDateStr.substring(0, 2)));
            int setDay = Integer.parseInt((finDateStr.substring(3, 5)));
            int setYear = Integer.parseInt((finDateStr.substring(6, 10)));

            Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
            today.get(Calendar.DAY_OF_WEEK);

            return finDateStr;
        } else
            return (finDateStr);
    }

	//############################################################
	//************        MENUS         **********************
	//############################################################

	public void MenuBarD() {
		// One menu, named Phone System, is created in this loop and added to the bar with this
		// frame as its MouseListener.
		JMenu[] menu = {phoneMenu};
		String[] menuName = {"Phone System"};
		String[] toolTip = {"Phone System Menu"};

		// create a menu bar
		JMenuBar menuBar = new JMenuBar();
		menuBar.setBackground(panelbg);

		for (int i=0; i<menu.length; i++) {
			menu[i] = new JMenu(menuName[i]);
			menu[i].setBackground(panelbg);
			menu[i].setForeground(yellowColor);
			menu[i].setToolTipText(toolTip[i]);
			menu[i].addMouseListener(this);
			menuBar.add(menu[i]);
		}

		// add menu items to the menu
		String[][] menuItems = {
			{
				"Events Annoucements",
				"Daily Absentees & Skips",
				"Daily Discipline Calls",
				"Send Messages to Phone Center"
				}
		};

		// for each menu
		for (int i=0; i<menuItems.length; i++) {
			// add each menu item
			for (int j=0; j<menuItems[i].length; j++) {
				// Each item gets its own MenuItemHandler, which dispatches on the label text, so
				// these labels must match the handler's strings exactly, including their spelling.
				JMenuItem menuItemNames = new JMenuItem(menuItems[i][j]);
				menuItemNames.addActionListener(new MenuItemHandler());
				menu[i].add(menuItemNames);
			}
		}

		// add menu bar to frame layout
		setJMenuBar(menuBar);
	}

	public void mouseClicked(MouseEvent me) {

	}

	public void mouseReleased(MouseEvent me) {

	}

	public void mousePressed(MouseEvent me) {

	}

	/**
	 * Puts a button back to greenColor when the pointer leaves it; the source is compared by
	 * reference with each button.
	 */
	public void mouseExited(MouseEvent me) {
		Object obj = me.getSource();
		if(obj == phoneMenu) {
			phoneMenu.setBackground(panelbg);
		}
		else if(obj == helpB) {
			helpB.setBackground(greenColor);
		}
		else if(obj == printB) {
			printB.setBackground(greenColor);
		}
		else if(obj == setupB) {
			setupB.setBackground(greenColor);
		}
		else if(obj == quitB) {
			quitB.setBackground(greenColor);
		}
		else if(obj == termsB) {
			termsB.setBackground(greenColor);
		}
		else if(obj == purgeB) {
			purgeB.setBackground(greenColor);
		}
	}

	/**
	 * Turns the button under the pointer pink; mouseExited undoes it.
	 */
	public void mouseEntered(MouseEvent me) {
		Object obj = me.getSource();
		if(obj == phoneMenu) {
			phoneMenu.setBackground(pinkColor);
		}
		else if(obj == helpB) {
			helpB.setBackground(pinkColor);
		}
		else if(obj == printB) {
			printB.setBackground(pinkColor);
		}
		else if(obj == setupB) {
			setupB.setBackground(pinkColor);
		}
		else if(obj == quitB) {
			quitB.setBackground(pinkColor);
		}
		else if(obj == termsB) {
			termsB.setBackground(pinkColor);
		}
		else if(obj == purgeB) {
			purgeB.setBackground(pinkColor);
		}
	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ SHOW A DATE (Yyyy-MM-dd) IN THE JTEXTFIELD *********
	//######################################################################
	//######################################################################

	public void showDate(JTextField datetxt, int ss) {
		// Digit-only entries are first rewritten with dashes before the date helpers see them.
		String curDateStr = datetxt.getText();

		// Six digits are read as MMDDYY; example: 031524 becomes 24-03-15.
		if(curDateStr.length() == 6) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,6);
			curDateStr = year + "-" + month + "-" + day;
		}

		// An eight-digit entry is read as MMDDYYYY. For example, "03152024" becomes
		// "2024-03-15". The six-character branch above produces eight characters ("YY-MM-DD"), so
		// this branch is skipped when that one ran.
		else if(curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
			String month = curDateStr.substring(0,2);
			String day = curDateStr.substring(2,4);
			String year = curDateStr.substring(4,8);
			curDateStr = year + "-" + month + "-" + day;
		}

		if(curDateStr != null) {
			curDateStr = curDateStr.trim();
		}

		// GetADate receives the text and UsersInputDate is its result; null becomes empty before
		// FormatDate.
		GetADate newDate = new GetADate(curDateStr);
		String newDateStr = newDate.UsersInputDate;
		if(newDateStr == null) {
			newDateStr = "";
		}

		FormatDate fd = new FormatDate(newDateStr);
		String formDateStr = fd.returnFormattedDate;

		// makeDate runs with a dash separator on the formatted date.
		String finDateStr = MiscFunctions.makeDate(formDateStr,"-",11,8,9);

		// The result is split on slashes into three parts taken as year, month and day and
		// rejoined with dashes; fewer than three parts make nextToken throw.
		StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
		String year = datefix.nextToken();
		String month = datefix.nextToken();
		String day = datefix.nextToken();
		String dates = year+"-"+month+"-"+day;
		finDateStr = dates;

		dateCheck = false;

		if(dateCheck) {
			int setMonth = Integer.parseInt(finDateStr.substring(0,2));
			int setDay = Integer.parseInt(finDateStr.substring(3,5));
			int setYear = Integer.parseInt(finDateStr.substring(6,10));

			// NOW CHECK FOR VALID DATE
			Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
			today.get(Calendar.DAY_OF_WEEK);
			datetxt.setText(finDateStr);
		}
		else {
			datetxt.setText(finDateStr);
		}

		// 1 updates dateTO and 2 updates dateFROM; any other value only changes the field.
		if(ss == 1) {
			dateTO = finDateStr;
		}
		else if(ss == 2) {
			dateFROM = finDateStr;
		}

	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CLEAR TABLE *********************************************
	//######################################################################
	//######################################################################

	void createBlankTable(int i) {
		// Errors are only printed, leaving the table as it was.
		try {
			Vector colsV, cols2V, blankTableV;
			colsV = new Vector(1,1);
			cols2V = new Vector(1,1);
			blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);

			// With 0, two rows of empty cells are built, one cell per main header; any other value
			// changes nothing on screen.
			if(i == 0) {
				for(int y=0; y<myTblHeadersV.size(); y++) {
					colsV.addElement("");
					cols2V.addElement("");
				}
			}

			// Two rows are added so the empty table shows two blank lines.
			blankTableV.addElement(colsV);
			blankTableV.addElement(cols2V);

			if(i == 0) {
				createEditableTable(blankTableV);
			}
		}//try
		catch (Exception clearScnEx) {
			System.out.println("Error 34: in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx);
		} //catch
	}

	//*********************************************************
	//*********** skipcodes                                 ***************
	//*********************************************************

	void skipCodes(Vector code) throws IOException{

		// Errors building the picker go to the console and a dialog.
		try {
			setupDial1 = new JDialog(this,"Skip Codes", true);
			setupDial1.setBackground(panelbg);
			JLabel blankLabel;

			JLabel blankLabel1 = new JLabel("          ");

			Container tempCon = setupDial1.getContentPane();
			tempCon.setBackground(panelbg);
			tempCon.setLayout(new BorderLayout());
			setupDial1.setBackground(panelbg);

			// The table is rebuilt from the code vector on each call, and codePanel is reused.
			createSkipTable(code);
			JPanel p = new JPanel();
			// codePanel goes in the center of the dialog; the blank label below is never added.
			tempCon.add(codePanel,"Center");

			blankLabel = new JLabel("     ");
			blankLabel.setBackground(panelbg);

			tempCon.setBackground(panelbg);

			setupDial1.setBounds(200,190,220,300);
			// Modal, so this returns only after a pick disposes the dialog or the user closes it.
			setupDial1.show();

		}
		catch(Exception setupEx) {
			System.out.println("in 'SkipCode', exception setupEx is:  " + setupEx);
			System.out.println("Unable to show the skip code dialog screen");
			myDialog = new showDialog(getContentPane(),"Unable to show the skip code screen. \n 23Error: "+setupEx, true);
		}

	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CREATE _SKIPCODE TABLE *********************************************
	//######################################################################
	//######################################################################

	void createSkipTable(Vector tablesInfoV) {

		// Failures are printed and the old panel content stays.
		try

		{

			try {
				// Removing the previous scroll pane lets each call show a single table; removing a
				// pane that is not in the panel does nothing.
				codePanel.remove(codeScroll);
			}
			catch (Exception scroll) {
				System.out.println("Code error: " + scroll);
			}

			Vector codesHeadersV = new Vector(1,1);

			String[] headers = {"Skip Codes"};

			for (int i=0; i<headers.length; i++)
				codesHeadersV.addElement(headers[i]);

			// One column headed Skip Codes, with the given vector as its rows.
			cmannounceTableModel codeModel = new cmannounceTableModel(tablesInfoV,codesHeadersV);

			// The shared tableSorter field now points to this sorter; the main table keeps its own
			// sorter through its model.
			tableSorter = new TableSorter(codeModel);

			codeTable = new JTable(tableSorter);

			codeTable.getTableHeader().setReorderingAllowed(true);
			// Single selection, so one click picks one code.
			codeTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(codeTable);

			TableColumnModel codeColModel = codeTable.getColumnModel();
			ListSelectionModel codeListModel = codeTable.getSelectionModel();
			codeTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

			// create a scrollpane for the table
			codeScroll = new JScrollPane(codeTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			codeTable.setPreferredScrollableViewportSize(new Dimension(195, 230));
			// Column styling is applied after the table is built and before it is shown.
			setColumnSizes2();
			codeTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Listen for when the selection changes.
			if (ALLOW_ROW_SELECTION) {
				// The frame listens to the model, though its tableChanged does nothing.
				model = codeTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = codeTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No row selected");
					} else {
						int minIndex = lsm.getMinSelectionIndex();
						int acolu= codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();

						// a click in the code column picks that skip code and closes the dialog
						if(acolu == 0 && arow >= 0){
							// The picked code is the first two characters of the cell text,
							// trimmed; a cell shorter than two characters makes substring throw.
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2).trim();
							setupDial1.dispose();
							setupDial1.dispose();
		            		}
					}
					}
					});
				}

	            	if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				codeTable.getColumnModel().getSelectionModel();
				// The column model has its own selection, so this second listener repeats the pick
				// when the column selection changes and the row listener did not fire.
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No row selected");
					} else {
						int minIndex = lsm.getMinSelectionIndex();
						int acolu= codeTable.getSelectedColumn();
						int arow = codeTable.getSelectedRow();

						if(acolu == 0 && arow >= 0){
							SkipCodeNo = codeTable.getValueAt(arow, 0).toString();
							SkipCodeNo = SkipCodeNo.substring(0,2).trim();
							setupDial1.dispose();
							setupDial1.dispose();
		            		}
					}
					}
					});
				}

			// add the scrollpane to the panel
			codePanel.add(codeScroll, null);

			// The panel is recoloured and repainted so the new table shows.
			codePanel.setBackground(panelbg);
			codePanel.repaint();

		}
		catch(Exception e){
			System.out.println("VendorTable Error" + e);
		}

	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CREATE EDITABLE TABLE *********************************************
	//######################################################################
	//######################################################################

	void createEditableTable(Vector tablesInfoV) {

		// Any failure is printed and leaves whatever the panel held.
		try

		{

			try {
				// The old scroll pane is removed first; an exception here, for example when none
				// exists yet, is ignored.
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx) { }

			// Clears child components of the old table before it is replaced.
			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();

			// Uses the seven main headers, so each row vector must have seven entries.
			myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeadersV);

			tableSorter = new TableSorter(myTblModel);

			// A new JTable replaces the field; the print button and cmcreateDiscFile read whatever
			// table the field holds when they run.
			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			TableColumnModel myTblColModel = myTable.getColumnModel();

			ListSelectionModel listModel = myTable.getSelectionModel();

			// The seven-column styling from setColumnSizes is applied before the table is added.
			setColumnSizes(0);

			String currentName = getSite();

			JLabel nameL;

			// eventFlag is read as it stands when the table is built; the menu handler sets it
			// only after the modal setup dialog closes.
			if(eventFlag) {
				setTitle("Event Annoucement Master                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Event Annoucement Master List",SwingConstants.LEADING);
			}
			else {
				setTitle("Attendance Master                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Attendance Master List",SwingConstants.LEADING);
			}


			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);



			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			// create a scrollpane for the table
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Preferred viewport of 580 by 400 pixels inside the table panel.
			myTable.setPreferredScrollableViewportSize(new Dimension(580, 400));

			// Single selection replaces the single interval mode set above.
			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Listen for when the selection changes.
			if (ALLOW_ROW_SELECTION) {
				// The row and column listeners only read the selection; nothing is changed when a
				// row is picked.
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected.");
					} else {
						int selectedRow = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener


			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected.");
					} else {
						int selectedCol = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener

			if (DEBUG) {
			myTable.addMouseListener(new MouseAdapter() {
			   public void mouseClicked(MouseEvent e){
			   }
			});
			}

			// add the scrollpane to the table panel
			myTablePanel.add(myTblScroll);

			// The panel is revalidated and repainted so the new scroll pane is laid out and drawn.
			myTablePanel.revalidate();
			myTablePanel.repaint();


		}//try
		catch(Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
		}
	}

	//######################################################################
	//************************************************************************
	//************************************************************************
	//################ CREATE DISCIPLINE TABLE *********************************************
	//######################################################################
	//######################################################################

	void createDisciplineTable(Vector tablesInfoV, int type) {

		// Any failure is printed and leaves whatever the panel held.
		try

		{

			try {
				myTablePanel.remove(myTblScroll);
			}
			catch(Exception scrollRmEx) { }

			myTable.removeAll();
			myTablePanel.revalidate();
			myTablePanel.repaint();


			// Uses the eight headers with Code, so rows from discList and databaseList fit.
			myTblModel = new cmannounceTableModel(tablesInfoV, myTblHeaders2V);


			tableSorter = new TableSorter(myTblModel);

			myTable = new JTable(tableSorter);

			myTable.getTableHeader().setReorderingAllowed(true);
			myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			tableSorter.addMouseListenerToHeaderInTable(myTable);

			TableColumnModel myTblColModel = myTable.getColumnModel();

			ListSelectionModel listModel = myTable.getSelectionModel();

			// setColumnSizes3 styles all eight columns, including the blue Code column.
			setColumnSizes3(0);

			String currentName = getSite();

			JLabel nameL;

			// Type 1 is the discipline list; any other type, such as 2 from queryDatabase, gets
			// the Phone System title.
			if(type == 1) {
				setTitle("Discipline Phone System                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Discipline Phone System List",SwingConstants.LEADING);
			}
			else {
				setTitle("Phone System                         Site: " + currentName + "                        Date: " +getLDate()+
					"                               Version:" +version());
				nameL = new JLabel("Phone System List",SwingConstants.LEADING);

			}


			myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);



			nameL.setForeground(Color.red);
			myProgNamePanel.removeAll();
			myProgNamePanel.add(nameL);

			// create a scrollpane for the table
			myTblScroll = new JScrollPane(myTable, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
			// Wider viewport than the seven-column table to fit the Code column.
			myTable.setPreferredScrollableViewportSize(new Dimension(620, 400));

			myTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			// Listen for when the selection changes.
			if (ALLOW_ROW_SELECTION) {
				model = myTable.getModel();
				model.addTableModelListener(this);
				ListSelectionModel rowSM = myTable.getSelectionModel();
				rowSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No rows are selected.");
					} else {
						int selectedRow = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener


			if (ALLOW_COLUMN_SELECTION) {
				if (ALLOW_ROW_SELECTION) {
				}
				ListSelectionModel colSM =
				myTable.getColumnModel().getSelectionModel();
				colSM.addListSelectionListener(new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
					//Ignore extra messages.
					if (e.getValueIsAdjusting()) return;

					ListSelectionModel lsm = (ListSelectionModel)e.getSource();
					if (lsm.isSelectionEmpty()) {
						System.out.println("No columns are selected.");
					} else {
						int selectedCol = lsm.getMinSelectionIndex();
						int acolu= myTable.getSelectedColumn();
						int arow = myTable.getSelectedRow();
					}
				}//listener
			});
			}// selection listener

			if (DEBUG) {
			myTable.addMouseListener(new MouseAdapter() {
			   public void mouseClicked(MouseEvent e){
			   }
			});
			}

			// add the scrollpane to the table panel
			myTablePanel.add(myTblScroll);

			myTablePanel.revalidate();
			myTablePanel.repaint();


		}//try
		catch(Exception allEx) {
			System.out.println("in 'createScreensTable354', exception allEx is: " +allEx);
		}
	}

    /**
     * Opens a non-modal progress dialog so the list builder that called it can keep looping and
     * update it.
     */
    private void showProcessingMsg() {
        processDialog = new JDialog(this, "Records", false);
        Container tempCon = processDialog.getContentPane();
        tempCon.setLayout(new BorderLayout());
        processDialog.setSize(300, 100);
        Dimension frmSize = getSize();
        processDialog.setLocation(
                (frmSize.width - 300) / 2, (frmSize.height - 100) / 2);

        JPanel mainPanel = new JPanel(new BorderLayout());
        tempCon.add(mainPanel, BorderLayout.CENTER);

        processPanel = new JPanel(new GridLayout(2, 1));
        processPanel2 = new JPanel(new GridLayout(1, 4));

        // A new bar replaces pbar; its maximum of 500 is overwritten by the caller with the row
        // count.
        pbar = new JProgressBar();
        pbar.setMinimum(0);
        pbar.setMaximum(500);

        processLabel = new JLabel();
        processLabel.setHorizontalTextPosition(SwingConstants.CENTER);
        processLabel.setHorizontalAlignment(SwingConstants.CENTER);
        processPanel2.add(processLabel);

        processPanel.add(processPanel2);
        processPanel.add(pbar);

        mainPanel.add(processPanel, BorderLayout.CENTER);

        processDialog.setResizable(false);

        // These bounds replace the size and centred location set above.
        processDialog.setBounds(200, 300, 400, 100);
        // From here the frame ignores the close button by default; the windowClosing listener from
        // jbInit still disposes it.
        this.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        // Non-modal, so both calls return at once and the caller's loop continues.
        processDialog.setVisible(true);
        processDialog.show();

    }

    public void District() {

        // Distinct districts from sponsor; createDistrictList wraps each in its own Vector.
        String queryS = "select distinct spdistrict from sponsor where (spdistrict is not null OR spdistrict != '')";
        ResultSet tmpRS = getStus(queryS);
        districtVectorV = createDistrictList(tmpRS);

    }

    public void Mess() {

        // the same result set feeds both lists
        String queryS = "select distinct chmsg from callsch";
        ResultSet tmpRS = getStus(queryS);
        // Both builders call first() themselves, so each walks the whole result set from the
        // start.
        msgVector = createMessageList(tmpRS);
        appVector = createApplicationList(tmpRS);

    }

    public void Site() {

        // Distinct school numbers from sponsor, one wrapped Vector per school.
        String queryS = "select distinct spschool from sponsor where (spschool is not null or spschool != '')";
        ResultSet tmpRS = getStus(queryS);
        siteVectorV = createSiteList(tmpRS);

    }

    /**
     * Wraps each trimmed district, with null read as empty, in a one-element Vector; a null or
     * empty result set gives an empty list.
     */
    Vector createDistrictList(ResultSet stusRS) {
        // build vector/list of districts from resultset
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createDistrictList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            // The do-while handles the row first() moved to before calling next().
            if (stusRS.first())
                do {
                    Vector colsV = new Vector(1, 1);
                    String dist = stusRS.getString("spdistrict");
                    if (dist == null) dist = "";
                    dist = dist.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(dist);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 87: in 'createList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "Unable to convert districts numbers. 4Error: " + convertRSEx,
                    true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Wraps each trimmed school number, with null read as empty, in a one-element Vector; a null
     * or empty result set gives an empty list.
     */
    Vector createSiteList(ResultSet stusRS) {
        // build vector/list of schools from resultset
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 31: in 'createSiteList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first())
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("spschool");
                    if (site == null) site = "";
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createSiteList', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "Unable to convert school numbers. 6Error: " + convertRSEx,
                    true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Builds the application list from the first letter of each message longer than one character;
     * only a letter equal to the one just before it is skipped.
     */
    Vector createApplicationList(ResultSet stusRS) {
        // build vector/list of application codes (first letter of longer messages) from resultset,
        // skipping a code equal to the one just before it
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first()) {
                // k starts as 0 so the first letter is always added.
                String k = "0";
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("chmsg");
                    if (site == null) site = " ";
                    site = site.trim();
                    // Example: A01, A02, B01, A03 in that order give A, B, A; a one-character or
                    // empty message gives a blank entry.
                    site = site.length() > 1 ? site.substring(0,1) : " ";
                    if(!site.equals(k)){
                        colsV = new Vector(1, 1);
                        colsV.addElement(site);
                        returnV.addElement(colsV);
                    }
                    k = site;

                } while (stusRS.next());
            }
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createMessage2List', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "No students found",
                    true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Keeps one-character messages as they are and lists every other message as a blank entry, one
     * wrapped Vector per row.
     */
    Vector createMessageList(ResultSet stusRS) {
        // build vector/list of one-letter messages from resultset
        Vector returnV = new Vector(1, 1);
        try {
            if (stusRS == null) return returnV;
            try {
                stusRS.first();
            } catch (Exception convertFirstEx) {
                System.out.println("Error 38: in 'createMessageList', exception convertFirstEx is:  " + convertFirstEx);
                return returnV;
            }
            if (stusRS.first())
                do {
                    Vector colsV = new Vector(1, 1);
                    String site = stusRS.getString("chmsg");
                    if (site == null) site = " ";
                    site = site.trim();
                    colsV = new Vector(1, 1);
                    // Example: A stays A, while A01 becomes a single space.
                    site = site.length() == 1 ? site : " ";
                    colsV.addElement(site);
                    returnV.addElement(colsV);
                } while (stusRS.next());
            else return returnV;
        } catch (Exception convertRSEx) {
            System.out.println("Error 65: in 'createMessage3List', exception convertRSEx is:  " + convertRSEx);
            myDialog = new showDialog(getContentPane(),
                    "No students found",
                    true);
            return returnV;
        }
        return returnV;
    }

    /**
     * Runs a query and returns its result set positioned on the first row, or null when the query
     * fails, finds no rows or cannot be positioned.
     */
    ResultSet getStus(String query) {
        ResultSet myRS = null;
        try {
            String newQuery = query;
            try {
                // A failed query is printed and gives null without a dialog.
                myRS = dlink.executeQuery(newQuery, false);
            } catch (Exception rsEx) {
                System.out.println("Error 9: in 'getStusRS', rsEx is: " + rsEx);
                System.out.println("queryS is: " + newQuery);
                return null;
            }
            try {
                // A result with no rows falls through to the null at the end; only an exception
                // from first() shows the no-records dialog.
                if (myRS.first()) return myRS;
            } catch (Exception processRSEx) {
                System.out.println(" Error 17: in 'getStus', exception processRSEx is:  " + processRSEx);
                String msg = "ERROR - No records were found for:\n\n";


                myDialog = new showDialog(
                        setupDial.getContentPane(), msg, true);
                return null;
            }
        } catch (Exception RSEx) {
            System.out.println("in 'getStus', exception RSEx is:  " + RSEx);
            myDialog = new showDialog(
                    setupDial.getContentPane(),
                    "Unable to complete query. \n 27Error: " + RSEx, true);
            return myRS;
        }
        String msg = "No records were found for:\n\n";


        return null;
    }

    /**
     * Loads a code box from manualReader and makes a single blank item the first and selected one,
     * so no choice means no filter.
     */
    private JComboBox ComboLoader(String code) {
        JComboBox tempBox = new JComboBox();
        manualReader boxLoader = new manualReader();
        tempBox = boxLoader.getBox(code);
        // Removing the first blank before inserting one at index 0 keeps the box from showing two
        // blanks at the top.
        tempBox.removeItem("");
        tempBox.insertItemAt("", 0);
        tempBox.setSelectedItem("");
        return tempBox;
    }

    public void valueChanged(ListSelectionEvent e) {
    }

    /**
     * Empty bodies complete TableColumnModelListener; the frame reacts to no column changes.
     */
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
     * The frame is registered on each table model, and this empty method takes those events.
     */
    public void tableChanged(TableModelEvent e) {
    }

    /**
     * Handles the four Phone System menu items by setting the title and label, opening the
     * matching modal setup dialog and then setting the mode flags.
     */
    public class MenuItemHandler implements ActionListener {
        public void actionPerformed(ActionEvent e) {
            // The action command is the item label, so it must match the labels built in MenuBarD
            // exactly.
            String cmd = e.getActionCommand();

            if(cmd.equals("Events Annoucements")){

                setTitle("Event Annoucement Master                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Event Annoucement Master List", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    // setup is modal, so the flags below change only after its dialog closes;
                    // later Setup clicks then reopen this dialog.
                    setup();
                    eventFlag = true;
                    discipineFlag = absentFlag = createFlag = false;

                } catch (Exception ex) {
                    System.out.println("Error45 occur during announcements : " + ex);
                }
            } else
            if(cmd.equals("Daily Absentees & Skips")){

                setTitle("Attendance Master                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Attendance Master List", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    setup2();
                    absentFlag = true;
                    discipineFlag = eventFlag = createFlag = false;

                } catch (Exception ex) {
                    System.out.println("Error45 occur during absentees : " + ex);
                }
            } else
            if(cmd.equals("Daily Discipline Calls")){

                setTitle("Discipline Phone System                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Discipline Phone System List", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    setup3();
                    discipineFlag = true;
                    absentFlag = eventFlag = createFlag = false;

                } catch (Exception kl) {
                    System.out.println("Error46 occure during discipline : " + kl);
                }
            } else
            if(cmd.equals("Send Messages to Phone Center")){

                setTitle("Phone System                         " +
                        "Site: " + getSite() + "                        " +
                        "Date: " + getLDate() + "                               " +
                        "Version:" + version());
                JLabel nameL = new JLabel("Phone System", SwingConstants.LEADING);
                nameL.setForeground(Color.red);
                myProgNamePanel.removeAll();
                myProgNamePanel.add(nameL);
                try {

                    // createFlag makes a later Setup click reopen this dialog, while the other
                    // mode flags are cleared.
                    setup4();
                    createFlag = true;
                    discipineFlag = absentFlag = eventFlag = false;

                } catch (Exception kl) {
                    System.out.println("Error46 occure during discipline : " + kl);
                }
            }
        }
    }
}
