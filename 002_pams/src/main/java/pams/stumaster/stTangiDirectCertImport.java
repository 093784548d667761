package pams.stumaster;

import com.belbetec.PamsDataTypes.Util.StringUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RepaintManager;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import pams.AppHelp.ApplicationHelpScreen;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.GetCurrYear;
import pams.misc.PAMSLabel;
import pams.misc.TableSorter;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.secadd;
import pams.misc.showDialog;
import pams.sched.scUtility;
import pams.ui.UIButton;

public class stTangiDirectCertImport extends JFrame implements Runnable, Printable
{
	//  establish the main links needed to get data
	DataLink dl = null;
	PrintingThreadOne printThread1 = new PrintingThreadOne();
	
	String SchoolS = "";
	String schoolNameS = "";
		
	JDialog cancelDialogOne;
	boolean Continue = false;	
	boolean CancelledOne = false;
	int startndexI = 0;
	int endndexI = 0;
	int summarymaxRowPrintI = 64;
	int summaryPageCount = 0;		
	int lastSummaryRowPrintedI = 0;  // used when pop up dialog is shown and user wishes to cancel print
	
	int detailmaxRowPrintI = 47;
	int detailPageCount = 0;
	JPanel checkBox;

	//  checkbox to select mismatch fs / social security number records without matching 
	JCheckBox misMatchBox = new JCheckBox("Skip Students With State/Food Stamp Mismatch", true);
	JRadioButton uplunchcodeRB = new JRadioButton("Update Lunch Code",true);
	
	String fullPathS = "FNS80001.dat";
	String fileNameS = "FNS80001.dat";
	JTextField pathT = new JTextField();
	boolean busy =  false;
	
	// progress indicator while opening the file
	JLabel importProcessLabel;
	JPanel importProcessPanel;   
	JLabel progressLabel = new JLabel();
	JPanel importProcessPanel2;
	JFrame importProcessDialog = null;
	
	//  hold on to the records that get imported
	Vector certV = new Vector(1,1);
	Vector foodError = new Vector(1,1);
	
	//  hold the vector that contains 'any errors' that were found
	Vector errorV = new Vector(1,1);
	
	//  the thread for the import
	certImport certThread = new certImport();
	
	//  progress bar to show progress of update
	progress pBar;
	
	//  scroll container to hold table
	JScrollPane stucertscroll = new JScrollPane();
	JPanel stucertP = new JPanel(new GridLayout(1,1));
	JTable stucertTbl = new JTable();
	Vector stucertheadersV = new Vector(1,1);
	TableSorter stucertSorter;
	
	//  used to get the version of the product
	static Master master;
	
	JFrame thisFrame;
	Container thisPane;
	
	String origYearS = "";
	String userYrS = "";
	String schoolNumberS = "";
	String userDistS = "";		
	String origSchoolS = "";
	String origDistrictS = "";	
	
	boolean hasKP = true;
	String Permit = "NA";
	int screenHeight = 500;
	int screenWidth = 500;

	Color panelbg = new Color(102,153,153);	
	Color ltGreen = new Color(204,255,204);
	showDialog myD;
	
	String labelmsgS = "Tangi Direct Certification Import";	
	PAMSLabel infoLabel = new PAMSLabel(labelmsgS);
		
	// field to hold effective date of the import
	JTextField effectiveDateT = new JTextField();
	JCheckBox matchtwofieldK = new JCheckBox("Match on Two of Three Elements",true);
	
	//  holder for recs - see explanation in 'openFile'
	JTextArea textHolderTA = new JTextArea();
	
