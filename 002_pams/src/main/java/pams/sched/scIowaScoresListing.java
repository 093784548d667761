/*
 * Builds a full-screen window that lists the students of one school year, district and school who
 * also have a row in iowascores for a chosen test year. Each row shows name, homeroom, ethnic
 * code, gender, composite score, birth date and a GPA worked out from letter marks. A modal setup
 * dialog, shown at start-up and again on SETUP, collects the criteria; changing the year or
 * district refills the dependent district and school combos from the sponsor table. Ok copies the
 * choices into the frame's fields and calls displayiowascores, which turns the query rows into row
 * vectors and hands them to createScreensTable. The order of headersV drives row building, column
 * sizing and the print widths, and closeall clears the fields when the window or QUIT closes the
 * frame.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.FormatDate;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.GetSchoolName;
import pams.misc.MiscFunctions;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;

/**
 * A single frame instance holds every setup choice in fields. The setup dialog writes them only
 * after Ok is confirmed, and displayiowascores reads them, so a cancelled dialog leaves the last
 * confirmed values in place for the next SETUP. The exceptions are the year, district and school
 * combo listeners, which update schoolYearS, schoolDistrictS and schoolNumberS as soon as the
 * selection changes.
 */
public class scIowaScoresListing extends JFrame {
// Lists students (stu0001) joined with their Iowa test scores (iowascores), with homeroom and GPA.


DataLink dl = null;

//*** change this value to 'true' to show internal debugging info ***

boolean debugBool = false;
//
//*******************************************************************

boolean gdfromerrshownBool = false;  // set when error shown about start grade value
boolean gdtoerrshownBool = false;    // set when error shown about end grade value
/**
 * Copied into the Active Only button each time getSetup rebuilds the dialog, and updated by that
 * button's listener as soon as it is clicked.
 */
boolean activeOnlyB = true; // should we show active only students or all students (active and inactive)

/**
 * Raised by the year combo listener while it refills the district and school lists. removeAllItems
 * and addItem can fire action events on those combos, and while this flag is set the district and
 * school listeners return at once. This keeps them from showing "MUST select" dialogs for a combo
 * that is briefly empty, or retitling the frame halfway through the refill.
 */
boolean settingYrBool = false;
/**
 * Same guard as settingYrBool, raised only by the district listener while it refills the schools;
 * the school listener checks both flags.
 */
boolean settingDistBool = false;


/**
 * getSetup replaces this with a fresh instance each time the dialog is built. The red help box
 * beside the dialog is shown through it, and the Ok, Cancel and window-close handlers call
 * closeAll on that same instance.
 */
scUtility scu = new scUtility();

int screenWidth = 0;
int screenHeight = 0;

int defschNdxI = -1;      // the index of the school indicated in the user's setup

JDialog setupDial;

JComboBox stugdFromCB = new JComboBox();
JComboBox stugdToCB = new JComboBox();
/**
 * Rebuilt on every getSetup call. getDists reads yrCombo's selection, and getSchools reads both
 * yrCombo and distCombo, so these combos have to be created and preselected in year, district,
 * school order.
 */
JComboBox yrCombo;
JComboBox distCombo;
JComboBox schoolCombo;

/**
 * Held in the same four-character form as the entries getYears builds, so setSelectedItem on
 * yrCombo can match it. Its first two characters also become endcentS.
 */
String schoolYearS = "";
String schoolDistrictS = "";
/**
 * The school listener pads this to three digits, so 7 becomes 007. displayiowascores binds it as
 * stschool in the main query and as scschool in the schedule query.
 */
String schoolNumberS = "";
String schoolNameS = "";
/**
 * Fixed after the constructor. refreshdistcombos and refreshschcombos reselect these original
 * values rather than the current ones, and getDists (with hasKP) and getSchools use them to limit
 * which entries are listed.
 */
String origDistrictS = "";  // original district issued for hasKP = true, or another district
String origSchoolS = "";    // original school to be processed when hasKP = true, or another school

/**
 * Holds the secadd passType when hasKP is true, or RW otherwise. When it is NA, the constructor
 * stops before the data link or any screen is built.
 */
String PermitS = "";
/**
 * Copy of the current school year taken in createScreen. getYears builds its list around this
 * value rather than schoolYearS, so picking another year in the dialog does not shift the list of
 * years offered.
 */
String saveYrS = "";


/**
 * Kept as the combo text so getSetup can reselect it. displayiowascores converts it with
 * Functions.atoi and widens the range by one on each side.
 */
String stugdFromS = "-1"; // start grade
String stugdToS = "99";   // end grade
String userethFromS = "";
String userethToS = "4 Native American/Alaskan Native";  // set in 'getSetup()'
String userGenderFromS = "F Female";
String userGenderToS = "M Male";
String iowaYearS = "";  // Iowa test score year selected by the user 
String endcentS = "";   // century digits shown in the Iowa year hints, defaults to '05'

String userAsOfDateS = "";  // the date the user entered to select active students

JRadioButton activeCB = new JRadioButton("Active Only",true);
JTextField asOfDateT = new JTextField();


ToolTipManager toolTipManager = ToolTipManager.sharedInstance();  // for tool tips on table

/**
 * This order is used by createBlankTable for the blank row, by the row-building loop in
 * displayiowascores, by the eight print widths in printB and by setTableColumnSizesAndTips. Those
 * places match columns by these exact names, so a renamed or added header has to be changed in
 * each of them.
 */
Vector headersV = new Vector(1,1); // the header names to show in the table. 

/**
 * True when master.pk equals Y, ignoring case. getDists then keeps only origDistrictS, so the
 * district combo holds at most that one district.
 */
boolean hasKP = false;

JScrollPane myTblScroll = new JScrollPane();
JTable myTable = new JTable();


/**
 * Replaced on every createScreensTable call. myTable shows it through tableSorter, so after a
 * header click the order of rows on screen can differ from the order in the model.
 */
scIowaScoresListingTblModel iowaTblM;
TableSorter tableSorter;

Master master;

Container thisPane; // For the main frame
JFrame thisFrame;   // To close frame (can't close container), so they need this !!!
Color panelbg = new Color(102,153,153);  // teal blue
Color yellowColor = new Color(250,251,206);
Color greenColor = new Color(204, 255, 204);   // kinda a lt yellow / green (medium sea green is alot darker, 60,179,113)
Color ltBlueC   = new Color(200,250,250);          // light blue

String titleinfoS = "IOWA SCORES LISTING";
JLabel mainscrnPanelInfoLabel = new JLabel(titleinfoS);

// Main screen buttons
miscButton setupB = new miscButton("SETUP","Change your setup options");
miscButton helpB = new miscButton("HELP", "Get help for this program");
miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
miscButton quitB = new miscButton("QUIT","Quit the roster program");
miscButton printB = new miscButton("PRINT", "Print report");

showDialog myDialog;   // This will go back to showing your screen after you click on that pesky Ok       


JPanel mainPanel = new JPanel();  //contains all the other panels
JPanel topPanel = new JPanel();
JPanel myTablePanel = new JPanel(new GridLayout(1,1));
JPanel botPanel = new JPanel();
JPanel mainButtonPanel = new JPanel();
JPanel mainscrnsetupPanel = new JPanel();  // the setup/information panel at the top of the main screen





/**
 * Resolves the school and district from master, applies the secadd permission check when hasKP is
 * set, opens the data link, then builds the main screen and shows the setup dialog. getSetup ends
 * by making a modal dialog visible, so the constructor does not return until that dialog is
 * hidden.
 */
public scIowaScoresListing(Master m) {

  

 master = m;
 schoolNumberS = master.getSchool();
 schoolDistrictS = master.getDistrict();

 // With master.pk set to Y, the secadd object supplies the permission type, school and district,
 // and these replace the values just read from master.
 if (master.pk.equalsIgnoreCase("Y")) { 
	hasKP = true; 
	secadd thisAdd = new secadd(m,"Schedule","Iowascores Student Listing");
	PermitS = thisAdd.passType;
	schoolNumberS = thisAdd.schoolNumberS;
	schoolDistrictS = thisAdd.schoolDistrictS;

 // On NA a bare dialog is shown and the constructor returns before the data link and createScreen
 // run. The frame is never made visible, because only createScreen calls setVisible on it.
 if (PermitS.equals("NA")) {
 	// error
 	JDialog messWindow = new JDialog();
 	Container tempCon = messWindow.getContentPane();
 	tempCon.setLayout(new GridLayout(1,1));
 	tempCon.setBackground(panelbg);
 	JLabel WarningMessage = new JLabel("Permission Denied.");
 	tempCon.add(WarningMessage);
 	messWindow.setBounds(150,250,500,50);
 	messWindow.setVisible(true);
 	return;
 	// end error
 }
 
	}
 else {
 	// When the pk path is not taken, full RW permission is assumed.
 	PermitS = "RW";
 }
//****************************************************************************************************

 							//try to connect to the database

try {
 // A failure here is only printed. dl stays null, and the later queries report their own errors
 // through dialogs.
 dl = new DataLink(master);
} catch (Exception setdl) {
	setdl.printStackTrace();
}	

  // Null values become empty and surrounding whitespace is trimmed before the originals are saved.
  // The later equals checks against origDistrictS and origSchoolS call methods on these strings
  // and would throw on null.
  if (schoolDistrictS == null) schoolDistrictS = "";
  schoolDistrictS = schoolDistrictS.trim();
  origDistrictS = schoolDistrictS;
  
  if (schoolNumberS == null) schoolNumberS = "";
  schoolNumberS = schoolNumberS.trim();
  origSchoolS = schoolNumberS;
  
 // Kept so that both close paths can hide and dispose the frame and then drop the reference.
 thisFrame = this;

 thisPane = getContentPane();
 
 // Closing the window runs closeall before disposing, the same steps that the QUIT button takes.
 addWindowListener(
   new WindowAdapter() {
    public void windowClosing(WindowEvent e) {
        closeall();
        try {
  	    thisFrame.setVisible(false);
  	    thisFrame.dispose();
	    thisFrame = null; 
	} catch (Exception closeframe) {
		closeframe.printStackTrace();
	} 
    }
  } 
  );
 
 // createScreen has to run before getSetup. It fills headersV, schoolYearS and saveYrS, which the
 // blank table, getYears and the dialog defaults all read.
 try {
  createScreen();  

  getSetup();
 

 } catch (Exception e) {
	e.printStackTrace();
	JOptionPane.showMessageDialog(null,"Problem showing the screen.\n\nERROR:\n\n" + e.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
 }
}




/**
 * Sets the tool tip timings, builds the header list, reads the current school year and school
 * name, lays out the top, table and button panels, sizes the frame to the screen, shows it and
 * then attaches the button listeners. Any failure is reported once through a dialog.
 */
void createScreen() {

       // This will create the entire screen

 try {
          // Create the entire screen
 	toolTipManager.setInitialDelay(2000);   // 2 seconds
   	toolTipManager.setDismissDelay(15000);  // 15 seconds
   	toolTipManager.setReshowDelay(3000);    // 3 seconds

      				// create the vector of table headers/////////////////////////////////////////////////////////////////////////////////////////////////////
      				// IF YOU CHANGE THE NUMBER OF COLUMNS (HEADERS V) YOU MUST ALSO ADJUST THE METHOD setTableColumnSizesAndTips !!!!!!!!!!!!!

 	headersV = new Vector(1,1);
 	headersV.addElement("FNAME");
 	headersV.addElement("LNAME");
	headersV.addElement("HROOM");
	headersV.addElement("ETHNIC");
	headersV.addElement("G");
	headersV.addElement("SCR");
	headersV.addElement("DOB");
	headersV.addElement("GPA");
   

   
 	// GetCurrYear supplies the school year. It is trimmed here and also copied into saveYrS, which
 	// getYears uses as the middle of its five-year list.
 	GetCurrYear gcy = new GetCurrYear();   // gets current school year
 	schoolYearS = gcy.getDate();
        gcy = null;

 	if (schoolYearS == null) schoolYearS = "";
 	schoolYearS = schoolYearS.trim();
 	
 	saveYrS = schoolYearS;

if (schoolDistrictS == null) schoolDistrictS = "";
schoolDistrictS = schoolDistrictS.trim();
  
 	try {
	    		// A failed name lookup is only logged. The name then falls back to empty, and the
	    		// title still shows the school number.
	    		GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
	    		schoolNameS = gsn.schoolName; 
            		gsn = null;
 	} catch (Exception readschnameerr) {
		System.out.println("exception readschnameerr is:  " + readschnameerr.toString());
		readschnameerr.printStackTrace();
 	}
              if (schoolNameS == null) schoolNameS = "";
 	      schoolNameS = schoolNameS.trim();

 	mainPanel.setLayout(new BorderLayout());

				//main screen panel setup

 	mainscrnsetupPanel = new JPanel();
 	mainscrnsetupPanel.setBackground(panelbg);
 	
 	topPanel.add(mainscrnsetupPanel, null);
 	mainscrnsetupPanel.add(mainscrnPanelInfoLabel);
 	mainscrnsetupPanel.add(new JLabel("     "));
 	
 	 				// Table panel
 	 				
 	myTablePanel.add(myTblScroll, null);
 	// The table is placed in the scroll viewport here, but createBlankTable replaces both the
 	// table and the scroll pane straight after, through createScreensTable.
 	myTblScroll.getViewport().add(myTable, null);

 	createBlankTable();

              //main screen buttons setup
              
        mainButtonPanel.add(printB, null);	
 	mainButtonPanel.add(setupB, null);
    	mainButtonPanel.add(helpB, null);
     	mainButtonPanel.add(termsB, null);
	mainButtonPanel.add(quitB, null);

 							//set colors
 	mainButtonPanel.setBackground(panelbg);
 	
 	botPanel.add(mainButtonPanel, null);

          		 // enter the parts of the screen into it
 	mainPanel.add(topPanel, BorderLayout.NORTH);
        mainPanel.add(myTablePanel, BorderLayout.CENTER);
 	mainPanel.add(botPanel, BorderLayout.SOUTH);

 			// set the colors for the panels
 	mainPanel.setBackground(panelbg);
 	topPanel.setBackground(panelbg);
 	myTablePanel.setBackground(greenColor); 
 	botPanel.setBackground(yellowColor);

 	topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
 	myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
 	botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

 					// enter the main panel to the container
 	thisPane.add(mainPanel);
 	thisPane.setBackground(panelbg);

 					// size and show the screen
 	screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
 	screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
 	setSize(screenWidth,screenHeight-30);
 	setTitle("IOWA SCORES LISTING:  " + schoolNumberS + " " + schoolNameS + "  scIowaScoresListing.java    " + getVersion());


 	setVisible(true);


 	    			//add action listeners
 	    			
 	printB.addActionListener(new ActionListener() {
 	   public void actionPerformed(ActionEvent e) {  
		try {
			// One print width per column, in headersV order from FNAME to GPA. Each value is one
			// more than the truncvals limit used for that column in displayiowascores, for example
			// 26 for the 25-character name fields. These eight widths, and the column bounds 0 and
			// 8 set below, have to change together with the header list.
			int[] widthsI = {26, 26, 26, 7, 2, 4, 11, 6};
			
			reTablePrinter m = new reTablePrinter(myTable,widthsI,"Iowa Scores","","DST: " + schoolDistrictS + " SCH: " + schoolNumberS, ModelPrinter.PORTRAIT);
			m.drawGreen = false;
			m.MIN_COL = 0;
			m.MAX_COL = 8;
			m.lineSpacing = 10;

                        m.print();

		} catch (Exception prttblerr) {
			System.out.println("in 'printB action', exception prttblerr is:  " + prttblerr.toString());
			prttblerr.printStackTrace();
			new showDialog(thisPane,"Problem printing the table.\n\nERROR:\n\n" + prttblerr.toString(),true);
		}
	   }
	});
	                                                 

 		// Clears the results first, so if the new setup is cancelled the screen shows an empty
 		// table rather than the previous run's rows. getSetup then builds a fresh dialog
 		// preselected with the last confirmed choices.
 		setupB.addActionListener(new ActionListener() {
 		   public void actionPerformed(ActionEvent e) {
 		   	createBlankTable();  // rem the table 
 		   	getSetup();          // show the setup box for another program run
 		   }
		});
		
		helpB.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {


			try { 
				// The wait cursor stays up while the help screen is being constructed and is reset
				// once the constructor returns.
				setCursor(new Cursor(Cursor.WAIT_CURSOR));	
	    			ApplicationHelpScreen appHelp = new ApplicationHelpScreen("helpscIowaScoresListing");
				setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	    			appHelp = null; 
	    			   
			} catch (Exception helpEx) {
		           System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
		           System.out.println("Unable to show the help program");
		           myDialog = new showDialog(thisPane,"Unable to process the help system",true);
		        }	 
		   }
                 });		   


		termsB.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent e) {
		        try {  
		        	setCursor(new Cursor(Cursor.WAIT_CURSOR));	
				new miscDoTerms();
		        	setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		        		              
		        } catch (Exception termsEx) {
		           System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx);
		           System.out.println("Unable to run program 'miscDoTerms'");
		           myDialog = new showDialog(thisPane,"Unable to process the terms",true);   
		        }
		   }
		});


        // Same close sequence as the window listener: fields are cleared by closeall, then the
        // frame is hidden, disposed and dropped.
        quitB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                closeall();
                try {
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                } catch (Exception closeframe) {
                    closeframe.printStackTrace();
                }
            }
	});


	} catch (Exception initEx) {
		System.out.println("in createScreen(), exception 'initEx' is:  " + initEx);
		myDialog = new showDialog(thisPane,"Unable to display the initialize the screen",true);
        }
}




