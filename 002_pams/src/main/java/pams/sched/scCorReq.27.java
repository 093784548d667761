package pams.sched;

import PamsCoreLib.misc.miscReadSponsorRecord;
import PamsCoreLib.sched.scCourseUtility;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.data.JRTableModelDataSource;
import net.sf.jasperreports.view.JasperViewer;

import pams.Master;
import pams.misc.Functions;
import pams.misc.PAMSFrame;
import pams.misc.showDialog;

import resource.ResourceManager;

//Course Request Program

public class scCorReq extends JFrame implements Runnable
{//scCorReq
	
	private String schoolYear, origDistrictS, schoolNameS;
	String saveYrS, saveDistS, saveSchoolS;
	
	JComboBox fromstuCB, tostuCB;
	boolean printMessageBool;
	JRadioButton yr1RB, yr2RB, yr3RB, yr4RB;
	
	Master master;
	showDialog myDialog;
	String savestuYrS, schoolDistrictS;
	private String prtstunameS, prthteanameS, yr1S, yr2S, prtsidnoS;
	Vector coursesV;
	ResultSet prtstusRS, schedulesRS;
	String commsmessageS;

	/**
	 * Builds the course request report for every student between the two combo box selections,
	 * inclusive. Each request row has the columns named in headsV and holds up to three
	 * course/credit pairs. An electives table follows, and both tables feed the Jasper report.
	 * Every failure ends in a dialog or a console message; nothing is thrown to the caller.
	 */
	void printReports(boolean printDemoBool)
	{
		// print a students course requests

		int cI, stundxI, startI, endI, crscntrI, sgdI, yearsNdexI;
		String studentnameS, lineS, stuGradeS, reqCourseS, reqYearS, reqGdS, halfYrS, sectionS, schedsemeS,
				tstugdS, ttlCreditsLineS, alternatelineS, prthteaS, tmpsidS, testsidS, tgdS, altvecndxS;
		boolean prtstuB, notFoundB, reqYrInListBool, yrNotFoundBool, newyrBool,
		  somethingtoprintB, donePrintingB, gdprintedBool, newstuBool;
		float coCreditF;
		String creditS, origlS, oldYrS;

		String testsidnoS, tmpYrS;

		try
		{//try
			somethingtoprintB = false;
			donePrintingB = false;
			newstuBool = true;

			startI = fromstuCB.getSelectedIndex();
			endI = tostuCB.getSelectedIndex();

			if (startI < 0 || endI < 0)
			{
				myDialog = new showDialog(getContentPane(), "Unable to print the request(s)." +
							  "\n\nAn invalid selection has been found.", true);
				return;
			}

			if (prtstusRS == null)
			{
				myDialog = new showDialog(getContentPane(), "Unable to print request(s).  Problem found" +
					"\nwhile going to the first student record.\n\nResult set is null.", true);
				return;
			}

			HashMap coursesHM = getCoursesForPrinting(schoolDistrictS);

			String schoolS = "";
			// The order of these names fixes the column positions of every row built below. The
			// code writes course/credit pairs by index (3/4 is coursename2/credit2, 5/6 is
			// coursename3/credit3), and the full rows are built with addElement in this same
			// order, so any change here must be matched in every row builder.
			Vector headsV = new Vector(1, 1);
			headsV.addElement("schedyear");
			headsV.addElement("coursename1");
			headsV.addElement("credit1");
			headsV.addElement("coursename2");
			headsV.addElement("credit2");
			headsV.addElement("coursename3");
			headsV.addElement("credit3");
			headsV.addElement("stuname");
			headsV.addElement("grade");
			headsV.addElement("stuaddr1");
			headsV.addElement("stuaddr2");
			headsV.addElement("stucity");
			headsV.addElement("stustate");
			headsV.addElement("stuzip");
			headsV.addElement("sidno");
			headsV.addElement("counselor");
			headsV.addElement("homeroom");
			headsV.addElement("ttlcredits");
			int loopcntrI = 0;
			Vector printVectorV = new Vector(1, 1), colsV;
			HashMap stugdsHM = new HashMap();
			Vector stusidnosV = new Vector(1, 1);
			HashMap stusToPrintHM = new HashMap(), alternatesHM, sectionsHM, halfyearHM;
			Vector stuinfoV, alternatesV, gcolsV;
			int altcntrI, stuGradeI, numYrsToShowI;

			gdprintedBool = false;
			for (stundxI = startI; stundxI <= endI; stundxI++)
			{//for selected students
				newstuBool = true;
				lineS = fromstuCB.getItemAt(stundxI).toString();

				if (lineS == null)
				{
					lineS = "";
				}
				lineS = lineS.trim();
				prthteaS = "";

				origlS = "";
				// A combo item reads "sidno name**homeroom teacher". Everything after "**" becomes
				// the teacher name. For example "1234 A B**C" gives lineS "1234 A B" and prthteaS
				// "C".
				int starlocI = lineS.indexOf("**", 0);
				if (starlocI > -1)
				{//we have homeroom info
					try
					{//try
						origlS = lineS;
						lineS = lineS.substring(0, starlocI);
						prthteaS = origlS.substring(starlocI + 2, origlS.length());
					}//try
					catch (Exception delhroomtea)
					{//catch
						System.out.println("exception delhroomtea is:  " + delhroomtea);
					}//catch
				}//we have homeroom info
				lineS = lineS.trim();
				if (prthteaS == null)
				{
					prthteaS = "";
				}
				prthteaS = prthteaS.trim();

				// student selected from combo box:
				// sidno followed by student name
				
				// extract sidno/student name
				tmpsidS = studentnameS = "";
				if (!lineS.equals(""))
				{//go on
					// The sidno is the text before the first space. If the line has no space,
					// tmpsidS stays empty and the student is skipped.
					if (lineS.indexOf (" ", 0) >= 0)
					{//find sidno
						tmpsidS = lineS.substring(0, lineS.indexOf(" ", 0));

						if (tmpsidS == null)
						{
							tmpsidS = "";
						}
						tmpsidS = tmpsidS.trim();
						studentnameS = lineS.substring(lineS.indexOf(" ", 0) + 1, lineS.length());

						if (studentnameS == null)
						{
							studentnameS = "";
						}
						studentnameS = studentnameS.trim();
					}//find sidno
					if (! tmpsidS.equals(""))
					{//ok to go on
						//see if in student table
						prtstuB = false;
						try
						{
							// This scans the student result set from the first row and stops on
							// the row whose stsidno matches. The cursor is left on that row so the
							// getString calls below read this student. If no row matches, the loop
							// runs past the last row and prtstuB stays false.
							prtstusRS.first();
							prtstuB = true;
						}
						catch (Exception checkfirstex)
						{
							System.out.println("checking prtstuRS.first, exception checkfirstex is:  " + checkfirstex);
							myDialog = new showDialog(getContentPane(), "Unable to print request(s).  Problem found" +
								"\nwhile going to the first student record", true);
							prtstuB = false;
						}
						
						if (prtstuB)
						{//can read the students
							// note - first ensure student is in student table
							prtstuB = false;
							notFoundB = true;

							do
							{//read stu table
								testsidS = "";
								try
								{
									testsidS = prtstusRS.getString("stsidno");
								}
								catch (Exception gettestsidex)
								{
									System.out.println("exception gettestsidex is:  " + gettestsidex);
									System.out.println("testsidS was:  " + testsidS);
								}
								if (testsidS == null)
								{
									testsidS = "";
								}
								testsidS = testsidS.trim();

								if (testsidS.equals(tmpsidS))
								{
									notFoundB = false;
									prtstuB = true;
								}
							}//read stu table
							while (notFoundB && prtstusRS.next());
						}//can read the students
						
						if (prtstuB)
						{//we have the student record for this sidno
							stugdsHM = new HashMap();
							gdprintedBool = false;

							// From the second printed student on, a separator row goes in first.
							// It carries the new student's sidno and a null schedyear; every other
							// column is blank.
							if (printVectorV != null && printVectorV.size() > 0)
							{//go ahead and add a line
								colsV = new Vector(1, 1);
								for (cI = 0; cI < headsV.size(); cI++)
								{//add to colsV
									if (headsV.elementAt(cI).toString().equals("sidno"))
									{//sidno
										colsV.addElement(prtsidnoS);
									}//sidno
									else if (headsV.elementAt(cI).toString().equals("schedyear"))
									{//grade year - will get for each year
										colsV.addElement(null);
									}//grade year - will get for each year
									else
									{//all other field
										colsV.addElement("");										
									}//all other fields
								}//add to colsV

								printVectorV.addElement(colsV);
								colsV = null;
							}//go ahead and add a line

							prtsidnoS = tmpsidS;
							prtstunameS = studentnameS;
							prthteanameS = prthteaS;

							String counselorS = prtstusRS.getString("stcounselor");
							if (counselorS == null)
							{
								counselorS = "";
							}
							counselorS = counselorS.trim();

							stuGradeS = prtstusRS.getString("stgrade");
							if (stuGradeS == null)
							{
								stuGradeS = "";
							}
							stuGradeS = stuGradeS.trim();

							// The grade is forced to exactly two characters: "9" becomes "09" and
							// "123" becomes "12". The later per-year grade lookups depend on this
							// form.
							if (stuGradeS.length() < 2)
							{
								do
								{
									stuGradeS = "0" + stuGradeS;
								}
								while (stuGradeS.length() < 2);
							}
							if (stuGradeS.length() > 2)
							{
								try
								{
									stuGradeS = stuGradeS.substring(0, 2);
								}
								catch (Exception cutgdEx)
								{}
							}

							String streetS = "";
							try
							{
								streetS = prtstusRS.getString("staddress1");
								if (streetS == null)
								{
									streetS = "";
								}
								streetS = streetS.trim();
							}
							catch (Exception getRecEx)
							{}
							String street2S = "";
							try
							{
								street2S = prtstusRS.getString("staddress2");
								if (street2S == null)
								{
									street2S = "";
								}
								street2S = street2S.trim();
							}
							catch (Exception getRecEx)
							{}
							String cityS = "";
							try
							{
								cityS = prtstusRS.getString("stcity");
								if (cityS == null)
								{
									cityS = "";
								}
								cityS = cityS.trim();
							}
							catch (Exception getRecEx)
							{}
							String stateS = "";
							try
							{
								stateS = prtstusRS.getString("ststate");
								if (stateS == null)
								{
									stateS = "";
								}
								stateS = stateS.trim();
							}
							catch (Exception getRecEx)
							{}
							String zip1S = "";
							String zip2S = "";
							String zipS = "";
							try
							{
								zip1S = prtstusRS.getString("stzip");
								if (zip1S == null)
								{
									zip1S = "";
								}
								zip1S = zip1S.trim();

								zip2S = prtstusRS.getString("stzip4");
								if (zip2S == null)
								{
									zip2S = "";
								}
								zip2S = zip2S.trim();

								// The ZIP and ZIP+4 are joined with no separator.
								zipS = zip1S + zip2S;
							}
							catch (Exception getRecEx)
							{}

							// The schedules are fetched per student and replace the previous
							// result set. They are then read three times: once for the years, once
							// for the credits, and once for the requests.
							schedulesRS = getSchedules(prtsidnoS, false);
							
							alternatesHM = getAlternates(prtsidnoS);
							
							if (alternatesHM == null)
							{
								alternatesHM = new HashMap();
							}
							sectionsHM = new HashMap();
							halfyearHM = new HashMap();

							String selyr1S = "";
							String selyr2S = "";
							String selyr3S = "";
							String selyr4S = "";

							try
							{
								schedulesRS.first();
							}
							catch (Exception gosched1stex)
							{
								System.out.println("did have sched recs, now unable to access, exception gosched1stex is:  " + gosched1stex);
								return;
							}
							
							try
							{//try
								if (yr1RB.isSelected())
								{//yr1RB					
									selyr1S = yr1RB.getText();
									if (selyr1S == null)
									{
										selyr1S = "";
									}
									selyr1S = selyr1S.trim();
									// The last four characters of the radio button text are the
									// year key. Text shorter than four characters throws here, the
									// exception is caught, and that year stays empty.
									selyr1S = selyr1S.substring(selyr1S.length() - 4);
								}//yr1RB
							}//try
							catch (Exception getselyr1)
							{
								getselyr1.printStackTrace();
							}
							try
							{//try
								if (yr2RB.isSelected())
								{//yr2RB					
									selyr2S = yr2RB.getText();
									if (selyr2S == null)
									{
										selyr2S = "";
									}
									selyr2S = selyr2S.trim();
									selyr2S = selyr2S.substring(selyr2S.length() - 4);
								}//yr2RB
							}//try
							catch (Exception getselyr2)
							{
								getselyr2.printStackTrace();
							}
							try
							{//try
								if (yr3RB.isSelected())
								{//yr3RB					
									selyr3S = yr3RB.getText();
									if (selyr3S == null)
									{
										selyr3S = "";
									}
									selyr3S = selyr3S.trim();
									selyr3S = selyr3S.substring(selyr3S.length() - 4);
								}//yr3RB
							}//try
							catch (Exception getselyr3)
							{
								getselyr3.printStackTrace();
							}
							try
							{//try
								if (yr4RB.isSelected())
								{//yr4RB					
									selyr4S = yr4RB.getText();
									if (selyr4S == null)
									{
										selyr4S = "";
									}
									selyr4S = selyr4S.trim();
									selyr4S = selyr4S.substring(selyr4S.length() - 4);
								}//yr4RB
							}//try
							catch (Exception getselyr4)
							{
								getselyr4.printStackTrace();
							}
							
							try
							{//try
								// The first button gets the current grade, and each later button
								// gets one more. The counter moves forward even when a button is
								// not selected. Grade "09" with buttons 1 and 3 selected gives
								// "09" and "11". A grade that does not parse leaves the map empty.
								sgdI = Integer.parseInt(stuGradeS);
								if (! selyr1S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr1S, tgdS);
								}	
								sgdI++;
								if (! selyr2S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr2S, tgdS);
								}
								sgdI++;
								if (! selyr3S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr3S, tgdS);
								}
								sgdI++;
								if (! selyr4S.equals(""))
								{
									tgdS = String.valueOf(sgdI);
									if (tgdS.length() < 2)
									{
										tgdS = "0" + tgdS;
									}
									stugdsHM.put(selyr4S, tgdS);
								}
							}//try
							catch (Exception stugds)
							{
								stugds.printStackTrace();
							}

							// "99" marks that no year has been seen yet.
							oldYrS = "99";
							testsidnoS = "";
							tmpYrS = "";
							Vector useYearsV = new Vector(1, 1);
							try
							{//try
								// Collects the selected years found among this student's schedule
								// rows, in the order they appear. Only consecutive repeats are
								// skipped, so a year whose rows are not contiguous is listed
								// again.
								do
								{//loop
									testsidnoS = "";
									try
									{
										testsidnoS = schedulesRS.getString("scsidno");
									}
									catch (Exception getsidex)
									{
										testsidnoS = "";
									}
									if (testsidnoS == null)
									{
										testsidnoS = "";
									}
									testsidnoS = testsidnoS.trim();

									if (testsidnoS.equals(prtsidnoS))
									{//we have one of the right schedules
										tmpYrS = "";
										try
										{
											tmpYrS = schedulesRS.getString("scyear");
										}
										catch (Exception getyrex)
										{
											tmpYrS = "";
										}
										if (tmpYrS == null)
										{
											tmpYrS = "";
										}
										tmpYrS = tmpYrS.trim();

										if (! tmpYrS.equals(oldYrS))
										{//year has changed
											if ((! tmpYrS.equals(""))&& (selyr1S.equals(tmpYrS) || 
												selyr2S.equals(tmpYrS) || selyr3S.equals(tmpYrS) ||
												selyr4S.equals(tmpYrS)))
											{//yr is one of the selected years
												useYearsV.addElement(tmpYrS);
											}//yr is one of the selected years
											oldYrS = tmpYrS;
										}//year has changed
									}//we have one of the right schedules
								}//loop
								while (schedulesRS.next());
							}//try
							catch (Exception procschedex)
							{
								System.out.println("exception procschedex is:  " + procschedex);
							}

							oldYrS = "99";
							stuGradeI = Functions.atoi(stuGradeS);
							numYrsToShowI = 1;
							// Grade 9 gives 4 years, 10 gives 3, 11 gives 2; any other grade gives
							// 1.
							if (stuGradeI > 8 && stuGradeI < 13)
							{//yrs to show
								switch (stuGradeI)
								{//switch
									case 9:
										numYrsToShowI = 4;
										break;
									case 10:
										numYrsToShowI = 3;
										break;
									case 11:
										numYrsToShowI = 2;
										break;
								}//switch
							}//yrs to show
							
							Vector creditsV = new Vector(1, 1);
							
							try
							{
								if (schedulesRS != null && schedulesRS.first())
								{
									Vector allowedyearsV = new Vector(1, 1);
									if (! selyr1S.equals(""))
									{
										allowedyearsV.addElement(selyr1S);
									}
									if (! selyr2S.equals(""))
									{
										allowedyearsV.addElement(selyr2S);
									}
									if (! selyr3S.equals(""))
									{
										allowedyearsV.addElement(selyr3S);
									}
									if (! selyr4S.equals(""))
									{
										allowedyearsV.addElement(selyr4S);
									}
									
									// Each element of creditsV is a row: element 0 is the year,
									// element 1 its total credits. Only the first four rows are
									// used below.
									creditsV = addtotalcredits(schedulesRS, alternatesHM, allowedyearsV, coursesHM);
								}
							}
							catch (Exception firstschedex)
							{
								System.out.println("trying to compute ttl credits, exception firstschedex is:  " + firstschedex.toString());
								System.out.println("was unable to get first schedule record for");
								System.out.println("student:  " + prtstunameS);
							}
							
							String yr1S = "";
							String yr2S = "";
							String yr3S = "";
							String yr4S = "";
							String yr1crS = "";
							String yr2crS = "";
							String yr3crS = "";
							String yr4crS = "";				

							try
							{
								if (creditsV.size() > 0)
								{
									for (int myrowI = 0; myrowI < creditsV.size(); myrowI++)
									{
										colsV = new Vector(1,1);
										colsV = (Vector) creditsV.elementAt(myrowI);
										
										switch (myrowI)
										{//row switch
											case 0:
												yr1S = colsV.elementAt(0).toString();
												if (yr1S == null)
												{
													yr1S = "";
												}
												yr1S = yr1S.trim();
												yr1S = fixFieldLen(yr1S, 4, false);

												yr1crS = colsV.elementAt(1).toString();
												if (yr1crS == null)
												{
													yr1crS = "";
												}
												yr1crS = yr1crS.trim();
												break;
											case 1:
												yr2S = colsV.elementAt(0).toString();
												if (yr2S == null)
												{
													yr2S = "";
												}
												yr2S = yr2S.trim();
												yr2S = fixFieldLen(yr2S, 4, false);

												yr2crS = colsV.elementAt(1).toString();
												if (yr2crS == null)
												{
													yr2crS = "";
												}
												yr2crS = yr2crS.trim();

												break;
											case 2:
												yr3S = colsV.elementAt(0).toString();
												if (yr3S == null)
												{
													yr3S = "";
												}
												yr3S = yr3S.trim();
												yr3S = fixFieldLen(yr3S, 4, false);

												yr3crS = colsV.elementAt(1).toString();
												if (yr3crS == null)
												{
													yr3crS = "";
												}
												yr3crS = yr3crS.trim();

												break;
											case 3:
												yr4S = colsV.elementAt(0).toString();
												if (yr4S == null)
												{
													yr4S = "";
												}
												yr4S = yr4S.trim();
												yr4S = fixFieldLen(yr4S, 4, false);

												yr4crS = colsV.elementAt(1).toString();
												if (yr4crS == null)
												{
													yr4crS = "";
												}
												yr4crS = yr4crS.trim();

												break;
										}//row switch
									}
								}
							}//try
							catch (Exception prtyrscreditsex)
							{
								System.out.println("exception prtyrscreditsex is:  " + prtyrscreditsex);
								System.out.println("was trying to extract the total credits to print from vector creditsV");
							}

							ttlCreditsLineS = "";

							// The result joins "year - credits" pairs with three spaces. The same
							// line is repeated on every row of the student.
							if (! yr1S.equals(""))
							{
								ttlCreditsLineS = yr1S + " - " + yr1crS;
							}
							if (! yr2S.equals(""))
							{
								if (ttlCreditsLineS.equals(""))
								{
									ttlCreditsLineS = yr2S + " - " + yr2crS;
								}
								else
								{
									ttlCreditsLineS = ttlCreditsLineS + "   " + yr2S + " - " + yr2crS;
								}
							}
							if (! yr3S.equals(""))
							{
								if (ttlCreditsLineS.equals(""))
								{
									ttlCreditsLineS = yr3S + " - " + yr3crS;
								}
								else
								{
									ttlCreditsLineS = ttlCreditsLineS + "   " + yr3S + " - " + yr3crS;
								}
							}
							if (! yr4S.equals(""))
							{
								if (ttlCreditsLineS.equals(""))
								{
									ttlCreditsLineS = yr4S + " - " + yr4crS;
								}
								else
								{
									ttlCreditsLineS = ttlCreditsLineS + "   " + yr4S + " - " + yr4crS;
								}
							}

							//now for requests
							try
							{//try
								try
								{
									schedulesRS.first();
								}
								catch (Exception gosched1stex)
								{
									gosched1stex.printStackTrace();
									System.out.println("did have sched recs, now unable to access, exception gosched1stex is:  " + gosched1stex);
									return;
								}
								alternatelineS = "";
								crscntrI = 0;
								// This is the school code used if no schedule row supplies one.
								// Each processed row overwrites it with scschool.
								schoolS = "700";

								if (schedulesRS != null && schedulesRS.first())
								{//down sched data
									do
									{
										try
										{//try										
											tmpsidS = schedulesRS.getString("scsidno");
											if (tmpsidS == null)
											{
												tmpsidS = "";
											}
											tmpsidS = tmpsidS.trim();

											if (tmpsidS.equals(prtsidnoS))
											{//process it
												// note - add the student to the vector with sidnos
												if (!stusidnosV.contains(prtsidnoS))
												{
													stusidnosV.addElement(prtsidnoS);
												}
												alternatelineS = "";
												reqCourseS = schedulesRS.getString("sccor");
												if (reqCourseS == null)
												{
													reqCourseS = "";
												}
												reqCourseS = reqCourseS.trim();

												reqYearS = schedulesRS.getString("scyear");
												if (reqYearS == null)
												{
													reqYearS = "";
												}
												reqYearS = reqYearS.trim();

												reqGdS = schedulesRS.getString("scgrade");
												if (reqGdS == null)
												{
													reqGdS = "";
												}
												reqGdS = reqGdS.trim();

												halfYrS = schedulesRS.getString("schalfyear");
												if (halfYrS == null)
												{
													halfYrS = "";
												}
												halfYrS = halfYrS.trim();

												sectionS = schedulesRS.getString("scsec");
												if (sectionS == null)
												{
													sectionS = "";
												}
												sectionS = sectionS.trim();

												schedsemeS = schedulesRS.getString("scgrdprd");
												if (schedsemeS == null)
												{
													schedsemeS = "";
												}
												schedsemeS = schedsemeS.trim();

												schoolS = schedulesRS.getString("scschool");
												if (schoolS == null)
												{
													schoolS = "";
												}
												schoolS = schoolS.trim();
												
												// note - make sure request year is in list to prt
												reqYrInListBool = false;
												yrNotFoundBool = true;
												yearsNdexI = 0;

												// Sets reqYrInListBool only when the request's year
												// is one of the collected years. Rows for unselected
												// years are then ignored.
												do
												{//get yrs loop
													tmpYrS = (String) useYearsV.elementAt(yearsNdexI);
													if (tmpYrS == null)
													{
														tmpYrS = "";
													}
													tmpYrS = tmpYrS.trim();
													
													if (reqYearS.equals(tmpYrS))
													{
														reqYrInListBool = true;
														yrNotFoundBool = false;
													}
													else
													{
														yearsNdexI++;
														if (yearsNdexI >= useYearsV.size())
														{
															yrNotFoundBool = false;
														}
													}
												}//get yrs loop
												while (yrNotFoundBool);


												if (! reqCourseS.equals("") && ! reqYearS.equals("") &&
													reqYrInListBool)
												{//have what we need
													alternatesV = (Vector) alternatesHM.get(reqYearS);
													if (alternatesV == null)
													{
														alternatesV = new Vector(1, 1);
													}

													// The alternates map holds, for each year, the keys
													// "course$$$grade". The request key is built the
													// same way.
													altvecndxS = reqCourseS + "$$$" + reqGdS;
													if (altvecndxS == null)
													{
														altvecndxS = "";
													}
													altvecndxS = altvecndxS.trim();

													if (alternatesV.contains(altvecndxS))
													{//yes, it is an alternate
														// note - if this course is an alternate, put it in data so we can list
														// it on proper line
														sectionsHM.put(reqYearS + reqCourseS + reqGdS, sectionS);
														halfyearHM.put(reqYearS + reqCourseS + reqGdS, halfYrS);
														// skips the reset of newstuBool for this record
														continue;
													}//yes, it is an alternate
													else
													{//not an alternate, process it
														coCreditF = 0;
														creditS = "0.00";

														try
														{
															coCreditF = computecrscreditfloatval(reqCourseS, reqGdS,
																sectionS, halfYrS, false, coursesHM, schoolS);
														}
														catch (Exception chkconvcrfltexprt)
														{
															System.out.println("in method 'printReports', exception chkconvcrfltexprt is:  " +
																chkconvcrfltexprt.toString());
															chkconvcrfltexprt.printStackTrace();
															coCreditF = 0;
														}

														creditS = "";
														creditS = formatFloatForOutput(coCreditF);

														if (creditS == null)
														{
															creditS = "";
														}
														creditS = creditS.trim();

														if (reqCourseS.length() > 16)
														{
															reqCourseS = reqCourseS.substring(0, 15);
														}
														if (! halfYrS.equals(""))
														{
															// A half-year course is marked, for example "ENGLISH
															// (H1)".
															reqCourseS = reqCourseS + " (H" + halfYrS + ")";
														}

														newyrBool = false;
														// A change of year resets the column counter so the
														// new year starts a new row. When a previous year
														// exists, its grade row is added if it was not
														// printed yet, followed by its alternates.
														if (! reqYearS.equals(oldYrS))
														{
															crscntrI = 0;
															newyrBool = true;
															if (! oldYrS.equals("99"))
															{//not first time
																if (! gdprintedBool)
																{//did not print grade yet
																	tstugdS = "";								
																	try
																	{
																		if (stugdsHM.containsKey(oldYrS))
																		{
																			tstugdS = stugdsHM.get(oldYrS).toString();
																		}
																	}
																	catch (Exception getsgd)
																	{
																		getsgd.printStackTrace();
																	}

																	gcolsV = new Vector(1, 1);
																	for (cI = 0; cI < headsV.size(); cI++)
																	{//add to gcolsV
																		if (headsV.elementAt(cI).toString().equals("sidno"))
																		{//sidno
																			gcolsV.addElement(prtsidnoS);
																		}//sidno
																		else if (headsV.elementAt(cI).toString().equals("schedyear"))
																		{//grade year - will get for each year
																			gcolsV.addElement(tstugdS);
																		}//grade year - will get for each year
																		else
																		{//all other field
																			gcolsV.addElement("");

																		}//all other fields
																	}//add to gcolsV
																	printVectorV.addElement(gcolsV);
																}//did not print grade yet
																try
																{//getting alternate course(s) for this year in the list
																	alternatelineS = getalternateline(alternatesHM,
																		oldYrS, sectionsHM, halfyearHM, coursesHM, schoolS);
																	if (alternatelineS == null)
																	{
																		alternatelineS = "";
																	}
																	alternatelineS = alternatelineS.trim();

																	if (! alternatelineS.equals(""))
																	{//traverse alternates
																		// Each of the characters x, y and z is a separate
																		// delimiter, not the string "xyz".
																		StringTokenizer atok = new StringTokenizer(alternatelineS,
																			"xyz");
																		int numaltsI = atok.countTokens();
																		if (numaltsI > 0)
																		{//traverse
																			altcntrI = 0;
																			for (int aI = 0; aI < numaltsI; aI++)
																			{//tokens
																				String altcrsS = atok.nextToken();
																				if (altcrsS == null)
																				{
																					altcrsS = "";
																				}
																				altcrsS = altcrsS.trim();

																				if (! altcrsS.equals(""))
																				{//enter in array
																					altcntrI++;
																					// Alternates are packed three to a row, into column
																					// pairs 1, 3/4 and 5/6. Only the first alternate row
																					// is labelled " *ALTS".
																					if (altcntrI > 3)
																					{
																						altcntrI = 1;
																					}

																					switch (altcntrI)
																					{//alts
																						case 1:
																							colsV = new Vector(1, 1);
																							if (aI > 0)
																							{//not first
																								colsV.addElement("");																									
																							}//not first
																							else
																							{//first
																								colsV.addElement(" *ALTS");
																							}//first
																							colsV.addElement(altcrsS);
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement("");
																							colsV.addElement(prtstunameS);
																							colsV.addElement(stuGradeS);
																							colsV.addElement(streetS);
																							colsV.addElement(street2S);
																							colsV.addElement(cityS);
																							colsV.addElement(stateS);
																							colsV.addElement(zipS);
																							colsV.addElement(prtsidnoS);
																							colsV.addElement(counselorS);
																							colsV.addElement(prthteanameS);
																							colsV.addElement(ttlCreditsLineS);

																							printVectorV.addElement(colsV);
																							colsV = null;
																							break;
																						case 2:
																							colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																							// This updates the last row added, which is the row
																							// that the case 1 branch just created.
																							colsV.setElementAt(altcrsS, 3);
																							colsV.setElementAt("", 4);
																							printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																							break;
																						case 3:
																							colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																							colsV.setElementAt(altcrsS, 5);
																							colsV.setElementAt("", 6);
																							printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																							break;
																					}//alts
																				}//enter in array
																			}//tokens
																		}//traverse
																	}//traverse alternates
																}//getting alternate course(s) for this year in the list
																catch (Exception addalts)
																{
																	addalts.printStackTrace();
																}
															}//not first time
														}

														// The counter cycles 1, 2, 3 to pick the column
														// pair, so every fourth course starts a new row.
														crscntrI++;

														if (crscntrI > 3)
														{
															crscntrI = 1;
														}
														colsV = new Vector(1, 1);
														
														// An empty print vector means this is the very first
														// course of the whole report. That row starts with
														// the year and gets no separator.
														if (printVectorV.size() > 0)
														{//do not doll up courses
															// note - if new year and not a new student,
															// add year
															if (newyrBool && ! newstuBool)
															{//add year line with sidno
																colsV = new Vector(1, 1);
																for (cI = 0; cI < headsV.size(); cI++)
																{//add to colsV
																	if (headsV.elementAt(cI).toString().equals("sidno"))
																	{//sidno
																		colsV.addElement(prtsidnoS);
																	}//sidno
																	else if (headsV.elementAt(cI).toString().equals("schedyear"))
																	{//grade year - will get for each year
																		colsV.addElement(null);
																	}//grade year - will get for each year
																	else
																	{//all other field
																		colsV.addElement("");
																	}//all other fields
																}//add to colsV
																
																printVectorV.addElement(colsV);
															}//add year line with sidno
															
															colsV = new Vector(1, 1);

															tstugdS = "";
															try
															{
																if (stugdsHM.containsKey(reqYearS))
																{
																	tstugdS = stugdsHM.get(reqYearS).toString();
																}
															}
															catch (Exception getsgd)
															{
																getsgd.printStackTrace();
															}

															switch (crscntrI)
															{//switch
																case 1:
																	// The first row of a year shows the year in
																	// schedyear. The next row shows the grade for that
																	// year, and the grade is removed from the map so it
																	// prints only once.
																	if (newyrBool)
																	{//first line for new year
																		gdprintedBool = false;
																		colsV.addElement(reqYearS);
																		alternatelineS = "";
																	}//first line for new year
																	else
																	{//not first line for new year
																		colsV.addElement(tstugdS);
																		gdprintedBool = true;
																		try
																		{
																			stugdsHM.remove(reqYearS);
																		}
																		catch (Exception remogd)
																		{}
																	}//not first line for new year
																	colsV.addElement(reqCourseS);
																	colsV.addElement(creditS);
																	colsV.addElement("");
																	colsV.addElement("");																		
																	colsV.addElement("");
																	colsV.addElement("");
																	colsV.addElement(prtstunameS);
																	colsV.addElement(stuGradeS);
																	colsV.addElement(streetS);
																	colsV.addElement(street2S);
																	colsV.addElement(cityS);
																	colsV.addElement(stateS);
																	colsV.addElement(zipS);
																	colsV.addElement(prtsidnoS);
																	colsV.addElement(counselorS);
																	colsV.addElement(prthteanameS);
																	colsV.addElement(ttlCreditsLineS);

																	printVectorV.addElement(colsV);
																	colsV = null;
																	break;
																case 2:
																	colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																	colsV.setElementAt(reqCourseS, 3);
																	colsV.setElementAt(creditS, 4);																		
																	printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																	break;
																case 3:
																	colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
																	colsV.setElementAt(reqCourseS, 5);
																	colsV.setElementAt(creditS, 6);
																	printVectorV.setElementAt(colsV, printVectorV.size() - 1);
																	break;
															}//switch
														}//do not doll up courses
														else
														{//doll up courses, print at once - add headers
															alternatelineS = "";
															
															colsV.addElement(reqYearS);
															colsV.addElement(reqCourseS);
															colsV.addElement(creditS);
															colsV.addElement("");
															colsV.addElement("");
															colsV.addElement("");
															colsV.addElement("");
															colsV.addElement(prtstunameS);
															colsV.addElement(stuGradeS);
															colsV.addElement(streetS);
															colsV.addElement(street2S);
															colsV.addElement(cityS);
															colsV.addElement(stateS);
															colsV.addElement(zipS);
															colsV.addElement(prtsidnoS);
															colsV.addElement(counselorS);
															colsV.addElement(prthteanameS);
															colsV.addElement(ttlCreditsLineS);

															printVectorV.addElement(colsV);
															colsV = null;
														}//doll up courses
														
														oldYrS = reqYearS;
														// Each student's identity and address go in once,
														// keyed by sidno.
														if (! stusToPrintHM.containsKey(prtsidnoS))
														{
															stuinfoV = new Vector(1, 1);
															stuinfoV.addElement(prtsidnoS);
															stuinfoV.addElement(prtstunameS);
															stuinfoV.addElement(stuGradeS);
															stuinfoV.addElement(streetS);
															stuinfoV.addElement(street2S);
															stuinfoV.addElement(cityS);
															stuinfoV.addElement(stateS);
															stuinfoV.addElement(zipS);
															stuinfoV.addElement(counselorS);
															stuinfoV.addElement(prthteanameS);
															stusToPrintHM.put(prtsidnoS, (Vector) stuinfoV.clone());
															stuinfoV = null;
														}
													}//not an alternate, process it
												}//have what we need

											}//process it
										}//try										
										catch (Exception getValsFromTableEx)
										{
											System.out.println("error in getting values, the student most likely has no schedule records");
											getValsFromTableEx.printStackTrace();
											System.out.println("in 'printReports', Exception getValsFromTableEx is:  " + getValsFromTableEx);
										}
										newstuBool = false;
									}
									while (schedulesRS.next());
								}//down sched data
								else
								{//no sched recs
									// A student with no schedule rows still gets one row with
									// identity and credit line but no courses.
									colsV = new Vector(1, 1);
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement("");
									colsV.addElement(prtstunameS);
									colsV.addElement(stuGradeS);
									colsV.addElement(streetS);
									colsV.addElement(street2S);
									colsV.addElement(cityS);
									colsV.addElement(stateS);
									colsV.addElement(zipS);
									colsV.addElement(prtsidnoS);
									colsV.addElement(counselorS);
									colsV.addElement(prthteanameS);
									colsV.addElement(ttlCreditsLineS);
									
									printVectorV.addElement(colsV);
									colsV = null;
								}//no sched recs
								
								// After the last schedule row, the final year is closed out the
								// same way a year change does it: grade row if needed, then
								// alternates.
								if (! gdprintedBool)
								{//did not print grade yet
									tstugdS = "";								
									try
									{
										if (stugdsHM.containsKey(oldYrS))
										{
											tstugdS = stugdsHM.get(oldYrS).toString();
										}
									}
									catch (Exception getsgd)
									{
										getsgd.printStackTrace();
									}

									gcolsV = new Vector(1, 1);
									for (cI = 0; cI < headsV.size(); cI++)
									{//add to gcolsV
										if (headsV.elementAt(cI).toString().equals("sidno"))
										{//sidno
											gcolsV.addElement(prtsidnoS);
										}//sidno
										else if (headsV.elementAt(cI).toString().equals("schedyear"))
										{//grade year - will get for each year
											gcolsV.addElement(tstugdS);
										}//grade year - will get for each year
										else
										{//all other field
											gcolsV.addElement("");												
										}//all other fields
									}//add to gcolsV
									
									printVectorV.addElement(gcolsV);
								}//did not print grade yet
								
								try
								{//getting alternate course(s) for this year in the list
									alternatelineS = getalternateline(alternatesHM, oldYrS, sectionsHM, halfyearHM, coursesHM, schoolS);
									if (alternatelineS == null)
									{
										alternatelineS = "";
									}
									alternatelineS = alternatelineS.trim();

									if (! alternatelineS.equals(""))
									{//traverse alternates
										StringTokenizer atok = new StringTokenizer(alternatelineS, "xyz");
										int numaltsI = atok.countTokens();
										if (numaltsI > 0)
										{//traverse
											altcntrI = 0;
											for (int aI = 0; aI < numaltsI; aI++)
											{//tokens
												String altcrsS = atok.nextToken();
												if (altcrsS == null)
												{
													altcrsS = "";
												}
												altcrsS = altcrsS.trim();

												altcntrI++;
												if (altcntrI > 3)
												{
													altcntrI = 1;
												}

												switch (altcntrI)
												{//alts
													case 1:
														colsV = new Vector(1, 1);
														if (aI > 0)
														{//not first
															colsV.addElement("");																	
														}//not first
														else
														{//first
															colsV.addElement(" *ALTS");
														}//first
														colsV.addElement(altcrsS);
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement("");
														colsV.addElement(prtstunameS);
														colsV.addElement(stuGradeS);
														colsV.addElement(streetS);
														colsV.addElement(street2S);
														colsV.addElement(cityS);
														colsV.addElement(stateS);
														colsV.addElement(zipS);
														colsV.addElement(prtsidnoS);
														colsV.addElement(counselorS);
														colsV.addElement(prthteanameS);
														colsV.addElement(ttlCreditsLineS);

														printVectorV.addElement(colsV);
														colsV = null;
														break;
													case 2:
														colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
														colsV.setElementAt(altcrsS, 3);
														colsV.setElementAt("", 4);
														printVectorV.setElementAt(colsV, printVectorV.size() - 1);
														break;
													case 3:
														colsV = (Vector) printVectorV.elementAt(printVectorV.size() - 1);
														colsV.setElementAt(altcrsS, 5);
														colsV.setElementAt("", 6);
														printVectorV.setElementAt(colsV, printVectorV.size() - 1);
														break;
												}//alts
											}//tokens
										}//traverse
									}//traverse alternates
								}//getting alternate course(s) for this year in the list
								catch (Exception addalts)
								{
									addalts.printStackTrace();
								}
							}//try
							catch (Exception processschedex)
							{
								processschedex.printStackTrace();
								System.out.println("in 'printReports()', exception processschedex is:  " + processschedex);
								myDialog = new showDialog(getContentPane(), "Problem processing schedules for printing" +
									"\n\nERROR:\n\n" + processschedex.getMessage(), true);
							}

						}//we have the student record for this sidno

					}//ok to go on
				}//go on
			}////for selected students

			try
			{//great finale
				if (printVectorV != null && printVectorV.size() > 0)
				{//add totals line
					// Closing row: column 0 is null, the sidno column holds the last printed
					// student, and the rest are blank.
					colsV = new Vector(1, 1);
					for (cI = 0; cI < headsV.size(); cI++)
					{//add to colsV
						if (cI > 0)
						{
							if (headsV.elementAt(cI).toString().equals("sidno"))
							{//sidno
								colsV.addElement(prtsidnoS);
							}//sidno
							else
							{//all other field
								colsV.addElement("");
							}//all other fields
						}
						else
						{
							colsV.addElement(null);
						}
					}//add to colsV

					printVectorV.addElement(colsV);
					colsV = null;

					Vector electcoursesV = new Vector(1,1), electiveHeadersV = new Vector(1, 1),
						insV, inscrsV, tmpV;
					boolean showgrpBool;
					String crsnameS, credS, grpS, showgrpS, lastTgroupS, insgrpS;
					int crscredCntrI, insI;

					electiveHeadersV.addElement("tgrp");
					electiveHeadersV.addElement("coursename1");
					electiveHeadersV.addElement("credit1");
					electiveHeadersV.addElement("coursename2");
					electiveHeadersV.addElement("credit2");
					electiveHeadersV.addElement("coursename3");
					electiveHeadersV.addElement("credit3");
					electiveHeadersV.addElement("coursename4");
					electiveHeadersV.addElement("credit4");

					try
					{
						scCourseUtility cu = new scCourseUtility();
						// Electives are courses with a group above zero whose costd is not '*',
						// ordered by group and then by course name. Each element holds name,
						// credit and group.
						Vector coursesV = cu.getCourseElements(saveYrS, saveDistS,
							saveSchoolS, true, Master.getConnection(),
							"cocorlocal,cocredit,cogroup", "",
							"cogroup,cocorlocal", "",
							" and (costd <> '*' or costd is null) and (cogroup is not null and cogroup > 0) ");
						cu = null;
						if (coursesV == null)
						{
							coursesV = new Vector(1, 1);
						}
						
						if (coursesV.size() > 0)
						{
							lastTgroupS = "";
							crscredCntrI = -1;
							insV = initreqinsVector(electiveHeadersV.size());
							
							inscrsV = new Vector(1, 1);
							
							for (cI = 0; cI < coursesV.size(); cI++)
							{//down courses
								crscredCntrI++;
								
								Vector tmpcrsV = (Vector) coursesV.elementAt(cI);
								crsnameS = tmpcrsV.elementAt(0).toString();
								credS = tmpcrsV.elementAt(1).toString();
								grpS = tmpcrsV.elementAt(2).toString();
								
								if (crsnameS == null)
								{
									crsnameS = "";
								}
								crsnameS = crsnameS.trim();
								
								// A course name already placed is skipped, so a name listed in
								// more than one group appears once.
								if (! inscrsV.contains(crsnameS))
								{//ok to process
									if (credS.equals(""))
									{
										credS = "0";
									}
									coCreditF = 0;
									try
									{
										coCreditF = Float.parseFloat(credS);
									}
									catch (Exception convf)
									{}
									credS = formatFloatForOutput(coCreditF);
									if (credS == null)
									{
										credS = "";
									}
									credS = credS.trim();

									inscrsV.addElement(crsnameS);
									
									if (credS == null)
									{
										credS = "";
									}
									credS = credS.trim();

									if (grpS == null)
									{
										grpS = "";
									}
									grpS = grpS.trim();
									showgrpBool = false;
									
									// testelectrow returns, in order: the show-group flag as
									// "true"/"false", the electives rows, the updated column
									// counter and the row being filled. All four replace the local
									// values.
									tmpV = testelectrow(grpS, lastTgroupS, crscredCntrI, coursesV, cI,
										insV, electcoursesV, electiveHeadersV);
									showgrpS = tmpV.elementAt(0).toString();
									electcoursesV = (Vector) tmpV.elementAt(1);
									crscredCntrI = Integer.parseInt(tmpV.elementAt(2).toString());
									insV = (Vector) tmpV.elementAt(3);
									
									if (showgrpS.equals("true"))
									{
										showgrpBool = true;
									}
									// note - the last course is evaluated once more so
									// the last row, too, gets inserted
									if (cI == coursesV.size() - 1)
									{
										tmpV = testelectrow(grpS, lastTgroupS, crscredCntrI, coursesV, cI,
											insV, electcoursesV, electiveHeadersV);
										showgrpS = tmpV.elementAt(0).toString();
										electcoursesV = (Vector) tmpV.elementAt(1);
										crscredCntrI = Integer.parseInt(tmpV.elementAt(2).toString());
										insV = (Vector) tmpV.elementAt(3);

										if (showgrpS.equals("true"))
										{
											showgrpBool = true;
										}
									}

									insgrpS = "";
									if (showgrpBool)
									{
										// A group change after the first course adds an all-blank
										// row with a null first column, then starts a fresh row
										// that carries the group number.
										if (cI > 0)
										{										
												// first, add a blank separator row
												// then start a new row for the group
											insV = initreqinsVector(electiveHeadersV.size());
											for (insI = 0; insI < electiveHeadersV.size(); insI++)
											{
												if (insI > 0)
												{
													insV.setElementAt("", insI);
												}
												else
												{
													insV.setElementAt(null, 0);
												}
											}
											electcoursesV.add(insV);
											insV = initreqinsVector(electiveHeadersV.size());
										}
										insgrpS = grpS;
									}
									
									// Counter values 1 to 4 pick the four name/credit pairs. Only
									// pair 1 writes the group column.
									switch (crscredCntrI)
									{
										case 1:
											insV.setElementAt(insgrpS, 0);
											insV.setElementAt(crsnameS, 1);
											insV.setElementAt(credS, 2);
											break;
										case 2:
											insV.setElementAt(crsnameS, 3);
											insV.setElementAt(credS, 4);
											break;
										case 3:
											insV.setElementAt(crsnameS, 5);
											insV.setElementAt(credS, 6);
											break;
										case 4:
											insV.setElementAt(crsnameS, 7);
											insV.setElementAt(credS, 8);
											break;
									}
									lastTgroupS = grpS;									
									
									// The last course pushes the partly filled row and ends the
									// loop.
									if (cI == coursesV.size() - 1)
									{
										electcoursesV.add(insV);
										break;
									}
								}//ok to process
							}//down courses
						
							inscrsV = new Vector(1, 1);
							
							// and lastly, insert a blank row
							colsV = new Vector(1, 1);
							for (cI = 0; cI < electiveHeadersV.size(); cI++)
							{									
								if (cI > 0)
								{
									colsV.addElement("");									
								}
								else if (cI == 0)
								{
									colsV.addElement(null);									
								}									

							}
							electcoursesV.addElement(colsV);
							colsV = null;
						}
					}
					catch (Exception getelecs)
					{
						getelecs.printStackTrace();
					}

					HashMap jasperHM = new HashMap();
					jasperHM.put("REPORT_CONNECTION", PAMSFrame.getConnection());

					String centS = "", sessyrS = "";
					String sS = "", fS = "";

					try
					{//get date and setup yr
						SimpleDateFormat dateform = new SimpleDateFormat();
						String dateformat = "MM/dd/yyyy";

						GregorianCalendar realDate = new GregorianCalendar();
						dateform.applyPattern(dateformat);
						String currdate = dateform.format(realDate.getTime());
						if (currdate == null)
						{
							currdate = "";
						}
						currdate = currdate.trim();

						// Characters 7–8 of MM/dd/yyyy are the first two digits of the current
						// year. These are prefixed to the two-digit halves of savestuYrS, so
						// "abcd" becomes "CCab - CCcd".
						centS = currdate.substring(6, 8);

						String selyrS = savestuYrS;

						if (selyrS == null)
						{
							selyrS = "";
						}
						selyrS = selyrS.trim();

						if (! selyrS.equals(""))
						{//got sched yr
							fS = selyrS.substring(0, 2);
							sS = selyrS.substring(2);

							fS = fS.trim();
							sS =  sS.trim();

							sessyrS = centS + fS + " - " + centS + sS;
						}//got sched yr
						else
						{//use saved yr
							// With no stored year, or if any step above throws, saveYrS is shown
							// as it is.
							sessyrS = saveYrS;
						}//use saved yr
					}//get date and setup yr
					catch (Exception getyr)
					{
						System.out.println("exception getyr is:  " + getyr.toString());
						sessyrS = saveYrS;
					}
					if (sessyrS == null)
					{
						sessyrS = "";
					}
					sessyrS = sessyrS.trim();

					//get school name, address and phone from sponsor table
					String schaddrS = "", schcityS = "", schstateS = "", schzipS = "", schphoneS = "";

					try
					{//get sponsor values
						miscReadSponsorRecord ms = new miscReadSponsorRecord();
						ResultSet tmpRS = ms.fetchSponsorRecord(schoolYear, schoolDistrictS, saveSchoolS, Master.getConnection(), "spname,sppaddress1,sppaddress2,sppcity,sppzip,sppzip4,spstate,spphone1,spphone2", "");

						schoolNameS = tmpRS.getString("spname");
						String addr1S = tmpRS.getString("sppaddress1");
						String addr2S = tmpRS.getString("sppaddress2");

						String zipS = tmpRS.getString("sppzip");
						String zip4S = tmpRS.getString("sppzip4");
						String phone1S = tmpRS.getString("spphone1");
						String phone2S = tmpRS.getString("spphone2");
						schcityS = tmpRS.getString("sppcity");
						schstateS = tmpRS.getString("spstate");

						if (addr1S == null)
						{
							addr1S = "";
						}
						addr1S = addr1S.trim();
						if (addr2S == null)
						{
							addr2S = "";
						}
						addr2S = addr2S.trim();

						if (schcityS == null)
						{
							schcityS = "";
						}
						schcityS = schcityS.trim();
						if (zipS == null)
						{
							zipS = "";
						}
						zipS = zipS.trim();
						if (zip4S == null)
						{
							zip4S = "";
						}
						zip4S = zip4S.trim();
						if (schstateS == null)
						{
							schstateS = "";
						}
						schstateS = schstateS.trim();

						if (phone1S == null)
						{
							phone1S = "";
						}
						phone1S = phone1S.trim();
						if (phone2S == null)
						{
							phone2S = "";
						}
						phone2S = phone2S.trim();

						schaddrS = addr1S;
						if (! addr2S.equals(""))
						{
							schaddrS = schaddrS + " " + addr2S;
						}

						schzipS = zipS;
						if (! zip4S.equals(""))
						{
							schzipS = schzipS + zip4S;
						}

						schphoneS = phone1S;
						if (! phone2S.equals(""))
						{
							// A seven-digit second phone gets a dash after its third digit, for
							// example "5551234" becomes "555-1234". It is then joined to the first
							// phone with another dash.
							if (phone2S.length() == 7)
							{
								try
								{
									phone2S = phone2S.substring(0, 3) + "-" + phone2S.substring(3);
								}
								catch (Exception parsephone)
								{
									parsephone.printStackTrace();
								}
							}
							if (! schphoneS.equals(""))
							{
								schphoneS = schphoneS + "-" + phone2S;
							}
							else
							{
								schphoneS = phone2S;
							}
						}

						tmpRS = null;
						ms = null;
					}//get sponsor values
					catch (Exception getschname)
					{
						getschname.printStackTrace();
					}

					if (schoolNameS == null)
					{
						schoolNameS = "";
					}
					schoolNameS = schoolNameS.trim();

					jasperHM.put("SUBREPORT_DIR", "jasper/");
					jasperHM.put("sessionyear", sessyrS);
					jasperHM.put("district", origDistrictS);
					jasperHM.put("SCHOOLNAME", schoolNameS);
					jasperHM.put("ADDRESS", schaddrS);
					jasperHM.put("CITYSTATEZIP", schcityS + ", " + schstateS + " " +
						schzipS);
					jasperHM.put("PHONE", schphoneS);
					jasperHM.put("MESSAGETOSTU", commsmessageS);
					jasperHM.put("PRINTMESSAGE", String.valueOf(printMessageBool));

					ResourceManager rm = new ResourceManager();

					JTable requestTable = new JTable(printVectorV, headsV);
					JTable electivesTable = new JTable(electcoursesV, electiveHeadersV);
					
					// The request table is passed both as a parameter and as the main data source
					// of the fill below. The electives reach the report only as a parameter.
					jasperHM.put("REQUIREDTABLE", new JRTableModelDataSource(requestTable.getModel()));
					jasperHM.put("ELECTIVESTABLE", new JRTableModelDataSource(electivesTable.getModel()));

					JasperPrint print = JasperFillManager.fillReport(rm.getClass().
						getResourceAsStream("/jasper/scStuCourseRequestReport.jasper"), jasperHM,
						new JRTableModelDataSource(requestTable.getModel()));

					// The false argument keeps closing the viewer from exiting the application.
					JasperViewer.viewReport(print, false);
				}//add totals line
				else
				{//no schedule records
					// This is reached when no student produced a row, for example when no selected
					// sidno is found in the student table.
					myDialog = new showDialog(getContentPane(), "No records were found to print", true);
					return;
				}//no schedule records
			}//great finale
			catch (Exception printjasper)
			{
				printjasper.printStackTrace();
				myDialog = new showDialog(getContentPane(), "Problem previewing/printing the schedules." +
					"\n\nERROR:\n\n" + printjasper.getMessage(), true);
				return;
			}
		}//try
		catch (Exception printreportsex)
		{
			System.out.println("in 'scCorReq.java', method 'printReports', exception printreportsex is:  " + printreportsex);
			myDialog = new showDialog(getContentPane(), "Problem found while trying to print:\n\n" + printreportsex.getMessage(), true);
			return;
		}
	}//printReports

}//scCorReq
