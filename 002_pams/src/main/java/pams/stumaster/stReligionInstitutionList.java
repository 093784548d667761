/*
 * Shows a window listing students with their religion, institution and contact details for a
 * chosen year, district and school. The constructor reads district and school from the Master and
 * checks access through secadd when pk is Y. It then loads preferences and the current year, and
 * init builds the table and button row before makeSetup opens the modal setup dialog. Pressing OK
 * there saves the choices as preferences, builds a parameter map, asks stPCLReligion for rows and
 * redraws the table with DrawTable. Print sends the current JTable to miscPrintJasperReport, and
 * clicking the as-of field reformats a typed date.
 */
package pams.stumaster;

import PamsCoreLib.misc.PamsColor;
import PamsCoreLib.misc.miscPreferences;
import PamsCoreLib.stumaster.PCLstuContactList;
import PamsCoreLib.stumaster.stPCLReligion;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.GetCurrYear;
import pams.misc.MiscFunctions;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscHelpBox;
import pams.misc.miscPrintJasperReport;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

public class stReligionInstitutionList extends JFrame {
	Master master;
	miscPreferences Preference;
    
    private final String PROGRAM = "";
    private boolean DEBUG = false;//Shows debug statements.

	/**
	 * Query parameters, rebuilt on each OK press in the setup dialog and passed to stPCLReligion;
	 * the keys are BuildTableData, Year, District, School, AsOf and Date.
	 */
	HashMap params = new HashMap();
	
	/**
	 * Current district and school codes: first set from Master, then replaced by the secadd login
	 * values, then by saved preferences, and finally by the setup dialog selections.
	 */
	String DistrictS = "";
	String SchoolS ="";

	/**
	 * Permission type from secadd, which the code compares only against NA, or RW when pk is not
	 * Y.
	 */
	String PermitS="";
	String YearS="";
	
	String origSchoolS = "";
    String origDistrictS = "";
    /**
     * Current year from GetCurrYear; it preselects the year combo, picks the district and school
     * lists, and is passed to PCLcontact as default data.
     */
    String saveYrS = "";
    /**
     * As-of date text as typed or formatted in the dialog, stored under the AsOfDate preference.
     */
    String asOf="";
    
       
    /**
     * True until the first OK press; makeSetup checks it to decide whether to show the red box
     * help beside the setup dialog.
     */
    boolean showRed = true;
    String login;
    /**
     * Supplies the year, district and school lists for the setup combos, using the master
     * connection.
     */
    PCLstuContactList PCLcontact;
    /**
     * Runs the religion/institution query whose rows DrawTable shows.
     */
    stPCLReligion PCLlist;
    Color panelbg = PamsColor.DK_PANEL;
    Color greenColor = PamsColor.LT_GREEN;
    private Color lgtyellow = new Color(250,251,206);
    
    //JPanel items
    JFrame MFrame=new JFrame();
    /**
     * Outer panel holding the Center table area above the ButtonRow; init adds it to this frame.
     */
    JPanel Bottom=new JPanel();
    JPanel ButtonRow = new JPanel();
    JPanel Center = new JPanel();
    /**
     * DrawTable replaces this on every redraw, removing the old scroll pane from Center first.
     */
    JScrollPane jScrollPane1;
    /**
     * Built by makeSetup at the end of init; the SETUP button only shows it again, so it must
     * exist before that button is pressed.
     */
    JDialog setupDial;
    JDialog descDialog;
    /**
     * tsdf is the on-screen MM/dd/yyyy format and dsdf the yyyy-MM-dd query format; formatSwitch
     * parses with the first and formats with the second.
     */
    SimpleDateFormat tsdf = new SimpleDateFormat("MM/dd/yyyy");
    SimpleDateFormat dsdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Shared by makeSetup, the OK listener and the mouse listener; OK reads its text as MM/dd/yyyy
     * when it builds the query.
     */
    JTextField asofDateText = new JTextField();
    /**
     * TempCon is this frame's content pane, and tempCon is the setup dialog's content pane.
     */
    Container TempCon;
    Container tempCon;

    //Table Variables
    JTable MyTable;
    /**
     * DrawTable rebuilds this for each new data set and wraps it in a TableSorter so the columns
     * can be sorted.
     */
    miscTableHide myTableModel;
    
