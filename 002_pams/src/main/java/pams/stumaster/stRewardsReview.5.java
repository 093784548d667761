package pams.stumaster;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import pams.misc.DataLink;
import pams.misc.Functions;
import pams.misc.showDialog;
import pams.misc.uGabProgress;

/**
 * Swing window that reads a result set of students, counts each student's discipline, attendance
 * and grade records for a district, school and date range, and lists the students whose counts
 * match the radio button choices in a table.
 */
public class stRewardsReview extends JFrame
{
	DataLink dl = null;

	Vector useAtndSkipCodesV = new Vector(1, 1);

	uGabProgress pBar = null;
    boolean stopStuCreateDataBool = false;
    stuDataCreationThread stuDCreateThd = null;
    ResultSet stusRS = null;

//debug output and student read error flags
	boolean debugBool = false;
	boolean stureaderrBool = false;

//string(s) used to get user choices
	String uYearS = "";
    String uDistrictS = "";
    String uSchoolNumberS = "";
    String userstartdateS = "";
    String userenddateS = "";

    String lateToSchCodeS = "19";
    String tardyCodeS = "14";

    String gradesBelowTestListS = "";
    String gradesAboveTestListS = "";

	Vector excludeGradesV = null;

    Vector stusV = null;
    JTable stusTbl = new JTable();

    JRadioButton nolateToSchoolRB = new JRadioButton("Late To School Records", true);
    JRadioButton notardiesRB = new JRadioButton("Tardy  Records", true);
    JRadioButton nootherAbsRB = new JRadioButton("'Other' Absences", true);
    JRadioButton nominorRefRB = new JRadioButton("Minor Referrals", true);
    JRadioButton nomajorRefRB = new JRadioButton("Major Referrals", true);
    JRadioButton noissRB = new JRadioButton("ISS", true);

    JRadioButton lateToSchoolRB = new JRadioButton("Late To School Records", false);
    JRadioButton tardiesRB = new JRadioButton("Tardy Records", false);
    JRadioButton otherAbsRB = new JRadioButton("'Other' Absences", false);
    JRadioButton minorRefRB = new JRadioButton("Minor Referrals", false);
    JRadioButton majorRefRB = new JRadioButton("Major Referrals", false);
    JRadioButton ossRB = new JRadioButton("OSS", false);
    JRadioButton issRB = new JRadioButton("ISS", false);

    JRadioButton noproclateToSchoolRB = new JRadioButton("Late To School Records", false);
    JRadioButton noproctardiesRB = new JRadioButton("Tardy Records", false);
    JRadioButton noprocotherAbsRB = new JRadioButton("'Other' Absences", false);
    JRadioButton noprocminorRefRB = new JRadioButton("Minor Referrals", false);
    JRadioButton noprocmajorRefRB = new JRadioButton("Major Referrals", false);
    JRadioButton noprocossRB = new JRadioButton("OSS", false);
    JRadioButton noprocissRB = new JRadioButton("ISS", false);

    JRadioButton ordByHroomRB = new JRadioButton("Homeroom", false);
    JRadioButton ordByAdvisorRB = new JRadioButton("Advisor", false);

    JRadioButton justDispLowGdRB = new JRadioButton("Just 'Display' Low Grade", false);