/**
 * Rebuilds the whole setup dialog on every call: new combos, listeners and red help box, with each
 * control preselected from the frame's fields so the last confirmed choices reappear. The dialog
 * is modal, so the final setVisible blocks until Ok, Cancel or the window close hides it. Any
 * failure while building is caught at the end and reported in a single dialog.
 */
void getSetup() {


try {
   try {
        // A new scUtility is made for each dialog. The Ok, Cancel and window-close handlers below
        // call closeAll on this instance to remove the red box.
        scu = new scUtility();
   } catch (Exception initscu) {
   	System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
   }
 

 // 					setupScreen
	 	mainscrnPanelInfoLabel.setText(titleinfoS);
	 	setupDial = null;
		// The dialog is owned by this frame and created modal. The location set just below is
		// overridden later by the bottom-right position worked out from the screen size.
		setupDial = new JDialog(this, "Iowa Scores Listing" + "  " +  getVersion(), true);
	 	setupDial.getContentPane().setLayout(new BorderLayout());
	 	setupDial.setSize(new Dimension(490,370));
	        setupDial.setLocation(280,150);

 		JPanel setupPanel = new JPanel(new BorderLayout());
 		setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
 		

			// definition of setup panels	
 		JPanel setuptopPanel = new JPanel(new BorderLayout());
 		JPanel setupmidPanel = new JPanel(new BorderLayout());
 		JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	
		JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel stucritPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JPanel stuethgendPanel = new JPanel(new BorderLayout());
		JPanel stucritPanel2 = new JPanel(new GridLayout(2,2));
		JPanel stucritPanel3 = new JPanel(new GridLayout(1,4));
		JPanel iowayearPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));

		JPanel selbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

                //settings
	        
                setupDial.setBackground(panelbg);
				
		setuptopPanel.setBackground(panelbg);
		setupmidPanel.setBackground(panelbg);
		setupbotPanel.setBackground(panelbg);

                yrdistPanel.setBackground(panelbg);
		stucritPanel.setBackground(panelbg);
		stuethgendPanel.setBackground(panelbg);
		stucritPanel2.setBackground(panelbg);
		stucritPanel3.setBackground(panelbg);	
		iowayearPanel.setBackground(panelbg);
		
		selbuttonPanel.setBackground(panelbg);
			
		yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		stucritPanel.setBorder(new TitledBorder(null,"Student Criteria",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),ltBlueC)); 
		
		stuethgendPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		
		stucritPanel2.setBorder(new TitledBorder(null,"Student Ethnic Range",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),ltBlueC)); 
		stucritPanel3.setBorder(new TitledBorder(null,"Student Gender Range",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),ltBlueC));
		
		iowayearPanel.setBorder(new TitledBorder(null,"Select Iowa Scores Year",TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_POSITION,new Font("Times", Font.BOLD, 12),ltBlueC));

		setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED)); 


 					// top panel stuff
 	JLabel yearLabel = new JLabel("Year:");
 	yearLabel.setForeground(ltBlueC);
 	// getYears runs first, and yrCombo has to exist with its selection set before getDists reads
 	// it a few lines further down.
 	yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
 	yrCombo.setToolTipText("Select year to process");
 	// Editable, so a typed year goes straight into schoolYearS through the year listener; the
 	// listener rejects only an empty value.
 	yrCombo.setEditable(true);
 	yrCombo.setPreferredSize(new Dimension(60,25));
 		
 	try {          // show default year
  		// On this editable combo, setSelectedItem shows the value even when getYears did not list
  		// it, so a saved year outside the five-year window still appears.
  		yrCombo.setSelectedItem(schoolYearS);
		} catch (Exception setyrcombo) {
			System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
		}
 		
 	JLabel distLabel = new JLabel("Dist:");
 	distLabel.setForeground(ltBlueC);
 	distCombo = new JComboBox(getDists());
 	distCombo.setToolTipText("Select district to process");
 	distCombo.setEditable(false);
 	distCombo.setPreferredSize(new Dimension(50,25)); 
 		
 	try {
   		// distCombo is not editable, so a district missing from getDists' list is ignored here,
   		// and the combo keeps the first entry its model selected when it was built.
   		distCombo.setSelectedItem(schoolDistrictS);
	} catch (Exception setdistcombo) {
		System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
 	}
 	
 	// Only school 700 may change district. For any other original school, the combo is locked as
 	// soon as it holds a selection.
 	if (!origSchoolS.equals("700")) {
 	    if (distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() > -1) {
		distCombo.setEnabled(false);
	    }
 	}

 	JLabel schoolLabel = new JLabel("School:");
 	schoolLabel.setForeground(ltBlueC);

	Vector schoolsV = new Vector(1,1);
	// getSchools reads the year and district just preselected above, so the school list matches
	// those defaults.
	schoolsV = getSchools();
 	schoolCombo = new JComboBox(schoolsV);
 	// Shows the whole list up to 15 rows: 8 schools give 8 visible rows, while 20 schools give 15
 	// rows with a scroll bar.
 	schoolCombo.setMaximumRowCount(schoolsV.size()); // make sure all schools will show
 	if (schoolsV.size() > 15) schoolCombo.setMaximumRowCount(15);
 	schoolsV = null;
 	schoolCombo.setToolTipText("Select school to process");
	schoolCombo.setEditable(false);
 	schoolCombo.setPreferredSize(new Dimension(60,25));

	schoolCombo.setEnabled(true);
	int numschoolsI = schoolCombo.getItemCount();
 	// Locked for any user whose original school is not 700, as long as the list is not empty; a
 	// 700 user may pick any school the query returned.
 	if (numschoolsI > 0 && !origSchoolS.equals("700")) {
 	    schoolCombo.setEnabled(false);
 	}
	 
 	try {
   		schoolCombo.setSelectedItem(schoolNumberS);
	} catch (Exception setyrcombo) {
		System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
 	}
 	
	// Order matters: the grade range listeners compare list indices, so -1 has to stay first and
	// 99 last for index order to match grade order.
	Vector gradesV = new Vector(1,1);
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
     	
     	stugdFromCB = null;
     	stugdToCB = null;

     	// Both combos are built from the one Vector, which each DefaultComboBoxModel uses as its
     	// backing list, while each model keeps its own selection.
     	stugdFromCB = new JComboBox(gradesV);
     	stugdToCB = new JComboBox(gradesV);
     	
        stugdFromCB.setMaximumRowCount(gradesV.size()); // make sure all grades will show
        stugdToCB.setMaximumRowCount(gradesV.size());
        
     	gradesV = null;

        try {
        	// Reselects the last confirmed grade; an empty saved value falls back to index 0,
        	// which is -1.
        	if (!stugdFromS.equals("")) stugdFromCB.setSelectedItem(stugdFromS);
        	else stugdFromCB.setSelectedIndex(0);  //"-1"
        } catch (Exception setgdfrom) {
        	System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
        }

        try {
        	if(!stugdToS.equals("")) stugdToCB.setSelectedItem(stugdToS);
        	else stugdToCB.setSelectedIndex(0);
        } catch (Exception setgdto) {
        	System.out.println("exception setgdto is:  " + setgdto.toString());
        }
        
     stugdFromCB.setPreferredSize(new Dimension(40,22));
     stugdFromCB.setSize(new Dimension(50,22));

     // Editable, so a grade can be typed that is not in the list; getSelectedIndex then returns
     // -1, and the range listeners compare against that -1.
     stugdFromCB.setEditable(true);
     stugdFromCB.setToolTipText("Select starting student grade");
     
     stugdToCB.setPreferredSize(new Dimension(40,22));
     stugdToCB.setEditable(true);
     stugdToCB.setToolTipText("Select ending student grade");
   
    JLabel stugdfL = new JLabel(" Gd From:");
    stugdfL.setForeground(ltBlueC);
    JLabel stugdtL = new JLabel(" Gd To:");
    stugdtL.setForeground(ltBlueC);
    
    
    // Ethnic codes come from the manualReader ethnic list. A null or short list (fewer than 4
    // entries) is replaced by the built-in list below, whose first entry is empty.
    manualReader mr = new manualReader();
    Vector ethV = new Vector(1,1);
    try {
    ethV = mr.getVector("ethnic");
    } catch (Exception getethvector) {
    	System.out.println("exception getethvector is:  " + getethvector.toString());
    }
    mr = null;
    
    if (ethV == null || ethV.size() < 4) {
     	ethV = new Vector(1,1);
				//                           DO NOT CHANGE VALUES !!!!!!!!!!!!!!!!!!!!!!!!!
		
	ethV.addElement("");
	ethV.addElement("0 White");
	ethV.addElement("1 Black");
	ethV.addElement("2 Hispanic");
	ethV.addElement("3 Asian or Pacific Islander");
	ethV.addElement("4 Native American/Alaskan Native");

     }

     JLabel ethnicFromLabel = new JLabel(" Ethnic From");
     ethnicFromLabel.setForeground(ltBlueC);
     // From and To share ethV, so the index comparisons in their listeners refer to the same
     // order.
     JComboBox ethnicFromCombo = new JComboBox(ethV);
     ethnicFromCombo.setToolTipText("Select starting ethnicity");
     ethnicFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
     ethnicFromCombo.setFont(new Font("Courier New", Font.BOLD, 12));
    try {
	if (userethFromS.equals("")) ethnicFromCombo.setSelectedIndex(0);
	else ethnicFromCombo.setSelectedItem(userethFromS);
    } catch (Exception setethnicFCBEx) {
	System.out.println("exception setethnicFCBEx is:  " + setethnicFCBEx);
	System.out.println("unable to select default FROM ethnic from code");
    }
     
     
     JLabel ethnicToLabel = new JLabel(" Ethnic To");
     ethnicToLabel.setForeground(ltBlueC);
     JComboBox ethnicToCombo = new JComboBox(ethV);
     ethnicToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
     ethnicToCombo.setToolTipText("Select ending ethnicity");
     ethnicToCombo.setFont(new Font("Courier New", Font.BOLD, 12));
     ethV = null;
		try {
			// An empty saved To value selects the last entry, so a fresh range covers the whole
			// list from the first entry to the last.
			if (userethToS.equals(""))  ethnicToCombo.setSelectedIndex(ethnicToCombo.getItemCount() - 1);
		        else ethnicToCombo.setSelectedItem(userethToS);
		} catch (Exception setethnicTCBEx) {
			System.out.println("exception setethnicTCBEx is:  " + setethnicTCBEx);
			System.out.println("unable to select default TO ethnic from code");
		}
		
		
	// Only two entries: index 0 is F Female and index 1 is M Male, and the fallback selections
	// below rely on those positions.
	Vector genderV = new Vector(1,1);
	genderV.addElement("F Female");
	genderV.addElement("M Male");
	JLabel gendLabel = new JLabel(" Gender From:");
	gendLabel.setForeground(ltBlueC);
	JComboBox gendFromCombo = new JComboBox(genderV);
	gendFromCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
	gendFromCombo.setToolTipText("Select starting gender code");
	// The saved value is restored. On this non-editable combo, setSelectedItem ignores a value
	// that is not in the list rather than throwing, so the combo then keeps F Female and
	// userGenderFromS is left as it was.
	try {
	 if (userGenderFromS.equals("")) {
	 	gendFromCombo.setSelectedIndex(0);
	 	userGenderFromS = "F Female";
	 }
	 else {
	 	try {
	 	     gendFromCombo.setSelectedItem(userGenderFromS);
	 	} catch (Exception setgendfcomboex2) {
	 		gendFromCombo.setSelectedIndex(0);
	 		userGenderFromS = "F Female";
	 	}
	 }
	} catch (Exception setgendFCBEx) {
	 System.out.println("exception setgendFCBEx is:  " + setgendFCBEx);
	 System.out.println("unable to select default FROM gender code");
	}
	
	JLabel gendToLabel = new JLabel(" Gender To:");
	gendToLabel.setForeground(ltBlueC);
	JComboBox gendToCombo = new JComboBox(genderV);
	gendToCombo.setBorder(new BevelBorder(BevelBorder.RAISED));
	gendToCombo.setToolTipText("Select ending gender code");
	genderV = null;   
	try {
		if (userGenderToS.equals(""))  {
			gendToCombo.setSelectedIndex(1);   // 'M' male
	 		userGenderToS = "M Male";
		}
	        else {
	        	try {
	        	      gendToCombo.setSelectedItem(userGenderToS);
	        	} catch (Exception setgendtcomboex2) {
	        		gendToCombo.setSelectedIndex(1);
	 		        userGenderToS = "M Male";
			}
		}
	} catch (Exception setgendTCBEx) {
		System.out.println("exception setgendTCBEx is:  " + setgendTCBEx);
		System.out.println("unable to select default TO gender code");
	}
	
		
	try {
 		 activeCB = null;
	} catch (Exception removoldact) {}
  	// Recreated with the saved activeOnlyB state, so the button reflects the last choice and the
  	// listener attached later belongs to this new instance.
  	activeCB = new JRadioButton("Active Only", activeOnlyB);
  	activeCB.setForeground(ltBlueC);
  	activeCB.setBackground(panelbg);
 	activeCB.setToolTipText("Click to place checkmark in box to process active students only");
 	
  	JLabel asOfLabelL = new JLabel(" As Of:");
  	asOfLabelL.setForeground(ltBlueC);
 	asOfDateT = null;
  	asOfDateT = new JTextField();
 	asOfDateT.setPreferredSize(new Dimension(70,22));
 	asOfDateT.setToolTipText("Select an active 'as of' date for active students");
 	// Red marks the as-of field as in use. It turns white when Active Only is cleared, both here
 	// and in the button's listener.
 	asOfDateT.setBackground(Color.red);
 	
 	if (!activeOnlyB) {
 		asOfDateT.setEnabled(false);
 		asOfDateT.setBackground(Color.white);
 	} else {

 		asOfDateT.setEnabled(true);
 		asOfDateT.setBackground(Color.red);
 	}

 	// set the date to today's date
 	Calendar cal = Calendar.getInstance( TimeZone.getDefault());

 	SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
 	sdf.setTimeZone(TimeZone.getDefault());
 	String currDateS = (sdf.format(cal.getTime()));
 	currDateS = currDateS.trim();
 	
 	
 	try {
 		asOfDateT.setText(currDateS);
 	} catch (Exception setAsOfDateEx) {
 		System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
 		System.out.println("unable to set as of date text field with today's date");
 	}

 	// Pressing the field opens the date picker through showDate only while the field is enabled; a
 	// disabled field is just recoloured white.
 	asOfDateT.addMouseListener(
        new MouseAdapter() {
          public void mousePressed(MouseEvent me) {
          	try {
          		
          		asOfDateT.setBackground(Color.red);
          		if (asOfDateT.isEnabled()) 
          			showDate(asOfDateT, setupDial);

          		else asOfDateT.setBackground(Color.white); 
          		
          	} catch (Exception asofdateboxaction) {
          		System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
          		asofdateboxaction.printStackTrace();
          	}
          }
        }
	
	);	
 	
 	// list of Iowa test years, from 2000 up to the year after the current one
 	Vector tyearsV = new Vector(1,1);
 	int startyrI = 2000;
 	tyearsV.addElement("2000");	
 	
 	String mcurrdateS = currDateS;
 	if (mcurrdateS == null) mcurrdateS = "";
 	mcurrdateS = mcurrdateS.trim();
 	String myrS = "";
 	try {
	 // Only a 10-character MM/dd/yyyy string is split. Characters 6 to 9 are the four-digit year,
	 // which sets both the end of the list and the default score year.
	 if (mcurrdateS.length() == 10) { 
	 	myrS = mcurrdateS.substring(6,mcurrdateS.length());
	 }
 	} catch (Exception getcuryrerr) {
 		System.out.println("exception getcuryrerr is:  " + getcuryrerr);
 	}
 	
 	if (myrS == null) myrS = "";
 	myrS = myrS.trim();
 	
 	int endyrI = Functions.atoi(myrS);
 	
 	int nxtyrI = startyrI;
 	if (!myrS.equals("")) {
	 	// The value is added after incrementing and tested only afterwards, so the loop stops one
	 	// past endyrI. If the year part were 2003, it would add 2001, 2002, 2003 and 2004, making
	 	// the list run from 2000 to the year after the current one.
	 	do {
	 		nxtyrI++;
	 		String vS = "";
	 		vS += nxtyrI;
	 		tyearsV.addElement(vS);
	 	} while (nxtyrI <= endyrI);
 	}
 	
 	
 	if (iowaYearS == null) iowaYearS = "";
 	iowaYearS = iowaYearS.trim();
 	// With no saved score year, the current calendar year is preselected.
 	if (iowaYearS.equals("")) iowaYearS = myrS;
 	
 	if (iowaYearS == null) iowaYearS = "";
 	iowaYearS = iowaYearS.trim();
 	
 	endcentS = "";
 	try {
 		// Takes the first two characters of the school year: a school year of 0708 gives 07, which
 		// the hint shows after its fixed 20 prefix. An empty school year leaves endcentS empty, so
 		// 05 is used instead.
 		endcentS = schoolYearS;
 		if (endcentS == null) endcentS = "";
 		endcentS = endcentS.trim();
 		if (endcentS.length() > 1) {
 			endcentS = endcentS.substring(0,2);
 		}
 		
 	} catch (Exception getdispcenturyerr) {
 		System.out.println("exception getdispcenturyerr is:  " + getdispcenturyerr.toString());
 		getdispcenturyerr.printStackTrace();
 	}
 	
 	if (endcentS.equals("")) endcentS = "05";
 	
 	
 	JLabel iowayrLabel = new JLabel("Iowa Test Score Year:");
 	iowayrLabel.setForeground(ltBlueC);
 	// Editable, so years outside the listed range can be typed; the listener and Ok both check
 	// only that the trimmed text is four characters long.
 	JComboBox iowaYearC = new JComboBox(tyearsV);
 	iowaYearC.setPreferredSize(new Dimension(60,25));
 	iowaYearC.setEditable(true);
 	iowaYearC.setBorder(new BevelBorder(BevelBorder.RAISED));
 	String iowatipS = "<html><body>Iowa Test Score Year: - <br><br> Enter or select the Iowa test score year you want<br>to report.  The year should be entered similar to<br>20" + endcentS + "<br>" + "</body></html>";
 	iowaYearC.setToolTipText(iowatipS);
 	
 	try {
 		iowaYearC.setSelectedItem(iowaYearS);
 	} catch (Exception setdefiowayr) {
 		System.out.println("exception setdefiowayr is:  " + setdefiowayr.toString());
 	}
 	


					// setup the large panels					

	 	setupPanel.add(setuptopPanel, BorderLayout.NORTH);
	 	setupPanel.add(setupmidPanel, BorderLayout.CENTER);
	 	setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
                        //setup the topmost panels
	 	setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
	 	setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
	 	setuptopPanel.add(stuethgendPanel, BorderLayout.SOUTH);
                         //now set up the even smaller panels
	 	stuethgendPanel.add(stucritPanel2, BorderLayout.NORTH);
	 	stuethgendPanel.add(stucritPanel3, BorderLayout.SOUTH);
	 	
	 	yrdistPanel.add(yearLabel);
	 	yrdistPanel.add(yrCombo);
	 	yrdistPanel.add(distLabel);
	 	yrdistPanel.add(distCombo);
	 	yrdistPanel.add(schoolLabel);
	 	yrdistPanel.add(schoolCombo);
	 	
	 	stucritPanel.add(stugdfL);
	 	stucritPanel.add(stugdFromCB);
	 	stucritPanel.add(stugdtL);
	 	stucritPanel.add(stugdToCB);
	 	
	 	stucritPanel.add(activeCB);
	 	stucritPanel.add(new JLabel(""));
	 	stucritPanel.add(asOfLabelL);
	 	stucritPanel.add(asOfDateT);
	 	
	 	
	 	stucritPanel2.add(ethnicFromLabel);
	 	stucritPanel2.add(ethnicFromCombo);
	 	stucritPanel2.add(ethnicToLabel);
	 	stucritPanel2.add(ethnicToCombo);
	 	
	 	stucritPanel3.add(gendLabel);
	 	stucritPanel3.add(gendFromCombo);
	 	stucritPanel3.add(gendToLabel);
	 	stucritPanel3.add(gendToCombo);
	 	
	 	setupmidPanel.add(iowayearPanel, BorderLayout.CENTER);
	 	iowayearPanel.add(iowayrLabel);
	 	iowayearPanel.add(iowaYearC);
	 		
	 		//now the buttons
		miscButton okButton = new miscButton("Ok","Save settings and close");
		miscButton cancelButton = new miscButton("Cancel","Cancel settings");
		setupbotPanel.add(okButton);
		setupbotPanel.add(cancelButton); 
 	
 	
 	
 	 			//setup all the action listeners
 	 			
 	 	yrCombo.addActionListener(new ActionListener() {
 	 	   public void actionPerformed(ActionEvent e) {  

 	 		try {
 	 		   	String tyrS = yrCombo.getSelectedItem().toString();
 	 		   	if (tyrS == null) tyrS = "";
 	 		   	tyrS = tyrS.trim();

 	 		   	if (tyrS.equals("")) {
 	 		   	    myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid year", true);
		                    return;
 	 		   	}

 	 			schoolYearS = tyrS;
 	 			
 	 		String tdistS = (distCombo.getSelectedItem() == null) ? "" : distCombo.getSelectedItem().toString();
 	 		if (tdistS == null) tdistS = "";
 	 		tdistS = tdistS.trim();
 	 			
 	 		settingYrBool = true;
 	 		// Districts are refilled first because getSchools reads the district combo's new
 	 		// selection.
 	 		refreshdistcombos();    //refresh district and school lists
 	 		refreshschcombos();
 	 		settingYrBool = false;

 	 		} catch (Exception getnewyrex) {
 	 			System.out.println("exception getnewyrex is:  " + getnewyrex);
 	 		}
 	 									   

                   }
                });	 	 			
 	 			
 	 	// Skipped while the year listener is refilling. Otherwise it stores the district at once
 	 	// and refills the schools, with settingDistBool stopping the school listener from reacting
 	 	// to that refill.
 	 	distCombo.addActionListener(new ActionListener() {
 	 	   public void actionPerformed(ActionEvent e) {  

 	 	   try {
 	 
 	 		if (settingYrBool) return;
 	 	
 	 		String tdistS = distCombo.getSelectedItem().toString();
 	 		if (tdistS == null) tdistS = "";
 	 		tdistS = tdistS.trim();
 	 			
 	 		if (tdistS.equals("")) {
 	 		   	    myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid district number", true);
		                    return;
 	 		   	}	
 	 			
 	 			
 	 		schoolDistrictS = tdistS;
 	 		
 	 		
 		        settingDistBool = true;
 	 		refreshschcombos();
 	 		settingDistBool = false;
 	 		
 	 		
 	 	} catch (Exception getnewyrex) {
 	 		System.out.println("exception getnewyrex is:  " + getnewyrex);
 	 	}	

                   }
                });	 			
 	 			
 	 	// Ignored while either refill flag is set. Otherwise the chosen school is padded, its name
 	 	// is looked up for the current year and district, and the frame title is updated;
 	 	// schoolNumberS changes immediately, before Ok.
 	 	schoolCombo.addActionListener(new ActionListener() {
 	 	   public void actionPerformed(ActionEvent e) {  

 	 	   try {

 	 		if (settingYrBool || settingDistBool) return;
 	 		
 	 		String tschnumS = schoolCombo.getSelectedItem().toString();
 	 		if (tschnumS == null) tschnumS = "";
 	 		tschnumS = tschnumS.trim();

 	 		if (tschnumS.equals("")) {
 	 		   	    myDialog = new showDialog(setupDial.getContentPane(),"You MUST select a valid school number", true);
		                    return;
 	 		   	}

 	 			
 	 		schoolNumberS = tschnumS;
 	 		
 	 		// Left-pads with zeros to three characters: 7 becomes 007 and 12 becomes 012, while
 	 		// 0123 is left as it is.
 	 		if (!schoolNumberS.equals("") && schoolNumberS.length() < 3) {
 	 		 	do {
 	 		 		schoolNumberS = "0" + schoolNumberS;
 	 		 	} while (schoolNumberS.length() < 3);
 	 		}
 	 			
 	 		try {
	    		GetSchoolName gsn = new GetSchoolName(schoolNumberS, schoolYearS, schoolDistrictS);
	    		schoolNameS = gsn.schoolName; 
            		gsn = null;
	    	
 	   		if (schoolNameS == null) schoolNameS = "";
 	 		schoolNameS = schoolNameS.trim();
 	 			
 	 		thisFrame.setTitle("IOWA SCORES LISTING:  " + schoolNumberS + " " + schoolNameS + "  scIowaScoresListing.java    " + getVersion());
 			} catch (Exception setnewtitle) {
 				System.out.println("in schoolCombo 'action' exception setnewtitle is:  " + setnewtitle.toString());
 				setnewtitle.printStackTrace();
			}
		
 	     	} catch (Exception getnewschex) {
 	     		System.out.println("in schoolCombo 'action', exception getnewschex is:  " + getnewschex.toString());
 	     		getnewschex.printStackTrace();
 	     	}
                   }
                });	 			
 
                // Keeps From no higher than To by list index. With From at index 5 (04) and To at
                // index 3 (02), From is pulled back to index 3. That setSelectedIndex call fires
                // this listener again, which then finds the indices equal and stops.
                stugdFromCB.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent e) {  

 		try {
 		 try {
 			int selgdfromI = -10;
 			int selgdtoI = -20;

 			selgdfromI = stugdFromCB.getSelectedIndex();
 			selgdtoI = stugdToCB.getSelectedIndex();
 			
 			if (selgdfromI > selgdtoI) {
 				try {
 					stugdFromCB.setSelectedIndex(selgdtoI);
 				} catch (Exception resetgdfromto) {
 					System.out.println("in stu gd FROM combo action, exception 'resetgdfromto' is:  " + resetgdfromto.toString());
 				}
 			}
		
 		 } catch (Exception checkgdfromex) {
		       System.out.println("exception checkgdfromex is:  " + checkgdfromex);
		 }    
		} catch (Exception gradeFactionerr) {
			System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
		} 
			
                   }
                });
                
                // Mirror of the From rule, moving To up instead. A typed To value that is not in
                // the list has index -1, so any listed From is greater and replaces it: From 03 at
                // index 4 forces To to index 4.
                stugdToCB.addActionListener(new ActionListener() {
                  public void actionPerformed(ActionEvent e) {    

		 try {          
		 try {  	
 			int selgdfromI = -10;
 			int selgdtoI = -20;
 		
 			selgdfromI = stugdFromCB.getSelectedIndex();
 			selgdtoI = stugdToCB.getSelectedIndex();
 			
 			if (selgdfromI > selgdtoI) {
 				try {
 					stugdToCB.setSelectedIndex(selgdfromI);
 				} catch (Exception resetgdtofrom) {
 					System.out.println("in stu gd TO combo action, exception 'resetgdtofrom' is:  " + resetgdtofrom.toString());
 				}
 			}

		  } catch (Exception checkgdtoex) {
	        	System.out.println("exception checkgdtoex is:  " + checkgdtoex.toString());
		  }       
		 } catch (Exception gradeTactionerr) {
		 	System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
		 	gradeTactionerr.printStackTrace();
		 }
 			
                   }
                });
                
                
                // Same index rule as the grades, applied to ethV order: a From entry further down
                // the list than To is pulled back to To's position.
                ethnicFromCombo.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {
                   	try {
                   	  try {
			     int ethnicfromI = -10;    
			     int ethnictoI = -20;
 		
 			     ethnicfromI = ethnicFromCombo.getSelectedIndex();
 			     ethnictoI = ethnicToCombo.getSelectedIndex();
 		
 			     if (ethnicfromI > ethnictoI) {
 			     	 try {
 			     	    ethnicFromCombo.setSelectedIndex(ethnictoI);
			     	 } catch (Exception resetethfrom) {
			     	 	System.out.println("in stu ethnic FROM combo action, exception 'resetethfrom' is:  " + resetethfrom.toString());
 			     	 }
 			     }
		
 		            } catch (Exception checkethfromex) {
                               System.out.println("exception checkethfromex is:  " + checkethfromex.toString());
         		    }  
                   	    
                   	} catch (Exception ethFactionerr) {
                   		System.out.println("exception ethFactionerr is:  " + ethFactionerr.toString());
                   		ethFactionerr.printStackTrace();
                   	}     
                   }
                });
                
                // Pushes To forward to From's index when From lies further down ethV; the
                // reselection fires the listener once more, which then finds nothing to change.
                ethnicToCombo.addActionListener(new ActionListener() {
                   public void actionPerformed(ActionEvent e) {                                            
                   	try {
                   	  try {
			     int ethnicfromI = -10;
			     int ethnictoI = -20;
 		
 			     ethnicfromI = ethnicFromCombo.getSelectedIndex();
 			     ethnictoI = ethnicToCombo.getSelectedIndex();
 		
 			     if (ethnicfromI > ethnictoI) {
 				 try {
					ethnicToCombo.setSelectedIndex(ethnicfromI);
 				 } catch (Exception resetethto) {
 					System.out.println("in stu ethnic TO combo action, exception 'resetethto' is:  " + resetethto.toString());
 				 }
 			     }
 		
                           } catch (Exception checkethtoex) {
	        		System.out.println("exception checkethtoex is:  " + checkethtoex.toString());
			   }   
                   	
                   	} catch (Exception ethTactionerr) {
                   		System.out.println("exception ethTactionerr is:  " + ethTactionerr.toString());
                   		ethTactionerr.printStackTrace();
                   	}   
 			
                   }
                });

		// Copies the button state into activeOnlyB at once. Turning it on re-enables the as-of
		// field and refills it with today's date only if the field is empty; an existing date is
		// kept.
		activeCB.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {  
					activeOnlyB = activeCB.isSelected();
					
					asOfDateT.setEnabled(true);
					asOfDateT.setBackground(Color.red);

					if (!activeOnlyB) {
						asOfDateT.setEnabled(false);
						asOfDateT.setBackground(Color.white);
					} else {
						// set the date to today's date
						try {
						  String adateS = asOfDateT.getText();
						  if (adateS == null) adateS = "";
						  adateS = adateS.trim();

						  if (adateS.equals("")) {

						    Calendar cal2 = Calendar.getInstance( TimeZone.getDefault());
 	 					    SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
 	 					    sdf2.setTimeZone(TimeZone.getDefault());
 	 					    String currDate2S = (sdf2.format(cal2.getTime()));
 	 					    currDate2S = currDate2S.trim();
 	 					    asOfDateT.setText(currDate2S);
						  }
						} catch (Exception resetasdate) {
							System.out.println("in activeCB action, exception resetasdate is:  " + resetasdate.toString());
							resetasdate.printStackTrace();
						}
					}
				} catch (Exception endisableactive) {
					System.out.println("exception endisableactive is:  " + endisableactive.toString());
					endisableactive.printStackTrace();
 	 			}
			}
	    	});  // end 'activeCB.addActionListener(new ActionListener() {'
	    	
	    	// Accepts any trimmed value exactly four characters long, without checking that it is
	    	// made of digits. For anything else a dialog shows an example of 20 followed by
	    	// endcentS, and the selection is left as typed; Ok repeats the length check.
	    	iowaYearC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {  
					String tiyrS = iowaYearC.getSelectedItem().toString();
					if (tiyrS == null) tiyrS = "";
					tiyrS = tiyrS.trim();
					
					if (!tiyrS.equals("") && tiyrS.length() == 4) return;  // valid year
					
					if (endcentS == null) endcentS = "";
					if (endcentS.equals("")) endcentS = "05";
					
					myDialog = new showDialog(setupDial.getContentPane(),"You must select/enter a valid iowa year to use.\n\n" +
						     "Select or enter a 4 digit year. Example 20"+ endcentS + "\n\n", true);
					return;
					
				} catch (Exception endisableactive) {
					System.out.println("exception endisableactive is:  " + endisableactive.toString());
					endisableactive.printStackTrace();
 	 			}
			}
	    	});  // end
	    	


	   // ok and cancel buttons
                  
     okButton.addActionListener(
        		   new ActionListener() {
  		             public void actionPerformed(ActionEvent e) {
  		             	
        			try {

	  		          //convert the selection to plain text, set the vars for the screen
 	  		          String tyrS = "";
   				  String tdistS = "";
 	 		 	  String gdfS = "";
 	 			  String gdtS = "";
 	 			  String asdateS = "";
 	 			  String tschS = "";
 	 			  
 	 			  String tiowayrS = "";
 	 			  
 	 			  String gendfS = "";
 	 			  String gendtS = "";
 	 			  
 	 			  String ethfS = "";
				  String ethtS = "";		 

   				  // getSelectedItem is converted with toString, so a null selection from an empty
   				  // combo throws here and falls into the outer catch, which reports a problem
   				  // starting the process.
   				  tyrS = yrCombo.getSelectedItem().toString(); 
 	 		 	  tdistS = distCombo.getSelectedItem().toString();				  
 	 			  tschS = schoolCombo.getSelectedItem().toString();
 	 			  
 	 			  gdfS = stugdFromCB.getSelectedItem().toString();
 	 			  gdtS = stugdToCB.getSelectedItem().toString();
 	 			  
 	 			  ethfS = ethnicFromCombo.getSelectedItem().toString();
				  ethtS = ethnicToCombo.getSelectedItem().toString();
				  
 	 			  gendfS = gendFromCombo.getSelectedItem().toString();
				  gendtS = gendToCombo.getSelectedItem().toString();
 	 			  
 	 			  
 	 			  asdateS = asOfDateT.getText();
 	 			  
 	 			  tiowayrS = iowaYearC.getSelectedItem().toString();
 	 			  
 	 			  
 	 			  if (tyrS == null) tyrS = "";
 	 			  tyrS = tyrS.trim();
 	 			  
 	 			  if (tdistS == null) tdistS = "";
 	 			  tdistS = tdistS.trim();
 	 			  
 	 			  if (tschS == null) tschS = "";
 	 			  tschS = tschS.trim();
 	 			  
 	 			  if (gdfS == null) gdfS = "";
 	 			  gdfS = gdfS.trim();
 	 			  
 	 			  if (gdtS == null) gdtS = "";
 	 			  gdtS = gdtS.trim();
 	 			  
 				 if (asdateS == null) asdateS = "";
 				 asdateS = asdateS.trim();
 	 			  
 	 			  if (ethfS == null) ethfS = "";
 	 			  ethfS = ethfS.trim();
 	 			  
 	 			  if (ethtS == null) ethtS = "";
 	 			  ethtS = ethtS.trim();
 	 			  
 	 			  if (gendfS == null) gendfS = "";
 	 			  gendfS = gendfS.trim();
 	 			  
 	 			  if (gendtS == null) gendtS = "";
 	 			  gendtS = gendtS.trim();
 	 			  
 	 			  if (tiowayrS == null) tiowayrS = "";
 	 			  tiowayrS = tiowayrS.trim();
 	 			  
 	 			  
 	 			  // All problems are gathered into one message, one line each, and the dialog
 	 			  // stays open. Nothing is copied into the frame's fields until every check passes
 	 			  // and the user confirms.
 	 			  String errmsgS = "";
 	 			  
 	 			  if (tyrS.equals("")) errmsgS += "\n- Year not selected";
 	 			  if (tdistS.equals("")) errmsgS += "\n- District not selected";
 	 			  if (tschS.equals("")) errmsgS += "\n- School not selected";
 	 			  if (gdfS.equals("")) errmsgS += "\n- Grade from not selected"; 
 	 			  if (gdtS.equals("")) errmsgS += "\n- Grade to not selected";  
 	 			  
 	 			  // The as-of date is required only when Active Only is selected. Its format is
 	 			  // not checked here; it is bound later with to_date using MM/DD/YYYY.
 	 			  if (activeCB.isSelected() && asdateS.equals("")) errmsgS += "\n- As of date not selected";
 	 			  
 	 			  if (!gendfS.equals("M Male") && !gendfS.equals("F Female")) errmsgS += "\n- Invalid gender 'from' value";
 	 			  if (!gendtS.equals("M Male") && !gendtS.equals("F Female")) errmsgS += "\n- Invalid gender 'to' value";
 	 			  if (tiowayrS.equals("") || tiowayrS.length() != 4) errmsgS += "\n- Invalid Iowascores year selected";
 	 			  
 	 			  if (!errmsgS.equals("")) {
 	 			  	errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";

 	 			  	myDialog = new showDialog(setupDial.getContentPane(),errmsgS,true); // show error and return
 	 			  	return;
 	 			  }
 	 			 String actmsgS = "\n\nActive AND Inactive students";
 	 			 String adateS = "";

 	 			  	// adateS stays empty unless Active Only is both selected and enabled.
 	 			  	// userAsOfDateS receives that empty value below, and displayiowascores then
 	 			  	// leaves the active clause out of the query.
 	 			  	if (activeCB.isSelected() && activeCB.isEnabled()) {
 	 			  		adateS = asOfDateT.getText();
 	 			  		if (adateS == null) adateS = "";
 	 			  		adateS = adateS.trim();
 	 			  		actmsgS = "\n\nActive only as of:  " + adateS;
 	 			  	}
 	 			  	else userAsOfDateS = "";
 	 			  
 	 			  
 	 			  // Empty ethnic bounds appear as None only in the confirmation text; the values
 	 			  // stored below stay empty.
 	 			  String dispethFS = "None";
 	 			  String dispethTS = "None";
 	 			  if (!ethfS.equals("")) dispethFS = ethfS;
 	 			  if (!ethtS.equals("")) dispethTS = ethtS;
 	 			  
 	 			  String contmsgS = "Are you sure you want to create the data for:\n\n\n" +
 	 			  	"Year:  " + tyrS + "\n" +
 	 			  	"District:  " + tdistS + "\n" +
  				   	"School:  " + tschS + "\n" +
 	 			  	"Grade range:  " + gdfS + "  TO  " + gdtS + "\n\n" +
 	 			  	
 	 			  	"Ethnic range:  " + dispethFS + "  TO  " + dispethTS + "\n" +
 	 			  	"Gender range:  " + gendfS + "  TO  " + gendtS + actmsgS + "\n\n" +

 	 			  	"Using Iowa test scores for year:  " + tiowayrS + "\n\n" +
 	 			  	
 	 			  	"Select 'YES' to continue:\n\n";
 	 			  	
 	 			  	
 	 			  int choiceI = JOptionPane.showConfirmDialog(setupDial, contmsgS,"Continue Verification",JOptionPane.YES_NO_OPTION );
 	 			  	
 	 			  // Any answer other than YES, including closing the confirmation, returns with
 	 			  // the setup dialog still open and no field changed.
 	 			  if (choiceI != JOptionPane.YES_OPTION) return;
 	 			  
 	 			  	 //proceed
 	 			  schoolYearS = tyrS;
 	 			  schoolDistrictS = tdistS;
 	 			  schoolNumberS = tschS;
				
 	 			  stugdFromS = gdfS;
 	 			  stugdToS = gdtS;
 	 			  
 	 			  userAsOfDateS = adateS;
 	 			  
 	 			  
 	 			  iowaYearS = tiowayrS;
 	 			  
 			 	  userethFromS = ethfS;
 			 	  userethToS = ethtS;
				  
				  userGenderFromS = gendfS;
				  userGenderToS = gendtS;
				  
				  // An M-to-F range is swapped to F-to-M, so the stored pair reads F then M.
				  // displayiowascores binds only the first letter of each value, so both orders
				  // would select the same two genders.
				  if (userGenderFromS.equals("M Male") && userGenderToS.equals("F Female")) {
				  	userGenderFromS = "F Female";
				  	userGenderToS = "M Male";
				  }
		  
 				  // The red box and the dialog are closed before the query runs; a repaint is
 				  // requested and displayiowascores then fills the main frame's table.
 				  try {
        					// close red box if not null
					scu.closeAll();
			          } catch (Exception closeredbox) {
   				  // do nothing
				  }
 				  setupDial.setVisible(false);
 				  setupDial.dispose();
	 			  
	 			  repaint();
	 			  
	 			  displayiowascores(thisPane);

	 				
        			} catch (Exception validinputforok) {
        				System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
        				validinputforok.printStackTrace();
        				myDialog = new showDialog(thisPane,"Problem starting the process.\n\nERROR:\n\n" + validinputforok.toString(),true);
        			}
        				
        			}
 		   });  //end 'okButton.addActionListener(new ActionListener() {		ok button'
 		   
 		   // Closes the red box and the dialog without touching any field. The table stays blank
 		   // from the SETUP click, and the last confirmed choices are kept for the next setup.
 		   cancelButton.addActionListener(
        		   new ActionListener() {
  		             public void actionPerformed(ActionEvent e) {
  		             	try {
        					// close red box if not null
					scu.closeAll();
					setupDial.dispose();
		        	} catch (Exception closeredbox) {
		 		  // do nothing
	          		}
  		                try {
  		                    setupDial.setVisible(false);
  		                    setupDial.dispose();
  		                } catch (Exception closesetdial) {
  		                    closesetdial.printStackTrace();
  		                }
        
        		  }
		   });    // end 'cancelButton.addActionListener(new ActionListener() {	cancel button'

   		 // Closing the dialog with the window control removes the red box and disposes the dialog,
   		 // the same as Cancel.
   		 setupDial.addWindowListener(new WindowAdapter() {
   		 public void windowClosing(WindowEvent e) {
  		        try {
        					// close red box if not null
					scu.closeAll();
					setupDial.dispose();
		        } catch (Exception closeredbox) {
		 		// do nothing
		        }
   		 }
    		 });
    		 
    	// Puts the dialog at the bottom right. On a 1280 by 1024 screen, 490 by 370 gives x = 790
    	// and y = 1024 - 370 - 30 = 624; each value is raised to at least 2.
    	int xposI = screenWidth - setupDial.getWidth();
    	int yposI = screenHeight - setupDial.getHeight() - 30;
 	if (xposI < 2) xposI = 2;
   	if (yposI < 2) yposI = 2;
   		 	
 	setupDial.setLocation(xposI,yposI);
   		 			

  		  			 //now code for showing the red box to the left of the setup dialog
  		  			 	
   		try {
		        // The red box text comes from scu.readFile with the bracketed program key.
		        // manualsetredBoxBool is set before showRedBox is called.
		        String msg = scu.readFile("[helpscIowaScoresListing]");
		        scu.manualsetredBoxBool = true;   
		        
		        // The red box takes 80 percent of the space left of the dialog. On a 1280-wide
		        // screen, (1280 - 490) * 0.8 = 632.0, the text after the dot is cut off to give
		        // 632, and the box starts 632 pixels left of the dialog's x.
		        double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.80;
		        String sizeS = Double.toString(sizeDbl);
		        if (sizeS == null) sizeS = "";
		        sizeS = sizeS.trim();
		        if (sizeS.equals("")) sizeS = "0";
		        if (sizeS.indexOf(".",0) > -1) sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
            		int redwidthI = Integer.parseInt(sizeS);
		        scu.xposI = setupDial.getX() - redwidthI;
		        scu.yposI = setupDial.getY();
		        scu.showRedBox(setupDial,msg,"Iowa Scores Listing   06/04/2008",redwidthI, setupDial.getHeight(),false,true);
   		} catch (Exception showsetupDial) {
   			System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
   			new showDialog(getContentPane(), "Unable to show the 'red box' help screen." , true);
   		}	
 	
 	// Modal, so setVisible blocks here until the dialog is hidden, and control then returns to the
 	// constructor or to the SETUP listener.
 	setupDial.setModal(true);
	setupDial.setVisible(true);

} catch (Exception getSetupAllEx) {
	System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
	System.out.println("unable to show the setup screen");
	myDialog = new showDialog(thisPane,"Unable to show the setup dialog",true);
}
}






