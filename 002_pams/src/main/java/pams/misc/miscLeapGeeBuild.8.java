package pams.misc;
import java.awt.event.MouseListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import javax.swing.JFrame;

public class miscLeapGeeBuild extends JFrame implements MouseListener
{
    private String Login;
    private String Machine;
    private String Address;
    private String CurDate;
    private int current;
    private String[] masterRecord;
    private ResultSet studentRs;
    private int errors;
    private String[] columnHeader;
    private boolean isCommaQuote;

    
	class ActualTask
	{
		// Parses one historical LEAP GEE line into the master record, validates its fields,
		// matches the student by SSAN and then inserts or updates the record.
		private void processLeapGeeHistorical(String currentLine)
		{
			boolean bError=false;
			
			masterRecord = new String[69];
			for (int i=0; i<masterRecord.length; i++)
				masterRecord[i] = "";
			
			// Slots 46 to 49 hold the login, machine, address and current date of this run, filled
			// before any column is read.
			masterRecord[46] = Login;
			masterRecord[47] = Machine;
			masterRecord[48] = Address;
			masterRecord[49] = CurDate;
			
			miscStringTokenizer tokenizer = new miscStringTokenizer(currentLine, ",");
			PAMSTokenizer pamsTok = new PAMSTokenizer(currentLine,"\",\"");
			// In comma-quote mode the line is split on the "," sequence between quoted fields;
			// otherwise it is split on bare commas. The token count drives the loop, so a line
			// with more tokens than there are column headers would index past columnHeader.
			int tokens = isCommaQuote == true ? pamsTok.countTokens() : tokenizer.countTokens();
			
			// Each token is placed in the master record by the name of its column header
			for (int i=0; i<tokens; i++)
			{
				String data = "";
				if (isCommaQuote == true)
					data = pamsTok.nextToken();
				else
					data = tokenizer.nextToken();
				if (MiscFunctions.isEmptyOrNull(data))
					data="";
				else data = data.toUpperCase().trim();

				
				// Site codes have their quotes stripped and are left-padded to three digits, so
				// "7" becomes "007"; an empty or all-zero value pads to "000" and is rejected.
				if (columnHeader[i].equalsIgnoreCase("TestedAtDistrict"))		//District Code	
				{
					masterRecord[1] = data.replaceAll("\"", "");
					while (masterRecord[1].length() < 3)
						masterRecord[1] = "0"+masterRecord[1];
					if (masterRecord[1].equals("000"))
					{
						writeError("Invalid District Site - \""+data+"\".");
						bError=true;
					}
				}
				else if ((columnHeader[i].equalsIgnoreCase("vcDOB")) | (columnHeader[i].equalsIgnoreCase("DOB")))		//Date Of Birth	
					masterRecord[50] = (data!=null)?data.trim():"";
				else if (columnHeader[i].equalsIgnoreCase("TestedAtSchool"))		//School Code	
				{
					masterRecord[2] = data.replaceAll("\"", "");
					while (masterRecord[2].length() < 3)
						masterRecord[2] = "0"+masterRecord[2];
					if (masterRecord[2].equals("000"))
					{
						writeError("Invalid School Site - \""+data+"\".");
						bError=true;
					}
				}
				else if (columnHeader[i].equalsIgnoreCase("vcAdminMonth"))		//Month Code
				{
					masterRecord[3] = data;
					// The month is padded to two digits, so "3" becomes "03"; it must parse as 1
					// to 12, and text that fails to parse is reported the same way as an
					// out-of-range month.
					while (masterRecord[3].length() < 2)
						masterRecord[3] = "0"+masterRecord[3];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[3]);
						if ((temp1 < 1) | (temp1 > 12))
						{
							writeError("Invalid Test Month - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Month - \""+data+"\".");
						bError=true;
					}
				}
				else if (columnHeader[i].equalsIgnoreCase("vcAdminYear"))		//Year Code
				{
					masterRecord[4] = data;
					// The year is padded to four digits and must parse as 1970 to 2099.
					while (masterRecord[4].length() < 4)
						masterRecord[4] = "0"+masterRecord[4];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[4]);
						if ((temp1 < 1970) | (temp1 > 2099))
						{
							writeError("Invalid Test Year - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Year - \""+data+"\".");
						bError=true;
					}
				}
				else if (((tokens<27) & columnHeader[i].equalsIgnoreCase("DateOfTest")))		//Month and Year Code
				{
					masterRecord[3] = data.substring(0, data.length()-4);
					while (masterRecord[3].length() < 2)
						masterRecord[3] = "0"+masterRecord[3];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[3]);
						if ((temp1 < 1) | (temp1 > 12))
						{
							writeError("Invalid Test Month - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Month - \""+data+"\".");
						bError=true;
					}
					
