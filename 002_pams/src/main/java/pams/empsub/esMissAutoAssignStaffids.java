/*
 * Provides a full-screen window that gives employees in a chosen district and school range new
 * three-digit staff ids, for records whose id is blank or equal to their SSN. The constructor
 * reads the site and permission details and then opens a modal setup dialog. The dialog's Ok
 * handler copies the chosen year, district range, school range and update flags into shared fields
 * and calls start(), which runs run() on a new thread. run() selects the matching empsub rows and,
 * for each one that needs an id, asks genStaffID() for the lowest unused value from "001" to
 * "999", writes it to empsub and, if the flags are set, copies it into empt0001 and resource rows.
 * The central-office connection coCon is opened lazily by run() or genStaffID(), shared by both,
 * and closed when the window closes.
 */
package pams.empsub;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import pams.Master;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * Implements Runnable so the update loop runs off the event thread; the frame itself is the
 * Runnable handed to the Thread in start().
 */
public class esMissAutoAssignStaffids extends JFrame implements Runnable
{
  /**
   * Holds the most recent message dialog; each error or notice replaces it.
   */
  showDialog myDialog;

  /**
   * Cleared at the start of every genStaffID() call and set true only when the next candidate id
   * needs more than three digits.
   */
  boolean empCntErrBool = false;
  Master myMaster = null;
  Frame thisFrame = null;
  Container thisPane = null;
  
  String  schoolNumberS = "000";
  String  schoolDistS   = "000";
  String  Permit        = "";
  String  schoolNameS   = "Unknown School";
  /**
   * School number captured at startup, before the setup dialog can change schoolNumberS;
   * getSchools() uses it to decide which schools are offered.
   */
  String  origSchoolS   = "000";
  /**
   * Central-office connection shared by run() and genStaffID(); stays null until one of them needs
   * it.
   */
  Connection  coCon = null;
  String mySchYrS = "";
  
    
    JLabel rosterLabel = new JLabel("AUTO ASSIGN STAFF IDS");
    
    // gui stuff for the setup screen
    JDialog          setupDial;
    JPanel           setupPanel;
    PAMSLabel        yearLabel;
    PAMSComboBox     yrCombo;
    PAMSLabel        distLabel;
    PAMSComboBox     distCombo;
    PAMSLabel        distToLabel;
    PAMSComboBox     distToCombo;
      
    PAMSLabel        schoolLabel;
    PAMSComboBox     schoolCombo;
    PAMSLabel        schoolToLabel;
    PAMSComboBox     schoolToCombo;
    
    JCheckBox        updateTransCB;
    JCheckBox        updateResoCB;
  
  /**
   * True only when the master's pk flag is "Y", meaning permission came from secadd.
   */
  private boolean hasKP = false;
  private Color panelbg = new Color(102,153,153);
  
  
  /**
   * These four fields are written by the Ok handler and read by run(), so the handler must finish
   * before start() is called.
   */
  String schoolYearS = "";
  String schoolDistrictS = "";
  String schoolDistrictToS = "";
  String schoolNumberToS = "";

  /**
   * Copy of the system year taken in the constructor; getYears() builds its list from this so the
   * list does not move when the user picks another year.
   */
  String saveYrS = "";
  
  PAMSButton okButton = new PAMSButton("    Ok     ", "Save settings and close");
  PAMSButton cancelButton = new PAMSButton("  Cancel  ", " Cancel settings");

  /**
   * Both default to true to match the initial state of the two checkboxes.
   */
  boolean updateTransBool = true;
  boolean updateResoBool = true;
  boolean displayedErrorBool = false;
  
  /**
   * Serves as a run flag as well as the thread handle: run() returns at once when it is null, and
   * stop() and run() clear it.
   */
  Thread myThread = null;
  progress pBar;
  