/**
 * Builds one row of empty strings, one per header, so the table shows its headers and column
 * widths without data. It returns without change when headersV is null or empty.
 */
void createBlankTable() {

try {

	// this will just create a blank table.  It is not going to show any users information.
	// The purpose of this is to create a blank table on the main screen
 	 	
 	if (headersV == null || headersV.size() < 1) return;
 	
 	// create a blank table row
 	Vector colsV = new Vector(1,1);
                 // go thru the headers, and create a column for each one, even if it is blank 						
 	for (int vndxI = 0; vndxI < headersV.size(); vndxI++) {
 		colsV.addElement("");
 	}
 	Vector blankTableV = new Vector(1,1);
 	blankTableV.addElement(colsV);
 	
 	createScreensTable(blankTableV);

	} catch (Exception clearScnEx) {
		System.out.println("in 'createBlankTable', Exception clearScnEx is:  " + clearScnEx.toString());
		clearScnEx.printStackTrace();
	}  	 
 	
}




/**
 * Replaces the table each time rather than updating it. The old scroll pane is removed, a new
 * model sized to tblrowsV is wrapped in a TableSorter, and a new JTable with header sorting and
 * the ExcelAdapter is built. Each row in tblrowsV has to be a Vector with at least headersV.size()
 * entries, because the model reads cells by direct index.
 */
