package pams.atnd;
import PamsCoreLib.misc.PCLDataLink;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;

public class atStuAtndDaysSelCodes extends JFrame
{

        PCLDataLink dl;
        JCheckBox          activeCB;
        
        String userasofdateS;
        static String tempCheckVar10 = "", tempCheckVar11 = "", tempCheckVar12 = "", tempCheckVar13 = "", tempCheckVar14 = "";
        static String skipCode = "", skipCode2 = "", 	skipCode3 = "", 	skipCode4 = "", 	skipCode5 = "";
	static String skipCodeSelect = "", 	skipCodeSelect2 = "", 	skipCodeSelect3 = "", 	skipCodeSelect4 = "", 	skipCodeSelect5 = "";

        static boolean debugBool = true;
        /**
         * These counters are static and are never reset by checkCodesFor, so totals pile up across
         * calls and across every instance until something else sets them back to zero.
         */
        static int fCount = 0, hCount = 0, oCount = 0, uCount = 0, sCount = 0, eCount = 0, nCount = 0, pCount = 0;
	static int uHalfCount = 0, uOtherCount = 0, sHalfCount = 0, sOtherCount = 0, eHalfCount = 0, eOtherCount = 0, nOtherCount = 0,
            nHalfCount = 0, pHalfCount = 0, pOtherCount = 0;

    class atStuAtndDaysAtndDetail extends JDialog
    {

        
                /*********************************************************************************************
	* checkCodesFor() method
	* For every row whose code (column 5, else 4, else 2) is not in skipList, counts the marks in
	* columns 7 to 14 and writes the day value into column 20.
	********************************************************************************************/ 
	
