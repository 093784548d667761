/*
 * Copies course catalog rows from one school's database into another school's database, each
 * reached through the address stored for that school in the central sponsor table. The constructor
 * checks permission and builds the district, year and school combos; getYears fills yrCombo, which
 * getSchools then reads. It then opens showSetupDialog, whose OK button turns the combo text into
 * school numbers and calls getConnection to fill origconn and destconn. Only then does it call
 * moverecords, which starts a movethread and blocks on a modal wait dialog. The thread can mark
 * destination courses obsolete, then inserts each origin course that has no matching destination
 * row.
 */
package pams.sched;

import PamsCoreLib.misc.miscGetConnectionURL;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSFrame;
import pams.misc.PAMSLabel;
import pams.misc.getSchool;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Window that owns the whole move. Its fields carry the user's choices, both school connections
 * and the open result sets from the setup dialog, through getConnection and into the movethread.
 * Because of that shared state, showSetupDialog, getConnection and moverecords must run in that
 * order.
 */
public class scMoveCourseCat extends JFrame
{
	/**
	 * Full originating combo text such as "101 - Name", kept for the move confirmation message
	 * after origschS has been cut down to the number alone.
	 */
	String origschnameS = "";
	/**
	 * Full destination combo text, shown in the move confirmation; destschS holds only the number
	 * part cut from it.
	 */
	String schnameS = "";
	ResultSet origcrsRS = null;	//	records from originating school's courses
	ResultSet destcrsRS = null;	//	to check if destination already has the course from originating school
	int numFieldsI = 0;	//	number of columns in originating courses
	int colTypeI = 0;	//  to know column type number
	int nextColI = 0;
	/**
	 * Count of origin rows handled so far in the insert loop; it drives the progress bar value and
	 * label, e.g. 12 after the twelfth origin row.
	 */
	int numRecsI = 0;
	/**
	 * Progress dialog used by both the obsolete pass and the insert pass; each pass assigns a new
	 * instance, and the dialog left from an earlier run is hidden again harmlessly.
	 */
	progress pBar;
	String restS = "";	//  holds values for one record
	String wholeQueryS = "";	//  the whole insert query
	String testNullS = "";
	String insertS = "";	//  used for insert, only need to create one time
	int ttlNumOldRecsI = 0;	//  number of records in originating file to process
	String userdistS = "";	//  user selected district
	String origschS = "";	//  user selected originating school
	String destschS = "";	//  user selected receiving school
	Connection origconn = null;	//  used to connect to the DB at originating IP Location
	Connection destconn = null;	//  used to connect to the DB at receiving IP Location
	JDialog setupD = null;	//  dialog to get DB info
	/**
	 * getSchools sets this to the last year it queried, which is the year that returned rows when
	 * any did; getConnection's two sponsor lookups filter on it, so the combos must be built
	 * before a connection is attempted.
	 */
	String validsponsYrS = "";		//  year value for a valid sponsor record
	boolean Continue = false;	//  to cancel processing
	/**
	 * Set true whenever a movethread finishes normally or stops early; moverecords reads it to
	 * decide that a fresh Thread object has to be created.
	 */
	boolean Cancelled = false;	//  to cancel processing
	/**
	 * Created together with the window; the first moverecords call starts this instance, and later
	 * calls replace it because a Thread can be started only once.
	 */
	movethread moverecsThread = new movethread();	//  the thread to move records
	/**
	 * Modal wait dialog built by moverecords; the thread disposes it when it ends or stops early,
	 * which releases the code blocked in moverecords.
	 */
	JDialog cancelDialog;
	String Permit="";	//to set permission level for this person
	JFrame thisFrame;	//  for this window
	Master myMaster = null;		//  the calling master
	boolean hasKP = false;
	/**
	 * School number from the master, or from secadd when the pk flag is Y; after trimming it is
	 * copied into origSchoolS.
	 */
	String schoolNumberS = "";
	String schoolDistrictS = "";
	/**
	 * Login school number, compared with "700" in getSchools to decide whether every sponsor
	 * school of the district is listed or only this one; it also appears in the window title.
	 */
	String origSchoolS = "";
	/**
	 * Filled by getSchools with the name of the last school it listed; the window title reads it,
	 * which is why the school combos are built before setTitle is called.
	 */
	String schoolNameS = "";
	/**
	 * System year from the master; it selects the default yrCombo entry and is the first sponsor
	 * year getSchools tries.
	 */
	String schoolYearS = "";
	JComboBox origschCB;	//  the originating school combo box - populated from sponsor file
	JComboBox destschCB;	//  the destination school combo box - populated from sponsor file
	JComboBox districtCB;	//  the district combo box
	JCheckBox obsB; //  Make all courses at destination school obsolete?
	JCheckBox schonlyB; //  Move only courses with destination school number?
	/**
	 * Static, so one combo is shared by all instances of this window; each constructor replaces it
	 * before calling getSchools, which reads its selected index.
	 */
	static PAMSComboBox yrCombo;	//  contains selection of sponsor years
	showDialog myDialog;	//  for error messages
	/**
	 * Background colour shared by the setup dialog, the wait dialog, the checkboxes and the
	 * permission message window.
	 */
	Color panelbg = new Color(102, 153, 153);
	JPanel mainP;
	JPanel topP;
	JPanel buttonP;
	
