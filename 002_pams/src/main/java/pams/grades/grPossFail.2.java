package pams.grades;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import pams.misc.KeyWatcher;

/**
 * Setup dialog for the possible failures report.
 */
public class grPossFail {
	private JLabel startingL, endingL;
	private JComboBox startingC, endingC;
	private JLabel jspedLabel;
	private JCheckBox jspedCheck, includeJspedCheck, excludeJspedCheck, onlyJspedCheck;
	private static String userYear,
						userSchool,
						userDistrict;
	private static boolean hasKP = false;
	private static Color greenColor = new Color(102, 153, 153),
						yellowColor = new Color(250, 251, 206);
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR),
						waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private static String userGradeStart,
						userGradeEnd,
						userDateStart,
						userDateEnd;
	private static JFrame mainFrame;
	private static JComboBox districtCombo,
						schoolCombo,
						orderC;
	private static JTextField yearjtf,
						dateFromjtf,
						schooljtf,
						dateTojtf;
	private static JButton closeButton,
						submitButton;
	private static JDialog mainDialog;
	private static JComboBox gradeFromcb,
						gradeTocb;

	private static JTextField	alphaFactorjtf,
								minimumCoursejtf,
								minimumTotaljtf;
	private static String		minimumForTotal,
								minimumForCourse,
								userAlphaFactor;
	private static JCheckBox printAllcb;
	private static JCheckBox omitInactivecb;
	private KeyWatcher kw;
	private static JCheckBox transcriptGroupCB;
	private static JCheckBox  courseCB;
	private static JComboBox code,
							code2,
							code3,
							code4,
							code5;
	private static JComboBox group,
							group2,
							group3,
							group4,
							group5;

	private static Vector pc,
						pc2;

	//
