package pams.sis;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextArea;

public class siSISState extends JFrame implements Runnable {

	private boolean debug = false;

    private  ResultSet rs040 = null;

    public JComboBox sisWebCBX = new JComboBox(subFormat);
    

    private int warningCount = 0;
    private JTextArea taskOutput;

    /**
     * Two spaces until specCode assigns a code; carried between calls, so it is part of the state
     * specCode reads.
     */
    private String grade = "  ";

    private StringBuffer blanks;


    private Vector rowV = new Vector(1,1);
	private Vector warningV = new Vector(1,1);
	/**
	 * Per-school warning counts, keyed by the raw stschool value, each held as a one-element int
	 * array.
	 */
	private HashMap warningSiteRows = new HashMap(250, (float)0.7);
	/**
	 * Shared by every school's first warning. Counts above one are stored as new arrays and this
	 * one is never written, so it stays at 1 for all keys that point to it.
	 */
	private int[] oneRow = { 1 };
	private boolean noGrade35 = true;

    private boolean _NEW_FORMAT = true;


    /**
     * Sets grade or writes into blanks for one spec-code position, using the current rs040 row;
     * rs040 must already sit on a row and blanks must be long enough for the offsets used (up to
     * 225). The noSE1 argument is a copy, so the caller has to take the returned value to see it
     * cleared in case 24.
     */
    private boolean specCode (int index, boolean noSE1, int empId, boolean isSped, boolean jspedExists) throws Exception {
		// Cases can depend on what an earlier call left in the grade field: cases 12-23, 42 and 25
		// test for "201" or a "20"/"24" prefix, which case 24 sets. Changing the order in which
		// indexes are passed changes the result.
		switch(index)
		{
			 case 0:
                     if (!jspedExists){
                        // A grade of "-1" leaves grade unchanged here; otherwise a trailing "1" is
                        // appended, or "351" is used when noGrade35 is false.
                        if(!rs040.getString("grade").equals("-1")){
                            if(noGrade35){
                                grade = rs040.getString("grade")+"1";
                            }else{
                                grade = "351";
                            }
                        }
                     }else if(!rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")){
                        	if(noGrade35){
                                if(isSped) grade = rs040.getString("grade");
                                else grade = rs040.getString("grade")+" ";

                            }else{
                                if(isSped) grade = "351";
                                else grade = "35 ";
                            }
                     }
                    break;
            case 1:
                     if (!jspedExists){
                        // Unlike case 0, this branch does not test for "-1", so it yields "-11"
                        // for that grade.
                        grade=rs040.getString("grade")+"1";
                     }else{
                         if (!isSped){
                            if(!rs040.getString("stldate").trim().equals("")) grade=rs040.getString("grade")+" ";
                         }
                     }
                    break;

			case 2:
                     if (!jspedExists){
                        // Grade "00" maps to a fixed code here and in cases 3-9; other grades keep
                        // their two digits plus a suffix.
                        if (rs040.getString("grade").equals("00")) grade="252";
                        else{ if(!rs040.getString("grade").equals("-1")) grade=rs040.getString("grade")+"2";}
                     }else{
                         if (!isSped){
                             if (rs040.getString("grade").equals("00") && !rs040.getString("stldate").trim().equals("")) grade="25 ";
                             else{if(!rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade=rs040.getString("grade")+" ";}
                         }
                     }
                    break;

			case 3:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("00")) grade="251";
                        else{if(!rs040.getString("grade").equals("-1")) grade=rs040.getString("grade")+"1";}
                     }else{
                         if (!isSped){
                             if (rs040.getString("grade").equals("00")&& !rs040.getString("stldate").trim().equals("")) grade="25 ";
                             else{if(!rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade=rs040.getString("grade")+" ";}
                         }
                     }
                    break;

            case 12:
			case 13:
			case 14:
			case 15:
			case 16:
			case 17:
            case 18:
			case 19:
			case 20:
			case 21:
			case 22:
			case 23:
            case 42:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("-1")){
                            // A "201" set earlier by case 24 is kept; any other grade becomes "24
                            // ".
                            if(!grade.equals("201")) grade="24 ";
                            // Columns 158-159 take "09" for index 42, otherwise characters 2 and 3
                            // of the spec code, so the stored code must be at least three
                            // characters long.
                            if(index==42) blanks.replace(158,160,"09");
                            else blanks.replace(158,160,ourSpecCodes.get(index).toString().substring(1,3));

                        }
                     }else{
                        if(isSped){
                            // For this path, blanks is written only when grade is already "201" or
                            // starts with "24".
                            if(grade.equals("201") || grade.startsWith("24")){
                                if(!grade.equals("201")){
                                    if(rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")){
                                        if(noSE1) grade="24 ";
                                    }
                                }
                                if(index==42) blanks.replace(158,160,"09");
                                else blanks.replace(158,160,ourSpecCodes.get(index).toString().substring(1,3));

                            }
                        }else{
                            if (rs040.getString("grade").equals("-1")){
                                if(noSE1 && !rs040.getString("stldate").trim().equals("")) grade="24 ";
                                else{if(!grade.equals("201"))grade="24 ";}
                                if(index==42) blanks.replace(158,160,"09");
                                else blanks.replace(158,160,ourSpecCodes.get(index).toString().substring(1,3));

                            }
                        }
                    }
                    break;
			case 24:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("-1")) grade="201";
                        else grade=rs040.getString("grade")+" ";
                     }else{
                         if(isSped){
                            if (rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade="201";
                         }else{
                            if (rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")){
                                grade="201";
                                // Only this assignment changes noSE1; it reaches later calls
                                // solely through the return value.
                                noSE1 = false;
                            }else grade=rs040.getString("grade")+" ";
                         }
                    }
                    break;
			case 25:
                     if (!jspedExists){
                        if (rs040.getString("grade").equals("-1")) grade="151";
                        else grade=rs040.getString("grade")+" ";
                     }else{
                         if(isSped){
                             if (rs040.getString("grade").equals("-1") && !rs040.getString("stldate").trim().equals("")) grade="151";
                         }else{
                             // Keeps a grade set by the 20x/24x cases and overwrites anything
                             // else.
                             if (!grade.startsWith("20") && !grade.startsWith("24")) grade="151";
                         }
                     }
                    break;
			case 32:
			case 33:
			case 34:
			case 35:
			case 36:
			case 37:
			case 38:
			case 39:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("Op1")){
                    // Columns 206, 220-221 and 222-224 are shared by several cases, so when more
                    // than one applies, the last call wins.
                    if(rs040.getString("grade").startsWith("04") || rs040.getString("grade").startsWith("08")) blanks.replace(206,207,"1");
				}else{
                    if (ourSpecCodes.get(index).toString().equalsIgnoreCase("Op2")){
                    }
                }
				break;
            case 43:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM1")){
					//replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
					    rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM1 code");
						blanks.replace(206,207,"4");
					}
				}else{
					if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM2")){
                        //replace if grades are 9,10,11,12
						if (rs040.getString("grade").startsWith("09") ||
						    rs040.getString("grade").startsWith("10") ||
							rs040.getString("grade").startsWith("11") ||
							rs040.getString("grade").startsWith("12")){
							if (debug) System.out.println("Writing OM2 code");
							blanks.replace(206,207,"5");					
						}
					}
				}
				break;								
            case 44:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM2")){
                    //replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
					    rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM2 code");
						blanks.replace(206,207,"5");					
					}
				}
				break;
            case 45:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM3")){
                    //replace if grades are 08
					if (rs040.getString("grade").startsWith("08")){
						if (debug) System.out.println("Writing OM3 code");
						blanks.replace(206,207,"6");
					}
				}
				break;
            case 46:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM4")){
                    //replace if grades are 09-12
					if (rs040.getString("grade").startsWith("09") ||
					    rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM4 code");
						blanks.replace(206,207,"7");					
					}
				}
				break;
            case 47:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K01")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K01 code");
						blanks.replace(220,222,"01");
					}
				}
				break;
            case 48:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K02")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K02 code");
						blanks.replace(220,222,"02");
					}
				}
				break;
            case 49:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K03")){
                    //replace if grade starts with 00 or 25
                    if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K03 code");
						blanks.replace(220,222,"03");
					}
				}
				break;
            case 50:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K04")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K04 code");
						blanks.replace(220,222,"04");
					}
				}
				break;
            case 51:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K05")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K05 code");
						blanks.replace(220,222,"05");
					}
				}
				break;
            case 52:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K06")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K06 code");
						blanks.replace(220,222,"06");
					}
				}
				break;
            case 53:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("K07")){
                    //replace if grade starts with 00 or 25
					if (rs040.getString("grade").startsWith("00") ||
					    rs040.getString("grade").startsWith("25")){
						if (debug) System.out.println("Writing K07 code");
						blanks.replace(220,222,"07");
					}
				}
				break;
            case 54:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("EBG")){
                    // Flag written only when the selected item is not "1213" and _NEW_FORMAT is
                    // false; since _NEW_FORMAT starts true, the else branch blanks column 222
                    // unless it is changed.
                    if (
                            !((String)sisWebCBX.getSelectedItem()).equals("1213")
                        && !_NEW_FORMAT)
                    {
                        String gradeS = rs040.getString("grade");
                        // Shadows the grade field for the rest of this case; the field is not
                        // touched here.
                        int grade = -1;
                        try
                        {
                            // A non-numeric grade, such as a blank one, parses to -1 and so falls
                            // into the warning branch. "-1" does the same.
                            grade = Integer.parseInt(gradeS);
                        }
                        catch (Exception e)
                        {
                            grade = -1;
                        }
                        if (
                                (grade < 13 && grade > 5) 
                            )
                            {
                            if (debug) {
                              System.out.println ("Writing EGB code");
                              System.out.println (blanks.toString ());
                            }
                            blanks.replace (222,223,"Y");
                          }
                        else
                        {
    						// The warning is recorded in three places: the text area, warningV for
    						// the table, and the per-school count. Keep them together so the
    						// totals agree.
    						taskOutput.append ("WARNING: Grade "
    							               + rs040.getString ("grade")
    							               + " incorrectly assigned Everybody Graduates code(6-12). "
    							               + "EGB code not submitted to DOE.\n"
    							               + "  " + blanks.substring (10,84).trim () + "\n\n");
    						// A fresh Vector per warning, because warningV keeps a reference to
    						// each row.
    						rowV = new Vector (1,1);
    						// These substrings read fixed columns of blanks, which must already
    						// hold the student's identity fields.
    						rowV.add (blanks.substring (10,19));//SSN
    						rowV.add (blanks.substring (27,36));//SSID
    						rowV.add (blanks.substring (45,65));//Lname
    						rowV.add (blanks.substring (65,68));//Mname
    						rowV.add (blanks.substring (68,83));//Fname
    						rowV.add (blanks.substring (83,98));//Suffix
    						rowV.add (StringUtil.scrub
                            (rs040.getString ("stschool")));//School
    						// Empty column keeps the message in the same position as in the other
    						// warning rows.
    						rowV.add ("");
    						rowV.add ("Grade " + rs040.getString ("grade")
                            + " incorrectly assigned Everybody Graduates code(6-12).");
    						warningV.add (rowV);
    						warningCount++;
    						//Now for count of site of warnings
    						if (warningSiteRows.containsKey (rs040.getString ("stschool")))
                            {
                                // A new array is stored rather than incrementing in place, since
                                // the stored array may be the shared oneRow. For example, a count
                                // of 1 becomes a new array holding 2.
                                int[] tempRow = new int[1];
                                tempRow [0] =
                                (((int[])
                                (warningSiteRows.get
                                (rs040.getString ("stschool")))) [0]) + 1;
                                warningSiteRows.put
                                (rs040.getString ("stschool"),tempRow);
                            }
                            else
                            {
                                warningSiteRows.put
                                (rs040.getString ("stschool"),oneRow);
                            }
                        }
                    }else{
                        blanks.replace(222,223," ");
                    }
                }
				break;
            case 55:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("ASP")){
                    if (
                            !((String)sisWebCBX.getSelectedItem()).equals("1213")
                        && !_NEW_FORMAT)
                    {
                        String gradeS = rs040.getString("grade");
                        int grade = -1;
                        try
                        {
                            grade = Integer.parseInt(gradeS);
                        }
                        catch (Exception e)
                        {
                            grade = -1;
                        }
                        if (
                                (grade < 13 && grade > 8)
                            )
                            {
                            if (debug) {
                              System.out.println("Writing ASP code");
                              System.out.println(blanks.toString());
                            }
                            blanks.replace(223,224,"Y");
                          }
                        else
                        {
                            taskOutput.append(
                                       "WARNING: Grade "
                                       + rs040.getString("grade")
                                       + " incorrectly assigned ASAP(9-12)."
                            +" ASAP code not submitted to DOE.\n"
                            + "  " + blanks.substring(10, 84).trim() + "\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SSN
                            rowV.add(blanks.substring(27, 36)); //SSID
                            rowV.add(blanks.substring(45, 65)); //Lname
                            rowV.add(blanks.substring(65, 68)); //Mname
                            rowV.add(blanks.substring(68, 83)); //Fname
                            rowV.add(blanks.substring(83, 98)); //Suffix
                            rowV.add(StringUtil.scrub
                                     (rs040.getString("stschool"))); //School
                            rowV.add("");
                            rowV.add("Grade " + rs040.getString("grade")
                                     + " incorrectly assigned ASAP code(9-12).");
                            warningV.add(rowV);
                            warningCount++;
                            //Now for count of site of warnings
                            if (warningSiteRows.containsKey(rs040.getString(
                                    "stschool")))
                            {
                                int[] tempRow = new int[1];
                                tempRow[0] = ( ( (int[])
                                                 (warningSiteRows.get(rs040.
                                        getString("stschool")))))[0] + 1;
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    tempRow);
                            }
                            else
                            {
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    oneRow);
                            }
                        }
                      }else{
                        blanks.replace(223,224," ");
                    }
                }
				break;
            case 56:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("JAG")){
                    if (
                            !((String)sisWebCBX.getSelectedItem()).equals("1213")
                        && !_NEW_FORMAT)
                    {
                        String gradeS = rs040.getString("grade");
                        int grade = -1;
                        try
                        {
                            grade = Integer.parseInt(gradeS);
                        }
                        catch (Exception e)
                        {
                            grade = -1;
                        }
                        if (
                                (grade < 13 && grade > 5)
                            )
                            {
                            if (debug) {
                              System.out.println("Writing JAG code");
                              System.out.println(blanks.toString());
                            }
                            blanks.replace(224,225,"Y");
                          }
                        else
                        {
                            taskOutput.append(
                                       "WARNING: Grade "
                                       + rs040.getString("grade")
                                       + " incorrectly assigned JAG (6-12)."
                            +" JAG code not submitted to DOE.\n"
                            + "  " + blanks.substring(10, 84).trim() + "\n\n");
                            rowV = new Vector(1, 1);
                            rowV.add(blanks.substring(10, 19)); //SSN
                            rowV.add(blanks.substring(27, 36)); //SSID
                            rowV.add(blanks.substring(45, 65)); //Lname
                            rowV.add(blanks.substring(65, 68)); //Mname
                            rowV.add(blanks.substring(68, 83)); //Fname
                            rowV.add(blanks.substring(83, 98)); //Suffix
                            rowV.add(StringUtil.scrub
                                     (rs040.getString("stschool"))); //School
                            rowV.add("");
                            rowV.add("Grade " + rs040.getString("grade")
                                     + " incorrectly assigned JAG code(6-12).");
                            warningV.add(rowV);
                            warningCount++;
                            //Now for count of site of warnings
                            if (warningSiteRows.containsKey(rs040.getString(
                                    "stschool")))
                            {
                                int[] tempRow = new int[1];
                                tempRow[0] = ( ( (int[])
                                                 (warningSiteRows.get(rs040.
                                        getString("stschool")))))[0] + 1;
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    tempRow);
                            }
                            else
                            {
                                warningSiteRows.put(rs040.getString("stschool"),
                                                    oneRow);
                            }
                        }
                      }else{
                        blanks.replace(224,225," ");
                    }
                }
				break;
			case 57:
				if (ourSpecCodes.get(index).toString().equalsIgnoreCase("OM5")){
					//replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
						rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing OM5 code");
						blanks.replace(206,207,"8");
					}else{
						taskOutput.append("WARNING: Grade "
											+rs040.getString("grade")
											+" incorrectly assigned Option Code 0M5(9-12). "
											+"Option code not submitted to DOE.\n"
											+"  "+blanks.substring(10,84).trim()+"\n\n");
						rowV = new Vector(1,1);
						rowV.add(blanks.substring(10,19));//SSN
						rowV.add(blanks.substring(27,36));//SSID
						rowV.add(blanks.substring(45,65));//Lname
						rowV.add(blanks.substring(65,68));//Mname
						rowV.add(blanks.substring(68,83));//Fname
						rowV.add(blanks.substring(83,98));//Suffix
						rowV.add(StringUtil.scrub(rs040.getString("stschool")));//School
						rowV.add("");
						// This message text differs from the one appended to taskOutput, so
						// searches for one will not find the other.
						rowV.add("Grade "+rs040.getString("grade")+" incorrectly assigned Option '0M5'(9-12).");
						warningV.add(rowV);
						warningCount++;
						//Now for count of site of warnings
						if (warningSiteRows.containsKey(rs040.getString("stschool"))){
							int[] tempRow = new int[1];
							tempRow[0] = ((int[])(warningSiteRows.get(rs040.getString("stschool"))))[0] + 1;
							warningSiteRows.put(rs040.getString("stschool"),tempRow);
						}else warningSiteRows.put(rs040.getString("stschool"),oneRow);

					}
				}
				break;
            case 58:
				// Applies only to these three selected items; for any other, grade is left as it
				// is.
				if(
					((String)sisWebCBX.getSelectedItem()).equals("1415") ||
					((String)sisWebCBX.getSelectedItem()).equals("1516") ||
					((String)sisWebCBX.getSelectedItem()).equals("1617")
				){
					if (ourSpecCodes.get(index).toString().equalsIgnoreCase("TRA")){
						//replace if grades are 9
						if (rs040.getString("grade").startsWith("09")){
							// Replaces the whole grade value with a two-character code,
							// overwriting any suffix set by earlier cases.
							grade = "T9";
						}
					}
				}
				
				break;
			case 59:
				if(
					((String)sisWebCBX.getSelectedItem()).equals("1415") ||
					((String)sisWebCBX.getSelectedItem()).equals("1516") ||
					((String)sisWebCBX.getSelectedItem()).equals("1617")
				){
					//replace if grades are 9,10,11,12
					if (rs040.getString("grade").startsWith("09") ||
						rs040.getString("grade").startsWith("10") ||
						rs040.getString("grade").startsWith("11") ||
						rs040.getString("grade").startsWith("12")){
						if (debug) System.out.println("Writing COD code");
						// Writes the same value at column 206 as OM1 in case 43, but without
						// checking the spec code text.
						blanks.replace(206,207,"4");
					}
				}
				
				break;
		}
		// Unchanged unless case 24 cleared it on this call.
		return noSE1;

	}
	




/**
 * Returns false for null or empty input. Integer.parseInt accepts a leading sign and rejects
 * values outside the int range, so "+5" is true and "99999999999" is false.
 */
private boolean isNumbers (String s) {
    boolean isNum = false;
    if (debug) System.out.println ("<ISNUMBERS>*" + s + "*");
    if (s != null && !s.equals (""))
    {
        try
        {
            Integer.parseInt (s);
            isNum = true;
        }
        catch (Exception e)
        {
            isNum = false;
        }
    }
    if (debug) System.out.println ("<ISNUMBERS> ? " + isNum);
    return isNum;
}


/**
 * Both bounds count as inside: a result of 0 from dateCompare passes either test. The trace line
 * always prints, whatever the debug setting.
 */
private boolean falls_within_dates (String date, String being, String end) {
    System.out.println ("<DISC COMPARE> date=" + date + " being=" + being
                        + " end=" + end);
    if ( (dateCompare (date,being) > -1) && (dateCompare (date,end) < 1))
        return true;
    return false;
}

}
