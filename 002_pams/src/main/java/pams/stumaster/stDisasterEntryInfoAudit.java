/*
 * Builds a full-screen Swing audit that lists, for one school year and district, every enrollment
 * row of each student who has at least one disaster entry code and at least one other entry code.
 * The constructor checks access, gathers the disaster codes from the manual (or uses a fixed
 * default list), builds the screen and then opens the setup dialog. The setup dialog's Ok button
 * runs the query, turns the rows into row vectors and shows them in a sortable table. Parallel
 * vectors indexed by the original header order hold each column's tooltip, screen width and print
 * width, and restructuretable copies them into per-column records in the current display order.
 * Dragging a header or toggling the hide menu rewrites the shared header order, visibility flags
 * and those records, then rebuilds the table, while the Print button turns the current model into
 * a printout with limited column widths.
 */
package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.SetupValue;

import com.belbetec.PamsDataTypes.Types.PamsData;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.ComboMenuBar;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.ExcelAdapter;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.ModelPrinter;
import pams.misc.TableSorter;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscTableHide;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.resource.reTablePrinter;
import pams.sched.scUtility;

/**
 * Frame that owns all screen state for the audit. Most handlers read and rewrite its fields
 * directly instead of passing values, so the order in which they run decides what each one sees.
 */
public class stDisasterEntryInfoAudit extends JFrame
    {
    String toplabelS = "DISASTER ENTRY INFORMATION AUDIT";
    /**
     * Year chosen in setup. It is bound as styear in the student query and shown in the top label
     * and printout, and it starts as the current school year.
     */
    String userYearS = "";
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * Access level. "NA" makes the constructor stop early, otherwise it holds the pass type from
     * secadd, and it is set to "RW" when no keepout applies.
     */
    String Permit = "NA";
    String schoolNameS = "";
    String schoolYearS = "";
    /**
     * Comma-separated single-quoted codes, e.g. 'H2','H4', pasted as text into both IN clauses of
     * the student query. The constructor fills in a default list when the manual yields none.
     */
    String disastercodesinlistS = "";
    String toplabel2S = "DISPLAYS STUDENTS WITH DISASTER ENTRY CODE(S) WHO ALSO HAVE NON-DISASTER ENTRY CODE(S)";
    
    /**
     * The table, model and sorter are replaced on every showstutable call, and handlers read these
     * fields, so they reach the latest table rather than the one that existed when they were
     * attached.
     */
    JTable stusTbl = null;
    miscTableHide model = null;
    Vector myTblHeadersV = null;
    JPanel myTablePanel = null;
    JScrollPane myTblScroll = null;
    TableSorter maintblSorter = null;
    /**
     * Set by the header drag listener on the first drag event and cleared on mouse release, so a
     * plain click on a header is not treated as a move.
     */
    boolean draggedBool = false;
    boolean buildscrnerrBool = false;
    /**
     * View column index under the pointer when a header drag starts and where it ends; -1 means
     * unset or off the header.
     */
    int colstartdragndxI = -1;
    int colenddragndxI = -1;
    int diststucntI = 0; //counts SS records in given district
    
    /**
     * Header names that are currently unchecked in the hide menu. It is rebuilt on each column
     * move so hidden columns keep their place and stay unchecked when the menu is built again.
     */
    Vector hiddencolsV = new Vector(1, 1);
    /**
     * One flag per header, in myTblHeadersV order. setTableColumns, the width sum and the hide
     * checkboxes index it by header position, so it has to match that vector's length and order.
     */
    boolean[] columnsVisible = null;    //For modifying column layout
    ComboMenuBar hideB = null;
    /**
     * Holds the header order in which the current row vectors were built; rebuildstulistingtbl
     * looks each header up here to find where its old value sits in a row.
     */
    Vector lastHeaderOrderV = new Vector(1, 1); //MUST be lastHeaderOrder in columns to match stuorigheadV

    /**
     * Per-column records in display order, each [header, tooltip, screen width, String.class,
     * print width]. setTableColumns reads it by position, so it has to stay in step with the
     * header vector passed with it.
     */
    Vector rebuildstutblV = new Vector(1, 1);
    /**
     * Fixed original header order. Its index selects the matching entry in stutbltipsV,
     * stutblwidthsV and prtwidthsV, so all four must be filled in the same sequence.
     */
    Vector stuorigheadV = new Vector(1, 1);     //Used to resize columns
    Vector stutbltipsV = new Vector(1, 1);      //Used to resize columns
    Vector stutblwidthsV = new Vector(1, 1);    //Used to resize columns
    Vector prtwidthsV = new Vector(1, 1);       //Used to resize column print widths
    /**
     * A header listed here starts unchecked and hidden when createCheckboxMenuItem builds its
     * checkbox.
     */
    Vector donotshowV = new Vector(1, 1);		//table columns not to be shown in clickthru
    
    JPanel mainButtonPanel = new JPanel();
    /**
     * Keeps only the most recent message dialog; each new message overwrites the reference.
     */
    showDialog sd = null;
    
	/**
	 * topinfoL carries the title and, after setup, the year; topinfo2L carries the subtitle and
	 * then the student count.
	 */
	JLabel topinfoL = new JLabel(toplabelS);
    JLabel topinfo2L = new JLabel(toplabel2S);
    JComboBox yearC = null;
    JComboBox districtC = null;
    
    Master master = null;
    JFrame thisFrame = null;
    Container thisPane = null;
    boolean hasKP = false;
    
    Color panelbg = new Color(102,153,153);
    Color greenColor = new Color(204,255,204);
    Color yellowColor = new Color(250,251,206);
    int screenWidth = 0;
    int screenHeight = 0;
    
    /**
     * District and student queries go through dlink, while dLink is only handed to
     * SetupValue.getDistricts to refill the district list.
     */
    DataLink dlink = null;  //DataLink
    private PCLDataLink dLink = null;
    
    /**
     * Runs the whole start-up: access check, disaster code list, main screen, help box and setup
     * dialog. Everything after the access check sits in one try, so any failure there shows a
     * single error dialog and leaves the frame as far as it got.
     */
    public stDisasterEntryInfoAudit(Master m){
    	master = m;
    	dLink = new PCLDataLink(Master.getConnection());
    	dlink = new DataLink(master);
    	
    	thisFrame = this;
    	thisPane = getContentPane();
    	schoolNumberS = master.getSchool();
    	schoolDistrictS = master.getDistrict();
    	
		// Access parameters are schoolNumberS, Permit
		if (master.pk.equalsIgnoreCase("Y"))
			{
			hasKP = true;
			secadd thisAdd = new secadd(m, "Stu Master", "Disaster Entry Information Audit"); 
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;		//Refresh school number
			schoolDistrictS = thisAdd.schoolDistrictS;	//Refresh school district
			//Check for permission to use form
			if (Permit.equals("NA"))
				{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1));
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.show();
				//Set all incoming ids to null for garbage collection
				schoolNumberS = null;
				schoolDistrictS = null;
				return;
				}
			} else {
			//No keepout, full permission
			Permit = "RW";
			}
		//Get rid of any nulls that might exist in incoming strings
		if (schoolDistrictS == null)
			{schoolDistrictS = "";}
		schoolDistrictS = schoolDistrictS.trim();
		if (schoolNumberS == null)
			{schoolNumberS = "";}
		schoolNumberS = schoolNumberS.trim();

		try
			{
			schoolNameS = master.getSchoolName();
			if (schoolNameS == null)
				{schoolNameS = "";}
			schoolNameS = schoolNameS.trim();
			// The current school year is kept twice. schoolYearS feeds getYears, which parses its
			// first two characters as a number, and userYearS is the copy that setup can change.
			GetCurrYear gc = new GetCurrYear();
			schoolYearS = gc.getDate();
			gc = null;
			if (schoolYearS == null)
				{schoolYearS = "";}
			schoolYearS = schoolYearS.trim();
		    userYearS = schoolYearS;
		  
	       
        // Registers the window listener before any screen is built.
        addWindowListener(new StDisasterEntryInfoAuditWindowListener(this));
            
        //Get disaster codes from manual
        try	{
        	// Scans the "entry_codes" manual list. Any entry whose text contains "disaster" or
        	// "District", with that exact case, contributes its leading code.
        	Vector discodesV = new Vector(1,1);
        	manualReader mr = new manualReader();
        	discodesV = mr.getVector("entry_codes");
        	mr = null;
        	if (discodesV != null && discodesV.size() > 0)
        		{
        		for (int dI=0; dI<discodesV.size(); dI++)
        			{
        			String dS = discodesV.elementAt(dI).toString();
        			if (dS == null) {dS = "";}
        			dS = dS.trim();
        			if (!dS.equals(""))
        				{
        				if ((dS.indexOf("disaster", 0) > -1) || (dS.indexOf("District", 0) > -1))
        					{
        					// Example: "H4 D1 Gain within District-disaster- KAT" keeps "H4". An
        					// entry with no space is used whole.
        					String cdS = dS;
							//Strip off the code from this string, the first space ends the code
							int spclocI = dS.indexOf(" ", 0);
							if (spclocI > -1)
								{cdS = dS.substring(0, spclocI);}
							//delete spaces before and after for safety
							if (cdS == null) {cdS = "";}
							cdS = cdS.trim();
							if (!cdS.equals(""))
								{
								// Quotes each code and joins them with commas, so codes H4 then H5
								// give 'H4','H5'. A code listed twice in the manual is added
								// twice.
								if (!disastercodesinlistS.equals(""))
									{disastercodesinlistS = disastercodesinlistS + ",'" + cdS + "'";}
								else
									{disastercodesinlistS = "'" + cdS + "'";}
								}
							cdS = null;
        					}
	        			dS = null;
        				}	//end if code not blank
        			}	//end loop for all codes
        		}
	        discodesV = null;
        	}
        catch (Exception builddisastercodeslist)
        	{
            System.out.println("exception builddisastercodeslist is:  " + builddisastercodeslist.toString());
			// A failure here keeps whatever codes were gathered so far. If none were gathered, the
			// defaults below take over.
			sd = new showDialog(thisPane, "Problem building list of disaster entry codes.\n\nERROR:\n\n" + builddisastercodeslist.toString(), true);
        	}
			        
        //If no codes were found from the manual, default to known disaster codes, just a small number of codes
        if (disastercodesinlistS.equals(""))
          { 
        	//show a warning to notify the user
        	sd = new showDialog(thisPane, "No disaster entry codes could be generated from the manual.\n\nCreating a default list of disaster codes:\n\n" +
        			"H2 D3 Outside state disaster enrollment- KAT\n" + 
        			"H4 D1 Gain within District-disaster- KAT\n" + 
        			"H5 D1 Gain within State-disaster -KAT\n" + 
        			"H7 D2 Entry from Non Public-disaster KAT\n" + 
        			"D4 D4 Gain within State-disaster RITA\n" + 
        			"D5 D5 Entry from Non Public-disaster RITA\n" + 
        			"D6 D6 Gain outside state-disaster RITA\n" + 
        			"D7 D4 Gain within district-disaster RITA\n", true);
 
        	// Add default codes to disastercodesinlist 
 			disastercodesinlistS = "'H2','H4','H5','H7','D4','D5','D6','D7'";           	 
          } //end if disastercodesinlist empty
                        
		// createScreen reports failure through buildscrnerrBool rather than an exception. The flag
		// decides between going on to the help box and setup, or tearing the frame down.
		createScreen();
        if (!buildscrnerrBool)
            {
            scUtility scu = new scUtility();
            try
                {
                // The help text is read by its bracketed key and shown before setup. A failure
                // only shows a message, and setup still runs.
                String msg = scu.readFile("[helpstDisasterEntryInfoAudit]");
                scu.showRedBox(this, msg, "Disaster Entry Information Audit  11/17/2005", 500, 400, true, true);
                }
            catch (Exception showseplaceredboxex)
                {
                System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
				sd = new showDialog(thisPane, "Unable to show the 'red box' help screen.", true);
                }
            try {scu = null;}
            catch (Exception closescu) {}
            // The setup dialog is modal, so the constructor does not return until the dialog is
            // closed.
            getSetup();  //Run the setup for this program
            }
        else
            {
            try
                {
                // On a screen build failure the fields are cleared and the frame is disposed, so
                // no half-built window stays open.
                closeall();
                thisFrame.setVisible(false);
                thisFrame.dispose();
                }
            catch (Exception nodiserr) {System.out.println("exception nodiserr is:  " + nodiserr.toString());}
            }
            
		} // end try block to start the program
		catch (Exception e){
			// Catches any start-up failure after the access check, whether it comes from the code
			// scan, the screen build or the setup dialog.
			e.printStackTrace();
			JOptionPane.showMessageDialog(this, "Problem found while 'constructing' the audit program."+
					"\n\nERROR\n\n" + e.toString(),"PROGRAM ERROR",JOptionPane.INFORMATION_MESSAGE);
		}
    }   //End of stDisasterEntryInfoAudit()