void createScreensTable(Vector tblrowsV) {

	// creates the main screen's table, using the rows (data) contained in the vector tblrowsV

try {			// remove the old table (form any previous program run)
				// on the main screen
				

        try {
             myTablePanel.remove(myTblScroll);
        } catch(Exception scrollRmEx) {}
 	
 	myTable.removeAll();
 	
 	myTablePanel.revalidate();
	myTablePanel.repaint(); 
	
	

// The row count is fixed from the vector's size here, so rows added to tblrowsV later would not be
// reported by getRowCount.
iowaTblM = new scIowaScoresListingTblModel(tblrowsV,headersV,(tblrowsV.size()),headersV.size());

tableSorter = new TableSorter(iowaTblM);  // for sorting columns


myTable = new JTable(tableSorter);      // for sorting columns
// Header clicks are routed to tableSorter, which re-sorts the rows it presents to myTable.
tableSorter.addMouseListenerToHeaderInTable(myTable);     // for sorting columns

try {
	new ExcelAdapter(myTable);
} catch (Exception setexceladapter) {
	System.out.println("exception setexceladapter is:  " + setexceladapter);
	myDialog = new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the\nscreen's table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
}


 myTable.getTableHeader().setReorderingAllowed(false);
 // Users may select one contiguous range of rows at a time.
 myTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION); 
 
 // Auto-resize is off, so the fixed widths from setTableColumnSizesAndTips hold and a horizontal
 // scroll bar appears when they exceed the panel.
 myTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
 
 myTblScroll = new JScrollPane(myTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

 // Column sizing has to come before setmaintblwidthheight, which adds up the widths set here.
 setTableColumnSizesAndTips();  
 
 setmaintblwidthheight(myTable);
 
 myTablePanel.add(myTblScroll);
 
 myTablePanel.revalidate();
	myTablePanel.repaint(); 

	// end 'rem and create table'		

	} catch (Exception createrentblallerr) {
		System.out.println("in 'createScreensTable', exception createrentblallerr is: " + createrentblallerr.toString());
		createrentblallerr.printStackTrace();
		myDialog = new showDialog(getContentPane(),"Unable to show the table containing the results\non the main screen.\n\nERROR:\n\n" + createrentblallerr.toString(),true);
	}
}




