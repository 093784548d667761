package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DisplayMessage;

public class heHealthStatistics extends JFrame {    
    
    //VARS
    private PCLDataLink dLink = null;
    
    private String SCHOOL = "";
    private String DISTRICTFROM;
    
    //FOR GRID
    private Vector TOTALENROLL = new Vector();
    
    private Vector threeYearData = new Vector();
    
    private String DATEFROM;
    private String DATETO;
    
    private String GRADEFROM;
    private String GRADETO;
    
    //CURSORS
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    
    private boolean BAR = true;
    private boolean LINE = false;
    private boolean PIE = false;
    
   
        /*
         * Counts enrolment, health conditions and attendance absences per school
         * year for the given school, adds a grand total row and draws the chosen chart.
         */
        private void getTHREEYEARResults(String school)
        {
            SCHOOL = school;
            //Build the three years
            Vector yearVec = new Vector();
            yearVec = getThreeYears();
            
            threeYearData = new Vector();
            Vector schoolYearVec = new Vector();
            schoolYearVec = getThreeSchoolYears();
            
                   
            
            //Vars
            ResultSet rs = null;
            
            //Display a message window
            DisplayMessage dm = new DisplayMessage("Calculating Three Year Results - Please Wait...", new Color(180, 120, 180), new Color(210, 255, 255));
               dm.getContentPane().setVisible(true);
            dm.repaint();
            dm.validate();

            this.setCursor(waitCur);
            
            TOTALENROLL = new Vector();  
            
            //Counts
            int totEn = 0;
            int totHMil = 0;
            int totHMod = 0;
            int totHSev = 0;
            int totHOth = 0;
            int totHTot = 0;
            int totAMil = 0;
            int totAMod = 0;
            int totASev = 0;
            int totAOth = 0;
            int totATot = 0;    
            
            for(int b = 0; b < yearVec.size(); b++)
            {
                totEn = 0;
               
                //GET THE TOTAL ENROLL FOR THIS YEAR IN THE SCHOOL
                 // GET THE  ENROLL LIST /////
                String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where stold != 'Y' and " +
                        "styear = '" + schoolYearVec.elementAt(b).toString() + "' and stdistrict = '" + DISTRICTFROM + "' " +                        "and stschool >= '" + school + "' " +
                        "and stschool <= '" + school + "' " +
                        "and stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                        "to_number(stgrade,'00') <= '" + GRADETO + "' " +
                        "ORDER BY stlname, " +
                        "stfname, stmidname"; 

                  if(dLink == null)
                     getConnection();

                  try
                  {
                      rs = dLink.executeQuery(stuSelect, true);
                      if(rs.last())
                      {
                          rs.getRow();
                          if(rs.first())
                            {
                               rs.first();
                               do
                                {
                                    totEn++;
                                }while(rs.next());
                            }
                      }    

                      rs.close();
                    }
                    catch (java.sql.SQLException se) {
                    System.out.println("In getTHREEYEARResults() student and "+ se  );
                    }     //END ENROLL GET THE  ENROLL LIST /////
                
                    
                    totHMil = 0;
                    totHMod = 0;
                    totHSev = 0;
                    totHOth = 0;
                    totHTot = 0;
                    totAMil = 0;
                    totAMod = 0;
                    totASev = 0;
                    totAOth = 0;
                    totATot = 0;
                    
                    this.setCursor(waitCur);
                    
                    Vector tempVec = new Vector();
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    tempVec.add("0");
                    
                    //Build grid
                    TOTALENROLL = new Vector();  
                    
                    yearVec.elementAt(b).toString();
                    
                    //BUILD THE LIST OF STUDENTS WITH HEALTH PROBLEMS
                    Vector totStu = new Vector();
                    
                    //tempVec - NUMBER OF STU IN SCHOOL/TOTALS
                    //REMOVE OLD ONES FIRST
                    tempVec.removeElementAt(11);//TOTAL
                    tempVec.add(11, String.valueOf(totEn)); //ADD NEW 
                    tempVec.removeElementAt(0);//SCHOOL YEAR
                    tempVec.add(0, schoolYearVec.elementAt(b).toString()); //ADD NEW 
                            
                    //GET THE DATA
                    String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, " +
                                "heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, " +
                                "hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, " +
                                "hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, " +
                                "heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, " +
                                "hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
                        
                   heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, " +
                                "heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, " +
                                "hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, " +
                                "hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, " +
                                "heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, " +
                                "hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
                    
                    heaSelect = heaSelect + "from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict and ";    
                    
                    //ANY HEALTH PROBLEM OR ALLERGY
                    heaSelect = heaSelect + "(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' " +
                            "or hebonedisease = 'Y'" +
                            "or hebreathprob = 'Y'" +
                            "or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' " +
                            "or hedentalprob = 'Y' or hediabetes = 'Y' " +
                            "or heeczema = 'Y' or hefainting = 'Y' " +
                            "or hefreqcolds = 'Y' " +
                            "or hefreqear = 'Y' or hefreqhead = 'Y' " +
                            "or hefreqnose = 'Y' or hefreqthroat = 'Y' " +
                            "or hefrequrination = 'Y' " +
                            "or hehayfever = 'Y' or " +
                            " hehearingproblems = 'Y' or " +
                            "heheartdisease = 'Y' or " +
                            "hehemophilia = 'Y' or " +
                            "hemouthbreather = 'Y' or " +

                            " hepneumonia = 'Y' or " +
                            "hepoorappetite = 'Y' or " +
                            " herheumaticfever = 'Y' or heseizures = 'Y' " +
                            "or heskinproblems = 'Y' or " +
                            "hetubesinears = 'Y' or hevisionproblems = 'Y' " +
                            "or hetireseasily = 'Y' or " +
                            "hetonsillitis = 'Y' or hetuberculosis = 'Y' " +
                            "or heother = 'Y' or " +

                            "heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or heallergiesfoods = 'Y' " +
                            "or heallergiesplants = 'Y' or heallergiesanimals = 'Y') "; 
                    
                    heaSelect = heaSelect + "and stold != 'Y' and " +
                                "styear = '" + schoolYearVec.elementAt(b).toString() + "' " +                                
                                "and stschool = '" + school + "' " +
                                "and stdistrict = '" + DISTRICTFROM + "' and " +
                                "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                                "to_number(stgrade,'00') <= '" + GRADETO + "' " +
                                "ORDER BY stlname, " +
                                "stfname, stmidname";
                        
                    System.out.println(heaSelect);
                        
                     //Execute Statement
                    if(dLink == null)
                       getConnection();
                 
                    try
                    {
                        rs = dLink.executeQuery(heaSelect, true);
                        if(rs.first())
                        {
                            rs.first();
                            do
                            {
                                //ADD TO VEC - INCLUDED LATER
                                Vector tempVecHealth = new Vector();
                                tempVecHealth.add(makeString(rs.getString("stlname")));  //0
                                tempVecHealth.add(makeString(rs.getString("stfname")));  //1  
                                tempVecHealth.add(makeString(rs.getString("stmidname"))); //2 
                                tempVecHealth.add(makeString(rs.getString("stsuffix"))); //3
                                tempVecHealth.add(makeString(rs.getString("stsidno")));  //4
                                tempVecHealth.add(makeString(rs.getString("stschool")));  //5
                                tempVecHealth.add(makeString(rs.getString("sthomeroom"))); //6  
                                tempVecHealth.add(makeString(rs.getString("stgrade"))); //7
                                totStu.add(tempVecHealth);
               
                                String test = makeString(rs.getString("heasthma"));
                                String testMild = makeString(rs.getString("heasthmamild"));
                                String testModerate = makeString(rs.getString("heasthmamoderate"));
                                String testSevere = makeString(rs.getString("heasthmasevere")); 
                                
                                if(test.equals("Y") | testMild.equals("Y") | testModerate.equals("Y") | testSevere.equals("Y"))
                                {
                                    if(!test.equals("") && !testMild.equals(""))
                                    {
                                       totHMil++;
                                       totHTot++;
                                    }
                                    else if(!test.equals("") && !testModerate.equals(""))
                                    {
                                       totHMod++;
                                       totHTot++;
                                    }   
                                    else if(!test.equals("") && !testSevere.equals(""))
                                    { 
                                       totHSev++;
                                       totHTot++;
                                   }
                                    else if(!test.equals(""))
                                    { 
                                       totHOth++;
                                       totHTot++;
                                   }      

                                   else if(!testMild.equals(""))
                                    {
                                        totHMil++;
                                       totHTot++;
                                    } 
                                    else if(!testModerate.equals(""))
                                    {
                                        totHMod++;
                                       totHTot++;
                                    } 
                                    else if(!testSevere.equals(""))
                                    {
                                        totHSev++;
                                       totHTot++;
                                    } 
                                } 
                                else 
                                {
                                  totHOth++;
                                  totHTot++;
                                }  
                           }while(rs.next());  //End While
                        }//End if
                        rs.close();
                        }
                        catch (java.sql.SQLException se) {
                        System.out.println("In getTHREEYEARResults-health and :"+ se  );
                        }     
                    //ADD TO TABLE HERE
                    tempVec.removeElementAt(1);//TOT MIL
                    tempVec.add(1, String.valueOf(totHMil)); //ADD NEW 
                    
                    tempVec.removeElementAt(2);//TOT MOD
                    tempVec.add(2, String.valueOf(totHMod)); //ADD NEW 
                    
                    tempVec.removeElementAt(3);//TOT SEV
                    tempVec.add(3, String.valueOf(totHSev)); //ADD NEW 
                    
                    tempVec.removeElementAt(4);//TOT OTHER
                    tempVec.add(4, String.valueOf(totHOth)); //ADD NEW 
                    
                    tempVec.removeElementAt(5);//TOT
                    tempVec.add(5, String.valueOf(totHTot)); //ADD NEW 
                    
                    totHMil = 0;
                    totHMod = 0;
                    totHSev = 0;
                    totHOth = 0;
                    totHTot = 0;
                    
                  //BUILD ATTENDANCE STATS FOR EACH STUDENT
                  for(int c = 0; c < totStu.size(); c++)
                  {
                      //Vector to hold the absence rows for this student
                       Vector healthVec = new Vector();
                      
                       Vector heaVec = new Vector();
                       heaVec = (Vector)totStu.elementAt(c);
                      
                      String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
                        
                        DATEFROM = getDateF(schoolYearVec.elementAt(b).toString(), school);
                        DATETO = getDateT(schoolYearVec.elementAt(b).toString(), school);       
                        
                    abSelect = abSelect + "stsidno = '" + heaVec.elementAt(4).toString() + "' " +
                            "and stsidno = atsidno and atdistrict = stdistrict and " +                            
                            "atsevere is not null and atsevere != '' and " +
                            "stold != 'Y' " +
                            "and styear = '" + schoolYearVec.elementAt(b).toString() + "' " +   
                                 "and stdistrict = '" + DISTRICTFROM + "' " +
                            "and stschool = '" + heaVec.elementAt(5).toString() + "' and " +
                            "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND " +
                            "to_number(stgrade,'00') <= '" + GRADETO + "' AND " +
                            "atrecdate >= '" + DATEFROM + "' and " +
                            "atrecdate <= '" + DATETO + "' " +
                            "ORDER BY stlname, " +
                            "stfname, stmidname"; 

                      System.out.println(abSelect);
                        
                     //Execute Statement
                    if(dLink == null)
                       getConnection();
                 
                    try
                    {
                        rs = dLink.executeQuery(abSelect, true);
                        if(rs.first())
                        {
                            rs.first();
                            do
                            {
                                String testMIMOSEV = makeString(rs.getString("atsevere"));
                                
                                       if(!testMIMOSEV.equals(""))
                                       {
                                           if(testMIMOSEV.equals("MI"))
                                               totAMil++;
                                           else if(testMIMOSEV.equals("MO"))
                                               totAMod++;
                                           else if(testMIMOSEV.equals("SE"))
                                               totASev++;
                                           else
                                               totAOth++;
                                       }      
                                           
                                       //ADD TO DISPLAY VECTOR
                                       Vector aVec = new Vector();
                                       aVec.add(heaVec.elementAt(0).toString() + ", " + heaVec.elementAt(1).toString() + ", " + heaVec.elementAt(2).toString());  //0
                                       aVec.add(heaVec.elementAt(3).toString());  // suffix
                                       aVec.add(heaVec.elementAt(4).toString());  //id
                                       aVec.add(heaVec.elementAt(5).toString());  //school
                                       aVec.add(heaVec.elementAt(6).toString());  //homeroom

                                       healthVec.add(aVec);
               
                                       makeString(rs.getString("atcoe"));
                                       makeString(rs.getString("atcie")); 
                                
                                       totATot++;
                                
                            }while(rs.next());  //End While
                        }//End if
                        rs.close();
                        }
                        catch (java.sql.SQLException se) {
                        System.out.println("In getTHREEYEARHResults-attendance and:"+ se  );
                        }            

                  }//END STUDENTS AT THIS YEAR       
                    //ADD TO TABLE HERE
                    tempVec.removeElementAt(6);//TOT MIL
                    tempVec.add(6, String.valueOf(totAMil)); //ADD NEW 
                    
                    tempVec.removeElementAt(7);//TOT MOD
                    tempVec.add(7, String.valueOf(totAMod)); //ADD NEW 
                    
                    tempVec.removeElementAt(8);//TOT SEV
                    tempVec.add(8, String.valueOf(totASev)); //ADD NEW 
                    
                    tempVec.removeElementAt(9);//TOT OTHER
                    tempVec.add(9, String.valueOf(totAOth)); //ADD NEW 
                    
                    tempVec.removeElementAt(10);//TOT
                    tempVec.add(10, String.valueOf(totATot)); //ADD NEW 
                    
                    totAMil = 0;
                    totAMod = 0;
                    totASev = 0;
                    totAOth = 0;
                    totATot = 0;
                    
                    //ADD THIS YEAR TO THE THREEYEAR VEC
                    threeYearData.add(tempVec);
            }
            
            //DEBUG
            System.out.println(threeYearData);
            
            //GET GTOTAL
            int gtHMil = 0;
            int gtHMod = 0;
            int gtHSev = 0;
            int gtHOth = 0;
            int gtHTot = 0;
            
            int gtAMil = 0; 
            int gtAMod = 0;
            int gtASev = 0;
            int gtAOth = 0;
            int gtATot = 0;
            
            int gtTotEnr = 0;
            
            //CALC THE TOTALS
            for(int d=0; d < threeYearData.size(); d++)
            {
                Vector totalVec = new Vector();
                totalVec = (Vector)threeYearData.elementAt(d);
                
                gtHMil = gtHMil + Integer.parseInt(totalVec.elementAt(1).toString());
                gtHMod = gtHMod + Integer.parseInt(totalVec.elementAt(2).toString());
                gtHSev = gtHSev + Integer.parseInt(totalVec.elementAt(3).toString());
                gtHOth = gtHOth + Integer.parseInt(totalVec.elementAt(4).toString());
                gtHTot = gtHTot + Integer.parseInt(totalVec.elementAt(5).toString());
                
                gtAMil = gtAMil + Integer.parseInt(totalVec.elementAt(6).toString());
                gtAMod = gtAMod + Integer.parseInt(totalVec.elementAt(7).toString());
                gtASev = gtASev + Integer.parseInt(totalVec.elementAt(8).toString());
                gtAOth = gtAOth + Integer.parseInt(totalVec.elementAt(9).toString());
                gtATot = gtATot + Integer.parseInt(totalVec.elementAt(10).toString());
                
                gtTotEnr = Integer.parseInt(totalVec.elementAt(11).toString());
            }//END TOTAL CALC
            
            //ADD THE TOTAL STATS TO THE VEC
            Vector tempVec = new Vector();
           
            tempVec.add(String.valueOf(threeYearData.size()));  //TOT YEARS
            tempVec.add(String.valueOf(gtHMil));  //HEALTH      //1
            tempVec.add(String.valueOf(gtHMod));
            tempVec.add(String.valueOf(gtHSev));
            tempVec.add(String.valueOf(gtHOth));
            tempVec.add(String.valueOf(gtHTot));
            
            tempVec.add(String.valueOf(gtAMil));  //ATTENDANCE
            tempVec.add(String.valueOf(gtAMod));
            tempVec.add(String.valueOf(gtASev));
            tempVec.add(String.valueOf(gtAOth));
            tempVec.add(String.valueOf(gtATot));
            tempVec.add(String.valueOf(gtTotEnr));
            
            threeYearData.add(tempVec); 
            
            //GRAPH IT
            
            this.setCursor(defCur);
            
            //DISMISS MESSAGE
            if (dm != null) dm.dispose();
            
            if(BAR)
            {
                 buildBAR(threeYearData);  
                buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Year");
            }   
            else if(LINE)
            {
                buildLINE(threeYearData);  
                buildChart("LINECHART", "ABSENCES BY YEAR", "Absences", "Year");
            }
            else if(PIE)
            {
                buildPIE(threeYearData);  
                buildChart("PIECHART", "ABSENCES BY YEAR", "", "");
            }    
            else
            {    
                buildBAR(threeYearData);  
                buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Year");
            }    
            
        }    

    
   
}
