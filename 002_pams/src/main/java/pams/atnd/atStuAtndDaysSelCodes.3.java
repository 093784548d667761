package pams.atnd;

import PamsCoreLib.misc.GetEthnic;
import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSButton;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;
import pams.misc.showDialog;
import pams.sched.scUtility;

public class atStuAtndDaysSelCodes extends JFrame {

	PCLDataLink dl = null;
	Vector schoolsV;
	Vector atndCodesV;
	
	PAMSComboBox yrCombo;
	PAMSComboBox distCombo;
	boolean changingYrBool;
	
	int screenWidthI,screenHeightI;
	JPanel setupSchTablePanel;
	JPanel setupCodesTablePanel;
	JSplitPane splitPane;
	JScrollPane setupSchSelScroll;
	JScrollPane setupCodesSelScroll;
	JTable setupSchSelTable;
	JTable setupCodesSelTable;
	Color panelbg;
	JPanel setupmidP;
	
	JTextField asofsetupT;
	JCheckBox activeCB;
	JLabel topinfoL;
	showDialog sd;
	JTextField dateFromjtf;
	JTextField dateTojtf;
	JTextField startTimetf;
	JTextField endTimetf;
	JTextField lunchMinsT;
	JTextField nonInstMinsT;
	JTextField fullDayMinsPercT;
	JTextField halfDayMinsPercT;
	JCheckBox inclspedCBox;
	JCheckBox inclspedonlyCBox;
	JCheckBox jspedinstallCBox;
	int numschselectedI;
	PAMSComboBox spec1CB;
	PAMSComboBox spec2CB;
	PAMSComboBox spec3CB;
	PAMSComboBox spec4CB;
	PAMSComboBox spec5CB;
	int old1indexI,old2indexI,old3indexI,old4indexI,old5indexI;
	boolean specchgB1,specchgB2,specchgB3,specchgB4,specchgB5;
	boolean spednotfoundBool;

	
	String schoolNumberS,schoolDistrictS,schoolYearS, schinlistS,userDistrictS,
	userYearS,usergdFromS,usergdToS,userethFromS,userethToS,userstartS,userendS,calstimeS,caletimeS,
	userSchoolStartHour,userSchoolStartMin,userSchoolEndHour,userSchoolEndMin,
	userGenderFromS,userGenderToS,userBeginDate,userEndDate,userasofdateS,userLunchMin,userNonInstructionMins,
	infoS,ignoreCodes,fullPercentString,halfPercentString;
	
	JDialog setupDialog;
	scUtility scu;
	Master master;
	
	ResultSet stuMastStusRS = null;

	genStuAtndSummaryByCodes myThread;
	
	boolean firstSetBool,calfoundBool;

