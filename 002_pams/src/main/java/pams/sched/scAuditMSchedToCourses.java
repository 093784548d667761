/*
 * Shows a full-screen window that checks each master schedule section (a row of the resource
 * table) against the courses table. For each section it flags whether a matching course is active,
 * obsolete or missing. The constructors check permissions, settle the starting district, school
 * and year, build the frame with createscreen and then block in getSetup's modal dialog. The
 * dialog's OK button queries sections through getResoRecs, either for one school or for every
 * school listed, and turns them into rows with createresovector. showstutable then replaces the
 * displayed table with those rows. All methods share the user's choices in uYearS, uDistrictS and
 * uSchoolNumberS, and a school number of "700" in origSchoolS opens up every school and the "ALL"
 * choice.
 */
package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscPreferences;

import java.awt.BorderLayout;
import java.awt.Color;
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
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.ModelPrinter;
import pams.misc.PAMSFrame;
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;

/**
 * Holds all screen, setup and selection state as instance fields, so every method reads and writes
 * the same values rather than passing them around; closeall nulls most of them when the window
 * goes away.
 */
public class scAuditMSchedToCourses extends JFrame  {

	miscPreferences mp = null;
	PCLDataLink dl = null;
	/**
	 * Recreated at the start of each getSetup; it shows the help box beside the setup dialog, and
	 * its closeAll is called whenever that dialog closes.
	 */
	scUtility scu = new scUtility();
	
	/**
	 * Only one setup dialog lives at a time: getSetup disposes any previous one before building a
	 * new one.
	 */
	JDialog setupDial = null;

	boolean debugBool = false;
	
	/**
	 * Forced to false in readsavedsetup, writeSetupToFile, closeall and the preset constructor, so
	 * the preference written is always "false".
	 */
	boolean usecrsnumBool = false;
	/**
	 * While the year listener refills the district and school combos, this flag makes the district
	 * and school listeners return early, so the item events fired by removeAllItems and addItem do
	 * not overwrite the user's selections.
	 */
	boolean settingYrBool = false;
	/**
	 * Set while the district listener refills the school combo, so the school listener ignores the
	 * events that refill fires.
	 */
	boolean settingDistBool = false;
	
	Master master = null;
	
	/**
	 * District and school of the user, taken from master or from the security check; "700" as
	 * origSchoolS unlocks all schools and the "ALL" choice.
	 */
	String origDistrictS = "";
	String origSchoolS = "";
	String schoolNameS = "";
	/**
	 * Stays "NA" until the security check sets it; "NA" after that check stops construction, and
	 * "RW" is used when security is off.
	 */
	String Permit = "NA";
	
	/**
	 * Current user choices, seeded from the original district and school and from the current
	 * year; getResoRecs and the print headings read these.
	 */
	String uYearS = "";
	String uDistrictS = "";
	String uSchoolNumberS = "";
	
	/**
	 * Its first two characters drive the year list in getYears, so it must start with two digits
	 * for that list to build.
	 */
	String currYearS = "";
	
	/**
	 * Column order here must match the order createresovector adds values to each row, and
	 * getColNumByHeadName finds columns by these exact names.
	 */
	Vector myteatableheadersV = new Vector(1,1);
	/**
	 * The panel stays fixed in the frame's center, while the scroll pane, table and sorter inside
	 * it are replaced on every showstutable call.
	 */
	JPanel teaTablePanel = new JPanel(new GridLayout(1,1));
	JScrollPane teaTableSP = new JScrollPane();
	JTable teasTbl = new JTable();
	TableSorter resoauditTblSorter = null;
	/**
	 * Never placed on screen; it is handed to the sorter's header listener, and selecting it turns
	 * the sorter's editing flag on.
	 */
	JCheckBox checkTeaBlockChangeTo = new JCheckBox();
	
	JComboBox yrCombo = null;
	JComboBox schoolCombo = null;
	JComboBox distCombo = null;
	
	String toplabelS = "AUDIT MASTER SCHEDULE TO COURSES";
	JLabel topinfoL = new JLabel(toplabelS);

	/**
	 * True only when security is on; getDists then keeps just the user's own district.
	 */
	boolean hasKP = false;
	
	// current colors for frames
	Color panelbg = new Color(102,153,153);
	Color yellowColor = new Color(250,251,206);
	Color greenColor = new Color(204,255,204);
	
	/**
	 * Filled in createscreen and used by getSetup to place the setup dialog and the help box in
	 * the lower right of the screen.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	
	JFrame thisFrame = null;
	Container thisPane = null;
	
	
	/**
	 * Default constructor: takes district and school from master, or from the security check, and
	 * the year from GetCurrYear, then builds the screen and runs setup, which blocks until the
	 * modal dialog closes.
	 */
	public scAuditMSchedToCourses(Master m) {

		try {
			
			// save program info
			master = m;

			// thisFrame and thisPane are set before any check so the inner listeners and dialogs
			// can refer to this frame.
			thisFrame = this;
			thisPane = this.getContentPane();
			
			origSchoolS = master.getSchool();
			origDistrictS = master.getDistrict();
			
			String lognameS = "";
			
			// check user permissions when security is on
			if (master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				// When security is on, the permission type, school, district and login from this
				// check replace the values taken from master.
				secadd thisAdd = new secadd(master,"Schedule","Audit Master Schedule To Courses");
				Permit = thisAdd.passType;
				origSchoolS = thisAdd.schoolNumberS;
				origDistrictS = thisAdd.schoolDistrictS;
				lognameS = thisAdd.login;
				
				// if no perm then dispose and exit program
				if (Permit.equals("NA")) {
					// exit program
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));

					tempCon.setBackground(panelbg);

					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);

					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);

					origSchoolS  = null;
					origDistrictS  = null;

