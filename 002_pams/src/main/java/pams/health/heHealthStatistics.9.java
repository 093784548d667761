package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DisplayMessage;

public class heHealthStatistics extends JFrame {

//*******************************************************************************************************  
//  Required Variables
//*******************************************************************************************************  
	private String YEAR = "";
	private String SCHOOL = "";
	private String DISTRICTFROM;
	private PCLDataLink dLink = null;
	private Vector TOTALENROLL = new Vector();
	private Vector oneMonthData = new Vector();
	private String DATEFROM;
	private String DATETO;
	private String GRADEFROM;
	private String GRADETO;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);
	private boolean BAR = true;
	private boolean LINE = false;
	private boolean PIE = false;


//*******************************************************************************************************  
//  Gets Results Of Absences By Month
//*******************************************************************************************************
    private void getONEMONTHResults(String school) {
        
        SCHOOL = school;
        
        int totEn;

// Get Months To Process
        Vector monthVec = new Vector();
        for (int a = 1;a < 13;a++) {
            Vector vec = new Vector();
            vec.add(String.valueOf(a));
            if (a == 1) {
            	vec.add("January");
            } else if (a == 2) {
            	vec.add("February");
            } else if (a == 3) {
            	vec.add("March");
            } else if (a == 4) {
            	vec.add("April");
            } else if (a == 5) {
            	vec.add("May");
            } else if (a == 6) {
            	vec.add("June");
            } else if (a == 7) {
            	vec.add("July");
            } else if (a == 8) {
            	vec.add("August");
            } else if (a == 9) {
            	vec.add("September");
            } else if (a == 10) {
            	vec.add("October");
            } else if (a == 11) {
            	vec.add("November");
            } else if (a == 12) {
            	vec.add("December");
            }
            monthVec.add(vec);
        	
        }
        
// Process The Months And Put The Results In A Vector - oneMonthData
        oneMonthData = new Vector();
        ResultSet rs = null;
        DisplayMessage dm = new DisplayMessage("Calculating By Month Results - Please Wait...",new Color(180,120,180),new Color(210,255,255));
 		dm.getContentPane().setVisible(true);
        dm.repaint();
        dm.validate();
        setCursor(waitCur);

    	TOTALENROLL = new Vector();
        
    	totEn = 0;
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
		
		String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, sthomeroom, stgrade, stethnic, stschool from stu0001 where stold != 'Y' and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' ";
		stuSelect += "and stschool >= '" + school + "' ";
		stuSelect += "and stschool <= '" + school + "' ";
		stuSelect += "and stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND ";
		stuSelect += "to_number(stgrade,'00') <= '" + GRADETO + "' ORDER BY stlname, ";
		stuSelect += "stfname, stmidname";
		
		if (dLink == null) { getConnection(); }
		try {
			rs = dLink.executeQuery(stuSelect,true);
			if (rs.last()) {
				rs.getRow();
				if (rs.first()) {
					rs.first();
					do {
						totEn += 1;
					} while (rs.next());
				}
				
	        } // End If rs.last()
			rs.close();
		} catch (SQLException se) { System.out.println("In getONEMONTHResults() student and " + se); }
        
   		for (int b = 0;b < monthVec.size();b++) {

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
       		
   			setCursor(waitCur);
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

   			TOTALENROLL = new Vector();
   			
   	        Vector vec = new Vector();
   	        vec = (Vector)monthVec.elementAt(b);
   	        String numberMonth = vec.elementAt(0).toString();
   	        String currentMonth = vec.elementAt(1).toString();

   	        Vector totStu = new Vector();
   	        tempVec.removeElementAt(11);
   	        tempVec.add(11,String.valueOf(totEn));
   	       	        
   	        tempVec.removeElementAt(0);
   	        tempVec.add(0,currentMonth);
			String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
			
			heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, stschool, stethnic, sthomeroom, stsidno, heasthma, heasthmamild, heasthmamoderate, heasthmasevere, hebonedisease, hebreathprob, heclumsiness, hecolorblind, heconvulsions, hedentalprob, hediabetes, heeczema, hefainting, hefreqcolds, hefreqear, hefreqhead, hefreqnose, hefreqthroat, hefrequrination, hehayfever, hehearingproblems, heheartdisease, hehemophilia, hemouthbreather, hetireseasily, hetonsillitis, hetubesinears, hevisionproblems, hepneumonia, hepoorappetite, herheumaticfever, heseizures, heskinproblems, hetuberculosis, heother, heallergiesinsect, heallergiesdrugs, heallergiesfoods, heallergiesplants, heallergiesanimals, hedietblended, hedietsoft, hedietlowsalt, hedietlowfat, hedietliquid, hedietsupplement ";
			
			heaSelect += "from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict and ";

			heaSelect += "(heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y' or hebonedisease = 'Y'or hebreathprob = 'Y'or heclumsiness = 'Y' or hecolorblind = 'Y' or heconvulsions = 'Y' or hedentalprob = 'Y' or hediabetes = 'Y' or heeczema = 'Y' or hefainting = 'Y' or hefreqcolds = 'Y' or hefreqear = 'Y' or hefreqhead = 'Y' or hefreqnose = 'Y' or hefreqthroat = 'Y' or hefrequrination = 'Y' or hehayfever = 'Y' or  hehearingproblems = 'Y' or heheartdisease = 'Y' or hehemophilia = 'Y' or hemouthbreather = 'Y' or  hepneumonia = 'Y' or hepoorappetite = 'Y' or  herheumaticfever = 'Y' or heseizures = 'Y' or heskinproblems = 'Y' or hetubesinears = 'Y' or hevisionproblems = 'Y' or hetireseasily = 'Y' or hetonsillitis = 'Y' or hetuberculosis = 'Y' or heother = 'Y' or heallergiesinsect = 'Y' or heallergiesdrugs = 'Y' or heallergiesfoods = 'Y' or heallergiesplants = 'Y' or heallergiesanimals = 'Y') ";
			heaSelect += "and stold != 'Y' and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' ";
			heaSelect += "and stschool = '" + school + "' and ";
			heaSelect += "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND ";
			heaSelect += "to_number(stgrade,'00') <= '" + GRADETO + "' ORDER BY stlname, ";
			heaSelect += "stfname, stmidname";
			System.out.println(heaSelect);
			
			if (dLink == null) { getConnection(); }
			try {
				rs = dLink.executeQuery(heaSelect,true);
				if (rs.first()) {
					rs.first();
					do {
						Vector tempVecHealth = new Vector();
						tempVecHealth.add(makeString(rs.getString("stlname")));
						tempVecHealth.add(makeString(rs.getString("stfname")));
						tempVecHealth.add(makeString(rs.getString("stmidname")));
						tempVecHealth.add(makeString(rs.getString("stsuffix")));
						tempVecHealth.add(makeString(rs.getString("stsidno")));
						tempVecHealth.add(makeString(rs.getString("stschool")));
						tempVecHealth.add(makeString(rs.getString("sthomeroom")));
						tempVecHealth.add(makeString(rs.getString("stgrade")));
						totStu.add(tempVecHealth);

						String test = makeString(rs.getString("heasthma"));
						String testMild = makeString(rs.getString("heasthmamild"));
						String testModerate = makeString(rs.getString("heasthmamoderate"));
						String testSevere = makeString(rs.getString("heasthmasevere"));
						if (test.equals("Y") | testMild.equals("Y") | testModerate.equals("Y") | testSevere.equals("Y")) {
							if (!test.equals("") && !testMild.equals("")) {
								totHMil += 1;
								totHTot += 1;
							} else if (!test.equals("") && !testModerate.equals("")) {
								totHMod += 1;
								totHTot += 1;
							} else if (!test.equals("") && !testSevere.equals("")) {
								totHSev += 1;
								totHTot += 1;
	    					} else if (!test.equals("")) {
								totHOth += 1;
								totHTot += 1;
	    					} else if (!testMild.equals("")) {
								totHMil += 1;
								totHTot += 1;
	    					} else if (!testModerate.equals("")) {
								totHMod += 1;
								totHTot += 1;
	    					} else if (!testSevere.equals("")) {
								totHSev += 1;
								totHTot += 1;
	    					}
						} else {
    						totHOth += 1;
    						totHTot += 1;
	    				}

					} while (rs.next());
				}
				rs.close();
			} catch (SQLException se) { System.out.println("In getONEMONTHResults-health and :" + se); }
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
   	        totHMil = 0;
       		totHMod = 0;
       		totHSev = 0;
       		totHOth = 0;
       		totHTot = 0;
   			for (int c = 0;c < totStu.size();c++){

   				Vector healthVec = new Vector();

   	   			Vector heaVec = new Vector();
   	   			heaVec = (Vector)totStu.elementAt(c);
   	   			
   	   			String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, stfname, stmidname from attendance, stu0001 where ";
   				abSelect += "stsidno = '" + heaVec.elementAt(4).toString() + "' ";
   				abSelect += "and stsidno = atsidno and atdistrict = stdistrict and ";
   				abSelect += "atsevere is not null and atsevere != '' and ";
   				abSelect += "stold != 'Y' ";
   				abSelect += "and styear = '" + YEAR + "' and stdistrict = '" + DISTRICTFROM + "' ";
   				abSelect += "and stschool = '" + heaVec.elementAt(5).toString() + "' and ";
   				abSelect += "stlcode is null and to_number(stgrade,'00') >= '" + GRADEFROM + "' AND ";
   				abSelect += "to_number(stgrade,'00') <= '" + GRADETO + "' AND ";
   				abSelect += "atrecdate >= '" + DATEFROM + "' and ";
   				abSelect += "atrecdate <= '" + DATETO + "'  and ";
   				abSelect += "DATE_PART('month',atrecdate) = '" + numberMonth + "' ";
   				abSelect += "ORDER BY stlname, ";
   				abSelect += "stfname, stmidname";
   				System.out.println(abSelect);
   				
   				if (dLink == null) { getConnection(); }
   				try {
   					rs = dLink.executeQuery(abSelect,true);
   					if (rs.first()) {
   						rs.first();
   						do {
   							String testMIMOSEV = makeString(rs.getString("atsevere"));
   							if (!testMIMOSEV.equals("")) {
   								if (testMIMOSEV.equals("MI")) {
   									totAMil += 1;
   								} else if (testMIMOSEV.equals("MO")) {
   									totAMod += 1;
   								} else if (testMIMOSEV.equals("SE")) {
   									totASev += 1;
   								} else {
   									totAOth += 1;
   								}
   							}
   			   				Vector aVec = new Vector();
   							aVec.add(heaVec.elementAt(0).toString() + ", " + heaVec.elementAt(1).toString() + ", " + heaVec.elementAt(2).toString());
   			   				aVec.add(heaVec.elementAt(3).toString());
   			   				aVec.add(heaVec.elementAt(4).toString());
   			   				aVec.add(heaVec.elementAt(5).toString());
   			   				aVec.add(heaVec.elementAt(6).toString());
   			   				healthVec.add(aVec);
   			   				makeString(rs.getString("atcoe"));
   							makeString(rs.getString("atcie"));

   							totATot += 1;
   						} while (rs.next());
   					}
   					rs.close();
   				} catch (SQLException se) { System.out.println("In getONEMONTHResults-attendance and:" + se); }


   	   		} // Students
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
       		totAMil = 0;
       		totAMod = 0;
       		totASev = 0;
       		totAOth = 0;
       		totATot = 0;
       		oneMonthData.add(tempVec);
        } // Months
   		System.out.println(oneMonthData);
// Add Up Totals And Build Vector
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
   		for (int d = 0;d < oneMonthData.size();d++) {
   			Vector totalVec = new Vector();
   			totalVec = (Vector)oneMonthData.elementAt(d);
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
   			gtTotEnr = Integer.parseInt(totalVec.elementAt(11).toString());
   		}
   		Vector tempVec = new Vector();
   		tempVec.add(String.valueOf(oneMonthData.size()));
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
        oneMonthData.add(tempVec);
        setCursor(defCur);
    	if (dm != null) { dm.dispose(); }
    	if (BAR) {
   			buildBAR(oneMonthData);
   			buildChart("BARCHART", "ABSENCES BY MONTH", "Absences", "Month");
   		} else if (LINE) {
   			buildLINE(oneMonthData);
   			buildChart("LINECHART", "ABSENCES BY MONTH", "Absences", "Month");
   		} else if (PIE) {
   			buildPIE(oneMonthData);
   			buildChart("PIECHART", "ABSENCES BY MONTH", "", "");
   		} else {
   			buildBAR(oneMonthData);
   			buildChart("BARCHART", "ABSENCES BY MONTH", "Absences", "Month");
   		}

    }

}