	void getSetup() {
		
		try {
	    
			scu = new scUtility();
			
			setupDialog = null;
			
		    setupDialog = new JDialog(this,"Student Attendance Summary By Codes Setup  " + getVersion(),true);
		    
	        setupDialog.setModal(true);
	        setupDialog.setLocation(480,100);
	        setupDialog.setSize(530,580);

	        Vector selHeadersV = new Vector(1,1);
	        selHeadersV.addElement("Sel");
	        selHeadersV.addElement("Sch");
	        selHeadersV.addElement("Name");
	        selHeadersV.addElement("Dist");

	        try {
	        topinfoL.setText(infoS);
	        topinfoL.repaint();
	        topinfoL.revalidate();
	        }
	        catch(Exception resetscreenlblex) {
	        	System.out.println("exception resetscreenlblex is:  " + resetscreenlblex);
	        	System.out.println("was trying to reset the main screen's label at top");
	        }
	        
	        /*as of date label & textbox*/
			activeCB = new JCheckBox("Active Only", true);
	        String activecbtipS = "<html><body>ACTIVE ONLY:<br><br>";
	        activecbtipS += " Select this option to process ONLY<br>";
	        activecbtipS += "active students.  The date in the<br>";
	        activecbtipS += "box to the right of this check box<br>";
	        activecbtipS += "will be used to determine the active<br>";
	        activecbtipS += "`as of date`.<br><br>";
	        activecbtipS += "Unselect this option to process<br>";
	    	activecbtipS += "active and inactive students.<br></body></html>";
	        activeCB.setToolTipText(activecbtipS);

	        asofsetupT = new JTextField();
		    asofsetupT.setToolTipText("Click to change the active `as of date`");
		    
	        activeCB.setBackground(panelbg);
	        String currdate = "";
	        SimpleDateFormat dateform = new SimpleDateFormat();
	        String dateformat = "MM/dd/yyyy";
	        GregorianCalendar realDate = new GregorianCalendar();
	        dateform.applyPattern(dateformat);
	        currdate = dateform.format(realDate.getTime());
	        // The as-of date comes from the previous setup if there is one. Otherwise it comes
	        // from checkcurrvsstartdate(), and if that gives null or blank, today's date in
	        // MM/dd/yyyy is used.
	        if (!userasofdateS.equals("")) {
	        	asofsetupT.setText(userasofdateS);
	        }
	        else {
				  String newdateS = checkcurrvsstartdate();
				  if (newdateS == null) {
					  newdateS = "";
				  }
				  
				  newdateS = newdateS.trim();
				  if (newdateS.equals("")) {
					  asofsetupT.setText(currdate);
				  }
				  else {
					  asofsetupT.setText(newdateS);
				  }
				  
				  userasofdateS = asofsetupT.getText();
				  if (userasofdateS == null) {
					  userasofdateS = "";
				  }
				  userasofdateS = userasofdateS.trim();
	        }
	        
			  // The field is read back so userasofdateS always matches what the box shows, on both
			  // branches.
			  userasofdateS = asofsetupT.getText();
			  if (userasofdateS == null) {
				  userasofdateS = "";
			  }
			  userasofdateS = userasofdateS.trim();
			  
			  asofsetupT.addMouseListener (
					  
				new MouseAdapter() {
					public void mousePressed(MouseEvent e) {
						showDate(asofsetupT,setupDialog.getContentPane());
					}
				}
				  );

			yrCombo = new PAMSComboBox(getYears());
			firstSetBool = true;
		 	PAMSLabel yearLabel = new PAMSLabel("  Year");
		 	yrCombo.setToolTipText("Select year to report");
		 	yrCombo.setEditable(true);
		 	yrCombo.setPreferredSize(new Dimension(100,22));
		 	
		 	try {
		 		if (userYearS.equals("")) {
		 			yrCombo.setSelectedItem(schoolYearS);
		 		}
		 		else {
		 			yrCombo.setSelectedItem(userYearS);
		 		}
		 	}
		 	catch(Exception setYearCEx) {
		 		System.out.println("exception setYearCEx is:  " + setYearCEx);
		 	}
		 	
		 	distCombo = null;
		 	distCombo = new PAMSComboBox(getDists());
		 	PAMSLabel distLabel = new PAMSLabel("  District");
		 	distCombo.setEditable(true);
		 	distCombo.setPreferredSize(new Dimension(100,22));
		 	distCombo.setToolTipText("Enter district number");
		 	
		 	try {
		 		if (userDistrictS.equals("")) {
		 			distCombo.setSelectedItem(schoolDistrictS);
		 		}
		 		else {
		 			distCombo.setSelectedItem(userDistrictS);
		 		}
		 	}
		 	catch(Exception setdistEx) {
		 		System.out.println("exception setdistEx is:  " + setdistEx);
		 	}
		 	
		 	yrCombo.addActionListener(
	         		new ActionListener() {
	         			public void actionPerformed(ActionEvent e) {

	         				// Building the dialog calls setSelectedItem on this combo, which fires
	         				// this listener. firstSetBool stays true until the whole dialog is
	         				// built (it is cleared near the end of getSetup), so the school table
	         				// is not rebuilt while the dialog is still being assembled.
	         				if (!firstSetBool) {
	         					// refreshdistcombos() changes distCombo, which fires distCombo's
	         					// own listener. This flag tells that listener to return early, so
	         					// the school table is rebuilt once here instead of twice.
	         					changingYrBool = true;
	         					
			     				/*get year*/
			     				userYearS = (String)yrCombo.getSelectedItem().toString();
					 			if (userYearS == null) {
					 				userYearS = "";
					 			}
			     				

					 			refreshdistcombos();

			     				/*get district*/
			     				userDistrictS = (String)distCombo.getSelectedItem().toString();
					 			if (userDistrictS == null) {
					 				userDistrictS = "";
					 			}

			     				/*now refresh the school list table*/
		         				schoolsV = getSchools();
						        createseltable(setupDialog.getContentPane(),true,true,selHeadersV);
							
						        if (calfoundBool && !calstimeS.equals("")) {
						        	startTimetf.setText(calstimeS);
						        }
						        if (calfoundBool && !caletimeS.equals("")) {
						        	endTimetf.setText(caletimeS);
						        }
			     				
						        changingYrBool = false;
	         				} /*if (!firstSetBool) {*/
	         				
	         			}
	         		}
	         	   );

		 	
		 	distCombo.addActionListener(
	         		new ActionListener() {
	         			public void actionPerformed(ActionEvent e) {

	         				/*get year*/
	         				if (!firstSetBool) {
			     				userYearS = (String)yrCombo.getSelectedItem().toString();
					 			if (userYearS == null) {
					 				userYearS = "";
					 			}
			     				

			     				/*get district*/
			     				userDistrictS = (String)distCombo.getSelectedItem().toString();
					 			if (userDistrictS == null) {
					 				userDistrictS = "";
					 			}
					 			
					 			// A year change is in progress and the year listener rebuilds the
					 			// table itself after refreshdistcombos(). Returning here avoids
					 			// building it a second time from a half-updated district.
					 			if (changingYrBool) {
					 				return;
					 			}

			     				/*now refresh the school list table*/
		         				schoolsV = getSchools();
						        createseltable(setupDialog.getContentPane(),true,true,selHeadersV);
	
						        if (calfoundBool && !calstimeS.equals("")) {
						        	startTimetf.setText(calstimeS);
						        }
						        if (calfoundBool && !caletimeS.equals("")) {
						        	endTimetf.setText(caletimeS);
						        }
	         				} /*if (!firstSetBool) {*/
	         				
	         			}
	         		}
	         	   );
	         	   
	        String tmpyrS = schoolYearS;
	        if (!userYearS.equals("")) {
	        	tmpyrS = userYearS;
	        }
			
	        String tmpdistS = schoolDistrictS;
	        if (!userDistrictS.equals("")) {
	        	tmpdistS = userDistrictS;
	        }
			
	        // The first lookup passes false as the fourth argument. If no calendar is found, it
	        // retries with true. Whatever comes back is then accepted only when both times parse
	        // to 1 or more.
	        getstartendtimesfromcal(tmpdistS,schoolNumberS,tmpyrS,false,false,null,false);
	        if (!calfoundBool) {
	        	getstartendtimesfromcal(tmpdistS,schoolNumberS,tmpyrS,true,false,null,false);
	        }
	        
	        try {
	        	int tmpsI = Functions.atoi(calstimeS);
	        	if (tmpsI < 1) {
	        		calfoundBool = false;
	        	}
	        }
	        catch(Exception checktimesex) {
	        	System.out.println("exception checktimesex is:  " + checktimesex);
	        	calfoundBool = false;
	        }

	        if (calfoundBool) {
		        try {
		        	int tmpsI = Functions.atoi(caletimeS);
		        	if (tmpsI < 1) {
		        		calfoundBool = false;
		        	}
		        }
		        catch(Exception checktimeeex) {
		        	System.out.println("exception checktimeeex is:  " + checktimeeex);
		        	calfoundBool = false;
		        }
	        }
	        
	        // Start and end times from the calendar were not usable, so the time boxes keep the
	        // typed values or the defaults 0800 and 1500. The user is told to check them.
	        if (!calfoundBool) {
	        	sd = new showDialog(this.getContentPane(),"Unable to find valid start/end times in calendar\n\nVerify you have correct times in the time boxes.",true);	
	        }
	        
		 	/*grade span*/
	        
	        Vector gradesV = null;
	        gradesV = new Vector(1,1);
	        try {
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
	        }
	        catch(Exception buildGradesEx) {
	        	System.out.println("exception buildGradesEx is:  " + buildGradesEx);
	        	System.out.println("will not populate grades boxes with list values");
	        }

	        final   PAMSComboBox gdFromC = new PAMSComboBox(gradesV);
	        gdFromC.setEditable(true);

	        final   PAMSComboBox gdToC = new PAMSComboBox(gradesV);
	        gdToC.setEditable(true);

            try {
            	if (usergdFromS.equals("")) {
			        // An empty saved value means the full span. From starts at index 0 ("-1") and
			        // To at the last entry ("12").
			        gdFromC.setSelectedIndex(0);
            	}
            	else {
            		gdFromC.setSelectedItem(usergdFromS);
            	}
            }
            catch(Exception setgradeFCBEx) {
			    	System.out.println("exception setgradeFCBEx is:  " + setgradeFCBEx);
			    	System.out.println("unable to select default FROM grade");
			 }

	            try {
	            	if (usergdToS.equals("")) {
				        gdToC.setSelectedIndex(gdToC.getItemCount() - 1);
	            	}
	            	else {
	            		gdToC.setSelectedItem(usergdToS);
	            	}
			    }
	            catch(Exception setgradeTCBEx) {
				    	System.out.println("exception setgradeTCBEx is:  " + setgradeTCBEx);
				    	System.out.println("unable to select default TO grade");
				 }

	            gdFromC.setToolTipText("Starting grade to process");
	            gdFromC.addActionListener(
		         		new ActionListener() {
		         			public void actionPerformed(ActionEvent e) {
		         				/*check grade fields*/
		         				if (!firstSetBool) {
				         			verifyGrades(gdFromC,gdFromC,gdToC);
		         			     	String mygdS = (String)gdFromC.getSelectedItem();
		         			      	if (mygdS == null) {
		         			      		mygdS = "";
		         			      	}
		         			      	mygdS = mygdS.trim();
		         				} /*if (!firstSetBool) {*/
		         			}
		         		}
		         	   );
	            
	            gdToC.setToolTipText("Ending grade - for specialed, enter largest specialed grade");
	            gdToC.addActionListener(
		         		new ActionListener() {
		         			public void actionPerformed(ActionEvent e) {
		         				/*check grade fields*/
		         				if (!firstSetBool) {
				         			verifyGrades(gdToC,gdFromC,gdToC);
		         			     	String mygdS = (String)gdToC.getSelectedItem();
		         			      	if (mygdS == null) {
		         			      		mygdS = "";
		         			      	}
		         			      	mygdS = mygdS.trim();
		         				} /*if (!firstSetBool) {*/
		         			}
		         		}
		         	   );
	            

		 	/*date span*/
		 	PAMSLabel dateFromLabel = new PAMSLabel("  ATND DATE SPAN");
		 	dateFromjtf = new JTextField();
		 	if (userBeginDate.equals("")) {
		 		dateFromjtf.setText(currdate);
		 	}
		 	else {
		 		dateFromjtf.setText(userBeginDate);
		 	}
		 	
		 	dateFromjtf.setPreferredSize(new Dimension(90,19));
		 	dateFromjtf.addMouseListener(
					 new MouseAdapter() {
							public void mousePressed(MouseEvent me) {
								showDate(dateFromjtf,setupDialog.getContentPane());
							}
						}
					  );
	         
		 	PAMSLabel dateToLabel = new PAMSLabel("        TO");
		 	dateTojtf = new JTextField();
		 	if (userEndDate.equals("")) {
		 		dateTojtf.setText(currdate);
		 	}
		 	else {
		 		dateTojtf.setText(userEndDate);
		 	}
		 	
		 	dateTojtf.setPreferredSize(new Dimension(90,19));
		 	dateTojtf.addMouseListener(
					 new MouseAdapter() {
							public void mousePressed(MouseEvent me) {
								showDate(dateTojtf,setupDialog.getContentPane());
							}
						}
					  );
	         
	         /*get ethnic codes*/
	         PAMSLabel ethnicLabel = new PAMSLabel("  Ethnic From");
	         ethnicLabel.setToolTipText("Click to chose starting ethnicity");

	         /*ethnic from combo*/
	         Vector ethV = new Vector(1,1);

	         try {
			         GetEthnic eth = new GetEthnic();
			         ethV = eth.getEthnic(master.getConnection(), tmpyrS);
			         
	         }
	         catch(Exception getmanethnic) {
	        	 System.out.println("unable to get manual index entry [ethnic] from the manual, exception 'getmanethnic' is: " + getmanethnic.toString());
	        	 ethV.addElement("");
	        	 ethV.addElement("0 White");
	        	 ethV.addElement("1 Black");
	        	 ethV.addElement("2 Hispanic");
	        	 ethV.addElement("3 Asian or Pacific Islander");
	        	 ethV.addElement("4 Native American/Alaskan Native");
	         }
	         
	         final PAMSComboBox ethnicCombo = new PAMSComboBox(ethV);
	    	 ethnicCombo.setToolTipText("enter starting ethnic code");
	    	 ethnicCombo.setFont(new Font("Courier New",Font.BOLD,12));

	    	 try {
	    		 if (userethFromS.equals("")) {
		    		 ethnicCombo.setSelectedIndex(0);
	    		 }
	    		 else {
	    			 ethnicCombo.setSelectedItem(userethFromS);
	    		 }
	    	 }
	    	 catch(Exception setethnicFCBEx) {
			    	System.out.println("exception setethnicFCBEx is:  " + setethnicFCBEx);
			    	System.out.println("unable to select default FROM ethnic from code");
			 }
	    	 
             /*ethnic to combo*/
	         PAMSLabel ethnicToLabel = new PAMSLabel("  Ethnic To");
	         ethnicToLabel.setToolTipText("Click to chose ending ethnicity");

	         final PAMSComboBox ethnicToCombo = new PAMSComboBox(ethV);
	    	 ethV = null;
	    	 ethnicToCombo.setToolTipText("enter ending ethnic code");
	    	 ethnicToCombo.setFont(new Font("Courier New",Font.BOLD,12));

	    	 try {
	    		 if (userethToS.equals("")) {
	    			 // An empty saved To value selects the last ethnic entry, so the default range
	    			 // covers the whole list.
	    			 ethnicToCombo.setSelectedIndex(ethnicToCombo.getItemCount() - 1);
	    		 }
	    		 else {
	    			 ethnicToCombo.setSelectedItem(userethToS);
	    		 }
	    	 }
	    	 catch(Exception setethnicTCBEx) {
			    	System.out.println("exception setethnicTCBEx is:  " + setethnicTCBEx);
			    	System.out.println("unable to select default TO ethnic from code");
			 }
	     
			 PAMSLabel startTimeLabel = new PAMSLabel("  Start Time");
			 startTimetf = new JTextField("0800");
			 startTimetf.setPreferredSize(new Dimension(50,19));
			 if (!userstartS.equals("")) {
				 startTimetf.setText(userstartS);
			 }
			
			 if (calfoundBool && !calstimeS.equals("")) {
				 startTimetf.setText(calstimeS);
			 }
			 
			 startTimetf.setToolTipText("enter starting time for the school(s) in military time - use 4 digits Ex. 0800");
			 
			 PAMSLabel endTimeLabel = new PAMSLabel("  End Time");
			 endTimetf = new JTextField("1500");
			 endTimetf.setPreferredSize(new Dimension(50,19));
			 if (!userendS.equals("")) {
				 endTimetf.setText(userendS);
			 }
			 if (calfoundBool && !caletimeS.equals("")) {
				 endTimetf.setText(caletimeS);
			 }
			 endTimetf.setToolTipText("enter ending time for the school(s) in military time - use 4 digits Ex. 1500");
			 
	      	/*gender from-To*/
	         Vector genderV = new Vector(1,1);
	         genderV.addElement("F");
	         genderV.addElement("M");

	         PAMSLabel gendLabel = new PAMSLabel("  Gender From");
	         PAMSComboBox gendCombo = new PAMSComboBox(genderV);
	         gendCombo.setToolTipText("Select starting ethnic code");
	    	 try {
	    		 if (userGenderFromS.equals("")) {
		    		 gendCombo.setSelectedIndex(0);
	    		 }
	    		 else {
		    		 try {
		    			 gendCombo.setSelectedItem(userGenderFromS);
		    		 }
		    		 catch(Exception setgendfcomboex2) {
		    			 gendCombo.setSelectedIndex(0);
		    		 }
	    		 }
	    	 }
	    	 catch(Exception setgendFCBEx) {
			    	System.out.println("exception setgendFCBEx is:  " + setgendFCBEx);
			    	System.out.println("unable to select default FROM gender code");
			 }
	    	 
	         PAMSLabel gendToLabel = new PAMSLabel("  Gender To");
	         PAMSComboBox gendToCombo = new PAMSComboBox(genderV);
	         gendToCombo.setToolTipText("Select ending gender code");
	    	 try {
	    		 if (userGenderToS.equals("")) {
		    		 try {
			    		 // genderV holds "F" then "M", so size()-1 selects "M" as the default
			    		 // upper bound.
			    		 gendToCombo.setSelectedIndex(genderV.size() - 1);
		    		 }
		    		 catch(Exception setgendtocomboneg1ex) {
		    			 gendToCombo.setSelectedIndex(0);
		    		 }
	    		 }
	    		 else {
		    		 try {
		    			 gendToCombo.setSelectedItem(userGenderToS);
		    		 }
		    		 catch(Exception setgendtocomboex2) {
		    			 try {
			    			 gendToCombo.setSelectedIndex(genderV.size() - 1);
		    			 }
		    			 catch(Exception setgendtocomboex3) {
			    			 gendToCombo.setSelectedIndex(0);
		    			 }
		    		 }
	    		 }
	    	 }
	    	 catch(Exception setgendTCBEx) {
			    	System.out.println("exception setgendTCBEx is:  " + setgendTCBEx);
			    	System.out.println("unable to select default TO gender code");
			 }
	      	
	        JPanel setupPanel = new JPanel();

	        JPanel setupmainP = new JPanel(new BorderLayout());
	        setupmainP.setBackground(panelbg);
	        JPanel setuptopP = new JPanel(new BorderLayout());
	        JPanel setupStuCritPanel = new JPanel(new GridLayout(9,4));
	        JPanel setupSpedPanel = new JPanel(new BorderLayout());
	        JPanel setupbuttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));