	//=================================================================================================================
    public stTangiDirectCertImport(Master m) 
    {
    	master = m;
		thisFrame = this;
		thisPane = getContentPane();
	    		
		try
		{
			GetCurrYear gc = new GetCurrYear(); 
			origYearS = gc.getDate(); 
			if(origYearS == null)origYearS = "";
			origYearS = origYearS.trim();
		}catch(Exception getcurryr)
		{
			System.out.println("inside of stTangiDirectCertImport, exception getcurryr is:  " + getcurryr.toString() );
		 }  //
		 
		userDistS = master.getDistrict();
		schoolNumberS = master.getSchool();
		schoolNameS = master.getSchoolName();
		addWindowListener(new WindowAdapter() 
		{
			public void windowClosing(WindowEvent we) 
			{
				// Closing only drops the thread references and disposes the frame. Any import
				// already running continues.
				try{certThread = null;}
				catch(Exception closethd1ex){}
				
				try{printThread1 = null;}
				catch(Exception closethd2ex){}
				
				dispose();
			}
		});
		
		
		// When pk is "Y", the permission, school and district come from secadd, and only "RW" may
		// proceed. Otherwise full access is assumed.
		if (master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
			secadd thisAdd = new secadd(master,"Stu Master", "Tangi Direct Cert Import Export");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			userDistS = thisAdd.schoolDistrictS;
			schoolNameS = "";
			SchoolS = schoolNumberS + " " + schoolNameS;
	
			if(!Permit.equals("RW"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout (1,1));
				tempCon.setBackground(panelbg);
				PAMSLabel WarningMessage =new PAMSLabel ("Permission Denied. If You Feel This Is Incorrect, Please Contact Administrator.", "", true, false);
				tempCon.add(WarningMessage);
				messWindow.addWindowListener( new WindowAdapter() 
				{
					public void windowClosing( WindowEvent we ) 
					{
						dispose();
					}
				});
				
				messWindow.setBounds (150,250,500,50);
				messWindow.setVisible(true);
				// Returning here leaves the frame without a screen or data link. Only the warning
				// window is shown.
				return;
			}
		}
		else
		{
		  Permit = "RW";	
		}
		
		try
		{
			dl = new DataLink(master);
		}catch(Exception setdl)
		{
			setdl.printStackTrace();
		}
		
		
		if(userDistS == null)userDistS = "";
		userDistS = userDistS.trim();
		
		if(schoolNumberS == null)schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		
		// The school name is looked up here, once the data link exists, if it is still empty.
		if(schoolNameS.equals(""))schoolNameS = getSchName();
		if(schoolNameS == null)schoolNameS = "";
		schoolNameS = schoolNameS.trim();
		SchoolS = schoolNumberS + " " + schoolNameS;
		
		
		if(origYearS == null)origYearS = "";
		origYearS = origYearS.trim();
		userYrS = origYearS;

		// The original district and school are kept apart from the user's setup choices. The
		// district lists and enable rules are based on them.
		origDistrictS = userDistS;
		origSchoolS = schoolNumberS;
		
		try
		{
			createScreen();
			
			/*
			*  the code following this comment is used to show a red box
			*  and place text into the red box.
			*/
		    try
			{
			    new scUtility();
				String msg = scUtility.readFile("[tangi_direct_cert]");
			    scUtility.showRedBox(this, msg, "Tangi Direct Certification 07.29.03", 625, 500, true, true);
			}catch(Exception showredboxex)
			{
				System.out.println("exception showredboxex is:  " + showredboxex);
				myD = new showDialog(thisPane, "Unable to show the 'red box' help screen",true);
			 }  //
		    /****** end of code to show the red box ********************************************************/
				
			getSetup();
		}catch (Exception e) 
		{
			e.printStackTrace();	 
		}
	}
    
    
    /*-------------------------------------------------------------------------------------------------------------------------*
     *------------------------------------------------MAIN PROGRAM INTERFACE---------------------------------------------------*    
     *------------------------------------------------------------------------------------------------------------------------*/
    void createScreen() 
    {
   	 try
   	 {
   		setTitle("Tangi Direct Certification Import  stTangiDirectCertImport.java  Site: " + schoolNumberS + "   " + getVersion());
   		screenHeight = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
   		screenWidth = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
   		this.setSize(screenWidth,screenHeight-30);
   		stucertscroll.setBackground(panelbg);   		
   		
   		//  create main panels
        JPanel mainP = new JPanel(new BorderLayout());  // will hold the main panels on the form
        JPanel topP = new JPanel();  //  will hold the label 'header' information on the main screen
        JPanel botP = new JPanel();   //  will hold the button bar
        
        // nest the panels together for use
        this.getContentPane().add(mainP);   // add the main panel to the content
        mainP.add(topP, "North");  // add the top panel to the main
        mainP.add(stucertP, "Center");
        mainP.add(botP, "South"); //  add the bottom panel to the main panel
        
        //  set up the background colors for use
        mainP.setBackground(panelbg);
        mainP.setBorder(new BevelBorder(BevelBorder.LOWERED));
  		topP.setBackground(panelbg); 
  		topP.setBorder(new BevelBorder(BevelBorder.LOWERED));
  		 
   		stucertP.setBackground(panelbg);
   		// The border title depends on the mismatch box. It is set again each time the table is
   		// rebuilt.
   		if(misMatchBox.isSelected())
   		{
   			stucertP.setBorder(new TitledBorder("Certification Errors Listing - No matching SSN / State / Food Stamp Mismatch" ));   		
   		}
   		else{
   			stucertP.setBorder(new TitledBorder("Certification Errors Listing - No matching SSN" ));
   		 	}
   		   
        	botP.setBackground(panelbg);        
        	botP.setBorder(new BevelBorder(BevelBorder.LOWERED));
        	
        //  place text onto the top of the main screen
        topP.add(infoLabel);
             	
			 // create the buttons found along the bottom of the form
			  UIButton setupB = new UIButton("Setup");
			  setupB.setBackground(panelbg);
			  setupB.setToolTipText("Click to show setup screen");

			  UIButton quitB = new UIButton("Quit");
			  quitB.setBackground(panelbg);
			  quitB.setToolTipText("Click to quit this program");

			  UIButton termsB = new UIButton("Terms");
			  termsB.setBackground(panelbg);
			  termsB.setToolTipText("Click to show JPAMS terms of use file");

			  UIButton helpB = new UIButton("Help");
			  helpB.setBackground(panelbg);
			  helpB.setToolTipText("Click to show help for this program");
			  
			  UIButton printB = new UIButton("Print");
			  printB.setBackground(panelbg);
			  printB.setToolTipText("Click to print error listing if any errors are listed");
			  
			  UIButton exportB = new UIButton("Export");
			  exportB.setBackground(panelbg);
			  exportB.setToolTipText("Click to create export file for mailing");

			  // add buttons to panel
			  botP.add(setupB);
			  botP.add(quitB);
			  botP.add(termsB);
			  botP.add(helpB);
			  botP.add(printB);
			  botP.add(exportB);
			  
			  exportB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) 
					{
						try
						{
							// The frame is closed before the export starts. The export receives
							// the current certV, which is still empty if no import ran.
							thisFrame.setVisible(false);
							thisFrame.dispose();
							try{certThread = null;}
							catch(Exception closethd1ex){}
							
							try{printThread1 = null;}
							catch(Exception closethd2ex){}
							
							// send the existing cert vector to the export program to create an export file
							new stTangiLunchExport(master,certV,userYrS);
						}catch(Exception exportex)
						{
							System.out.println("exception exportex is:  " + exportex);
							System.out.println("was trying to call program stTangiLunchExport");
							myD = new showDialog(thisPane, "Unable to run the export program\n\nERROR:\n\n" + exportex, true);
							
						 }  //
					 }	
				});
			  
			  printB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) 
					{
						try
						{
							printReport();
						}catch(Exception printerrex)
						{
							System.out.println("exception printerrex is:  " + printerrex);
							myD = new showDialog(thisPane, "Problem printing\n\nERROR\n\n" + printerrex.getMessage(),true);
						 }  //
			     	}	
				});
			  
			  setupB.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) 
					{
						getSetup();
			     	}	
				});

			  // show the help screen for this program
			  helpB.addActionListener(new ActionListener()
			  {
				  public void actionPerformed(ActionEvent e)
				  {
					  try
					  {
						  setCursor(new Cursor(Cursor.WAIT_CURSOR));
						  new ApplicationHelpScreen("helpstTangiDirectCertImport");
						  setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
					  }catch(Exception helpEx)
					  {
						  myD = new showDialog(thisPane, "Unable to process the help system",true);
						  System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx );
						  System.out.println("Unable to show the help program");
					 	}  //
				  }
			  });

			  // show the terms software license     
			  termsB.addActionListener(new ActionListener(){

					public void actionPerformed(ActionEvent e) 
					{
						try
						{
							setCursor(new Cursor(Cursor.WAIT_CURSOR));
							new miscDoTerms();             
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
						  }catch(Exception termsEx)
						  {
							myD = new showDialog(thisPane, "Unable to process the terms",true);
							System.out.println("in 'termsB_actionPerformed', Exception termsEx is:  " + termsEx );
							System.out.println("Unable to run program 'miscDoTerms'");
						   }  //
					}
			  });
				
			  // quit this program
			  quitB.addActionListener(new ActionListener()
			  {
					public void actionPerformed(ActionEvent e) 
					{
						thisFrame.setVisible(false);
						thisFrame.dispose();
						thisFrame = null;     
					}
			  });
			  
			stucertheadersV = new Vector(1,1);
			stucertheadersV.add("Dst");
			stucertheadersV.add("Sch");
			stucertheadersV.add("Name");
			stucertheadersV.add("Stu SSN");
			stucertheadersV.add("Fam SSN");
			stucertheadersV.add("B Date");
			stucertheadersV.add("G");
			stucertheadersV.add("Eth");			
			stucertheadersV.add("Error / Data Mismatch");
					       
		    // set up an empty table as the main screen of the program
			createblankerrortable();
		
			setVisible(true);	    
		   }catch(Exception createmainscrnex)
		   {
			System.out.println("exception createmainscrnex is:  " + createmainscrnex);    
			 }  //   	
    }  // end of method 'createScreen'
     
    
    // need this method when running the program as a standalone program
    public static void main(String[] args) 
	{
    	// When run alone, a hidden Master supplies the district, school and permission values.
    	Master m = new Master();	
		m.setVisible(false);
		new stTangiDirectCertImport(m);
	}  //
     
    /*-------------------------------------------------------------------------------*
     *------------------------close of main program interface------------------------*
     *-------------------------------------------------------------------------------*/   

     /** @return the current version of the program
    */
    String getVersion()
    {
		 return "v02.20.13 MLM";
	}  // end of method 'getVersion'
      
    /*-------------------------------------------------------------------------------*
     *-------------------------------setup screen------------------------------------*
     *-------------------------------------------------------------------------------*/   
    // get the user setup information for processing 
    void getSetup() 
    {       
	   final JDialog setupDialog = new JDialog(this);
     try
     {
    	//  clear the error table
		createblankerrortable();
		// errorV is cleared each time setup opens, so errors from a previous run never mix with
		// new ones.
		errorV = new Vector(1,1);
		
		setupDialog.setTitle("Tangi Direct Certification Setup");
		infoLabel.setText(labelmsgS); 
		pathT.setBackground(new Color(240,247,193));
		pathT.setBorder(new BevelBorder(BevelBorder.LOWERED));
		pathT.setToolTipText("Click here to show the file chooser to select your file");
		// A mouse listener is added every time setup opens, because pathT is reused across calls.
		pathT.addMouseListener(new MouseAdapter()
			{
				public void mousePressed(MouseEvent me)
				{
					JFileChooser chooser = new JFileChooser();
					chooser.setDialogTitle("Import File");
					chooser.setSelectedFile(new File(fileNameS));
					chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
					
					// The path is taken from the chooser even when the dialog is cancelled.
					// Cancelling then keeps the preset file selection.
					if (chooser.showSaveDialog(thisPane)  == JFileChooser.APPROVE_OPTION) 
						{ System.out.println("inside fo showSaveDialog");  }
					
					fileNameS = chooser.getSelectedFile().getPath();
					if(fileNameS == null)fileNameS = "";
					fullPathS = fileNameS.trim();
									
					pathT.setText(fullPathS);
				}
		});
		
		//  establish components for use on the form
		final JLabel yearLabel = new JLabel("Year");
		final JComboBox yrCombo = new JComboBox(getYears());   
		yrCombo.setToolTipText("Select year for records to use");
		yrCombo.setEditable(true);
		try
		{
			// The year box is editable, so a value missing from the list can still be typed in and
			// accepted.
			yrCombo.setSelectedItem(userYrS);
		}catch(Exception setYearCEx)
		{
			System.out.println("exception setYearCEx is:  " +  setYearCEx);
		 }
		
		
  		final JLabel distLabel = new JLabel("District");
		final JComboBox distCombo = new JComboBox(getDists(origYearS));
		final JLabel effectiveDateL = new JLabel("Effective Date");
		
	   	// Sites other than 700 have the district box disabled whenever it has entries, so their
	   	// district stays fixed.
	   	if(!origSchoolS.equals("700") && distCombo.getItemCount() > 0)distCombo.setEnabled(false);
     	distCombo.setToolTipText("Select district for records to use");
		try
		{
			distCombo.setSelectedItem(userDistS);
		}catch(Exception setYearCEx)
		{
			System.out.println("exception setYearCEx is:  " +  setYearCEx);
		 }
		
	   	
	   	yrCombo.addActionListener(new ActionListener() 
		   {
			   public void actionPerformed(ActionEvent e) 
			   {
			   	   try
			   	   {
			   	   		userYrS = yrCombo.getSelectedItem().toString();
			   	   		if(userYrS == null)userYrS = "";
			   	   		userYrS = userYrS.trim();
			   	   		if(userYrS.equals(""))
			   	   		{
			   	   			new showDialog(thisFrame.getContentPane(), "You MUST select a valid year", true);
			   	   			return;
			   	   		}
			   	   		// update the districts for the year
			   	   		refreshdistcombo(userYrS, distCombo);	   	   		
			   	   		// The box is enabled again only when the refresh returned no districts.
			   	   		if(!origSchoolS.equals("700") && distCombo.getItemCount() < 1)distCombo.setEnabled(true);
					}catch(Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					  }  //		   	   	
			   }
		});
 
    
		JPanel setupPanel = new JPanel(); // top 'shell' for the setup to go into
		setupPanel.setLayout(new GridLayout(3,1));
		JPanel panel1 = new JPanel(new GridLayout(4,2));
		JPanel checkBox = new JPanel(new GridLayout(3,1));
		
		//  place buttons on the bottom of the screen       
		JPanel setupbuttonPanel = new JPanel(); 
		
		//  establish the borders around the pannels
		panel1.setBorder(new BevelBorder(BevelBorder.LOWERED));
		setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));

		setupPanel.add(panel1);
		setupPanel.add(checkBox);
		setupPanel.add(setupbuttonPanel);
		
		//  place setup panel on the form
		setupDialog.getContentPane().add (setupPanel);

		//  create radio buttons and place the values on the checkbox panel
		uplunchcodeRB.setToolTipText("Select to update student master lunch codes");
		uplunchcodeRB.setBackground(ltGreen);
		misMatchBox.setBackground(ltGreen);
		matchtwofieldK.setBackground(ltGreen);
        
		// place current date into the effective date field.  the user can modify this field if they wish
		SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		effectiveDateT.setText(sdf.format(new Date()));
		
        // place text labels and appropriate calendar/text fields into panels
		panel1.add (new JLabel ("File Select"));
		panel1.add(pathT);
		panel1.add(yearLabel);
		panel1.add(yrCombo);			
		panel1.add(distLabel);
		panel1.add(distCombo);
		panel1.add(effectiveDateL);
		panel1.add(effectiveDateT);
		checkBox.add(uplunchcodeRB);
		checkBox.add(misMatchBox);
		
		// create buttons used on the setup form
		 	UIButton okButton = new UIButton("    Ok     ", "Save settings and close");
			okButton.setBackground(panelbg);
			UIButton cancelButton = new UIButton("  Cancel  ", "Cancel settings and close");
			cancelButton.setBackground(panelbg);
			checkBox.add(matchtwofieldK);
			
			setupbuttonPanel.add(okButton);
			setupbuttonPanel.add(cancelButton);

		 	//  assign what happens when the user clicks on the ok button
			okButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
					// clear the userYrS
					userYrS = "";
					
					try
					{
						distCombo.repaint();
						distCombo.revalidate();
					}catch(Exception refdist)
					{
					 }
		   			
					
		   			try
		   			{
	    				// Anything after the first space is cut off, so "1314 extra" becomes
	    				// "1314". The year is then used as styear and spyear in every query.
	    				userYrS = yrCombo.getSelectedItem().toString();
	    				int spaceLocI = -1;
	    				spaceLocI = userYrS.indexOf(" ", 0);
	    				if(spaceLocI > -1)userYrS = userYrS.substring(0,spaceLocI);
	    			}catch(Exception getyrex)
	    			{
	    				System.out.println("exception getyrex is:  " +  getyrex);
	    				myD = new showDialog(getContentPane(), "Unable to validate the setup\nMake sure you have selected a year", true);
	    				return;
	    			 }   // end of 'catch' for getting the year

	    			if(userYrS == null)userYrS = "";
	    			userYrS = userYrS.trim();
	    			if(userYrS.equals("")) 
	    			{
						myD = new showDialog(thisPane, "You must select a year", true);
						return;
	    			}
	    			
	    			// get the district code into the userDistS field
	    			userDistS = "";
    				try
    				{
    					userDistS = distCombo.getSelectedItem().toString();
    				}catch(Exception getuserdist)
    				{
	    				getuserdist.printStackTrace();
    				 }   // end of 'catch' for getting the user district
	    			if(userDistS == null)userDistS = "";
	    			userDistS = userDistS.trim();
	    			if(userDistS.equals("")) 
	    			{
						myD = new showDialog(thisPane, "You must select a district", true);
						return;
	    			}
	    			
	    			
	    			// show the year and close this setup screen
	    			infoLabel.setText(labelmsgS + " for year: " + userYrS);	    			
	    			setupDialog.setVisible(false);
	    			setupDialog.dispose();
	    			// The import starts only after the modal dialog is disposed, and it runs on
	    			// its own thread.
	    			startImport();	    			
	    		}  // end of 'actionPerformed' for sub screen handler
			});

			
			// assign what happens when the user clicks on the cancel button
			cancelButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e) 
				{
		   			setupDialog.setVisible(false);
		   			setupDialog.dispose();
				}
			});
			
			setupPanel.setBackground(ltGreen);
			
			panel1.setBackground(ltGreen);	    			
			checkBox.setBackground(ltGreen);
			setupbuttonPanel.setBackground(panelbg);

			setupDialog.setLocation(450, 200);	  
			setupDialog.setSize(370,240);
			
			setupDialog.setModal(true);
			setupDialog.setVisible(true);
			setupDialog.requestFocus();
		}catch(Exception getSetupAllEx)
		{
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			myD = new showDialog(thisFrame, "Unable to show the setup dialog",true);
		 }   // end of 'catch' for showing the screen
    }  // end of method 'getSetup'
 
    /*-------------------------------------------------------------------------------*
    *------------------------------closing of  setup screen-------------------------*
    *-------------------------------------------------------------------------------*/   
    /**
   	 * @return a vector of retrieved years for a dropdown box
   	*/
	Vector getYears()
	{
    	Vector yrsV = new Vector(1,1);
    	boolean useNextYrBool = false;
       	// The first two characters of origYearS are the starting year. Years below 12 are treated
       	// as past 99, so that 98 to 01 still counts up across the century.
       	int lastyr = Integer.parseInt(origYearS.substring(0,2));

       	if (lastyr < 12) lastyr = lastyr + 100;
      	// The list starts two years back and holds four entries. For "1314" it gives
      	// "1112","1213","1314","1415". For "0102" it gives "9900","0001","0102","0203".
      	lastyr = lastyr - 2;
      	int yearLen = 0;
      	int a = 0;
      	for (a = 0;  a < 4;  a++)
      	{
         	if (lastyr >= 100)  lastyr = lastyr - 100;
         	String stuyear = Integer.toString(lastyr);
            yearLen = stuyear.length(); 
            // Single-digit years are padded to two characters, so 5 becomes "05".
            for (int b = yearLen;  b < 2;  b++)
            {
            	String temp = "0";
            	stuyear = temp + stuyear;
            }
         	int nextyr = lastyr + 1;
	        // The next year wraps from 99 to 00, so 99 gives "9900".
	        if(nextyr >= 100) nextyr = nextyr - 100;
	        String stunyear = Integer.toString(nextyr);
           	yearLen = stunyear.length();
           	int b = 0;
           	for (b = yearLen;  b < 2;  b++)
           	{
            	String temp = "0";
            	stunyear = temp + stunyear;
            }
	        stuyear = stuyear + stunyear;
      		if(stuyear == null)stuyear = "";
      		stuyear = stuyear.trim();
      		yrsV.addElement(stuyear);
      		lastyr = lastyr  + 1;
      	}        
		return yrsV;
	}  // end of method 'getYears'
 
     /**
   	 * @return a vector of retrieved schools for a dropdown box
   	*/

    Vector getSchools(JDialog setupDialog) 
    {
     Vector schoolsV = new Vector(1,1);
     try
     {
	        String queryS = "select spyear, spschool, spname from sponsor " +  
	        "where spdistrict = '" + master.getSA().getDistrict() + "' ";
	        if (!origYearS.equals(""))queryS = queryS +  "and spyear = '" + origYearS + "'";
	        queryS = queryS +  " order by spschool";
	        
			// district 900 sees the schools of every district
	  	    if(master.getSA().getDistrict().equals("900"))
	        {
	  	    	queryS = "select spyear, spschool, spname from sponsor ";
	    		if(!origYearS.equals(""))queryS += "where spyear = '" + origYearS + "'";
	    		queryS = queryS + " order by spschool";
	    	}
	  
			ResultSet resSponsorRdbRS = null;
			String nextSchNumS;
			try
			{
				resSponsorRdbRS = dl.executeQuery(queryS, false);
				nextSchNumS = "";
				String nextSchNameS = "";
			}catch(Exception rsEx)
			{
				myD = new showDialog(setupDialog.getContentPane(), "Unable to get school from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
				System.out.println("rsEx is: " + rsEx + " - in 'getSchools'");
				System.out.println("queryS is: " + queryS);
			    return schoolsV;
			 }  //
			
			try
			{
				// start processing the vector
				resSponsorRdbRS.first();
				if(resSponsorRdbRS.first())
				{
		   			do
		   			{
	   	   	        	nextSchNumS = resSponsorRdbRS.getString("spschool");
		   	        	if(nextSchNumS == null)nextSchNumS = "";
		   	        	nextSchNumS = nextSchNumS.trim();
		   	        	
		   	        	if(!nextSchNumS.equals("")) 
		   	        	{
		   	        		// Non-700 sites get only their own school. Site 700 gets every
		   	        		// non-blank school.
		   	        		if(!schoolNumberS.equals("700"))
		   	        		{
		   	        			if (nextSchNumS.equals(schoolNumberS))schoolsV.addElement(nextSchNumS);
		   	        		}else{
		   	        			schoolsV.addElement(nextSchNumS);
		   	        		}
		   	       		 }   //		   	         	
		   				}while(resSponsorRdbRS.next());
		            }   // end 'if' that there are records
		        }catch(Exception processRSEx)
		         {
		            myD = new showDialog(setupDialog.getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
		            System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
		         }    // end of 'catch' for processing the school vector
					
	         }catch(Exception e) 
	         {
	           myD = new showDialog(setupDialog.getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
    	       System.out.println("Exception e is: " + e +" in - getSchools");	
	         }  // end of 'catch' for opening the sponsor file
        
			return schoolsV;
      }   // end of method 'getSchools'
 

        public void createblankerrortable()
		{
			try
			{
				//  create a blank vector that holds rows
				//  and cols - no header columns	
				Vector colsV = new Vector(1,1);
				Vector blankTableV = new Vector(1,1);
				colsV = new Vector(1,1);
				int y = 0;
				for(y = 0; y < stucertheadersV.size();y++)
				{
					// Column 2 of the blank row holds "NONE", and the print code checks for it to
					// detect an empty listing.
					if(y != 2)
					{
						colsV.addElement("");
					}else{
						  colsV.addElement("NONE");
					     }  // end else
				 }   // end of going through the columns
				blankTableV.addElement(colsV);

				
				//  now use the method to create the table
				//  this way all the table information is
				//  in one location
				createerrortable(blankTableV);
			}catch(Exception blankerrortblex)
			{
				System.out.println("exception blankerrortblex is:  " + blankerrortblex);
				myD = new showDialog(getContentPane(), "Problem creating a blank error table",true);
			 }  //
		}  // end of method 'createblankerrortable'

    void createerrortable(Vector tablesInfoV) 
    {
      try
      {
  	     if(stucertscroll != null)
    	 {
		   	 try
		   	 {
		   		stucertP.remove(stucertscroll);
		   	 }catch(Exception scrollRmEx)
		   	 {
		   		System.out.println("in 'createerrortable', exception scrollRmEx is:  " + scrollRmEx);
		   	 }
    	  }  // end of if scroll != null
  	     
  	     stucertTbl.removeAll();
	   		if(misMatchBox.isSelected())
	   		{
	   			stucertP.setBorder(new TitledBorder("Certification Errors Listing - No matching SSN / State / Food Stamp Mismatch" ));   		
	   		}
	   		else{
	   			stucertP.setBorder(new TitledBorder("Certification Errors Listing - No matching SSN" ));
	   		 	}
	   		stucertP.revalidate();
	   		stucertP.repaint();

	   		// The table is built twice. The second time it wraps the first model in a TableSorter
	   		// so that header clicks can sort it.
	   		stucertTbl = new JTable(tablesInfoV, stucertheadersV);
	        stucertSorter = new TableSorter(stucertTbl.getModel());
	        stucertTbl = new JTable(stucertSorter);
	        stucertTbl.getTableHeader().setReorderingAllowed(false);
	        stucertTbl.setCellSelectionEnabled(true);
	        stucertTbl.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
	        stucertTbl.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
	        stucertscroll = new JScrollPane(stucertTbl,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
	        stucertscroll.setBackground(panelbg);
	        stucertTbl.setPreferredScrollableViewportSize(new Dimension(screenWidth - 275,400));        
	        
			JTableHeader aHeader = stucertTbl.getTableHeader();
			aHeader.setReorderingAllowed(false);
	        
	        aHeader.addMouseListener(new MouseAdapter()
	        {
	        	// Clicking a header turns off the sorter's editing flag. The flag is set back on
	        	// after the table is rebuilt.
	        	public void mousePressed(MouseEvent me)
	        	{
	        		stucertSorter.editing = false;
				}
			});

		   	setstucertcolumninfo(stucertTbl);
		   	try
		   	{
		   		stucertP.add(stucertscroll);
		   	}catch(Exception addscrollRmEx)
		   	{
		   		System.out.println("in 'createerrortable', exception addscrollRmEx is:  " + addscrollRmEx);
		   	}
			stucertSorter.editing = true;
			stucertP.revalidate();
			stucertP.repaint();		
			stucertP.setVisible(true);
			stucertscroll.setVisible(true);
			stucertTbl.setVisible(true);        
      }catch(Exception allEx)
      {
    	  System.out.println("in 'createerrortable', exception allEx is: " + allEx);
    	  myD = new showDialog(getContentPane(), "Unable to show the student 'master' table",true);
	   }  // end of 'catch' for showing the table
      
    }  // end of method 'createerrortable'
	
	
    public void setstucertcolumninfo(JTable myJTable)
    {
		try
		{  
			TableColumn column = null;
			DefaultTableCellRenderer renderer;
			// This assumes the table has exactly as many model columns as stucertheadersV. An
			// extra header throws, and the exception is caught and logged.
			for (int i = 0; i < stucertheadersV.size(); i++) 
			{
				column = myJTable.getColumnModel().getColumn(i);
				renderer = new DefaultTableCellRenderer();
				column.setMinWidth(0);
				column.setMaxWidth(300);
				column.setPreferredWidth(20);
				column.setWidth(20);
				
				switch(i) 
				{
					case 0:
						renderer.setToolTipText("Student district number");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(30);
						column.setWidth(30);
						break;  
					case 1:
						renderer.setToolTipText("Student school number");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(30);
						column.setWidth(30);
						break;
					case 2:
						renderer.setToolTipText("Student Name");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(200);
						column.setWidth(200);
						break;
					case 3:
						renderer.setToolTipText("Student social security number");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(80);
						column.setWidth(80);
						break;
					case 4:
						renderer.setToolTipText("Family social security number");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(80);
						column.setWidth(80);
						break;
					case 5:
						renderer.setToolTipText("Student birth date");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(60);
						column.setWidth(60);
						break;
					case 6:
						renderer.setToolTipText("Student gender code");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(20);
						column.setWidth(20);
						break;
					case 7:
						renderer.setToolTipText("Student ethnic code");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(30);
						column.setWidth(30);
						break;	
					case 8:
						renderer.setToolTipText("Reason the program is unable to update lunch code");
						column.setCellRenderer(renderer);
						column.setPreferredWidth(250);
						column.setWidth(250);
						break;																										
				}  // end of switch
			   }  // end of 'for' cycling through the column headers
		}catch(Exception setsummarycolsex)
		 {
			System.out.println("in 'setstucertcolumninfo', exception 'setsummarycolsex' is:  " + setsummarycolsex);
		  }   // end of 'catch' for setting the column sizes for the table
    }  // end of method 'setstucertcolumninfo
    
    
    // progress wait bar
    void showProgress() 
    {
      // While busy is true, later calls do nothing. Only closing the progress window resets it.
      if(busy == false)
      {
  	  	busy = true;
  	  	importProcessDialog = new JFrame("Reading In Import Records");
  	  	importProcessDialog.addWindowListener(new WindowAdapter() 
  	  	{
  	    	public void windowClosing( WindowEvent we ) 
  	    	{ 
  	   			busy = false; 
  	   			System.out.println("in progress close");
  	   			importProcessDialog.dispose();
  	    	}
  	  	});

	  	Container tempCon = importProcessDialog.getContentPane();
	  	tempCon.setLayout(new BorderLayout ());
	  	importProcessDialog.setSize(400,100);
	  	importProcessDialog.setLocation(275,195);
	  	JPanel mainPanel = new JPanel(new BorderLayout());
	  	tempCon.add(mainPanel, "Center");
	  	importProcessPanel = new JPanel(new GridLayout(2,1));
	  	importProcessPanel2 = new JPanel(new GridLayout(1,4));
	  	importProcessLabel = new JLabel();
	  	importProcessLabel.setHorizontalTextPosition(SwingConstants.CENTER);
	  	importProcessLabel.setHorizontalAlignment(SwingConstants.CENTER);
	  	importProcessPanel2.add(importProcessLabel);
	  	importProcessPanel.add(importProcessPanel2);
	  	mainPanel.add(importProcessPanel, "Center");
	  	importProcessDialog.setResizable(false);
	  	// This sets the close operation on the main frame, not on the progress window.
	  	setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	  	importProcessDialog.setVisible(true);
	  	importProcessDialog.setVisible(true);
      }  // end of if not busy
    }  // end of method 'showProgress'
    
          

	class progress extends JDialog 
	{
		public JProgressBar bar;
	    public Label label;
	    Frame parentFr;

	    public progress(Frame parent, String head, int size, String begining) 
	    {
	    	super(parent, head, false);
	        parentFr = parent;
	        setBackground(Color.lightGray);
	        GridBagLayout gb_lay = new GridBagLayout();
	        GridBagConstraints gb_con = new GridBagConstraints();
	        gb_con.weightx = 1.0; gb_con.weighty = 1.0; gb_con.gridx = 0;
	        gb_con.fill = GridBagConstraints.HORIZONTAL;
	        gb_con.anchor = GridBagConstraints.CENTER;
	        getContentPane().setLayout(gb_lay);
	        label = new Label(begining);
	        label.setFont(new Font("Helvetica", Font.BOLD, 18));
	        bar = new JProgressBar();
	        bar.setMinimum(0);  bar.setMaximum(size);  bar.setValue(0);
	        bar.setOrientation(JProgressBar.HORIZONTAL);
	        gb_lay.setConstraints(label, gb_con);
	        getContentPane().add(label);
	        gb_con.gridy = 1;
	        gb_lay.setConstraints(bar, gb_con);
	        getContentPane().add(bar);
	        pack();
	        setSize(getPreferredSize().width +250, getPreferredSize().height +20);
	        // The dialog is centered on its parent frame, using the size after the extra 250 by 20
	        // is added.
	        int x = parent.getLocation().x + parent.getSize().width/2 - getSize().width/2;
	        int y = parent.getLocation().y + parent.getSize().height/2 - getSize().height/2;
	        setLocation(x, y);
	        setVisible(true);
	      }  // end of constructor
	}   // end of class progress

    
  public void startImport() 
  {
	   try
	   {
		   // A Thread object can start only once, so each import builds a new certImport.
		   certThread = null;
	   	   certThread = new certImport();
		   certThread.start();
	   }catch(Exception threadStartEx)
	   {
		   System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx);
	   }
  }  // end of method 'startImport'
  
  
  
  public void stopImportThread()
  {
	   //  the below method indicates to the thread that no more work is to be done and allows it to run 'naturally' until done with the current task
	   
	   try
	   {
   			if  (pBar != null)
   			{
   				try
   				{
   					pBar.setVisible(false);
   					pBar.dispose();
   				}catch(Exception pbardisposeEx)
   				{
   					System.out.println("inside of 'stopThread()', exception pbardisposeEx is:  " + pbardisposeEx);
   					System.out.println("unable to dispose of the progress bar");
   				}
   			 }	   
		
			// tell the import thread to stop working
			if (certThread != null)certThread = null;		
		   
	   }catch(Exception threadStopEx)
	   {
		   System.out.println("in 'stopThread()', exception threadStopEx is:  " + threadStopEx);
		   System.out.println("possible that the thread is still active");
	   }  // end of 'catch' for stopping the thread
  }  // end of method 'stopImportThread'
  

  // used by the threads
  public void run() 
  {
  }  // end of method 'run'
   
   class certImport extends Thread
   {
	  public void run()
	  {
		 try
		 {
			 int capacity;
			 boolean loadedOkB;
			 boolean fileOpenedOkB = false;
			 try
			 {
				 // openFile reports its own failures and returns false. The exception path here
				 // covers anything it does not catch.
				 fileOpenedOkB = openFile(); 
			 }catch(Exception openEx)
			 {
				 myD = new showDialog(thisPane, "Unable to open the certification file\nNo records will be updated");
				 System.out.println("Exception openEx is:  " + openEx);
				 certThread = null;
				 stopImportThread();
				 return;
			    }  // end of 'catch' for opening the import file
			    
			 if(fileOpenedOkB) 
			 {
				 loadedOkB = loadCertVector(); 
				 String endmsgS;
		 
				// Records are only loaded, and stu0001 is left unchanged, unless Update Lunch Code
				// is selected.
				if(loadedOkB && uplunchcodeRB.isSelected())
				{
					updatestulunchcode();
					endmsgS = "Finished updating students with LU1 lunch code";
					if(errorV.size() < 1)
					{
						endmsgS += "\n\nNo errors were found";
						// When the update found no SSN errors, the mismatch rows are still copied
						// into errorV, and the count shown is the mismatch count.
						capacity = foodError.size();
						if(capacity > 0)
						{
							for(int i = 0; i!=capacity; i++ )
							{
								 Vector row = new Vector(1,1);
						         row = (Vector)foodError.get(i);
						         errorV.add(row);
							}
							createerrortable(errorV);
						}
						endmsgS += "\n" + capacity + " Students with mismatched data.";
					}else{
						capacity =  foodError.size();
						System.out.println("This is the size: "  + Integer.toString(capacity));
						// The message reports the SSN error count before the mismatch rows are
						// appended to errorV. The table is then built from both.
						endmsgS += "\n\n" + errorV.size() + " Errors were found - see listing" + "\n" + capacity + " Students with mismatched data."; 
						if(capacity > 0)
						{
							for(int i = 0; i!=capacity; i++ )
							{
								 Vector row = new Vector(1,1);
						         row = (Vector)foodError.get(i);
						         errorV.add(row);
							}
						}
						 createerrortable(errorV);
					} 
					myD = new showDialog(thisPane, endmsgS,true);									
				}		
   			
			 }
		 }catch(Exception performrunex)
		  {
			 System.out.println("exception performrunex is:  " + performrunex);
			 myD = new showDialog(thisPane, "Problem performing the import",true);
		 	}  //
	
		// The thread clears its own reference when finished, so startImport can create a fresh one
		// on the next Ok.
		certThread = null;
		stopImportThread();
	  }  // end of method 'run' for the thread
   }  // end of class 'certImport'

		/**
		 * wraps a value for use in an sql statement; an empty value becomes null
		 */
		private String parseSql(String data)
		{
			// A blank value gives the unquoted word null, and "ABC" gives "'ABC'".
			data = StringUtil.scrub(data);
			if(data.equals(""))
			{
				data = "null";		
			}
			else
			{
				data = "'" + data + "'";
			}
			return data;
		}		

		/**
		 * binds a value to a statement parameter; an empty value becomes null
		 */
		private void setSqlValue(PreparedStatement ps, int index, String data) throws SQLException
		{
			// A blank value is bound as a VARCHAR null, not as an empty string.
			data = StringUtil.scrub(data);
			if(data.equals(""))
			{
				ps.setNull(index, Types.VARCHAR);
			}
			else
			{
				ps.setString(index, data);
			}
		}
				
		void updatestulunchcode()
		{
			try{
				
				//  nothing to work with, show a message and get out
				if(certV.size() < 1)
				{
					// An empty certV stops the update before any statement is prepared. This
					// happens when no record matched the district or enough fields.
					myD = new showDialog(thisPane, "No certification records in memory\nto use to update in student\nmaster.",true);
					return;
				}  // end of 'if' that there are no records to work with
				
				// This marks the student LU1 in stu0001 for the district, year and SSN. The
				// affected row count becomes upokI. A count of 0 means no student matched and
				// produces an "SSN Error" row.
				String certupS = "update stu0001 set stlunch = 'LU1' where stdistrict = ? and styear = ? and stssn = ? ";
				PreparedStatement ps = dl.prepareStatement(certupS, false);
					
				// remove any existing bar * dispose of it
				try
				{
					pBar.setVisible(false);
					pBar.dispose();				
				}catch(Exception rempbarex)
				{
				 }   // end of 'catch' for closing any old progress bar
				
				
				   // The bar's maximum is the record count. The value is set to the index before
				   // each update, so it reaches count-1 at most.
				   pBar = new progress(thisFrame, "Updating " + String.valueOf(certV.size()) + " stu mast recs with LU1 lunch code", certV.size(), "0");	  
		           pBar.bar.setVisible(true);
		           pBar.setVisible(true);
		           pBar.repaint();

				Vector colsV;
				String stussnS = "", distS = "";
				for(int ndxI = 0; ndxI < certV.size();ndxI++)
				{
					colsV = new Vector(1,1);
					int upokI = 0;
					
					try
					{
						// The columns follow the order built in loadcertrecord: 2 is the district
						// code, 3 is the padded SSN, 5 to 12 are names, birth date, sex, ethnic
						// code and school, and 20 is the parent SSN.
						colsV = (Vector)certV.elementAt(ndxI);
								
						distS = colsV.elementAt(2).toString();
						if(distS == null)distS = "";
						distS = distS.trim();
						
						stussnS = colsV.elementAt(3).toString();
						if(stussnS == null)stussnS = "";
						stussnS = stussnS.trim();
						
						if(stussnS.equals("000000000"))
						{
							int pause = 0;
						 }  // end of 'pause'
							
							try
							{
								// update the progressbar
								pBar.bar.setValue(ndxI);
								// The progress label shows the SSN of the record being updated.
								pBar.label.setText("No: " + ndxI + " - updating stu ssn: " + stussnS + " with LU1");
							}catch(Exception updatepbarex)
							{
								System.out.println("exception updatepbarex is:  " + updatepbarex);
							}  // end of 'catch for updating the prog bar
								
							ps.setString(1, distS);
							ps.setString(2, userYrS);
							ps.setString(3, stussnS);
							upokI = ps.executeUpdate();
							
							//***** end the student's open lunch code in codestore and add an LU1 record unless it already is LU1
							String sql = "select recnum,csbegindate,csenddate,cscode from codestore where cssidno=(select distinct stsidno from stu0001 "
								+ "where stssn=? and styear = ?) and csenddate is null and csdistrict = ?";
							PreparedStatement codePs = dl.prepareStatement(sql, false);
							codePs.setString(1, stussnS);
							codePs.setString(2, userYrS);
							codePs.setString(3, distS);
							ResultSet rs = codePs.executeQuery();
							boolean update = true;
							if(rs.first())
							{
								String code = StringUtil.scrub(rs.getString("cscode"));
								if(code.equals("LU1"))
								{
									update=false;
								}else{
									update = true;
								}
								if(update)
								{								
									String recnum = StringUtil.scrub(rs.getString("recnum"));
									String updateCodeSql = "update codestore set csenddate = ? where recnum = ?";
									PreparedStatement updateCodePs = dl.prepareStatement(updateCodeSql,false);
									// The open code is closed on the effective date typed in
									// setup, passed as text exactly as entered.
									updateCodePs.setString(1, effectiveDateT.getText());
									updateCodePs.setString(2, recnum);
									updateCodePs.executeUpdate();
									updateCodePs.close();
								}
							}						
							rs.close();
							codePs.close();
							if(update)
							{
								// ok we need to update
									String stuFindSql = "select stsidno,stschool from stu0001 where styear=? " + 
									"and (stedate is null or stedate <= ?) " + 
									"and (stldate is null or stldate > ?) " + 
									"and stdistrict = ? " + 
									"and stssn = ?";
									PreparedStatement findPs = dl.prepareStatement(stuFindSql,false);
									findPs.setString(1, userYrS);
									findPs.setString(2, effectiveDateT.getText());
									findPs.setString(3, effectiveDateT.getText());
									findPs.setString(4, distS);
									findPs.setString(5, stussnS);
									ResultSet findRs = findPs.executeQuery();
									if(findRs.first())
									{
										//insert code
										String stschool = findRs.getString("stschool");
										String sidno = findRs.getString("stsidno");
										
										String insertSql = "insert into codestore(csdistrict,csschool,cstype,csyear,cssidno,cscode,csbegindate) VALUES (?,?,?,?,?,?,?)";
										PreparedStatement insertPs = dl.prepareStatement(insertSql,false);
										// setSqlValue turns blank values into SQL nulls, so a
										// missing school number is stored as null rather than as
										// an empty string.
										this.setSqlValue(insertPs, 1, distS);
										this.setSqlValue(insertPs, 2, stschool);
										this.setSqlValue(insertPs, 3, "Lunch");
										this.setSqlValue(insertPs, 4, userYrS);
										this.setSqlValue(insertPs, 5, sidno);
										this.setSqlValue(insertPs, 6, "LU1");
										this.setSqlValue(insertPs, 7, effectiveDateT.getText());
										insertPs.executeUpdate();
										insertPs.close();
									}else{
										// no enrollment was found for this student at this effective date
										System.out.println("Cound not find student for this record for this effective date");
									}							
									findRs.close();
									findPs.close();
							}									
						}catch(Exception getsingstuinfoex)
						{
							System.out.println("exception getsingstuinfoex is:  " + getsingstuinfoex);
							System.out.println("was processing certification records");
							// Any failure while handling this record counts it as unmatched, so it
							// appears in the error listing as an SSN error.
							upokI = 0;
						 }  // end of 'catch' for getting the student's info
						
						
						if(upokI == 0)
						{
							Vector errcolsV = new Vector(1,1);
							  
							  // formatting logic accounts for all four name combinations
							  String slnameS = "";
							  String ssuffixS = "";
							  String sfnameS = "";
							  String smidnameS = "";
							  String sfullnameS = "";
							  String famssnS = "";
							  String bdateS = "";
							  String gendS = "";
							  String ethS = "";
							  String schS = ""; 
							try
							{
								slnameS = colsV.elementAt(5).toString();
								if(slnameS == null)slnameS = "";
								slnameS = slnameS.trim();
								
								ssuffixS = colsV.elementAt(6).toString();
								if(ssuffixS == null)ssuffixS = "";
								ssuffixS = ssuffixS.trim();
								
								sfnameS = colsV.elementAt(7).toString();
								if(sfnameS == null)sfnameS = "";
								sfnameS = sfnameS.trim();
								
								smidnameS = colsV.elementAt(8).toString();
								if(smidnameS == null)smidnameS = "";
								smidnameS = smidnameS.trim();
								
								famssnS =  colsV.elementAt(20).toString();
								if(famssnS == null)famssnS = "";
								famssnS = famssnS.trim();
								 
								bdateS = colsV.elementAt(9).toString();
								if(bdateS == null)bdateS = "";
								bdateS = bdateS.trim();
								  
								gendS = colsV.elementAt(10).toString();
								if(gendS == null)gendS = "";
								gendS = gendS.trim();
								 
								ethS = colsV.elementAt(11).toString();
								if(ethS == null)ethS = "";
								ethS = ethS.trim();
								 
								schS = colsV.elementAt(12).toString();
								if(schS == null)schS = "";
								schS = schS.trim();
								  
								  // The name is last name, then suffix only if present, then first
								  // and middle names, e.g. "SMITH JR JOHN A". Trimming removes the
								  // trailing space left by an empty middle name.
								  sfullnameS = slnameS;
								  if(!ssuffixS.equals(""))sfullnameS += " " + ssuffixS;
								  sfullnameS += " " + sfnameS + " " + smidnameS;
								  sfullnameS = sfullnameS.trim();

								  // add pams student info for the error report and so the user has information to look up
								  // the error to if needed
								  errcolsV.addElement(distS);
								  errcolsV.addElement(schS);
								  errcolsV.addElement(sfullnameS);
								  errcolsV.addElement(stussnS); 
								  errcolsV.addElement(famssnS);
								  errcolsV.addElement(bdateS);
								  errcolsV.addElement(gendS);								
								  errcolsV.addElement(ethS);
							      errcolsV.addElement("SSN Error");
							      errorV.addElement(errcolsV);							
							}catch(Exception builderrrowex)
							{
								System.out.println("exception builderrrowex is:  " + builderrrowex);
							 }  //
						 }   // end of 'if this is an error' logic
					}  // end of going through the update vector
					ps.close();
					
					//  close out the progress bar
					try
					{
						pBar.setVisible(false);
						pBar.dispose();
					}catch(Exception removepbarex)
					{
					 }  // 
				             
			}catch(Exception updatelunchcodelu1ex)
			{
				System.out.println("exception updatelunchcodelu1ex is:  " + updatelunchcodelu1ex);
				myD = new showDialog(thisPane, "Problem found while updating the\nlunch codes in student master\for year:  " + userYrS,true);
			 }  // end of 'catch' for updating the lunch codes of students with an lu1 code
			
			
			
		}  // end of method 'updatestulunchcode'
	
	
		/**
		* reads the import file in as one 'lump' and places it into the text holder
 		* @return true if the file was read in
 		*/ 
		private boolean openFile()
		{
			try
			{				
				File file;
				try{
					file = new File(fullPathS);
				}
				catch(Exception fileEx){
				myD = new showDialog(getContentPane(), "Unable to open the IMPORT file: " + fullPathS + "\n" +
						   "No employees will be imported");
				System.out.println("Exception is: " + fileEx + ", in 'openFile' of 'stFamilyNumberInstall' - can't open the import file: " + fullPathS);
				return false;				
				}
				//	determine file size, create char array of that size and fill array with entire file
				int size;
				size = (int)file.length();
				
				int chars_read = 0;
			    FileReader in;
			    try
			    {
			    	in = new FileReader(file);	
			    }catch (IOException createReaderEx)
			    {
			    	myD = new showDialog(getContentPane(),"Unable to read file: " + file + "\n" +
			      	 										   "Please check to see if this file exists!!!");
			    	System.out.println("Exception is: " + createReaderEx + ", in 'openFile' of 'esSServEmployeeImporter' - can't read " +
							"teacher file: " +fullPathS);
			    	return false;
			    }
			    
			    char[] data;
			    try
			    {
			        // The buffer is sized from the file length in bytes. The loop reads until the
			        // reader reports nothing ready, and chars_read holds how many characters were
			        // actually filled.
			        data = new char[size];
					while(in.ready())
					{
						   chars_read += in.read(data, chars_read, size-chars_read);
					}
			    }catch (Exception readEx)
			    {
			    	myD = new showDialog(getContentPane(),"Unable to convert the import file: " + fullPathS);
			    	System.out.println("Exception is: " + readEx + ", unable to read in the data from the text file - critical");
			    	return false;
			    }
			    
				try
				{
					in.close();
				}catch (Exception closeEx)
				{
					System.out.println("Exception is: " + closeEx + ", unable to close the FileReader - not critical");
				}
								
				/***** place the data into a text area to tear out char by char without the first character cutting off
				 * we use this instead of just using the 'data' because the data from the original method would
				 * cut off the first character as many as 25 times on the chars_read option.
				*/
				textHolderTA.setText( new String (data, 0, chars_read));				
				
				return true;
			}
			catch(Exception e)
			{
     			e.printStackTrace();
				progressLabel.setText("The file:   " + fullPathS + " was NOT found !!!");
				return false;
			}
		}  // end of method 'openFile'
		
		
		boolean loadCertVector()
		{	
			try
			{
				// Both vectors are rebuilt on every import, so an earlier run's records never
				// carry over.
				certV = new Vector(1,1);
				foodError = new Vector(1,1);
				String helpTextS = textHolderTA.getText();					
				if(helpTextS == null)helpTextS = "";
				int helpTextSizeI = helpTextS.length();

				// read in the file and convert to text format
				if( ( ! helpTextS.equals("") ) & ( helpTextSizeI > 0 ) )
				{
					int nextIndex = 0;
					int recNumI = 0;	
					
					String wholeLineS = "";
					String wholeFieldS = "";
					char nextChar;
					
					// showProgress does nothing while busy is still true from an earlier call.
					showProgress();
					
					while ( nextIndex <= helpTextSizeI)
					{
						// grab the next text character from the text char array
						nextChar = (nextIndex < helpTextSizeI) ? helpTextS.charAt ( nextIndex ) : '\n';
						
						// check to see we found need to assign the next chars
						if((nextChar != '\n') & (nextChar != '\r') &  (nextIndex <= helpTextSizeI  ) )
						{
							// only add if ascii value is within the range that pams uses as 'stand' character set
							if(testForAsciiValue(nextChar))wholeLineS += nextChar;
						}  // end of 'if' that we are still in concatenation mode
						else
						{
							/*   Now we have the next 'whole 'line of text
							   *  we do not deal with return or line feed characters
							   *  in the method 'loadcertrecord' this whole file can be left
							   *  intact with commas qualifed in a manner that will not
							   *  cuase the import to look at a given field as two diff
							   *  fields
							*/  
							// process what we did find
							if(!wholeLineS.equals("")) 
							{
								// Lines of one character are ignored, and the first real line is
								// counted and then skipped as a header. recNumI therefore starts
								// reporting at 2.
								if(wholeLineS.length() > 1) 
								{
									// the first record is skipped
									if(++recNumI > 1)
									{
										try
										{
											importProcessLabel.setText("Reading in certification record:  " + recNumI);
											importProcessPanel2.repaint();
											importProcessPanel.paint(importProcessPanel.getGraphics());
										}catch (Exception panelerrex)
										{
										 }   // end of 'catch' for working with the progress panel
										
										//  load the students records in
										loadcertrecord(wholeLineS,recNumI);
									}
								}  // end of 'if' that the line really contains record information
							}  // end of 'if' that we have something o handle
							
							//create a new line of text to work with
							wholeLineS = "";
						}   // end of 'if' that we are still concatenating next characters
						//  continue testing for the end of the main char array which holds the entire set of characters for the entire file
						nextIndex = nextIndex + 1;		
					}	// end of '~while'  checkint the helpTextS
					// close out the progress report panel
					try
					{
						importProcessDialog.setVisible(false);
						importProcessDialog.dispose();
						importProcessDialog = null;						
					}catch(Exception closeprogressex)
					{
						System.out.println("exception closeprogressex is:  " + closeprogressex);
					 }
					
					progressLabel.setText("Finished with the update!!!");
					progressLabel.repaint();
					progressLabel.revalidate();
					return true;
				}   // end of 'if' that there is anything in the file to work with
				return false;			
			}catch(Exception allEx)
			{
				myD = new showDialog(getContentPane(), "No ids were loaded\n\nERROR:\n\n" + allEx,true);
				System.out.println("Exception is: " + allEx + ", in 'loadCertVector()'" );		
				return false;
			}
			}  // end of method 'loadCertVector'



		//********* start of methods to get the students 'converted' ****************************
		
		
		boolean testForAsciiValue(Character inchar)
		{
			try
			{
				if(inchar.equals(String.valueOf(""))) return false;
				int asciiValI = (int) (inchar).charValue();
				// Only A-Z, a-z, 0-9, comma (44) and space (32) pass. Quotes, hyphens, periods,
				// slashes and tabs are removed from each line before it is parsed.
				if(!
						((
								(asciiValI > 64 && asciiValI < 91) || 
								(asciiValI > 96 && asciiValI < 123) ||
								(asciiValI > 47 && asciiValI < 58)  ||
								(asciiValI == 44) ||
								(asciiValI == 32)
						))
				)
				{
					return false;
				}else{
		    		return true;
				}
			}
			catch(Exception fixstr)
			{
				fixstr.printStackTrace();
				System.out.println("exception fixstr is:  " + fixstr.toString() );
				return false;
		 	}  // end of 'catch' for testing the character
	   }   // end of method 'testForAsciiValue'
		
	
		boolean loadcertrecord(String lineOfTextS, int currRecNumI)
		{
			try
			{
				String fill1S = "";
				String sysindS = "";
				String fill2S = ""; 
				String fill3S = "";
				String sessyrS = "";
				String fill4S = "";
				String leacodeS = "";
				String fill5S = "";
				String stussnS = "";
				String fill6S = "";
				String locstuidS = "";
				String fill7S = "";
				String stlnameS = "";
				String fill8S = "";
				String stusuffixS = "";
				String fill9S = "";
				String stufnameS = "";
				String fill10S = "";
				String stumidnameS = "";
				String fill11S = "";
				String bdateS = "";
				String fill12S = "";
				String sexS = "";
				String fill13S = "";				
				String ethicS = "";
				String fill14S = "";				
				String schS = "";
				String fill15S = "";				
				String ssnmatchS = "";
				String fill16S = "";				
				String dobmatchS = "";
				String fill17S = "";								
				String fnamematchS = "";
				String fill18S = "";												
				String dobfsfS = "";
				String fill19S = "";	
				String lnamefsfS = "";
				String fill20S = "";
				String fnamefsfS = "";
				String fill21S = "";				
				String fill22S = "";
				String initfsfS = "";
				String fill23S = "";								
				String parentssnS = "";
				String fill24S = "";								
				String housenameS = "";
				
				// fields that will go into error vector
				String tempCheckS = "";
				String slnameS = "";
				String ssuffixS = "";
				String sfnameS = "";
				String smidnameS = "";
				String sfullnameS = "";
				String famssnS = "";
				String gendS = "";
				String ethS = "";
				String distS = "";
				 
				String recordS = lineOfTextS;
				if(recordS == null)recordS = "";
				recordS = recordS.trim();
				
				String singleFieldS = "";
				int percentLocI = 0;
				int lastPosI = 0;
				int textRecLenI = recordS.length();
				int nextIndex = 0;
				int fieldCounterI = 0;
				char nextChar;
				Vector recErrsV = new Vector(1,1);
				
		        if(!recordS.equals(""))
		        {
			        // grab the location of the next comma that we find
	   		        percentLocI = recordS.indexOf(",", lastPosI);
	   		        	   		        
	   		        //grab each character one at a time and look for a delimiter
	   		        while ( nextIndex < textRecLenI)
	   		        {
	   		        	// grab the next text character
					    nextChar = recordS.charAt(nextIndex);
	   					// Only a double quote, comma, CR or LF counts as a delimiter. Every other
	   					// character goes through the else branch below, where it is appended to
	   					// the current field.
	   					if(((nextChar == '\"') | (nextChar == ',') | (nextChar == '\n') | 
	   					  (nextChar == '\r')))
	   					{
	   						// a field ends at a comma or at the last character of the line
	   						if(((nextChar == ',') | (nextIndex == (textRecLenI - 1) )))
	   					    {
	   							int a;
	   							switch(fieldCounterI)
	   					        {
							        case 0:
							        	sysindS = singleFieldS;
							        	if(sysindS == null)sysindS = "";
							        	sysindS = sysindS.trim();
							        	break;
							        case 1:
							        	sessyrS = singleFieldS;
							        	if(sessyrS == null)sessyrS = "";
							        	sessyrS = sessyrS.trim();
							        	break;
							        case 2:
							        	leacodeS = singleFieldS;
							        	if(leacodeS == null)leacodeS = "";
						        		leacodeS = leacodeS.trim();
							        	
							        	// A six-character district code keeps its first three
							        	// characters, so "123456" becomes "123". Shorter codes are
							        	// padded on the left with zeros to three characters, so
							        	// "12" becomes "012". The result is compared with
							        	// userDistS, so both must use the same three-character
							        	// form.
							        	if(leacodeS.length() > 3 && leacodeS.length() == 6) leacodeS = leacodeS.substring(0,3);
							        	
							        	if(leacodeS.length() < 3)
							        	{
							        		do
							        		{
								        		leacodeS = "0" + leacodeS;
								        	}while(leacodeS.length() < 3);
							        	 }   // end of 'if' that the field needs to be filled out
							        	
							        	if(leacodeS == null)leacodeS = "";
							        	leacodeS = leacodeS.trim();
							        	
							        	break;
							        case 3:
							        	//  remove any hyphens from the ssn
							        	  stussnS = singleFieldS;
										  // This removes every hyphen, so "123-45-6789" becomes
										  // "123456789". Hyphens have already been filtered out by
										  // testForAsciiValue when the line was built, so this
										  // branch only runs if that filter changes.
										  if(stussnS.indexOf("-", 0) > -1)
											{ 	
										    	String ssnFirstPartS = "";
										    	String ssnRestS = stussnS;
										    	String newSsnS = ""; 
										    	int newHyphenLocI = stussnS.indexOf("-", 0);
										    	boolean hyphenExistsB = true;  // logic used to continue loop if there is another hypen
										    	do
										    	{
											    	if(newHyphenLocI > 0) 
											    	{
											    		ssnFirstPartS = ssnRestS.substring(0,newHyphenLocI);
											    		ssnRestS = ssnRestS.substring(newHyphenLocI + 1,ssnRestS.length());
											    	}else{
											    	ssnFirstPartS = "";
											    	ssnRestS = ssnRestS.substring(1,ssnRestS.length());
											    	   }
											    	newHyphenLocI = ssnRestS.indexOf("-", 0);
											    	if(newHyphenLocI < 0)hyphenExistsB  = false;
											    	newSsnS += ssnFirstPartS;
										    	}while(hyphenExistsB);
										    	if(!newSsnS.equals(""))
										    	{
										    		stussnS = newSsnS + ssnRestS;
										    	}else{
									    			stussnS = ssnFirstPartS + ssnRestS;
										    	}
										  }
										if(stussnS == null)stussnS = "";
										stussnS = stussnS.trim();
										// The student SSN is padded on the left with zeros to nine
										// characters, so "12345678" becomes "012345678". The lunch
										// code update matches stssn on this exact string, so the
										// padding has to agree with how stu0001 stores it.
										for(a=stussnS.length(); a<9; a++)stussnS = "0" + stussnS;
					        	
							            break;
							        case 4:
							        	//  remove any hyphens from the local student id
							        	  locstuidS = singleFieldS;
										  // This uses the same hyphen removal as the student SSN,
										  // so "A-12-3" becomes "A123". The local id is not
										  // padded.
										  if(locstuidS.indexOf("-", 0) > -1)
											{ 	
										    	String ssnFirstPartS = "";
										    	String ssnRestS = locstuidS;
										    	String newSsnS = ""; 
										    	int newHyphenLocI = locstuidS.indexOf("-", 0);
										    	boolean hyphenExistsB = true;  // logic used to continue loop if there is another hypen
										    	do
										    	{
											    	if(newHyphenLocI > 0) 
											    	{
											    		ssnFirstPartS = ssnRestS.substring(0,newHyphenLocI);
											    		ssnRestS = ssnRestS.substring(newHyphenLocI + 1,ssnRestS.length());
											    	}else{
											    	ssnFirstPartS = "";
											    	ssnRestS = ssnRestS.substring(1,ssnRestS.length());
											    	   }
											    	newHyphenLocI = ssnRestS.indexOf("-", 0);
											    	if(newHyphenLocI < 0)hyphenExistsB  = false;
											    	newSsnS += ssnFirstPartS;
										    	}while(hyphenExistsB);
										    	if(!newSsnS.equals(""))
										    	{
										    		locstuidS = newSsnS + ssnRestS;
										    	}else{
									    			locstuidS = ssnFirstPartS + ssnRestS;
										    	}
										  }
										if(locstuidS == null)locstuidS = "";
							        	locstuidS = locstuidS.trim();
							            break;
							        case 5:
							        	stlnameS = singleFieldS;
					        			if(stlnameS == null)stlnameS = "";
										stlnameS = stlnameS.trim();	
							        	break;  							           
							        case 6:
							        	stusuffixS = singleFieldS;
						        		if(stusuffixS == null)stusuffixS= "";
							          	stusuffixS = stusuffixS.trim();
							            break;
							        case 7:
							        	stufnameS = singleFieldS;
									     if(stufnameS == null)stufnameS = "";
										 stufnameS = stufnameS.trim();							    
							        	break;  
							        case 8:
							        	stumidnameS = singleFieldS;
										if(stumidnameS == null)stumidnameS = "";
									 	stumidnameS = stumidnameS.trim();   
							        	break;  							           
							        case 9:
							        	bdateS = singleFieldS;
							        	if(bdateS == null)bdateS = "";
							        	bdateS = bdateS.trim();		
							            break;
							        case 10:
							        	sexS =  singleFieldS;
							        	if(sexS == null)sexS = "";
							        	sexS = sexS.trim();
							        	break;  							           
							        case 11:
							        	ethicS =  singleFieldS;
							        	if(ethicS == null) ethicS = "";
							        	ethicS = ethicS.trim();							        	
							        	break;
							        case 12:
							        	schS = singleFieldS;
							        	if(schS == null)schS = "";
									    schS = schS.trim();		
									    // A six-character school code keeps its last three
									    // characters, so "123456" becomes "456". Shorter codes are
									    // padded on the left to three characters, so "7" becomes
									    // "007".
									    if(schS.length() > 3 && schS.length() == 6) schS = schS.substring(3,schS.length());
									    
									    if(schS.length() < 3)
									    {
									    	do
									    	{
										    	schS = "0" + schS;
										    }while(schS.length() < 3);
									    }
									    
									    if(schS == null)schS = "";
									    schS = schS.trim();		
							            	break;
							        case 13:
							        	ssnmatchS =  singleFieldS;
							        	if(ssnmatchS == null)ssnmatchS = "";
							        	ssnmatchS = ssnmatchS.trim();							        	
							        	break;
							        case 14:
							        	dobmatchS = singleFieldS;
							        	if(dobmatchS == null)dobmatchS ="";
							        	dobmatchS = dobmatchS.trim();	
							        	break;
							        case 15:
							        	fnamematchS = singleFieldS;
							        	if(fnamematchS == null)fnamematchS ="";
							        	fnamematchS = fnamematchS.trim();	
							        	break;
							        case 16:
							        	dobfsfS = singleFieldS;
							        	if(dobfsfS == null)dobfsfS ="";
							        	dobfsfS = dobfsfS.trim();	
							        	break;
							        case 17:
							        	lnamefsfS = singleFieldS;
							        	if(lnamefsfS == null)lnamefsfS ="";
							        	lnamefsfS = lnamefsfS.trim();	
							        	break;
							        case 18:
							        	fnamefsfS = singleFieldS;
							        	if(fnamefsfS == null)fnamefsfS ="";
							        	fnamefsfS = fnamefsfS.trim();	
							        	break;
							        case 19:
							        	initfsfS = singleFieldS;
							        	if(initfsfS == null)initfsfS ="";
							        	initfsfS = initfsfS.trim();	
							        	break;
							        case 20:
							        	//  remove any hyphens from the parent ssn
							        	  parentssnS = singleFieldS;
										  // This uses the same hyphen removal for the parent SSN.
										  // It is stored unpadded and is shown as the family SSN
										  // in the mismatch listing.
										  if(parentssnS.indexOf("-", 0) > -1)
											{ 	
										    	String ssnFirstPartS = "";
										    	String ssnRestS = parentssnS;
										    	String newSsnS = ""; 
										    	int newHyphenLocI = parentssnS.indexOf("-", 0);
										    	boolean hyphenExistsB = true;  // logic used to continue loop if there is another hypen
										    	do
										    	{
											    	if(newHyphenLocI > 0) 
											    	{
											    		ssnFirstPartS = ssnRestS.substring(0,newHyphenLocI);
											    		ssnRestS = ssnRestS.substring(newHyphenLocI + 1,ssnRestS.length());
											    	}else{
											    	ssnFirstPartS = "";
											    	ssnRestS = ssnRestS.substring(1,ssnRestS.length());
											    	   }
											    	newHyphenLocI = ssnRestS.indexOf("-", 0);
											    	if(newHyphenLocI < 0)hyphenExistsB  = false;
											    	newSsnS += ssnFirstPartS;
										    	}while(hyphenExistsB);
										    	if(!newSsnS.equals(""))
										    	{
										    		parentssnS = newSsnS + ssnRestS;
										    	}else{
									    			parentssnS = ssnFirstPartS + ssnRestS;
										    	}
										  }
										if(parentssnS == null)parentssnS ="";
									  	parentssnS = parentssnS.trim();								        	
							        	break;
							        case 21:
							        	housenameS = singleFieldS;		
							        	if(housenameS == null)housenameS ="";
							        	housenameS = housenameS.trim();	
							        	break;
							        case 22:
							        	//  we're at the end of the record
					        			fill23S  = singleFieldS;
					        			if(fill23S == null)fill23S  = "";
					        			fill23S  = fill23S.trim();	
							        	break;							        							        
						            // The counter stops the scan after field 22, so this case is
						            // reached only if that limit is raised.
						            default:
						  	         System.out.println("The import file has an incorrect number of fields");
						  	         break;
					            }   // end of 'switch' logic of fields
		
		   						singleFieldS = "";
		   						fieldCounterI = fieldCounterI + 1;
		   						// Fields 0 to 22 make 23 in all, and the record is complete once
		   						// the counter passes 22. A line with fewer commas never reaches
		   						// this block, so it adds nothing to certV or foodError.
		   						if(fieldCounterI > 22)
		   						{
		   							// if the user elected to find mismatch records and they are not included, kick them back to the error table
		   							if(misMatchBox.isSelected())
		   							{
		   								// This counts how many of the three state match flags
		   								// (SSN, birth date, first name) are "Y", in any letter
		   								// case. With two-of-three on, "Y","Y","N" gives 2 and is
		   								// accepted. With it off, all three must be "Y".
		   								int matchcount = 0;
		   								if(ssnmatchS.equalsIgnoreCase("Y"))matchcount++;
		   								if(dobmatchS.equalsIgnoreCase("Y"))matchcount++;
		   								if(fnamematchS.equalsIgnoreCase("Y"))matchcount++;
		   								
		   								//  system manager checked a box that determines how many fields have to match
		   								//  before the record is accepted
		   								boolean use = false;  // assume
		   								if(matchtwofieldK.isSelected())
		   								{
		   									if(matchcount >= 2)use = true;
		   								}else{
		   									if(matchcount >= 3)use = true;
		   								 }  // end of 'if' that the user checked the box to match only two
		   								
		   								if(use)
		   								{
											try
											{
				   								Vector colsV = new Vector(1,1);
				   								colsV.addElement(sysindS);
				   								colsV.addElement(sessyrS);
				   								colsV.addElement(leacodeS);
				   								colsV.addElement(stussnS);
				   								colsV.addElement(locstuidS);
				   								colsV.addElement(stlnameS);
				   								colsV.addElement(stusuffixS);
				   								colsV.addElement(stufnameS);
				   								colsV.addElement(stumidnameS);
				   								colsV.addElement(bdateS);
				   								colsV.addElement(sexS );
				   								colsV.addElement(ethicS );
				   								colsV.addElement(schS );
				   								colsV.addElement(ssnmatchS );
				   								colsV.addElement(dobmatchS );
				   								colsV.addElement(fnamematchS );
				   								colsV.addElement(dobfsfS );
				   								colsV.addElement(lnamefsfS );
				   								colsV.addElement(fnamefsfS );
				   								colsV.addElement(initfsfS );
				   								colsV.addElement(parentssnS );
				   								colsV.addElement(housenameS );
			   								  
			   								 // add record to THIS district's vector only
				   								if(leacodeS.equals(userDistS)) certV.add(colsV);
				   								
										    }catch (Exception rsEx)
										    {
												myD = new showDialog(thisPane, "Unable to store current certification record\ninto memory.");
												System.out.println("rsEx is: " + rsEx + " - in 'loadcertrecord()'");
												return false;
										     }  //
		   								}else{			   								
						   								try
														{
						   								    slnameS = stlnameS;
								                        	if(slnameS == null)slnameS = "";
								             	         	slnameS = slnameS.trim();
								             	         	
								           					ssuffixS = stusuffixS;
								           					if(ssuffixS == null)ssuffixS = "";
								           					ssuffixS = ssuffixS.trim();
								           					
								              				sfnameS = stufnameS;
								       						if(sfnameS == null)sfnameS = "";
								       						sfnameS = sfnameS.trim();	
								       						
								      						smidnameS = stumidnameS;
								      						if(smidnameS == null)smidnameS = "";
								      						smidnameS = smidnameS.trim();
								      						
								      						famssnS =  parentssnS;
								      						if(famssnS == null)famssnS = "";
								      						famssnS = famssnS.trim();
								       					 
								       						if(bdateS == null)bdateS = "";
								       						bdateS = bdateS.trim();
								       					  
								       						gendS = sexS;
								       						if(gendS == null)gendS = "";
								       					 	gendS = gendS.trim();
								       					 
								       						ethS = ethicS;
								       						if(ethS == null) ethS = "";
								       						ethS = ethS.trim();
								       					 
								       						if(schS == null)schS = "";
								       						schS = schS.trim();		
								       						
								       						distS = leacodeS;
								       						if(distS == null)distS = "";
								       						distS = distS.trim(); 
								       					  
								       						sfullnameS = slnameS;
								       						sfullnameS += " " + ssuffixS;
								       						sfullnameS += " " + sfnameS + " " + smidnameS;
								       						sfullnameS = sfullnameS.trim();
								       						
								       						Vector rowV = new Vector(1,1);
				   								  
								       						// add pams student info for the error report and so the user has information to look up
								       						// the error to if needed
								       						rowV.addElement(distS);
								       						rowV.addElement(schS);
								       						rowV.addElement(sfullnameS);
								       						rowV.addElement(stussnS); 
								       						rowV.addElement(famssnS);
								       						rowV.addElement(bdateS);
								       						rowV.addElement(gendS);								
								       						rowV.addElement(ethS);
								       						rowV.addElement("State / Food Stamp Data Mismatch");
				   								
								       						// keep mismatches for THIS district only
								       						if(distS.equals(userDistS)) foodError.add(rowV); 
						   								}catch (Exception rsEx)
						   								{
						   									myD = new showDialog(thisPane, "Unable to store current certification record\ninto memory.");
						   									System.out.println("rsEx is: " + rsEx + " - in 'loadcertrecord()'");
						   									return false;
						   								}  //
		   								}  // end of 'else' that the record did not match enough fields
									// Setting the index to the line length ends the character
									// scan. Anything after the 23rd field, including extra commas,
									// is ignored.
									nextIndex = textRecLenI;
				     				// enough is enough jump to the next line although if there are more commas in the field it will cut off whatever after the comma is found
		   							}else{  
		   								// no mismatch box checked replicate lines above to add field
											try
											{
				   								Vector colsV = new Vector(1,1);
				   								colsV.addElement(sysindS);
				   								colsV.addElement(sessyrS);
				   								colsV.addElement(leacodeS);
				   								colsV.addElement(stussnS);
				   								colsV.addElement(locstuidS);
				   								colsV.addElement(stlnameS);
				   								colsV.addElement(stusuffixS);
				   								colsV.addElement(stufnameS);
				   								colsV.addElement(stumidnameS);
				   								colsV.addElement(bdateS);
				   								colsV.addElement(sexS );
				   								colsV.addElement(ethicS );
				   								colsV.addElement(schS );
				   								colsV.addElement(ssnmatchS );
				   								colsV.addElement(dobmatchS );
				   								colsV.addElement(fnamematchS );
				   								colsV.addElement(dobfsfS );
				   								colsV.addElement(lnamefsfS );
				   								colsV.addElement(fnamefsfS );
				   								colsV.addElement(initfsfS );
				   								colsV.addElement(parentssnS );
				   								colsV.addElement(housenameS );
			   								  
			   								 // add record to THIS district's vector only
				   								if(leacodeS.equals(userDistS)) certV.add(colsV);
				   								
										    }catch (Exception rsEx)
										    {
												myD = new showDialog(thisPane, "Unable to store current certification record\ninto memory.");
												System.out.println("rsEx is: " + rsEx + " - in 'loadcertrecord()'");
												return false;
										     }
									// This ends the scan the same way when mismatch checking is
									// off. Every complete record of this district then goes into
									// certV.
									nextIndex = textRecLenI;
		   							}  // end of 'if' that the box wasn't checked
		   						  }    //  end of that we're at the end of the record and need to reset
	   					    }
	   					}else{
	   						 // Single quotes are dropped from field text, so "O'Neil" is stored as
	   						 // "ONeil".
	   						 tempCheckS = "";
	   						 tempCheckS += nextChar;
	   						 //if it's not a single quote
	   					  	 if(!tempCheckS.equals("'"))
	   						 {
	   						 // we're reading in character by character until we reach a delimiter
	   						 singleFieldS += nextChar;
	   						 }  // end of 'if' that this is not a single quote
	   					}   // end of 'else' that we ready to still read in via delimiter
	   					
	   					nextIndex = nextIndex + 1;
	   				  }  // end of 'while' loop going through each character on the line of text
			   }  // end of 'if' that we really have text in the line 
		    return true;  
		   }catch(Exception procEx)
		   {
			System.out.println("Exception is: " + procEx + " in 'processTeacherLine' of 'esSServEmployeeImporter'");
			return false;
		   }  //
	}  // end of 'loadcertrecord'

	/**
	 * prints the error listing through the jasper report helper
	 */
	void printReport()
	{
		try
		{
			System.out.println("in print report");
			Date currDateD =  new Date();
			SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
			String headerS = "";			
			// The report header is looked up again from sponsor, using the year currently
			// selected.
			headerS = getSchName();
				
			String subheaderS = "TANGI LUNCH CODE UPDATE ERROR LISTING - NO MATCHING SSN / STATE/FOOD STAMP DATA MISMATCH";
			
			String left1S = " ";
			String left2S = " ";
			String left3S = "";
			String right1S = "stTangiDirectCertImport";
			String right2S = getVersion();
			String footleft1S = "";
			String footleft2S = "";
			String footright1S = "";
			int orientation = 1;
						
			// The printed listing is produced from the table as it currently appears on screen, in
			// its current sort order.
			miscPrintJasperReport mpjr = new miscPrintJasperReport(stucertTbl,orientation,headerS, subheaderS, left1S, left2S, left3S, right1S, right2S, footleft1S, footleft2S, footright1S,8,7);
				
			df = null;
      }catch(Exception printerr)
      {
          printerr.printStackTrace();
          System.out.println("exception printerr is:  " + printerr.toString());
      }
	}  // end of method 'printReport'
	
	public static void disableDoubleBuffering(Component c) 
		{
			  RepaintManager currentManager = RepaintManager.currentManager(c);
			  currentManager.setDoubleBufferingEnabled(false);
		}
		public static void enableDoubleBuffering(Component c) 
		{
			  RepaintManager currentManager = RepaintManager.currentManager(c);
			  currentManager.setDoubleBufferingEnabled(true);
		} 
		
		/**
		 * The page is fixed at 850 by 842 with no margins, so the imageable area equals the whole
		 * page.
		 */
		public class mypgFormat extends PageFormat 
		{
			double x0 = 0;
			double y0 = 0;
			int A4Height = 842;
			int A4Width = 850;

			public double getHeight(){ return A4Height; }
			public double getImageableHeight(){ return A4Height; }
			public double getWidth(){ return A4Width; }
			public double getImageableWidth(){ return A4Width; }
			public double getImageableX(){ return x0;	}
			public double getImageableY(){ return y0; }	
		}

		
		public void print()
		{
			// Double buffering is turned off while printing and turned back on afterwards.
			disableDoubleBuffering(getContentPane());
			PrinterJob job = PrinterJob.getPrinterJob();
			PageFormat pf = job.defaultPage(new mypgFormat());
			PageFormat format = pf;
			pf.setOrientation(PageFormat.PORTRAIT);
			pf = job.validatePage(pf);
			job.setPrintable(this,pf);
			try {
				job.print();
			} catch (Exception ex) {
				myD = new showDialog(thisPane, "Problem found during printing\n\nERROR\n\n" + ex,true);
				ex.printStackTrace();
			}
			enableDoubleBuffering(getContentPane());
		} 

		// prints a single page of the error listing
		public int print(Graphics g, PageFormat pf, int pi) throws PrinterException
		{
			// Only page index 0 exists, so every row in the range is drawn on one page.
			if (pi >= 1) return Printable.NO_SUCH_PAGE;
			disableDoubleBuffering(getContentPane());
			drawShapesMainClick(g);
			enableDoubleBuffering(this);
			return Printable.PAGE_EXISTS;
		}

    
	    class PrintingThreadOne extends Thread 
	    {
	    	public void run() 
	    	{
	    		try
	    		{
		    		// The thread exits at once unless printThread1 is still set and Continue is
		    		// true.
		    		if ( printThread1 == null )return;
	      			if (!Continue) return;
	      			
	      			try
	    			{
	    				// remove any existing bar * dispose of it
	    				if  (pBar != null)
	    				{
	    					pBar.setVisible(false);
	    					pBar.dispose();
	    				}
	    			}catch(Exception pbardisposeEx)
	    			{
	    				System.out.println("inside of 'run()', exception pbardisposeEx is:  " + pbardisposeEx);
	    				System.out.println("unable to dispose of the progress bar");
	    			}
	    			
	    				  // Size 0 gives a bar with no range, so it is hidden and only the wait
	    				  // label shows.
	    				  pBar =  new progress(thisFrame,"Processing, please wait",0,"0");
	    				  pBar.setSize(400,80);
	    				  pBar.setLocation(50, 250);
	    				  pBar.label.setText("Wait...");
	    				  pBar.bar.setVisible(false);
	    				  pBar.setVisible(true);
	    				  pBar.repaint();
	    				  
	    				  pBar.addWindowListener(new WindowAdapter() 
	    				  {
	    				         public void windowClosing( WindowEvent e ) 
	    				         { stop(); }
	    				   });
	    				  
	    				  processmainscreenprint();  // to print from main screen
	    		}catch(Exception runAllEx)
	    		{
	    			System.out.println("in 'run()' of PrintingThreadOne, exception runAllEx is:  " + runAllEx);
	    		 }
	    		try{cancelDialogOne.dispose();}
	    		catch (Exception closeCanEx){}
	    				
	    		try
	    		{
	    			pBar.setVisible(false);
	    			pBar.dispose();
	    			pBar = null;
	    		}catch(Exception closePbarEx)
	    		{
	    				
	    		 }   
	    	}
     }    
 
		public void processmainscreenprint()
		{
			try
			{
				boolean somethingtoprintB = false;
				boolean donePrintingB = false;
				// The blank table always has one row with "NONE" in the name column, so that case
				// is treated as nothing to print.
				if(stucertTbl.getRowCount() < 1)
				{
					myD = new showDialog(getContentPane(),"No errors on screen to print",true);
					return;
				 }  // end of 'if' no data in table
				
				int nxtRowI = 0;
				int currrowcntrI = 0;
				
				if(stucertTbl.getRowCount() == 1)
				{
					try
					{
						if(stucertTbl.getValueAt(0,2).toString().trim().equals("NONE"))
						{
							myD = new showDialog(thisPane, "No errors on screen to print",true);
							return;
						 }   // end of 'if' notables to print
					}catch(Exception checknotableerrs)
					{
						System.out.println("exception checknotableerrs is:  " + checknotableerrs);
					 }  // end of 'catch' for checking for no errors table
				 }   // end of 'if' that table row count is only 1
				
				startndexI = 0;
				endndexI = stucertTbl.getRowCount();
				
				for(nxtRowI = 0; nxtRowI < stucertTbl.getRowCount();nxtRowI++)
				{					
					somethingtoprintB = true;
					if ( printThread1 == null )return;
					currrowcntrI = currrowcntrI + 1;
					// A page break is counted after 65 rows, because the counter must exceed 64,
					// or at the last row. The counter resets to 0 at each break.
					if(currrowcntrI > summarymaxRowPrintI || currrowcntrI >= stucertTbl.getRowCount())
					{
						currrowcntrI = 0;
						
						endndexI = nxtRowI;
						if(endndexI >= stucertTbl.getRowCount() - 1)
						{
							donePrintingB = true;
						}	
						summaryPageCount = summaryPageCount + 1;
						startndexI = nxtRowI + 1;
					}   // end of 'if' it is time to print
				}   // end of going through the table
				try
				{
					// A trailing partial page is counted once more only when the loop did not
					// already reach the last row.
					if(somethingtoprintB && !donePrintingB)
					{
						endndexI = stucertTbl.getRowCount();
						summaryPageCount = summaryPageCount + 1;
					}  // end of if that we have a page still to print
				}catch(Exception drawresetEx){}
			}catch(Exception proceAllEx)
			{
				System.out.println("in 'processmainscreenprint', exception proceAllEx is:  " + proceAllEx);
				myD = new showDialog(getContentPane(), "Unable to print the report\n\nContact your system administrator",true);
			 }  // end of 'catch3
		}  // end of method 'processmainscreenprint'
		
		public void drawShapesMainClick(Graphics g2) 
		{
			String Page = "Page  " + summaryPageCount;
			Color fg3D = Color.lightGray; 
			g2.setColor(Color.black);

			String repdate = null;
			SimpleDateFormat dateform = new SimpleDateFormat();
			String dateformat   = "MM/dd/yyyy";
			String currdate   = null;
			GregorianCalendar realDate  =  new GregorianCalendar(); 
			realDate.add(Calendar.SECOND, 3);
			dateform.applyPattern(dateformat); 
			currdate  = dateform.format(realDate.getTime());
			repdate = currdate;
			int x = 60;
			int y = 50;
			g2.setFont(new Font("Courier", Font.BOLD, 9));
			
			// *** below block is for centering the header
			int dateLenI = repdate.length();
			int pageLenI = Page.length();
			int schHeadLenI = SchoolS.length();
			int ttlCharsInMainHeadI = dateLenI + pageLenI + schHeadLenI;
			int toAddAroundSchI = (95 - ttlCharsInMainHeadI)/2;
			// Spaces are added on both sides of the school. For a 10-character date, a 7-character
			// "Page  1" and a 20-character school, the total is 37, (95-37)/2 = 29, and the loop
			// from 1 adds 28 spaces to each side.
			String spacesS = "";
			int leftSI = 1;
			for(leftSI =1; leftSI < toAddAroundSchI; leftSI++)
			{
				spacesS += " ";
			}   // end of adding spaces
			g2.drawString(repdate + spacesS + SchoolS +  spacesS + Page,x,y);
			// *** end of block for centering the header
			
			String titleS = "TANGI LUNCH CODE UPDATE ERROR LISTING - NO MATCHING SSN";
			int titleLenI = titleS.length();
			// The title uses the same centering, with 95 columns as the assumed line width.
			int titleSpacesI = (95 - titleLenI)/2;
			spacesS = "";
			for(leftSI =1; leftSI < titleSpacesI; leftSI++)
			{
				spacesS += " ";
			}   // end of adding spaces
			y = 65;
			g2.drawString(spacesS + titleS + spacesS,x,y);
			y = 80;
			
			int currRowToPrintI = 0;
			int max=0;
			int z=0;
			int k=-1;
			int size=0;
			String colName = null;
			int totalRowCount = stucertTbl.getRowCount();
			int row = 0;
			int col = 0;
			int resultlen = 0;

			try{g2.drawString("DST",x+25,y);}catch(Exception aioobe1)
			{ 	System.out.println("exception aioobe1 in drawShapesMainClick is:  " + aioobe1);
			}
			try{g2.drawString("SCH",x+50,y);}catch(Exception aioobe2)
			{ 	System.out.println("exception aioobe2 in drawShapesMainClick is:  " + aioobe2);
			}
			
			try{g2.drawString("NAME",x+75,y);}catch(Exception aioobe3)
			{ 	System.out.println("exception aioobe3 in drawShapesMainClick is:  " + aioobe3);
			}
			
			try{g2.drawString("STU SSN",x+275,y);}catch(Exception aioobe4)
			{ 	System.out.println("exception aioobe4 in drawShapesMainClick is:  " + aioobe4);
			}
			
			try{g2.drawString("FAM SSN",x+335,y);}catch(Exception aioobe5)
			{ 	System.out.println("exception aioobe5 in drawShapesMainClick is:  " + aioobe5);
			}
			
			try{g2.drawString("B DATE",x+395,y);}catch(Exception aioobe6)
			{ 	System.out.println("exception aioobe6 in drawShapesMainClick is:  " + aioobe6);
			}
			
			try{g2.drawString("G",x+465,y);}catch(Exception aioobe7)
			{ 	System.out.println("exception aioobe7 in drawShapesMainClick is:  " + aioobe7);
			}
			
			try{g2.drawString("ETH",x+490,y);}catch(Exception aioobe8)
			{ 	System.out.println("exception aioobe8 in drawShapesMainClick is:  " + aioobe8);
			}
			
			g2.setFont(new Font("Courier", Font.PLAIN, 9));
			int myrowcntrI = 0;
			int shadecntrI = 0; // intially black for first shade
			y = 92;
			String myrowcntS = "";
			String pdistS = "";
			String prtschS = "";
			String prtnameS = "";
			String prtstussnS = "";
			String prtfamssnS = "";
			String prtbdateS = "";
			String prtgenderS = "";
			String prtethS = "";

			// Rows from startndexI through endndexI inclusive are drawn, 10 units apart, starting
			// at y 92. The row number printed is the table index plus one.
			for(int nRowI = startndexI; nRowI <=  endndexI;nRowI++)
			{
				try
				{
					myrowcntrI = nRowI + 1;
					myrowcntS = "";
					myrowcntS +=  myrowcntrI;
					
					pdistS = (String) stucertTbl.getValueAt(nRowI,0);
					if(pdistS == null)pdistS ="";
					pdistS = pdistS.trim();
					pdistS = fixFieldLen(pdistS,3,true);
								
					prtschS = (String) stucertTbl.getValueAt(nRowI,1);
					if(prtschS == null)prtschS="";
					prtschS = prtschS.trim();
					prtschS = fixFieldLen(prtschS,3,true);
								
					prtnameS = (String) stucertTbl.getValueAt(nRowI,2);
					if(prtnameS== null)prtnameS="";
					prtnameS = prtnameS.trim();
					prtnameS = fixFieldLen(prtnameS,35,true);
					  
					prtstussnS = (String) stucertTbl.getValueAt(nRowI,3);
					if(prtstussnS == null)prtstussnS="";
					prtstussnS = prtstussnS.trim();
					prtstussnS = fixFieldLen(prtstussnS,9,true);
					   
					prtfamssnS = (String) stucertTbl.getValueAt(nRowI,4);
					if(prtfamssnS == null)prtfamssnS="";
					prtfamssnS = prtfamssnS.trim();
					prtfamssnS = fixFieldLen(prtfamssnS,9,true);
								
					prtbdateS = (String) stucertTbl.getValueAt(nRowI,5);
					if(prtbdateS == null)prtbdateS="";
					prtbdateS = prtbdateS.trim();
					
					// convert 19900815 to 08/15/1990
					if(prtbdateS.length() == 8)
					{
						try
						{
							String yrS = "";
							String mS = "";
							String dS = "";
							yrS = prtbdateS.substring(0, 4);
							mS = prtbdateS.substring(4, 6);
							dS = prtbdateS.substring(6, prtbdateS.length());
							prtbdateS = mS + "/" + dS + "/" + yrS;
							prtbdateS = prtbdateS.trim();
						}catch(Exception formatbdateprtex)
						{
							System.out.println("exception formatbdateprtex is:  " + formatbdateprtex);
							prtbdateS = (String) stucertTbl.getValueAt(nRowI,5);
							if(prtbdateS == null)prtbdateS="";
							prtbdateS = prtbdateS.trim();
						 }    // end of 'catch' for formatting the print date
					 }  // end of 'if' that the field is really the right key date length
					prtbdateS = fixFieldLen(prtbdateS,10,true);								

					
					prtgenderS = (String) stucertTbl.getValueAt(nRowI,6);
					if(prtgenderS == null)prtgenderS="";
					prtgenderS = prtgenderS.trim();
					prtgenderS = fixFieldLen(prtgenderS,1,true);
								
					prtethS = (String) stucertTbl.getValueAt(nRowI,7);
					if(prtethS == null)prtethS="";
					prtethS = prtethS.trim();
					prtethS = fixFieldLen(prtethS,1,true);								

				
					//shade every other line
					if(shadecntrI == 0)
					{
						shadecntrI = 1; 
						g2.setColor(new Color(221,221,221));
						g2.fillRect (x,y-5,495,6);
						g2.setColor(Color.black);
					}else{
						shadecntrI = shadecntrI - 1; 
					}  // end of 'if' that the shade counter is greater than zero
					
					g2.drawString(myrowcntS,x,y);
					g2.drawString(pdistS,x+25,y);
					g2.drawString(prtschS,x+50,y);
					g2.drawString(prtnameS,x+75, y);    
					g2.drawString(prtstussnS,x+275,y);
					g2.drawString(prtfamssnS,x+335,y);
					g2.drawString(prtbdateS,x+395,y);
					g2.drawString(prtgenderS,x+465,y);
					g2.drawString(prtethS,x+490,y);
					y = y + 10;
								
							}catch(Exception prtmaininfoex)
							{
							 }  
						
						}

				   }   	
					
					/**
					 * This pads with spaces to exactly lenI characters, or cuts to lenI, so the
					 * printed columns line up. With right true, ("AB",3) gives "AB ". With right
					 * false it gives " AB". ("ABCD",3) gives "ABC".
					 */
					String fixFieldLen(String valS, int lenI, boolean right)
					{
								//  used so the listing lines up
								String returnStrS = "";
								if(valS == null)valS = "";
								valS = valS.trim();
								
								try
								{
									returnStrS = valS;
									if(returnStrS.length() != lenI)
									{
										if(returnStrS.length() < lenI)
										{
											do
											{
												if(right)
												{
													returnStrS += " ";
												}else{
													returnStrS = " " + returnStrS;														
												
												}
											}while(returnStrS.length() < lenI);
										}else{
											try
											{
												returnStrS = returnStrS.substring(0,lenI);
											}catch(Exception extValEx)
											{
												System.out.println("in 'fixFieldLen', exception extValEx is:  " + extValEx);
												System.out.println("valS was:  " + valS + ", lenI was:  " + lenI);
												returnStrS = "";
												do
												{
													returnStrS += " ";
												}while(returnStrS.length() < lenI);
											 }  // end of 'catch' for extracting characters
										}
										
								}
							}catch(Exception fixLenEx)
								{
								System.out.println("in 'fixFieldLen', exception fixLenEx is:  " + fixLenEx);
								do
								{
									returnStrS += " ";
								}while(returnStrS.length() < lenI);
							}
							return returnStrS;
					}   // end of method 'fixFieldLen'		
				

				String getSchName()
				{
			    	try
			    	{
				    	  // The parameters are bound in query order: year (only when set), then
				    	  // district, then school. The query and binding must change together.
				    	  String queryS = "select spyear, spschool, spname from sponsor ";
				    	  if(!userYrS.equals(""))
				    	  { 
				    	  	queryS += "where spyear = ? ";				    	  
				    	  	queryS = queryS + "and spdistrict = ? ";
				    	  	queryS = queryS + "and spschool = ? ";
				    	   }else{
					    	  	queryS += "where spdistrict = ? ";				    	  				    	  	
				    	  		queryS = queryS + "and spschool = ? ";				    	  	   		    	  	   
				    	  	   }
				    	  	queryS = queryS + " order by spdistrict, spname";
				    	  	
						     ResultSet resSponsorRdbRS = null;
						     PreparedStatement ps = null;
						     try
						     {
						    	 ps = dl.prepareStatement(queryS, false);
						    	 int paramI = 1;
						    	 if(!userYrS.equals(""))ps.setString(paramI++, userYrS);
						    	 ps.setString(paramI++, userDistS);
						    	 ps.setString(paramI, schoolNumberS);
						    	 resSponsorRdbRS = ps.executeQuery();
						     }catch(Exception selectrecs)
						      {
						        myD = new showDialog(getContentPane(), "Unable to get school name from sponsor file.\nProblem with the query.\nContact your system administrator !!!");
						        System.out.println("selectrecs is: " + selectrecs + " - in 'getSchName()'");
						        System.out.println("queryS is: " + queryS);
						        return "";
						     }   // end of 'catch' for getting the query result
						     
						     // start processing the vector
						     
						     try
						     {
						        	if(resSponsorRdbRS != null)
						        	{
							        	if(resSponsorRdbRS.first())
							        	{
									    	String nextSchNumS = "";
									    	String nextSchNameS = "";
									    	do
							   	     		   {
						   	        				nextSchNumS = resSponsorRdbRS.getString("spschool");
						   	        				if(nextSchNumS == null)nextSchNumS = "";
						   	        				nextSchNumS = nextSchNumS.trim();
			
						   	        				nextSchNameS = resSponsorRdbRS.getString("spname");
						   	        				if(nextSchNameS == null)nextSchNameS = "";
						   	        				nextSchNameS = nextSchNameS.trim();						   	        			   	     
									           	    // Only a row whose school number equals
									           	    // schoolNumberS gives a name. Otherwise the result
									           	    // is an empty string and never null.
									           	    if(nextSchNumS.equals(schoolNumberS))return nextSchNameS;
			
						   	   					}while(resSponsorRdbRS.next());
							        	}   // end of 'if' that there is a first record
						        	}  //
						        	return "";
						        }catch (Exception processRSEx)
						        {
						            myD = new showDialog(getContentPane(), "Unable to get schools for selection.\nContact your system administrator !!!");
						            System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'");
						            return "";
						         }    // end of 'catch' for processing the school vector
					
				    	}catch(Exception e) 
				      {
				        myD = new showDialog(getContentPane(), "Unable to get school numbers.\nContact your system administrator !!!");
				    	System.out.println("Exception e is: " + e +" in - getSchools");
				    	return "";	
				      }  // end of 'catch' for opening the sponsor file						
				}  //
				
				
				//  method to refresh district's within a subscription year
				void refreshdistcombo(String myyrS, JComboBox indistCombo)
				{
					try
					{
						if(myyrS == null)myyrS = "";
						myyrS = myyrS.trim();
						 
						Vector distsV = getDists(myyrS);
						if(distsV == null)distsV = new Vector(1,1);
			
						// remove old values from the table list
						try
						{
							indistCombo.removeAllItems();
						}catch(Exception clearoldboxlist)
						{
							System.out.println("in method 'refreshdistcombo()', exception clearoldboxlist is:  " + clearoldboxlist.toString() );
							System.out.println("was trying to remove all district combobox list items"); 
						}
						 
						// An empty result still clears the box, which leaves the user without a
						// district to pick.
						if(distsV.size() < 1) 
						{
							new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!",true);
						}
						for(int tI = 0; tI < distsV.size(); tI++)
						{
							String distnoS = distsV.elementAt(tI).toString();
							if(distnoS == null)distnoS = "";
							distnoS = distnoS.trim();
							indistCombo.addItem(distnoS);
						}
						try
						{
							// After a refresh, the original district is reselected. Index 0 is
							// used only when there was none, and an empty list fails there and is
							// caught.
							if(!origDistrictS.equals(""))
							{
								indistCombo.setSelectedItem(origDistrictS);
							}else{
				                indistCombo.setSelectedIndex(0);
							}
						}catch(Exception seldefnewgd)
						{
							System.out.println("in method 'refreshdistcombo(), exception seldefnewgd is:  " + seldefnewgd.toString() );
						}
						
					}catch(Exception refreshgdboxes)
					{
						System.out.println("in method 'refreshdistcombo', exception refreshgdboxes is:  " + refreshgdboxes.toString() );
						System.out.println("was trying to fresh the school box since the user");
						System.out.println("changed the year or district");
					}
					
					try
					{
						indistCombo.repaint();
						indistCombo.revalidate();
					}catch(Exception repdistcombo)
					{
						
					}
			 
				}  // end of method 'refreshdistcombo'
				
				
				/**
				   	 * @return a vector of retrieved districts for a dropdown box
				   	*/

				    Vector getDists(String inyrS)
				    {
				     Vector distV = new Vector(1,1);
				     
				     // district 900 may pick from every district in the sponsor file
				     if(master.getSA().getDistrict().equals("900"))
				     {
					     try
					     {
					        if(inyrS == null)inyrS = "";
					    	inyrS = inyrS.trim();
					    	
					        String mDistS = "";
					        String queryS = "select distinct spdistrict from sponsor where ";
					        if(!inyrS.equals(""))queryS = queryS + "spyear=? ";
					        queryS += "order by spdistrict";
					        ResultSet distRS = null;
							try
							{
								PreparedStatement ps = dl.prepareStatement(queryS, false);
								if(!inyrS.equals(""))ps.setString(1, inyrS);
								distRS = ps.executeQuery();
							}catch(Exception rsEx)
							{
								new showDialog(thisPane, "Unable to get districts from file sponsor.\nProblem with the query.\nContact your system administrator !!!");
								System.out.println("in 'getDists', rsEx is: " + rsEx.toString() );
							    return distV;
							 }  //
							try
							{
								if(distRS != null)
								{
							    	if(distRS.first())
							        {
							    		do
							   	        {
										   	mDistS = distRS.getString("spdistrict");
										   	if(mDistS == null)mDistS = "";
											mDistS = mDistS.trim();
											if(!mDistS.equals("")) 
											{
												// Within district 900, only site 700 sees all
												// districts. Any other site sees only the district
												// it started with.
												if(origSchoolS.equals("700") || (!origSchoolS.equals("700") && mDistS.equals(origDistrictS)) )distV.addElement(mDistS);
											}
								   	    }while(distRS.next());
							         }   // end 'if' first
								 }  //
								
								return distV;
							 }catch (Exception processRSEx)
							 {
								processRSEx.printStackTrace();
								System.out.println("processRSEx is: " + processRSEx + " - in 'getDists'");
								new showDialog(thisPane, "Unable to get districts for selection.\nContact your system administrator !!!");
								return distV;
							  }    // end of 'catch' for processing the district vector
							
						 }catch(Exception e)
						 {
							e.printStackTrace();
							System.out.println("in - getDists, exception e is: " + e.toString() );
							new showDialog(thisPane, "Unable to get district numbers.\nContact your system administrator !!!");
							return distV;
						 }    // end of 'catch' for opening the sponsor file)
				    }else{
				    	  // otherwise the only 'row' in the dropdown box is the district the sysad is assigned to
				    	  distV.addElement(master.getSA().getDistrict()); 
				     }  // end of 'if' the user is district 900
					return distV;
				}   // end of method 'getDists'
				
   } // end of main class 'stTangiDirectCertImport'