// getPopup
//
private void getPopup() {
// Wait cursor is set on the owning frame before building; it is reset to the default only after
// the modal dialog returns from show() at the end of this method.
mainFrame.setCursor(waitCur);
// district
JPanel districtPanel = new JPanel(new GridLayout(1,2));  {
	districtPanel.setBackground(greenColor);
	districtPanel.setForeground(yellowColor);
	JLabel districtLabel = new JLabel(" DISTRICT:");  {
		districtLabel.setBackground(greenColor);
		districtLabel.setForeground(yellowColor);
								}
								districtCombo = getDistricts();
								// District and school pickers are locked only when hasKP is set
								// and the user's school is not "700"; userSchool must be non-null
								// here or trim() throws. The single & evaluates both sides, so the
								// school check runs even when hasKP is false.
								if (hasKP & (!userSchool.trim().equals("700")) ) {
									districtCombo.setEnabled(false);
								}
								districtCombo.setToolTipText("Select district number");
								// setSelectedItem leaves the current selection unchanged when
								// userDistrict is not one of the combo's items.
								districtCombo.setSelectedItem(userDistrict);
								districtPanel.add(districtLabel);
								districtPanel.add(districtCombo);
							   }		// end district
JPanel schoolPanel = new JPanel(new GridLayout(1,2));  {
	schoolPanel.setBackground(greenColor);
	schoolPanel.setForeground(yellowColor);
	JLabel schoolLabel = new JLabel(" SCHOOL:");  {
		schoolLabel.setBackground(greenColor);
		schoolLabel.setForeground(yellowColor);
								}
								// schooljtf is built but never added to a panel; the visible
								// school choice comes from schoolCombo.
								schooljtf = new JTextField(userSchool);
								schoolCombo = getSchools();
								if (hasKP & (!userSchool.trim().equals("700")) ) {
									schoolCombo.setEnabled(false);
								}
								schoolCombo.setToolTipText("Select school number");
								schoolCombo.setSelectedItem(userSchool);
								schoolPanel.add(schoolLabel);
								schoolPanel.add(schoolCombo);
							 }	// end school
/////////////// year - 4 digits /////////////////
JPanel yearPanel = new JPanel(new GridLayout(1,2));  {
	yearPanel.setBackground(greenColor);
	yearPanel.setForeground(yellowColor);
	
	JLabel yearLabel = new JLabel(" YEAR:");  {
		yearLabel.setBackground(greenColor);
		yearLabel.setForeground(yellowColor);
								}
								yearjtf = new JTextField(userYear);
								yearjtf.setToolTipText("Enter year");
								// The year field goes through the key watcher with check type 2
								// and a length argument of 4, matching the four-digit year heading
								// above.
								kw.addKeyCheck(yearjtf,2,4);
								yearPanel.add(yearLabel);
								yearPanel.add(yearjtf);
	 }		// end year - 4 digits

///////////// grade ////////////

JPanel gradePanel = new JPanel(new GridLayout(1,4));  {
	// grade start
	gradePanel.setBackground(greenColor);
	gradePanel.setForeground(yellowColor);
	JLabel gradeFromLabel = new JLabel(" GRADE SPAN:");  {
		gradeFromLabel.setToolTipText("Enter the beginning grade for report");
		gradeFromLabel.setBackground(greenColor);
		gradeFromLabel.setForeground(yellowColor);
								 }
								 // The grade list starts with an empty entry so a blank grade can
								 // be held; "-1" and "99" are part of the same fixed list. Both
								 // ends of the span use identical lists, so any start value can
								 // also be chosen as an end value.
								 gradeFromcb = new JComboBox(new Object[] {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"});
								 gradeFromcb.setSelectedItem(userGradeStart);

/////////
								 JLabel gradeToLabel = new JLabel("       TO:");  {
									 gradeToLabel.setToolTipText("Enter grade span");
									 gradeToLabel.setBackground(greenColor);
									 gradeToLabel.setForeground(yellowColor);
																}
																gradeTocb = new JComboBox(new Object[] {"","-1","00","01","02","03","04","05","06","07","08","09","10","11","12","99"});
																gradeTocb.setSelectedItem(userGradeEnd);
	
	
	gradePanel.add(gradeFromLabel);
	gradePanel.add(gradeFromcb);
	gradePanel.add(gradeToLabel);
	gradePanel.add(gradeTocb);

							} // end grade start

////////////// select letter factor
JPanel alphaFactorPanel = new JPanel(new GridLayout(1,2));  {
	alphaFactorPanel.setBackground(greenColor);
	alphaFactorPanel.setForeground(yellowColor);
	JLabel alphaFactorLabel = new JLabel(" LETTER FACTOR FOR REPORT:");  {
		alphaFactorLabel.setToolTipText("Enter the alpha factor for report");
		alphaFactorLabel.setBackground(greenColor);
		alphaFactorLabel.setForeground(yellowColor);
									 }
									 alphaFactorjtf = new JTextField(userAlphaFactor);
									 // Letter factor is checked with type 3 and a limit of 1,
									 // matching a single-letter entry.
									 kw.addKeyCheck(alphaFactorjtf, 3,1);
									 alphaFactorPanel.add(alphaFactorLabel);
									 alphaFactorPanel.add(alphaFactorjtf);
									 }

////////////// set minimum of letter factor for course list
JPanel minimumCoursePanel = new JPanel(new GridLayout(1,2));  {
	minimumCoursePanel.setBackground(greenColor);
	minimumCoursePanel.setForeground(yellowColor);
	JLabel minimumCourseLabel = new JLabel(" NUMBER OF FACTORS PER COURSE  >:");  {
		minimumCourseLabel.setToolTipText("Enter the number of factors per course");
		minimumCourseLabel.setBackground(greenColor);
		minimumCourseLabel.setForeground(yellowColor);
									
	}
									 minimumCoursejtf = new JTextField(minimumForCourse);
									 // The per-course and total minimums use the two-argument key
									 // check, with no length limit given here.
									 kw.addKeyCheck(minimumCoursejtf, 2);
									 minimumCoursePanel.add(minimumCourseLabel);
									 minimumCoursePanel.add(minimumCoursejtf);
									  }

////////////// set minimum of alpha total factor for printing
JPanel minimumTotalPanel = new JPanel(new GridLayout(1,2));  {
	minimumTotalPanel.setBackground(greenColor);
	minimumTotalPanel.setForeground(yellowColor);
	JLabel minimumTotalLabel = new JLabel(" NUMBER OF \"TOTAL\" FACTORS  >:");  {
		minimumTotalLabel.setToolTipText("Enter the number of total factors for total courses");
		minimumTotalLabel.setBackground(greenColor);
		minimumTotalLabel.setForeground(yellowColor);
									
	}
									 minimumTotaljtf = new JTextField(minimumForTotal);
									 kw.addKeyCheck(minimumTotaljtf, 2);
									 minimumTotalPanel.add(minimumTotalLabel);
									 minimumTotalPanel.add(minimumTotaljtf);
									  }

////////////// include transcript group

JPanel transcriptGroupPanel = new JPanel(new GridLayout(1,2));  {
	transcriptGroupPanel.setBackground(greenColor);
	transcriptGroupPanel.setForeground(yellowColor);
	transcriptGroupCB = new JCheckBox();
	transcriptGroupCB.setBackground(greenColor);
	transcriptGroupCB.setForeground(yellowColor);

								JLabel transcriptGroupLabel = new JLabel(" INCLUDE TRANSCRIPT GROUPS:");  {
									transcriptGroupLabel.setToolTipText("If selected, enter codes below:");
									transcriptGroupLabel.setBackground(greenColor);
									transcriptGroupLabel.setForeground(yellowColor);
															
									// Label and checkbox are added inside the label's block; the
									// panel still ends with the label on the left and the checkbox
									// on the right.
									transcriptGroupPanel.add(transcriptGroupLabel);
									transcriptGroupPanel.add(transcriptGroupCB);
									}

										  }  // end include transcript group

/////////// group codes

JPanel transcriptGroupPanel2 = new JPanel(new GridLayout(1,1));
	transcriptGroupPanel2.setBackground(greenColor);
	transcriptGroupPanel2.setForeground(yellowColor);
	JLabel  transcriptGroupLabel2 = new JLabel(" GROUPS:");  {
			transcriptGroupLabel2.setToolTipText("If above checkbox is selected, enter codes:");
			transcriptGroupLabel2.setBackground(greenColor);
			transcriptGroupLabel2.setForeground(yellowColor);
										  
				}
					transcriptGroupPanel2.add(transcriptGroupLabel2);


JPanel transcriptGroupPanel3 = new JPanel(new GridLayout(1,6));
transcriptGroupPanel3.setBackground(greenColor);
transcriptGroupPanel3.setForeground(yellowColor);

													// The empty Vector is replaced at once by the result
													// of makeTranscriptGroupCombo.
													pc = new Vector();
													pc = makeTranscriptGroupCombo();
													
													// All five group combos are built from the same
													// Vector, so they list the same choices. Each starts
													// at "SELECT" and disabled until the
													// transcript-group box is ticked.
													group = new JComboBox(pc);
													group.setSelectedItem("SELECT");
													group2 = new JComboBox(pc);
													group2.setSelectedItem("SELECT");
													group3 = new JComboBox(pc);
													group3.setSelectedItem("SELECT");
													group4 = new JComboBox(pc);
													group4.setSelectedItem("SELECT");
													group5 = new JComboBox(pc);
													group5.setSelectedItem("SELECT");
													
													group.setEnabled(false);
													group2.setEnabled(false);
													group3.setEnabled(false);
													group4.setEnabled(false);
													group5.setEnabled(false);
													
													// Toggling the checkbox in either direction resets
													// every group combo to "SELECT", so codes picked
													// earlier are cleared when the box is turned off and
													// back on.
													transcriptGroupCB.addActionListener(new ActionListener() {

																								public void actionPerformed(ActionEvent ae) {
																								
																																			   group.setEnabled(transcriptGroupCB.isSelected());
																																			   group.setSelectedItem("SELECT");
																			
																																			   group2.setEnabled(transcriptGroupCB.isSelected());
																																			   group2.setSelectedItem("SELECT");
																			
																																			   group3.setEnabled(transcriptGroupCB.isSelected());
																																			   group3.setSelectedItem("SELECT");
																			
																																			   group4.setEnabled(transcriptGroupCB.isSelected());
																																			   group4.setSelectedItem("SELECT");
																			
																																			   group5.setEnabled(transcriptGroupCB.isSelected());
																																			   group5.setSelectedItem("SELECT");
																																		}
																															});

																	// Adding transcriptGroupLabel2 here takes it out of
																	// transcriptGroupPanel2, because a Swing component
																	// can have only one parent.
																	transcriptGroupPanel3.add(transcriptGroupLabel2);
																	transcriptGroupPanel3.add(group);
																	transcriptGroupPanel3.add(group2);
																	transcriptGroupPanel3.add(group3);
																	transcriptGroupPanel3.add(group4);
																	transcriptGroupPanel3.add(group5);

//////////// include course category

JPanel coursePanel = new JPanel(new GridLayout(1,2));  {
	coursePanel.setBackground(greenColor);
	coursePanel.setForeground(yellowColor);
	
	courseCB = new JCheckBox();
	courseCB.setBackground(greenColor);
	courseCB.setForeground(yellowColor);

								JLabel courseLabel = new JLabel(" INCLUDE GRADE CATEGORIES:");  {
										courseLabel.setToolTipText("If selected, enter codes below:");
										courseLabel.setBackground(greenColor);
										courseLabel.setForeground(yellowColor);
										
										coursePanel.add(courseLabel);
										coursePanel.add(courseCB);
										}
									}

////////////// course categories

JPanel coursePanel2 = new JPanel(new GridLayout(1,1));  // LABEL ONLY
coursePanel2.setBackground(greenColor);
coursePanel2.setForeground(yellowColor);
			
			JLabel 	courseLabel2 = new JLabel(" CATEGORIES:");   {
																	 courseLabel2.setToolTipText("If above checkbox is selected, enter codes:");
																	 courseLabel2.setBackground(greenColor);
																	 courseLabel2.setForeground(yellowColor);
						   
			
																}
						   coursePanel2.add(courseLabel2);


JPanel coursePanel3 = new JPanel(new GridLayout(1,6));
coursePanel3.setBackground(greenColor);
coursePanel3.setForeground(yellowColor);

pc2 = new Vector();
// Unlike the group list, this Vector is filled in place by makeGradeCategoryCombo and not
// replaced, so the same instance backs all five category combos.
makeGradeCategoryCombo(pc2);

code = new JComboBox(pc2);
code.setSelectedItem("SELECT");

code2 = new JComboBox(pc2);
code2.setSelectedItem("SELECT");

code3 = new JComboBox(pc2);
code3.setSelectedItem("SELECT");


code4 = new JComboBox(pc2);
code4.setSelectedItem("SELECT");


code5 = new JComboBox(pc2);
code5.setSelectedItem("SELECT");

code.setEnabled(false);
code2.setEnabled(false);
code3.setEnabled(false);
code4.setEnabled(false);
code5.setEnabled(false);

	// Works like the transcript-group toggle: each change sets all five category combos' enabled
	// state from courseCB and resets them to "SELECT".
	courseCB.addActionListener(new ActionListener() {

													public void actionPerformed(ActionEvent ae) {
														code.setEnabled(courseCB.isSelected());
														code.setSelectedItem("SELECT");
														
														code2.setEnabled(courseCB.isSelected());
														code2.setSelectedItem("SELECT");
														
														code3.setEnabled(courseCB.isSelected());
														code3.setSelectedItem("SELECT");
														
														code4.setEnabled(courseCB.isSelected());
														code4.setSelectedItem("SELECT");
														
														code5.setEnabled(courseCB.isSelected());
														code5.setSelectedItem("SELECT");
														
																								  }
														 });

						  // courseLabel2 moves from coursePanel2 into this row, so coursePanel2
						  // ends up empty and is never shown.
						  coursePanel3.add(courseLabel2);  // label
						  coursePanel3.add(code);
						  coursePanel3.add(code2);
						  coursePanel3.add(code3);

						  coursePanel3.add(code4);
						  coursePanel3.add(code5);

////////////// print all courses for the student
JPanel printAllPanel = new JPanel(new GridLayout(1,1));
printAllPanel.setBackground(greenColor);
printAllPanel.setForeground(yellowColor);
// printAllcb is built but not added to mainPanel, so it always stays at its starting value of
// false.
printAllcb = new JCheckBox("PRINT ALL COURSES FOR STUDENT", false);
printAllcb.setBackground(greenColor);
printAllcb.setForeground(yellowColor);
printAllPanel.add(printAllcb);

////////////// OMIT INACTIVES

	JPanel omitInactivePanel = new JPanel(new GridLayout(1,1));
	omitInactivePanel.setBackground(greenColor);
	omitInactivePanel.setForeground(yellowColor);
	// Inactive students are left out by default.
	omitInactivecb = new JCheckBox("OMIT INACTIVE STUDENTS", true);
	omitInactivecb.setBackground(greenColor);
	omitInactivecb.setForeground(yellowColor);
	omitInactivePanel.add(omitInactivecb);

/////////// select the dates /////////////
JPanel datePanel = new JPanel(new GridLayout(1,4));  {
	datePanel.setBackground(greenColor);
	datePanel.setForeground(yellowColor);
	JLabel dateFromLabel = new JLabel(" DATE SPAN:");  {
			dateFromLabel.setToolTipText("Enter the beginning date for report");
			dateFromLabel.setBackground(greenColor);
			dateFromLabel.setForeground(yellowColor);
								}
							dateFromjtf = new JTextField(userDateStart);
							// Clicking either date field opens the date picker for that field.
							dateFromjtf.addMouseListener(	new MouseAdapter() {
															public void mousePressed(MouseEvent me) {
																showDate(dateFromjtf);
																										}
																																	}
														);

							JLabel dateToLabel = new JLabel("       TO:");  {
										dateToLabel.setToolTipText("Enter the ending date for report");
										dateToLabel.setBackground(greenColor);
										dateToLabel.setForeground(yellowColor);
												 }
												 dateTojtf = new JTextField(userDateEnd);
												 dateTojtf.addMouseListener(new MouseAdapter() {
																								public void mousePressed(MouseEvent me) {
																									showDate(dateTojtf);
																																		}
																								}
																			);
					datePanel.add(dateFromLabel);
					datePanel.add(dateFromjtf);
					datePanel.add(dateToLabel);
					datePanel.add(dateTojtf);
						 } 	// end select dates
/////////////// order for printing ///////////
JPanel orderPanel_1 = new JPanel(new GridLayout(1,4, 5, 5));  {
	orderPanel_1.setBackground(yellowColor);
	
	JLabel OrderL = new JLabel("Order To List:");  {
		OrderL.setForeground(greenColor);
		OrderL.setHorizontalAlignment(SwingConstants.RIGHT);
									}
								// Each change of the order choice is passed to
								// orderC_actionPerformed.
								orderC = new JComboBox( new Object[] {
																		"Alpha Order",
																		"Homeroom Order",
																		"Counselor Order",
																		"Advisor Order",
																		"Club/Sport"
																	});
											orderC.addActionListener(new ActionListener() {
																								public void actionPerformed(ActionEvent e) {
																									orderC_actionPerformed(e);
																								}
																							});
					orderPanel_1.add(new JLabel());
					orderPanel_1.add(OrderL,null);
					orderPanel_1.add(orderC,null);
					orderPanel_1.add(new JLabel());
				}

JPanel orderPanel_2 = new JPanel(new GridLayout(1,2, 5, 5));  {
	orderPanel_2.setBackground(yellowColor);
	startingL = new JLabel("Starting Teacher/Counselor");  {
		startingL.setForeground(greenColor);
		startingL.setHorizontalAlignment(SwingConstants.CENTER);
	}
							endingL = new JLabel("Ending Teacher/Counselor");  {
										endingL.setForeground(greenColor);
										endingL.setHorizontalAlignment(SwingConstants.CENTER);
								}
								orderPanel_2.add(startingL,null);
								orderPanel_2.add(endingL,null);
							  }

JPanel orderPanel_3 = new JPanel(new GridLayout(1,2, 5, 5));  {
	orderPanel_3.setBackground(yellowColor);
	startingC = new JComboBox();
	endingC = new JComboBox();
	// The default range runs from "" to "ZZZ", so before any teacher or counselor is chosen the
	// span covers names sorting from the empty string up to "ZZZ".
	startingC.addItem("");
	endingC.addItem("ZZZ");
	orderPanel_3.add(startingC,null);
	orderPanel_3.add(endingC,null);
							  }

JPanel orderPanel_4 = new JPanel(new GridLayout(1,2, 5, 5));  {
	orderPanel_4.setBackground(yellowColor);
	orderPanel_4.add(new JLabel());
	orderPanel_4.add(new JLabel());
							  }
JPanel orderPanel_5 = new JPanel();			{
	orderPanel_5.setBackground(greenColor);
	// jspedCheck, jspedLabel and the three jsped radio choices are used here but not created in
	// this method, so they must already be built before getPopup runs.
	jspedCheck.setBackground(greenColor);
	jspedCheck.setForeground(yellowColor);
	orderPanel_5.add(jspedCheck);
												}
JPanel orderPanel_6 = new JPanel();			{
		orderPanel_6.setBackground(greenColor);
		jspedLabel.setForeground(yellowColor);
// mutually exclusive options  //////////////////
		includeJspedCheck.setBackground(greenColor);
		excludeJspedCheck.setBackground(greenColor);
		onlyJspedCheck.setBackground(greenColor);
		includeJspedCheck.setForeground(yellowColor);
		excludeJspedCheck.setForeground(yellowColor);
		onlyJspedCheck.setForeground(yellowColor);
		// The ButtonGroup allows only one of include, exclude and only to be selected, and include
		// starts selected.
		ButtonGroup buttonGroup = new  ButtonGroup();
		buttonGroup.add(includeJspedCheck);
		buttonGroup.add(excludeJspedCheck);
		buttonGroup.add(onlyJspedCheck);
		includeJspedCheck.setSelected(true);
		orderPanel_6.add(jspedLabel);
		orderPanel_6.add(includeJspedCheck);
		orderPanel_6.add(excludeJspedCheck);
		orderPanel_6.add(onlyJspedCheck);
												}
JPanel buttonPanel = new JPanel(new GridLayout(1,2)); 	{
	buttonPanel.setBackground(greenColor);
	buttonPanel.setForeground(yellowColor);
	
	JLabel bogusButtonLabel = new JLabel("");    {
											   	 bogusButtonLabel.setBackground(greenColor);
											   	 bogusButtonLabel.setForeground(yellowColor);
											   	  
										         }
            	 JLabel bogusButtonLabel2 = new JLabel("");  {
											   	 bogusButtonLabel2.setBackground(greenColor);
											   	 bogusButtonLabel2.setForeground(yellowColor);
     
										         }
					
					closeButton = new JButton("Close");   {
											closeButton.setToolTipText("Close");
										    closeButton.setMnemonic('C');
					
					
					// Any key typed while Close has focus closes the dialog, in addition to a
					// mouse click or the mnemonic.
					closeButton.addKeyListener(new KeyAdapter() {
																public void keyTyped(KeyEvent ke) {
																	closeAll();
																																		}
																} );
  					closeButton.addActionListener(new ActionListener() {
						 												public void actionPerformed(ActionEvent ae) {
							 												System.out.println("mainDialog.getSize() = " + mainDialog.getSize());
							 												closeAll();
							 																				}
							 												} 
												  );
										         }

						submitButton = new JButton("Submit");    {
								submitButton.setToolTipText("Run report");
			
								submitButton.setMnemonic('S');
			
								// Typing a key while Submit has focus runs the same steps as
								// clicking it. Both handlers start the report only when
								// checkIntegrity returns exactly 1; any other result restores the
								// default cursor.
								submitButton.addKeyListener(new KeyAdapter() {
									public void keyTyped(KeyEvent ke) {
										int temp =  checkIntegrity();
										if ( temp == 1 ) {
											mainDialog.setCursor(waitCur);
											// Order matters: grabVars and grabSwitches read the
											// form values before writeTextFile writes them, and
											// only then does selectTheStudents start on its own
											// thread, so the dialog stays responsive while the
											// report runs.
											grabVars();
											grabSwitches();
											writeTextFile();
											selectTheStudents sts = new selectTheStudents();
											sts.start();
										} else {
											mainDialog.setCursor(defCur);
											
										}	
									}
									
									});
								submitButton.addActionListener(new ActionListener() {
									public void actionPerformed(ActionEvent ae) {
										int temp =  checkIntegrity();
										if ( temp == 1 ) {
											mainDialog.setCursor(waitCur);
											grabVars();
											grabSwitches();
											writeTextFile();
											selectTheStudents sts = new selectTheStudents();
											sts.start();
										} else {
											mainDialog.setCursor(defCur);
											
										}	
									}});
							}
							
							buttonPanel.add(closeButton);
							buttonPanel.add(submitButton);
															}
/// assemble the panels

JPanel mainPanel = new JPanel(new GridLayout(20,1));     {
	mainPanel.setBackground(greenColor);
	mainPanel.setForeground(yellowColor);
	mainPanel.add(yearPanel);
	mainPanel.add(districtPanel);
	mainPanel.add(schoolPanel);
	mainPanel.add(gradePanel);
	mainPanel.add(datePanel);
	mainPanel.add(alphaFactorPanel);
	mainPanel.add(minimumCoursePanel);
	mainPanel.add(minimumTotalPanel);
	mainPanel.add(transcriptGroupPanel);
	mainPanel.add(transcriptGroupPanel3);
	mainPanel.add(coursePanel);
	mainPanel.add(coursePanel3);
	mainPanel.add(omitInactivePanel);
	mainPanel.add(orderPanel_1);
	mainPanel.add(orderPanel_2);
	mainPanel.add(orderPanel_3);
	mainPanel.add(orderPanel_4);
	mainPanel.add(orderPanel_5);
	mainPanel.add(orderPanel_6);
	mainPanel.add(buttonPanel);
}

// The dialog is modal, so show() blocks until it closes, and mainFrame gets its default cursor
// back only after that.
mainDialog = new JDialog(mainFrame, true);		  {
	mainDialog.setTitle("Possible Failures   grPossFail 08.01.2014 QRT" );
	int width = 530,
	height =  526;
	mainDialog.setSize(width,height);
	mainDialog.getContentPane().add(mainPanel);
	// place the dialog near the lower right corner of the screen
	mainDialog.setLocation((int)Toolkit.getDefaultToolkit().getScreenSize().getWidth()-width
							, 
							(int)Toolkit.getDefaultToolkit().getScreenSize().getHeight()-(height+80)
							);
	mainDialog.show();
	mainFrame.setCursor(defCur);
}
}


}
