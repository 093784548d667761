/*
 * Lists student schedule rows from schedprd joined to stu0001 for one year, district, school (or
 * all schools) and student grade range chosen in a modal setup dialog. The constructor settles the
 * user's site and permission, builds the frame with createscreen, then opens the dialog with
 * getSetup. Changing year, district or school in the dialog reloads the dependent combos from the
 * sponsor table. Pressing Ok copies the choices into the u-prefixed fields, which getStus binds
 * into its query. createstuvector turns each result row into a twelve-cell row, and showstutable
 * rebuilds a sortable table from those rows.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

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
import pams.misc.TableSorter;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The fields hold both the widgets and the current selection. The u-prefixed strings are what the
 * query reads. The orig-prefixed strings are the user's own site, and they limit which districts
 * and schools the combos offer unless that site is 700.
 */
public class scManuallyScheduledRequests extends JFrame {
	/**
	 * Every query in this class prepares its statement through this link. If constructing it
	 * fails, the error is only printed and each later query fails into its own catch block.
	 */
	DataLink dl = null;
	/**
	 * Rebuilt on each getSetup call. Its content pane is the parent for most messages raised while
	 * the Ok action runs.
	 */
	JDialog setupDial = null;
	/**
	 * While true, getcalendarstartdate and getStus print their prepared statements. closeall turns
	 * it off.
	 */
	boolean debugBool = true;  
	/**
	 * True while the year listener rebuilds the district and school combos. The selection changes
	 * made during that rebuild fire the district and school listeners, and this flag makes them
	 * return at once.
	 */
	boolean settingYrBool = false;
	/**
	 * True while the district listener rebuilds the school combo, so the school listener ignores
	 * the events that rebuild fires.
	 */
	boolean settingDistBool = false;
	scUtility scu = null;
	/**
	 * Supplies the site, the school name and the pk flag. closeall sets it to null.
	 */
	Master master;
	/**
	 * The user's own district and school. When pk is Y they are replaced by secadd's values, and
	 * after the constructor they are trimmed and never null unless permission was denied.
	 */
	String origDistrictS = "";
	String origSchoolS = "";
	String schoolNameS = "";
	/**
	 * "NA" means permission was denied. It is set to "RW" when no permission check runs, and
	 * otherwise takes secadd's passType.
	 */
	String Permit = "NA";
	/**
	 * Year used by the queries. It starts from GetCurrYear and is then overwritten from yrCombo by
	 * the year listener and by Ok.
	 */
	String uYearS = "";
	String uDistrictS = "";
	String uSchoolNumberS = "";
	/**
	 * Lower and upper student grade bounds. getStus passes them through Integer.parseInt, so they
	 * must be numeric text such as "-1" or "07".
	 */
	String uGradeS = "";
	String uToGradeS = "";
	/**
	 * Active as-of date in MM/dd/yyyy form. It is empty until the first getSetup fills it and then
	 * persists, so later setup dialogs show the last date used.
	 */
	String userasofdateS = "";
	/**
	 * All five combos are created anew by each getSetup call. The listeners and refresh methods
	 * read whichever instances the latest dialog holds.
	 */
	javax.swing.JComboBox yrCombo;
	javax.swing.JComboBox schoolCombo;
	javax.swing.JComboBox distCombo;
	javax.swing.JComboBox gradeC;
	javax.swing.JComboBox gradeToC;
	//STUDENT TABLE
	Vector mystustableheadersV = new Vector(1, 1);
    javax.swing.JPanel stuTablePanel = new javax.swing.JPanel();
    javax.swing.JScrollPane stuTableSP = new javax.swing.JScrollPane();
    /**
     * showstutable replaces this table on every call. The print listener reads the field when
     * clicked, so it prints whatever table is current.
     */
    javax.swing.JTable stusTbl = new javax.swing.JTable();
    /**
     * Wraps the table model built by showstutable. The table header's mouse listener clears its
     * editing flag.
     */
    TableSorter noschedTblSorter = null;
	String toplabelS = "LIST MANUALLY SCHEDULED RECORDS";
	javax.swing.JLabel topinfoL = new javax.swing.JLabel(toplabelS);
	javax.swing.JCheckBox activeCB = new javax.swing.JCheckBox("Active Only", true);
	/**
	 * Replaced by getSetup. getStus reads the as-of date from whichever instance the latest dialog
	 * created.
	 */
	javax.swing.JTextField asofsetupT = new javax.swing.JTextField();

	/**
	 * Set only when the pk flag triggered the secadd permission check.
	 */
	boolean hasKP = false;
	Color panelbg = new Color(102, 153, 153);
	Color yellowColor = new Color(250, 251, 206);
	Color greenColor = new Color(204, 255, 204);
	/**
	 * Filled from the screen size in createscreen. getSetup later uses them to place the setup
	 * dialog and size the help box.
	 */
	int screenWidth = 0;
	int screenHeight = 0;
	JFrame thisFrame;
	Container thisPane;
	
	/**
	 * Settles permission and site, fills the u-prefixed fields with defaults, then builds the
	 * frame and opens the setup dialog. Any exception from these steps ends in an error message
	 * box.
	 */
	public scManuallyScheduledRequests(Master m) {  // constructor 
		try {
			master = m;
			thisFrame = this;
			thisPane = this.getContentPane();

			origSchoolS = master.getSchool();
			origDistrictS = master.getDistrict();
	        try {
				// A failure here is only printed. dl stays null, so each later query throws and
				// reports the problem through its own handler.
				dl = new DataLink(master);
			} catch (Exception setdl) {
				setdl.printStackTrace();
			}
	        
			// With pk set to Y, secadd decides both the permission and the site that this screen
			// works on, overriding what Master reported.
			if (master.pk.equalsIgnoreCase("Y")) {
				hasKP = true;
				secadd thisAdd = new secadd(master,"Schedule","List Manually Scheduled Records");
				Permit = thisAdd.passType;
				origSchoolS = thisAdd.schoolNumberS;
				origDistrictS = thisAdd.schoolDistrictS;
				// When permission is denied, a bare message window appears and the constructor
				// returns before createscreen. The frame is then never filled or shown, and both
				// site fields are left null.
				if (Permit.equals("NA")) {
					//GIVE A MESSAGE DIALOG
				    javax.swing.JDialog messWindow = new javax.swing.JDialog();
					java.awt.Container tempCon = messWindow.getContentPane();
					tempCon.setLayout(new java.awt.GridLayout(1,1));
					tempCon.setBackground(panelbg);
					javax.swing.JLabel WarningMessage = new javax.swing.JLabel("Permission Denied.");
					tempCon.add(WarningMessage);
					messWindow.setBounds(150,250,500,50);
					messWindow.setVisible(true);
					origSchoolS = null;
					origDistrictS = null;
				return;
			  } //if (Permit.equals("NA")) { 
			} //if (master.pk.equalsIgnoreCase("Y")) {
			else
				Permit = "RW";
			// Null becomes empty and the value is trimmed. The same pattern repeats throughout the
			// class, so comparisons with equals never meet a null.
			if (origDistrictS == null) 
	    		 origDistrictS = "";
		     origDistrictS = origDistrictS.trim();
		   
		    if (origSchoolS == null) 
	    		 origSchoolS = "";
		     origSchoolS = origSchoolS.trim();
		     schoolNameS = master.getSchoolName();
		     if (schoolNameS == null)
		    	 schoolNameS = "";
		     schoolNameS = schoolNameS.trim();
		     
		     // The first setup dialog preselects the user's own district and school through these
		     // copies.
		     uDistrictS = origDistrictS;
		     uSchoolNumberS = origSchoolS;
		    GetCurrYear gc = new GetCurrYear();
	  		uYearS = gc.getDate();
	      if (uYearS == null)
	    	  uYearS = "";
	      uYearS = uYearS.trim();
			// Closing the window clears the fields through closeall before disposing. Nothing may
			// use this frame after that.
			addWindowListener(
		            new WindowAdapter() {
		                public void windowClosing(WindowEvent e) {
		                	closeall();
		                	thisFrame.setVisible(false);
		    			    thisFrame.dispose(); 		 
		                }
		            }
		        );
			// createscreen must run first. It sets screenWidth and screenHeight, which getSetup
			// uses to place the dialog, and it builds the table panel that the Ok action fills.
			createscreen();
			// The dialog is modal, so this call returns only after the user presses Ok or Cancel
			// or closes the dialog.
			getSetup();
		
		}
		catch (Exception constrstunoschederr) {
			System.out.println("in constructor" + " of 'scManuallyScheduledRequests.java', " + "exception 'constrstunoschederr' is:  " + constrstunoschederr.toString());
			javax.swing.JOptionPane.showMessageDialog(this, "Problem constructing the program." + "\n\nERROR:\n\n" + constrstunoschederr.toString(),"PROGRAM ERROR", javax.swing.JOptionPane.INFORMATION_MESSAGE);
		}
	} //public scManuallyScheduledRequests(Master m) { 
	