/**
 * Sums the current column widths and sets the table's preferred viewport size from that total and
 * the panel height. With the eight standard widths the total is 100+100+100+50+30+30+80+50 = 540.
 * The result is clamped to at least 100 wide and less than the screen width.
 */
void setmaintblwidthheight(JTable inTbl) {
	/*
	* compute the total width of a given table
	* set the table's preferred scrollable view port size to a given dimension
	* 
	* WORKS OFF THE COLUMN WIDTH SETTINGS SET IN THE MAIN SCREEN COLUMN WIDTH METHODS !!!!!!
	* 
	*/

	try {
		int ttlWI = 0;
		
		try {
			if (inTbl != null) {
				for (int cI = 0; cI < inTbl.getModel().getColumnCount(); cI++) {
					TableColumn tTC = inTbl.getColumnModel().getColumn(cI);
					int ttI = tTC.getWidth();
					ttlWI += ttI;

				} // end 'for (int cI = 0; cI < inTbl.getModel().getColumnCount(); cI++) {'
			} // end 'if (inTbl != null) {'
			
		} catch (Exception calctblcolwidtherr) {
			System.out.println("in method 'setmaintblwidthheight', exception 'calctblcolwidtherr' is:  " + calctblcolwidtherr.toString());
		}
		
		if (debugBool) System.out.println("TBL WIDTH:  in method 'setmaintblwidthheight' ttlWI is:  " + ttlWI);

		int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
 		int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();
		// A zero total, as with no columns, becomes 595; any total under 100 is then raised to
		// 100.
		if (ttlWI < 1) ttlWI = 595;
		if (ttlWI < 100) ttlWI = 100;
		
		// Once the total reaches the screen width minus 10, it is capped at the screen width minus
		// 20: on a 1280 screen, anything from 1270 up becomes 1260.
		if (ttlWI >= (tscreenWidthI - 10)) ttlWI = (tscreenWidthI - 20);
		if (ttlWI < 100) ttlWI = 100;
		
		// The panel's height is used when it has been laid out. 452 is the floor and 50 is then
		// taken off, so a panel of height 0 ends at 402 and a 700-pixel panel at 650; the result
		// is cut to the screen height minus 100 if it reaches the screen height.
		int ttlHI = 452;
		try {
			ttlHI = myTablePanel.getHeight();   // this is the GRID LAYOUT PANEL containing the table
		} catch (Exception compttltblheight) {
			System.out.println("in method 'setmaintblwidthheight', exception compttltblheight is:  " + compttltblheight.toString());
			compttltblheight.printStackTrace();
		}
		
		if (debugBool) System.out.println("TBL HEIGHT:  in method 'setmaintblwidthheight' ttlHI is:  " + ttlHI);
		

		
		if (ttlHI < 452) ttlHI = 452;
		
		ttlHI = ttlHI - 50;
		
		if (ttlHI >= tscreenHeightI) ttlHI = (tscreenHeightI - 100);
		if (ttlHI < 402) ttlHI = 402;
		
		

		myTable.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
		
		myTablePanel.revalidate();
		myTablePanel.repaint();
		
	} catch (Exception tblwidthheight) {
		System.out.println("in method 'setmaintblwidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
		tblwidthheight.printStackTrace();
		try {
		
			// Used only when the sizing above throws.
			myTable.setPreferredScrollableViewportSize(new Dimension(515,402));  // fallback size
			
			myTablePanel.revalidate();
			myTablePanel.repaint();
		} catch (Exception testtblexcseterr) {
			System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
			testtblexcseterr.printStackTrace();
		}
	}
		

} // end setmaintblwidthheight(JTable inTbl)









/**
 * Looks up each column's header through getMainTblColNoByHeader and gives it fixed preferred and
 * current widths plus a tooltip renderer. A header that matches none of the eight names gets width
 * 30 and no tooltip. Because every branch calls the lookup again, each column is compared against
 * the header names in turn until one matches.
 */
void setTableColumnSizesAndTips() {   


	// this will set the column sizes and tool tips for all the columns in the table
	
	// NOTE THIS METHOD ASSUMES YOU HAD A BLANK TABLE CREATED from 'createBlankTable'
	// IF YOU CHANGE THE NUMBER OF COLUMNS (AND/OR THEIR ORDER) IN THE BLANK TABLE METHOD YOU WILL HAVE TO EDIT THIS !!!!!!

	
	
 try {
 	TableColumn column = null;
 	Component comp = null;
 	int headerWidth = 0;
 	int cellWidth = 0;

 	int numCols = myTable.getModel().getColumnCount();


 	myTable.sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);
 	DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();  // for tool tip


	 for (int ii = 0; ii < numCols; ii++) {  /// automatically retrieve the table column

 		column = myTable.getColumnModel().getColumn(ii);

		// A new renderer for each column: the tooltip is set on the renderer, so a single shared
		// instance would show the last tooltip on every column.
		renderer = new DefaultTableCellRenderer();
 

 		// A null column ends the sizing early, and the remaining columns keep their default
 		// widths.
 		if (column == null) return;  // error
 	
//******************** SET THE COLUMN WIDTHS AND TOOL TIPS **************************
	
 		if (ii == getMainTblColNoByHeader("FNAME")) {  
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(100);		    	  
 			column.setWidth(100);
 			
 			renderer.setToolTipText("Student's first name (stfname)");    
 			column.setCellRenderer(renderer);            
 		} else if (ii == getMainTblColNoByHeader("LNAME")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(100);		    	  
 			column.setWidth(100);
 			
 			renderer.setToolTipText("Student's last name (stlname)");    
 			column.setCellRenderer(renderer);
 		} else if (ii == getMainTblColNoByHeader("HROOM")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(100);		    	  
 			column.setWidth(100);
 			
 			renderer.setToolTipText("Student's homeroom teacher");    
 			column.setCellRenderer(renderer);
 		} else if (ii == getMainTblColNoByHeader("ETHNIC")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(50);		    	  
 			column.setWidth(50);
 			
 			renderer.setToolTipText("Student's ethnicity (stethnic)");    
 			column.setCellRenderer(renderer);
 		} else if (ii == getMainTblColNoByHeader("G")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(30);		    	  
 			column.setWidth(30);
 			
 			renderer.setToolTipText("Student's gender (stgender)");
 			column.setCellRenderer(renderer);
 		} else if (ii == getMainTblColNoByHeader("SCR")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(30);		    	  
 			column.setWidth(30);
 			
 			renderer.setToolTipText("Student's scored used in scheduling (iscompositepercrank)");
 			column.setCellRenderer(renderer);
 		} else if (ii == getMainTblColNoByHeader("DOB")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(80);		    	  
 			column.setWidth(80);
 			
 			renderer.setToolTipText("Student's birth date");
 			column.setCellRenderer(renderer);
 		} else if (ii == getMainTblColNoByHeader("GPA")) {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(50);		    	  
 			column.setWidth(50);
 			
 			String gpatipS = "<html><body>GPA - <br><br> Student's GPA - calculated by adding up all grades from<br>the grades file, and averaging the result.<br>" + "</body></html>" ;               
      
 			renderer.setToolTipText(gpatipS);
 			column.setCellRenderer(renderer);
 		} else {
 			column.setMinWidth(0);
 			column.setMaxWidth(300);
 			column.setPreferredWidth(30);		    	  
 			column.setWidth(30);
 		}
	}
} catch (Exception e) {
	System.out.println("In 'setreschedColumnSizes' Exception e is:'" + e);
	System.out.println("Table's columns will NOT be sized");
	return;
}
}