    /**
     * Instance used to show the red box help; its static fields are set before each call.
     */
    scUtility scu = new scUtility();
   	UIButton SetUpButton = new UIButton("SETUP");
    UIButton QuitButton = new UIButton("QUIT");
    UIButton PrintButton = new UIButton("PRINT");
    UIButton HelpButton = new UIButton("HELP");
    UIButton TermsButton = new UIButton("TERMS");

	///////////////////////////////////
	//Constructor
	public stReligionInstitutionList(Master m) {
			// The master is stored first because every later step uses it for the connection and
			// defaults.
			this.master = m;

		//Defining and setting school and district
	    String district = "";
	    String school = "";

		// Each lookup is wrapped on its own, so a failure leaves that field at its empty default
		// while the other lookup still runs.
		try {
			this.DistrictS = m.getDistrict();
		} catch (Exception getdefdist) {
			getdefdist.printStackTrace();
		}
		try {
			this.SchoolS = m.getSchool();
		}
		catch (Exception getdefsch) {
		    getdefsch.printStackTrace();
		}

		// These trimmed copies come from Master, not from secadd, and key the preferences below,
		// even after secadd replaces the fields.
		district = this.DistrictS.trim();
		school = this.SchoolS.trim();

		//Get permit info (starts)
		//pk is the permit key
		//check if this program is running under scheduler, if it is, skip this, if not
		//then get security info.
		if (m.pk.equalsIgnoreCase("Y")) {
			secadd thisAdd = new secadd(m, "Stu Master", "Religion/Institution List");
			this.PermitS = thisAdd.passType;   //Get the permission type (RW,RO,NA)
			this.login = thisAdd.login;  //Get the user name
			this.DistrictS = thisAdd.schoolDistrictS;  //Get the login district code
			this.SchoolS = thisAdd.schoolNumberS;  //Get the login school code
			
			
			//Gimmick to stop anyone who dosent have permit NA
			//This will check if the permission for this user is NA
			//This will stop the program if it is permission NA
			//It will do this by displaying a message and returning nothing (ends the program)
			if (this.PermitS.equals("NA")) {
				// The constructor returns before init, so the main frame is never built or shown;
				// only this small dialog appears.
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150, 250, 500, 50);
				messWindow.setVisible(true);			
				return;
			}
		}
		else {
			// the permit is RW for running under the scheduler
			this.PermitS = "RW";
		}
		//Get permit info (ends)