        void checkCodesFor(JTable table, Vector skipList)
	{
		// Any exception, including a null cell from toString or a table with fewer than 21
		// columns, ends the whole loop; rows already handled keep their counts and column 20
		// values, and the rest are left alone.
		try
			{
			// A null skipList means nothing is counted at all, while an empty Vector counts every
			// row that has a usable code.
			if(skipList == null)// If there are no codes to skip, return.
				{
				return;
				}//end if skipList == null
			
			else //if skipList is NOT null
				{
				for(int x = 0; x < table.getRowCount(); x++)
					{if(debugBool){
					System.out.println("fcount in checkCodesFor = "+fCount);
					}
					
					// Column 5 takes priority, then column 4, then column 2; only the first
					// non-blank code longer than one character decides whether the row is skipped,
					// and only its first two characters are matched against skipList.
					String dr = table.getModel().getValueAt(x,5).toString();
					String ci = table.getModel().getValueAt(x,4).toString();
					String co = table.getModel().getValueAt(x,2).toString();
						
										
					// The single & evaluates both sides, which is harmless here because both are
					// plain comparisons; a code of exactly one character falls through to the
					// column 4 branch.
					if((!(dr.equals("")) & (dr.length() > 1)) == true)
						{if(skipList.contains(dr.substring(0,2)))
							{if(debugBool){
							System.out.println("dr equals skip in checkCodesFor");
							}
						}//end if skipList contains dr substring(0,2)
						
						else
							{if(debugBool){
							System.out.println("dr DOESNT equal skip");
							}
							// The checks on columns 7, 8 and 9 run in this order and each
							// overwrites column 20, so a row marked in more than one keeps the
							// last one: "O" beats ".5", which beats "1". A row with none of the
							// three marks keeps whatever column 20 already held.
							if(table.getModel().getValueAt(x,7).toString().trim().equals("*"))
								{fCount++;
								table.getModel().setValueAt("1",x,20); 
                                                                }
							if(table.getModel().getValueAt(x,8).toString().trim().equals("*"))
							{hCount++;
							table.getModel().setValueAt(".5",x,20);
							}					 
							if(table.getModel().getValueAt(x,9).toString().trim().equals("*"))
							{oCount++;
							table.getModel().setValueAt("O",x,20); 
							}					 
							// The five columns 10 to 14 map to the u, s, e, n and p counters in
							// that order, and each value counts only when it is exactly "F", "H"
							// or "O" after trimming.
							tempCheckVar10 = table.getModel().getValueAt(x,10).toString().trim();
							tempCheckVar11 = table.getModel().getValueAt(x,11).toString().trim();
							tempCheckVar12 = table.getModel().getValueAt(x,12).toString().trim();
							tempCheckVar13 = table.getModel().getValueAt(x,13).toString().trim();
							tempCheckVar14 = table.getModel().getValueAt(x,14).toString().trim();
							if(tempCheckVar10.equals("F"))
								{uCount++;
								}
							if(tempCheckVar10.equals("H"))
								{uHalfCount++;
								}
							if(tempCheckVar10.equals("O"))
								{uOtherCount++;
								}
							if(tempCheckVar11.equals("F"))
								{sCount++;
								}
							if(tempCheckVar11.equals("H"))
								{sHalfCount++;
								}
							if(tempCheckVar11.equals("O"))
								{sOtherCount++;
								}
							if(tempCheckVar12.equals("F"))
								{eCount++;
								}
							if(tempCheckVar12.equals("H"))
								{eHalfCount++;
								}
							if(tempCheckVar12.equals("O"))
								{eOtherCount++;
								}
							if(tempCheckVar13.equals("F"))
								{nCount++;
								}
							if(tempCheckVar13.equals("H"))
								{nHalfCount++;
								}
							if(tempCheckVar13.equals("O"))
								{nOtherCount++;
								}
							if(tempCheckVar14.equals("F"))
								{pCount++;
								}
							if(tempCheckVar14.equals("H"))
								{pHalfCount++;
								}
							if(tempCheckVar14.equals("O"))
								{pOtherCount++;
								}
							}//end else
						}//end if dr doesn't equal blank and length >1
					
					else //if dr is blank or its length is not > 1
						{if((!ci.equals(""))&(dr.equals(""))&(ci.length()>1) == true)
							{if(skipList.contains(ci.substring(0,2)))
								{if(debugBool){
								System.out.println("CI EQUALS SKIP in checkCodesFor");
								}}//end if skipList contains ci substring (0,2)
							
							else
								{if(debugBool){
								System.out.println("CI DOESN'T EQUAL SKIP in checkCodesFor");
								}
								if(table.getModel().getValueAt(x,7).toString().trim().equals("*"))
									{fCount++;
									table.getModel().setValueAt("1",x,20); 
									}
								if(table.getModel().getValueAt(x,8).toString().trim().equals("*"))
									{hCount++;
									table.getModel().setValueAt(".5",x,20); 							
									}
								if(table.getModel().getValueAt(x,9).toString().trim().equals("*"))
									{oCount++;
									table.getModel().setValueAt("O",x,20);	 
									}
								tempCheckVar10 = table.getModel().getValueAt(x,10).toString().trim();
								tempCheckVar11 = table.getModel().getValueAt(x,11).toString().trim();
								tempCheckVar12 = table.getModel().getValueAt(x,12).toString().trim();
								tempCheckVar13 = table.getModel().getValueAt(x,13).toString().trim();
								tempCheckVar14 = table.getModel().getValueAt(x,14).toString().trim();
								if(tempCheckVar10.equals("F"))
									{uCount++;
									}
								if(tempCheckVar10.equals("H"))
									{uHalfCount++;
									}
								if(tempCheckVar10.equals("O"))
									{uOtherCount++;
									}
								if(tempCheckVar11.equals("F"))
									{sCount++;
									}
								if(tempCheckVar11.equals("H"))
									{sHalfCount++;
									}
								if(tempCheckVar11.equals("O"))
									{sOtherCount++;
									}
								if(tempCheckVar12.equals("F"))
									{eCount++;
									}
								if(tempCheckVar12.equals("H"))
									{eHalfCount++;
									}
								if(tempCheckVar12.equals("O"))
									{eOtherCount++;
									}
								if(tempCheckVar13.equals("F"))
									{nCount++;
									}
								if(tempCheckVar13.equals("H"))
									{nHalfCount++;
									}
								if(tempCheckVar13.equals("O"))
									{nOtherCount++;
									}
								if(tempCheckVar14.equals("F"))
									{pCount++;
									}
								if(tempCheckVar14.equals("H"))
									{pHalfCount++;
									}
								if(tempCheckVar14.equals("O"))
									{pOtherCount++;
									}
								
								}//end else
							}//end if ci doesn't equal blank and dr equals blank and length > 1
						else if((ci.equals(""))&(dr.equals(""))&(co.length()>1) == true)
							{if((skipList.contains(co.substring(0,2))) == true)
						{}
							else
								{            
								if(table.getModel().getValueAt(x,7).toString().trim().equals("*"))
									{fCount++;
									table.getModel().setValueAt("1",x,20); 
									}
								if(table.getModel().getValueAt(x,8).toString().trim().equals("*"))
									{hCount++;
									table.getModel().setValueAt(".5",x,20); 							
									}
								if(table.getModel().getValueAt(x,9).toString().trim().equals("*"))
									{oCount++;
									table.getModel().setValueAt("O",x,20);	 
									}
                                                                

                                                                tempCheckVar10 = table.getModel().getValueAt(x,10).toString().trim();
								tempCheckVar11 = table.getModel().getValueAt(x,11).toString().trim();
								tempCheckVar12 = table.getModel().getValueAt(x,12).toString().trim();
								tempCheckVar13 = table.getModel().getValueAt(x,13).toString().trim();
								tempCheckVar14 = table.getModel().getValueAt(x,14).toString().trim();
								if(tempCheckVar10.equals("F"))
									{uCount++;
									}
								if(tempCheckVar10.equals("H"))
									{uHalfCount++;
									}
								if(tempCheckVar10.equals("O"))
									{uOtherCount++;
									}
								if(tempCheckVar11.equals("F"))
									{sCount++;
									}
								if(tempCheckVar11.equals("H"))
									{sHalfCount++;
									}
								if(tempCheckVar11.equals("O"))
									{sOtherCount++;
									}
								if(tempCheckVar12.equals("F"))
									{eCount++;
									}
								if(tempCheckVar12.equals("H"))
									{eHalfCount++;
									}
								if(tempCheckVar12.equals("O"))
									{eOtherCount++;
									}
								if(tempCheckVar13.equals("F"))
									{nCount++;
									}
								if(tempCheckVar13.equals("H"))
									{nHalfCount++;
									}
								if(tempCheckVar13.equals("O"))
									{nOtherCount++;
									}
								if(tempCheckVar14.equals("F"))
									{pCount++;
									}
								if(tempCheckVar14.equals("H"))
									{pHalfCount++;
									}
								if(tempCheckVar14.equals("O"))
									{pOtherCount++;
									}
								
								}//end else
                            
			    }//end else if
						}//end else if
					
					}//end for
				}//end else
			
			}//end try
			
		catch(Exception codeexclcodes)
			{System.out.println("in method 'checkCodesFor', exception 'codeexclcodes' is:  "+codeexclcodes.toString());
			}//end catch
		
		}//end checkCodesFor

