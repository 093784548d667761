package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.StringUtil;
import PamsCoreLib.sched.scBlockSchedFastLoaderLogic;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.print.Printable;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import pams.Master;
import pams.misc.CheckYourSchoolYear;
import pams.misc.DisplayMessage;
import pams.misc.PAMSButton;
import pams.misc.PAMSCheckBox;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.manualReader;

/**
 * Swing window for block scheduling; showSetupDialog collects year, district, school, grade, date
 * and ordering options, then opens the student and block lists.
 */
public class scBlockSched extends JFrame implements Runnable, Printable 
{
private boolean isafterfirstdayBool;

private PCLDataLink dlink;
private manualReader mr;

private Date startdateSQL;
private String selschoolNameS, userasofdateS, startdateS, currdate,
	schoolYearS, schoolNumberS, schoolDistrictS;
private JTextField asofsetupT, startdateT;
private JCheckBox activeCB;

//keep up with whether or not this form was started on purpose or just loaded
private boolean startupBool;

//used for instruction window
public static JTextArea instructArea1 = new JTextArea(6, 1);
public static JTextArea instructArea2 = new JTextArea(6, 1);
public static PAMSButton initloadB;

//maintain this variable to determine if we had already checked for a user before
private boolean alreadycheckedBool;

private Container thisPane;

private static String EMPTY_STRING = "";
private Master master;
public Color panelbg;
private Color yellowColor, lightGreenColor, bBlueColor;

//COMMENTS VARIABLES
private boolean showcommentsBool;
private PAMSCheckBox showcommsCB;

//additional schedule order properties 
private JCheckBox alphaBlockC, gradeNumC, gradeHomeC;
JCheckBox alphaStuC, alphaGradeC, HRalphaC;
String OrderS;

private PAMSComboBox yearC, districtC, schoolC, gradesC;
JDialog selectDialog2, selectDialog;
private JFrame setupDial;

//set the default year
public static String year = EMPTY_STRING;

//variables for the setup dialog
private JCheckBox loadBlockTableCB, loadStuTableCB, doublingC;
private PAMSCheckBox clearStudentC, maintStudentC, manSchedCB;

//prepare for doubling
private boolean doubleSchedArea;

//manual scheduling check box variables
private boolean setmanschedBool;

//maintain the chosen grade
private String chosenGrade, AutoYear;

/**
 * Builds the setup window again on every call, so the values shown come from the fields each time.
 * The OK listener checks the input and stores the options, and only then shows the lists.
 */
public void showSetupDialog()
{
	// Only one setup window is kept; an older one is disposed so two windows never share the same
	// component fields.
	if (setupDial != null)
	{
		setupDial.dispose();
	}
	setupDial = new JFrame();
	setupDial.setTitle("Block Schedule Setup   scBlockSched  " + getVersion());
	Container tempCon = setupDial.getContentPane();
	tempCon.setLayout(new BorderLayout());
	tempCon.setBackground(panelbg);

	// build the panel
	JPanel northPanel = new JPanel(new GridLayout(3, 1));
	JPanel southPanel = new JPanel(new FlowLayout(FlowLayout.CENTER));

	JPanel centerPanel = new JPanel(new GridLayout(10, 1));

	// set panel backgrounds
	northPanel.setBackground(panelbg);
	southPanel.setBackground(panelbg);
	centerPanel.setBackground(panelbg);

	// create and add the components
	PAMSLabel yearLabel = new PAMSLabel("       YEAR: ", "Year to Use Throughout Block Scheduling System", true, false);
	PAMSLabel gradesLabel = new PAMSLabel("       GRADE: ", "Grade to Use In Loading Students/Blank for All Students", true, false);
	PAMSLabel schoolLabel = new PAMSLabel("       SCHOOL: ", "Year to Use Throughout Block Scheduling System", true, false);
	PAMSLabel districtLabel = new PAMSLabel("       DISTRICT: ", "Year to Use Throughout Block Scheduling System", true, false);
	
	//used for the section headings
	PAMSLabel orderBlockLabel = new PAMSLabel("ORDER BLOCKS LIST BY: ", 14, "Order for Blocks", true, false, bBlueColor, Color.blue);
	PAMSLabel orderStuLabel = new PAMSLabel("ORDER STUDENTS LIST BY: ", 14, "Order for Students", true, false, bBlueColor, Color.blue);
	PAMSLabel schedBehaviorLabel = new PAMSLabel("SCHEDULING BEHAVIOR: ", 14, "Start from Scratch or Change Current Schedules As Desired Options", true, false, bBlueColor, Color.blue);
	PAMSLabel formatLabel = new PAMSLabel("FLOW/FORMAT OPTIONS: ", 14, "Change the Format or Flow of this Program", true, false, bBlueColor, Color.blue);
	PAMSLabel commentsLabel = new PAMSLabel("MASTER SCHEDULE COMMMENTS: ", 14, "Show the master schedule comments on master schedule grid", true, false, bBlueColor, Color.blue);

	//get the course grades
	Vector crsgradesV = mr.getVector("coursegrades");
	gradesC = new PAMSComboBox(crsgradesV);

	//build some blank spaces to line up the displaying areas with the combo boxes
	JLabel blankLabel1 = new JLabel("     ");
	JLabel blankLabel2 = new JLabel("     ");
	JLabel blankLabel3 = new JLabel("     ");
	JLabel blankLabel4 = new JLabel("     ");
	JLabel blankLabel5 = new JLabel("     ");
	JLabel blankLabel6 = new JLabel("     ");
	JLabel blankLabel7 = new JLabel("     ");
	blankLabel1.setBackground(panelbg);
	blankLabel1.setForeground(panelbg);
	blankLabel2.setBackground(panelbg);
	blankLabel2.setForeground(panelbg);
	blankLabel3.setBackground(panelbg);
	blankLabel3.setForeground(panelbg);
	blankLabel4.setBackground(panelbg);
	blankLabel4.setForeground(panelbg);
	blankLabel5.setBackground(panelbg);
	blankLabel5.setForeground(panelbg);
	blankLabel6.setBackground(panelbg);
	blankLabel6.setForeground(panelbg);
	blankLabel7.setBackground(panelbg);
	blankLabel7.setForeground(panelbg);
	
	gradesC.setBackground(lightGreenColor);
	gradesC.setPreferredSize(new Dimension(125, 21));
	// Must run before schoolC, yearC and districtC are used below, because those combo boxes are
	// not built in this method.
	loadComboBoxes();

	//set the selected school
	try
	{
		// A null school name becomes empty, and an empty name leaves schoolC on its default item.
		if (selschoolNameS == null)
		{
			selschoolNameS = EMPTY_STRING;
		}
		if (!selschoolNameS.equals(EMPTY_STRING))
		{
			schoolC.setSelectedItem(selschoolNameS);
		}
	}
	catch (Exception setselsch)
	{
		System.out.println("in method 'showSetupDialog' of "
			+ "scBlockSched, exception 'setselsch' is:  " + setselsch.toString());
	}

	//Build the as of panel
	JPanel asofPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	asofPanel.setBackground(panelbg);
	activeCB = new JCheckBox("Active Students Only", true);
	activeCB.setForeground(yellowColor);
	String activecbtipS = "<html><body>ACTIVE ONLY:<br><br>" +
		" Select this option to process ONLY<br>active students.  The date in the<br>box to the right of this check box<br>" +
		"will be used to determine the active<br>`as of date`.<br><br>" +
		"Unselect this option to process<br>active and inactive students." +
		"<br></body></html>";
	activeCB.setToolTipText(activecbtipS);
	activeCB.setBackground(panelbg);
	asofsetupT = new JTextField();
	asofsetupT.setToolTipText("Click to change the active `as of date`");
	asofsetupT.setBackground(Color.red);
	asofsetupT.addMouseListener(
		new java.awt.event.MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				// The as-of picker is anchored to the setup window. The start-date picker below
				// uses thisPane instead.
				showDate(asofsetupT, setupDial.getContentPane());
			}
		});
	//get the current date and display default
	if (currdate == null || currdate.equals(EMPTY_STRING))
	{
		SimpleDateFormat dateform = new SimpleDateFormat();
		String dateformat = "MM/dd/yyyy";
		GregorianCalendar realDate = new GregorianCalendar();
		dateform.applyPattern(dateformat);
		currdate = dateform.format(realDate.getTime());
	}
	// userasofdateS must not be null here, or the equals call throws and the window is never
	// built.
	if (!userasofdateS.equals(EMPTY_STRING))
	{
		asofsetupT.setText(userasofdateS);
	}
	else
	{
		asofsetupT.setText(currdate);
	}
	//create the schedule start date
	PAMSLabel startdateLabel = new PAMSLabel("    Sched Start Date: ", "Default start date to store in all schedule records created", true, false);
	startdateT = new JTextField();
	startdateT.setToolTipText("Click to change the default `schedule start date`");
	
	// startdateS must not be null either. A start date entered earlier wins. Without one,
	// checkcurrvsstartdate is tried, then today.
	if (!startdateS.equals(EMPTY_STRING))
	{
		startdateT.setText(startdateS);
	}
	else
	{
		String newdateS = StringUtil.scrub(checkcurrvsstartdate());
		if (newdateS.equals(EMPTY_STRING))
		{
			startdateT.setText(currdate);
		}
		else
		{
			startdateT.setText(newdateS);
		}
		// The field's text is kept in startdateS so the same date comes back the next time the
		// window opens.
		startdateS = StringUtil.scrub(startdateT.getText());
	}
	startdateT.addMouseListener(
		new java.awt.event.MouseAdapter()
		{
			@Override
			public void mousePressed(MouseEvent e)
			{
				showDate(startdateT, thisPane);
			}
		});

	//add the two label sets above
	asofPanel.add(activeCB);
	asofPanel.add(asofsetupT);
	asofPanel.add(startdateLabel);
	asofPanel.add(startdateT);

	//load the check boxes
	loadCheckBoxes();

	//create sub panels that will hold other panels
	JPanel divPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel divPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	//set the divPanel backgrounds
	divPanel.setBackground(panelbg);
	divPanel2.setBackground(panelbg);
	//add the remaining labels and combo boxes and check boxes
	divPanel.add(yearLabel);
	divPanel.add(yearC);
	divPanel.add(gradesLabel);
	divPanel.add(gradesC);
	northPanel.add(divPanel);
	divPanel2.add(districtLabel);
	districtC.setPreferredSize(new Dimension(90, 21));
	divPanel2.add(districtC);
	divPanel2.add(schoolLabel);
	schoolC.setPreferredSize(new Dimension(320, 21));
	divPanel2.add(schoolC);
	northPanel.add(divPanel2);
	northPanel.add(asofPanel);

	JPanel orderBlockPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	JPanel orderStuPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	orderBlockPanel.setBackground(panelbg);
	orderStuPanel.setBackground(panelbg);
	setCheck(loadBlockTableCB);
	setCheck(gradeHomeC);
	orderBlockPanel.add(orderBlockLabel);
	orderBlockPanel.add(loadBlockTableCB);
	centerPanel.add(orderBlockPanel);
	JPanel orderByPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
	orderByPanel.add(blankLabel1);
	orderByPanel.setBackground(panelbg);
	orderByPanel.add(gradeHomeC);
	orderByPanel.add(alphaBlockC);
	orderByPanel.add(gradeNumC);
	centerPanel.add(orderByPanel);
	setCheck(loadStuTableCB);
	orderStuPanel.add(orderStuLabel);
	orderStuPanel.add(loadStuTableCB);
	centerPanel.add(orderStuPanel);

	centerPanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
	JPanel orderByPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	orderByPanel2.setBackground(panelbg);
	orderByPanel2.add(blankLabel2);
	orderByPanel2.add(alphaStuC);
	orderByPanel2.add(alphaGradeC);
	orderByPanel2.add(HRalphaC);
	centerPanel.add(orderByPanel2);
	
	JPanel behFormatP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behFormatP.setBackground(panelbg);
	behFormatP.add(schedBehaviorLabel);
	centerPanel.add(behFormatP);
	
	setCheck(clearStudentC);
	setCheck(maintStudentC);
	setCheck(manSchedCB);
	// The check box starts from the kept flag, and each click writes it straight back, so the flag
	// changes even if Cancel is pressed later.
	manSchedCB.setSelected(setmanschedBool);
	manSchedCB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					setmanschedBool = manSchedCB.isSelected();
				}
				catch(Exception manschedaction)
				{
					System.out.println("in method 'showSetupDialog' of "
						+ "scBlockSched, exception manschedaction is:  "
						+ manschedaction.toString());
				}
			}
		});
	setCheck(manSchedCB);

	// The comments flag works the same way: each click writes it at once, whether or not OK is
	// pressed.
	showcommsCB.setSelected(showcommentsBool);
	showcommsCB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					showcommentsBool = showcommsCB.isSelected();
				}
				catch(Exception commaction)
				{
					commaction.printStackTrace();
				}
			}
		});
	// The group makes clear and maintain exclusive. Clear is selected every time the window opens,
	// whatever was chosen before.
	ButtonGroup clearingOldSchedulesGroup = new ButtonGroup();
	clearingOldSchedulesGroup.add(clearStudentC);
	clearingOldSchedulesGroup.add(maintStudentC);
	clearStudentC.setSelected(true);
	
	JPanel behSchedP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behSchedP.add(blankLabel3);
	behSchedP.setBackground(panelbg);
	behSchedP.add(clearStudentC);
	centerPanel.add(behSchedP);
	JPanel behSchedP2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behSchedP2.setBackground(panelbg);
	behSchedP2.add(blankLabel4);
	behSchedP2.add(maintStudentC);
	centerPanel.add(behSchedP2);
	JPanel behSchedP3 = new JPanel(new FlowLayout(FlowLayout.LEFT));
	behSchedP3.setBackground(panelbg);
	behSchedP3.add(blankLabel6);
	behSchedP3.add(manSchedCB);
	centerPanel.add(behSchedP3);
	JPanel commdescP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	commdescP.setBackground(panelbg);
	commdescP.add(commentsLabel);
	centerPanel.add(commdescP);
	JPanel commentsP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	commentsP.setBackground(panelbg);
	commentsP.add(blankLabel7);
	commentsP.add(showcommsCB);
	centerPanel.add(commentsP);
	
	JPanel headFormatP = new JPanel(new FlowLayout(FlowLayout.LEFT));
	headFormatP.setBackground(panelbg);
	headFormatP.add(formatLabel);

	PAMSButton okB = new PAMSButton("   OK   ", "Save Setup Options and Close Window");
	PAMSButton cancelB = new PAMSButton("  Cancel  ", "Close This Window without Saving Changes");

	//used to separate cancel and OK buttons
	JLabel blankLabel = new JLabel("     ");
	blankLabel.setBackground(panelbg);
	blankLabel.setForeground(panelbg);

	//add the listeners
	cancelB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				setupDial.dispose();
			}
		});
	//set both viewing options as the default
	loadBlockTableCB.setSelected(true);
	loadStuTableCB.setSelected(true);
	//finish adding listeners
	okB.addActionListener(
		new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent ae)
			{
				try
				{
					// A date that cannot be converted is only printed. startdateSQL then keeps its
					// old value and the OK steps go on.
					startdateS = StringUtil.scrub(
						startdateT.getText().toString());
					//convert the sql date
					try
					{
						scBlockSchedFastLoaderLogic slog = new scBlockSchedFastLoaderLogic();
						startdateSQL = slog.convertStartDate(startdateS, dlink);
						slog = null;
					}
					catch(Exception e2)
					{
						e2.printStackTrace();
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				//verify the user made a selection
				String uyrS = EMPTY_STRING;
				try
				{
					// A null selection throws inside this try, and the catch only prints. So uyrS
					// stays empty and is passed on to CheckYourSchoolYear unchanged.
					uyrS = yearC.getSelectedItem().toString();
					if (uyrS == null)
					{
						uyrS = EMPTY_STRING;
					}
					uyrS = uyrS.trim();
					if (uyrS.equals(EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a school year.",
							"INVALID SCHOOL YEAR",
							JOptionPane.INFORMATION_MESSAGE);
						setupDial.toFront();
						return;
					}
				}
				catch (Exception checkyrEx)
				{
					System.out.println("unable to verify year is not blank");
					System.out.println("exception checkyrEx is:  " + checkyrEx);
				}
				// If the year check fails, the window stays open and nothing after this is saved.
				CheckYourSchoolYear c = new CheckYourSchoolYear(
					setupDial, uyrS);
				if (!c.performCheck())
				{
					return;
				}
				schoolYearS = uyrS;
				if (schoolYearS == null)
				{
					schoolYearS = EMPTY_STRING;
				}
				schoolYearS = schoolYearS.trim();
				// The static year is shared by every user of this class, so this choice affects
				// other windows too.
				year = schoolYearS;
				AutoYear = schoolYearS;
				//verify the user made a grade selection
				try
				{
					// A null grade or district selection only prints here and does not stop OK; an
					// empty value does stop it.
					if (gradesC.getSelectedItem().toString().trim().equals(
						EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a grade in the grades box.",
							"INVALID GRADE",
							JOptionPane.INFORMATION_MESSAGE);

						setupDial.toFront();
						return;
					}
				}
				catch (Exception checkgdEx)
				{
					System.out.println("unable to verify grade is not blank");
					System.out.println("exception checkgdEx is:  " + checkgdEx);
				}
				//verify user made district number selection
				try
				{
					if (districtC.getSelectedItem().toString().trim().equals(
						EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a district number in the district box.",
							"INVALID DISTRICT NUMBER",
							JOptionPane.INFORMATION_MESSAGE);
						setupDial.toFront();
						return;
					}
					else
					{
						schoolDistrictS = districtC.getSelectedItem().toString();
					}
				}
				catch (Exception checkdistEx)
				{
					System.out.println("unable to verify district number is not blank");
					System.out.println("exception checkdistEx is:  " + checkdistEx);
				}
				if (schoolDistrictS == null)
				{
					schoolDistrictS = EMPTY_STRING;
				}
				schoolDistrictS = schoolDistrictS.trim();
				//verify user made school number selection
				try
				{
					if (schoolC.getSelectedItem().toString().trim().equals(
						EMPTY_STRING))
					{
						JOptionPane.showMessageDialog(scBlockSched.this,
							"You must select a school number in the school box.",
							"INVALID SCHOOL NUMBER",
							JOptionPane.INFORMATION_MESSAGE);
						setupDial.toFront();
						return;
					}
					else
					{
						schoolNumberS = schoolC.getSelectedItem().toString();
					}
				}
				catch (Exception checkschEx)
				{
					System.out.println("unable to verify school number is not blank");
					System.out.println("exception checkschEx is:  " + checkschEx);
				}
				// When the school selection throws, schoolNumberS keeps the number from the last
				// run.
				if (schoolNumberS == null)
				{
					schoolNumberS = EMPTY_STRING;
				}
				schoolNumberS = schoolNumberS.trim();
				//get the last three characters only of the school number
				try
				{
					// Keeps only the last three characters, for example " 0123 " becomes "0123"
					// after trim, then "123".
					if (schoolNumberS.length() > 3)
					{
						String shorterkSchoolNumberS = schoolNumberS.substring((schoolNumberS.length() - 3), schoolNumberS.length());
						schoolNumberS = shorterkSchoolNumberS;
					}
				}
				catch(Exception testsch){}
				//get the selected year
				String tyrS = yearC.getSelectedItem().toString();
				if (tyrS == null)
				{
					tyrS = EMPTY_STRING;
				}
				tyrS = tyrS.trim();
				isafterfirstdayBool = isAfterFirstDay(schoolYearS,
					schoolDistrictS, schoolNumberS);
				try
				{
					// The name is kept whole, not cut to three characters, so showSetupDialog can
					// select it again when reopened.
					selschoolNameS = schoolC.getSelectedItem().toString();
					if (selschoolNameS == null)
					{
						selschoolNameS = EMPTY_STRING;
					}
				}
				catch (Exception storeschname)
				{
					System.out.println("unable to store the selected school's name");
					System.out.println("exception checkschEx is:  " + storeschname);
				}
				//we have not displayed the initial form yet
				alreadycheckedBool = false;
				//store the user options
				setFileOptions();
				//reset the two instruction areas for dynamic text changing based on conditions
				instructArea1.setText(EMPTY_STRING);
				instructArea1.setVisible(false);
				instructArea2.setText("SELECT The Desired Scheduling or Maintenance Method.\n\n " +
					"ONESTU - Schedule one student at a time. This can be\n " +
					"   used to change students schedules.\n " +
					"CAP - Schedule by capability, gender and ethnic.\n " +
					"   The program builds an array of the above factors, classifies\n " +
					"   each student to an array cell, then schedules each cell in an\n " +
					"   alternating method between blocks. (Most Popular Method)\n " +
					"SEQUE - Counts students for grade, divides the result by the number\n " +
					"   of blocks for the grade then schedules equal numbers into each block.\n " +
					"ALTER - Assigns students in an alternating manner between blocks for\n " +
					"   the grade selected.\n");

				if (doublingC.isSelected())
				{
					doubleSchedArea = true;
				}
				else
				{
					doubleSchedArea = false;
				}
				//cancel out an already created dialog boxes if a new one is coming
				if (loadBlockTableCB.isSelected()
					&& selectDialog != null)
				{
					selectDialog.dispose();
				}
				if (loadStuTableCB.isSelected()
					&& selectDialog2 != null)
				{
					selectDialog2.dispose();
				}

				//see which student order was selected and show the new student list
				if (loadStuTableCB.isSelected())
				{
					// If no order box is ticked, OrderS keeps the last ORDER BY clause, which may
					// be the block order from a run before.
					if (alphaStuC.isSelected())
					{
						OrderS = "ORDER BY stlname, stfname, stmidname";
					}
					else if (alphaGradeC.isSelected())
					{
						OrderS = "ORDER BY stlname, stfname, stgrade";
					}
					else if (HRalphaC.isSelected())
					{
						OrderS = "ORDER BY sthomeroom, stlname, stfname";
					}
					try
					{
						chosenGrade = gradesC.getSelectedItem().toString().trim();
						// The grade is cut to its first two characters, for example "10 - Tenth"
						// becomes "10". A null selection keeps the old chosenGrade.
						if (chosenGrade.length() > 2)
						{
							chosenGrade = chosenGrade.substring(
								0, 2);
						}
					}
					catch(NullPointerException npe){}
					catch(Exception exc){}
					// The student list is built before the block list. The block branch then sets
					// OrderS again, so each list uses its own order.
					showMasterStudentsList();
				}
				//see which block order was selected and show the masterBlockList
				if (loadBlockTableCB.isSelected())
				{
					if (gradeHomeC.isSelected())
					{
						OrderS = "ORDER BY blhrgrade, blhrtea";
					}
					else if (alphaBlockC.isSelected())
					{
						OrderS = "ORDER BY blname, blno";
					}
					else if (gradeNumC.isSelected())
					{
						OrderS = "ORDER BY blhrgrade, blno";
					}
                    //Display box while loading blocks
                    DisplayMessage dm = new DisplayMessage("Validating the blocks, please wait...");

                    //correct the block numbers when they are out of order or not assigned in sequence
                    try
                    {
                    	// The title shows the year, district and school just chosen, even when
                    	// some of them are empty.
                    	setTitle("BLOCK SCHEDULING AND SCHEDULING MAINTENANCE" +
							"    Yr: " + schoolYearS + "  Dst: " + schoolDistrictS +
							"  Sch: " + schoolNumberS + "     scBlockSched  " + getVersion());
                    	// Block numbers are fixed only when year, district and school are all set;
                    	// otherwise the block list opens without this step.
                    	if (!schoolYearS.equals(EMPTY_STRING) &&
                    		!schoolDistrictS.equals(EMPTY_STRING) &&
                    		!schoolNumberS.equals(EMPTY_STRING))
                    	{
                    		scFixBlockNumbers fixblockno = new scFixBlockNumbers(
								master, schoolYearS, schoolDistrictS,
								schoolNumberS, EMPTY_STRING);
                    	}
                    }
                    catch(Exception callfixblocknumerr)
                    {
                    	System.out.println("exception callfixblocknumerr is:  " + callfixblocknumerr.toString());
                    	callfixblocknumerr.printStackTrace();
                    }
                    
                    //Destroy above window
                    try
                    {
                        dm.setVisible(false);
                        dm.dispose();
                        dm = null;
                    }
                    catch(Exception closedm){}
                    showMasterBlockList();
					// Only the first OK after startup presses the initial-load button. After that
					// the flag stays false.
					if (startupBool)
					{
						startupBool = false;
						initloadB.doClick();
					}
				}
				//Close window
				setupDial.dispose();
			}
		});
	southPanel.add(okB);
	southPanel.add(blankLabel);
	southPanel.add(cancelB);
	tempCon.add(northPanel, BorderLayout.NORTH);
	tempCon.add(centerPanel, BorderLayout.CENTER);
	tempCon.add(southPanel, BorderLayout.SOUTH);
	// Runs after the components are built and before the year is selected, so the saved options
	// can fill in the controls. The saved year then wins over the combo box default.
	getFileOptions();
	try
	{
		yearC.setSelectedItem(schoolYearS);
	}
	catch (NullPointerException npe)
	{
	}
	// Fixed size and position; the grid of 10 rows in the center needs this height to show every
	// option row.
	setupDial.setBounds(190, 175, 630, 420);
	setupDial.setVisible(true);
	setupDial.toFront();
} // end showSetupDialog

}