/**
 * Scans myTable's model column names, trimmed, for an exact case-sensitive match and returns its
 * index. Blank input, an empty model, no match or any exception returns -1. It has to run after
 * createScreensTable has installed the model, since it reads myTable directly.
 */
int getMainTblColNoByHeader(String headerS) {
// run this search ONLY AFTER the headers have been set for the screen's table.

try {
	if (headerS == null) headerS = "";
	headerS = headerS.trim();
	if (headerS.equals("")) return -1;
	
	try {
		if (myTable.getModel().getColumnCount() > 0) {
			int nextCol;
			for (nextCol = 0; nextCol < myTable.getModel().getColumnCount(); nextCol++) {
				String nextHeaderS = myTable.getModel().getColumnName(nextCol);
				if (nextHeaderS == null) nextHeaderS = "";
				nextHeaderS = nextHeaderS.trim();
				if (nextHeaderS.equals(headerS)) return nextCol;  // found the right column
			}
			System.out.println("No matching column was found in method 'getMainTblColNoByHeader' of 'scBlockQuickLoad', returning -1:");
			return -1;   // never found the right column number
		}
		else {
			return -1;  // user has bad setup, program will fail somewhere !!!!!!!!!!!!!!!!!!!!!!
		}	
	} catch (Exception ee1) {
		System.out.println("Unable to process the HeaderTable in method 'getMainTblColNoByHeader' of 'scBlockQuickLoad', returning -1:\nexception is:\n" + ee1.toString());
		return -1;
	}
} catch (Exception ee) {
	System.out.println("Unable to get the column number in method 'getMainTblColNoByHeader' of 'scBlockQuickLoad', returning -1:\nexception is:\n" + ee.toString());
 	return -1;
}  	 
}



	
	
	
	
	
/**
 * Turns digit-only dates typed into the field into slashed form, for example 123456 becomes
 * 12/34/56 and 12345678 becomes 12/34/5678. It then opens GetADate with that text and writes the
 * picked date back after FormatDate and MiscFunctions.makeDate have reshaped it.
 */
void showDate(JTextField datetxt, Container inPane) {

// displays the mini-calendar form


// Pass in the date text field, and the container where you want the form to appear.

 try {  
			String curDateStr = datetxt.getText();

 			if (curDateStr.length()==6) {
 				String month = curDateStr.substring(0,2); 
 				String day = curDateStr.substring(2,4); 
 				String year = curDateStr.substring(4,6);
 				curDateStr = (month+"/"+day+"/"+year);
 			}
 			else if (curDateStr.length()==8 && curDateStr.indexOf("/") < 0) {
 				String month = curDateStr.substring(0,2); 
 				String day = curDateStr.substring(2,4); 
 				String year = curDateStr.substring(4,8);
 				curDateStr = (month+"/"+day+"/"+year);
 			}
			
 			if (curDateStr!=null){
 				curDateStr = curDateStr.trim();
 			}
 			GetADate newDate = new GetADate(curDateStr);
 			String newDateStr = newDate.UsersInputDate;
 			if (newDateStr == null) newDateStr = "";

 			// WILL FORMAT THE INCOMING DATE TO MM/DD/YYYY FROM *.*M.M..D.D..CCYY
 			FormatDate fd = new FormatDate(newDateStr);
 			String formDateStr = fd.returnFormattedDate;
                  		
 			String finDateStr = MiscFunctions.makeDate(formDateStr,"/", 11, 8, 9);
 			
 			boolean dateCheck = false;
 			
 			if (dateCheck) {
 		 		int setMonth = Integer.parseInt(finDateStr.substring(0,2));
 		 		int setDay = Integer.parseInt(finDateStr.substring(3,5));
 		 		int setYear = Integer.parseInt(finDateStr.substring(6,10));
 		 
 		 		Calendar today = new GregorianCalendar(setYear,setMonth,setDay);
 		 		int day = today.get(Calendar.DAY_OF_WEEK);
 		 
 		 		if ((day == Calendar.SATURDAY) || (day == Calendar.SUNDAY)) {
 		 			JOptionPane.showMessageDialog(inPane,"The CHOSEN DAY FALLS ON A WEEKEND.","CHECKING CALENDAR DAY",JOptionPane.INFORMATION_MESSAGE);
 		 			return;
 		 	
 		 		}
 		 	
 		 		datetxt.setText(finDateStr);
 		 	}
 		 	else { 
 		 		datetxt.setText(finDateStr);
 		 	}
 } catch (Exception showdateselscrnerr) {
 	System.out.println("in method 'showDate', exception showdateselscrnerr is:  " + showdateselscrnerr.toString());
 	showdateselscrnerr.printStackTrace();
 	myDialog = new showDialog(inPane,"Problem showing the date selection screen.\n\nERROR:\n\n" + showdateselscrnerr.toString(),true);
 } 
  	
}




Vector getYears(Container inPane) {
	Vector yrsV = new Vector(1,1);
	
	// makes a list of five school years (e.g. "0607"), starting from 2 years prior to the saved year
	
	try {
		boolean useNextYrBool = false;
		
		// The first two characters of saveYrS set the starting two-digit year, so saveYrS has to
		// be at least two digits long or this throws and the catch below runs.
		int lastyr = Integer.parseInt(saveYrS.substring(0,2));  
				
		
		
		// Years under 12 are raised by 100 so that subtracting 2 cannot go negative. For 0102: 1
		// becomes 101, then 99, giving 9900, 0001, 0102, 0203 and 0304. For 0708: 7 becomes 105,
		// wraps to 5, and gives 0506 through 0910.
		if (lastyr < 12) {
			lastyr += 100;
		}
		lastyr = (lastyr - 2);    // start 2 years back
			
					
		for (int yearIdx = 0; yearIdx < 5; yearIdx++) {
                    if (lastyr >= 100) lastyr = (lastyr - 100);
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
             		
             		if (stuyear == null) stuyear = "";
             		stuyear = stuyear.trim();
                    	yrsV.addElement(stuyear);
               
			lastyr++;
                }
	} catch (Exception buildyrslist) {
		System.out.println("in method 'getYears()', exception buildyrslist is:  " + buildyrslist.toString());
		buildyrslist.printStackTrace();
		myDialog = new showDialog(inPane,"Unable to get districts from the sponsor file." +
			"\n\nProblem with the query." +
			"\n\nContact your system administrator !!!" +
			"\n\nERROR:\n\n" + buildyrslist.toString(),true);
		
		// On failure one empty entry is added, so the combo is built with a single blank choice,
		// which the year listener rejects.
		yrsV.addElement("");
	}  
	
	return yrsV;
}





/**
 * Returns the distinct non-empty districts in sponsor for the year currently shown in yrCombo.
 * With hasKP only origDistrictS is kept, so that list holds it at most once, or is empty. A query
 * failure returns the empty list after a dialog.
 */