        /*********************************************************************************************
	* determineIgnoreCodesP() 
	* This method splits the space-separated skip codes (up to five) into the vector of codes
	* to be ignored.
	********************************************************************************************/

	Vector determineIgnoreCodesP(String comboTotal)
		{Vector ignoreVec = new Vector(1,1);
		String addOn = "";

		// An empty string gives an empty Vector, which checkCodesFor treats as skipping nothing. A
		// null argument throws here.
		if(!(comboTotal.equals("")))
			{
			StringTokenizer st = new StringTokenizer(comboTotal, " ");

			// At most five codes are taken; any tokens past the fifth are dropped. For example,
			// "AB CD EF" yields [AB, CD, EF], and the fourth and fifth checks fail because the
			// tokenizer is then empty.
			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				// The static skipCode fields keep the last parsed values; a shorter list does not
				// clear slots that an earlier, longer call filled.
				skipCode = st.nextToken().trim();

				skipCodeSelect = skipCode.trim();
				
				ignoreVec.addElement(skipCodeSelect);
				}//end if
			
			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode2 = st.nextToken().trim();

				skipCodeSelect2 = skipCode2.trim();
				
				ignoreVec.addElement(skipCodeSelect2);
				}//end if
			
			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode3 = st.nextToken().trim();
				