	        setupStuCritPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        setupSpedPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        setupbuttonPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        
	        setuptopP.setBackground(panelbg);
	        setupbuttonPanel.setPreferredSize(new Dimension(setupDialog.getWidth() - 10,30));
	        setupSchSelScroll.setBackground(panelbg);

	        setupmidP.removeAll();
	        setupmidP.setPreferredSize(new Dimension(setupDialog.getWidth() - 50,50));
	        setupmidP.setBorder(new BevelBorder(BevelBorder.LOWERED));
	        setupmainP.add(setuptopP,"North");
	        setupmainP.add(setupmidP,"Center");
	        setupmainP.add(setupbuttonPanel,"South");
	        setuptopP.add(setupStuCritPanel,"North");
	        setuptopP.add(setupSpedPanel,"South");
	        setupDialog.getContentPane().add(setupmainP);
	        
			 lunchMinsT.setPreferredSize(new Dimension(50,19));
			 lunchMinsT.setToolTipText("Enter number of minutes for lunch per day");
			 if (!userLunchMin.equals("")) {
				 lunchMinsT.setText(userLunchMin);
			 }
			 else {
				 lunchMinsT.setText("30");
			 }
	        
			 nonInstMinsT.setPreferredSize(new Dimension(50,19));
			 nonInstMinsT.setToolTipText("Enter number of minutes between classes");
			 if (!userNonInstructionMins.equals("")) {
				 nonInstMinsT.setText(userNonInstructionMins);
			 }
			 else {
				 nonInstMinsT.setText("20");
			 }

	          userNonInstructionMins = nonInstMinsT.getText();
	          if (userNonInstructionMins == null) {
	        	  userNonInstructionMins = "";
	          }
	          userNonInstructionMins = userNonInstructionMins.trim();
	        
			 fullDayMinsPercT.setPreferredSize(new Dimension(50,19));
			 fullDayMinsPercT.setToolTipText("Enter percent present for a full day - Ex. '.51'");
			 if (!fullPercentString.equals("")) {
				 fullDayMinsPercT.setText(fullPercentString);
			 }
			 else {
				 fullDayMinsPercT.setText(".51");
			 }
	        
			 halfDayMinsPercT.setPreferredSize(new Dimension(50,19));
			 halfDayMinsPercT.setToolTipText("Enter percent present for a half day - Ex. '.26'");
			 if (!halfPercentString.equals("")) {
				 halfDayMinsPercT.setText(halfPercentString);
			 }
			 else {
				 halfDayMinsPercT.setText(".26");
			 }
			 
		     setupStuCritPanel.add(yearLabel);
		     setupStuCritPanel.add(yrCombo);
		     setupStuCritPanel.add(distLabel);
		     setupStuCritPanel.add(distCombo);
		     PAMSLabel gradeFLabel = new PAMSLabel("  Grade From");
		     PAMSLabel gradeTLabel = new PAMSLabel("  Grade To");
		     setupStuCritPanel.add(gradeFLabel);
		     setupStuCritPanel.add(gdFromC);
		     setupStuCritPanel.add(gradeTLabel);
		     setupStuCritPanel.add(gdToC);
		     setupStuCritPanel.add(activeCB);
		     setupStuCritPanel.add(asofsetupT);
		     setupStuCritPanel.add(new JLabel(""));
		     setupStuCritPanel.add(new JLabel(""));
		     setupStuCritPanel.add(ethnicLabel);
		     setupStuCritPanel.add(ethnicCombo);
		     setupStuCritPanel.add(ethnicToLabel);
		     setupStuCritPanel.add(ethnicToCombo);
		     setupStuCritPanel.add(gendLabel);
		     setupStuCritPanel.add(gendCombo);
		     setupStuCritPanel.add(gendToLabel);
		     setupStuCritPanel.add(gendToCombo);
		     setupStuCritPanel.add(new PAMSLabel("  Lunch Mins"));
		     setupStuCritPanel.add(lunchMinsT);
		     setupStuCritPanel.add(new PAMSLabel("  Non-Instr Mins"));
		     setupStuCritPanel.add(nonInstMinsT);
		     setupStuCritPanel.add(new PAMSLabel("  FULL >= "));
		     setupStuCritPanel.add(fullDayMinsPercT);
		     setupStuCritPanel.add(new PAMSLabel("  HALF >= "));
		     setupStuCritPanel.add(halfDayMinsPercT);
		     setupStuCritPanel.add(startTimeLabel);
			 setupStuCritPanel.add(startTimetf);
			 setupStuCritPanel.add(endTimeLabel);
			 setupStuCritPanel.add(endTimetf);
		     setupStuCritPanel.add(dateFromLabel);
		     setupStuCritPanel.add(dateFromjtf);
		     setupStuCritPanel.add(dateToLabel);
		     setupStuCritPanel.add(dateTojtf);
		     
		     inclspedCBox.setBackground(panelbg);
		     inclspedCBox.setToolTipText("Check to include Special Ed students");
		     inclspedonlyCBox.setBackground(panelbg);
		     inclspedonlyCBox.setToolTipText("Check to include ONLY Special Ed students");
		     jspedinstallCBox.setBackground(panelbg);
		     jspedinstallCBox.setToolTipText("Check if JSPED is installed at your district");
		     inclspedCBox.setFont(new Font("Courier New",Font.BOLD,12));
		     inclspedonlyCBox.setFont(new Font("Courier New",Font.BOLD,12));
		     jspedinstallCBox.setFont(new Font("Courier New",Font.BOLD,12));
		     
