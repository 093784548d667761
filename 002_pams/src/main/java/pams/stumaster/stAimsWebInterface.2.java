package pams.stumaster;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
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
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.misc.Functions;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.misc.stButton;
import pams.sched.scUtility;

public class stAimsWebInterface extends JFrame implements Runnable
{
	scUtility scu;
	Thread myThread;
	
	JDialog setupDial;
	String schoolYearS;
	String schoolDistrictS;
	String stugdFromS;
	String stugdToS;
	String schinlistS;
	String customeridS;
	
	JRadioButton usesidnoRB;
	JRadioButton usessnRB;
	JRadioButton activeCB;
	JRadioButton jspedinstalledRB;
	JRadioButton includeallspedRB;
	JRadioButton excludespedRB;
	JRadioButton spedonlyRB;
	JTextField   asOfDateT;
	JTextField   custidT;
	
	boolean activeOnlyB;
	
	boolean stu0001readBool;
	boolean spednotfoundBool;
	boolean jspedinstalledBool;
	boolean includeallspedBool;
	boolean excludespedBool;
	boolean spedonlyBool;
	boolean usesidnoBool;
	ResultSet stu0001RS;
	
	boolean gdfromerrshownBool;
	boolean gdtoerrshownBool;
	
	JPanel setupmidPanel;
	JPanel selbuttonPanel;
	
	JPanel setupschselTablePanel;
	
	Vector schoolsV;
	
	Vector jspedcodeselV;
	Vector spedcodeselV;
	
	JTable schselTable;
	
	JScrollPane selSchTblScroll;
	
	JDialog teaselDialog;
	Vector  teasToProcV;
	
	Vector stuRptinfoV;
	
	Container thisPane;
	JFrame thisFrame;
	Color panelbg;
	Color ltBlueC;
	int screenWidth;
	int screenHeight;
	String titleinfoS;
	JLabel mainscrnPanelInfoLabel;
	showDialog myDialog;
	private PCLDataLink dlink;
	
