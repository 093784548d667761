package pams.health;

import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import pams.Master;
import pams.misc.DataLink;
import pams.sped.seMisc;

/*
 * Report-building methods for medical conditions, graphs and immunizations,
 * which build a SQL query from the selected filters and run it.
 */
public class heReports extends JFrame {

	protected String DISTRICT;
	protected String SCHOOLNUM;		//School Number
	protected String SCHOOLNAME;
	protected String YEAR;

	private JPanel tableCenterPanel; //table
	private Master master;
	private DataLink dLink;
	private seMisc spedMisc;

	private ResultSet rs;
	private String GRADEF, GRADET; //Grade From, Grade To
	private String RACE, SEX;

	private String CONDITION; //selected medical condition

	private String GLOBALCONDITION;
	private String VACCINE, GRAPHS;
	private String EXEMPT, COMPLETE;

	private JLabel jlblNumRecs;

	private boolean DEBUG;

	private String prog;

private void MedicalConditionReport() {
		try {
			String setupDistrict = DISTRICT;
			String setupSchoolNum = SCHOOLNUM;
			String setupSchoolName = SCHOOLNAME;
			String setupGradeF = GRADEF;
			String setupGradeT = GRADET;
			String setupYear = YEAR;
			String setupRace = RACE;
			String setupSex = SEX;

		String schoolS = "";
		String grquery = "";
		String schoolQuery = "";

		String districtQuery = " stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict ";
		String conQuery = "";

		if (!setupSchoolNum.equals("700")){
			schoolS = setupSchoolNum;
			schoolQuery = " and stschool = '" + schoolS + "' ";
		}

		if (setupGradeF.equals("-1")) {
			if (setupGradeT.equals("-1")) {
				grquery = " and to_number(stgrade, '00') = '-1' ";
			} else {
				grquery = " and ((to_number(stgrade, '00') = '-1') OR (to_number(stgrade, '00') >= '0' and to_number(stgrade, '00') <= '" + setupGradeT + "')) ";
			}
		} else {
			grquery = " and (to_number(stgrade, '00') >= '" + setupGradeF + "' and to_number(stgrade, '00') <= '" + setupGradeT + "') ";
		}

		String raceQuery="";
		if (setupRace.equals("ALL")) {
			raceQuery="";
		} else {
			String raceNum = setupRace.substring(0,1);
			raceQuery=" and (stethnic = '"+raceNum+"') ";
		}

		String sexQuery="";
		if (setupSex.equals("BOTH")) {
			sexQuery="";
		} else {
			String sexLetter=setupSex.substring(0,1);
			sexQuery=" and (stgender = '"+sexLetter+"') ";
		}

		if (CONDITION.equals("ASTHMA")){
			GLOBALCONDITION = "ASTHMA";
			conQuery = " and heasthma = 'Y' ";
		} else if (CONDITION.equals("BONE DISEASE")){
			GLOBALCONDITION = "BONE DISEASE";
			conQuery = " and hebonedisease = 'Y' ";
		} else if (CONDITION.equals("BREATHING PROBLEMS")){
			GLOBALCONDITION = "BREATHING PROBLEMS";
			conQuery = " and hebreathprob = 'Y' ";
		} else if (CONDITION.equals("CLUMSINESS")){
			GLOBALCONDITION = "CLUMSINESS";
			conQuery = " and heclumsiness = 'Y' ";
		} else if (CONDITION.equals("COLOR BLINDNESS")){
			GLOBALCONDITION = "COLOR BLINDNESS";
			conQuery = " and hecolorblind = 'Y' ";
		} else if (CONDITION.equals("CONVULSIONS")){
			GLOBALCONDITION = "CONVULSIONS";
			conQuery = " and heconvulsions = 'Y' ";
		} else if (CONDITION.equals("DENTAL PROBLEMS")){
			GLOBALCONDITION = "DENTAL PROBLEMS";
			conQuery = " and hedentalprob = 'Y' ";
		} else if (CONDITION.equals("DIABETES")){
			GLOBALCONDITION = "DIABETES";
			conQuery = " and hediabetes = 'Y' ";
		} else if (CONDITION.equals("ECZEMA")){
			GLOBALCONDITION = "ECZEMA";
			conQuery = " and heeczema = 'Y' ";
		} else if (CONDITION.equals("FAINTING")){
			GLOBALCONDITION = "FAINTNG";
			conQuery = " and hefainting = 'Y' ";
		} else if (CONDITION.equals("FREQ COLDS")){
			GLOBALCONDITION = "FREQ COLDS";
			conQuery = " and hefreqcolds = 'Y' ";
		} else if (CONDITION.equals("FREQ EARACHES")){
			GLOBALCONDITION = "FREQ EARACHES";
			conQuery = " and hefreqear = 'Y' ";
		} else if (CONDITION.equals("FREQ HEADACHES")){
			GLOBALCONDITION = "FREQ HEADACHES";
			conQuery = " and hefreqhead = 'Y' ";
		} else if (CONDITION.equals("FREQ NOSE BLEEDS")){
			GLOBALCONDITION = "FREQ NOSE BLEEDS";
			conQuery = " and hefreqnose = 'Y' ";
		} else if (CONDITION.equals("FREQ SORE THROAT")){
			GLOBALCONDITION = "FREQ SORE THROAT";
			conQuery = " and hefreqthroat = 'Y' ";
		} else if (CONDITION.equals("FREQ URINATION")){
			GLOBALCONDITION = "FREQ URINATION";
			conQuery = " and hefrequrination = 'Y' ";
		} else if (CONDITION.equals("ADD/ADHD")){
			GLOBALCONDITION = "ADD/ADHD";
			conQuery = " and headdadhd = 'Y' ";
		} else if (CONDITION.equals("HAY FEVER")){
			GLOBALCONDITION = "HAY FEVER";
			conQuery = " and hehayfever = 'Y' ";
		} else if (CONDITION.equals("HEARING PROBLEMS")){
			GLOBALCONDITION = "HEARING PROBLEMS";
			conQuery = " and hehearingproblems = 'Y' ";
		} else if (CONDITION.equals("HEART DISEASE")){
			GLOBALCONDITION = "HEART DISEASE";
			conQuery = " and heheartdisease = 'Y' ";
		} else if (CONDITION.equals("HEMOPHILIA")){
			GLOBALCONDITION = "HEMOPHILIA";
			conQuery = " and hehemophilia = 'Y' ";
		} else if (CONDITION.equals("MOUTH BREATHER")){
			GLOBALCONDITION = "MOUTH BREATHER";
			conQuery = " and hemouthbreather = 'Y' ";
		} else if (CONDITION.equals("PNEUMONIA")){
			GLOBALCONDITION = "PNEUMONIA";
			conQuery = " and hepneumonia = 'Y' ";
		} else if (CONDITION.equals("POOR APPETITE")){
			GLOBALCONDITION = "POOR APPETITE";
			conQuery = " and hepoorappetite = 'Y' ";
		} else if (CONDITION.equals("TUBERCULOSIS")){
			GLOBALCONDITION = "TUBERCULOSIS";
			conQuery = " and hetuberculosis = 'Y' ";
		} else if (CONDITION.equals("PREGNANT")){
			GLOBALCONDITION = "PREGNANT";
			conQuery = " and hepregnant = 'Y' ";
		} else if (CONDITION.equals("RHEUMATIC FEVER")){
			GLOBALCONDITION = "RHEUMATIC FEVER";
			conQuery = " and herheumaticfever = 'Y' ";
		} else if (CONDITION.equals("SEIZURES")){
			GLOBALCONDITION = "SEIZURES";
			conQuery = " and heseizures = 'Y' ";
		} else if (CONDITION.equals("SKIN PROBLEMS")){
			GLOBALCONDITION = "SKIN PROBLEMS";
			conQuery = " and heskinproblems = 'Y' ";
		} else if (CONDITION.equals("TIRES EASILY")){
			GLOBALCONDITION = "TIRES EASILY";
			conQuery = " and hetireseasily = 'Y' ";
		} else if (CONDITION.equals("TONSILLITIS")){
			GLOBALCONDITION = "TONSILITIS";
			conQuery = " and hetonsillitis = 'Y' ";
		} else if (CONDITION.equals("TUBES IN EARS")){
			GLOBALCONDITION = "TUBES IN EARS";
			conQuery = " and hetubesinears = 'Y' ";
		} else if (CONDITION.equals("VISION PROBLEMS")){
			GLOBALCONDITION = "VISION PROBLEMS";
			conQuery = " and hevisionproblems = 'Y' ";
		} else if (CONDITION.equals("COCHLEAR IMPLANT")){
			GLOBALCONDITION = "COCHLEAR IMPLANT";
			conQuery = " and hecochlear = 'Y' ";
		} else if (CONDITION.equals("PROSTHETIC EYE")){
			GLOBALCONDITION = "PROSTHETIC EYE";
			conQuery = " and heprostheticeye = 'Y' ";
		} else if (CONDITION.equals("SHUNT")){
			GLOBALCONDITION = "SHUNT";
			conQuery = " and heshunt = 'Y' ";
		} else if (CONDITION.equals("USHER'S")){
			GLOBALCONDITION = "USHER'S";
			conQuery = " and heushers = 'Y' ";
		} else if (CONDITION.equals("FEEDING TUBE")){
			GLOBALCONDITION = "FEEDING TUBE";
			conQuery = " and hefeedingtube = 'Y' ";
		} else if (CONDITION.equals("TRACHEOSTOMY")){
			GLOBALCONDITION = "TRACHEOSTOMY";
			conQuery = " and hetracheostomy = 'Y' ";
		} else if (CONDITION.equals("CHICKEN POX")){
			GLOBALCONDITION = "CHICKEN POX";
			conQuery = " and hechickenpox = 'Y' ";
		} else if (CONDITION.equals("MENINGITIS")){
			GLOBALCONDITION = "MENINGITIS";
			conQuery = " and hemeningitis = 'Y' ";
		} else if (CONDITION.equals("CMV")){
			GLOBALCONDITION = "CMV";
			conQuery = " and hecmv = 'Y' ";
		} else if (CONDITION.equals("OTHER")){
			GLOBALCONDITION = "OTHER";
			conQuery = " and heother = 'Y' ";
		}

		//SELECT STATEMENT
		String stquery = "SELECT stfname, stlname, stmidname, stsuffix, stbirthdate, stssn, stgfname, stglname, stgmidname, stgsuffix, stschool, stgrade, stethnic, stgender, stsidno, staddress1911, staddress2911, stcity911, ststate911, stzip911, stzip4911, sthphone, sthphone1, sthomeroom, heotherproblems  "
				+ "FROM stu0001, health where stsidno = hesidno and "
				+ districtQuery + schoolQuery + grquery + raceQuery + sexQuery + conQuery + " and styear = '" + setupYear + "' and stold != 'Y' and stldate is null "
				+ "ORDER BY stlname, stfname, stmidname, stsuffix";
		System.out.println(stquery);

        if (DEBUG) System.out.println(prog+"setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
        dLink = new DataLink(master);
        try {
			if (DEBUG) System.out.println(prog + stquery);
			rs = null;
			rs = dLink.executeQuery(stquery,true);
            spedMisc = new seMisc(setupDistrict, setupYear);
            startProcess(20);
            tableCenterPanel.revalidate();
            tableCenterPanel.repaint();

		} catch (Exception ex){
			System.out.println(prog + "resultset not created -" + ex);
			ex.printStackTrace();
			jlblNumRecs.setText(" 0 Records Found");
		}
		} catch (Exception e) {
            String message = "Exception Student Report: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
	} //End of MedicalConditionReport

private void testGraphs(){
	try {

		String setupDistrict = DISTRICT;
		String setupSchoolNum = SCHOOLNUM;
		String setupSchoolName = SCHOOLNAME;
		String setupGradeF = GRADEF;
		String setupGradeT = GRADET;
		String setupYear = YEAR;
		String setupRace = RACE;
		String setupSex = SEX;

		String schoolS = "";
		String grquery = "";
		String schoolQuery = "";
		String districtQuery = " and stdistrict = '" + setupDistrict + "' and hedistrict = stdistrict and wedistrict = stdistrict ";
		String birthquery = "";

		if (!setupSchoolNum.equals("700")){
			schoolS = setupSchoolNum;
			schoolQuery = " and stschool = '" + schoolS + "' ";
		}

		if (setupGradeF.equals("-1")) {
			if (setupGradeT.equals("-1")) {
				grquery = " and stgrade = '-1' ";
			} else {
				grquery = " and ((stgrade = '-1') OR (stgrade >= '0' and stgrade <= '" + setupGradeT + "')) ";
			}
		} else {
			grquery = " and (stgrade >= '" + setupGradeF + "' and stgrade <= '" + setupGradeT + "') ";
		}

		String raceQuery="";
		if (setupRace.equals("ALL")) {
			raceQuery="";
		} else {
			String raceNum = setupRace.substring(0,1);
			raceQuery=" and (stethnic = '"+raceNum+"') ";
		}

		String sexQuery="";
		if (setupSex.equals("BOTH")) {
			sexQuery="";
		} else {
			String sexLetter=setupSex.substring(0,1);
			sexQuery=" and (stgender = '"+sexLetter+"') ";
		}

		String fieldName = "weheight";

		if (GRAPHS.equals("Height")){
			fieldName = "weheight";
		} else if (GRAPHS.equals("Weight")){
			fieldName = "weweight";
		} else if (GRAPHS.equals("Height and Weight")){
			fieldName = "weheight, weweight";
		}

	 	//SELECT STATEMENT
	 	String stquery = "SELECT count(*), " + fieldName + " FROM "
	 				+ "weight, health, stu0001 "
	 				+ "WHERE hesidno = wesidno and hesidno = stsidno"
	 				+ grquery + districtQuery + schoolQuery
	 				+ raceQuery + sexQuery + "and styear = '" + setupYear
	 				+ "' and stold != 'Y' and stldate is null "
	 				+ "GROUP BY " + fieldName + " ORDER BY " + fieldName;

		if (DEBUG) System.out.println(prog+"setupYear, setupDistrict= " + setupYear + ", " + setupDistrict);
        dLink = new DataLink(master);
		try {
		if (DEBUG) System.out.println(prog + stquery);
		rs = null;
		rs = dLink.executeQuery(stquery,true);
        spedMisc = new seMisc(setupDistrict, setupYear);
        startProcess(19);
        tableCenterPanel.revalidate();
        tableCenterPanel.repaint();

		} catch (Exception ex){
			System.out.println(prog + "resultset not created -" + ex);
			ex.printStackTrace();
			jlblNumRecs.setText(" 0 Records Found");

		}
	} catch (Exception e) {
        String message = "Exception in Graph Report: " + e.getMessage();
        JOptionPane.showMessageDialog(null, message, "Error",
                JOptionPane.ERROR_MESSAGE);
		}
	} //End of testGraphs method

private void ImmunizationReport() {
		if (DEBUG) System.out.println(prog+"In testProcedure2");
		try {
			String setupDistrict = DISTRICT;
			String setupSchoolNum = SCHOOLNUM;
			String setupSchoolName = SCHOOLNAME;
			String setupGradeF = GRADEF;
			String setupGradeT = GRADET;
			String setupYear = YEAR;
			String setupRace = RACE;
			String setupSex = SEX;

		String schoolS = "";
		String grquery = "";
		String schoolQuery = "";
		String districtQuery = " and hedistrict = '" + setupDistrict + "' and stdistrict = hedistrict and imdistrict = hedistrict";
		String vacquery = "";
		String exemptquery = "";
		String compquery = "";

		if (!setupSchoolNum.equals("700")){
			schoolS = setupSchoolNum;
			schoolQuery = " and stschool = '" + schoolS + "' ";
		}

		grquery = " and (to_number(stgrade, '00')  >= '" + setupGradeF + "' and to_number(stgrade, '00')  <= '" + setupGradeT + "') ";

		if (VACCINE.equals("ALL")){
			VACCINE = "";
		}

		if (!VACCINE.equals("")){
			vacquery = " and imvaccinetype = '" + VACCINE + "' ";
		}

		if (EXEMPT.equals("B")){
			EXEMPT = "";
		} else if (EXEMPT.equals("Y")) {
			exemptquery = " and imexempt = '" + EXEMPT + "' ";
		} else {
			exemptquery = " and imexempt = 'N' ";
		}

		String datefstmnt = "";
		String datetstmnt = "";
		if (COMPLETE.equals("B")){
			COMPLETE = "";
		} else if (COMPLETE.equals("Y")){
			compquery = " and imcomplete = '" + COMPLETE + "' " ;
		} else {
			compquery = " and (imcomplete = 'N' or imdatedue is not null) ";
		}

		String raceQuery="";
		if (setupRace.equals("ALL")) {
			raceQuery="";
		} else {
			String raceNum = setupRace.substring(0,1);
			raceQuery=" and (stethnic = '"+raceNum+"') ";
		}

		String sexQuery="";
		if (setupSex.equals("BOTH")) {
			sexQuery="";
		} else {
			String sexLetter=setupSex.substring(0,1);
			sexQuery=" and (stgender = '"+sexLetter+"') ";
		}
		//SELECT statement
		String stquery = "SELECT hemidname, helname, hesuffix, hefname, hesidno, stschool, imvaccinetype, imexempt, imdate1, imdate2, imdate3,imdate4,imdate5,imdate6,imdatedue,imcomplete, imcomments, stbirthdate, stgrade, sthomeroom " +
				"FROM immunizations, health, stu0001 " +
				"WHERE hesidno = imsidno and hesidno = stsidno" +
				districtQuery + schoolQuery + grquery + vacquery +
				raceQuery + sexQuery + exemptquery + compquery + datefstmnt + datetstmnt +
				"and styear = '" + setupYear + "' and stold != 'Y' and stldate is null " +
				"ORDER BY imcomplete, imdatedue";
		dLink = new DataLink(master);
		System.out.println(stquery);
		try {
			if (DEBUG) System.out.println(prog + stquery);
			rs = null;
			rs = dLink.executeQuery(stquery,true);
            spedMisc = new seMisc(setupDistrict, setupYear);
            startProcess(2);
            tableCenterPanel.revalidate();
            tableCenterPanel.repaint();
		} catch (Exception ex){
			System.out.println(prog + "resultset not created EXCEPTION: " + ex);
			ex.printStackTrace();
			jlblNumRecs.setText(" 0 Records Found");
		}
		} catch (Exception e) {
            String message = "Exception Immunization Report: " + e.getMessage();
            JOptionPane.showMessageDialog(null, message, "Error",
                    JOptionPane.ERROR_MESSAGE);
        }
	} //End of Immunization Report method

}
