package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import pams.misc.DisplayMessage;

public class heHealthStatistics extends JFrame{
    private String YEAR="",DISTRICTFROM;
    private JDialog SETUPBOX=null;
		
    private PCLDataLink dLink = null;
    private Vector TOTALENROLL=new Vector();		// vector full of students with no absences
    private Vector raceData = new Vector(); 
    private boolean SCHDIS=true;
    private String DATEFROM,DATETO,GRADEFROM,GRADETO;
		
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
    private boolean BAR=true,LINE=false,PIE=false;

    void okayButton_Action(){
	// The setup box is closed and its settings read and saved before the query runs, so the
	// results use the values just chosen.
	SETUPBOX.dispose();
	setVars();
	writeSetup();
	if (SCHDIS){
	    getSCHDISResults();
	}
    }

    /**
     * Doubles single quotes so a value can sit inside a quoted SQL literal; null is passed through
     * as null.
     */
    private static String quoteText(String value){
	return value == null ? null : value.replace("'", "''");
    }

    /**
     * "ALL" expands to a fixed list of condition column names; any other value is returned as a
     * one-element list unchanged.
     */
    private Vector makeCondVec(String cond){
	Vector returnVec = new Vector();
	if (cond.equals("ALL")){
	    returnVec.add("heasthma");
	    returnVec.add("heasthmamild");
	    returnVec.add("heasthmamoderate");
	    returnVec.add("heasthmasevere");
	    returnVec.add("hebonedisease");
	    returnVec.add("hebreathprob");
	    returnVec.add("heclumsiness");
	    returnVec.add("hecolorblind");
	    returnVec.add("heconvulsions");
	    returnVec.add("hedentalprob");
	    returnVec.add("hediabetes");
	    returnVec.add("heeczema");
	    returnVec.add("hefainting");
	    returnVec.add("hefreqcolds");
	    returnVec.add("hefreqear");
	    returnVec.add("hefreqhead");
	    returnVec.add("hefreqthroat");
	    returnVec.add("hefrequrination");
	    returnVec.add("hehayfever");
	    returnVec.add("hehearingproblems");
	    returnVec.add("heheartdisease");
	    returnVec.add("hehemophilia");
	    returnVec.add("hemouthbreather");
	    returnVec.add("hepneumonia");
	    returnVec.add("hepoorappetite");
	    returnVec.add("herhuematicfever");
	    returnVec.add("heseizures");
	    returnVec.add("heskinproblems");
	    returnVec.add("heallergiesinsect");
	}
	else {
	    returnVec.add(cond);
	}
	return returnVec;
    }
		