Vector getDists() {
	Vector distV = new Vector(1,1);

	try {
		String myyrS = "";
		try {
			myyrS = yrCombo.getSelectedItem().toString();
		} catch (Exception getselyr) {
			getselyr.printStackTrace();
		}
		if (myyrS == null) myyrS = "";
		myyrS = myyrS.trim();

		String nextSchNumS = "";
		String nextSchNameS = "";
		String mDistS = "";
		ResultSet resSysfileRS;


		String queryS = "select distinct spdistrict from sponsor where spyear = ? ";

		try {
			PreparedStatement distPS = dl.prepareStatement(queryS,false);
			distPS.setString(1,myyrS);
			resSysfileRS = distPS.executeQuery();
		} catch (Exception rsEx) {
			myDialog = new showDialog(thisPane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
			System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
			System.out.println("queryS is: " + queryS);
			return distV;
		}  

		try {
			// first() moves to row one and returns false for an empty result, so the do-while runs
			// only when at least one row exists.
			if (resSysfileRS != null && resSysfileRS.first()) {
				do  {
					mDistS = resSysfileRS.getString("spdistrict");
					if (mDistS == null) mDistS = "";
					mDistS = mDistS.trim();
					
					if (!mDistS.equals("")) {                                          // members only    
						if (hasKP) {
							if (mDistS.equals(origDistrictS)) distV.addElement(mDistS);
						}
						else distV.addElement(mDistS);	
					}
				} while (resSysfileRS.next());
			}
		} catch (Exception processRSEx) {
			myDialog = new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
			System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
		}
	} catch (Exception e) {
		myDialog = new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
		System.out.println("Exception e is: " + e + " in - getDists");
	}
	return distV;
}






/**
 * Returns the school numbers in sponsor for the year and district now shown in the combos, in
 * spschool order. Failures show a dialog over the setup dialog and return whatever was collected
 * so far.
 */
Vector getSchools() {
	Vector schoolsV = new Vector(1,1);
	ResultSet resSponsorRdbRS;

	try {
		String yrS = "";
		String distfS = "";
		String nextSchNumS;
		try {
			yrS = yrCombo.getSelectedItem().toString();
		} catch (Exception getselyr) {
			getselyr.printStackTrace();
		}
		try {
			distfS = distCombo.getSelectedItem().toString();
		} catch (Exception getselfdist) {
			getselfdist.printStackTrace();
		}

		if (yrS == null) yrS = "";
		yrS = yrS.trim();
		if (distfS == null) distfS = "";
		distfS = distfS.trim();
		
		String queryS = "select distinct spschool from sponsor where spyear = ? and spdistrict = ? " +
				"order by spschool";

		try {
			PreparedStatement schPS = dl.prepareStatement(queryS,false);
			schPS.setString(1,yrS);
			schPS.setString(2,distfS);
			resSponsorRdbRS = schPS.executeQuery();
		} catch (Exception rsEx) {
			myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
			System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
			System.out.println("queryS is: " + queryS);
			return schoolsV;
		}
		try {
			if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {
				do  {
					nextSchNumS = resSponsorRdbRS.getString("spschool");
					if (nextSchNumS == null) nextSchNumS = "";
					nextSchNumS = nextSchNumS.trim();
					// continue inside this do-while jumps to the while test, so next() still moves
					// past the blank row.
					if (nextSchNumS.equals("")) continue;  // get a new row
					
					// Original school 700 receives every school for the district. Any other user
					// receives only their own school, so the list holds it once or is empty.
					if (origSchoolS.equals("700") ||                           // 700 gets to process all schools
                			  !origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS)) schoolsV.addElement(nextSchNumS);

				} while (resSponsorRdbRS.next());
			}
		} catch (Exception processRSEx) {
			myDialog = new showDialog(setupDial.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
		}
	} catch (Exception e) {
		myDialog = new showDialog(setupDial.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
		System.out.println("Exception e is: " + e + " in - getSchools");
	}
return schoolsV;
}




/**
 * Refills the district combo from getDists for the newly selected year and reselects
 * origDistrictS, not the district last chosen. If that district is missing, the non-editable combo
 * keeps the first entry added. If origDistrictS is empty, index 0 is selected, which throws on an
 * empty list, and the catch only logs it.
 */
void refreshdistcombos() {
	try {

          // Clean out the district box and repopulate it
          // Because they may have changed years.

 		Vector distsV = getDists();    // get the districts
 		
 		if (distsV == null) distsV = new Vector(1,1);
 		
 		if (distCombo != null) {
 			try {
                              distCombo.removeAllItems();
			} catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
			}   
 		}

 		for (int tI = 0; tI < distsV.size(); tI++) {
 			String distnoS = distsV.elementAt(tI).toString();
 			if (distnoS == null) distnoS = "";
 			distnoS = distnoS.trim();
 			
 			if (!distnoS.equals("")) distCombo.addItem(distnoS);   // should never be blank 
 		}
 	   	
 	   	try {
 	   		if (!origDistrictS.equals("")) distCombo.setSelectedItem(origDistrictS);
 	   		else distCombo.setSelectedIndex(0);	
 	   	} catch (Exception seldefnew) {
 	   		System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
 	   	}
         
         	distCombo.repaint();

	} catch (Exception refredstbox) {
		System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
	}
 
} 




/**
 * Refills the school combo from getSchools. Entries are cut at their first space, so a value like
 * "012 North" appears as 012, and blank entries are not added. origSchoolS is reselected only when
 * it appears in the new list; otherwise index 0 is chosen.
 */
void refreshschcombos() {
try {

	// Clean out the schools box (this is dependent upon the system year and master district being processed).

 		Vector tschsV = new Vector(1,1);
 		tschsV = getSchools();
 		
 		if (tschsV == null) tschsV = new Vector(1,1);
 		
  		if (tschsV.size() < 1) tschsV.addElement("");   // make sure have some dummy element
 	
 		if (schoolCombo != null) {

 			try {
                              schoolCombo.removeAllItems();
			} catch (Exception clearoldboxlist) {
				System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
			}   
 		}
 		
 		boolean hasorigschoolBool = false;
 		for (int tI = 0; tI < tschsV.size(); tI++) {
 			String schnoS = tschsV.elementAt(tI).toString();
			int spaceLocI = schnoS.indexOf(" ",0);
 			if (spaceLocI > -1) 
 				schnoS = schnoS.substring(0,spaceLocI);
 			if (!schnoS.equals("")) {
 			    if (schnoS.equals(origSchoolS)) hasorigschoolBool = true;
 			    schoolCombo.addItem(schnoS);

 			}   
 		}

                // set default school if possible
 	    	try {
 	    	    if (!origSchoolS.equals("") && hasorigschoolBool) schoolCombo.setSelectedItem(origSchoolS);
		    else schoolCombo.setSelectedIndex(0);

	    	} catch (Exception seldefnew) {
 	   		System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
 	   	}
         
         	schoolCombo.repaint();


 	 
} catch (Exception refreschbox) {
	System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
	System.out.println("was trying to fresh the school box since the user");
	System.out.println("changed the year or district");
}
 
} 



/**
 * Runs the main stu0001/iowascores join for the confirmed criteria while a message window is
 * shown. For each row it fills a blank homeroom from schedprd, which is read once per call, and
 * works out a GPA from that student's grades rows, then builds a row vector in header order. The
 * vectors go to createScreensTable; when no rows result, a single blank row is shown with a
 * notice.
 */
void displayiowascores(Container inPane) {
	
		// pass in the panel where the dialog will show
try {	
	Vector stusV = new Vector(1,1);
	
	// get the stuff from stu0001, iowascores, grades, and sched
	
	int lowgdI = -2;
	int highgdI = -2;
	// Empty bounds fall back to the full range -1 to 99 before conversion.
	if (stugdFromS.equals("")) stugdFromS = "-1";
	if (stugdToS.equals("")) stugdToS = "99";
	
	try {
		lowgdI = Functions.atoi(stugdFromS);
	} catch (Exception convlgdtointerr) {
		System.out.println("in method 'displayiowascores', exception 'convlgdtointerr' is:  " + convlgdtointerr.toString());
		convlgdtointerr.printStackTrace();
		lowgdI = -1;
	}
	
	try {
		highgdI = Functions.atoi(stugdToS);
	} catch (Exception convlgdfrominterr) {
		System.out.println("in method 'displayiowascores', exception 'convlgdfrominterr' is:  " + convlgdfrominterr.toString());
		convlgdfrominterr.printStackTrace();
		highgdI = 99;
	}
	
	// The SQL below uses strict comparisons, so the bounds are widened by one. From 03 and To 05
	// give 2 and 6, and to_number(stgrade) between them matches grades 3, 4 and 5; the defaults -1
	// and 99 give -2 and 100.
	lowgdI--;  // to include the students in the from grade and to grade
	highgdI++;
	
        String tethFromS = "";
        String tethToS =  "";
        // Only the first character is bound, so "2 Hispanic" becomes 2. An empty selection leaves
        // the bound value empty.
        if (!userethFromS.equals("")) {
        	try {
	        	tethFromS = userethFromS.substring(0,1);
        	} catch (Exception parseethferr) {
        	    System.out.println("in method 'displayiowascores', exception 'parseethferr' is:  " + parseethferr.toString());
		    parseethferr.printStackTrace();
        	}
        }	
        if (!userethToS.equals("")) {
        	try {
	        	tethToS = userethToS.substring(0,1);
        	} catch (Exception parseethterr) {
        	    System.out.println("in method 'displayiowascores', exception 'parseethterr' is:  " + parseethterr.toString());
		    parseethterr.printStackTrace();
        	}
        }	
	
        String tgendfromS = "";     
        String tgendtoS =  "";
        // The first letter gives F or M; the Ok checks allow only those two full values.
        if (!userGenderFromS.equals("")) {
        	try {
	        	tgendfromS = userGenderFromS.substring(0,1);
        	} catch (Exception parsegendferr) {
        	    System.out.println("in method 'displayiowascores', exception 'parsegendferr' is:  " + parsegendferr.toString());
		    parsegendferr.printStackTrace();
        	}
        }	
        if (!userGenderToS.equals("")) {
        	try {
	        	tgendtoS = userGenderToS.substring(0,1);
        	} catch (Exception parsegendterr) {
        	    System.out.println("in method 'displayiowascores', exception 'parsegendterr' is:  " + parsegendterr.toString());
		    parsegendterr.printStackTrace();
        	}
        }
	
        PreparedStatement ps = null;
        ResultSet infoRS = null;
        
        // Parameters are bound in this order: 1 school year, 2 district, 3 school, 4 Iowa year, 5
        // district again for isdistrict, 6 and 7 the widened grades, 8 and 9 the ethnic codes,
        // then the optional as-of date, then one or two gender letters.
        String iselS = "select stlname, stfname, sthomeroom, stethnic, stgender, stbirthdate, stsidno, stschool, stssn, stgrade, isdistrict, isschool, isssn, iscompositepercrank " +
                          "from stu0001, iowascores where styear = ? and stdistrict = ? and stschool = ? ";
        
        iselS = iselS + "and isadminyear = ? and isdistrict = ? and isssn = stssn and (to_number(stgrade,'00') > ? and to_number(stgrade,'00') < ?) and (stethnic >= ? and stethnic <= ?) ";
        
        // This condition is repeated word for word when binding, so the as-of placeholder exists
        // exactly when its value is set; the two have to change together.
        if (activeCB.isSelected() && activeCB.isEnabled() && !userAsOfDateS.equals("")) {
            iselS = iselS + "and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";       // active as of date
        }

        // Differing letters need an OR clause with two placeholders, while the same letter uses a
        // single equality. F to F, for example, binds only F.
        if (!tgendfromS.equals(tgendtoS)) iselS = iselS + "and (stgender = ? or stgender = ?) ";  // need ? values for both genders
        else iselS = iselS + "and stgender = ? ";
          
        iselS = iselS +
                          "order by stlname, stfname";
        
        // The message window stays up during the query and processing, and each exit path below
        // hides it.
        DisplayMessage dm = new DisplayMessage("Selecting student information, please wait...");
        
        try {
        		ps = dl.prepareStatement(iselS,false);
        		ps.setString(1,schoolYearS);
        		ps.setString(2,schoolDistrictS);
        		ps.setString(3,schoolNumberS);
        		ps.setString(4,iowaYearS);
        		ps.setString(5,schoolDistrictS);
        		ps.setInt(6,lowgdI);
        		ps.setInt(7,highgdI);
        		ps.setString(8,tethFromS);
        		ps.setString(9,tethToS);
        		
        		// Starts at 10 because nine fixed parameters come before it; each optional value
        		// increments it, so gender lands at 10 or 11.
        		int nndxI = 10;

        		
                                if (activeCB.isSelected() && activeCB.isEnabled() && !userAsOfDateS.equals("")) {
        				ps.setString(nndxI, userAsOfDateS);
                                        nndxI++;
        		        }
        		if (!tgendfromS.equals(tgendtoS)) {
        			ps.setString(nndxI, tgendfromS);
        			nndxI++;
        			ps.setString(nndxI, tgendtoS);
        		}
        		else ps.setString(nndxI, tgendfromS);
        	
        		if (debugBool) System.out.println("Fetch information MAIN Query is:  " + ps.toString());
        	
        		iselS = null;
        		infoRS = ps.executeQuery();
        	
        } catch (Exception readscoreserr) {
        	// A driver error that names iowascores and says "does not exist" means the scores
        	// table has not been built, so the user is told which program creates it. Other errors
        	// are logged and shown, and the run stops.
        	String errS = readscoreserr.toString();
        	if (errS.indexOf("iowascores") > -1 && errS.indexOf("does not exist") > -1) {
        		myDialog = new showDialog(getContentPane(),
        			"You need to generate the Iowa scores before attempting to\n" +
        			"run this program.  You need to execute the Iowa build scores\n" +
        			"program on the maintenance dashboard named:\n\n" +
        			"Build Iowa Test Scores File\n\n" +
        			"You may need to have your district office execute this program\n" +
        			"if you do not have access rights to the maintenance dashboard." ,true);
        	}
        	else {
        		System.out.println("in method 'displayiowascores', exception readscoreserr is:  " + errS);
			readscoreserr.printStackTrace();
			myDialog = new showDialog(inPane,"Problem selecting the student information.\n\nERROR:\n\n" + errS,true);
        	}
        	try {
        		dm.setVisible(false);
        	} catch (Exception closedm) {}
        	return;
        }

        
try {
		
	// first() returns false for an empty result, which sends control to the no-information branch.
	if (infoRS != null && infoRS.first()) {
	
		ResultSet schedRS = null;
		
		String schS;
		String ssnS;
		String sidnoS;
		String fnameS;
		String lnameS;
		String hroomS;
		String stugdS;
		String gendS;
		String ethS;
		String dobS;
		String scoreS;
		
		boolean schedreadBool = false;
		
		DecimalFormat df = new DecimalFormat("###0.00");
		int stucntrI = 0;
		int ttlI = 0;
		
		dm.setText("Processing records found, please wait...");
		
		try {
			// Moves to the last row to read the row count, then back to the first. first() and
			// last() are JDBC calls that a forward-only result set rejects, which would end
			// processing in the catch below.
			infoRS.last();
			ttlI = infoRS.getRow();
			infoRS.first();
		
            		do {
                		stucntrI++;

				//NEXT_STUDENT_READ_LOOP

                		schS = infoRS.getString("stschool");
            			ssnS = infoRS.getString("stssn");
            		        sidnoS = infoRS.getString("stsidno");
            		        fnameS = infoRS.getString("stfname");
            		        lnameS = infoRS.getString("stlname");
            		        stugdS = infoRS.getString("stgrade");
            		        gendS = infoRS.getString("stgender");
            		        ethS =  infoRS.getString("stethnic");
            		        hroomS =  infoRS.getString("sthomeroom");
            		        dobS =  infoRS.getString("stbirthdate");
            		        scoreS = infoRS.getString("iscompositepercrank");
            		        
            		        if (schS == null) schS = "";
            		        schS = schS.trim();
 	 		                // The school from stu0001 is padded to three digits, so 7 becomes 007,
 	 		                // before it is bound as grschool in the grades query.
 	 		                if (!schS.equals("") && schS.length() < 3) { 
 	 		 	            do {
 	 		 		        schS = "0" + schS;
 	 		 	            } while (schS.length() < 3);
 	 		                }
            		        
                		if (stugdS == null) stugdS = "";
                		stugdS = stugdS.trim();
                		if (ssnS == null) ssnS = "";
                		ssnS = ssnS.trim();
                		if (sidnoS == null) sidnoS = "";
                		sidnoS = sidnoS.trim();       
                		if (fnameS == null) fnameS = "";
                		fnameS = fnameS.trim();
                		if (lnameS == null) lnameS = "";
                		lnameS = lnameS.trim();
                		if (gendS == null) gendS = "";
                		gendS = gendS.trim();
                		if (ethS == null) ethS = "";
                		ethS = ethS.trim();
                		if (hroomS == null) hroomS = "";
                		hroomS = hroomS.trim();
                		if (dobS == null) dobS = "";
                		dobS = dobS.trim();
                		if (scoreS == null) scoreS = "";
                		scoreS = scoreS.trim();
                		
                		// Only a blank homeroom triggers the schedule lookup. schedprd for the
                		// whole school is read once per call, when the first student without a
                		// homeroom is met, and schedreadBool keeps it from being read again.
                		if (hroomS.equals("")) {    // need to find using sched
                			if (!schedreadBool) {  // not read yet
                				dm.setText("Selecting schedule records, please wait...");
                				schedreadBool = true;   // set so wont read again
        		
        				String schedS = "select sctea, scclsprd, scsidno, scschool from schedprd where scyear = ? " +
                         				"and scdistrict = ? and scschool = ? ";
                         	
 
                				schedS = schedS + "order by scsidno, scclsprd";
                                        
                				try {
                					
                					ps = dl.prepareStatement(schedS,false);
                		
                					ps.setString(1,schoolYearS);
                					ps.setString(2,schoolDistrictS);
                					ps.setString(3,schoolNumberS);
                					
                					if (debugBool) System.out.println("query to get schedprd recs is:  " + ps.toString());
                					
                					schedRS = ps.executeQuery();
                					
                				} catch  (Exception readschedrecserr) {
                					System.out.println("in method 'displayiowascores', exception 'readschedrecserr' is:  " + readschedrecserr.toString());
						        readschedrecserr.printStackTrace();
                				}
                				
                				schedS = null; 
                			} // end 'if' (not read yet)
        		
                			dm.setText("Processing records found, please wait...");
        		        
                			// find teacher in the main schedRS
                			try {
                				// A linear scan from the first row for each student. Rows are
                				// ordered by scsidno then scclsprd, so the first match is that
                				// student's lowest class period, and its sctea becomes the
                				// homeroom.
                				if (schedRS != null && schedRS.first()) {
                					do {
                						String scsidnoS = schedRS.getString("scsidno");
                						if (scsidnoS == null) scsidnoS = "";
                						scsidnoS = scsidnoS.trim();
                			
                						if (!scsidnoS.equals("") && scsidnoS.equals(sidnoS)) {
                							//found sch rec for this student
                							hroomS = schedRS.getString("sctea");
                							break;
                						}
                			
                					} while (schedRS.next());
                				} // end 'if (schedRS != null && schedRS.first()) {'
                			} catch (Exception findscteaerr) {
                				System.out.println("in method 'displayiowascores', exception 'findscteaerr' is:  " + findscteaerr.toString());
			 			findscteaerr.printStackTrace();
                			}	
                		} // end 'if (hroomS.equals("")) {	// need to find using sched '
                		
                		if (hroomS == null) hroomS = "";
            	  	        hroomS = hroomS.trim();


		PreparedStatement gdPS = null;
		ResultSet gdsRS = null;

		// One grades query per student, limited to the district and to the school taken from that
		// student's stu0001 row; null marks are left out by the SQL.
		String gpaqueryS = "SELECT grmark FROM grades WHERE grsidno = ? and grmark IS NOT NULL " +
			"and grdistrict = ? and grschool = ?";

			try {
           			 gdPS = dl.prepareStatement(gpaqueryS,false);
				 gdPS.setString(1,sidnoS);
				 gdPS.setString(2,schoolDistrictS);
				 gdPS.setString(3,schS);  // use school number from stu0001

				 if (debugBool) System.out.println("Query to get grades for a student is:  " + gdPS.toString());

				 gdsRS = gdPS.executeQuery();
	    		} catch (Exception getgradesrs) {
           			System.out.println("exception getgbradesrs is:  " + getgradesrs);
         		}
		gpaqueryS = null;

          	String gpaS = "";
          	float gradeAvgF = 0.0f;
          	int gradeCountI = 0;

		try {
			if (gdsRS != null && gdsRS.first()) {
				float pointF = 0.0f;

				do {
					String gradeS = gdsRS.getString("grmark");
					if (gradeS == null) gradeS = "";
					gradeS = gradeS.trim();
					if (!gradeS.equals("")) {
						pointF = 0.0f;

						boolean usegBool = false;
						// Letter grades map to A 4, B 3, C 2, D 1 and F 0, ignoring case. Any
						// other mark is skipped and not counted, so A, B, P and C average to
						// (4+3+2)/3 = 3.00.
						if (gradeS.equalsIgnoreCase("A")) {
		 			        pointF = 4.0f;
		 			        usegBool = true;
						}
						else if (gradeS.equalsIgnoreCase("B")) {
		 			        pointF = 3.0f;
		 			        usegBool = true;
						}
						else if (gradeS.equalsIgnoreCase("C")) {
		 			        pointF = 2.0f;
		 			        usegBool = true;
		 			    }
						else if (gradeS.equalsIgnoreCase("D")) {
		 			        pointF = 1.0f;
		 			        usegBool = true;
						}
						else if (gradeS.equalsIgnoreCase("F")) {
		 			        pointF = 0.0f;
		 			        usegBool = true;
						}

						try {
							if (usegBool) {
								gradeAvgF += pointF;
								gradeCountI++;
						        }
						} catch (Exception caldgdavg) {
							System.out.println("exception caldgdavg is:  " + caldgdavg.toString());
						}
					}
		        } while (gdsRS.next()); 
			}
		} catch (Exception calcgpaerr) {
			System.out.println("exception 'calcgpaerr' is:  " + calcgpaerr.toString());
		}

    		// The grades result set and statement are closed for every student, since a new pair
    		// is prepared on each pass.
    		try {
  		  gdsRS.close();
  		  gdsRS = null;
    		} catch (Exception closegdsRS) {
           	//do nothing
          	}
    		try {
  		  gdPS.close();
  		  gdPS = null;
    		} catch (Exception closegdPS) {
           	//do nothing
          	}
          	try {
	        	// No counted grades gives 0.00 rather than a division by zero. The "###0.00"
	        	// format always shows two decimals, so 3 becomes 3.00.
	        	if (gradeCountI > 0) {
		  		gradeAvgF = (gradeAvgF / gradeCountI);
	        	} else {
	        		gradeAvgF = 0.0f;
	        	}
          	} catch (Exception computegpa) {}
          	try {
			gpaS = df.format(gradeAvgF);
          	} catch (Exception formatgpaerr) {}
          	if (gpaS == null) gpaS = "0.00";
          	gpaS = gpaS.trim();
          	if (gpaS.equals("")) gpaS = "0.00";
          		
          	
          			// fill the row with value
          		Vector colsV = new Vector(1,1);
          		
          		// Limits are applied after trimming: names and homeroom 25 characters, ethnic and
          		// gender 1, score 2, birth date 10 and GPA 5. A GPA of 3.00 fits within 5.
          		fnameS = truncvals(fnameS, 25);
          		lnameS = truncvals(lnameS, 25);
          		hroomS = truncvals(hroomS, 25);
          		ethS = truncvals(ethS, 1);
          		gendS = truncvals(gendS, 1);
          		scoreS = truncvals(scoreS, 2);
          		dobS = truncvals(dobS, 10);
          		gpaS = truncvals(gpaS, 5);

          		// Cells are added in headersV order by matching names, so the row lines up with
          		// the model's columns. A header without a matching branch would shorten the row.
          		for (int nI = 0; nI < headersV.size(); nI++) {
          			String hS = headersV.elementAt(nI).toString();
          			if (hS == null) hS = "";
          			hS = hS.trim();
          					
          			if (hS.equals("FNAME")) {
          				colsV.addElement(fnameS);
          			}
				else if (hS.equals("LNAME")) {
          				colsV.addElement(lnameS);
          			}
          			else if (hS.equals("HROOM")) {
          				colsV.addElement(hroomS);
          			}
				else if (hS.equals("ETHNIC")) {
          				colsV.addElement(ethS);
          			}
          			else if (hS.equals("G")) {
          				colsV.addElement(gendS);
          			}
          		        else if (hS.equals("SCR")) {
          				colsV.addElement(scoreS);
          			}
          		        else if (hS.equals("DOB")) {
          				colsV.addElement(dobS);
          			}
          			else if (hS.equals("GPA")) {
          				colsV.addElement(gpaS);
          			}
          		}
          		
          		stusV.addElement(colsV);
          		
          		colsV = null;
              		
    					// End 'NEXT_STUDENT_READ_LOOP'
          		} while (infoRS.next());
        	
		} catch (Exception processinforserr) {
			System.out.println("in method 'displayiowascores', exception 'processinforserr' is:  " + processinforserr.toString());
		 	processinforserr.printStackTrace();
		 	myDialog = new showDialog(inPane,"Problem found while process the student information.\n\nERROR:\n\n" + processinforserr.toString(),true);
		}
		
		// close schedRS
		
		try {
			schedRS.close();
			schedRS = null;
		} catch (Exception closeschedRS) {}
		
	}
	else {
		
				// no information found to even display
  		try {
  		    dm.setVisible(false);
  		    dm = null;
  		} catch (Exception remdm) {}
  			
  		myDialog = new showDialog(inPane,
	  		    "No student information found to display on the screen.\n" ,
	  		    true);
  			
	    }
	
	    try {
  		    dm.setVisible(false);
  		    dm = null;
  		} catch (Exception closedm) {}  
  		      
	
	    try {
	    	infoRS.close();
	    	infoRS = null;
	    } catch (Exception closeinfoRS) {}
	    
	    
            // create an empty row in case no rows were found
	    
	    	if (stusV == null || stusV.size() < 1) {
		    	Vector colsV = new Vector(1,1);
		    			// go thru the headers, and create a column for each one, even if it is blank 						
		    	for (int nI = 0; nI < headersV.size(); nI++) {
					colsV.addElement("");
		    	}
		   
		    	stusV.addElement(colsV);
				
		    	colsV = null;
			myDialog = new showDialog(inPane,
  			      	
	  		    "No student records generated to display.\n" , 	
	  		    true);
	    	}
	// End 'create the empty row in case no rows were found'
	    
	    
	    try {
	    	// The collected rows replace the current table; each row has one cell per header.
	    	createScreensTable(stusV);
	    	
	    } catch (Exception disptblerr) {
		System.out.println("in method 'displayiowascores', exception 'disptblerr' is:  " + disptblerr.toString());
		disptblerr.printStackTrace();

		myDialog = new showDialog(inPane,"Problem displaying the student information on the screen.\n\nERROR:\n\n" + disptblerr.toString(),true);
	    }
	    
} catch (Exception teststurserr) {
	try {
		dm.setVisible(false);
		dm = null;
	} catch (Exception closedm) {} 
	System.out.println("in method 'displayiowascores', exception 'teststurserr' is:  " + teststurserr.toString());
	teststurserr.printStackTrace();
	myDialog = new showDialog(inPane,"Problem creating the student information to display on the screen.\n\nERROR:\n\n" + teststurserr.toString(),true);
}

		
	// end 'query existence of student and display those found'
try {
	dm.setVisible(false);
	dm = null;
} catch (Exception closedm) {} 

} catch (Exception displaystudentresultserr) {
	System.out.println("in method 'displayiowascores', exception 'displaystudentresultserr' is:  " + displaystudentresultserr.toString());
	displaystudentresultserr.printStackTrace();
	myDialog = new showDialog(inPane,"Problem creating the student information to display on the screen.\n\nERROR:\n\n" + displaystudentresultserr.toString(),true);
} 

	
} //end displayiowascores method





/**
 * Returns the trimmed input cut to at most inlenI characters: "abcdef" with 3 gives "abc", and
 * "ab" with 3 gives "ab". Null, blank or a length below 1 returns an empty string.
 */
String truncvals(String instrS, int inlenI) {
try {
	if (instrS == null) instrS = "";
	instrS = instrS.trim();
	if (instrS.equals("")) return "";
	
	if (inlenI < 1) return "";
	if (instrS.length() <= inlenI) return instrS;
	
	instrS = instrS.substring(0,inlenI);
	
} catch (Exception truncstrerr) {
	System.out.println("in method 'truncvlas' exception truncstrerr is:  " + truncstrerr.toString());
	truncstrerr.printStackTrace();
}
return instrS;
} // end truncvals(String instrS, int inlenI)





/**
 * Read-only table model over a Vector of row Vectors. The row and column counts are fixed when it
 * is constructed, and every cell reports String as its class.
 */
class scIowaScoresListingTblModel extends AbstractTableModel {
	
	public scIowaScoresListingTblModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) {
		dataRows = dataSource;
		headerNames = headers;
		numRowsI = numTableRows;
		numColsI = numTableCols;
	}

	public boolean isCellEditable(int row, int col) {  // to avoid editing of cell
			return false;
	}
              
    public int getRowCount() { return numRowsI;   }
    
	public int getColumnCount() { return numColsI; }
    
	/**
	 * Reads the cell straight from the row vector; a row shorter than the column count throws at
	 * that index.
	 */
	public Object getValueAt(int row, int col) {
    		return ((Vector) dataRows.elementAt(row)).elementAt(col);
    } 
    
    /**
     * Treats the value as an entire row Vector and replaces row myRowI with it, ignoring the
     * column, then notifies listeners that that one row changed.
     */
    public void setValueAt(Object myRowVectorV, int myRowI, int myColI) {	// replaces the whole row
    	try {
      		    Vector myRowV = new Vector(1,1);
      		    myRowV = (Vector)myRowVectorV;
      		   
      		    dataRows.setElementAt(myRowV,myRowI);
      		    try {
                              fireTableRowsUpdated(myRowI, myRowI);
		    } catch (Exception e) {
		    	 System.out.println("in method 'setValueAt' of model for main screen's table, exception e is:  " + e);
		    	 return;
		    }
       } catch (Exception setValueEx) {
		System.out.println("in method 'setValueAt' of model for main screen's table, exception setValueEx is:  " + setValueEx);
	}
    }
    
	public Class getColumnClass(int col) {
            Class returnClass = String.class;
	return returnClass;
     }
     /**
      * Column names come from the header vector by index; an empty or null header is shown as an
      * empty name.
      */
     public String getColumnName(int col) {
     	String s = (String)headerNames.get(col);
        if (MiscFunctions.isEmptyOrNull(s)) s = "";
        return s;
    }
    
    Vector dataRows = new Vector(1,1);
    Vector headerNames = new Vector(1,1);
    
    int numRowsI;
    int numColsI;
}




