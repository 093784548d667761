/*
 * Copies object function codes from course records into master schedule (resource) rows, for one
 * year and a chosen set of schools, through a Swing frame. The constructor checks permission,
 * normalizes district, school and year, loads the sponsor school list with getSchools and builds
 * the setup screen with getSetup. The OK handler validates the year and the checked schools,
 * stores them in userYrS and inschlistS, asks for confirmation and calls start, which runs run on
 * a new thread. run reads course rows either once from the central office school "700" or per
 * school from that school's server, walks each school's resource rows, finds a course with the
 * same name and a compatible grade, and writes its code into reobjfunct. The radio buttons, the
 * selection strings and myThread are shared between the event thread and the worker, and clearing
 * myThread makes the worker return at its next check.
 */
package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.ListSelectionModel;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

import pams.Master;
import pams.misc.DataLink;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.GetCurrYear;
import pams.misc.miGetSponsorIps;
import pams.misc.miscButton;
import pams.misc.secadd;
import pams.misc.showDialog;

/**
 * The frame collects the options and its run method is the worker body; only start creates the
 * thread, so run executes off the event thread while the frame and the progress window keep
 * handling events.
 */
public class scCopyCrsObjFuncToMSched extends JFrame implements Runnable
{
	// update thread and its progress bar
	progress pBar;
	/**
	 * Set by start and cleared by stopResoUpdateThread, closeall and the progress window's close
	 * handler; run checks it for null before each school and before each resource row, which is
	 * the only way the worker is stopped early.
	 */
	Thread myThread;
	
	/**
	 * Selected means every matched resource row gets the course code; unselected means only rows
	 * whose reobjfunct is empty are looked at, and the UPDATE also adds an empty-or-null
	 * condition. It is not in a ButtonGroup, so each click toggles it on or off.
	 */
	JRadioButton overwriteRB = new JRadioButton("Overwrite Existing",true);
	/**
	 * This button and the next are added to crslocaleBG during setup, so one of the two is always
	 * selected; run reads them to decide whether courses come once from the central office or from
	 * each school's own server.
	 */
	JRadioButton crslocaleCORB = new JRadioButton("Use Central Office Courses ALWAYS",true);
	JRadioButton crslocaleLocRB = new JRadioButton("Use Local Courses",false);
	ButtonGroup crslocaleBG = new ButtonGroup();
	
	boolean displayedErrorBool = false;
	
	// buttons
	final miscButton selectAllButton = new miscButton("Select All","Select All Schools");
	final miscButton unselectAllButton = new miscButton("Unselect All","Unselect All Schools");
	
	JTable schselTable = new JTable();
	JScrollPane selSchTblScroll = new JScrollPane();
	
	JPanel schoolsetupPanel = new JPanel(new GridLayout(1,1));
	JPanel setupPanel;
	
	// labels
	JLabel teacherLabel = new JLabel("OBJECT FUNCTION CODE LOADER");
	
	// colors
	Color panelbg = new Color(102,153,153);
	
	// custom table models...
	scCopyCrsObjFunctToMSchedSchSelModel schselModel;
		
	Master master;
	String schoolNumberS = "";
	String schoolDistrictS = "";
	String schoolYearS = "";
	String Permit = "";
	/**
	 * Copy of the startup year used only by getYears to build the year list; its first two
	 * characters must parse as an integer.
	 */
	String saveYrS = "";
	/**
	 * Comma-separated school numbers built by the OK handler, such as "101,205,700", and split by
	 * run; an empty value means no school was checked and the update is refused.
	 */
	String inschlistS = "";
	/**
	 * Year from the combo box, bound as reyear in every resource query and update; schoolYearS,
	 * the startup year, is still used for the sponsor lookup and for every miGetSponsorIps call.
	 */
	String userYrS = "";	
	
	// general
	JFrame thisFrame;
	Container thisPane;
	boolean hasKP = false;
	