    /** 
     * <p>Calculates the health and absence results of students by race.
     * Each row vector placed in raceData is formatted as follows:<br>
     * Race Description -> health # Mild -> # Moderate -> # Severe -> # Other -> # Total ->
     * absence # Mild -> # Moderate -> # Severe -> # Other -> # Total -> # Enrolled.
     * For each race code the enrolled students, the students with a health condition and
     * their absences are queried. A grand total row is appended and the result is passed
     * on to buildBAR, buildLINE or buildPIE to build the chart.</p>
		 * 
     * @param school the school for which the results are calculated, used in query.
     */
    private void getRACEResults(String school){
			
	// vector of vectors of race codes, only used to run through different situations within the query
	Vector raceVec = new Vector();
	raceVec = fillWithRaceCodes();
	raceData = new Vector();

	// initialize variables needed to get data
	ResultSet rs = null;
			
	// message to let the user know this could take awhile
	DisplayMessage dm = new DisplayMessage("Calculating Results By Race - Please Wait...",
					       new Color (180,120,180), 
					       new Color (210,255,255)); 
	dm.getContentPane().setVisible(true); 
	dm.repaint(); 
	dm.validate(); 
	setCursor(waitCur);

	/** 
	 * <p>The outer for-loop runs the enrolment, health and attendance queries
	 * for each race code.</p>
	 */
	for (int a=0;a<raceVec.size();a++){
				
	    // value of race gotten from racevec and populated into aVec
	    Vector aVec = new Vector();
	    aVec = (Vector)raceVec.elementAt(a);

	    // set strings
	    String currentRace = makeString(aVec.elementAt(0).toString());
	    String description = makeString(aVec.elementAt(1).toString());	
						
	    // initialize result ints
	    int totEn       = 0;
	    int totHMil     = 0;
	    int totHMod     = 0;
	    int totHSev     = 0;
	    int totHOth     = 0;
	    int totHTot     = 0;
	    int totAMil     = 0;
	    int totAMod     = 0;
	    int totASev     = 0;
	    int totAOth     = 0;
	    int totATot     = 0;
			
	    String stuSelect;  // select String

				
	    // build query for enrolled data
	    stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where stold != 'Y' and styear = '"
			+quoteText(YEAR)+"' and stdistrict = '"+quoteText(DISTRICTFROM)+"' "+
	    	"and stschool >= '"+quoteText(school)+"' "+
	    	"and stschool <= '"+quoteText(school)+"' "+
	    	"and stethnic = '"+quoteText(currentRace)+"' "+
	    	"and stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND "+
	    	"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, "+
	    	"stfname, stmidname";

	    // make database connection if necessary
	    if (dLink==null)
		getConnection();
	    // query is executed and the enrolled students are counted
	    try {	
		// execute query
		rs = dLink.executeQuery(stuSelect,true);
		// if the rs has results then...
		if (rs.last()){
		    // ...the row number of the last result is read but not used...
		    rs.getRow();
		    // totEn ends equal to the number of enrolled rows; with no rows rs.last() fails and
		    // totEn stays 0.
		    if (rs.first()){
			// ...the rs then moves back to the first result...
			rs.first();
			// ..an int counter is used to accomodate the total enrolled int for 
			// checking later...		
			do {
			    totEn++;							
			}
			while (rs.next());
		    }
		}
		// cursor is closed
		rs.close();			
	    }	
	    // in case of error...
	    catch(SQLException se){
		System.out.println("In getRACEResults() student and "+se);
	    }	

	    // reset the health and absence counters
	    totHMil     = 0;
	    totHMod     = 0;
	    totHSev     = 0;
	    totHOth     = 0;
	    totHTot     = 0;
	    totAMil     = 0;
	    totAMod     = 0;
	    totASev     = 0;
	    totAOth     = 0;
	    totATot     = 0;
			
	    setCursor(waitCur);
						
	    // Twelve "0" placeholders fix the row layout so later slots can be replaced by index; the
	    // grand-total loop parses slots 1 to 11 as integers, so each must stay numeric.
	    Vector tempVec = new Vector();    // result row for this race, filled with placeholders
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
				
				
	    TOTALENROLL = new Vector();
	
	    Vector totStu = new Vector();
	
			
	    // the enrolled...
	    tempVec.removeElementAt(11);
	    tempVec.add(11,String.valueOf(totEn));
						
				
	    // put the race description first
	    tempVec.removeElementAt(0);
	    tempVec.add(0,description);


	    // hostile query warning
	    String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, "+
		"heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, "+
		"hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, "+
		"hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, "+
		"hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, "+
		"hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, "+
		"heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, "+
		"hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";

	    heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, "+
		"heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, "+
		"hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, "+
		"hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, "+
		"hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, "+
		"hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, "+
		"heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, "+
		"hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
				

	    heaSelect+="from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict and ";
				
	    heaSelect+="(heasthma = 'Y' "+
		"or heasthmamild = 'Y' "+
		"or heasthmamoderate = 'Y' "+
		"or heasthmasevere = 'Y' "+
		"or hebonedisease = 'Y'"+
		"or hebreathprob = 'Y'"+
		"or heclumsiness = 'Y' "+
		"or hecolorblind = 'Y' "+
		"or heconvulsions = 'Y' "+
		"or hedentalprob = 'Y' "+
		"or hediabetes = 'Y' "+
		"or heeczema = 'Y' "+
		"or hefainting = 'Y' "+
		"or hefreqcolds = 'Y' "+
		"or hefreqear = 'Y' "+
		"or hefreqhead = 'Y' "+
		"or hefreqnose = 'Y' "+
		"or hefreqthroat = 'Y' "+
		"or hefrequrination = 'Y' "+
		"or hehayfever = 'Y' "+
		"or  hehearingproblems = 'Y' "+
		"or heheartdisease = 'Y' "+
		"or hehemophilia = 'Y' "+
		"or hemouthbreather = 'Y' "+
		"or  hepneumonia = 'Y' "+
		"or hepoorappetite = 'Y' "+ 
		"or  herheumaticfever = 'Y' "+
		"or heseizures = 'Y' "+
		"or heskinproblems = 'Y' "+
		"or hetubesinears = 'Y' "+
		"or hevisionproblems = 'Y' "+
		"or hetireseasily = 'Y' "+
		"or hetonsillitis = 'Y' "+
		"or hetuberculosis = 'Y' "+
		"or heother = 'Y' "+
		"or heallergiesinsect = 'Y' "+
		"or heallergiesdrugs = 'Y' "+
		"or heallergiesfoods = 'Y' "+
		"or heallergiesplants = 'Y' "+
		"or heallergiesanimals = 'Y') ";
				
	    // The race, year, district, school and grade filters here repeat those of the enrolment
	    // query, so a student counted as having a condition is also counted in totEn for the same
	    // race; change both queries together.
	    heaSelect += "and stethnic = '"+quoteText(currentRace)+"' and stold != 'Y' and styear = '"+quoteText(YEAR)+"' and "+
	    	"stdistrict = '"+quoteText(DISTRICTFROM)+"' "+
	    	"and stschool = '"+quoteText(school)+"' and "+
	    	"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND "+
	    	"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, "+
	    	"stfname, stmidname";
				

	    System.out.println(heaSelect);
							
	    // make database connection if necessary
	    if (dLink==null)
		getConnection();
	    // query is executed and the health conditions are tallied
	    try {	
		// execute query
		rs = dLink.executeQuery(heaSelect,true);
		// if the rs has results then...
		if (rs.first()){
		    // ...the rs then moves to the first result...
		    rs.first();
		    do {
			/**
			 * <p>Each student with a health condition is kept in a vector
			 * (last, first and middle name, suffix, id, school, homeroom, grade)
			 * for the attendance query below.</p>
			 */

			// buld a vector to populate
			Vector tempVecHealth = new Vector();
			tempVecHealth.add(makeString(rs.getString("stlname")));
			tempVecHealth.add(makeString(rs.getString("stfname")));
			tempVecHealth.add(makeString(rs.getString("stmidname")));
			tempVecHealth.add(makeString(rs.getString("stsuffix")));                                                  
			tempVecHealth.add(makeString(rs.getString("stsidno")));
			tempVecHealth.add(makeString(rs.getString("stschool")));
			tempVecHealth.add(makeString(rs.getString("sthomeroom")));
			tempVecHealth.add(makeString(rs.getString("stgrade")));
			// totStu order matches the health rows; the attendance loop reads id from index 4,
			// school from 5 and homeroom from 6.
			totStu.add(tempVecHealth);


							
			String test = makeString(rs.getString("heasthma"));
			String testMild = makeString(rs.getString("heasthmamild"));
			String testModerate = makeString(rs.getString("heasthmamoderate"));
			String testSevere = makeString(rs.getString("heasthmasevere"));
								
			// checks for a checked asthma category
			if (test.equals("Y")|testMild.equals("Y")|testModerate.equals("Y")|testSevere.equals("Y")){
			    // if there are any checks, the num is tracked
			    if (!test.equals("")&&!testMild.equals("")){
				totHMil++;
				totHTot++;
			    }
			    else if (!test.equals("")&&!testModerate.equals("")){
				totHMod++;
				totHTot++;
			    }
			    else if (!test.equals("")&&!testSevere.equals("")){
				totHSev++;
				totHTot++;
			    }		
			    // if only other was checked
			    else if(!test.equals("")){
				totHOth++;
				totHTot++;
			    }
			    // if only mild was checked
			    else if(!testMild.equals("")){
				totHMil++;
				totHTot++;
			    }
			    // if only moderate was checked
			    else if(!testModerate.equals("")){
				totHMod++;
				totHTot++;
			    }
			    // if only severe was checked
			    else if(!testSevere.equals("")){	
				totHSev++;
				totHTot++;
			    }
			}
			else {
			    // A student matched by the query only through a non-asthma condition lands here,
			    // so other counts all such students, not only unspecified asthma.
			    totHOth++;
			    totHTot++;
			}				
		    }	
		    while (rs.next());
					
		}
		// cursor is closed
		rs.close();
	    }
	    // in case of error...
	    catch(SQLException se){
		System.out.println("In getRACEResults-health and :"+se);
	    }

	    // now replace values for mild moderate and severe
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
				
	    totHMil       = 0;
	    totHMod       = 0;
	    totHSev       = 0;
	    totHOth       = 0;
	    totHTot       = 0;
		
			
	    // this for will be looking for students in the total vector that have some type of absence
	    for (int c=0;c<totStu.size();c++){
	    	Vector healthVec = new Vector();
				
	    	Vector heaVec = new Vector();
	    	heaVec = (Vector)totStu.elementAt(c);
	    	String abSelect;
				
	    	// build query
	    	abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
				
	    	// One attendance query runs per student with a health condition, so the cost grows
	    	// with the number of such students; each returned row is one absence.
	    	abSelect += "stsidno = '"+quoteText(heaVec.elementAt(4).toString())+"' "+
	    		"and stsidno = atsidno and stschool = atschool and atdistrict = stdistrict and "+
	    		"stethnic = '"+quoteText(currentRace)+"' and "+
	    		"atsevere is not null and atsevere != '' and "+
	    		"stold != 'Y' "+
	    		"and styear = '"+quoteText(YEAR)+"' and stdistrict = '"+quoteText(DISTRICTFROM)+"' "+
	    		"and stschool = '"+quoteText(heaVec.elementAt(5).toString())+"' and "+
	    		"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND "+
	    		"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' AND "+
	    		"atrecdate >= '"+quoteText(DATEFROM)+"' and "+
	    		"atrecdate <= '"+quoteText(DATETO)+"' "+
	    		"ORDER BY stlname, "+
	    		"stfname, stmidname";
				
	    	System.out.println(abSelect);
	    	// make database connection if necessary
	    	if (dLink==null)
	    		getConnection();
	    	// query is executed and the absences are tallied
	    	try {	
	    		// execute query
	    		rs = dLink.executeQuery(abSelect,true);
								
	    		// if the rs has results then...
	    		if (rs.first()){
	    			// ...the rs then moves to the first result for checking of absences...
	    			rs.first();
	    			do {
	    				// tally the absence by its severity code
	    				String testMIMOSEV = makeString(rs.getString("atsevere"));
	    				// Only MI, MO and SE map to mild, moderate and severe; any other non-empty
	    				// code counts as other, so a new code added elsewhere silently lands in
	    				// other.
	    				if (!testMIMOSEV.equals("")){
	    					if(testMIMOSEV.equals("MI"))
	    						totAMil++;
	    					else if(testMIMOSEV.equals("MO"))
	    						totAMod++;
	    					else if(testMIMOSEV.equals("SE"))
	    						totASev++;
	    					else
	    						totAOth++;
	    				}
				
	    				// bVec holds the student's name, suffix, id, school and homeroom
	    				Vector bVec = new Vector();
	    				// bVec indexes must follow the layout built into tempVecHealth: 0 to 2
	    				// name parts, 3 suffix, 4 id, 5 school, 6 homeroom.
	    				bVec.add(heaVec.elementAt(0).toString()+", "+heaVec.elementAt(1).toString()+", "+heaVec.elementAt(2).toString());
	    				bVec.add(heaVec.elementAt(3).toString());
	    				bVec.add(heaVec.elementAt(4).toString());
	    				bVec.add(heaVec.elementAt(5).toString());
	    				bVec.add(heaVec.elementAt(6).toString());										
										
	    				healthVec.add(bVec);
												
	    				makeString(rs.getString("atcoe"));
	    				makeString(rs.getString("atcie"));
	    				// totATot counts every returned row, so it can exceed the sum of the four
	    				// absence categories when atsevere comes back blank after makeString.
	    				totATot++;
	    			}	
	    			while (rs.next());
									
	    		}
	    		// cursor is closed
	    		rs.close();
	    	}
	    	// in case of error...
	    	catch(SQLException se){
	    		System.out.println("In getRACEResults-attendance and:"+se);
	    	} 
	    }
						
	    // now replace values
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
			    			    			    
	    totAMil       = 0;
	    totAMod       = 0;
	    totASev       = 0;
	    totAOth       = 0;
	    totATot       = 0;
			
			

	    // One row per race code, in the order fillWithRaceCodes returns them; the total row is
	    // appended after all of them.
	    raceData.add(tempVec);
	}
	System.out.println(raceData);

	/**
	 *<p> The grand totals of each category are summed over all race rows and
	 * appended to raceData as a last row, led by the number of race rows.</p>
	 */
	int gtHMil     = 0,   
	    gtHMod     = 0,
	    gtHSev     = 0,
	    gtHOth     = 0,
	    gtHTot     = 0,
	    gtAMil     = 0,
	    gtAMod     = 0,
	    gtASev     = 0,
	    gtAOth     = 0,
	    gtATot     = 0,
	    gtTotEnr   = 0;
		
	// This loop ends before the total row is appended, so the totals never include themselves.
	for (int d=0;d<raceData.size();d++){
	    Vector totalVec = new Vector();
	    totalVec = (Vector)raceData.elementAt(d);
	    // Slot 0 of each race row is the description and is skipped here; only the numeric slots
	    // are summed.
	    gtHMil += Integer.parseInt(totalVec.elementAt(1).toString());
	    gtHMod += Integer.parseInt(totalVec.elementAt(2).toString());
	    gtHSev += Integer.parseInt(totalVec.elementAt(3).toString());
	    gtHOth += Integer.parseInt(totalVec.elementAt(4).toString());
	    gtHTot += Integer.parseInt(totalVec.elementAt(5).toString());
	    gtAMil += Integer.parseInt(totalVec.elementAt(6).toString());
	    gtAMod += Integer.parseInt(totalVec.elementAt(7).toString());
	    gtASev += Integer.parseInt(totalVec.elementAt(8).toString());
	    gtAOth += Integer.parseInt(totalVec.elementAt(9).toString());
	    gtATot += Integer.parseInt(totalVec.elementAt(10).toString());
	    gtTotEnr += Integer.parseInt(totalVec.elementAt(11).toString());
	} 
	Vector tempVec = new Vector();
	// The total row puts the count of race rows in slot 0 where race rows hold a description; e.g.
	// with 5 race rows it starts with "5".
	tempVec.add(String.valueOf(raceData.size()));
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
	raceData.add(tempVec);

	// returns cursor to normal
	setCursor(defCur);
				
	// The message window is closed only after all queries finish, so it stays visible for the
	// whole calculation.
	if (dm != null){
	    dm.dispose();
	}

	// Only the first true flag of BAR, LINE and PIE picks the chart; with none set a bar chart is
	// built.
	if (BAR){
	    buildBAR(raceData);
	    buildChart("BARCHART","ABSENCES BY YEAR","Absences","Race");
	}
	else if (LINE){
	    buildLINE(raceData);
	    buildChart("LINECHART","ABSENCES BY YEAR","Absences","Race");		
	}
	else if (PIE){
	    buildPIE(raceData);
	    buildChart("PIECHART","ABSENCES BY YEAR","","");
	}
	// no chart choice default to BAR
	else {
	    buildBAR(raceData);
	    buildChart("BARCHART","ABSENCES BY YEAR","Absences","Race");
	}
    }

}