/**
 * Nulls or resets nearly every field so the disposed frame drops its references to the data link,
 * the widgets and the chosen values. Both close paths call it just before dispose, and no other
 * method should run afterwards, since those methods use the fields cleared here.
 */
void closeall() {

	try {

	dl = null;	
	debugBool = false;

	gdfromerrshownBool = false;
	gdtoerrshownBool = false;
	activeOnlyB = true;

	screenWidth = 0;
	screenHeight = 0;

	defschNdxI = -1;

	stugdFromCB = new JComboBox();
	stugdToCB = null;
	
	schoolYearS = null;
	schoolDistrictS = null;
	schoolNumberS = null;
	schoolNameS = null;
	origDistrictS = null;
	origSchoolS = null;
	
	PermitS = null;	
	saveYrS = null;


	stugdFromS = null;
	stugdToS = null;
	userethFromS = null;
	userethToS = null;
	
	userGenderFromS = null;
	userGenderToS = null;
	
	iowaYearS = null;
	endcentS = null;
	
	userAsOfDateS = null;

	activeCB = null;
	asOfDateT = null;

	toolTipManager = null;

	headersV = null;

	myTblScroll = null;
	myTable = null;

	iowaTblM = null;
	tableSorter = null;

	master = null;

	thisPane = null;
	panelbg = null;
	yellowColor = null;
	greenColor = null;
	ltBlueC = null;

	titleinfoS = null;
	mainscrnPanelInfoLabel = null;

	setupB = null;
	helpB = null;
	termsB = null;
	quitB = null;
	printB = null;

	myDialog = null;

	mainPanel = null;
	topPanel = null;
	myTablePanel = null;
	botPanel = null;
	mainButtonPanel = null;
	mainscrnsetupPanel = null;
	} catch (Exception closeallerr) {
	    System.out.println("exception closeallerr is:  " + closeallerr.toString());
	    closeallerr.printStackTrace();
	}

}




/**
 * Returns the fixed version text that is appended to the frame title and to the setup dialog's
 * title.
 */
String getVersion() {
	return "v08.04.11.1 MLM";
}

	
} // end scIowaScoresListing class