    //handles the work to read in the student records
    private class stuDataCreationThread extends Thread
    {
        public void run()
        {
            stusV = new Vector(1, 1);

            stureaderrBool = false;

			try
			{
                if(stusRS == null || !stusRS.first())
				{
					stuDCreateThd = null;
					return;
				}

				//count how many students must be processed
				//so can set up progress bar to show how much
				//more time is left
            	int numstusI = 0;
				try
				{
                	stusRS.last();
                	numstusI = stusRS.getRow();
               		stusRS.first();
				}
                catch (Exception getstucnterr)
                {
					System.out.println("in method 'stuDataCreationThread', exception 'getstucnterr' is:  " + getstucnterr.toString());
             	}

				// Starting value for the previous id so the first student never matches it; a
				// student id equal to this value would be skipped as a repeat.
				String lastsidnoS = "YYYZ";


				int tselcolI = -1;
				int stunamecolI = -1;
				int stuidcolI = -1;
				int stugdcolI = -1;
				int minorcolI = -1;
				int majorcolI = -1;
				int osscolI = -1;
				int isscolI = -1;
				int lateschcolI = -1;
				int tardycolI = -1;
				int othabscolI = -1;
				int lowgdcolI = -1;
				int extraI = -1;

				try
				{
					for(int cndxI = 0; cndxI < stusTbl.getModel().getColumnCount(); cndxI++)
					{
						String hS = stusTbl.getModel().getColumnName(cndxI);
						if(hS == null) {hS = "";}
						hS = hS.trim();

						if(hS.equals("SEL"))
						{
							tselcolI = cndxI;
						}
						else if(hS.equals("STU NAME"))
						{
							stunamecolI = cndxI;
						}
						else if(hS.equals("ID"))
						{
							stuidcolI = cndxI;
						}
                            else if(hS.equals("GD"))
                            {
                            stugdcolI = cndxI;
                            }
                                else if(hS.equals(".") || hS.equals("HOMEROOM") || hS.equals("ADVISOR"))
                                {
                                extraI = cndxI;
                                }
                                    else if(hS.equals("MINOR REF"))
                                    {
                                    minorcolI = cndxI;
                                    }
                                        else if(hS.equals("MAJOR REF"))
                                        {
                                        majorcolI = cndxI;
                                        }
                                            else if(hS.equals("OSS"))
                                            {
                                            osscolI = cndxI;
                                            }
                                                else if(hS.equals("ISS"))
                                                {
                                                isscolI = cndxI;
                                                }
                                                    else if(hS.equals("LATE TO SCH"))
                                                    {
                                                    lateschcolI = cndxI;
                                                    }
                                                        else if(hS.equals("TARDIES"))
                                                        {
                                                        tardycolI = cndxI;
                                                        }
                                                            else if(hS.equals("OTH ABS"))
                                                            {
                                                            othabscolI = cndxI;
                                                            }
                                                                else if(hS.equals("GD BELOW") || hS.equals("GD ABOVE") || hS.equals("LOW GD"))
                                                                {
                                                                lowgdcolI = cndxI;
                                                                }
					}
				}
				catch(Exception getcollocales)
				{
					System.out.println("in method 'stuDataCreationThread', exception 'getcollocales' is:  " + getcollocales.toString());
				}

				// Every column index must be found by header text; renaming a header in the table
				// model without changing the tests above makes every run stop with this dialog.
				if(tselcolI < 0 || stunamecolI < 0 || stuidcolI < 0
					|| stugdcolI < 0 || minorcolI < 0 || majorcolI < 0
                    || osscolI < 0 || isscolI < 0 || lateschcolI < 0
                    || tardycolI < 0 || othabscolI < 0 || lowgdcolI < 0
					|| extraI < 0)
				{
					stuDCreateThd = null;
					new showDialog(getContentPane(),
					"Problem locating all of the tables information locations.\n\n",
					true);
					return;
				}

            	showProgress("Processing " + numstusI + " students, please wait...");

               try
               {
        	        pBar.setOtherValue(1000);
	                pBar.setValue(0);

               }
               catch(Exception setuppbar)
               {
				   System.out.println("in method 'stuDataCreationThread', exception 'setuppbar' is:  " + setuppbar.toString());
               }

			   int totalstudentsprocessed = 0;
			   int lastspot = 0;

			   //set when the loop ends because of a read error or the last student,
			   //not because the process was stopped
			   boolean readdoneBool = false;

               // Loop runs until the last student is read, a read error occurs, or the thread
               // reference is cleared or the stop flag is set elsewhere; only the first two set
               // readdoneBool, so a stop ends with the "terminated" dialog instead of a table.
               while(stuDCreateThd != null && !stopStuCreateDataBool)
               {
                       //record count indicates number of students have been
                       //looked at during the selection process
                       totalstudentsprocessed++;

					   //update the progress meter
					   int spot = 0;
					   try
					   {
                       		// Percent of students read so far, as 0 to 100; for example 37 of 200
                       		// students gives 3700 / 200 = 18. If the count could not be read
                       		// numstusI stays 0, the division throws, and the empty catch leaves
                       		// the bar unchanged.
                       		spot = (totalstudentsprocessed * 100) / numstusI;
                       		pBar.setValue(spot);
                       		// Only repaints when the whole percent changes, so a large list does
                       		// not force a repaint on every student.
                       		if(spot > lastspot)
                       		{
                       	    	pBar.paint(pBar.getGraphics());
                       		}

                       		lastspot = spot;
				        }
                        catch (Exception setpbar)
                        {
				        }

				int minorI = 0;
				int majorI = 0;
				int ossI = 0;
				int issI = 0;
				int lateI = 0;
				int tardyI = 0;
				int otherabsI = 0;
				int ttlgdAboveBelowCntI = 0;

				String stunameS = "";
				String gdS = "";
                String hroomS = "";
                String advisorS = "";
				String sidnoS = "";

				    Vector valuesV = readstuelem(stusRS);

                    // A read error ends the loop as if all students were read, so the table shows
                    // only the students found before the error.
                    if(stureaderrBool)
                    {
                        readdoneBool = true;
                        break;
                    }


                // An empty or missing value list skips the row without counting it; if it was the
                // last row the loop ends normally.
                if(valuesV == null || valuesV.size() < 1)
                {
                    if(stusRS.next())
                    {
                        continue;
                    }
                    readdoneBool = true;
                    break;
                }

				stunameS = valuesV.elementAt(0).toString();
				sidnoS = valuesV.elementAt(1).toString();
				gdS = valuesV.elementAt(2).toString();
				hroomS = valuesV.elementAt(3).toString();
				advisorS = valuesV.elementAt(4).toString();

				stunameS = (stunameS != null) ? stunameS.trim(): "";
		      	sidnoS = (sidnoS != null) ? sidnoS.trim(): "";
	   	       	gdS = (gdS != null) ? gdS.trim(): "";
	          	hroomS = (hroomS != null) ? hroomS.trim(): "";
	           	advisorS = (advisorS != null) ? advisorS.trim(): "";

				//a student id equal to the one just processed is skipped;
				//otherwise count the student's records and, if the
				//user selection parameters are met, add the student
				//into the array that will be used to make the table
				if(!sidnoS.equals(lastsidnoS))
				{
					PreparedStatement dPS = null;
                    ResultSet dRS = null;

        			try
        			{
						String discselS = "select dirdate,diadact1,diadact2,diadact3,diadact4,difromdate,ditodate,diofromdate,diotodate,direfno from discipline "
								+ "where didistrict=? and dischool=? and disidno=? "
								+ "and (dirdate>=to_date(?,'MM/DD/YYYY') and "
								+ "dirdate<=to_date(?,'MM/DD/YYYY'))";

						dPS = dl.prepareStatement(discselS, false);
						dPS.setString(1, uDistrictS);
						dPS.setString(2, uSchoolNumberS);
						dPS.setString(3, sidnoS);
						dPS.setString(4, userstartdateS);
						dPS.setString(5, userenddateS);
                        if(debugBool)
						{
						System.out.println("query to read a student's disc records:  " + dPS.toString());
						}
                        dRS = dPS.executeQuery();
           			}
        			catch (Exception readdisc)
        			{
		    			System.out.println("in method 'stuDataCreationThread', exception 'readdisc' is:  " + readdisc.toString());
        			}

        			try
        			{
                    	if(dRS != null && dRS.first())
                    	{
                        	//discipline table access was ok

                           	do
                           	{
					   			//used to hold the iss and oss from/to dates
	                           	String issFromDateS = "";
	                           	String issToDateS = "";
		                       	String ossFromDateS = "";
	                           	String ossToDateS = "";

                               	//used to hold the advancement code value (if one is encountered)
                           		String actcd1S = "";
	                           	String actcd2S = "";
		                       	String actcd3S = "";
	                           	String actcd4S = "";

						    	issFromDateS = dRS.getString("difromdate");
						    	issToDateS = dRS.getString("ditodate");
						    	ossFromDateS = dRS.getString("diofromdate");
						    	ossToDateS = dRS.getString("diotodate");
						    	actcd1S = dRS.getString("diadact1");
						    	actcd2S = dRS.getString("diadact2");
						    	actcd3S = dRS.getString("diadact3");
						    	actcd4S = dRS.getString("diadact4");

                            	issFromDateS = (issFromDateS == null) ? "": issFromDateS;
                            	issFromDateS = issFromDateS.trim();
                            	issToDateS = (issToDateS == null) ? "": issToDateS;
                            	issToDateS = issToDateS.trim();
                            	ossFromDateS = (ossFromDateS == null) ? "": ossFromDateS;
                            	ossFromDateS = ossFromDateS.trim();
                            	ossToDateS = (ossToDateS == null) ? "": ossToDateS;
                            	ossToDateS = ossToDateS.trim();
               	            	actcd1S = (actcd1S == null) ? "": actcd1S;
               	            	actcd1S = actcd1S.trim();
               	            	actcd2S = (actcd2S == null) ? "": actcd2S;
               	            	actcd2S = actcd2S.trim();
               	            	actcd3S = (actcd3S == null) ? "": actcd3S;
               	            	actcd3S = actcd3S.trim();
               	            	actcd4S = (actcd4S == null) ? "": actcd4S;
               	            	actcd4S = actcd4S.trim();

								//evaluate the disc. record and count it as a
								//minor referral, major referral, oss or iss

                                //test for kind of referral
                                if(
                                issFromDateS.equals("")
                                && issToDateS.equals("")
                                && ossFromDateS.equals("")
                                && ossToDateS.equals("")
                                )
                                    {
                                    if(actcd1S.equals("")
                                    && actcd2S.equals("")
                                    && actcd3S.equals("")
                                    && actcd4S.equals("")
                                    )
                                        {
                                        //a minor referral
                                        minorI++;
                                        }
                                        else
                                        {
                                        //a major referral
                                        majorI++;
                                        }
                                    }
                                        else
                                        {
                                            // OSS is tested first, so a record with both OSS and
                                            // ISS date pairs counts only as OSS. A record with
                                            // just one date of a pair is counted under none of the
                                            // four totals.
                                            if(!ossFromDateS.equals("")
                                            && !ossToDateS.equals(""))
                                            {

                                            //an oss found
                                            ossI++;
                                            }
												else
												{
                                                if(!issFromDateS.equals("")
                                                && !issToDateS.equals(""))
                                                {

	                                            //an iss found
	                                            issI++;
                                                }
												}
                                        }
                                } while(dRS.next());
                    		}
        			}//end of disc rec processing
        			catch (Exception testfordisc)
        			{
					    System.out.println("in method 'stuDataCreationThread', exception 'testfordisc' is:  " + testfordisc.toString());
        			}

                    try
                    {
                	// If the query failed dRS is null and close throws; the empty catch absorbs it
                	// and the student's discipline totals stay 0.
                	dRS.close();
                	dRS = null;
                    }
                    catch(Exception closedRS)
                    {
                	//do nothing
                    }

					PreparedStatement aPS = null;
                    ResultSet aRS = null;

        			try
        			{
						// Rows are grouped by both the check-out and check-in code, so each row
						// gives one count for each side; both sides are added below.
						String atndselS = "select count(atcocd) as atndcocdcnt,atcocd,atcoe,count(atcicd) as atndcicdcnt,atcicd,atcie from attendance "
								+ "where atdistrict=? and atschool=? and atsidno=? "
								+ "and (atrecdate>=to_date(?,'MM/DD/YYYY') and "
								+ "atrecdate<=to_date(?,'MM/DD/YYYY')) "
                                + "group by atcocd, atcoe, atcicd, atcie";

						aPS = dl.prepareStatement(atndselS, false);
						aPS.setString(1, uDistrictS);
						aPS.setString(2, uSchoolNumberS);
						aPS.setString(3, sidnoS);
						aPS.setString(4, userstartdateS);
						aPS.setString(5, userenddateS);
                        if(debugBool)
						{
						System.out.println("query to read a student's atnd records:  " + aPS.toString());
						}
                        aRS = aPS.executeQuery();
           			}
        			catch (Exception readatnd)
        			{
		    			System.out.println("in method 'stuDataCreationThread', exception 'readatnd' is:  " + readatnd.toString());
        			}

        			try
        			{
                    	if(aRS != null && aRS.first())
                    	{
                        	//attendance table access was ok

							do
							{
	                            String atcocodeS = aRS.getString("atcocd");
	                            String atcocntS = aRS.getString("atndcocdcnt");
	                            String atcoexcS = aRS.getString("atcoe");
	                            String atcicodeS = aRS.getString("atcicd");
	                            String atcicntS = aRS.getString("atndcicdcnt");
	                            String atciexcS = aRS.getString("atcie");

	                            atcocodeS = (atcocodeS == null) ? "": atcocodeS;
	                            atcocodeS = atcocodeS.trim();
	                            atcocntS = (atcocntS == null) ? "": atcocntS;
	                            atcocntS = atcocntS.trim();
	                            atcoexcS = (atcoexcS == null) ? "": atcoexcS;
	                            atcoexcS = atcoexcS.trim();
	                            atcoexcS = atcoexcS.toUpperCase();
	                            atcicodeS = (atcicodeS == null) ? "": atcicodeS;
	                            atcicodeS = atcicodeS.trim();
	                            atcicntS = (atcicntS == null) ? "": atcicntS;
	                            atcicntS = atcicntS.trim();
	                            atciexcS = (atciexcS == null) ? "": atciexcS;
	                            atciexcS = atciexcS.trim();
	                            atciexcS = atciexcS.toUpperCase();

                                int atcocntI = 0;
	                            int atcicntI = 0;

                                boolean skipcoBool = false;
                                boolean skipciBool = false;

	                            // A code on the skip list leaves its count at 0 and adds nothing
	                            // for that side of the row.
	                            if(useAtndSkipCodesV != null && useAtndSkipCodesV.size() > 0)
	                            	{
	                                if(useAtndSkipCodesV.contains(atcocodeS))
	                                    {
	                                    skipcoBool = true;
	                                    }
	                                if(useAtndSkipCodesV.contains(atcicodeS))
	                                    {
	                                    skipciBool = true;
	                                    }
	                                }

                                //safely convert atnds to an integer
                                try
                                {
                                if(skipcoBool == false && !atcocntS.equals(""))
                                    {
                                    atcocntI = Functions.atoi(atcocntS);
                                    }
                                }
                                catch(Exception getatndcnt)
                                {
	                                System.out.println("in method 'stuDataCreationThread', exception 'getatndcnt' is:  " + getatndcnt.toString());
                                }

                                try
                                {
                                if(skipciBool == false && !atcicntS.equals(""))
                                    {
                                    atcicntI = Functions.atoi(atcicntS);
                                    }
                                }
                                catch(Exception getatndcicnt)
                                {
	                                System.out.println("in method 'stuDataCreationThread', exception 'getatndcicnt' is:  " + getatndcicnt.toString());
                                }

                                //if record is one being looked for, add it.
                                if(skipcoBool == false)
                                    {
									// Codes other than late to school and tardy, including a blank
									// code, all add to the 'other' absence total.
									if(atcocodeS.equals(lateToSchCodeS))
									{
									lateI += atcocntI;
									}
									else if(atcocodeS.equals(tardyCodeS))
                                    	{
                                        tardyI += atcocntI;
                                        }
                                        else
											{
                                        	otherabsI += atcocntI;
                                            }
                                    }

                                //if record is one being looked for, add it.
                                if(skipciBool == false)
                                    {
									if(atcicodeS.equals(lateToSchCodeS))
									{
									lateI += atcicntI;
									}
									else if(atcicodeS.equals(tardyCodeS))
                                    	{
                                        tardyI += atcicntI;
                                        }
                                        else
											{
                                        	otherabsI += atcicntI;
                                            }
                                    }
								} while(aRS.next());
                    		}
        			}
        			catch (Exception testforatnd)
        			{
					    System.out.println("in method 'stuDataCreationThread', exception 'testforatnd' is:  " + testforatnd.toString());
        			}

                    try
                    {
                	aRS.close();
                	aRS = null;
                    }
                    catch(Exception closedRS)
                    {
                	//do nothing
                    }

							 //collect the grades to exclude for the student's grade level
							 String switchexcludeS = "";
							 try
							 {
								// Each entry holds a low grade, a high grade and a string of grade
								// marks, one character per mark. The first range that holds the
								// student's grade supplies the marks. For example an entry of 9,
								// 12 and "wi" gives 'W','I' for a ninth grader.
								if(excludeGradesV != null && excludeGradesV.size() > 0)
								{
									// A grade level that does not convert to a number makes the
									// whole exclusion step fail into the catch below, so no marks
									// are excluded.
									int stugdI = Functions.atoi(gdS);
									for(int tI = 0; tI < excludeGradesV.size(); tI++)
									{

										Vector tV = (Vector)excludeGradesV.elementAt(tI);
										String exgdfS = tV.elementAt(0).toString();
										String exgdtS = tV.elementAt(1).toString();
										String exgradesS = tV.elementAt(2).toString();

										exgdfS = (exgdfS == null) ? "": exgdfS;
										exgdfS = exgdfS.trim();
										exgdtS = (exgdtS == null) ? "": exgdtS;
										exgdtS = exgdtS.trim();
										exgradesS = (exgradesS == null) ? "": exgradesS;
										exgradesS = exgradesS.trim();

										int exgdfI = Functions.atoi(exgdfS);
										int exgdtI = Functions.atoi(exgdtS);

										if(stugdI >= exgdfI && stugdI <= exgdtI)
										{
											for(int nI = 0; nI < exgradesS.length(); nI++)
											{
												String exgdS = String.valueOf(exgradesS.charAt(nI));
												if(!exgdS.equals("")) {exgdS = exgdS.toUpperCase();}
												if(!switchexcludeS.equals(""))
												{
													// The marks are quoted and joined with commas so the
													// string can be placed inside a SQL "not in (...)"
													// list.
													switchexcludeS += ",'" + exgdS + "'";
												}
												else
												{
													switchexcludeS = "'" + exgdS + "'";
												}
											}
											break;
										}
									}
								}
							 }
							 catch(Exception addexclgds)
							 {
								 System.out.println("in method 'stuDataCreationThread', exception 'addexclgds' is:  " + addexclgds.toString());
                                 System.out.println("was testing for any grades to exclude from the switches dbase (in vector)");
							 }


						PreparedStatement gPS = null;
                        ResultSet gRS = null;

        				try
        				{

							String gradesselS = "";


							// In low grade mode the distinct marks are sorted, and the last row
							// read later is taken as the lowest grade. This relies on the mark
							// sort order matching grade order.
							if(justDispLowGdRB.isSelected())
							{
								gradesselS = "select distinct grsidno, upper(grmark) as grmark from grades "
										+ "where grschyear=? and grdistrict=? and grschool=? and grsidno=? ";
								if(!switchexcludeS.equals(""))
								{
									gradesselS += "and grmark not in (" + switchexcludeS + ") ";
								}
								gradesselS += "order by upper(grmark)";
							}
							else
							{
								gradesselS = "select count(upper(grmark)) as count, upper(grmark) as grmark from grades "
										+ "where grschyear=? and grdistrict=? and grschool=? and grsidno=? ";

								// gradesBelowTestListS is placed straight into the SQL, so it must
								// already be a comma separated list of quoted marks; when it is
								// empty every mark is counted.
								if(!gradesBelowTestListS.equals(""))
								{
									gradesselS += "and grmark in (" + gradesBelowTestListS + ") ";
								}
								if(!switchexcludeS.equals(""))
								{
									gradesselS += "and grmark not in (" + switchexcludeS + ") ";
								}

								gradesselS += "group by upper(grmark)";
							}

							gPS = dl.prepareStatement(gradesselS, false);
							gPS.setString(1, uYearS);
							gPS.setString(2, uDistrictS);
							gPS.setString(3, uSchoolNumberS);
							gPS.setString(4, sidnoS);
                     		if(debugBool)
							{
								System.out.println("query to read a student's grades records:  " + gPS.toString());
							}
                        	gRS = gPS.executeQuery();
           				}
        				catch (Exception readgds)
        				{
							System.out.println("in method 'stuDataCreationThread', exception 'readgds' is:  " + readgds.toString());
							System.out.println("was trying to read in student's grades records");
	                   	}

                    String lowestGdS = "";

					boolean foundlowergdBool = false;

                    try
                    {
                    	if(gRS != null && gRS.first())
                    	{
                        	//grades table access was ok

							if(!justDispLowGdRB.isSelected())
							{
	                       		do
    	                   		{
								//if above below limited, skip this student if
								//any grades are not found on the list
								if(!gradesAboveTestListS.equals(""))
								{
									String tgdS = gRS.getString("grmark");
									tgdS = (tgdS == null) ? "": tgdS;
									tgdS = tgdS.trim();
									if(!tgdS.equals(""))
									{
										tgdS = "'" + tgdS + "'";
										if(gradesAboveTestListS.indexOf(tgdS) < 0)
										{
											foundlowergdBool = true;
											break;
										}
									}
								}

       							String gdcntS = gRS.getString("count");
       							gdcntS = (gdcntS == null) ? "": gdcntS;
       							gdcntS = gdcntS.trim();

								int gdcntI = 0;
								try
								{
									gdcntI = Functions.atoi(gdcntS);
									// This total decides both whether the student is kept (at
									// least 1) and what the grade column shows.
									ttlgdAboveBelowCntI += gdcntI;
								}
								catch(Exception convgdcnt)
								{
       								System.out.println("in method 'stuDataCreationThread', exception 'convgdcnt' is:  " + convgdcnt.toString());
								}
        	               	} while(gRS.next());
							}
							else
							{
								gRS.last();

								lowestGdS = gRS.getString("grmark");
    	                     	lowestGdS = (lowestGdS == null) ? "": lowestGdS;
        	                 	lowestGdS = lowestGdS.trim();

							}
                    	}
                    }
                    catch (Exception testforatnd)
                    {
                	System.out.println("in method 'stuDataCreationThread', exception 'testforatnd' is:  " + testforatnd.toString());
                    }

                    try
                    {
                	gRS.close();
                	gRS = null;
                    }
                    catch(Exception closedRS)
                    {
                	//do nothing
                    }


					//test the count variables against the user selecton parameters
					boolean addstuBool = true;

					//minor referrals were found
					if(!noprocminorRefRB.isSelected())
					{
						if(minorI < 1)
						{
                            //fail the match because minor ref not found
							if(minorRefRB.isSelected())
							{
								addstuBool = false;
							}
						}
						else
						{
							if(nominorRefRB.isSelected())
							{
                           		//fail the match because minor referral found
								addstuBool = false;
							}
						}
					}
					//Requirement was met or skipped, test to see if the
					//criteria is still okay
					if(addstuBool == true)
					{
						if(!noprocmajorRefRB.isSelected())
                    	{
                        	if(majorI < 1)
                        	{
                            	//fail the match because no major referral found
                            	if(majorRefRB.isSelected())
                            	{
                            	addstuBool = false;
                            	}
                        	}
                        	else
                        	{
                            if(nomajorRefRB.isSelected())
	                            {
                                //fail the match because major referral was found
                                addstuBool = false;
                                }
                        	}
                    	}
                    }
                    //Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noprocossRB.isSelected())
                    	{
                    		if(ossI < 1)
                    		{
                        	//fail the match because no oss was found
                        	if(ossRB.isSelected())
                            {
                            addstuBool = false;
                            }
                    		}
                    		else
                        	{
                            // This OSS test reads the no-major-referral button, not a no-OSS
                            // button; OSS results therefore follow that button's setting.
                            if(nomajorRefRB.isSelected())
	                            {
                                //fail the match because oss was found
                                addstuBool = false;
                            	    }
                        	}
                    	}
                    }

                    //Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noprocissRB.isSelected())
                    	{
                        if(issI < 1)
                    	{
                            //fail the match because no iss was found
                            if(issRB.isSelected())
                            {
                            addstuBool = false;
                            }
                            		}
                    		    else
                        		{
                                if(noissRB.isSelected())
                                    {
                                    //fail the match because iss was found
                                    addstuBool = false;
                                    	}
                        		}
                    	}
                    }

                	//Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noproclateToSchoolRB.isSelected())
                    	{
                            if(lateI < 1)
                    		{
                    	    //fail the match because no late to school was found
                    	    if(lateToSchoolRB.isSelected())
                    	    	{
                    	    	addstuBool = false;
                    	    	}
                    		}
                    		else
                    	    {
                    	    if(nolateToSchoolRB.isSelected())
                    	        {
                               //fail the match because late to school was found
                               addstuBool = false;
                    	        }
                    		}
                    	}
                	}

                	//Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noproctardiesRB.isSelected())
                    	{
                            if(tardyI < 1)
                    		{
                    	    //fail the match because no tardy was found
                    	    if(tardiesRB.isSelected())
                    	    	{
                    	    	addstuBool = false;
                    	    	}
                    		}
                    		else
                    	    {
                    	    if(notardiesRB.isSelected())
                    	        {
                               //fail the match because a tardy was found
                               addstuBool = false;
                    	        }
                    		}
                    	}
                	}