		     inclspedCBox.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!inclspedCBox.isSelected()) {
			         					inclspedonlyCBox.setSelected(false);
			         				}
			         			}
			         		}
			         	   );

		     inclspedonlyCBox.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (inclspedonlyCBox.isSelected()) {
			         					inclspedCBox.setSelected(true);
			         				}
			         			}
			         		}
			         	   );
		     
		     
			 Vector speccodesV = new Vector(1,1);
			 manualReader mr = new manualReader();
			 Vector tmpspecsV = new Vector(1,1);
		     tmpspecsV = mr.getVector("sped1");
		     mr = null;
		     
		     if (tmpspecsV.size() > 0) {
			     for (int nxtcdI = 0;nxtcdI < tmpspecsV.size();nxtcdI++) {
			    	 String tmpcdS = tmpspecsV.elementAt(nxtcdI).toString();
			    	 if (tmpcdS == null) {
			    		 tmpcdS = "";
			    	 }
			    	 tmpcdS = tmpcdS.trim();
			    	 
				     // Only the text before the first space of each manual line is kept as the
				     // code. Lines with no space are skipped, and so are lines whose first token
				     // is ">".
				     if (!tmpcdS.equals("") && tmpcdS.indexOf(" ",0) > -1) {
				    	 tmpcdS = tmpcdS.substring(0,tmpcdS.indexOf(" ",0));
				    	 tmpcdS = tmpcdS.trim();
				    	 
				    	 if (!tmpcdS.equals(">")) {
				    	     speccodesV.addElement(tmpcdS);
				    	 }
				     }
			     }
		     }
		     else {
		    	 sd = new showDialog(this.getContentPane(), "No spec codes found in the manual.\nDefaulting to most used codes", true);
		    	 
		    	 speccodesV.addElement("RC");
		    	 speccodesV.addElement("SC");
		    	 speccodesV.addElement("SE");
		     }

		     try {
		    	 // Index 0 is the blank entry and index 1 is 'ALL'. The defaults below depend on
		    	 // this: spec1CB starts at 1 and the others at 0. The handlers also reset the
		    	 // other boxes to index 0, meaning blank.
		    	 speccodesV.insertElementAt(" ", 0);
		    	 speccodesV.insertElementAt("ALL", 1);
		     }
		     catch(Exception insertspcblkallex) {
		    	 System.out.println("exception insertspcblkallex is:  " + insertspcblkallex);
		     }
		     
		     String spedtipS = "<html><body>Select 'ALL', or a specific special ed<br>code to:<br><br>";
		     spedtipS += "- EXCLUDE if NOT including special ed<br>";
		     spedtipS += "students, or<br><br>";
		     spedtipS += "- INCLUDE if including ONLY special ed<br>";
		     spedtipS += "students.<br></body></html>";
		     
		     spec1CB = new PAMSComboBox(speccodesV);
		     spec1CB.setSelectedIndex(1);
		     spec1CB.setToolTipText(spedtipS);
		     old1indexI = 1;
		     
		     spec2CB = new PAMSComboBox(speccodesV);
		     spec2CB.setSelectedIndex(0);
		     spec2CB.setToolTipText(spedtipS);
		     old2indexI = 0;

		     spec3CB = new PAMSComboBox(speccodesV);
		     spec3CB.setSelectedIndex(0);
		     spec3CB.setToolTipText(spedtipS);
		     old3indexI = 0;

		     spec4CB = new PAMSComboBox(speccodesV);
		     spec4CB.setSelectedIndex(0);
		     spec4CB.setToolTipText(spedtipS);
		     old4indexI = 0;
		     
		     spec5CB = new PAMSComboBox(speccodesV);
		     spec5CB.setSelectedIndex(0);
		     spec5CB.setToolTipText(spedtipS);
		     old5indexI = 0;

		     spec1CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				// Each handler below calls setSelectedIndex on the other spec
			         				// combos, which fires their listeners in turn. A handler runs
			         				// only when no other spec handler is active, so those cascades
			         				// do nothing. Every exit path must reset this combo's flag to
			         				// false, or all five combos stop reacting.
			         				if (!specchgB2 && !specchgB3 && !specchgB4 && !specchgB5) {
				         				specchgB1 = true;
				         				String tmpvalS = spec1CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				// 'ALL' is allowed only in the first box. Choosing it
				         				// there blanks boxes 2 to 5 and records index 0 as their
				         				// last good value.
				         				if (tmpvalS.equals("ALL")) {
				         					try {
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec1 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB1 = false;
				         					return;
				         				}
				         				else {
				         					// An entry other than blank may appear in only one
				         					// box. A duplicate puts this box back on its last
				         					// accepted index, kept in old1indexI.
				         					if (!tmpvalS.equals("")) {
					         					String val2S = spec2CB.getSelectedItem().toString();
						         				if (val2S == null) {
						         					val2S = "";
						         				}
						         				val2S = val2S.trim();
						         				if (val2S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;

						         				}

				         						String val3S = spec3CB.getSelectedItem().toString();
							         			if (val3S == null) {
							         				val3S = "";
							         			}
							         			val3S = val3S.trim();

							         			if (val3S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;
							         			}
	         												         					
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec1CB.setSelectedIndex(old1indexI);
						         					specchgB1 = false;
						         					return;

						         				}
				         					}
				         					
				         					// The choice is accepted, so remember its index. A
				         					// later duplicate is rolled back to this index.
				         					old1indexI = spec1CB.getSelectedIndex();
				         					specchgB1 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     spec2CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB3 && !specchgB4 && !specchgB5) {
				         				specchgB2 = true;
				         				String tmpvalS = spec2CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						// Picking 'ALL' in any box moves it to box 1 and
				         						// blanks boxes 2 to 5, this one included, so 'ALL'
				         						// only ever sits in spec1CB.
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec2 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB2 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			// A specific code cannot coexist with 'ALL', so box
							         			// 1 is blanked first. After this, val1S still holds
							         			// the old "ALL", which can never equal a specific
							         			// code, so the duplicate test below cannot trip on
							         			// it.
							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;

						         				}

				         						String val3S = spec3CB.getSelectedItem().toString();
							         			if (val3S == null) {
							         				val3S = "";
							         			}
							         			val3S = val3S.trim();

							         			if (val3S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;
							         			}
	         												         					
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec2CB.setSelectedIndex(old2indexI);
						         					specchgB2 = false;
						         					return;

						         				}
				         					}
				         					
				         					old2indexI = spec2CB.getSelectedIndex();
				         					specchgB2 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     spec3CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB2 && !specchgB4 && !specchgB5) {
				         				specchgB3 = true;
				         				String tmpvalS = spec3CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec3 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB3 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;

						         				}

				         						String val2S = spec2CB.getSelectedItem().toString();
							         			if (val2S == null) {
							         				val2S = "";
							         			}
							         			val2S = val2S.trim();

							         			if (val2S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;
							         			}
	         												         					
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec3CB.setSelectedIndex(old3indexI);
						         					specchgB3 = false;
						         					return;

						         				}

				         					}
				         					
				         					old3indexI = spec3CB.getSelectedIndex();
				         					specchgB3 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     spec4CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB2 && !specchgB3 && !specchgB5) {
				         				specchgB4 = true;
				         				String tmpvalS = spec4CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec4 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB4 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;

						         				}

				         						String val2S = spec2CB.getSelectedItem().toString();
							         			if (val2S == null) {
							         				val2S = "";
							         			}
							         			val2S = val2S.trim();

							         			if (val2S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;
							         			}
	         												         					
						         				String val3S = spec3CB.getSelectedItem().toString();
						         				if (val3S == null) {
						         					val3S = "";
						         				}
						         				val3S = val3S.trim();
						         				if (val3S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;

						         				}
							     		        
						         				String val5S = spec5CB.getSelectedItem().toString();
						         				if (val5S == null) {
						         					val5S = "";
						         				}
						         				val5S = val5S.trim();
						         				if (val5S.equals(tmpvalS)) {
						         					spec4CB.setSelectedIndex(old4indexI);
						         					specchgB4 = false;
						         					return;

						         				}
				         					}
				         					
				         					old4indexI = spec4CB.getSelectedIndex();
				         					specchgB4 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );

		     spec5CB.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				if (!specchgB1 && !specchgB2 && !specchgB3 && !specchgB4) {
				         				specchgB5 = true;
				         				String tmpvalS = spec5CB.getSelectedItem().toString();
				         				if (tmpvalS == null) {
				         					tmpvalS = "";
				         				}
				         				tmpvalS = tmpvalS.trim();
				         				
				         				if (tmpvalS.equals("ALL")) {
				         					try {
				         						spec1CB.setSelectedItem("ALL");
					         					spec2CB.setSelectedIndex(0);
					         					old2indexI = 0;
					         					spec3CB.setSelectedIndex(0);
					         					old3indexI = 0;		        
					         					spec4CB.setSelectedIndex(0);
					         					old4indexI = 0;		        
					         					spec5CB.setSelectedIndex(0);
					         					old5indexI = 0;		        
		        
				         					}
				         					catch(Exception resetothspeccbsex) {
				         						System.out.println("spec5 - exception resetothspeccbsex is:  " + resetothspeccbsex);
				         					}
				         					specchgB5 = false;
				         					return;
				         				}
				         				else {
				         					if (!tmpvalS.equals("")) {
					         					
					         					String val1S = spec1CB.getSelectedItem().toString();
							         			if (val1S == null) {
							         				val1S = "";
							         			}
							         			val1S = val1S.trim();

							         			if (val1S.equals("ALL")) {
								         			spec1CB.setSelectedIndex(0);
								         			old1indexI = 0;
							         			}
						         			
							         			if (val1S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;

						         				}

				         						String val2S = spec2CB.getSelectedItem().toString();
							         			if (val2S == null) {
							         				val2S = "";
							         			}
							         			val2S = val2S.trim();

							         			if (val2S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;
							         			}
	         												         					
						         				String val3S = spec3CB.getSelectedItem().toString();
						         				if (val3S == null) {
						         					val3S = "";
						         				}
						         				val3S = val3S.trim();
						         				if (val3S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;

						         				}
							     		        
						         				String val4S = spec4CB.getSelectedItem().toString();
						         				if (val4S == null) {
						         					val4S = "";
						         				}
						         				val4S = val4S.trim();
						         				if (val4S.equals(tmpvalS)) {
						         					spec5CB.setSelectedIndex(old5indexI);
						         					specchgB5 = false;
						         					return;

						         				}
				         					}
				         					
				         					old5indexI = spec5CB.getSelectedIndex();
				         					specchgB5 = false;
				         				}	
			         				}
			         			}
			         		}
			         	   );
		     	     
		     
		     /*labels*/
		     PAMSLabel sped1L = new PAMSLabel(" CD1");
		     PAMSLabel sped2L = new PAMSLabel(" CD2");
		     PAMSLabel sped3L = new PAMSLabel(" CD3");
		     PAMSLabel sped4L = new PAMSLabel(" CD4");
		     PAMSLabel sped5L = new PAMSLabel(" CD5");
		     
		     JPanel spedselP = new JPanel(new GridLayout(2,5));
		     JPanel spedboxesP = new JPanel(new BorderLayout());
		     
		     spedselP.setBackground(panelbg);
		     spedboxesP.setBackground(panelbg);
		     
		     spedselP.add(sped1L);
		     spedselP.add(sped2L);
		     spedselP.add(sped3L);
		     spedselP.add(sped4L);
		     spedselP.add(sped5L);
		     
		     
		     spedselP.add(spec1CB);
		     spedselP.add(spec2CB);
		     spedselP.add(spec3CB);
		     spedselP.add(spec4CB);
		     spedselP.add(spec5CB);


		     JPanel spedp1P = new JPanel(new GridLayout(1,2));
		     spedp1P.add(inclspedCBox);
		     spedp1P.add(inclspedonlyCBox);
		     JPanel spedp2P = new JPanel(new GridLayout(1,1));
		     spedp2P.add(jspedinstallCBox);

		     spedboxesP.add(spedp1P,"North");
		     spedboxesP.add(spedp2P,"South");

		     
		     setupSpedPanel.add(spedboxesP, "North");
		     setupSpedPanel.add(spedselP, "South");

			 try {
				 splitPane.removeAll();
			 }
			 catch(Exception remosp) {}
		     
			 try {
				 setupSchTablePanel.removeAll();
			 }
			 catch(Exception remossch) {}
			 
			 try {
				 setupCodesTablePanel.removeAll();
			 }
			 catch(Exception remoscds) {}
			 
		     setupSchTablePanel.add(setupSchSelScroll, null);
		     setupSchSelScroll.getViewport().add(setupSchSelTable, null);

		     setupCodesTablePanel.add(setupCodesSelScroll, null);
		     setupCodesSelScroll.getViewport().add(setupCodesSelTable, null);
		     
			 splitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, setupSchTablePanel, setupCodesTablePanel);
			 splitPane.setOneTouchExpandable(true);
			 int midptI = 240;
			 try {
				  // Half of the width minus 50. With the 530-wide dialog this is (530-50)/2 = 240,
				  // the same as the fallback value.
				  midptI = (setupDialog.getWidth() - 50) / 2;
			 }
			 catch(Exception getmdipt) {
				  
			 }
			 splitPane.setDividerLocation(midptI);

		     setupmidP.add(splitPane);

		     
		    schoolsV = getSchools();
	        createseltable(setupDialog.getContentPane(),true, true,selHeadersV);
	        createAtndCodesSelTable(setupDialog.getContentPane(),true, true,atndCodesV);
	        
		    PAMSButton okButton = new PAMSButton("Ok");
	        
	        PAMSButton cancelButton = new PAMSButton("Cancel");
	        
	        PAMSButton selallSchoolsButton = new PAMSButton("Sel Schools");
	        selallSchoolsButton.setToolTipText("Selects all schools for processing");
	        PAMSButton deselallSchoolsButton = new PAMSButton("Unsel Schools");
	        deselallSchoolsButton.setToolTipText("Unselect all schools for processing");
	        PAMSButton selallCodesButton = new PAMSButton("Sel Codes");
	        selallCodesButton.setToolTipText("Selects all codes for exclusion");
	        PAMSButton deselallCodesButton = new PAMSButton("Unsel Codes");
	        deselallCodesButton.setToolTipText("Unselect all codes for exclusion");

	        
	        setupbuttonPanel.add(okButton);
	        setupbuttonPanel.add(cancelButton);
	        setupbuttonPanel.add(selallSchoolsButton);
		    setupbuttonPanel.add(deselallSchoolsButton);
		    setupbuttonPanel.add(selallCodesButton);
       	    setupbuttonPanel.add(deselallCodesButton);
	        
	        
       	    selallSchoolsButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         				    // The Sel column holds the strings "true" and "false". The
			         				    // OK handler compares toString() with "true", so these
			         				    // literals must stay in step with that test.
			         				    for (int nxtI=0;nxtI < setupSchSelTable.getRowCount();nxtI++) {
			    			       				setupSchSelTable.getModel().setValueAt("true", nxtI, 0);
			         				    }
			         				    setupSchSelTable.repaint();
			         				    setupSchSelTable.revalidate();
			         				}
			         				catch(Exception selallschoolsex) {
			         				    System.out.println("exception selallschoolsex is:  " + selallschoolsex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem selecting all schools\n\nERROR:\n\n" + selallschoolsex.toString(),
    									true);
			         				}
			         			}
			         		}
			         	   );

       	    deselallSchoolsButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         					for (int nxtI=0;nxtI < setupSchSelTable.getRowCount();nxtI++) {
			    			       				setupSchSelTable.getModel().setValueAt("false", nxtI, 0);
			         				    }
			         				    setupSchSelTable.repaint();
			         				    setupSchSelTable.revalidate();
			         				}
			         				catch(Exception deselallschoolsex) {
			         				    System.out.println("exception deselallschoolsex is:  " + deselallschoolsex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem un-selecting all schools\n\nERROR:\n\n" + deselallschoolsex.toString(),
    									true); 
			         				}
			         			}
			         		}
			         	   );

       	    selallCodesButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         				    for (int nxtI=0;nxtI < setupCodesSelTable.getRowCount();nxtI++) {
			    			       				setupCodesSelTable.getModel().setValueAt("true", nxtI, 0);
			         				    }
			         				    setupCodesSelTable.repaint();
			         				    setupCodesSelTable.revalidate();
			         				}
			         				catch(Exception selallcodesex) {
			         				    System.out.println("exception selallcodesex is:  " + selallcodesex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem selecting all schools\n\nERROR:\n\n" + selallcodesex.toString(),
    									true); 
			         				}
			         			}
			         		}
			         	   );

       	    deselallCodesButton.addActionListener(
			         		new ActionListener() {
			         			public void actionPerformed(ActionEvent e) {
			         				try {
			         					for (int nxtI=0;nxtI < setupCodesSelTable.getRowCount();nxtI++) {
			    			       				setupCodesSelTable.getModel().setValueAt("false", nxtI, 0);
			         				    }
			         				    setupCodesSelTable.repaint();
			         				    setupCodesSelTable.revalidate();
			         				}
			         				catch(Exception deselallschoolsex) {
			         				    System.out.println("exception deselallschoolsex is:  " + deselallschoolsex.toString());
				         				sd = new showDialog(setupDialog.getContentPane(),
    									"Problem un-selecting all schools\n\nERROR:\n\n" + deselallschoolsex.toString(),
    									true); 
			         				}
			         			}
			         		}
			         	   );

			        	   
	        okButton.addActionListener(
         		new ActionListener() {
         			public void actionPerformed(ActionEvent e) {
         		       	try {
         		       		// Shared scUtility resources are released on OK, Cancel and window
         		       		// close alike.
         		       		scUtility.closeAll();
         		       		scu = null;
         		       	}
         		       	catch(Exception closescu) {
         		       		
         		       	}

         		       	numschselectedI = 0;
         		       	myThread = null;
         		       	boolean allOkB = true;
         				try {
         					
         					userYearS = (String)yrCombo.getSelectedItem().toString();
         					
         					int spaceLocI = -1;
         					spaceLocI = userYearS.indexOf(" ",0);
         					if (spaceLocI > -1) {
         						userYearS = userYearS.substring(0,spaceLocI);
         					}
         					
         					userLunchMin = lunchMinsT.getText();
         					if (userLunchMin == null) {
         						userLunchMin = "";
         					}
         					userLunchMin = userLunchMin.trim();
         					
         					userNonInstructionMins = nonInstMinsT.getText();
         					if (userNonInstructionMins == null) {
         						userNonInstructionMins = "";
         					}
         					userNonInstructionMins = userNonInstructionMins.trim();
         					// An empty non-instruction box counts as 0 minutes, not as a missing
         					// value.
         					if (userNonInstructionMins.equals("")) {
         						userNonInstructionMins = "0";
         					}
         					
         					fullPercentString = fullDayMinsPercT.getText();
         					halfPercentString = halfDayMinsPercT.getText();
         					
         					if (fullPercentString == null) {
         						fullPercentString = "";
         					}
         					fullPercentString = fullPercentString.trim();
         					if (fullPercentString.equals("")) {
         						fullPercentString = "0";
         					}
         					
         					if (halfPercentString == null) {
         						halfPercentString = "";
         					}
         					halfPercentString = halfPercentString.trim();
         					if (halfPercentString.equals("")) {
         						halfPercentString = "0";
         					}
         					
         					// "0" is taken as-is. A value with no decimal point gets a leading
         					// one, for example "51" becomes ".51". The result must parse as a
         					// float, or the user is asked again and the dialog stays open.
         					try {
         						if (!fullPercentString.equals("") && !fullPercentString.equals("0")) {
             						if (fullPercentString.indexOf(".",0) < 0) {
             							fullPercentString = "." + fullPercentString;
             						}
             						else if (fullPercentString.indexOf(".",0) > 0) {
             							fullPercentString = fullPercentString.replaceAll(".", "");
             							fullPercentString = "." + fullPercentString;
             						}
         							Float.parseFloat(fullPercentString);
         							fullDayMinsPercT.setText(fullPercentString);
         						}
         					}
         					catch(Exception parsefullperc) {
         						System.out.println("exception parsefullperc is:  " + parsefullperc.toString());
		         				sd = new showDialog(setupDialog.getContentPane(),
                				"Please enter a valid value for the percent for a\n" +
                				"full days absence in the format .nn  (Example .51)",
		         						true
                				);
         						return;
         					}

         					try {
         						if (!halfPercentString.equals("") && !halfPercentString.equals("0")) {
             						if (halfPercentString.indexOf(".",0) < 0) {
             							halfPercentString = "." + halfPercentString;
             						}
             						else if (halfPercentString.indexOf(".",0) > 0) {
             							halfPercentString = halfPercentString.replaceAll(".", "");
             							halfPercentString = "." + halfPercentString;
             						}
         							Float.parseFloat(halfPercentString);
         							halfDayMinsPercT.setText(halfPercentString);
         						}
         					}
         					catch(Exception parsehalfperc) {
         						System.out.println("exception parsehalfperc is:  " + parsehalfperc.toString());
		         				sd = new showDialog(setupDialog.getContentPane(),
                				"Please enter a valid value for the percent for a\n" +
                				"half days absence in the format .nn  (Example .26)",
		         						true
                				);
         						return;
         					}
         					
         					userDistrictS = (String)distCombo.getSelectedItem().toString();
         					spaceLocI = -1;
         					spaceLocI = userDistrictS.indexOf(" ",0);
         					if (spaceLocI > -1) {
         						userDistrictS = userDistrictS.substring(0,spaceLocI);
         					}
         					
         					schinlistS = "";
         					int nxI = 0;
         				    try {			         	    
				         		for (nxI=0;nxI < setupSchSelTable.getRowCount();nxI++) {
				         			String myselS = setupSchSelTable.getModel().getValueAt(nxI, 0).toString();
				         			if (myselS == null) {
				         				myselS = "";
				         			}
				         			myselS = myselS.trim();
				         			
		
				           			   /*now add it to the school list if selected*/
				         			if (myselS.equals("true")) {
				         				
				         			    /*get the school number*/
				           		        String tmpSchNumS = setupSchSelTable.getModel().getValueAt(nxI, 1).toString();
				           		     	if (tmpSchNumS == null) {
				           		     		tmpSchNumS = "";
				           		     	}
				           		     	tmpSchNumS = tmpSchNumS.trim();
				           		     	
				         			    if (!tmpSchNumS.equals("")) {
				         			    	numschselectedI++;
				         			    	if (schinlistS.equals("")) {
				         			    		// Builds a quoted, comma-separated list for an SQL
				         			    		// IN clause. Two selected schools, 101 and 205, give
				         			    		// '101','205'. Blank school numbers are skipped and
				         			    		// are not counted.
				         			    		schinlistS = "'"+tmpSchNumS+"'";
				         			    	}
				         			    	else {
				         			    		schinlistS = schinlistS + ",'" + tmpSchNumS + "'";
				         			    	}
				         			    } /* if (!tmpSchNumS.equals("")) { */
				         		  
				         			} /*if (myselS.equals("true")) {*/
				         		} /*for*/
				    		} /*try*/
				         		
				    		catch(Exception buildSchVEx) {
				    			System.out.println("exception buildSchVEx is:  " + buildSchVEx.toString());
				    		}

				    		// At least one school with a non-blank number is required. Otherwise
				    		// the dialog stays open.
				    		if (numschselectedI < 1) {
				    			sd = new showDialog(setupDialog.getContentPane(),
	         						"No schools were selected\n\n" +
	         						"You must select at least\n" +
	         						"one school to process",
	         						true
			         			);
				    			
				    			return;
				    		}

         					ignoreCodes = "";
         					nxI = 0;
         				    try {
	         					for (nxI=0;nxI < setupCodesSelTable.getRowCount();nxI++) {
	         						String myselS = setupCodesSelTable.getModel().getValueAt(nxI, 0).toString();
	         						if (myselS == null) {
	         							myselS = "";
	         						}
	         						myselS = myselS.trim();
	         						
	         						if (myselS.equals("true")) {
	         							
	         							String tmpcodeS = setupCodesSelTable.getModel().getValueAt(nxI, 1).toString();
	         							if (tmpcodeS == null) {
	         								tmpcodeS = "";
	         							}
	         							tmpcodeS = tmpcodeS.trim();
	         							
	         							if (!tmpcodeS.equals("")) {
	         								// Only the code before the first space is kept.
	         								// ignoreCodes ends up space-separated, for example "A
	         								// T".
	         								int spclocI = tmpcodeS.indexOf(" ",0);
	         								if (spclocI > -1) {
	         									tmpcodeS = tmpcodeS.substring(0,spclocI);
	         								}
	         								
	         								if (ignoreCodes.equals("")) {
	         									ignoreCodes = tmpcodeS;
	         								}
	         								else {
	         									ignoreCodes = ignoreCodes + " " + tmpcodeS;
	         								}
	         							}
	         						} /*if (myselS.equals("true")) {*/
	         					} /*for*/
         				    }/*try*/
         					catch(Exception buildCodesVEx) {
         						System.out.println("exception buildCodesVEx is:  " + buildCodesVEx.toString());
         					}
         					
		         			usergdFromS = gdFromC.getSelectedItem().toString();
		         			usergdToS = gdToC.getSelectedItem().toString();
		         			userethFromS = ethnicCombo.getSelectedItem().toString();
		         			userethToS = ethnicToCombo.getSelectedItem().toString();
		         			userGenderFromS = gendCombo.getSelectedItem().toString();
		         			userGenderToS = gendToCombo.getSelectedItem().toString();
		         			userBeginDate = dateFromjtf.getText().toString();
		         			userEndDate = dateTojtf.getText().toString();
		         			
		         			/*year*/
				        	if (userYearS == null) {
				        		userYearS = "";
				        	}
				        	userYearS = userYearS.trim();
		
				        	/*district*/
				        	if (userDistrictS == null) {
				        		userDistrictS = "";
				        	}
				        	userDistrictS = userDistrictS.trim();
		         			
				        	/*dates*/
				        	if (userBeginDate == null) {
				        		userBeginDate = "";
				        	}
				        	userBeginDate = userBeginDate.trim();
		
				        	if (userEndDate == null) {
				        		userEndDate = "";
				        	}
				        	userEndDate = userEndDate.trim();
		         			
				        	/*grades*/
				        	if (usergdFromS == null) {
				        		usergdFromS = "";
				        	}
				        	usergdFromS = usergdFromS.trim();
				        	spaceLocI = -1;
				        	spaceLocI = usergdFromS.indexOf(" ",0);
				        	if (spaceLocI > -1) {
				        		usergdFromS = usergdFromS.substring(0,spaceLocI);
				        	}
				        	
				        	if (usergdToS == null) {
				        		usergdToS = "";
				        	}
				        	usergdToS = usergdToS.trim();
				        	spaceLocI = -1;
				        	spaceLocI = usergdToS.indexOf(" ",0);
				        	if (spaceLocI > -1) {
				        		usergdToS = usergdToS.substring(0,spaceLocI);
				        	}
		
				        	/*eth f - t*/
				        	if (userethFromS == null) {
				        		userethFromS = "";
				        	}
				        	userethFromS = userethFromS.trim();
		
				        	if (userethToS == null) {
				        		userethToS = "";
				        	}
				        	userethToS = userethToS.trim();
				        	
				        	// A blank Ethnic To becomes "99", whether or not Ethnic From is set.
				        	if (userethFromS.equals("") && userethToS.equals("")) {
				        		userethToS = "99";
				        	}
				        	else {
					        	if (userethToS.equals("")) {
					        		userethToS = "99";
					        	}
				        	}

		         			
                            userstartS = startTimetf.getText();
                            if (userstartS == null) {
                            	userstartS = "";
                            }
                            userstartS = userstartS.trim();
                            // Functions.atoi on the trimmed text must be 1 or more. Otherwise the
                            // dialog stays open with a prompt.
                            try {
                            	int tmpI = Functions.atoi(userstartS);
                            	if (tmpI < 1) {
                    				 sd = new showDialog(setupDialog.getContentPane(),"Please enter a start time in HHMM format",true);
                    				 return;
                            	}
                            }
                            catch(Exception teststimeex) {
                            	System.out.println("exception teststimeex is:  " + teststimeex);
                				 sd = new showDialog(setupDialog.getContentPane(),"Please enter a start time in HHMM format",true);
                				 return;
                            }
                            
                            userendS = endTimetf.getText();
                            if (userendS == null) {
                            	userendS = "";
                            }
                            userendS = userendS.trim();
                            try {
                            	int tmpI = Functions.atoi(userendS);
                            	if (tmpI < 1) {
                   				 sd = new showDialog(setupDialog.getContentPane(),"Please enter an end time in HHMM format",true);
                				 return;
                            	}
                            }
                            catch(Exception teststimeex) {
                            	System.out.println("exception teststimeex is:  " + teststimeex);
               				 sd = new showDialog(setupDialog.getContentPane(),"Please enter an end time in HHMM format",true);
               				 return;
                            }
                            
		        			/*start-end time*/
		        			if (!userstartS.equals("") && !userendS.equals("")) {
		        				int si = Functions.atoi(userstartS);
		        				int ei = Functions.atoi(userendS);
		        				// Times entered in reverse are swapped rather than rejected. Both
		        				// are then rebuilt from the integers and left-padded to 4 digits.
		        				// For example, start "1500" and end "800" become start "0800" and
		        				// end "1500".
		        				if (si > ei) {
		        					/*reverse entered times*/
		        					int tmpei = ei;
		        					ei = si;
		        					si = tmpei;
		        				}
		        				
		        				userstartS = "";
		        				userstartS += si;
		        				
		        				userendS = "";
		        				userendS += ei;
		        				
		        				if (userstartS.length() < 4) {
		        					do {
		        						userstartS = "0" + userstartS;
		        					} while(userstartS.length() < 4);
		        				}
		        				if (userendS.length() < 4) {
		        					do {
		        						userendS = "0" + userendS;
		        					} while(userendS.length() < 4);
		        				}
		        				
		        			}

                            // Only 4-character times are split into hour and minute, so "0800"
                            // gives "08" and "00". Longer values leave the hour and minute fields
                            // unchanged, and the check below then decides.
                            if (userstartS.length() == 4) {
		        				try {
		        					userSchoolStartHour = userstartS.substring(0,2);
		        					userSchoolStartMin = userstartS.substring(2,userstartS.length());
		        				}
		        				catch(Exception parsestime) {
		        					System.out.println("in okButton action, exception parsestime is:  " + parsestime.toString());
		        				}
		        			}
		        			
		        			if (userendS.length() == 4) {
		        				try {
		        					userSchoolEndHour = userendS.substring(0,2);
		        					userSchoolEndMin = userendS.substring(2,userendS.length());
		        				}
		        				catch(Exception parseetime) {
		        					System.out.println("in okButton action, exception parseetime is:  " + parseetime.toString());
		        				}
		        			}
		        			
		        			if (userSchoolStartHour.equals("") || userSchoolStartMin.equals("") ||
		        				userSchoolEndHour.equals("") || userSchoolEndMin.equals("")
		        			   ) {
               				 sd = new showDialog(setupDialog.getContentPane(),"Please enter valid start and end times in HHMM format",true);
               				 return;
		        			}

		        			
		        			if (userGenderFromS == null) {
		        				userGenderFromS = "";
		        			}
		        			userGenderFromS = userGenderFromS.trim();
		        			
		        			spaceLocI = -1;
		        			spaceLocI = userGenderFromS.indexOf(" ",0);
		        			if (spaceLocI > -1) {
		        				userGenderFromS = userGenderFromS.substring(0,spaceLocI);
		        			}
		
		        			if (userGenderToS == null) {
		        				userGenderToS = "";
		        			}
		        			userGenderToS = userGenderToS.trim();
		        			
		        			spaceLocI = -1;
		        			spaceLocI = userGenderToS.indexOf(" ",0);
		        			if (spaceLocI > -1) {
		        				userGenderToS = userGenderToS.substring(0,spaceLocI);
		        			}

		        			/*check gender codes*/
		        			if (Functions.atoi(userGenderFromS) > Functions.atoi(userGenderToS)) {
				    			String tmpGendFromS = userGenderFromS;
				    			if (tmpGendFromS == null) {
				    				tmpGendFromS = "";
				    			}
				    			tmpGendFromS = tmpGendFromS.trim();
				    			userGenderFromS = userGenderToS;
				    			
				    			userGenderToS = tmpGendFromS;
		        			}

		        			/*grades*/
		        			if (Functions.atoi(usergdFromS) > Functions.atoi(usergdToS)) {
				    			String tmpGdFromS = usergdFromS;
				    			if (tmpGdFromS == null) {
				    				tmpGdFromS = "";
				    			}
				    			tmpGdFromS = tmpGdFromS.trim();
				    			usergdFromS = usergdToS;
				    			
				    			usergdToS = tmpGdFromS;
		        			}

		        			
		        			/*eths*/
		        			String ethfS = "";
		        			String ethtS = "";
		        			// Only the text before the first space is compared, for example "2"
		        			// from "2 Hispanic". A value with no space leaves the compare string
		        			// blank.
		        			if (userethFromS.indexOf(" ",0) > -1) {
		        				ethfS = userethFromS.substring(0,userethFromS.indexOf(" ",0));
		        			}
		        			
		        			if (userethToS.indexOf(" ",0) > -1) {
		        				ethtS = userethToS.substring(0,userethToS.indexOf(" ",0));
		        			}
		        			
		        			// When the From code is numerically larger, the full From and To
		        			// strings, descriptions included, are swapped.
		        			if (Functions.atoi(ethfS) > Functions.atoi(ethtS)) {
				    			String tmpethFromS = userethFromS;
				    			if (tmpethFromS == null) {
				    				tmpethFromS = "";
				    			}
				    			tmpethFromS = tmpethFromS.trim();
				    			userethFromS = userethToS;
				    			
				    			userethToS = tmpethFromS;
		        			}
		        			
		        			/*check attendance dates*/
		        			
				    		GregorianCalendar atndstartC = null;
		        	        GregorianCalendar atndendC = null;
		        	        
		        	        try {
		        	    	   // The first attempt reads the date as year-month-day by fixed
		        	    	   // positions (0-4, 5-7, 8 onward). If that throws, the second
		        	    	   // attempt reads MM/dd/yyyy, the format the date fields are filled
		        	    	   // with.
		        	    	   atndstartC = new GregorianCalendar(
		        	        	Integer.parseInt(userBeginDate.trim().substring(0,4)),
								Integer.parseInt(userBeginDate.trim().substring(5,7)) - 1,
								Integer.parseInt(userBeginDate.trim().substring(8))
		        	           );
		        	        }
		        	        catch(Exception createstartcalEx) {
		        	        	try {
		        	        		atndstartC = new GregorianCalendar(
			        	        	Integer.parseInt(userBeginDate.trim().substring(6)),
									Integer.parseInt(userBeginDate.trim().substring(0,2)) - 1,
									Integer.parseInt(userBeginDate.trim().substring(3,5))
			        	            );
		        	        	}
		        	        	catch(Exception createstartcalEx2) {
		        	        		System.out.println("okbutton action, exception createstartcalEx2 is:  " + createstartcalEx2);
		    	    				 sd = new showDialog(getContentPane(),"Unable to verify atnd start date.\nMake sure your start date\nis in MM/DD/YYYY format\n\nYou entered:  " + userBeginDate,true);
		    	    				 allOkB = false;
		        	        	}
		        	        }

		        	        try {
		        	    	   atndendC = new GregorianCalendar(
		        	        	Integer.parseInt(userEndDate.trim().substring(0,4)),
								Integer.parseInt(userEndDate.trim().substring(5,7)) - 1,
								Integer.parseInt(userEndDate.trim().substring(8))
		        	           );
		        	        }
		        	        catch(Exception createEndcalEx) {
		        	        	try {
		        	        		atndendC = new GregorianCalendar(
			        	        	Integer.parseInt(userEndDate.trim().substring(6)),
									Integer.parseInt(userEndDate.trim().substring(0,2)) - 1,
									Integer.parseInt(userEndDate.trim().substring(3,5))
			        	            );
		        	        	}
		        	        	catch(Exception createEndcalEx2) {
		        	        		System.out.println("okbutton action, exception createEndcalEx2 is:  " + createEndcalEx2);
		    	    				 sd = new showDialog(getContentPane(),"Unable to verify atnd end date.\nMake sure your end date\nis in MM/DD/YYYY format\n\nYou entered:  " + userEndDate,true);
		    	    				 allOkB = false;
		        	        	}
		        	        }
		        	        
		        	        
		        	        try {
			    				// The order is compared only when both dates parsed. A start after
			    				// the end blocks the run.
			    				if (allOkB && atndstartC.after(atndendC)) {
				    				 sd = new showDialog(getContentPane(),"You entered your start and end\nattendance dates in reverse order.\nPlease fix before continuing",true);
				    				 allOkB = false;
			    				}
		        	        }
		        	        catch(Exception chkatnddatesnex) {
		        	        	System.out.println("okbutton action:  exception chkatnddatesnex is:  " + chkatnddatesnex);
			    			    sd = new showDialog(getContentPane(),"Problem verifying that atnd dates\nare in the correct order",true);
		        	        }
         				} /*try*/
				         catch(Exception storeSetupEx) {
				            	System.out.println("exception storeSetupEx is:  " + storeSetupEx);
				            	sd = new showDialog(getContentPane(),"Unable to validate the setup\nMake sure you have NO empty setup boxes",true);
				            	allOkB = false;
				         }

				         if (allOkB) {
				        	 // Every setup value except the ethnic codes must be non-blank before
				        	 // the database checks run.
				        	 if (userYearS.equals("") ||
				        		 userLunchMin.equals("") ||
				        		 userDistrictS.equals("") ||
				        		 usergdFromS.equals("") ||
				        		 usergdToS.equals("") ||
				        		 userBeginDate.equals("") ||
				        		 userEndDate.equals("") ||
				        		 userstartS.equals("") ||
				        		 userendS.equals("")
				        		 ) {
	    				    	 sd = new showDialog(getContentPane(),
	    	        				"You must select non-blank values for all setup except ethnic codes",
	    	        				true
	    				    	 );
				        		 allOkB = false;
				        	 }
				        	 else {
				        		 if (allOkB) {
					        		 
				        			 /*check for cal for district-school-year*/
					        		 try {
					        			   boolean recsfoundB = false;
					        			   
					        			   // Year and district are bound parameters. The school
					        			   // list is placed into the text as the quoted list built
					        			   // above. Calendar rows for school '700', a null school
					        			   // or a blank school count along with the selected
					        			   // schools, and only cltype '10' rows are considered.
					        			   String tmpqueryS = "select cltype from calendar where " +
					        			   "clyear=? and " +
					        			   "cldistrict=? " +
					        			   "and ((clschool='700' or clschool is null or clschool='') ";
					        			   if (!schinlistS.equals("")) {
					        				   tmpqueryS = tmpqueryS +
					        				              "or (clschool in (" + schinlistS + "))) ";
					        			   }
					        			   else {
					        				   tmpqueryS = tmpqueryS + ") ";
					        			   }
					        			   
					        			   tmpqueryS = tmpqueryS + "and cltype='10'";
					        			   
					        				ResultSet tmpcalRS = null;
						         		    PreparedStatement ps = null;
					    	        	    try {
					    	        		    
			     	      	    				ps = dl.prepareStatement(tmpqueryS,false);
			     	      	    				ps.setString(1, userYearS);
			     	      	    				ps.setString(2, userDistrictS);
					    	        		    
				     			      			tmpcalRS = ps.executeQuery();
				     			      			// Finding no calendar rows only produces a warning.
				     			      			// The run still goes ahead.
				     			      			if (tmpcalRS == null) {

								    				sd = new showDialog(getContentPane(),"No calendar records found for\n" + 
								    						"setup's year, district(s), school(s)\n\n" + 
								    						"You may not get any results\n" + 
								    						"Contact your district coordinator\nto verify",true);
				     			      			}
				     			      			else if (!tmpcalRS.first()) {
								    				sd = new showDialog(getContentPane(),"No calendar records found for\n" + 
								    						"setup's year, district(s), school(s)\n\n" + 
								    						"You may not get any results\n" + 
								    						"Contact your district coordinator\nto verify",true);

				     			      			}
					    	        		}
					    				    catch(Exception getcalEx) {
					    				    	sd = new showDialog(getContentPane(),
	    	        								"Unable to find calendar records.\nProblem with the query.\nContact your system administrator !!!",
	    	        								true
					    				    	);
					    				    	System.out.println("exception getcalEx is: " + getcalEx);
					    					    System.out.println("tmpqueryS was: " + tmpqueryS);
										    	
					    				    	try {
											   		tmpcalRS.close();
											   		tmpcalRS = null;
											    }
											    catch(Exception closecalrs) {
											    }
				     			      		}
					        		}
					        		catch(Exception checkcalex) {
					        			System.out.println("in okbutton action, exception checkcalex is:  " + checkcalex);
				    				    sd = new showDialog(getContentPane(),
      	        							"Unable to verify you have a calendar for\n" +
		        								"setup's year, district(s), school(s)\n\n" +
		        								"You may not get any results",
		        								true
				    				    );

					        		}
				        			 
	
					        		/*with JSPED installed, check the special ed file when special ed students are excluded or selected only*/
					        		if (jspedinstallCBox.isSelected() && (!inclspedCBox.isSelected() || inclspedonlyCBox.isSelected())) {
					        			
					        			 PreparedStatement ps = null;
									     String sped1S = "select count(sesidno) as secnt from specialed where ";
								    	 sped1S += "sedistrict = ?";
								    	 ResultSet spedtmpRS = null;
								    	 spednotfoundBool = true;
								    	 try {
						         		       ps = dl.prepareStatement(sped1S,true);
						         		       ps.setString(1, userDistrictS);

								    		   System.out.println("query to check for spec file':  " + ps.toString());
								    		   
						         		       spedtmpRS = ps.executeQuery();
						    			       if (spedtmpRS == null) {
													spednotfoundBool = false;
													sd = new showDialog(getContentPane(),"No records were found in the\n" +
														"special ed file at your central office",true);
						    			       } /* if (spedtmpRS == null) { */
						    			       else if (!spedtmpRS.first()) {
													spednotfoundBool = false;
													sd = new showDialog(getContentPane(),"No records were found in the\n" +
														"special ed file at your central office",true);
						    			       } /* else if (!spedtmpRS.first()) { */
								    	 } /* try { */
								    	 catch(Exception getspedrsex) {
								    		 System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " + getspedrsex);
								    		 System.out.println("specialed file may not exist");
								    		 sd = new showDialog(getContentPane(),"Unable to find the special ed file",true);
						    		  		spednotfoundBool = false;
						    		  		
								    	 } /* catch(Exception getspedrsex) { */
										 try {
							    			   spedtmpRS.close();
								    		   spedtmpRS = null;
										 }
										 catch(Exception closespedrsex) {
										 }
					        		} /* if (jspedinstallCBox.isSelected() && (!inclspedCBox.isSelected() || inclspedonlyCBox.isSelected())) { */
		        			            	
				        			 boolean selokBool = true;
				        			
				        			 if (selokBool) {
				        				try {
				        					topinfoL.setText(infoS + " for dates:  " + userBeginDate + " to " + userEndDate);
				        			        topinfoL.repaint();
				        			        topinfoL.revalidate();
				        				}
				        				catch(Exception resetscreenlblex) {
				        					System.out.println("exception resetscreenlblex is:  " + resetscreenlblex);
				        					System.out.println("was trying to reset the main screen's label at top");
				        				}
				        				// The summary thread starts only when the student query
				        				// returns at least one row. The setup dialog is hidden and
				        				// disposed first, and progress objects are closed before
				        				// the new thread starts.
				        				stuMastStusRS = getStuMasterStudents(getContentPane());
				        	
				        	            try {
				        	            	if ((stuMastStusRS == null) || !stuMastStusRS.first()) {
				        	            		sd = new showDialog(getContentPane(),"No students were found matching your criteria.\n\n", true);
				        	            		return;
				        	            	}
				        	            	else {
				        	            		setupDialog.setVisible(false);
				        	            		setupDialog.dispose();

				        	            		closeprogressobjects();
				        	            		myThread = new genStuAtndSummaryByCodes();
				        	            		myThread.start();
				        	            		return;
				        	            	}
				        	            }
				        	            catch(Exception testforstus) {
				        	            	System.out.println("in method 'getSetup', okButton action, exception 'testforstus' is:  " + testforstus.toString());
				            				sd = new showDialog(getContentPane(),"Problem testing for any student records found.\n\n" + "ERROR:\n\n" + testforstus.toString(),true);
				        	            	return;
				        	            }
				        			 }	
				        		 } /*if (allOkB) {*/
				        	 }
				         }
                            
         			}
         		}
         		);
	        
	        cancelButton.addActionListener(
	        		
	        		 new ActionListener() {
	        			  public void actionPerformed(ActionEvent e) {
				       		try {
		         		       	scUtility.closeAll();
				       			scu = null;
				       		}
				       		catch(Exception closescu) {
				       			
				       		}
	        				  
	        				  setupDialog.setVisible(false);
	        				  setupDialog.dispose();
	        			  }
	        		 }
	        		);	
	        	
	        setupPanel.setBackground(panelbg);
	        setupStuCritPanel.setBackground(panelbg);
	        setupSpedPanel.setBackground(panelbg);
	        setupmidP.setBackground(panelbg);
	        setupbuttonPanel.setBackground(panelbg);
    	    // From here on, user changes in the combos run their listeners.
    	    firstSetBool = false;      
	        setupDialog.requestFocus();
	        
	        setupDialog.addWindowListener(
	                new WindowAdapter()
	                {
	                    public void windowClosing(WindowEvent e)
	                    {
					       	try {
			         		    scUtility.closeAll();
					       		scu = null;
					        }
					        catch(Exception closescu) {
					       		
					        }
	                    }
	                }
	            );
	        
		    
	       	// Places the dialog at the bottom-right of the screen, 30 pixels above the bottom, and
	       	// never closer than 2 pixels to the top or left edge.
	       	int xposI = screenWidthI - setupDialog.getWidth();
	       	int yposI = screenHeightI - setupDialog.getHeight() - 30;
	       	if (xposI < 2) {
	       		xposI = 2;
	       	}
	       	
	       	if (yposI < 2) {
	       		yposI = 2;
	       	}
	       	
	       	setupDialog.setLocation(xposI,yposI);
	       	
	        try {
	        	String msg = scUtility.readFile("[helpatStuAtndDaysSelCodes]");
	            scUtility.manualsetredBoxBool = true;
	            // The help box takes the screen width left over beside the dialog and is placed to
	            // its left, at the same height.
	            int redwidthI = screenWidthI - setupDialog.getWidth();
	            scUtility.xposI = setupDialog.getX() - redwidthI;
	            scUtility.yposI = setupDialog.getY();
	            scUtility.showRedBox(setupDialog, msg, "STUDENT ATTENDANCE BY CODE", redwidthI, setupDialog.getHeight(),false,true);
	        }
	        catch(Exception showseplaceredboxex) {
	        	System.out.println("exception showseplaceredboxex is:  " + showseplaceredboxex.toString());
	            new showDialog(this.getContentPane(),"Unable to show the 'red box' help screen.",true);  
	        }
	        
	        // Because the dialog is modal, setVisible(true) blocks here until OK, Cancel or the
	        // window close disposes it.
	        setupDialog.setModal(true);
		    setupDialog.setVisible(true);


		} /*try*/
		catch(Exception getSetupAllEx) {
			System.out.println("in 'getSetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			sd = new showDialog(this.getContentPane(),"Unable to show the setup dialog",true);                  		
		}
		   
	}
	

}
