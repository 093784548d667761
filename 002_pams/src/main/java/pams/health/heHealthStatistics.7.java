package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DisplayMessage;

/**
 * Builds health and absence statistics per gender for one school and hands them to the chart
 * builders; genderData ends with one row per gender plus a grand total row.
 */
public class heHealthStatistics extends JFrame 
{
    private String YEAR="", DISTRICTFROM;
    //database 
    private PCLDataLink dLink=null;
    //data from database for chart
    private Vector TOTALENROLL = new Vector(), genderData = new Vector();
    //parameters from user
    private String DATEFROM, DATETO, GRADEFROM, GRADETO; 
    //cursors
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR); 
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    
    //Choices for chart
    private boolean BAR=true, LINE=false, PIE=false;
    
    //---------------------------------------------------------------------------------------
    /*
     * Method: getGENDERResults()
     *
     *
     * Purpose: Get results of health and absences for each gender
     *
     */
    //---------------------------------------------------------------------------------------
    private void getGENDERResults(String school)
    {
        //temp VECTOR for gender values.
        Vector genderVec = new Vector();
        genderVec.add("Female");
        genderVec.add("Male");
        //Reset vector. 
        genderData = new Vector();
        //RESULT SET
        ResultSet rs=null;
        
        DisplayMessage dm = new DisplayMessage("Calculating Results By Gender - Please Wait...", 
                    new Color(180,120,180), new Color(210,255,255));
        dm.getContentPane().setVisible(true); dm.repaint(); dm.validate();
        
        //set the background to the WAIT CURSOR
        setCursor(waitCur);
        
        //outermost loop	
        for(int genderIndex=0;genderIndex<genderVec.size();genderIndex++)
        {
            //convert the gender to a one letter gender
            String currentGender = makeString(genderVec.elementAt(genderIndex).toString().substring(0,1));
            //convert the gender to a description
            String description = makeString(genderVec.elementAt(genderIndex).toString());
            //TOTAL ENROLLED STUDENTS
            int totEn=0;
            
            //HEALTH VARIABLES
            int totHMil=0; 
            int totHMod=0; 
            int totHSev=0; 
            int totHOth=0;
            int totHTot=0;
            //ABSENCE TOTALS	
            int totAMil=0; 
            int totAMod=0; 
            int totASev=0; 
            int totAOth=0; 
            int totATot=0;
            
            // Counts enrolled students of this gender. The >= and <= bounds on stschool use the
            // same value, so only the one school matches.
            String stuSelect="SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where "+
                "stold != 'Y' and styear = '"+sqlLiteral(YEAR)+"' and stdistrict = '"+ sqlLiteral(DISTRICTFROM) +"' "+
                "and stschool >= '"+sqlLiteral(school)+"' "+
                "and stschool <= '"+sqlLiteral(school)+"' "+
                "and stgender = '"+sqlLiteral(currentGender)+"' "+
                "and stlcode is null and to_number(stgrade,'00') >= '"+sqlLiteral(GRADEFROM)+"' AND "+
                "to_number(stgrade,'00') <= '"+sqlLiteral(GRADETO)+"' ORDER BY stlname, "+
                "stfname, stmidname";
            
            if(dLink==null) getConnection();//try to connect
            
            //the result set for the students
            try
            {
                // If the query throws, the error is printed and totEn keeps what was counted so
                // far (0 if nothing was read); the gender row is still built and added.
                rs = dLink.executeQuery(stuSelect,true);
                //find out how many school students there are
                if( rs.last() ) 
                {
                    // rs.last() is false on an empty result, so totEn stays 0 when no student
                    // matches.
                    rs.getRow(); 
                    if(rs.first()) 
                    {
                        //reinitialize result set to beginning
                        rs.first();
                        // Walks every row once from the first, so totEn equals the row count, for
                        // example 3 rows give totEn = 3.
                        do
                        {
                            //count enrolled students
                            totEn=totEn+1;
                        }
                        while(rs.next());
                    }
                }
                rs.close();
            }catch(SQLException se) {System.out.println("In getGENDERResults() student and "+se);}
            
            //reset all variables
            totHMil = 0; totHMod = 0; totHSev = 0; totHOth = 0; totHTot = 0;
            totAMil = 0; totAMod = 0; totASev = 0; totAOth = 0; totATot = 0;
            
            setCursor(waitCur);
            
            //the totals vector for this gender
            Vector tempVec = new Vector();
            // Twelve slots, all "0". Slot 0 is the description, 1 to 5 are health mild, moderate,
            // severe, other and total, 6 to 10 are the same for absences, and 11 is enrollment.
            // Each slot is replaced by a remove at an index followed by an add at that same index,
            // so the size stays 12.
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0"); 
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0"); 
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0"); 
            tempVec.add("0"); tempVec.add("0"); tempVec.add("0");
            //reinitialize the Vectors
            TOTALENROLL = new Vector();
            // One entry per health student: 0 last name, 1 first, 2 middle, 3 suffix, 4 student
            // id, 5 school, 6 homeroom, 7 grade. The absence loop below reads ids 4 and 5 by
            // position, so the add order below must not change.
            Vector totStu = new Vector();
            //remove indexes so we can lay them
            tempVec.removeElementAt(11);
            //in the proper slots
            tempVec.add(11,String.valueOf(totEn));
            
            //remove indexes so we can lay them
            tempVec.removeElementAt(0);
            //in the proper slots
            tempVec.add(0,description); 
            
            String heaSelect="SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
            heaSelect="SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
            heaSelect=heaSelect+"from health, stu0001 where stsidno = hesidno and ";
            
            // A student is selected when at least one listed condition is 'Y'. The diet columns
            // are selected but not part of this test.
            heaSelect=heaSelect+"(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' or hebonedisease = 'Y'"+
            "or hebreathprob = 'Y'"+
            "or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' or hedentalprob = 'Y' or "+
            "hediabetes = 'Y' or heeczema = 'Y' or hefainting = 'Y' or hefreqcolds = 'Y' or hefreqear = 'Y' or "+
            "hefreqhead = 'Y' or hefreqnose = 'Y' or hefreqthroat = 'Y' or hefrequrination = 'Y' or "+
            "hehayfever = 'Y' or  hehearingproblems = 'Y' or heheartdisease = 'Y' or "+
            "hehemophilia = 'Y' or hemouthbreather = 'Y' or  hepneumonia = 'Y' or "+
            "hepoorappetite = 'Y' or  herheumaticfever = 'Y' or heseizures = 'Y' or "+
            "heskinproblems = 'Y' or hetubesinears = 'Y' or hevisionproblems = 'Y' or "+
            "hetireseasily = 'Y' or hetonsillitis = 'Y' or hetuberculosis = 'Y' or heother = 'Y' or "+
            "heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or heallergiesfoods = 'Y' or "+
            "heallergiesplants = 'Y' or heallergiesanimals = 'Y') ";
            
            // Unlike the enrollment query, this one uses stschool = school directly. It keeps the
            // same gender, year, district and grade filters, so each student counted here also
            // belongs to the enrolled group.
            heaSelect=heaSelect+"and stgender = '"+sqlLiteral(currentGender)+"' "+
		"and stold != 'Y' and styear = '"+sqlLiteral(YEAR)+"' and stdistrict = '"+sqlLiteral(DISTRICTFROM)+"' "+
		"and stschool = '"+sqlLiteral(school)+"' and "+
		"stlcode is null and to_number(stgrade,'00') >= '"+sqlLiteral(GRADEFROM)+"' AND "+
		"to_number(stgrade,'00') <= '"+sqlLiteral(GRADETO)+"' ORDER BY stlname, "+
		"stfname, stmidname";
            
            System.out.println(heaSelect);
            //THE RESULT SET WITH THE HEALTH VALUES
            if(dLink==null) getConnection();//try to connect
            
            //the result set for EACH student
            try 
            {
                rs = dLink.executeQuery(heaSelect,true);
                // On an empty result nothing is added, and the health slots become "0".
                if(rs.first())
                {
                    rs.first();
                    do
                    {
                        //outer most vector for students, middle vector for name, and health types
                        Vector tempVecHealth = new Vector();
                        //add temporary values (STUDENT INFORMATION)
                        tempVecHealth.add(makeString(rs.getString("stlname")));
                        tempVecHealth.add(makeString(rs.getString("stfname")));
                        tempVecHealth.add(makeString(rs.getString("stmidname")));
                        tempVecHealth.add(makeString(rs.getString("stsuffix")));
                        tempVecHealth.add(makeString(rs.getString("stsidno")));
                        tempVecHealth.add(makeString(rs.getString("stschool")));
                        tempVecHealth.add(makeString(rs.getString("sthomeroom")));
                        tempVecHealth.add(makeString(rs.getString("stgrade")));
                        
                        //add temporary result to student vector
                        totStu.add(tempVecHealth);
                        
                        //Strings for testing totals, as well as individual information
                        String test = makeString(rs.getString("heasthma"));
                        String testMild = makeString(rs.getString("heasthmamild"));
                        String testModerate = makeString(rs.getString("heasthmamoderate"));
                        String testSevere = makeString(rs.getString("heasthmasevere"));
                        
                        //Test for ASTHMA
                        if((test.equals("Y"))|(testMild.equals("Y"))|(testModerate.equals("Y"))|(testSevere.equals("Y")))
                        {
                            //count only one severity per student
                            if((!test.equals(""))&&(!testMild.equals(""))) {totHMil++;totHTot++;}				
                            else
                            if((!test.equals(""))&&(!testModerate.equals(""))) {totHMod++;totHTot++;}				
                            else
                            if((!test.equals(""))&&(!testSevere.equals(""))) {totHSev++;totHTot++;}
                            else if(!test.equals("")){totHOth++; totHTot++;} 
                            else if(!testMild.equals("")){totHMil++;totHTot++;}
                            else if(!testModerate.equals("")){totHMod++;totHTot++;}
                            else if(!testSevere.equals("")){totHSev++;totHTot++;}
                        }
                        else
                        {
                            //Other is the default
                            totHOth++;
                            //increment total as well
                            totHTot++;					
                        }				                    
                    }
                    while(rs.next());
                }
                rs.close();
            }catch(SQLException se) {System.out.println("In getGENDERResults-health and :"+se);}
            
            //set totals for health into this gender
            tempVec.removeElementAt(1);
            tempVec.add(1,String.valueOf(totHMil));
            tempVec.removeElementAt(2);
            tempVec.add(2,String.valueOf(totHMod));
            tempVec.removeElementAt(3);
            tempVec.add(3,String.valueOf(totHSev));
            tempVec.removeElementAt(4);
            tempVec.add(4,String.valueOf(totHOth));
            tempVec.removeElementAt(5);
            tempVec.add(5,String.valueOf(totHTot));
            
            //reset all above variables
            totHMil=0; totHMod=0; totHSev=0; totHOth=0; totHTot=0;
            
            /**----------------------------------------------------------------------**
             * This section is TEST FOR ALL THE ABSENCES
             *
             * Look at the student vector, and add up the ABSENCES according to the 
             * DATES. Each vector in the student vector is a student.
             * **/
            
            for(int studentIndex=0;studentIndex<totStu.size();studentIndex++)
            {
                Vector healthVec = new Vector();
                Vector heaVec = new Vector();
                //get each set of the students
                heaVec = (Vector)totStu.elementAt(studentIndex);
                // Runs one query per health student. Absences are only counted for students with a
                // health condition, and only for records dated within DATEFROM to DATETO.
                String abSelect="SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
                
                // The student id and school come from positions 4 and 5 of the row built in the
                // health loop.
                abSelect=abSelect+"stsidno = '"+sqlLiteral(heaVec.elementAt(4).toString())+"' "+
                "and stsidno = atsidno and atschool = stschool and atdistrict = stdistrict and "+
                "stgender = '"+sqlLiteral(currentGender)+"' and "+
                "atsevere is not null and atsevere != '' and "+
                "stold != 'Y' "+
                "and styear = '"+sqlLiteral(YEAR)+"' and stdistrict = '"+sqlLiteral(DISTRICTFROM)+"' "+
                "and stschool = '"+sqlLiteral(heaVec.elementAt(5).toString())+"' and "+
                "stlcode is null and to_number(stgrade,'00') >= '"+sqlLiteral(GRADEFROM)+"' AND "+
                "to_number(stgrade,'00') <= '"+sqlLiteral(GRADETO)+"' AND "+
                "atrecdate >= '"+sqlLiteral(DATEFROM)+"' and "+
                "atrecdate <= '"+sqlLiteral(DATETO)+"' "+
                "ORDER BY stlname, "+
                "stfname, stmidname";
                System.out.println(abSelect);
                //THE RESULT SET WITH THE ATTENDANCE VALUES
                if(dLink==null) getConnection();//try to connect
                
                //the result set for EACH student
                try 
                {
                    rs = dLink.executeQuery(abSelect,true);
                    if(rs.first())
                    {
                        rs.first();
                        do
                        {
                            //test for appropriate values
                            String testMIMOSEV = makeString(rs.getString("atsevere"));
                            
                            //is ATSEVERE null?				
                            if(!testMIMOSEV.equals(""))
                            {
                                //count by severity
                                if((testMIMOSEV.equals("MI"))) {totAMil++;}
                                else
                                if((testMIMOSEV.equals("MO"))){ totAMod++;}				
                                else
                                if((testMIMOSEV.equals("SE"))){ totASev++;}
                                else totAOth++;                      
                            }
                            
                            // bVec holds "last, first, middle", then suffix, id, school and
                            // homeroom. healthVec is created anew for each student and is not read
                            // after this loop.
                            Vector bVec = new Vector();
                            bVec.add(heaVec.elementAt(0).toString()+", "+heaVec.elementAt(1).toString()+", "+heaVec.elementAt(2).toString());
                            
                            bVec.add(heaVec.elementAt(3).toString()); 	//suffix
                            bVec.add(heaVec.elementAt(4).toString()); 
                            bVec.add(heaVec.elementAt(5).toString());	//school
                            bVec.add(heaVec.elementAt(6).toString());
                            //add vector to total vector of healths
                            healthVec.add(bVec);
                            
                            makeString(rs.getString("atcoe")); 
                            makeString(rs.getString("atcie"));
                            
                            //increment total absences
                            totATot=totATot+1;
                        }
                        while(rs.next());
                    }
                    rs.close();
                }catch(SQLException se) {System.out.println("In getGENDERResults-attendance and:"+se);}
            }
            
            //set totals for absences in this gender
            tempVec.removeElementAt(6);
            tempVec.add(6,String.valueOf(totAMil));
            tempVec.removeElementAt(7);
            tempVec.add(7,String.valueOf(totAMod));
            tempVec.removeElementAt(8);
            tempVec.add(8,String.valueOf(totASev));
            tempVec.removeElementAt(9);
            tempVec.add(9,String.valueOf(totAOth));
            tempVec.removeElementAt(10);
            tempVec.add(10,String.valueOf(totATot));
            
            //reset all above variables
            totAMil=0; totAMod=0; totASev=0; totAOth=0; totATot=0;
            
            //add the total Vector for each gender STATISTICS NOT STUDENT!
            genderData.add(tempVec);
        }
        
        //spit results from getGENDERResults()
        System.out.println(genderData);
        
        //grand totals (of genders)
        int gtHMil=0, gtHMod=0, gtHSev=0, gtHOth=0, gtHTot=0; 
        int gtAMil=0, gtAMod=0, gtASev=0, gtAOth=0, gtATot=0, gtTotEnr=0;
        
        //get the grand totals for gender chart
        for(int genderRow=0;genderRow<genderData.size();genderRow++)
        {
            // Slot 0 is the description text and is skipped. Slots 1 to 11 must be numeric
            // strings, or parseInt throws NumberFormatException.
            Vector totalVec = new Vector();
            totalVec= (Vector)genderData.elementAt(genderRow);
            
            gtHMil=gtHMil+Integer.parseInt(totalVec.elementAt(1).toString());
            gtHMod=gtHMod+Integer.parseInt(totalVec.elementAt(2).toString());
            gtHSev=gtHSev+Integer.parseInt(totalVec.elementAt(3).toString());
            gtHOth=gtHOth+Integer.parseInt(totalVec.elementAt(4).toString());
            gtHTot=gtHTot+Integer.parseInt(totalVec.elementAt(5).toString());
            
            gtAMil=gtAMil+Integer.parseInt(totalVec.elementAt(6).toString());
            gtAMod=gtAMod+Integer.parseInt(totalVec.elementAt(7).toString());
            gtASev=gtASev+Integer.parseInt(totalVec.elementAt(8).toString());
            gtAOth=gtAOth+Integer.parseInt(totalVec.elementAt(9).toString());
            gtATot=gtATot+Integer.parseInt(totalVec.elementAt(10).toString());
            
            // Enrollment is summed across genders, for example 120 female plus 130 male gives
            // gtTotEnr = 250.
            gtTotEnr=gtTotEnr+Integer.parseInt(totalVec.elementAt(11).toString());
        }
        
        
        Vector tempVec = new Vector();
        // In the grand total row, slot 0 holds the number of gender rows ("2") instead of a
        // description. Chart builders that read slot 0 as a label will see that number.
        tempVec.add(String.valueOf(genderData.size()));
        
        tempVec.add(String.valueOf(gtHMil));
        tempVec.add(String.valueOf(gtHMod));
        tempVec.add(String.valueOf(gtHSev));
        tempVec.add(String.valueOf(gtHOth));
        tempVec.add(String.valueOf(gtHTot));
        
        tempVec.add(String.valueOf(gtAMil));
        tempVec.add(String.valueOf(gtAMod));
        tempVec.add(String.valueOf(gtASev));
        tempVec.add(String.valueOf(gtAOth));
        tempVec.add(String.valueOf(gtATot));
        
        tempVec.add(String.valueOf(gtTotEnr));
        
        //add Grand Total (ALL GENDERS COMBINED!)
        genderData.add(tempVec);
        
        
        // The wait cursor, set again for each gender, is cleared only after every query and total
        // is done.
        setCursor(defCur); 
        
        if(dm!=null) dm.dispose();
        
        // Only the first true flag among BAR, LINE and PIE is used. If none is set, a bar chart is
        // built.
        if(BAR)//BAR CHART
        {
            //create the dataSet with the above variables
            buildBAR(genderData);
            //create chart from dataSet
            buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Gender");
        }
        else if(LINE)//LINE CHART
        {
            //create the dataSet with the above variables
            buildLINE(genderData);
            //create chart from dataSet
            buildChart("LINECHART", "ABSENCES BY YEAR",  "Absences", "Gender");
        }
        else if(PIE)//PIE CHART
        {
            //create the dataSet with the above variables
            buildPIE(genderData);
            //create chart from dataSet
            buildChart("PIECHART", "ABSENCES BY YEAR", "", "");
        }
        else
        {
            //create the dataSet with the above variables
            buildBAR(genderData);
            //create chart from dataSet
            buildChart("BARCHART", "ABSENCES BY YEAR", "Absences", "Gender");
        }
    }
    
    //doubles single quotes so a value stays inside its SQL string literal
    private static String sqlLiteral(String value)
    {
        // Returns null for null input. String concatenation then puts the text null between the
        // quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