                	//Requirement was met or skipped, test to see if the
					//criteria is still okay
                    if(addstuBool == true)
                    {
                    	if(!noprocotherAbsRB.isSelected())
                    	{
                            if(otherabsI < 1)
                    		{
                    	    //fail the match because no 'other' absence was found
                    	    if(otherAbsRB.isSelected())
                    	    	{
                    	    	addstuBool = false;
                    	    	}
                    		}
                    		else
                    	    {
                    	    if(nootherAbsRB.isSelected())
                    	        {
                               //fail the match because an 'other' absence was found
                               addstuBool = false;
                    	        }
                    		}
                    	}
                	}

                // When every record test is set to "no process" the student is kept no matter what
                // the tests above decided.
                if(noproclateToSchoolRB.isSelected()
				&& noproctardiesRB.isSelected()
                && noprocotherAbsRB.isSelected()
                && noprocminorRefRB.isSelected()
                && noprocmajorRefRB.isSelected()
                && noprocossRB.isSelected()
                && noprocissRB.isSelected()
           	   )
            	   {
                   //add the student if there are no requirements to process
				   addstuBool = true;
                   }

                // This grade test runs after the override above, so outside low grade mode a
                // student with no counted grades, or with a mark missing from the above list, is
                // always dropped.
                if(!justDispLowGdRB.isSelected())
                {
					if(foundlowergdBool)
					{
						addstuBool = false;
					}
					else
					{
						if(ttlgdAboveBelowCntI < 1)
						{
                            //no grades were counted for the tested grade lists,
							//so the student is not added
                        	addstuBool = false;
						}
					}
                }