	void getsetup()
	{
		try
		{
			teasToProcV = new Vector(1, 1);
						
			getSetupValuesFromFile();
			
			scu = new scUtility();
			
			mainscrnPanelInfoLabel.setText(titleinfoS);
			
			setupDial = new JDialog(this, "AIMS WEB INTERFACE  " + getVersion(), true);
			setupDial.getContentPane().setLayout(new java.awt.BorderLayout());
			setupDial.setSize(new Dimension(300, 630));
			setupDial.setLocation(290, 25);
			
			setupmidPanel = new JPanel(new java.awt.BorderLayout()); 
			selbuttonPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			
			JPanel setupPanel = new JPanel(new java.awt.BorderLayout()); 
			JPanel setuptopPanel = new JPanel(new java.awt.BorderLayout());
			JPanel setupbotPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new java.awt.BorderLayout());
			JPanel stugdPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel stuasofPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel stussnidPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel custidPanel = new JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));
			JPanel spedoptPanel = new JPanel(new java.awt.GridLayout(6, 1));
			
			JPanel stutopPanel = new JPanel(new java.awt.BorderLayout());
									
			setupDial.getContentPane().add(setupPanel, java.awt.BorderLayout.CENTER);
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupmidPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			selbuttonPanel.setBackground(panelbg);
			stugdPanel.setBackground(panelbg);
			stuasofPanel.setBackground(panelbg);
			custidPanel.setBackground(panelbg);
			spedoptPanel.setBackground(panelbg);
			stussnidPanel.setBackground(panelbg);
			stutopPanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			spedoptPanel.setBorder(new javax.swing.border.TitledBorder
				                   (null, "Select Special Ed Criteria", 
								    javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
				                    javax.swing.border.TitledBorder.DEFAULT_POSITION,
				                    new java.awt.Font("Times", Font.BOLD, 12), ltBlueC));
			stucritPanel.setBorder(new javax.swing.border.TitledBorder
                    (null, "Select Student Criteria", 
				     javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
				     javax.swing.border.TitledBorder.DEFAULT_POSITION,
				     new java.awt.Font("Times", Font.BOLD, 12), ltBlueC));
			custidPanel.setBorder(new javax.swing.border.TitledBorder
                    (null, "AIMSWEB Customer Id", 
				     javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, 
				     javax.swing.border.TitledBorder.DEFAULT_POSITION,
				     new java.awt.Font("Times", Font.BOLD, 12), ltBlueC));
			
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);
			JComboBox yrCombo = new JComboBox(getYears(setupDial.getContentPane()));
			yrCombo.setToolTipText("Select year to process");
			yrCombo.setEditable(true);
			yrCombo.setPreferredSize(new Dimension(60, 25));
			try
			{
				yrCombo.setSelectedItem(schoolYearS);
			}
			catch (Exception setyrcombo)
			{
				System.out.println("exception setyrcombo is:  " + setyrcombo.toString());
			}
			yrCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						// Changing year, district, active flag or as-of date invalidates any
						// earlier read, so the next processing run must reread.
						stu0001readBool = false;

						schoolYearS = yrCombo.getSelectedItem().toString();
						// toString never returns null, so this check is only a guard. An empty or
						// blank entry in the editable combo is caught by the equals check below.
						if (schoolYearS == null) schoolYearS = "";
						schoolYearS = schoolYearS.trim();
							
						if (schoolYearS.equals(""))
						{
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"You MUST select a valid year",
											true);
							
							return;
						}
						
						schoolsV = getSchools(setupDial.getContentPane());
						// When no schools are returned, one placeholder row (unchecked, blank
						// code, blank name) is used so the table still has three columns to
						// render. The Ok check ignores a blank code, so this row can never count
						// as a selection.
						if ((schoolsV == null) || (schoolsV.size() < 1))
						{
							schoolsV = new Vector(1, 1);
							
							Vector colsV = new Vector(1, 1);
							colsV.addElement(new Boolean(false));
							colsV.addElement("");
							colsV.addElement("");
							
							schoolsV.addElement(colsV);
							colsV = null;
						}
						
						createSetupScreenSchSelTable(setupDial.getContentPane());
						
					}
					catch (Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}

				}
			});
			
			JLabel distLabel = new JLabel("Dist:");
			distLabel.setForeground(ltBlueC);
			JComboBox distCombo = new JComboBox(getDists(setupDial.getContentPane()));
			distCombo.setToolTipText("Select district to process");
			distCombo.setPreferredSize(new Dimension(50, 25));
			try
			{
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch (Exception setdistcombo)
			{
				System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
			}
			distCombo.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try 
					{
						stu0001readBool = false;

						schoolDistrictS = distCombo.getSelectedItem().toString();
						if (schoolDistrictS == null) schoolDistrictS = "";
						schoolDistrictS = schoolDistrictS.trim();
							
						if (schoolDistrictS.equals(""))
						{
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"You MUST select a valid district number",
											true);
							
							return;
						}
						
						schoolsV = getSchools(setupDial.getContentPane());
						if ((schoolsV == null) || (schoolsV.size() < 1))
						{
							schoolsV = new Vector(1, 1);
							
							Vector colsV = new Vector(1, 1);
							colsV.addElement(new Boolean(false));
							colsV.addElement("");
							colsV.addElement("");
							
							schoolsV.addElement(colsV);
							colsV = null;
						}
						
						createSetupScreenSchSelTable(setupDial.getContentPane());
					}
					catch (Exception getnewyrex)
					{
						System.out.println("exception getnewyrex is:  " + getnewyrex);
					}
				}
			});
			
			JLabel schoolLabel = new JLabel("School:");
			schoolLabel.setForeground(ltBlueC);
			
			Vector gradesV = new Vector(1, 1);
			// The grade choices run from "-1" through "99" as two-digit strings. Both combos share
			// this Vector, and ordering relies on Functions.atoi, not string order.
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
			
			JComboBox stugdFromCB = new JComboBox(gradesV);
			JComboBox stugdToCB = new JComboBox(gradesV);
			stugdFromCB.setPreferredSize(new Dimension(70, 22));
			stugdToCB.setPreferredSize(new Dimension(70, 22));
			// The maximum row count equals the list size so all 15 grades show without scrolling.
			// The Vector is dropped here, but the combos keep the model built from it.
			stugdFromCB.setMaximumRowCount(gradesV.size());
			stugdToCB.setMaximumRowCount(gradesV.size());
			gradesV = null;
			try
			{
				// stugdFromS and stugdToS come from getSetupValuesFromFile; a null there throws
				// here and is caught, leaving the combo's default selection.
				if (!stugdFromS.equals(""))
				{
					stugdFromCB.setSelectedItem(stugdFromS);
				}
				else
					stugdFromCB.setSelectedIndex(0);
			}
			catch (Exception setgdfrom)
			{
				System.out.println("exception setgdfrom is:  " + setgdfrom.toString());
			}
			try
			{
				if (!stugdToS.equals(""))
				{
					stugdToCB.setSelectedItem(stugdToS);
				}
				else
					stugdToCB.setSelectedIndex(0);
			}
			catch (Exception setgdto)
			{
				System.out.println("exception setgdto is:  " + setgdto.toString());
			}
			stugdFromCB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// When the blank-grade error is shown, this flag is set so the next action
						// event from this combo is swallowed once. Without it, re-selecting could
						// re-enter this handler and show the dialog repeatedly.
						if (gdfromerrshownBool)
						{
							gdfromerrshownBool = false;
							return;
						}
						
						stugdFromS = "";
						
						try
						{
							stugdFromS = stugdFromCB.getSelectedItem().toString();
						}
						catch (Exception getstugdfromerrtosction1)
						{
							System.out.println("exception getstugdfromerrtosction1 is:  " +
									              getstugdfromerrtosction1.toString());
							getstugdfromerrtosction1.printStackTrace();
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Problem getting your selected student FROM grade level." + 
											"\n\nERROR:\n\n" +
											getstugdfromerrtosction1.toString(),
											true);
							return;
						}
						
						if (stugdFromS == null) stugdFromS = "";
						stugdFromS = stugdFromS.trim();
						if (stugdFromS.equals(""))
						{
							gdfromerrshownBool = true;
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Please select a valid starting student grade level.\n",
											true);
							
							
							return;
						}
						
						try
						{
							stugdToS = stugdToCB.getSelectedItem().toString();
							if (stugdToS == null) stugdToS = "";
							stugdToS = stugdToS.trim();
														
						}
						catch (Exception getstugdtoerrfromsction)
						{
							System.out.println("exception getstugdtoerrfromsction is:  " +
									              getstugdtoerrfromsction.toString());
							getstugdtoerrfromsction.printStackTrace(); 
							
							// If the TO combo cannot be read, "99" is used, the top of the grade
							// list, so the range check treats it as the widest upper bound.
							stugdToS = "99";
						}
						
						try
						{
							// If FROM is above TO, the two values are swapped and written back to
							// both combos. Those setSelectedItem calls fire this handler and the
							// TO handler again; by then the order is correct, so no further swap
							// happens.
							if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
							{
								try
								{
									String savegdfS = stugdFromS;
									
									stugdFromS = stugdToS;
									stugdToS = savegdfS;
									
									stugdFromCB.setSelectedItem(stugdFromS);
									stugdToCB.setSelectedItem(stugdToS);
								}
								catch (Exception resetgdfromex)
								{
									System.out.println("in grade FROM combobox action, exception resetgdtoex is:  " +
											             resetgdfromex.toString());
									resetgdfromex.printStackTrace();
								}
							}
						}
						catch (Exception checkgdfromex)
						{
							System.out.println("exception checkgdfromex is:  " + checkgdfromex);
						}
					}
					catch (Exception gradeFactionerr)
					{
						System.out.println("exception gradeFactionerr is:  " + gradeFactionerr.toString());
					} 
				}
			});
			stugdToCB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						if (gdtoerrshownBool)
						{
							gdtoerrshownBool = false;
							return;
						}
						
						stugdToS = "";
						
						try
						{
							stugdToS = stugdToCB.getSelectedItem().toString();
						}
						catch (Exception getstugdtoerrtosction1)
						{
							System.out.println("exception getstugdtoerrtosction1 is:  " +
									             getstugdtoerrtosction1.toString());
							getstugdtoerrtosction1.printStackTrace();
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Problem getting your selected student TO grade level." + 
											"\n\nERROR:\n\n" +
											getstugdtoerrtosction1.toString(),
											true);
							return;
						}
						
						if (stugdToS == null) stugdToS = "";
						stugdToS = stugdToS.trim();
						if (stugdToS.equals(""))
						{
							gdtoerrshownBool = true;
							
							myDialog = new showDialog
							               (setupDial.getContentPane(), 
											"Please select a valid ending grade level.\n",
											true);
							
							return;
						}
						
						try
						{
							stugdFromS = stugdFromCB.getSelectedItem().toString();
							if (stugdFromS == null) stugdFromS = "";
							stugdFromS = stugdFromS.trim();
														
						}
						catch (Exception getstugdfromerrtosction)
						{
							System.out.println("exception getstugdfromerrtosction is:  " +
									              getstugdfromerrtosction.toString());
							getstugdfromerrtosction.printStackTrace(); 
							
							// If the FROM combo cannot be read, "-1" is used, the first entry in
							// the grade list, so it can never exceed TO.
							stugdFromS = "-1";
						}
						
						try
						{
							if (Functions.atoi(stugdFromS) > Functions.atoi(stugdToS))
							{
								try
								{
									String savegdfS = stugdFromS;
									
									stugdFromS = stugdToS;
									stugdToS = savegdfS;
									
									stugdFromCB.setSelectedItem(stugdFromS);
									stugdToCB.setSelectedItem(stugdToS);
								}
								catch (Exception resetgdtoex)
								{
									System.out.println("in grade TO combobox action, exception resetgdtoex is:  " +
											             resetgdtoex.toString());
									resetgdtoex.printStackTrace();
								}
							}
						}
						catch (Exception checkgdtoex)
						{
							System.out.println("exception checkgdtoex is:  " + checkgdtoex);
						}
					}
					catch (Exception gradeTactionerr)
					{
						System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
						gradeTactionerr.printStackTrace();
					}
				}
			});
			stugdFromCB.setPreferredSize(new Dimension(40, 22));
			stugdFromCB.setSize(new Dimension(50, 22));
			stugdFromCB.setEditable(true);
			stugdFromCB.setToolTipText("Select starting student grade");
			stugdToCB.setPreferredSize(new Dimension(40, 22));
			stugdToCB.setEditable(true);
			stugdToCB.setToolTipText("Select ending student grade");
			JLabel stugdfL = new JLabel(" Gd From:");
			JLabel stugdtL = new JLabel(" Gd To:");
			
			try
			{
				activeCB = null;
			}
			catch (Exception removoldact)
			{
				
			}
			activeCB = new JRadioButton("Active Only", activeOnlyB);
			activeCB.setBackground(panelbg);
			activeCB.setToolTipText("Click to place checkmark in box to process active students only");
			
			JLabel asOfLabelL = new JLabel(" As Of:");
			asOfLabelL.setForeground(ltBlueC);
			try
			{
				asOfDateT = null;
			}
			catch (Exception remooldasofdate)
			{
				
			}
			asOfDateT = new JTextField();
			asOfDateT.setPreferredSize(new Dimension(85, 22));
			asOfDateT.setToolTipText("Select an active 'as of' date for active students");
			asOfDateT.setBackground(Color.red);
			// The as-of date field is enabled and shown red only when active-only is on; otherwise
			// it is disabled and white.
			if (!activeOnlyB)
			{
				asOfDateT.setEnabled(false);
				asOfDateT.setBackground(Color.white);
			}
			else
			{
				asOfDateT.setEnabled(true);
				asOfDateT.setBackground(Color.red);
			}
			
			Calendar cal = Calendar.getInstance(TimeZone.getDefault());
		    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
		    sdf.setTimeZone(TimeZone.getDefault());
		    String currDateS = sdf.format(cal.getTime());
		    
		    currDateS = currDateS.trim();
		    
		    try
		    {
		    	asOfDateT.setText(currDateS);
		    }
		    catch (Exception setAsOfDateEx)
		    {
		    	System.out.println("exception setAsOfDateEx is:  " + setAsOfDateEx);
		    	System.out.println("unable to set as of date text field with today's date");
		    }
		    // Clicking the field opens the date picker only while it is enabled. A click on a
		    // disabled field just resets the colour to white.
		    asOfDateT.addMouseListener(new MouseAdapter()
		    {
		    	public void mousePressed(MouseEvent me)
		    	{
		    		try
		    		{
		    			stu0001readBool = false;
		    			
		    			asOfDateT.setBackground(Color.red);
		    			if (asOfDateT.isEnabled())
		    			{
		    				showDate(asOfDateT, setupDial);
		    			}
		    			else
		    				asOfDateT.setBackground(Color.white);
		    		}
		    		catch (Exception asofdateboxaction)
		    		{
		    			System.out.println("exception asofdateboxaction is:  " + asofdateboxaction.toString());
		    			asofdateboxaction.printStackTrace();
		    		}
		    	}
		    });
			activeCB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						stu0001readBool = false;
						
						activeOnlyB = activeCB.isSelected();
						
						asOfDateT.setEnabled(true);
						asOfDateT.setBackground(Color.red);
						
						if (!activeOnlyB)
						{
							asOfDateT.setEnabled(false);
							asOfDateT.setBackground(Color.white);
						}
						else
						{
							try
							{
								String adateS = asOfDateT.getText();
								if (adateS == null) adateS = "";
								adateS = adateS.trim();
								
								// On switching to active-only with a blank date, today's date in
								// MM/dd/yyyy is filled in so the Ok validation does not fail on
								// it.
								if (adateS.equals(""))
								{
									Calendar cal2 = Calendar.getInstance(TimeZone.getDefault());
									SimpleDateFormat sdf2 = new SimpleDateFormat("MM/dd/yyyy");
									sdf2.setTimeZone(TimeZone.getDefault());
									String currDate2S = sdf2.format(cal2.getTime());
									
									currDate2S = currDate2S.trim();
									
					     		    asOfDateT.setText(currDate2S);
								}
							}
							catch (Exception resetasdate)
							{
								System.out.println("in activeCB action, exception resetasdate is:  " +
										            resetasdate.toString());
								resetasdate.printStackTrace();
							}
						}
					}
					catch (Exception endisableactive)
					{
						System.out.println("exception endisableactive is:  " + endisableactive.toString());
						endisableactive.printStackTrace();
					}
				}
			});
			
			// The sidno and SSN buttons must already exist before this method runs; they are only
			// grouped and styled here, so exactly one of the two stays selected.
			ButtonGroup ssnsidnobg = new ButtonGroup();
			ssnsidnobg.add(usesidnoRB);
			ssnsidnobg.add(usessnRB);
			usesidnoRB.setToolTipText("Select to use students` sidno");
			usesidnoRB.setBackground(panelbg);
			usessnRB.setToolTipText("Select to use students` social security number");
			usessnRB.setBackground(panelbg);
			try
			{
				if (usesidnoBool)
				{
					usesidnoRB.setSelected(true);
				}
				else
					usessnRB.setSelected(true);
			}
			catch (Exception setsrb)
			{
				setsrb.printStackTrace();
			}
			
			/* SETUP SPED OPTIONS */
			
			jspedinstalledRB = new JRadioButton("Is JSped Installed?", jspedinstalledBool);
			includeallspedRB = new JRadioButton("Include ALL Sped", includeallspedBool);
			excludespedRB = new JRadioButton("Exclude Sped", excludespedBool);
			spedonlyRB = new JRadioButton("Sped Only", spedonlyBool);
			
			jspedinstalledRB.setBackground(panelbg);
			includeallspedRB.setBackground(panelbg);
			excludespedRB.setBackground(panelbg);
			spedonlyRB.setBackground(panelbg);
			
			stButton seljspedB = new stButton("Select (define) JSped Codes", "Click to define your JSped codes for processing");
			stButton selspedB = new stButton("Select (define) Sped Codes", "Click to define your sped codes for processing");
			
			// Include-all needs no code list, so both code-definition buttons are disabled.
			// Exclude and sped-only require codes and re-enable them.
			if (includeallspedBool)
			{
				try
				{
					seljspedB.setEnabled(false);
					selspedB.setEnabled(false);
				}
				catch (Exception disspedbuttons)
				{
					disspedbuttons.printStackTrace();
				}
			}
			else
			{
				try
				{
					seljspedB.setEnabled(true);
					selspedB.setEnabled(true);
				}
				catch (Exception disspedbuttons)
				{
					disspedbuttons.printStackTrace();
				}
			}
			
			// Only the three sped-scope options are mutually exclusive. The JSped-installed option
			// stays an independent toggle outside the group.
			ButtonGroup bg = new ButtonGroup();
			bg.add(includeallspedRB);
			bg.add(excludespedRB);
			bg.add(spedonlyRB);
			
			
			spedoptPanel.add(jspedinstalledRB);
			spedoptPanel.add(includeallspedRB);
			spedoptPanel.add(excludespedRB);
			spedoptPanel.add(spedonlyRB);
			spedoptPanel.add(seljspedB);
			spedoptPanel.add(selspedB);
			
			seljspedB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						jspedtable();
					}
					catch (Exception jspedact)
					{
						jspedact.printStackTrace();
					}
				}
			});
			
			selspedB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						spedtable();
					}
					catch (Exception jspedact)
					{
						jspedact.printStackTrace();
					}
				}
			});
			
			
			includeallspedRB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						seljspedB.setEnabled(false);
						selspedB.setEnabled(false);
					}
					catch (Exception disspedbuttons)
					{
						disspedbuttons.printStackTrace();
					}
				}
			});
			
			excludespedRB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						seljspedB.setEnabled(true);
						selspedB.setEnabled(true);
					}
					catch (Exception disspedbuttons)
					{
						disspedbuttons.printStackTrace();
					}
				}
			});
			spedonlyRB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						seljspedB.setEnabled(true);
						selspedB.setEnabled(true);
					}
					catch (Exception disspedbuttons)
					{
						disspedbuttons.printStackTrace();
					}
				}
			});
			
			/* END SPED OPTIONS SETUP */
			
			
			/* BEGIN ADJUSTMENT FOR CUSTOMER ID */
			
			if (customeridS == null) customeridS = "";
			customeridS = customeridS.trim();
			
			custidT = new JTextField(customeridS);
			custidT.setPreferredSize(new Dimension(130, 22));
			
			/* END ADJUSTMENT FOR CUSTOMER ID */
			
			setupPanel.add(setuptopPanel, java.awt.BorderLayout.NORTH);
			setupPanel.add(setupmidPanel, java.awt.BorderLayout.CENTER);
			setupPanel.add(setupbotPanel, java.awt.BorderLayout.SOUTH);
			setuptopPanel.add(yrdistPanel, java.awt.BorderLayout.NORTH);
			setuptopPanel.add(stucritPanel, java.awt.BorderLayout.CENTER);
			setuptopPanel.add(custidPanel, java.awt.BorderLayout.SOUTH);
			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);
			stugdPanel.add(stugdfL);
			stugdPanel.add(stugdFromCB);
			stugdPanel.add(stugdtL);
			stugdPanel.add(stugdToCB);
			stuasofPanel.add(activeCB);
			stuasofPanel.add(asOfLabelL);
			stuasofPanel.add(asOfDateT);
			stussnidPanel.add(usesidnoRB);
			stussnidPanel.add(usessnRB);
			stutopPanel.add(stugdPanel, java.awt.BorderLayout.NORTH);
			stutopPanel.add(stussnidPanel, java.awt.BorderLayout.CENTER);
			stucritPanel.add(stutopPanel, java.awt.BorderLayout.NORTH);
			stucritPanel.add(stuasofPanel, java.awt.BorderLayout.CENTER);
			stucritPanel.add(spedoptPanel, java.awt.BorderLayout.SOUTH);
			custidPanel.add(custidT);
						
			setupschselTablePanel.add(selSchTblScroll, null);
			
			selSchTblScroll.getViewport().add(schselTable, null);
		
			miscButton selallB = new miscButton("SEL ALL", "Select ALL schools in the list");
			miscButton unselallB = new miscButton("UNSEL ALL", "De-select all schools in the list", 
				                                   100, 22);
			
			selbuttonPanel.add(selallB);
			selbuttonPanel.add(unselallB);
			
			selallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (schselTable.getModel().getRowCount() > 0)
						{
							// Column 0 of the school table holds the Boolean selection flag that
							// Ok reads back as the string "true".
							for (int mrowI = 0; mrowI < schselTable.getModel().getRowCount(); mrowI++)
								schselTable.getModel().setValueAt(new Boolean(true), mrowI, 0);
								
							schselTable.repaint();
							schselTable.revalidate();
								
							
						}
					}
					catch (Exception selallerr)
					{
						System.out.println("exception selallerr is:  " + selallerr.toString());
						
						new showDialog
						    (thisFrame.getContentPane(), 
							"Problem selecting all teachers.\n\nERROR:\n\n" +
							selallerr.toString(),
							true);
					}
				}
			});
			
			unselallB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent ae)
				{
					try
					{
						if (schselTable.getModel().getRowCount() > 0)
						{
							for (int mrowI = 0; mrowI < schselTable.getModel().getRowCount(); mrowI++)
								schselTable.getModel().setValueAt(new Boolean(false), mrowI, 0);
								
							schselTable.repaint();
							schselTable.revalidate();
								
						}
					}
					catch (Exception unselallerr)
					{
						System.out.println("exception unselallerr is:  " + unselallerr.toString());
						
						new showDialog
						    (thisFrame.getContentPane(), 
							"Problem de-selecting all teachers.\n\nERROR:\n\n" +
							unselallerr.toString(),
							true);
					}
				}
			});
			
			
			// The dialog is 300 wide, so this always widens the middle panels to at least 450.
			int sdialWI = setupDial.getWidth();
			if (sdialWI < 450) sdialWI = 450;
			
			setupmidPanel.setPreferredSize(new Dimension(sdialWI, 215));
			selbuttonPanel.setPreferredSize(new Dimension(sdialWI, 30));
		
			setupmidPanel.add(setupschselTablePanel, java.awt.BorderLayout.NORTH);
			setupmidPanel.add(selbuttonPanel, java.awt.BorderLayout.CENTER);
			schoolsV = getSchools(setupDial.getContentPane());
			if ((schoolsV == null) || (schoolsV.size() < 1))
			{
				schoolsV = new Vector(1, 1);
				
				Vector colsV = new Vector(1, 1);
				colsV.addElement(new Boolean(false));
				colsV.addElement("");
				colsV.addElement("");
			
				schoolsV.addElement(colsV);
				colsV = null;
			}
			createSetupScreenSchSelTable(getContentPane());
						
			miscButton okB = new miscButton("Ok", "Save settings and close");
			
			miscButton cancelButton = new miscButton("Cancel", "Cancel settings");
			
			setupbotPanel.add(okB);
			setupbotPanel.add(cancelButton);
			
			okB.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						
						String tyrS = "";
						String tdistS = "";
						String gdfS = "";
						String gdtS = "";
						String asdateS = "";
						
							tyrS = yrCombo.getSelectedItem().toString();
							tdistS = distCombo.getSelectedItem().toString();
							gdfS = stugdFromCB.getSelectedItem().toString();
							gdtS = stugdToCB.getSelectedItem().toString();
							asdateS = asOfDateT.getText();
							customeridS = custidT.getText();
							usesidnoBool = usesidnoRB.isSelected();
							
							stuRptinfoV = buildtablevectors();
						
						if (tyrS == null) tyrS = "";
						tyrS = tyrS.trim();
						
						if (tdistS == null) tdistS = "";
						tdistS = tdistS.trim();
						
						if (gdfS == null) gdfS = "";
						gdfS = gdfS.trim();
						
						if (gdtS == null) gdtS = "";
						gdtS = gdtS.trim();
						
						if (asdateS == null) asdateS = "";
						asdateS = asdateS.trim();
						
						if (customeridS == null) customeridS = "";
						customeridS = customeridS.trim();
						
						boolean schselectedBool = false;
						// Saved before the rebuild below so the new selection can be compared
						// against the one from the previous Ok.
						String oldschlistS = schinlistS;
						schinlistS = "";
						
							try
							{
								if (schselTable == null)
								{
									myDialog = new showDialog
									               (setupDial.getContentPane(), 
													"Problem with the school selection table.\n\n" +
													"It is undefined.  Contact JPAMS.",
													true);
									
									return;
								}
								
								for (int tI = 0; tI < schselTable.getModel().getRowCount(); tI++)
								{
									String selS = schselTable.getModel().getValueAt(tI, 0).toString();
									if (selS == null) selS = "";
									selS = selS.trim();
									
									String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
									if (selschS == null) selschS = "";
									selschS = selschS.trim();
									
									if (selS.equals("true") && !selschS.equals(""))
									{
										schselectedBool = true;
										
										// Each selected school is quoted and appended with a
										// comma; the first one has no leading comma. A row counts
										// only when column 0 reads "true" and column 1 is
										// non-blank, so the blank placeholder row never qualifies.
										if (!schinlistS.equals(""))
											schinlistS += "," + "'" + selschS + "'";
										else
											schinlistS = "'" + selschS + "'";
									}
									
								}
							}
							catch (Exception testschools)
							{
								System.out.println("setup ok button action, exception testschools is:  " +
									               testschools.toString());
								testschools.printStackTrace();
								
								myDialog = new showDialog
								               (thisPane, 
												"Unable to verify that a school to processes is selected." +
												"\n\nContact JPAMS.\n\n" +
												"ERROR:\n\n" + testschools.toString(),
												true);
								
								return;
							}
							
							if (schinlistS == null) schinlistS = "";
							schinlistS = schinlistS.trim();
							
							
						
						String errmsgS = "";
						if (tyrS.equals(""))
							errmsgS += "\n- Year not selected";
						
						if (tdistS.equals(""))
							errmsgS += "\n- District not selected";
						
						if (gdfS.equals(""))
							errmsgS += "\n- Grade from not selected";
						
						if (gdtS.equals(""))
							errmsgS += "\n- Grade to not selected";
						
						// The as-of date is required only when active-only is checked.
						if (activeCB.isSelected())
						{
							if (asdateS.equals(""))
								errmsgS += "\n- As of date not selected";
						}
						
						if (customeridS.equals(""))
							errmsgS += "\n- Customer id not entered";
						
						if (!schselectedBool || schinlistS.equals(""))
						{
							errmsgS += "\n- No school to process selected";
						}
						
						
						
						if (!errmsgS.equals(""))
						{
							errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\n";
								
								
								myDialog = new showDialog(setupDial.getContentPane(),
										                  errmsgS, true);
								
								return;
							
						}
						
						
						schoolYearS = tyrS;
						schoolDistrictS = tdistS;
						stugdFromS = gdfS;
						stugdToS = gdtS;
						
						if (!schinlistS.equals(""))
						{
							// The quoted, comma-joined codes are wrapped to form a SQL IN list,
							// e.g. schools 101 and 204 give "('101','204')". The list is built
							// only from table cells, not bound as parameters.
							schinlistS = "(" + schinlistS + ")";
						}
						
						// oldschlistS was captured before schinlistS was rebuilt and gets
						// parenthesised, so both sides are only comparable if the old value was
						// also stored in "('a','b')" form.
						if (!oldschlistS.equals(schinlistS))
							stu0001readBool = false;
												
						// This unconditional reset makes the comparison just above it redundant,
						// so every Ok forces a fresh read and drops the cached stu0001RS, even
						// when the school list is unchanged.
						stu0001readBool = false;
						stu0001RS = null;
						
						String actmsgS = "";
						if (activeCB.isSelected() && activeCB.isEnabled())
						{
							String adateS = asOfDateT.getText();
							if (adateS == null) adateS = "";
							adateS = adateS.trim();
							
							actmsgS = "\nActive only as of:  " + adateS;
						}
						
						String contmsgS = "";
						
						contmsgS += "Are you sure you want to create the data for:" +
						                      "\n\nCustomer ID:  " + customeridS + 
						                      "\nYear:  " + schoolYearS + 
								              "\nDistrict:  " + schoolDistrictS +
								              "\nGrade range:  " + stugdFromS + " to " + stugdToS;
						
						if (!actmsgS.equals(""))
						{
							contmsgS += actmsgS;
						}
						
						int n = JOptionPane.showConfirmDialog
						    (setupDial, 
							 contmsgS,
							 "Continue Verification",
							 JOptionPane.YES_NO_OPTION);
						
						if (n != JOptionPane.YES_OPTION) return;
						
						
						jspedinstalledBool = jspedinstalledRB.isSelected();
						includeallspedBool = includeallspedRB.isSelected();
						excludespedBool = excludespedRB.isSelected();
						spedonlyBool = spedonlyRB.isSelected();
						
						// Exclude and sped-only both need at least one code. When JSped is marked
						// installed, a JSped code is required as well, and a JPams sped code is
						// required in every case.
						if ((excludespedBool || spedonlyBool))
						{
							if (jspedcodeselV == null) jspedcodeselV = new Vector(1, 1);
							if (spedcodeselV  == null)  spedcodeselV = new Vector(1, 1);
							
								if ((jspedcodeselV.size() < 1) && 
									(spedcodeselV.size() < 1))
								{
									myDialog = new showDialog
									               (setupDial.getContentPane(), 
													"WARNING - you selected to exclude special ed students\n" +
													"or to include only special ed students, but did not\n" +
													"select any special education codes.\n\n" +
													"Please click one of the special ed codes buttons and\n" +
													"select at least one special ed code.",
													true);
									
									return;
								}
							
							if (jspedinstalledBool)
							{
								if (jspedcodeselV.size() < 1)
								{
									myDialog = new showDialog
									               (setupDial.getContentPane(), 
													"WARNING - you selected to exclude special ed students\n" +
													"or to include only special ed students, and selected\n" +
													"that JSPED is installed, but did not select any JSPED\n" +
													"codes.\n\n" +
													"Please click the 'Select JSped Codes' button and select\n" +
													"at least one special ed code.",
													true);
									
									return;
								}
							}
							
							if (spedcodeselV.size() < 1)
							{
								myDialog = new showDialog
								               (setupDial.getContentPane(), 
												"WARNING - you selected to exclude special ed students\n" +
												"or to include only special ed students, but did not\n" +
												"select any JPams special ed codes.\n\n" +
												"Please click the 'Select Sped Codes' button and select\n" +
												"at least one special ed code.",
												true);
								
								
								return;
							}
						}
						
						try
						{
							String ttitleS = mainscrnPanelInfoLabel.getText();
							if (ttitleS == null) ttitleS = "";
							ttitleS = ttitleS.trim();
							
							if (includeallspedBool)
								ttitleS += " - (Include All Sped)";
							else
								if (excludespedBool)
									ttitleS += " - (Exclude Selected Sped)";
								else
									if (spedonlyBool)
										ttitleS += " - (Include Selected Sped)";
							
							mainscrnPanelInfoLabel.setText(ttitleS);
							mainscrnPanelInfoLabel.repaint();
						}
						catch (Exception settitleinfo)
						{
							System.out.println("in method 'createScreensTable', exception settitleinfo is:  " +
									           settitleinfo.toString());
							settitleinfo.printStackTrace();
						}
						
						
						// Settings are saved only after validation and confirmation, so a
						// cancelled or invalid setup leaves the file unchanged.
						writeSetupToFile();
						
						// read specialed
						
						String sped1S = 
							"select count(sesidno) as secnt from specialed " +
							    "where sedistrict = ? ";
						
						ResultSet spedtmpRS = null;
						spednotfoundBool = false;
						
						try
						{
							PreparedStatement ps = dlink.prepareStatement(sped1S, true);
							ps.setString(1, schoolDistrictS);
							spedtmpRS = ps.executeQuery();
							
							// A count query always returns one row, so this branch is reached only
							// when the result is null or cannot be positioned.
							if ((spedtmpRS == null) || (!spedtmpRS.first()))
							{
								// no records found
								spednotfoundBool = true;
								
								myDialog = new showDialog
								               (setupDial.getContentPane(), 
												"No records were found in the special ed file\n" +
												"at your central office",
												true);
							}
							
							ps = null;
						}
						catch (Exception getspedrsex)
						{
							System.out.println("in 'buildspedsidnolist()', exception getspedrsex is:  " +
									           getspedrsex);
							System.out.println("specialed file may not exist");
							
							// The failure dialog is suppressed only when the user chose to exclude
							// sped; spednotfoundBool is set either way.
							if (spedonlyRB.isSelected() || !excludespedRB.isSelected())
								myDialog = new showDialog
								                (setupDial.getContentPane(), 
												"Unable to find the special ed file",
												true);
							spednotfoundBool = true;
						}
						
						
						// If the query threw, spedtmpRS is still null and close fails; the empty
						// catch absorbs that.
						try
						{
							spedtmpRS.close();
							spedtmpRS = null;
						}
						catch (Exception closespedrsex)
						{
							
						}
						
						// The setup dialog stays open while either the read fails or no teachers
						// are chosen, so the user can adjust the criteria and retry.
						boolean readokBool = readdatabases(setupDial.getContentPane());
						if (readokBool)
						{
							showteaselTable(setupDial.getContentPane());
							
							if ((teasToProcV == null) || (teasToProcV.size() < 1))
							{
								new showDialog
									(teaselDialog.getContentPane(), 
									 "No teachers were selected to process\n" +
									 "or you cancelled the process.",
									 true);
								
								return;
							}
							
						}
						else
						{
							return;
						}
						
						
						setupDial.setVisible(false);
						setupDial.dispose();
						
						
						try
						{
							// Processing runs on a separate thread through this class's run
							// method, started only after the modal setup dialog is disposed.
							myThread = new Thread(stAimsWebInterface.this);
							myThread.start();
						}
						catch (Exception startrptthread)
						{
							System.out.println("exception startrptthread is:  " + startrptthread.toString());
							System.out.println("was starting the processing thread");
						}
					}
					catch (Exception validinputforok)
					{
						System.out.println("setup ok button action, exception validinputforok is:  " +
							               validinputforok.toString());
						validinputforok.printStackTrace();
						
						myDialog = new showDialog
						               (thisPane, 
										"Problem starting the process." +
										"\n\nERROR:\n\n" + validinputforok.toString(),
										true);
						return;
					}
					
				}
			});
			
			cancelButton.addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					try
					{
						// Cancel and window close both call scUtility.closeAll before the dialog
						// goes away.
						scUtility.closeAll();
					}
					catch (Exception closescu)
					{
						
					}
					setupDial.setVisible(false);
					setupDial.dispose();
				}
			});
			
			setupDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					try
					{
						scUtility.closeAll();
						setupDial.dispose();
					}
					catch (Exception closesetupdia)
					{
						
					}
				}
			});
			
			// The dialog is placed at the bottom-right of the screen, with 30 pixels left above
			// the bottom edge and clamped to at least 2,2 so it never starts off-screen.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;
			if (xposI < 2) xposI = 2;
			if (yposI < 2) yposI = 2;
			
			setupDial.setLocation(xposI, yposI);
			try
			{
				String msg = scUtility.readFile("[helpstAimsWebInterface]");
				scUtility.manualsetredBoxBool = true;
				
				// The help box takes 90% of the free width to the left of the dialog, truncated to
				// an int. For example, a 1024-wide screen minus 300 gives 724, times 0.9 is 651.6,
				// so the width is 651.
				double sizeDbl = (screenWidth - setupDial.getWidth()) * 0.9;
				String sizeS = Double.toString(sizeDbl);
				if (sizeS == null) sizeS = "";
				sizeS = sizeS.trim();
				if (sizeS.equals("")) sizeS = "0";
				if (sizeS.indexOf(".", 0) > -1)
					sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
				
				int redwidthI = Integer.parseInt(sizeS);
				
				// The help box is placed directly to the left of the dialog and level with its
				// top.
				scUtility.xposI = setupDial.getX() - redwidthI;
				scUtility.yposI = setupDial.getY();
				
				scUtility.showRedBox(setupDial, 
									 msg, 
									 "AIME SEB INTERFACE 01/10/2008",
									 redwidthI,
									 setupDial.getHeight(),
									 false, true);
			}
			catch (Exception showsetupDial)
			{
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				new showDialog
				         (getContentPane(), 
							"Unable to show the 'red box' help screen.",
							true);
			}
			
			// The dialog was already constructed as modal. setVisible blocks here until Ok or
			// Cancel disposes it.
			setupDial.setModal(true);
			
			setupDial.setVisible(true);
		}
		catch (Exception getSetupAllEx)
		{
			System.out.println("in 'getsetup()', exception getSetupAllEx is:  " + getSetupAllEx);
			System.out.println("unable to show the setup screen");
			
			myDialog = new showDialog(thisPane,
						   "Unable to show the setup dialog", true);
		}
	}
	
	
	
}
