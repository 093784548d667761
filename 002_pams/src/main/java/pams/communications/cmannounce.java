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

/**
 * <p>Description: GUI of communication program</p>
 */
public class cmannounce extends JFrame implements TableColumnModelListener,
        TableModelListener, MouseListener 
        {

	JPanel contentPane;
    BorderLayout borderLayout1 = new BorderLayout();
    Master master;
    DataLink dlink = null;

    Frame thisFrame;
    Container thisPane;

    // table headers
    Vector myTblHeadersV = new Vector(1,1);
    Vector myTblHeaders2V = new Vector(1,1);

    // menu bar
    JMenu phoneMenu;

    // call name
    String messageName;
    String listName;
    String defaultArea;

    private manualReader manualLoader = new manualReader();

    // vars for the screen size detection.
    int screenHeight;
    int screenWidth;
    
    Vector code = new Vector(1,1);
    // objects for the dropdown lists
    JComboBox enthn;  // ethnicity
    JComboBox club; // club type
    JComboBox sport; // sport type
    JComboBox sped; // sped type
    Choice year;
 
    // object for range
    JTextField one1;
    JTextField two;
    JTextField three;
    JTextField four;
    JTextField five;
    
    // Color
    Color greenColor = new Color(204, 255, 204);
    Color yellowColor = new Color(250, 251 , 206);  
    Color panelbg = new Color(102, 153, 153);
    Color pinkColor = new Color(254, 82, 212);
    Color blueColor = new Color(204, 255, 255);
    Color white = new Color(255, 255, 255);
    Color black = new Color(0, 0, 0);
    Color brightGreen = new Color(0, 204, 51);
    
    boolean yesApp, noApp , yesMess, noMess, cltFlag, lstFlag;
    

    // String
   String   SkipCodeNo;


    // Panal date search field
    JTextField dateToC;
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
    private boolean ALLOW_COLUMN_SELECTION = true;
    private boolean ALLOW_ROW_SELECTION = true;
    
    String dateFromS;
    String dateToS;
    boolean areaCodeFlag;
    boolean someCodeFlag;
    TableSorter tableSorter;
    TableModel model;
   
    // for help and dialog box
    String applicationName;

    // vector for the district DB connection
    Vector districtVectorV;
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
    String dateTO;
    String dateFROM;
    String dateOut;
    
    // setup for the progrss panel
    JLabel processLabel;
    JProgressBar pbar = new JProgressBar();
    JDialog processDialog;
    JDialog setupDial;
    JPanel processPanel;
    JPanel processPanel2;
    showDialog myDialog;
    
    // button for the bottom of page
    PAMSButton setupB, quitB, helpB, termsB, printB, purgeB; 
    JDialog setupDial1 = new JDialog(); // diaolog  for th choices
    

    // mode and filter flags
    boolean discipineFlag = true;
    boolean absentFlag = false;
    boolean eventFlag = false;
    boolean createFlag = false;
    boolean noneFlag = true;
    boolean guardFlag = false;
    boolean emerFlag = false;
    boolean femaleFlag = false;
    boolean allFlag = true;
    boolean maleFlag = false;
    boolean newFlag = true;
    boolean reFlag = false;
    
    
    // added to have K12
    private boolean hasKP = false;  
    String schoolNumberS = "";
    String schoolDistrictS = "";

    // access permission
    String Permit = "";
   
    // new instance of detecting if in codeStore
    isInCodeStore inSpec = null;
    isInCodeStore inClubs = null;
    isInCodeStore inSports = null;
    
    // user preferences for the phone master
    miscPreferences PrefPhoneMaster;
    
    // for K12 security
    String login = "";


  // Default Cstructor for CM program
  public cmannounce(Master m)  {

    thisFrame = this;
    thisPane = this.getContentPane();

	   master = m; 
	   this.dlink = new DataLink(master);
	   
	   // add section for K12
	    if(m.pk.equalsIgnoreCase("Y")){
                  hasKP = true;
                  secadd thisAdd = new secadd(m, "Telephony", "Phone interface files");
            	  Permit = thisAdd.passType;
                    this.schoolNumberS = thisAdd.schoolNumberS;
                    this.schoolDistrictS = thisAdd.schoolDistrictS;
                    this.login = thisAdd.login;
                    // The login is part of the preference key below, so a null login is turned
                    // into an empty string and then a blank one into "NOLOGIN"; this keeps trim()
                    // from failing on null and gives every user without a K12 login one shared
                    // preference row.
                    if (login == null) login = ""; 
                          
                    // no K12 login
                    if (login.trim().equals(""))
                    {
                     login = "NOLOGIN";
                    }
            		
                     // Only "RW" access may go on. Any other pass type shows a denial dialog and
                     // returns from the constructor, so jbInit never runs and this frame is never
                     // laid out; closing the dialog is handled by CmannounceClosure.
                     if(!Permit.equals("RW")){
                        // show a permission denied message
                        JDialog messWindow = new JDialog();
                        Container tempCon = messWindow.getContentPane();
                        tempCon.setLayout(new GridLayout(1,1));
                        tempCon.setBackground(panelbg);

                        PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
                        tempCon.add(WarningMessage);
                        messWindow.addWindowListener(new CmannounceClosure(this));

                        // The denial dialog is placed at a fixed position and size rather than
                        // centred on the screen.
                        messWindow.setBounds(150,250, 500, 50);
                        messWindow.show();
                        return;
                    }


            	   
     	     } else {
    		   
                Permit = "RW";
                // Each lookup has its own try, so a failure to read the district still lets the
                // school be read; a failed lookup leaves its field at "" and the preferences below
                // are keyed on that empty value.
                try{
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

	  
          // Preferences are keyed by district, school and login under "phonemaster". This runs
          // after both branches have set those three values, and checkTable is called before any
          // preference is used.
          PrefPhoneMaster = new miscPreferences(schoolDistrictS,schoolNumberS,login, "phonemaster", Master.getConnection());      
          PrefPhoneMaster.checkTable();
  	     
	    
    // initialize components
    try {
      // Errors while building the window are printed and swallowed, so the frame can still be
      // shown half built.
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
  	// The frame takes the full screen size; screenWidth is used again later for the preferred
  	// width of the button panel, so this has to run before setButtons.
  	screenWidth  = (int)Toolkit.getDefaultToolkit ().getScreenSize().getWidth();
        
	this.setSize(screenWidth, screenHeight);
     
    // put the content of the window
    getContentPane().setBackground(panelbg);
    getContentPane().add(myProgNamePanel, BorderLayout.NORTH);
    getContentPane().add(myTablePanel, BorderLayout.CENTER);
    getContentPane().add(myButtonPanel, BorderLayout.SOUTH);

    // To set up Headers for Table.
    String[] headers = { "SIdNo", "Last Name", "First Name", "Phone", "Ext Phone", "Grade", "S" };
    // Column order here decides the table header order; headers2 is the same list with "Code"
    // added between "Ext Phone" and "Grade", which gives 8 columns instead of 7.
    for(int i=0; i <headers.length; i++) {
      myTblHeadersV.addElement(headers[i]);
    }

    String[] headers2 = { "SIdNo", "Last Name", "First Name", "Phone","Ext Phone","Code", "Grade", "S" };
    for(int i=0; i <headers2.length; i++) {
      myTblHeaders2V.addElement(headers2[i]);
    }

    // to brin in button
    setButtons();
    
    //to bring in menu bar
    MenuBarD();
    
    // set background and color for the header (Name.location, date, Version....)
    myTablePanel.setBackground(panelbg);
    myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
    JLabel nameL = new JLabel("Phone System" , SwingConstants.LEADING);
    nameL.setForeground(Color.red);
    myProgNamePanel.add(nameL);
    myProgNamePanel.setBackground(yellowColor);
    myButtonPanel.setBorder(new BevelBorder(BevelBorder.RAISED));
	//Get the date
    String dateOut = getLDate();
    // The site shown in the title is the fixed text "TESTING", not a value read from the master.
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
        public void windowClosing(WindowEvent e) {
          // Closing the window disposes this frame only; the rest of the application keeps
          // running.
          cmannounce.this.dispose();
        }
      } );
     
  }


  // creating button for printon bottom of the window
  public void setButtons() {
      // The spaces padding each label set the button width, because the panel uses each button's
      // preferred size.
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

      setupB.addMouseListener(this);
      setupB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {

           // open the setup for the selected mode
            if(absentFlag) {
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

          thisFrame.setVisible(false);
          thisFrame.dispose();
      }
      } );


     purgeB.addMouseListener(this);
     purgeB.addActionListener(new ActionListener(){
         public void actionPerformed(ActionEvent e){
            Object[] options = {"Okay", "Cancel"};
            // "Cancel" is the default choice, so pressing Enter does not purge.
            int responce = JOptionPane.showOptionDialog(cmannounce.this, "Purging Records will clear all previous select student list",
                                   "Purge Records", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[1]);
            // The first option, "Okay", returns index 0, the same value as OK_OPTION/YES_OPTION.
            // The statement deletes every row of callsch with no filter by school or district, so
            // every stored call list is cleared.
            if(responce == JOptionPane.OK_OPTION) {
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
          // The print job gets the table as it is shown now and the discipline flag, so it prints
          // the active mode's columns.
          new cmPrintList(myTable, discipineFlag,getSite());

      }
      } );

      helpB.addMouseListener(this);
      helpB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        try {
            // If the help screen throws, the cursor is not set back here and stays as the wait
            // cursor.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));   // changes the cursor to wait cursor
            new ApplicationHelpScreen("cmannouncements");
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
         }
        catch(Exception helpEx) {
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
			// As with help, an exception from miscDoTerms leaves the wait cursor set.
			setCursor(new Cursor(Cursor.WAIT_CURSOR));   // changes the cursor to wait cursor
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
      // The button panel is given a fixed height of 50 across the full screen width, so the table
      // in the centre gets the remaining space.
      myButtonPanel.setPreferredSize(new Dimension(screenWidth, 50));

  }

}