				//see if the student meets any user selected parameters
				if(addstuBool == true)
				{

					Vector colsV = new Vector(1, 1);

                    // The row starts as one blank per model column so the values can be placed by
                    // the header positions found earlier, whatever the column order.
                    for(int cxI = 0; cxI < stusTbl.getModel().getColumnCount(); cxI++)
					{
						colsV.addElement("");
					}

                    colsV.setElementAt(new Boolean(true), tselcolI);
					colsV.setElementAt(stunameS, stunamecolI);
					colsV.setElementAt(sidnoS, stuidcolI);
					colsV.setElementAt(gdS, stugdcolI);
                    if(ordByHroomRB.isSelected())
                    {
					    colsV.setElementAt(hroomS, extraI);
                    }
                    else if(ordByAdvisorRB.isSelected())
                    {
					    colsV.setElementAt(advisorS, extraI);
                    }
                    else
                    {
					    colsV.setElementAt("", extraI);
                    }


					String minorcntS = "";
					String majorcntS = "";
					String osscntS = "";
					String isscntS = "";
					String latecntS = "";
					String tardycntS = "";
					String othabscntS = "";
					String lowgdcntS = "";


					// A count of zero is left blank so only nonzero totals show in the table.
					if(minorI > 0)
					{
						minorcntS += minorI;
					}
					if(majorI > 0)
					{
						majorcntS += majorI;
					}
					if(ossI > 0)
					{
						osscntS += ossI;
					}
					if(issI > 0)
					{
						isscntS += issI;
					}
					if(lateI > 0)
					{
						latecntS += lateI;
					}
					if(tardyI > 0)
					{
						tardycntS += tardyI;
					}
					if(otherabsI > 0)
					{
						othabscntS += otherabsI;
					}
					if(ttlgdAboveBelowCntI > 0)
					{
						lowgdcntS += ttlgdAboveBelowCntI;
					}

					colsV.setElementAt(minorcntS, minorcolI);
					colsV.setElementAt(majorcntS, majorcolI);
					colsV.setElementAt(osscntS, osscolI);
					colsV.setElementAt(isscntS, isscolI);
					colsV.setElementAt(latecntS, lateschcolI);
					colsV.setElementAt(tardycntS, tardycolI);
					colsV.setElementAt(othabscntS, othabscolI);
                    if(!justDispLowGdRB.isSelected())
                    {
						colsV.setElementAt(lowgdcntS, lowgdcolI);
                    }
                    else
                    {
						colsV.setElementAt(lowestGdS, lowgdcolI);
                    }

				    stusV.addElement(colsV);
					colsV = null;
				}