  int screenWidth = 0;
  int screenHeight = 0;
  
 
	/**
	 * Gathers site details, checks permission, sizes the frame and then blocks in the modal setup
	 * dialog; any exception skips the rest and shows a generic error.
	 */
	public esMissAutoAssignStaffids(Master m)
	{
	  try
	  {
        myMaster = m;
        thisFrame = this;
        thisPane = this.getContentPane();
        
        // Closing the window closes coCon first; when coCon is still null the resulting exception
        // is swallowed and the frame is disposed anyway.
        this.addWindowListener (new WindowAdapter ()
        {
	      public void windowClosing (WindowEvent we)
	      {
		    try
		    {
		      coCon.close();
		    }
		    catch(Exception closeCOEx)
		    {}
		    
		    thisFrame.setVisible(false);
		    thisFrame.dispose();
  	      }

        });   // end anon windowlistener
        
	      // If the master lookup throws, the fields keep their initial values and construction
	      // continues after the message.
	      try
	      {
	        schoolDistrictS = myMaster.getDistrict();
	        schoolNumberS = myMaster.getSchool();
	        schoolNameS = myMaster.getSchoolName();
	      }
	      catch(Exception getSchInfoEx)
	      {
		    myDialog = new showDialog(this.getContentPane(),
			"Unable to extract your school's information\n\nfrom the master.", true);
		
	      } // end try
	      
	      // Each value is mapped from null to empty and trimmed so later equals() checks never see
	      // null or padding.
	      if(schoolNumberS == null)
	        schoolNumberS = "";
	      schoolNumberS = schoolNumberS.trim();
	      
	      origSchoolS = schoolNumberS;
	      
	      if(schoolDistrictS == null)
	        schoolDistrictS = "";
	      
	      schoolDistrictS = schoolDistrictS.trim();
	               
	      if(schoolNameS == null)
	        schoolNameS = "";
	      schoolNameS = schoolNameS.trim();

	        // Unlike the calls above, getSysYear() is outside the inner try, so a failure here
	        // goes to the outer catch and no setup dialog appears.
	        schoolYearS = myMaster.getSysYear();
	        if(schoolYearS == null)
	          schoolYearS = "";
	        schoolYearS = schoolYearS.trim();
	        
	        saveYrS = schoolYearS;
	          
	  // With pk "Y", secadd supplies both the access level and the school and district, replacing
	  // the values just read from the master.
	  if(m.pk.equalsIgnoreCase("Y"))
	  {
	  hasKP = true;
	  secadd  thisAdd = new secadd(m, "Employee", "Staffid Fix 3 Digits");
      Permit = thisAdd.passType;
      // also get the school and district information
      schoolNumberS = thisAdd.schoolNumberS;
      schoolDistrictS = thisAdd.schoolDistrictS;
      
   	  if(schoolNumberS == null)
        schoolNumberS = "";
	  schoolNumberS = schoolNumberS.trim();
	  
	  if(schoolDistrictS == null)
        schoolDistrictS = "";
	  schoolDistrictS = schoolDistrictS.trim();
	  
	  origSchoolS = schoolNumberS;
	  
	    // Anything other than "RW" shows a notice and returns from the constructor before the
	    // frame is sized, shown or given a setup dialog.
	    if(!Permit.equals("RW"))
	    {
	        JDialog   messWindow = new JDialog();
            Container tempCon = messWindow.getContentPane();
            tempCon.setLayout(new GridLayout(1,1));
            tempCon.setBackground(panelbg);
            PAMSLabel WarningMessage = new PAMSLabel("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
            tempCon.add(WarningMessage);
            messWindow.addWindowListener(new WindowAdapter ()
            {
             public void windowClosing (WindowEvent we)
             {
	          // The unqualified dispose() resolves to the enclosing frame, since WindowAdapter has
	          // no such method.
	          dispose();
            }
            });
            messWindow.setBounds(150, 250, 500, 50);
            messWindow.show();
            
            thisFrame.dispose();
            return;
            
	    } // endif the person does not have RW on this function
	  }
	  else
	  {
	    Permit = "RW"; // no class keeper so provide RW for them
	  }
	  
   
        // The frame fills the screen width and all but 30 pixels of its height.
        screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
    	screenWidth  = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
 
 		setSize(screenWidth, screenHeight - 30);
 
		setTitle("Automatically Assign Staff Ids   "   +  "Site : " + schoolNumberS + " " + schoolNameS + 
		                                                 "            Prog: esMissAutoAssignStaffids.java " + getVersion() + " JRD");
 		setVisible(true);

 		// Because the setup dialog is modal, this call does not return until the user presses Ok
 		// or Cancel.
 		getSetup();
 
      
      }   //end try
    catch(Exception assignIdEx)
	  {
	    System.out.println("exception assignIdEx is:  " + assignIdEx);
	    
	    myDialog = new showDialog(this.getContentPane(),
			"Problem creating main screen", true);
	    
	  }
}

  /**
   * The returned text appears only in the window title.
   */
  String getVersion()
  {
    return "08.06.11.1";
    
  } // end of get version
  
  
  /**
   * Builds the modal setup dialog with year, district-range and school-range combos plus two
   * update checkboxes; the Ok listener validates the input and launches the update thread.
   */
  void getSetup()
  {	
	try
	{
		
    rosterLabel.setText("AUTO ASSIGN STAFF IDS");
    	
    setupDial = new JDialog(this, "Id Assignment Setup", true);
    setupPanel = new JPanel();
    setupDial.getContentPane().add(setupPanel);
    setupDial.setSize(new Dimension(450,270));
	setupDial.setResizable(false);
    
    yearLabel = new PAMSLabel("   Year");
    // getYears() parses the first two characters of saveYrS, so a system year shorter than two
    // digits or not numeric throws here and reaches the catch below.
    yrCombo = new PAMSComboBox(this.getYears());
    yrCombo.setEditable(true);
    yrCombo.setPreferredSize(new Dimension(100,25));
    // Preselects the entry whose text before the first space equals the current value, or the
    // first entry when none does.
    setComboValue(yrCombo, schoolYearS);
       
    distLabel = new PAMSLabel("Dist From:");
    distCombo = new PAMSComboBox(this.getDists());
    distCombo.setEditable(true);
    distCombo.setPreferredSize(new Dimension(100,25));
    setComboValue(distCombo, schoolDistrictS);
        
    distToLabel = new PAMSLabel("Dist To:");
    distToCombo = new PAMSComboBox(this.getDists());
    distToCombo.setPreferredSize(new Dimension(100,25));
    distToCombo.setEditable(true);
    // schoolDistrictToS is still empty on the first call, so this usually selects index 0 unless
    // the list holds a blank entry.
    setComboValue(distToCombo, schoolDistrictToS);
        
    schoolLabel = new PAMSLabel("School From:");
    // getSchools() filters by schoolYearS, which already holds the system year when the dialog is
    // built.
    schoolCombo = new PAMSComboBox(this.getSchools());
    schoolCombo.setSelectedItem(schoolNumberS);
    schoolCombo.setEditable(true);
    schoolCombo.setPreferredSize(new Dimension(300,25));
    setComboValue(schoolCombo, schoolNumberS);    
       
    schoolToLabel = new PAMSLabel("    School To:");
    schoolToCombo = new PAMSComboBox(this.getSchools());
    // For site "700" getSchools() adds a trailing blank entry, which the empty schoolNumberToS
    // selects; other sites fall back to index 0.
    schoolToCombo.setSelectedItem(schoolNumberToS);
    schoolToCombo.setEditable(true);
    schoolToCombo.setPreferredSize(new Dimension(300,25));
    setComboValue(schoolToCombo, schoolNumberToS);    
    
    // The listeners keep the flags in step with the boxes; the Ok handler also reads them again,
    // so both paths agree.
    updateTransCB = new JCheckBox("Check to update transaction file with staffids", true);
    updateTransCB.addActionListener(new ActionListener()
                    {
                     public void actionPerformed(ActionEvent e)
                     {
                       updateTransBool = updateTransCB.isSelected();
                   
                      } // end of actionPerformed
                    });
    
    updateResoCB = new JCheckBox("Check to update master schedule file with staffids", true);
    updateResoCB.addActionListener(new ActionListener()
                    {
                     public void actionPerformed(ActionEvent e)
                     {
                       updateResoBool = updateResoCB.isSelected();
                   
                      } // end of actionPerformed
                    });
    
    
    // Four rows: year and flags, district range, school range, buttons.
    setupPanel.setLayout(new GridLayout(4,1));
    
    JPanel panel1 = new JPanel();
    JPanel panel2 = new JPanel();
    JPanel panel3 = new JPanel();
    JPanel panel4 = new JPanel();
    
    setupPanel.add(panel1);
    setupPanel.add(panel2);
    setupPanel.add(panel3);
    setupPanel.add(panel4);
    
    panel1.add(yearLabel);
    panel1.add(yrCombo);
    panel1.add(updateTransCB);
    panel1.add(updateResoCB);
    
    panel2.add(distLabel);
    panel2.add(distCombo);
    panel2.add(distToLabel);
    panel2.add(distToCombo);
    
    panel3.add(schoolLabel);
    panel3.add(schoolCombo);
    panel3.add(schoolToLabel);
    panel3.add(schoolToCombo);

    panel4.add(okButton);
    panel4.add(cancelButton);
  
    okButton.addActionListener(new ActionListener()
                    {
			           public void actionPerformed(ActionEvent e)
			           {
			        	try
			        	{
			        	 // Each combo value is cut at its first space, so "012 - Central" becomes
			        	 // "012" while a plain value such as "0809" is kept whole.
			        	 schoolYearS = yrCombo.getSelectedItem().toString();
			        	 if(schoolYearS == "")
			        	   schoolYearS = "";
			        	 
			        	 int spaceLocI = -1;
			        	 spaceLocI = schoolYearS.indexOf(" ",0);
			        	 if(spaceLocI > -1)
			        	   schoolYearS = schoolYearS.substring(0,spaceLocI);
			        	 
			        	 updateTransBool = updateTransCB.isSelected();
			        	 updateResoBool = updateResoCB.isSelected();
			        	 
			        	 schoolDistrictS = distCombo.getSelectedItem().toString();
			        	 spaceLocI = -1;
			        	 spaceLocI = schoolDistrictS.indexOf(" ",0);
			        	 if(spaceLocI > -1)
			        	   schoolDistrictS = schoolDistrictS.substring(0,spaceLocI);
			        	 
			        	 schoolDistrictToS = distToCombo.getSelectedItem().toString();
			        	 spaceLocI = -1;
			        	 spaceLocI = schoolDistrictToS.indexOf(" ",0);
			        	 if(spaceLocI > -1)
			        	   schoolDistrictToS = schoolDistrictToS.substring(0,spaceLocI);

			        	 schoolNumberS = schoolCombo.getSelectedItem().toString();
			        	 spaceLocI = -1;
			        	 spaceLocI = schoolNumberS.indexOf(" ",0);
			        	 if(spaceLocI > -1)
			        	   schoolNumberS = schoolNumberS.substring(0,spaceLocI);

			        	 schoolNumberToS = schoolToCombo.getSelectedItem().toString();
			        	 spaceLocI = -1;
			        	 spaceLocI = schoolNumberToS.indexOf(" ",0);
			        	 if(spaceLocI > -1)
			        	   schoolNumberToS = schoolNumberToS.substring(0,spaceLocI);


			        	 
			        	}
			        	catch(Exception storeSetupEx)
			        	{
			        	  System.out.println("exception storeSetupEx is:  " + storeSetupEx);
			        	  
			        	}
			        	
			        	// Values are normalised to trimmed non-null strings before validation and
			        	// before run() reads them.
			        	if(schoolYearS == null)
			        	  schoolYearS = "";
			        	schoolYearS = schoolYearS.trim();
			             	
			        	if(schoolDistrictS == null)
			        	  schoolDistrictS = "";
			        	schoolDistrictS = schoolDistrictS.trim();
			             			        	
			        	if(schoolDistrictToS == null)
			        	  schoolDistrictToS = "";
			        	schoolDistrictToS = schoolDistrictToS.trim();
			             			        				        	
			        	if(schoolNumberS == null)
			        	  schoolNumberS = "";
			        	schoolNumberS = schoolNumberS.trim(); 
			        	
			        	if(schoolNumberToS == null)
			        	  schoolNumberToS = "";
			        	schoolNumberToS = schoolNumberToS.trim(); 
			        	
			        	       	
					    // Only the year and both district bounds are required here; the rule that
					    // school bounds must both be blank or both set is enforced in run().
					    if((schoolYearS.equals("")) || (schoolDistrictS.equals("")) || (schoolDistrictToS.equals("")))
					    {
					      myDialog = new showDialog(setupDial.getContentPane(),
		   				   "You must select NON-BLANK values for the district number and school year", true);
					       
					    }
					    else
					    {
					      // The dialog is closed before start() so the modal show() in getSetup()
					      // returns and the constructor can finish.
					      setupDial.setVisible(false);
				          setupDial.dispose();
				          
				          start();
					   
					    }

			           } // end of action performed
		       });
				

		  	    // Cancel only closes the dialog; the frame stays open and no update thread is
		  	    // started.
		  	    cancelButton.addActionListener(new ActionListener()
					{
			         public void actionPerformed(ActionEvent e)
			         {
				       setupDial.setVisible(false);
				       setupDial.dispose();
			         } // end of actionPerformed
		           });

				  setupPanel.setBackground(panelbg);
				  panel1.setBackground(panelbg);
				  panel2.setBackground(panelbg);
				  panel3.setBackground(panelbg);
				  panel4.setBackground(panelbg);
				  setupDial.setBackground(panelbg);
				  setupDial.setLocation(320, 200);
				  // Modal show() blocks here until one of the button handlers disposes the dialog.
				  setupDial.show();
				  
	}
	catch(Exception getSetupAllEx)
	{
	  System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
	  System.out.println("unable to show the setup screen");
	 	    
	 	myDialog = new showDialog(this.getContentPane(),
	 					"Unable to show the setup dialog", true);  

	} // end try
  
	} // end of get setup
				
  /**
   * Creates a new thread on every call; run() checks myThread, not the Thread object, to decide
   * whether to proceed.
   */
  public void start()
  {
    try
    {
      myThread = null;

      myThread = new Thread(this);
      myThread.start();

    } // end of try
    catch(Exception threadStartEx)
    {
      System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);

    }
    
  } // end of the start method