	/**
	 * Builds the window and its controls, then opens the setup dialog itself, so creating this
	 * object is enough to start the move workflow. A failure creating a school or district combo
	 * falls back to an empty editable combo so the user can type the value. Any other exception
	 * ends construction through the outer catch with only a console message.
	 */
	public scMoveCourseCat(Master m)
	{
		try
		{
	    	// thisFrame lets the anonymous listeners and the movethread reach this window's
	    	// content pane as the parent of their message dialogs.
	    	thisFrame = this;
	    	myMaster = m;
		    
        	// A failure here leaves these fields at their empty defaults; the null checks below
        	// then turn any null into an empty string before it is trimmed.
        	try
        	{
	        	schoolNumberS = myMaster.getSchool();
	        	schoolDistrictS = myMaster.getDistrict();
		        schoolYearS = myMaster.getSysYear();
        	}
        	catch(Exception getmastschinfoex)
        	{
        		System.out.println("exception getmastschinfoex is:  "+getmastschinfoex);
        		myDialog = new showDialog(getContentPane(),"Problem getting school information",true);
        	}
			
	    	if(schoolNumberS==null)
	    		schoolNumberS="";
			schoolNumberS = schoolNumberS.trim();
			// origSchoolS mirrors the trimmed login school number; it is reset again below if
			// secadd supplies a different one.
			origSchoolS = schoolNumberS;
			
	    	if(schoolDistrictS==null)
	    		schoolDistrictS="";
			schoolDistrictS = schoolDistrictS.trim();
			
	    	if(schoolYearS==null)
	    		schoolYearS="";
			schoolYearS = schoolYearS.trim();
	    	
        	// Closing the window sets both connection fields to null; each result set is closed in
        	// its own empty catch, so a field that is still null, as before any move has run, is
        	// simply ignored.
        	addWindowListener(new WindowAdapter()
        	{
        		public void windowClosing(WindowEvent we)
        		{
        			origconn = null;
        			destconn = null;
					// turn off and close any prepared statement ResultSets
					try
					{
        				// Nulling the field only drops this window's reference; a thread already
        				// running carries on until its run method returns.
        				moverecsThread = null;
					}
					catch(Exception closethreadex){}
					try
					{
						origcrsRS.close();
						origcrsRS = null;
					}
					catch(Exception closers1){}
					try
					{
						destcrsRS.close();
						destcrsRS = null;
					}
					catch(Exception closers2){}
        		}
        	});
	    	
	    	// When the master's pk flag is Y, secadd supplies the permission level and may replace
	    	// the school and district numbers; otherwise full access RW is assumed and the
	    	// master's numbers stay.
	    	if(myMaster.pk.equalsIgnoreCase("Y"))
	    	{
	    		hasKP = true;
		        secadd thisAdd = new secadd(myMaster,"Maintenance","Move Course Catalog");
		        Permit=thisAdd.passType;
	    		schoolNumberS = thisAdd.schoolNumberS;
	    		schoolDistrictS = thisAdd.schoolDistrictS;
	    		
		    	if(schoolNumberS==null)
		    		schoolNumberS="";
				schoolNumberS = schoolNumberS.trim();
				origSchoolS = schoolNumberS;
				
		    	if(schoolDistrictS==null)
		    		schoolDistrictS="";
				schoolDistrictS = schoolDistrictS.trim();
		    	
				// Any level other than RW shows a plain message window and returns before any
				// control is built or the frame is made visible, so the move window never appears.
				if(!Permit.equals("RW"))
				{
			      	JDialog messWindow=new JDialog();
				    Container tempCon=messWindow.getContentPane();
				    tempCon.setLayout(new GridLayout(1,1));
				    tempCon.setBackground(panelbg);
		
				    PAMSLabel WarningMessage=new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.","",true,false);
				    tempCon.add(WarningMessage);
				    messWindow.setBounds(150,250,500,50);
				    messWindow.show();
			  	 	return; 
		    	}  // end of permission check
	    	}
	    	else
	    		Permit = "RW";
		    
			// create the combos being used
			// districtCB
			try
			{
				// getSchool supplies the district list; if it throws, an empty editable combo lets
				// the user type the district number instead.
				getSchool gsch = new getSchool();
				districtCB = gsch.getDistNums();
			}
			catch(Exception gendistcbex)
			{
				System.out.println("exception gendistcbex is:  "+gendistcbex);
        		myDialog = new showDialog(getContentPane(),"Problem creating district combo.\nYou will need to enter your district number.\n\nERROR:\n"+gendistcbex.getMessage(),true);
				districtCB = new JComboBox();
				districtCB.setEditable(true);
			}
			districtCB.setToolTipText("Select your district number");
			districtCB.setBorder(new BevelBorder(BevelBorder.RAISED));
			// The district combo is made editable on both paths, so a district missing from the
			// list can still be typed.
			districtCB.setEditable(true);

			// yrCombo
			yrCombo = new PAMSComboBox(getYears());
			// yrCombo, built just above from getYears, must exist before the school combos because
			// getSchools steps back through its entries; selecting schoolYearS here sets the index
			// that search starts from.
			try
			{
				yrCombo.setSelectedItem(schoolYearS);
			}
			catch(Exception setyrcomboyrex)
			{
				System.out.println("unable to set yrCombo value to schoolYearS:  "+schoolYearS);
			}
				    		
			// origschCB
			try
			{
				// Each school combo comes from its own getSchools call, so the sponsor query and
				// the year fallback run once per combo.
				origschCB = new JComboBox(getSchools());
			}
			catch(Exception genorigschcbex)
			{
				System.out.println("exception genorigschcbex is:  "+genorigschcbex);
        		myDialog = new showDialog(getContentPane(),"Problem creating originating school combo.\nYou will need to enter your school number.\n\nERROR:\n"+genorigschcbex.getMessage(),true);
				origschCB = new JComboBox();
				origschCB.setEditable(true);
			}
			origschCB.setToolTipText("Select school to move course records from");
			origschCB.setBorder(new BevelBorder(BevelBorder.RAISED));
			// Editable so a school number can be typed when the list is empty or lacks the wanted
			// school.
			origschCB.setEditable(true);

			// destschCB
			try
			{
				destschCB = new JComboBox(getSchools());
			}
			catch(Exception genschcbex)
			{
				System.out.println("exception genschcbex is:  "+genschcbex);
        		myDialog = new showDialog(getContentPane(),"Problem creating destination school combo.\nYou will need to enter your school number.\n\nERROR:\n"+genschcbex.getMessage(),true);
				destschCB = new JComboBox();
				destschCB.setEditable(true);
			}
			destschCB.setToolTipText("Select school to move course records to");
			destschCB.setBorder(new BevelBorder(BevelBorder.RAISED));
			destschCB.setEditable(true);
			
			// obsB - Make existing courses obsolete at destination school?
			try
			{
				// The obsolete option starts checked, so unless the user clears it the thread will
				// offer to mark existing destination courses obsolete before copying.
				obsB = new JCheckBox("Make existing courses obsolete at destination school",true);
			}
			catch(Exception genobsbex)
			{
				System.out.println("exception genobsbex is:  "+genobsbex);
        		myDialog = new showDialog(getContentPane(),"Problem creating obsolete checkbox.\n\nContact PAMS\n\nERROR:\n"+genobsbex.getMessage(),true);
			}
			obsB.setToolTipText("Select to make all existing courses at destination school obsolete");
			obsB.setBackground(panelbg);
			
			// schonlyB - Move only courses with destination school number?
			try
			{
				// Starts unchecked; when checked, the origin query also requires coschool to equal
				// the destination number as the user chose it, unpadded.
				schonlyB = new JCheckBox("Move only courses with destination school number?",false);
			}
			catch(Exception genmovebex)
			{
				System.out.println("exception genmovebex is:  "+genmovebex);
        		myDialog = new showDialog(getContentPane(),"Problem creating move only courses checkbox.\n\nContact PAMS\n\nERROR:\n"+genmovebex.getMessage(),true);
			}
			schonlyB.setToolTipText("Select to move courses with destination school number only to destination school");
			schonlyB.setBackground(panelbg);

	    	// set overall window settings
	    	setSize(700,150);
	    	setLocation(50,250);
	    	// The title uses schoolNameS, which the getSchools calls above have just set to the
	    	// last school they listed.
	    	setTitle("Move Course Catalog Records      Site:  "+origSchoolS+" "+schoolNameS+"    scMoveCourseCat.java  "+getVersion());
	    	    		  	
			// create panel that contains other panels
			mainP = new JPanel(new BorderLayout());
			mainP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    	
			// create panel that contains initial label
			topP = new JPanel();
			topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	    	PAMSLabel descL = new PAMSLabel("Move Course Catalog");
	    	descL.setBackground(Color.red);
			topP.add(descL);
			
			// create panel that contains buttons
			buttonP = new JPanel(new GridLayout(1,4));
			buttonP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			miscButton setupB = new miscButton("Setup");
			setupB.setToolTipText("show setup screen");
			miscButton quitB = new miscButton("Quit");
			quitB.setToolTipText("click to quit this program");
			miscButton helpB = new miscButton("Help");
			helpB.setToolTipText("show help for this program");
			miscButton termsB = new miscButton("Terms");
			termsB.setToolTipText("show JPams terms of use file");
			buttonP.add(setupB);
			buttonP.add(quitB);
			buttonP.add(helpB);
			buttonP.add(termsB);
			
			// create listeners for all buttons
			setupB.addActionListener(new ActionListener()
			{
				// Setup rebuilds the setup dialog, so the user can choose schools again after a
				// cancelled or finished move.
				public void actionPerformed(ActionEvent e)
				{
					showSetupDialog();
				}
			});
			helpB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// The wait cursor covers the creation of the help screen and is reset once
						// that constructor returns.
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
						new ApplicationHelpScreen("helpscMoveCourseCat");
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception helpEx)
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"Unable to process the help system",true);
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  "+helpEx);
						System.out.println("Unable to show the help program");
					}
				} 
			});
			termsB.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						setCursor(new Cursor(Cursor.WAIT_CURSOR));
			            new miscDoTerms();
						setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					}
					catch (Exception termsEx)
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"Unable to process the terms",true);
						System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  "+termsEx);
						System.out.println("Unable to run program 'miscDoTerms'");
					}
				}
			});
			quitB.addActionListener(new ActionListener()
			{
				// Quit repeats the window-closing cleanup, then hides and disposes the frame and
				// clears thisFrame.
				public void actionPerformed(ActionEvent e)
				{
        			origconn = null;
        			destconn = null;
					// turn off and close any prepared statement ResultSets
					try
					{
        				moverecsThread = null;
					}
					catch(Exception closethreadex){}
					try
					{
						origcrsRS.close();
						origcrsRS = null;
					}
					catch(Exception closers1){}
					try
					{
						destcrsRS.close();
						destcrsRS = null;
					}
					catch(Exception closers2){}
				   	thisFrame.setVisible(false);
			    	thisFrame.dispose();
			    	thisFrame = null;
				}
			});

			// add panels to window
			thisFrame.getContentPane().add(mainP);
			// The border layout puts the title label at the top and the buttons at the bottom; the
			// centre stays empty.
			mainP.add(topP,BorderLayout.NORTH);
			mainP.add(buttonP,BorderLayout.SOUTH);
			
			// show the window
			setVisible(true);

			// show the setup dialog to start processing
			showSetupDialog();
		}
		catch(Exception constex)
		{
			// Any exception that no inner catch handles, such as a year string too short for
			// getYears, ends the constructor here with only a console message.
			System.out.println("constructor error in scMoveCourseCat.java, exception constex is:  "+constex);
		}
	}
	
	/**
	 * Fixed label appended to the window title.
	 */
	String getVersion()
	{
		return("v03.14.09.1 MLM");
	}
	
	/***********************************************************************************
	 *  this method shows the setup dialog with fields to allow the user to inform
	 *  the program which schools are to receive and originate the course records
	 ***********************************************************************************/
	void showSetupDialog()
	{
		// The information box read through scUtility is shown first; because setupD is modal, the
		// setVisible call at the end blocks until OK, Cancel or closing hides or disposes it.
		try
		{
    		new scUtility();
    		String msg = scUtility.readFile("[move_course_cat_info]");
    		scUtility.showRedBox(this,msg,"05.23.03",625,355,true,true);

			try
			{	//  make sure the old dialog is removed first
				// Disposes a dialog left from an earlier Setup press, so only one setup dialog
				// exists at a time.
				if(setupD!=null)
					setupD.dispose();
			}
			catch(Exception remolddiaex)
			{
				System.out.println("exception remolddiaex is:  "+remolddiaex);				
			}
			// Modal dialog owned by this frame; the OK path closes it only after both connections
			// are open.
			setupD = new JDialog(this,"Move Course Records Setup",true);
			setupD.setBackground(panelbg);
			JPanel setupmainP = new JPanel(new GridLayout(2,1));
			// Five rows of two columns: three label and combo pairs, then the two checkboxes, each
			// followed by an empty label that fills the second column.
			JPanel setuptopP = new JPanel(new GridLayout(5,2));
			setuptopP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			setuptopP.setBackground(panelbg);
			JPanel setupbotP = new JPanel(new GridLayout(1,4));
			setupbotP.setBorder(new BevelBorder(BevelBorder.LOWERED));
			setupbotP.setBackground(panelbg);
				
			// build the completely setup populated dialog
			setuptopP.add (new PAMSLabel("District:            "));
			setuptopP.add(districtCB);
			setuptopP.add(new PAMSLabel("Originating School:  "));
			setuptopP.add(origschCB);
			setuptopP.add(new PAMSLabel("Destination School:  "));
			setuptopP.add(destschCB);
			setuptopP.add(obsB);
			setuptopP.add(new PAMSLabel(""));
			setuptopP.add(schonlyB);
			setuptopP.add(new PAMSLabel(""));
				
			// add window listener to the dialog so it can be closed
    		setupD.addWindowListener(new WindowAdapter()
    		{
    			// Closing setupD from its title bar counts as a cancel: it reports that nothing
    			// moved and drops both connection references.
    			public void windowClosing(WindowEvent we)
    			{
    				myDialog = new showDialog(setupD.getContentPane(),"No records were transferred",true);
        			origconn = null;
        			destconn = null;
					try
					{
        				moverecsThread = null;
					}
					catch(Exception closethreadex){}
    			}
    		});

			// set up the OK button
    		miscButton setupokB = new miscButton("OK","Click to begin moving the records");
    		setupokB.addActionListener(new ActionListener()
    		{
    			// OK validates both school choices, opens both connections and only then closes
    			// the dialog and starts the move. The checks that fail return or skip the move
    			// with the dialog still open, so the user can correct the choice and press OK
    			// again.
    			public void actionPerformed(ActionEvent ae)
    			{
					// get the district number
					userdistS = districtCB.getSelectedItem().toString();
					if(userdistS==null)
						userdistS = "";
					userdistS = userdistS.trim();

					// get the originating school number
					origschS = origschCB.getSelectedItem().toString();
					if(origschS==null)
						origschS = "";
					origschS = origschS.trim();
					// The full combo text is saved before the number is cut out, for the
					// confirmation message shown later by the thread.
					origschnameS = origschS;
					// extract the school number from combo
					int spclocI = origschS.indexOf(" ",0);
					if(spclocI>-1)
					{
						try
						{
							origschS = origschS.substring(0,spclocI);
							origschS = origschS.trim();
						}
						catch(Exception extschex)
						{
							System.out.println("exception extschex is:  "+extschex);
            				myDialog = new showDialog(setupD.getContentPane(),"Problem extracting originating school number",true);
							return;
						}
					}
					// A blank originating number stops here, before any connection is attempted.
					if(origschS.equals(""))
					{
        				myDialog = new showDialog(setupD.getContentPane(),"Originating school number is blank.\n\nIf you feel this is an error\ncontact PAMS\n\nNo records were transferred.",true);
						return;
					}

					// get the school number
					destschS = destschCB.getSelectedItem().toString();
					if(destschS==null)
						destschS = "";
					destschS = destschS.trim();
		    		// Unlike the originating value, the destination text is tested for blank
		    		// before the number is cut out of it.
		    		if(destschS.equals(""))
		    		{
		        		myDialog = new showDialog(setupD.getContentPane(),"Destination school number is blank.\n\nIf you feel this is an error\ncontact PAMS\n\nNo records were transferred.",true);
		    			return;
		    		}
		    		schnameS = destschS;
		    		if(schnameS==null)
		    			schnameS = "";
		    		schnameS = schnameS.trim();
					// extract the school number from combo
					spclocI = destschS.indexOf(" ",0);
					if(spclocI>-1)
					{
						try
						{
							destschS = destschS.substring(0,spclocI);
							destschS = destschS.trim();
						}
						catch(Exception extschex)
						{
							System.out.println("exception extschex is:  "+extschex);
            				myDialog = new showDialog(setupD.getContentPane(),"Problem extracting school number",true);
						}
					}
					// Moving a school onto itself is refused; the comparison uses the cut numbers,
					// so a typed "101" and the entry "101 - Name" count as the same school.
					if(origschS.equals(destschS))
					{
						myDialog = new showDialog(setupD.getContentPane(),"ERROR:  Destination school number is same as\noriginating school number.\n\nNo records were transferred.",true);
		    			return;
					}
					
					// get connection for the IP's referred to by destination and originating
					getConnection();
					
					// getConnection reports its own errors and sets the connection fields to null
					// when a lookup or connect fails, so a null here keeps the dialog open with a
					// general message.
					if(origconn==null || destconn==null)
					{
						myDialog = new showDialog(setupD.getContentPane(),"Connection error:  No records were transferred",true);
					}
					else
					{
						// setupD is disposed and nulled before moverecords runs; moverecords then
						// blocks this event handler on its modal wait dialog until the thread
						// disposes it.
						setupD.setVisible(false);
						setupD.dispose();
						setupD = null;
							
						// start processing the records
						moverecords();
					}
    			}
    		});
    		
			// set up the CANCEL button
    		miscButton setupcancelB = new miscButton("CANCEL","Click to abort moving the records");
    		setupcancelB.addActionListener(new ActionListener()
    		{
    			// Cancel drops both connection references, reports that nothing moved and throws
    			// the dialog away; the next Setup press builds a fresh one.
    			public void actionPerformed(ActionEvent ae)
    			{
        			origconn = null;
        			destconn = null;
					try
					{
        				moverecsThread = null;
					}
					catch(Exception closethreadex){}
					myDialog = new showDialog(setupD.getContentPane(),"No records were transferred",true);
					setupD.setVisible(false);
					setupD.dispose();
					setupD = null;
    			}
    		});

			// set up the HELP button
    		miscButton setuphelpB = new miscButton("HELP","Click to show help for this program");
    		setuphelpB.addActionListener(new ActionListener()
    		{
    			public void actionPerformed(ActionEvent ae)
    			{
    				try
    				{
                        new ApplicationHelpScreen("helpscMoveCourseCat");
    				}
    				catch(Exception showhelpex)
    				{
    					System.out.println("exception showhelpex is:  "+showhelpex);
                		myDialog = new showDialog(setupD.getContentPane(),"Unable to show the help file.\n\nERROR\n\n"+showhelpex.getMessage(),true);
    				}
    			}
    		});

			// set up the TERMS button
    		miscButton setuptermsB = new miscButton("TERMS","Click to show JPAMS terms of use file");
    		setuptermsB.addActionListener(new ActionListener()
    		{
    			public void actionPerformed(ActionEvent ae)
    			{
    				try
    				{
			            new miscDoTerms();
    				}
    				catch(Exception showtermsex)
    				{
    					System.out.println("exception showtermsex is:  "+showtermsex);
                		myDialog = new showDialog(setupD.getContentPane(),"Unable to show terms file.\n\nERROR\n\n"+showtermsex.getMessage(),true);
    				}
    			}
    		});

			// add buttons to bottom panel
    		setupbotP.add(setupokB);
    		setupbotP.add(setupcancelB);
    		setupbotP.add(setuphelpB);
    		setupbotP.add(setuptermsB);
			
			// add top and bottom panels to setup dialog
    		setupmainP.add(setuptopP);
    		setupmainP.add(setupbotP);
    		setupD.getContentPane().add(setupmainP);
			    		 
        	// Fixed position and size; setModal repeats the modal flag already given to the
        	// constructor, and setVisible blocks until the dialog is hidden or disposed.
        	setupD.setLocation(100,150);
        	setupD.setSize(650, 225);
        	setupD.setModal(true);
        	setupD.setVisible(true);
			
		}
		catch(Exception showsetupex)
		{
			System.out.println("exception showsetupex is:  "+showsetupex);
			System.out.println("was trying to show the setup dialog");
    		myDialog = new showDialog(getContentPane(),"Problem showing setup screen",true);
		}
	}
	
	/***********************************************************************************
	 *  method that gets the connections to both IP locations
	 *  based on the originating and destination school numbers chosen by the user
	 ***********************************************************************************/
	void getConnection()
	{
		// Looks up each school's sppamsisite address in the central sponsor table for
		// validsponsYrS and userdistS, then opens a PostgreSQL connection to that address. The
		// originating side is done first, then the destination; a failure on either side sets both
		// fields to null. Each side shows a DisplayMessage while it works.
		PreparedStatement ps = null;

		// Default database name, used when the name cannot be read from the master's connection.
		String dbasenameS = "pams";
		ResultSet CentralQuery = null;
		try
		{   
			// get the dbase name from the driver
	  		miscGetConnectionURL gurl = new miscGetConnectionURL(myMaster.getConnection());
            // The name comes from the master's own connection URL, so both school URLs reuse that
            // database name. A null becomes empty here, and the later null check does not replace
            // an empty name with the default.
            dbasenameS = gurl.getDbaseName();
            gurl = null;
            if(dbasenameS==null)
            	dbasenameS="";
            dbasenameS = dbasenameS.trim();
		}
		catch(Exception getdbasenameex)
		{
           	dbasenameS="pams";
			System.out.println("exception getdbasenameex is:  "+getdbasenameex);
    		myDialog = new showDialog(getContentPane(),"Unable to get dbase name from driver,\ndefaulting to 'pams'",true);
		}
	    if(dbasenameS==null)
	    	dbasenameS="pams";
	    dbasenameS = dbasenameS.trim();

	    // establish connection to Central Office to get IP Address for originating school to be copied from
    	try
    	{
			DisplayMessage dm = new DisplayMessage("Trying to establish a connection to originating school:  "+origschS);
			dm.setVisible(true);

			// Values are embedded with single quotes doubled, so a school number such as O'X stays
			// inside its literal as 'O''X'; the year is the one getSchools settled on.
			String SelectCentralOffice = "SELECT sppamsisite FROM sponsor WHERE spschool = '"+origschS.replace("'","''")+"' AND spyear = '"+validsponsYrS.replace("'","''")+"' "
							+ "and spdistrict = '"+userdistS.replace("'","''")+"' ";
			try
			{
				System.out.println("query to get ORIGINATING school connection:  "+SelectCentralOffice);
				// The lookup runs on PAMSFrame's central connection, not origconn, which does not
				// exist yet at this point.
				ps = PAMSFrame.getConnection().prepareStatement(SelectCentralOffice);
				CentralQuery = ps.executeQuery();
			}
			catch(Exception getorigconnrsex)
			{
				try
				{
	    			dm.setVisible(false);
	    			dm = null; 
				}
				catch(Exception closedmex)
				{
					System.out.println("exception closedmex is:  "+closedmex);
				}
				origconn = null;
       			destconn = null;
				// CentralQuery is still null when executeQuery failed, so its close throws and the
				// empty catch absorbs that.
				try
				{
					CentralQuery.close();
					CentralQuery = null;
				}
				catch(Exception closecentralrsex){}
				
				System.out.println("in 'getConnection()', exception getorigconnrsex is:  "+getorigconnrsex);
				myDialog = new showDialog(setupD.getContentPane(),"Unable to get sponsor information for year:  "+validsponsYrS
						    	+"\n\nUnable to establish ORIGINATING connection to move\nthe records.\n\nERROR:\n\n"+getorigconnrsex.getMessage(),true);
				return;
			}

		    if(CentralQuery==null)
			{
				try
				{
	    			dm.setVisible(false);
	    			dm = null; 
				}
				catch(Exception closedmex)
				{
					System.out.println("exception closedmex is:  "+closedmex);
				}
	    		origconn = null;
       			destconn = null;
				try
				{
					CentralQuery.close();
					CentralQuery = null;
				}
				catch(Exception closecentralrsex){}
	    		myDialog = new showDialog(setupD.getContentPane(),"NULL - Unable to get sponsor information for year:  "+validsponsYrS
						    	+"\n\nUnable to establish ORIGINATING connection to move\nthe records.",true);
	    		return;
	    	}
				
			try
			{
				// first() both tests for a row and positions the cursor for the getString below;
				// no row means the school has no sponsor record for that year and district.
				if(!CentralQuery.first())
				{
					try
					{
		    			dm.setVisible(false);
		    			dm = null; 
					}
					catch(Exception closedmex)
					{
						System.out.println("exception closedmex is:  "+closedmex);
					}
					myDialog = new showDialog(setupD.getContentPane(),"No sponsor records found for school:  "+origschS+",\n and year: "+validsponsYrS,true);
					origconn = null;
	        		destconn = null;
					try
					{
						CentralQuery.close();
						CentralQuery = null;
					}
					catch(Exception closecentralrsex){}
					return;
				}
			}
			catch(Exception origsqle)
			{
				try
				{
	    			dm.setVisible(false);
	    			dm = null; 
				}
				catch(Exception closedmex)
				{
					System.out.println("exception closedmex is:  "+closedmex);
				}
				origconn = null;
   				destconn = null;
				try
				{
					CentralQuery.close();
					CentralQuery = null;
				}
				catch(Exception closecentralrsex){}
				System.out.println("in 'getConnection()', exception origsqle is:  "+origsqle);
				myDialog = new showDialog(setupD.getContentPane(),"FIRST - Unable to get sponsor information for year:  "+validsponsYrS
					    				+"\n\nUnable to establish ORIGINATING connection to move\nthe records.\n\nERROR:\n\n"+origsqle.getMessage(),true);
				return;
			}

           	// Only the first matching sponsor row is used; a blank address stops here before any
           	// connection is made.
           	String centralIP = CentralQuery.getString("sppamsisite");
            if(centralIP==null)
               	centralIP = "";
			centralIP = centralIP.trim();
            if(centralIP.equals(""))
           	{ 
   				try
   				{
	    			dm.setVisible(false);
	    			dm = null; 
   				}
   				catch(Exception closedmex)
   				{
   					System.out.println("exception closedmex is:  "+closedmex);
   				}
   				origconn = null;
   				destconn = null;
				try
				{	
					CentralQuery.close();
				}
				catch(SQLException sqle)
				{

				}
               	myDialog = new showDialog(setupD.getContentPane(),"No IP Address Found matching originating school.",true);
       			return;
           	}
    	
			try
			{
				// The address has been read, so the central result set is closed before
				// connecting.
				CentralQuery.close();
			}
			catch(SQLException sqle)
			{

			}
			
            // the originating school connection is established here
			try
			{	// create URL and connection to originating IP
	            String url;
	            // Loads the PostgreSQL driver class; the URL is the jdbc:postgresql prefix, the
	            // sponsor address, a slash and the database name, e.g. address schoolhost with
	            // database pams ends in schoolhost/pams.
	            Class.forName("org.postgresql.Driver");
		      	url = "jdbc:postgresql://"+centralIP+"/"+dbasenameS;
		      	url = url.trim();
				// Master.connect opens the connection; any exception lands in the catch below,
				// which clears both fields and names the address and database in the message.
				origconn = Master.connect(url);
			  	System.out.println(" You Are Now Connected To ORIGINATING url: "+url);
			}
			catch (Exception exc)
			{
				try
				{
	    			dm.setVisible(false);
	    			dm = null; 
				}
				catch(Exception closedmex)
				{
					System.out.println("exception closedmex is:  "+closedmex);
				}
				origconn = null;
        		destconn = null;
			    System.out.println("problem connecting to ORIGINATING IP in 'getConnection' of scMoveCourseCat, exception exc is:  "+exc);
            	myDialog = new showDialog(setupD.getContentPane(),"Unable to create connection to originating location.\n\nURL is:  "+centralIP+"\nDBase is:  "+dbasenameS,true);
				return;
			}
			try
			{
    			dm.setVisible(false);
    			dm = null; 
			}
			catch(Exception closedmex)
			{
				System.out.println("exception closedmex is:  "+closedmex);
			}
     	}
    	catch(Exception origconnectexecex)
    	{
			// Covers errors outside the inner handlers, such as building the query string or the
			// message window.
			origconn = null;
       		destconn = null;
			System.out.println("in 'getConnection()', exception origconnectexecex is:  "+origconnectexecex);
            myDialog = new showDialog(setupD.getContentPane(),"Unable to establish ORIGINATING connection to move\nthe records.\n\nERROR:\n\n"+origconnectexecex.getMessage(),true);
    		return;
    	}
    
		// originating connection established, get destination connection   
		//----------------------------------------------------------------------------------------------------	
					
		DisplayMessage dm = new DisplayMessage("Trying to establish a connection to destination school:  "+destschS);
		// The destination lookup repeats the originating steps against the same central sponsor
		// table, with its own message window because the first one was declared inside the try
		// above.
		dm.setVisible(true);

		CentralQuery = null;
		// Declared outside the try so the address read inside survives to the connect step after
		// the result set is closed.
		String localip="";
    	try 
    	{
			String SelectS = "SELECT sppamsisite FROM sponsor WHERE spschool = '"+destschS.replace("'","''")+"' AND spyear = '"+validsponsYrS.replace("'","''")+"' "
								+ "and spdistrict = '"+userdistS.replace("'","''")+"' ";
            try
            {
				System.out.println("query to get DESTINATION school connection:  "+SelectS);
				// Same central connection as the originating lookup; destschS has already been cut
				// to the number by the OK handler.
				ps = PAMSFrame.getConnection().prepareStatement(SelectS);
				CentralQuery = ps.executeQuery();
            }
            catch(Exception getdestconnrsex)
            {
    			try
    			{
	    			dm.setVisible(false);
	    			dm = null; 
    			}
    			catch(Exception closedmex)
    			{
    				System.out.println("exception closedmex is:  "+closedmex);
    			}
	    		origconn = null;
        		destconn = null;
    			try
    			{
    				CentralQuery.close();
    				CentralQuery = null;
    			}
    			catch(Exception closecentralrsex){}
            	System.out.println("in 'getConnection()', exception getdestconnrsex is:  "+getdestconnrsex);
            	myDialog = new showDialog(setupD.getContentPane(),"DEST - Unable to get sponsor information for year:  "+validsponsYrS
    						+"\n\nUnable to establish DESTINATION connection to move\nthe records.\n\nERROR:\n\n"+getdestconnrsex.getMessage(),true);
            	return;
            }
		    if(CentralQuery==null)
    		{
    			try
    			{
	    			dm.setVisible(false);
	    			dm = null; 
    			}
    			catch(Exception closedmex)
    			{
    				System.out.println("exception closedmex is:  "+closedmex);
    			}
	    		origconn = null;
        		destconn = null;
    			try
    			{
    				CentralQuery.close();
    				CentralQuery = null;
    			}
    			catch(Exception closecentralrsex){}
	    		myDialog = new showDialog(setupD.getContentPane(),"NULL - Unable to get sponsor information for year:  "+validsponsYrS
    				    	+"\n\nUnable to establish DESTINATION connection to move\nthe records.",true);
	    		return;
	    	}
			try
			{
				// No sponsor row for the destination school in this year and district stops the
				// move before any destination connection is made.
				if(!CentralQuery.first())
				{
					try
					{
		    			dm.setVisible(false);
		    			dm = null; 
					}
					catch(Exception closedmex)
					{
						System.out.println("exception closedmex is:  "+closedmex);
					}
					myDialog = new showDialog(setupD.getContentPane(),"No sponsor records found for school:  "+destschS+",\n and year: "+validsponsYrS,true);
					origconn = null;
	        		destconn = null;
	    			try
	    			{
	    				CentralQuery.close();
	    				CentralQuery = null;
	    			}
	    			catch(Exception closecentralrsex){}
					return;
		    	}
			}
			catch(Exception destsqle)
			{
				try
				{
	    			dm.setVisible(false);
	    			dm = null; 
				}
				catch(Exception closedmex)
				{
					System.out.println("exception closedmex is:  "+closedmex);
				}
				origconn = null;
        		destconn = null;
    			try
    			{
    				CentralQuery.close();
    				CentralQuery = null;
    			}
    			catch(Exception closecentralrsex){}
				System.out.println("in 'getConnection()', exception destsqle is:  "+destsqle);
				myDialog = new showDialog(setupD.getContentPane(),"FIRST - Unable to get sponsor information for year:  "+validsponsYrS
						    	+"\n\nUnable to establish DESTINATION connection to move\nthe records.\n\nERROR:\n\n"+destsqle.getMessage(),true);
				return;
			}
       		try
       		{
       			// Read in its own try so a failure reading the column reports with its own message
       			// and returns.
       			localip = CentralQuery.getString("sppamsisite");
       		}
    		catch(Exception getdestipex)
       		{
    			try
    			{
    				dm.setVisible(false);
    				dm = null; 
    			}
    			catch(Exception closedmex)
    			{
    				System.out.println("exception closedmex is:  "+closedmex);
    			}
    			origconn = null;
    			destconn = null;
    			try
    			{
    				CentralQuery.close();
    				CentralQuery = null;
    			}
    			catch(Exception closecentralrsex){}
            	System.out.println("in 'getConnection()', exception getdestipex is:  "+getdestipex);
            	myDialog = new showDialog(setupD.getContentPane(),"LOOP - Unable to get sponsor information for year:  "+validsponsYrS
    						+"\n\nUnable to establish DESTINATION connection to move\nthe records.\n\nERROR:\n\n"+getdestipex.getMessage(),true);
            	return;
       		}
		}
		catch(Exception destfetchex)
		{
			try
			{
    			dm.setVisible(false);
    			dm = null; 
			}
			catch(Exception closedmex)
			{
				System.out.println("exception closedmex is:  "+closedmex);
			}
    		origconn = null;
    		destconn = null;
			try
			{
				CentralQuery.close();
				CentralQuery = null;
			}
			catch(Exception closecentralrsex){}
           	System.out.println("in 'getConnection()', exception destfetchex is:  "+destfetchex);
           	myDialog = new showDialog(setupD.getContentPane(),"Unable to get sponsor information for year:  "
           						+validsponsYrS+"\n\nUnable to establish DESTINATION connection to move\nthe records.\n\nERROR:\n"+destfetchex.getMessage(),true);
           	return;
		}
		
    	// we're done processing CentralQuery, so code is in this section
		try
		{
			CentralQuery.close();
			CentralQuery = null;
		}
		catch(Exception closecentralrsex){}
		// A null address becomes empty; an empty address clears both fields and shows the message
		// in an option pane and again in showDialog.
		if(localip==null)
			localip = "";
		localip = localip.trim();
		if(localip.equals(""))
    	{
			origconn = null;
   			destconn = null;
					
			JOptionPane.showMessageDialog(setupD.getContentPane(),"No IP Address Found matching receiving school.");
			
			myDialog = new showDialog(setupD.getContentPane(),"No IP Address Found matching receiving school.",true);
    	}

		try
		{
			// create URL for destination school as in origination above
	    	String url;
	    	// Same URL form as the originating side, ending in the destination address, a slash
	    	// and the database name.
	    	Class.forName("org.postgresql.Driver");
	    	url = "jdbc:postgresql://"+localip+"/"+dbasenameS;
	    	url = url.trim();
			destconn = Master.connect(url);
			System.out.println(" You Are Now Connected To DESTINATION url: "+url);
    	}
		catch (Exception exc)
		{
			// A failed destination connect also clears the originating field, so the OK handler's
			// null check sees the failure.
			origconn = null;
    		destconn = null;
			System.out.println("problem connecting LOCAL IP in 'getConnection' of scMoveCourseCat, exception exc is:  "+exc);
			myDialog = new showDialog(setupD.getContentPane(),"Unable to create connection to destination location.\n\nURL is:  "+localip+"\nDBase is:  "+dbasenameS,true);
		}

		try
		{
   			// Hides the destination message after both the successful and the failed connect
   			// attempt.
   			dm.setVisible(false);
   			dm = null; 
		}
		catch(Exception closedmex)
		{
			System.out.println("exception closedmex is:  "+closedmex);
		}
	}
	
    /***********************************************************************************
     *  this method gets the appropriate schools for the school district from the sponsor table
     ***********************************************************************************/
	Vector getSchools()
	{
	    // Builds the list for a school combo from sponsor rows of the login district, starting
	    // with schoolYearS and stepping back through earlier yrCombo entries until a year returns
	    // rows. Items read "number - name". schoolNameS ends as the last listed name, and an empty
	    // vector is returned on query errors or when no year has rows.
	    Vector schoolsV = new Vector(1,1);

	    // Starts as the system year; the fallback loop overwrites it each time it successfully
	    // queries an earlier year.
	    validsponsYrS = schoolYearS;
		try
		{
	    	String queryS = "select spyear, spschool, spname from sponsor ";
	    	// The year filter is added only when schoolYearS is not empty; the district filter is
	    	// always appended.
	    	if(!schoolYearS.equals(""))
	    		queryS += "where spyear = '"+schoolYearS+"'";
	   		queryS += "and spdistrict = '"+schoolDistrictS+"' ";
    		queryS += " order by spname";
            System.out.println("1st query to select schools from sponsor:  " + queryS);
            
            ResultSet resSponsorRdbRS = null;
            PreparedStatement ps = null;
            try
            {
                System.out.println("1st query in getSchools() queryS is:  "+queryS);
    	        // Runs on PAMSFrame's central connection, where the sponsor table lives.
    	        ps = PAMSFrame.getConnection().prepareStatement(queryS);
    	        resSponsorRdbRS = ps.executeQuery();
            }
	        catch(Exception rsEx)
			{
             	myDialog = new showDialog(getContentPane(),"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
				System.out.println("queryS is: "+queryS);
				
	           	try
	            {
	                ps.close();
	                ps = null;
	            }
	            catch(Exception closeps){}
	           	return schoolsV;
			}
	        
			// The search starts at the selected year; for the list 1213, 1314, 1415, 1516 with
			// 1415 selected the index is 2, and the loop may try 1314 at index 1 and 1213 at index
			// 0 before giving up.
			int yrselndxI = yrCombo.getSelectedIndex();
	        boolean notfoundBool = true;
	        // notfoundBool stays true until a result set has a first row; moreyrsBool turns false
	        // when no earlier year is left, and either ends the loop.
	        boolean moreyrsBool = true;	//  assume more years available, will use loop next year check
	        boolean newyrBool = false;	//  assume no other year needed, will use for loop check
	        String newyrS = schoolYearS;  //  new year value to substitute when another year is needed
               
	        // try the previous year in the year combo if the results set for the current year is empty
	        do
	        {
	        	// newyrBool marks that the current result set is missing or empty and an earlier
	        	// year has to be queried.
	        	newyrBool = false;
	        	if(resSponsorRdbRS == null)
	        		newyrBool = true;
	        	try
            	{
	        		// An exception from first() is only printed and newyrBool stays false, so the
	        		// result set is treated as having rows and the loop ends.
	        		if(!newyrBool && !resSponsorRdbRS.first())
	        			newyrBool = true;
            	}
            	catch(Exception testfirstex)
            	{
            		System.out.println("unable to get new first sponsor record in getschools(), exception testfirstex is:  "+testfirstex);
            	}
               	if(newyrBool)
               	{
	           		// The index is decremented before use, so the starting year is never queried
	           		// twice; reaching -1 ends the search with moreyrsBool false.
	           		if(--yrselndxI > -1)
    	       		{	//  get previous year for query
		               	try
		               	{
    		           		newyrS = yrCombo.getItemAt(yrselndxI).toString();
    		           		if(newyrS==null)
    		           			newyrS = "";
    		           		newyrS = newyrS.trim();

    		           		// Same query as the first attempt, with the earlier year in place of
    		           		// schoolYearS.
    		           		queryS = "select spyear, spschool, spname from sponsor ";
    		    	    	if(!newyrS.equals(""))
                   				queryS += "where spyear = '"+newyrS+"'";
   		    		   		queryS += "and spdistrict = '"+schoolDistrictS+"' ";
               				queryS += " order by spname";
               				System.out.println("IN LOOP - query to select schools from sponsor:  "+queryS);

               				try
               				{
               					System.out.println("loop query in getSchools() queryS is:  "+queryS);
               					ps = PAMSFrame.getConnection().prepareStatement(queryS);
               					resSponsorRdbRS = ps.executeQuery();
               					// Recorded only after the query succeeds, so getConnection later
               					// looks up addresses for this fallback year.
               					validsponsYrS = newyrS;
               				}
               				catch(Exception rsEx)
               				{
               					myDialog = new showDialog(getContentPane(),"LOOP - Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
               					System.out.println("rsEx is: "+rsEx+" - in 'getSchools'");
               					System.out.println("queryS is: "+queryS);
				
               					try
               					{
               						ps.close();
               						ps = null;
               					}
               					catch(Exception closeps){}
               					return schoolsV;
               				}
		               	}
	            		catch(Exception getprevyrex)
		               	{
    	            		System.out.println("unable to get prev yr from year combo, exception getprevyrex is:  "+getprevyrex);
        	        		System.out.println("tried to get year using index 'yrselndxI':  "+yrselndxI);
			        		myDialog = new showDialog(getContentPane(),"LOOP - Problem getting school from sponsor file.\n\nERROR:  \n\n"+getprevyrex.getMessage());
			               	try
			                {
			                    ps.close();
			                    ps = null;
			                }
			                catch(Exception closeps){}
	               			return schoolsV;
		               	}
           			}
		            else
    		          	moreyrsBool = false;
      			}
               	else
               		notfoundBool = false;
	        } while(notfoundBool && moreyrsBool);
	        try
	        {
	            ps.close();
	            ps = null;
	        }
	        catch(Exception closeps){}
	        // No listed year produced sponsor rows, so the user is told and the combo is built
	        // empty.
	        if(!moreyrsBool)
	        {
    			System.out.println("in getYears(), no sponsor records were found for");
    			System.out.println("years listed in the year combo box");
        		myDialog = new showDialog(getContentPane(),"No sponsor records were found for any\nyears listed in your year combo",true);
       			return schoolsV;
	        }
	        
            String nextSchNumS = "";
			String nextSchNameS = "";
			try
			{
				resSponsorRdbRS.first();
            	
			    // The second first() call both checks for a row and positions the cursor for the
			    // do-while that reads every row.
			    if(resSponsorRdbRS.first())
			    {
                 	do
                 	{
                 		nextSchNumS = resSponsorRdbRS.getString("spschool");
                 		if(nextSchNumS==null)
                 			nextSchNumS = "";
                 		nextSchNumS = nextSchNumS.trim();
                 		
                 		nextSchNameS = resSponsorRdbRS.getString("spname");
                 		if(nextSchNameS==null)
                 			nextSchNameS = "";
                 		nextSchNameS = nextSchNameS.trim();

                 		// Rows missing either the number or the name are skipped.
                 		if(!nextSchNumS.equals("") && !nextSchNameS.equals(""))
                 		{
                 			// school 700 gets all schools, any other school only itself
                 			if(!origSchoolS.equals("700"))
                 			{	//  does not equal 700, do not allow, must list only one school
                 				// Combined with the rule above, a login school other than 700 sees
                 				// the same single school in both combos, so the OK handler's
                 				// same-school check refuses the move unless a different number is
                 				// typed.
                 				if(nextSchNumS.equals(origSchoolS))
	                 			{
    	             				// set the global school name
        	     					schoolNameS = nextSchNameS;
	
									// The " - " separator is what the OK handler relies on when it
									// cuts the number at the first space.
									schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
             						// set the global school name
             						schoolNameS = nextSchNameS;
	                 			}
	                 		}
    	             		else
        	         		{	//  equals 700, so add all records to vector
									schoolsV.addElement(nextSchNumS+" - "+nextSchNameS);
             						// set the global school name
             						schoolNameS = nextSchNameS;
                 			}
                 		}
               		}
                	while(resSponsorRdbRS.next());
                }
       		}
			catch(Exception processRSEx)
			{
				myDialog = new showDialog(getContentPane(),"Unable to get schools for selection.\nContact your system administrator !!!");
				System.out.println("processRSEx is: "+processRSEx+" - in 'getSchools'");
			}
	        return schoolsV;
		}
		catch (Exception e)
		{
			myDialog = new showDialog(getContentPane(),"Unable to get school numbers.\nContact your system administrator !!!");
			System.out.println ("Exception e is: "+e+" in - getSchools");
		}
	    return schoolsV;
	}
	
    /***********************************************************************************
     *  method that creates four sponsor years for the year combo
     ***********************************************************************************/
	Vector getYears()
	{
    	// Produces four school-year codes running from two years before the system year to one
    	// after it, built from the first two digits of schoolYearS. E.g. "1415" gives 14, minus 2
    	// is 12, then 1213, 1314, 1415 and 1516, so the system year is the third entry.
    	Vector yrsV = new Vector(1,1);
    	
    	boolean useNextYrBool = false;

		// Only the first two characters are parsed; a shorter or non-numeric schoolYearS throws
		// here, and the constructor's outer catch then ends construction.
		int lastyr = Integer.parseInt(schoolYearS.substring(0,2));
		// Values below 12 get 100 added so subtracting 2 cannot go negative; e.g. "0910" gives 9,
		// then 109, then 107.
		if(lastyr < 12)
			lastyr += 100;
		lastyr -= 2;
		// create four sponsor years for date combo
		int yearLen = 0;
		int nextyr = 0;
		
		for(int yearIdx = 0; yearIdx < 4; yearIdx++)
		{
			// Brings values of 100 and above back into two digits; continuing the example, 107
			// becomes 7 and the codes are 0708, 0809, 0910 and 1011.
			if(lastyr>=100)
				lastyr -= 100;
			String stuyear = Integer.toString(lastyr);
			yearLen = stuyear.length();
			// Left-pads a single digit with a zero, e.g. 7 becomes "07".
			for(int padI = yearLen; padI < 2; padI++)
				stuyear = "0"+stuyear;
             
			// The second half is the following year, wrapping 99 to 00; e.g. lastyr 99 gives
			// "9900".
			nextyr = lastyr+1;
			if(nextyr>=100)
				nextyr -= 100;
			String stunyear = Integer.toString(nextyr);
			yearLen = stunyear.length();
			for(int padI = yearLen; padI < 2; padI++)
				stunyear = "0"+stunyear;

			stuyear = stuyear+stunyear;
			if(stuyear==null)
				stuyear = "";
			stuyear = stuyear.trim();
			yrsV.addElement(stuyear);
			
			lastyr += 1;
		}
    	return yrsV;
	}
	
	/**
	 * Starts the copy on a background thread, then shows a modal wait dialog. Because it is called
	 * from the setup OK handler, that handler stays blocked until the thread disposes cancelDialog
	 * on its way out.
	 */
	void moverecords()
	{
		//  use a thread to move the records while the wait dialog is shown
		try
		{
			Continue = true;	//  to cancel import, if needed
			// A Thread object can be started only once. Cancelled, set at the end of each run, or
			// a null field means a new movethread is created; the very first call finds Cancelled
			// false, starts the instance made with the window and marks Cancelled true.
			if(Cancelled || moverecsThread==null)
				moverecsThread = new movethread();
			else
				Cancelled = true;
			// An exception from start is only printed, and the wait dialog below is built and
			// shown regardless.
			moverecsThread.start();
		}
		catch(Exception exc)
		{
			System.out.println("inside of 'moverecords()', exception exc is:  "+exc);
		}
		
		//	create dialog to allow stopping
		cancelDialog=new JDialog();		//second window to popup
	    cancelDialog.setTitle("Currently Processing... Please Wait");
	    
	    PAMSLabel waitLabel=new PAMSLabel("Please Wait While All Courses Are Moved","This may take a few minutes depending speed of your connections.",true,false);
	    miscButton cancelButton=new miscButton ("  Cancel  Move","Stops the move"); 
	    
	    Container tempPane = cancelDialog.getContentPane();
	    tempPane.setLayout(new GridLayout(2,1));
	    tempPane.setBackground(panelbg);
	    
	    tempPane.add(waitLabel);
	    
	    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
	    buttonPanel.setBackground(panelbg);
	    buttonPanel.add(cancelButton);
	    tempPane.add(buttonPanel);
	    // Continue is set true again just before the cancel button can be pressed.
	    Continue=true;

	    cancelButton.addActionListener(new ActionListener() 
	    {
	  		 public void actionPerformed(ActionEvent ae) 
	  		 { 
	  			// The button only sets Continue to false; the dialog itself is closed by the
	  			// thread.
	  			Continue = false;
	         }
	   	});

	    // Modal, so show() blocks until the thread disposes the dialog.
	    cancelDialog.setModal(true);
	    cancelDialog.setBounds(1,260,350,100);
	  	cancelDialog.toFront();
	    cancelDialog.show();

	}

	/***********************************************************************************
	 *  thread that moves the course records
	 ***********************************************************************************/
	class movethread extends Thread
	{	
		/**
		 * Runs the whole move off the event thread: it checks district numbers at the origin,
		 * loads origin and destination courses, optionally marks destination courses obsolete,
		 * asks for confirmation, then inserts each origin course lacking a match at the
		 * destination. The normal end and most early exits set Cancelled and dispose cancelDialog,
		 * which releases moverecords.
		 */
		public void run()
		{
			try
			{
				PreparedStatement ps = null;
				
				// Any origin course with an empty or null codistrict stops the move before any
				// course is selected for copying or changed.
				String distorigcrsS = "select * from courses where codistrict = '' or codistrict is null";
				ResultSet tmporigcrsRS = null;

				// check for originating courses without a district number
				DisplayMessage dm = new DisplayMessage("Checking for a valid district number all originating courses...please wait");
				dm.setVisible(true);
				try
				{
					System.out.println("query to get check ORIGINATING school courses distrinct number  "+distorigcrsS);
			        // Runs on origconn, the originating school's own database.
			        ps = origconn.prepareStatement(distorigcrsS);
			        tmporigcrsRS = ps.executeQuery();
				}
				catch(Exception getdistorigconnrsex)
				{
					try
					{
		    			dm.setVisible(false);
		    			dm = null; 
					}
					catch(Exception closedmex)
					{
						System.out.println("exception closedmex is:  "+closedmex);
					}
					try
					{
			            tmporigcrsRS.close();
			            tmporigcrsRS = null;
					}
					catch(Exception closecentralrsex){}
	            	System.out.println("in 'movethread run()', exception getdistorigconnrsex is:  "+getdistorigconnrsex);
	            	myDialog = new showDialog(thisFrame.getContentPane(),"Unable to read courses from originating school\n"
	    						+"to check for existing district numbers.\nERROR:\n\n"+getdistorigconnrsex.getMessage()+"\n\nNo courses were created or changed",true);
	            	// Setting Cancelled makes the next moverecords call build a new thread.
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
				}
				try
				{
					// first() returning true means at least one such course exists; a failing
					// check is only printed and the move continues.
					if(tmporigcrsRS!=null && tmporigcrsRS.first())
					{	// we have course records with NO district number, do not proceed
						myDialog = new showDialog(thisFrame.getContentPane(),"You have course records at originating school with\n"+
														"no district number. Contact PAMS for assistance\n\nNo courses were moved or changed.",true);
						try
						{
			    			dm.setVisible(false);
			    			dm = null;
						}
						catch(Exception closedmex)
						{
							System.out.println("exception closedmex is:  "+closedmex);
						}
						try
						{
				            tmporigcrsRS.close();
				            tmporigcrsRS = null;
						}
						catch(Exception closecentralrsex){}
						Cancelled = true;
						try
						{
		                	cancelDialog.dispose();
		                	return;
						}
						catch(Exception closediaex){ return; }
					}
				}
				catch(Exception checkdistex)
				{
					System.out.println("exception checkdistex is:  "+checkdistex);
				}
				try
				{
	    			dm.setVisible(false);
	    			dm = null;
				}
				catch(Exception closedmdistex)
				{
					System.out.println("exception closedmdistex is:  "+closedmdistex);
				}
            	ps = null;

				// create the query to obtain the originating courses
				String origcrsS = "select * from courses where codistrict = '"+userdistS.replace("'","''")+"' ";
				// Origin courses are limited to the chosen district and, when schonlyB is checked,
				// to rows whose coschool equals the destination number unpadded; they are ordered
				// by cocorlocal then cogdfrom.
				if(schonlyB.isSelected())
					origcrsS += "and coschool = '"+destschS.replace("'","''")+"' ";
				origcrsS += "order by cocorlocal, cogdfrom";
				
				origcrsRS = null;
				dm = new DisplayMessage("Selecting originating courses...please wait");
				dm.setVisible(true);
				try
				{
					System.out.println("query to get ORIGINATING school courses:  "+origcrsS);
			        ps = origconn.prepareStatement(origcrsS);
			        origcrsRS = ps.executeQuery();
				}
				catch(Exception getorigconnrsex)
				{
					try
					{
		    			dm.setVisible(false);
		    			dm = null; 
					}
					catch(Exception closedmex)
					{
						System.out.println("exception closedmex is:  "+closedmex);
					}
					try
					{
			            origcrsRS.close();
			            origcrsRS = null;
					}
					catch(Exception closecentralrsex){}
	            	System.out.println("in 'movethread run()', exception getorigconnrsex is:  "+getorigconnrsex);
	            	myDialog = new showDialog(thisFrame.getContentPane(),"Unable to read courses from originating school.\nERROR:\n\n"
	    						+getorigconnrsex.getMessage(),true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
				}
	     	    if(origcrsRS==null)
		    	{
		    		myDialog = new showDialog(thisFrame.getContentPane(),"NULL - No course records found in originating school",true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
		    	}
				try
				{
					// An empty origin set stops here with nothing changed at either school.
					if(!origcrsRS.first())
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"FIRST - No course records found in originating school",true);
		            	Cancelled = true;
						try
						{
		                	cancelDialog.dispose();
		                	return;
						}
						catch(Exception closediaex){ return; }
					}
				}
				catch(Exception origcrsfirstex)
				{
					System.out.println("in 'movethread run()', exception origcrsfirstex is:  "+origcrsfirstex);
            		myDialog = new showDialog(thisFrame.getContentPane(),"Problem checking for course records found in originating school",true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
				}
				try
				{
					dm.setVisible(false);
					dm = null;
				}
				catch(Exception closedmex1)
				{
					System.out.println("in 'movethread run(), exception closedmex1 is:  "+closedmex1);
				}
            	ps = null;
			
				// create query to gather ALL existing destination courses for checking if they already exist
				String destcrsS = "select * from courses order by cocorlocal, cogdfrom";
				
				// This first destination read is unfiltered; it feeds the row count and the
				// obsolete pass, while the duplicate check later queries the destination again.
				destcrsRS = null;
				dm = new DisplayMessage("Selecting destination courses...please wait");
				dm.setVisible(true);
				try
				{
					System.out.println("query to get DESTINATION school courses:  "+destcrsS);
			        ps = destconn.prepareStatement(destcrsS);
			        destcrsRS = ps.executeQuery();
				}
				catch(Exception getdestconnrsex)
				{
					try
					{
		    			dm.setVisible(false);
		    			dm = null; 
					}
					catch(Exception closedmex)
					{
						System.out.println("exception closedmex is:  "+closedmex);
					}
					try
					{
			            destcrsRS.close();
			            destcrsRS = null;
					}
					catch(Exception closecentralrsex){}
	            	System.out.println("in 'movethread run()', exception getdestconnrsex is:  "+getdestconnrsex);
	            	myDialog = new showDialog(thisFrame.getContentPane(),"Unable to read courses from destination school.\nERROR:\n\n"
	    						+getdestconnrsex.getMessage(),true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
				}
	     	    if(destcrsRS==null)
		    	{
		    		myDialog = new showDialog(thisFrame.getContentPane(),"NULL - No course records found in destination school",true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
		    	}
				try
				{
					// A destination with no courses at all stops the move here, so nothing is
					// obsoleted or inserted in that case.
					if(!destcrsRS.first())
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"FIRST - No course records found in destination school",true);
		            	Cancelled = true;
						try
						{
		                	cancelDialog.dispose();
		                	return;
						}
						catch(Exception closediaex){ return; }
					}
				}
				catch(Exception destcrsfirstex)
				{
					System.out.println("in 'movethread run()', exception destcrsfirstex is:  "+destcrsfirstex);
            		myDialog = new showDialog(thisFrame.getContentPane(),"Problem checking for course records found in destination school",true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
				}
	     	    // do count on destcrsRS to use for obsolete course count
            	int ttlobscntI = 0;
            	int currobscntI = 0;
            	try
            	{
            		// last() followed by getRow() gives the row count, e.g. 250 destination rows
            		// give 250, used as the obsolete progress bar maximum; on failure the count
            		// stays 0.
            		destcrsRS.last();
            		ttlobscntI = destcrsRS.getRow();
            	}
	     	    catch(Exception getdescntex)
            	{
            		System.out.println("exception getdescntex is:  "+getdescntex);
            	}
				try
				{
					// Moves the cursor back to the first row so the obsolete loop starts at the
					// beginning; the empty check is repeated with it.
					if(!destcrsRS.first())
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"FIRST - No course records found in destination school",true);
		            	Cancelled = true;
						try
						{
		                	cancelDialog.dispose();
		                	return;
						}
						catch(Exception closediaex){ return; }
					}
				}
				catch(Exception destcrsfirstex)
				{
					System.out.println("in 'movethread run()', exception destcrsfirstex is:  "+destcrsfirstex);
            		myDialog = new showDialog(thisFrame.getContentPane(),"Problem checking for course records found in destination school",true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
				}
				try
				{
					dm.setVisible(false);
					dm = null;
				}
				catch(Exception closedmex1)
				{
					System.out.println("in 'movethread run(), exception closedmex1 is:  "+closedmex1);
				}
            	
	            // do obsolete all courses at destination school if user click obsolete checkBox
				boolean obserrB = false;	//  assume no errors on obsolete process
            	int cogdfromI = 0;
				// Padded copy of the destination number, e.g. "7" becomes "007" and "45" becomes
				// "045"; longer numbers stay as they are. Destination rows are matched against
				// both forms, and new rows get the padded one.
				String instmpschS = destschS;
				if(instmpschS==null)
					instmpschS = "";
				instmpschS = instmpschS.trim();
				// set school number to 3 digits if not
				if(instmpschS.length()<3)
				{
					do
					{
						instmpschS = "0"+instmpschS;
					}
					while(instmpschS.length()<3);
				}
				// Obsoleting runs before the move confirmation below, so answering Cancel there
				// leaves the destination courses already marked obsolete. Only rows whose coschool
				// is the destination school are updated, although destcrsS reads every row.
				if(obsB.isSelected())
				{
					String mymsgS = "Are you sure you want to make ALL courses at\nschool ";
					mymsgS += destschS+" obsolete?";
					// Yes/No dialog; JOptionPane's YES_OPTION and OK_OPTION are both 0, so Yes
					// passes the OK_OPTION test. Answering No only skips the obsolete pass; the
					// move continues to its own confirmation.
					int optI = JOptionPane.showConfirmDialog(thisFrame,mymsgS,"Obsolete Courses Verification",JOptionPane.YES_NO_OPTION);
					if(optI!=JOptionPane.OK_OPTION)
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"No courses were made obsolete",true);
					}
					else
					{	//  to continually update the progress bar
						dm = new DisplayMessage("Making courses obsolete at destination school...please wait");
						dm.setVisible(true);
	            		try
						{
							// Progress dialog sized to the row count from last(); its value
							// advances once per destination row, whether or not that row is
							// updated.
							pBar = new progress(thisFrame,"Processing Obsoleting  "+String.valueOf(ttlobscntI)+"  course records",ttlobscntI,"0");
							pBar.setVisible(true);
							pBar.repaint();
							
		            		do
		            		{
		            			currobscntI++;
		            			try
			            		{
			    					pBar.bar.setValue(currobscntI);
			    					pBar.label.setText("Checking obsolete course record:  "+String.valueOf(currobscntI));
			    					pBar.repaint();
			            		}
			            		catch(Exception pbarobsEx)
			            		{
			            			System.out.println("Exception pbarobsEx is:  "+pbarobsEx);
			            			System.out.println("Unable to continually update the progress bar OBS");
			            		}
			            		try
			            		{
			            			// cocomm is read first because the obsolete test looks for the
			            			// letter O in it.
			            			String cocommS = destcrsRS.getString("cocomm");
				            		if(cocommS==null)
			            				cocommS = "";
			            			cocommS = cocommS.trim();
				            		// now obsolete course if not already obsolete
				            		String updateS = "";
				            		int recnumI = 0;
			            			recnumI = destcrsRS.getInt("recnum");
				            		String obsschS = destcrsRS.getString("coschool");
				            		if(obsschS==null)
				            			obsschS = "";
				            		obsschS = obsschS.trim();
				            		// Only rows with a positive recnum, no O in cocomm yet, and
				            		// coschool equal to the raw or padded destination number are
				            		// updated; e.g. cocomm "AB" at school 007 becomes "ABO", while
				            		// "OB" is left alone.
				            		if(recnumI>0 && cocommS.indexOf("O",0) < 0 && (obsschS.equals(instmpschS) || obsschS.equals(destschS)))
				            		{
										String newcommS = cocommS + "O";
				            			if(newcommS==null)
				            				newcommS = "";
				            			newcommS = newcommS.trim();
				            			//	do the update here
				            			updateS = "update courses set cocomm = ? "
																	+" where recnum = ? ";
				            			try
				            			{
				    						System.out.println("query to update DESTINATION school courses with obsolete code:  "+updateS+"  cocomm: "+newcommS+"  recnum: "+recnumI);
				    						// The update targets one row by recnum with bound
				    						// parameters, so the comment text needs no quoting.
				    						ps = destconn.prepareStatement(updateS);
				    						ps.setString(1,newcommS);
				    						ps.setInt(2,recnumI);
				       	            		int upokI =  ps.executeUpdate();
				       	            		System.out.println("upokI for above update query is:  "+upokI);
				            			}
				            			catch(Exception updatedestex)
				            			{
				            				// An update failure is reported and the loop moves on
				            				// to the next row; obserrB later triggers an extra
				            				// question before inserting.
				            				obserrB = true;
											System.out.println("in 'movethread run()', exception updatedestex is:  "+updatedestex);
				            				myDialog = new showDialog(thisFrame.getContentPane(),"Unable to obsolete course at destination school.\n\nUpdate query was: \n\n"
				            											+updateS+"\n\nERROR:\n\n"+updatedestex.getMessage()+"\n\nProceeding to next course",true);
				            			}
				            		}
			            		}
			            		catch(Exception obscurrcrsex)
			            		{
			            			obserrB = true;
			            			System.out.println("exception obscurrcrsex is:  "+obscurrcrsex);
		               				myDialog = new showDialog(thisFrame.getContentPane(),"Problem obsoleting all courses.\nNot all courses were made obsolete.\n\n"
		               											+"May have lost connection.\n\nERROR:\n\n"+obscurrcrsex.getMessage()+"\n\nProceeding to next course.",true);
			            		}
		            		}
			    	    	while(destcrsRS.next());
			    	    	try
			    	    	{
		    	            	pBar.setVisible(false);
		    	            	pBar.dispose();
			    	    	}
			    	    	catch(Exception rmpbarex1){}
	    				}
		            	catch(Exception obsallex)
		            	{
		            		obserrB = true;
		            		try
					    	{
		            			dm.setVisible(false);
		            			dm = null;
					    	}
				         	catch(Exception closedmex2)
				         	{
				         		System.out.println("in 'movethread run(), exception closedmex2 is:  "+closedmex2);
				         	}
		            		System.out.println("exception obsallex is:  "+obsallex);
		            	}
					    try
					    {
	            			dm.setVisible(false);
	            			dm = null;
					    }
			         	catch(Exception closedmex3)
			         	{
			         		System.out.println("in 'movethread run(), exception closedmex3 is:  "+closedmex3);
			         		System.out.println("was just trying to close display message, not fatal");
			         	}
					}
            	}
                try
                {
                 	// pBar may be null or a dialog left from the obsolete pass or an earlier run;
                 	// hiding it again is harmless and any error is absorbed.
                 	pBar.setVisible(false);
                 	pBar.dispose();
                }
                catch(Exception rmpbarex1){}
	            // The extra question appears only when obsoleting was requested and at least one
	            // row failed; answering No ends the run before any insert.
	            if(obserrB && obsB.isSelected())
	            {	// there were errors making courses obsolete, ask user if they want to attempt importing records anyway
	            	String msgS = "Error found while trying to make all courses\n";
	            	msgS += "obsolete.  Do you still want to move the courses?\n\nClick 'OK' to move";
	            	int optI = JOptionPane.showConfirmDialog(thisFrame,msgS,"Obsolete Courses Verification",JOptionPane.YES_NO_OPTION);
					if(optI!=JOptionPane.OK_OPTION)
					{
						myDialog = new showDialog(thisFrame.getContentPane(),"No courses were moved",true);
						Cancelled = true;
						try
						{
		                	cancelDialog.dispose();
		                	return;
						}
						catch(Exception closediaex){ return; }
					}
				}

				// The final confirmation shows both full combo texts; its parent is setupD, which
				// the OK handler has already set to null, so JOptionPane centres it on its default
				// frame.
				String movemsgS = "Are you sure you want to move your courses\n\nFROM SCHOOL:  ";
				movemsgS += origschnameS+"\n\nTO SCHOOL:  "+schnameS+"?";
				int optI = JOptionPane.showConfirmDialog(setupD,movemsgS,"Move Courses Verification",JOptionPane.OK_CANCEL_OPTION);
				// Only OK proceeds; closing the dialog returns CLOSED_OPTION and is treated like
				// Cancel.
				if(optI!=JOptionPane.OK_OPTION)
				{
					Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
					}
					catch(Exception closediaex){}
					myDialog = new showDialog(thisFrame.getContentPane(),"No courses were inserted",true);
					return;
				}
             
        		// make sure we can get a record from originating school
        		try
            	{
            		// Re-checks that origin rows remain and moves the cursor back to the first one
            		// after the earlier reads.
            		if(!origcrsRS.first())
            		{
            			myDialog = new showDialog(thisFrame.getContentPane(),"FIRST 2- No course records found in originating school"
            											+"\n\nNo course records were moved",true);
		            	Cancelled = true;
						try
						{
		                	cancelDialog.dispose();
		                	return;
						}
						catch(Exception closediaex){ return; }
            		}
            	}
            	catch(Exception origcrsfirstex2)
            	{
            		System.out.println("in 'movethread run()', exception origcrsfirstex2 is:  "+origcrsfirstex2);
            		myDialog = new showDialog(thisFrame.getContentPane(),"Problem checking for course records found in originating school\n\nERROR:\n\n"
            							+origcrsfirstex2.getMessage()+"\n\nNo courses were moved",true);
	            	Cancelled = true;
					try
					{
	                	cancelDialog.dispose();
	                	return;
					}
					catch(Exception closediaex){ return; }
            	}
        		int numinsertedI = 0;
            	try 
            	{
                	try
                	{
		            		ttlNumOldRecsI = 0;
		            		try
		            		{
		                		// Row count for the progress bar via last() and getRow(); a
		                		// failure leaves it 0 and is silently ignored, and first() below
		                		// moves back for the insert loop.
		                		origcrsRS.last();
		            			ttlNumOldRecsI = origcrsRS.getRow();
		            		}
		            		catch(Exception ttlcrsEx)
		            		{
		            			
		            		}
		                	try
		                	{
		                		if(!origcrsRS.first())
		                		{
		                			myDialog = new showDialog(thisFrame.getContentPane(),"FIRST 3 - No course records found in originating school"
	                											+"\n\nNo course records were moved",true);
		                			Cancelled = true;
		    						try
		    						{
		    		                	cancelDialog.dispose();
		    		                	return;
		    						}
		    						catch(Exception closediaex){ return; }
		            		   	}
		                	}
		                	catch(Exception origcrsfirstex3)
		                	{
		                		System.out.println("in 'movethread run()', exception origcrsfirstex3 is:  "+origcrsfirstex3);
		                		myDialog = new showDialog(thisFrame.getContentPane(),"Problem checking for course records found in originating school\n\nERROR:\n\n"
		                							+origcrsfirstex3.getMessage()+"\n\nNo courses were moved",true);
		    	            	Cancelled = true;
		    					try
		    					{
		    	                	cancelDialog.dispose();
		    	                	return;
		    					}
		    					catch(Exception closediaex){ return; }
		                	}
		            		// Column count from the origin result set's metadata; the insert uses
		            		// the origin's column names, so the destination courses table must
		            		// have the same columns.
		            		numFieldsI = origcrsRS.getMetaData().getColumnCount();
		            		
			      	   		// create the Insert Statement with the column names of the originating courses
            				insertS = "insert into courses (";
            				String placeholdersS = "";

                     	   	// Builds the column list and one ? per column, skipping recnum so it
                     	   	// is not copied; e.g. origin columns recnum, cocorlocal, coschool give
                     	   	// insert into courses (cocorlocal,coschool) values (?,?).
                     	   	for (int nextFieldI = 1; nextFieldI <= numFieldsI; nextFieldI++)
                     	   	{
                     	   		// skip column "recnum"
                     	   		if (!origcrsRS.getMetaData().getColumnName(nextFieldI).equals("recnum"))
                     	   		{
	                     	   		if(nextFieldI< numFieldsI)
	                     	   		{
	                     	   			insertS += origcrsRS.getMetaData().getColumnName(nextFieldI) + ",";
	                     	   			placeholdersS += "?,";
	                     	   		}
		                     	   	else
		                     	   	{
                     	   				insertS += origcrsRS.getMetaData().getColumnName(nextFieldI);
                     	   				placeholdersS += "?";
		                     	   	}
                     	   		}
                     	   	}
                     	   	// continue with 2nd part of query
                     	   	insertS += ") values (" + placeholdersS + ")";
                     	   	restS = "";
                     	   	wholeQueryS = "";
                     	   	testNullS = "";
                         	numRecsI = 0;
							pBar = new progress(thisFrame,"Processing  "+String.valueOf(ttlNumOldRecsI)+"  course records",ttlNumOldRecsI,"0");
							pBar.setVisible(true);
							pBar.repaint();
                	   		// insertB decides per origin row whether the insert runs; it is set
                	   		// true only just before the duplicate scan and cleared by any match.
                	   		boolean insertB = false;	//  only want to insert if not exists at dest
                           	try
                           	{
                        	  	// start processing of all records
                           		String recnumS = "";
                           		do
		                    	{
                           			numRecsI++;
            	               		restS = "";
                    	  	   		// find the recnum of this record
                    	  	   		try
                    	  	   		{
                    	  	   			// recnum is read only to name the row in error messages; a
                    	  	   			// missing value shows as 0.
                    	  	   			recnumS = origcrsRS.getString("recnum");
            	              	  		if(recnumS==null)
                    	  	   				recnumS = "0";
                    	  	   			recnumS = recnumS.trim();
                    	  	   		}
	                                catch(Exception recEx)
	                            	{
                    	  	   			recnumS = "0";
	                            	}

	                            	try
		                            {
	       	                			pBar.bar.setValue(numRecsI);
	       	                			pBar.label.setText("Processing record:  "+String.valueOf(numRecsI));
	       	                			pBar.repaint();
		                            }
		                            catch(Exception pbarEx)
		                            {
		                            	System.out.println("Exception pbarEx is:  "+pbarEx);
		                            	System.out.println("Unable to continually update the progress bar");
		                            }
	            	        		
	                            	try
	            	    	    	{
	            	    	    		// Values and JDBC types are gathered in column order,
	            	    	    		// skipping recnum exactly as the column list did, so each
	            	    	    		// ? position lines up with its value.
	            	    	    		Vector rowValuesV = new Vector(1,1);	//  values to bind for this record
	            	    	    		Vector rowTypesV = new Vector(1,1);		//  column types of the values above
	            	    	    		for (int nextFldI = 1; nextFldI <= numFieldsI; nextFldI++)
	            						{
	            	    	    			// skip this if column is recnum
	            	    	    			if(!origcrsRS.getMetaData().getColumnName(nextFldI).equals("recnum"))
		            	    	    		{
		                   	                    colTypeI = origcrsRS.getMetaData().getColumnType(nextFldI);
		                   	                    // The copy takes the padded destination number in
		                   	                    // coschool, so a course from school 101 moved to
		                   	                    // school 7 is stored with coschool 007.
		                   	                    if(origcrsRS.getMetaData().getColumnName(nextFldI).equals("coschool"))
		                   	                    {	//  use the padded destination school number
		                   	                    	rowValuesV.addElement(instmpschS);
		                   	                    }
		                   	                    else
		                   	                    {
		                   	                    	// getObject keeps the driver's Java type for each
		                   	                    	// value; SQL nulls are bound later with setNull
		                   	                    	// using the column type saved alongside.
		                   	                    	rowValuesV.addElement(origcrsRS.getObject(nextFldI));
		                   	                    }
		                   	                    rowTypesV.addElement(Integer.valueOf(colTypeI));
	                           				}
	                           			} //  end for next field
    	                    			// Every row uses the same insert text built once above;
    	                    			// only the bound values change.
    	                    			wholeQueryS = insertS;

       	                    			insertB = false;	//  assume we do not want to insert
    	                    			String nameS = origcrsRS.getString("cocorlocal");
       	    	                		if(nameS==null)
       	    	                			nameS = "";
       	    	                		nameS = nameS.trim();
       	    	                		// Origin rows whose cocorlocal is empty or null are never
       	    	                		// inserted.
       	    	                		if(!nameS.equals(""))
       	    	                		{	//  we have courses, analyze if exists at destination
       	    	                			// These origin values are compared with each
       	    	                			// destination row below; strings are trimmed with null
       	    	                			// turned into empty, and getInt and getFloat return 0
       	    	                			// for SQL NULL under JDBC rules.
       	    	                			cogdfromI = origcrsRS.getInt("cogdfrom");
	    		    	                		
       	    	                			String cocorlocalnumS = origcrsRS.getString("cocorlocalnum");
	    					                		if(cocorlocalnumS==null)
	    					                			cocorlocalnumS = "";
	    					                		cocorlocalnumS = cocorlocalnumS.trim();
    	    	    	                			
    		                        			String cocorstateS = origcrsRS.getString("cocorstate");
	    					                		if(cocorstateS==null)
	    					                			cocorstateS = "";
	    					                		cocorstateS = cocorstateS.trim();
	    		                        			
    		                        			String colvlS = origcrsRS.getString("colvl");
	    					                		if(colvlS==null)
	    					                			colvlS = "";
	    					                		colvlS = colvlS.trim();
	    		                        			
    		                        			String cocreditS = origcrsRS.getString("cocredit");
	    					                		if(cocreditS==null)
	    					                			cocreditS = "";
	    					                		cocreditS = cocreditS.trim();
	    		                        			
    		                        			String cocommmS = origcrsRS.getString("cocredit");
	    					                		if(cocommmS==null)
	    					                			cocommmS = "";
	    					                		cocommmS = cocommmS.trim();
	    		                        			
    		                        			String costdS = origcrsRS.getString("costd");
	    					                		if(costdS==null)
	    					                			costdS = "";
	    					                		costdS = costdS.trim();
	    		                        			
    		                        			String coworknumS = origcrsRS.getString("coworknum");
	    					                		if(coworknumS==null)
	    					                			coworknumS = "";
	    					                		coworknumS = coworknumS.trim();
	    		                        			
    		                        			String cogroupS = origcrsRS.getString("cogroup");
	    					                		if(cogroupS==null)
	    					                			cogroupS = "";
	    					                		cogroupS = cogroupS.trim();
	    		                        			
    		                        			String cocolumnS = origcrsRS.getString("cocolumn");
	    					                		if(cocolumnS==null)
	    					                			cocolumnS = "";
	    					                		cocolumnS = cocolumnS.trim();
	    		                        			
    		                        			String cocorcodeS = origcrsRS.getString("cocorcode");
	    					                		if(cocorcodeS==null)
	    					                			cocorcodeS = "";
	    					                		cocorcodeS = cocorcodeS.trim();
	    		                        			
    		                        			String coscannumS = origcrsRS.getString("coscannum");
	    					                		if(coscannumS==null)
	    					                			coscannumS = "";
	    					                		coscannumS = coscannumS.trim();
	    		                        			
    		                        			String cosemestersS = origcrsRS.getString("cosemesters");
	    					                		if(cosemestersS==null)
	    					                			cosemestersS = "";
	    					                		cosemestersS = cosemestersS.trim();
	    		                        			
    		                        			String coperiodsS = origcrsRS.getString("coperiods");
	    					                		if(coperiodsS==null)
	    					                			coperiodsS = "";
	    					                		coperiodsS = coperiodsS.trim();
	    		                        			
    		                        			int coprereq1I = origcrsRS.getInt("coprereq1");
	    					                		
    		                        			int coprereq2I = origcrsRS.getInt("coprereq2");
	    					                		
    		                        			int coprereq3I = origcrsRS.getInt("coprereq3");
	    					                		
    		                        			int coprereq4I = origcrsRS.getInt("coprereq4");

    		                        			String coduelcrS = origcrsRS.getString("coduelcr");
	    					                		if(coduelcrS==null)
	    					                			coduelcrS = "";
	    					                		coduelcrS = coduelcrS.trim();

    		                        			String couseingpaS = origcrsRS.getString("couseingpa");
	    					                		if(couseingpaS==null)
	    					                			couseingpaS = "";
	    					                		couseingpaS = couseingpaS.trim();
	    		                        			

    		                        			String covoedS = origcrsRS.getString("covoed");
	    					                		if(covoedS==null)
	    					                			covoedS = "";
	    					                		covoedS = covoedS.trim();
	    		                        			
    		                        			String cocategoryS = origcrsRS.getString("cocategory");
	    					                		if(cocategoryS==null)
	    					                			cocategoryS = "";
	    					                		cocategoryS = cocategoryS.trim();
	    		                        			
    		                        			String cochar0S = origcrsRS.getString("cochar0");
	    					                		if(cochar0S==null)
	    					                			cochar0S = "";
	    					                		cochar0S = cochar0S.trim();
	    		                        			
    		                        			String cochar1S = origcrsRS.getString("cochar1");
	    					                		if(cochar1S==null)
	    					                			cochar1S = "";
	    					                		cochar1S = cochar1S.trim();
	    		                        			
    		                        			String cochar2S = origcrsRS.getString("cochar2");
	    					                		if(cochar2S==null)
	    					                			cochar2S = "";
	    					                		cochar2S = cochar2S.trim();
	    		                        			
    		                        			String cochar3S = origcrsRS.getString("cochar3");
	    					                		if(cochar3S==null)
	    					                			cochar3S = "";
	    					                		cochar3S = cochar3S.trim();
	    		                        			
    		                        			String cochar4S = origcrsRS.getString("cochar4");
	    					                		if(cochar4S==null)
	    					                			cochar4S = "";
	    					                		cochar4S = cochar4S.trim();
	    		                        			
    		                        			String cochar5S = origcrsRS.getString("cochar5");
	    					                		if(cochar5S==null)
	    					                			cochar5S = "";
	    					                		cochar5S = cochar5S.trim();
	    		                        			
    		                        			String cochar6S = origcrsRS.getString("cochar6");
	    					                		if(cochar6S==null)
	    					                			cochar6S = "";
	    					                		cochar6S = cochar6S.trim();
	    		                        			
    		                        			String cochar7S = origcrsRS.getString("cochar7");
	    					                		if(cochar7S==null)
	    					                			cochar7S = "";
	    					                		cochar7S = cochar7S.trim();
	    		                        			
    		                        			String cochar8S = origcrsRS.getString("cochar8");
	    					                		if(cochar8S==null)
	    					                			cochar8S = "";
	    					                		cochar8S = cochar8S.trim();
	    		                        			
    		                        			String cochar9S = origcrsRS.getString("cochar9");
	    					                		if(cochar9S==null)
	    					                			cochar9S = "";
	    					                		cochar9S = cochar9S.trim();
	    		                        			
    		                        			float cofloat0F = origcrsRS.getFloat("cofloat0");
    		                        			
    		                        			float cofloat1F = origcrsRS.getFloat("cofloat1");
    		                        			
    		                        			float cofloat2F = origcrsRS.getFloat("cofloat2");
    		                        			
    		                        			float cofloat3F = origcrsRS.getFloat("cofloat3");
    		                        			
    		                        			float cofloat4F = origcrsRS.getFloat("cofloat4");
    		                        			
    		                        			float cofloat5F = origcrsRS.getFloat("cofloat5");
    		                        			
    		                        			float cofloat6F = origcrsRS.getFloat("cofloat6");
    		                        			
    		                        			float cofloat7F = origcrsRS.getFloat("cofloat7");
    		                        			
    		                        			float cofloat8F = origcrsRS.getFloat("cofloat8");
    		                        			
    		                        			float cofloat9F = origcrsRS.getFloat("cofloat9");
	    		                        			
    		                        			String codistrictS = origcrsRS.getString("codistrict");
	    					                		if(codistrictS==null)
	    					                			codistrictS = "";
	    					                		codistrictS = codistrictS.trim();

            	    	                	   		boolean destnotfoundB = true;	//  always assume no, loop through destination results each time
            	    	                	   		// re-execute the destination query to make sure we have all records
            	    	                	   		destcrsRS.close();
	    	                        				// The destination courses are read again for every
	    	                        				// origin row, so rows inserted earlier in this run
	    	                        				// are seen too, and a duplicate within the origin
	    	                        				// list is not inserted twice.
	    	                        				destcrsRS = null;
	    	                        				// This query has no order and no filter: every
	    	                        				// school's courses are scanned, and the school test
	    	                        				// in the match limits hits to the destination
	    	                        				// school.
	    	                        				destcrsS = "select * from courses";
            	    	                		 		try
            	    	                		 		{
	    	                        						System.out.println("query to get DESTINATION school courses for insert:  "+destcrsS);
	    	                        				        ps = destconn.prepareStatement(destcrsS);
	    	                        				        destcrsRS = ps.executeQuery();
            	    	                		 		}
	    		                        				catch(Exception getdestconnrsexs)
	    		                        				{
	                        									try
	                        									{
	                        						    			dm.setVisible(false);
	                        						    			dm = null; 
	                        									}
	                        									catch(Exception closedmex)
	                        									{
	                        										System.out.println("exception closedmex is:  "+closedmex);
	                        									}
	    		                    							try
	    		                    							{
	    		                    					            destcrsRS.close();
	    		                    					            destcrsRS = null;
	    		                    							}
	    		                    							catch(Exception closecentralrsex){}
	    		                    	            			System.out.println("in 'movethread run()', exception getdestconnrsexs is:  "+getdestconnrsexs);
	    		                    	            			myDialog = new showDialog(thisFrame.getContentPane(),"Unable to read courses from destination school.\nERROR:\n\n"
	    		                    	    						+getdestconnrsexs.getMessage(),true);
	    		                    	    	            	Cancelled = true;
	    		                    	    					try
	    		                    	    					{
	    		                    	                        	cancelDialog.dispose();
	    		                    	                        	return;
	    		                    	    					}
	    		                    	    					catch(Exception closediaex){ return; }
	    		                				    	}
    		                    					if(destcrsRS==null)
    		                    		    	    {
	    		                    		    		myDialog = new showDialog(thisFrame.getContentPane(),"NULL - No course records found in destination school",true);
	    		                    	    	        	Cancelled = true;
	    		                    	    				try
	    		                    	    				{
	    		                    	                    	cancelDialog.dispose();
	    		                    	                    	return;
	    		                    	    				}
	    		                    	    				catch(Exception closediaex){ return; }
    		                    		    	    }
    		                    						try
    		                    	                	{
    		                    	                		// An empty destination at this point aborts the rest
    		                    	                		// of the run; rows already inserted stay in place.
    		                    	                		if(!destcrsRS.first())
    		                    	                		{
	    		                    	                		myDialog = new showDialog(thisFrame.getContentPane(),"Destination course record no longer available\nto verify origination course does not exist"
	    		                    	                								+"\nin the destination courses file"
	    		                    	                								+"\n\nExiting insert process.  Try to rerun this program",true);
	    		                    					            	Cancelled = true;
	    		                    	    	    					try
	    		                    	    	    					{
	    		                    	                				cancelDialog.dispose();
	    		                    	                				return;
	    		                    	    	    					}
	    		                    	    	    					catch(Exception closediaex){ return; }
    		                    	                		   	}
    		                    	                	}
    		                    	                	catch(Exception destrsfirst4ex)
    		                    	                	{
                        								System.out.println("exception destrsfirst4ex is:  "+destrsfirst4ex);
	    		                            			   	myDialog = new showDialog(thisFrame.getContentPane(),"Problem with destination course records. Unable to"
																			+"\nto verify origination course does not exist"
		                    	                								+"\nin the destination courses file"
	    		                    	                							+"\n\nExiting insert process.  Try to rerun this program.\n\nERROR:\n\n"+destrsfirst4ex.getMessage(),true);
	    		                    					            	Cancelled = true;
	    		                    	    					try
	    		                    	    					{
	    		                    	                        	cancelDialog.dispose();
	    		                    	                        	return;
	    		                    	    					}
	    		                    	    					catch(Exception closediaex){ return; }
    		                    	                	}
    		                    	            	try
    		                    	            	{
    		                    	            		// insertB starts true for each origin row and is
    		                    	            		// cleared by the first matching destination row,
    		                    	            		// which also ends the scan through destnotfoundB.
    		                    	            		insertB = true;
	        		                        			do
    		                    					    {
					    		    	    	    		// Each destination field is normalised the same way
					    		    	    	    		// as the origin's, null to empty and trimmed, so a
					    		    	    	    		// null and an empty value count as equal.
					    		    	    	    		String destnameS = destcrsRS.getString("cocorlocal");
					    		    	                		if(destnameS==null)
					    		    	                			destnameS = "";
					    		    	                		destnameS = destnameS.trim();
		    		                        			
					    		    	    	    		int destcogdfromI = destcrsRS.getInt("cogdfrom");
					    		    	    	    		
					    		    	    	    		String destcocorlocalnumS = destcrsRS.getString("cocorlocalnum");
		    					    		                		if(destcocorlocalnumS==null)
		    					    		                			destcocorlocalnumS = "";
		    					    		                		destcocorlocalnumS = destcocorlocalnumS.trim();
			    		    	    	    				
					    		    	    	    		String destcocorstateS = destcrsRS.getString("cocorstate");
		    					    		                		if(destcocorstateS==null)
		    					    		                			destcocorstateS = "";
		    					    		                		destcocorstateS = destcocorstateS.trim();
			    		    	    	    				
					    		    	    	    		String destcolvlS = destcrsRS.getString("colvl");
		    					    		                		if(destcolvlS==null)
		    					    		                			destcolvlS = "";
		    					    		                		destcolvlS = destcolvlS.trim();
			    		    	    	    				
					    		    	    	    		String destcocreditS = destcrsRS.getString("cocredit");
		    					    		                		if(destcocreditS==null)
		    					    		                			destcocreditS = "";
		    					    		                		destcocreditS = destcocreditS.trim();
			    		    	    	    				
					    		    	    	    		String destcocommmS = destcrsRS.getString("cocredit");
		    					    		                		if(destcocommmS==null)
		    					    		                			destcocommmS = "";
		    					    		                		destcocommmS = destcocommmS.trim();
			    		    	    	    				
					    		    	    	    		String destcostdS = destcrsRS.getString("costd");
		    					    		                		if(destcostdS==null)
		    					    		                			destcostdS = "";
		    					    		                		destcostdS = destcostdS.trim();
			    		    	    	    				
					    		    	    	    		String destcoworknumS = destcrsRS.getString("coworknum");
		    					    		                		if(destcoworknumS==null)
		    					    		                			destcoworknumS = "";
		    					    		                		destcoworknumS = destcoworknumS.trim();
			    		    	    	    				
					    		    	    	    		String destcogroupS = destcrsRS.getString("cogroup");
		    					    		                		if(destcogroupS==null)
		    					    		                			destcogroupS = "";
		    					    		                		destcogroupS = destcogroupS.trim();
			    		    	    	    				
					    		    	    	    		String destcocolumnS = destcrsRS.getString("cocolumn");
		    					    		                		if(destcocolumnS==null)
		    					    		                			destcocolumnS = "";
		    					    		                		destcocolumnS = destcocolumnS.trim();
			    		    	    	    				
					    		    	    	    		String destcocorcodeS = destcrsRS.getString("cocorcode");
		    					    		                		if(destcocorcodeS==null)
		    					    		                			destcocorcodeS = "";
		    					    		                		destcocorcodeS = destcocorcodeS.trim();
			    		    	    	    				
					    		    	    	    		String destcoscannumS = destcrsRS.getString("coscannum");
		    					    		                		if(destcoscannumS==null)
		    					    		                			destcoscannumS = "";
		    					    		                		destcoscannumS = destcoscannumS.trim();
			    		    	    	    				
					    		    	    	    		String destcosemestersS = destcrsRS.getString("cosemesters");
		    					    		                		if(destcosemestersS==null)
		    					    		                			destcosemestersS = "";
		    					    		                		destcosemestersS = destcosemestersS.trim();
			    		    	    	    				
					    		    	    	    		String destcoperiodsS = destcrsRS.getString("coperiods");
		    					    		                		if(destcoperiodsS==null)
		    					    		                			destcoperiodsS = "";
		    					    		                		destcoperiodsS = destcoperiodsS.trim();
			    		    	    	    				
					    		    	    	    		int destcoprereq1I = destcrsRS.getInt("coprereq1");
		    					    		                
					    		    	    	    		int destcoprereq2I = destcrsRS.getInt("coprereq2");
		    					    		                
					    		    	    	    		int destcoprereq3I = destcrsRS.getInt("coprereq3");
		    					    		                
					    		    	    	    		int destcoprereq4I = destcrsRS.getInt("coprereq4");

					    		    	    	    		String destcoduelcrS = destcrsRS.getString("coduelcr");
		    					    		                		if(destcoduelcrS==null)
		    					    		                			destcoduelcrS = "";
		    					    		                		destcoduelcrS = destcoduelcrS.trim();
			    		    	    	    				
					    		    	    	    		String destcouseingpaS = destcrsRS.getString("couseingpa");
		    					    		                		if(destcouseingpaS==null)
		    					    		                			destcouseingpaS = "";
		    					    		                		destcouseingpaS = destcouseingpaS.trim();
	
			    		    	    	    				
					    		    	    	    		String destcovoedS = destcrsRS.getString("covoed");
		    					    		                		if(destcovoedS==null)
		    					    		                			destcovoedS = "";
		    					    		                		destcovoedS = destcovoedS.trim();
			    		    	    	    				
					    		    	    	    		String destcocategoryS = destcrsRS.getString("cocategory");
		    					    		                		if(destcocategoryS==null)
		    					    		                			destcocategoryS = "";
		    					    		                		destcocategoryS = destcocategoryS.trim();
			    		    	    	    				
					    		    	    	    		String destcochar0S = destcrsRS.getString("cochar0");
		    					    		                		if(destcochar0S==null)
		    					    		                			destcochar0S = "";
		    					    		                		destcochar0S = destcochar0S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar1S = destcrsRS.getString("cochar1");
		    					    		                		if(destcochar1S==null)
		    					    		                			destcochar1S = "";
		    					    		                		destcochar1S = destcochar1S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar2S = destcrsRS.getString("cochar2");
		    					    		                		if(destcochar2S==null)
		    					    		                			destcochar2S = "";
		    					    		                		destcochar2S = destcochar2S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar3S = destcrsRS.getString("cochar3");
		    					    		                		if(destcochar3S==null)
		    					    		                			destcochar3S = "";
		    					    		                		destcochar3S = destcochar3S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar4S = destcrsRS.getString("cochar4");
		    					    		                		if(destcochar4S==null)
		    					    		                			destcochar4S = "";
		    					    		                		destcochar4S = destcochar4S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar5S = destcrsRS.getString("cochar5");
		    					    		                		if(destcochar5S==null)
		    					    		                			destcochar5S = "";
		    					    		                		destcochar5S = destcochar5S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar6S = destcrsRS.getString("cochar6");
		    					    		                		if(destcochar6S==null)
		    					    		                			destcochar6S = "";
		    					    		                		destcochar6S = destcochar6S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar7S = destcrsRS.getString("cochar7");
		    					    		                		if(destcochar7S==null)
		    					    		                			destcochar7S = "";
		    					    		                		destcochar7S = destcochar7S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar8S = destcrsRS.getString("cochar8");
		    					    		                		if(destcochar8S==null)
		    					    		                			destcochar8S = "";
		    					    		                		destcochar8S = destcochar8S.trim();
			    		    	    	    				
					    		    	    	    		String destcochar9S = destcrsRS.getString("cochar9");
		    					    		                		if(destcochar9S==null)
		    					    		                			destcochar9S = "";
		    					    		                		destcochar9S = destcochar9S.trim();
			    		    	    	    				
					    		    	    	    		float destcofloat0F = destcrsRS.getFloat("cofloat0");
					    		    	    	    		
					    		    	    	    		float destcofloat1F = destcrsRS.getFloat("cofloat1");
					    		    	    	    		
					    		    	    	    		float destcofloat2F = destcrsRS.getFloat("cofloat2");
					    		    	    	    		
					    		    	    	    		float destcofloat3F = destcrsRS.getFloat("cofloat3");
					    		    	    	    		
					    		    	    	    		float destcofloat4F = destcrsRS.getFloat("cofloat4");
					    		    	    	    		
					    		    	    	    		float destcofloat5F = destcrsRS.getFloat("cofloat5");
					    		    	    	    		
					    		    	    	    		float destcofloat6F = destcrsRS.getFloat("cofloat6");
					    		    	    	    		
					    		    	    	    		float destcofloat7F = destcrsRS.getFloat("cofloat7");
					    		    	    	    		
					    		    	    	    		float destcofloat8F = destcrsRS.getFloat("cofloat8");
					    		    	    	    		
					    		    	    	    		float destcofloat9F = destcrsRS.getFloat("cofloat9");
		    		    	                			
			    		    	    	    			String destcodistrictS = destcrsRS.getString("codistrict");
		    					    		                		if(destcodistrictS==null)
		    					    		                			destcodistrictS = "";
		    					    		                		destcodistrictS = destcodistrictS.trim();

			    		    	    	    			String destcoschoolS = destcrsRS.getString("coschool");
		    					    		                		if(destcoschoolS==null)
		    					    		                			destcoschoolS = "";
		    					    		                		destcoschoolS = destcoschoolS.trim();

					    		    	    	    		// A course counts as already present only when all
					    		    	    	    		// of these columns match a destination row. Columns
					    		    	    	    		// read above but left out of this test (level, work
					    		    	    	    		// number, column, scan number, voc-ed, use-in-GPA,
					    		    	    	    		// the char and float columns) can differ and the row
					    		    	    	    		// is still treated as a duplicate. Only a destination
					    		    	    	    		// row for the destination school can count as a
					    		    	    	    		// match.
					    		    	    	    		if (nameS.equals(destnameS) && (cogdfromI==destcogdfromI) && cocorlocalnumS.equals(destcocorlocalnumS) && cocorstateS.equals(destcocorstateS) && cocreditS.equals(destcocreditS) && costdS.equals(destcostdS) && cogroupS.equals(destcogroupS) && cocorcodeS.equals(destcocorcodeS) && cosemestersS.equals(destcosemestersS) && coperiodsS.equals(destcoperiodsS) && (coprereq1I==destcoprereq1I) && (coprereq2I==destcoprereq2I) && (coprereq3I==destcoprereq3I) && (coprereq4I==destcoprereq4I) && cocategoryS.equals(destcocategoryS) && codistrictS.equals(destcodistrictS) && (destcoschoolS.equals(instmpschS) || destcoschoolS.equals(destschS)))
					    		    	    	    		{	// this course already exists at destination school
					    		    	    	    			destnotfoundB = false;
					    		    	    	    			insertB = false;
					    		    	    	    		}
		    		                    					} 
	        		                        			while(destcrsRS.next() && destnotfoundB);

    		                    	            	}
		                        			catch(Exception findexistingex)
		                        			{
		                        				// A failure during the scan stops the whole run;
		                        				// rows inserted for earlier origin courses remain.
		                        				System.out.println("exception findexistingex is:  "+findexistingex);
			                               		myDialog = new showDialog(thisFrame.getContentPane(),"Problem checking for existing destination course records. Unable to"
					    											+"\nto verify origination course does not exist"
		                    	                								+"\nin the destination courses file"
		                        				    				+"\n\nExiting insert process.  Try to rerun this program.\n\nERROR:\n\n"+findexistingex.getMessage(),true);
	    					            			Cancelled = true;
	    			    					    	try
	    			    					    	{
	    			                            	cancelDialog.dispose();
	    			                            	return;
	    			    					    	}
	    			    					    	catch(Exception closediaex){ return; }
											}
                                      	}
                                      	else
                                      	{	//  no course name, do not insert
                                      		insertB = false;
                                      	}

	                    	    	    	try
    	                    	    		{
	                    	    	   	  		// Only rows that passed the name test and found no
	                    	    	   	  		// matching destination row reach the insert.
	                    	    	   	  		if(insertB)
	                    	    	   	  		{	// we have determined to include this course to be added
					                            	try
		                                        {
		                                    		System.out.println("query to get insert new course record:  "+wholeQueryS+"  values: "+rowValuesV);
		                                    		// A new statement is prepared for each insert from
		                                    		// the same SQL text.
		                                    		ps = destconn.prepareStatement(wholeQueryS);
		                                    		for (int bindI = 0; bindI < rowValuesV.size(); bindI++)
		                                    		{
		                                    			Object bindValueO = rowValuesV.elementAt(bindI);
		                                    			// setNull needs a type, so the JDBC column type
		                                    			// recorded from the origin metadata is used; other
		                                    			// values go through setObject and the driver
		                                    			// converts them.
		                                    			if(bindValueO==null)
		                                    				ps.setNull(bindI+1, ((Integer)rowTypesV.elementAt(bindI)).intValue());
		                                    			else
		                                    				ps.setObject(bindI+1, bindValueO);
		                                    		}
		                       	                	int upokI =  ps.executeUpdate();
		                       	                	System.out.println("upokI is:  "+upokI);
		                       	                	// Counted only when executeUpdate returns without an
		                       	                	// exception; a failed insert is reported and the
		                       	                	// loop continues with the next origin row.
		                       	                	numinsertedI++;
		                                        }
		                                    	catch(Exception insertrecex)
		                                    	{
		                                    		System.out.println("exception insertrecex is:  "+insertrecex);
		                                    		myDialog = new showDialog(thisFrame.getContentPane(),"Unable to insert a course:  "+nameS+" with grade:  "+cogdfromI+"\n\nERROR:\n\n"+insertrecex.getMessage(),true);
		                                    	}
	                   	                	}
	                    	    	    	}
	                               		catch(Exception insertEx)
	                               		{
	                               			System.out.println("in 'createRecords', Exceptoin insertEx is:  "+insertEx);
	                               			System.out.println("record with recnum: "+recnumS+" will not be created");
	                               			System.out.println("wholeQueryS was:  "+wholeQueryS);
	                               			myDialog = new showDialog(thisFrame.getContentPane(),"Unable to insert record:  "+recnumS,true);
	                               		}
	                            	}
                            		catch(Exception createEx1)
                            		{
                            			System.out.println("in 'createRecords', Exception createEx1 is:  "+createEx1);
                            			System.out.println("record with recnum: "+recnumS+" will not be created");
                            			System.out.println("wholeQueryS was:  "+wholeQueryS);
                            			myDialog = new showDialog(thisFrame.getContentPane(),"Unable to insert record:  "+recnumS,true);
                            		}
                            	} // end for next course recnum and fields above
        			    		while(origcrsRS.next());
        					
                            	// Reports the rows actually inserted; e.g. 40 origin rows with 15
                            	// matches, no blank names and no errors give 25.
                            	myDialog = new showDialog(thisFrame.getContentPane(),"Number of records inserted:  "+numinsertedI,true);
                            }
                            catch(Exception oldEx)
                            {
                            	System.out.println("exception oldEx is:  "+oldEx);
                            }
        					pBar.setVisible(false);
        	            	pBar.dispose();
                            // close the RS
        					try
        					{
        						// The origin result set is closed once the loop is done; it is
        						// reopened by the next run's query.
        						origcrsRS.close();
        					}
        					catch(Exception closeRSEX) {}
                        }
	                	catch(Exception procRSEx)
	                	{
	                  		// Failures while building the insert statement or the progress dialog
	                  		// land here and end the run with the wait dialog disposed.
	                  		System.out.println("in 'createRecords', Exception procRSEx is:  "+procRSEx);
	                     	myDialog = new showDialog(thisFrame.getContentPane(),"There was a problem creating new records,\nrun UNDO and try again",true);
	                     	// close the RS
	                     	try
	                     	{
	                     		origcrsRS.close();
	                     	}
	                     	catch(Exception closeRSEx) {}
	                     	try
					    	{
	            				cancelDialog.dispose();
	            				return;
					    	}
				         	catch(Exception closediaex){ return; }
	                	}
				}
		    	catch(Exception movetodestAllex)
		    	{
                	System.out.println("exception movetodestAllex is:  "+movetodestAllex);
                	myDialog = new showDialog(thisFrame.getContentPane(),"Unable to insert all records into destination school.\n\nERROR:\n\n"
                				+movetodestAllex.getMessage()+"\n\nTry to run the program again",true);
		    	}
			}
			catch(Exception runex)
			{
				System.out.println("in method run() of thread movethread, exception runex is:  "+runex);
	    		myDialog = new showDialog(thisFrame.getContentPane(),"Problem found while moving records\n\nERROR:\n\n"+runex.getMessage(),true);
			}
        	// The normal end and any exception caught above both set Cancelled and dispose the
        	// wait dialog, releasing moverecords and the setup handler that called it.
        	Cancelled = true;
	    	try
	    	{
	    		cancelDialog.dispose();
	    	}
        	catch(Exception closediaex) {}
		}
	}

	/***********************************************************************************
	 *  sub class to continually update the progress bar being used
	 ***********************************************************************************/
    class progress extends JDialog
    {
        /**
         * Public so the thread can set the bar value and the label text directly while it works.
         */
        public JProgressBar bar;
        public Label label;
        Frame parentFr;

        /**
         * Non-modal, so the thread keeps running while it is shown; size becomes the bar maximum
         * and begining the first label text.
         */
        public progress(Frame parent, String head, int size,String begining)
        {
            super(parent,head,false);
            parentFr = parent;
            setBackground(Color.lightGray);
            // The label sits in row 0 and the bar in row 1, both stretched across the width.
            GridBagLayout gb_lay = new GridBagLayout();
            GridBagConstraints gb_con = new GridBagConstraints();
            gb_con.weightx = 1.0;
            gb_con.weighty = 1.0;
            gb_con.gridx = 0;
            gb_con.fill = GridBagConstraints.HORIZONTAL;
            gb_con.anchor = GridBagConstraints.CENTER;
            getContentPane().setLayout(gb_lay);

            label = new Label(begining);
            label.setFont(new Font("Helvetica",Font.BOLD,18));

            bar = new JProgressBar();
            bar.setMinimum(0);
            bar.setMaximum(size);
            bar.setValue(0);
            bar.setOrientation(JProgressBar.HORIZONTAL);
            gb_lay.setConstraints(label,gb_con);
            getContentPane().add(label);
            gb_con.gridy = 1;
            gb_lay.setConstraints(bar,gb_con);
            getContentPane().add(bar);
  	     	// x and y are computed before setSize, while the dialog's own size is still zero, so
  	     	// its top-left corner lands at the centre of the parent.
  	     	int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
  	     	int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
            this.setSize(350, 100);
            this.setLocation(x,y);
            // The constructor already shows the dialog; the callers' own setVisible(true) and
            // repaint only repeat that.
            this.setVisible(true);
        }
    }

}