				skipCodeSelect3 = skipCode3.trim();

				ignoreVec.addElement(skipCodeSelect3);
				}//end if

			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode4 = st.nextToken().trim();

				skipCodeSelect4 = skipCode4.trim();
				
				ignoreVec.addElement(skipCodeSelect4);
				}//end if

			if((st.hasMoreTokens() == true)&&(st.hasMoreTokens() == true))/*check for number of skip codes */
				{
				skipCode5 = st.nextToken().trim();

				skipCodeSelect5 = skipCode5.trim();
				
				ignoreVec.addElement(skipCodeSelect5);
				}//end if
							                     
			}//end if
		
		else if(comboTotal.equals(""))/*i.e., no skip codes */
			{
			}//end else
		
		return ignoreVec;
		}//end determineIgnoreCodesP

    /***********
         *get the home room of a student
         ***********/
        
        String getHomeroomTeacher(String stuid, String year, String school, String district)
        {
            String hmrm="";
            // The four required parameters are bound in positions 1 to 4, so the optional
            // as-of-date filter must always be appended last and bound at position 5.
            String hmrmquery = "SELECT sthomeroom from stu0001 where styear=? and stdistrict=? and stschool=? and stsidno=? ";
            // The date filter and its bind use the same condition; if one is changed without the
            // other, the placeholder count no longer matches the bound values. userasofdateS must
            // be non-null here.
            if (!userasofdateS.equals("") && activeCB.isSelected()) {
            hmrmquery += "and (stldate is null or stldate>to_date(?,'MM/DD/YYYY')) ";
            }
        try {
            PreparedStatement hPS = null;
            hPS = dl.prepareStatement(hmrmquery, false);
            hPS.setString(1,year);
            hPS.setString(2,district);
            hPS.setString(3,school);
            hPS.setString(4,stuid);
            if (!userasofdateS.equals("") && activeCB.isSelected()) {
                    hPS.setString(5, userasofdateS);
                }
            ResultSet rs = hPS.executeQuery();
            if (debugBool) {
                System.out.println("query from getHomeroomTeacher() "+hPS.toString());
            }
            if (rs == null) {
                System.out.println("Could not access the table, \"Stu0001\"");
                return hmrm;
            }
            // rs.first() needs a scrollable result set, and a forward-only one would throw here.
            // Whether dl.prepareStatement with false creates a scrollable statement is not shown.
            if (!rs.first()) {
                String message3="No hmrm teacher for student "+stuid+" school "+school+" district "+district+" year, "+year+"!";
                System.out.println(message3);
                return hmrm;
            } else {
                if (rs.first()) {
                    rs.first();
                                                        // Every row overwrites hmrm, so when several rows
                                                        // match, the homeroom from the last row is returned.
                                                        do {
                        // A null sthomeroom becomes "", so callers never get null from a row that
                        // exists.
                        hmrm = rs.getString("sthomeroom");
    					if (hmrm!=null)
                            hmrm = hmrm.trim();
    	                else hmrm = "";
                    } while (rs.next());
                            
                                }
                // The result set is closed only on this path; the statement is never closed here.
                rs.close();
            }
        } catch (Exception ex) { if (ex != null) {
                    String message3="SQL Exception in getting hmrm teacher name: "+ex.getMessage();
                    System.out.println(message3);
                }}
        return hmrm;
        }


        }//end class atStuAtndDaysAtndDetail    
       }
