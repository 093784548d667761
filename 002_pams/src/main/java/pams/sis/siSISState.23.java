package pams.sis;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.io.BufferedWriter;
import java.sql.ResultSet;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

/**
 * Swing frame that builds the state SIS export; this method turns each discipline (090) row into
 * fixed-width output lines and logs errors and warnings per school.
 */
public class siSISState extends javax.swing.JFrame implements Runnable
{
	private boolean debug = false;

	private ResultSet rs010 = null;
	private ResultSet rs040 = null;
	private ResultSet rs090 = null;
	
	private java.io.BufferedWriter outPutFile = null;
	
	private String year = "Setup";
	private static SimpleDateFormat df = new SimpleDateFormat("MMddyyyy");
	private static SimpleDateFormat asOfDateFormat = new SimpleDateFormat("MM/dd/yyyy");
	private JLabel recordsRunLBL = new JLabel("Enter Setup Information.");
	private Date AS_OF_DATE;
	private String beginningDate = "";
	private String todayDate = "";
	private JCheckBox[] checkBoxArray = new JCheckBox[7];
	public JComboBox sisWebCBX = new JComboBox(subFormat);

	private int runningCount = 0;
	private int errorCount = 0;
	private int warningCount = 0;
	private int count090 = 0;
	private int recnum;
	private JTextArea taskOutput;
	private boolean includeDiscipline = true;
	
	private boolean changeSSN = false;
	private String school = "";
	
	private String[] usEthnicCodes = {"0", "1", "2", "3", "4"};
	private String[] themEthnicCodes = {"5", "3", "4", "2", "1", " "}; 
	private boolean withinDateRange = false;
	
	private StringBuffer blanks;
	private String blank090;
	private int[] offset090 = {10, 27, 45, 65, 68, 83, 98, 106, 107, 128, 131, 139, 140, 148, 150};
	
	private Overlap disciplineOverlaps = new Overlap(); 
	private StringBuffer lastDisciplineSidno = new StringBuffer("abcdefg");
	private StringBuffer disciplineData = new StringBuffer("mmddyyyy");
	private SimpleDateFormat dateFormat = new SimpleDateFormat("MMddyyyy");
	private Vector stopSubmittingDisciplineDups_vtr = new Vector(15, 1);
	
	private Vector rowV = new Vector(1,1);
	private Vector errorV = new Vector(1,1);
	private Vector warningV = new Vector(1,1);

	private HashMap errorSiteRows = new HashMap(250, (float)0.7);
	private HashMap warningSiteRows = new HashMap(250, (float)0.7);
	private int[] oneRow = {1};
	
	//entry/exit dates per site, used for the date checks
	private java.util.HashMap entry_exit_dates_hmp = new java.util.HashMap(5, (float)0.7);
	
	private Date startDate = new Date();
	
	private String leaveDate;
	
	private String nSSN = "";
	private String oSSN = "";
	private Vector replacedSSNV = new Vector(1,1);
	
