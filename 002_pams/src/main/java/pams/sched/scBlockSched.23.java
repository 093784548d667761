package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DisplayMessage;
import pams.misc.manualReader;

public class scBlockSched extends JFrame implements Runnable, Printable{

	//members needed to access the database
	private PCLDataLink dlink;
	
	private manualReader mr;
	private JTextField asofsetupT;
	private JCheckBox activeCB;
	private static String EMPTY_STRING = "";
	private static String BLANK_STRING = " ";
	private boolean debug;

	private ResultSet CentralQuery;
	private ResultSet CentralQuery2;

	
	private Vector stuAlphaVector;
	private Vector alphaSidnosVector;


	
	public float APoint;	public float BPoint;
	public float CPoint;	public float DPoint;

	private int ACount;private int BCount;	private int CCount;	private int DCount;	private int FCount;
	private int StuCount;
	
	/**
	 * Builds one roster pass for a school-year/district/school/grade filter. In group mode it is
	 * narrowed by gender and ethnic code, and each student is sorted into an A to F bucket by mean
	 * grade points. In homeroom mode it is narrowed by homeroom and shown as a list. ethnic "3"
	 * means any code above '1' rather than an exact match.
	 */
	private void showStuCapHroomRoster(String ethnic, String gender, 	boolean usehroomlistonlyBool, 	String inyrS, 	String indistS, 	String inschS, 	String ingdS, 	String inhroomteaS, 		boolean showMissingMsgBool	)	{
		try	{
		 	Vector ethV = new Vector(1,1);
			try	{
				// A failed lookup leaves ethV as an empty vector, so ethnic descriptions fall back
				// to the raw code.
				ethV = mr.getVector("ethnic");
			}	catch(Exception getethcodes)	{
				System.out.println("in method 'showStuCapHroomRoster, exception 'getethcodes' is:  "+getethcodes.toString());					
				//probably no ethnic codes, that's ok
			}
			// All filter inputs are null-safe and trimmed, because they are bound as exact string
			// parameters.
			if(ethnic == null) ethnic = EMPTY_STRING;
			ethnic = ethnic.trim();
			if(gender == null) gender = EMPTY_STRING;
			gender = gender.trim();
			if(inyrS == null) inyrS = EMPTY_STRING;
			inyrS = inyrS.trim();
			if(indistS == null) indistS = EMPTY_STRING;
			indistS = indistS.trim();
			if(inschS == null) inschS = EMPTY_STRING;
			inschS = inschS.trim();
			if(ingdS == null) ingdS = EMPTY_STRING;
			ingdS = ingdS.trim();
			if(inhroomteaS == null) inhroomteaS = EMPTY_STRING;
			inhroomteaS = inhroomteaS.trim();
			
			String SelectS =
				"SELECT stsidno, stlname, stfname, stmidname, stgrade, sthomeroom, stgender, stethnic FROM stu0001 WHERE styear = ? and stdistrict = ? and stschool = ? and stgrade = ? ";

			String asofdateS = EMPTY_STRING;
			// The as-of date is used only when the active box is ticked. A blank date drops the
			// enrolment-window clauses entirely.
			if(activeCB.isSelected())	{
				asofdateS = asofsetupT.getText();
			}
			if(asofdateS == null) asofdateS = EMPTY_STRING;
			asofdateS = asofdateS.trim();
			if(!asofdateS.equals(EMPTY_STRING))	{
				// Keeps students who entered on or before the date and had not left by it. Both
				// placeholders take the same MM/DD/YYYY text.
				SelectS = SelectS + "and (stedate is null or stedate <= to_date(?,'MM/DD/YYYY')) and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) ";
			}
			if(!usehroomlistonlyBool)	{
				SelectS= SelectS + "and stgender = ? ";
				if(!ethnic.equals("3"))	{
					SelectS= SelectS + "and stethnic = ? ";
				}	else	{
					SelectS= SelectS + "and stethnic > '1' ";
				}
				// Group mode orders by student id, because the loop below detects a new student by
				// a change in stsidno.
				SelectS = SelectS + "ORDER BY stsidno";
			}	else	{
				SelectS = SelectS + "and sthomeroom = ? order by stlname, stfname";
			}
			PreparedStatement rostPS = null;
			CentralQuery = null;

			try	{
				rostPS = dlink.prepareStatement(SelectS, false);
				rostPS.setString(1,inyrS);
				rostPS.setString(2,indistS);
				rostPS.setString(3,inschS);
				rostPS.setString(4,ingdS);
				// Placeholder numbering must follow the clause order built above: 4 fixed, then 2
				// optional date slots, then gender/ethnic or homeroom. For example, with a date in
				// group mode, gender is slot 7 and ethnic is slot 8.
				int ndxI = 5;
				if(!asofdateS.equals(EMPTY_STRING))	{
					rostPS.setString(ndxI,asofdateS);
					ndxI++;
					rostPS.setString(ndxI,asofdateS);
					ndxI++;
				}
				if(!usehroomlistonlyBool)	{
					rostPS.setString(ndxI,gender);
					ndxI++;
					// Ethnic "3" adds no placeholder, so nothing is bound for it.
					if(!ethnic.equals("3")) rostPS.setString(ndxI,ethnic);
				}	else	rostPS.setString(ndxI,inhroomteaS);
				if(debug)	System.out.println("query to select students in roster method is:  "+rostPS.toString());
				CentralQuery = rostPS.executeQuery();
				
			}	catch(Exception querycaphomerostererr)	{
				System.out.println("in method 'showStuCapHroomRoster', exception 'querycaphomerostererr' is:  "+querycaphomerostererr.toString());					
				JOptionPane.showMessageDialog(this,"Problem found while displaying the roster.\n\n.Problem selecting the students.\n\nERROR:\n\n"+querycaphomerostererr.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			try	{
				// first() and last() need a scrollable result set. This relies on how
				// dlink.prepareStatement builds the statement.
				if(CentralQuery == null || (!CentralQuery.first()))	{
					if(showMissingMsgBool)	{
						JOptionPane.showMessageDialog(this,"No students were found matching your criteria","NO STUDENTS FOUND",JOptionPane.INFORMATION_MESSAGE);							
					}
					return;
				}
			}	catch(Exception testroststus)	{
				System.out.println("in method 'showStuCapHroomRoster', exception 'testroststus' is:  "+testroststus.toString());					
				JOptionPane.showMessageDialog(this,"Problem found while displaying the roster.\n\n.Problem checking for students.\n\nERROR:\n\n"+testroststus.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);
				return;
			}
			//at least one student, loop thru until all done, display as we go
			boolean didGrades =true;
			try	{
				CentralQuery.last();
				if(CentralQuery.getRow() < 1)	{
					if(showMissingMsgBool)	{
						JOptionPane.showMessageDialog(this,"No students were found matching your criteria","NO STUDENTS FOUND (L)",JOptionPane.INFORMATION_MESSAGE);							
					}
					return;
				}
				CentralQuery.first();

				Vector rowV = new Vector(1,1);
				// Seeded with the first row's id, so the first row does not count as a change of
				// student.
				String lastSidno = getValue("stsidno");
				String Sidno = EMPTY_STRING;
				String Grade = EMPTY_STRING;
				float gradeAv=0f;
				float point = 0f;
				float lastgradeAv = 0f;

				int gradeCount=0;
				boolean lastdidGradeBool = false;
				Object lastgpaAvgObj = null;
				DisplayMessage dm = new DisplayMessage("Selecting grades for [ETHNIC: "+ethnic+"] "+"[GENDER:  "+gender+"]");
				Vector homeV = new Vector(1,1);

				do	{
					Sidno = getValue("stsidno");
					if(Sidno == null) Sidno = EMPTY_STRING;
					Sidno = Sidno.trim();
					lastdidGradeBool = false;
					lastgradeAv = 0f;
					// On a change of id, the running total belongs to the previous student and is
					// averaged before being reset. For example, grades A, B, F give (4+3+0)/3 =
					// 2.33.
					if(!lastSidno.equals(Sidno))	{
						//load the grade avg of last student
							if(didGrades)	{
								lastdidGradeBool = true;
								// didGrades is only true when the previous pass counted at least
								// one grade, so gradeCount is nonzero here.
								lastgradeAv = gradeAv/(float)gradeCount;
								lastgpaAvgObj = new Float(lastgradeAv);
							}	else	{
								lastgpaAvgObj = "NG";	//no grades for the student
							}
							gradeAv=0f;
							gradeCount=0;
					}	//end of processing the last student (if there was one)
					
					//Here we get the grades	
					PreparedStatement gdPS = null;
					CentralQuery2 = null;
					// Grades are fetched for every row of the student query. Rows repeated for the
					// same id add the same grades again to that student's total.
					SelectS =	"SELECT grmark FROM grades WHERE grsidno = ?  and grdistrict = ?  and grmark IS NOT NULL ";

					try	{
						SelectS= SelectS.trim();
						gdPS = dlink.prepareStatement(SelectS,false);
						gdPS.setString(1,Sidno);
						gdPS.setString(2,indistS);
						if(debug)	System.out.println("Query to get grades for a student is:  "+gdPS.toString());
						CentralQuery2 = gdPS.executeQuery();
					}	catch(Exception getgradesrs)	{	System.out.println("exception getgbradesrs is:  "+getgradesrs);		}
					int maxGradeCount = 0;
					try	{
						if(CentralQuery2 != null)	{
							CentralQuery2.last();	maxGradeCount = CentralQuery2.getRow();
							CentralQuery2.first();
							// The do-while reads the first row without checking it. An empty grade
							// set makes getValue2 run on no row, and the SQLException path then
							// forces maxGradeCount to 0.
							do	{
								boolean usegdBool = false;
								Grade = getValue2("grmark");
								// Only letters A to F count, at 4, 3, 2, 1 and 0 points. Any other
								// mark is skipped and does not lower the average.
								if(Grade.equalsIgnoreCase("C"))	{
									point = 2f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("B"))	{
									point = 3f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("A"))	{
									point = 4f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("D"))	{
									point = 1.0f;	usegdBool = true;
								}	else
								if(Grade.equalsIgnoreCase("F"))	{
									point = 0f;	usegdBool = true;
								}	else	{
									point = 0f;
								}
								try	{
									if(usegdBool)	{
										try	{
											gradeAv += point;
											gradeCount++;
										}	catch(Exception compgdavgerr)	{			System.out.println("exception 'compgdavgerr' is:  "+compgdavgerr.toString());					}

									}
								}	catch(NumberFormatException nfe)	{}
							} while (CentralQuery2.next());
							CentralQuery2.close();
							CentralQuery2 = null;
						}	//end of deal if if we got the grades
					}	catch(SQLException sqle)	{
						System.out.println("grades loop exception sqle is:  "+sqle);
						maxGradeCount = 0;
					}
					didGrades = true;
					if(maxGradeCount < 1 || gradeCount < 1) didGrades = false;

					//new student
					if(!lastSidno.equals(Sidno))	{
						 // The cursor is stepped back one row so the name and id fields belong to
						 // the student who just ended, whose average was computed above.
						 CentralQuery.previous();
						StuCount++;
						lastSidno = Sidno;
						rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
						rowV.addElement(getValue("stsidno"));
						rowV.addElement(getValue("stgrade"));
						rowV.addElement(getValue("sthomeroom"));
						//put the grade averagw
						rowV.addElement(lastgpaAvgObj);
						String ethS = getValue("stethnic");
						if(ethS == null) ethS = EMPTY_STRING;
						ethS = ethS.trim();
						String descS = ethS;
						if(!ethS.equals(EMPTY_STRING) && ethV != null && ethV.size() > 0)	{
							for(int nI=0;nI<ethV.size();nI++)	{
								String testethS = ethV.elementAt(nI).toString();
								if(testethS == null) testethS = EMPTY_STRING;
								testethS = testethS.trim();
								if(!testethS.equals(EMPTY_STRING))	{
									//test if this one is the desired one
									int spclocI = testethS.indexOf(" ",0);
									String eS = testethS.substring(0,spclocI);
									if(eS == null) eS = EMPTY_STRING;
									eS = eS.trim();
									if(eS.equals(ethS))	{
										descS = testethS.substring(0,spclocI+2);
										break;
									}
								}
							}	//end of for nI
						}
						if(descS == null) descS = EMPTY_STRING;
						descS = descS.trim();
						rowV.addElement(descS);
						rowV.addElement(getValue("stgender"));

						if(!usehroomlistonlyBool)	{
							stuAlphaVector.addElement(rowV);
							alphaSidnosVector.addElement(getValue("stsidno"));
						}	else	{
							homeV.addElement(rowV);
						}
						//sorting is based on the actual grade average

						if(lastdidGradeBool)	{
							// Thresholds are checked from highest to lowest, each as a lower
							// bound, so APoint >= BPoint >= CPoint >= DPoint must hold. Anything
							// below DPoint, or a student with no grades, goes to F.
							if(lastgradeAv >= APoint)
							{	ACount++;											loadAVector(rowV,gender,ethnic);							}							else							if(lastgradeAv >= BPoint)							{								BCount++;																loadBVector(rowV,gender,ethnic);							}							else							if(lastgradeAv >= CPoint)							{								CCount++;																loadCVector(rowV,gender,ethnic);							}							else							if(lastgradeAv >= DPoint)							{								DCount++;																loadDVector(rowV,gender,ethnic);							}							else							{								FCount++;																loadFVector(rowV,gender,ethnic);							}
						}	else	{
							FCount++;																loadFVector(rowV,gender,ethnic);
						}
						rowV = new Vector(1,1);
						try	{
							// Moves the cursor back forward past the previous() above. Stopping
							// one short of the end leaves the final student for the tail block
							// after the loop.
							if(!CentralQuery.isLast())CentralQuery.next();
							if(CentralQuery.isLast()) {
								gradeAv=0f;
								gradeCount=0;
								CentralQuery.previous();	//makee sure
							}

						}	catch(Exception resetptr)	{							resetptr.printStackTrace();							System.out.println("in scBlockSched, exception resetptr is:  "+resetptr.getMessage());						}




					}	//end of this is a new section of students
				} while (CentralQuery.next());

				//end of looping thru records if we got this far
				try	{
					// The progress message is closed before the tail work. A failure here is
					// ignored.
					dm.setVisible(false);dm.dispose();dm = null;
				}	catch(Exception closedm)	{}

				//show last one
				try	{			CentralQuery.previous();	}	catch(Exception goback1stu)	{			System.out.println("exception goback1stu is:  "+goback1stu.toString());		}
				StuCount++;
				lastSidno = Sidno;
				rowV.addElement(getValue("stlname")+", "+getValue("stfname")+BLANK_STRING+getValue("stmidname"));
				rowV.addElement(getValue("stsidno"));
				rowV.addElement(getValue("stgrade"));
				rowV.addElement(getValue("sthomeroom"));
				//put the grade averagw
				if(didGrades)	{
					// Unlike the loop, this averages the total still running for the current
					// student.
					gradeAv /= (float)gradeCount;
					rowV.addElement(new Float(gradeAv));
				}	else	{
					rowV.addElement("NG");	//no grades
				}
				String ethS = getValue("stethnic");
				if(ethS == null) ethS = EMPTY_STRING;
				ethS = ethS.trim();
				String descS = ethS;
				if(!ethS.equals(EMPTY_STRING) && ethV != null && ethV.size() > 0)	{
					for(int nI=0;nI<ethV.size();nI++)	{
						String testethS = ethV.elementAt(nI).toString();
						if(testethS == null) testethS = EMPTY_STRING;
						testethS = testethS.trim();
						if(!testethS.equals(EMPTY_STRING))	{
							//test if this one is the desired one
							int spclocI = testethS.indexOf(" ",0);
							String eS = testethS.substring(0,spclocI);
							if(eS == null) eS = EMPTY_STRING;
							eS = eS.trim();
							if(eS.equals(ethS))	{
								descS = testethS.substring(0,spclocI+2);
								break;
							}
						}
					}	//end of for nI
				}
				if(descS == null) descS = EMPTY_STRING;
				descS = descS.trim();
				rowV.addElement(descS);
				rowV.addElement(getValue("stgender"));

				// Only in homeroom mode is the collected list displayed, and that happens only
				// here, after the last student is added.
				if(!usehroomlistonlyBool)	{
					stuAlphaVector.addElement(rowV);
					alphaSidnosVector.addElement(getValue("stsidno"));
					if(didGrades)	{
						if(gradeAv >= APoint)
						{	ACount++;											loadAVector(rowV,gender,ethnic);							}							else							if(gradeAv >= BPoint)							{								BCount++;																loadBVector(rowV,gender,ethnic);							}							else							if(gradeAv >= CPoint)							{								CCount++;																loadCVector(rowV,gender,ethnic);							}							else							if(gradeAv >= DPoint)							{								DCount++;																loadDVector(rowV,gender,ethnic);							}							else							{								FCount++;																loadFVector(rowV,gender,ethnic);							}
					}	else	{
						FCount++;
						loadFVector(rowV,gender,ethnic);
					}
				}	else	{
					// Here stuAlphaVector and the letter buckets are not updated, because homeroom
					// mode builds only homeV.
					try	{
						homeV.addElement(rowV);
					}	catch(Exception setuphrvec)	{						System.out.println("in method 'showStuCapHroomRoster', exception setuphrvec is:  "+setuphrvec.toString());					
						JOptionPane.showMessageDialog(this,"Problem setting up the roster for display.\n\nERROR:\n\n"+setuphrvec.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);					}
					showCapDialog(homeV,"Homeroom Teachers List for: "+inhroomteaS+"  ("+inyrS+" "+indistS+" "+inschS+")");		
				}	
				rowV = new Vector(1,1);
				gradeAv=0f;
				gradeCount=0;

			}	catch(SQLException sqle)	{
				//don't complain
			}
		}	catch(Exception showgpahroomroster)	{
			System.out.println("in method 'showStuCapHroomRoster', exception showgpahroomroster is:  "+showgpahroomroster.toString());					
			JOptionPane.showMessageDialog(this,"Problem found while displaying the roster.\n\nERROR:\n\n"+showgpahroomroster.toString(),"Roster Display Error",JOptionPane.INFORMATION_MESSAGE);
		}
	}	//*************** end of showStuCapHroomRoster method ********************

}
