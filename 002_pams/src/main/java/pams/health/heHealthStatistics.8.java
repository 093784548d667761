package pams.health;

import PamsCoreLib.misc.PCLDataLink;
import java.awt.Color;
import java.awt.Cursor;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JFrame;
import pams.misc.DisplayMessage;

public class heHealthStatistics extends JFrame{

	private String YEAR = "";
	private String SCHOOL = "";
	private String CONDITION = "ALL";
	private String DISTRICTFROM;
	private PCLDataLink dLink = null;
	private Vector TOTALENROLL = new Vector();
	private Vector codeData = new Vector();
	private String DATEFROM;
	private String DATETO;
	private String GRADEFROM;
	private String GRADETO;
	private static Cursor defCur = new Cursor(
		Cursor.DEFAULT_CURSOR);
	private static Cursor waitCur = new Cursor(
		Cursor.WAIT_CURSOR);

	private boolean BAR = true;
	private boolean LINE = false;
	private boolean PIE = false;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. O'Neil
	 * becomes O''Neil. A null value becomes the text "null" through String.valueOf.
	 */
	private static String quoteText(String value){
		return String.valueOf(value).replace("'", "''");
	}

	
	private void getCODEResults(String school){
//***************************************************************************
// For each type of Report based on date and grade range
// count the number of students with the sepecified code
//***************************************************************************

		SCHOOL = school;
		Vector condVec = new Vector();
		if(CONDITION.equals("ALL"))
			condVec = fillWithCodes();
		else
			condVec = fillWithCodes(CONDITION);
		codeData = new Vector();
		ResultSet rs = null;
		DisplayMessage dm = new DisplayMessage(
			"Calculating Results - Please Wait...",new Color(180, 120,
			180),new Color(210, 255, 255));
			dm.getContentPane().setVisible(true);
			dm.repaint();
			dm.validate();
		setCursor(waitCur);

// get the TOTAL # ENROLLED
	
		TOTALENROLL = new Vector();

		// Enrollment is counted once, before the code loop. Every code row reuses this number.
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
		String stuSelect = "SELECT stlname, stfname, stmidname, stsidno, " +
			"sthomeroom, stgrade, stethnic, stschool from stu0001 " +
			"where stold != 'Y' and styear = '"+quoteText(YEAR)+"' " +
			"and stdistrict = '"+quoteText(DISTRICTFROM)+"' " +
			"and stschool >= '"+quoteText(school)+"' " +
			"and stschool <= '"+quoteText(school)+"' " +
			"and stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND " +
			"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, " +
			"stfname, stmidname";
		if(dLink == null)
			getConnection();

		try{
			rs = dLink.executeQuery(stuSelect, true);
	
			// An empty result makes last() return false. totEn then stays 0.
			if(rs.last()){
				{
					rs.getRow();
					if(rs.first())
					{                                 
// Refresh total number of records variable
						rs.first();
						do{
							totEn++;

						}while(rs.next());
					}

				}            
			}        
			rs.close();
		}catch(SQLException se){System.out.println(
			"In getCODEResults() student and " + se);}		
	
		for(int b = 0; b < condVec.size(); b++){

// For each code get the totals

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
			// Fixed row layout, 12 slots: code, five health counts, five absence counts,
			// enrollment. Later steps replace slots by index, so the order must not change.
			Vector tempVec = new Vector();
			tempVec.add("0"); //Code
			tempVec.add("0"); //Mild
			tempVec.add("0"); //Moderate
			tempVec.add("0"); //Severe
			tempVec.add("0"); //Other Asthma
			tempVec.add("0"); //Total Asthma
			tempVec.add("0"); //Mild absences
			tempVec.add("0"); //Moderate absences
			tempVec.add("0"); //Severe absences
			tempVec.add("0"); //Other absences
			tempVec.add("0"); //Total absences
			tempVec.add("0"); //Total Enrolled

		TOTALENROLL = new Vector();

		Vector vec = new Vector();
		vec = (Vector) condVec.elementAt(b);

		String currentHealthColumn = matchToHealthColumn(vec.elementAt(0).toString());
		currentHealthColumn = currentHealthColumn.trim();
		Vector totStu = new Vector();
		// Each removeElementAt followed by add at the same index replaces that slot in place, so
		// the row stays 12 long.
		tempVec.removeElementAt(11);	
		tempVec.add(11,String.valueOf(totEn));		

		tempVec.removeElementAt(0);	
		tempVec.add(0,vec.elementAt(0).toString());
		String heaSelect = "SELECT stlname, stfname, stmidname, stsuffix, stgrade, " +
			"stschool, stethnic, sthomeroom, stsidno ";
		// Any of the four asthma columns brings in all four. The counting loop reads every one of
		// them by name.
		if(currentHealthColumn.equals("heasthma")|currentHealthColumn.equals("heasthmamild")|
		   currentHealthColumn.equals("heasthmamoderate")|currentHealthColumn.equals("heasthmasevere"))
			heaSelect = heaSelect + ", heasthma, heasthmamild, heasthmamoderate, heasthmasevere ";
		else if (!currentHealthColumn.equals(""))
			heaSelect = heaSelect + ", " + currentHealthColumn + " ";

		heaSelect = heaSelect + "from health, stu0001 where stsidno = hesidno and hedistrict = stdistrict ";

		if(currentHealthColumn.equals("heasthma")|currentHealthColumn.equals("heasthmamild")|
		   currentHealthColumn.equals("heasthmamoderate")|currentHealthColumn.equals("heasthmasevere"))
			heaSelect = heaSelect + "and (heasthma = 'Y' or heasthmamild = 'Y' or heasthmamoderate = 'Y' or heasthmasevere = 'Y') ";
		else if (!currentHealthColumn.equals(""))
			heaSelect = heaSelect + "and " + currentHealthColumn + " = 'Y' ";

		heaSelect = heaSelect + "and stold != 'Y' and styear = '"+quoteText(YEAR)+"' " +
			"and stdistrict = '"+quoteText(DISTRICTFROM)+"' " +
			"and stschool >= '"+quoteText(school)+"' and " +
			"stschool <= '"+quoteText(school)+"' and " +
			"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND " +
			"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' ORDER BY stlname, " +
			"stfname, stmidname";

		System.out.println(heaSelect);

		if(dLink == null)
			getConnection();

		try{
			rs = dLink.executeQuery(heaSelect, true);
	
			if(rs.first()){
				{			
					rs.first();
					do{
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
						if(currentHealthColumn.equals("heasthma")){
							//Count by the asthma severity listed in the health record;
							//asthma without a severity counts as other.
							String test = makeString(rs.getString("heasthma"));
							String testMild = makeString(rs.getString("heasthmamild"));
							String testModerate = makeString(rs.getString("heasthmamoderate"));
							String testSevere = makeString(rs.getString("heasthmasevere"));
							// Checks run in a fixed order: mild, then moderate, then severe, so a
							// student can only fall into one bucket. A record with heasthma and
							// both mild and severe set counts only as mild. A record with only
							// heasthma set counts as other.
							if((!test.equals(""))&(!testMild.equals(""))){
								totHMil++;
								totHTot++;
							}
							else if((!test.equals(""))&(!testModerate.equals(""))){
								totHMod++;
								totHTot++;
							}
							else if((!test.equals(""))&(!testSevere.equals(""))){
								totHSev++;
								totHTot++;
							}
							else if(!test.equals("")){
								totHOth++;
								totHTot++;
							}
							else if((!testMild.equals(""))){
								totHMil++;
								totHTot++;
							}
							else if(!testModerate.equals("")){
								totHMod++;
								totHTot++;
							}
							else if(!testSevere.equals("")){
								totHSev++;
								totHTot++;
							}
						}
						else if (!currentHealthColumn.equals("")){
							totHOth++;
							totHTot++;
						}
					}while(rs.next());
				}

			}                        
			rs.close();
		}catch(SQLException se){System.out.println(
			"In getCODEResults-health and :" + se);}		

		tempVec.removeElementAt(1);	
		tempVec.add(1,String.valueOf(totHMil));	// MILD	
		tempVec.removeElementAt(2);	
		tempVec.add(2,String.valueOf(totHMod));	// MODERATE	
		tempVec.removeElementAt(3);	
		tempVec.add(3,String.valueOf(totHSev));	// SEVERE	
		tempVec.removeElementAt(4);	
		tempVec.add(4, String.valueOf(totHOth));	// OTHER Asthma	
		tempVec.removeElementAt(5);	
		tempVec.add(5, String.valueOf(totHTot));	// TOTAL Asthma	

		// The health totals are already written into slots 1 to 5 at this point. Clearing them
		// here does not change the row.
		totHMil = 0;	
		totHMod = 0;	
		totHSev = 0;	
		totHOth = 0;	
		totHTot = 0;	

		// Runs one attendance query per student found for this code, so cost grows with the number
		// of matching students.
		for(int c = 0; c < totStu.size(); c++){
			Vector healthVec = new Vector();
			Vector heaVec = new Vector();
			heaVec = (Vector) totStu.elementAt(c);
			String abSelect = "SELECT atcie, atcoe, athealth, atsevere, stlname, " +
				"stfname, stmidname from attendance, stu0001 where ";

			// health code
			abSelect = abSelect +
				"athealth = '"+quoteText(vec.elementAt(0).toString())+"' and ";
			
			// absences with a severity for this student in the date range
			abSelect = abSelect + "stsidno = '"+quoteText(heaVec.elementAt(4).toString())+"' " +
				"and stsidno = atsidno and atdistrict = stdistrict and atschool = stschool and " +
				"atsevere is not null and atsevere != '' and " +
				"stold != 'Y' " +
				"and styear = '"+quoteText(YEAR)+"' and stdistrict = '"+quoteText(DISTRICTFROM)+"' " +
				"and stschool = '"+quoteText(heaVec.elementAt(5).toString())+"' and " +
				"stlcode is null and to_number(stgrade,'00') >= '"+quoteText(GRADEFROM)+"' AND " +
				"to_number(stgrade,'00') <= '"+quoteText(GRADETO)+"' AND " +
				"atrecdate >= '"+quoteText(DATEFROM)+"' and " +
				"atrecdate <= '"+quoteText(DATETO)+"' ORDER BY stlname, " +
				"stfname, stmidname";
			System.out.println(abSelect);
			if(dLink == null)
				getConnection();

				
			try{
				rs = dLink.executeQuery(abSelect, true);
	
				if(rs.first()){
					{			
						rs.first();
						do{
							String testMIMOSEV = makeString(rs.getString("atsevere"));
							// Any severity other than MI, MO or SE counts as other absence. Blank
							// values are skipped, though totATot still counts the row.
							if(!testMIMOSEV.equals("")){
								if(testMIMOSEV.equals("MI"))
									totAMil++;
								else if(testMIMOSEV.equals("MO"))
									totAMod++;
								else if(testMIMOSEV.equals("SE"))
									totASev++;
								else
									totAOth++;
							}

							Vector aVec = new Vector();
							aVec.add(heaVec.elementAt(0).toString()+", "+
								 heaVec.elementAt(1).toString()+", "+heaVec.elementAt(2).toString());
							aVec.add(heaVec.elementAt(3).toString());
							aVec.add(heaVec.elementAt(4).toString());
							aVec.add(heaVec.elementAt(5).toString());
							aVec.add(heaVec.elementAt(6).toString());
							healthVec.add(aVec);
							makeString(rs.getString("atcoe"));
							makeString(rs.getString("atcie"));
							// totATot counts every returned attendance row, including rows whose
							// severity read back blank.
							totATot++;
						}while(rs.next());
					}

				}                        
				rs.close();
			}catch(SQLException se){System.out.println(
				"In getCODEResults-attendance and:" + se);}		
	
			}
			tempVec.removeElementAt(6);	
			tempVec.add(6,String.valueOf(totAMil));	// MILD	
			tempVec.removeElementAt(7);	
			tempVec.add(7,String.valueOf(totAMod));	// MODERATE	
			tempVec.removeElementAt(8);	
			tempVec.add(8,String.valueOf(totASev));	// SEVERE	
			tempVec.removeElementAt(9);	
			tempVec.add(9, String.valueOf(totAOth));	// OTHERS	
			tempVec.removeElementAt(10);	
			tempVec.add(10, String.valueOf(totATot));	// TOTAL	
		// Absence totals are cleared after slots 6 to 10 are written, ready for the next code.
		totAMil = 0;	
		totAMod = 0;	
		totASev = 0;	
		totAOth = 0;	
		totATot = 0;	
		
		//  BUILD MATRIX	
		codeData.add(tempVec);
		} // end of cycle through CODES
		System.out.println(codeData);
		
// Calculate grand totals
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
		for(int d = 0; d < codeData.size(); d++){
			Vector totalVec = new Vector();
			totalVec = (Vector) codeData.elementAt(d);
				gtHMil = (gtHMil + Integer.parseInt(totalVec.elementAt(1).toString()));	
				gtHMod = (gtHMod + Integer.parseInt(totalVec.elementAt(2).toString()));	
				gtHSev = (gtHSev + Integer.parseInt(totalVec.elementAt(3).toString()));	
				gtHOth = (gtHOth + Integer.parseInt(totalVec.elementAt(4).toString()));	
				gtHTot = (gtHTot + Integer.parseInt(totalVec.elementAt(5).toString()));	
				gtAMil = (gtAMil + Integer.parseInt(totalVec.elementAt(6).toString()));	
				gtAMod = (gtAMod + Integer.parseInt(totalVec.elementAt(7).toString()));	
				gtASev = (gtASev + Integer.parseInt(totalVec.elementAt(8).toString()));	
				gtAOth = (gtAOth + Integer.parseInt(totalVec.elementAt(9).toString()));	
				gtATot = (gtATot + Integer.parseInt(totalVec.elementAt(10).toString()));	
				// Enrollment is assigned, not summed, because every code row carries the same
				// totEn. Summing would count enrollment once per code. If codeData is empty it
				// stays 0.
				gtTotEnr = Integer.parseInt(totalVec.elementAt(11).toString());	

		}            
		Vector tempVec = new Vector();	
		// In the grand total row, slot 0 holds the number of code rows instead of a code. With
		// three codes it reads "3".
		tempVec.add(String.valueOf(codeData.size()));	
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

		codeData.add(tempVec);

		// Restores the cursor and closes the message before drawing the chart.
		setCursor(defCur);
		if(dm != null)
			dm.dispose();
		// BAR takes priority over LINE and PIE. If none is set, a bar chart is drawn.
		if(BAR){
			buildBAR(codeData);
			buildChart("BARCHART", "ABSENCES PER CODE", 
				"Absences", "Code");
		}	
		else if(LINE){
			buildLINE(codeData);
			buildChart("LINECHART", "ABSENCES PER CODE", 
				"Absences", "Code");
		}	
		else if(PIE){
			buildPIE(codeData);
			buildChart("PIECHART", "ABSENCES PER CODE", 
				"", "");
		}	
		else{	
			buildBAR(codeData);
			buildChart("BARCHART", "ABSENCES PER CODE", 
				"Absences", "Code");
		}	
	} // end of get CODES	

}
