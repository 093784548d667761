package pams.sched;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListModel;
import pams.misc.Functions;
import pams.misc.showDialog;

/**
 * Frame for generating/loading standard and priority course requests
 * into student schedules.
 */

@SuppressWarnings({"unchecked", "unused"})
public class scCorReq extends JFrame implements Runnable
{
	Vector mcoursesV;
	private Vector selcoursesV;
	final JRadioButton selloadCB;			// true if loading select list of classes
	private Vector selcourseTableHeadersV;
	private Thread myThread;
	private JTable selCourseTable;
	JTextField nameT;
	JTextField sidnoT;
	showDialog myDialog;
	private boolean stdAllBool;
	private boolean stdFemBool;
	private boolean stdMaleBool;
	private boolean pri0to1Bool;
	private boolean pri2to5Bool;
	private boolean pri6to9Bool;
	private boolean passLoadAllBool;
	Container thisPane;
	Frame thisFrame;
	String saveDistS;
	String saveSchoolS;
	private String saveLnameS;
	private String saveFnameS;
	private String saveMidNameS;
	ResultSet stusRS;
	ResultSet schedulesRS;
	private progress pBar;
	final JList yrList;
	private JList loadYrList;
	
	
	@Override
	public void run()
	{
		try
		{
			// The window listener below sets myThread to null, and the loop checks this field to
			// end early. A run that finds it already null does nothing.
			if (myThread == null) { return; }
			
			boolean singStuCrsAddedBool = false;			// true if any course was added
			String mySidnoS = sidnoT.getText();
			if (mySidnoS == null) { mySidnoS = ""; }
			mySidnoS = mySidnoS.trim();
			// A blank sidno is accepted only for the load-all pass. Single-student loading has to
			// match this sidno against the student rows.
			if (mySidnoS.equals("") && !passLoadAllBool)
			{
				myDialog = new showDialog(thisPane, "Either no student is currently active, or\n"
					+ "the active student has no sidno.\nNo requests can be loaded!", true);
				reqStop();
				return;
			}
			
			// resolve the course list for loading ...
			Vector testCoursesV = new Vector(1, 1);
			// With no select-list load, every course in mcoursesV is a candidate and the default
			// column positions below apply.
			if (!selloadCB.isSelected()) { testCoursesV = (Vector)mcoursesV.clone(); }
			else
			{
				Vector newV = new Vector(1, 1);
				if (selcoursesV.size() <= 0)
				{
					myDialog = new showDialog(thisPane, 
						"No courses found for mass load.", true);
					reqStop();
					return;
				}
				for (int nrowI=0; nrowI < selcoursesV.size(); nrowI++)
				{
					Vector myrowV = new Vector(1, 1);
					myrowV = (Vector)selcoursesV.elementAt(nrowI);
					String testselS = myrowV.elementAt(0).toString();
					if (testselS == null) { testselS = ""; }
					testselS = testselS.trim();
					// Only rows marked "X" in their first column are loaded. Rows with other text,
					// including blank or lowercase, are skipped.
					if (testselS.equals("X")) { newV.add(myrowV); }
				}				
				
				if (newV.size() <= 0)
				{
					myDialog = new showDialog(thisPane,
						"No courses were selected for mass load.", true);
					reqStop();
					return;
				}
				testCoursesV = (Vector)newV.clone();				
			}
			
			if (testCoursesV.size() < 1)
			{
				myDialog = new showDialog(thisPane, 
					"No courses have either a STANDARD or PRIORITY flag set!\n"
					+ "No requests will be generated.", true);
				reqStop();
				return;
			}
			
			ResultSet myStusRS;
			myStusRS = stusRS;
			int ttlNumOldRecsI = 0;
			try
			{
				// Moving to first and last needs a scrollable result set. A failure at first is
				// treated as "no students".
				myStusRS.first();
			}
			catch (Exception stufirstEx)
			{
				myDialog = new showDialog(thisPane, "No students are available to load requests.\n\n"
					+ "ERROR:\n\n" + stufirstEx.toString(), true);
				reqStop();
				return;
			}
			try
			{
				myStusRS.last();
				// On the last row, getRow gives the row count, which sizes the progress bar. If
				// this fails the count stays 0 and loading still goes on.
				ttlNumOldRecsI = myStusRS.getRow();
			}
			catch (Exception ttlEx) 
			{ 
				System.out.println("Exception ttlEx is:  " + ttlEx.toString()); 
				System.out.println("was getting total number of students"); 
			}

			try
			{
				// Moves back to the first row, because the do/while below reads the current row
				// before it calls next.
				myStusRS.first();
			}
			catch (Exception stufirstEx)
			{
				myDialog = new showDialog(thisPane, "No students are available to load requests.\n\n"
					+ "ERROR:\n\n" + stufirstEx.toString(), true);
				reqStop();
				return;
			}			
			String newSidS = "";
			String newLnameS = "";
			String newFnameS = "";
			String newMidnameS = "";
			String newGradeS = "";
			String stuGenderS = "";
			String crsStdS = "";
			String crsPriS = "";
			Vector myColsV = new Vector(1, 1);
			boolean crsInSched = false;				// true IF crs already in student's schedule
			String schedCourseS = "";
			String crsCourseS = "";
			String commentsS = "";
			String crsGradeS = "";
			String msg = "";
			ResultSet schRS = null;
			int numRecsI = 0;
			int newGradeI = 0;
			int gdCntrI = 0;
			String strGdS = "";
			ListModel lm = yrList.getModel();
			ListModel lm3 = loadYrList.getModel();
			String newSchedYrS = "";
			String tmpYrS = "";
			boolean gdNotFoundBool = true;
			boolean yrNotFoundBool = true;
			int gdYrCntrI = 0;
			int selYrndexI = 0;
			int nxtgdI = 0;
			int yrListndexI = 0;
			boolean catchAllErrorBool = false;	// true if error occurs in UPDATE and we
												// don't want to display any other msgs

			boolean stdOkBool = false;
			boolean priOkBool = false;
			
			// Load-all shows a determinate bar sized to the student count. A single student gets a
			// message-only window with the bar hidden.
			if (passLoadAllBool)
			{
				pBar = new progress(thisFrame, "Loading schedule(s)  "
					+ String.valueOf(ttlNumOldRecsI) + " student records", ttlNumOldRecsI, "0");
				pBar.bar.setVisible(true);
				pBar.setVisible(true);
				pBar.repaint();
			}
			else
			{
				String tnameS = "";
				try
				{
					tnameS = nameT.getText();
				}
				catch (Exception getstuname) 
				{ 
					System.out.println("exception getstuname is:  " + getstuname.toString());
					System.out.println("was trying to fetch name from textbox for mass load function");
				}
				if (tnameS == null) { tnameS = ""; }
				tnameS = tnameS.trim();
				String tmsgS = "Loading standard/priority courses ";
				if (!tnameS.equals("")) { tmsgS += "to schedule for:  " + tnameS; }

				pBar = new progress(thisFrame, tmsgS, 0, "Updating student's schedule, please wait...");
				pBar.bar.setVisible(false);
				pBar.setVisible(true);
				pBar.repaint();
			}
			pBar.addWindowListener(new WindowAdapter()
			{
		        // Closing the progress window cancels the run: clearing myThread makes the student
		        // loop return at its next check.
		        public void windowClosing(WindowEvent e)
		        {
		        	myThread = null;
		        	reqStop();
		        }
			});

			try
			{				
				int gdcolI 		= 0;
				int commscolI	= 1;
				int crscolI		= 2;
				int stdcolI		= 5;
				int pricolI		= 9;
				// If this has come from the "select_LOAD" screen, the column numbers
				// may be different, so we have to get them right -- we do this now:
				if (selloadCB.isSelected())
				{
					gdcolI 		= getCourseTableColNumber(false, "GD", selCourseTable, selcourseTableHeadersV);
					commscolI	= getCourseTableColNumber(false, "COMMENTS", selCourseTable, selcourseTableHeadersV);
					crscolI		= getCourseTableColNumber(false, "COURSE NAME", selCourseTable, selcourseTableHeadersV);
					stdcolI		= getCourseTableColNumber(false, "STD", selCourseTable, selcourseTableHeadersV);
					pricolI		= getCourseTableColNumber(false, "PRI", selCourseTable, selcourseTableHeadersV);
				}

				do
				{
					if (myThread == null) { return; }
					numRecsI++;
					
					if (passLoadAllBool)
					{
						try
						{
							pBar.bar.setValue(numRecsI);
							pBar.label.setText("Processing student number:  " 
								+ String.valueOf(numRecsI));
							pBar.repaint();
						}
						catch (Exception pbarEx) 
						{ 
							System.out.println("Exception pbarEx is:  " + pbarEx); 
							System.out.println("Unable to continually update the progress bar");
						}
					}
					
					newSidS = myStusRS.getString("stsidno");
					if (newSidS == null) { newSidS = ""; }
					newSidS = newSidS.trim();
					stuGenderS = myStusRS.getString("stgender");
					if (stuGenderS == null) { stuGenderS = ""; }
					stuGenderS = stuGenderS.trim();
					newLnameS = myStusRS.getString("stlname");
					if (newLnameS == null) { newLnameS = ""; }
					newLnameS = newLnameS.trim();
					newFnameS = myStusRS.getString("stfname");
					if (newFnameS == null) { newFnameS = ""; }
					newFnameS = newFnameS.trim();
					newMidnameS = myStusRS.getString("stmidname");
					if (newMidnameS == null) { newMidnameS = ""; }
					newMidnameS = newMidnameS.trim();
					// In single mode every student row is still visited, but only the row whose
					// sidno matches gets requests.
					if ((passLoadAllBool || (!passLoadAllBool && newSidS.equals(mySidnoS))))
					{
						newGradeS = myStusRS.getString("stgrade");
						if (newGradeS == null) { newGradeS = ""; }
						newGradeS = newGradeS.trim();
						newGradeI = Functions.atoi(newGradeS);
						
						// Determine the grades that correspond to the years selected
						// in the load year list (one grade per year, starting at the
						// student's current grade)
						Vector gradesV = new Vector(1, 1);
						
						gdYrCntrI = 0;
						nxtgdI = newGradeI;
						// Each entry in yrList stands for one more grade above the student's
						// current grade. nxtgdI goes up for every entry, but only the first four
						// are compared with the selected load years. For a student in grade 9
						// whose second and third years are selected, gradesV becomes ["10", "11"].
						for (int x=0; x < lm.getSize(); x++)
						{
							
							if (x < 4)
							{
								newSchedYrS = (String)lm.getElementAt(x);
								if (newSchedYrS == null) { newSchedYrS = ""; }
								newSchedYrS = newSchedYrS.trim();
								selYrndexI = 0;
								yrNotFoundBool = true;
								do
								{
									if (loadYrList.isSelectedIndex(selYrndexI))
									{
										tmpYrS = (String)lm3.getElementAt(selYrndexI);
										if (tmpYrS == null) { tmpYrS = ""; }
										tmpYrS = tmpYrS.trim();
										if (!tmpYrS.equals("") && !newSchedYrS.equals("") 
											&& tmpYrS.equals(newSchedYrS)) /* FOUND */
										{
											yrNotFoundBool = false;
											strGdS = "";
											strGdS += nxtgdI;
											// Grades are padded to two digits ("9" becomes "09")
											// because they are matched against the course GD text
											// as exact strings, so a course grade of "9" would not
											// match.
											if (strGdS.length() < 2)
											{
												do
												{
													strGdS = "0" + strGdS;
												} while (strGdS.length() < 2);
											}
											// Grades above 12 are never added, so no request is
											// made past grade 12.
											if (Functions.atoi(strGdS) < 13) { gradesV.addElement(strGdS); }
										}
									}
									selYrndexI++;
									if (selYrndexI >= lm3.getSize()) { yrNotFoundBool = false; }
								} while (yrNotFoundBool);
							}
							nxtgdI++;
						}
						
						for (int nextCrsCntI=0; nextCrsCntI < testCoursesV.size(); nextCrsCntI++)
						{
							myColsV = new Vector(1, 1);
							myColsV = (Vector)testCoursesV.elementAt(nextCrsCntI);
		
							crsStdS = (String)myColsV.elementAt(stdcolI);
							if (crsStdS == null) { crsStdS = ""; }
							crsStdS = crsStdS.trim();
							crsPriS = (String)myColsV.elementAt(pricolI);
							if (crsPriS == null) { crsPriS = ""; }
							crsPriS = crsPriS.trim();
							crsGradeS = (String)myColsV.elementAt(gdcolI);
							if (crsGradeS == null) { crsGradeS = ""; }
							crsGradeS = crsGradeS.trim();
							crsCourseS = (String)myColsV.elementAt(crscolI);
							if (crsCourseS == null) { crsCourseS = ""; }
							crsCourseS = crsCourseS.trim();
							commentsS = (String)myColsV.elementAt(commscolI);
							if (commentsS == null) { commentsS = ""; }
							commentsS = commentsS.trim();
							
							stdOkBool = false;
							priOkBool = false;
							if (!selloadCB.isSelected())
							{
								// Standard rule: "*" applies to everyone when stdAllBool is set.
								// "F" and "M" apply only to a student of that gender, and only
								// when that gender's option is on.
								if (((stdAllBool && crsStdS.equals("*"))
									|| (stdFemBool && crsStdS.equals("F") && stuGenderS.equals("F"))
									|| (stdMaleBool && crsStdS.equals("M") && stuGenderS.equals("M"))))
								{
									stdOkBool = true;
								}
								if (!stdOkBool)
								{
									// The priority check runs only when the standard rule failed,
									// and only when the course's gender flag is blank or matches
									// the student.
									if (((crsStdS.equals("F") && stuGenderS.equals("F")) || (crsStdS.equals("M") && stuGenderS.equals("M")) || (!crsStdS.equals("F") && !crsStdS.equals("M"))))
									{
										// Priority bands compare exact text. The 0-to-1 band
										// accepts only "1", so "0" or a two-digit value never
										// qualifies.
										if ((pri0to1Bool && crsPriS.equals("1"))
											|| (pri2to5Bool && (crsPriS.equals("2") || crsPriS.equals("3") || crsPriS.equals("4") || crsPriS.equals("5")))
											|| (pri6to9Bool && (crsPriS.equals("6") || crsPriS.equals("7") || crsPriS.equals("8") || crsPriS.equals("9"))))
										{
											priOkBool = true;
										}
									}
								}
							}
							else  // special SEL tab is in use
							{
								// From the select list, every chosen course qualifies unless its
								// gender flag conflicts with the student's gender.
								stdOkBool = true;   // initially force this, so we only check for the F vs. M clash on gender preference
								priOkBool = false;
								if ((crsStdS.equals("F") && !stuGenderS.equals("F"))
									|| (crsStdS.equals("M") && !stuGenderS.equals("M")))
								{
									stdOkBool = false;
								}
							}
							
							if (stdOkBool || priOkBool)
							{
								gdNotFoundBool = true;
								gdCntrI = 0;
								newSchedYrS = "";
								newGradeI = Functions.atoi(newGradeS);
								yrListndexI = 0;
								// A course is placed only if its grade is one of the grades
								// derived from the selected years. With no match it is skipped
								// quietly.
								if (gradesV.size() > 0)
								{
									do
									{
										strGdS = (String)gradesV.elementAt(gdCntrI);
										if (strGdS == null) { strGdS = ""; }
										strGdS = strGdS.trim();
										
										if (strGdS.equals(crsGradeS)) /* WE HAVE A MATCH!!!! */
										{
											gdNotFoundBool = false;
											// Counts the steps from the student's grade up to the
											// course grade to find the matching yrList entry. With
											// the student in 09 and the course in 11, the grade
											// goes 9, 10, 11 and the index ends at 2, so the third
											// year is used.
											if (Functions.atoi(newGradeS) != Functions.atoi(crsGradeS))
											{
												/*
												 * step from the student's grade up to the
												 * course grade; the number of steps is the
												 * index of the matching year in the year list
												 */
												yrListndexI = -1;
												// The grade is lowered first because the loop raises
												// it before its first test. This way a step count of
												// zero lands on index 0.
												newGradeI--;
												do
												{
													newGradeI++;
													yrListndexI++;
												} while (newGradeI < 13 && newGradeI < Functions.atoi(crsGradeS));

												try
												{
													newSchedYrS = (String)lm.getElementAt(yrListndexI);
												}
												catch (Exception getschedyrEx)
												{
													System.out.println("exception getschedyrEx is:  " 
														+ getschedyrEx);
													System.out.println("tried to get year from yrList "
														+ "at index:  " + yrListndexI);
													myDialog = new showDialog(thisPane, "Problem getting "
														+ "year from years list at index:  " + yrListndexI
														+ "\n\nERROR:\n\n" + getschedyrEx.toString(), true);
													newSchedYrS = "";
												}
											}
											else  // use the first year in the year list
											{
												// When the course grade equals the student's current
												// grade, the first listed year is used.
												newSchedYrS = (String)lm.getElementAt(0);
											}
											if (newSchedYrS == null) { newSchedYrS = ""; }
											newSchedYrS = newSchedYrS.trim();
										}
										gdCntrI++;
									} while (gdNotFoundBool && gdCntrI < gradesV.size());
								}
								
								if (!gdNotFoundBool && !newSchedYrS.equals(""))
								{
	
									/* OK FOR REQUEST LEVEL */
									crsInSched = false;
									try
									{
										
										// The student's schedule is read again for every course,
										// so a request added for an earlier course is seen before
										// the next course is checked.
										schRS = getSchedules(newSidS, false);
										
										if (schRS != null)
										{
											if (schRS.first())
											{
												do
												{
													schedCourseS = schRS.getString("sccor");
													if (schedCourseS == null) { schedCourseS = ""; }
													schedCourseS = schedCourseS.trim();
													
													if (!schedCourseS.equals(""))
													{
														// A course already in the schedule under any year is
														// not requested again.
														if (schedCourseS.equals(crsCourseS)) 
														{ 
															crsInSched = true;
															break;
														}
													}
												
												} while (schRS.next());
											}
										}		
									}
									catch (Exception noschedsEx) 
									{ 
										// If reading the schedule fails, the course counts as not
										// in the schedule, and the update is still tried.
										System.out.println("exception noschedsEx is:  " + noschedsEx.toString());
									}
									

									// Students above grade 12 never get requests.
									if ((!crsInSched && Functions.atoi(newGradeS) < 13))
									{
										if (!updateSchedprd(crsCourseS, crsGradeS, newSidS,  // sched record
											newLnameS, newFnameS, newMidnameS,  /* student name */
											newSchedYrS, saveDistS, saveSchoolS,   /* yr, dist, sch */
											true, 		/* loading std/pri courses */
											commentsS))
										{
											msg = "Unable to add a request to student's schedule:\n\n";
											msg += "Student:  " + newLnameS + ", " + newFnameS + " " + newMidnameS + "\n";
											msg += "Course:   " + crsCourseS + "\n";
											myDialog = new showDialog(thisPane, msg, true);
										}
										else { singStuCrsAddedBool = true; }
									}
								}
							}  /* end of list of courses to check for addition rules */
						}  /* end of courses list for each student */
					}  /* mysidno matches */
				} while (myStusRS.next());
			
				/* refresh the active student's requests */
				try
				{
					myStusRS.first();
					String currSidS = "";
					boolean notFound = true;
					do
					{
						currSidS = myStusRS.getString("stsidno");
						if (currSidS == null) { currSidS = ""; }
						currSidS = currSidS.trim();
						if (currSidS.equals(mySidnoS))
						{
							schedulesRS = getSchedules(mySidnoS, false);
							updateRequestTable(mySidnoS);	
							notFound = false;
						}
						else
						{
							try
							{
								myStusRS.next();
							}
							catch (Exception nextEx) { notFound = false; }
						}
					} while (notFound);				
				}
				catch (Exception findEx) 
				{ 
					System.out.println("in 'loadStdPriRequests', exception 'findEx' is: " 
						+ findEx); 
				}
				/* end of screen refresh */

			}
			catch (Exception updateSchedEx)
			{
				// After a failure here, the closing summary dialog is skipped so that only the
				// error dialog is shown.
				catchAllErrorBool = true;
				System.out.println("in 'loadStdPriRequests', exception 'updateSchedEx' is:  " 
					+ updateSchedEx);
				System.out.println("problem verify/adding courses to student schedule");
				if (!passLoadAllBool)
				{
					myDialog = new showDialog(thisPane, "Unable to load courses for sidno:  " 
						+ mySidnoS + ".\n\nMake sure you selected valid year(s)\nto load for the student.\n\nERROR:\n\n" 
						+ updateSchedEx.toString(), true);
				}
				else
				{
					myDialog = new showDialog(thisPane, "Unable to load courses for students.\n\n"
					  + "Make sure you selected valid year(s)\nto load for the students.\n\nERROR:\n\n" 
					  + updateSchedEx.toString(), true);		
				}
			}
			// The thread is marked finished before the summary dialog, so a close event from the
			// progress window no longer matters.
			myThread = null;
			try
			{
				pBar.setVisible(false);
				pBar.dispose();
			}
			catch (Exception closepbarEx) { }
			
			String msg2 = "Finished adding standard/priority courses to\n\n";
			if (passLoadAllBool) { msg2 += "ALL students\n"; }
			else
			{
				if (singStuCrsAddedBool) { msg2 += "Student: " 
					+ saveLnameS + ", " + saveFnameS + " " + saveMidNameS + "\n"; }
				else
				{
					msg2 = "No courses were found to add to student:\n\n";
					msg2 += saveLnameS + ", " + saveFnameS + " " + saveMidNameS + "\n";
					msg2 += "All courses are either loaded already, or no\n";
					msg2 += "courses were found matching your criteria";
				}
			}
			if (!catchAllErrorBool) { myDialog = new showDialog(thisPane, msg2, true); }
		}
		catch (Exception loadEx)
		{
			System.out.println("in 'loadStdPriRequests', Exception loadEx is:  " 
				+ loadEx.toString()); 
			myDialog = new showDialog(thisPane, "Unable to load any standards or priority "
				+ "groups", true);
		}
		myThread = null;
		reqStop();
	}
	
