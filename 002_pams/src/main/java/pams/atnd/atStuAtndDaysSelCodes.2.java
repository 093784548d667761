package pams.atnd;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.BevelBorder;

import pams.AppHelp.ApplicationHelpScreen;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;
import pams.misc.miscButton;
import pams.misc.miscDoTerms;
import pams.misc.miscPrintJasperReport;
import pams.misc.showDialog;

//================================================================================================
public class atStuAtndDaysSelCodes extends JFrame
//================================================================================================
{
		    
	int screenWidthI;
	int screenHeightI;		
	Vector atRptColHeadersV;
	Vector atndCodesV;
	JCheckBox activeCB;
	String schoolNumberS;     			
	String userDistrictS;     
	String userYearS;     
	String schoolNameS; 
	String userBeginDate;
	String userEndDate;
	String ignoreCodes;
	String userSchoolStartHour;
	String userSchoolEndHour;
	String userSchoolStartMin;
	String userSchoolEndMin;
	String userLunchMin;
	String userNonInstructionMins;
	String usergdFromS;
	String usergdToS;
	String userethFromS;
	String userethToS;
	String userGenderFromS;
	String userGenderToS;	
	String userasofdateS;
	String fullPercentString;
	String halfPercentString;
	JLabel topinfoL;
	showDialog sd;	
	JTable stusTbl;
	Color yellowColor;
	Color greenColor;
	Color panelbg;
	JScrollPane stuTableSP;
	JPanel stuTablePanel;
	
	//------------------------------------------------------------------------------------------------
	void createscreen()
	//------------------------------------------------------------------------------------------------
	{
		try
		{	
			atRptColHeadersV = new Vector(1,1);	
			
			atRptColHeadersV.addElement("NAME"); 
			atRptColHeadersV.addElement("HMRM");  
			atRptColHeadersV.addElement("F");  
			atRptColHeadersV.addElement("H");  
			atRptColHeadersV.addElement("O");  
			atRptColHeadersV.addElement("U");  
			atRptColHeadersV.addElement("S");  
			atRptColHeadersV.addElement("E");  
			atRptColHeadersV.addElement("ND");  
			atRptColHeadersV.addElement("OP");  
			atRptColHeadersV.addElement("SID"); 
			atRptColHeadersV.addElement("GD"); 
			atRptColHeadersV.addElement("SCH"); 
			
			atndCodesV = new Vector(1,1);
			try
			{
				manualReader mr = new manualReader();
				// This replaces the empty vector made just above, so if getVector throws, the
				// earlier empty vector stays in place and the size check below still has a
				// non-null vector to work on.
				atndCodesV = mr.getVector("stuabsensecodes");
				mr = null;
			}
			catch(Exception readinatndcodes)
			{
				System.out.println("in 'createscreen', exception " + 
						 "readinatndcodes is:  " +
						  readinatndcodes.toString());
				// A failed read only shows a message; screen building goes on with whatever codes
				// were loaded.
				sd = new showDialog(getContentPane(),"Problem reading in the attendance codes\n" +
						    "used to populate the attendance skip codes\n" +
		                    "screen.\n\nERROR:\n\n" + readinatndcodes.toString(),true);
			}
			// An empty code list gets one blank entry, so later users of atndCodesV always see at
			// least one element; a non-empty list has its blank or whitespace-only entries removed
			// instead.
			if(atndCodesV.size() < 1)
			{
				atndCodesV.addElement("");
			}
			else
			{
				// The size is read on every pass because removals shrink the vector while it is
				// walked; for example, with codes "A", " ", "", "B" the loop removes the two
				// blanks and leaves "A", "B".
				for(int aI=0;aI<atndCodesV.size();aI++)
				{
					String cdS = atndCodesV.elementAt(aI).toString();
					if(cdS == null)
					{
						cdS = "";
					}
					cdS = cdS.trim();
					if(cdS.equals(""))
					{
						atndCodesV.removeElementAt(aI);
						// recheck the element that moved into this slot
						aI--;
					}
				}
			}
			
			screenHeightI = (int) Toolkit.getDefaultToolkit().getScreenSize().getHeight();
			screenWidthI = (int) Toolkit.getDefaultToolkit().getScreenSize().getWidth();
			
			miscButton printB = new miscButton("PRINT","Print the student table");		
			miscButton setupB = new miscButton("SETUP","Change your setup options");
			miscButton helpB = new miscButton("HELP","Get help for this program");
			miscButton termsB = new miscButton("TERMS","Show the terms of use screen");
			miscButton quitB = new miscButton("QUIT","Quit this program");
			
			JPanel mainPanel = new JPanel();
			JPanel topPanel = new JPanel();
			JPanel botPanel = new JPanel();
			JPanel mainbuttonPanel = new JPanel(new GridLayout(1,5));
			mainPanel.setLayout(new BorderLayout());
			JPanel mainsetupPanel = new JPanel();
			mainsetupPanel.setBackground(panelbg);
			topPanel.add(mainsetupPanel,null);
			// topinfoL, panelbg, greenColor and yellowColor are read here and must be set before
			// createscreen runs; a null topinfoL or stuTablePanel fails the whole build and lands
			// in the outer catch.
			mainsetupPanel.add(topinfoL);
			mainbuttonPanel.add(printB,null);
			mainbuttonPanel.add(setupB,null);
			mainbuttonPanel.add(helpB,null);
			mainbuttonPanel.add(termsB,null);
			mainbuttonPanel.add(quitB,null);
			mainbuttonPanel.setBackground(panelbg);
			botPanel.add(mainbuttonPanel,null);
			mainPanel.add(topPanel,"North");
			mainPanel.add(stuTablePanel,"Center");
			mainPanel.add(botPanel,"South");
			mainPanel.setBackground(panelbg);
			topPanel.setBackground(panelbg);
			stuTablePanel.setBackground(greenColor);
			botPanel.setBackground(yellowColor);
			topPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			stuTablePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			botPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			getContentPane().add(mainPanel);	
			getContentPane().setBackground(panelbg);
			// The height is cut by 30 pixels so the frame fits above a task bar at the bottom of a
			// full-width screen.
			setSize(screenWidthI,screenHeightI-30);
			setVisible(true);
			// The scroll pane is put in the table panel and the table in its viewport only after
			// the frame is shown, and createblankstutable runs after that, so stuTablePanel,
			// stuTableSP and stusTbl must already exist before createscreen is called.
			stuTablePanel.add(stuTableSP,null);
			stuTableSP.getViewport().add(stusTbl,null);
			
			createblankstutable(getContentPane());				
			setTitle("List Student Attendance Summary Counts" +
					        "  Site:  " + schoolNumberS + " " + 
					        schoolNameS + 
					        "  atStuAtndDaysSelCodes.java   " + getVersion());			

			//==========================================================================================
			printB.addActionListener(new ActionListener()
			//==========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{					
					DisplayMessage dm = new DisplayMessage("Preparing to print, please wait...");
					try
					{	
						// Blank ethnicity bounds print as "Empty" so the header never shows an
						// empty range; userethFromS and userethToS must not be null, or equals
						// throws and the print error dialog is shown.
						String prtethfromS = "Empty";
						String prtethtoS = "Empty";
						if(!userethFromS.equals(""))
						{
							prtethfromS = userethFromS;
						}
						if(!userethToS.equals(""))
						{
							prtethtoS = userethToS;
						}

						String headerS = "Student Attendance Summary Reports";  
						String subheaderS = "SCHOOL SESSION " + userYearS;
						String left1S = "District: " + userDistrictS; 
						String left2S = "School: " + schoolNumberS;
						String left3S = "As Of Date: " + userasofdateS;	
						String right1S = "Gd Range: " + usergdFromS + " To " + usergdToS;	
						String right2S = "Eth Range: " + prtethfromS + " To " + prtethtoS;
						String footleft1S = "Gender Range: " + userGenderFromS + " To " + userGenderToS +
                                            "   Lunch mins.: " + userLunchMin + "   Non-Instru mins.: " + userNonInstructionMins;
						String footleft2S = "Full day Perc.: " + fullPercentString + "   Half day Perc.: " + halfPercentString + "   Times: " + 
                                            userSchoolStartHour + ":" + userSchoolStartMin + " To " + userSchoolEndHour + ":" + userSchoolEndMin;
						String footright1S = "Date Span: " + userBeginDate + " To " + userEndDate + "  Cds: " + ignoreCodes;

						// With the as-of-date box unchecked, the header says the date is not used
						// instead of showing a stale value.
						if(activeCB.isSelected()==false)
						{
							left3S = "As Of Date:  NOT USED";
						}	
							  
						// The report is built from stusTbl as currently shown, so it prints
						// whatever rows the table holds at this moment.
						new miscPrintJasperReport(stusTbl,1,headerS,subheaderS,left1S,left2S,
												  left3S,right1S,right2S,footleft1S,footleft2S,footright1S);	

					}				
					catch(Exception mainscrnprtactionerr)
					{
						// The wait message is hidden here and again after the try; on an error the
						// second attempt works on a null dm and is swallowed by its own catch.
						try
						{
						    dm.setVisible(false);
						    dm = null;
						}
						catch(Exception closedm)
						{}						
						System.out.println("in print button action, exception 'mainscrnprtactionerr' is:  " + mainscrnprtactionerr.toString());
						mainscrnprtactionerr.printStackTrace();
						sd = new showDialog(getContentPane(),
								            "Problem found while attempting to print." +
			                    	        "\n\nERROR:\n\n" + mainscrnprtactionerr.toString(),true);
					}
					// This runs after both success and failure, so the wait message never stays on
					// screen after the print attempt ends.
					try
					{
					    dm.setVisible(false);
					    dm = null;
					}
					catch(Exception closedm)
					{}
				}
			});
			   	
			//==========================================================================================
			setupB.addActionListener(new ActionListener()
			//==========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{										
					// The table is blanked before getSetup so rows from the old setup are not left
					// on screen while new options are chosen.
					createblankstutable(getContentPane());
					getSetup();
				}
			});
			
			
			//==========================================================================================
			helpB.addActionListener(new ActionListener()
			//==========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						new ApplicationHelpScreen("helpatStuAtndDaysSelCodes");
					}
					catch(Exception helpEx)
					{	
						System.out.println("in 'helpB_actionPerformed', Exception helpEx is:  " + helpEx.toString());
						System.out.println("Unable to show the help program");
						sd = new showDialog(getContentPane(),"Unable to process the help system",true);	
					}
				}
			});
						
			//========================================================================================
			termsB.addActionListener(new ActionListener()
			//========================================================================================
			{
				public void actionPerformed(ActionEvent e)
				{				
					try
					{
						// load miscDoTerms
						new miscDoTerms();						
					}
					catch(Exception termsEx)	
					{
						sd = new showDialog(getContentPane(),"Unable to process the terms",true);	
						System.out.println("in 'termsB_actionPerformed', exception termsEx is:  " + termsEx.toString());
						System.out.println("Unable to run program 'miscDoTerms'");
					}	
				}
			});			
			//==========================================================================================
			quitB.addActionListener(new ActionListener()
			//==========================================================================================
			{	
				public void actionPerformed(ActionEvent e)
				{
					// closeall runs before the frame is hidden and disposed, so any cleanup it
					// does still has a live window.
					closeall();
					setVisible(false);
					dispose();	
				}
			});			
			repaint();
		}		
		catch(Exception buildmainscrn)
		{
			System.out.println("in 'createscreen' of atStuAtndDaysSelCodes.java, exception 'buildmainscrn' is:  " + 
					            buildmainscrn.toString());
			// A JOptionPane built this way is never shown, so a failure while building the screen
			// is reported only on the console.
			new JOptionPane("Problem creating the main screen.\n\nERROR:\n\n" + 
					        buildmainscrn.toString(),JOptionPane.ERROR_MESSAGE,JOptionPane.YES_NO_CANCEL_OPTION);
		}    		    
	}
}