					return;
				}

			} else {
				Permit = "RW";
			}

			try
			{
				dl= new PCLDataLink(PAMSFrame.getConnection());
			}
			catch (Exception setdl)
			{
				setdl.printStackTrace();
			}
			
			// Null values become empty strings so the later equals("700") and equals("") tests
			// never meet null.
			if (origDistrictS == null) origDistrictS = "";
			origDistrictS = origDistrictS.trim();
			
			if (origSchoolS == null) origSchoolS = "";
			origSchoolS = origSchoolS.trim();
			
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null) schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			
			// The user's selections start from the original district and school so the setup
			// dialog preselects them.
			uDistrictS = origDistrictS;
			uSchoolNumberS = origSchoolS;
		
			// ************************************************
			initMiscPreferences(lognameS,origDistrictS,origSchoolS,master);
			// ************************************************
			
			// get current year
			try {
				// A failure here leaves currYearS empty; getSetup and getYears try GetCurrYear
				// again when they see it blank.
				GetCurrYear gc = new GetCurrYear();
				currYearS = gc.getDate();
				gc = null;
			} catch (Exception getdefyr) {
				getdefyr.printStackTrace();
			}
			if (currYearS == null) currYearS = "";
			currYearS = currYearS.trim();
			uYearS = currYearS;
			
			// Closing the window nulls the shared fields first, then hides and disposes the frame.
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e)
				{
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});
			
			// build screens
			createscreen();
			
			// get the setup conditions
			getSetup();
			
		} catch (Exception constrstunoschederr) {
			// Any unexpected failure during construction is printed and shown in a dialog; the
			// partly built frame is left as it is.
			System.out.println("in constructor of 'scAuditMSchedToCourses.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this,"Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}

	} // end constructor

	// constructor with preset year, district and school
	public scAuditMSchedToCourses(Master m, String inyearS, String indistS, String inschnumS, boolean inuseCourseSchnumBool)
	{

		// Preset constructor: the passed year, district and school become both the original values
		// and the user's selections, and GetCurrYear is not consulted because currYearS copies the
		// preset year.
		try {
			
			// save program info
			master = m;

			String lognameS = "";
			
			// check user permissions when security is on
			if (master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				secadd thisAdd = new secadd(master,"Schedule","Audit Master Schedule To Courses");
				Permit = thisAdd.passType;
				origSchoolS = thisAdd.schoolNumberS;
				origDistrictS = thisAdd.schoolDistrictS;
				lognameS = thisAdd.login;
				
				// if no perm then dispose and exit program
				if (Permit.equals("NA")) {
					// exit program
					JDialog messWindow = new JDialog();
					Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new GridLayout(1,1));

					tempCon.setBackground(panelbg);

					JLabel WarningMessage = new JLabel("Permission Denied.");
					tempCon.add(WarningMessage);

					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);

					origSchoolS  = null;
					origDistrictS  = null;

					return;
				}

			} else {
				// Without security every user gets read-write access.
				Permit = "RW";
			}

			try
			{
				dl= new PCLDataLink(PAMSFrame.getConnection());
			}
			catch (Exception setdl)
			{
				setdl.printStackTrace();
			}
			
			thisFrame = this;
			thisPane = this.getContentPane();
			
			// These assignments come after the security check, so the passed district and school
			// replace whatever that check returned.
			uYearS = inyearS;
			origSchoolS = inschnumS;
			origDistrictS = indistS;
			usecrsnumBool = false;
			
			if (origDistrictS == null) origDistrictS = "";
			origDistrictS = origDistrictS.trim();
			
			if (origSchoolS == null) origSchoolS = "";
			origSchoolS = origSchoolS.trim();
			
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null) schoolNameS = "";
			schoolNameS = schoolNameS.trim();
			
			uDistrictS = origDistrictS;
			uSchoolNumberS = origSchoolS;
			
			if (uYearS == null) uYearS = "";
			uYearS = uYearS.trim();
			currYearS = uYearS;

			// ************************************************
			initMiscPreferences(lognameS,origDistrictS,origSchoolS,master);
			// ************************************************
			
			addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e)
				{
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
				}
			});
			
			// build screens
			createscreen();
			
			// get the setup conditions
			getSetup();
			
		} catch (Exception constrstunoschederr) {
			System.out.println("in constructor of 'scAuditMSchedToCourses.java', exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			JOptionPane.showMessageDialog(this,"Problem constructing the program.\n\nERROR:\n\n" + constrstunoschederr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}

	} // end constructor


	/**
	 * Lays out the frame as a title label on top, the table panel in the center and five buttons
	 * at the bottom, shows it at almost full screen size, and wires the button actions.
	 */
	void createscreen() {
		
		try {
			// make vector that holds headers for table
			myteatableheadersV.addElement("DST");
			myteatableheadersV.addElement("SCH");
			myteatableheadersV.addElement("SECTION");
			myteatableheadersV.addElement("TEACHER");
			myteatableheadersV.addElement("COURSE");
			myteatableheadersV.addElement("GD");
			myteatableheadersV.addElement("CP");
			myteatableheadersV.addElement("ACTIVE");
			myteatableheadersV.addElement("MISSING");
			myteatableheadersV.addElement("OBS");

			// define the buttons for this screen
			miscButton printB = new miscButton("PRINT","Print the student table");
			miscButton setupB = new miscButton("SETUP","Change your setup options");
			miscButton helpB = new miscButton("HELP","Get help for this program");
			miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
			miscButton quitB = new miscButton("QUIT","Quit this program");

			// Panels and tables

			// Panels
			JPanel mainPanel = new JPanel();
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));


			// layout of main screen is border - contains the top,
			// table and button panels
			mainPanel.setLayout(new BorderLayout());

			//*********   TOP PANEL SECTION ***********
			
			// contains setup
			JPanel mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);

			topPanel.add(mainsetupPanel,null);

			mainsetupPanel.add(topinfoL);


			//*** BOTTOM Panel ****************************************
			mainbuttonPanel.add(printB,null);
			mainbuttonPanel.add(setupB,null);
			mainbuttonPanel.add(helpB,null);
			mainbuttonPanel.add(termsB,null);
			mainbuttonPanel.add(quitB,null);
			mainbuttonPanel.setBackground(panelbg);

			// contains buttons
			botPanel.add(mainbuttonPanel,null);



			// Now add the top, table and bottom panels to be the result
			// contained in the final frame
			mainPanel.add(topPanel,BorderLayout.NORTH);
			mainPanel.add(teaTablePanel,BorderLayout.CENTER);
			mainPanel.add(botPanel,BorderLayout.SOUTH);


			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			teaTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);

			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			teaTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			getContentPane().add(mainPanel);
			getContentPane().setBackground(panelbg);

			screenHeight = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidth = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			// The height is 30 pixels less than the screen, e.g. a 1024-pixel screen gives a
			// 994-pixel frame.
			setSize(screenWidth,screenHeight-30);
			// Showing the frame before the table is built gives teaTablePanel its laid-out size,
			// which showstutable and setteatablewidthheight read when sizing the table viewport.
			setVisible(true);
			
			// now create the table
			teaTablePanel.add(teaTableSP,null);
			teaTableSP.getViewport().add(teasTbl,null);
			createblankstutable(thisPane);

			// put the info on the title bar
			setTitle("Audit Master Schedule To Courses  Site:  " + origSchoolS + " " + schoolNameS + "  scAuditMSchedToCourses.java   " + getVersion());

			// ********** ACTIONS FOR BUTTONS AND COMBOS **********************************
			printB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e) {

					try {
						
						// tell user to wait since there can be a pause between
						// button push and display based on report size
						DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
						
						// specify colwidths
						Vector widthsV = new Vector(1,1);
						// Ten print widths, one per table column in header order; they must stay
						// in step with myteatableheadersV.
						widthsV.addElement("5");
						widthsV.addElement("4");
						widthsV.addElement("13");
						widthsV.addElement("19");
						widthsV.addElement("17");
						widthsV.addElement("3");
						widthsV.addElement("3");
						widthsV.addElement("7");
						widthsV.addElement("8");
						widthsV.addElement("3");
						
						String heading1S = "MASTER SCHEDULE/COURSE AUDIT: " + uYearS;
						String heading2S = "SCHOOL SELECTED:  " + uSchoolNumberS;
						String heading3S = "";
						
						// Prints the table currently on screen, in portrait with a bold 8-point
						// Courier font, so whatever sort order the user applied is what prints.
						reTablePrinter m = new reTablePrinter(teasTbl,widthsV,heading1S,heading2S,heading3S,ModelPrinter.PORTRAIT,true,new Font("Courier", Font.BOLD,8));
						m.drawGreen = true;
						m.MIN_COL = 0;
						// The upper column bound is the model's column count, which covers all ten
						// columns.
						m.MAX_COL = teasTbl.getModel().getColumnCount();
						m.lineSpacing = 9;
						m.print();
						
						try {
							dm.setVisible(false);
							dm = null;
						} catch (Exception closedm) {
						}

					} catch (Exception mainscrnprtactionerr) {
						System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
						mainscrnprtactionerr.printStackTrace();
						new showDialog(thisPane,"Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(),true);
					}

				}
			});
			
			setupB.addActionListener(new java.awt.event.ActionListener()
			{
				// Blanks the table first so old results are not shown while the new setup dialog
				// is open.
				public void actionPerformed(ActionEvent e) {
					// remove old table stuff
					createblankstutable(thisPane);
					// now do setup
					getSetup();
				}
			});

			helpB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));

						// Opens the help screen registered under this program's help key.
						new ApplicationHelpScreen("helpscAuditMSchedToCourses");
						
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					} catch (Exception helpEx) {
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						new showDialog(thisPane,"Unable to process the help system",true);
					}

				}
			});

			termsB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					try {
						setCursor(new Cursor(Cursor.WAIT_CURSOR));

						new miscDoTerms();

						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

					} catch (Exception termsEx) {
						new showDialog(thisPane,"Unable to process the terms",true);
						System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
					}

				}
			});


			quitB.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e) {
					// Fields are nulled before dispose, so this frame's methods cannot be used
					// again afterwards.
					closeall();
					thisFrame.setVisible(false);
					thisFrame.dispose();
					thisFrame = null;
				}
			});

			thisFrame.repaint();
			
		} catch (Exception createmainscr) {
			
			System.out.println("in method 'createscreen()' of 'scAuditMSchedToCourses', exception createmainscr is:  " + createmainscr.toString());
			new showDialog(thisPane,"Problem found while building the main screen.\n\nERROR:\n\n" + createmainscr.toString(),true);

		}

		return;

	} 
	
	/**
	 * Rebuilds the modal setup dialog each time it is called: year, district and school combos
	 * with listeners that keep them consistent, and OK and Cancel buttons. OK runs the audit and
	 * fills the table. The red help box is shown beside the dialog.
	 */
	void getSetup() {

		try
		{
			
			try {
				// A fresh scUtility for each setup run, so the help box closed by closeAll belongs
				// to this dialog.
				scu = new scUtility();
			} catch (Exception initscu) {
				System.out.println("in getSetup of getSetup, exception 'initscu' is:  " + initscu.toString());
			}
			
			try {
				if (setupDial != null) {
					setupDial.setVisible(false);
					setupDial.dispose();
					setupDial = null;
				}
			} catch (Exception removeoldsetup) {
			}
			
			// reset the saved setup vars
			readsavedsetup();

			topinfoL.setText(toplabelS);

			// make a dialog
			setupDial = new JDialog(this,"Setup  " + getVersion(),true);
			setupDial.setSize(new Dimension(220,175));


			JLabel yearLabel = new JLabel("Year:");
			// Editable, so a year outside the generated four-year list can be typed in.
			yrCombo = new JComboBox(getYears(thisPane));
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(100,25));
			
			try {
				if (currYearS==null || currYearS.equals("")) {
					GetCurrYear gc = new GetCurrYear();
					currYearS = gc.getDate();
					gc = null;
				}
				if (currYearS == null) currYearS = "";
				currYearS = currYearS.trim();
				// Selects the current year first, then replaces it with the user's year when one
				// is set, so a preset or earlier choice wins.
				yrCombo.setSelectedItem(currYearS);
				if (!uYearS.equals("")) yrCombo.setSelectedItem(uYearS);
			} catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			}
			
			// get the districts and load them, force selection
			Vector districtsV = getDists();
			if (districtsV == null) districtsV = new Vector(1,1);
			JLabel distLabel = new JLabel("District:");
			distCombo = new JComboBox(districtsV);
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(false);
			distCombo.setEnabled(true);
			districtsV = null;
												
			try {
				distCombo.setSelectedItem(origDistrictS);
				if (!uDistrictS.equals("")) distCombo.setSelectedItem(uDistrictS);
				
				// For users whose school is not "700", the district combo is locked once it holds
				// a selected district.
				if (!origSchoolS.equals("700")) {
					if (distCombo.getItemCount()>0 && distCombo.getSelectedIndex()>-1) {
						distCombo.setEnabled(false);
					}
				}				
				
			} catch (Exception setdist) {
				System.out.println("exception setdist is:  " + setdist.toString());
			}
			
			// now add school selection
			JLabel schoolLabel = new JLabel("School:");
			// getSchools reads both yrCombo and distCombo, so it must run after both are built and
			// selected.
			Vector schoolsV = getSchools();			
			schoolCombo = new JComboBox(schoolsV);
			schoolCombo.setPreferredSize(new Dimension(300,25));
			schoolCombo.setToolTipText("Select school to process (ALL for all schools)");
			schoolCombo.setEditable(false);
			schoolCombo.setEnabled(true);
			schoolsV = null;
			
			try {
				// set to ALL for global users
				if (uSchoolNumberS.equals("")) {
					if (origSchoolS.equals("700")) {
						schoolCombo.setSelectedItem("ALL");
						uSchoolNumberS = "ALL";
					} else {
						schoolCombo.setSelectedItem(origSchoolS);
						uSchoolNumberS = origSchoolS;
					}
				} else {
					schoolCombo.setSelectedItem(uSchoolNumberS);
				}
				
				if (!origSchoolS.equals("700")) {
					if (schoolCombo.getItemCount()>0 && schoolCombo.getSelectedIndex()>-1) {
						schoolCombo.setEnabled(false);
					}
				}
				
			} catch (Exception setsch) {
				System.out.println("exception setsch is:  " + setsch.toString());
			}
			
			
			// A year change refreshes districts and then schools, with settingYrBool up so neither
			// of the other listeners reacts; uDistrictS keeps its value, and refreshdistcombos
			// reselects it if the new year still lists it.
			yrCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					uYearS = yrCombo.getSelectedItem().toString();
					if (uYearS == null) uYearS = "";
					uYearS = uYearS.trim();
				} catch (Exception getnewyrex) {
					System.out.println("exception getnewyrex is:  " + getnewyrex);
				}
				// refresh the district and school comboboxes
				settingYrBool = true;
				refreshdistcombos();
				refreshschcombos();
				settingYrBool = false;
			}
		});
		
		// Skips work while the year listener is refilling; otherwise it records the district and
		// refills the schools under settingDistBool.
		distCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if (settingYrBool) return;
					uDistrictS = distCombo.getSelectedItem().toString();
					if (uDistrictS == null) uDistrictS = "";
					uDistrictS = uDistrictS.trim();
					// refresh the schcombobox
					settingDistBool = true;
					refreshschcombos();
					settingDistBool = false;
				} catch (Exception getnewdistex) {
					System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
				}
			}
		});
		
		schoolCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					if (settingYrBool || settingDistBool) return;
					uSchoolNumberS = schoolCombo.getSelectedItem().toString();
					if (uSchoolNumberS == null) uSchoolNumberS = "";
					uSchoolNumberS = uSchoolNumberS.trim();
					// only grab digits before a space
					int spclocI = -1;
					// Keeps only the text before the first space, e.g. "123 NORTH" becomes "123".
					spclocI = uSchoolNumberS.indexOf(" ",0);
					if (spclocI>-1) {
						uSchoolNumberS = uSchoolNumberS.substring(0,spclocI);
					}
				} catch (Exception getnewschex) {
					System.out.println("exception getnewschex is:  " + getnewschex.toString());
				}
			}
		});

			// make panels
			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel);
			JPanel panel1 = new JPanel(new GridLayout(1,1));
			// Three rows of label and combo pairs: year, district, school.
			JPanel setuptop1P = new JPanel(new GridLayout(3,2));
			JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

			setupPanel.add(panel1,BorderLayout.NORTH);
			setupPanel.add(setbuttonPanel,BorderLayout.CENTER);
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

			panel1.setBackground(panelbg);		
			setuptop1P.setBackground(panelbg);

			setuptop1P.setBorder(new BevelBorder(BevelBorder.LOWERED));

			setuptop1P.add(yearLabel);
			setuptop1P.add(yrCombo);
			
			setuptop1P.add(distLabel);
			setuptop1P.add(distCombo);
												
			setuptop1P.add(schoolLabel);
			setuptop1P.add(schoolCombo);
			
			panel1.add(setuptop1P);
			

			miscButton okButton = new miscButton("Ok","Save settings and close");
			miscButton cancelButton = new miscButton("Cancel","Cancel settings");

			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);
			
			// ******** ACTION FOR OK BUTTON
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					
					try {
						
						try {
							// The help box and dialog are closed before the possibly long queries
							// below run.
							scu.closeAll();
							setupDial.dispose();
						} catch (Exception closeredbox) {
						}

						// Each value keeps only the text before its first space, matching the
						// school listener's handling.
						uYearS = yrCombo.getSelectedItem().toString();
						int spaceLocI = -1;
						spaceLocI = uYearS.indexOf(" ",0);
						if (spaceLocI>-1) uYearS = uYearS.substring(0,spaceLocI);

						uDistrictS = distCombo.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uDistrictS.indexOf(" ",0);
						if (spaceLocI>-1) uDistrictS = uDistrictS.substring(0,spaceLocI);
						
						uSchoolNumberS = schoolCombo.getSelectedItem().toString();
						spaceLocI = -1;
						spaceLocI = uSchoolNumberS.indexOf(" ",0);
						if (spaceLocI>-1) uSchoolNumberS = uSchoolNumberS.substring(0,spaceLocI);
													
					} catch (Exception storeSetupEx) {
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					}
					
					if (uYearS == null) uYearS = "";
					uYearS = uYearS.trim();
					
					if (uDistrictS == null) uDistrictS = "";
					uDistrictS = uDistrictS.trim();						
					
					if (uSchoolNumberS == null) uSchoolNumberS = "";
					uSchoolNumberS = uSchoolNumberS.trim();
					
					// Every value must be non-blank; a blank one stops processing with a message,
					// before any query is made.
					if (uYearS.equals("") || uDistrictS.equals("") || uSchoolNumberS.equals("")) {
						new showDialog(setupDial.getContentPane(),"You must select non-blank values for all setup",true);
						return;
					}
					
					// save setup preference
					writeSetupToFile();
					
					// The heading shows the chosen year and school, e.g. " FOR YEAR:  1314  SCH:
					// ALL".
					topinfoL.setText(toplabelS + " FOR YEAR:  " + uYearS + "  SCH:  " + uSchoolNumberS);
					
					// now get records etc.
					DisplayMessage dm = new DisplayMessage("Selecting master schedule records, please wait...");
					
					ResultSet resoRS = null;
					Vector resoV = new Vector(1,1);
					
					try {
						
						// A single school takes one query. "ALL" loops over every school combo
						// item except blanks and "ALL", querying each school and appending its
						// rows; e.g. items ALL, 101 and 102 give two queries.
						if (!uSchoolNumberS.equals("ALL")) {
						
							// get records for this school
							resoRS = getResoRecs(setupDial.getContentPane(),uSchoolNumberS);
							
							try {
								resoV = createresovector(resoRS,setupDial.getContentPane());
							} catch (Exception firstEx) {
								System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
							}
							resoRS = null;
							
						} else {
							
							// show progress
							if (schoolCombo.getItemCount()>0) {
								
								for (int nschI=0;nschI<schoolCombo.getItemCount();nschI++) {
									
									String tschS = schoolCombo.getItemAt(nschI).toString();
									if (tschS==null) tschS="";
									tschS = tschS.trim();
									
									if (!tschS.equals("") && !tschS.equals("ALL")) {
										
										try {
											// The wait message is replaced for each school so the
											// user can see which school is being read.
											dm.setVisible(false);
											dm = null;
											dm = new DisplayMessage("Selecting records for school " + tschS + ", please wait...");
										} catch (Exception shownewscherr) {
										}
										
										resoRS = null;
										resoRS = getResoRecs(setupDial.getContentPane(),tschS);
										
										try {
											Vector tstusV = createresovector(resoRS,setupDial.getContentPane());
											if (tstusV != null && tstusV.size()>0) {

												Vector rV = new Vector(1,1);
												// Rows from this school are appended one by one to
												// the shared result, keeping the per-school query
												// order.
												for (int nI=0;nI<tstusV.size();nI++) {
													rV = (Vector)tstusV.elementAt(nI);
													resoV.add(rV);
												}
												rV = null;
											}
											tstusV = null;
										} catch (Exception firstEx2) {
											System.out.println("in ok button action, exception firstEx2 is:  " + firstEx2.toString());
										}
										resoRS = null;
										
									}
								}
							}
							
						}
						
						// remove message
						try {
							dm.setVisible(false);
							dm = null;
						} catch (Exception closedm) {
						}
						
						// process the table
						try {
							// With no rows, the table is blanked and a message shown; the return
							// skips the dialog disposal below.
							if (resoV.size()<=0) {
								createblankstutable(setupDial.getContentPane());
								new showDialog(setupDial.getContentPane(),"No master schedule records found for display",true);
								return;
							} else {
								showstutable(resoV,setupDial.getContentPane());
							}
						} catch (Exception tblprocerr) {
							System.out.println("in ok button action, exception tblprocerr is:  " + tblprocerr.toString());
							createblankstutable(setupDial.getContentPane());
							new showDialog(setupDial.getContentPane(),"Problem generating the table.\n\nERROR:\n\n" + tblprocerr.toString(),true);
						}
						
					} catch (Exception getinfo) {
						System.out.println("exception getinfo is:  " + getinfo.toString());
						System.out.println("unable to populate the tables");
						new showDialog(setupDial.getContentPane(),"Problem processing your input.\n\nERROR:\n\n" + getinfo.toString(),true);
					}
					
					setupDial.setVisible(false);
					setupDial.dispose();

				} // end action performed for button
			}); // end OK action



			// ******** ACTION FOR CANCEL, CLOSE EVENTS
			setupDial.addWindowListener(new WindowAdapter() {
					public void windowClosing(WindowEvent e)
					{
						try {
							scu.closeAll();
							setupDial.dispose();
						} catch (Exception closeredbox) {
						}
					}
				});


			cancelButton.addActionListener(new java.awt.event.ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try {
						scu.closeAll();
						setupDial.dispose();
					} catch (Exception closeredbox) {
					}
					try
					{
						setupDial.setVisible(false);
						setupDial.dispose();
					}
					catch (Exception closesetdial) {
						closesetdial.printStackTrace();
					}
				}
			});

			// set cols from above panel
			setupPanel.setBackground(panelbg);
			panel1.setBackground(panelbg);
			setbuttonPanel.setBackground(panelbg);
			setupDial.setBackground(panelbg);

			
			// Places the dialog in the screen's lower right corner, e.g. a 1280x1024 screen gives
			// x=1060 and y=819; both are kept at least 2 so the dialog stays on screen.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;

			if (xposI<2) xposI = 2;
			if (yposI<2) yposI = 2;

			setupDial.setLocation (xposI,yposI);

			// show help screen
			try {
				// Loads the help text stored under this program's bracketed help key for the box
				// beside the dialog.
				String msg = scu.readFile("[helpscAuditMSchedToCourses]");
				// set var in scUtility to determine width of box
				scUtility.manualsetredBoxBool = true;
				// The box takes 80 percent of the space to the dialog's left; e.g. (1280-220)*0.8
				// gives "848.0", which is cut at the dot to 848.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * .80;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null) sizeS = "";
				sizeS = sizeS.trim();
				if (sizeS.equals("")) sizeS = "0";
				if (sizeS.indexOf(".",0)>-1) {
					sizeS = sizeS.substring(0,sizeS.indexOf(".",0));
				}
				int redwidthI = Integer.parseInt(sizeS);
				// The box is 200 pixels taller than the dialog and placed 200 pixels higher and
				// just to its left; e.g. x=1060-848=212 and y=819-200=619.
				int redheightI = setupDial.getHeight();
				redheightI = redheightI + 200;
				scUtility.xposI = setupDial.getX() - redwidthI;
				scUtility.yposI = setupDial.getY() - 200;
				scu.showRedBox(setupDial,msg,"Audit Master Schedule To Courses  06/04/2008",redwidthI,redheightI,false,true);
			} catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
			}

			// Showing the modal dialog blocks the caller, including either constructor, until OK,
			// Cancel or close disposes it.
			setupDial.setModal(true);
			setupDial.setVisible(true);	 //make visible


		} catch (Exception createscrnerr) {
			System.out.println("in method getSetup of scAuditMSchedToCourses.java, exception 'createscrnerr' is:  " + createscrnerr.toString());
			JOptionPane.showMessageDialog(this,"Problem creating the screen.\n\nERROR:\n\n" + createscrnerr.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}

		return;

	} // end getSetup
	
	/**
	 * Stores usecrsnumBool under this program's name and the key "usecrsnum"; the flag is reset to
	 * false first, so the text written is always "false".
	 */
	void writeSetupToFile() 
	{
		try {
			usecrsnumBool = false;
			mp.setPreference("scAuditMSchedToCourses","usecrsnum",String.valueOf(usecrsnumBool));
		} catch (Exception storesetup) {
			System.out.println("exception storesetup is:  " + storesetup.toString());
			storesetup.printStackTrace();
		}
	}


	/**
	 * Only resets usecrsnumBool to false; no stored preference is read back here.
	 */
	void readsavedsetup() {

		try {

			usecrsnumBool = false;

		} catch (Exception getsetuperr) {
			System.out.println("in method 'readsavedsetup', exception getsetuperr is:  " + getsetuperr.toString());
			getsetuperr.printStackTrace();

		}
	}
	
	/**
	 * Turns section rows into table rows. For each section it runs one courses query and sets
	 * ACTIVE, MISSING and OBS from the cocomm values found. A null or empty result set gives an
	 * empty vector. If a failure occurs part way, the rows built so far are returned and a dialog
	 * is shown.
	 */
	Vector createresovector(ResultSet inresoRS, Container inpane) {
		
		Vector returnV = new Vector(1,1);
		
		try {
			
			// if null or empty rset then return vector
			if (inresoRS==null) return returnV;
			// first() moves to the first row and also reports emptiness, which is why the loop
			// below is do-while rather than while.
			if (!inresoRS.first()) return returnV;
			
			do {
				
				String distS = inresoRS.getString("redistrict");
				String schS = inresoRS.getString("reschool");
				String sectionS = inresoRS.getString("resection");
				String tnameS = inresoRS.getString("reteacher");
				String courseS = inresoRS.getString("recourse");
				String gdS = inresoRS.getString("regrade");
				String classpdS = inresoRS.getString("reperiod");

				if (distS==null) distS = "";
				distS = distS.trim();
				
				if (schS==null) schS = "";
				schS = schS.trim();
				
				if (sectionS==null) sectionS = "";
				sectionS = sectionS.trim();
				
				if (tnameS==null) tnameS = "";
				tnameS = tnameS.trim();
				
				if (courseS==null) courseS = "";
				courseS = courseS.trim();
				
				if (gdS==null) gdS = "";
				gdS = gdS.trim();
				
				if (classpdS==null) classpdS = "";
				classpdS = classpdS.trim();
				
				// get course records and check if active or obsolete, grade info
				PreparedStatement cPS = null;
				ResultSet cRS = null;
				try {
					// The query matches the course code, a grade rule, the section's school or
					// "700" or a null or blank school, and the section's district or a null or
					// blank district.
					String cS = "select cocomm from courses where cocorlocal=? ";
					
					int gdI = -2;
					try {
						gdI = Functions.atoi(gdS);
					} catch (Exception convgd) {
					}
					
					// Grades below 9 must match cogdfrom exactly; grade 9 and above match any
					// cogdfrom over 8. E.g. "07" binds 7 as parameter 2, while "10" adds no grade
					// parameter.
					if (gdI<9) {
						cS += "and cogdfrom=? ";
					} else {
						cS += "and cogdfrom>8 ";
					}
					
					cS += "and (coschool=? or coschool='700' or coschool is null or coschool='') and (codistrict=? or codistrict is null or codistrict='') ";
					cPS = dl.prepareStatement(cS,false);
					
					cPS.setString(1,courseS);
					
					// The parameter index moves with the grade rule: with a grade parameter,
					// school and district bind at 3 and 4; without it, at 2 and 3.
					int ndxI=2;
					if (gdI<9) {
						cPS.setInt(ndxI++,Integer.parseInt(gdS));
					}
					
					cPS.setString(ndxI++,schS);
					cPS.setString(ndxI++,distS);
					
					cRS = cPS.executeQuery();
					
				} catch (Exception readcrsdbaseerr) {
					System.out.println("in method 'createresovector' of 'scAuditMSchedToCourses.java', exception readcrsdbaseerr is:  " + readcrsdbaseerr.toString());
				}
				String activeS = "";
				String obsoleteS = "";
				String missingS = "";
				
				// parse crs results
				try {
					
					// A null result, from a failed query, or an empty one both set MISSING to "Y".
					if (cRS!=null && cRS.first()) {
						
						do {
							
							String honorS = cRS.getString("cocomm");
							if (honorS==null) honorS = "";
							honorS = honorS.trim();
							// Any record whose cocomm holds an "O" sets OBS, and any other record
							// sets ACTIVE, so a course with both kinds of record shows "Y" in both
							// columns.
							if (honorS.indexOf("O",0)>-1)	{
								if (obsoleteS.equals("")) obsoleteS = "Y";
							} else {
								if (activeS.equals("")) activeS = "Y";
							}
							
						} while (cRS.next());
						
					} else {
						missingS = "Y";
					}
					
				} catch (Exception parsecrsrset) {
					System.out.println("in method 'createresovector' of 'scAuditMSchedToCourses.java', exception parsecrsrset is:  " + parsecrsrset.toString());
				}
				
				// The course statement and result are closed for each section, so only one pair is
				// open at a time.
				try {
					cRS.close();
					cRS = null;
				} catch (Exception closecRS) {
				}
				try {
					if (cPS != null) cPS.close();
					cPS = null;
				} catch (Exception closecPS) {
				}
				
				// get columns and rows
				Vector colsV = new Vector(1,1);
				
				// Values are added in the same order as myteatableheadersV, since
				// DefaultTableModel maps them by position.
				colsV.addElement(distS);
				colsV.addElement(schS);
				colsV.addElement(sectionS);
				colsV.addElement(tnameS);
				colsV.addElement(courseS);
				colsV.addElement(gdS);
				colsV.addElement(classpdS);
				colsV.addElement(activeS);
				colsV.addElement(missingS);
				colsV.addElement(obsoleteS);
				
				returnV.addElement(colsV);
				colsV = null;
				
			} while (inresoRS.next());
			
		} catch (Exception crresoverr) {
			System.out.println("in method 'createresovector', exception crresoverr is:  " + crresoverr.toString());
			new showDialog(inpane,"Problem processing the master schedule records to create an array\nto store them.\n\nERROR:\n\n" + crresoverr.toString(),true);
		}
		
		return returnV;
		
	}


	// pass standard alpha and it is truncated to return field
	String truncatestring(String instrS,int maxlenI)
	{
		// Null becomes "" and the text is trimmed before cutting, e.g. " ABCDEF " with 3 gives
		// "ABC"; a negative length throws inside the try and returns the trimmed text uncut.
		String rstrS=instrS;

		if (rstrS==null) rstrS = "";
		rstrS = rstrS.trim();

		try
		{
			// truncate if longer than maxlenI
			if (rstrS.length()>maxlenI)
			{
				rstrS = rstrS.substring(0,maxlenI);
			}

		}
		catch (Exception truncstr)
		{
			System.out.println("in method 'truncatestring', exception 'truncstr' is:  " + truncstr.toString());
		}

		return rstrS;

	} // end truncatestring


	/**
	 * Shows the headers over one row of empty strings, one per header, which is how the table is
	 * cleared.
	 */
	void createblankstutable(Container inpane)
	{
		try {
			Vector colsV = new Vector(1,1);
			Vector blankTableV = new Vector(1,1);
			colsV = new Vector(1,1);
			for (int y=0;y<myteatableheadersV.size();y++)
			{
				colsV.addElement("");
			}
			blankTableV.addElement(colsV);
			showstutable(blankTableV,inpane);

		} catch (Exception clearScnEx) {
			System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
		}

		return;

	}


	/**
	 * Replaces the displayed table. It removes the old scroll pane, builds a new model and sorter
	 * over the rows, wraps a new JTable in a new scroll pane, sizes its columns and viewport, and
	 * adds it back to the fixed panel.
	 */
	void showstutable(Vector tablesInfoV,Container inpane) {

		try {
			// remove if exists - don't care if error
			try {
				teaTablePanel.remove(teaTableSP);
			} catch (Exception scrollRmEx) {
			}
			teasTbl.removeAll();

			teaTablePanel.revalidate();
			teaTablePanel.repaint();

			DefaultTableModel dtm = new DefaultTableModel(tablesInfoV,myteatableheadersV);
			// The table views the data through the sorter, so header clicks reorder rows without
			// changing the model's order.
			resoauditTblSorter = new TableSorter(dtm);
			teasTbl = new JTable(resoauditTblSorter);

			// The shared checkbox is the only way the sorter's editing flag is turned on;
			// selecting it sets the flag.
			checkTeaBlockChangeTo.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					if (checkTeaBlockChangeTo.isSelected()) {
						resoauditTblSorter.editing = true;
					}
				}
			});

			resoauditTblSorter.addMouseListenerToHeaderInTable(teasTbl,checkTeaBlockChangeTo);
			// make headers NOT be move-able. Messes up table otherwise
			teasTbl.getTableHeader().setReorderingAllowed(false);
			teasTbl.setSelectionBackground(new Color(204,255,255));
			teasTbl.setCellSelectionEnabled(false);
			teasTbl.setRowSelectionAllowed(true);
			// Auto-resize is off so the preferred widths set below are kept, and a horizontal
			// scroll bar appears when columns are wider than the view.
			teasTbl.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);

			// make excel adapter
			try {
				new ExcelAdapter(teasTbl);
			}
			catch (Exception setexceladapter) {
				System.out.println("exception setexceladapter is:  " + setexceladapter);
				new showDialog(getContentPane(),"Unable to attach the Excel Adapter to the table.\n\nERROR:\n\n" + setexceladapter.toString(),true);
			}

			teaTableSP = new JScrollPane(teasTbl,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			//	set the preferred size of the table panel - use panel width and height otherwise things don't
			// work properly
			int stupanelwidthI = teaTablePanel.getWidth();
			int stupanelheightI = teaTablePanel.getHeight();
			// A first guess from the panel's size, e.g. 1000x700 gives 980x650;
			// setteatablewidthheight replaces it below.
			teasTbl.setPreferredScrollableViewportSize(new Dimension(stupanelwidthI-20,stupanelheightI-50));

			// headers can't be reordered; pressing a header clears the sorter's editing flag
			final JTableHeader aHeader = teasTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
			aHeader.addMouseListener(new MouseAdapter() {
					public void mousePressed(MouseEvent me) {
						resoauditTblSorter.editing = false;
					}
				});

			// Columns are sized before the viewport, because setteatablewidthheight sums these
			// preferred widths.
			setstutblColumnSizesAndTipsAndTips();

			setteatablewidthheight();	    

			teaTablePanel.add(teaTableSP);

			teaTablePanel.revalidate();
			teaTablePanel.repaint();
			teaTablePanel.requestFocus();
			
		} catch (Exception allEx) {
			System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
			new showDialog(inpane,"Unable to show the student table on the screen.\n\nERROR:\n\n" + allEx.toString(),true);
		}

	}

	/**
	 * Gives each column its width, tooltip and renderer by matching the column's model index to
	 * the index of its header name. The ten named preferred widths sum to 750, and ACTIVE, MISSING
	 * and OBS get a green background.
	 */
	void setstutblColumnSizesAndTipsAndTips() 
	{
		try
		{
			TableColumn column = null;

			for (int ii = 0; ii < teasTbl.getModel().getColumnCount(); ii++) 
			{
				column = teasTbl.getColumnModel().getColumn(ii);

				if (column != null)
				{
					// A new renderer per column keeps each tooltip and background to its own
					// column.
					DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();

					if (column.getModelIndex()==getColNumByHeadName("DST"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(40);
						column.setWidth(40);
						renderer.setToolTipText("section's district number");
						column.setCellRenderer(renderer);
						
					}
					else if (column.getModelIndex()==getColNumByHeadName("SCH"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(40);
						column.setWidth(40);
						renderer.setToolTipText("section's school number");
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("SECTION"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(90);
						column.setWidth(90);
						renderer.setToolTipText("master schedule section number");
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("TEACHER"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(180);
						column.setWidth(180);
						renderer.setToolTipText("section's teacher name");
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("COURSE"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(180);
						column.setWidth(180);
						renderer.setToolTipText("section's course name"); 
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("GD"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's course grade level");
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("CP"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);
						renderer.setToolTipText("section's class period"); 
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("ACTIVE"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(50);
						column.setWidth(50);
						renderer.setToolTipText("active course found"); 
						renderer.setBackground(greenColor);
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("MISSING"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(60);
						column.setWidth(60);
						renderer.setToolTipText("missing - no matching course master record"); 
						renderer.setBackground(greenColor);
						column.setCellRenderer(renderer);					
					}
					else if (column.getModelIndex()==getColNumByHeadName("OBS"))
					{
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(50);
						column.setWidth(50);
						renderer.setToolTipText("found obsolete record"); 
						renderer.setBackground(greenColor);
						column.setCellRenderer(renderer);					
					}
					else
					{
						// A column whose name matches none of the headers keeps the default
						// renderer and gets a 30-pixel width.
						column.setMinWidth(0);
						column.setMaxWidth(300);
						column.setPreferredWidth(30);
						column.setWidth(30);						
					}

				} // end if

			} // end for each column

		} // end try

		catch (Exception e)
		{
			System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
			System.out.println("Table's columns will NOT be sized");
		}

		return;

	} // end setstutblColumnSizesAndTips

	// size the table so that all columns fit in the frame
	void setteatablewidthheight()
	{
		try
		{
			int ttlWI = 0;

			try
			{
				for (int wI=0;wI<teasTbl.getModel().getColumnCount();wI++)
				{
					TableColumn tcol = teasTbl.getColumnModel().getColumn(wI);
					int colwidthI = tcol.getPreferredWidth();
					ttlWI = ttlWI + colwidthI;
				}
			}
			catch (Exception compttltblwidth)
			{
				System.out.println("in method 'setteatablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
				compttltblwidth.printStackTrace();
			}

			// get screensize for maxes
			int tscreenHeightI = (int)Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			int tscreenWidthI = (int)Toolkit.getDefaultToolkit().getScreenSize().getWidth();

			if (ttlWI<1) ttlWI = 595;
			if (ttlWI<100) ttlWI = 100;

			if (ttlWI>=tscreenWidthI-10) ttlWI = tscreenWidthI - 20;
			if (ttlWI<100) ttlWI = 100;

			// Height starts from the panel's height, is raised to at least 452 and lowered by 50.
			// It is cut to the screen height minus 100 if still too tall and kept at 402 or more;
			// e.g. a 900-pixel panel gives 850.
			int ttlHI = 452;

			try
			{
				ttlHI = teaTablePanel.getHeight();
			}
			catch (Exception compttltblheight)
			{
				System.out.println("in method 'setteatablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
				compttltblheight.printStackTrace();
			}
			
			if (ttlHI<452) ttlHI = 452;
			
			ttlHI -= 50;

			if (ttlHI>=tscreenHeightI) ttlHI = tscreenHeightI - 100;
			if (ttlHI<402) ttlHI = 402;

			teasTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI,ttlHI));
			teaTablePanel.revalidate();
			teaTablePanel.repaint();

		}
		catch (Exception tblwidthheight)
		{
			System.out.println("in method 'setteatablewidthheight', exception tblwidthheight is:  " + tblwidthheight.toString());
			tblwidthheight.printStackTrace();

			try
			{
				// If the sizing itself fails, a fixed 515x402 viewport is used.
				teasTbl.setPreferredScrollableViewportSize(new Dimension(515,402));
				teaTablePanel.revalidate();
				teaTablePanel.repaint();
			}
			catch (Exception testtblexcseterr)
			{
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
			}

		}

	} // end setteatablewidthheight


	// get column number for column name
	int getColNumByHeadName(String headerS)
	{
		try
		{
			if (headerS==null) headerS = "";
			headerS = headerS.trim();

			if (headerS.equals("")) return -1;

			try
			{
				if (teasTbl.getModel().getColumnCount()<=0) return -1;

				for (int nextCol=0;nextCol<teasTbl.getModel().getColumnCount();nextCol++)
				{
					String nextHeaderS = teasTbl.getModel().getColumnName(nextCol);
					if (nextHeaderS == null) nextHeaderS = "";
					nextHeaderS = nextHeaderS.trim();
					if (nextHeaderS.equals(headerS)) return nextCol;

				}

				System.out.println("No matching column was found in method 'getColNumByHeadName' of 'scAuditMSchedToCourses', returning -1:");
				return -1;
			}
			catch (Exception ee1)
			{
				System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scAuditMSchedToCourses', returning -1:\nexception is:\n\n" + ee1.toString());
				return -1;
			} // end inner catch

		}  // end try
		catch (Exception ee)
		{
			System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'scAuditMSchedToCourses', returning -1:\n exception is:\n\n" + ee.toString());
			return -1;
		} // end outer catch 

	} // end getColNumByHeadName
	
	/**
	 * Lists the distinct non-blank districts in sponsor for the year in yrCombo, keeping only
	 * origDistrictS when security is on. A query failure shows a message and returns an empty
	 * vector.
	 */
	Vector getDists() {

		Vector distV = new Vector(1,1);

		try
		{
			// use year select by user
			String myyrS = "";
			try {
				myyrS = yrCombo.getSelectedItem().toString();
			} catch (Exception getselyr) {
				getselyr.printStackTrace();
			}
			if (myyrS == null) myyrS = "";
			myyrS = myyrS.trim();
			
			// loop over sponsor for selected year
			String nextSchNumS = "";
			String nextSchNameS = "";
			String mDistS = "";
			String queryS = "select distinct spdistrict from sponsor where spyear=? ";
			
			ResultSet resSysfileRS = null;

			try
			{
				PreparedStatement distPS = dl.prepareStatement(queryS,false);
				distPS.setString(1,myyrS);
				resSysfileRS = distPS.executeQuery();
			}
			catch (Exception rsEx)
			{
				// On a query failure the message goes to the frame's pane and the empty vector is
				// returned at once.
				new showDialog(thisPane,"Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
				System.out.println("queryS is: " + queryS);
				return distV;
			}

			try
			{
				if (resSysfileRS!=null && resSysfileRS.first())
				{
					do
					{
						mDistS = resSysfileRS.getString("spdistrict");
						if (mDistS == null) mDistS = "";
						mDistS = mDistS.trim();
						
						if (!mDistS.equals("")) {
							if (!hasKP) {
								distV.addElement(mDistS);
							} else {
								if (mDistS.equals(origDistrictS)) {
									distV.addElement(mDistS);
								}
							}
						}
					}
					while (resSysfileRS.next());
				} // end if
			}
			catch (Exception processRSEx)
			{
				new showDialog(thisPane,"Unable to get districts for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
			}

		}
		catch (Exception e)
		{
			new showDialog(thisPane,"Unable to get district numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getDists");
		}

		return distV;

	}
	
	/**
	 * Lists the distinct sponsor schools for the year and district in the combos, ordered by
	 * school number. A "700" user gets every school with "ALL" put first, even when none is found;
	 * any other user gets only their own school if sponsor lists it.
	 */
	Vector getSchools() {
		
		Vector schoolsV = new Vector(1,1);

		try
		{
			// use year and dist select by user
			String yrS = "";
			String distfS = "";		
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
			
			// loop over sponsor for selected year and dist
			String nextSchNumS = "";
			String queryS = "select distinct spschool from sponsor where spyear = ?" +
			" and spdistrict=? " +
			"order by spschool";
			
			ResultSet resSponsorRdbRS = null;
			try
			{
				PreparedStatement schPS = dl.prepareStatement(queryS,false);
				schPS.setString(1,yrS);
				schPS.setString(2,distfS);
				resSponsorRdbRS = schPS.executeQuery();
			}
			catch (Exception rsEx)
			{
				new showDialog(setupDial.getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
				return schoolsV;
			}

			try
			{
				if (resSponsorRdbRS!=null && resSponsorRdbRS.first())
				{
					do
					{
						nextSchNumS = resSponsorRdbRS.getString("spschool");
						if (nextSchNumS == null) nextSchNumS = "";
						nextSchNumS = nextSchNumS.trim();
						// continue inside a do-while still runs the next() test, so blank schools
						// are skipped without ending the loop.
						if (nextSchNumS.equals("")) continue;
											
						// global users see every school, others only their own
						if (origSchoolS.equals("700")) {
							schoolsV.addElement(nextSchNumS);
						} else {
							if (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS)) {
								schoolsV.addElement(nextSchNumS);
							}
						}
						
					}
					while (resSponsorRdbRS.next());
				} // end if rs
			}
			catch (Exception processRSEx)
			{
				new showDialog(setupDial.getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
			}

		}
		catch (Exception e)
		{
			new showDialog(setupDial.getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println("Exception e is: " + e + " in - getSchools");
		}
		
		// add ALL at the top for global users
		try {
			if (schoolsV==null) schoolsV = new Vector(1,1);
			// "ALL" is added even after a failed query, so a "700" user always has that choice.
			if (origSchoolS.equals("700")) {
				if (schoolsV.size()>0) {
					schoolsV.insertElementAt("ALL",0);
				} else {
					schoolsV.addElement("ALL");
				}
			}
		} catch (Exception insschall) {
			insschall.printStackTrace();
		}
		
		return schoolsV;
	}
	
	/**
	 * Refills the district combo for the newly chosen year and selects, in order, the user's
	 * district, the original district, or the first item; an empty list makes setSelectedIndex(0)
	 * throw, which is only printed.
	 */
	void refreshdistcombos() {

		try {

			Vector distsV = getDists();
			if (distsV==null) distsV = new Vector(1,1);

			if (distCombo!=null) {
				try {
					distCombo.removeAllItems();
				} catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshdistcombos()', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			boolean containsuserDistBool = false;
			boolean containsorigDistBool = false;
			
			for (int tI=0;tI<distsV.size();tI++) {

				String distnoS = distsV.elementAt(tI).toString();
				if (distnoS == null) distnoS = "";
				distnoS = distnoS.trim();
				if (distnoS.equals("")) continue;

				distCombo.addItem(distnoS);
				if (distnoS.equals(uDistrictS)) containsuserDistBool = true;
				if (distnoS.equals(origDistrictS)) containsorigDistBool = true;
				
			} 											
			
			try {
				if (!uDistrictS.equals("") && containsuserDistBool) {
					distCombo.setSelectedItem(uDistrictS);
				} else if (!origDistrictS.equals("") && containsorigDistBool) {
					distCombo.setSelectedItem(origDistrictS);
				} else {
					distCombo.setSelectedIndex(0);
				}
			} catch (Exception seldefnew) {
				System.out.println("in method 'refreshdistcombos(), exception seldefnew is:  " + seldefnew.toString());
			}

			distCombo.repaint();
		}
		catch (Exception refredstbox) {
			System.out.println("in method 'refreshdistcombos', exception refredstbox is:  " + refredstbox.toString());
		}
	}
	
	/**
	 * Refills the school combo for the chosen year and district. The selection is "ALL" for "700"
	 * users, otherwise the original school if present, otherwise the first item. uSchoolNumberS is
	 * not consulted, so an earlier school choice is not restored.
	 */
	void refreshschcombos() {

		try {

			Vector tschsV = new Vector(1,1);
			
			tschsV = getSchools();
			if (tschsV==null) tschsV = new Vector(1,1);
			// An empty list gets one "" placeholder, which the loop below then skips, so the combo
			// ends up empty.
			if (tschsV.size()<1) tschsV.addElement("");

			if (schoolCombo!=null) {
				try {
					schoolCombo.removeAllItems();
				} catch (Exception clearoldboxlist) {
					System.out.println("in method 'refreshschcombos', exception clearoldboxlist is:  " + clearoldboxlist.toString());
				}
			}
			
			boolean hasorigschoolBool = false;
			boolean containsAllBool = false;
			
			for (int tI=0;tI<tschsV.size();tI++) {

				String schnoS = tschsV.elementAt(tI).toString();
				int spaceLocI = schnoS.indexOf(" ",0);
				if (spaceLocI>-1) schnoS = schnoS.substring(0,spaceLocI);
				
				if (schnoS.equals("")) continue;
				
				if (schnoS.equals(origSchoolS)) hasorigschoolBool = true;
				if (schnoS.equals("ALL")) containsAllBool = true;
				
				schoolCombo.addItem(schnoS);

			} 											
			
			try {
				if (origSchoolS.equals("700") && containsAllBool) {
					schoolCombo.setSelectedItem("ALL");
				} else if (!origSchoolS.equals("") && hasorigschoolBool) {
					schoolCombo.setSelectedItem(origSchoolS);
				} else {	
					schoolCombo.setSelectedIndex(0);
				}
			} catch (Exception seldefnew) {
				System.out.println("in method 'refreshschcombos, exception seldefnew is:  " + seldefnew.toString());
			}

			schoolCombo.repaint();
			
		}
		catch (Exception refreschbox) {
			System.out.println("in method 'refreshschcombos', exception refreschbox is:  " + refreschbox.toString());
			System.out.println("was trying to fresh the school box since the user");
			System.out.println("changed the year or district");
		}

	}

	/**
	 * Builds four year codes, each joining a two-digit year with the next one, starting two years
	 * before the current one. E.g. "1314" gives 1112, 1213, 1314 and 1415. Also fills uYearS with
	 * the current year when it is blank.
	 */
	Vector getYears(Container inPane) {

		Vector yrsV = new Vector(1,1);

		try
		{
			String stuyear;

			if (currYearS==null || currYearS.equals(""))
			{
				GetCurrYear gc = new GetCurrYear();
				currYearS = gc.getDate();
				gc = null;
			}
			if (currYearS == null) currYearS = "";
			currYearS = currYearS.trim();
			
			if (uYearS.equals("")) uYearS = currYearS;

			boolean useNextYrBool = false;
			// Values below 12 get 100 added so that going back two years does not go negative;
			// e.g. "0102" gives 101, then 99, which yields 9900, 0001, 0102 and 0203.
			int lastyr = Integer.parseInt(currYearS.substring(0,2));
			if (lastyr<12) lastyr = lastyr + 100;

			// start two years back
			lastyr = lastyr - 2;

			for (int yearIdx=0;yearIdx<4;yearIdx++)
			{

				// Years of 100 or more wrap back to two digits, and the padding loops put a
				// leading zero on single digits, e.g. 0 becomes "00".
				if (lastyr>=100) lastyr = lastyr - 100;

				stuyear = Integer.toString(lastyr);

				int yearLen = stuyear.length();
				for (int padI=yearLen;padI<2;padI++)
				{
					stuyear="0" + stuyear;
				}

				int nextyr = lastyr + 1;
				if (nextyr>=100) nextyr = nextyr - 100;
				String stunyear = Integer.toString(nextyr);

				yearLen = stunyear.length();
				for (int padI=yearLen;padI<2;padI++)
				{
					stunyear="0" + stunyear;
				}
				stuyear = stuyear + stunyear;

				if (stuyear==null) stuyear = "";
				stuyear = stuyear.trim();

				yrsV.addElement(stuyear);

				lastyr++; // increse for each iteration of the year

			} // end for yearIdx

		}
		catch (Exception getyearserr)
		{
			System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr.toString());
			new showDialog(inPane,"Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(),true);
		}


		return yrsV;

	}
	
	// use to query and return a resultset of master schedule records for uYearS,
	// uDistrictS and the given school
	ResultSet getResoRecs(Container inpane,String inschS) {
		
		ResultSet returnRS = null;
		if (inschS==null) inschS = "";
		inschS = inschS.trim();

		String selectS = "select redistrict,reschool,resection,reteacher,recourse, regrade,reperiod" +
		" from resource where reyear=? and redistrict=? and reschool=?" + 
		" order by reteacher,reperiod,recourse";

		PreparedStatement resoPS = null;

		try
		{
			
			resoPS = dl.prepareStatement(selectS,false);
			resoPS.setString(1,uYearS);
			resoPS.setString(2,uDistrictS);
			resoPS.setString(3,inschS);
			
			if (debugBool) {
				System.out.println("in method 'getResoRecs()', query to get resource recs is:  " + resoPS.toString());
			}

			returnRS = resoPS.executeQuery();

		} catch (Exception getresourceex) {
			System.out.println("in 'getResoRecs()', exception getresourceex is:  " + getresourceex.toString());
			System.out.println("query in 'getResoRecs()' was:  " + selectS);
			new showDialog(inpane,"Unable to access the master schedule records",true);
			returnRS = null;
		}

		return returnRS;
	}
	
	// init prefs to pass vars for maintaining record
	void initMiscPreferences(String inlognameS,String indistS,String inschS,Master inmaster) {

		try {

			if (mp==null) {

				// now that user's environment known, set appropriate prefs table
				if (inlognameS == null) inlognameS = "";
				inlognameS = inlognameS.trim();

				if (indistS == null) indistS = "";
				indistS = indistS.trim();

				if (inschS == null) inschS = "";
				inschS = inschS.trim();

				// use a default login name if blank
				if (inlognameS.equals("")) {
					if (inschS.equals("700")) {
						inlognameS = "CENTRAL OFFICE";
					} else {
						inlognameS = "LOCAL SCHOOL LOGIN";
					}
				}

				// truncate if >25 chars
				if (inlognameS.length()>25) {
					try {
						inlognameS = inlognameS.substring(0,25);
					} catch (Exception trunclog) {
					}
				}

				mp = new miscPreferences(indistS,inschS,inlognameS,Master.getConnection());	    
				mp.checkTable();
				
			}

		} catch (Exception initmp) {
			initmp.printStackTrace();
		}

	}

	/**
	 * Nulls the shared state. It is called from the window-close and Quit handlers before the
	 * frame is disposed, so nothing here may be used afterwards.
	 */
	void closeall() {

		try {

			debugBool = false;
			
			master = null;
			origDistrictS = null;
			usecrsnumBool = false;
			origSchoolS = null;
			schoolNameS = null;
			Permit = null;
			uYearS = null;
			uDistrictS = null;
			uSchoolNumberS = null;
			setupDial = null;
			myteatableheadersV = null;
			teaTablePanel = null;
			teaTableSP = null;
			teasTbl = null;
			resoauditTblSorter = null;
			checkTeaBlockChangeTo = null;
			yrCombo = null;
			schoolCombo = null;
			distCombo = null;
			toplabelS = null;
			topinfoL = null;
			hasKP = false;
			panelbg = null;
			yellowColor = null;
			greenColor = null;
			screenWidth = 0;
			screenHeight = 0;
			thisPane = null;
			
		} catch (Exception closeallerr) {
			System.out.println("in method 'closeall', exception closeallerr is:  " + closeallerr.toString());
		}

	}
	
	/**
	 * The returned text appears in the frame title and the setup dialog title.
	 */
	String getVersion() {
		return "v09.30.13.1 MLM";
	}

} //end of class
