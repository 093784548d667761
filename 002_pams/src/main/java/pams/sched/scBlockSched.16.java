package pams.sched;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.miscJPAMSUtils;
import java.awt.print.Printable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import pams.Master;
import pams.misc.PAMSCheckBox;

public class scBlockSched extends JFrame implements Runnable
,Printable
{	
	private PCLDataLink dlink;
	private miscJPAMSUtils mutil;
	private boolean resoErrContinueBool;
	private String gp;
	private String cp;
	private String rm;
	private String hrtea;
	private String course;
	private String teas;
	private String cosec;
	private String coday;
	private String hrteaid;
	private String startdateS;
	private String lognameS;
	private String ps1Sql;
	private String ps2Sql;
	private String schoolYearS;
	private String schoolNumberS;
	private String schoolDistrictS;
	
	private boolean addingCor;
	private boolean myupcntsB;
	private boolean cntupdatedB;
	private PreparedStatement ps1;
	private PreparedStatement ps2;
	private PreparedStatement[] ps3;
	private String[] ps3Sql;

	private static String EMPTY_STRING = "";
	private static String BLANK_STRING = " ";
	private boolean debug;
	private Master master;
	private ResultSet CentralQuery;
    JTable blocksHTbl;
    private JTable stuTable;
    private JTable autoTable;
    public static String grade = scBlockSched.EMPTY_STRING;
    public static String year = scBlockSched.EMPTY_STRING;
    public static String school = scBlockSched.EMPTY_STRING;
    public static String district = scBlockSched.EMPTY_STRING;
    public static String sidno = scBlockSched.EMPTY_STRING;

    private PAMSCheckBox manSchedCB;    

	private boolean clickedStu; //whether or not a student in the tree has been clicked

    private int sturow; //row of student being scheduled in individually

	private ResultSet schedRS; //for querying courses
    private String stuSaved;

    private String stuLSidno;
    
	  
//	we send a block number and a student sidno; the schedule rows go into the 'schedprd' table
	private void doScheduleStudent(String blno, String sidno, String first, String last, String mid, String gender)
	{
		//if we don't have a block, do nothing
		if (blno.length() < 1)
		{
			return;
		}
		resoErrContinueBool = true;
		//we are scheduling a student by their courses
		addingCor = true;
		String tmpBlkNoS = EMPTY_STRING;

		String SelectS = "SELECT * FROM blocks WHERE blyear=? and blno = ? and blschool = ? and bldistrict = ? ORDER BY blcorgp, blcorpd";
        try
		{
			PreparedStatement blocksPs = dlink.prepareStatement(SelectS, false);
			blocksPs.setString(1, year);
			blocksPs.setInt(2, Integer.parseInt(blno.trim()));
			blocksPs.setString(3, school);
			blocksPs.setString(4, district);
			schedRS = blocksPs.executeQuery();
			schedRS.first();
		}
		catch(Exception sqle1)
		{
			System.out.println("in doScheduleStudent, exception sqle1 is:  "+sqle1);
			System.out.println("SelectS query was:  "+SelectS);
		}
        try
		{
            // This is a do/while because first() has already placed the cursor on the first block
            // row, which must be handled before next() is called. If the query failed above,
            // schedRS is null and the NullPointerException is not caught here.
            do
			{
                gp = EMPTY_STRING; //grade period
                cp = EMPTY_STRING; //class period
                rm = EMPTY_STRING; //room
                hrtea = EMPTY_STRING; //homeroom teacher
				hrteaid = EMPTY_STRING; //homeroom teacher ID
                course = EMPTY_STRING; 
                teas = EMPTY_STRING;
                cosec = EMPTY_STRING;
                coday = EMPTY_STRING;
                gp = getScheds("blcorgp");
                cp = getScheds("blcorpd");
                course = getScheds("blcor");
                rm = getScheds("blroom");
                teas = getScheds("bltea");
                cosec = getScheds("blresec");
                coday = getScheds("bldow");
                hrtea = getScheds("blhrtea");
                hrteaid = getScheds("blchar0");
                String bLoad="0";
                // In manual mode the load comes from column 2 of the selected block row. If that
                // read fails, the default "0" is kept.
                if (clickedStu == true) 
				{ // the manual button was being used
                    try
                    { 
                    	bLoad = blocksHTbl.getModel().getValueAt(blocksHTbl.getSelectedRow(), 2).toString();
                    } catch(Exception getld) 
                    {
                    }
                    if (bLoad == null)
                    {
                    	bLoad = "";
                    }
                    bLoad = bLoad.trim();
                } else 
                { // the auto button was being used
					try 
					{
						// In auto mode the load is taken from the first auto table row whose
						// trimmed block number equals blno.
						for (int rI=0; rI<autoTable.getRowCount(); rI++) 
						{
							String cBlkNoS = (String)autoTable.getModel().getValueAt(rI, 0);
							if (cBlkNoS == null) cBlkNoS = "";
							cBlkNoS = cBlkNoS.trim();
							if (cBlkNoS.equals(blno)) 
							{
								try 
								{
									bLoad = (String)autoTable.getModel().getValueAt(rI, 1);
									break;
								} catch(Exception setBlkEx) 
								{
									setBlkEx.printStackTrace();
									break;
								}
								
							}
						} // <for(int rI=0; rI<autoTable.getRowCount(); rI++)>
					} catch(Exception getld) 
					{
						getld.printStackTrace();
					}
                }
                if (bLoad == null)
                {
                	bLoad = "";
                }
                bLoad = bLoad.trim();
                // An empty load counts as 0 so the later parseInt succeeds.
                if (bLoad.equals("")) 
                {
                	bLoad = "0";
                }
				if (cosec == null)
				{
					cosec = "";
				} // <if (cosec == null)>
				cosec = cosec.trim();
				String grade = getresograde(cosec, school, district, year, blno);
				if (grade == null)
				{
					grade = "";
				}
				grade = grade.trim();
				// A row is scheduled only when a grade came back, and only when that grade is a
				// real one or the row has a section. An "ERROR" grade with a section goes to the
				// user prompt. Any other non-empty grade goes on to the course check.
				if (!grade.equals("") && (!grade.equals("ERROR") || !cosec.equals("")))
				{ // i.e., don't schedule a block without a course
					if (grade.equals("ERROR") && !cosec.equals("")) 
					{
						int n = JOptionPane.showConfirmDialog(null, "Unable to get the correct REQUIRED master schedule grade level\n" +
																"for section number:  "+cosec+"\n\n" +
																"Do you wish to stop this process?  Select 'YES' to stop this\n"+
																"process, or 'NO' to continue.",
																"MISSING MASTER SCHEDULE INFORMATION",
																JOptionPane.YES_NO_OPTION); 
						if (n == JOptionPane.YES_OPTION) 
						{
							resoErrContinueBool = false;
							// Answering YES stops the loop and clears resoErrContinueBool so the
							// caller can tell the run was halted. Rows already inserted for
							// earlier periods stay in schedprd.
							return;
						}
					} // <if (grade.equals("ERROR"))>
					else if (course.length() > 1)
					{
						// skip the course if it is restricted to the other gender
						boolean insert = true;
						SelectS = ("SELECT costd FROM courses WHERE costd IS NOT NULL "+
								   "and cocorlocal = ? and cogdfrom = ?"+
								   " and (codistrict = ? or codistrict is null "+
								   "or codistrict = '') "+
								   "and (coschool = ? or coschool = '700' or "+
								   "coschool is null or coschool = '' ) "+
										"and (cocomm not like '%O%' or cocomm is null) ");
						try
						{	
							PreparedStatement coursePs = dlink.prepareStatement(SelectS, false);
							coursePs.setString(1, course);
							coursePs.setInt(2, Integer.parseInt(grade));
							coursePs.setString(3, district);
							coursePs.setString(4, school);
							CentralQuery = coursePs.executeQuery();
							CentralQuery.last();
							if(CentralQuery.getRow()>0)
							{
								CentralQuery.first();
								String gendMatch = getValue("costd");
								if (gendMatch == null)
								{
									gendMatch = "";
								}
								gendMatch = gendMatch.trim();
								// Any costd value other than "", "*", "F" or "M" is treated as
								// unrestricted.
								if (!gendMatch.equals("") &&
								    !gendMatch.equals("*") &&
								    !gendMatch.equals("F") && 
								    !gendMatch.equals("M"))
								{
									gendMatch = "";
								}
								// A course marked M or F is skipped for a student of the other
								// gender. An empty gender string also fails this match and is
								// skipped. A failed lookup or a grade that is not numeric leaves
								// insert true.
								if ((gendMatch.equalsIgnoreCase("M") ||
								   gendMatch.equalsIgnoreCase("F")) &&
								   !gender.equalsIgnoreCase(gendMatch))
								{
									insert = false;				
								}
							}
						}
						catch(SQLException sqle)
						{ }
						catch(NumberFormatException nfe)
						{ }
						if (insert)
						{
// grab the staff number of the teacher using the resource table
							String restaffnum = getStaffnum(cosec);
// grab the course code to insert using the course table
							String cocorcode = getCocorcode(course,district); 
							if(last.equals(EMPTY_STRING)){
									String message = "Error: Please contact scheduling department at PAMS with error code scb:001";
									JOptionPane.showMessageDialog(null, message, "Error",JOptionPane.ERROR_MESSAGE);
								}
							// timing for the debug output
							long t1 = System.currentTimeMillis();
							try 
							{
								boolean inschedBool = false;
								try
								{
								    if (debug)
								    {
								    	System.out.println("***** about to check for existing schedule record (1)");
								    }
									scCheckExistingSchedRec cr = new scCheckExistingSchedRec(master, year, district, school, sidno, course, grade, true, true);
									if (cr != null) 
									{
										inschedBool = cr.checkexisting();
									} // <if (cr != null)>
								} catch(Exception checkexist1) 
								{
									System.out.println("exception checkexist1 in 'scBlockSched.java' is:  "+checkexist1);
								}
								ps1Sql = " INSERT INTO schedprd (scgrdprd,scclsprd,scclsrm,scsec, sccor,sctea,scgrade,scdow,scyear,scschool,scdistrict,scsidno, sclname,scfsname,scmidname,scchar8,scfloat9, scstaffnum,sccorcode,scschtype,scfloat6,scchangestartdate,scuserchange,scscheddate";
							  
			  
								ps1Sql = (ps1Sql + ") ");
								String flt6 = "null";
								if (manSchedCB.isSelected())
								{
									/* 
									 * 12.22 marks a user scheduled course in the schedprd table.
									 */
									flt6 = "'12.22'";
								}
								// The 19 placeholders bind scgrdprd through sccorcode. scchar8 and
								// scfloat6 are then written as literals, the start date is bound
								// as parameter 20 through to_date, the user name is bound as 21,
								// and scscheddate takes current_date. Keep this order in step with
								// the column list above.
								ps1Sql = (ps1Sql + " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?");
								// 'A' goes into scchar8 only when scCheckExistingSchedRec reported
								// an existing record for this student and course. If that check
								// throws, the value stays ''.
								if (inschedBool)
								{
									ps1Sql = (ps1Sql + ",'A'");
								}
								else
								{
									ps1Sql = (ps1Sql + ",''");
								}
								// flt6 is either the SQL word null or a quoted literal, so it is
								// spliced into the text rather than bound.
								ps1Sql = (ps1Sql + ","+flt6);
								ps1Sql = (ps1Sql + ",to_date(?,'MM/DD/YYYY'),?,current_date ");
								ps1Sql = (ps1Sql + ")");
								gp = mutil.trimData(gp, 2);
								cp = mutil.trimData(cp, 2);

								rm = mutil.trimData(rm, 6);
								cosec = mutil.trimData(cosec, 12);
								course = mutil.trimData(course, 16);
								teas = mutil.trimData(teas, 25);
								grade = mutil.trimData(grade, 2);
								coday = mutil.trimData(coday, 7);
								year = mutil.trimData(year, 4);
								school = mutil.trimData(school, 9);
								district = mutil.trimData(district, 6);
								sidno = mutil.trimData(sidno, 9);
								last = mutil.trimData(last, 25);
								first = mutil.trimData(first, 25);
								mid = mutil.trimData(mid, 25);
								restaffnum = mutil.trimData(restaffnum, 9);
								cocorcode = mutil.trimData(cocorcode, 12);
								// The block number is appended as a fraction to tag the row. For
								// example, block "12" gives 7.12 in scfloat9, and block "3" gives
								// 7.3.
								double float9Dbl = Double.parseDouble("7."+blno);

								ps1 = dlink.prepareStatement(ps1Sql, false);
								ps1.setString(1,gp);
								ps1.setString(2,cp);
								ps1.setString(3,rm);
								ps1.setString(4,cosec);
								
								ps1.setString(5,course);
								ps1.setString(6,teas);
								
								ps1.setString(7,grade);
								ps1.setString(8,coday);
								ps1.setString(9,year);
								ps1.setString(10,school);
								
								ps1.setString(11,district);
								ps1.setString(12,sidno);
								
								ps1.setString(13,last);
								ps1.setString(14,first);
								ps1.setString(15,mid);
								ps1.setString(16,"TEMPBS");

								ps1.setDouble(17,float9Dbl);

								
								ps1.setString(18,restaffnum);

								ps1.setString(19,cocorcode);
							
								// An empty or null start date binds SQL null, so to_date yields
								// null for scchangestartdate.
								if(startdateS != null&&!startdateS.equals("")){
									ps1.setString(20,startdateS); 
								}else{
									ps1.setString(20,null); 
								}
								ps1.setString(21,lognameS); 
		
	
				
								int n = ps1.executeUpdate();
								
								if(debug)System.out.println(ps1Sql);
								if(debug)System.out.println(n+" updates");
									} catch (SQLException e)
								{
									scUtility.error(e.toString());
									scUtility.out(e);
								}

							long t2 = System.currentTimeMillis();
	
							if(debug)System.out.println("EXECUTION (not ps): "+ps1Sql);
							if(debug)System.out.println(((t2-t1)/1000.0)+" Seconds");
							
							// Remembers the last block and student scheduled.
							stuSaved = blno;
							stuLSidno = sidno;
							stuTable.setValueAt(blno,sturow,1);
							stuTable.setValueAt(hrtea,sturow,3);
							
							t1 = System.currentTimeMillis();
							// addingCor is set true at entry and cleared after the first inserted
							// row. So the homeroom update and the block load increment run once
							// per call, not once per period.
							if (addingCor)
							{
								Calendar cal = Calendar.getInstance(TimeZone.getDefault());
								SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
								sdf.setTimeZone(TimeZone.getDefault());
								String mycurrDateS = sdf.format(cal.getTime());
								if (mycurrDateS.equals(""))
								{
									mycurrDateS="";
								}
								mycurrDateS = mycurrDateS.trim();
								hrtea = mutil.trimData(hrtea, 25);
								hrteaid = mutil.trimData(hrteaid, 9);
								String executeS = "UPDATE stu0001 SET sthomeroom = ?, sthomeroomsid=?, stfloat8 = ? WHERE stsidno = ? and styear = ? "+
											" and stdistrict=? and stschool=? "+
											"and (stldate is null or stldate>to_date(?,'MM/dd/yyyy')) ";
								try
								{
									PreparedStatement stuPs = dlink.prepareStatement(executeS, false);
									stuPs.setString(1, hrtea);
									stuPs.setString(2, hrteaid);
									// Same encoding as scfloat9 but with 14 in front. For example,
									// block "5" gives 14.5 in stfloat8.
									stuPs.setDouble(3, Double.parseDouble("14."+blno));
									stuPs.setString(4, sidno);
									stuPs.setString(5, year);
									stuPs.setString(6, district);
									stuPs.setString(7, school);
									stuPs.setString(8, mycurrDateS);
									stuPs.executeUpdate();
								} catch (SQLException e)
								{
									scUtility.error(e.toString());
									scUtility.out(e);
								}
							if (bLoad.length()<1)
								{ // the field may not have anything
									bLoad = "0";
								}
								// The load written is the count read from the table at the start
								// plus one. For example, a load of "7" becomes 8 in blocks.blload
								// and in both tables on screen.
								if (myupcntsB)
								{
									int blockCount = 0;
									blockCount = Integer.parseInt(bLoad)+1;
									executeS = "UPDATE blocks SET blload = ? WHERE blyear=? and blno = ? and bldistrict = ? and blschool = ?";
									try
									{
										PreparedStatement loadPs = dlink.prepareStatement(executeS, false);
										loadPs.setInt(1, blockCount);
										loadPs.setString(2, year);
										loadPs.setInt(3, Integer.parseInt(blno.trim()));
										loadPs.setString(4, district);
										loadPs.setString(5, school);
										loadPs.executeUpdate();
									} catch (SQLException e)
									{
										scUtility.error(e.toString());
										scUtility.out(e);
									}
									t2 = System.currentTimeMillis();
									if(debug)System.out.println("EXECUTION (not ps): "+executeS);
									if(debug)System.out.println(((t2-t1)/1000.0)+" Seconds");
									if(debug)System.out.println("LOOP about to update blno with blockCount:  "+blockCount);
									//update the block load for auto blocks and manual blocks
									for(int nxtBlk = 0; nxtBlk < blocksHTbl.getRowCount(); nxtBlk++)
									{
										tmpBlkNoS = (String)blocksHTbl.getModel().getValueAt(nxtBlk, 1);
										if (tmpBlkNoS == null) tmpBlkNoS = EMPTY_STRING;
										tmpBlkNoS = tmpBlkNoS.trim();
										if (tmpBlkNoS.equals(blno)) // the block that should be updated
										{
												try { blocksHTbl.setValueAt(EMPTY_STRING+blockCount, nxtBlk, 2);
														blocksHTbl.repaint();
														blocksHTbl.revalidate();
														cntupdatedB = true;
														// Setting the index to the row count ends the loop
														// after the first matching block.
														nxtBlk = blocksHTbl.getRowCount(); // end loop
												} catch (Exception setBlkEx)
												{
													System.out.println("exception 'setBlkEx' is:  "+setBlkEx);
												}
										}
									}
									if (autoTable != null)
									{
										for(int nxtBlk = 0; nxtBlk < autoTable.getRowCount(); nxtBlk++)
										{
											tmpBlkNoS = (String)autoTable.getValueAt(nxtBlk, 0);
											if (tmpBlkNoS == null) tmpBlkNoS = EMPTY_STRING;
											tmpBlkNoS = tmpBlkNoS.trim();
											if (tmpBlkNoS.equals(blno)) // the block that should be updated
											{
												try 
												{
													autoTable.setValueAt("",nxtBlk,1); // to refresh it
													autoTable.setValueAt(EMPTY_STRING+blockCount, nxtBlk, 1);
													autoTable.repaint();
													autoTable.revalidate();
													nxtBlk = autoTable.getRowCount(); // end loop
												} catch (Exception setautoBlkEx)
												{
													System.out.println("exception 'setautoBlkEx' is:  "+setautoBlkEx);
												}
											}
										}
									}
								}
								addingCor = false;								
							}
							//update resource counts only for grading periods 1 - 3
							String group = EMPTY_STRING;
							int gradP = 0;
							try
							{
								try
								{
									gradP = Integer.parseInt(gp);
								} catch (NumberFormatException nfe) { }
								
								// Section counts in RESOURCE are raised only for grading periods 1
								// to 3. A period that is not numeric parses as 0 and is skipped.
								if (gradP > 0 && gradP < 4)
								{
									switch (gradP)
									{
										case 1: group = "regp1"; break;
										case 2: group = "regp2"; break;
										case 3: group = "regp3"; break;
										case 4: group = "regp4"; break;
									}
									SelectS = ("SELECT "+group+" FROM RESOURCE WHERE redistrict = ?"+
										" and reschool = ? and reyear = ? and resection = ?");	
									try
									{
										PreparedStatement resoPs = dlink.prepareStatement(SelectS, false);
										resoPs.setString(1, district);
										resoPs.setString(2, school);
										resoPs.setString(3, year);
										resoPs.setString(4, cosec);
										CentralQuery = resoPs.executeQuery();
										CentralQuery.first();
									}
									catch(SQLException sqle)
									{ }
									// The count is the current regpN value plus one. An empty
									// value counts as 0. For example, regp2 = "14" is written back
									// as 15.
									String number = getValue(group);
									if(number.length()<1) number="0";
									int classCount = Integer.parseInt(number)+1;
									// ps3 is indexed by period minus one, so period 1 uses ps3[0].
									// Periods beyond the array length are reported instead of
									// updated.
									if ((gradP-1) >= 0 && gradP <= ps3.length)
									{
										ps3[gradP-1].setInt(1,classCount);
										ps3[gradP-1].setString(2,district);
										ps3[gradP-1].setString(3,school);
										ps3[gradP-1].setString(4,year);
										ps3[gradP-1].setString(5,cosec);
										int n = -1;
										try 
										{
											n = ps3[gradP-1].executeUpdate();
										} catch(Exception arrayresoupdate)
										{
											arrayresoupdate.printStackTrace();
											System.out.println("exception 'arrayresoupdate' is:  "+arrayresoupdate.getMessage());
										}
											if(debug)System.out.println(ps3Sql[gradP-1]);
											if(debug)System.out.println(n+" updates");
									}else
									{
										String msg = "Error updating resource counts, grading period out of range:"+gradP;
										scUtility.error(msg);
										System.out.println(msg);
									}
								}
							} catch (NullPointerException npe) { }
						}
					} // <if (grade.equals("ERROR")) else>
				}
            } while (schedRS.next());
            schedRS.close();
            schedRS = null;
		}catch (SQLException sqle)
		{ }
	}

	/**
	 * getCocorcode
	 *
	 * Looks up the course code for a local course number in a district
	 *
	**/
	public String getCocorcode(String sccor, String distS)
	{
		ResultSet rs = null;
		String cocorcode = EMPTY_STRING;
		try
		{
			ps2.setString(1,sccor);
			ps2.setString(2,distS);

	
			if(debug)System.out.println(ps2Sql);
			rs = ps2.executeQuery();
			rs.first();
			// Only the first matching course row is used. No row or a null code leaves the result
			// empty.
			cocorcode = rs.getString("cocorcode").trim();
			rs.close();
		}catch (SQLException e)
		{
			if(debug)System.out.println("SQL error: "+ps2Sql);
		}catch (NullPointerException e)
		{
			if(debug)System.out.println("NullPointer/Or no results error: "+ps2Sql);
		}
		return cocorcode;
	}

	/**
	 * getStaffnum
	 *
	 * Looks up the staff number of a section in the resource table
	 *
	**/
	public String getStaffnum(String resection)
	{
		ResultSet rs = null;
		// This lookup keys on the instance's schoolDistrictS, schoolNumberS and schoolYearS
		// fields, not on the static district, school and year used by the insert.
		String sql = "select restaffnum from resource where  redistrict=?";
		sql += " and reschool=?";
		sql += " and reyear = ? and resection=?";
		String restaffnum = EMPTY_STRING;
		try
		{
			PreparedStatement staffPs = dlink.prepareStatement(sql, false);
			staffPs.setString(1, schoolDistrictS);
			staffPs.setString(2, schoolNumberS);
			staffPs.setString(3, schoolYearS);
			staffPs.setString(4, resection);
			rs = staffPs.executeQuery();
			rs.first();
			// Only the first resource row is read. No match or a null staff number returns an
			// empty string.
			restaffnum = rs.getString("restaffnum").trim();
			if (debug)
			{
				System.out.println("result:"+restaffnum+'\n');
			}
			rs.close();
		} catch (SQLException e)
		{
			if(debug)System.out.println("SQL.9 error: "+sql+e.getMessage());
		} catch (NullPointerException e)
		{
			if(debug)System.out.println("NullPointer.9 error: "+sql+e.getMessage());
		}
		return restaffnum;
	}

//	splits the student's "last, first middle" name and schedules the student into the block
	private void schedStuInBlock(String block, Vector stuV)
	{
		// The name is expected as "Last, First Middle": a comma, one space, then the given names.
		// For example, "Last, First Mid" gives last "Last", first "First" and mid "Mid". A name
		// with no comma makes substring throw.
		String name = stuV.elementAt(0).toString().trim();
		int indexComma = name.indexOf(',',0);
		String last = name.substring(0, indexComma);
		int indexSpace = name.indexOf(' ', indexComma+2);
		String first = EMPTY_STRING;
		String mid = EMPTY_STRING;
		// Without a space after the first name, everything after ", " becomes the first name and
		// mid stays empty.
		if (name.length() > (indexSpace+1) && indexSpace > -1)
		{ // there is a middle name
			first = name.substring(indexComma+2, indexSpace).trim();
			try
			{ mid = name.substring(indexSpace+1, name.length()).trim(); } 
			catch (ArrayIndexOutOfBoundsException aioobe)
			{ mid = EMPTY_STRING; }
		} 
		else
		{
			first = name.substring(indexComma+2, name.length()).trim();
		}
		// The student vector holds the sidno at index 1 and the gender at index 6.
		sidno = stuV.elementAt(1).toString().trim();
		String gender = stuV.elementAt(6).toString().trim();
		if (gender == null)
		{
			gender = "";
		}
		gender = gender.trim();
		int trowI = 0;
		// If the lookup throws, row 0 is used for the on-screen student row.
		try { trowI = findStuInStuTable(sidno); }
		catch (Exception getrow)
		{
			getrow.printStackTrace();
		}
		// sturow selects which student table row receives the block number and homeroom teacher
		// after the insert.
		sturow = trowI;

		doScheduleInBlock(block, sidno, first, last, mid, gender);
	}
}