	/*
	 * Writes the current discipline (090) record: checks its dates, reason
	 * codes and enrollment periods and reports errors and warnings.
	 */
	private boolean writeSIS090()
	{
		// Returns false when the row is filtered out by the includeDiscipline rules or when an
		// exception is caught; returns true otherwise, including when nothing is written.
		if(debug) System.out.println("--------------------in writeSIS090--------------------");
		String sisaction = "unset";
		String fromDate = " ";
		String toDate = " ";
		String diadact1 = " ";
		String diadact2 = " ";
		String diadact3 = " ";
		String diadact4 = " ";
		String dibus = " ";
		String disisaction1 = " ";
		String disisaction2 = " ";
		String diexpsystem = " ";
		String diexptransf = " ";
		Vector temp_vtr = null;
		int i = 0;
		try
		{
		try
		{
			// A row with the same recnum as the last one accepted is skipped. recnum is only
			// updated further down, after the date and includeDiscipline filters have passed.
			if(recnum == rs090.getInt("recnum"))
			{
				return true;
			}

			// Rows whose incident date places below 2 on the school's calendar are skipped without
			// any error message.
			if(placeDate(rs090.getString("diondate"), getCalendarCode(rs090.getString("dischool"), rs090.getString("digrade"))) < 2)
			{
				if(debug) System.out.println("date: " + rs090.getString("diondate"));
				return true;
			}
			else{
				if(debug) System.out.println("made it date: " + rs090.getString("diondate"));
			}
			
			diadact1 = getValues(rs090,"diadact1");
			diadact2 = getValues(rs090,"diadact2");
			diadact3 = getValues(rs090,"diadact3");
			diadact4 = getValues(rs090,"diadact4");
			dibus = getValues(rs090,"dibus");
			disisaction1 = getValues(rs090,"actionONE");
			disisaction2 = getValues(rs090,"actionTWO");
			school = rs090.getString("dischool");
			school = school != null ? school.trim() : "";
	     
			if(debug)System.out.println("disisaction1=" + disisaction1 + " disisaction2=" + disisaction2 + " recnum=" + recnum);
			// With discipline excluded, a row that has action code 15, is not a bus case, and does
			// not have both SIS actions equal to "1" is dropped. The exception is a non-empty
			// expulsion date that equals the leave date.
			if(!includeDiscipline
				&& (diadact1.equals("15") || diadact2.equals("15") || diadact3.equals("15") || diadact4.equals("15"))
				&& !dibus.equals("Y")
				&& (!disisaction1.equals("1") || !disisaction2.equals("1")))
			{
				String diexphdate = getValues(rs090, "diexphdate");
				if(diexphdate.equals("") || !diexphdate.equals(rs090.getString("stldate")))
				{
					return false;
				}
			}
		
			recnum = rs090.getInt("recnum");
			// Resets the working buffer to the blank 090 template, so no field from the previous
			// row carries over.
			blanks.replace(0, 501, blank090); 
			System.out.println("<90> " + blanks.toString());
	
			// Walks the 15 field offsets. Student fields are read from rs010 column j+2, and
			// discipline fields from rs090 column j+1, so offset090 must stay in step with both
			// result sets' column order.
			for(int j = 0; j < 15; j++)
			{
				if(offset090[j] == 45
					|| offset090[j] == 65
					|| offset090[j] == 68
					|| offset090[j] == 83  
					|| offset090[j] == 98
					|| offset090[j] == 106
					|| offset090[j] == 107)
				{
					//these fields come from the student record
					if(offset090[j] == 107)
					{
						//convert the ethnic code to the state's code
						for(i = 0; i < 5; i++)
						{
							if(usEthnicCodes[i].equals(rs010.getString(j + 2)))
							{
								break;
							}
						}
						blanks.replace(offset090[j], offset090[j] + themEthnicCodes[i].length(), themEthnicCodes[i]);
					}
					else if(rs010.getString(j + 2).trim().lastIndexOf(" OLD") > 0)
					{
						//drop the " OLD" suffix
						blanks.replace(offset090[j],
							offset090[j] + rs010.getString(j + 2).trim().substring(0, rs010.getString(j + 2).trim().lastIndexOf(" OLD") + 1).length(),
							rs010.getString(j + 2).trim().substring(0, rs010.getString(j + 2).trim().lastIndexOf(" OLD") + 1));
					}
					else
					{
						blanks.replace(offset090[j], offset090[j] + rs010.getString(j + 2).length(), rs010.getString(j + 2));
					}
				}
				else if(offset090[j] == 131) //start date, action code and end date
				{
					// The actions are tried in a fixed order: 3, 5, 6, 7, then the policy from/to
					// dates, then 2 and 4. The first match wins because every test requires
					// sisaction to still be "unset". Each match needs a start on or after
					// beginningDate, a start before the end, and a start no later than today.
					if(sisaction.equals("unset") && (disisaction1.equals("3") || disisaction2.equals("3")) && !(rs090.getString("diexphdate").trim().equals("")) 
							&& !(rs090.getString("diexprdate").trim().equals(""))
							&& dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
							{
								sisaction = "3";
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}
						}
						else
						{
							// When the start is not before the end, an error is counted and
							// sisaction stays "unset", so a later block can still pick the row up.
							errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
							errorCount++;
						}
					}
					
					if(sisaction.equals("unset") && (disisaction1.equals("5") || disisaction2.equals("5")) && !(rs090.getString("diexphdate").trim().equals("")) 
							&& !(rs090.getString("diexprdate").trim().equals(""))
							&& dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
							{
								sisaction = "5";
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}
						}
						else
						{
							errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
							errorCount++;
						}
					}
					if(sisaction.equals("unset") && (disisaction1.equals("6") || disisaction2.equals("6")) ) 
					{
						if(debug)System.out.println("<090-9>");
						if(!(rs090.getString("diexphdate").trim().equals("")) && !(rs090.getString("diexprdate").trim().equals("")) )
						{
							if(debug)System.out.println("<090-10>");
							if(dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
							{
								if(debug)System.out.println("<090-11>");
								if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
								{
									if(debug)System.out.println("<090-12>");
									if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
									{
										if(debug)System.out.println("<090-13>");
										sisaction = "6";
										fromDate = rs090.getString("diexphdate");
										toDate = rs090.getString("diexprdate");
										if(debug)System.out.println("<090-14> adding alt suspension f:"+fromDate+" t:"+toDate+"s:"+sisaction);
									}
								}
								else
								{
									errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
									errorCount++;
								}
							}					
						}
					}

					if(sisaction.equals("unset") && (disisaction1.equals("7") || disisaction2.equals("7")) && !(rs090.getString("diexphdate").trim().equals("")) 
							&& !(rs090.getString("diexprdate").trim().equals(""))
							&& dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("diexphdate")) > -1)
							{
								sisaction = "7"; 
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}
						}
						else
						{
							errorMessage(rs090.getString("diexphdate"), rs090.getString("diexprdate"));
							errorCount++;
						}
					}
					
					//School's Policy Artifact
					if(sisaction.equals("unset") &&
							(disisaction1.equals("3") || disisaction1.equals("5") || disisaction2.equals("3") || disisaction2.equals("5") || 
							  disisaction1.equals("6") || disisaction2.equals("6") || disisaction1.equals("7") || disisaction2.equals("7"))						
						  && !(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")))
					{
						if(dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
						{
							if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
							{
								if(disisaction1.equals("3") || disisaction1.equals("5") || disisaction1.equals("6") || disisaction1.equals("7"))
								{
									sisaction = disisaction1;
								}
								else
								{
									if(debug) System.out.println("Set disisaction2 3");
									sisaction = disisaction2;
								}
								
								fromDate = rs090.getString("difromdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("ditodate");
							}
							else
							{
								errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
								errorCount++;
							}
						}
					}
					//end School's Policy Artifact
					//in house's artifact
					if(sisaction.equals("unset") && (disisaction1.equals("2") || disisaction2.equals("2")) && (!(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")) 
							 || !(rs090.getString("diofromdate").trim().equals("")) && !(rs090.getString("diotodate").trim().equals("")))
					  )
					{
						String isDate = getValues(rs090, "difromdate");
						String iseDate = getValues(rs090, "ditodate");
						String osDate = getValues(rs090, "diofromdate");
						String oseDate = getValues(rs090, "diotodate");
						String fDate = "";
						String feDate = "";
						if(!isDate.equals("") && !iseDate.equals(""))
						{
							fDate = isDate;
							feDate = iseDate;
						}
						else
						{
							fDate = osDate;
							feDate = oseDate;
						}
						if(!(rs090.getString("diexphdate").trim().equals("")) && !(rs090.getString("diexprdate").trim().equals(""))
								&& dateCompare(fDate, beginningDate) > -1 && dateCompare(fDate, feDate) < 0 &&
								 dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
						{
							if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
							{
								if(disisaction1.equals("2"))
								{
									sisaction = disisaction1; 
								}
								else
								{
									if(debug) System.out.println("Set disisaction2 4");
									sisaction = disisaction2;
								}
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("EXP FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}	
							else
							{
								errorMessage(fDate, feDate);
								errorCount++;
							}
						}	
					}
					if(sisaction.equals("unset") && (disisaction1.equals("4") || disisaction2.equals("4")) && (!(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")) 
							|| !(rs090.getString("diofromdate").trim().equals("")) && !(rs090.getString("diotodate").trim().equals(""))))
					{
						String isDate = getValues(rs090, "difromdate");
						String iseDate = getValues(rs090, "ditodate");
						String osDate = getValues(rs090, "diofromdate");
						String oseDate = getValues(rs090, "diotodate");
						String fDate = "";
						String feDate = "";
						if(!isDate.equals("") && !iseDate.equals(""))
						{
							fDate = isDate;
							feDate = iseDate;
						}
						else
						{
							fDate = osDate;
							feDate = oseDate;
						}

						if(!(rs090.getString("diexphdate").trim().equals("")) && !(rs090.getString("diexprdate").trim().equals(""))
								&& dateCompare(fDate, beginningDate) > -1 && dateCompare(fDate, feDate) < 0 && 
										dateCompare(rs090.getString("diexphdate"), beginningDate) > -1)
						{
							if(dateCompare(rs090.getString("diexphdate"), rs090.getString("diexprdate")) < 0)
							{
								if(disisaction1.equals("4"))
								{
									sisaction = disisaction1;
								}
								else
								{
									if(debug) System.out.println("Set disisaction2 5");
									sisaction = disisaction2;
								}
								fromDate = rs090.getString("diexphdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("diexprdate");
							}	
							else
							{
								errorMessage(fDate, feDate);
								errorCount++;
							}	
						}					
					}
					//end in house's artifact
					
					if(!sisaction.equals("unset") && placeDate(fromDate, getCalendarCode(rs090.getString("dischool"), rs090.getString("digrade"))) < 2) 
					{
						try{	
							taskOutput.append("ERROR: Discipline record with start date before first day of school.\n" +
								"  This record WILL NOT be sent to DOE. Please investigate:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Discipline start date before 1st school day.");
							errorV.add(rowV);
							sisaction = "unset";
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
						}
					}
	        			
					// The reason code goes into the 2 characters at 148-149. Null, empty or
					// "blank" becomes "01", and anything above 21 is capped. For example, "35" is
					// written as "21". A non-numeric code makes parseInt throw, which is reported
					// as an invalid reason code.
					if(!sisaction.equals("unset")) //check for a valid 'incident'
					{
						if(debug) System.out.println("incident: " + rs090.getString("incident"));
						try
						{
							//check for null first
							if(rs090.getString("incident") == null)
							{
								if(debug) System.out.println("should replace the incident of null here with 01");
								blanks.replace(148, 150, "01");
							}
							else if(rs090.getString("incident").equals(""))
							{
								blanks.replace(148, 150, "01");
							}
							else if(rs090.getString("incident").equals("blank"))
							{
								taskOutput.append("WARNING: Blank Disciplinary Action Reason Code --01 Used:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Blank Disciplinary Action Reason Cd - 01 Used.");
								warningV.add(rowV);
								warningCount++;
								if(warningSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])warningSiteRows.get(rs090.getString("dischool")))[0]++;
									warningSiteRows.put(rs090.getString("dischool"), tempRow);
								} else{
									warningSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							else if(Integer.parseInt(rs090.getString("incident")) > 21)
							{
								blanks.replace(148, 150, "21");
							}
							else
							{
								blanks.replace(148,(148 + rs090.getString("incident").length()), rs090.getString("incident"));
							}
			       			
							// Incident 13 requires a weapon type; without one the row is logged as
							// an error but still goes on to be written.
							if(rs090.getString("incident") != null && rs090.getString("incident").equals("13")
								&&
								rs090.getString("weapon").trim().equals(""))
							{
								try{	
									taskOutput.append("ERROR: Must enter a Weapon Type for Incident Code 13.\n" + "  School-" + rs090.getString("dischool")
										+ ", Sidno-" + rs090.getString("disidno") + ", Name-" + (rs010.getString("first").trim() + " " + rs010.getString("last")).trim()
										+ ", referral-" + rs090.getString("direfno") + 
										"\n\n");
									rowV = new Vector(1,1);
									rowV.add(blanks.substring(10, 18+1));
									rowV.add(blanks.substring(27, 35+1));
									rowV.add(blanks.substring(45, 64+1));
									rowV.add(blanks.substring(65, 67+1));
									rowV.add(blanks.substring(68, 82+1));
									rowV.add(blanks.substring(83, 97+1));
									rowV.add(StringUtil.scrub(rs090.getString("dischool")));
									rowV.add(rs090.getString("direfno"));
									rowV.add("Must enter Weapon Type for Incident Code 13.");
									errorV.add(rowV);
									errorCount++;
									if(errorSiteRows.containsKey(rs090.getString("dischool")))
									{
										int[] tempRow = {0};
										tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
										errorSiteRows.put(rs090.getString("dischool"), tempRow);
									} else{
										errorSiteRows.put(rs090.getString("dischool"), oneRow);
									}
								}
								catch(Exception pe)
								{
									pe.printStackTrace();
									System.out.println("ParseException in Weapon Type error message: " + rs090.getString(j+1) + "\n" + pe);
								}
							}
							
							//check for incident = null
							if(rs090.getString("incident") == null)
							{
								if(debug) System.out.println("should replace the incident of null here with 01");
								blanks.replace(148, 150, "01");
							} else if(rs090.getString("incident").equals(""))
							{
								blanks.replace(148, 150, "01");
							} else if(rs090.getString("incident").equals("blank"))
							{
								blanks.replace(148, 150, "01");
								taskOutput.append("WARNING: Blank Disciplinary Action Reason Code --01 Used:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Blank Disciplinary Action Reason Cd - 01 Used.");
								warningV.add(rowV);
								warningCount++;
								if(warningSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])warningSiteRows.get(rs090.getString("dischool")))[0]++;
									warningSiteRows.put(rs090.getString("dischool"), tempRow);
								} else{
									warningSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							else if(Integer.parseInt(rs090.getString("incident")) > 21)
							{
								blanks.replace(148, 150, "21");
							} else if(rs090.getString("incident") == null 
									|| rs090.getString("incident").equals("") 
									|| rs090.getString("incident").equals("blank"))
							{
								try{	
									taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
										+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
										" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
										" End date-" + asOfDateFormat.format(df.parse(toDate))
										+ "\n\n");
									rowV = new Vector(1,1);
									rowV.add(blanks.substring(10, 18+1));
									rowV.add(blanks.substring(27, 35+1));
									rowV.add(blanks.substring(45, 64+1));
									rowV.add(blanks.substring(65, 67+1));
									rowV.add(blanks.substring(68, 82+1));
									rowV.add(blanks.substring(83, 97+1));
									rowV.add(StringUtil.scrub(rs090.getString("dischool")));
									rowV.add(rs090.getString("direfno"));
									rowV.add("Invalid Disciplinary Action Reason Code.");
									errorV.add(rowV);
									errorCount++;
									if(errorSiteRows.containsKey(rs090.getString("dischool")))
									{
										int[] tempRow = {0};
										tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
										errorSiteRows.put(rs090.getString("dischool"), tempRow);
									}else{
										errorSiteRows.put(rs090.getString("dischool"), oneRow);
									}
								}
								catch(java.text.ParseException pe)
								{
									pe.printStackTrace();
									System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
								}			
							}
						}
						catch (NumberFormatException nfe)
						{
							System.out.println("Number Format Exception reached");
							nfe.printStackTrace(); 
							try{              			
								taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code-" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
									" End date-" + asOfDateFormat.format(df.parse(toDate))
									+ "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));  
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Invalid Disciplinary Action Reason Code.");
								errorV.add(rowV);
								errorCount++;
								if(errorSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
									errorSiteRows.put(rs090.getString("dischool"), tempRow);
								}
								else
								{
									errorSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							catch(java.text.ParseException pe)
							{
								pe.printStackTrace();
								System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
							}      			
						}
					}
					
					if(!sisaction.equals("unset"))
					{
						// Example: from "09052023", action "3" and to "09152023" give
						// "09052023309152023" at 131-147.
						blanks.replace(offset090[j], offset090[j]+ (fromDate + sisaction + toDate).length(), fromDate + sisaction + toDate);				
					}
				}
				else if(offset090[j] == 139 
						 || offset090[j] == 140
						 || offset090[j] == 148
						 )
				{
					//these positions are filled with the start date field above
				}
				else if(offset090[j] == 150) //Weapon Type
				{
					if(rs090.getString(j+1).trim().length() >= 2)
					{
						try
						{
							Integer.parseInt(rs090.getString(j+1));
							if(!rs090.getString("incident").equals("13") 
								&& !rs090.getString("weapon").equals(""))
							{
								blanks.replace(offset090[j], offset090[j]+ rs090.getString(j+1).length(), "  ");
							} else{
								blanks.replace(offset090[j], offset090[j]+ rs090.getString(j+1).length(), rs090.getString("weapon"));
							}
						}
						catch (NumberFormatException nfe)
						{
							try{              			
								taskOutput.append("ERROR: Invalid Weapon Type Code: " + rs090.getString(j+1).trim() + "\n  School-" + rs090.getString("dischool")
									+ ", Sidno-" + rs090.getString("disidno") + ", Name-" + (rs010.getString("first").trim() + " " + rs010.getString("last")).trim()
									+ ", referral-" + rs090.getString("direfno") + 
									"\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Invalid Weapon Type Code.");
								errorV.add(rowV);
								errorCount++;
								if(errorSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
									errorSiteRows.put(rs090.getString("dischool"), tempRow);
								} else {
									errorSiteRows.put(rs090.getString("dischool"), oneRow);
								}
							}
							catch(Exception pe)
							{
								pe.printStackTrace();
								System.out.println("ParseException in Weapon Type error message: " + rs090.getString(j+1) + "\n" + pe);
							}
						}
					}//else do nothing, Weapon Type is some blank spaces
				}
				else
				{	
					String temp = StringUtil.scrub(rs090.getString(j+1));
					blanks.replace(offset090[j], offset090[j]+ temp.length(), temp);				
				}
			}

			if(debug) System.out.println("<DISC LEN> " + blanks.length());
			// The expected record length is 500; a mismatch is only printed in debug mode and does
			// not stop the write.
			if(blanks.length() != 500)
			{
				if(debug) System.out.println("rs090 Length Error. " + blanks.length() + "\n ");
			}
			// withinDateRange controls whether the first-pass record is written, so it must be
			// cleared for every row.
			withinDateRange = false;

			// Characters 125-130 hold the site code, which is the key for the student's entry and
			// exit dates.
			if(!sisaction.equals("unset") && entry_exit_dates_hmp.containsKey(blanks.substring(125, 131)))
			{
				temp_vtr = (Vector)entry_exit_dates_hmp.get(blanks.substring(125, 131));
				try 
				{ 
					rs040.beforeFirst();
					while(rs040.next())
					{
						// Blank enrollment dates default to the school year's bounds, built from
						// year. For year "2324", that gives entry "08012023" and leave "07012024".
						String entryD = StringUtil.scrub(rs040.getString("stedate")).equals("")?"080120" + year.substring(0,2):rs040.getString("stedate");
						String leaveD = StringUtil.scrub(rs040.getString("stldate")).equals("")?"070120" + year.substring(2,4):rs040.getString("stldate");
		    	     	  	
						if(debug) System.out.println("<COMPARE> 1:"+entryD+" 2:"+leaveD + " From:"+fromDate);
						// Matching any one enrollment row in rs040 is enough. rs040 is rewound
						// first because it is rescanned for every discipline row.
						withinDateRange = withinDateRange || (falls_within_dates(fromDate, entryD, leaveD));

						if(withinDateRange)
							break;
					}
				} catch (Exception e)
				{}  	
		
				if(!withinDateRange)
				{
					try{	
						taskOutput.append("ERROR: Discipline start date outside of enrollment period:\n" + 
							"This record WILL NOT be sent to DOE. Please investigate:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Discipline starts outside of enroll period.");
						errorV.add(rowV);
						errorCount++;
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
					}
				}
			}
			else if(!sisaction.equals("unset"))
			{
				try{	
					taskOutput.append("ERROR: Discipline record at site where student was never enrolled:\n" + 
						"This record WILL NOT be sent to DOE. Please investigate:\n  "
						+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
						" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
						" End date-" + asOfDateFormat.format(df.parse(toDate))
						+ "\n\n");
					rowV = new Vector(1,1);
					rowV.add(blanks.substring(10, 18+1));
					rowV.add(blanks.substring(27, 35+1));
					rowV.add(blanks.substring(45, 64+1));
					rowV.add(blanks.substring(65, 67+1));
					rowV.add(blanks.substring(68, 82+1));
					rowV.add(blanks.substring(83, 97+1));
					rowV.add(StringUtil.scrub(rs090.getString("dischool")));
					rowV.add(rs090.getString("direfno"));
					rowV.add("Discipline site where student never enrolled.");
					errorV.add(rowV);
					errorCount++;
					if(errorSiteRows.containsKey(rs090.getString("dischool")))
					{
						int[] tempRow = {0};
						tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
						errorSiteRows.put(rs090.getString("dischool"), tempRow);
					} else{
						errorSiteRows.put(rs090.getString("dischool"), oneRow);
					}
				}
				catch(java.text.ParseException pe)
				{
					pe.printStackTrace();
					System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
				}
			}
		
			if(!sisaction.equals("unset") && withinDateRange)
			{
				if(debug) System.out.println("<090-1> from:" + fromDate + " to:" + toDate + " sidno:" + rs090.getString("disidno") + " sisaction:" + sisaction);
				// The duplicate key is the from date, to date and student id. The same list is
				// shared with the second pass, so one period is written once per student across
				// both passes.
				if(!stopSubmittingDisciplineDups_vtr.contains(fromDate + toDate + rs090.getString("disidno")))
				{
					if(debug) System.out.println("<DISC090-Adding1> " + fromDate + toDate + rs090.getString("disidno"));
					stopSubmittingDisciplineDups_vtr.add(fromDate + toDate + rs090.getString("disidno"));

					// The overlap checker is cleared whenever the student changes, which assumes
					// rows arrive grouped by student.
					if(!blanks.substring(10,(18 + 1)).equals(lastDisciplineSidno.toString()))
					{
						lastDisciplineSidno.replace(0, lastDisciplineSidno.length(), 
							blanks.substring(10,(18 + 1)));
      
						disciplineOverlaps.clearDates();  
					}

					disciplineData.replace(0, disciplineData.length(),   
						blanks.substring(10,(18 + 1)) + " " + blanks.substring(45,(64 + 1)) + ", " + blanks.substring(68,(82 + 1)) + 
						" LEA: " + blanks.substring(125,131) + " Start Date: " + blanks.substring(131,139) +
						" End Date: " + blanks.substring(140,148));
					if(debug) System.out.println("disciplineData: " + disciplineData.toString());
					Date startD;
					try 
					{
						startD = dateFormat.parse(blanks.substring(131,139));
					} 
					catch (Exception ex)  
					{
						// An unparsable date falls back to the current time, so the overlap check
						// still gets a value.
						startD = new Date();
					}
					Date endD;
					try 
					{
						endD = dateFormat.parse(blanks.substring(140,148));
					} 
					catch (Exception ex2)  
					{
						endD = new Date();
					}

					// Actions 5 and 7 are left out of the overlap check.
					if(!(blanks.substring(139,(139 + 1)).equals("5") || blanks.substring(139,(139 + 1)).equals("7")))
					{
						disciplineOverlaps.addDates(startD, endD, disciplineData.toString(), "Discipline Start/End", rs090.getString("dischool"), rs090.getString("direfno"));
					}
					// An expulsion (action 3) needs a start date equal to one of the exit dates at
					// that site. Element [1] of each stored String[] holds the exit date; without
					// a match the row is not written.
					if(blanks.substring(139,(139 + 1)).equals("3")) // expulsion record
					{
						//check to make sure this expulsion start date matches an enrollment exit date
						temp_vtr = (Vector)entry_exit_dates_hmp.get(blanks.substring(125,131));
						boolean hasMatchingExitDate = false;
						int k= 0;
						while(k<temp_vtr.size() && !hasMatchingExitDate)
						{
							if(dateCompare(blanks.substring(131,139), ((String[])temp_vtr.get(k))[1]) == 0) //disc start dt matches student exit dt at site
							{
								hasMatchingExitDate = true;
							}
							k++;
						}
						if(!hasMatchingExitDate)
						{
							try{	
								taskOutput.append("ERROR: Discipline expulsion without matching type 60 enrollment exit date:\n" + 
									"This record WILL NOT be sent to DOE. Please investigate:\n  "
									+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
									" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
									" End date-" + asOfDateFormat.format(df.parse(toDate))
									+ "\n\n");
								rowV = new Vector(1,1);
								rowV.add(blanks.substring(10, 18+1));
								rowV.add(blanks.substring(27, 35+1));
								rowV.add(blanks.substring(45, 64+1));
								rowV.add(blanks.substring(65, 67+1));
								rowV.add(blanks.substring(68, 82+1));
								rowV.add(blanks.substring(83, 97+1));
								rowV.add(StringUtil.scrub(rs090.getString("dischool")));
								rowV.add(rs090.getString("direfno"));
								rowV.add("Expulsion without enrollment exit code 60.");
								errorV.add(rowV);
								errorCount++;
								if(errorSiteRows.containsKey(rs090.getString("dischool")))
								{
									int[] tempRow = {0};
									tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
									errorSiteRows.put(rs090.getString("dischool"), tempRow);
								} else{
									errorSiteRows.put(rs090.getString("dischool"), oneRow);
									withinDateRange = hasMatchingExitDate;
								}
							}
							catch(java.text.ParseException pe)
							{
								pe.printStackTrace();
								System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
							}
							withinDateRange = false;
						}
					}
					if(withinDateRange)
					{
						count090 += 1;
						runningCount++;
						if(!(disisaction1.equals("5"))
							&& !(disisaction2.equals("5"))
							&& !(disisaction1.equals("7"))
							&& (disisaction2.equals("7")))
						{
						}
	              
						// When the student's SSN was replaced during this run, the old SSN is
						// written back at 27-35 unless checkbox 2 is ticked.
						if(!checkBoxArray[2].isSelected()
							&& changeSSN
							&& replacedSSNV.indexOf(rs090.getString("disidno")) > -1 //only if the sidno was replaced
							&& !oSSN.equals("")
							&& !nSSN.equals("")
							&& !oSSN.equals(nSSN))
						{
							blanks.replace(27, 27+oSSN.length(), oSSN);            	 
						}
		     	          
						if(debug) System.out.println("<90> " + blanks.toString());        
		        
						// Both branches build the same 62-character line from source ranges 0-5,
						// 7-18, 27-35, 114-121 and 125-151. Chars 38-40 of the result, which came
						// from 128-130, are then replaced with the scrubbed school code.
						if(!((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else if(((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else{
							outPutFile.write(blanks.toString());			
						}
						// writeln2SIS is called after each written record, and the label then
						// shows the running total.
						writeln2SIS();
						recordsRunLBL.setText("Records processed: " + runningCount);
					}
				}
				else
				{
					try{
						taskOutput.append("ERROR: Duplicate Discipline Records:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Duplicate Discipline Records.");
						errorV.add(rowV);
						errorCount++; 
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
					}
				}
			}
			//END FIRST FORMAT DATE CHECKING
	      
			if(!includeDiscipline)
				return false;
  		
			// The second pass picks an action from the discipline action codes. It clears the
			// first pass's choice but keeps the buffer, so both passes can write a line for the
			// same row.
			sisaction = "unset";
			fromDate = "";	
			toDate = "";

			// For non-bus cases, 09 maps to action 2 using the out-of-school dates, and 10/11 map
			// to 4/6 using the in-school dates. diadact1 is checked before diadact2-4.
			if(dibus.equals("N"))
			{
				if(sisaction.equals("unset") && diadact1.startsWith("09") && !(rs090.getString("diofromdate").trim().equals("")) 
						&& !(rs090.getString("diotodate").trim().equals(""))
						&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							// In this pass the end date is passed through checkToDate against
							// AS_OF_DATE before use. Here "today" is compared with the end date,
							// not the start.
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") && (diadact1.startsWith("10") || diadact1.startsWith("11")))
				{
					if(debug)System.out.println("<090-3> Found additional suspension " + diadact1);
					if(!(rs090.getString("difromdate").trim().equals("")) 
						&& !(rs090.getString("ditodate").trim().equals(""))
						&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
							{
								sisaction = "4";
								if(diadact1.startsWith("11"))
								{
									sisaction = "6";
								}
								fromDate = rs090.getString("difromdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("ditodate");
								toDate = checkToDate(toDate, AS_OF_DATE);
								if(debug)System.out.println("<090-6> adding suspension f:"+fromDate+" t:"+toDate+"s:"+sisaction);
							}
						}
						else
						{
							errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
							errorCount++;
						}
					}
				}
        
				if(sisaction.equals("unset") 
					&& (diadact2.startsWith("09") 
						|| diadact3.startsWith("09") 
						|| diadact4.startsWith("09")) 
					&& !(rs090.getString("diofromdate").trim().equals("")) 
					&& !(rs090.getString("diotodate").trim().equals(""))
					&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact2.startsWith("10") 
								|| diadact2.startsWith("11") 
								|| diadact3.startsWith("10") 
								|| diadact3.startsWith("11") 
								|| diadact4.startsWith("10")
								|| diadact4.startsWith("11")))
				{
					if(debug) System.out.println("<090-4> Found additional suspension");
					if(!(rs090.getString("difromdate").trim().equals("")) 
						&& !(rs090.getString("ditodate").trim().equals(""))
						&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
						{
							if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
							{
								sisaction = "4";
								// Only diadact2 beginning with 11 gives action 6 here; an 11 in
								// diadact3 or diadact4 still yields 4.
								if(diadact2.startsWith("11"))
								{
									sisaction = "6";
								}
								fromDate = rs090.getString("difromdate");
								if(debug) System.out.println("FROM DATE " + fromDate);
								toDate = rs090.getString("ditodate");
								toDate = checkToDate(toDate, AS_OF_DATE);
								if(debug)System.out.println("<090-7> adding suspension f:"+fromDate+" t:"+toDate+"s:"+sisaction);
							}
						}
						else
						{
							errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
							errorCount++;
						}
					}
				}
			} else if(dibus.equals("Y"))
			{
				if(sisaction.equals("unset") 
					&& diadact1.startsWith("08") 
					&& !(rs090.getString("diofromdate").trim().equals("")) 
					&& !(rs090.getString("diotodate").trim().equals(""))
					&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact1.startsWith("09") 
						|| diadact1.startsWith("10")) 
						&& !(rs090.getString("difromdate").trim().equals("")) 
						&& !(rs090.getString("ditodate").trim().equals(""))
						&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
						{
							sisaction = "4";
							fromDate = rs090.getString("difromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("ditodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact2.startsWith("08") 
								|| diadact3.startsWith("08") 
								|| diadact4.startsWith("08")) 
								&& !(rs090.getString("diofromdate").trim().equals("")) 
								&& !(rs090.getString("diotodate").trim().equals(""))
								&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("diotodate")) > -1)
						{
							sisaction = "2";
							fromDate = rs090.getString("diofromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("diotodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
				if(sisaction.equals("unset") 
						&& (diadact2.startsWith("09") 
								|| diadact2.startsWith("10") 
								|| diadact3.startsWith("09") 
								|| diadact3.startsWith("10") 
								|| diadact4.startsWith("09") 
								|| diadact4.startsWith("10")) 
								&& !(rs090.getString("difromdate").trim().equals("")) 
								&& !(rs090.getString("ditodate").trim().equals(""))
								&& dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
					{
						if(dateCompare(todayDate, rs090.getString("ditodate")) > -1)
						{
							sisaction = "4";
							fromDate = rs090.getString("difromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("ditodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}
					}
					else
					{
						errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
						errorCount++;
					}
				}
			}

			//in house's artifact
			if(sisaction.equals("unset") 
					&& (disisaction1.equals("2") || disisaction1.equals("4") || disisaction2.equals("2") || disisaction2.equals("4")))
			{
				if(!(rs090.getString("difromdate").trim().equals("")) && !(rs090.getString("ditodate").trim().equals("")))
				{
					if(dateCompare(rs090.getString("difromdate"), beginningDate) > -1)
					{
						if(dateCompare(rs090.getString("difromdate"), rs090.getString("ditodate")) < 0)
						{
							if(!(disisaction1.equals("2") || disisaction1.equals("4")))
							{
								if(debug) System.out.println("Set disisaction2 1");
								sisaction = disisaction2; 
							}
							else 
							{
								sisaction = disisaction1;
							}
							
							fromDate = rs090.getString("difromdate");
							if(debug) System.out.println("FROM DATE " + fromDate);
							toDate = rs090.getString("ditodate");
							toDate = checkToDate(toDate, AS_OF_DATE);
						}	
						else
						{
							errorMessage(rs090.getString("difromdate"), rs090.getString("ditodate"));
							errorCount++;
						}
					}
				}
				else if(!(rs090.getString("diofromdate").trim().equals("")) && !(rs090.getString("diotodate").trim().equals(""))
						&& dateCompare(rs090.getString("diofromdate"), beginningDate) > -1)
				{
					if(dateCompare(rs090.getString("diofromdate"), rs090.getString("diotodate")) < 0)
					{
						if(!(disisaction1.equals("2") || disisaction1.equals("4")))
						{
							if(debug) System.out.println("Set disisaction2 2");
							sisaction = disisaction2;
						}
						else 
						{
							sisaction = disisaction1;
						}
						fromDate = rs090.getString("diofromdate");
						if(debug) System.out.println("FROM DATE " + fromDate);
						
						toDate = rs090.getString("diotodate");
						toDate = checkToDate(toDate, AS_OF_DATE);
					}	
					else
					{
						errorMessage(rs090.getString("diofromdate"), rs090.getString("diotodate"));
						errorCount++;
					}
				}
			}

			if(debug)System.out.println("<090-2> from:"+fromDate+" to:"+toDate+" sidno:"+rs090.getString("disidno")+" sisaction:"+sisaction);

			// Action "X" skips reason-code handling, but the record can still be written below.
			if(!sisaction.equals("unset") && !sisaction.equals("X"))
			{
				try
				{
					//check for null first
					if(rs090.getString("incident") == null)
					{
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals(""))
					{
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals("blank"))
					{
						blanks.replace(148, 150, "01");
					}
					else if(Integer.parseInt(rs090.getString("incident")) > 21)
					{
						blanks.replace(148, 150, "21");
					} else{
						blanks.replace(148,(148 + rs090.getString("incident").length()), rs090.getString("incident"));
					}
					if(rs090.getString("incident") != null && rs090.getString("incident").equals("13")
						&&
						rs090.getString("weapon").trim().equals(""))
					{
						try{	
							taskOutput.append("ERROR: Must enter a Weapon Type for Incident Code 13.\n" + "  School-" + rs090.getString("dischool")
								+ ", Sidno-" + rs090.getString("disidno") + ", Name-" + (rs010.getString("first").trim() + " " + rs010.getString("last")).trim()
								+ ", referral-" + rs090.getString("direfno") + 
								"\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Must enter a Weapon Type for Incident Code 13.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(Exception pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException in Weapon Type error message: " + rs090.getString("weapon") + "\n" + pe);
						}
					}
					
					//check for incident = null
					if(rs090.getString("incident") == null)
					{
						if(debug) System.out.println("should replace the incident of null here with 01");
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals(""))
					{
						blanks.replace(148, 150, "01");
					} else if(rs090.getString("incident").equals("blank"))
					{
						taskOutput.append("WARNING: Blank Disciplinary Action Reason Code --01 Used:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Blank Disciplinary Action Reason Cd - 01 Used.");
						warningV.add(rowV);
						warningCount++;
						if(warningSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])warningSiteRows.get(rs090.getString("dischool")))[0]++;
							warningSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							warningSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					else if(Integer.parseInt(rs090.getString("incident")) > 21)
					{
						blanks.replace(148, 150, "21");
					} else if(rs090.getString("incident") == null 
							|| rs090.getString("incident").equals("") 
							|| rs090.getString("incident").equals("blank"))
					{
						try{	
							taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code-" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Invalid Disciplinary Action Reason Code.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							}else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
						}			
					}
				}
				catch (NumberFormatException nfe) //the incident code is not a number
				{
					System.out.println("caught number format exception");
					nfe.printStackTrace(); 
					try{              			
						taskOutput.append("ERROR: Invalid Disciplinary Action Reason Code:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " Reason Code-" + rs090.getString("incident") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));  
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Invalid Disciplinary Action Reason Code.");
						errorV.add(rowV);
						errorCount++;
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						}
						else
						{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException " +fromDate+", "+toDate+ ":\n" + pe);
					}        			
				}
			}
	
			if(debug) System.out.println("DISC sisaction = " + sisaction);
			if(!sisaction.equals("unset"))
			{
				// Writes the 17-character start/action/end run at the fixed position 131, matching
				// the first pass.
				blanks.replace(131, 131+ (fromDate + sisaction + toDate).length(), fromDate + sisaction + toDate);
				withinDateRange = false;
		
				if(entry_exit_dates_hmp.containsKey(blanks.substring(125, 131)))
				{
					temp_vtr = (Vector)entry_exit_dates_hmp.get(blanks.substring(125, 131));
         
					try 
					{ 	
						rs040.beforeFirst();
						while(rs040.next())
						{
							String startDate;
							String leaveDate;
     		
							startDate = StringUtil.scrub(rs040.getString("stedate"));
							leaveDate = StringUtil.scrub(rs040.getString("stldate"));
     			
							// Same school-year defaults for blank enrollment dates as in the first
							// pass.
							if(startDate == null || startDate.equals("")) startDate = "080120" + year.substring(0,2);
							if(leaveDate == null || leaveDate.equals("")) leaveDate = "070120" + year.substring(2,4);		
	   
							if(debug) System.out.println("<COMPARE2> 1:"+startDate+" 2:"+leaveDate + " From:"+fromDate);
							withinDateRange = withinDateRange || (falls_within_dates(fromDate, startDate, leaveDate));
     		   
							if(withinDateRange)
								break;
						}
					} catch (Exception e)
					{}
    	
					if(!withinDateRange)
					{
						try{	
							taskOutput.append("ERROR: Discipline start date outside of enrollment period:\n" + 
								"This record WILL NOT be sent to DOE. Please investigate:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Discipline start outside of enrollment period.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
						}
					}
				}
				else{
					try{
						taskOutput.append("ERROR: Discipline record at site where student was never enrolled:\n" + 
							"This record WILL NOT be sent to DOE. Please investigate:\n  "
							+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
							" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
							" End date-" + asOfDateFormat.format(df.parse(toDate))
							+ "\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10, 18+1));
						rowV.add(blanks.substring(27, 35+1));
						rowV.add(blanks.substring(45, 64+1));
						rowV.add(blanks.substring(65, 67+1));
						rowV.add(blanks.substring(68, 82+1));
						rowV.add(blanks.substring(83, 97+1));
						rowV.add(StringUtil.scrub(rs090.getString("dischool")));
						rowV.add(rs090.getString("direfno"));
						rowV.add("Discipline site where student never enrolled.");
						errorV.add(rowV);
						errorCount++;
						if(errorSiteRows.containsKey(rs090.getString("dischool")))
						{
							int[] tempRow = {0};
							tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
							errorSiteRows.put(rs090.getString("dischool"), tempRow);
						} else{
							errorSiteRows.put(rs090.getString("dischool"), oneRow);
						}
					}
					catch(java.text.ParseException pe)
					{
						pe.printStackTrace();
						System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
					}
				}
	  
				if(debug)
				{
					System.out.println("<DISC> withinDateRange=" + withinDateRange);
				}
	  
				// Unlike the first pass, every action is added to the overlap check here,
				// including 5 and 7, and there is no expulsion exit-date test.
				if(withinDateRange)
				{
					if(!stopSubmittingDisciplineDups_vtr.contains(fromDate + toDate + rs090.getString("disidno")))
					{
						if(debug) System.out.println("<DISC090-Adding2> " + fromDate + toDate + rs090.getString("disidno"));
						stopSubmittingDisciplineDups_vtr.add(fromDate + toDate + rs090.getString("disidno"));

						if(!blanks.substring(10,(18 + 1)).equals(lastDisciplineSidno.toString()))
						{
							lastDisciplineSidno.replace(0, lastDisciplineSidno.length(), 
								blanks.substring(10,(18 + 1)));
      
							disciplineOverlaps.clearDates();  
						}

						disciplineData.replace(0, disciplineData.length(),   
							blanks.substring(10,(18 + 1)) + " " + blanks.substring(45,(64 + 1)) + ", " + blanks.substring(68,(82 + 1)) + 
							" LEA: " + blanks.substring(125,131) + " Start Date: " + blanks.substring(131,139) +
							" End Date: " + blanks.substring(140,148));
						if(debug) System.out.println(disciplineData.toString());
						Date startD;
						try 
						{
							startD = dateFormat.parse(blanks.substring(131,139));
						} 
						catch (Exception ex)  
						{
							startD = new Date();
						}
						Date endD;
						try 
						{
							endD = dateFormat.parse(blanks.substring(140,148));
						} 
						catch (Exception ex2)  
						{
							endD = new Date();
						}
						disciplineOverlaps.addDates(startD, endD, disciplineData.toString(), "Discipline Start/End", rs090.getString("dischool"), rs090.getString("direfno"));
		
						count090 += 1;
						runningCount++;
						if(!checkBoxArray[2].isSelected()
							&& changeSSN
							&& replacedSSNV.indexOf(rs090.getString("disidno")) > -1
							&& !oSSN.equals("")
							&& !nSSN.equals("")
							&& !oSSN.equals(nSSN))
						{
							blanks.replace(27, 27+oSSN.length(), oSSN);            	 
						}

						if(!((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							System.out.println("<90> " + blanks.toString());
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
        
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else if(((String)sisWebCBX.getSelectedItem()).equals("1011"))
						{
							String myNew090 = blanks.toString();
							myNew090 = myNew090.substring(0,6) + myNew090.substring(7,19) + myNew090.substring(27,36) + 
								myNew090.substring(114,122) + myNew090.substring(125,152);
							myNew090 = myNew090.substring(0,38) + StringUtil.scrub(rs090.getString("dischool")) + myNew090.substring(41);
							outPutFile.write(myNew090);
							myNew090 = null;
						}
						else{
							outPutFile.write(blanks.toString());			
						}
						writeln2SIS();
						recordsRunLBL.setText("Records processed: " + runningCount);
					}
					else
					{
						try{
							if(debug) System.out.println("<DISC090> Duplicate " + blanks.substring(10,(18 + 1)) + " ref = "  
								+ rs090.getString("direfno") + " " + fromDate + ":" + toDate);
							taskOutput.append("ERROR: Duplicate Discipline Records:\n  "
								+ blanks.substring(10,(83 + 1)).trim() + "\n" + "  School-" + rs090.getString("dischool") + " referral number-" + rs090.getString("direfno") +
								" SISaction-" + sisaction + " Start date-" + asOfDateFormat.format(df.parse(fromDate)) + 
								" End date-" + asOfDateFormat.format(df.parse(toDate))
								+ "\n\n");
							rowV = new Vector(1,1);
							rowV.add(blanks.substring(10, 18+1));
							rowV.add(blanks.substring(27, 35+1));
							rowV.add(blanks.substring(45, 64+1));
							rowV.add(blanks.substring(65, 67+1));
							rowV.add(blanks.substring(68, 82+1));
							rowV.add(blanks.substring(83, 97+1));
							rowV.add(StringUtil.scrub(rs090.getString("dischool")));
							rowV.add(rs090.getString("direfno"));
							rowV.add("Duplicate Discipline Records.");
							errorV.add(rowV);
							errorCount++;
							if(errorSiteRows.containsKey(rs090.getString("dischool")))
							{
								int[] tempRow = {0};
								tempRow[0] = ((int[])errorSiteRows.get(rs090.getString("dischool")))[0]++;
								errorSiteRows.put(rs090.getString("dischool"), tempRow);
							} else{
								errorSiteRows.put(rs090.getString("dischool"), oneRow);
							}
						}
						catch(java.text.ParseException pe)
						{
							pe.printStackTrace();
							System.out.println("ParseException "+fromDate+", "+toDate+":\n"+pe);
						}
					}
				}
			}
			return true;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.out.println("SQL Error in SIS090: " + e + "\n");
			JOptionPane.showMessageDialog(this, "SQL Error in writeSIS090 method!\n" + e, "SQL ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		}
		} 
		catch (Exception ex) {
			ex.printStackTrace();
			JOptionPane.showMessageDialog(this, "Error writing SIS090 data" + ex, "IO ERROR", JOptionPane.ERROR_MESSAGE);
			return false;
		} 
	}
}