					masterRecord[4] = data.substring(data.length()-4, data.length());
					while (masterRecord[4].length() < 4)
						masterRecord[4] = "0"+masterRecord[4];
					try
					{
						int temp1 = Integer.parseInt(masterRecord[4]);
						if ((temp1 < 1970) | (temp1 > 2099))
						{
							writeError("Invalid Test Year - \""+data+"\".");
							bError=true;
						}	
					} catch (NumberFormatException nfe)
					{
						writeError("Invalid Test Year - \""+data+"\".");
						bError=true;
					}
				}
				else if ((columnHeader[i].equalsIgnoreCase("vcLastName")) | (columnHeader[i].equalsIgnoreCase("LastName")))		//Last Name Code	
					masterRecord[5] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcFirstName")) | (columnHeader[i].equalsIgnoreCase("FirstName")))		//First Name Code	
					masterRecord[6] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcMiddleInitial")) | (columnHeader[i].equalsIgnoreCase("MiddleInitial")))		//Middle Initial Code	
					masterRecord[7] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcSSN")) | (columnHeader[i].equalsIgnoreCase("State ID")) | (columnHeader[i].equalsIgnoreCase("LASID")))		//SSAN Code	
				{
					masterRecord[8] = data;
					// The SSAN is padded to nine digits, so "12345" becomes "000012345". An empty
					// value pads to all zeros and is rejected, as is any value containing a dash.
					while (masterRecord[8].length() < 9)
						masterRecord[8] = "0"+masterRecord[8];
					if (masterRecord[8].equals("000000000"))
					{
						writeError("Invalid SSAN - \""+data+"\".");
						bError=true;
					}
					else if (masterRecord[8].contains("-"))
					{
						writeError("Invalid SSAN - \""+data+"\".");
						bError=true;
					}
				}
				else if (columnHeader[i].equalsIgnoreCase("lStudentID"))		//Student ID Code	
					masterRecord[9] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcLAGeneratedID")) | (columnHeader[i].equalsIgnoreCase("LAGeneratedID")))		//LAGenerated ID Code	
					masterRecord[10] = data;
				
				else if ((columnHeader[i].equalsIgnoreCase("vcAdminGrade")) | (columnHeader[i].equalsIgnoreCase("AdminGrade")))		//Grade Code	
				{
					masterRecord[11] = data;
					while (masterRecord[11].length() < 2)
						masterRecord[11] = "0"+masterRecord[11];
					// Only grades "04", "08" and "HS" are accepted.
					if (!masterRecord[11].equals("04") & !masterRecord[11].equals("08") & !masterRecord[11].equals("HS"))
					{
						writeError("Invalid Grade - \""+data+"\".");
						bError=true;
					}
					
					// Slot 51 is "01" for HS and "02" for any other grade, including a rejected
					// one.
					masterRecord[51] = masterRecord[11].equals("HS") ? "01" : "02";
				}
				
				else if ((columnHeader[i].equalsIgnoreCase("nELAScaleScore")) | (columnHeader[i].equalsIgnoreCase("ELAScaledScore")))		//ELA ScaledScore	
					masterRecord[13] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcELAAchievement")) | (columnHeader[i].equalsIgnoreCase("ELAAchievement")))		//ELA Achievement	
					masterRecord[14] = getAchievementCode(data);
				
