package pams.sched;

import PamsCoreLib.misc.PCLDataLink;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.TitledBorder;
import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.PAMSButton;
import pams.misc.miscButton;
import pams.misc.showDialog;
import pams.sped.miscIsJsped;

public class scVocationalEducationMFPCounts extends JFrame
{

	HashMap rosterHM;
	HashMap voccoursesHM;

	PCLDataLink dlink;
	
	boolean spedOnlyBool;
	boolean nonSpedOnlyBool;
	boolean allstusBool;
	boolean detailRptBool;
	boolean summaryBySchBool;
	boolean summaryByStcodeBool;
	boolean summaryBySchStcodeBool;
	
	Master master;
	
	JLabel topinfoL;
	JLabel topinforpttypeL;

	scUtility scu;

	String schoolYearS;
	String schoolDistrictS;
	String schoolNumberS;
	
	String stugdFromS;
	String stugdToS;
	String asofdateS;
	String selSchnumListS;

	
	// set up the initial vars
	Color panelbg, ltBlueC;
	Container thisPane;
	
	JPanel processPanel, processPanel2;
	JLabel processLabel;
	JProgressBar pbar;
	int screenWidth;
	int screenHeight;
	
	JTable schselTable;
	JPanel schselTblPanel;
	JScrollPane selSchTblScroll;

	Vector vocheadersV;
 
	/**
	 * This builds and shows the modal setup screen. OK validates the inputs, hides the dialog and
	 * starts the count on a worker thread, which then shows the result table.
	 */
	void getsetup()
	{	
		try
		{
			try
			{
				scu = new scUtility();
			}
			catch (Exception initscu)
			{
				System.out.println("in initDialog of getSetup, exception 'initscu' is:  " + initscu.toString());
				
			}
			
			// Any open help box is closed before a new one is shown for this screen.
			try
			{
				scu.closeAll();
			}
			catch (Exception closeredbox)
			{
				
			}


			JDialog setupDial = new JDialog(this,"Vocational Education MFP Counts   " + getVersion(),true);
			setupDial.getContentPane().setLayout(new BorderLayout());
			setupDial.setSize(new Dimension(280,599));
			setupDial.setLocation(290,50);


			JPanel setupPanel = new JPanel(new BorderLayout());
			setupDial.getContentPane().add(setupPanel, BorderLayout.CENTER);
			
			JPanel setuptopPanel = new JPanel(new BorderLayout());
			JPanel setupbotPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));
			JPanel yrdistPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritPanel = new JPanel(new BorderLayout());
			JPanel stucritGdPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel stucritADatePanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
			JPanel reportTypePanel = new JPanel(new GridLayout(4,1));
			JPanel criteriaPanel = new JPanel(new BorderLayout());
			JPanel schoolPanel = new JPanel(new BorderLayout());
			JPanel schselbuttonPanel = new JPanel(new GridLayout(2,2));
			JPanel spedPanel = new JPanel(new GridLayout(3, 1));
			
			schselTable = new JTable();
			schselTblPanel = new JPanel(new GridLayout(1,1));
			
			setupDial.setBackground(panelbg);
			setuptopPanel.setBackground(panelbg);
			setupbotPanel.setBackground(panelbg);
			yrdistPanel.setBackground(panelbg);
			stucritPanel.setBackground(panelbg);
			stucritGdPanel.setBackground(panelbg);
			stucritADatePanel.setBackground(panelbg);
			reportTypePanel.setBackground(panelbg);
			schoolPanel.setBackground(panelbg);
			schselTblPanel.setBackground(panelbg);
			schselbuttonPanel.setBackground(panelbg);
			spedPanel.setBackground(panelbg);
			
