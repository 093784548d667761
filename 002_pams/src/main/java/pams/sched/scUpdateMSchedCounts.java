/*
 * Adjusts the per-grading-period load counts stored on resource rows when a student's schedule
 * changes, and does all of its work inside the constructor. The six-argument constructor trims and
 * checks the year, district, school and student number, shows a wait message, runs updateresource
 * and then clears its fields through closeall. updateresource counts the student's schedprd rows
 * per section and grading period and gathers them into one small vector per section. It then reads
 * each section's resource row, adds or subtracts those counts without going below zero, and writes
 * the row back. The caller's decrement flag sets the direction, and which sections change depends
 * on the student's schedprd rows at the moment of the call.
 */
package pams.sched;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;

import pams.Master;
import pams.misc.DisplayMessage;
import pams.misc.Functions;
import pams.misc.PAMSFrame;

/**
 *	This is a one-shot class for updating the counts on the Master Schedule screen as sections are scheduled/dropped
 */

public class scUpdateMSchedCounts
{

	/**
	 * Lookup keys for both queries; after the constructor has run they are trimmed and non-null
	 * until closeall sets them to null.
	 */
	String schoolYearS = "";
	String schoolDistrictS = "";
	String schoolNumberS = "";
	String sidnoS = "";
	/**
	 * When true the counts are subtracted from the resource row; otherwise they are added.
	 */
	boolean decrementingBool = false;

	/**
	 * Starts true, so each prepared statement is printed before it runs; closeall switches it off.
	 */
	boolean debugBool = true;
	/**
	 * Only checked for null before the update runs; nothing else in this class calls it.
	 */
	Master master = null;

	/**
	 * Constructor that does nothing
	 * @param m pams.Master
	 */
	public scUpdateMSchedCounts(Master m)
	{
		//inaction
	}

	/**
	 * Constructor
	 * @param m pams.Master
	 * @param schyearS
	 * @param schdistS
	 * @param schnumS
	 * @param insidnoS
	 * @param decrementingMSchedBool boolean to indicate course is being dropped 
	 */
	public scUpdateMSchedCounts(Master m,String schyearS,String schdistS,String schnumS,String insidnoS,boolean decrementingMSchedBool)
	{
		// The database update runs during construction, so creating the object is the whole
		// operation; every exception is printed and swallowed, so the caller gets no failure
		// signal.
		try
		{
			master = m;
			schoolYearS = schyearS;
			schoolDistrictS = schdistS;
			schoolNumberS = schnumS;
			sidnoS = insidnoS;
			decrementingBool = decrementingMSchedBool;
			
			// Null inputs become empty strings and all four are trimmed, so the blank check below
			// treats null, empty and whitespace-only values alike.
			if (schoolYearS == null)
			{
				schoolYearS = "";
			}
			schoolYearS = schoolYearS.trim();
			if (schoolDistrictS == null)
			{
				schoolDistrictS = "";
			}
			schoolDistrictS = schoolDistrictS.trim();
			if (schoolNumberS == null)
			{
				schoolNumberS = "";
			}
			schoolNumberS = schoolNumberS.trim();
			if (sidnoS == null)
			{
				sidnoS = "";
			}
			sidnoS = sidnoS.trim();
			
			//start processing MASTER SECTIONS counts
			if (!sidnoS.equals("") && !schoolYearS.equals("") && !schoolDistrictS.equals("") && !schoolNumberS.equals("") && master != null)
			{
				// Reached only when all four keys are non-blank and a Master was supplied;
				// otherwise nothing is queried and the blank fields are printed.
				DisplayMessage dm = null;
				try
				{
					
					//show this message while the counts are processed
					dm = new DisplayMessage("Updating the master schedule counts, please wait...");
					
					// The wait message stays up for the whole update, which runs on the calling
					// thread.
					updateresource();
					
				}
				catch (Exception msgupcntserr)
				{
					System.out.println("in constructor of 'scUpdateMSchedCounts.java', exception 'msgupcntserr' is:  " + msgupcntserr.toString());
				}
				// Runs even when the update threw; if the message failed to open, dm is null and
				// the resulting exception is ignored.
				try
				{
					//close the message, we are done
					dm.setVisible(false);
					dm = null;
				}
				catch (Exception closedm)
				{
					//inaction
				}
			}
			else
			{
				//fields were not initialized or were blank
				System.out.println();
				System.out.println("invalid parameter passed to class 'scUpdateMSchedCounts'");
				System.out.println();
				if (sidnoS.equals(""))
				{
					System.out.println("sidno was empty");
				}
				if (schoolYearS.equals(""))
				{
					System.out.println("year was empty");
				}
				if (schoolDistrictS.equals(""))
				{
					System.out.println("district was empty");
				}
				if (schoolNumberS.equals(""))
				{
					System.out.println("school was empty");
				}
				System.out.println();
			}
			// Reached on both paths, so afterwards the object holds no keys and cannot be used for
			// a second update.
			closeall();
		}
		catch (Exception upresocntscontructerr)
		{
			System.out.println("in constructor of 'scUpdateMSchedCounts.java', exception 'upresocntscontructerr' is:  " + upresocntscontructerr.toString());
		}
	}