				else if ((columnHeader[i].equalsIgnoreCase("nMathScaleScore")) | (columnHeader[i].equalsIgnoreCase("MathScaledScore")))		//MATH ScaledScore	
					masterRecord[22] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcMathAchievement")) | (columnHeader[i].equalsIgnoreCase("MathAchievement")))		//MATH Achievement	
					masterRecord[23] = getAchievementCode(data);
				
				else if ((columnHeader[i].equalsIgnoreCase("nScienceScaleScore")) | (columnHeader[i].equalsIgnoreCase("ScienceScaledScore")))		//SCIENCE ScaledScore	
					masterRecord[31] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcScienceAchievement")) | (columnHeader[i].equalsIgnoreCase("ScienceAchievement")))		//SCIENCE Achievement	
					masterRecord[32] = getAchievementCode(data);
				
				else if ((columnHeader[i].equalsIgnoreCase("nSocialScaleScore")) | (columnHeader[i].equalsIgnoreCase("SocialScaledScore")))		//SOCIAL STUDIES ScaledScore	
					masterRecord[39] = data;
				else if ((columnHeader[i].equalsIgnoreCase("vcSocialAchievement")) | (columnHeader[i].equalsIgnoreCase("SocialAchievement")))		//SOCIAL STUDIES Achievement	
					masterRecord[40] = getAchievementCode(data);
			}
			
			//Look up the student master by SSAN
			try
			{
				// Repeats the SSAN checks so that the lookup is skipped for a rejected SSAN. In
				// that case no lookup error is added.
				if (!masterRecord[8].equals("000000000") & !masterRecord[8].contains("-"))
				{
					studentRs = getStuData(masterRecord[8]);
					
					if (studentRs == null)
					{
						writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
								masterRecord[5]+", "+masterRecord[6]);
						bError = true;
					}
					else
						if (studentRs.last())
						{
							masterRecord[5] = studentRs.getString("STLNAME") != null ?
									studentRs.getString("STLNAME").trim() : masterRecord[5];
							masterRecord[6] = studentRs.getString("STFNAME") != null ?
									studentRs.getString("STFNAME").trim() : masterRecord[6];
							masterRecord[7] = studentRs.getString("STMIDNAME") != null ?
									studentRs.getString("STMIDNAME").trim() : masterRecord[7];
							masterRecord[8] = studentRs.getString("STSSN") != null ?
									studentRs.getString("STSSN").trim() : masterRecord[8];
							masterRecord[9] = studentRs.getString("STSIDNO") != null ?
									studentRs.getString("STSIDNO").trim() : masterRecord[9];
							
						}
						else
						{
							// When no row is found, an error is recorded only if checkBirthdate
							// returns true for the DOB.
							if (checkBirthdate(masterRecord[50]))
							{
								writeError("No Student Master Found For SSAN \""+masterRecord[8]+"\" - "+
										masterRecord[5]+", "+masterRecord[6]+"  DOB: "+
										masterRecord[50]);
								bError = true;
							}
						}
					if (studentRs != null)
						studentRs.close();
					studentRs = null;
				}
			} catch (SQLException se)
			{
System.out.println(current+": "+se.getMessage());
				writeError(se.getMessage());
				bError = true;
			}
			
			// Errors are counted once per line, however many fields failed.
			if (bError)
				errors++;
			
			// The record is written even when the line had errors. A returned ID of "0" means
			// there is no existing record, so a new one is inserted; otherwise the ID goes into
			// slot 0 and the existing record is updated.
			String tdTestMasterID = checkForRecord(masterRecord);
			if (tdTestMasterID.equals("0"))
				insertRecord(masterRecord);
			else
			{
				masterRecord[0] = tdTestMasterID;
				updateRecord(masterRecord);
			}
		}
	}

}