				//end of run performs parameter tests
				}


				//since have processed the student, save the student id number
				lastsidnoS = sidnoS;

                   	//get next record
                   	if(!stusRS.next())
                   	{
						readdoneBool = true;
						break;
                   	}

				}//end of student loop

				// readdoneBool is still false only when the loop ended because the thread
				// reference was cleared or the stop flag was set, so no table is built from a
				// partial list.
				if(!readdoneBool)
				{
					//the process was stopped before all students were read
					stopStuDataCreation();
					new showDialog(getContentPane(), "The process has been terminated.\n",
					true);
					return;
				}

				// The progress objects are closed before the table or the empty dialog is shown.
				closeProgressObjects();

				try
				{
					if(stusV == null)
					{
						stusV = new Vector(1, 1);

					}

					if(stusV.size() > 0)
					{

					   showstutable(stusV, getContentPane(), false);
					}
					else
					{
						// With no matches an empty table is still built so the window does not
						// keep showing results from an earlier run.
						createblankstutable(getContentPane());
						new showDialog(getContentPane(), "No records were created matching\n"
						+ "your criteria.\n", true);
					}
	            }
				catch(Exception runstutbl)
				{
					System.out.println("in method 'stuDataCreationThread', exception runstutbl is:  " + runstutbl.toString());
					new showDialog(getContentPane(), "Problem creating the table for the student information found.\n",
					true);
	            }
            }
             	catch (Exception crstuverr)
              	{
                    stopStuDataCreation();

                    System.out.println("in method 'stuDataCreationThread', exception crstuverr is:  " + crstuverr.toString());
                    new showDialog(getContentPane(),
					"Problem processing the students to create an array\n"
					+ "to store them.\n\n"
                    + "ERROR:\n\n"
                    + crstuverr.toString(),
					true);
			}

            // Reached after a normal finish, a stop and an error alike, so the stop cleanup runs
            // at the end of every path except the early returns.
            stopStuDataCreation();
        }//end of run
    }//end of stu create data thread

}//end of class