/**
 * Shows the modal setup dialog for choosing year and district. Its Ok button runs the query and
 * fills the main table, and Cancel only closes it. It is called from the constructor and the SETUP
 * button, and each call builds new year and district combo boxes.
 */
void getSetup(){
	
	try{
				
		topinfoL.setText(toplabelS);
		// Modal with this frame as owner, so the final show() blocks the caller until Ok succeeds
		// or Cancel is pressed.
		final JDialog setupDial = new JDialog(this,"Disaster Entry Info Audit Setup",true);
		JPanel setupPanel = new JPanel(new BorderLayout());
		JPanel setuptop = new JPanel(new GridLayout(1,4));
		JPanel setbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
		setupDial.getContentPane().add(setupPanel);
		setupDial.setSize(new Dimension(300,100));
		setupDial.setLocation(500,300);
		setuptop.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setupPanel.setBackground(panelbg);
		setbuttonPanel.setBackground(panelbg);
		setuptop.setBackground(panelbg);
		setupDial.setBackground(panelbg);
		JLabel yearLabel = new JLabel("   Year:");		
		// Editable, so a year outside the four generated entries can be typed. The Ok handler
		// reads the box itself rather than relying on this listener.
		yearC = new JComboBox(getYears(setupDial.getContentPane()));
		yearC.setToolTipText("Select year to process");
		yearC.setEditable(true);
		yearC.setPreferredSize(new Dimension(75,25));
	
		//Default to the current school year
		if (userYearS == null) {userYearS = "";}
		userYearS = userYearS.trim();
		if (userYearS.equals("")) {userYearS = schoolYearS;}
		if (userYearS == null) {userYearS = "";}
		userYearS = userYearS.trim();
	   		
		// Selecting before the listener is attached means this first selection does not fire it.
		try {yearC.setSelectedItem(userYearS);
		} catch (Exception setyrerr) {System.out.println("exception setyrerr is:  " + setyrerr.toString());}
		// Stores any non-blank choice in userYearS at once and warns on a blank one. The Ok
		// handler reads the box again and cuts off any text after a space.
		yearC.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e){
				try {
					String tyrS = yearC.getSelectedItem().toString();
					if (tyrS == null) {tyrS = "";}
						tyrS = tyrS.trim();
					if (tyrS.equals("")) {
                        sd = new showDialog(thisPane, "You MUST select a valid year", true);
					} else {
                    	userYearS = tyrS;
					}
				}
				catch (Exception getnewyrex) {System.out.println("exception getnewyrex is:  " + getnewyrex.toString());}
			}
		});
	
		JLabel distLabel = new JLabel("   Dist:");
		// Starts from sysfile's distinct districts. This list is replaced further down before the
		// dialog is shown, but its size here decides whether the box stays enabled.
		districtC = new JComboBox(getDists());
		districtC.setToolTipText("Select district to process");
		districtC.setEditable(true);
		districtC.setPreferredSize(new Dimension(75,25));
		try {districtC.setSelectedItem(schoolDistrictS);}
		catch (Exception setdisterr) {System.out.println("exception setdisterr is:  " + setdisterr);}
		// disterrBool stays true only when the sysfile list is empty or cannot be counted.
		boolean disterrBool = true;
		try {
           	int distlistcntI = districtC.getItemCount();
           	if (distlistcntI > 0) {disterrBool = false;}
           	} catch (Exception testforschs) {System.out.println("exception testforschs is:  " + testforschs.toString());}
           	districtC.setEnabled(true);
           	// School "700" may always pick a district. Any other school is locked to its current
           	// district when the sysfile list had entries, and may choose only when that list came
           	// back empty.
           	if (!schoolNumberS.equals("700")) {
            	if (disterrBool) {} // allow change, no data for district in year
            		else {districtC.setEnabled(false);}  //disallow change for non-Central
           	}			
	
           	// Like the year listener, it copies a non-blank choice into schoolDistrictS and warns
           	// on a blank one.
           	districtC.addActionListener(new ActionListener() {
           		public void actionPerformed(ActionEvent e) {
           			try {
           				String tdistS = districtC.getSelectedItem().toString();
           				if (tdistS == null) {tdistS = "";}
                		tdistS = tdistS.trim();
                		if (tdistS.equals("")){
							sd = new showDialog(thisPane,"You MUST select a valid district number", true);
                        } else {schoolDistrictS = tdistS;}
           			} catch (Exception getnewdistex) {System.out.println("exception getnewdistex is:  " + getnewdistex);}
           		}
           	});
	            
           	String currdate = "";
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat = "MM/dd/yyyy";
			GregorianCalendar realDate = new GregorianCalendar();
			dateform.applyPattern(dateformat);
			currdate = dateform.format(realDate.getTime());

			setupPanel.add(setuptop, BorderLayout.NORTH);
			setupPanel.add(setbuttonPanel, BorderLayout.SOUTH);
			setuptop.add(yearLabel);
			setuptop.add(yearC);
			setuptop.add(distLabel);
			setuptop.add(districtC);
			miscButton okButton = new miscButton("Ok", "Start the audit");
			miscButton cancelButton = new miscButton("Cancel", "Exit setup");
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);
			okButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					try {
						// Resets the student count so the label and printout reflect only this
						// run.
						diststucntI = 0;
						try {
							topinfo2L.setText(toplabel2S);
							topinfo2L.repaint();
						} catch (Exception resettoplabel2) {
						}
						userYearS = yearC.getSelectedItem().toString();
						int spaceLocI = -1;
						// Just take the 4 digit year, if any junk is passed in
						spaceLocI = userYearS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							userYearS = userYearS.substring(0, spaceLocI);
						}
						schoolDistrictS = districtC.getSelectedItem().toString();
						// Just take the district, if any junk is passed in
						spaceLocI = -1;
						spaceLocI = schoolDistrictS.indexOf(" ", 0);
						if (spaceLocI > -1) {
							schoolDistrictS = schoolDistrictS.substring(0, spaceLocI);
						}
					} catch (Exception storeSetupEx) {
						System.out.println("exception storeSetupEx is:  " + storeSetupEx);
					}
					if (userYearS == null) {
						userYearS = "";
					}
					userYearS = userYearS.trim();
					if (schoolDistrictS == null) {
						schoolDistrictS = "";
					}
					schoolDistrictS = schoolDistrictS.trim();
					// A blank year or district keeps the dialog open with a warning, and nothing
					// is queried.
					if (userYearS.equals("") || schoolDistrictS.equals("")) {
						sd = new showDialog(setupDial.getContentPane(),	"You must select non-blank values for all setup", true);
					} else // Selected values are valid, get the student rows
					{
						try {
							topinfoL.setText(toplabelS + " FOR YEAR:  " + userYearS);
							topinfoL.repaint();
						}catch (Exception showtoplabel) {}						
						DisplayMessage dm = new DisplayMessage("Selecting student records, please wait...");
						dm.setVisible(true);
						
						ResultSet stusRS = null;
						try {
							// getStus returns null when the query fails or finds no rows, and it
							// has already shown its own message in those cases.
							stusRS = getStus(setupDial.getContentPane());
							try {
								dm.setVisible(false);
								dm = null;
							} catch (Exception closedm) {}
							// No rows leads to a blank one-row table, so the previous result does
							// not stay on screen.
							if (stusRS == null || !stusRS.first()) {
								// Clear all columns from table
								createblankstutable(setupDial.getContentPane());
							}	else // More than 0 rows returned
							{
								try {
									Vector stusV = new Vector(1, 1);
									// createstuvector also sets diststucntI, which is why the
									// count label is written only after it returns.
									stusV = stDisasterEntryInfoAudit.this.createstuvector(stusRS);	// Get info from RSet, fill vector
									if (stusV.size() > 0) {
										// put the count of students in the top label
										// (must be done here after the createstuvector() function to get the count)
										try {
											topinfo2L.setText(toplabel2S + ":  " + diststucntI	+ " student(s) listed");
											topinfo2L.repaint();
										} catch (Exception showcountintoplabel) {}
										// buildvectorrow filled the rows in myTblHeadersV order,
										// so that same vector is passed as the headers to keep
										// each value under its own column.
										stDisasterEntryInfoAudit.this.showstutable(stusV, true, setupDial.getContentPane(), myTblHeadersV); // display the table
									} else {
										stDisasterEntryInfoAudit.this.createblankstutable(setupDial.getContentPane());
									}
								} catch (Exception firstEx) {
									System.out.println("in ok button action, exception firstEx is:  "+ firstEx.toString());
									createblankstutable(setupDial.getContentPane());
									sd = new showDialog(setupDial.getContentPane(),	"Unable to go to first student", true);
								}
							} // end else more than 0 rows
						} // end try to get the table records
						catch (Exception getinfo) {
							System.out.println("exception getinfo is:  " + getinfo);
							System.out.println("unable to populate the table");
						}
						// Closing the statement also closes its result set. getStus leaves the
						// statement open only for this caller to close.
						try {if (stusRS != null) {stusRS.getStatement().close();}}
						catch (Exception closestusPS) {}
						stusRS = null;
						// The dialog is disposed only on this valid path, which also ends the
						// blocking show() in getSetup.
						setupDial.setVisible(false);
						setupDial.dispose();
					} // end else - we have a year and district
				} // end ok button action
			});
	
			cancelButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});
			
        	// The chosen district is saved first because adding items can change the selection and
        	// fire the listener above, which rewrites schoolDistrictS. The box is then refilled
        	// from column 0 of each SetupValue row and the saved choice is restored.
        	String keepDistS = schoolDistrictS;
        	districtC.removeAllItems();
        	PamsData Districts = SetupValue.getDistricts(dLink,master.getSA());
        	for(int i=0;i<Districts.getRowCount();i++)
        		districtC.addItem(Districts.getRow(i).elementAt(0));
        	districtC.setSelectedItem(keepDistS);

	setupDial.show();
	} catch (Exception getSetupAllEx) {
		System.out.println("in 'getSetup()', exception getSetupAllEx is:  "+ getSetupAllEx.toString());
		System.out.println("unable to show the setup screen");
		sd = new showDialog(thisPane, "Unable to show the setup dialog.\n\nERROR:\n\n" + getSetupAllEx.toString(), true);
	}
} // end get setup
    
	/**
	 * Builds the main window once, from the constructor. It sets up the column definitions, an
	 * empty table, the label panels, the five buttons and the hide-columns menu, then sizes the
	 * frame to the screen. Any exception sets buildscrnerrBool instead of propagating.
	 */
	void createScreen()
        {
        buildscrnerrBool = false;
        try
            {
            // This header order is also the order in which buildvectorrow fills row values, and
            // the order the tip, width and print width vectors below must follow.
            myTblHeadersV = new Vector(1, 1);
            //Note:  These next MUST be sequential
            myTblHeadersV.addElement("DST");
            myTblHeadersV.addElement("SCH");
            myTblHeadersV.addElement("SIDNO");
            myTblHeadersV.addElement("NAME");
            myTblHeadersV.addElement("GD");
            myTblHeadersV.addElement("EDATE");
            myTblHeadersV.addElement("ECD");
            myTblHeadersV.addElement("LDATE");
            myTblHeadersV.addElement("LCD");
            // All nine flags start false here; createCheckboxMenuItem sets each one when the hide
            // menu is built.
            columnsVisible = new boolean[myTblHeadersV.size()];
            //Duplicate headers into vector for comparison later
            stuorigheadV = new Vector(1, 1);
            lastHeaderOrderV = new Vector(1, 1);
            // stuorigheadV stays fixed as the lookup key for the definition vectors, while
            // lastHeaderOrderV starts equal and later tracks the order in which the rows were
            // built.
            for (int nhI=0; nhI<myTblHeadersV.size(); nhI++)
                {
                String hS = myTblHeadersV.elementAt(nhI).toString();
                if (hS == null) {hS = "";}
                hS = hS.trim();
                stuorigheadV.addElement(hS);
                lastHeaderOrderV.addElement(hS);
                }

            //Tip texts
            stutbltipsV.addElement("District number for student record");
            stutbltipsV.addElement("School number for student record");
            stutbltipsV.addElement("Student's identification number");
            stutbltipsV.addElement("Student's name");
            stutbltipsV.addElement("Student's grade");
            stutbltipsV.addElement("Entry date for student's record");
            stutbltipsV.addElement("Entry code for student's record");
            stutbltipsV.addElement("Leave date for student's record");
            stutbltipsV.addElement("Leave code for student's record");
            
            //Screen column widths
            stutblwidthsV.addElement("40");  //disdist
            stutblwidthsV.addElement("40");  //disschl
            stutblwidthsV.addElement("70");  //stsidno
            stutblwidthsV.addElement("200");  //stname
            stutblwidthsV.addElement("30");  //stgrade
            stutblwidthsV.addElement("80");  //stedate
            stutblwidthsV.addElement("40");  //stecode
            stutblwidthsV.addElement("80");  //stldate
            stutblwidthsV.addElement("40");  //stlcode
            
            //Printout column widths
            prtwidthsV.addElement("3");  //disdist
            prtwidthsV.addElement("3");  //disschl
            prtwidthsV.addElement("9");  //stsidno
            prtwidthsV.addElement("25");  //stname
            prtwidthsV.addElement("2");  //stgrade
            prtwidthsV.addElement("10");  //stedate
            prtwidthsV.addElement("3");  //stecode
            prtwidthsV.addElement("10");  //stldate
            prtwidthsV.addElement("3");  //stlcode

			// With no rows and the rebuild flag false, restructuretable only fills rebuildstutblV,
			// which setTableColumns and the print code need before any table exists.
			rebuildstutblV = new Vector(1, 1);	//Clear so the restructure forces create
			//Now really build from scratch the vector of rows
			restructuretable(myTblHeadersV, null, false, getContentPane());
            
            miscButton printB = new miscButton("PRINT", "Print the results");
            miscButton setupB = new miscButton("SETUP", "Change your setup options");
            miscButton helpB = new miscButton("HELP", "Get help for this program");
            miscButton termsB = new miscButton("TERMS", "Show the terms of use screen");
            miscButton quitB = new miscButton("QUIT", "Quit this program");

            //Build the panels for the main screen
            JPanel mainPanel = new JPanel();
            JPanel topPanel = new JPanel(new BorderLayout());
            JPanel botPanel = new JPanel();
            mainPanel.setLayout(new BorderLayout());
            topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			JPanel infoPanel1 = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel infoPanel2 = new JPanel(new FlowLayout(FlowLayout.CENTER));
            infoPanel1.setBackground(panelbg);
            infoPanel2.setBackground(panelbg);
            topPanel.add(infoPanel1, BorderLayout.NORTH);
			topPanel.add(infoPanel2, BorderLayout.SOUTH);
            topinfoL.setForeground(Color.BLACK); //main label
            infoPanel1.add(topinfoL);
            topinfo2L.setForeground(Color.BLACK);    //second label with student count
            infoPanel2.add(topinfo2L);
            myTablePanel = new JPanel();
            myTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
            myTblScroll = new JScrollPane();
            stusTbl = new JTable();
            myTablePanel.add(myTblScroll, null);
            myTblScroll.getViewport().add(stusTbl, null);
            // The first blank table also creates hideB through resethidefunctions, which is why
            // hideB is not null when it is added to the button panel below.
            createblankstutable(thisPane);  //clears and sets columns to fit
            mainButtonPanel.add(printB, null);
            mainButtonPanel.add(setupB, null);
            mainButtonPanel.add(helpB, null);
            mainButtonPanel.add(termsB, null);
            mainButtonPanel.add(quitB, null);
            mainButtonPanel.add(hideB, null);
            mainButtonPanel.setBackground(panelbg);
            botPanel.add(mainButtonPanel, null);
            
            mainPanel.add(topPanel, BorderLayout.NORTH);
            mainPanel.add(myTablePanel, BorderLayout.CENTER);
            mainPanel.add(botPanel, BorderLayout.SOUTH);
            mainPanel.setBackground(panelbg);
            topPanel.setBackground(panelbg);
            myTablePanel.setBackground(greenColor);
            botPanel.setBackground(yellowColor);
            
            getContentPane().add(mainPanel);
            getContentPane().setBackground(panelbg);
            
            //The sizes and titles for this frame            
            screenHeight = (int) ((Toolkit.getDefaultToolkit().getScreenSize()).getHeight());
            screenWidth = (int) ((Toolkit.getDefaultToolkit().getScreenSize()).getWidth());
            setSize(screenWidth, screenHeight-30);
            setVisible(true);
            setTitle("Disaster Student Entry Information Audit  Site:  " + schoolNumberS + " " + schoolNameS + "  stDisasterEntryInfoAudit.java   " + getVersion());
            
            // Builds a new JTable of plain strings from the current model, in model column order,
            // because the printer takes a table plus a vector of column widths.
            printB.addActionListener(new ActionListener()
               {
               public void actionPerformed(ActionEvent e)
                   {
                   //Must rebuild table variably (using columnwidthsV) to properly print
                   try
                   	   {
                	   Vector widthsV = new Vector(1, 1);
                	   Vector pheadsV = new Vector(1, 1);
                	   Vector tblrowsV = new Vector(stusTbl.getModel().getRowCount(), 1);
                	   // Each model column name is looked up in rebuildstutblV to get its print
                	   // width. widthsV must end with one entry per column, since the row loop
                	   // below indexes it by column number.
                	   if (stDisasterEntryInfoAudit.this.stusTbl != null && stDisasterEntryInfoAudit.this.stusTbl.getRowCount() > 0)
                		   {
                		   //Need to translate the column widths from incoming widths vector
                		   //to the selected fields
                    	   for (int ncolI=0; ncolI<stDisasterEntryInfoAudit.this.stusTbl.getModel().getColumnCount(); ncolI++)
                    		   {
                    		   String theadS = stDisasterEntryInfoAudit.this.stusTbl.getModel().getColumnName(ncolI);
                    		   if (theadS == null) {theadS = "";}
                    		   theadS = theadS.trim();
                    		   if (!theadS.equals(""))
                    			   {
                    			   pheadsV.addElement(theadS);  //Used to build printout table object
                    			   //Now grab stored column parameters
                    			   for (int pcolI=0; pcolI<stDisasterEntryInfoAudit.this.rebuildstutblV.size(); pcolI++)
                    				   {
                    				   Vector pV = new Vector(1, 1);
                    				   pV = (Vector)stDisasterEntryInfoAudit.this.rebuildstutblV.elementAt(pcolI);
                    				   //element 0 is column name
	                    			   String rheadS = pV.elementAt(0).toString();
	                    			   if (rheadS == null) {rheadS = "";}
	                    			   rheadS = rheadS.trim();
	                    			   if (rheadS.equals(theadS))
	                    				   {
	                    				   //Set the print width for the next column in main printout table
	                    			   	   String prwidthS = pV.elementAt(4).toString();
	                    			   	   if (prwidthS == null) {prwidthS = "";}
	                    			   	   prwidthS = prwidthS.trim();
	                    			   	   int prtwI = Functions.atoi(prwidthS);
	                    			   	   prwidthS = "";
	                    			   	   prwidthS = prwidthS + (prtwI + 1);
	                    			   	   widthsV.addElement(prwidthS);  //Used to set columnwidths
	                    			   	   prwidthS = null;
	                    			   	   break;  //out loop of existing origheader to get column widths
	                    				   }
	                    			   rheadS = null;
                    				   }
                    			   }
                    		   theadS = null;
                    		   }	//end loop to process vector columns
                		   }
                	   for (int nrowI=0; nrowI<stDisasterEntryInfoAudit.this.stusTbl.getModel().getRowCount(); nrowI++)
                		   {
                		   Vector colsV = new Vector(1, 1);
							for (int ncolI=0; ncolI<stDisasterEntryInfoAudit.this.stusTbl.getModel().getColumnCount(); ncolI++)
								{
		                   		//Adjust for max column width that should be set in widthsV
		                   		String colwS = widthsV.elementAt(ncolI).toString();
		                   		if (colwS == null) {colwS = "";}
		                   		colwS = colwS.trim();
		                   		int colwI = Functions.atoi(colwS);
		                   		colwI = colwI - 1;
		                   		String ovalS = stusTbl.getModel().getValueAt(nrowI, ncolI).toString();
		                   		if (ovalS == null) {ovalS = "";}
		                   		ovalS = ovalS.trim();
		                   		if (ovalS.length() > colwI)
		                   			{
		                   			ovalS = ovalS.substring(0, colwI);
			                   		} 
								colsV.addElement(ovalS);
								ovalS = null;
								}
                		   tblrowsV.addElement(colsV);
                		   colsV = null;
                		   }
					JTable prtTbl = new JTable(tblrowsV, pheadsV);
                	   
					// The subtitle carries the chosen year, the district and the distinct student
					// count from the last query.
					reTablePrinter m = new reTablePrinter(prtTbl, widthsV, "DISASTER ENTRY INFORMATION AUDIT", "", "YEAR:  " + userYearS + "   DST: " + schoolDistrictS + "  (STU COUNT:  " + diststucntI + ")", ModelPrinter.PORTRAIT, true, true);
					m.drawGreen = false;
					m.MIN_COL = 0;
					m.MAX_COL = prtTbl.getModel().getColumnCount();
					m.lineSpacing = 10;
					m.print();                   		
                   	   }
                   catch (Exception mainscrnprtactionerr)
                       {
                       System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
                       mainscrnprtactionerr.printStackTrace();
					  new showDialog(stDisasterEntryInfoAudit.this.thisPane,"Problem found while attempting to print.\n\nERROR:\n\n" + mainscrnprtactionerr.toString(), true);
                       }
                   }
               });
            
            // Clears the table before reopening setup, so cancelling setup leaves an empty table.
            setupB.addActionListener(new ActionListener()
               {
               public void actionPerformed(ActionEvent e)
                   {
                   createblankstutable(thisPane);   //clear existing
                   getSetup();
                   }
               });
               
            helpB.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                    {
                    try
                        {
                                      // Shows a wait cursor while the help screen opens.
                                      setCursor(new Cursor(Cursor.WAIT_CURSOR));
        			            new ApplicationHelpScreen("helpstDisasterEntryInfoAudit");
                                      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                    catch (Exception helpEx)
                        {
                        System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx);
                        System.out.println("Unable to show the help program");
					   new showDialog(thisPane, "Unable to process the help system", true);
                        }
                    }
                });

           termsB.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                    {
                    try
                        {
                                      // Shows a wait cursor while the terms screen opens.
                                      setCursor(new Cursor(Cursor.WAIT_CURSOR));
                                      new miscDoTerms();
                                      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
                        }
                    catch (Exception termsEx)
                        {
                        System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx.toString());
                        System.out.println("Unable to run program 'miscDoTerms'");
					   new showDialog(thisPane, "Unable to process the terms", true);
                        }
                    }
                });
                
            // Clears every field before disposing and drops the self reference held in thisFrame.
            quitB.addActionListener(new ActionListener()
                {
                public void actionPerformed(ActionEvent e)
                    {
                    closeall();
                    thisFrame.setVisible(false);
                    thisFrame.dispose();
                    thisFrame = null;
                    }
                });
            thisFrame.repaint();
            }
        catch (Exception createscrnerr)
            {
            System.out.println("in method createScreen, exception 'createscrnerr' is:  " + createscrnerr.toString());
			sd = new showDialog(thisPane, "Unable to display the main screen.\n\nERROR:\n\n" + createscrnerr.toString(), true);
            // The constructor checks this flag to decide whether to dispose the frame.
            buildscrnerrBool = true;
            }
        } //end createscreen

    //Gets four years, starting two years before the current school year
    Vector getYears(Container inPane)
        {
        Vector yrsV = new Vector(1, 1);
        try
            {
            boolean useNextYrBool = false;
            int lastyr = Integer.parseInt(schoolYearS.substring(0, 2));
            if (lastyr < 12) {lastyr = lastyr + 100;}
            lastyr = lastyr - 2;    //start two years back
            //Go up to four years
            for (int a = 0; a < 4; a++){
                if (lastyr >= 100) {lastyr = lastyr - 100;}
                String stuyear = Integer.toString(lastyr);
                int yearLen = stuyear.length();
                //Unlikely we will have to add more that 1 zero
                for (int b = yearLen; b < 2; b++) {stuyear = "0" + stuyear;}
                int nextyr = lastyr + 1;
                // Wraps 100 to 0, so year 99 yields the pair "9900".
                if (nextyr >= 100) {nextyr = nextyr - 100;}
                String stunyear = Integer.toString(nextyr);
                //Unlikely we will have to add more that 1 zero
                yearLen = stunyear.length();
                for (int b = yearLen; b < 2; b++) {stunyear = "0" + stunyear;}
                stuyear = stuyear + stunyear;
                if (stuyear == null) {stuyear = "";}
                stuyear = stuyear.trim();
                yrsV.addElement(stuyear);
                lastyr++;
                }   //end loop for 4 possible years
            }
        catch (Exception getyearserr)
            {
            System.out.println("in method 'getYears()', exception getyearserr is:  " + getyearserr.toString());
			sd = new showDialog(inPane, "Problem generating list of years to use.\n\nERROR:\n\n" + getyearserr.toString(), true);
            }
        return yrsV;
        }
        

    /**
     * Returns the distinct trimmed sydistrict values from sysfile in sorted order. On a query or
     * read failure it shows a message and returns what was collected so far, possibly nothing.
     */
    Vector getDists()
        {
        Vector distV = new Vector(1, 1);
        try
            {
            String mDistS = "";
            String queryS = "select distinct sydistrict from sysfile order by sydistrict";
        ResultSet resSysfileRS = null;
			try
				{resSysfileRS = dlink.executeQuery(queryS,false);}
			catch (Exception rsEx)
				{
				System.out.println("in method 'getDists', exception 'rsEx' is: " + rsEx.toString());
				System.out.println("queryS is: " + queryS);
				sd = new showDialog(thisPane, "Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
				return distV;
				}
			try  //Fills distV with districts from sysfile
                {
				resSysfileRS.first();
                if (resSysfileRS.first())
                    {
                    do
                        {
                        mDistS = resSysfileRS.getString("sydistrict");
	                    if (mDistS == null) {mDistS = "";}
	                    mDistS = mDistS.trim();
	                    distV.addElement(mDistS);
                        }
                    while (resSysfileRS.next());
                    }
                }   //end getting results from resSysfileRS
			catch (Exception processRSEx) {System.out.println("in 'getDists', exception processRSEx is: " + processRSEx.toString()); sd = new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");}
            }   //end try to get districts
        catch (Exception e) {System.out.println("in - getDists, exception e is: " + e.toString()); sd = new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!"); }
        return distV;
        }   //end getdists

    /**
     * Runs the audit query for userYearS and schoolDistrictS and returns the open result set on
     * its first row. When the query fails or finds no rows, it shows a message and returns null.
     */
    ResultSet getStus(Container inpane)
        {
        ResultSet returnRS = null;
        DisplayMessage dm = new DisplayMessage("Reading the student records, please wait...");
        // The innermost subquery finds students with any row whose entry code is in the disaster
        // list. The middle subquery keeps those who also have a row with an entry code outside
        // that list. The outer query then returns every row of those students for the year and
        // district, ordered by last, first and middle name, then entry date.
        String selectS = "select stlname,stfname,stmidname,stsidno,stgrade,stdistrict,stschool," +
        	"stedate,stecode,stldate,stlcode from stu0001 where styear=? and stdistrict=? and " + 
            "stsidno in (select stsidno from stu0001 where styear=? and stdistrict=? and " +
            "stecode not in (" + disastercodesinlistS + ") and " + 
            "stsidno in (select stsidno from stu0001 where " +
            "styear=? and stdistrict=? and " +
            "stecode in (" + disastercodesinlistS + ") " +
        	"group by stsidno HAVING count(stsidno)>0) " +
        	"group by stsidno HAVING count(stsidno) > 0) " +
            "order by stlname,stfname,stmidname,stedate";
		PreparedStatement stuPS = null;
		ResultSet cntRS = null;
		try {
			// The six placeholders are three year and district pairs, in text order: outer query,
			// non-disaster subquery, disaster subquery.
			stuPS = dlink.prepareStatement(selectS,false);
			stuPS.setString(1,userYearS);
			stuPS.setString(2,schoolDistrictS);
			stuPS.setString(3,userYearS);
			stuPS.setString(4,schoolDistrictS);
			stuPS.setString(5,userYearS);
			stuPS.setString(6,schoolDistrictS);
	        System.out.println("in method 'getStus()', query to get count student recs is:  " + stuPS.toString());
			cntRS = stuPS.executeQuery();}
        catch (Exception cntdisasterstuserr)
            {
            try {dm.setVisible(false);
            	dm = null;
				} catch (Exception closedm) {}
            try {stuPS.close(); stuPS = null;}
            catch (Exception closestuPS) {}

            System.out.println("in 'getStus()', exception cntdisasterstuserr is:  " + cntdisasterstuserr.toString());
            System.out.println("query in 'getStus()' stu count query was:  " + selectS);
			sd = new showDialog(thisPane, "Problem reading the student records.\n\nERROR:\n\n" + cntdisasterstuserr.toString(), true);
            return null;    //something wrong with the query, so do not proceed
            }

        try {dm.setVisible(false);
        	dm = null;
        	} catch (Exception closedm) {}
        // The statement stays open while the result set is returned for use; it is closed
        // here only when no rows are returned, and otherwise by the caller.
        //One last check for empty results
        try
            {
            // A result with rows is returned open, and the caller closes its statement. With no
            // rows, the statement is closed here.
            if (cntRS != null && cntRS.first())
                {
                returnRS = cntRS;
                }
            else
                {     
				sd = new showDialog(thisPane, "\nNo students were found for display.\n\n", true);
                try {stuPS.close(); stuPS = null;}
                catch (Exception closestuPS) {}
                return null;
                }
            }
        catch (Exception testforcntedstus)
            {
            try {dm.setVisible(false);
            	dm = null;
				} catch (Exception closedm) {}
            System.out.println("in 'getStus()', exception testforcntedstus is:  " + testforcntedstus.toString());
            System.out.println("query in 'getStus()' was:  " + selectS);
			sd = new showDialog(thisPane, "Unable to access student records.\n\nERROR:\n\n" + testforcntedstus.toString(), true);
            return cntRS;
            }
        return returnRS;
        }   //end getStus


    //Called to build student vector from student results set
    Vector createstuvector(ResultSet instusRS)
        {
        Vector returnV = new Vector(1, 1);
        diststucntI = 0;
        DisplayMessage dm = new DisplayMessage("Building the student list, please wait...");
        try
            {
            if (instusRS == null)
                {
                try {dm.setVisible(false); dm = null;} catch (Exception closedmstv) {}	
                Vector tV = new Vector(1, 1);
                for (int tI=0; tI<stusTbl.getModel().getColumnCount(); tI++)
                    {
                    tV.addElement("");
                    }
                returnV.addElement(tV);
                tV = null;
                return returnV;
                }
            else if (!instusRS.first())
             {
                //Check for empty instusRS record set
                try {dm.setVisible(false); dm = null;} catch (Exception closedmstv) {}	
                Vector tV = new Vector(1, 1);
                for (int tI=0; tI<stusTbl.getModel().getColumnCount(); tI++)
                    {
                    tV.addElement("");
                    }
                returnV.addElement(tV);
                tV = null;
                return returnV;
                }
            else
            {
            	// Counts a student each time SIDNO differs from the previous row's. Rows arrive
            	// ordered by name and entry date, so SIDNOs A, A, B give a count of 2.
            	String lastsidnoS = "";
            	do
	                {
	                String lnameS = "";
	                String fnameS = "";
	                String mnameS = "";
	                String gdS = "";
	                String sidnoS = "";
	                String distS = "";
	                String schS = "";
	                String edateS = "";
	                String ecodeS = "";
	                String ldateS = "";
	                String lcodeS = "";
	                
	                lnameS = instusRS.getString("stlname");
	                fnameS = instusRS.getString("stfname");
	                mnameS = instusRS.getString("stmidname");
	                gdS = instusRS.getString("stgrade");
	                sidnoS = instusRS.getString("stsidno");
	                distS = instusRS.getString("stdistrict");
	                schS = instusRS.getString("stschool");
	                edateS = instusRS.getString("stedate");
	                ecodeS = instusRS.getString("stecode");
	                ldateS = instusRS.getString("stldate");
	                lcodeS = instusRS.getString("stlcode");
	                
	                if (sidnoS == null) {sidnoS = "";}
	                sidnoS = sidnoS.trim();
	                //Keep track of unique SS records found in disasterlist
	                if (!sidnoS.equals(lastsidnoS))
		                {
		                diststucntI++;	//Increment total for students in cur district
		                }
	                lastsidnoS = sidnoS;
	                
	                Vector colsV = new Vector(1, 1);
	                colsV = buildvectorrow(lnameS, fnameS, mnameS, gdS, sidnoS,
	                    distS, schS, edateS, ecodeS, ldateS, lcodeS);
	                if (colsV != null && colsV.size() > 0)
	                    {
	                    returnV.addElement(colsV);
	                    }
	                colsV = null;
	              }   //end looping results records returned
             	while (instusRS.next());
            }
            }       
        catch (Exception crstuverr)
            {
            System.out.println("in method 'createstuvector', exception crstuverr is:  " + crstuverr);
            }
        try {dm.setVisible(false); dm = null;} catch (Exception closedmstv) {}
		if (returnV == null || returnV.size() < 1)
			{
			Vector tV = new Vector(1, 1);
			for (int tI=0; tI<stusTbl.getModel().getColumnCount(); tI++)
				{
				tV.addElement("");
				}
			returnV.addElement(tV);
			tV = null;
			}
        return returnV;
        }   //end createstuvector()
    

    //Note:  the name and columns must be built manually
    Vector buildvectorrow(String lnameS, String fnameS, String mnameS,
        String gdS, String sidnoS, String distS, String schS, String edateS,
        String ecodeS, String ldateS, String lcodeS)
        {
        Vector tempV = new Vector(1, 1);
        try
            {
            //clean-up before get start
            if (lnameS == null) {lnameS = "";}
            lnameS = lnameS.trim();
            if (fnameS == null) {fnameS = "";}
            fnameS = fnameS.trim();
            if (mnameS == null) {mnameS = "";}
            mnameS = mnameS.trim();
            if (gdS == null) {gdS = "";}
            gdS = gdS.trim();
            if (distS == null) {distS = "";}
            distS = distS.trim();
            if (schS == null) {schS = "";}
            schS = schS.trim();
            if (edateS == null) {edateS = "";}
            edateS = edateS.trim();
            if (ecodeS == null) {ecodeS = "";}
            ecodeS = ecodeS.trim();
            if (ldateS == null) {ldateS = "";}
            ldateS = ldateS.trim();
            if (lcodeS == null) {lcodeS = "";}
            lcodeS = lcodeS.trim();
            
            //Check length for edate and ldate as YYYY-MM-DD
			if (edateS.length() == 10)
				{
				try
					{
					String yearS = edateS.substring(0, 4);
					String dayS = edateS.substring(5, 7);
					String monthS = edateS.substring(8, 10);
					if (yearS == null) {yearS = "";}
					yearS = yearS.trim();
					if (monthS == null) {monthS = "";}
					monthS = monthS.trim();
					if (dayS == null) {dayS = "";}
					dayS = dayS.trim();
					edateS = dayS + "/" + monthS + "/" + yearS;
					}
				catch (Exception parseedate)
					{
					System.out.println("exception parseedate is:  " + parseedate.toString());
					}
				}
			if (ldateS.length() == 10)
				{
				try
					{
					String yearS = ldateS.substring(0, 4);
					String dayS = ldateS.substring(5, 7);
					String monthS = ldateS.substring(8, 10);
					if (yearS == null) {yearS = "";}
					yearS = yearS.trim();
					if (monthS == null) {monthS = "";}
					monthS = monthS.trim();
					if (dayS == null) {dayS = "";}
					dayS = dayS.trim();
					ldateS = dayS + "/" + monthS + "/" + yearS;
					}
				catch (Exception parseldate)
					{
					System.out.println("exception parseldate is:  " + parseldate.toString());
					}
				}
			if (edateS == null) {edateS = "";}
			edateS = edateS.trim();
			if (ldateS == null) {ldateS = "";}
			ldateS = ldateS.trim();
            
			// Walking the current header vector rather than a fixed list is what lets rows follow
			// a dragged column order.
			for (int tI=0; tI<myTblHeadersV.size(); tI++)		//go for all defined header names
    			{
    			String headerS = myTblHeadersV.elementAt(tI).toString();
    			if (headerS == null) {headerS = "";}
    			headerS = headerS.trim();
    			if (headerS.equals("DST"))
    				{
    				tempV.addElement(distS);
    				}
                else if (headerS.equals("SCH"))
                    {
    				tempV.addElement(schS);
    				}
    			else if (headerS.equals("SIDNO"))
    				{
    				tempV.addElement(sidnoS);
    				}
    			else if (headerS.equals("NAME"))
    				{
    				// NAME is "last, first middle", e.g. Doe, Jane A. A missing middle name leaves
    				// a trailing space, which is not trimmed.
    				tempV.addElement(lnameS + ", " + fnameS + " " + mnameS);
    				}
    			else if (headerS.equals("GD"))
    				{
    				tempV.addElement(gdS);
    				}
    			else if (headerS.equals("EDATE"))
    				{
    				tempV.addElement(edateS);
    				}
    			else if (headerS.equals("ECD"))
                    {
    				tempV.addElement(ecodeS);
    				}
                else if (headerS.equals("LDATE"))
                    {
                    tempV.addElement(ldateS);
                    }
                else if (headerS.equals("LCD"))
                	{
                	tempV.addElement(lcodeS);
                	}
    			}   //end loop to find matching headers
            }
        catch (Exception buildvecrowerr)
            {
            System.out.println("in method 'buildvectorrow', exception 'buildvecrowerr' is:  " + buildvecrowerr.toString());
            }
        return tempV;
        }   //end buildvectorrow()

    /**
     * Shows a single row of empty strings, one per current header, through showstutable, so the
     * headers, hide menu and sizing are rebuilt just as for real data.
     */
    void createblankstutable(Container inpane)
        {
        try
            {
            Vector colsV = new Vector(1, 1);
            colsV = new Vector(1, 1);
            for (int y = 0; y < myTblHeadersV.size(); y++) {colsV.addElement("");}
            Vector blankTableV = new Vector(1, 1);
            blankTableV.addElement(colsV);
            colsV = null;
            //Note we're passing the "" vector created above here
            showstutable(blankTableV, true, inpane, myTblHeadersV);
            }
        catch (Exception clearScnEx) {System.out.println("in 'createblankstutable', Exception clearScnEx is:  " + clearScnEx.toString());}
        }   //end createblankstutable

    //Creates table to display students
    void showstutable(Vector listVector, boolean setsortdefaultBool, Container inpane, Vector inheadersV)
        {
        try
            {
            // The old scroll pane is removed before the new one is added, since each call adds a
            // new scroll pane to the panel.
            try {myTablePanel.remove(myTblScroll); }   //Get rid of scrollbar
            catch (Exception scrollRmschedtblEx) {}
            try {if (stusTbl != null) {stusTbl.removeAll();}}
            catch (Exception removeschedtblall) {}
            myTablePanel.revalidate();
            myTablePanel.repaint();
            model = new miscTableHide(listVector, inheadersV);    //Order vector, Header Vector
            maintblSorter = new TableSorter(model);
            stusTbl = new JTable(maintblSorter);

            maintblSorter.addMouseListenerToHeaderInTable(stusTbl);
            // Must follow the creation of stusTbl, because the hide menu binds its checkboxes to
            // this table and to the new model.
            resethidefunctions(inheadersV);
            try {new ExcelAdapter(stusTbl);} 
            catch (Exception setexceladapter)
            	{
            	System.out.println("exception setexceladapter is:  " + setexceladapter);
				sd = new showDialog(inpane, "Unable to attach the Excel Adapter to the\nstudent table.\n\nERROR:\n\n" + setexceladapter.toString(), true);
            	}
            stusTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
            stusTbl.setFont(new Font("Times", Font.PLAIN, 10));
        	JTableHeader aHeader = stusTbl.getTableHeader();
        	// On release after a drag, works out the new column order, including hidden columns,
        	// and rebuilds the whole table in that order.
        	aHeader.addMouseListener(new MouseAdapter()
        		{	//Monitor when mouse is dragged de-dragged in headers
        		public void mouseReleased(MouseEvent me)
        			{	//Indicates column is most likely moved, process it
        			try
        				{
        				
        				if (draggedBool)
        					{	//column really has been moved, process it
        					draggedBool = false;
        					Point curpoint = me.getPoint();
        					colenddragndxI = stusTbl.getTableHeader().columnAtPoint(curpoint);
        					// Both indexes must lie on the header and within the sorter's column
        					// count. A release off the header gives -1 and the move is ignored.
        					if (colenddragndxI > -1 && colstartdragndxI > -1 &&
        						colenddragndxI < maintblSorter.getColumnCount() &&
        						colstartdragndxI < maintblSorter.getColumnCount())
        						{
        						try
                                	{
                                	if (colenddragndxI != colstartdragndxI)
                                    	{	//User effectively moved a column position
                                        try
                                            {
                                            // Collects the hidden header names from
                                            // columnsVisible, read against the old myTblHeadersV
                                            // order.
                                            hiddencolsV = new Vector(1, 1);                                        
                                            for (int cI=0; cI<columnsVisible.length; cI++)
                                                {
                                                boolean cvBool = columnsVisible[cI];
                                                if (!cvBool)
                                                    {
                                                    String thS = myTblHeadersV.elementAt(cI).toString();
                                                    if (thS == null) {thS = "";}
                                                    thS = thS.trim();
                                                    hiddencolsV.addElement(thS);
                                                    }
                                                }
                                            }
                                        catch (Exception buildhidcolsvector)
                                            {
                                            System.out.println("exception buildhidcolsvector is:  " + buildhidcolsvector.toString());
                                            buildhidcolsvector.printStackTrace();
                                            }
                                        //Build a vector of column headers in order of visual display
                                        //since the usual method lags until a mouse click has occured
                                        try
                                            {
                                            TableColumnModel colModel = stusTbl.getColumnModel();
                                            Vector theadV = new Vector(1, 1);
                                            for (int i=0; i<stusTbl.getModel().getColumnCount();i++)
                                                {
                                                TableColumn column=
                                                    colModel.getColumn(i);
                                                String headerS = (String) column.getHeaderValue();
                                                if (headerS == null) {headerS = "";}
                                                headerS = headerS.trim();
                                                theadV.addElement(headerS);
                                                }
                                            //Insert hidden elements because they effectively move too
                                            if (hiddencolsV != null && hiddencolsV.size() > 0)
    	                                        {
    	                                        try
    	                                        	{
    	                                        	for (int xI=0; xI<hiddencolsV.size(); xI++)
        	                                            {
	                                                    String hiddenheadS = hiddencolsV.elementAt(xI).toString();
	                                                    if (hiddenheadS == null) {hiddenheadS = "";}
	                                                    hiddenheadS = hiddenheadS.trim();
	                                                    //This hidden header needs to be inserted in new vector order
	                                                    //based on its position in the last header vector order
	                                                    int lastndxI = lastHeaderOrderV.indexOf(hiddenheadS);
	                                                    int addtondxI = 0;
	                                                    if ((colstartdragndxI > lastndxI &&
	                                                        colenddragndxI < lastndxI) ||
	                                                        (colstartdragndxI == lastndxI &&
	                                                        colenddragndxI < lastndxI) ||
	                                                        (colstartdragndxI > lastndxI &&
	                                                        colenddragndxI == lastndxI))
	                                                        {
	                                                        addtondxI = 1;
	                                                        }
	                                                    else if ((colstartdragndxI < lastndxI &&
	                                                    	colenddragndxI > lastndxI) ||
	                                                        (colstartdragndxI < lastndxI &&
	                                                        colenddragndxI == lastndxI))
	                                                        {
	                                                        addtondxI = -1;
	                                                        }
	                                                    if (theadV != null && theadV.size() > 0)
	                                                        {
	                                                        // Targets out of range go to the front or the end
	                                                        // instead of throwing.
	                                                        int newndxI = lastndxI + addtondxI;
	                                                        if (newndxI < 0)
			                                            	{
			                                            	theadV.insertElementAt(hiddenheadS, 0);
			                                            	}
		                                                else if (newndxI >= theadV.size())
		                                                	{
		                                                	theadV.addElement(hiddenheadS);
		                                                	}
		                                                else
		                                                	{
		                                                	theadV.insertElementAt(hiddenheadS, newndxI);
		                                                	}
		                                                }
	                                                }   //end loop for all hidden columns
	                                            try
	                                                {
	                                                // The flags are rebuilt by name for the new order,
	                                                // so hidden columns stay hidden after the move.
	                                                columnsVisible = null;
	                                                columnsVisible = new boolean[theadV.size()];
													//Populate with column name matches
													for (int nthI=0; nthI<theadV.size(); nthI++)
		                                                {
														String myhS = theadV.elementAt(nthI).toString();
														if (myhS == null) {myhS = "";}
														myhS = myhS.trim();
														boolean colvisBool = true;
														if (hiddencolsV.contains(myhS))
															{
															colvisBool = false;
															}
														columnsVisible[nthI] = colvisBool;
		                                                }
		                                            }
	                                            catch (Exception fixcolsvismoveorder)
	                                            	{
	                                            	System.out.println("exception fixcolsvismoveorder is:  " + fixcolsvismoveorder.toString());
	                                            	fixcolsvismoveorder.printStackTrace();
	                                            	}
    	                                        }
                                            catch (Exception rebuildhiddencolsformenu)
                                                {
                                                System.out.println("in method 'resethidefunctions', exception rebuildhiddencolsformenu is:  " + rebuildhiddencolsformenu.toString());
                                                rebuildhiddencolsformenu.printStackTrace();
                                                }
                                            }	//end if hiddencolsV <> null
    	                                // lastHeaderOrderV takes the pre-move order from
    	                                // myTblHeadersV, because listVector's rows are still laid
    	                                // out that way; rebuildstulistingtbl maps the values from
    	                                // it into the new order.
    	                                lastHeaderOrderV = new Vector(1, 1);	//Can be reset from column move
    	                                for (int xI=0; xI<myTblHeadersV.size(); xI++)
    	                                	{
	                                    	String hS = myTblHeadersV.elementAt(xI).toString();
	                                    	if (hS == null) {hS = "null";}
	                                    	hS = hS.trim();
	                                    	//'null' was never inserted into columns object, so don't save as non-moveable
	                                    	if (!hS.equals("null"))
	                                    		{	//Store new order in case the column is moved again
	                                    		lastHeaderOrderV.addElement(hS);
	                                    		}
    	                                	}//end storing new order
    	                                //Store the new order here in 'myTblHeadersV' and rebuild the table
    	                                myTblHeadersV = new Vector(1, 1);
    	                                for (int xI=0; xI<theadV.size(); xI++)
    	                                    {
    	                                    String hS = theadV.elementAt(xI).toString();
    	                                    if (hS == null) {hS = "null";}
    	                                    hS = hS.trim();
    	                                    //'null' (Unused repeat column) was never inserted into columns object, so don't save
    	                                    if (!hS.equals("null"))
    	                                    	{
    	                                    	myTblHeadersV.addElement(hS);
    	                                    	}
    	                                    }
    	                                theadV = null;
    	                                // Rebuilds the column records and rows in the new order
    	                                // and replaces this table, these listeners included.
    	                                restructuretable(myTblHeadersV, listVector, true, inpane);
                                        }
                                    catch (Exception callstchanged)
                                        {
                                        System.out.println("***** EXCEPTION 'callstchanged' is:  " + callstchanged.toString());
                                        callstchanged.printStackTrace();
                                        }
                                    }   //end checking for change in column position
                				}
                			catch (Exception  movecolerr)
                				{
                				System.out.println("exception movecolerr is:  " + movecolerr.toString());
                				movecolerr.printStackTrace();
                				}
        					}
        				}
        			}
        			catch (Exception stutblmouserelerr)
        				{
        				System.out.println("in 'stDisasterEntryInfoAudit.java', exception stutblmouserelerr is:  " + stutblmouserelerr.toString());
        				stutblmouserelerr.printStackTrace();
        				}
        			}
        		});
        	//End of Monitor when mouse is dragged de-dragged in header cols
        		
        	//Monitor when headers are moved during manual drag
        	aHeader.addMouseMotionListener(new MouseMotionAdapter()
        		{
    	        // Only the first drag event records the start column. Later events just keep
    	        // draggedBool set until the release.
    	        public void mouseDragged(MouseEvent me)
    	        	{	//At 1st check, just save column above which header is detected
    	        	try
    	        		{
    	        		if (!draggedBool)
    	        			{
    	        			Point curpoint = me.getPoint();
    	        			colstartdragndxI = stusTbl.getTableHeader().columnAtPoint(curpoint);
    	        			}
    	    			draggedBool = true;	//Tell which column to move to, if any
    	        		}
    	        	catch (Exception stutblmousedragerr)
    	        		{
    	        		System.out.println("in 'stDisasterEntryInfoAudit.java', exception stutblmousedragerr is:  " + stutblmousedragerr.toString());
    	        		stutblmousedragerr.printStackTrace();
    	        		}
    	        	}	//END of mouse dragged procedure
    	    	});	//end drag listener
        	
            setTableColumns(inheadersV);    //Must be set AFTER header defs
            myTblScroll = new JScrollPane(stusTbl, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            // Sizing runs after setTableColumns, so the width sum uses the visibility flags the
            // menu has just set.
            setstutablewidthheight(inheadersV);
            
            myTablePanel.add(myTblScroll);  //order important with headers
            myTablePanel.revalidate();
            myTablePanel.repaint();
            repaint();
            stusTbl.requestFocus();
            }   //end try to add table
        catch (Exception createstutbl)
            {
            System.out.println("in method 'showstutable', exception createstutbl is:  " + createstutbl.toString());
            createstutbl.printStackTrace();
			sd = new showDialog(inpane, "Problem creating the student table.\n\nERROR:\n\n" + createstutbl.toString(), true);
            }
        }   //end showstutable()

    /**
     * Sets the table's preferred viewport size from the screen widths of the visible columns and
     * the panel height, clamped against the screen size.
     */
    void setstutablewidthheight(Vector inheadersV)
    	{
    	try
    		{
    		//First check summed widths of visible columns
    		int ttlWI = 0;	//Stores totaled visible column width
    		if (inheadersV != null && inheadersV.size() > 0)
    			{	//For visible columns set scrollpane width
    			try
    				{
    				// For each header it checks entry wI of rebuildstutblV and adds that entry's
    				// screen width when the names match and columnsVisible[wI] is set. The names
    				// match only while rebuildstutblV is in the same order as inheadersV.
    				for (int wI=0; wI<inheadersV.size(); wI++)
    					{
						String myheaderS = inheadersV.elementAt(wI).toString();
						if (myheaderS == null) {myheaderS = "null";}
						myheaderS = myheaderS.trim();
						if (!myheaderS.equals("null"))
							{
							for (int rbI=0; rbI<rebuildstutblV.size(); rbI++)
								{
								Vector pV = (Vector)rebuildstutblV.elementAt(wI);
								String rbheaderS = pV.elementAt(0).toString();
								if (rbheaderS == null) {rbheaderS = "null";}
								rbheaderS = rbheaderS.trim();
								if (rbheaderS.equals(myheaderS))
									{
									String wS = pV.elementAt(2).toString();
									if (wS == null) {wS = "0";}
									wS = wS.trim();
									if (wS.equals("")) {wS = "0";}
									int cwI = Functions.atoi(wS);
									try
										{										
										if (columnsVisible[wI])
											{
											ttlWI = ttlWI + cwI;
											}
										}
									catch (Exception testcolshidscrollsize)
										{
										System.out.println("exception testcolshidscrollsize is:  " + testcolshidscrollsize.toString());
										testcolshidscrollsize.printStackTrace();
										}
									break;
									}
								}
    						}
    					}	//end loop to find matching header widths
    				}
    			catch (Exception compttltblwidth)
    				{
    				System.out.println("in method 'setstutablewidthheight', exception compttltblwidth is:  " + compttltblwidth.toString());
    				compttltblwidth.printStackTrace();
    				}
    			}
    		int tscreenHeightI= (int) ((Toolkit.getDefaultToolkit().getScreenSize()).getHeight());
    		int tscreenWidthI= (int) ((Toolkit.getDefaultToolkit().getScreenSize()).getWidth());
    		// Clamp example: all nine columns visible give 620. A total of 0 uses 595, and any
    		// total at or above the screen width becomes screen width minus 20, never below 100.
    		if (ttlWI < 1) {ttlWI = 595;} //saved default
    		if (ttlWI < 100) {ttlWI = 100;} //Do not go below here
    		//Usually 20 or more at the end
    		if (ttlWI >= tscreenWidthI) {ttlWI = tscreenWidthI - 20;}
    		if (ttlWI < 100) {ttlWI = 100;} //Do not go below here
    		
    		//Calculate available table height
    		int ttlHI = 0;
    		try {ttlHI = myTablePanel.getHeight();}
    		catch (Exception compttltblheight)
    			{
    			System.out.println("in method 'setstutablewidthheight', exception compttltblheight is:  " + compttltblheight.toString());
    			compttltblheight.printStackTrace();
    			}
    		// Height example: a panel not yet laid out reports 0, which becomes 439 and then 389
    		// after the 50-pixel margin. A taller panel keeps its height minus 50, capped at
    		// screen height minus 100 and never below 389.
    		if (ttlHI < 439) {ttlHI = 439;} //saved default
    		ttlHI = ttlHI - 50;	//Leave at least 25 at bottom of table, 25 at top
    		//Usually 25 or more at the bottom, 25 at top
    		if (ttlHI >= tscreenHeightI) {ttlHI = tscreenHeightI - 100;}
    		if (ttlHI < 389) {ttlHI = 389;} //saved default
    		
			stusTbl.setPreferredScrollableViewportSize(new Dimension(ttlWI, ttlHI));
			myTablePanel.revalidate();
			myTablePanel.repaint();
    		}
    	catch (Exception setstutesttblwidthheight)
			{   
			System.out.println("in method 'setstutablewidthheight', exception setstutesttblwidthheight is:  " + setstutesttblwidthheight.toString());
			setstutesttblwidthheight.printStackTrace();
			// On any failure the viewport falls back to a fixed 515 by 402.
			try
				{
				//Go back to a default 515 width by 402
				stusTbl.setPreferredScrollableViewportSize(new Dimension(515, 402));
				myTablePanel.revalidate();
				myTablePanel.repaint();
				}
			catch (Exception testtblexcseterr)
				{
				System.out.println("exception testtblexcseterr is:  " + testtblexcseterr.toString());
				testtblexcseterr.printStackTrace();
				}
			}
    	}	//end setstutablewidthheight


    //Called from showstutable()
    void resethidefunctions(Vector inheadersV){
		try{
			try	{
				mainButtonPanel.remove(hideB);
				hideB = null;	//Force garbage collect
			}catch (Exception removeoldbutton) {}
	
			JMenu columnsMenu = createMenus(stusTbl, inheadersV);
			hideB = new ComboMenuBar(columnsMenu, new Color(139,229,184));
			hideB.setPreferredSize(new Dimension(70, 26));
			hideB.setBorder(BorderFactory.createEtchedBorder());
			hideB.setToolTipText("Click to show menu to hide/unhide columns in the table above");
			try {
				mainButtonPanel.add(hideB, null);	//ComboMenuBar
				mainButtonPanel.repaint();
				mainButtonPanel.revalidate();
			}catch (Exception addhidebutton) {}
		}catch (Exception resethidefunctionserr){
			System.out.println("in method 'resethidefunctions' of 'stDisasterEntryInfoAudit, exception resethidefunctionserr is:  " + resethidefunctionserr.toString());
			resethidefunctionserr.printStackTrace();
		}
	}

    /**
     * Builds the menu with a plain "Hide Cols" item first and then one checkbox per header, in
     * header order. Building each checkbox also sets that column's visibility flag.
     */
    JMenu createMenus(JTable myTable, Vector inheadersV){
		JMenu columnsMenu = null;
		try	{
			columnsMenu = new JMenu("Hide Cols"); 
			columnsMenu.add("Hide Cols");
			for (int i = 0; i < inheadersV.size(); i++){
				columnsMenu.add(createCheckboxMenuItem(inheadersV.get(i).toString(), i, myTable, columnsMenu, inheadersV));
			}
	
		}catch (Exception createmenuserr){
			System.out.println("in method 'createMenus' of 'stDisasterEntryInfoAudit, exception createmenuserr is:  " + createmenuserr.toString());
			createmenuserr.printStackTrace();
		}
		return columnsMenu;
	}

    
    //Creates checkbox to hide/show a column
    JCheckBox createCheckboxMenuItem(String name, int col, JTable myTable, JMenu columnsMenu, final Vector inheadersV) {
		  JCheckBox checkboxMenuItem = null;
		  try{
			  checkboxMenuItem = new JCheckBox(name);
			  //Make it true (check) unless previously hidden in current session
			  boolean ishiddenBool = false;
			  try{
				  if (hiddencolsV != null && hiddencolsV.contains(name))
					  {
					  ishiddenBool = true;
					  }
			  }catch (Exception testcolsviserr){
				  System.out.println("in method 'createCheckboxMenuItem', exception testcolsviserr is:  " + testcolsviserr.toString());
				  testcolsviserr.printStackTrace();
			  }
			  checkboxMenuItem.setSelected(true);
			  columnsVisible[col] = true;
			  if (ishiddenBool || donotshowV.contains(name)){
				  checkboxMenuItem.setSelected(false);
				  columnsVisible[col] = false;
			  }
			  model.updateColumnsVisible(columnsVisible);
			  ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
	
			  checkboxMenuItem.addActionListener(new ActionListener() {
				  public void actionPerformed(ActionEvent e){
					  try {
						  String event = e.getActionCommand();
						  // The checkbox text is its header name, so its index in inheadersV gives
						  // both the flag index and the menu position c + 1, one past the leading
						  // "Hide Cols" item.
						  int c = inheadersV.indexOf(event);
						  if (c > -1) {
							  JCheckBox check = (JCheckBox) columnsMenu.getMenuComponent(c + 1);
							  columnsVisible[c] = check.isSelected();
							  model.updateColumnsVisible(columnsVisible);
							  ((AbstractTableModel) myTable.getModel()).fireTableStructureChanged();
							  // After the structure change the table builds its columns again from
							  // the model, so widths, tips and viewport size are applied again.
							  setTableColumns(inheadersV);
							  setstutablewidthheight(inheadersV);
						  }
					  }catch (Exception sethidemenuchecks){
						  System.out.println("in method 'createCheckboxMenuItem', exception 'sethidemenuchecks' is:  " + sethidemenuchecks.getMessage());
						  sethidemenuchecks.printStackTrace();
					  }
				  }
			  });
		  }catch (Exception createmenuitemerr){
			  System.out.println("in method 'createCheckboxMenuItem' of 'stDisasterEntryInfoAudit, exception createmenuitemerr is:  " + createmenuitemerr.toString());
			  createmenuitemerr.printStackTrace();
		  }	
		  return checkboxMenuItem;
	  }   //end createCheckboxMenuItem()

    //Called from showstutable() and the hide column checkboxes
    void setTableColumns(final Vector inheadersV) {
    	try{
    		stusTbl.setRowHeight(17);
			stusTbl.setCellSelectionEnabled(false);		//All cells selected as rows, not single cell grid
			stusTbl.setRowSelectionAllowed(true);
	
			TableColumn column = null;
			int numInvisCols = 0;
			for (int i = 0; i < inheadersV.size(); i++){
				try{
					//Set up column parameters if column not hidden
					if (columnsVisible[i]){
						String theadS = inheadersV.elementAt(i).toString();
						if (theadS == null)
							{theadS = "";}
						theadS = theadS.trim();
						int pwI = 25;
						int maxwI = 300;
						int minwI = 0;
						String tipS = "";
						String colsizeS = "";
						try	{
							Vector pV = new Vector(1, 1);
							// rebuildstutblV is read by header position i, so it must be in
							// inheadersV order. A missing or unreadable entry leaves width 20 and
							// no tooltip.
							pV = (Vector)rebuildstutblV.elementAt(i);
							tipS = pV.elementAt(1).toString();
							colsizeS = pV.elementAt(2).toString();
							
							//Convert to int if needed
							if (colsizeS == null){colsizeS = "0";}
							colsizeS = colsizeS.trim();
							if (colsizeS.equals("")){colsizeS = "0";}
							try{pwI = Functions.atoi(colsizeS);
							}catch (Exception convsizetoint){
								System.out.println("Ran into an exception in method 'setTableColumns', exception convsizetoint is:  " + convsizetoint.toString());
								convsizetoint.printStackTrace();
								pwI = 20;
							}
							pV = null;	//Clean up
						}catch (Exception getcoltipsizeerr){
							System.out.println("Ran into an exception in method 'setTableColumns', exception getcoltipsizeerr is:  " + getcoltipsizeerr.toString());
							getcoltipsizeerr.printStackTrace();
							pwI = 20;	//Choose 20 as a reasonable minimum
						}
						if (tipS == null) {tipS = "";}
						tipS = tipS.trim();
						// The column model index is i minus the number of hidden headers before
						// it. With SCH hidden, GD (header 4) maps to column 3.
						column = stusTbl.getColumnModel().getColumn(i - numInvisCols);
						// Any column can be resized between 0 and 300 pixels; the stored width,
						// e.g. 200 for NAME, is where it starts.
						try{column.setMaxWidth(maxwI);
							column.setMinWidth(minwI);
							column.setPreferredWidth(pwI);
							column.setWidth(pwI);
						}catch (Exception setcolwerr){
							System.out.println("Ran into an exception in method 'setTableColumns', exception setcolwerr is:  " + setcolwerr.toString());
							setcolwerr.printStackTrace();
						}
						// A renderer for each column carries that column's tooltip over its cells.
						DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
						renderer = new DefaultTableCellRenderer();
						try{renderer.setToolTipText(tipS);
						}catch (Exception setschedtbltiperr){
							System.out.println("Ran into an exception in method 'setTableColumns', exception setschedtbltiperr is:  " + setschedtbltiperr.toString());
							setschedtbltiperr.printStackTrace();
						}
	
						column.setCellRenderer(renderer);
					}else{
						numInvisCols = numInvisCols + 1;
					}   //end if visible
				}catch (Exception loopschedtblcolserr){
					System.out.println("in method 'setTableColumns' of stDisasterEntryInfoAudit.java, exception loopschedtblcolserr is:  " + loopschedtblcolserr.toString());
					loopschedtblcolserr.printStackTrace();
				}
			}   //end loop for headers count
			try{
				((AbstractTableModel) stusTbl.getModel()).fireTableDataChanged();
			}catch (Exception updatestuschedmodelerr){
				System.out.println("in method 'setTableColumns', exception 'updatestuschedmodelerr' is:  " + updatestuschedmodelerr.toString());
				updatestuschedmodelerr.printStackTrace();
			}
    	}catch (Exception npe){
            System.out.println("in method 'setTableColumns' of stDisasterEntryInfoAudit.java, exception npe is:  " + npe.toString());
            npe.printStackTrace();
        }
    }   //end setTableColumns()

    //intblheadersV holds the original headers, possibly reordered
    void restructuretable(final Vector intblheadersV, final Vector inrowsV, boolean rebuildstutblBool, Container inpane){

        try{
            if (intblheadersV == null || intblheadersV.size() < 1)
                {
                //Only try to rebuild the table if asked to do it
                if (rebuildstutblBool)
                    {
                    rebuildstulistingtbl(null, inpane, myTblHeadersV);
                    }
                return;
                }
            //May get called when no existing rows vector
            //Rather than bailout here, just continue with ordering/ disabling of columns
            //and when done, if rows exist, rebuild with them
                
            rebuildstutblV = new Vector(1, 1);

            // Blank headers and headers not found in stuorigheadV are skipped and get no record.
            for (int nxthI=0; nxthI<intblheadersV.size(); nxthI++)
    			{	//Go for each new column value starting at beginning
    			String newheadS = intblheadersV.elementAt(nxthI).toString();
    			if (newheadS == null)
    				{newheadS = "";}
    			newheadS = newheadS.trim();
                //Do not add blank columns
    			if (!(newheadS.equals("")))
    				{
    				int nxtcolI = -1;
    				try
    					{
    					nxtcolI =
                        stuorigheadV.indexOf(newheadS);
    					}
    				catch (Exception findoldheader)
    					{
    					System.out.println("in method 'restructuretable', exception 'findoldheader' is:  " + findoldheader.toString());
    					findoldheader.printStackTrace();
    					}
    				if (nxtcolI > -1)
    					{//Found a matching header in old defs, store the def parms
    					String tipS = stutbltipsV.elementAt(nxtcolI).toString();
    					if (tipS == null) {tipS = "";}
    					tipS = tipS.trim();
    					String widthS = stutblwidthsV.elementAt(nxtcolI).toString();
    					if (widthS == null) {widthS = "";}
    					widthS = widthS.trim();
                        String prtwidthS = prtwidthsV.elementAt(nxtcolI).toString();
                        if (prtwidthS == null) {prtwidthS = "";}
                        prtwidthS = prtwidthS.trim();
    					Class typeclass = String.class;
    					// Record layout is [header, tip, screen width, type, print width]; readers
    					// use the fixed indexes 0, 1, 2 and 4.
    					Vector tV = new Vector(1, 1);
    					tV.addElement(newheadS);    //headdesc
    					tV.addElement(tipS);    //tooltiptxt
    					tV.addElement(widthS);  //dcolwdth as an int
    					tV.addElement(typeclass);   //rettypeclass
                        tV.addElement(prtwidthS);
    					rebuildstutblV.addElement(tV);
    					tV = null;
    					}
    				}
    			}   //end loop to find old defs for new header
            //Check for saved rows, if none exist just ignore
            if (rebuildstutblBool && inrowsV != null && inrowsV.size() > 0)
                {
                //Send this to either reorder/disable rows or clear rows
                rebuildstulistingtbl(inrowsV, inpane, intblheadersV);
                // Returning here skips the blank-table fallback below, which runs only when there
                // were no rows to keep or an error occurred.
                return;
                }
            //end if rebuildstutblBool and rebuild rows vector exists
            }
        catch (Exception rebuildstuschedvectorerr)
            {
            System.out.println("exception rebuildstuschedvectorerr is:  " + rebuildstuschedvectorerr.toString());
            rebuildstuschedvectorerr.printStackTrace();
            String message = "Problem rebuilding the student testing table parameters!\n\nERROR:\n\n" + rebuildstuschedvectorerr.getMessage() + "\n";
            JOptionPane.showMessageDialog(null, message, "CRITICAL ERROR", JOptionPane.ERROR_MESSAGE);
            }
        //Just repopulate the table = generate blank
        if (rebuildstutblBool)
            {
            rebuildstulistingtbl(null, inpane, myTblHeadersV);
            }
        }	//end restructuretable


    //inheadersV contains ordered headers after check for change
    void rebuildstulistingtbl(Vector oldrowsV, Container inpane, Vector inheadersV)
        {
        try
            {
            if (oldrowsV != null && oldrowsV.size() > 0)
                {//Just reorder the current rows
                Vector newV = new Vector(1, 1);
                Vector tempV = new Vector(1, 1);
                boolean addheadBool = true;
                for (int nvI=0; nvI<oldrowsV.size(); nvI++)
                    {   //loop for all rows in current vector
                    Vector torowsV = (Vector)oldrowsV.elementAt(nvI);
                    tempV = new Vector(1, 1);
                    for (int colndxI=0; colndxI<inheadersV.size(); colndxI++)
    					{
                        //Go for values by ordered columns
                        //for the sequentially ordered column names
                        String headerS = "";
                        headerS = inheadersV.elementAt(colndxI).toString();
                        if (headerS == null) {headerS = "";}
                        headerS = headerS.trim();
                        //-1 and blank text if column missing in previous
                        int oldndxI = -1;
                        // Example: if lastHeaderOrderV is DST, SCH, SIDNO, NAME and the new order
                        // starts with NAME, the first new value is taken from old index 3.
                        if (lastHeaderOrderV != null && lastHeaderOrderV.size() > 0)
                            {   //lastheaderorder is last order of columns
                            oldndxI = lastHeaderOrderV.indexOf(headerS);
                            //Header may not be in OLD row record
                            }
                        String valS = "";
                        // A header missing from lastHeaderOrderV gives index -1. The lookup then
                        // throws, the error is logged and the value stays blank.
                        try
                            {valS = torowsV.elementAt(oldndxI).toString();}
                        catch (Exception getoldtblvalue)
                            {
                            System.out.println("in method 'rebuildstulistingtbl', exception getoldtblvalue is:  " + getoldtblvalue.toString());
                            getoldtblvalue.printStackTrace();
                            }
                        if (valS == null)
                            {valS = "";}
    					// Only the nine known headers add a value; any other name adds nothing to
    					// the row.
    					if (headerS.equals("DST"))
    						{
    						tempV.addElement(valS);
    						}
                        else if (headerS.equals("SCH"))
                            {
    						tempV.addElement(valS);
    						}
    					else if (headerS.equals("SIDNO"))
    						{
    						tempV.addElement(valS);
    						}
    					else if (headerS.equals("NAME"))
    						{
    						tempV.addElement(valS);
    						}
    					else if (headerS.equals("GD"))
    						{
    						tempV.addElement(valS);
    						}
    					else if (headerS.equals("EDATE"))
    						{
    						tempV.addElement(valS);
    						}
    					else if (headerS.equals("ECD"))
                            {
    						tempV.addElement(valS);
    						}
                        else if (headerS.equals("LDATE"))
                            {
    						tempV.addElement(valS);
    						}
                        else if (headerS.equals("LCD"))
                        	{
    						tempV.addElement(valS);
    						}
    					}
                    newV.addElement(tempV); //All columns for current row
                    tempV = null;   //toss
                    addheadBool = false;
                    }   //end loop for all rows
                // newV has one row per old row, so it is not empty here and the reordered table is
                // shown.
                if (newV != null && newV.size() > 0)
                    {
                    showstutable(newV, true, inpane, inheadersV); //Display rows
                    return;
                    }	//end if newV not null
                }	//end if oldrowsV not null
            }	//end try
        catch (Exception rebuildschtbl)
            {
            System.out.println("in method 'rebuildstulistingtbl', exception rebuildschtbl is:  " + rebuildschtbl.toString());
            rebuildschtbl.printStackTrace();
            String message = "Problem rebuilding the student testing table!\n\nERROR:\n\n" + rebuildschtbl.getMessage() + "\n";
            JOptionPane.showMessageDialog(null, message, "TABLE REBUILD ERROR", JOptionPane.ERROR_MESSAGE);
            }
        //Fall back to a blank table
        createblankstutable(inpane);
        } // rebuild table from old rowsvector


    /**
     * Returns a column's index by header name, either from the table's column model (its on-screen
     * position) or from a supplied vector of names. A blank name, no match, no columns or any
     * error gives -1.
     */
    int gettblColNumByHeaderName(boolean usetblmodelBool, String headerS, JTable inTable, Vector origheadV)
    	{	//Returns the column number for a given table
    	try
    		{
    		if (headerS == null) {headerS = "";}
    		headerS = headerS.trim();
    		if (headerS.equals("")) {return -1;}
    		try
    			{
    			if (usetblmodelBool)
    				{	//Check the internal model
    				if (inTable.getModel().getColumnCount() > 0)
    					{
    					int nextColI = -1;
    					try
    						{
    						//Get for THIS sorted model (and not original column names)
    						nextColI =
    						inTable.getTableHeader().getColumnModel().getColumnIndex(headerS);
    						}
    					catch (Exception getnextcol2)
    						{
    						System.out.println("in method 'gettblColNumByHeaderName', exception 'getnextcol2' is:  " + getnextcol2.toString());
    						getnextcol2.printStackTrace();
    						}
    					if (nextColI > -1)
    						{
    						return nextColI;
    						}
    					else
    						{
    						System.out.println("No matching column was found in method 'gettblColNumByHeaderName' of 'stDisasterEntryInfoAudit', returning -1:");
    						return -1;
    						}
    					}	//end if table headers counted > 0
    				return -1;	//in case table has 0 columns
    				}	//end usetblmodelBool
    			else
    				{	//Use incoming vector of original column names
    				if (origheadV != null && origheadV.size() > 0)
    					{
    					int nextColI = -1;
	    				try
	    					{nextColI = origheadV.indexOf(headerS);}
	    				catch (Exception getnextcol)
	    					{
	    					System.out.println("in method 'gettblColNumByHeaderName', exception 'getnextcol' is:  " + getnextcol.toString());
	    					getnextcol.printStackTrace();
	    					}
	    				if (nextColI > -1)
	    					{	// found the column
	    					return nextColI;	//Return the new column number for this table
	    					}
	    				else
	    					{
							System.out.println("No matching column was found in method 'gettblColNumByHeaderName' of 'stDisasterEntryInfoAudit', returning -1:");
	    					return -1;
	    					}
    					}	//end if orignames vector exists
    				}
    			}
    		catch (Exception ee1)
    			{
    			System.out.println("Unable to process the HeaderTable in method 'gettblColNumByHeaderName' of 'stDisasterEntryInfoAudit', returning -1:\n exception is: \n" +
    				ee1);
    			ee1.printStackTrace();
    			return -1;
    			}
    		}
    	catch (Exception getcolheaderval)
    		{
    		System.out.println("Unable to get the column number in method 'gettblColNumByHeaderName' of 'stDisasterEntryInfoAudit', returning -1:\n\nEXCEPTION getcolheaderval is:  " +
    			getcolheaderval.toString());
    		getcolheaderval.printStackTrace();
    		return -1;
    		}
    	return -1;
    	}
    
    /**
     * Drops references to the table, the vectors, master and the other fields so that the frame
     * can be disposed. It is called from the quit button and from the constructor's failure path,
     * and any handler that ran afterward would find these fields null.
     */
    void closeall()
        {
        try
            {
            toplabelS = null;
            userYearS = null;
            schoolNumberS = null;
            schoolDistrictS = null;
            Permit = null;
            schoolNameS = null;
            schoolYearS = null;
            disastercodesinlistS = null;      
            stusTbl = null;
            model = null;
            myTblHeadersV = null;
            myTablePanel = null;
            myTblScroll = null;
            maintblSorter = null;
            draggedBool = false;
            colstartdragndxI = -1;
            colenddragndxI = -1;
            hiddencolsV = null;
            columnsVisible = null;
            hideB = null;
            lastHeaderOrderV = null;
            rebuildstutblV = null;
            stuorigheadV = null;
            stutbltipsV = null;
            stutblwidthsV = null;
            prtwidthsV = null;
            donotshowV = null;
            mainButtonPanel = null;
            sd = null;
            topinfoL = null;
            yearC = null;
            districtC = null;
            master = null;
            thisPane = null;
            hasKP = false;
            panelbg = null;
            greenColor = null;
            yellowColor = null;
            screenWidth = 0;
            screenHeight = 0;
            topinfo2L = null;
            diststucntI = 0;
            buildscrnerrBool = false;
            }
        catch (Exception closeallerr)
            {
            System.out.println("in method 'closeall', exception 'closeallerr' is:  " + closeallerr.toString());
            }
        }   //end closeall()
        
    /**
     * Fixed version tag appended to the window title.
     */
    String getVersion(){return "v1121051100 RTK";}

    }   //end stDisasterEntryInfoAudit class