		Preference = new miscPreferences(district, school, this.login, "stReligionInstitutionList",this.master.getConnection());
		Preference.checkTable();
		// If the year lookup fails, saveYrS stays empty, and that empty value then feeds the
		// PCLcontact defaults and the combo lists.
		try {
				GetCurrYear cy = new GetCurrYear();
		        this.saveYrS = cy.getDate();
		        cy = null;
		    } catch (Exception getdists) {
				getdists.printStackTrace();
		        System.out.println("exception getting the current year is:  " + getdists.toString());
		    }
		PCLcontact = new PCLstuContactList(master.getConnection());
		PCLcontact.SetDefaultData(saveYrS, this.DistrictS, this.SchoolS);
		PCLlist = new stPCLReligion();
		// init must come last because it uses PCLcontact and Preference through makeSetup.
		this.init();
	} //END: Constructor
	
	///////////////////////////////////	
	//Setup GUI elements
	//
	private void init() {

	    try {
	    // Closing the window disposes only this frame.
	    this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
	    BorderLayout borderlayout = new BorderLayout(10,10);
	    
	    Bottom.setLayout(borderlayout);
	    Bottom.setBackground(panelbg);
	    // MFrame points at this frame, so the QUIT listener hides and disposes this window.
	    MFrame = this;
	    TempCon = this.getContentPane();
	    /**REVISIT: Change date as needed. Add version. */
	    this.setTitle("Religion / Institution List                Version: " + this.getVersion());
	    this.setSize(800,600);
	    TempCon.setSize(800,600);
	    
	    Center = new JPanel(new BorderLayout(10,10));
	    Center.setBackground(panelbg);
	    jScrollPane1 = new javax.swing.JScrollPane();
	    
	    // The first draw uses an empty vector; DrawTable pads it with one blank row so the nine
	    // headers show before any query.
	    Vector v = new Vector();
	    
	    DrawTable(v);
	    Center.add(jScrollPane1, BorderLayout.CENTER); 
	    
		/**BUTTONS: Setup/Print/Help/Terms/Quit */
	    ButtonRow = new JPanel(new FlowLayout());
	    ButtonRow.setBackground(panelbg);
	    ButtonRow.setBorder(BorderFactory.createEtchedBorder());
	    
	    /** A. Setup Button */
	    SetUpButton.setBackground(panelbg);
	    SetUpButton.setColor(lgtyellow);
	    SetUpButton.addActionListener(new java.awt.event.ActionListener() {
	    	public void actionPerformed(ActionEvent e) {
	    			// Shows the modal dialog built once by makeSetup; the OK listener wired there
	    			// runs the query.
	    			setupDial.setVisible(true);
	    	} //end
	    });
	    SetUpButton.setPreferredSize(new Dimension(96, 26));
	    ButtonRow.add(SetUpButton);

	    /** B. Print Button */
	    PrintButton.setBackground(panelbg);
	    PrintButton.setColor(greenColor);
	    PrintButton.addActionListener( new java.awt.event.ActionListener() {
	      public void actionPerformed( ActionEvent e ) {
	        if ( DEBUG ) System.out.println( "!! Print button pressed." );
	        Print();
	      }
	    });
	    PrintButton.setPreferredSize(new Dimension(96, 26));
	    ButtonRow.add(PrintButton);
	
		/** C. Help Button */
	    HelpButton.setBackground(panelbg);
	    HelpButton.setColor(greenColor);
	    HelpButton.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	        		// The wait cursor covers the creation of the help box and is reset once it
	        		// returns.
	        		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	           
	            new miscHelpBox(stReligionInstitutionList.this, "", "[helpstReligionInstitutionList]", "stReligionInstitutionList.txt", true);
	            setCursor(Cursor.getDefaultCursor());
	        }
	        catch (Exception helpEx) {
	        	System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
	          System.out.println("Unable to show the help program");
	          new showDialog(getContentPane(), "Unable to process the help system", true);
	        }
	      }
	    });
	    HelpButton.setPreferredSize(new Dimension(96, 26));
	    ButtonRow.add(HelpButton);
	
		/** D. Terms Button */
	    TermsButton.setBackground(panelbg);
	    TermsButton.setColor(greenColor);
	    TermsButton.addActionListener(new java.awt.event.ActionListener() {
	      public void actionPerformed(ActionEvent e) {
	        try {
	        		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	            miscDoTerms terms = new miscDoTerms();
	        		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	        		terms = null;
	        }
	        catch (Exception termsEx) {
	        		System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
	        		System.out.println("Unable to run program 'miscDoTerms'");
	        }
	      }
	    });
	    TermsButton.setPreferredSize(new Dimension(96, 26));
	    ButtonRow.add(TermsButton);
	
		/** E. Quit Button */
	    QuitButton.setBackground(panelbg);
	    QuitButton.setColor(greenColor);
	    QuitButton.addActionListener( new java.awt.event.ActionListener() {
	      public void actionPerformed( ActionEvent e ) {
	        // The frame is hidden, closeall runs, and then the frame is disposed.
	        MFrame.setVisible(false);
	        closeall();
	        MFrame.dispose();
	      }
	    });
	    QuitButton.setPreferredSize(new Dimension(96, 26));
	    ButtonRow.add(QuitButton);
	        
	    /**Adding onto the frame*/ 

	    Bottom.add(Center, BorderLayout.CENTER);
	    Bottom.add(ButtonRow, BorderLayout.PAGE_END);
	    
	    MFrame.add(Bottom);
	    MFrame.setVisible(true);
	    TempCon.setVisible(true);
	    Bottom.setVisible(true);
		} catch (Exception e) {
		e.printStackTrace();
		}
		
		// setupDial is modal, so showing it here blocks init, and so the constructor, until the
		// user closes the dialog.
		makeSetup();
	}
	
	///////////////////////////////////	
	//LoadPref
	//
	private void loadPref(){}
	
	private void savePref(){}
	
	
	///////////////////////////////////	
	//Make Setup
	//
	 private void makeSetup() {

		    	try {
		    		UIButton OKButton = new UIButton("OK");
		    		UIButton CancelButton = new UIButton("CANCEL");
		    		// Modal and owned by this frame, so input to the main window waits while the
		    		// dialog is open.
		    		setupDial = new JDialog(this, "Religion/Institution List Setup", true);
		    		setupDial.setBackground(panelbg);
		    	tempCon = setupDial.getContentPane();
				tempCon.setBackground(panelbg);
				tempCon.setLayout(new BorderLayout());
				setupDial.setBackground(panelbg);
				
				JPanel sPanel = new JPanel(new GridLayout(1,2));
				JPanel dPanel = new JPanel(new GridLayout(1,2));
				JPanel DatePanel = new JPanel(new GridLayout(1,2));
				JPanel yPanel = new JPanel(new GridLayout(1,2));
				JPanel SetUpRow = new JPanel(new FlowLayout(FlowLayout.CENTER,5,10));
				
				SetUpRow.setBackground(panelbg);
				sPanel.setBackground(panelbg);
				dPanel.setBackground(panelbg);
				DatePanel.setBackground(panelbg);
				yPanel.setBackground(panelbg);
				
				//Setup combo boxes
				//Setup School Combo Box
				Vector yearsV = PCLcontact.getYears();
				final JComboBox yearCombo = new JComboBox(yearsV);
	            yearCombo.setSelectedItem(saveYrS);
				
				Vector distV = PCLcontact.getDists(saveYrS);
				final JComboBox DistCom = new JComboBox(distV);
				
				Vector schoolsV = PCLcontact.getSchools(saveYrS, DistrictS);
				final JComboBox schCombo = new JComboBox(schoolsV);
				schCombo.setSize(150,25);
				
				//Set date to current date                          
				Date currentDate = new Date();	                           
						                            
				if (DEBUG) System.out.println(currentDate);                            
				if (DEBUG) System.out.println(tsdf.format(currentDate)); 
						                           
				// The as-of date defaults to today in MM/dd/yyyy form.
				asofDateText.setText(tsdf.format(currentDate));  
				// A click on the field runs showDate, which rewrites the typed text in place.
				asofDateText.addMouseListener(new java.awt.event.MouseAdapter() {
			           public void mouseClicked(java.awt.event.MouseEvent evt) {
					        asofDateTextMouseClicked(evt);
					    } //end
					});
				asofDateText.setSize(150,25);

				// get  the  district, year and school preferences
			
				try {
						YearS = Preference.getPreference("Year");
						YearS = YearS.trim();
						DistrictS = Preference.getPreference("District");
						DistrictS = DistrictS.trim();
						SchoolS = Preference.getPreference("School");
						SchoolS = SchoolS.trim();
						asOf = Preference.getPreference("AsOfDate");
						asOf = asOf.trim();
						if ( !DistrictS.equals("") && (DistrictS != null)) {
					        if (!asOf.equals("")) {
							        DistCom.setSelectedItem(DistrictS);
							        schCombo.setSelectedItem(SchoolS);
							        asofDateText.setText(asOf);
					        }
						}
				}
				catch (Exception sQ) {
					System.out.println("There are no preferences at this time or the setup data wasn't set correctly.");
					sQ.printStackTrace();
				}
				
				JLabel empty = new JLabel(" ");
		
				JLabel Sch = new JLabel("Select a School: ");//School Combo Box
				JLabel Dist = new JLabel("Select a District: ");//District Combo Box
				JLabel Yr = new JLabel("Select the Year: ");//Year Combo box
				JLabel AsOf = new JLabel("As Of Date: ");
				
				yPanel.add(Yr);
				yPanel.add(empty);
				yPanel.add(yearCombo);
		
				dPanel.add(Dist);
				dPanel.add(empty);
				dPanel.add(DistCom);
		
				sPanel.add(Sch);
				sPanel.add(empty);
				sPanel.add(schCombo);
		
				DatePanel.add(AsOf);
				DatePanel.add(empty);
				DatePanel.add(asofDateText);
				
				JPanel midPanel = new JPanel();
				// Four rows, in order: year, district, school and as-of date.
				midPanel.setLayout(new GridLayout(4,1));
				midPanel.setBackground(panelbg);
				midPanel.setBorder(BorderFactory.createEtchedBorder());
				
				midPanel.add(yPanel);
				midPanel.add(dPanel);
				midPanel.add(sPanel);
				midPanel.add(DatePanel);
				
				//Create ok button
				OKButton.setBackground(panelbg);
				OKButton.setColor(greenColor);
				OKButton.addActionListener(new java.awt.event.ActionListener() {              
				          public void actionPerformed(ActionEvent e) {                        
				            if ( DEBUG ) 
				            	{
				            	System.out.println( "-- ok button pressed." );            
				            	}                                    
				                     
				                 // The dialog is hidden first, and showRed is cleared so later
				                 // builds skip the red box.
				                 setupDial.setVisible(false);         
				                 showRed = false;                     
				                 
				                 
				                 // The trimmed selections replace the fields that Print later
				                 // shows in its header lines.
				                 YearS = yearCombo.getSelectedItem().toString().trim();
				                 
				                 DistrictS = DistCom.getSelectedItem().toString().trim();
				                 
				                 String temp = schCombo.getSelectedItem().toString().trim();
				                 SchoolS = temp;
				                 
				                 asOf = asofDateText.getText().trim();
				                 // The choices are saved even if the query below fails, so the
				                 // next session preselects them.
				                 try {
				                	 Preference.setPreference("Year", YearS);
				                	 Preference.setPreference("District", DistrictS);
				                	 Preference.setPreference("School", SchoolS);
				                	 Preference.setPreference("AsOfDate", asOf);
				                 } catch (Exception exception) {
									exception.printStackTrace();
								}
				                 
				                 // Only the first three characters of the school item go to the
				                 // query; for an item "123abc", School becomes "123". The full
				                 // text stays in SchoolS for the preferences and print header. An
				                 // item shorter than three characters throws here, before the
				                 // query.
				                 String SchS = temp.substring(0, 3);
								 try {
									 
									 // A fresh map each time keeps keys from an earlier run out of
									 // the new query.
									 params.clear();
									 params = new HashMap();
									 params.put("BuildTableData", "BuildTableData");
									 params.put("Year", YearS);
									 params.put("District", DistrictS);
									 params.put("School", SchS);
									 String Tdate = asofDateText.getText().trim();
									 // This parse runs before AsOf is stored, so unparsable text
									 // skips both AsOf and Date. The catch is printed and the
									 // query below still runs with only Year, District and School.
									 tsdf.parse(Tdate);
									 params.put("AsOf", formatSwitch(Tdate));
									 java.util.Date exDate = tsdf.parse(Tdate);
									 params.put("Date", exDate);
									 
								 } catch (Exception par) {
									par.printStackTrace();
								}
								 
								 // Rows from stPCLReligion replace the table contents.
								 Vector data = PCLlist.stPCLReligion(master.getConnection(), params);
			                     DrawTable(data);
				          }
				        });
						OKButton.setPreferredSize(new Dimension(96, 26));
				        SetUpRow.add(OKButton);
				        SetUpRow.add(empty);
				        
				        //Create cancel button
						CancelButton.setBackground(panelbg);
						CancelButton.setColor(greenColor);
						CancelButton.addActionListener(new java.awt.event.ActionListener() {              
						          public void actionPerformed(ActionEvent e) {               
						               setupDial.setVisible(false);                                
						          }                                                            
						        });                                                                
						CancelButton.setPreferredSize(new Dimension(96, 26));
				        SetUpRow.add(CancelButton);        
				        
				        SetUpRow.setBorder(BorderFactory.createEtchedBorder());          
				                                                                         
				        //Adding stuff to frame                                          
				        tempCon.add(midPanel, BorderLayout.CENTER);
				        tempCon.add(SetUpRow, BorderLayout.SOUTH);                  
				                                                                         
				        tempCon.setBackground(panelbg);                                  
				        setupDial.setSize(400,250);                             
				        setupDial.setLocation(400, 350);                                  

				        //Show the 'red box' help with the setup dialog
				        if (showRed) {
					        try {
					        	// The help text is read and scUtility's static manual flag is set
					        	// before showRedBox uses it.
					        	String msg = scUtility.readFile("[helpstReligionInstitutionList]");
								scUtility.manualsetredBoxBool = true;
					        		
					        	double sizeDbl = setupDial.getWidth() * .90;
					        	String sizeS = Double.toString(sizeDbl);
					        	if(sizeS == null) sizeS = "";
					        	sizeS = sizeS.trim();
					        	if(sizeS.equals("")) sizeS = "0";
					        	if(sizeS.indexOf(".", 0) > -1) sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
					    
					        	// The red box takes the dialog's full width and height, and is
					        	// placed at x 0 and at the dialog's y position.
					        	int redwidthI = setupDial.getWidth();
					
					        	scUtility.xposI = 0;
					        	scUtility.yposI = setupDial.getY();
				        	
					        	scu.showRedBox( setupDial, msg, "Religion/Institution List 05/18/2010 " + getVersion(), redwidthI, setupDial.getHeight(), false, true);
					        }
					        catch (Exception showsetupDial) {
					          System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
					          new showDialog(getContentPane(), "Unable to show the 'red box' help screen.", true);
					          showsetupDial.printStackTrace();
					        }
				        }
				
						 // Kept above other windows; the modal show blocks until OK or CANCEL
						 // hides it.
						 setupDial.setAlwaysOnTop(true);
				          setupDial.setVisible(true);		    		
		    	}
		    catch (Exception En) {
		    	En.printStackTrace();
		    }
				 }
	
	///////////////////////////////////	
	//Draw table
	//
	private void DrawTable(Vector data){

			// With no rows, one row of nine empty strings is added to the caller's vector, so the
			// table still shows its nine columns.
			if(data.size() < 1)
			{
				Vector row = new Vector();
				for(int i = 0; i < 9; i++)
				{
					row.addElement("");
				}
				data.addElement(row);
				
			}
		 	Vector head = new Vector(1,1);
	        head.addElement("Student Name");
	        head.addElement("Sidno");
	        head.addElement("Religion");
	        head.addElement("Institution");
	        head.addElement("Address");
	        head.addElement("City");
	        head.addElement("State");
	        head.addElement("Zip");
	        head.addElement("Phone Num.");
	        
	        //Column widths for "Table"
	        int widths[] = { 150, 80, 120, 150, 150, 120, 30, 50, 120 };
	        
	        try{
				// The sorter wraps the model, so the JTable shows the sorter's view rather than
				// the model directly.
				myTableModel = new miscTableHide(data,head);
				TableSorter sorter = new TableSorter(myTableModel);
				MyTable = new JTable(sorter);
				// With auto-resize off, the widths below are kept and the horizontal scroll bar
				// appears when the columns are wider than the view.
				MyTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

				// The old scroll pane is removed and a new one added, then Center is revalidated
				// and repainted so the new table shows.
				Center.remove(jScrollPane1);
				jScrollPane1 = new JScrollPane(MyTable, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
				Center.invalidate();
				Center.add(jScrollPane1);
				Center.revalidate();
		
				jScrollPane1.setVisible(true);
				MyTable.setVisible(true);
				Center.repaint();
				
				TableColumn column = null;
				for (int i = 0; i < MyTable.getColumnCount(); i++) {
					column = MyTable.getColumnModel().getColumn(i);
					column.setMinWidth(widths[i]);
					column.setPreferredWidth(widths[i]);
				}
	        } catch(Exception e){
	        	e.printStackTrace();
	        }
	}
	
	
	///////////////////////////////////	
	//PRINT

	private void Print(){
		//Arguments to send off to print

		String headerS = "Religion/Institution List";
		String subheaderS = "";

		// Header lines use the values set by the last OK press, or by the preferences read in
		// makeSetup.
		String left1S = "Year: "+YearS;
		String left2S = "District: "+DistrictS;
		String left3S = "School: "+SchoolS;


		String right1S = "stReligionInstitutionList";
		String right2S = this.getVersion();//Change the date and version here

		String footleft1S ="";
		String footleft2S ="";

		String footright1S = "";

		System.out.print("pirnt Table before");
		// MyTable is passed as it stands, so the report prints whatever rows the last DrawTable
		// produced.
		new miscPrintJasperReport(MyTable, 1, headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S, 7, 7);

	}//end 
	
	///////////////////////////////////	
	//Close All
	//
	private void closeall(){
		//nothing here.
	}

	/**
	 * Wraps showDate so any uncaught failure from it is printed and the field keeps its text.
	 */
	private void asofDateTextMouseClicked(java.awt.event.MouseEvent evt) {
	    try {
	      showDate(asofDateText);
	    } catch (Exception exception) {
	    	exception.printStackTrace();
	    }//end try/catch
	}//end

	/**
	 * 
	 * This will change format from what it was in to a sql friendly format
	 * 2010-01-28
	 * 
	 * @param entry
	 * @return
	 */
	private String formatSwitch(String entry)
	{
		// Returns an empty string when entry does not parse as MM/dd/yyyy.
		String date = "";
		try{
				java.util.Date temp = tsdf.parse(entry);
				date = dsdf.format(temp);
		}
		catch(Exception e)
		{
			//nothing
		}
		
		return date;
	}
	
	/**
	 * Turns typed digits into a dashed date: six digits MMDDYY become YY-MM-DD, and eight digits
	 * without slashes, MMDDYYYY, become YYYY-MM-DD; other text passes on as typed.
	 */
	private void showDate(JTextField datetxt) {
	    
		String curDateStr = datetxt.getText();
	    try{
		    // if it doesn't have / or - then it's a possible MMDDYY or MMDDYYYY
	    	if (curDateStr.length() == 6 ) {
	    		String month = curDateStr.substring(0,2);
	    		String day = curDateStr.substring(2,4);
	    		String year = curDateStr.substring(4,6);
	    		curDateStr = year+"-"+month+"-"+day;
	    	}
	    	else if (curDateStr.length() == 8 && curDateStr.indexOf("/") < 0) {
	    		String month = curDateStr.substring(0,2);
	    		String day = curDateStr.substring(2,4);
	    		String year = curDateStr.substring(4,8);
	    		curDateStr = year+"-"+month+"-"+day;
	    	}
	        
	    	if(curDateStr != null) curDateStr = curDateStr.trim();
	    	
	    	// The text passes through GetADate, then FormatDate, then MiscFunctions.makeDate, each
	    	// step taking the previous result.
	    	GetADate newDate = new GetADate(curDateStr);
	    	String newDateStr = newDate.UsersInputDate;
	    	if(newDateStr == null) newDateStr = "";

	    	FormatDate fd = new FormatDate(newDateStr);
	    	String formDateStr = fd.returnFormattedDate;

	    	//Check the date.
	    	String finDateStr = MiscFunctions.makeDate(formDateStr, "-", 11, 8, 9);
	    	
	    	//Rearrange into MM/dd/yyyy
			StringTokenizer datefix = new StringTokenizer(finDateStr,"/");
			String year = datefix.nextToken();
			String month = datefix.nextToken();
			String dates = datefix.nextToken();
			finDateStr = month + '/'  + dates + '/' + year;
	    	
	    	// Both branches write finDateStr back to the field.
	    	boolean dateCheck = false;
	    	
	    	if (dateCheck) {
	    		int setMonth = Integer.parseInt(finDateStr.substring(0,2));
	    		int setDay = Integer.parseInt(finDateStr.substring(3,5));
	    		int setYear = Integer.parseInt(finDateStr.substring(6,10));
	    		
	    		Calendar today = new GregorianCalendar(setYear, setMonth, setDay);
	    		
	    		today.get(Calendar.DAY_OF_WEEK);
	    		datetxt.setText(finDateStr);
	    	} else {
	    		datetxt.setText(finDateStr);
	    	}

	    } catch (NumberFormatException numberFormatException) {
	    	numberFormatException.printStackTrace();
	    }//end try/catch
	  }//end
	
	///////////////////////////////////	
	//Version
	private String getVersion(){
		// Used in the window title, the red box title and the print header.
		return "05.18.2010 JSC";
	}
	
	
}//END: BigClass
