package pams.personnel;
import PamsCoreLib.misc.PCLDataLink;
import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.ProgressMonitor;

public class peEEOCreport extends JFrame
{
    private String subobjfunctS;
        
    private PCLDataLink dlink;
      
    private Vector myTableVector;
    private String Year;
    private String District;
    private String School;
    private String DateFrom;
    private String DateTo;
    private Vector PositionV;
    private Vector FuncV;    
    private Vector empV;
    private ProgressMonitor progressBar;
    private boolean useCoConn;
    private Vector otherV;
    private JCheckBox chkYes;
    JCheckBox inclSubschkNo;
    JCheckBox exclSabbaticalYes;
    private Vector exceptionV;
    private boolean threadOpen;

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal. A null value
     * becomes the text "null".
     */
    private static String sqlText(Object value)
    {
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Builds one table row per position line (28 lines) from a count of each employee in empV,
     * then shows the table. If the detail box is ticked, it also builds the detail list. Lines 18,
     * 21 and 27 are total lines: the employee loop skips them and the totals pass fills them in.
     * Row layout is: position label, overall count, then the counts in the order MH, FH, MW, MB,
     * MA, MP, MI, MMR, FW, FB, FA, FP, FI, FMR, OTH. This is not the order the arrays are declared
     * in.
     */
    public void create_table_vector()
    {
        this.myTableVector = new Vector();
        
    	String year = format_year(this.Year);
            
        // otherV receives the ssn of every employee who lands in line 20, plus anyone matched on
        // the "21 All Other" position line.
        this.otherV = new Vector();
        this.exceptionV = new Vector(); 
            
        int lineOL[] = new int[28];
        int lineMH[] = new int[28];
        int lineFH[] = new int[28];
        int lineMW[] = new int[28];
        int lineMB[] = new int[28];
        int lineMA[] = new int[28];
        int lineMP[] = new int[28];
        int lineMI[] = new int[28];
        int lineMMR[] = new int[28];
        int lineFW[] = new int[28];
        int lineFB[] = new int[28];
        int lineFA[] = new int[28];
        int lineFP[] = new int[28];
        int lineFI[] = new int[28];
        int lineFMR[] = new int[28];
        // 'lineOTH[]' counts unspecified gender or ethnicity
        int lineOTH[] = new int[28];
                
        for(int i=0 ; i<28 ; i++)
        {
            lineOL[i] = 0;
            lineMH[i] = 0;
            lineFH[i] = 0;
            lineMW[i] = 0;
            lineMB[i] = 0;
            lineMA[i] = 0;
            lineMP[i] = 0;
            lineMI[i] = 0;
            lineMMR[i] = 0;
            lineFW[i] = 0;
            lineFB[i] = 0;
            lineFA[i] = 0;
            lineFP[i] = 0;
            lineFI[i] = 0;
            lineFMR[i] = 0;
            lineOTH[i] = 0;   
        }
        
        // The loop also stops early if the monitor is cancelled or threadOpen goes false. The
        // totals below are still built from whatever was counted up to that point.
        this.progressBar.setMaximum(this.empV.size());

        for(int i=0 ; i<this.empV.size() && this.threadOpen && progressBar.isCanceled()==false ; i++)
        {
            this.progressBar.setProgress(i+1);
            this.progressBar.setNote("Reading rec "+(i+1)+" of "+this.empV.size());
             
            
            String sql = "select perace1, perace2, perace3, perace4, perace5, pesex, pehiredate,";
            sql+= " pefirstname, pelastname, pessn, annualminutes, pesitpos.recnum,";
            sql+= " obj, func from personalinfo, pesitpos where personalinfo.recnum = pesitpos.ref";
            // Fetches every position row of one employee for the chosen school year and district.
            sql+= " and pesid ='"+sqlText(this.empV.elementAt(i).toString())+"' and schoolyr ='"+sqlText(year)+"' ";
            sql+= " and pedistrict='"+sqlText(this.District)+"' ";
                        
           // For a single school, site must equal the district code followed by the school code.
           // For "ALL", any site whose leading characters match the district code is accepted.
           if(!this.School.equals("ALL"))
           {
              sql+= " and site ='"+sqlText(District+School)+"' and siteflag ='Y'";
           }
           else
           {
              sql+= " and substr(site,1,"+this.District.length()+") = '"+sqlText(this.District)+"' ";
           }
          
           // Exclude the subsidiary object/function
           if(inclSubschkNo.isSelected())
           {
        	  sql+= " and (obj||func <> '"+sqlText(subobjfunctS)+"') ";
           }
           
           // Exclude staff who are on sabbatical
           if(exclSabbaticalYes.isSelected())
           {
        	 sql+= " and personalinfo.recnum NOT in (select distinct personalrec from pestaff where sabbatical is not null and sabbatical <> ''"
        		  +"and schoolyr ='"+sqlText(year)+"') ";
           }
           
           // Sorting by annualminutes descending makes the first row the position where the
           // employee spends the most time. Only that row's obj and func drive the counting below.
           sql+= " order by annualminutes desc, obj asc, func asc";
           ResultSet rs = null;
            
            try
            {
                if(this.useCoConn)
                {
                    rs = dlink.executeQuery(sql, true);
                }
                else
                {
                    rs = dlink.executeQuery(sql, false);
                }

                // An employee with no matching rows is only logged and is counted nowhere.
                if (rs.first())
                {
                    String recordnumber = "";

                    rs.last();
                    int rowCount = rs.getRow();

            		// Counts distinct obj+func pairs by comparing each row with the row before it.
            		// Once a second pair has been seen, determine_high_obj runs again for every
            		// remaining row.
            		if(rowCount > 1)
            		{
            		    rs.beforeFirst();
            		    String obj = "";
                		int objCount = 0;

                        while(rs.next())
                        {
                            if(!obj.equals(StringUtil.scrub(rs.getString("obj"))+StringUtil.scrub(rs.getString("func"))) )
                            {
            			        objCount++;
            			        obj = StringUtil.scrub(rs.getString("obj"))+StringUtil.scrub(rs.getString("func"));
            		        }

            		        if(objCount > 1)
            		        {
            			        recordnumber = determine_high_obj(sql);
            		        }
                        }
                    }

                    // Returns to the top row (the most minutes) after the cursor was moved to
                    // count rows.
                    rs.first();

                    String ssn = StringUtil.scrub(rs.getString("pessn"));
                    
                    // Read but not used
                    String fname = StringUtil.scrub(rs.getString("pefirstname"));
                    String lname = StringUtil.scrub(rs.getString("pelastname"));
                    
                    String race1 = StringUtil.scrub(rs.getString("perace1"));

                    // Only the first character of each race column is kept, so "5x" is treated as
                    // "5".
                    if(race1.length() > 1)
                    {
                    	race1 = race1.substring(0,1);
                    }

                    String race2 = StringUtil.scrub(rs.getString("perace2"));

                    if(race2.length() > 1)
                    {
                    	race2 = race2.substring(0,1);
                    }

                    String race3 = StringUtil.scrub(rs.getString("perace3"));

                    if(race3.length() > 1)
                    {
                        race3 = race3.substring(0,1);
                    }

                    String race4 = StringUtil.scrub(rs.getString("perace4"));

                    if(race4.length() > 1)
                    {
                    race4 = race4.substring(0,1);
                    }

                    String race5 = StringUtil.scrub(rs.getString("perace5"));

                    if(race5.length() > 1)
                    {
                    	race5 = race5.substring(0,1);
                    }

                    String gender = StringUtil.scrub(rs.getString("pesex"));
                    String hiredate = StringUtil.scrub(rs.getString("pehiredate"));
                    String obj = StringUtil.scrub(rs.getString("obj"));
                    String func = StringUtil.scrub(rs.getString("func"));
                    
                    // Read but not used
                    String sitposRecnum = StringUtil.scrub(rs.getString(12));

                    // Every obj+func pair of the employee is collected here. The counting below
                    // uses only the first row's pair.
                    Vector objectfunctionV = new Vector();

                    objectfunctionV.addElement(obj+func);

                    while(rs.next())
                    {
                        objectfunctionV.addElement(StringUtil.scrub(rs.getString("obj"))+StringUtil.scrub(rs.getString("func")));
                    }

                    // The race used for the tallies is the first non-empty one of race1 to race5.
                    // For example, race1 "" and race2 "3" gives race "3".
                    String race = race1;

                    if(race.equals(""))
                    {
                    	race = race2;
                    }

                    if(race.equals(""))
                    {
                    	race = race3;
                    }

                    if(race.equals(""))
                    {
                    	race = race4;
                    }

                    if(race.equals(""))
                    {
                    	race = race5;
                    }
                        
                    // Catch multiple ethnicity records
                    ////////////////////////////////////////////////////////// 
                    //Create boolean to flag multiple ethnicity records
                    boolean ismultiRaceB = false;
                    // testRace builds up the distinct race values it accepts. More than one such
                    // value marks the employee as multiracial. On any exception the flag stays
                    // false.
                    Vector tmpraceV = new Vector(1,1);
                    try
                    {
                      for(int r=1;r<6;r++)
                      {
                	      String testraceS = "";
                          switch(r)
                          {
                            case 1: testraceS = race1;
                            break;
                            case 2: testraceS = race2;
                            break;
                            case 3: testraceS = race3;
                            break;
                            case 4: testraceS = race4;
                            break;
                            case 5: testraceS = race5;
                            break;
                          }
                         //Check if column has any valid data
                         tmpraceV = testRace(testraceS, tmpraceV);
                      }
                      //Set the boolean accordingly
                      if(tmpraceV.size()>1)
                      {
                		 ismultiRaceB = true;
                	  }
                    }
                    catch(Exception e)
                    {
                	  e.printStackTrace();
                    }
                    ///////////////////////////////////////////

                    boolean isCounted = false;

                    // One employee can add to several position lines when their obj+func appears
                    // in more than one line's list in FuncV. Line 27 is a total and is excluded
                    // from both branches. Lines 22 to 26 are date-limited and are skipped entirely
                    // when the hire date is empty.
                    for(int a=0 ; a<28 ; a++)
                    {                        
                        int value = a;

                        if((a!=18) && (a!=21) && !(a>=22 && a<=26 && hiredate.equals("")))
                        {
                            String activeS = "";
                            boolean allotherBool = false;

                            try
                            {
                                // If PositionV has no entry for this line, activeS stays empty and
                                // the exception is only printed.
                                activeS = StringUtil.scrub(this.PositionV.elementAt(a).toString());
                            
                                if(activeS.equals("21 All Other"))
                                {
                                    allotherBool = true;
                                }
                            }
                            catch(Exception getactivityerr)
                            {
                                System.out.println("in method 'create_table_vector', exception 'getactivityerr' is:  "+getactivityerr.toString());
                            }

                            // Lines 22 to 26 count an employee only if the hire date falls between
                            // DateFrom and DateTo, inclusive. Matches here do not set isCounted,
                            // so such an employee can still end up in line 20.
                            if(a>=22 && a<=26 && !hiredate.equals(""))
                            {

                                // Removes the separators at index 4 and 7, so "2023-08-15" becomes
                                // 20230815. This lets the dates compare correctly as integers. All
                                // three dates must have that layout or substring/parseInt will
                                // throw.
                                String myDateFrom = this.DateFrom.substring(0,4)+this.DateFrom.substring(5,7)+this.DateFrom.substring(8);
                                String myHireDate = hiredate.substring(0,4)+hiredate.substring(5,7)+hiredate.substring(8);
                                String myDateTo = this.DateTo.substring(0,4)+this.DateTo.substring(5,7)+this.DateTo.substring(8);

                                if(Integer.parseInt(myHireDate)>=Integer.parseInt(myDateFrom) && Integer.parseInt(myHireDate)<=Integer.parseInt(myDateTo))
                                {
                
                                	Vector lineV = new Vector();
                                    
                                    try
                                    {
                                        // If FuncV has no entry for this line, lineV stays empty
                                        // and nothing is counted for it.
                                        lineV = (Vector)this.FuncV.get(value);
                                    }
                                    catch(Exception getfuncval)
                                    {
                                    }
                                    
                                    for(int b=0 ; b<lineV.size() ; b++)
                                    {
                                        String objFunc = obj+func;

                                        if(objFunc.equals(lineV.elementAt(b).toString()))
                                        {
                                            // lineOL is the line's overall count. Every match adds
                                            // one to it, in addition to one race/gender cell.
                                            lineOL[a]++;

                                            if(gender.equals("M"))
                                            {
                                                // Race codes map to columns as follows: 5 W, 3 B, 4
                                                // H, 2 A, 6 P, 1 I. Any other code, including empty,
                                                // goes to OTH.
                                                if(race.equals("5"))
                                                {
                                                	lineMW[a]++;
                                                }
                                                else if(race.equals("3"))
                                                {
                                                	lineMB[a]++;
                                                }
                                                else if(race.equals("4"))
                                                {
                                                	lineMH[a]++;
                                                }
                                                else if(race.equals("2"))
                                                {
                                                	lineMA[a]++;
                                                }
                                                else if(race.equals("6"))
                                                {
                                                	lineMP[a]++;
                                                }
                                                else if(race.equals("1"))
                                                {
                                                	lineMI[a]++;
                                                }
                                                // Catch race not specified codes and multiracial
                                                else
                                                {
                                                	lineOTH[a]++;
                                                }
                                                // Count a multiracial record once
                                                if(ismultiRaceB)
                                                {
                                                	lineMMR[a]++;
                                                	ismultiRaceB = false; //set back to false so it is not counted again
                                                }
                                            }
                                            else if(gender.equals("F"))
                                            {                                                        
                                                if(race.equals("5"))
                                                {
                                                	lineFW[a]++;
                                                }
                                                else if(race.equals("3"))
                                                {
                                                	lineFB[a]++;
                                                }
                                                else if(race.equals("4"))
                                                {
                                                	lineFH[a]++;
                                                }
                                                else if(race.equals("2"))
                                                {
                                                	lineFA[a]++;
                                                }
                                                else if(race.equals("6"))
                                                {
                                                	lineFP[a]++;
                                                }
                                                else if(race.equals("1"))
                                                {
                                                	lineFI[a]++;
                                                }
                                                else
                                                {
                                                	lineOTH[a]++;
                                                }
                                                if(ismultiRaceB)
                                                {
                                                	lineFMR[a]++;
                                                	ismultiRaceB = false;
                                                }
                                                // Gender codes other than M and F are counted in the OTH column
                                            }
                                            else
                                            {
                                            	lineOTH[a]++;
                                            }                                                    
                                        }
                                    }
                                }

                            }
                        else if(a!=27)
                        {
                             Vector lineV = new Vector();
                                
                                try
                                {
                                    lineV = (Vector)this.FuncV.get(value);
                                }
                                catch(Exception getfuncval2)
                                {
                                }
                                    
                                for(int b=0 ; b<lineV.size() ; b++)
                                {
                                    String objFunc = obj+func;

                                    if(objFunc.equals(lineV.elementAt(b).toString()))
                                    {
                                    	isCounted = true;
                                        lineOL[a]++;
                                        
                                        // Matches on the "21 All Other" line are also listed in
                                        // otherV for the detail report.
                                        if(allotherBool)
                                        {
                                            this.otherV.addElement(ssn);
                                        }
                                        
                                        if(gender.equals("M"))
                                        {
                                            if(race.equals("5"))
                                            {
                                            	lineMW[a]++;
                                            }
                                            else if(race.equals("3"))
                                            {
                                            	lineMB[a]++;
                                            }
                                            else if(race.equals("4"))
                                            {
                                            	lineMH[a]++;
                                            }
                                            else if(race.equals("2"))
                                            {
                                            	lineMA[a]++;
                                            }
                                            else if(race.equals("6"))
                                            {
                                            	lineMP[a]++;
                                            }
                                            else if(race.equals("1"))
                                            {
                                            	lineMI[a]++;
                                            }
                                            else
                                            {
                                            	lineOTH[a]++;
                                            }
                                            if(ismultiRaceB)
                                            {
                                            	lineMMR[a]++;
                                            	ismultiRaceB = false;
                                            }
                                        }
                                        else if(gender.equals("F"))
                                        {                                                        
                                            if(race.equals("5"))
                                            {
                                            	lineFW[a]++;
                                            }
                                            else if(race.equals("3"))
                                            {
                                            	lineFB[a]++;
                                            }
                                            else if(race.equals("4"))
                                            {
                                            	lineFH[a]++;
                                            }
                                            else if(race.equals("2"))
                                            {
                                            	lineFA[a]++;
                                            }
                                            else if(race.equals("6"))
                                            {
                                            	lineFP[a]++;
                                            }
                                            else if(race.equals("1"))
                                            {
                                            	lineFI[a]++;
                                            }
                                            else
                                            {
                                            	lineOTH[a]++;
                                            }
                                            if(ismultiRaceB)
                                            {
                                            	lineFMR[a]++;
                                            	ismultiRaceB = false;
                                            }
                                        }
                                        else
                                        {
                                        	lineOTH[a]++;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // An employee whose obj+func matched no ordinary line is placed in line 20,
                    // and their ssn goes into otherV.
                    if(isCounted == false)
                    {
                        this.otherV.addElement(ssn);
                        lineOL[20]++;

                        if(gender.equals("M"))
                        {
        	                if(race.equals("5"))
        	                {
        	                	lineMW[20]++;
                            }
        		            else if(race.equals("3"))
        		            {
        		            	lineMB[20]++;
        		            }
        		            else if(race.equals("4"))
        		            {
        		            	lineMH[20]++;
        		            }
        		            else if(race.equals("2"))
        		            {
        		            	lineMA[20]++;
        		            }
        		            else if(race.equals("6"))
        		            {
        		            	lineMP[20]++;
        		            }
        		            else if(race.equals("1"))
        		            {
        		            	lineMI[20]++;
        		            }
        		            else
        		            {
        		            	lineOTH[20]++;
        		            }
        		            if(ismultiRaceB)
        		            {
        		            	lineMMR[20]++;
        		            	ismultiRaceB = false;
        		            }
        		        }
                        else if(gender.equals("F"))
                        {                                                        
    			            if(race.equals("5"))
    			            {
    				            lineFW[20]++;
    			            }
    			            else if(race.equals("3"))
    			            {
    			            	lineFB[20]++;
    			            }
    			            else if(race.equals("4"))
    			            {
    				            lineFH[20]++;
    			            }
    			            else if(race.equals("2"))
    			            {
    			            	lineFA[20]++;
    			            }
    			            else if(race.equals("6"))
    			            {
    			            	lineFP[20]++;
    			            }
    			            else if(race.equals("1"))
    			            {
				            	lineFI[20]++;
				            }
    			            else
    			            {
    			            	lineOTH[20]++;
    			            }
    			            if(ismultiRaceB)
    			            {
    			            	lineFMR[20]++;
    			            	ismultiRaceB = false;
    			            }
    	            }
    			    // Catch unspecified gender
    	    	    else
    	    	    {
    	    		  lineOTH[20]++;
    	    	    }	        
                }
            }
            else
            {
                System.out.println("employee Id "+this.empV.elementAt(i).toString()+ " did not return a result");
            }
    
            // Reached only when the query succeeded. A SQLException skips this employee after
            // logging, and the loop goes on to the next one.
            rs.close();
       }
       catch(SQLException sqle)
       {
           System.out.println("error at create_table_vector_a "+sqle);
       }
    }

    // Totals
    for(int i=0 ; i<28 ; i++)
    {
       int value = i;

       // Line 18 is the sum of lines 0 to 17.
       if(i == 18)
       {
           for(int a=0 ; a<18 ; a++)
           {
               lineOL[18] += lineOL[a];
               lineMW[18] += lineMW[a];
               lineMB[18] += lineMB[a];
               lineMH[18] += lineMH[a];
               lineMA[18] += lineMA[a];
               lineMP[18] += lineMP[a]; 
               lineMI[18] += lineMI[a]; 
               lineMMR[18] += lineMMR[a]; 
               lineFW[18] += lineFW[a];
               lineFB[18] += lineFB[a];
               lineFH[18] += lineFH[a];
               lineFA[18] += lineFA[a];
               lineFP[18] += lineFP[a];
               lineFI[18] += lineFI[a];
               lineFMR[18] += lineFMR[a];
               lineOTH[18] += lineOTH[a];
           }           
           
           Vector rowV = new Vector();
           rowV.addElement(this.PositionV.elementAt(value).toString());
           rowV.addElement(String.valueOf(lineOL[i]));
           rowV.addElement(String.valueOf(lineMH[i]));
           rowV.addElement(String.valueOf(lineFH[i]));
           rowV.addElement(String.valueOf(lineMW[i]));
           rowV.addElement(String.valueOf(lineMB[i]));
           rowV.addElement(String.valueOf(lineMA[i]));
           rowV.addElement(String.valueOf(lineMP[i]));
           rowV.addElement(String.valueOf(lineMI[i]));
           rowV.addElement(String.valueOf(lineMMR[i]));
           rowV.addElement(String.valueOf(lineFW[i]));
           rowV.addElement(String.valueOf(lineFB[i]));
           rowV.addElement(String.valueOf(lineFA[i]));
           rowV.addElement(String.valueOf(lineFP[i]));
           rowV.addElement(String.valueOf(lineFI[i]));
           rowV.addElement(String.valueOf(lineFMR[i]));
           rowV.addElement(String.valueOf(lineOTH[i]));
           
           // replace_zeros is applied to every row before it is stored.
           replace_zeros(rowV);
           
           this.myTableVector.addElement(rowV);
        }
        else if(i == 21)
        {
            for(int a=19 ; a<21 ; a++)
            {       
                lineOL[21] += lineOL[a];
                lineMW[21] += lineMW[a];
                lineMB[21] += lineMB[a];
                lineMH[21] += lineMH[a];
                lineMA[21] += lineMA[a];
                lineMP[21] += lineMP[a]; 
                lineMI[21] += lineMI[a]; 
                lineMMR[21] += lineMMR[a];
                lineFW[21] += lineFW[a];
                lineFB[21] += lineFB[a];
                lineFH[21] += lineFH[a];
                lineFA[21] += lineFA[a];
                lineFP[21] += lineFP[a];
                lineFI[21] += lineFI[a];
                lineFMR[21] += lineFMR[a];
                lineOTH[21] += lineOTH[a];
            }
            
           Vector rowV = new Vector();
           rowV.addElement(this.PositionV.elementAt(value).toString());
           rowV.addElement(String.valueOf(lineOL[i]));
           rowV.addElement(String.valueOf(lineMH[i]));
           rowV.addElement(String.valueOf(lineFH[i]));
           rowV.addElement(String.valueOf(lineMW[i]));
           rowV.addElement(String.valueOf(lineMB[i]));
           rowV.addElement(String.valueOf(lineMA[i]));
           rowV.addElement(String.valueOf(lineMP[i]));
           rowV.addElement(String.valueOf(lineMI[i]));
           rowV.addElement(String.valueOf(lineMMR[i]));
           rowV.addElement(String.valueOf(lineFW[i]));
           rowV.addElement(String.valueOf(lineFB[i]));
           rowV.addElement(String.valueOf(lineFA[i]));
           rowV.addElement(String.valueOf(lineFP[i]));
           rowV.addElement(String.valueOf(lineFI[i]));
           rowV.addElement(String.valueOf(lineFMR[i]));
           rowV.addElement(String.valueOf(lineOTH[i]));
           
            replace_zeros(rowV);
            
            this.myTableVector.addElement(rowV);    
            } 
            else if(i == 27)
            {
        	 for(int a=22 ; a<27 ; a++)
        	 {
        		 lineOL[27] += lineOL[a];
        		 lineMW[27] += lineMW[a];
        		 lineMB[27] += lineMB[a];
        		 lineMH[27] += lineMH[a];
        		 lineMA[27] += lineMA[a];
        		 lineMP[27] += lineMP[a]; 
            	 lineMI[27] += lineMI[a]; 
            	 lineMMR[27] += lineMMR[a];
            	 lineFW[27] += lineFW[a];
            	 lineFB[27] += lineFB[a];
            	 lineFH[27] += lineFH[a];
            	 lineFA[27] += lineFA[a];
            	 lineFP[27] += lineFP[a];
            	 lineFI[27] += lineFI[a];
            	 lineFMR[27] += lineFMR[a];
            	 lineOTH[27] += lineOTH[a];
        	 }
        	 
        	   Vector rowV = new Vector();
               rowV.addElement(this.PositionV.elementAt(value).toString());
               rowV.addElement(String.valueOf(lineOL[i]));
               rowV.addElement(String.valueOf(lineMH[i]));
               rowV.addElement(String.valueOf(lineFH[i]));
               rowV.addElement(String.valueOf(lineMW[i]));
               rowV.addElement(String.valueOf(lineMB[i]));
               rowV.addElement(String.valueOf(lineMA[i]));
               rowV.addElement(String.valueOf(lineMP[i]));
               rowV.addElement(String.valueOf(lineMI[i]));
               rowV.addElement(String.valueOf(lineMMR[i]));
               rowV.addElement(String.valueOf(lineFW[i]));
               rowV.addElement(String.valueOf(lineFB[i]));
               rowV.addElement(String.valueOf(lineFA[i]));
               rowV.addElement(String.valueOf(lineFP[i]));
               rowV.addElement(String.valueOf(lineFI[i]));
               rowV.addElement(String.valueOf(lineFMR[i]));
               rowV.addElement(String.valueOf(lineOTH[i]));
               
               replace_zeros(rowV);
               
               this.myTableVector.addElement(rowV);
                
        }
        else
        {
            Vector rowV = new Vector();
            
            rowV.addElement(this.PositionV.elementAt(value).toString());
            rowV.addElement(String.valueOf(lineOL[i]));
            rowV.addElement(String.valueOf(lineMH[i]));
            rowV.addElement(String.valueOf(lineFH[i]));
            rowV.addElement(String.valueOf(lineMW[i]));
            rowV.addElement(String.valueOf(lineMB[i]));
            rowV.addElement(String.valueOf(lineMA[i]));
            rowV.addElement(String.valueOf(lineMP[i]));
            rowV.addElement(String.valueOf(lineMI[i]));
            rowV.addElement(String.valueOf(lineMMR[i]));
            rowV.addElement(String.valueOf(lineFW[i]));
            rowV.addElement(String.valueOf(lineFB[i]));
            rowV.addElement(String.valueOf(lineFA[i]));
            rowV.addElement(String.valueOf(lineFP[i]));
            rowV.addElement(String.valueOf(lineFI[i]));
            rowV.addElement(String.valueOf(lineFMR[i]));
            rowV.addElement(String.valueOf(lineOTH[i]));
    
            replace_zeros(rowV);
            
            this.myTableVector.addElement(rowV);    
        }        
        
    }   
        
    // Runs after every row has been added, including on a cancelled run, which produces a partial
    // table.
    create_table();

    // The detail list is built only when chkYes is ticked. It relies on otherV and exceptionV
    // having been filled above.
    if(this.chkYes.isSelected())
    {   
        create_detail_vector();
    }

  }
   
}