	/**
	 * Lays out the title label at the top, the table panel in the centre and five buttons at the
	 * bottom. The frame is sized to the full screen less 30 pixels of height.
	 */
	void createscreen() {
		try {
		    	  javax.swing.JPanel mainPanel = new javax.swing.JPanel();
		    	  javax.swing.JPanel topPanel = new javax.swing.JPanel();
		    	  javax.swing.JPanel botPanel = new javax.swing.JPanel();
		    	  javax.swing.JPanel mainbuttonPanel = new javax.swing.JPanel();
			    	  // Header order sets the column order. createstuvector adds its cells in
			    	  // exactly this sequence.
			    	  mystustableheadersV.addElement("DST");
			    	  mystustableheadersV.addElement("SCH");
			    	  mystustableheadersV.addElement("SIDNO");
			    	  mystustableheadersV.addElement("NAME");
			    	  mystustableheadersV.addElement("GD");
			    	  mystustableheadersV.addElement("HOMEROOM");
			    	  mystustableheadersV.addElement("SECTION");
			    	  mystustableheadersV.addElement("TEACHER");
			    	  mystustableheadersV.addElement("COURSE");
			    	  mystustableheadersV.addElement("CGD");
			    	  mystustableheadersV.addElement("CP");
			    	  mystustableheadersV.addElement("SEM");
			        mainPanel.setLayout(new java.awt.BorderLayout());
			        mainbuttonPanel.setLayout(new java.awt.GridLayout(1,5));
			        miscButton printB = new miscButton("PRINT", "Print the student table");
		    	    miscButton setupB = new miscButton("SETUP", "Change your setup options");
		    	    miscButton helpB = new miscButton("HELP", "Get help for this program");
		    	    miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
		    	    miscButton quitB = new miscButton("QUIT", "Quit this program");
		    	    javax.swing.JPanel mainsetupPanel = new javax.swing.JPanel();
		    	    mainsetupPanel.setBackground(panelbg);
		    	    topPanel.add(mainsetupPanel, null);
		    	    mainsetupPanel.add(topinfoL);
		    	    mainbuttonPanel.add(printB, null);
		    	    mainbuttonPanel.add(setupB, null);
				    mainbuttonPanel.add(helpB, null);
				    mainbuttonPanel.add(termsB, null);
				    mainbuttonPanel.add(quitB, null);
				    mainbuttonPanel.setBackground(panelbg);
		    	    botPanel.add(mainbuttonPanel, null);
		    	    mainPanel.add(topPanel,"North");
		    	    mainPanel.add(stuTablePanel, "Center");
		    	    mainPanel.add(botPanel,"South");
		    	    mainPanel.setBackground(panelbg);
		    	    topPanel.setBackground(panelbg);
		    	    stuTablePanel.setBackground(greenColor);
		    	    botPanel.setBackground(yellowColor);
		    	    topPanel.setBorder(new javax.swing.border.BevelBorder(1));
		    	    stuTablePanel.setBorder(new javax.swing.border.BevelBorder(1));
		    	    botPanel.setBorder(new javax.swing.border.BevelBorder(1));
		    	    this.getContentPane().add(mainPanel);
		    	    this.getContentPane().setBackground(panelbg);
		    	    screenHeight = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight());
					screenWidth = (int) (java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth());
					// Example: on a 1920 by 1080 screen the frame becomes 1920 by 1050.
					this.setSize(screenWidth, screenHeight-30);
					// The frame is shown before the blank table is built. showstutable sizes the
					// table viewport from stuTablePanel's current width and height, less 20 and 50
					// pixels.
					this.setVisible(true);
					// This first scroll pane is only a placeholder. showstutable removes it and
					// adds a new one each time it runs.
					stuTablePanel.add(stuTableSP, null);
					stuTableSP.getViewport().add(stusTbl, null);
					createblankstutable(thisPane);
					this.setTitle("List Manually Scheduled Records  Site:  " + origSchoolS + " " + schoolNameS + "  scManuallyScheduledRequests.java   " + getVersion());
					/////START OF ACTION LISTENERS
					/// PRINT ACTION
					printB.addActionListener(
							new ActionListener(){
								public void actionPerformed(ActionEvent e){
									try  {
										String headerS = "PRINT MANUALLY SCHEDULED RECORDS";
		    								String subheaderS = "YR: " + uYearS + " DST: " + uDistrictS + "  SCH: " + uSchoolNumberS;
		    								String left1S = "Dist:  " + origDistrictS + "  Sch:  " + origSchoolS;
		    								String left2S = "";
		    								String left3S = "";
		    								String right1S = "";
		    								String right2S = "scManuallyScheduledRequests  " + getVersion();
		    								String footleft1S = "";
		    								String footleft2S = "";
		    								String footright1S = "";
		    								String schNameS = "";
	    									if (userasofdateS.equals("") == false && activeCB.isSelected()) 
	    										left2S = "ACTIVE AS OF: " + userasofdateS;
	    									else
		    									left2S = "ACTIVE/INACTIVE STUDENTS";
	    									try {
	    										 // If the school name lookup fails, the name is left
	    										 // blank and the print still goes ahead.
	    										 GetSchoolName gsn = new GetSchoolName(uSchoolNumberS, uYearS, uDistrictS);
	    										 schNameS = gsn.schoolName;
	    										 gsn = null;
	    									}
	    									catch (Exception readschname) {
	    										System.out.println("in print action, exception readschname is:  " + readschname.toString());
	    									}
	    									if (schNameS == null)
		    									schNameS = "";
		    								schNameS = schNameS.trim();
		    								subheaderS = subheaderS + " " + schNameS;
		    								int headrowsI = 1;				
		    								int delaySecsI = 8;
		    								int extrarowsI = 8;
		    								// Passes stusTbl as it stands when the button is
		    								// clicked, together with fixed header-row, delay and
		    								// extra-row counts.
		    								miscPrintJasperReport prt = new miscPrintJasperReport(stusTbl, headrowsI, headerS, subheaderS,left1S, left2S, left3S, right1S, right2S,footleft1S, footleft2S,footright1S, delaySecsI, extrarowsI);
			    					} //try
		    					  catch (Exception mainscrnprtactionerr) {
		    						System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
		    						mainscrnprtactionerr.printStackTrace();
		    						new showDialog(thisPane, "Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(),true);
		    					  }
		    				}
						}//new ActionListener(){
		    	    ); //printB.addActionListener(
					//SET UP BUTTON
					setupB.addActionListener(
							new ActionListener(){
								public void actionPerformed(ActionEvent e){
									// Blanks the table before reopening the dialog. A cancelled
									// setup therefore leaves an empty table rather than the
									// previous results.
									createblankstutable(thisPane);
									getSetup();
								}
							}
					    );	
						// help button action
						helpB.addActionListener(
								new ActionListener(){
									public void actionPerformed(ActionEvent e){
										try {
											thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
											new pams.AppHelp.ApplicationHelpScreen("helpscManuallyScheduledRequests");	 
											thisFrame.setCursor(Cursor.getDefaultCursor());
										}
										catch (Exception helpEx) {
											System.out.println("in 'helpB_actionPerformed'," + " Exception helpEx is:  " + helpEx.toString());
											System.out.println("Unable to show the help program");
											new showDialog(thisPane, "Unable to process the help system",true);
										}
									}
								}
							);
							// terms button action
							termsB.addActionListener(
									new ActionListener(){
										public void actionPerformed(ActionEvent e){
											try {
												thisFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
												new miscDoTerms();
												thisFrame.setCursor(Cursor.getDefaultCursor());
											}
											catch (Exception termsEx) {
												new showDialog(thisPane, "Unable to process the terms",true);
												System.out.println("in 'termsB_actionPerformed'," + " Exception termsEx is:  " + termsEx);
												System.out.println("Unable to run program 'miscDoTerms'");
											}
										}
									}
							);
							///CLOSE BUTTON
							quitB.addActionListener(
								new ActionListener(){
									// Quit follows the same clean-up as closing the window, then
									// drops the frame reference as well.
									public void actionPerformed(ActionEvent e){
										closeall();
										thisFrame.setVisible(false);
									    thisFrame.dispose(); 
									    thisFrame = null;
									}
								}
						    );
	  				thisFrame.repaint();
			}	
			catch (Exception createmainscr) {
				System.out.println("in method 'createscreen()'" + " of 'scManuallyScheduledRequests', " + "exception createmainscr is:  " + createmainscr.toString());
				new showDialog(thisPane, "Problem found while building the main screen.\n\nERROR:\n\n" + createmainscr.toString(),true);
		}		
	}//void createscreen() {
	