			yrdistPanel.setBorder(new TitledBorder(null, "", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			stucritPanel.setBorder(new TitledBorder(null, "Student Criteria", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			reportTypePanel.setBorder(new TitledBorder(null, "Report Type", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			schoolPanel.setBorder(new TitledBorder(null, "Select School(s) to Report", TitledBorder.DEFAULT_JUSTIFICATION,
														 TitledBorder.DEFAULT_POSITION, 
														 new Font("Times", Font.BOLD, 12), Color.black));
			setupbotPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
			
			JLabel yearLabel = new JLabel("Year:");
			yearLabel.setForeground(ltBlueC);
			JComboBox distCombo = new JComboBox(getDists(setupDial.getContentPane()));
			JComboBox yrCombo = new JComboBox(getYears());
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
			
			JLabel distLabel = new JLabel("  Dist:");
			distLabel.setForeground(ltBlueC);
			distCombo.setToolTipText("Select district to process");
			distCombo.setEditable(true);
			distCombo.setPreferredSize(new Dimension(60, 25));
			try
			{
				distCombo.setSelectedItem(schoolDistrictS);
			}
			catch (Exception setdistcombo)
			{
				System.out.println("exception setdistcombo is:  " + setdistcombo.toString());
			}

			// Only school number "700" may change the district. Every other user is locked to the
			// current district.
			if (!schoolNumberS.equals("700"))
			{
				distCombo.setEnabled(false);
			}

			
			// The grade choices run from -1 through 12, plus 99. The default range is -1 to 12.
			Vector gradesV = new Vector(1, 1);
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
			
			if (stugdFromS.equals(""))
			{
				stugdFromS = "-1";
			}
			
			if (stugdToS.equals(""))
			{
				stugdToS = "12";
			}
			
			JComboBox stugdFromCB = new JComboBox(gradesV);
			JComboBox stugdToCB = new JComboBox(gradesV);
			stugdFromCB.setMaximumRowCount(gradesV.size());
			stugdToCB.setMaximumRowCount(gradesV.size());
			stugdFromCB.setPreferredSize(new Dimension(50, 22));
			stugdToCB.setPreferredSize(new Dimension(50, 22));
			stugdFromCB.setEditable(true);
			stugdFromCB.setToolTipText("Select starting student grade");
			stugdToCB.setEditable(true);
			stugdToCB.setToolTipText("Select ending student grade");

			JLabel stugdfL = new JLabel(" Gd From:");
			stugdfL.setForeground(ltBlueC);
			JLabel stugdtL = new JLabel(" To:  ");
			stugdtL.setForeground(ltBlueC);
			
			try
			{
				if (!stugdFromS.equals(""))
				{
					stugdFromCB.setSelectedItem(stugdFromS);
				}
				else
				{
					stugdFromCB.setSelectedIndex(0);
				}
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
				{
					stugdToCB.setSelectedIndex(0);
				}
			}
			catch (Exception setgdto)
			{
				System.out.println("exception setgdto is:  " + setgdto.toString());
			}
			

			// A blank as-of date defaults to today in MM/dd/yyyy form, the same format the queries
			// use in to_date.
			if (asofdateS == null)
			{
				asofdateS = "";
			}

			asofdateS = asofdateS.trim();
			if (asofdateS.equals(""))
			{
				SimpleDateFormat dateform = new SimpleDateFormat();
				String dateformat = "MM/dd/yyyy";
				
				GregorianCalendar realDate  = new GregorianCalendar();
				dateform.applyPattern(dateformat);
				String currdate =  dateform.format( realDate.getTime() );
				
				asofdateS = currdate;
			}
			
			if (asofdateS == null)
			{
				asofdateS = "";
			}

			asofdateS = asofdateS.trim();

			selSchTblScroll = new JScrollPane();
			schselTblPanel.add(selSchTblScroll, null);
			selSchTblScroll.getViewport().add(schselTable, null);
			
			PAMSButton schselSelAllB = new PAMSButton("SELECT ALL","Select all schools");
			PAMSButton schselUnSelAllB = new PAMSButton("UN-SELECT ALL","Un-select all schools");
			
			schselbuttonPanel.add(new JLabel());
			schselbuttonPanel.add(new JLabel());
			schselbuttonPanel.add(schselSelAllB);
			schselbuttonPanel.add(schselUnSelAllB);
			
			schoolPanel.add(schselTblPanel, BorderLayout.NORTH);
			schoolPanel.add(schselbuttonPanel, BorderLayout.CENTER);
			
			createScreensSchSelTable(schselTblPanel, selSchTblScroll, setupDial.getContentPane());
			
			
			yrCombo.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														schoolYearS = yrCombo.getSelectedItem().toString();
														if (schoolYearS == null)
														{
															schoolYearS = "";
														}
														schoolYearS = schoolYearS.trim();

														if (!schoolYearS.equals(""))
														{
															createScreensSchSelTable(schselTblPanel, selSchTblScroll, setupDial.getContentPane());
														}
														else
														{
															JOptionPane.showMessageDialog(setupDial, 
																		"You must select a valid year", 
																	    "MISSING YEAR", 
																	    JOptionPane.INFORMATION_MESSAGE);
														}
													}
													catch (Exception yrcomboact)
													{
														yrcomboact.printStackTrace();
														System.out.println("exception yrcomboact is:  " + yrcomboact.toString());
													}
												}
											});

			distCombo.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														schoolDistrictS = distCombo.getSelectedItem().toString();
														if (schoolDistrictS == null)
														{
															schoolDistrictS = "";
														}
														schoolDistrictS = schoolDistrictS.trim();

														if (!schoolDistrictS.equals(""))
														{
															createScreensSchSelTable(schselTblPanel, selSchTblScroll, setupDial.getContentPane());
														}
														else
														{
															JOptionPane.showMessageDialog(setupDial, 
																		"You must select a valid district number", 
																	    "MISSING DISTRICT", 
																	    JOptionPane.INFORMATION_MESSAGE);
														}
													}
													catch (Exception distcomboact)
													{
														distcomboact.printStackTrace();
														System.out.println("exception distcomboact is:  " + distcomboact.toString());
													}
												}
											});

			schselSelAllB.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														for (int tI = 0; tI < schselTable.getRowCount(); tI++)
														{
															schselTable.getModel().setValueAt(new Boolean(true), tI, 0);	
														}
														
														schselTable.repaint();
														schselTable.revalidate();
													}
													catch (Exception selallbuttonerr)
													{
														selallbuttonerr.printStackTrace();
														System.out.println("exception selallbuttonerr is:  " + selallbuttonerr.toString());
														JOptionPane.showMessageDialog(null, 									
																	"Problem performing the 'SELECT ALL' button action.\n\n" +
																	"ERROR:\n\n" + selallbuttonerr.toString(),							
																	"PROGRAM ERROR",
																	JOptionPane.INFORMATION_MESSAGE);
													}
												}
											});

			schselUnSelAllB.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														for (int tI = 0; tI < schselTable.getRowCount(); tI++)
														{
															schselTable.getModel().setValueAt(new Boolean(false), tI, 0);	
														}
														
														schselTable.repaint();
														schselTable.revalidate();
													}
													catch (Exception unselallbuttonerr)
													{
														unselallbuttonerr.printStackTrace();
														System.out.println("exception unselallbuttonerr is:  " + unselallbuttonerr.toString());
														JOptionPane.showMessageDialog(null, 									
																	"Problem performing the 'UN-SELECT ALL' button action.\n\n" +
																	"ERROR:\n\n" + unselallbuttonerr.toString(),							
																	"PROGRAM ERROR",
																	JOptionPane.INFORMATION_MESSAGE);
													}
												}
											});


			final JTextField asofsetupT = new JTextField(asofdateS);
			asofsetupT.setToolTipText("Click to select a different date.");
			asofsetupT.addMouseListener(new MouseAdapter()
											{
												public void mousePressed(MouseEvent e)
												{
													showDate(asofsetupT, setupDial.getContentPane());
												}
											});
			
			gradesV = null;

			
			setupPanel.setBackground(panelbg);
			setupPanel.add(setuptopPanel, BorderLayout.NORTH);
			setupPanel.add(setupbotPanel, BorderLayout.SOUTH);
			
			setuptopPanel.add(yrdistPanel, BorderLayout.NORTH);
			setuptopPanel.add(stucritPanel, BorderLayout.CENTER);
			setuptopPanel.add(criteriaPanel, BorderLayout.SOUTH);
			
			yrdistPanel.add(yearLabel);
			yrdistPanel.add(yrCombo);
			yrdistPanel.add(distLabel);
			yrdistPanel.add(distCombo);
			
			stucritGdPanel.add(stugdfL);
			stucritGdPanel.add(stugdFromCB);
			stucritGdPanel.add(stugdtL);
			stucritGdPanel.add(stugdToCB);
			
			JLabel activeLabel = new JLabel("As Of Date");
			activeLabel.setForeground(ltBlueC);
			stucritADatePanel.add(activeLabel);
			stucritADatePanel.add(asofsetupT);
			
			stucritPanel.add(stucritGdPanel, BorderLayout.NORTH);
			stucritPanel.add(stucritADatePanel, BorderLayout.CENTER);
			stucritPanel.add(spedPanel, BorderLayout.SOUTH);
			
			JRadioButton spedOnlyRB = new JRadioButton("SPED ONLY", spedOnlyBool);
			JRadioButton nonspedOnlyRB = new JRadioButton("NON-SPED ONLY", nonSpedOnlyBool);
			JRadioButton allstusRB = new JRadioButton("ALL STUDENTS", allstusBool);
			JRadioButton detailrptRB = new JRadioButton("Detail Report", detailRptBool);
			JRadioButton summaryBySchRB = new JRadioButton("Summary By School Report", summaryBySchBool);
			JRadioButton summaryByStcodeRB = new JRadioButton("Summary By State Code Report", summaryByStcodeBool);
			JRadioButton summaryBySchStcodeRB = new JRadioButton("Summary By School And Code Report", summaryBySchStcodeBool);
			
			spedOnlyRB.setToolTipText("Select to count special ed students only");
			nonspedOnlyRB.setToolTipText("Select to count NON special ed students only");
			allstusRB.setToolTipText("Select to count ALL students");
			
			spedOnlyRB.setBackground(panelbg);
			nonspedOnlyRB.setBackground(panelbg);
			allstusRB.setBackground(panelbg);
			detailrptRB.setBackground(panelbg);
			summaryBySchRB.setBackground(panelbg);
			summaryByStcodeRB.setBackground(panelbg);
			summaryBySchStcodeRB.setBackground(panelbg);
			
			ButtonGroup spedBG = new ButtonGroup();
			spedBG.add(spedOnlyRB);
			spedBG.add(nonspedOnlyRB);
			spedBG.add(allstusRB);
			
			spedPanel.add(allstusRB);
			spedPanel.add(spedOnlyRB);
			spedPanel.add(nonspedOnlyRB);
				
			ButtonGroup rpttypeBG = new ButtonGroup();
			rpttypeBG.add(detailrptRB);
			rpttypeBG.add(summaryBySchRB);
			rpttypeBG.add(summaryByStcodeRB);
			rpttypeBG.add(summaryBySchStcodeRB);
			
			reportTypePanel.add(detailrptRB);
			reportTypePanel.add(summaryBySchRB);
			reportTypePanel.add(summaryByStcodeRB);
			reportTypePanel.add(summaryBySchStcodeRB);
			
			criteriaPanel.add(reportTypePanel, BorderLayout.NORTH);		
			criteriaPanel.add(schoolPanel, BorderLayout.CENTER);
			
			miscButton okButton = new miscButton("OK","Save settings and generate the report");
			miscButton quitButton = new miscButton("Quit","Quits this program");
			setupbotPanel.add(okButton);
			setupbotPanel.add(quitButton);
			
			stugdFromCB.addActionListener(new ActionListener()
												{
													public void actionPerformed(ActionEvent e)
													{
														try
														{
															// The grade pair is checked before either value is
															// stored.
															testGdCombo(stugdFromCB, stugdToCB);


															stugdFromS = stugdFromCB.getSelectedItem().toString();
															stugdToS = stugdToCB.getSelectedItem().toString();
															
															if (stugdFromS == null)
															{
																stugdFromS = "";
															}
															stugdFromS = stugdFromS.trim();

															if (stugdToS == null)
															{
																stugdToS = "";
															}
															stugdToS = stugdToS.trim();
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
															testGdCombo(stugdFromCB, stugdToCB);


															stugdFromS = stugdFromCB.getSelectedItem().toString();
															stugdToS = stugdToCB.getSelectedItem().toString();
																
															if (stugdFromS == null)
															{
																stugdFromS = "";
															}
															stugdFromS = stugdFromS.trim();

															if (stugdToS == null)
															{
																stugdToS = "";
															}
															stugdToS = stugdToS.trim();
														}
														catch (Exception gradeTactionerr)
														{
															System.out.println("exception gradeTactionerr is:  " + gradeTactionerr.toString());
															gradeTactionerr.printStackTrace();
														}
													}
												});
			
			
			okButton.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
												try
												{
													rosterHM = new HashMap();
													
													voccoursesHM = new HashMap(); 
													
													String tyrS = "";
													String tdistS = "";
													String gdfS = "";
													String gdtS = "";
													String asdateS = "";
													String selSchnumListS = "";

													tyrS = yrCombo.getSelectedItem().toString();
													tdistS = distCombo.getSelectedItem().toString();
													gdfS = stugdFromCB.getSelectedItem().toString();
													gdtS = stugdToCB.getSelectedItem().toString();
													asofdateS = asofsetupT.getText();
													
													if (asofdateS == null)
													{
														asofdateS = "";
													}
													asofdateS = asofdateS.trim();


													int tI = 0;
													
													try
													{
														// Column 0 holds the selection flag and column 1
														// holds the school number. Only rows whose flag
														// reads "true" are used.
														while (tI < schselTable.getRowCount())
														{
															String selS = schselTable.getModel().getValueAt(tI, 0).toString();
															
															if (selS == null)
															{
																selS = "";
															}
															
															selS = selS.trim();
															
															if (selS.equals("true"))
															{
																String selschS = schselTable.getModel().getValueAt(tI, 1).toString();
																
																if (selschS == null)
																{
																	selschS = "";
																}
																
																selschS = selschS.trim();
																
																// the school numbers go into a quoted SQL list
																selschS = selschS.replace("'", "''");
																	
																if (!selschS.equals(""))
																{
																	if (!selSchnumListS.equals(""))
																	{
																		selSchnumListS = selSchnumListS + ",'" + selschS + "'";		
																	}
																	else
																	{
																		selSchnumListS = "'" + selschS + "'";
																	}
																}
															}
															tI++;
														}
													}
													catch (Exception getselschools)
													{
														getselschools.printStackTrace();
														System.out.println("exception getselschools is:  " + getselschools.toString());
														
														new showDialog(thisPane,
																	 "Problem processing the selected schools.\n\n" + 
																	 "ERROR:\n\n" + getselschools.toString(),
																	true);															
													}


													if (tyrS == null)
													{
														tyrS = "";
													}
													tyrS = tyrS.trim();
													
													if (tdistS == null)
													{
														tdistS = "";
													}
													tdistS = tdistS.trim();
													
													if (gdfS == null)
													{
														gdfS = "";
													}
													gdfS = gdfS.trim();
													
													if (gdtS == null)
													{
														gdtS = "";
													}
													gdtS = gdtS.trim();


													if (asdateS == null)
													{
														asdateS = "";
													}
													asdateS = asdateS.trim();

													if (selSchnumListS == null)
													{
														selSchnumListS = "";
													}
													selSchnumListS = selSchnumListS.trim();

													
													
													spedOnlyBool = spedOnlyRB.isSelected();
													nonSpedOnlyBool = nonspedOnlyRB.isSelected();
													allstusBool = allstusRB.isSelected();
													detailRptBool = detailrptRB.isSelected();
													summaryBySchBool = summaryBySchRB.isSelected();
													summaryByStcodeBool = summaryByStcodeRB.isSelected();
													summaryBySchStcodeBool = summaryBySchStcodeRB.isSelected();


													// Every missing input is listed in one message, and
													// the dialog stays open for correction.
													String errmsgS = "";
													
													if (tyrS.equals(""))
													{
														errmsgS += "\n- Year not selected";
													}
													
													if (tdistS.equals(""))
													{
														errmsgS += "\n- District not selected";
													}

													if (gdfS.equals(""))
													{
														errmsgS += "\n- Grade from not selected";
													}

													if (gdtS.equals(""))
													{
														errmsgS += "\n- Grade to not selected";
													}

													if (asofdateS.equals(""))
													{
														errmsgS += "\n- As of date not selected";
													}

													if (selSchnumListS.equals(""))
													{
														errmsgS += "\n- No school is selected";
													}

													if (!errmsgS.equals(""))
													{
														errmsgS = "INVALID INPUT ON SETUP SCREEN:\n" + errmsgS + "\n\nPlease select a value for all input\n\n";
														new showDialog(setupDial.getContentPane(), errmsgS, true);
														
														return;
													}

													
													String outspedS = "ALL STUDENTS (NON-SPED AND SPED)";
													
													if (spedOnlyBool)
													{
														outspedS = "SPED STUDENTS ONLY";
													}
													else if (nonSpedOnlyBool)
													{
														outspedS = "NON SPED STUDENTS ONLY";
													}

													
													String outrpttypeS = "DETAIL";
													if (summaryBySchBool)
													{
														outrpttypeS = "SUMMARY BY SCHOOL";
													}
													else if (summaryByStcodeBool)
													{
														outrpttypeS = "SUMMARY BY STATE CODE";
													}
													else if (summaryBySchStcodeBool)
													{
														outrpttypeS = "SUMMARY BY SCHOOL AND STATE CODE";
													}


													String contmsgS = "<html><body>Are you sure you want to continue?" +
																	  "<br><br>Report Type:  <font color=red>" + outrpttypeS + "</font>" +
																	  "<br><br>Year:  <font color=red>" + tyrS + "</font>" +
																	  "<br>District:  " + tdistS + 
																	  "<br>Student grade range:  " + gdfS + "  TO  " + gdtS +
																	  "<br>As Of Date:  " + asofdateS + 
																	  "<br>Sped Option:  " + outspedS + "" +
																	  "<br><br>Select 'YES' to continue 'NO' to change" +
																	  "<br>your setup options</body></html>";
													int n = 	JOptionPane.showConfirmDialog(
																	setupDial, 
																	contmsgS,
																	"Continue Verification",
																	JOptionPane.YES_NO_OPTION);
													// Any answer other than YES (option 0), including
													// closing the box, returns to the setup screen.
													if (n != 0)
													{
														return;
													}
													

													
													try
													{
														scu.closeAll();
													}
													catch (Exception closeredbox)
													{
														
													}



													setupDial.setVisible(false);
													
													try
													{
														topinfoL.setText("VOCATIONAL EDUCATION MFP COUNTS FOR DISTRICT " + tdistS + " (" + outspedS + ")");
													}
													catch (Exception updatetoplbl)
													{
														
													}
													
													try
													{
														topinforpttypeL.setText("REPORT TYPE:  " + outrpttypeS);
													}
													catch (Exception setrpt)
													{
														setrpt.printStackTrace();
													}
													
													// The school names are looked up with the year and
													// district held before this run's selections are
													// copied in below.
													Vector tschoolsV = getSchools(schoolYearS, schoolDistrictS, thisPane);
													
													schoolYearS = tyrS;
													schoolDistrictS = tdistS;
													stugdFromS = gdfS;
													stugdToS = gdtS;
														
													voccoursesHM = getVocCourses(selSchnumListS);
					
													final String userSchnumListS = selSchnumListS;
													
													final HashMap sumschHM = new HashMap();
													final HashMap sumstcdHM = new HashMap();
													final HashMap sumschstcdHM = new HashMap();
													
													
													// The run stops when no vocational course has a
													// usable state code for the selected schools.
													if ((voccoursesHM == null) || (voccoursesHM.size() < 1))
													{
														new showDialog(thisPane,
																"Unable to produce a vocational course list for processing.\n\n" +
																"Make sure your course master records have valid state\n" +
																"codes assigned to them.\n",
																true);

														return;
													}


													final Vector mytblinfoV = new Vector(1, 1);
													
													String spedasofdateS = asofdateS;
													if (spedasofdateS.equals(""))
													{
														try
														{
															SimpleDateFormat dateform = new SimpleDateFormat();
															String dateformat = "MM/dd/yyyy";
																
															GregorianCalendar realDate  = new GregorianCalendar();
															dateform.applyPattern(dateformat);
															String currdate =  dateform.format( realDate.getTime() );
																
															spedasofdateS = currdate;
														}
														catch (Exception getspeddate)
														{
															getspeddate.printStackTrace();
															System.out.println("exception getspeddate is:  " + getspeddate.toString());
														}
													}
													
													// The as-of date must be in MM/dd/yyyy form. A parse
													// failure is handled by the outer validinputforok
													// catch, and the run does not start.
													Date asofdateD = new Date();
													SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy");
													asofdateD = df.parse(spedasofdateS);
													df = null;


													miscIsJsped jsped;
													jsped = new miscIsJsped(asofdateD, master.getCOConnection());
													
													// Processing runs on its own thread after the setup
													// dialog is hidden, so the progress panel can update
													// while the queries run.
													Runnable r = new Runnable()
													{
														public void run()
														{
															try
															{
																// The school list is joined straight into the IN
																// clause. The year and district are bound as
																// parameters.
																String selS = "select distinct resection,recourse,regrade,reschool from " +
																					"resource where reyear=? and redistrict=? and reschool in (" + userSchnumListS + ") " +
																					"order by reschool, resection";
																PreparedStatement mschedPS = dlink.prepareStatement(selS, false);
																mschedPS.setString(1, schoolYearS);
																mschedPS.setString(2, schoolDistrictS);

																DisplayMessage dm = new DisplayMessage("Select master schedule records, please wait...");
																ResultSet mschedRS = mschedPS.executeQuery();
																try
																{
																	dm.setVisible(false);
																	dm.dispose();
																	dm = null;
																}
																catch (Exception closedm)
																{
																	
																}
																
																

																// first() and the later last()/getRow() need a
																// scrollable result set from the data link.
																if ((mschedRS == null) || (!mschedRS.first()))
																{
																	new showDialog(thisPane,
																	 "No master schedule records were found for\n" +
																	"your selected schools and for:\n\n" + 
																	 "Year:  " + schoolYearS + "\n" +
																	 "District:  " + schoolDistrictS,
																	true);


																	return;
																}
																else
																{
																	showProcessingMsg();
																	pbar.setVisible(false);

																	try
																	{
																		processLabel.setText("Processing the master schedule records, please wait...");
																		processPanel2.repaint();
																			
																		// The panel is painted directly because this runs
																		// off the event thread, inside a long loop.
																		Graphics processPanelGC = processPanel.getGraphics();
																		processPanel.paint(processPanelGC);
																	}
																	catch (Exception upproginfoex1)
																	{
																		System.out.println("exception upproginfoex1 is:  " + upproginfoex1.toString());
																		System.out.println("was trying to update the progress bar");
																	}

																	// The total row count comes from moving to the last
																	// row. The cursor is then returned to the first row
																	// before the loop starts.
																	int ttlResoRecsI = 0;
																	try
																	{
																		if ((mschedRS != null) && (mschedRS.last()))
																		{
																			ttlResoRecsI = mschedRS.getRow();
																		}
																		
																		mschedRS.first();
																	}
																	catch (Exception getresocnt)
																	{
																		getresocnt.printStackTrace();
																		System.out.println("exception getresocnt is:  " + getresocnt.toString());
																	}
																	
																	pbar.setVisible(true);
																	pbar.setMaximum(ttlResoRecsI);


																	int reccntrI = 0;
																	int ttlschstusI = 0;
																	int ttlleastusI = 0;
																	int ttlsectionsleaI = 0;
																	int ttlsectionsI = 0;
																	float ttlschunitsF = 0;
																	float ttlleaunitsF = 0;
																	// "z999" marks that no school has been seen yet, so
																	// the first row does not trigger a school rollup.
																	// The rollup below relies on the master schedule
																	// query being ordered by reschool.
																	String lastschS = "z999";
																	String rsectS, rgdS, rcrsS, rschS;
																	String schnameS = "";
																	rsectS = ""; rgdS = ""; rcrsS = ""; rschS = "";
																	
																	try
																	{
																		HashMap sectsHM = new HashMap();
																		
																		while (true)
																		{
																			reccntrI++;

																			try
																			{
																				processLabel.setText(" On master schedule record " + reccntrI + " of " + ttlResoRecsI);
																				processPanel2.repaint();
					
																				pbar.setValue(reccntrI);
																				Graphics processPanelGC = processPanel.getGraphics();
																				processPanel.paint(processPanelGC);
																				pbar.setStringPainted(true);
																			}
																			catch (Exception upproginfoex)
																			{
																				System.out.println("exception upproginfoex is:  " + upproginfoex.toString());
																				System.out.println("was trying to update the progress bar");
																			}



																			rsectS = mschedRS.getString("resection");
																			rcrsS = mschedRS.getString("recourse");
																			rgdS = mschedRS.getString("regrade");
																			rschS = mschedRS.getString("reschool");

																			if (rsectS == null)
																			{
																				rsectS = "";
																			}
																			rsectS = rsectS.trim();
																			
																			if (rcrsS == null)
																			{
																				rcrsS = "";
																			}
																			rcrsS = rcrsS.trim();
																			
																			if (rgdS == null)
																			{
																				rgdS = "";
																			}
																			rgdS = rgdS.trim();
																			
																			if (rschS == null)
																			{
																				rschS = "";
																			}
																			rschS = rschS.trim();

																			schnameS = getschoolname(rschS, tschoolsV);

																			if (schnameS == null)
																			{
																				schnameS = "";
																			}
																			schnameS = schnameS.trim();
																			
																			// A new school number starts a new school group. In
																			// the detail report, the running school totals from
																			// the last row added are copied back onto every row
																			// of the previous school. The per-school counters
																			// are then reset.
																			if (!rschS.equals(lastschS))
																			{
																				// This is skipped on the very first row (sentinel
																				// still set) and for the summary reports, which keep
																				// their own totals in the hash maps.
																				if ((!lastschS.equals("z999")) && (detailRptBool))
																				{
																					try
																					{
																						if (mytblinfoV.size() > 0)
																						{
																							// The last detail row holds the final running totals
																							// for its school: column 8 is the student total and
																							// column 10 is the unit total.
																							Vector currrowV = (Vector)mytblinfoV.elementAt(mytblinfoV.size() - 1);
																							String mttlschstusS = currrowV.elementAt(8).toString();
																							String mttlschunitsS = currrowV.elementAt(10).toString();
																							
																							currrowV = null;
																							
																							if (mttlschstusS == null)
																							{
																								mttlschstusS = "";
																							}
																							mttlschstusS = mttlschstusS.trim();

																							if (mttlschunitsS == null)
																							{
																								mttlschunitsS = "";
																							}
																							mttlschunitsS = mttlschunitsS.trim();

																							for (int vI = 0; vI < mytblinfoV.size(); vI++)
																							{
																								Vector mrowV = (Vector)mytblinfoV.elementAt(vI);
																								
																								String mschnumS = mrowV.elementAt(6).toString();
																								
																								if (mschnumS == null)
																								{
																									mschnumS = "";
																								}
																								mschnumS = mschnumS.trim();
																								
																								if (mschnumS.equals(lastschS))
																								{
																									mrowV.setElementAt(mttlschstusS, 8);
																									mrowV.setElementAt(mttlschunitsS, 10);
																									
																									mytblinfoV.setElementAt(mrowV, vI);
																								}
																								mrowV = null;
																							}
																						}
																					}
																					catch (Exception upalltotalcols)
																					{
																						upalltotalcols.printStackTrace();
																						System.out.println("exception upalltotalcols is:  " + upalltotalcols.toString());
																					}
																				}
																				
																				// Only the school-level counters reset here. The LEA
																				// counters (ttlleastusI, ttlleaunitsF,
																				// ttlsectionsleaI) keep running across all schools.
																				ttlschstusI = 0;
																				ttlschunitsF = 0;
																				ttlsectionsI = 0;
																			}
																			// This is updated even for rows skipped below, so
																			// the school change is detected once per school.
																			lastschS = rschS;


																			
																			// Rows missing a section, course or grade are
																			// skipped. The cursor has to be advanced before
																			// continue, because the normal next() call sits at
																			// the bottom of the loop.
																			if ((rsectS.equals("")) ||
																					(rcrsS.equals("")) ||
																					(rgdS.equals("")))
																			{
																				if (!mschedRS.next())
																				{
																					break;
																				}
																				
																				continue;
																			}

																			// Single-digit grades are padded, so "9" becomes
																			// "09". This matches the course+grade keys in
																			// voccoursesHM, for example course "1234" and grade
																			// "09" give "123409".
																			if (rgdS.length() < 2)
																			{
																				rgdS = "0" + rgdS;
																			}


																			String testkeyS = rcrsS + rgdS;
																			
																			if (voccoursesHM.containsKey(testkeyS))
																			{
																				Vector vinfoV = (Vector)voccoursesHM.get(testkeyS);
																				
																				if (vinfoV == null)
																				{
																					vinfoV = new Vector(1, 1);
																				}
					
																				if ((vinfoV != null) && (vinfoV.size() > 0))
																				{
																					String crslocnameS = vinfoV.elementAt(0).toString();
																					String crsgdS = vinfoV.elementAt(1).toString();
																					String crscreditS = vinfoV.elementAt(2).toString();
																					String crsstatenameS = vinfoV.elementAt(3).toString();
																					String crsstatecodeS = vinfoV.elementAt(4).toString();
																					
																					String crsstatemisrcS = vinfoV.elementAt(5).toString();
					
																					
																					if (crscreditS == null)
																					{
																						crscreditS = "";
																					}
																					crscreditS = crscreditS.trim();
					
																					if (crsstatenameS == null)
																					{
																						crsstatenameS = "";
																					}
																					crsstatenameS = crsstatenameS.trim();
																					
																					if (crsstatecodeS == null)
																					{
																						crsstatecodeS = "";
																					}
																					crsstatecodeS = crsstatecodeS.trim();
																					
																					// Courses with no state code, local name or grade
																					// are not counted. As above, the cursor is advanced
																					// before continue.
																					if ((crsstatecodeS.equals("")) ||
																							(crslocnameS.equals("")) ||
																							(crsgdS.equals("")))
																					{
																						if (!mschedRS.next())
																						{
																							break;
																						}
																								
																						continue;
																					}

																					// The roster key depends on the report type. For
																					// example, with section "05", state code "ABC",
																					// school "001" and district "36", the detail key is
																					// "05ABC00136" and the by-school key is "00136".
																					String keyS = "";

																					if (detailRptBool)
																					{
																						keyS = rsectS + crsstatecodeS + rschS + schoolDistrictS;
																					}
																					else if (summaryBySchBool)
																					{
																						keyS = rschS + schoolDistrictS;
																					}
																					else if (summaryByStcodeBool)
																					{
																						keyS = crsstatecodeS + schoolDistrictS;
																					}
																					else if (summaryBySchStcodeBool)
																					{
																						keyS = crsstatecodeS + rschS + schoolDistrictS;
																					}
																					
																					try
																					{
																						// This first query counts students in the section's
																						// regular schedule (schedprd). They must be enrolled
																						// at the school in the grade range as of the date,
																						// and their schedule must have started by that date.
																						String sselS = "select distinct scsidno " +
																										"from schedprd,stu0001 " +
																										"where scyear=? and scdistrict=? " +
																										"and scschool=? and scsec=? " +
																										"and styear=? and stdistrict=? and stschool=? " +
																										"and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) " +
																										"and stsidno=scsidno " +
																										"and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) " +
																										"and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) " + 
																										"and (scchangestartdate is null or scchangestartdate<=to_date(?,'MM/DD/YYYY')) ";
																						
																						PreparedStatement sPS = dlink.prepareStatement(sselS, false);
																						sPS.setString(1, schoolYearS);
																						sPS.setString(2, schoolDistrictS);
																						sPS.setString(3, rschS);
																						sPS.setString(4, rsectS);
																						sPS.setString(5, schoolYearS);
																						sPS.setString(6, schoolDistrictS);
																						sPS.setString(7, rschS);
																						// The grade bounds are compared numerically, so "-1"
																						// through "12" and "99" all parse. A non-numeric
																						// typed grade throws, and the error is handled by
																						// the countstus catch.
																						sPS.setInt(8, Integer.parseInt(stugdFromS));
																						sPS.setInt(9, Integer.parseInt(stugdToS));
																						sPS.setString(10, asofdateS);
																						sPS.setString(11, asofdateS);
																						sPS.setString(12, asofdateS);
																						ResultSet sRS = sPS.executeQuery();

																						String schedcntS = "0";
																						try
																						{
																							if ((sRS != null) && (sRS.first()))
																							{
																								// For ALL STUDENTS, the count is the row number of
																								// the last row of the distinct result. This needs a
																								// scrollable result set. Every student id is also
																								// added to the roster under keyS.
																								if (allstusBool)
																								{
																									sRS.last();
																									int cntI = sRS.getRow();
																									
																									schedcntS = String.valueOf(cntI);
																									
																									try
																									{
																										sRS.first();
																										while (true)
																										{
																											String msidnoS = sRS.getString("scsidno");
																											
																											if (msidnoS == null)
																											{
																												msidnoS = "";
																											}
																											msidnoS = msidnoS.trim();

																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}
																											
																											existSidnoV.addElement(msidnoS);
																											rosterHM.put(keyS, existSidnoV);

																											if (!sRS.next())
																											{
																												break;
																											}
																										}
																									}
																									catch (Exception storeroster)
																									{
																										storeroster.printStackTrace();
																									}
																								}
																								else
																								{
																									// For the SPED and NON-SPED options, only students
																									// matching the option are counted, but every
																									// non-blank id still goes into the roster.
																									int cntI = 0;
																									while (true)
																									{
																										String sidnoS = sRS.getString("scsidno");
																										
																										if (sidnoS == null)
																										{
																											sidnoS = "";
																										}
																										sidnoS = sidnoS.trim();
																										
																										if (!sidnoS.equals(""))
																										{
																											if (((spedOnlyBool) 
																													&& (jsped.isSpedStudent(sidnoS)))
																													|| 
																													((nonSpedOnlyBool) 
																															&& (!jsped.isSpedStudent(sidnoS))))
																											{
																												cntI++;
																											}
					
																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}

																											existSidnoV.addElement(sidnoS);
																											rosterHM.put(keyS, existSidnoV);
																										}

																										if (!sRS.next())
																										{
																											break;
																										}
																									}
																									
																									schedcntS = String.valueOf(cntI);
																								}
																							}
																						}
																						catch (Exception getschedcnt)
																						{
																							getschedcnt.printStackTrace();
																							System.out.println("exception getschedcnt is:  " + getschedcnt.toString());
																						}

																						if (schedcntS == null)
																						{
																							schedcntS = "";
																						}
																						schedcntS = schedcntS.trim();
																						
																						if (schedcntS.equals(""))
																						{
																							schedcntS = "0";
																						}
																						
																						// This second query counts students from
																						// schedulechange with the same filters, plus a drop
																						// date that must be after the as-of date.
																						sselS = "select distinct scsidno " +
																									"from schedulechange,stu0001 " +
																									"where scyear=? and scdistrict=? " +
																									"and scschool=? and scsec=? " +
																									"and styear=? and stdistrict=? and stschool=? " +
																									"and (to_number(stgrade,'00')>=? and to_number(stgrade,'00')<=?) " +
																									"and stsidno=scsidno " +
																									"and (stedate is null or stedate<=to_date(?,'MM/DD/YYYY')) " +
																									"and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) " + 
																									"and (scchangestartdate is null or scchangestartdate<=to_date(?,'MM/DD/YYYY')) " +
																									"and (scchangedropdate is null or scchangedropdate>to_date(?,'MM/DD/YYYY')) ";
																						
																						sPS = dlink.prepareStatement(sselS, false);
																						sPS.setString(1, schoolYearS);
																						sPS.setString(2, schoolDistrictS);
																						sPS.setString(3, rschS);
																						sPS.setString(4, rsectS);
																						sPS.setString(5, schoolYearS);
																						sPS.setString(6, schoolDistrictS);
																						sPS.setString(7, rschS);
																						sPS.setInt(8, Integer.parseInt(stugdFromS));
																						sPS.setInt(9, Integer.parseInt(stugdToS));
																						sPS.setString(10, asofdateS);
																						sPS.setString(11, asofdateS);
																						sPS.setString(12, asofdateS);
																						sPS.setString(13, asofdateS);
																						sRS = sPS.executeQuery();
																						
																						String changecntS = "0";
																						try
																						{
																							if ((sRS != null) && (sRS.first()))
																							{
																								if (allstusBool)
																								{
																									sRS.last();
																									int cntI = sRS.getRow();
																									
																									changecntS = String.valueOf(cntI);
																									
																									try
																									{
																										sRS.first();
																										while (true)
																										{
																											String msidnoS = sRS.getString("scsidno");
																											
																											if (msidnoS == null)
																											{
																												msidnoS = "";
																											}
																											msidnoS = msidnoS.trim();

																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}
																											
																											existSidnoV.addElement(msidnoS);
																											rosterHM.put(keyS, existSidnoV);

																											if (!sRS.next())
																											{
																												break;
																											}
																										}
																									}
																									catch (Exception storeroster)
																									{
																										storeroster.printStackTrace();
																									}
																								}
																								else
																								{
																									int cntI = 0;
																									while (true)
																									{
																										String sidnoS = sRS.getString("scsidno");
																										
																										if (sidnoS == null)
																										{
																											sidnoS = "";
																										}
																										sidnoS = sidnoS.trim();
																										
																										if (!sidnoS.equals(""))
																										{
																											if (((spedOnlyBool) 
																													&& (jsped.isSpedStudent(sidnoS)))
																													|| 
																													((nonSpedOnlyBool) 
																															&& (!jsped.isSpedStudent(sidnoS))))
																											{
																												cntI++;
																											}
					
																											Vector existSidnoV = (Vector)rosterHM.get(keyS);
																											if (existSidnoV == null)
																											{
																												existSidnoV = new Vector(1, 1);
																											}

																											existSidnoV.addElement(sidnoS);
																											rosterHM.put(keyS, existSidnoV);
																										}

																										if (!sRS.next())
																										{
																											break;
																										}
																									}
																									
																									changecntS = String.valueOf(cntI);
																								}
																							}
																						}
																						catch (Exception getchangecnt)
																						{
																							getchangecnt.printStackTrace();
																							System.out.println("exception getchangecnt is:  " + getchangecnt.toString());
																						}

																						if (changecntS == null)
																						{
																							changecntS = "";
																						}
																						changecntS = changecntS.trim();
																						
																						if (changecntS.equals(""))
																						{
																							changecntS = "0";
																						}
																
																						
																						// The class size is the sum of both counts. For
																						// example, 12 scheduled plus 3 from changes gives a
																						// class size of 15.
																						int classsizeI = Integer.parseInt(schedcntS) + Integer.parseInt(changecntS);


																						// Sections with no counted students add nothing to
																						// any total or report row.
																						if (classsizeI >= 1)
																						{
																							ttlschstusI += classsizeI;
																							String ttlschstusS = String.valueOf(ttlschstusI);
																							if (ttlschstusS == null)
																							{
																								ttlschstusS = "";
																							}
																							ttlschstusS = ttlschstusS.trim();


																							ttlleastusI += classsizeI;
																							String ttlleastusS = String.valueOf(ttlleastusI);
																							if (ttlleastusS == null)
																							{
																								ttlleastusS = "";
																							}
																							ttlleastusS = ttlleastusS.trim();
																							
																							String clssizeS = "";
																							try
																							{
																								clssizeS = String.valueOf(classsizeI);
																							}
																							catch (Exception convsizetostr)
																							{
																								convsizetostr.printStackTrace();
																								System.out.println("exception convsizetostr is:  " + convsizetostr.toString());
																							}
																							
																							if (clssizeS == null)
																							{
																								clssizeS = "";
																							}
																							clssizeS = clssizeS.trim();
																							
																							// classsizeI is at least 1 here, so this skip can
																							// only trigger on an empty conversion.
																							if ((clssizeS.equals("")) || (clssizeS.equals("0")))
																							{
																								if (!mschedRS.next())
																								{
																									break;
																								}
																								
																								continue;
																							}
																		    				
																		    				
																							String unitsS = "";
																							String schunitsS = "";
																							String leaunitsS = "";
																							
																							float unitsF = 0;
																							try
																							{
																								float credF = Float.parseFloat(crscreditS);
																								// Units are class size times course credit. For
																								// example, 15 students in a 0.5 credit course give
																								// 7.5 units. If the credit does not parse, units
																								// stay 0 and the unit strings stay blank.
																								unitsF = classsizeI * credF;
																								unitsS = formatForStrPercent(unitsF);
																								
																								ttlschunitsF += unitsF;
																								schunitsS = formatForStrPercent(ttlschunitsF);
																								
																								ttlleaunitsF += unitsF;
																								leaunitsS = formatForStrPercent(ttlleaunitsF);
																							}
																							catch (Exception getunits)
																							{
																								getunits.printStackTrace();
																								System.out.println("exception getunits is:  " + getunits.toString());
																							}
																							
																							if (unitsS == null)
																							{
																								unitsS = "";
																							}
																							unitsS = unitsS.trim();
																							
																							if (schunitsS == null)
																							{
																								schunitsS = "";
																							}
																							schunitsS = schunitsS.trim();

																							if (leaunitsS == null)
																							{
																								leaunitsS = "";
																							}
																							leaunitsS = leaunitsS.trim();

																							
																							String ttlSections = "";
																							String ttlSectionsLea = "";
																
																							
																							// In the by-school summary, every counted section
																							// adds one to both the school and LEA section
																							// counts.
																							if (summaryBySchBool)
																							{
																								++ttlsectionsI;
																								++ttlsectionsleaI;
																								
																								ttlSections = String.valueOf(ttlsectionsI);
																								if (ttlSections == null)
																								{
																									ttlSections = "";
																								}
																								ttlSections = ttlSections.trim();
																								
																								ttlSectionsLea = String.valueOf(ttlsectionsleaI);
																								if (ttlSectionsLea == null)
																								{
																									ttlSectionsLea = "";
																								}
																								ttlSectionsLea = ttlSectionsLea.trim();
																							}
																							else if ((summaryByStcodeBool) || (summaryBySchStcodeBool))
																							{
																								// In the code summaries, sections are counted once
																								// per distinct section number under each key (state
																								// code, or school+state code), using sectsHM. The
																								// LEA count only rises when a section is new for its
																								// key.
																								try
																								{
																									String skeyS =  crsstatecodeS;
																									if (summaryBySchStcodeBool)
																									{
																										skeyS = rschS + skeyS;
																									}
																									
																									Vector cV = new Vector(1,1);
																									
																									ttlSections = "1";
																									ttlSectionsLea = "1";
																									if (sectsHM.containsKey(skeyS))
																									{
																										cV = (Vector)sectsHM.get(skeyS);
																										
																										if (!cV.contains(rsectS))
																										{
																											cV.addElement(rsectS);
																											
																											++ttlsectionsleaI;
																											ttlSectionsLea = String.valueOf(ttlsectionsleaI);
																										}
																									}
																									else
																									{
																										cV.addElement(rsectS);

																										// A copy is stored, so later additions go through
																										// the stored vector taken from the map, not through
																										// cV.
																										sectsHM.put(skeyS, (Vector)cV.clone());

																										++ttlsectionsleaI;
																										ttlSectionsLea = String.valueOf(ttlsectionsleaI);
																									}

																									// This is the distinct section count for the current
																									// key. For example, sections "01", "02" and "01"
																									// give "2".
																									ttlSections = String.valueOf(cV.size());
																								}
																								catch (Exception sectcnt)
																								{
																									sectcnt.printStackTrace();
																								}
																							}

																							
																							// Detail row columns are: 0 section, 1 state code, 2
																							// state name, 3 credit, 4 class size, 5 units, 6
																							// school, 7 school name, 8 school students, 9 LEA
																							// students, 10 school units, 11 LEA units. The
																							// rollups and sorts below index by these positions.
																							if (detailRptBool)
																							{
																								Vector mcolsV = new Vector(1, 1);
																								
																								mcolsV.addElement(rsectS);
																								mcolsV.addElement(crsstatecodeS);
																								mcolsV.addElement(crsstatenameS);
																								mcolsV.addElement(crscreditS);
																								mcolsV.addElement(clssizeS);
																								mcolsV.addElement(unitsS);
																								mcolsV.addElement(rschS);
																								mcolsV.addElement(schnameS);
																								mcolsV.addElement(ttlschstusS);
																								mcolsV.addElement(ttlleastusS);
																								mcolsV.addElement(schunitsS);
																								mcolsV.addElement(leaunitsS);
																								
																								mytblinfoV.addElement(mcolsV);
																								mcolsV = null;
																							}
																							else if (summaryBySchBool)
																							{
																								try
																								{
																									Vector tV = new Vector(1, 1);
																									
																									tV.addElement(rschS);
																									tV.addElement(schnameS);
																									tV.addElement(ttlschstusS);
																									tV.addElement(schunitsS);
																									tV.addElement(ttlleastusS);
																									tV.addElement(leaunitsS);
																									tV.addElement(ttlSections);
																									tV.addElement(ttlSectionsLea);

																									// Each school keeps one entry. Later sections
																									// overwrite it with the newer running school and LEA
																									// totals.
																									sumschHM.put(rschS, tV);
																								}
																								catch (Exception storesumsch)
																								{
																									storesumsch.printStackTrace();
																								}
																							}
																							else if (summaryByStcodeBool)
																							{
																								try
																								{
																									Vector tV = new Vector(1, 1);
																									
																									tV.addElement(crsstatecodeS);
																									tV.addElement(crsstatenameS);
																									tV.addElement(String.valueOf(classsizeI));
																									tV.addElement(unitsS);
																									tV.addElement(ttlleastusS);
																									tV.addElement(leaunitsS);
																									tV.addElement(ttlSections);
																									tV.addElement(ttlSectionsLea);
																									
																									// An existing state-code entry is summed: column 2
																									// (students) and column 3 (units) add this section's
																									// values. For example, 15 + 10 = 25 students and 7.5
																									// + 5.0 = 12.5 units.
																									if (sumstcdHM.containsKey(crsstatecodeS))
																									{
																										Vector eV = (Vector)sumstcdHM.get(crsstatecodeS);
																										
																										if (eV == null)
																										{
																											eV = new Vector(1 , 1);
																										}
																										
																										if (eV.size() > 0)
																										{
																											int oldclasssizeI = Integer.parseInt(eV.elementAt(2).toString());
																											int newclasssizeI = oldclasssizeI + classsizeI;
																											
																											float oldunitsF = Float.parseFloat(eV.elementAt(3).toString());
																											float newunitsF = oldunitsF + unitsF;
																											
																											String formunitsS = formatForStrPercent(newunitsF);
																											if (formunitsS == null)
																											{
																												formunitsS = "";
																											}
																											formunitsS = formunitsS.trim();
																											
																											eV.setElementAt(String.valueOf(newclasssizeI), 2);
																											eV.setElementAt(formunitsS, 3);
																											
																											eV.setElementAt(ttlleastusS, 4);
																											eV.setElementAt(leaunitsS, 5);
																											eV.setElementAt(ttlSections, 6);
																											eV.setElementAt(ttlSectionsLea, 7);

																											sumstcdHM.put(crsstatecodeS, eV);
																										}
																										else
																										{
																											sumstcdHM.put(crsstatecodeS, tV);
																										}
																									}
																									else
																									{
																										sumstcdHM.put(crsstatecodeS, tV);
																									}


																									// The LEA totals are current only as of this row.
																									// Every entry is refreshed, so all entries end up
																									// with the final LEA totals after the last section.
																									try
																									{
																										int numRecsI = sumstcdHM.keySet().size();	
																										Iterator keyIt = sumstcdHM.keySet().iterator();

																										
																										for (int kI = 0; kI < numRecsI; kI++)
																										{
																											String stcodeS = keyIt.next().toString();
																											if (stcodeS == null)
																											{
																												stcodeS = "";
																											}
																											stcodeS = stcodeS.trim();
																											
																											Vector sinfoV = (Vector)sumstcdHM.get(stcodeS);
																											
																											sinfoV.setElementAt(ttlleastusS, 4);
																											sinfoV.setElementAt(leaunitsS, 5);
																											
																											try
																											{
																												// The section count comes from sectsHM when the key
																												// matches, otherwise it keeps the last computed
																												// value.
																												if (sectsHM.containsKey(stcodeS))
																												{
																													Vector tcV = (Vector)sectsHM.get(stcodeS);
																													ttlSections = String.valueOf(tcV.size());
																												}
																											}
																											catch (Exception gsttls)
																											{
																												gsttls.printStackTrace();
																											}
																											sinfoV.setElementAt(ttlSections, 6);
																											sinfoV.setElementAt(ttlSectionsLea, 7);
																											
																											sumstcdHM.put(stcodeS, sinfoV);
																										}
																									}
																									catch (Exception upttls)
																									{
																										upttls.printStackTrace();
																									}
																								}
																								catch (Exception storesumstcd)
																								{
																									storesumstcd.printStackTrace();
																								}
																							}
																							else if (summaryBySchStcodeBool)
																							{
																								try
																								{
																									Vector tV = new Vector(1, 1);
																									
																									
																									tV.addElement(rschS);
																									tV.addElement(schnameS);
																									tV.addElement(crsstatecodeS);
																									tV.addElement(crsstatenameS);
																									tV.addElement(String.valueOf(classsizeI));
																									tV.addElement(unitsS);
																									tV.addElement(ttlleastusS);
																									tV.addElement(leaunitsS);
																									tV.addElement(ttlSections);
																									tV.addElement(ttlSectionsLea);
																									
																									// This is keyed by school+state code. Columns 4
																									// (students) and 5 (units) accumulate in the same
																									// way as the state-code summary.
																									if (sumschstcdHM.containsKey(rschS + crsstatecodeS))
																									{
																										Vector eV = (Vector)sumschstcdHM.get(rschS + crsstatecodeS);
																										
																										if (eV == null)
																										{
																											eV = new Vector(1 , 1);
																										}
																										
																										if (eV.size() > 0)
																										{
																											int oldclasssizeI = Integer.parseInt(eV.elementAt(4).toString());
																											int newclasssizeI = oldclasssizeI + classsizeI;
																											
																											float oldunitsF = Float.parseFloat(eV.elementAt(5).toString());
																											float newunitsF = oldunitsF + unitsF;
																											
																											String formunitsS = formatForStrPercent(newunitsF);
																											if (formunitsS == null)
																											{
																												formunitsS = "";
																											}
																											formunitsS = formunitsS.trim();
																											
																											eV.setElementAt(String.valueOf(newclasssizeI), 4);
																											eV.setElementAt(formunitsS, 5);

																											eV.setElementAt(ttlleastusS, 6);
																											eV.setElementAt(leaunitsS, 7);
																											eV.setElementAt(ttlSections, 8);
																											eV.setElementAt(ttlSectionsLea, 9);
																											
																											sumschstcdHM.put(rschS + crsstatecodeS, eV);
																										}
																										else
																										{
																											sumschstcdHM.put(rschS + crsstatecodeS, tV);
																										}
																									}
																									else
																									{
																										sumschstcdHM.put(rschS + crsstatecodeS, tV);
																									}

																									// As above, the LEA columns 6 to 9 of every entry
																									// are overwritten with the current running totals.
																									try
																									{
																										int numRecsI = sumschstcdHM.keySet().size();	
																										Iterator keyIt = sumschstcdHM.keySet().iterator();	
																										
																										for (int kI = 0; kI < numRecsI; kI++)
																										{
																											String stcodeS = keyIt.next().toString();
																											if (stcodeS == null)
																											{
																												stcodeS = "";
																											}
																											stcodeS = stcodeS.trim();
																											
																											Vector sinfoV = (Vector)sumschstcdHM.get(stcodeS);
																											
																											sinfoV.setElementAt(ttlleastusS, 6);
																											sinfoV.setElementAt(leaunitsS, 7);
																											
																											try
																											{
																												if (sectsHM.containsKey(stcodeS))
																												{
																													Vector tcV = (Vector)sectsHM.get(stcodeS);
																													ttlSections = String.valueOf(tcV.size());
																												}
																											}
																											catch (Exception gsttls)
																											{
																												gsttls.printStackTrace();
																											}
																											
																											sinfoV.setElementAt(ttlSections, 8);
																											sinfoV.setElementAt(ttlSectionsLea, 9);
																											
																											sumschstcdHM.put(stcodeS, sinfoV);
																										}
																									}
																									catch (Exception upttls)
																									{
																										upttls.printStackTrace();
																									}
																								}
																								catch (Exception storesumschstcd)
																								{
																									storesumschstcd.printStackTrace();
																								}
																							}
																						}
																					}
																					catch (Exception countstus)
																					{
																						countstus.printStackTrace();
																						System.out.println("exception countstus is:  " + countstus.toString());
																						 
																						new showDialog(thisPane,
																								 "Problem counting the students scheduled\n\n" + 
																								 "ERROR:\n\n" + countstus.toString(), 
																								true);															
																						
																						// After a counting error, the cursor moves to the
																						// last row, so the next() at the loop bottom ends
																						// processing.
																						mschedRS.last();
																					}
																				}
																			}

																			if (!mschedRS.next())
																			{
																				break;
																			}
																		}
																		
																		sectsHM = null;
																	}
																	catch (Exception procmsched)
																	{
																		procmsched.printStackTrace();
																		System.out.println("exception 'procmsched' is:  " + procmsched.toString());
						 
																		new showDialog(thisPane,
																				"Problem processing the master schedule records.\n\n" + 
																				"ERROR:\n\n" + procmsched.toString(), 
																				true);															
																	}															

																	// The last school never hits a school change in the
																	// loop, so its totals are rolled up here. Every
																	// detail row also gets the final LEA totals in
																	// columns 9 and 11.
																	if (detailRptBool)
																	{
																		try
																		{
																			if (mytblinfoV != null)
																			{
																				if (mytblinfoV.size() > 0)
																				{
																					Vector currrowV = (Vector)mytblinfoV.elementAt(mytblinfoV.size() - 1);
																					String mttlleastusS = currrowV.elementAt(9).toString();
																					String mttlleaunitsS = currrowV.elementAt(11).toString();
																					
																					String mttlschstusS = currrowV.elementAt(8).toString();
																					String mttlschunitsS = currrowV.elementAt(10).toString();
																					
																					String lastschnoS = currrowV.elementAt(6).toString();
																					
																					currrowV = null;
																					
																					if (mttlschstusS == null)
																					{
																						mttlschstusS = "";
																					}
																					mttlschstusS = mttlschstusS.trim();
																					
																					if (mttlschunitsS == null)
																					{
																						mttlschunitsS = "";
																					}
																					mttlschunitsS = mttlschunitsS.trim();
																					
																					if (mttlleastusS == null)
																					{
																						mttlleastusS = "";
																					}
																					mttlleastusS = mttlleastusS.trim();
																					
																					if (mttlleaunitsS == null)
																					{
																						mttlleaunitsS = "";
																					}
																					mttlleaunitsS = mttlleaunitsS.trim();
																					
																					if (lastschnoS == null)
																					{
																						lastschnoS = "";
																					}
																					lastschnoS = lastschnoS.trim();
																					
																					
																					for (int vI = 0; vI < mytblinfoV.size(); vI++)
																					{
																						Vector mrowV = (Vector)mytblinfoV.elementAt(vI);
																						
																						String mschnumS = mrowV.elementAt(6).toString();
																						
																						
																						if (mschnumS == null)
																						{
																							mschnumS = "";
																						}
																						mschnumS = mschnumS.trim();
																						
																						if (mschnumS.equals(lastschnoS))
																						{
																							mrowV.setElementAt(mttlschstusS, 8);
																							mrowV.setElementAt(mttlschunitsS, 10);
																						}
																							
																						mrowV.setElementAt(mttlleastusS, 9);
																						mrowV.setElementAt(mttlleaunitsS, 11);
																						
																						mytblinfoV.setElementAt(mrowV, vI);
																						
																						mrowV = null;
																					}
																				}
																			}
																		}
																		catch (Exception upallleatotalcols)
																		{
																			upallleatotalcols.printStackTrace();
																			System.out.println("exception upallleatotalcols is:  " + upallleatotalcols.toString());
																		}
																	}

																	//stop the processbar
																	stopselection();
																}
															}
															catch (Exception getmsched)
															{
																try
																{
																	stopselection();
																}
																catch (Exception closeprogress)
																{
																	
																}
																
																getmsched.printStackTrace();
																System.out.println("exception getmsched is:  " + getmsched.toString());
																 
																new showDialog(thisPane,
																		"Problem processing the master schedule records\n\n" + 
																		"ERROR:\n\n" + getmsched.toString(),
																		true);															
															}


															if (detailRptBool)
															{
																if ((mytblinfoV != null) && (mytblinfoV.size() >= 1))
																{
																	/* Sort the vector... */
																	try
																	{
																		// Collections.sort is stable. Sorting by state code
																		// first and then by school number leaves rows
																		// grouped by school, in state code order within each
																		// school.
																		Collections.sort(mytblinfoV, new Comparator()
																		{
																			public int compare(Object o1, Object o2)
																			{
																				Vector v1 = (Vector)o1;
																				Vector v2 = (Vector)o2;
																				
																				String val1S = v1.elementAt(1).toString();
																				String val2S = v2.elementAt(1).toString();
																				
																				if (val1S == null)
																				{
																					val1S = "";
																				}
																				val1S = val1S.trim();

																				if (val2S == null)
																				{
																					val2S = "";
																				}
																				val2S = val2S.trim();
																				
																				return val1S.compareTo(val2S);
																			}
																		});
																	}
																	catch (Exception sortv)
																	{
																		sortv.printStackTrace();
																	}


																	try
																	{
																		Collections.sort(mytblinfoV, new Comparator()
																		{
																			public int compare(Object o1, Object o2)
																			{
																				Vector v1 = (Vector)o1;
																				Vector v2 = (Vector)o2;
																				
																				String val1S = v1.elementAt(6).toString();
																				String val2S = v2.elementAt(6).toString();
																				
																				if (val1S == null)
																				{
																					val1S = "";
																				}
																				val1S = val1S.trim();

																				if (val2S == null)
																				{
																					val2S = "";
																				}
																				val2S = val2S.trim();
																				
																				return val1S.compareTo(val2S);
																			}
																		});
																	}
																	catch (Exception sortv)
																	{
																		sortv.printStackTrace();
																	}
																}
																else
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);															
																}
															}
															else if (summaryBySchBool)
															{
																if ((sumschHM == null) || (sumschHM.isEmpty()))
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);
																}
															}
															else if (summaryByStcodeBool)
															{
																if ((sumstcdHM == null) || (sumstcdHM.isEmpty()))
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);
																}
															}
															else if (summaryBySchStcodeBool)
															{
																if ((sumschstcdHM == null) || (sumschstcdHM.isEmpty()))
																{
																	try
																	{
																		stopselection();
																	}
																	catch (Exception closeprogress)
																	{
																		
																	}
																	
																	new showDialog(thisPane,
																			"No students were found scheduled to\n" +
																			"vocational courses.",
																			true);
																}
															}
															
															
															try
															{
																stopselection();
															}
															catch (Exception closeprogress)
															{
																
															}


															// The detail report uses the rows and the preset
															// headers as built. The summary reports replace both
															// from their hash maps.
															Vector rptheadersV = (Vector)vocheadersV.clone();
															Vector rptV = (Vector)mytblinfoV.clone();
															
															if (summaryBySchBool)
															{
																rptV = new Vector(1, 1);
																
																rptheadersV = new Vector(1, 1);
																rptheadersV.addElement("Sch");
																rptheadersV.addElement("Schoolname");
																rptheadersV.addElement("TtlStus");
																rptheadersV.addElement("TtlUnits");
																rptheadersV.addElement("TtlStusLea");
																rptheadersV.addElement("TtlUnitsLea");
																rptheadersV.addElement("TtlSections");
																rptheadersV.addElement("TtlSectionsLea");

																int numRecsI = sumschHM.keySet().size();
																Iterator keyIt = sumschHM.keySet().iterator();
																
																for (int kI = 0; kI < numRecsI; kI++)
																{
																	String cschS = keyIt.next().toString();
																	if (cschS == null)
																	{
																		cschS = "";
																	}
																	cschS = cschS.trim();

																	Vector sinfoV = (Vector)sumschHM.get(cschS);
																	
																	rptV.add(sinfoV);
																}
															}
															else if (summaryByStcodeBool)
															{
																rptV = new Vector(1, 1);
																
																rptheadersV = new Vector(1, 1);
																rptheadersV.addElement("Course");
																rptheadersV.addElement("Name");
																rptheadersV.addElement("TtlStus");
																rptheadersV.addElement("TtlUnits");
																rptheadersV.addElement("TtlStusLea");
																rptheadersV.addElement("TtlUnitsLea");
																rptheadersV.addElement("TtlSections");
																rptheadersV.addElement("TtlSectionsLea");

																int numRecsI = sumstcdHM.keySet().size();
																Iterator keyIt = sumstcdHM.keySet().iterator();
																
																for (int kI = 0; kI < numRecsI; kI++)
																{
																	String stcodeS = keyIt.next().toString();
																	if (stcodeS == null)
																	{
																		stcodeS = "";
																	}
																	stcodeS = stcodeS.trim();
																	
																	Vector sinfoV = (Vector)sumstcdHM.get(stcodeS);
																	
																	rptV.add(sinfoV);
																}
															}
															else if (summaryBySchStcodeBool)
															{
																rptV = new Vector(1, 1);
																
																rptheadersV = new Vector(1, 1);
																rptheadersV.addElement("Sch");
																rptheadersV.addElement("Schoolname");
																rptheadersV.addElement("Course");
																rptheadersV.addElement("Name");
																rptheadersV.addElement("TtlStus");
																rptheadersV.addElement("TtlUnits");
																rptheadersV.addElement("TtlStusLea");
																rptheadersV.addElement("TtlUnitsLea");
																rptheadersV.addElement("TtlSections");
																rptheadersV.addElement("TtlSectionsLea");

																int numRecsI = sumschstcdHM.keySet().size();
																Iterator keyIt = sumschstcdHM.keySet().iterator();
																
																for (int kI = 0; kI < numRecsI; kI++)
																{
																	String schcdS = keyIt.next().toString();
																	if (schcdS == null)
																	{
																		schcdS = "";
																	}
																	schcdS = schcdS.trim();

																	Vector sinfoV = (Vector)sumschstcdHM.get(schcdS);
																	
																	rptV.add(sinfoV);
																}


																// The same stable two-pass sort is used: by state
																// code (column 2) and then by school (column 0), so
																// codes stay ordered within each school.
																try
																{
																	Collections.sort(rptV, new Comparator()
																	{
																		public int compare(Object o1, Object o2)
																		{
																			Vector v1 = (Vector)o1;
																			Vector v2 = (Vector)o2;
																			
																			String val1S = v1.elementAt(2).toString();
																			String val2S = v2.elementAt(2).toString();
																			
																			if (val1S == null)
																			{
																				val1S = "";
																			}
																			val1S = val1S.trim();

																			if (val2S == null)
																			{
																				val2S = "";
																			}
																			val2S = val2S.trim();
																			
																			return val1S.compareTo(val2S);
																		}
																	});
																}
																catch (Exception sortv)
																{
																	sortv.printStackTrace();
																}

																
																try
																{
																	Collections.sort(rptV, new Comparator()
																	{
																		public int compare(Object o1, Object o2)
																		{
																			Vector v1 = (Vector)o1;
																			Vector v2 = (Vector)o2;
																			
																			String val1S = v1.elementAt(0).toString();
																			String val2S = v2.elementAt(0).toString();
																			
																			if (val1S == null)
																			{
																				val1S = "";
																			}
																			val1S = val1S.trim();

																			if (val2S == null)
																			{
																				val2S = "";
																			}
																			val2S = val2S.trim();
																			
																			return val1S.compareTo(val2S);
																		}
																	});
																}
																catch (Exception sortv)
																{
																	sortv.printStackTrace();
																}
															}
															
															showVocTable(rptV, thisPane, rptheadersV);
														}
													};
													

													Thread t = new Thread(r);
													t.start();
												}
												catch (Exception validinputforok)
												{
													
													try
													{
														stopselection();
													}
													catch (Exception closeprogress)
													{
														
													}
													
													System.out.println("setup ok button action, exception validinputforok is:  " + validinputforok.toString());
													validinputforok.printStackTrace();
													
													new showDialog(thisPane,
															 "Problem starting the process.\n\n" + 
															 "ERROR:\n\n" + validinputforok.toString(),
															true);															
												}

											}
											});
			
			// Closing the setup window closes the help box, the screen and this frame, the same as
			// Quit.
			setupDial.addWindowListener(new WindowAdapter()
			{
				public void windowClosing(WindowEvent e)
				{
					try
					{
						try
						{
							scu.closeAll();
						}
						catch (Exception closeredbox)
						{
							
						}

						closeall();

						setupDial.setVisible(false);
						setupDial.dispose();
						
			        	setVisible(false);
			        	dispose();
					}
					catch (Exception closewin)
					{
						
					}
				}
				});


			// Quit closes the help box and both windows without running a report.
			quitButton.addActionListener(new ActionListener()
											{
												public void actionPerformed(ActionEvent e)
												{
													try
													{
														try
														{
															scu.closeAll();
														}
														catch (Exception closeredbox)
														{
															
														}

														closeall();

														setupDial.setVisible(false);
														setupDial.dispose();
														
											        	setVisible(false);
											        	dispose();
													}
													catch (Exception cancelaction)
													{
														cancelaction.printStackTrace();
														System.out.println("exception cancelaction is:  " + cancelaction.toString());
													}

												}
											});			

			// The dialog is placed at the bottom right of the screen, clamped to at least 2 pixels
			// from the edge.
			int xposI = screenWidth - setupDial.getWidth();
			int yposI = screenHeight - setupDial.getHeight() - 30;

			if (xposI < 2)
			{
				xposI = 2;
			}
			if (yposI < 2)
			{
				yposI = 2;
			}

			setupDial.setLocation(xposI, yposI);

			try
			{
				String msg = scu.readFile("[helpscVocationalEducationMFPCounts]");
				scu.manualsetredBoxBool = true;
				
                // The help box takes 75% of the space to the left of the dialog, with the fraction
                // dropped. For example, a 1280-pixel screen with a 280-pixel dialog gives 750.
                double sizeDbl = (screenWidth - setupDial.getWidth()) * .75;
                String sizeS = Double.toString(sizeDbl);
                if (sizeS == null)
                {
                    sizeS = "";
                }
                sizeS = sizeS.trim();
                if (sizeS.equals(""))
                {
                    sizeS = "0";
                }
                if (sizeS.indexOf(".", 0) > -1)
                {
                    sizeS = sizeS.substring(0, sizeS.indexOf(".", 0));
                }
                int redwidthI = Integer.parseInt(sizeS);

				scu.xposI = setupDial.getX() - redwidthI;
				scu.yposI = setupDial.getY();
				scu.showRedBox(setupDial, 
							msg, 
							"Vocational Education MFP Counts  01/29/2008",
							redwidthI,
							setupDial.getHeight(),
							false,
							true);
			}
			catch (Exception showsetupDial)
			{
				System.out.println("exception showsetupDial is:  " + showsetupDial.toString());
				
				new showDialog(this.getContentPane(),
						"Unable to show the 'red box' help screen.",
						true);
			}

			
			// The dialog is modal, so this call blocks until it is hidden by OK, Quit or closing
			// the window.
			setupDial.setModal(true);
			setupDial.setVisible(true);
		}
		catch (Exception showsetuperr)
		{
			showsetuperr.printStackTrace();
			System.out.println("in method 'getsetup()', exception showsetuperr is:  " + showsetuperr.toString());
        							
			JOptionPane.showMessageDialog(this,									
					"Problem displaying the setup screen.\n\n" +
					"ERROR:\n\n" + showsetuperr.toString(),							
					"PROGRAM ERROR",
					JOptionPane.INFORMATION_MESSAGE);
		}
	}


}