	/**
	 * Takes school and district from the master, or from secadd when permission checking is on,
	 * trims them, gets the current year, loads the school list, shows the help box and then builds
	 * the setup screen. When the permission is not RW it shows a denial dialog and returns before
	 * getSetup, so the frame itself is never made visible.
	 */
	public scCopyCrsObjFuncToMSched(Master m)
	{
		master = m;
		schoolNumberS = master.getSchool();
		schoolDistrictS = master.getDistrict();
		
		  thisFrame = this;
		  thisPane = getContentPane();
		
		  // On close, closeall first drops the field references and then the frame is hidden and
		  // disposed.
		  addWindowListener( new WindowAdapter() {
		    public void windowClosing(WindowEvent e) {		    	
		      closeall();
		      thisFrame.setVisible(false);
		      thisFrame.dispose();
		      thisFrame = null;		      		      
		    }
		  });

		// A permission lookup happens only when the master's pk flag equals "Y" in any case;
		// otherwise the user gets RW and keeps the master's own school and district.
		if(master.pk.equalsIgnoreCase("Y"))
		{
			hasKP = true;
		
			// check the user's permissions
			secadd thisAdd = new secadd(m,"Maintenance","Master Schedule Obj Funct Loader");
			Permit = thisAdd.passType;
			schoolNumberS = thisAdd.schoolNumberS;
			schoolDistrictS = thisAdd.schoolDistrictS;
			
			// Any pass type other than exactly "RW" ends construction after showing a 500x50
			// message dialog.
			if(!Permit.equals("RW"))
			{
				JDialog messWindow = new JDialog();
				Container tempCon = messWindow.getContentPane();
				tempCon.setLayout(new GridLayout(1,1)); 
				tempCon.setBackground(panelbg);
				JLabel WarningMessage = new JLabel("Permission Denied.");
				tempCon.add(WarningMessage);
				messWindow.setBounds(150,250,500,50);
				messWindow.setVisible(true);
				return;
			}
		}		
		else
		{
			Permit = "RW";
		}
		
		// clean up district
		if (schoolDistrictS == null) schoolDistrictS = "";
		schoolDistrictS = schoolDistrictS.trim();
				
		
		// clean up school
		if (schoolNumberS == null) schoolNumberS = "";
		schoolNumberS = schoolNumberS.trim();
		
		// Keeps only the text before the first space, so a value like "700 CENTRAL" becomes "700";
		// getSchools compares this exact value with spschool, and "700" there lists every school.
		int spaceLocI = -1;
		spaceLocI = schoolNumberS.indexOf(" ",0);
		if(spaceLocI > -1)
		{
			schoolNumberS = schoolNumberS.substring(0,spaceLocI);
		}
			
		//goto get default year...
		GetCurrYear gcy = new GetCurrYear();
		schoolYearS = gcy.getDate();
		gcy = null;
		
		// schoolYearS feeds getSchools and the server lookups; choosing a year in the combo later
		// changes only userYrS.
		if (schoolYearS == null) schoolYearS = "";
		schoolYearS = schoolYearS.trim();
		
		saveYrS = schoolYearS;
		userYrS = schoolYearS;
		
		
		addWindowListener(
			  new WindowAdapter()
			  {
			    public void windowClosing( WindowEvent e )
			    {
			      closeall();
				  thisFrame.setVisible(false);
				  thisFrame.dispose();

			    }
			  }
	    );
	    
	    try
		{								
	    	Vector schoolsV = getSchools(thisPane);
	    	if(schoolsV == null || schoolsV.size() < 1)
	    	{
	    		schoolsV = new Vector(1,1);
	    		schoolsV.addElement("");
	    	}
			
			// display the red box help screen...
			scUtility scu = new scUtility();
			try
			{ 
				// The help text is read by key; if reading or showing it fails, a dialog says so
				// and setup still continues.
				String msg = scUtility.readFile("[helpscCopyCrsObjFuncToMSched]");
				scUtility.showRedBox(this, msg, "Object Function Loader From Courses To Master Schedule  11/17/2004", 425,400,true,true);
			}
			catch (Exception showseplaceredboxex)
			{
				System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex);
				new showDialog(getContentPane(),"Unable to show the 'red box' help screen.",true);
			}
			try { scu = null; } catch (Exception closescu) { }
		
			// fire off setup screen stuff...
			getSetup(schoolsV);
							
	    }
	    catch (Exception e)
	    {
	    	e.printStackTrace();
	    }
	    
	}

	//------------------- get parameters/school(s) to use -----------------
	void getSetup(Vector inschoolsV)
	{
		boolean allSchoolsSelected = true;
		try
		{					
		    teacherLabel.setText("OBJECT FUNCTION CODE LOADER");
			
		    
		    String mytitleS = "OBJECT FUNCTION LOADER    Dist:  " + schoolDistrictS + "  Site:  " + schoolNumberS + "  scCopyCrsObjFuncTomsCHED.java  " + getVersion();
		    thisFrame.setTitle(mytitleS); // Frame title
		    
		    setupPanel = new JPanel(new BorderLayout());
			thisFrame.getContentPane().add(setupPanel);
			
			// set size to be displayed on screen
			thisFrame.setSize(new Dimension(420,550));
			thisFrame.setLocation(200,5);    
			
			
	        // labels/combos
		    JLabel yearLabel = new JLabel("Year:");
		    
			// The combo is filled by getYears with four year entries starting two before the
			// startup year; it is editable, so the OK handler has to accept any typed text and
			// only rejects an empty value.
			JComboBox yrCombo = new JComboBox(getYears());
			yrCombo.setToolTipText("Select master schedule year to process");
			yrCombo.setEditable(true);
			
		    try
		    {
		    	// Because the combo is editable, this sets the startup year as the selection even
		    	// when it is not one of the listed entries.
		    	yrCombo.setSelectedItem(schoolYearS);
		    }
		    catch (Exception seldefyrex) { System.out.println("exception seldefyrex is:  " + seldefyrex); }
		    
			// panels
			JPanel setuptopP = new JPanel(new GridLayout(2,1));
			JPanel setupmidP = new JPanel(new GridLayout(1,1));
			JPanel setupbotP = new JPanel(new GridLayout(1,1));
			JPanel selyrPanel = new JPanel(new GridLayout(2,2));
			
			JPanel crslocalPanel = new JPanel(new GridLayout(2,1));
			crslocalPanel.setBorder(new TitledBorder("Select Location Of Course Records"));
			
			setuptopP.add(selyrPanel);			
			setuptopP.add(crslocalPanel);
		    
			// text areas						
			JTextArea messageTA = new JTextArea();
			messageTA.setEditable(false);
			messageTA.setBorder(null);
			messageTA.setBackground(new Color(210,255,210));
			messageTA.setEditable(true);
			messageTA.setFont(new Font("Courier New",Font.BOLD, 12));
			
			String tmpmsgS = "The above table represents all schools in your district.\n" + 
							"If you want to update all master schedule records on\n" + 
							"the central office server, AND NO OTHER school servers,\n" + 
							"select school number `700` ONLY.  Selecting JUST `700`\n" + 
							"will process ALL SCHOOL ONLY on the central office\n" + 
							"server.  If you want to process the records on the\n" + 
							"school servers, select those schools in the list above.\n" + 
							"Selecting a combination of `700` and other schools will\n" +
							"allow the program to process ALL SCHOOLS on the central\n" +
							"office server, and all of the other schools selected\n" + 
							"(ON THEIR SERVER).  Keep in mind the `Location Of Course\n" +
							"Records` option.  Selecting `Use Central Office Courses\n" + 
							"ALWAYS` means only the course records located on the\n" +
							"central office will be used for the update, otherwise,\n" + 
							"the program will use the courses found on the server of\n" +
							"the school the program is currently processing.\n";
			messageTA.setText(tmpmsgS);
			
			JPanel messPanel = new JPanel();
			
			// create splitpane to contain the schSelPanel and messPanel
			JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, schoolsetupPanel, messPanel);
			splitPane.setDividerLocation(150);
			splitPane.setOneTouchExpandable(true);
			
			// create a scroll pane for the messTA
			JScrollPane messScrollPane = new JScrollPane(messageTA, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			
			setupmidP.add(splitPane,BorderLayout.CENTER);
			messScrollPane.setPreferredSize(new Dimension(410,175));
			messPanel.add(messScrollPane);
			messPanel.setVisible(true);
			messPanel.setBackground(panelbg);
			
			
			// button panel
			JPanel setbuttonPanel = new JPanel(new GridLayout(1,4));
			setupbotP.add(setbuttonPanel);
			
			setupPanel.add(setuptopP,BorderLayout.NORTH);
			setupPanel.add(setupmidP,BorderLayout.CENTER);
			setupPanel.add(setupbotP,BorderLayout.SOUTH);
			
			setbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
								
			String ovwritetipS = "<html><body>OVERWRITE:<br><br> Select this option if you wish to ALWAYS<br>" +
								"overwrite any existing object function<br>" +
								"code found in the master schedule with the<br>" +
								"one found in the course catalog.<br><br>" + 
								"Leave this option unselected if you wish<br>" +
								"only copy the object function code from the<br>" + 
								"courses database to the master schedule where<br>" +
								"the master schedule object function code is<br>" +
								"is EMPTY.<br></body></html>";
			
			JLabel overwrL = new JLabel("Overwrite Object Function Codes:  ");
			overwrL.setToolTipText(ovwritetipS);						
			overwriteRB.setToolTipText(ovwritetipS);
			overwriteRB.setBackground(panelbg);
			
			JLabel selmsL = new JLabel("Select Master Schedule Year To Use:");
			
			selyrPanel.add(yearLabel);
		    selyrPanel.add(yrCombo);
		    
		    selyrPanel.add(overwrL);
		    selyrPanel.add(overwriteRB);
			
		    
			// get the schools setup panel...
			schoolsetupPanel.add(selSchTblScroll,null);
			selSchTblScroll.getViewport().add(schselTable,null);
			
			createSchseltable(inschoolsV);
			
			
			// location radio buttons
			crslocaleBG.add(crslocaleCORB);
			crslocaleBG.add(crslocaleLocRB);
			
			crslocaleCORB.setBackground(panelbg);
			crslocaleLocRB.setBackground(panelbg);
			
			String crsCOloctipS = "<html><body>COURSES MASTER LOCATION (CO):<br><br> Select this option if you wish to ALWAYS<br>" +
								"use the course records located on the<br>" + 
								"CENTRAL OFFICE server for the update.<br><br></body></html>";
			
			String crsLocloctipS = "<html><body>COURSES MASTER LOCATION (LOCAL):<br><br> Select this option if you wish to ALWAYS<br>" +
							"use the course records located on the<br>" +
							"local sponsor server for the update.<br><br>" +
							"This option will use the same location<br>" +
							"as the location of the master schedule<br>" +
							"records during the update.<br><br>" +
							"If multiple schools are selected to update,<br>" +
							"the program will use the same server for<br>" +
							"both the course records and master schedule<br>" +
							"records while updating a single school.<br><br></body></html>";
			
			crslocaleCORB.setToolTipText(crsCOloctipS);
			crslocaleLocRB.setToolTipText(crsLocloctipS);
			
			
			crslocalPanel.add(crslocaleCORB);
		    crslocalPanel.add(crslocaleLocRB);
		    		    
			// buttons...		
			miscButton okButton = new miscButton("OK","Start The Update");
			miscButton cancelButton = new miscButton("Cancel","Cancel settings and exit this program");
			
			setbuttonPanel.add(okButton);
			setbuttonPanel.add(cancelButton);
			setbuttonPanel.add(selectAllButton);
			setbuttonPanel.add(unselectAllButton);
			unselectAllButton.setVisible(true);
			
			
			///////////////// ACTION LISTENERS ///////////////////
			     			
			// validate the settings and start the update
		    okButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) 
		    {
		    	// get year
		    	try
		    	{
		    		// getSelectedItem returns typed text as well as a listed year; a null
		    		// selection throws here, is printed, and leaves the previous userYrS in place.
		    		userYrS = yrCombo.getSelectedItem().toString();
		    	}
		    	catch (Exception getselyr) { System.out.println("exception getselyr is:  " + getselyr.toString()); }
		    	if (userYrS == null) userYrS = "";
		    	userYrS = userYrS.trim();
		    	
		    	// validate year
		    	if(userYrS.equals(""))
		    	{
		    		new showDialog(thisPane,"You must enter/select a valid year",true);
		    		return;
		    	}
		    	
		    	// get selected school(s)...
		    	inschlistS = "";
		    	int schcntI = 0;
		    	
		    	String schmsgS = "(";
		    	int numschrowsI = 0;
		    	
		    	try
		    	{
		    		if(schselTable.getRowCount() > 0)
		    		{
		    			String tselS;
		    			String tschS;
		    			
		    			// Column 0 holds a Boolean, so its string is "true" or "false", and column
		    			// 1 is the school number; each checked row goes into inschlistS for run
		    			// and into schmsgS for the confirmation text.
		    			for(int nxtI = 0; nxtI < schselTable.getRowCount(); nxtI++)
		    			{
		    				tselS = schselTable.getValueAt(nxtI,0).toString();
		    				if(tselS == null) tselS = "";
		    				tselS = tselS.trim();
		    				
		    				tschS = schselTable.getValueAt(nxtI,1).toString();
		    				if(tschS == null) tschS = "";
		    				tschS = tschS.trim();
		    				
		    				if(tselS.equals("true"))
		    				{
		    					schcntI++;
		    					
		    					numschrowsI++;
					    		// Breaks the confirmation list after every ninth checked school:
					    		// numschrowsI counts 1 to 9, and on the ninth it resets to 0 and
					    		// that entry is followed by a newline, so schools 9, 18 and so on
					    		// end a line.
					    		if(numschrowsI > 8)
					    		{
					    			numschrowsI = 0;		
					    			schmsgS += ", " + tschS + "\n";
					    		}
					    		else
					    		{
					    			// schmsgS starts as "(", so a length under 2 means no school
					    			// has been added yet and the first one needs no leading comma.
					    			if(schmsgS.length() < 2)
					    			{
					    				schmsgS += tschS;
					    			}
					    			else
					    			{
					    				schmsgS += ", " + tschS;
					    			}
					    		}				    	
					    		
		    					// The first checked school starts the list and later ones are
		    					// appended after a comma, so checking 101 and then 205 gives
		    					// "101,205" with no spaces.
		    					if(schcntI > 1)
		    					{				    						
		    						inschlistS = inschlistS + "," + tschS;
		    					}
		    					else
		    					{
		    						inschlistS = tschS;
		    					}				    					
		    				}
		    			}
		    		}		    		
		    	}
		    	catch (Exception validdistsel)
		    	{
		    		System.out.println("Exception validdistsel is:  " + validdistsel.toString());
		    	}
		    	
		    	schmsgS += ")";
		    	
			    if(inschlistS.equals(""))
		    	{
		    		new showDialog(thisPane,"You MUST select at least one school to process",true);
		    		return;
		    	}
		    	
			    // The confirmation repeats the year, district, schools and both options so the
			    // user sees exactly what run will do before anything is written.
			    String vmsgS = "Are you sure you want to update the master schedule\n" +
							"object function codes from the course master object\n" +
							"function codes using the following:\n\n" +
							"Year:  " + userYrS + "\n" +
							"District:  " + schoolDistrictS + "\n" +
							"School(s):\n\n" + schmsgS + "\n\n";
			    
			    if(overwriteRB.isSelected())
			    {
			    	vmsgS += "OVERWRITING EXISTING OBJECT FUNCTION CODES\n" + "IN THE MASTER SCHEDULE\n\n";
			    }
			    else
			    {
			    	vmsgS += "UPDATING EMPTY OBJECT FUNCTION CODES ONLY\n" + "IN THE MASTER SCHEDULE\n\n";
			    }
			    
			    if(crslocaleCORB.isSelected())
			    {
			    	vmsgS += "USING THE CENTRAL OFFICE ONLY FOR THE COURSES\n\n";
			    }
			    else
			    {
			    	vmsgS += "USING EACH SCHOOL`S COURSE RECORDS FOR UPDATING\n" + "THEIR MASTER SCHEDULE OBJECT FUNCTION CODES\n\n";
			    }
			    
		    	// ask for verification...
				int selectedValue = JOptionPane.showConfirmDialog(thisPane, vmsgS, "UPDATE VERIFICATION", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				// Cancel or closing the confirmation counts as refusal and nothing is started.
				if(selectedValue != JOptionPane.OK_OPTION)
				{
					new showDialog(thisPane,"NO UPDATES WERE PERFORMED",true);
					return;
				}
		    	
				teacherLabel.setText("OBJECT FUNCTION CODE FAST LOADER FOR YEAR:  " + userYrS);
			    
			    try
		    	{
		    		// start the processing...
					start();
		    	}
		    	catch (Exception getTeaRs)
		    	{
		    		System.out.println("exception getTeaRs is:  " + getTeaRs);
		    		System.out.println("unable to populate the table");
		    	}
		    }
		    });
		    
			cancelButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e)
			{
				closeall();		      
				thisFrame.setVisible(false);
				thisFrame.dispose();
			}
			});
			
			// Cells are not editable, so the buttons go through the model's setValueAt; only rows
			// that read "false" are changed, each firing its own cell update.
			selectAllButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) 
			{
				Object tmpObj = null;
				for (int i = 0; i  < schselTable.getRowCount(); i++)
				{
					tmpObj = schselTable.getValueAt(i,0);
					String tmpS = "";
					if(tmpObj != null) tmpS = tmpObj.toString();
				    if(tmpS.trim().equals("false"))
				    {
				    	schselTable.setValueAt(new Boolean(true),i,0);
				    }
				}
			}});

			// The mirror of Select All: only rows that read "true" are cleared.
			unselectAllButton.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) 
			{
				Object tmpObj = null;
				for (int i = 0; i  < schselTable.getRowCount(); i++)
				{
					tmpObj = schselTable.getValueAt(i,0);
					String tmpS = "";
					if(tmpObj != null) tmpS = tmpObj.toString();
				    if(tmpS.trim().equals("true"))
				    {
				    	schselTable.setValueAt(new Boolean(false),i,0);
				    }
				}
			}});
			
			// final stuff...
			setupPanel.setBackground(panelbg);
			selyrPanel.setBackground(panelbg);
			
			crslocalPanel.setBackground(panelbg);
						
			setbuttonPanel.setBackground(panelbg);
			thisFrame.setBackground(panelbg);
			// make screen visible...
			thisFrame.setVisible(true);
		}
		catch (Exception getSetupAllEx)
		{
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			new showDialog(getContentPane(),"Unable to show the setup dialog",true);
		}
		
	}
	
	// starts the update thread
	public void start()
	{
		// Creates a new thread on this object and starts it, so run executes off the event thread;
		// myThread holds the reference that run checks for cancellation.
		try
		{
			myThread = null;
			myThread = new Thread(this);	
			myThread.start();
								
		} catch(Exception threadStartEx)
		{
			System.out.println("in 'start()', exception threadStartEx is:  " + threadStartEx.toString());
			new showDialog(thisPane,"Problem starting the update.\n\nERROR:\n\n" + threadStartEx.toString(),true);
		}
	}
	
	// stops the update thread
	public void stopResoUpdateThread()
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
				catch (Exception pbardisposeEx)
				{
					System.out.println("inside of 'stopResoUpdateThread()', exception pbardisposeEx is:  " + pbardisposeEx.toString());
					System.out.println("unable to dispose of the progress bar");
				}
			}
			
			if(myThread != null) // ok stop processing...
			{						
				myThread = null;
			}
		} catch(Exception threadStopEx)
		{
			System.out.println("in 'stopResoUpdateThread()', exception threadStopEx is:  " + threadStopEx.toString());
			System.out.println("possible that the thread is still active");
		}
	
		try
		{
			new showDialog(thisPane, "Finished processing your selected schools.\n", true);
		}
		catch (Exception showprocdonemsgerr)
		{
			System.out.println("exception showprocdonemsgerr is:  " + showprocdonemsgerr.toString());
		}
		
	}// end method stopResoUpdateThread()
	
	/**
	 * Connections are chosen per school in inschlistS: "700" uses the central office and any other
	 * number its own server, with the central office courses read once before the loop when that
	 * option is selected. A failure for one school shows a dialog and moves on to the next school;
	 * failures before the loop stop the whole update. It ends with stopResoUpdateThread unless
	 * cancelled from the progress window, which has already called it.
	 */
	public void run()
	{
		
		/* 
		 * References:
		 * 		userYrS = user selected year to update
		 * 		schoolDistrictS = the current user's district
		 * 
		 * 		inschlistS = comma delimited list of schools user chose to process
		 * 
		 * 	TABLES USED:
		 * 		courses records, from the central office or from each school's server
		 * 	  	resource records, based on selections: 
		 * 			reyear and redistrict are always restricted
		 * 			restrict reschool as well if a specific school was chosen
		 */
		
		try
		{	
			
			// course and master schedule connections
			Connection courseConn = null;
			Connection resoConn = null;		
			
			// recordsets...
		    ResultSet coursesRS = null; // sponsor courses records
		    
		    // read the central office courses only once
		    if(crslocaleCORB.isSelected())
			{
				// central office connection for the courses
		    	miGetSponsorIps getips = new miGetSponsorIps(master,"700",schoolYearS,schoolDistrictS);		    					
		    	try
		    	{
		    		// (true,false) asks for the central office connection, read from ipcoconn; the
		    		// schools below use (false,true) and read iplocalconn.
		    		getips.getIPConnection(true,false);
		    		courseConn = getips.ipcoconn;
		    	}
		    	catch (Exception createcrsconnectionerr)
		    	{
		    		getips = null;
					System.out.println("in method 'run()', exception createcrsconnectionerr is:  " + createcrsconnectionerr.toString());
		    		new showDialog(thisPane,"Problem creating a central office connection\nto access the courses database.  No records\nwere updated.\n\nERROR:\n\n" + createcrsconnectionerr.toString(), true);
		    		stopResoUpdateThread();
		    		return;
		    	}
				
				// free...
				getips = null;
		    		
				if(courseConn == null)
				{
					new showDialog(thisPane,"Unable to create a central office connection\nto access the courses database.  No records\nwere updated.", true);		    					
					stopResoUpdateThread();
					return;
				}
				
				// ******************************* STEP 1a *********************************
				// ******** select the courses master records FROM THE CENTRAL OFFICE SERVER ******
				DisplayMessage dm = new DisplayMessage("Selecting courses from the central office, please wait...");
				dm.setVisible(true);
			
				PreparedStatement cocrsPS = null;
				try
				{
					// Course rows for this district or with no district, leaving out rows whose
					// cocomm contains O; coschool is returned so each resource row can later be
					// matched to its own school's courses or to rows for 700 or no school.
					String crsS = "select distinct coschool,cocorlocal,cogdfrom,coobjfunct from courses where (codistrict=? or codistrict is null or codistrict='') and (cocomm not like '%O%' or cocomm is null or cocomm = '') ";
	    			
					// get the connection
					DataLink tmpdl = new DataLink(courseConn);

					// create the statement to use for reading
					cocrsPS = tmpdl.prepareStatement(crsS, false);
					cocrsPS.setString(1,schoolDistrictS);
					System.out.println("query to read CO course master records is:  " + cocrsPS.toString());
					
					// go read the current records
					coursesRS = cocrsPS.executeQuery();
					
					tmpdl = null;
				}
				catch (Exception readcocourseserr)
				{
					try 
					{ 
						dm.setVisible(false); // close the dialog
						dm = null;
					} 
					catch (Exception closedm) { }
					
					System.out.println("exception readcocourseserr is:  " + readcocourseserr.toString());
					new showDialog(thisPane,"Problem found while attempting to read the course\nmaster records from the central office server. No\nrecords were updated.\n\nERROR:\n\n" + readcocourseserr.toString(), true);		    							
					stopResoUpdateThread();
					return;
				}
				try 
				{ 
					dm.setVisible(false); // close the dialog
					dm = null;
				} 
				catch (Exception closedm) { }
				
				try
				{
					// first() both checks that at least one row exists and positions on it; an
					// empty result ends the whole update, since no school could be matched.
					if(coursesRS == null || !coursesRS.first())
					{
						new showDialog(thisPane,"No course master records were found on the central\noffice server. No records were updated.\n",true);
						stopResoUpdateThread();
						return;
					}
				}
				catch (Exception verifycrses)
				{
					System.out.println("exception verifycrses is:  " + verifycrses.toString());
					new showDialog(thisPane,"Unable to verify that any course master records exist\non the central office server. No records were updated.\n\nERROR:\n\n" + verifycrses.toString(), true);
					stopResoUpdateThread();
					return;
				}
				
			}// end if crslocaleCORB.isSelected
			
			 				
			// The progress window is used only as a status line: its bar is hidden and the label
			// text changes as schools and records are processed.
			pBar = new progress(thisFrame,"Updating the master schedule records",0,"0");
			
			pBar.setSize(new Dimension(600,100));				
			pBar.label.setSize(new Dimension(585,50));
			
			pBar.setLocation(100,100);
			pBar.bar.setVisible(false);
			pBar.label.setText("Please Wait...");
			pBar.setVisible(true);
			pBar.repaint();
		
			// Closing the progress window is the cancel path: clearing myThread makes run return
			// at its next check, and stopResoUpdateThread disposes the window and shows the
			// finished message.
			pBar.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e) 
				{
					myThread = null;
					stopResoUpdateThread();
				}
			});
			
			// StringTokenizer drops empty tokens, so "101,,205" yields just the two schools 101
			// and 205.
			StringTokenizer schoolsList = new StringTokenizer(inschlistS,",");
			int numSchoolsI = schoolsList.countTokens();
			
			try
			{
				// school we last read the course records for
				String lastschS = "";
				
				int schprocI = 0;
				
				// used to gracefully skip processing local course records
				// for a school in which they could not be read from
				boolean crseerrBool = false;
				
				// The sentinel differs from any school number other than "X", so the first row
				// always counts as a new school and, with the local option, triggers a course
				// read; the value is kept across all schools in the list.
				lastschS = "X"; // set to something that we can't ever see
				
				// loop through the comma delimited list of schools to process...								
				while (schoolsList.hasMoreTokens())
				{									
					// if interrupted (from the progress bar), the object has been destroyed
					if (myThread == null)
					{
						return;
					}
					
					// get next school
					String tschS = schoolsList.nextToken();
					if(tschS == null) tschS = "";
					tschS = tschS.trim();
						
					schprocI++;
					System.out.println("CURRENT PROCESSING SCHOOL NUMBER (" + schprocI + "):  " + tschS);
					
					// declare a boolean to force a new conn if applicable
					boolean buildLocalConnBool = false;
					
					// ******************************************************************
					// get sponsor specific ip
					miGetSponsorIps getips = new miGetSponsorIps(master,tschS,schoolYearS,schoolDistrictS);
					
			    	// set the connections, if normal sponsor, get each one for the resource file db
					if(tschS.equals("700"))
					{
						if(crslocaleCORB.isSelected())
						{														
							resoConn = courseConn;
						}
						else
						{
							resoConn = null;
							getips.getIPConnection(true,false); // get central office connection
							resoConn = getips.ipcoconn;
							
							buildLocalConnBool = true;
						}
					}
					else
					{
						// gather resource from current site
						resoConn = null;
						getips.getIPConnection(false,true); // get local connection
						resoConn = getips.iplocalconn;

						if(crslocaleLocRB.isSelected())
						{
							courseConn = resoConn;
						}
					}
					
					// free...
					getips = null;
					
					// check connections
					if(courseConn == null && (crslocaleCORB.isSelected() || !buildLocalConnBool))
					{
						new showDialog(thisPane,"Problem getting a connection for the COURSES database\nfor the central office.  Skipping updating this school.",true);
						continue;
					}
					
					if(resoConn == null)
					{
						new showDialog(thisPane,"Problem getting a connection for the MASTER SCHEDULE database\nfor school:  " + tschS + ".  Skipping updating this school.",true);
						continue;
					}
					
					// *******  STEP 1 - Process the master schedule records ******
					// ******* (AT THE CENTRAL OFFICE OR THE CURRENT SCHOOL SERVER AS FOUND ABOVE) *****
					
					// try to fire off processing for this school
					try
					{			
						if(!tschS.equals("700"))
						{
							pBar.label.setText("Gathering master schedule records for school:  " + tschS);
						}
						else
						{
							pBar.label.setText("Gathering master schedule records at the CENTRAL OFFICE");
						}
						pBar.repaint();
					}
					catch (Exception pbarEx)
					{
						System.out.println("Exception pbarEx is:  " + pbarEx);
						System.out.println("Unable to continually update the progress bar");
					}
					
					PreparedStatement resoPS = null; // used to read the resource records
					ResultSet resoCORS = null; // resource records

					try
					{
						// get all records for the selected year/school/district
						String resoS = "select recourse,regrade,reschool,reobjfunct from resource where reyear = ? and redistrict = ? ";
						// A single school's rows are ordered by course and grade. The 700 query
						// covers every school and orders by reschool first, so each school's rows
						// are consecutive and the local course read below happens once per school.
						if(!tschS.equals("700"))
						{
							resoS += "and reschool = ? order by recourse,regrade "; // select specific school
						}
						else
						{
							resoS += "order by reschool,recourse,regrade";
						}	
						
						// get the connection
						DataLink tmpdl = new DataLink(resoConn);
									
						// create the statement to use for reading
						resoPS = tmpdl.prepareStatement(resoS, false);
						resoPS.setString(1,userYrS);
						resoPS.setString(2,schoolDistrictS);
						
						// The third parameter exists only in the single-school form of the query,
						// so it is bound only then.
						if(!tschS.equals("700"))
						{
							resoPS.setString(3,tschS);
						}
						
						System.out.println("current query to fetch msched records is:  " + resoPS.toString());
					
						// go read the current records
						resoCORS = resoPS.executeQuery();
						
						tmpdl = null;
					}
					catch (Exception getcoresorecserr)
					{
						System.out.println("exception getcoresorecserr is:  " + getcoresorecserr.toString());
						String emsgS = "Problem reading the MASTER SCHEDULE records\n";
						if(!tschS.equals("700"))
						{
							emsgS += "for school:  " + tschS + " using their server.\n";
						}
						else
						{
							emsgS += "for ALL schools on the central office server.\n";							
						}
						emsgS += "\nSkipping this update.\n\nERROR:\n\n" + getcoresorecserr.toString();
	    				new showDialog(thisPane,emsgS,true);		    							
	    				continue;
					}
					
					// make sure there's at least 1 master schedule record...
					try
					{
						// first() checks for rows and positions on the first one, which the
						// do-while below needs because it reads before calling next().
						if(resoCORS == null || !resoCORS.first())
						{
							String emsgS = "No MASTER SCHEDULE records were found\n";
							if(!tschS.equals("700"))
							{
								emsgS += "for school:  " + tschS + " using their server.\n\n";
							}
							else
							{
								emsgS += "for ALL schools on the central office server.\n\n";							
							}
							emsgS += "For year:  " + userYrS + " and district:  " + schoolDistrictS + "\n\nSkipping this update.\n";		    				
							new showDialog(thisPane,emsgS,true);
							continue;
						}
					}
					catch (Exception verifycoreso)
					{
						System.out.println("exception verifycoreso is:  " + verifycoreso.toString());
						new showDialog(thisPane,"Problem verifying the MASTER SCHEDULE records on the central\noffice server for school:  " + tschS + ".  " + 
												"Skipping this update.\n\n" + "ERROR:\n\n" + verifycoreso.toString(), true);
						continue;
					}
					
					try
					{
						// at this point, processing is done on the server that the msched records were obtained from.
						// only exception occurs when updating all schools on the CO server where the set location rb
						// has been set to 'Use local course records'.
						
						Vector crsprocV = new Vector(1,1); // stores processed course info for checking
														   // fields:
														   //   0 = sch#
														   //   1 = crsname
														   //   2 = gd
						do
						{
							// if interrupted (from the progress bar), the object has been destroyed
							if (myThread == null)
							{							
								return;
							}
														
							// scan through the record and find a matching course name/gd on the course records
							String rschS = resoCORS.getString("reschool"); // sponsor that course belongs to
							String rcrsS = resoCORS.getString("recourse"); // course name
							String rgdS = resoCORS.getString("regrade"); // grade
							String robjfS = resoCORS.getString("reobjfunct"); // object function code
							
							if(rschS == null) rschS = "";
							rschS = rschS.trim();
							
							if(rcrsS == null) rcrsS = "";
							rcrsS = rcrsS.trim();
							
							if(rgdS == null) rgdS = "";
							rgdS = rgdS.trim();
							
							if(robjfS == null) robjfS = "";
							robjfS = robjfS.trim();
							
							// see if we can skip processing this school if
							// having to read local courses for each school
							if(rschS.equals(lastschS) && crseerrBool)
							{
								// skip this row, they're all the same
								continue;
							}
							
							// fire off processing
							try
							{			
								String pS = "";
								// A single-school run shows the list school; the 700 run shows the
								// row's own school because its query spans all schools.
								if(!tschS.equals("700"))
								{
									pS = "Processing (SPONSOR) Sch:  " + tschS + "  Course:  " + rcrsS + "   Grade:  " + rgdS;
								}
								else
								{
									pS = "Processing (CO) Sch:  " + rschS + "  Course:  " + rcrsS + "   Grade:  " + rgdS;
								}
								
								pBar.label.setText(pS);
								pBar.repaint();
							}
							catch (Exception pbarEx)
							{
								System.out.println("Exception pbarEx is:  " + pbarEx);
								System.out.println("Unable to continually update the progress bar");
							}
														
							// read local courses if we don't have the records already
							if(!lastschS.equals(rschS) && crslocaleLocRB.isSelected() && !rschS.equals("700"))
							{
								// reset if we're trying to process locally and were unable
								// to get the local course connection/course records
								crseerrBool = false;
								
								// fire off processing
								try
								{			
									pBar.label.setText("LOCAL:  Gathering COURSE MASTER records for school:  " + rschS);
									pBar.repaint();
								}
								catch (Exception pbarEx)
								{
									System.out.println("Exception pbarEx is:  " + pbarEx);
									System.out.println("Unable to continually update the progress bar");
								}
																	
								// reset local course connection for this new school
								if(buildLocalConnBool)
								{
									courseConn = null; // force new connection for new school
									
									try
									{
										// get the specific sponsor ip connections for courses
								    	getips = new miGetSponsorIps(master,rschS,schoolYearS,schoolDistrictS);		    		
								    	getips.getIPConnection(false,true); // get the local ip
										courseConn = getips.iplocalconn;	
										
										// free ip getter object
										getips = null;
									}
									catch (Exception buildnewlocconn)
									{
										System.out.println("exception buildnewlocconn is:  " + buildnewlocconn.toString());
										new showDialog(thisPane,"Problem getting a connection for the COURSES database\n" +
																"using IP for school:  " + rschS + ".\n\n" +
																"Skipping updating this school.\n\n" +
																"ERROR:\n\n" + buildnewlocconn.toString(),true);
										
										// skip this school...						
										crseerrBool = true;
									}
									
									if(courseConn == null && !crseerrBool)
									{
										new showDialog(thisPane,"Problem getting a connection for the COURSES database\n" +
																"using IP for school:  " + rschS + ".\n\n" +
																"Skipping updating this school.",true);
										
										// skip this school...
										crseerrBool = true;
									}
								}// end if buildLocalConnBool
								
								// ***** B - Select the master course records
								
								coursesRS = null; // reset it
								PreparedStatement cocrsPS = null;
								
								if(!crseerrBool)
								{
									try
									{
										// ******************************* STEP 1b - *********************************
										// ******** select the courses master records FOR THIS SCHOOL ON SPONSOR SERVER ******
										String crsS = "select distinct coschool,cocorlocal,cogdfrom,coobjfunct from courses where (codistrict=? or codistrict is null or codistrict='') and " +
													  "(coschool = ? or coschool='700' or coschool is null or coschool='') and (cocomm not like '%O%' or cocomm is null or cocomm = '')";
		    			
										// get the connection
										DataLink tmpdl = new DataLink(courseConn);
			
										// create the statement to use for reading
										cocrsPS = tmpdl.prepareStatement(crsS, false);
										cocrsPS.setString(1,schoolDistrictS);
										cocrsPS.setString(2,rschS);
										System.out.println("query to fetch LOCAL course records is:  " + cocrsPS.toString());
										
										// go read the current records
										coursesRS = cocrsPS.executeQuery();
										
										tmpdl = null;
									}
									catch (Exception readlocalcourseserr)
									{
										crseerrBool = true;
										System.out.println("exception readlocalcourseserr is:  " + readlocalcourseserr.toString());
										new showDialog(thisPane,"Problem found while attempting to read the course\nmaster records from the server for school:  " + rschS + ".\n\n" +
																"No records can be updated for this school.\n\nERROR:\n\n" +
																readlocalcourseserr.toString(),true);
									}
									
									try
									{
										// An empty or unreadable course set marks the school as
										// failed, and the check at the top of the loop then skips
										// its remaining rows.
										if(coursesRS == null || !coursesRS.first())
										{
											crseerrBool = true;
											new showDialog(thisPane,"No course master records were found on the school`s\nserver for school:  " + rschS + ".\n\n" +
																"No records can be updated for this school.\n",true);		    											
										}
									}
									catch (Exception verifycrses)
									{
										crseerrBool = true;
										System.out.println("exception verifycrses is:  " + verifycrses.toString());
										new showDialog(thisPane,"Unable to verify that any course master records exist\n" + 
																"on the school`s server for school:  " + tschS + ". No records" +
																"can be updated for this school.\n\n" +
																"ERROR:\n\n" + verifycrses.toString(), true);
									}
								}// end if !crseerrBool
								
							}// end if new school using local courses
							
							// reset for new school
							lastschS = rschS;
								
							// skip records of a school whose courses could not be read
							if(!crseerrBool)
							{
								// update the pbar
								try
								{			
									String pS = "";
									if(!tschS.equals("700"))
									{
										pS = "Processing (SPONSOR) Sch:  " + tschS + "  Course:  " + rcrsS + "   Grade:  " + rgdS;
									}
									else
									{
										pS = "Processing (CO) Sch:  " + rschS + "  Course:  " + rcrsS + "   Grade:  " + rgdS;
									}
									
									pBar.label.setText(pS);
									pBar.repaint();
								}
								catch (Exception pbarEx)
								{
									System.out.println("Exception pbarEx is:  " + pbarEx);
									System.out.println("Unable to continually update the progress bar");
								}
								
								// -----------------------------------------------------------------------------
								// -----------------------------------------------------------------------------
								// ======================  B = MAIN PROCESSING LOGIC  =========================================
								// ======================  REF MASTER &/OR LOCAL COURSE RECORDS  ================================

								// ************  -------------- process this record? -------------
								if(overwriteRB.isSelected() || robjfS.equals(""))
								{
									// grade as stored, used to find the record to update
									String rgdstoredS = rgdS;
									
									// pad the grade up to 2 digits
									if(rgdS.length() < 2)
									{
										do 
										{
											rgdS = "0" + rgdS;
										} // "generate" the leading zero(s)
										while (rgdS.length() < 2);						
									}
																			
									// look for this course
									boolean crsfoundB = false;
									String tcrsschS;
									String tcrsnameS;
									String tcrsgdS;
									String tcrsobjfS;
									String newobjcodeS = "";
									int rgdI;
									int tcrsgdI;
									
									try
									{																	
										// Rewinds the course rows for each resource row, so every
										// resource row scans the whole course set from the start;
										// a continue inside this do-while jumps to
										// coursesRS.next().
										coursesRS.first();
										do
										{	
											// look only for course records for the resource course record's current site
											tcrsschS = coursesRS.getString("coschool");
											if(tcrsschS == null) tcrsschS = "";
											tcrsschS = tcrsschS.trim();
											
											// Course rows for other schools are skipped, while
											// rows with coschool 700 or empty pass for every
											// school. The scan stops at the first match in result
											// order, so whether a school row or a 700 row wins
											// depends on the order the rows come back.
											if(!tcrsschS.equals(rschS))
											{
												// always let this one through in case no local site records found.
												if(!tcrsschS.equals("700") && !tcrsschS.equals(""))
												{
													continue;
												}
											}
											
											// get record columns for analysis
											tcrsnameS = coursesRS.getString("cocorlocal");
											tcrsgdS = coursesRS.getString("cogdfrom");
											tcrsobjfS = coursesRS.getString("coobjfunct");
											
											if(tcrsnameS == null) tcrsnameS = "";
											tcrsnameS = tcrsnameS.trim();
											
											if(tcrsgdS == null) tcrsgdS = "";
											tcrsgdS = tcrsgdS.trim();
											
											if(tcrsobjfS == null) tcrsobjfS = "";
											tcrsobjfS = tcrsobjfS.trim();
											
											// pad the grade up to 2 digits
											if(tcrsgdS.length() < 2)
											{
												do 
												{
													tcrsgdS = "0" + tcrsgdS;
												} // "generate" the leading zero(s)
												while (tcrsgdS.length() < 2);						
											}
											
											// init conv flags
											rgdI = -10;
											tcrsgdI = -10;
											
											// try a numeric compare for grades
											try
											{
												rgdI = Functions.atoi(rgdS);
											}
											catch (Exception convrgd)
											{
												System.out.println("exception convrgd is:  " + convrgd.toString());
											}
											
											try
											{
												tcrsgdI = Functions.atoi(tcrsgdS);
											}
											catch (Exception convcrsgd)
											{
												System.out.println("exception convcrsgd is:  " + convcrsgd.toString());
											}
											
											// look for match (actual w/ grades)								
											if(tcrsnameS.equals(rcrsS) && ((rgdI > -2 && rgdI < 9 && rgdI == tcrsgdI ) || (rgdI > 8 && tcrsgdI > 8)) && !tcrsobjfS.equals(""))
											{	
												crsfoundB = true;
												newobjcodeS = tcrsobjfS;
												break;
											}
										}
										while (coursesRS.next());								
									}
									catch (Exception updatemschedobjf)
									{
										System.out.println("exception updatemschedobjf is:  " + updatemschedobjf.toString());
										new showDialog(thisPane,"Problem found while attempting to FIND a matching course\n" +
																"master record for school:  " + rschS + ".  Skipping this record." +
																"\n\nERROR:\n\n" + 
																updatemschedobjf.toString(), true);
										// This continue is outside the course loop, so it applies
										// to the resource loop and moves on to the next resource
										// row.
										continue;
									}
																					
									// only update if we have a new code
									if(crsfoundB && !newobjcodeS.equals(""))
									{											
										boolean alreadydoneBool = false; // assume it hasn't...
										Vector nV;
										String pschS;
										String pcrsnameS;
										String pcrsgradeS;
										
										// The UPDATE changes every resource row with the same
										// year, district, school, course and stored grade at once,
										// so later rows with that key for this list school need no
										// second write.
										if(crsprocV.size() > 0)
										{
											for (int aI = 0; aI < crsprocV.size(); aI++)
											{
												nV = (Vector)crsprocV.elementAt(aI);
												pschS = nV.elementAt(0).toString();
												pcrsnameS = nV.elementAt(1).toString();
												pcrsgradeS = nV.elementAt(2).toString();
												
												if(pschS == null) pschS = "";
												pschS = pschS.trim();
												
												if(pcrsnameS == null) pcrsnameS = "";
												pcrsnameS = pcrsnameS.trim();
												
												if(pcrsgradeS == null) pcrsgradeS = "";
												pcrsgradeS = pcrsgradeS.trim();
												
												if(pschS.equals(rschS) && pcrsnameS.equals(rcrsS) && pcrsgradeS.equals(rgdS))
												{
													alreadydoneBool = true;
													break;
												}
											}
										}									
										
										if(!alreadydoneBool)
										{
											// update the current resource record
											// ************************************************************************************
											// ************************************************************************************
											// make the main update
											PreparedStatement upresoPS = null;
											
											try
											{
												// The year, district, school, course and stored
												// grade in the WHERE clause select all rows sharing
												// this key, not just the current row.
												String uprS = "update resource set reobjfunct = ? where reyear = ? and redistrict = ? and reschool = ? and recourse = ? and regrade = ? ";
												// With overwrite off, the database also refuses to
												// replace an existing code, in addition to the
												// empty-code test made before the lookup.
												if(!overwriteRB.isSelected())
												{
													uprS += "and (reobjfunct = '' or reobjfunct is null) ";
												}
		
												// get the connection
												DataLink tmpdl = new DataLink(resoConn);
															
												// create the statement to use for updating
												upresoPS = tmpdl.prepareStatement(uprS, false);
												upresoPS.setString(1,newobjcodeS); 
												upresoPS.setString(2,userYrS);
												upresoPS.setString(3,schoolDistrictS); 
												upresoPS.setString(4,rschS);
												upresoPS.setString(5,rcrsS);
												upresoPS.setString(6,rgdstoredS);
												
												// perform the update
												upresoPS.executeUpdate();
												
												tmpdl = null;
												  
												// save it off
												Vector tV = new Vector(1,1);
												tV.addElement(rschS);
												tV.addElement(rcrsS);
												tV.addElement(rgdS);
												
												crsprocV.addElement(tV);
												
												tV = null;
											}
											catch (Exception upresoerr)
											{
												System.out.println("exception upresoerr is:  " + upresoerr.toString());
												new showDialog(thisPane,"Problem found while attempting to UPDATE master schedule\n" +
																		"records for school:  " + rschS + "\n" +
																		"Course:  " + rcrsS + "\n" +
																		"Grade:  " + rgdS + "\n\n" + 
																		"ERROR:\n\n" + 
																		upresoerr.toString(), true);
											}
											
											
										}// end if !alreadydoneBool																			
									}// end if crsfoundB && !newobjcodeS.equals("")
									
								}// end if overwriteRB.isSelected() || robjfS...						
								
							}

						}
						while (resoCORS.next());
					}
					catch (Exception processcoreso)
					{
						// An error while walking the rows abandons the rest of this school and the
						// while loop goes on to the next school.
						System.out.println("exception verifycoreso is:  " + processcoreso.toString());
						new showDialog(thisPane,"Problem processing the MASTER SCHEDULE records on the central\n" +
												"office server.  Skipping this update." +
												"ERROR:\n\n" + 
												processcoreso.toString(), true);
					}					
															
				}// end while hasmoretokens
			} catch (Exception parseinlisterr)
			{
				// An error anywhere in the school loop outside the per-school catches ends the
				// whole update here.
				System.out.println("exception parseinlisterr is:  " + parseinlisterr.toString());
				new showDialog(thisPane,"Problem found while parsing the school`s list to process.\n\nERROR:\n\n" + parseinlisterr.toString(), true);
				stopResoUpdateThread();
				return;
			}			
			
		} catch(Exception runupdateerr)
		{
			System.out.println("exception runupdateerr is:  " + runupdateerr.toString());
			new showDialog(thisPane,"A problem was found while performing the update.\n\nERROR:\n\n" + runupdateerr.toString(), true);
		}

		// Reached after the normal end and after the outer catch, so the progress window is always
		// disposed and the finished message shown.
		try
		{
			// stop the update
			stopResoUpdateThread();
		}
		catch (Exception enduperr1) 
		{ 
			System.out.println("exception enduperr1 is:  " + enduperr1.toString());
			System.out.println("was just trying to stop the update thread");
		}
		
    }// end run method
	

	
	/**
	 * Turns each inner vector of school number and name into the row [false, number, name]; rows
	 * with an empty number are dropped, so the single empty row getSchools returns on a query
	 * error gives an empty table. Each element must itself be a Vector with at least two entries.
	 */
	void createSchseltable(Vector inschoolsV)
	{
		try
		{		
			Vector tmptableV = new Vector(1,1);
			
			// remove previous scroller...
			try { schoolsetupPanel.remove(selSchTblScroll);} catch (Exception remteapanel){}
			
			// build the table rows from the school list
			for (int y=0; y < inschoolsV.size(); y++)
			{			
				String tmpschS = "";
				String tmpnameS = "";
				
				Vector tV = new Vector(1,1);
				
				tV = (Vector)inschoolsV.elementAt(y);
				tmpschS = tV.elementAt(0).toString();
				tmpnameS = tV.elementAt(1).toString();
				
				if(tmpschS == null) tmpschS = "";			
				tmpschS = tmpschS.trim();
				
				if(tmpnameS == null) tmpnameS = "";			
				tmpnameS = tmpnameS.trim();
				
				// add records to table
				if(!tmpschS.equals(""))
				{
					Vector inscolsV = new Vector(1,1);
					inscolsV.addElement(new Boolean(false));
					inscolsV.addElement(tmpschS);
					inscolsV.addElement(tmpnameS);
					
					tmptableV.addElement(inscolsV);
				}
			}
			
			// create the table
			createScreensSchSelTable(tmptableV);
			
		}
		catch (Exception clearScnEx)
		{
			System.out.println("in 'createSchseltable()', Exception clearScnEx is:  " + clearScnEx);
		}
		
				
	} // end method createSchseltable()
	
	
	/**
	 * Replaces schselTable and selSchTblScroll with new instances over a fresh model that holds
	 * tablesInfoV, so toggles change that vector in place. Only the mouse listener added here is
	 * on the new table; the buttons reach it through the field.
	 */
	void createScreensSchSelTable(Vector tablesInfoV)
	{
		try
		{		 
			try { schoolsetupPanel.remove(selSchTblScroll);} catch (Exception scrollRmEx){} // get rid of previous screen
			
			schselTable.removeAll();
			schoolsetupPanel.revalidate();
			schoolsetupPanel.repaint();  
			
			Vector selSchHeadersV = new Vector(1,1);			

			selSchHeadersV.addElement("Sel");
			selSchHeadersV.addElement("Sch");
			selSchHeadersV.addElement("Name");
	
			// The row and column counts are fixed when the model is built, so later changes to the
			// vector's length would not show.
			schselModel = new scCopyCrsObjFunctToMSchedSchSelModel(tablesInfoV,selSchHeadersV,tablesInfoV.size(),selSchHeadersV.size());
	    	schselTable = new JTable(schselModel);  
		
			schselTable.getTableHeader().setReorderingAllowed(false);
		
			// set up table widths/properties
			schselTable.setCellSelectionEnabled(true);
			// Cell selection is on, but a press toggles the row's check box and the selection is
			// then cleared.
			schselTable.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
			// turn off auto resize mode
			schselTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			
			selSchTblScroll = new JScrollPane(schselTable,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			selSchTblScroll.setBackground(panelbg);

			schselTable.setPreferredScrollableViewportSize(new Dimension(95, 100));
			
			// a single click toggles the school's selection
			 schselTable.addMouseListener(new MouseAdapter() 
				{ 
			        public void mousePressed(MouseEvent e)
			        {
			            try
			            {
			               	int rowCount = schselTable.getRowCount();
			               	int selectedRowCount;
			               	
				           	int selectedRowI = schselTable.getSelectedRow();
				           	int selectedColI = schselTable.getSelectedColumn();
					           	
				           	// getSelectedRow is -1 when no row is selected, and then the press
				           	// does nothing.
				           	if(selectedRowI > -1)
				           	{
				           		try { schselTable.setRowSelectionInterval(selectedRowI,selectedRowI); }catch(Exception selrowEx) {}
			           		
				           		Object tmpObj = null;
				           		
				           		tmpObj = schselTable.getValueAt(selectedRowI,0);
				           		String tmpS = "";
				           		if(tmpObj != null)
				           		{
				           			tmpS = tmpObj.toString();
				           						           						           			
				           			// Any value other than "false" is set to false, so a press
				           			// always flips the check box.
				           			if(tmpS.trim().equals("false"))
						           	{
				           				schselTable.setValueAt(new Boolean(true),selectedRowI,0);					           				
						           	} 
						           	else
						           	{
						           		schselTable.setValueAt(new Boolean(false),selectedRowI,0);
						           	}
						           		
				           			// clear the row selection / ALL COLUMNS
					           		schselTable.getSelectionModel().clearSelection();  
					           		
					           		// count the selected schools
					           		selectedRowCount = 0;
					           		for (int i = 0; i  < rowCount; i++)
					           		{
					           			tmpObj = schselTable.getValueAt(i,0);
					           			tmpS = "";
					           			
					           			tmpS = tmpObj.toString();
					           			
				           			    if(tmpS.trim().equals("true"))
				           			    {
				           			    	selectedRowCount++;
				           			    }
					           		}
				           		}
				           		else
				           		{
				           			System.out.println("tmpObj was null when selected in schselTable mouse listener");
				           		}
			            	}// end if selectedRowI > -1
				                	
			            }
			            catch (Exception valChEx)
			            {
			            	System.out.println("in 'valueChanged' for schselTable, Exception valChEx is:  " + valChEx);
			            	System.out.println("unable to toggle the tea sel column");
			            }
			        }
			    });	 			 
					 
	    	
	    	// set column widths
	    	
			TableColumn column = schselTable.getColumnModel().getColumn(0);
			DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(20);
			column.setWidth(20);
			
			column = schselTable.getColumnModel().getColumn(1);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("school number from sponsor file");			
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(300);
			column.setPreferredWidth(30);
			column.setWidth(30);
						
			column = schselTable.getColumnModel().getColumn(2);
			renderer = new DefaultTableCellRenderer();
			renderer.setToolTipText("school name from sponsor file");			
			column.setCellRenderer(renderer);
			column.setMinWidth(0);
			column.setMaxWidth(500);
			column.setPreferredWidth(350);
			column.setWidth(350);

			try {schoolsetupPanel.add(selSchTblScroll);} catch (Exception addscrollRmEx){ System.out.println("in 'createScreensSchSelTable', exception addscrollRmEx is:  " + addscrollRmEx);}
			
			// make visible
			schoolsetupPanel.revalidate();
			schoolsetupPanel.repaint();  
			
			schoolsetupPanel.setVisible(true);
			selSchTblScroll.setVisible(true);
			selSchTblScroll.setBackground(panelbg);
			schselTable.setVisible(true);
			
		}
		catch (Exception allEx)
		{
			System.out.println("in 'createScreensSchSelTable', exception allEx is: " + allEx);
			new showDialog(getContentPane(),"Unable to show the 'TO' table",true);
		}
		
	}// end create tables method
	
	/**
	 * Lists sponsor schools for the startup year and district, ordered by number. A user at school
	 * 700 sees every school, and any other user sees only the row matching their own school
	 * number. On a query error it returns one row of two empty strings, and on other errors
	 * whatever rows were gathered so far.
	 */
	Vector getSchools(Container inPane)
	{
	   Vector schoolsV = new Vector(1,1);

	   try 
	   { 
		  Vector tV = new Vector(1,1);
  
		  String queryS = "select distinct spschool, spname from sponsor where spyear = '" + schoolYearS + "' " + 
		  				  "and spdistrict = '" + schoolDistrictS + "' " + 
						  "order by spschool";
		  
		  String nextSchNumS = "";
		  String nextSchNameS = "";
					
		  ResultSet resSponsorRdbRS = null;

		  try 
		  { 	
			System.out.println("query to get schools for schoolcombo is:  " + queryS);
  					
			// get a records set with the columns of the schools table
			DataLink dlink = new DataLink(master);
			resSponsorRdbRS=dlink.executeQuery(queryS,false);
			
			dlink = null;
		  }
		  catch (Exception rsEx) 
		  { 
			System.out.println("rsEx in 'getSchools' is:  " + rsEx.toString()); 
			System.out.println("queryS is: " + queryS);
			new showDialog(thisPane,"Unable to get schools from sponsor file.\nProblem with the query.\n\nERROR:\n\n" + rsEx.toString(),true);
			tV = new Vector(1,1);
			tV.addElement("");
			tV.addElement("");
			
			schoolsV.addElement(tV);
			tV = null;
			return schoolsV;
		  }
  
		  try  
		  {
			 resSponsorRdbRS.first(); 
			 
			 // make sure there are schools...
			 if(resSponsorRdbRS.first())
			 {
				 // get all school numbers from the set
				 do 
				 { 
					 nextSchNumS = resSponsorRdbRS.getString("spschool");
					 if(nextSchNumS == null) nextSchNumS = "";
					 nextSchNumS = nextSchNumS.trim();
					 
					 nextSchNameS = resSponsorRdbRS.getString("spname");
					 if(nextSchNameS == null) nextSchNameS = "";
					 nextSchNameS = nextSchNameS.trim();
										
					 // A row without a school number is skipped; continue in this do-while goes to
					 // the next() test.
					 if(nextSchNumS.equals("")) continue;
					 
					 // build sponsor-derived school selection vector
					if(!schoolNumberS.equals("700"))
					{
						if(schoolNumberS.equals(nextSchNumS))
						{
							tV = new Vector(1,1);
							tV.addElement(nextSchNumS);
							tV.addElement(nextSchNameS);
								  		  		
							schoolsV.addElement(tV);
						}
					}
					else
					{
						// add in any school present
						tV = new Vector(1,1);
						tV.addElement(nextSchNumS);
						tV.addElement(nextSchNameS);
							  		  		
						schoolsV.addElement(tV);
					}
					
				 }// while loop
				 while ( resSponsorRdbRS.next() );
			 }// end if there are schools
		  }// end try 
		  catch(Exception processRSEx) 
		  { 
			new showDialog(inPane,"Unable to get schools for selection.\nContact your system administrator !!!");
			System.out.println("processRSEx is: " + processRSEx + " - in 'getSchools'" );
		  } 
		  
		  tV = null;		  
	   } catch (Exception e)
	   {
		  new showDialog(inPane,"Unable to get school numbers.\nContact your system administrator !!!");
		  System.out.println("Exception e is: " + e + " in - getSchools" );
	   }
	   
	   return schoolsV;
	} // end getSchools
	
	/**
	 * Builds four year entries, each made of two 2-digit years. For a saveYrS starting "09": 9 is
	 * under 12, so it becomes 109 and then 107 after subtracting two; the loop then yields "0708",
	 * "0809", "0910" and "1011". A year shorter than two characters throws at the substring.
	 */
	Vector getYears()
	{
		int lastyr, nextyr;
		String stuyear, stunyear;
		int j, i;
		int yearL;
		String YEAR = "";
		Vector yrsV = new Vector(1,1);
		
		boolean useNextYrBool = false;
		
		// 2 digit year, 1+2 digit year
		YEAR  = saveYrS;
        
        stuyear = YEAR.substring(0,2);        
       	lastyr = Integer.parseInt(stuyear);
        
		// Years under 12 get 100 added so that subtracting two cannot go below zero; "01" becomes
		// 101 and then 99, giving "9900", "0001", "0102" and "0203".
		if( (lastyr < 12) )
		  {
			lastyr = lastyr + 100;
		  }
		lastyr = lastyr - 2; 
		
		for( i=0; i<4; i++)
		  {
			if ( (lastyr >= 100) )
			  {
				lastyr = lastyr - 100;
			  }
			stuyear = Integer.toString(lastyr);
			yearL = stuyear.length();
			
			for (j=yearL; j < 2; j++)
			 stuyear = "0" + stuyear;
			
			nextyr = lastyr + 1;
			
			// Wraps the second year past 99 back to 0, so 99 is followed by "00".
			if ( (nextyr >= 100) )
			  {
				nextyr = nextyr - 100;
			  }
			stunyear = Integer.toString(nextyr);
			yearL = stunyear.length();
			
			for (j=yearL; j < 2; j++)
			  stunyear = "0" + stunyear;

			stuyear = stuyear + stunyear;
			
			if(stuyear == null) stuyear = "";
			stuyear = stuyear.trim();
			
			yrsV.addElement(stuyear);
			
			lastyr++;
			
		  } // end FOR
		
		return yrsV;
	} // end getYears
	

	
	  /**
	   * Table model over a vector of row vectors whose columns are selected flag, school number
	   * and name; it reads and writes that vector directly.
	   */
	  class scCopyCrsObjFunctToMSchedSchSelModel
	  extends AbstractTableModel 
	  {
		Vector obj = new Vector(1,1);
		Vector h = new Vector(1,1);
		
		int numRowsI;
		int numColsI;
		
	    // Constructor
	    public scCopyCrsObjFunctToMSchedSchSelModel(Vector dataSource, Vector headers, int numTableRows, int numTableCols) 
	    {
	      obj = dataSource;
	      h = headers;
	      numRowsI = numTableRows;
	      numColsI = numTableCols;
	    } 
	       
	    /**
	     * No cell is editable by the user, so check boxes change only through the mouse listener
	     * and the two select buttons, which call setValueAt directly.
	     */
	    public boolean isCellEditable(int row, int col) 
	    {
	          return false;
	    }
	    
	    public int getRowCount() 
	    { 
	      return numRowsI;

	    } 
	        
	    public int getColumnCount() 
	    { 
	      return numColsI;

	    }
	    
	    public Object getValueAt(int row, int col) 
	    { 
	      return((Vector)obj.elementAt(row)).elementAt(col);
	    }

	     
	    // table value changed so update the edit data...
	    public void setValueAt(Object tblObj, int myRowI, int myColI) 
	    {
	    	try
		    {
	    		Object tmpObj = null;
	    		tmpObj = tblObj;
	    	
		    	String tmpS = "";
		    	if(tmpObj != null)
		    	{
		    		tmpS = tmpObj.toString();
		    	}
		    	else
		    	{
		    		tmpS = "";
		    	}
		    	
			    if (tmpS == null) tmpS = "";
			    tmpS = tmpS.trim();
			    	
			    if(myColI == 0) // checkbox column
			    {			    	
			    	if(!tmpS.equals("true"))
		    		{
		    			tmpS = "false";
		    		}		    		
		    		
		    		if(tmpS.equals("false"))
		    		{
		    			tmpObj = new Boolean(false);
		    		} 
		    		else
		    		{
		    			tmpObj = new Boolean(true);
		    		}
		    	}
		    	else
		    	{
		    		tmpObj = tmpS;
		    	}
			    	
		    	// get info, change it, and store it...
			    Vector tmpV = new Vector(1,1);
		    	tmpV = (Vector)obj.elementAt(myRowI);
		    	tmpV.setElementAt(tmpObj,myColI);
		    	obj.setElementAt(tmpV,myRowI); 
		    	
		    	try
				 {
					  fireTableCellUpdated(myRowI,myColI);
					  
				  } 
				  catch(Exception e)
				  {
					  System.out.println(e);
					  System.out.println("TO TABLE:  Exception in 'setValueAt' of 'atMonthlyReport'. Unable to change table");
				  }
		    }
		    catch (Exception setValueEx)
		    {
		    	System.out.println("TO TABLE:  in method 'setValueAt' of model for table, exception setValueEx is:  " + setValueEx);
		    }
	    } 
	    
	    /**
	     * Declaring column 0 as Boolean makes JTable draw it as a check box.
	     */
	    public Class getColumnClass(int col) 
	    {
	    	  Class returnClass=String.class;
	    	  
	    	  if(col==0) 
	    	  {
	    		  returnClass=Boolean.class; // any column that needs to be a checkbox
	    	  }
	    	  
	    	  return returnClass;
	    }
	    
	    public String getColumnName(int col) 
	    {
	      return h.elementAt(col).toString();
	    }  
	    
	  } // end tblModel Class
	  
	  
	  
	// return software version
	String getVersion()
	{
		// Shown in the frame title built by getSetup.
		return("v03.26.09.1 ABC"); 
	}
	
	/**
	 * Drops the frame's references to its widgets, model, master and selection strings; called by
	 * both window-closing handlers and by Cancel, each time before the frame is disposed.
	 */
	void closeall()
	{
		// still trying to clean up
		 pBar = null; // progress bar
		 myThread = null;

		 overwriteRB = null;
		 crslocaleCORB = null;
		 crslocaleLocRB = null;
		 crslocaleBG = null;
		 		 
		 schselTable = null;
		 selSchTblScroll = null;
		 
		 schoolsetupPanel = null;
		 setupPanel = null;
		 
		 teacherLabel = null;
			
		 // colors
		 panelbg = null;
		 
		 // custom table models...
		 schselModel = null;
		 
		 master = null;
		 
		 schoolNumberS = null;
		 schoolDistrictS = null;
		 schoolYearS = null;
		 Permit = null;
		 
		 saveYrS = null;
		 inschlistS = null;
		 userYrS = null;
	}

}// end class scCopyCrsObjFuncToMSched