  /**
   * Hides and disposes the progress dialog and clears myThread; it does not interrupt the thread,
   * and run() checks myThread only on entry.
   */
  public void stop()
  {
    try
    {
      if(pBar != null)
      {
        try
        {	
          pBar.setVisible(false);
          pBar.dispose();

        }
        catch(Exception pbardisposeEx)
        {
          System.out.println("inside of 'stop()', exception pbardisposeEx is:  " + pbardisposeEx);
          System.out.println("unable to dispose of the progress bar");

        } // end of try to dispose of the progress bar

      } // endif the progress bar is not null

      if(myThread != null)
        myThread = null;

    }
    catch(Exception threadStopEx)
    {
      System.out.println("in 'stop()', exception threadStopEx is:  " + threadStopEx);
      System.out.println("possible that the thread is still active");

    } // end of catch

  } // end of the stop method

  // doubles single quotes so a value can sit inside a quoted SQL literal
  private static String escapeSql(String valueS)
  {
    if(valueS == null)
      return null;
    return valueS.replace("'", "''");
  }

	 /**
	  * Checks the school pair, shows progress, selects empsub rows in the chosen ranges and gives
	  * each qualifying row a new id, then closes the progress dialog and clears myThread.
	  */
	 public void run()
	 {
	   try
	   {
	     if(myThread == null)
	       return;
	     
	    // Together with the next check this rejects a half-filled school range, for example from
	    // "012" with an empty to-school.
	    if((schoolNumberS.equals("")) && (!schoolNumberToS.equals("")))
	    {
	     myDialog = new showDialog(this.getContentPane(), "Both schools must be blank or BOTH non blank", true);
         stop();
         return;
	    }
	    
	    if((!schoolNumberS.equals("")) && (schoolNumberToS.equals("")))
	    {
	     myDialog = new showDialog(this.getContentPane(), "Both schools must be blank or BOTH non blank", true);
         stop();
         return;
	    }
        	     
	     // The bar's maximum is 0, so the running count is carried by the label text rather than
	     // the bar position.
	     pBar = new progress(thisFrame, "Updating employee records", 0, "0");
         pBar.setVisible(true);
         pBar.repaint();

         // Closing the progress window calls stop(), which disposes it and clears myThread.
         pBar.addWindowListener (new WindowAdapter()
           {
            public void windowClosing(WindowEvent e)
            {
              stop();
            }
           }
         );
         
    
         // now create and run the query
         String staffQS = "select recnum,esssn,esstaffid,esschool,esdistct, eslname,esfname,esmidname,essuffix from empsub ";
         // Both bounds are inclusive and compared as strings, so with equal-width codes "001" to
         // "005" selects districts 001 through 005.
         staffQS = staffQS + "where (esdistct >= '" + escapeSql(schoolDistrictS)    + "' ";
         staffQS = staffQS + "and esdistct <= '"    + escapeSql(schoolDistrictToS)  + "') ";
         
         // School bounds are applied only when both are set; two blanks mean every school in the
         // district range.
         if((!schoolNumberS.equals("")) && (!schoolNumberToS.equals("")))
         {
           staffQS = staffQS + "and (esschool >= '" + escapeSql(schoolNumberS) + "' ";
           staffQS = staffQS + "and esschool <= '"   + escapeSql(schoolNumberToS) + "') ";
         }
                 
         // The connection is opened once and kept in coCon for genStaffID() and later runs.
         if(coCon == null)
         {
           try
           {
             coCon = Master.getCOConnection();  

           }
           catch(Exception connEx)	    
           {    
             System.out.println("Exception connEx is: " + connEx);

             myDialog = new showDialog(this.getContentPane(),
                                         "Unable to connect to Central office server - main constructor", true);		       
                myThread = null; // turn off the thread
                return;       	   
	        }
	      } // end of assuring a connection


         ResultSet staffRS     = null;    
	      
	      
         try
         {
      	   // If the query fails the run ends after a message; nothing has been updated at that
      	   // point.
      	   staffRS = coCon.createStatement().executeQuery(staffQS);

         }
         catch(Exception getstaffEx)
         {
           System.out.println("exception getstaffEx is:  " + getstaffEx);
           System.out.println("was trying to fetch staff records from empsub");
           System.out.println("staff query 'staffQS' was:  " + staffQS);
           
           myDialog = new showDialog(thisPane,
        		   "Unable to fetch your staff's records", true);

           myThread = null;
           pBar = null;
           return;
         } // end of try to execute the query
         
         try
         {
           if(staffRS == null)
           {
      	     myDialog = new showDialog(thisPane,
      	  	         "No employee master records were found for your setup", true);

             myThread = null;
             pBar = null;
             return;
           
           }
         
         }
         catch(Exception teststaffnullEx)
         {
           System.out.println("exception 'teststaffnullEx' is:  " + teststaffnullEx);
           System.out.println("unable to test for a 'null' resultset 'staffRS'");
           
           myDialog = new showDialog(thisPane,
       	      "No employee master records were found\nMay be a system problem", true);

           myThread = null;
           pBar = null;
           return;
           
         } // end of try/catch
         
         // declare the main variables needed 
        int empsubrecnoI = 0;
        int emptrecnoI   = 0;
        int updateResultsI = 0;
        int recCntrI =0;
                
        String newStaffIdS = "";
        String staffIdS    = "";
        String staffssnS   = "";
        String staffschoolS= "";
        String staffDistS  = "";
        String staffLnameS = "";
        String staffFnameS = "";
        String staffMidnameS = "";
        String staffSuffixS = "";
        String transStaffIdS = "";
        String tranStaffssnS = "";
        String transschoolS= "";
        String transSubIdS = "";
        String transSubssnS  = "";
        String transdistS  = "";
        String transStaffLnameS = "";
        String transStaffFnameS = "";
        String transStaffMidnameS = "";
        String transStaffSuffixS = "";
        String transSubLnameS = "";
        String transSubFnameS = "";
        String transSubMidnameS = "";
        String transSubSuffixS = "";
       	String empsubUpdateS = "";
       	String emptUpdateS = "";
        String resoUpdateS = "";
        
        try
        {
          // Positions on row one so the do-while below reads it before the first next().
          staffRS.first();
        }
        catch(Exception teststafffirstEx)
        {
          System.out.println("exception 'teststafffirstEx' is:  " + teststafffirstEx);
          System.out.println("unable to test for a 'first' record in staff fetch resultset 'staffRS'");
          
          myDialog = new showDialog(thisPane,
              "No employee master records were found\nMay be a system problem", true);

          myThread = null;
          pBar = null;
          return;
        }
        
        // now process each of the records in the resultset
        try
        {
            // Every fetched row is counted on the progress label, including rows that already have
            // a proper id.
            do
			{
             recCntrI++;
             
             try
		      {
		       pBar.bar.setValue(recCntrI);
        	   pBar.label.setText("Current Emp Record:  " + String.valueOf(recCntrI));
        	   pBar.repaint();

            } // end of updating the progress bar
            catch(Exception pbarEx)
            {
              System.out.println("Exception pbarEx is:  " + pbarEx);
              System.out.println("Unable to continually update the progress bar");

            } // end of try to update the progress bar


             // esstaffid and esssn are trimmed before comparing, so padding does not hide a match.
             staffIdS =  staffRS.getString("esstaffid");
             if(staffIdS == null)
               staffIdS = "";
             staffIdS = staffIdS.trim();
             
             staffssnS = staffRS.getString("esssn");
             if(staffssnS == null)
               staffssnS = "";
             staffssnS = staffssnS.trim();
             
             
             // A row qualifies when its id is blank or still equals the SSN; for example an id
             // equal to its esssn is replaced, while an id of "045" is left alone.
             if((staffIdS.equals(staffssnS)) || (staffIdS.equals("")))
             {
               // now get the other info needed.
          	   empsubrecnoI = staffRS.getInt("recnum");
          	   staffschoolS = staffRS.getString("esschool");
          	   if(staffschoolS == null)
          	     staffschoolS = "";
          	   staffschoolS = staffschoolS.trim();
          	   
          	   staffDistS = staffRS.getString("esdistct");
          	   if(staffDistS == null)
          	     staffDistS = "";
          	   staffDistS = staffDistS.trim(); 
          	   
          	   staffLnameS = staffRS.getString("eslname");
          	   if(staffLnameS == null)
          	     staffLnameS = "";
          	   staffLnameS = staffLnameS.trim();
          	   
          	   staffFnameS = staffRS.getString("esfname");
          	   if(staffFnameS == null)
          	     staffFnameS = "";
          	   staffFnameS = staffFnameS.trim();
          	   
          	   staffMidnameS = staffRS.getString("esmidname");
          	   if(staffMidnameS == null)
          	     staffMidnameS = "";
          	   staffMidnameS = staffMidnameS.trim();
          	   
          	   staffSuffixS = staffRS.getString("essuffix");
          	   if(staffSuffixS == null)
          	     staffSuffixS = "";
          	   staffSuffixS = staffSuffixS.trim();
          	   
          	   // Each call searches again from "001"; because the previous new id is already
          	   // written to empsub, the next call skips it and returns the next free value.
          	   newStaffIdS = this.genStaffID();
          	   
          	   // An empty result means genStaffID failed, for example when every value up to 999
          	   // is used. Processing then stops, so no blank esstaffid is written.
          	   if(newStaffIdS == null)
          	     newStaffIdS = "";
          	   newStaffIdS = newStaffIdS.trim();
          	   if(newStaffIdS.equals(""))
          	     break;
          	   
          	   // now update the empsub record
          	   empsubUpdateS = "update empsub set esstaffid = '" +  escapeSql(newStaffIdS)  + "' ";
          	   empsubUpdateS = empsubUpdateS + "where recnum = " + empsubrecnoI;
          	   
          	   
          	   try
          	   {
          	    try
          	    {
          	     updateResultsI = 0;
    	         updateResultsI = coCon.createStatement().executeUpdate(empsubUpdateS);
    	         
    	         // Transaction and resource rows are touched only when the empsub update changed
    	         // at least one row.
    	         if(updateResultsI < 1)
    	         {
    	          System.out.println("Unable to update record number:  " + empsubrecnoI + " with newStaffIdS of:  " + newStaffIdS);
    	            
    	         }
    	         else
    	         {
    	         
    	          if(updateTransBool)
    	          {
    	           // update the transaction records also
    	           
    	           emptUpdateS = "update empt0001 set etstaffid = '" +  escapeSql(newStaffIdS)  + "' ";
    	           emptUpdateS = emptUpdateS + "where etteassn = '" + escapeSql(staffssnS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etlname = '"    + escapeSql(staffLnameS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etfname = '"    + escapeSql(staffFnameS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etmidname = '"  + escapeSql(staffMidnameS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etsuffix = '"   + escapeSql(staffSuffixS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etdistrict = '" + escapeSql(staffDistS) + "' ";
    	           
    	           updateResultsI = 0;
    	           
    	           try
    	           {
    	             updateResultsI = coCon.createStatement().executeUpdate(emptUpdateS);
    	             
    	             
    	           }
    	           catch(Exception updatestaffidEx)
    	           {
    	             System.out.println("exception updatestaffidEx is:  " + updatestaffidEx);
    	             System.out.println("emptUpdateS was:  " + emptUpdateS);
    	             
    	       	     
    	           } // end of try/catch update the id
    	           
    	           
    	           // The same match is applied to the substitute columns, so a person who appears
    	           // as a substitute also gets the new id.
    	           emptUpdateS = "update empt0001 set etsubid = '" +  escapeSql(newStaffIdS)  + "' ";
    	           emptUpdateS = emptUpdateS + "where etsubssn = '"    + escapeSql(staffssnS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etsublname = '"    + escapeSql(staffLnameS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etsubfname = '"    + escapeSql(staffFnameS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etsubmidname = '"  + escapeSql(staffMidnameS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etsubsuffix = '"   + escapeSql(staffSuffixS) + "' ";
    	           emptUpdateS = emptUpdateS + "and etdistrict = '" + escapeSql(staffDistS) + "' ";
    	           
    	           updateResultsI = 0;
    	           
    	           try
    	           {
    	             updateResultsI = coCon.createStatement().executeUpdate(emptUpdateS);
    	             
    	             
    	           }
    	           catch(Exception updatesubidEx)
    	           {
    	             System.out.println("exception updatesubidEx is:  " + updatesubidEx);
    	             System.out.println("emptUpdateS was:  " + emptUpdateS);
    	             
    	       	     
    	           } // end of try/catch update the id
    	          } // endif update the transaction file
    	           
    	          if(updateResoBool)
    	          {
    	           // update resource file here
    	           resoUpdateS = "update resource set restaffnum = '" +  escapeSql(newStaffIdS)  + "' ";
    	           resoUpdateS = resoUpdateS + "where restaffnum = '"   + escapeSql(staffssnS) + "' ";
    	           resoUpdateS = resoUpdateS + "and reyear = '"         + escapeSql(schoolYearS) + "' ";
    	           resoUpdateS = resoUpdateS + "and redistrict = '"     + escapeSql(staffDistS) + "' ";

    	           updateResultsI = 0;
    	           
    	           try
    	           {
    	             updateResultsI = coCon.createStatement().executeUpdate(resoUpdateS);
    	           }
    	           catch(Exception updateresoEx)
    	           {
    	             System.out.println("exception updateresoEx is:  " + updateresoEx);
    	             System.out.println("resoUpdateS was:  " + resoUpdateS);
    	           }
    	          } // endif update the master schedule file

    	       
    	           
    	       } // end of the else for an updated empsub record

          	    }
          	    catch(Exception getstaffEx)
          	    {
          	     // Failures of any of the statements in this block are logged here and the loop
          	     // continues with the next row.
          	     System.out.println("exception getstaffEx is:  " + getstaffEx);
          	     System.out.println("was trying to fetch staff records from empsub");
          	     System.out.println("staff query 'staffQS' was:  " + staffQS);
          	    }

		     }
		    catch(Exception updateEmpsubEx)
		    {
		     System.out.println("exception updateEmpsubEx is:  " + updateEmpsubEx);
		     System.out.println("update query 'empsubUpdateS' was:  " + empsubUpdateS);
		     
		    }
        
             } // endif we need to process the record (no staff id, or the id is the ssn)
		    	   
	    	} while (staffRS.next());
        
        }
	    catch(Exception processRSEx)
	    {
	      // A failure while moving to the next row or reading a column ends the loop; the progress
	      // dialog is still closed below.
	      System.out.println("in 'run()' exception processRSEx is:  " + processRSEx);
	      
	    }
       
        try
        {
	      // Runs after the loop whether it finished or broke out early.
	      pBar.setVisible(false);
          pBar.dispose();

        }
        catch(Exception closeBarEx)
        {
          System.out.println("Exception closeBarEx is:  " + closeBarEx);
          System.out.println("Unable to programatically close the progress bar");

        } // end of try to close the progress bar

        
        
       } // end of try
       catch(Exception performUpdateEx)
       {
      	   System.out.println("in method 'run()', exception performUpdateEx is:  " + performUpdateEx);

    	   myDialog = new showDialog(this.getContentPane(),
        	                         "Unable to update all staffids", true);
        
       } // end of try/catch

	   // Clearing the handle lets a later start() run again, since run() refuses to proceed when
	   // myThread is null.
	   myThread = null;
       
	 } // end of the run method
	
	/**
	 * Returns the lowest three-digit id, counting up from "001", that no empsub row uses, or an
	 * empty string when the connection, a query or the three-digit limit fails.
	 */
	String genStaffID()
	{
	 String idS = "";
	 
	 try
	 {
	
    if(coCon == null)
    {
       try
       {
         coCon = Master.getCOConnection();  
       
       }
       catch(Exception connEx)	    
       {    
         System.out.println("in 'getStaffID()', Exception connEx is: " + connEx);

         myDialog = new showDialog(this.getContentPane(),
                                     "Unable to connect to Central office server while 'generating staffids'", true);		       
           	   return "";
       }

    } // end of assuring a connection
    
	 ResultSet checkRS = null;
	 int idI = 0;
	 String sqlS = "";
	 // The flag is reset on every call so it reflects only this search.
	 empCntErrBool = false;
	 boolean idFoundBool = true;
	 
	 do
     {
	  idFoundBool = true;
	  idI++;
	  
	  idS = "";
	  // The counter becomes text and is left-padded to three characters, so 7 gives "7" and then
	  // "007".
	  idS = idS + idI;

	  if(idS == null)
	    idS = "000";
	  idS = idS.trim();
	  
	  if(idS.length() < 3)
	  {
	    do
	    {
	     idS = "0" + idS;
	    
	    }while (idS.length() < 3);
	    
	  }
	  
      // The counter reaches 1000 only after "001" through "999" are all in use; "1000" has four
      // digits, so a message is shown and an empty string returned.
      if(idS.length() > 3)
      {
       myDialog = new showDialog(this.getContentPane(),
    		   "Problem generating staffids.\nToo many employees to use 3 digits\nTried to assigned new id number:  " + idS, true);
        empCntErrBool = true;
      
        return "";
      }
      
      if(idS == null)
        idS =  idS.trim();
      
      idS = idS.trim();
      
      // idS holds only digits at this point, so it is concatenated directly.
      sqlS = "select recnum from empsub where esstaffid = '" + idS + "' ";
      
      try
      {
       checkRS = coCon.createStatement().executeQuery(sqlS);

      }
      catch(Exception genidEx)
      {
       System.out.println("exception genidEx is:  " + genidEx);
       System.out.println("was trying to verify new id does not exist: id was: " + idS);
       System.out.println("sqlS was:  " + sqlS);
       
       myDialog = new showDialog(thisPane, "Unable to verify staff id does not exist: id was:  " + idS, true);

       return "";
       
      
      } // end of try to execute the query
      
     if(checkRS == null)
     {
      // problem should always return a value
      System.out.println("checkRS was null, unable to verify id does not exist, new idS:  " + idS);
    		   
      myDialog = new showDialog(this.getContentPane(), 
    		  "Problem generating a new staffid in getStaffID()\nResults returned null for new id:  " + idS, true);
      
      return "";
     }
     
     try
     {
       // first() returns false when no row has this id, which ends the search with idS as the
       // answer.
       if(!checkRS.first())
         idFoundBool = false; // the id is not in use yet, so it can be assigned
     }
     finally
     {
       // Closing the statement in finally also releases its result set, even when first() throws.
       checkRS.getStatement().close();
     }
     
     checkRS = null;
     
    } while (idFoundBool);

	 }
	 catch(Exception genIdExALL)
	 {
	  // Any other failure is reported here, and the method then returns idS as it stands.
	  System.out.println("in 'genStaffID()' exception genIdExALL is:  " + genIdExALL);
        
      myDialog = new showDialog(this.getContentPane(), "Problem generating a new staffid in getStaffID()", true);     
      
	 }
	 
	 return idS;
	 
	} // end of generating a staff id
	
	// need to produce the year choice
	 Vector getYears()
	 {
	   Vector yrsV = new Vector(1,1);
       boolean useNextYrBool = false;
       // Trace with "0809": 8 is below 12, so it becomes 108, then 106; the loop yields "0607",
       // "0708", "0809" and "0910".
       int lastyr = Integer.parseInt(saveYrS.substring(0,2));
       if (lastyr < 12)
       {  lastyr += 100; 
       }
       // The earlier +100 keeps this subtraction from going negative; with "0102", 101 minus 2
       // gives 99 and the list is "9900", "0001", "0102", "0203".
       lastyr = lastyr - 2;
       for (int a = 0; a<4; a++)
       {
          // Wrapping back below 100 turns the shifted value into a two-digit year again.
          if (lastyr >= 100)
          {  lastyr -= 100;
          }
          String stuyear = Integer.toString(lastyr);
          int yearLen = stuyear.length();
          // Single-digit years are left-padded, so 6 becomes "06".
          for (int b = yearLen; b < 2; b++)
          {  stuyear = "0" + stuyear;
          }
          int nextyr = lastyr + 1;
          if (nextyr >= 100)
          {  nextyr -= 100;
          }
          String stunyear = Integer.toString(nextyr);
          yearLen = stunyear.length();
          for (int b = yearLen; b < 2; b++)
          {  stunyear = "0" + stunyear;
          }
          stuyear += stunyear;
          if(stuyear == null)
            stuyear = "";
          stuyear = stuyear.trim();
          
          yrsV.addElement(stuyear);
          lastyr += 1;
       }   

        
        return yrsV;
	} // end of the generate year

	 /**
	  * Reads the distinct district codes from sysfile through Master.getConnection(), not coCon;
	  * on any failure it shows a message and returns what it has collected, possibly empty.
	  */
	 Vector getDists()
	 {
		 Vector distV = new Vector(1,1);
		 try
		 {
		      String nextSchNumS = "";
		      String nextSchNameS = "";
		      String mDistS = "";
			  String queryS = "select distinct sydistrict from sysfile";
		      ResultSet resSysfileRS = null; 

		      try
		      {  resSysfileRS = Master.getConnection().createStatement().executeQuery(queryS);

		      }
		      catch(Exception rsEx)
		      {	myDialog = new showDialog(thisPane,
		 			"Unable to get districts from file sysfile.\nProblem with the query.\nContact your system administrator !!!");
		        System.out.println("rsEx is: " + rsEx + " - in 'getDists'");
		        System.out.println("queryS is: " + queryS);      
		        return distV;
		      }
		      
		      try
		      {
		        resSysfileRS.first();
		        
   	 			if (resSysfileRS.first())
		        {
   	 				do
		            {
   	 		        mDistS = resSysfileRS.getString("sydistrict");
   	 		        
   	 		        if(mDistS == null)
   	 		          mDistS = "";
   	 		        mDistS = mDistS.trim();
   		  		    distV.addElement(mDistS);
		            }
   	 				while (resSysfileRS.next());
   		        }
		      }
		      catch(Exception processRSEx)
		      {
	 				myDialog = new showDialog(thisPane,
					"Unable to get districts for selection.\nContact your system administrator !!!");
			        System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
		      }
		 }
		 catch(Exception e)
		 {
			myDialog = new showDialog(thisPane,
				"Unable to get district numbers.\nContact your system administrator !!!");
		      System.out.println("Exception e is: " + e + " in - getDists");
		      
		 }		
		return distV;
   }

	 /**
	  * Lists schools from sponsor as "number - name" for the current year (or all years if none is
	  * set), ordered by district and name.
	  */
	 Vector getSchools()
	 {
		 Vector schoolsV = new Vector(1,1);
		 try
		 {
			String queryS = "select spyear, spschool, spname from sponsor ";
			
			// schoolYearS holds the system year while the dialog is built, so the list is normally
			// limited to that year.
			if(!schoolYearS.equals(""))
			  queryS = queryS + "where spyear = '" + escapeSql(schoolYearS) + "'";
		
			queryS = queryS + " order by spdistrict, spname";

			ResultSet resSponsorRdbRS = null;
			String nextSchNumS = "";
			String nextSchNameS = ""; 
	
  	      try
  	      {  
  	    	  resSponsorRdbRS = Master.getConnection().createStatement().executeQuery(queryS);
  	    	  
  	    	  nextSchNumS = "";
  	    	  nextSchNameS = ""; 

  	      }
  	      catch(Exception rsEx)
  	      {
  	 		// Messages here use setupDial, which getSetup() creates before calling this method.
  	 		myDialog = new showDialog(setupDial.getContentPane(),
  	 			"Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
  	        System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
  	        System.out.println("queryS is: " + queryS);      
  	        return schoolsV;
  	      }
  	      
  	      try
  	      {
  	        resSponsorRdbRS.first();
  	        
 	 			if (resSponsorRdbRS.first())
  	        {
 	 				do
  	            {
 	 		        nextSchNumS = resSponsorRdbRS.getString("spschool");
 	 		        
 	 		        if(nextSchNumS == null)
 	 		          nextSchNumS = "";
 	 		        nextSchNumS = nextSchNumS.trim();

 	 		        nextSchNameS = resSponsorRdbRS.getString("spname");
 	 		        if(nextSchNameS == null)
 	 		          nextSchNameS = "";
 	 		        nextSchNameS = nextSchNameS.trim();
 			        
 			        // Rows with a blank number or blank name are skipped.
 			        if(!nextSchNumS.equals("") && !nextSchNameS.equals(""))
 			        {
				         // Unless the startup school is "700", only that school's own entry is
				         // offered, so both school combos hold a single site.
				         if(!origSchoolS.equals("700"))
				        {
	 			        if(nextSchNumS.equals(origSchoolS))
	 			        { 
	 	 		          schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
	 	 	            
	 			        }
				        }
				        else
				         schoolsV.addElement(nextSchNumS + " - " + nextSchNameS);
 			        }
 			        
  	            }
 	 		    while (resSponsorRdbRS.next());
  	           
 	 		    // Site "700" also gets a trailing blank entry, which lets both school combos be
 	 		    // left empty to cover every school.
 	 		    if(origSchoolS.equals("700"))
 	 		      schoolsV.addElement("");
  	           
  	        }
  	      }
  	      catch(Exception processRSEx)
  	      {
 	 		myDialog = new showDialog(setupDial.getContentPane(),
 					"Unable to get schools for selection.\nContact your system administrator !!!");
 			  System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");

  	      } // end of try getting schools from the result set
		 } // end of try for schools
		 catch(Exception e)
		 {
			myDialog = new showDialog(setupDial.getContentPane(),
				"Unable to get school numbers.\nContact your system administrator !!!");
		      System.out.println("Exception e is: " + e + " in - getSchools");
		 
		 }	
		 
		return schoolsV;
		      
    } // end of extract the schools
	
  /**
   * Selects the first item whose text before the first space equals setValueS; with items "001 -
   * North" and "012 - South" and value "012", index 1 is chosen.
   */
  void setComboValue(PAMSComboBox myCombo, String setValueS)
  {
     try
     {
      // now make the choice of which value to use
      int nxtNdexI = -1;
      String tmpValS = "";
      
     boolean matchFoundBool = false;
      
     do
     { 
      nxtNdexI++;
		
      // Once the index passes the last item the loop stops; the bounds check below then turns that
      // index into 0.
      if(nxtNdexI < myCombo.getItemCount())
      {
        tmpValS = (String) myCombo.getItemAt(nxtNdexI);
        
	    if(tmpValS == null)
	      tmpValS = "";
	    tmpValS = tmpValS.trim();
	    
	    // compare only the part before the first space
	    int spaceLocI = -1;
	    spaceLocI = tmpValS.indexOf(" ", 0);

	    if(spaceLocI > -1)
	      tmpValS = tmpValS.substring(0, spaceLocI);

      	if(tmpValS.equals(setValueS))
      	  matchFoundBool = true;

       } // end of still searching for a match
       else
       {
         matchFoundBool = true;
         
       } // end of searching beyond the end
       
     } while (!matchFoundBool);
      
     // An empty combo leaves index 0 here; setSelectedIndex(0) then throws, and the nested catches
     // end with nothing selected.
     if(nxtNdexI < 0)
       nxtNdexI = 0;

	 if(nxtNdexI > myCombo.getItemCount() - 1)
	   nxtNdexI = 0;
	  
	  try
	  {
		myCombo.setSelectedIndex(nxtNdexI);
	  }
	  catch(Exception setComboEx)
	  {
		System.out.println("setting combo error nxtNdexI is:  " + nxtNdexI);
		myCombo.setSelectedIndex(0);

	  } // end of try
      
     }
     catch(Exception setComboEx)
     {
       try
       {
         myCombo.setSelectedIndex(0);
         
       }
       catch(Exception vendsetEx)
       {
         System.out.println("unable to correctly set the combo in the setup's combo box");
         
       }
       
     } // end of general error
    
  } // end of set value method

	/**
	 * Non-modal progress window with a label above a horizontal bar, centred on its parent and
	 * shown as soon as it is built.
	 */
	class progress extends JDialog
    {
	  public JProgressBar bar;
	  public Label label;
	  Frame parentFr;

	  public progress(Frame parent, String head, int size, String begining)
      {
		// Non-modal, so run() keeps working while it is on screen.
		super(parent,head, false);
	    parentFr = parent;
		setBackground(Color.lightGray);
		GridBagLayout gb_lay = new GridBagLayout();
		GridBagConstraints gb_con = new GridBagConstraints();
		gb_con.weightx = 1.0;
		gb_con.weighty = 1.0;
		gb_con.gridx = 0;
		gb_con.fill = GridBagConstraints.HORIZONTAL;
		gb_con.anchor = GridBagConstraints.CENTER;
	    getContentPane().setLayout(gb_lay);
		label = new Label(begining);
	    label.setFont(new Font("Helvetica", Font.BOLD,18));
        bar = new JProgressBar();
		bar.setMinimum(0);
		bar.setMaximum(size);
		bar.setValue(0);
		bar.setOrientation(JProgressBar.HORIZONTAL);
		gb_lay.setConstraints(label, gb_con);
	    getContentPane().add(label);
		gb_con.gridy = 1;
		gb_lay.setConstraints(bar,gb_con);
		getContentPane().add(bar);
	    pack();
	    // Adds 100 pixels of width and 20 of height to the packed size so the label has room as
	    // its count grows.
	    setSize(getPreferredSize().width+100,getPreferredSize().height+20);
		// Centres the dialog over the parent by offsetting from the parent's middle by half the
		// dialog's size.
		int x = parent.getLocation().x + parent.getSize().width/2
		      - getSize().width/2;
		int y = parent.getLocation().y + parent.getSize().height/2
		      - getSize().height/2;
		setLocation ( x,y );
		// The dialog shows itself here, so the setVisible(true) call in run() has no further
		// effect.
		setVisible(true);
	   }
    }

	
	
} // end of the main class