	/**
	 * Recalculate the master schedule load count for a section when adding or dropping
	 */
	void updateresource()
	{
		try
		{
			// Sign applied to every count: -1 when dropping, +1 when adding.
			int incI = -1;
			if (decrementingBool == false)
			{
				//this is for increment, so move to using plus
				incI = 1;
			}
			PreparedStatement sPS = null;
			ResultSet sRS = null;
			try
			{
				// Returns one row per section and grading period, where gpcnt is the number of the
				// student's schedprd rows in that pair; for example, two rows for section 101 in
				// period 1 give gpcnt 2.
				String selcntS = "select count(scgrdprd) as gpcnt,scsec,scgrdprd from schedprd where scyear=? and scdistrict=? and scschool=? and scsidno=? group by scsec,scgrdprd";
				sPS = PAMSFrame.getConnection().prepareStatement(selcntS);
				sPS.setString(1,schoolYearS);
				sPS.setString(2,schoolDistrictS);
				sPS.setString(3,schoolNumberS);
				sPS.setString(4,sidnoS);
				if (debugBool == true)
				{
					System.out.println("in scUpdateMschedCounts, query to count sched recs for stu:  " + sPS.toString());
				}
				sRS = sPS.executeQuery();
			}
			catch (Exception getrecsforupdate)
			{
				System.out.println("in method 'updateresource' of 'scUpdateMSchedCounts.java', exception 'getrecsforupdate' is:  " + getrecsforupdate.toString());
			}
			// The statement is closed here only if the query failed; otherwise it is closed
			// through sRS once the rows have been read.
			try
			{
				if (sRS == null)
				{
					sPS.close();
				}
				sPS = null;
			}
			catch (Exception closesPS)
			{
				//inaction
			}
			try
			{
				if (sRS != null)
				{
					// first() needs a scrollable result set; an empty result skips every update.
					if (sRS.first() == true)
					{
						// Holds one vector per section: element 0 is the section and elements 1 to
						// 4 are the counts for grading periods 1 to 4, kept as strings.
						Vector schedV = new Vector(1,1);
						do
						{
							String cntS = sRS.getString("gpcnt");
							if (cntS == null)
							{
								cntS = "";
							}
							cntS = cntS.trim();
							// Rows with a blank or zero count, a blank section or a blank period
							// are skipped.
							if (cntS.equals("") == false && cntS.equals("0") == false)
							{
								String scsecS = sRS.getString("scsec");
								if (scsecS == null)
								{
									scsecS = "";
								}
								scsecS = scsecS.trim();
								if (scsecS.equals("") == false)
								{
									String semeS = sRS.getString("scgrdprd");
									if (semeS == null)
									{
										semeS = "";
									}
									semeS = semeS.trim();
									if (semeS.equals("") == false)
									{
										try
										{
											boolean invecBool = false;
											int existlocI = -1;
											// Linear search by section; a section appears at most
											// once, because a new vector is added only when none
											// matched.
											if (schedV.size() > 0)
											{
												for (int nI = 0; nI < schedV.size(); nI++)
												{
													Vector tV = (Vector)schedV.elementAt(nI);
													String tsectionS = tV.elementAt(0).toString();
													if (tsectionS == null)
													{
														tsectionS = "";
													}
													tsectionS = tsectionS.trim();
													if (tsectionS.equals(scsecS) == true)
													{
														//a vec already exists for this sec
														//update counts in that existing vec
														invecBool = true;
														existlocI = nI;
													}
												}
											}
											// Starts a fresh vector with all four period counts at
											// 0, which is swapped for the existing one when the
											// section was already seen.
											Vector cV = new Vector(1,1);
											cV.addElement(scsecS);
											cV.addElement("0");
											cV.addElement("0");
											cV.addElement("0");
											cV.addElement("0");
											if (invecBool == true)
											{
												//vec already exists for this sec, grab it
												cV = (Vector)schedV.elementAt(existlocI);
											}
											//update the gp counts
											int semeI = Functions.atoi(semeS);
											// The parsed period is used directly as the vector
											// index, so periods 1 to 4 fill slots 1 to 4, and an
											// index above 4 or below 0 throws, which the catch
											// below logs before skipping the row. Example: rows
											// (101, period 1, count 2) and (101, period 3, count
											// 1) leave [101, 2, 0, 1, 0].
											int timesI = Functions.atoi(cntS);
											int numgpoccurI = Integer.parseInt(cV.elementAt(semeI).toString()) + timesI;
											cV.setElementAt(String.valueOf(numgpoccurI),semeI);
											if (invecBool == false)
											{
												//vec did not exist, so add it
												schedV.addElement(cV);
											}
											else
											{
												//vec already existed, so just update it
												schedV.setElementAt(cV,existlocI);
											}
											cV = null;
										}
										catch (Exception addsectovec)
										{
											System.out.println("in method 'updateresource' of 'scUpdateMSchedCounts.java', exception 'addsectovec' is:  " + addsectovec.toString());
										}
									}//is semester field not blank
								}//is section field not blank
							}//is count not blank and not 0
						}
						while (sRS.next() == true);
						//done processing each of their recs

						//now skim the vec containing the updated section counts
						if (schedV != null)
						{
							if (schedV.size() > 0)
							{
								// Second pass: one read, adjust and write of the resource row for
								// each collected section.
								for (int nsI = 0; nsI < schedV.size(); nsI++)
								{
									Vector cV = (Vector)schedV.elementAt(nsI);
									String usectS = cV.elementAt(0).toString();
									if (usectS == null)
									{
										usectS = "";
									}
									usectS = usectS.trim();
									if (usectS.equals("") == false)
									{
										//this section is not blank
										String ucnt1S =  cV.elementAt(1).toString();
										String ucnt2S =  cV.elementAt(2).toString();
										String ucnt3S =  cV.elementAt(3).toString();
										String ucnt4S =  cV.elementAt(4).toString();
										if (ucnt1S == null)
										{
											ucnt1S = "0";
										}
										ucnt1S = ucnt1S.trim();
										if (ucnt2S == null)
										{
											ucnt2S = "0";
										}
										ucnt2S = ucnt2S.trim();
										if (ucnt3S == null)
										{
											ucnt3S = "0";
										}
										ucnt3S = ucnt3S.trim();
										if (ucnt4S == null)
										{
											ucnt4S = "0";
										}
										ucnt4S = ucnt4S.trim();

										// start updating resource
										int count = 0, regp1 = 0, regp2 = 0, regp3 = 0, regp4 = 0;
										// Reads the section's current loads for the year, district
										// and school; if no row matches, nothing is written for
										// that section.
										String selS = "SELECT regp1,regp2,regp3,regp4 FROM resource WHERE reyear=? and redistrict=? and reschool=? and resection=? ";
										ResultSet resoloadsRS = null;
										try
										{
											sPS = PAMSFrame.getConnection().prepareStatement(selS);
											sPS.setString(1,schoolYearS);
											sPS.setString(2,schoolDistrictS);
											sPS.setString(3,schoolNumberS);
											sPS.setString(4,usectS);
											if (debugBool == true)
											{
												System.out.println("in scUpdateMschedCounts, query to read load counts for a section is:  " + sPS.toString());
											}
											resoloadsRS = sPS.executeQuery();
											resoloadsRS.first();
										}
										catch (Exception upe)
										{
											System.out.println("SQL Error in updating counts, exception 'upe' is:  " + upe.toString());
										}

										if (resoloadsRS != null)
										{
											// Only the first matching resource row is read, while
											// the update below applies to every row with the same
											// keys.
											if (resoloadsRS.first() == true)
											{
												try
												{
													// A column that cannot be read as an int counts as 0
													// rather than abandoning the section.
													regp1  = resoloadsRS.getInt("regp1");
												}
												catch (Exception e1)
												{
													regp1 = 0;
												}
												try
												{
													regp2  = resoloadsRS.getInt("regp2");
												}
												catch (Exception e1)
												{
													regp2 = 0;
												}
												try
												{
													regp3  = resoloadsRS.getInt("regp3");
												}
												catch (Exception e1)
												{
													regp3 = 0;
												}
												try
												{
													regp4  = resoloadsRS.getInt("regp4");
												}
												catch (Exception e1)
												{
													regp4 = 0;
												}
												//grab the counts we want to increment or decrement by
												int gp1I = 0;
												int gp2I = 0;
												int gp3I = 0;
												int gp4I = 0;
												//set count for each gp, never below 0
												try
												{
													gp1I = Functions.atoi(ucnt1S);
													// Example: with regp1 at 5 and two period-1 rows,
													// the result is 7 when adding and 3 when dropping.
													regp1 = regp1 + (gp1I * incI);
												}
												catch (Exception incdeccnt1)
												{
													System.out.println("in method 'updateresource', exception 'incdeccnt1' is:  " + incdeccnt1.toString());
													regp1 = 0;
												}
												try
												{
													gp2I = Functions.atoi(ucnt2S);
													regp2 = regp2 + (gp2I * incI);
												}
												catch (Exception incdeccnt2)
												{
													System.out.println("in method 'updateresource', exception 'incdeccnt2' is:  " + incdeccnt2.toString());
													regp2 = 0;
												}
												try
												{
													gp3I = Functions.atoi(ucnt3S);
													regp3 = regp3 + (gp3I * incI);
												}
												catch (Exception incdeccnt3)
												{
													System.out.println("in method 'updateresource', exception 'incdeccnt3' is:  " + incdeccnt3.toString());
													regp3 = 0;
												}
												try
												{
													gp4I = Functions.atoi(ucnt4S);
													regp4 = regp4 + (gp4I * incI);
												}
												catch (Exception incdeccnt4)
												{
													System.out.println("in method 'updateresource', exception 'incdeccnt4' is:  " + incdeccnt4.toString());
													regp4 = 0;
												}
												// Clamps a drop below zero, so regp1 of 1 minus 2 is
												// stored as 0 rather than -1; the other three
												// periods are clamped the same way.
												if (regp1 < 0)
												{
													regp1 = 0;
												}
												if (regp2 < 0)
												{
													regp2 = 0;
												}
												if (regp3 < 0)
												{
													regp3 = 0;
												}
												if (regp4 < 0)
												{
													regp4 = 0;
												}

												try
												{
													// Writes all four loads back, including periods
													// whose count was 0 and so are unchanged.
													String updateS = "update resource set regp1=?, regp2=?, regp3=?, regp4=? where reyear=? and redistrict=? and reschool=? and resection=? ";
													sPS = PAMSFrame.getConnection().prepareStatement(updateS);
													sPS.setInt(1,regp1);
													sPS.setInt(2,regp2);
													sPS.setInt(3,regp3);
													sPS.setInt(4,regp4);
													sPS.setString(5,schoolYearS);
													sPS.setString(6,schoolDistrictS);
													sPS.setString(7,schoolNumberS);
													sPS.setString(8,usectS);
													if (debugBool == true)
													{
														System.out.println("in scUpdateMschedCounts, query to update a section's load counts is:  " + sPS.toString());
													}
													sPS.executeUpdate();
												}
												catch (Exception upresocnterr)
												{
													System.out.println("in method 'updateresource', exception 'upresocnterr' is:  " + upresocnterr.toString());
												}
												try
												{
													sPS.close();
													sPS = null;
												}
												catch (Exception closesPS)
												{
													//inaction
												}
											}
										}
										// Runs even when no resource row was read; a null result
										// set throws here and the exception is ignored.
										try
										{
											resoloadsRS.close();
											resoloadsRS = null;
										}
										catch (Exception closers)
										{
											//inaction
										}
									}//is section not blank
								}//skim the vec to update counts for each section
							}//if schedV.size() > 0
						}//if schedV != null
					}
				}
				try
				{
					// By now sPS holds a later statement, so the count query's statement is
					// reached through its result set.
					sRS.getStatement().close();
					sRS = null;
				}
				catch (Exception closesRS)
				{
					//inaction
				}
			}
			catch (Exception procsturecords)
			{
				System.out.println("in method 'updateresource' of 'scUpdateMSchedCounts.java', exception 'procsturecords' is:  " + procsturecords.toString());
			}
		}
		catch (Exception updateresoerr)
		{
			System.out.println("in method 'updateresource' of 'scUpdateMSchedCounts.java', exception 'updateresoerr' is:  " + updateresoerr.toString());
		}
	}

	/**
	 * Cleanup variables
	 */
	void closeall()
	{
		try
		{
			// Clears the keys and the Master reference once the one-shot run is over, and turns
			// debug output off.
			schoolYearS = null;
			schoolDistrictS = null;
			schoolNumberS = null;
			sidnoS = null;
			decrementingBool = false;
			debugBool = false;
			master = null;
		}
		catch (Exception closeallerr)
		{
			System.out.println("in method 'closeall' of 'scUpdateMSchedCounts.java' exception 'closeallerr' is:  " + closeallerr.toString());
		}
	}
}