	// PROCESS STUDENT SCROLL BUTTONS
	void processStudentScroll(String typeS, int currRecnumI)
	{
		try
		{
			if (stusRS == null)
			{
				myDialog = new showDialog(getContentPane(), "No students exist for your setup", true);
				return;
			}

			String myRecnumS = "";
			boolean stuErrB = false;
			
		
			try
			{
				stusRS.first();
				boolean notFound = true;
				do
				{
					myRecnumS = stusRS.getString("recnum");
					if (myRecnumS == null) { myRecnumS = ""; }
					myRecnumS = myRecnumS.trim();
					if (Functions.atoi(myRecnumS) == currRecnumI) { notFound = false; }
					else
					{
						try
						{
							// When next returns false instead of throwing, the loop goes on to
							// read the after-last row. Reading there throws, and the error is
							// reported through getFirstStuEx.
							stusRS.next();
						}
						catch (Exception goNextStuEx) { notFound = false; stuErrB = true; }
					}
				} while (notFound);
			}
			catch (Exception getFirstStuEx)
			{
				System.out.println("in 'processStudentScroll', Exception getFirstStuEx is:  " 
					+ getFirstStuEx); 
				myDialog = new showDialog(getContentPane(), 
					"Unable to process your student scroll action.\n\nERROR:\n\n" 
					+ getFirstStuEx.toString(), true);
				return;
			}
			if (!stuErrB)
			{
				if (typeS.equals("next"))
				{
					try
					{
						// At the last row the cursor stays put, so "next" shows the same student
						// again. The isAfterLast check brings the cursor back onto the last row.
						if (!stusRS.isLast())
						{
							if (stusRS.isAfterLast()) { stusRS.last(); }
							else { stusRS.next(); }
						}
						myRecnumS = stusRS.getString("recnum");
						if (myRecnumS == null) { myRecnumS = ""; }
						myRecnumS = myRecnumS.trim();
						updateStudent(Functions.atoi(myRecnumS));
					}
					catch (Exception nextStuEx) 
					{ 
						System.out.println("in 'processStudentScroll', exception nextStuEx is:  " 
							+ nextStuEx);
					}
				}
				else
				{
					try
					{
						// At the first row the cursor stays put, so the first student is shown
						// again instead of wrapping around.
						if (!stusRS.isFirst())
						{
							if (stusRS.isBeforeFirst()) { stusRS.first(); }
							else { stusRS.previous(); }
						}
						myRecnumS = stusRS.getString("recnum");
						if (myRecnumS == null) { myRecnumS = ""; }
						myRecnumS = myRecnumS.trim();
						updateStudent(Functions.atoi(myRecnumS));
					}
					catch (Exception prevStuEx) 
					{ 
						System.out.println("in 'processStudentScroll', exception prevStuEx is:  " 
							+ prevStuEx);
					}
				}
			}
		}
		catch (Exception procStuScrollEx)
		{
			System.out.println("in 'processStudentScroll', exception procStuScrollEx is:  " 
				+ procStuScrollEx);
			myDialog = new showDialog(getContentPane(), "Unable to process your action.\n\n"
				+ "ERROR:\n\n" + procStuScrollEx.toString(), true);
		}
		
	}
	
}