		/**
		 * Builds and shows a fresh modal setup dialog on each call. Each combo is filled from the
		 * selection of the combo built before it, so the order of construction matters: year, then
		 * district, then school, then grades.
		 */
		void getSetup() {
		try {
			try {
				scu = new scUtility();
			}
			catch (Exception initscu) {
				System.out.println("in initDialog of getSetup, " + "exception 'initscu' is:  " + initscu.toString());
			}
			   /**
			    * ************************************************
			    *                                              *
			    *         GET AND REFRESH THE ELEMENTS         *
			    *                                              *
			    *************************************************
			    */
			topinfoL.setText(toplabelS);
		  /**
		   * *******************************************
		   *                                         *
		   *             CREATE THE SCREEN           *
		   *                                         *
		   *******************************************
		   */
			setupDial = new JDialog(this, "Setup" + "  " + getVersion(), true); //true == modal dialog
			setupDial.setSize(new java.awt.Dimension(220, 250));
			/**
		      * Create and show the window.
		      */
			JLabel yearLabel = new JLabel("Year:");
			// The years come from getYears. Because the combo is editable, setSelectedItem accepts
			// uYearS even when it is not among the listed years.
			yrCombo = new JComboBox(getYears(thisPane));
		    yrCombo.setToolTipText("Select year to process");
		    yrCombo.setEditable(true);
		    yrCombo.setPreferredSize(new java.awt.Dimension(100, 25));
				
		    try {
		       if (!uYearS.equals("")) 
		    	   yrCombo.setSelectedItem(uYearS);
			}
			catch (Exception setyrerr) {
				System.out.println("exception setyrerr is:  " + setyrerr);
			}
		    /// DISTRICTS
		    Vector districtsV = getDists();
			JLabel distLabel = new JLabel("District:");
			distCombo = new JComboBox(districtsV);
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(true);
			distCombo.setEnabled(true);
			districtsV = null;
			try {
				// Selects the user's district first, then any district chosen earlier. For a site
				// other than 700 the combo is locked once its selection matches a listed item,
				// that is, when getSelectedIndex is above -1.
				distCombo.setSelectedItem(origDistrictS);
				 if (!uDistrictS.equals("")) 
			    	   distCombo.setSelectedItem(uDistrictS);
				 if (!origSchoolS.equals("700") && distCombo.getItemCount() > 0 && distCombo.getSelectedIndex() > -1)
					  distCombo.setEnabled(false);
			}
			catch (Exception setdist) {
				System.out.println("exception setdist is:  " + setdist.toString());
			}
			//SCHOOLS
			JLabel schoolLabel = new JLabel("School:");
			// getSchools reads the year and district selections already set above.
			Vector schoolsV = getSchools();	
			schoolCombo = new JComboBox(schoolsV);
			schoolCombo.setPreferredSize(new java.awt.Dimension(300, 25));
			schoolCombo.setToolTipText("Select school to process (ALL for all schools)");
			schoolCombo.setEditable(true);
			schoolCombo.setEnabled(true);
			schoolsV = null;
			try {
				if (uSchoolNumberS == null)
					uSchoolNumberS = "";
				uSchoolNumberS = uSchoolNumberS.trim();
				// On the first setup, site 700 starts at ALL and any other site starts at its own
				// school. The combo's resulting selection then becomes uSchoolNumberS.
				if (uSchoolNumberS.equals("")) {
					 if (origSchoolS.equals("700"))
						 schoolCombo.setSelectedItem("ALL");
					 else
						 schoolCombo.setSelectedItem(origSchoolS);
					 uSchoolNumberS = schoolCombo.getSelectedItem().toString();
				}
				else
					schoolCombo.setSelectedItem(uSchoolNumberS);
				 if (uSchoolNumberS == null)
					 uSchoolNumberS = "";
			      uSchoolNumberS = uSchoolNumberS.trim();
				// For sites other than 700, the school combo is locked once its selection is a
				// listed item, so the user cannot pick another school.
				if (!origSchoolS.equals("700") && schoolCombo.getItemCount() > 0  && schoolCombo.getSelectedIndex() > -1)
					 schoolCombo.setEnabled(false);
			}
			catch (Exception setsch) {
				System.out.println("exception setsch is:  " + setsch.toString());
			}
			//GRADES
		    Vector gradesV = new Vector(1, 1);
		    // Only sites other than 700 ask the sponsor table for grades. Site 700 always starts
		    // with the default list below.
		    if (!origSchoolS.equals("700")) {
				 scGetSponsorGrades sg = new scGetSponsorGrades(master);
				 gradesV = sg.getsponsorgrades(uYearS, uDistrictS, uSchoolNumberS);
				 sg = null;
		    }
		    // Default grade list: "-1", then "00" to "12", then "99", fifteen entries in all.
		    if (gradesV == null || gradesV.size() < 1) {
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
		    }
		    // The lowest and highest grades are the first and last entries of the list. If either
		    // is blank they fall back to "-1" and "99".
		    String lowgdS = "";
		    String highgdS = "";
		    try {
			     lowgdS = gradesV.elementAt(0).toString();
			     highgdS = gradesV.elementAt(gradesV.size()-1).toString();
		    }
		    catch (Exception getgdrnges) {
		    	
		    }
		    if (lowgdS == null)
		    	 lowgdS = "";
		     lowgdS = lowgdS.trim();
		    if (highgdS == null)
		    	highgdS = "";
		    highgdS = highgdS.trim();
		    if (lowgdS.equals(""))
		    	lowgdS = "-1";
		    if (highgdS.equals(""))
		    	highgdS = "99";
		    	 
		   JLabel gradeLabel = new JLabel("Stu Gd From:");
		   gradeC = new JComboBox(gradesV);
		   gradeC.setMaximumRowCount(gradesV.size());
		   gradeC.setPreferredSize(new java.awt.Dimension(50, 22));
		   gradeC.setEditable(true);
		   gradeC.setToolTipText("select starting student grade");
		   try {
		  	// An earlier choice is kept across dialogs. Only an empty uGradeS takes the lowest
		  	// grade.
		  	if (gradesV.contains(lowgdS) && uGradeS.equals(""))
		  		uGradeS = lowgdS;
		  	
		  	 if (!uGradeS.equals(""))
		  		 gradeC.setSelectedItem(uGradeS);
		  	 else
		  		 gradeC.setSelectedIndex(0);
		   }
		   catch (Exception setgd) {
		  	System.out.println("exception setgd is:  " + setgd.toString());
		   }
		   JLabel gradeToLabel = new JLabel("     Stu Gd To:");
		   gradeToC = new JComboBox(gradesV);
		   gradeToC.setMaximumRowCount(gradesV.size());
		   gradeToC.setPreferredSize(new java.awt.Dimension(50, 22));
		   gradeToC.setEditable(true);
		   gradeToC.setToolTipText("select ending student grade");
		   try {
		  	// Mirrors the from-grade rule. An empty uToGradeS takes the highest grade, otherwise
		  	// the earlier choice stays.
		  	if (gradesV.contains(highgdS) && uToGradeS.equals(""))
		  		uToGradeS = highgdS;
		  	
		  	 if (!uToGradeS.equals(""))
		  		 gradeToC.setSelectedItem(uToGradeS);
		  	 else
		  		 gradeToC.setSelectedIndex(gradeToC.getItemCount()-1);
		   }
		   catch (Exception setgd) {
			  System.out.println("exception setgd is:  " + setgd.toString());
		   }
		   gradesV = null;
		   // A new year reloads the district and school lists and both grade lists. settingYrBool
		   // stays set during the reload so the district and school listeners do not run their own
		   // reloads in the middle of it.
		   yrCombo.addActionListener(new java.awt.event.ActionListener() {
			   public void actionPerformed(java.awt.event.ActionEvent e) {
				   try {
					   uYearS = yrCombo.getSelectedItem().toString();
					   if (uYearS == null)
						   uYearS = "";
					   uYearS = uYearS.trim();
					   // A blank year shows a message and stops before any combo is rebuilt.
					   // uYearS has already been set to the blank value by then.
					   if (uYearS.equals("")) {
						   new showDialog(thisPane, "You MUST select a valid year",true);
							return;
					  	}
					   String tdistS = distCombo.getSelectedItem().toString();
					    if (tdistS == null)
					    	tdistS = "";
					    tdistS = tdistS.trim();
					    String tschnumS = schoolCombo.getSelectedItem().toString();
					    if (tschnumS == null)
					    	tschnumS = "";
					    tschnumS = tschnumS.trim();
					    settingYrBool  = true;
					    refreshdistcombos();
					    refreshschcombos();
					   refreshgdcombos(uYearS, tdistS, tschnumS, gradeC, true);
					   refreshgdcombos(uYearS, tdistS, tschnumS, gradeToC, false);
					   settingYrBool = false;
				    }
				    catch (Exception getnewyrex) {
				    	System.out.println("exception getnewyrex is:  " + getnewyrex);
				    }
			    }
		   });
		   // Ignored while the year listener is rebuilding this combo. Otherwise it stores the
		   // district, reloads the schools under settingDistBool, and reloads both grade lists for
		   // the new district.
		   distCombo.addActionListener(new java.awt.event.ActionListener() {
			   public void actionPerformed(java.awt.event.ActionEvent e) {
				   try {
					   if (settingYrBool)
						   return;
					   uDistrictS = distCombo.getSelectedItem().toString();
					    if (uDistrictS == null)
					    	uDistrictS = "";
					    uDistrictS = uDistrictS.trim();
					    if (uDistrictS.equals("")) {
					    	new showDialog(thisPane, "You MUST select a valid district number",true);
							return;
						}
					    String tyrS = yrCombo.getSelectedItem().toString();
					    if (tyrS == null)
					    	tyrS = "";
					    tyrS = tyrS.trim();
					    String tschnumS = schoolCombo.getSelectedItem().toString();
					    if (tschnumS == null)
					    	tschnumS = "";
					    tschnumS = tschnumS.trim();
					   settingDistBool  = true;
					   refreshschcombos();
					   refreshgdcombos(tyrS, uDistrictS, tschnumS, gradeC, true);
					   refreshgdcombos(tyrS, uDistrictS, tschnumS, gradeToC, false);
					   settingDistBool  = false;
					   
				    }
				    catch (Exception getnewdistex) {
				    	System.out.println("exception getnewdistex is:  " + getnewdistex.toString());
				    }
			    }
		   });
		   // Ignored during either rebuild. The selected text is cut at its first space, so "123
		   // Name" becomes "123" before it is stored and used to reload the grades.
		   schoolCombo.addActionListener(new java.awt.event.ActionListener() {
			   public void actionPerformed(java.awt.event.ActionEvent e) {
				   try {
					   if (settingYrBool || settingDistBool) 
						  return; 
					   uSchoolNumberS = schoolCombo.getSelectedItem().toString();
					    if (uSchoolNumberS == null)
					    	uSchoolNumberS = "";
					    uSchoolNumberS = uSchoolNumberS.trim();
					    int spclocI = -1;
					    spclocI = uSchoolNumberS.indexOf(" ", 0);
					    if (spclocI > -1)
					    	uSchoolNumberS = uSchoolNumberS.substring(0, spclocI);
					    
					    if (uSchoolNumberS.equals("")) {
					    	new showDialog(thisPane, "You MUST select a valid school number",true);
							return;
						}
					    String tyrS = yrCombo.getSelectedItem().toString();
					    if (tyrS == null)
					    	tyrS = "";
					    tyrS = tyrS.trim();
					    String tdistS = distCombo.getSelectedItem().toString();
					    if (tdistS == null)
					    	tdistS = "";
					    tdistS = tdistS.trim();
					    refreshgdcombos(tyrS, tdistS, uSchoolNumberS, gradeC, true);
					    refreshgdcombos(tyrS, tdistS, uSchoolNumberS, gradeToC, false);
				    }
				    catch (Exception getnewschex) {
				    	System.out.println("exception getnewschex is:  " + getnewschex.toString());
				    }
			    }
		   });
		   // Keeps the from-grade at or below the to-grade, comparing them through Functions.atoi.
		   // Example: choosing "09" while the to-grade is "05" sets the to-grade to "09". The
		   // resulting gradeToC event then finds 9 not below 9 and changes nothing.
		   gradeC.addActionListener(new java.awt.event.ActionListener() {
			    public void actionPerformed(java.awt.event.ActionEvent e) {
			    	try {
				    	 String gdfS = gradeC.getSelectedItem().toString();
				    	 if (gdfS == null)
				    		 gdfS = "";
				    	 gdfS = gdfS.trim();
				    	 uGradeS = gdfS;
				    	 String gdtS = gradeToC.getSelectedItem().toString();
				    	 if (gdtS == null)
				    		 gdtS = "";
				    	 gdtS = gdtS.trim();
				    	 try {
						    	 if (Functions.atoi(gdfS) > Functions.atoi(gdtS)) {
						    	 	 try {
						    	 		gradeToC.setSelectedItem(gdfS);
						    	 		uToGradeS = gdfS;
						    	 	 }
						    	 	 catch (Exception resetgdtoex) {
						    	 		System.out.println("in grade to combobox action, exception resetgdtoex is:  " + resetgdtoex);
						    	 	}
						    	 }
				    	 }
				    	 catch (Exception checkgdfromex) {
				    		System.out.println("exception checkgdfromex is:  " + checkgdfromex);
				    	 }
			    	}
			    	
			    	catch (Exception gradecactionerr) {
			    		
			    	}
				}
			});
		   // Mirror of the from-grade rule. Lowering the to-grade below the from-grade pulls the
		   // from-grade down to the same value.
		   gradeToC.addActionListener(new java.awt.event.ActionListener() {
				  public void actionPerformed(java.awt.event.ActionEvent e) {
				  	try {
				  		 String gradeTS = gradeToC.getSelectedItem().toString();
				    	 if (gradeTS == null) 
				    		 gradeTS = "";
				    	 gradeTS = gradeTS.trim();
				    	 uToGradeS = gradeTS; 
				    	 String gradeFS = gradeC.getSelectedItem().toString();
				    	 if (gradeFS == null) 
				    		 gradeFS = "";
				    	 gradeFS = gradeFS.trim();
				    	 try {
						    	 if (Functions.atoi(gradeTS) < Functions.atoi(gradeFS)) {
						    	 	 try {
						    	 		 gradeC.setSelectedItem(gradeTS);
						    	 		 uGradeS = gradeTS;
						    	 	 }
						    	 	 catch (Exception resetgdfromex) {
						    	 		System.out.println("in grade to combobox action, exception resetgdfromex is:  " + resetgdfromex);
						    	 	}
						    	 }
				    	 }
				    	 catch (Exception checkgdtoex) {
				    		System.out.println("exception checkgdtoex is:  " + checkgdtoex);
				    	 }
				  	}
				  	catch (Exception gradeTOcactionerr) {
				  	
				  	}
				 }
		   });
		   // A new check box, checked by default, replaces the field on each setup. getStus and
		   // the print heading read this latest one.
		   activeCB = new JCheckBox("Active Only", true);
		   String activecbtipS = "<html><body>" +
		   						 "ACTIVE ONLY:<br><br>" +
		   						 " Select this option to process ONLY<br>"  + 
		   						 "active students.  The date in the<br>" + 
		   						 "box to the right of this check box<br>" + 
		   						 "will be used to determine the active<br>" +
		   						 "`as of date`.<br><br>" +
		   						 "Unselect this option to process<br>" +
		   						 "active and inactive students.<br>" + 
		   						 "</body></html>";
		   activeCB.setToolTipText(activecbtipS);
		   asofsetupT = new JTextField();
		   asofsetupT.setToolTipText("Click to change the active `as of date`");
		   activeCB.setBackground(panelbg);
		   // Today's date in MM/dd/yyyy form. It is the fallback when no school start date is
		   // available.
		   String currdate = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());
		   // A date chosen earlier is reused. Otherwise checkcurrvsstartdate picks the school
		   // start date when today is before it, and an empty answer falls back to today.
		   if (userasofdateS.equals("") == false) 
			  asofsetupT.setText(userasofdateS);
		   else {
			   String newdateS = checkcurrvsstartdate();
			   if (newdateS == null)
				   newdateS = "";
			   newdateS = newdateS.trim();
			   if (newdateS.equals("")) 
				  asofsetupT.setText(currdate);
			   else
				 asofsetupT.setText(newdateS);
			   
			   userasofdateS = asofsetupT.getText();
			   if (userasofdateS == null)
				   userasofdateS = "";
				   userasofdateS = userasofdateS.trim();
		   }
		   // Pressing the mouse in the field runs showDate on its current text, which writes the
		   // reformatted date back into the field.
		   asofsetupT.addMouseListener(new java.awt.event.MouseAdapter() {
			    public void mousePressed(java.awt.event.MouseEvent e) {
					showDate(asofsetupT, thisPane);
			    }
		   });
		   JPanel setupPanel = new JPanel(new BorderLayout());
		   setupDial.getContentPane().add(setupPanel);
		   javax.swing.JPanel panel1 = new javax.swing.JPanel( new java.awt.GridLayout(1,1));
		   // Six rows of two: each label sits beside its combo, and the Active Only box and the
		   // date field share the last row.
		   javax.swing.JPanel setuptop1P = new javax.swing.JPanel( new java.awt.GridLayout(6,2));
		   javax.swing.JPanel setbuttonPanel = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
		   setupPanel.add(panel1,"North");
		   setupPanel.add(setbuttonPanel,"South");
		 
		   setbuttonPanel.setBorder(new javax.swing.border.BevelBorder(1));
		   panel1.setBackground(panelbg);
		   setuptop1P.setBackground(panelbg);
		   setuptop1P.setBorder(new javax.swing.border.BevelBorder(1));
		   setuptop1P.add(yearLabel);
		   setuptop1P.add(yrCombo);
		   setuptop1P.add(distLabel);
		   setuptop1P.add(distCombo);
		   setuptop1P.add(schoolLabel);
		   setuptop1P.add(schoolCombo);
		   setuptop1P.add(gradeLabel);
		   setuptop1P.add(gradeC);
		   setuptop1P.add(gradeToLabel);
		   setuptop1P.add(gradeToC);
		  
		   setuptop1P.add(activeCB);
		   setuptop1P.add(asofsetupT);
		   panel1.add(setuptop1P);
		   miscButton okButton = new miscButton("Ok", "Save settings and close");
	       miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
	       setbuttonPanel.add(okButton);
	       setbuttonPanel.add(cancelButton);
	       // Ok reads each combo, cutting year, district and school at the first space. The query
	       // runs only when all five values are non-blank.
	       okButton.addActionListener(new
				ActionListener(){
				public void actionPerformed(ActionEvent e){
					try {
						// The same static scUtility clean-up runs on Ok, Cancel and closing the
						// dialog. Any failure is ignored.
						scUtility.closeAll();
					}
					catch (Exception closeredbox) {
						
					}
					 try {
						 uYearS = yrCombo.getSelectedItem().toString();
					     int spaceLocI = -1;
					     spaceLocI = uYearS.indexOf(" ", 0);
					     if (spaceLocI > -1)
					    	 uYearS = uYearS.substring(0, spaceLocI);
					     uDistrictS = distCombo.getSelectedItem().toString();
					      spaceLocI = -1;
					      spaceLocI = uDistrictS.indexOf(" ", 0);
					     if (spaceLocI > -1)
					    	 uDistrictS = uDistrictS.substring(0, spaceLocI);
					     uSchoolNumberS = schoolCombo.getSelectedItem().toString();
					     spaceLocI = -1;
					     spaceLocI = uSchoolNumberS.indexOf(" ", 0);
					     if (spaceLocI > -1)
					    	 uSchoolNumberS = uSchoolNumberS.substring(0, spaceLocI);
					     uGradeS = gradeC.getSelectedItem().toString();
					     if (uGradeS == null)
					    	 uGradeS = "";
					     uGradeS = uGradeS.trim();
					     uToGradeS = gradeToC.getSelectedItem().toString();
					     if (uToGradeS == null)
					    	 uToGradeS = "";
					     uToGradeS = uToGradeS.trim();
					 }
					 catch (Exception storeSetupEx) {
						System.out.println("exception storeSetupEx is:  " + storeSetupEx.toString());
					 }
					  if(uYearS == null) 
					    	uYearS = "";
					      uYearS = uYearS.trim();
					      if(uDistrictS == null) 
					    	  uDistrictS = "";
					      uDistrictS = uDistrictS.trim();
					      if(uSchoolNumberS == null) 
					    	  uSchoolNumberS =  "";
					      uSchoolNumberS = uSchoolNumberS.trim();
					      if (!uYearS.equals("") && !uDistrictS.equals("") && !uSchoolNumberS.equals("") && !uGradeS.equals("") && !uToGradeS.equals("")) {
					    	  // The as-of date is taken from the field at this moment, so the
					    	  // query and the print heading use the same value.
					    	  userasofdateS = asofsetupT.getText();
							   if (userasofdateS == null)
								   userasofdateS = "";
							  userasofdateS = userasofdateS.trim();
							  
							  topinfoL.setText(toplabelS + " FOR YEAR:  " + uYearS);
							  try {
									 // For a single school, the query runs on the event thread
									 // while a please-wait message is shown. That message is
									 // hidden on both the success and the error path.
									 if (!uSchoolNumberS.equals("ALL")) {
										 DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
										 ResultSet stusRS = getStus(setupDial.getContentPane(),uSchoolNumberS);
										 Vector stusV = new Vector(1, 1);
									  	try {
									  		 stusV = createstuvector(stusRS, setupDial.getContentPane());
									  		 // Rows are copied into vectors first, then the result
									  		 // set and its statement are closed. The table never
									  		 // holds on to the open result set.
									  		 closeStus(stusRS);
									  	}
									  	catch (Exception firstEx) {
									  		System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
									    }
									  	stusRS = null;
									  	try {
									  		 // An empty result shows the blank one-row table and a
									  		 // message instead of an empty grid.
									  		 if (stusV.size() > 0)
										  		 showstutable(stusV, setupDial.getContentPane());
									  		else {
									  		 createblankstutable(setupDial.getContentPane());
									  		 new showDialog(setupDial.getContentPane(), "No Manually Scheduled Records Were Found",true);
									  		}
										 }
									  	catch (Exception firstEx) {
									  		try {
										  		dm.setVisible(false);
										  		dm = null;
										  	}
										  	catch (Exception closedm) {
										  	}
									  		System.out.println("in ok button action, exception firstEx is:  " + firstEx.toString());
									  		createblankstutable(setupDial.getContentPane());
									  		new showDialog(setupDial.getContentPane(), "Unable to display the results",true);
									  	}
									     try {
									  		dm.setVisible(false);
									  		dm = null;
									  	}
									  	catch (Exception closedm) {
									  	}
									 }
									 else {
										 if (schoolCombo.getItemCount() > 0) {
											 // With ALL selected, each school in the combo is
											 // queried in turn on a new thread so the dialog can
											 // close at once. The rows of every school are
											 // appended to one vector and shown together at the
											 // end, and the table update is handed to the event
											 // thread.
											 Runnable r = new Runnable() {
												  public void run() {
													  Vector stusV = new Vector(1, 1);
													  // Walks every school in the combo, skipping blank
													  // entries and ALL. Each school is queried with the
													  // same year, district, grade bounds and as-of
													  // filter.
													  for (int nschI=0; nschI < schoolCombo.getItemCount(); nschI++) {
														  
														  String tschS = schoolCombo.getItemAt(nschI).toString();
														  if (tschS == null)
															  tschS = "";
														  tschS = tschS.trim();
														  if (!tschS.equals("") && tschS.equals("ALL") == false) {
														  	 DisplayMessage dm = null;
														  	 try {
														  		if (dm != null) {
														  		dm.setVisible(false);
														  		dm = null;
														  		}
														  	// One please-wait message per school, hidden after
														  	// that school's rows are read.
														  	dm = new DisplayMessage("Selecting records for school " + tschS + ", please wait...");
														  	 }
														  	catch (Exception shownewscherr) {
														  		
														  	}
														  	ResultSet stusRS = getStus(setupDial.getContentPane(), tschS);
														  	try {
														  		 Vector tstusV = createstuvector(stusRS, setupDial.getContentPane());
														  		 closeStus(stusRS);
														  		 if (tstusV != null && tstusV.size() > 0) {
														  			 Vector rV = new Vector(1, 1);
														  			// Each row vector is moved into the shared list.
														  			// After the loop, the list holds all schools' rows
														  			// in combo order.
														  			for (int nI=0; nI < tstusV.size(); nI++) {
														  				rV = (Vector) tstusV.elementAt(nI);
														  				stusV.add(rV);
																	}
														  			rV = null;
																 }
														  		 tstusV = null;
															 }
														  	catch (Exception firstEx2) {
														  		System.out.println("in ok button action, exception firstEx2 is:  " + firstEx2.toString());
														    }
														  	try {
												  		dm.setVisible(false);
												  		dm = null;
												  	}
												  	catch (Exception closedm) {
												  		
												  	}
														  	stusRS = null;
														  }
													  }
													// A final copy so the inner Runnable can capture the
													// finished list.
													final Vector allStusV = stusV;
													javax.swing.SwingUtilities.invokeLater(new Runnable() {
													  public void run() {
													try {
														if (allStusV.size() > 0)
												  		 showstutable(allStusV, setupDial.getContentPane());
											  		else {
											  		 createblankstutable(setupDial.getContentPane());
											  		 new showDialog(setupDial.getContentPane(), "No Manually Scheduled Records Were Found",true);
											  		}
													}
												  	catch (Exception allschEx) {
												  		System.out.println("in ok button action, exception allschEx is:  " + allschEx.toString());
												  		createblankstutable(setupDial.getContentPane());
												  		new showDialog(setupDial.getContentPane(), "Unable to display the results",true);
												    }
													  }
													});
												}
											 }; //Runnable r = new Runnable() {
											 // The thread starts and the dialog closes straight
											 // away. The table appears later, when the invokeLater
											 // task runs.
											 new Thread(r).start();
										}
								 }
								} //try
							 catch (Exception getinfo) {
							    	 System.out.println("exception getinfo is:  " + getinfo.toString());
							    	 System.out.println("unable to populate the tables");
							    	 new showDialog(setupDial.getContentPane(), "Problem processing your input." + "\n\nERROR:\n\n" + getinfo.toString(),true);
							     }
							     // Both the single-school path and the ALL path close the dialog
							     // here, even after an error message. The return skips the
							     // blank-value message.
							     setupDial.setVisible(false);
						         setupDial.dispose(); 
							     return;
					      } 
					     else {
					    	 // When any value is blank, the dialog stays open so the user can
					    	 // complete the setup.
					    	 new showDialog(setupDial.getContentPane(), "You must select non-blank values for all setup",true);
					     }
			}//public void actionPerformed(ActionEvent e){
		}); // okButton.addActionListener(new	
	    // Cancel skips the query but keeps any values the listeners have already written to
	    // uYearS, uDistrictS, uSchoolNumberS, uGradeS and uToGradeS.
	    cancelButton.addActionListener(new
				ActionListener(){
				public void actionPerformed(ActionEvent e){
					try {
						scUtility.closeAll();
					}
					catch (Exception closeredbox) {
						
					}
					setupDial.setVisible(false);
				    setupDial.dispose(); 
				}
		});
	   setupDial.addWindowListener(
		     new WindowAdapter() {
		                public void windowClosing(WindowEvent e) {
		                	try {
		                		scUtility.closeAll();
						        setupDial.dispose();
		                	 }
		                	catch (Exception closesetupdia) {
		                	
		                	}
		                }
		           }
		   );
		   setupPanel.setBackground(panelbg);
		   panel1.setBackground(panelbg);
		   setbuttonPanel.setBackground(panelbg);
		   setupDial.setBackground(panelbg);
		   // Places the dialog at the bottom-right of the screen, clamped to at least 2 pixels.
		   // Example: on a 1920 by 1080 screen a 220 by 250 dialog goes to x 1700, y 800.
		   int xposI = screenWidth - setupDial.getWidth(); 
		   int yposI = screenHeight - setupDial.getHeight() - 30;
		   if (xposI < 2)
			   xposI = 2;
		   if (yposI < 2)
			   yposI = 2;
		   setupDial.setLocation(xposI, yposI);
		   try {
				String msg = scUtility.readFile("[helpscManuallyScheduledRequests]");
				scUtility.manualsetredBoxBool = true;
				// The help box takes 75 percent of the space left of the dialog, with the fraction
				// cut off at the decimal point. Example: (1920 - 220) * 0.75 = 1275.0, which
				// becomes 1275, and the box starts at x 1700 - 1275 = 425 with the dialog's
				// height.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.75;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null)
					sizeS = "";
				sizeS = sizeS.trim();
				if (sizeS.equals(""))
					sizeS = "0";
				if (sizeS.indexOf(".", 0) > -1)
					sizeS = sizeS.substring(0, sizeS.indexOf(".",0));
				int redwidthI = Integer.parseInt(sizeS);
				scUtility.xposI = (setupDial.getX()) - redwidthI;
				scUtility.yposI =  setupDial.getY();
				scUtility.showRedBox(setupDial, msg,"List Manually Scheduled Records  07/25/2007", redwidthI, setupDial.getHeight(), false, true);
		   }
		   catch (Exception showsetupDial) {
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());				    
				new showDialog(this.getContentPane(),"Unable to show the 'red box' help screen.",true);
		   }
		   // Being modal, setVisible blocks here until Ok, Cancel or closing hides the dialog.
		   setupDial.setModal(true);				
		   setupDial.setVisible(true); // show the Dialog
	    }
	   catch (Exception createscrnerr) {
			System.out.println("in method getSetup" + " of scManuallyScheduledRequests.java, " + "exception 'createscrnerr' is:  " + createscrnerr.toString());
			javax.swing.JOptionPane.showMessageDialog(this, "Problem creating the screen." + "\n\nERROR:\n\n" + createscrnerr.toString(),"PROGRAM ERROR", javax.swing.JOptionPane.INFORMATION_MESSAGE);
	   }
	}//void getSetup() {
	
	 /**
	  * Turns a result set into rows of twelve strings in header order. A null or empty result set
	  * gives an empty vector. first() followed by a do-while over next() visits every row once,
	  * starting from the first. If a row fails, the rows already built are returned and an error
	  * message is shown.
	  */
	 Vector createstuvector(ResultSet instusRS, Container inpane) {
		 Vector returnV = new Vector(1, 1);
		 try {
			 if (instusRS == null)
				 return returnV;
			 // check if there is a record 
			 if (instusRS.first() == false)
				 return returnV;
			 do {
				 String lnameS = "";
				 String fnameS = "";
				 String mnameS = "";
				 String gdS = "";
				 String hroomS = "";
				 String sidnoS = "";
				 String distS = "";
				 String schS = "";
				 String sectionS = "";
				 String teacherS = "";
				 String courseS = "";
				 String cgdS = "";
				 String cpS = "";
				 String semS = "";
				 lnameS = (instusRS.getString("stlname"));
				 fnameS = (instusRS.getString("stfname"));
				 mnameS = (instusRS.getString("stmidname"));
				 gdS = (instusRS.getString("stgrade"));
				 hroomS = (instusRS.getString("sthomeroom"));
				 sidnoS = (instusRS.getString("stsidno"));
				 distS = (instusRS.getString("stdistrict"));
				 schS =  (instusRS.getString("stschool"));
				 sectionS = (instusRS.getString("scsec"));
				 teacherS = (instusRS.getString("sctea"));
				 courseS = (instusRS.getString("sccor"));
				 cgdS = (instusRS.getString("scgrade"));
				 cpS = (instusRS.getString("scclsprd"));
				 semS = (instusRS.getString("scgrdprd"));
				 if (lnameS == null)
					 lnameS = "";
				 lnameS = lnameS.trim();
				 if (fnameS == null)
					 fnameS = "";
				 fnameS = fnameS.trim();
				 if (mnameS == null)
					 mnameS = "";
				 mnameS = mnameS.trim();
				 if(gdS == null)
					 gdS = "";
				 gdS = gdS.trim();
				 if (hroomS == null)
					 hroomS = "";
				 hroomS = hroomS.trim();
				 if (sidnoS == null) 
					 sidnoS = "";
				 sidnoS = sidnoS.trim();
				 if (distS == null)
					 distS = "";
				 distS = distS.trim();
				 if (schS == null)
					 schS = "";
				 schS = schS.trim();
				 if (sectionS == null)
					sectionS = "";
				 sectionS = sectionS.trim();
				 if (teacherS == null)
					 teacherS = "";
				 teacherS = teacherS.trim();
				 if (courseS == null)
					courseS = "";
				 courseS = courseS.trim();
				 if (cgdS == null)
					 cgdS = "";
				 cgdS = cgdS.trim();
				 if (cpS == null)
					 cpS = "";
				 cpS = cpS.trim();
				 if (semS == null)
					 semS = "";
				 semS = semS.trim();
				 Vector colsV =  new Vector(1, 1);
				 // Each cell is cut to a fixed width, for example district and school to 6, name
				 // to 25, semester to 1. This keeps rows short for the table and the printed
				 // report.
				 distS = truncatestring(distS, 6);
				 schS = truncatestring(schS, 6);
				 sidnoS = truncatestring(sidnoS, 9);
				 // Example: last "Smith", first "Ann" and a blank middle give "Smith, Ann ".
				 // truncatestring then trims this to "Smith, Ann".
				 String nameS = lnameS + ", " + fnameS + " " + mnameS;
				nameS = truncatestring(nameS, 25);
				gdS = truncatestring(gdS, 2);
				hroomS = truncatestring(hroomS, 25);
				sectionS = truncatestring(sectionS, 12);
				teacherS = truncatestring(teacherS, 25);
				courseS = truncatestring(courseS, 16);
				cgdS = truncatestring(cgdS, 2);
				cpS = truncatestring(cpS, 2);
				semS = truncatestring(semS, 1);
				colsV.addElement(distS);
				colsV.addElement(schS);
				colsV.addElement(sidnoS);
				colsV.addElement(nameS);
				colsV.addElement(gdS);
				colsV.addElement(hroomS);
				colsV.addElement(sectionS);
				colsV.addElement(teacherS);
				colsV.addElement(courseS);
				colsV.addElement(cgdS);
				colsV.addElement(cpS);
				colsV.addElement(semS);
				returnV.addElement(colsV);
				colsV = null;
			} while (instusRS.next());
		}
		catch (Exception crstuverr) {
			System.out.println( "in method 'createstuvector'" + ", exception crstuverr is:  " + crstuverr.toString());
		   new showDialog(inpane, "Problem processing the students to create an array" + "\n" + "to store them.\n\n" + "ERROR:\n\n" + crstuverr.toString(),true);
		}
		return returnV;
     }
	 
	 /**
	  * Null becomes empty, the value is trimmed, and it is then cut to maxlenI characters.
	  * Example: ("  ABCDEFG ", 4) gives "ABCD".
	  */
	 String truncatestring(String instrS, int maxlenI) {
		 String rstrS = instrS;
		 if (rstrS == null)
			 rstrS = "";
		 rstrS = rstrS.trim();
		 try {
			 if (rstrS.length() > maxlenI)
				 rstrS = rstrS.substring(0, maxlenI);
		 }
		 catch (Exception truncstr) {
			System.out.println("in method 'truncatestring', exception 'truncstr' is:  " + truncstr.toString());
		 }
		 return rstrS;
	 }
	
	 /**
	  * Shows one row of empty strings, one per header. The grid keeps its columns and headings
	  * while showing no data.
	  */
	 void createblankstutable(Container inpane) {
			try {
				Vector colsV = new Vector(1, 1);
				Vector blankTableV = new Vector(1, 1);
				colsV = new Vector(1, 1);
				for (int y=0; y < mystustableheadersV.size(); y++)
					colsV.addElement("");
				 blankTableV.addElement(colsV);
				showstutable(blankTableV, inpane);
			}
			catch (Exception clearScnEx) {
				System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());
			}
		 }// createblanktable
	 
	 /**
	  * Builds a new model, sorter, table and scroll pane on every call instead of reusing the old
	  * ones. This is why code that reads stusTbl must read the field rather than keep a reference.
	  */
	 void showstutable(Vector tablesInfoV, Container inpane) {
			try {
				try {
					stuTablePanel.remove(stuTableSP);
				}
				catch (Exception scrollRmEx) {
				}
				stusTbl.removeAll();
				stuTablePanel.revalidate();
				stuTablePanel.repaint();
		    
				DefaultTableModel dtm = new DefaultTableModel(tablesInfoV,this.mystustableheadersV);
				noschedTblSorter = new TableSorter(dtm);
				stusTbl = new JTable(noschedTblSorter);
				// One entry per header, in header order, handed to the sorter's header click
				// handling.
				int [] colTypesIA = {1,1,1,0,1,0,1,0,0,1,1,1};
				noschedTblSorter.addMouseListenerToHeaderInTable(stusTbl, colTypesIA); 
				stusTbl.setSelectionBackground(new java.awt.Color(204,255,255));
				stusTbl.setCellSelectionEnabled(false);
				stusTbl.setRowSelectionAllowed(true);
				try {
					new ExcelAdapter(stusTbl);
				}
				catch (Exception setexceladapter) {
					System.out.println("exception setexceladapter is:  " + setexceladapter);
					new showDialog(this.getContentPane(),"Unable to attach the Excel Adapter to the table." + "\n\n" + "ERROR:\n\n" + setexceladapter.toString(),true);
				}
				// create a new scroll pane and add the table to it
				stuTableSP = new javax.swing.JScrollPane(stusTbl, javax.swing.JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				int stupanelwidthI = stuTablePanel.getWidth();
				int stupanelheightI = stuTablePanel.getHeight();
				stusTbl.setPreferredScrollableViewportSize(new java.awt.Dimension(stupanelwidthI-20, stupanelheightI-50));
				javax.swing.table.JTableHeader aHeader = stusTbl.getTableHeader();
				aHeader.addMouseListener(new java.awt.event.MouseAdapter() {
					public void mousePressed(java.awt.event.MouseEvent me) {
						noschedTblSorter.editing = false;
					}
				});
			
				// Sizing runs after the new table exists, because the lookup matches against the
				// new model's column names.
				setstutblColumnSizesAndTipsAndTips();
				// With auto-resize off, the set widths are kept and a horizontal scrollbar appears
				// when the columns are wider than the panel.
				stusTbl.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
				stuTablePanel.add(stuTableSP);
				stuTablePanel.revalidate();
				stuTablePanel.repaint();
				stuTablePanel.requestFocus();
			} // try for table creation
			catch (Exception allEx) {
				System.out.println("in 'createblankstutable', exception allEx is: " + allEx.toString());
				new showDialog(inpane, "Unable to show the student table on the screen." + "\n\n" + "ERROR:\n\n" + allEx.toString(),true);
			}
		}	// showTable
	 
	 /**
	    *
	    * Set table column sizes and add tool tips
	    *
	    */
		void setstutblColumnSizesAndTipsAndTips() {
			try {
				
				// method allows programmer to set table column sizes as well as add tool tips to the columns
				TableColumn column = null;
				for (int ii = 0; ii < stusTbl.getModel().getColumnCount(); ii++) {
					column = stusTbl.getColumnModel().getColumn(ii);
					if (column != null) {
						javax.swing.table.DefaultTableCellRenderer renderer = new javax.swing.table.DefaultTableCellRenderer();
						if (column.getModelIndex() == getColNumByHeadName("DST")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(40);
							column.setWidth(40);
							renderer.setToolTipText("Student's district number");
							column.setCellRenderer(renderer);
						}  
						else if (column.getModelIndex() == getColNumByHeadName("SCH")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(30);
							column.setWidth(30);
							renderer.setToolTipText("Student's school number");
							column.setCellRenderer(renderer);
						}  
						else if (column.getModelIndex() == getColNumByHeadName("SIDNO")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(60);
							column.setWidth(60);
							renderer.setToolTipText("Student's identification number");
							column.setCellRenderer(renderer);
						}  
						else if (column.getModelIndex() == getColNumByHeadName("NAME")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(180);
							column.setWidth(180);
							renderer.setToolTipText("Student's name");
							column.setCellRenderer(renderer);
						}
						else if (column.getModelIndex() == getColNumByHeadName("GD")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(30);
							column.setWidth(30);
							renderer.setToolTipText("Student's grade level");
							column.setCellRenderer(renderer);
						}
						else if (column.getModelIndex() == getColNumByHeadName("HOMEROOM")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(160);
							column.setWidth(160);
							renderer.setToolTipText("Student's assigned homeroom teacher");
							column.setCellRenderer(renderer);
						}
						else if (column.getModelIndex() == getColNumByHeadName("SECTION")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(60);
							column.setWidth(60);
							renderer.setToolTipText("Section number of schedule record");
							column.setCellRenderer(renderer);
						}
						else if (column.getModelIndex() == getColNumByHeadName("TEACHER")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(155);
							column.setWidth(155);
							renderer.setToolTipText("Teacher name student is scheduled to for this section");
							column.setCellRenderer(renderer);
						}          	 
						else if (column.getModelIndex() == getColNumByHeadName("COURSE")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(130);
							column.setWidth(130);
							renderer.setToolTipText("Course name student is scheduled to for this section");
							column.setCellRenderer(renderer);
						}
						else if (column.getModelIndex() == getColNumByHeadName("CGD")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(30);
							column.setWidth(30);
							renderer.setToolTipText("Course grade student is scheduled to for this section");
							column.setCellRenderer(renderer);
						} 
						else if (column.getModelIndex() == getColNumByHeadName("CP")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(30);
							column.setWidth(30);
							renderer.setToolTipText("Class period student is scheduled to for this section");
							column.setCellRenderer(renderer);
						}
						else if (column.getModelIndex() == getColNumByHeadName("SEM")) {
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(30);
							column.setWidth(30);
							renderer.setToolTipText("Semester student is scheduled to for this section");
							column.setCellRenderer(renderer);
						} 
						else {
							// default instructions
							column.setMinWidth(0);
							column.setMaxWidth(300);
							column.setPreferredWidth(30);
							column.setWidth(30);
						}
					} // if (column != null)
				}
			} // try
			catch (Exception e) {
				// exception handler
				System.out.println("In 'setstutblColumnSizesAndTips' Exception e is:'" + e.toString());
				System.out.println("Table's columns will NOT be sized");
			}
			return;
	 }//void setstutblColumnSizesAndTipsAndTips() {
		
		// ************************************************************************************************************************************************
		// ************************************************************************************************************************************************
		//  
		// method for getting the column number for the give header name
		//	
		//  
		// ************************************************************************************************************************************************
		int getColNumByHeadName(String headerS) {
			try {
				int nextCol = -1;
				if (headerS == null) 
					headerS = "";
				headerS = headerS.trim();
				if (headerS.equals(""))
					return nextCol;
				try {
					// get the column number of the table of given name
					String nextHeaderS = "";
					if (stusTbl.getModel().getColumnCount() <= 0) 
						return -1;
					for (nextCol = 0; nextCol < stusTbl.getModel().getColumnCount(); nextCol++) {
						nextHeaderS = stusTbl.getModel().getColumnName(nextCol);
						if (nextHeaderS == null) 
							nextHeaderS = "";
						nextHeaderS = nextHeaderS.trim();
						if (nextHeaderS.equals(headerS)) 
							return nextCol;
					}
					System.out.println("No matching column was found in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:");
					return -1;
				}
				catch (Exception ee1) {
					System.out.println("Unable to process the HeaderTable in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:\nexception is:\n\n" + ee1.toString());
					return -1;
				}
			} // try
			catch (Exception ee) {
				System.out.println("Unable to get the column number in method 'getColNumByHeadName' of 'scManuallyScheduledRequests', returning -1:\n exception is:\n\n" + ee.toString());
				return -1;
			}
		} // getColNumByHeadName

		 /**
		  * Returns the school's calendar start date when today is before it, and today otherwise.
		  * A missing start date returns today, a date that cannot be parsed returns today, and a
		  * failed formatting step returns an empty string. When the start date wins, the text
		  * returned is the raw calendar value, not the formatted one.
		  */
		 String checkcurrvsstartdate() {
			 String currdateS = "";
			 String schstartdateS = "";
			 try {
		    	schstartdateS = getcalendarstartdate();
				 if (schstartdateS == null)
					 schstartdateS = "";
				 schstartdateS = schstartdateS.trim();
				 SimpleDateFormat dateform = new SimpleDateFormat();
				 String dateformat = "MM/dd/yyyy";
				 GregorianCalendar realDate = new GregorianCalendar();
				 dateform.applyPattern(dateformat);
				 currdateS = dateform.format(realDate.getTime());
				 if (currdateS == null)
					 currdateS = "";
				 currdateS = currdateS.trim();
				 if (schstartdateS.equals(""))
					 return currdateS;
				 GregorianCalendar currDateGC = new GregorianCalendar();
				 GregorianCalendar schstartDateGC = new GregorianCalendar();
				 FormatDate currfd = new FormatDate(currdateS);
				 String currS = currfd.returnFormattedDate;
				 FormatDate schdatefd = new FormatDate(schstartdateS);
				 String schdateS = schdatefd.returnFormattedDate; 
				 if (currS == null)
					 currS = "";
				 currS = currS.trim();
				 if (schdateS == null)
					 schdateS = "";
				 schdateS = schdateS.trim();
				 if (currS.equals("") || schdateS.equals(""))
					 return "";
				 try {
					 // First reads the formatted text as year at positions 0 to 4, month at 5 to 7
					 // and day from 8. If that throws, it reads month at 0 to 2, day at 3 to 5 and
					 // year from 6. The month is lowered by one because GregorianCalendar months
					 // count from zero.
					 currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(0,4)),Integer.parseInt(currS.trim().substring(5,7)) - 1,Integer.parseInt(currS.trim().substring(8)));
				 }
				 catch (Exception createstartcalEx) {
					try {
						currDateGC = new GregorianCalendar(Integer.parseInt(currS.trim().substring(6)),Integer.parseInt(currS.trim().substring(0,2)) - 1,Integer.parseInt(currS.trim().substring(3,5)));
					 }
					catch (Exception createcurrgddate) {
						System.out.println("in method 'checkcurrvsstartdate'" + ", exception createcurrgddate is:  " + createcurrgddate.toString());
						return currdateS;
					}
				 }
				 try {
					schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(0,4)),Integer.parseInt(schdateS.trim().substring(5,7)) - 1,Integer.parseInt(schdateS.trim().substring(8)));
				 }
				 catch (Exception createstartcalEx) {
					 
					try {
						 schstartDateGC = new GregorianCalendar(Integer.parseInt(schdateS.trim().substring(6)),Integer.parseInt(schdateS.trim().substring(0,2)) - 1,Integer.parseInt(schdateS.trim().substring(3,5)));
					 }
					catch (Exception createschstartgddate) {
						System.out.println("in method 'checkcurrvsstartdate'" + ", exception createschstartgddate is:  " + createschstartgddate.toString());
			    		return currdateS;
					}
				 }
				 // make the comparison
				 try {
					 if (currDateGC.before(schstartDateGC)) 
						 return schstartdateS;
					 else
						 return currdateS;
				 }
				 catch (Exception compsdate) {
					 System.out.println("in method 'checkcurrvsstartdate'" + ", exception compsdate is:  " + compsdate.toString());
			    	 return "";
				 }
			 }
			 catch (Exception checkcurrdateerr) {
				 System.out.println("in method 'checkcurrvsstartdate'" + ", exception checkcurrdateerr is:  " + checkcurrdateerr.toString());
		    	 return "";
			 }
		 } // checkcurrvsstartdate 

		 /**
		  * Reads clstart from the first calendar row of type '10' for the current year, district
		  * and school. Returns an empty string when there is no row or a query error occurs.
		  */
		 String getcalendarstartdate() {
			 try {
				 ResultSet calendarRS = null;
				 PreparedStatement genPS = null;
				 try {
					 String selS = "select clstart from calendar where clyear=? and cldistrict=? and clschool=? and cltype = '10' ";
					 genPS = dl.prepareStatement(selS,false);
					 genPS.setString(1,uYearS);
					 genPS.setString(2,uDistrictS);
					 genPS.setString(3,uSchoolNumberS);
					 if (debugBool)
						 System.out.println("query to get calendar records:  " + genPS.toString());
					 calendarRS = genPS.executeQuery();
				 }
				 catch (Exception readcalendareerr) {
					 try {
						 genPS.close();
						 genPS = null;
					 }
					 catch (Exception closegenPS) {
						 
					 }
					 try {
						 calendarRS.close();
						 calendarRS = null;
					 }
					 catch (Exception closecalRS) {
						 
					 }
					System.out.println("in method 'getcalendarstartdate'" + ", exception 'readcalendareerr' is:  " + readcalendareerr.toString());
	                readcalendareerr.printStackTrace();
					return "";
				 }
                 if (calendarRS != null && calendarRS.first()) {
                	 String csdateS = calendarRS.getString("clstart");
                	 if (csdateS == null)
                		 csdateS = "";
                	 csdateS = csdateS.trim();
                	 try {
                		 calendarRS.close();
                		 calendarRS = null;
                	 }
                	 catch (Exception closecalRS) {
                		 
                	 }
                	 return csdateS;
                 }
                 try {
            		 calendarRS.close();
            		 calendarRS = null;
            	 }
            	 catch (Exception closecalRS) {
            		 
            	 } 
			 }
			 catch (Exception getcalstartdate) { 
				 System.out.println("in method 'getcalendarstartdate'" + ", exception getcalstartdate is:  " + getcalstartdate.toString());
			 }
			 return "";
		 }
		// method for showing date
		void showDate(javax.swing.JTextField datetxt, Container inpane){
			String curDateStr = datetxt.getText();
			try {
				if (curDateStr.length() == 6) {
					String month = curDateStr.substring(0,2);
					String day = curDateStr.substring(2,4);
					String year = curDateStr.substring(4,6);
					curDateStr = month + "/" + day + "/" + year;
				} //if (curDateStr.length == 6)
				else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
					String month = curDateStr.substring(0,2);
					String day = curDateStr.substring(2,4);
					String year = curDateStr.substring(4,8);
					curDateStr = month + "/" + day + "/" + year;
				}  //if (curDateStr.length == 8)
	            if (curDateStr != null) 
	            	curDateStr = curDateStr.trim();
				GetADate newDate = new GetADate(curDateStr);
				String newDateStr = newDate.UsersInputDate;
				if (newDateStr == null)
					newDateStr = "";
				FormatDate fd = new FormatDate(newDateStr);
			    String formDateStr = fd.returnFormattedDate;
			    
				String finDateStr = MiscFunctions.makeDate(formDateStr,"/",11,8,9);
				datetxt.setText(finDateStr);
			}
			catch (Exception showgetasofdateerr) {
				System.out.println("exception showgetasofdateerr is:  " + showgetasofdateerr);
				if (inpane != null) {
					try {
						new showDialog(inpane, "Unable to show the date dialog",true);
					}
					catch (Exception showasofdateerrdia) {
						
					}
				}
			}
		} // showDate
		
		 // method for refreshing elements
		 void refreshgdcombos(String myyrS, String mydistS, String myschnumS, javax.swing.JComboBox ingdboxCB, boolean fromgdBool) {
	     	try {
	     		Vector gdV = new Vector(1, 1);
		    	 if (myyrS == null)
		    			myyrS = "";
		    	 myyrS = myyrS.trim();
		    	 if (mydistS == null)
		    			mydistS = "";
		    	 mydistS = mydistS.trim();
		    	 if (myschnumS == null)
		    			myschnumS = "";
		    	 myschnumS = myschnumS.trim();
		    	 if (ingdboxCB == null) {
		    		 System.out.println("in method 'refreshgdcombos'" + ", unable to refresh");
		    		 System.out.println("the combobox b/c it is null");
		    		 return;
		    	 }
		    	 
		    	 if (myyrS.equals("") == false && mydistS.equals("") == false && myschnumS.equals("") == false) {
			    	 scGetSponsorGrades sg = new scGetSponsorGrades(master);
			    	 gdV = sg.getsponsorgrades(myyrS, mydistS, myschnumS);
			    	 sg = null;
		    	 }
		    	 String lowgdS = "-1";
		 		 String highgdS = "99";
		    	 if (gdV == null || gdV.size() < 1) {
		    	 	  gdV.addElement("-1");
		    	 	  gdV.addElement("00");
		    	 	  gdV.addElement("01");
		    	 	  gdV.addElement("02");
		    	 	  gdV.addElement("03");
		    	 	  gdV.addElement("04");
		    	 	  gdV.addElement("05");
		    	 	  gdV.addElement("06");
		    	 	  gdV.addElement("07");
		    	 	  gdV.addElement("08");
		    	 	  gdV.addElement("09");
		    	 	  gdV.addElement("10");
		    	 	  gdV.addElement("11");
		    	 	  gdV.addElement("12");
		    	 	  gdV.addElement("99");
		    	 }
		    	 /// remove the old list from the combobox
		    	 try {
		    		 // The old items are cleared before the new ones are added, so the box never
		    		 // mixes grades from two schools.
		    		 ingdboxCB.removeAllItems();
		    	 }
		    	 catch (Exception clearoldboxlist) {
		    		 System.out.println("in method 'refreshgdcombos()'" + ", exception clearoldboxlist is:  " + clearoldboxlist);
		    		 System.out.println("was trying to remove all combobox list items");
		    	 }
		    	 for (int tI=0; tI < gdV.size(); tI++) {
		    		 String gS = "";
		    		 gS = gdV.elementAt(tI).toString();
		    		 
		    		 if (gS == null)
		    			 gS = "";
		    		 gS = gS.trim();
		    		 if (gS.equals("") == false) { 
		    			 if (tI == 0) 
		    				 lowgdS = gS;
		    			 if (tI == gdV.size() - 1) 
		    				 highgdS = gS;
		    			 ingdboxCB.addItem(gS);
		    		 }
				  }
		    	  try {
		    		  if (fromgdBool) 
		    			  ingdboxCB.setSelectedItem(lowgdS);
		    		  else
		    			 ingdboxCB.setSelectedItem(highgdS);
		    		 ingdboxCB.setMaximumRowCount(gdV.size());
		    		  
		    	  }  
		    	  catch (Exception seldefnewgd) {
		    		 System.out.println("in method 'refreshgdcombos()'" + ", exception seldefnewgd is:  " + seldefnewgd.toString());
		    	  } 
				 ingdboxCB.repaint(); 
				 ingdboxCB.revalidate();
	     	}
	     	catch (Exception refreshgdboxes) {
	     	    System.out.println("in method 'refreshgdcombos'" + ", exception refreshgdboxes is:  " + refreshgdboxes.toString());
	     	 	System.out.println("was trying to fresh the grade boxes since the user");
	     	 	System.out.println("changed the year, district, or school number");
	     	}
	     }

		 /**
		  * Returns the distinct districts in the sponsor table for yrCombo's selected year, in the
		  * order the database gives them. Site 700 gets every district; any other site gets only
		  * its own district if it is present.
		  */
		 Vector getDists() {
		    Vector distV = new Vector(1, 1);
			    try {
			   	 	 String myyrS = "";
			   	 	 try {
			   	 		myyrS = yrCombo.getSelectedItem().toString();
			   	 	 }
			   	 		catch (Exception getselyr) {
				   	 		getselyr.printStackTrace();	
				   	 	}
			   	 	 if (myyrS == null)
			   	 		myyrS = "";
			   	 	 myyrS = myyrS.trim();
			   	 	 String nextSchNumS = "";
			   	 	 String nextSchNameS = ""; 
			   	 	 String mDistS = "";
			   	 	 String queryS = "select distinct spdistrict from sponsor where spyear=? ";
				  
			   	 	 ResultSet resSysfileRS = null;
			   	 	 try {
			   	 		 PreparedStatement distPS = dl.prepareStatement(queryS, false);
			   	 		 distPS.setString(1, myyrS);
				  		 resSysfileRS = distPS.executeQuery();
				  	 }
			   	 	 catch (Exception rsEx) {
				  		 // A query failure shows a message and returns the empty vector, so the
				  		 // district combo opens with no items.
				  		 new showDialog(thisPane, "Unable to get districts from the sponsor file.\nProblem with the query.\nContact your system administrator !!!");
			   	         System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
			   	         System.out.println("queryS is: " + queryS);
			   	         return distV;
				  	 }
				  	 try {
				  		 if (resSysfileRS != null && resSysfileRS.first()) {	
					  		do {
				  				mDistS = resSysfileRS.getString("spdistrict");
					 		  	if (mDistS == null)
					 		  		mDistS = "";
				  				mDistS = mDistS.trim();
				  				if (!mDistS.equals(""))  {
				  					if (origSchoolS.equals("700") || (!origSchoolS.equals("700") && mDistS.equals(origDistrictS))) 
				  						distV.addElement(mDistS);
				 		  	    }
				  			}
		  			  	while (resSysfileRS.next());
				  		} 
				  	 }
				  	 catch (Exception processRSEx) {
				  		 new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
				    	  System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
				  	 }
			    }
			    catch (Exception e) {
			        new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
			        System.out.println("Exception e is: " + e + " in - getDists");
			    }
			    return distV;
		  }// getDists

		  /**
		   * Returns the schools in the sponsor table for the selected year and district, ordered
		   * by school number. Site 700 gets every school with ALL placed first; any other site
		   * gets only its own school.
		   */
		  Vector getSchools() {
		    Vector schoolsV = new Vector(1, 1);
		    try {
				   String yrS = "";
				   String distfS = "";
			  	 try {
			  		yrS = yrCombo.getSelectedItem().toString();
			  	   } 
			  	   catch (Exception getselyr) {
				  		getselyr.printStackTrace();	
				  	}
			  	  try {
				  		distfS = distCombo.getSelectedItem().toString();
				  	   }
				  	   catch (Exception getselfdist) {
					  	   getselfdist.printStackTrace();	
					  	}
			  	 if (yrS == null)
			  		 yrS = "";
			  	 yrS = yrS.trim();
			  	 if (distfS == null)
			  		 distfS = "";
			  	 distfS = distfS.trim();
			  	 String queryS = "select distinct spschool from sponsor where spyear = ? and spdistrict=? " + "order by spschool";
				 ResultSet resSponsorRdbRS = null;
				 String nextSchNumS = "";
			     try {
			    	 	PreparedStatement schPS = dl.prepareStatement(queryS, false);
			    	 	schPS.setString(1, yrS);
			    	 	schPS.setString(2, distfS);
				  		resSponsorRdbRS = schPS.executeQuery();
				  	}
				  	catch (Exception rsEx) {
				  		new showDialog(setupDial.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
			  	        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
			  	        System.out.println("queryS is: " + queryS);
			  	        return schoolsV;
			  		 }
				  	 try {
				  		if (resSponsorRdbRS != null && resSponsorRdbRS.first()) {
					  		do {
				  				nextSchNumS = resSponsorRdbRS.getString("spschool");
					 		  	if (nextSchNumS == null)
					 		  		nextSchNumS = "";
				  				nextSchNumS = nextSchNumS.trim();
				  				if (!nextSchNumS.equals(""))  {
				  					if (origSchoolS.equals("700") || (!origSchoolS.equals("700") && nextSchNumS.equals(origSchoolS))) 
				  						schoolsV.addElement(nextSchNumS); 
				  			  	}
				  		    }
			  			  	while (resSponsorRdbRS.next());
				  		} //if (resSponsorRdbRS != null)
				  	}
				  	catch (Exception processRSEx) {
				  		new showDialog(setupDial.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
				    	System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
				  	}
			  
		    }
		    catch (Exception e) {
		       new showDialog(setupDial.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
		       System.out.println("Exception e is: " + e + " in - getSchools");
		    }
		    try {
			    if (schoolsV == null)
			    	schoolsV = new Vector(1, 1);
			    
			    // ALL is offered only to site 700, and it is added even when no school was found.
			    if (origSchoolS.equals("700") ) {
			    	if (schoolsV.size() > 0) 
			    		schoolsV.insertElementAt("ALL", 0);
			    	else
			    		schoolsV.addElement("ALL");
			    }
		    }
		    catch (Exception insschall) {
		    	insschall.printStackTrace();	
		    }
		    return schoolsV;
		  }// getschools

		   /**
		    * Reloads the district combo for the current year. It keeps the user's chosen district
		    * if it is still listed, otherwise the own district, otherwise the first item. With no
		    * districts, setSelectedIndex(0) throws, the catch only prints, and the combo stays
		    * empty.
		    */
		   void refreshdistcombos() {
			   try {
					Vector distsV = getDists();
					if (distsV == null)
						distsV = new Vector(1, 1);
					if (distCombo != null) {
						try {
							distCombo.removeAllItems();
						}
						catch (Exception clearoldboxlist) {
							System.out.println("in method 'refreshdistcombos()'" + ", exception clearoldboxlist is:  " + clearoldboxlist.toString());
						}
			    	}
					String distnoS = "";
					boolean containsuserDistBool = false;
					boolean containsorigDistBool = false;
					for (int tI=0; tI < distsV.size(); tI++) {
						distnoS = distsV.elementAt(tI).toString();
						if (distnoS == null)
							distnoS = "";
						distnoS = distnoS.trim();
						if (distnoS.equals("") == false) {
							distCombo.addItem(distnoS);
							if (distnoS.equals(uDistrictS)) 
								containsuserDistBool = true;
							if (distnoS.equals(origDistrictS)) 
								containsorigDistBool = true;
			   			}
					}
					try {
						if (uDistrictS.equals("") == false && containsuserDistBool)  
							distCombo.setSelectedItem(uDistrictS);
						else {
							 if (origDistrictS.equals("") == false && containsorigDistBool) 
								 distCombo.setSelectedItem(origDistrictS);
							 else
								 distCombo.setSelectedIndex(0);
						}
					}
					catch (Exception seldefnew) {
						System.out.println("in method 'refreshdistcombos()'" + ", exception seldefnew is:  " + seldefnew.toString());
					}
					distCombo.repaint(); 
			   }
			   catch (Exception refredstbox) {
			    	System.out.println("in method 'refreshdistcombos'" + ", exception refredstbox is:  " + refredstbox.toString());
			   }
		  }// refreshdistcombos
	  
		   /**
		    * Reloads the school combo for the current year and district. Site 700 selects ALL;
		    * other sites select their own school if it is listed, otherwise the first item. An
		    * empty list becomes one blank entry, which is skipped, so the combo ends up empty and
		    * the selection step's exception is only printed.
		    */
		   void refreshschcombos() {
			 try {
					Vector tschsV = new Vector(1, 1);
					tschsV = getSchools();
					if (tschsV == null)
						tschsV = new Vector(1, 1);
					if (tschsV.size() < 1)
						tschsV.addElement("");
					if (schoolCombo != null) {
						try {
							schoolCombo.removeAllItems();
						}
						catch (Exception clearoldboxlist) {
							System.out.println("in method 'refreshschcombos'" + ", exception clearoldboxlist is:  " + clearoldboxlist.toString());
						}
			    	}
					String schnoS = "";
					int spaceLocI = -1;
					boolean hasorigschoolBool = false;
					boolean containsAllBool = false;
					for (int tI=0; tI < tschsV.size(); tI++) {
						schnoS = tschsV.elementAt(tI).toString();
						// Entries are cut at the first space, so only the school number part is
						// added.
						spaceLocI = schnoS.indexOf(" ", 0);
						if (spaceLocI > -1) 
							schnoS = schnoS.substring(0, spaceLocI);
						if (!schnoS.equals("")) {
							if (schnoS.equals(origSchoolS)) 
								hasorigschoolBool = true;
							if (schnoS.equals("ALL"))
								containsAllBool = true;
							schoolCombo.addItem(schnoS);
				  		}
					}
					try {
						if (origSchoolS.equals("700") && containsAllBool) {
							schoolCombo.setSelectedItem("ALL");
						}
							else {
								if (origSchoolS.equals("") == false && hasorigschoolBool)  {
				
									schoolCombo.setSelectedItem(origSchoolS);
								}
								else {
									schoolCombo.setSelectedIndex(0);
								}
							}
					}
					catch (Exception seldefnew) {
						System.out.println("in method 'refreshschcombos'" + ", exception seldefnew is:  " + seldefnew.toString());
					}
					schoolCombo.repaint(); 
			 
			 }
			    catch (Exception refreschbox) {
			    	System.out.println("in method 'refreshschcombos'" + ", exception refreschbox is:  " + refreschbox.toString());
			    	System.out.println("was trying to fresh the school box since the user");
			    	System.out.println("changed the year or district");
			    }
		  } // refreshschcombos
		  
		  // builds four school years in "YYyy" form, starting two years before the current one
		  Vector getYears(Container inPane) {
			   Vector yrsV = new Vector(1,1);
		       try {
		    	  GetCurrYear gc = new GetCurrYear();
		    	  String tschoolYearS = gc.getDate();
		    	  gc = null;
		    	  if (tschoolYearS == null)
		    		  tschoolYearS = "";
		    	  tschoolYearS = tschoolYearS.trim();
		    	  boolean useNextYrBool = false;
			
	    		// Uses only the first two digits. Values below 12 are raised by 100 so that
	    		// subtracting 2 cannot go below zero. Example: "2324" gives 21 and the list
	    		// "2122", "2223", "2324", "2425". "0102" gives 99 and the list "9900", "0001",
	    		// "0102", "0203". Text shorter than two characters throws, shows a message and
	    		// returns an empty list.
	    		int lastyr =  Integer.parseInt(tschoolYearS.substring(0,2));
	    		if (lastyr < 12)
	    			lastyr = lastyr + 100;
	    		lastyr = lastyr - 2;
	    		for (int yrIndexI=0; yrIndexI < 4; yrIndexI++) {
	    			if (lastyr >=100)
	    				lastyr = lastyr - 100;
	    			String stuyear = Integer.toString(lastyr);
	    			int yearLen = stuyear.length();
	    			for (int padI=yearLen; padI < 2; padI++) 
	    				stuyear = "0" + stuyear;
	    			int nextyr = lastyr + 1;
	    			if (nextyr >=100)
	    				nextyr = nextyr - 100;
	    			String stunyear = Integer.toString(nextyr);
	    			yearLen = stunyear.length();
	    			for (int padI=yearLen; padI < 2; padI++) 
	    				stunyear = "0" + stunyear;
	    			stuyear = stuyear + stunyear;
	    			if (stuyear == null)
	    				stuyear = "";
	    			stuyear = stuyear.trim();
	    		    yrsV.addElement(stuyear);
	    		    lastyr = lastyr + 1;
		    	}
		      }
		       catch (Exception getyearserr) {
		    	  System.out.println("in method 'getYears()'" + ", exception getyearserr is:  " + getyearserr.toString());
		       	  new showDialog(inPane, "Problem generating list of years to use." + "\n\n" + "ERROR:\n\n" + getyearserr.toString(),true);
		       }
		   return yrsV;
		  }  // getYears

		 /**
		  * Returns the open result set for one school, or null after a failure is reported. The
		  * grade bounds compare numerically through to_number. Rows must have the fixed scfloat6
		  * value and a non-blank section, and they are ordered by last name, first name, class
		  * period and grading period. The caller must close the result through closeStus.
		  */
		 ResultSet getStus(Container inpane, String inschS) {
				ResultSet returnRS = null;
				if (inschS == null)
					inschS = "";
				inschS = inschS.trim();
				String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,sthomeroom,stdistrict,stschool,stgender,stethnic, " +
							     "scsec,sctea,sccor,scgrade,scclsprd,scgrdprd " + 
							     "from stu0001,schedprd where styear=? and stdistrict=? and stschool=? and " +
							     "(to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) ";
				boolean useactiveBool = false;
				String tdateS = "";
				if (activeCB.isSelected()) {
					 tdateS = asofsetupT.getText();
					  if (tdateS == null)
						  tdateS = "";
					  tdateS = tdateS.trim();
					 if (tdateS.equals("") == false) {
						 // A student counts as active when the entry date is null or on or before
						 // the as-of date, and the leave date is null or after it. This filter is
						 // added only when Active Only is checked and a date is present.
						 selectS = selectS + " and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY'))  and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
						 useactiveBool = true;
					 }
				}
				selectS = selectS + "and scyear=? and scdistrict=? and scschool=? and scsidno=stsidno and scfloat6=12.22 and (scsec is not null and scsec <> '') order by stlname,stfname,scclsprd,scgrdprd"; 
				PreparedStatement stuPS = null;
				try {  
					stuPS = dl.prepareStatement(selectS, false);
					stuPS.setString(1,uYearS);
					stuPS.setString(2,uDistrictS);
					stuPS.setString(3,inschS);
					// A non-numeric grade bound makes parseInt throw here. The handler shows a
					// message and returns null, which createstuvector turns into an empty list.
					stuPS.setInt(4,Integer.parseInt(uGradeS));
					stuPS.setInt(5,Integer.parseInt(uToGradeS)); 
					// Parameter positions shift with the active filter. With the filter, the dates
					// take positions 6 and 7, and year, district and school take 8, 9 and 10.
					// Without it, year, district and school take 6, 7 and 8.
					int ndxI = 6;
					if (useactiveBool) {
						stuPS.setString(ndxI,tdateS);
						ndxI = ndxI + 1;
						stuPS.setString(ndxI,tdateS);
						ndxI = ndxI + 1;
					}
					stuPS.setString(ndxI,uYearS);
					ndxI = ndxI + 1; 
					stuPS.setString(ndxI,uDistrictS);
					ndxI = ndxI + 1; 
					stuPS.setString(ndxI,inschS);
					if (debugBool) 
						System.out.println("in method 'getStus()'" + ", query to get student recs is:  " + stuPS.toString() );
					returnRS = stuPS.executeQuery();
				}
				catch (Exception getStusEx) { 
					System.out.println("in 'getStus()'" + ", exception getStusEx is:  " + getStusEx);
					System.out.println("query in 'getStus()' was:  " + selectS);
					new showDialog(inpane, "Unable to access student records",true);
					try {
						if (stuPS != null)
							stuPS.close();
					}
					catch (Exception closestuPS) {
					}
					returnRS = null;
				}
				return returnRS;
			} // getStus	
			
			// ************************************************************************************************************************************************
			// method to release references when the screen is closed
			// ************************************************************************************************************************************************
	       void closeall() {
	    	   try {
	    		   debugBool = false;
	    		   master = null;
	    		   origDistrictS = null;
	    		   origSchoolS = null;
	    		   schoolNameS = null;
	    		   Permit = null;
	    		   uYearS = null;
	    		   uDistrictS = null;
	    		   uSchoolNumberS = null;
	    		   uGradeS = null;
	    		   uToGradeS = null;
	    		   userasofdateS = null;
	    		   mystustableheadersV = null;
	    		   stuTablePanel = null;
	    		   stuTableSP = null;
	    		   stusTbl = null;
	    		   noschedTblSorter = null;
	    		   yrCombo = null;
	    		   schoolCombo = null;
	    		   distCombo = null;
	    		   gradeC = null;
	    		   gradeToC = null;
	    		   toplabelS = null;
	    		   topinfoL = null;
	    		   activeCB = null;
	    		   asofsetupT = null;
	    		   hasKP = false;
	    		   panelbg = null;
	    		   yellowColor = null;
	    		   greenColor = null;
	    		   screenWidth = 0;
	    		   screenHeight = 0;
	    		   thisPane = null;
	    	   }
	    	   catch (Exception closeallerr) {
	    		   System.out.println("in method 'closeall'" + ", exception closeallerr is:  " + closeallerr.toString() );    
	    	   }
	       }

	     /**
	      * Appended to the frame title, the print sub-label and the setup dialog title.
	      */
	     String getVersion() {
             return "v11.13.14.1 MLM";
	     }

	     /**
	      * Fetches the statement before closing the result set, because a closed result set no
	      * longer hands back its statement. It then closes both, ignoring any errors.
	      */
	     private void closeStus(ResultSet rs) {
	    	 try {
	    		 if (rs != null) {
	    			 java.sql.Statement st = rs.getStatement();
	    			 rs.close();
	    			 if (st != null)
	    				 st.close();
	    		 }
	    	 }
	    	 catch (Exception closestusEx) {
	    	 }
	     }

} // class  ==== scManuallyScheduledRequests
