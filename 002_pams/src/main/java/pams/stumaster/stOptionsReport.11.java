package pams.stumaster;
import PamsCoreLib.stumaster.stOptionsReportLogic;
import com.belbetec.PamsDataTypes.Types.PamsData;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.showDialog;

/**
 * Frame for the optional report pages. Clicking a cell in one of the four level tables opens a
 * dialog listing the students counted in that cell.
 */
public class stOptionsReport extends JFrame {

	ResultSet oRS,iowaRS,testscoresRS; 

	stOptionsReportLogic ologic;


	String schoolDistrictS;
	String schoolYearS;
	String asofdateS;
	String defIowaYearS;

	JMenuBar hideB;

	Master master;

	boolean schDataChangedBool;

	HashMap optHM;

	private JTable levelsPageLvl8FemaleTable;
	private JTable levelsPageLvl8MaleTable;
	private JTable levelsPageLvl9FemaleTable;
	private JTable levelsPageLvl9MaleTable;

	private JCheckBox popPageSkillPlaceIEPDecAvailCBox;
	private JCheckBox popPageSkillPlaceIEPDecCapacityCBox;
	private JCheckBox popPageSkillPlaceIEPDecMeetsMinCBox;
	private JCheckBox popPageSkillPlaceStuParDecCapacityCBox;
	private JCheckBox popPageSkillPlaceStuParDecChosenCBox;
	private JCheckBox popPageSkillPlaceStuParDecDeemedCBox;
	private JCheckBox popPageSkillPlaceStuParDecMeets741CBox;
	private JCheckBox popPageSkillPlaceStuParDecMeetsMinCBox;

	private JPanel rosterDisplayButtonPanel;

	private JDialog rosterDisplayStudentDialog;

	private JTable rosterDisplayStudentTable;

	private JTextField titlePageSchoolNumberTF;
	
	/**
	 * Sets schDataChangedBool whenever any of the eight skill-placement check boxes is toggled.
	 * Nothing here resets it.
	 */
	void registerCheckBoxKeyListener(){
		try{
			Object[] cbFields = {

					popPageSkillPlaceIEPDecAvailCBox,
					popPageSkillPlaceIEPDecCapacityCBox,
					popPageSkillPlaceIEPDecMeetsMinCBox,
					popPageSkillPlaceStuParDecCapacityCBox,
					popPageSkillPlaceStuParDecChosenCBox,
					popPageSkillPlaceStuParDecDeemedCBox,
					popPageSkillPlaceStuParDecMeets741CBox,
					popPageSkillPlaceStuParDecMeetsMinCBox

			};

			// A null box throws on the cast or addActionListener and ends the loop, so the boxes
			// after it get no listener. The error is only printed.
			for (int bI = 0; bI < cbFields.length; bI++) {

				JCheckBox cBox = (JCheckBox) cbFields[bI];

				cBox.addActionListener(new ActionListener(){

					public void actionPerformed(ActionEvent e) {
						schDataChangedBool = true;
					}});
			}
		}
		catch(Exception regtfkeyl){
			regtfkeyl.printStackTrace();

		}
	}



	/**
	 * Adds a mouse-release handler to each of the four level tables that opens the roster for the
	 * selected cell.
	 */
	void registerLevTableMouseReleasedListener(){
		try{

			Object[] tables = {

					levelsPageLvl8FemaleTable,
					levelsPageLvl8MaleTable,
					levelsPageLvl9FemaleTable,
					levelsPageLvl9MaleTable

			};

			for (int bI = 0; bI < tables.length; bI++) {

				// Must be final so the anonymous listener can compare it against the four table
				// fields.
				final JTable tbl = (JTable) tables[bI];

				tbl.addMouseListener(new MouseAdapter() {

					public void mouseReleased(MouseEvent me){

						int selrowI = tbl.getSelectedRow();
						int selcolI = tbl.getSelectedColumn();

						// Both indexes are -1 when nothing is selected, so a release outside any
						// cell is ignored.
						if((selrowI > -1) && (selcolI > -1)){

							// Defaults to the Level 8 Female table. The chain below must match the
							// grade and gender tests in showGdLvlRoster, or the title will
							// disagree with the filter.
							String titleS = "Level 8 Female ";

							if(tbl == levelsPageLvl8MaleTable){
								titleS = "Level 8 Male ";
							}
							else if(tbl == levelsPageLvl9FemaleTable){
								titleS = "Level 9 Female ";
							}
							else if (tbl == levelsPageLvl9MaleTable){
								titleS = "Level 9 Male ";
							}


							showGdLvlRoster(tbl,selrowI,selcolI,titleS);
						}
					}
				});
			}
		}
		catch(Exception lvltblsaction){
			lvltblsaction.printStackTrace();
			new showDialog(getContentPane(), "Problem displaying the student roster.\n\nERROR:\n\n" + lvltblsaction.toString(), true);

		}
	}


	/**
	 * Turns a level-table cell into roster filters: grade and gender come from which table it is,
	 * age from the column, ethnicity from the row. It then builds the roster.
	 */
	void showGdLvlRoster(JTable tbl, int rowI, int colI,String titleS){

		try{

			// Column 0 never opens a roster. Only columns 1 to 4 map to ages.
			if(colI < 1)
				return;

			int gradeI = 8;

			if ((tbl == levelsPageLvl9FemaleTable) || (tbl == levelsPageLvl9MaleTable))
				gradeI = 9;

			String genderS = "F";

			if ((tbl == levelsPageLvl8MaleTable) || (tbl == levelsPageLvl9MaleTable))
				genderS = "M";


			Object countO = tbl.getModel().getValueAt(rowI,colI);
			String countS = (countO == null) ? null : countO.toString();

			// A null cell is treated like an empty one. Both return without showing any dialog.
			if(countS == null)
				countS = "";

			if(countS.equals(""))
				return;

			// columns map to ages, rows to ethnicity codes
			int ageI = 16;
			int ethI = 4;

			String titleageS = "Age 16 ";

			if(colI == 2){
				ageI = 17;
				titleageS = "Age 17 ";
			}
			else if(colI == 3){
				ageI = 18;
				titleageS = "Age 18 ";
			}
			else if (colI == 4){
				// The last column is filtered as age 19 but titled "Age 18+".
				ageI = 19;
				titleageS = "Age 18+ ";
			}

			titleS = titleS + titleageS;

			// Rows are not in code order. Row 0 gives 4, then rows 1 to 5 give 3, 1, 2, 5 and 0.
			// Row 5 is titled "Eth Oth" for code 5, and any row above 5 keeps code 4.
			String titleethS = "Eth 4";

			if(rowI == 1){
				ethI = 3;
				titleethS = "Eth 3";
			}
			else if(rowI == 2){
				ethI = 1;
				titleethS = "Eth 1";
			}
			else if (rowI == 3){
				ethI = 2;
				titleethS = "Eth 2";
			}
			else if (rowI == 4){
				ethI = 5;
				titleethS = "Eth Oth";
			}
			else if (rowI == 5){
				ethI = 0;
				titleethS = "Eth 0";
			}

			titleS = titleS + titleethS;


			HashMap preHM = new HashMap();

			preHM.put("grade",gradeI);
			preHM.put("age",ageI);
			preHM.put("ethnicity",ethI);
			preHM.put("gender",genderS);
			// Only active students are listed. All four filters are switched on so the roster
			// agrees with the cell it was opened from.
			preHM.put("activeonly",true);
			preHM.put("inactiveonly",false);
			preHM.put("filterage",true);
			preHM.put("filterethnic",true);	
			preHM.put("filtergrade",true);
			preHM.put("filtergender",true);

			preHM.put("processingLevelPage",true);
			// Passed through as-is and may be null if optHM has no such entry.
			preHM.put("avgallrecsPD",optHM.get("avgallrecsPD"));

			generateStudentRoster(preHM,titleS);

		}
		catch(Exception showgdrost){
			showgdrost.printStackTrace();
			new showDialog(getContentPane(), "Problem generating the student grade roster.\n\nERROR:\n\n" + showgdrost.toString(), true);


		}
	}




	/**
	 * Builds the filter map for ologic from preHM and the frame's year, district, date and school
	 * fields. Shows the result in rosterDisplayStudentDialog, or a message if no rows come back.
	 * Any other failure ends in an error dialog.
	 */
	void generateStudentRoster(HashMap preHM, String rosterTitleS){

		try{

			// Errors are swallowed so a first call, before the dialog or hideB exist, still goes
			// on.
			try{
				rosterDisplayStudentDialog.setVisible(false);
			}
			catch(Exception hidedial){
			}

			try{
				rosterDisplayButtonPanel.remove(hideB);
			}
			catch(Exception remhid){
			}	


			Vector headersV = new Vector(1,1);

			// The headers come from whatever model the roster table holds now, each trimmed, with
			// null as "". If this fails the error is logged and a partial vector is sent on.
			try{
				for (int cI = 0; cI < rosterDisplayStudentTable.getModel().getColumnCount(); cI++){

					String headS = rosterDisplayStudentTable.getModel().getColumnName(cI);

					if(headS == null)
						headS = "";

					headS = headS.trim();

					headersV.addElement(headS);

				}
			}
			catch(Exception buildheaders){
				buildheaders.printStackTrace();
				System.out.println("exception 'buildheaders' is:  " + buildheaders.toString());
			}


			// The trimmed school number is both the key into optHM and part of the dialog title.
			String currschnumS = titlePageSchoolNumberTF.getText();

			if(currschnumS == null)
				currschnumS = "";

			currschnumS = currschnumS.trim();

			HashMap mhm = new HashMap();

			mhm.put("year",schoolYearS);
			mhm.put("district",schoolDistrictS);
			mhm.put("asofdate",asofdateS);
			mhm.put("adminyear",defIowaYearS);
			mhm.put("school",currschnumS);

			// grade, age, ethnicity, gender, activeonly and inactiveonly must be present in preHM.
			// A missing one throws here and reaches the error dialog. Values are parsed from
			// toString(), so Integer or Boolean objects and their string forms both work.
			mhm.put("grade",Integer.parseInt(preHM.get("grade").toString()));
			mhm.put("age",Integer.parseInt(preHM.get("age").toString()));
			mhm.put("ethnicity",Integer.parseInt(preHM.get("ethnicity").toString()));
			mhm.put("gender",preHM.get("gender").toString());
			mhm.put("headersv",headersV);

			mhm.put("activeonly",Boolean.parseBoolean(preHM.get("activeonly").toString()));
			mhm.put("inactiveonly",Boolean.parseBoolean(preHM.get("inactiveonly").toString()));

			// optHM must hold a map for this school. Without one, the containsKey call below
			// throws. A missing "enrollpage" or "vocrshm" entry leaves an empty map instead.
			HashMap retHM = (HashMap) optHM.get(currschnumS);

			HashMap enrollHM = new HashMap();

			HashMap vocationalResultSetsHM = new HashMap();

			if(retHM.containsKey("enrollpage"))
				enrollHM = (HashMap) retHM.get("enrollpage");

			if(enrollHM.containsKey("vocrshm"))
				vocationalResultSetsHM = (HashMap) enrollHM.get("vocrshm");

			mhm.put("vocationalresultsethm",vocationalResultSetsHM);

			// Each optional flag below is absent-means-false. A value whose text is not "true" (in
			// any case) also parses as false.
			if(preHM.containsKey("filterage"))
				mhm.put("filterage",Boolean.parseBoolean(preHM.get("filterage").toString()));
			else
				mhm.put("filterage",false);			

			if(preHM.containsKey("filterethnic"))
				mhm.put("filterethnic",Boolean.parseBoolean(preHM.get("filterethnic").toString()));
			else
				mhm.put("filterethnic",false);

			if(preHM.containsKey("filterspedonly"))
				mhm.put("filterspedonly",Boolean.parseBoolean(preHM.get("filterspedonly").toString()));
			else
				mhm.put("filterspedonly",false);

			if(preHM.containsKey("gedexitonly"))
				mhm.put("gedexitonly",Boolean.parseBoolean(preHM.get("gedexitonly").toString()));
			else
				mhm.put("gedexitonly",false);


			if(preHM.containsKey("filtergrade"))
				mhm.put("filtergrade",Boolean.parseBoolean(preHM.get("filtergrade").toString()));
			else
				mhm.put("filtergrade",false);


			if(preHM.containsKey("filtergender"))
				mhm.put("filtergender",Boolean.parseBoolean(preHM.get("filtergender").toString()));
			else
				mhm.put("filtergender",false);


			if(preHM.containsKey("improvetabeonly"))
				mhm.put("improvetabeonly",Boolean.parseBoolean(preHM.get("improvetabeonly").toString()));
			else
				mhm.put("improvetabeonly",false);

			if(preHM.containsKey("tookgedtest"))
				mhm.put("tookgedtest",Boolean.parseBoolean(preHM.get("tookgedtest").toString()));
			else
				mhm.put("tookgedtest",false);
			
			if(preHM.containsKey("jagcertificate"))
				mhm.put("jagcertificate",Boolean.parseBoolean(preHM.get("jagcertificate").toString()));
			else
				mhm.put("jagcertificate",false);
			
			if(preHM.containsKey("earnedwkreadycert"))
				mhm.put("earnedwkreadycert",Boolean.parseBoolean(preHM.get("earnedwkreadycert").toString()));
			else
				mhm.put("earnedwkreadycert",false);
			
			if(preHM.containsKey("impiowascore"))
				mhm.put("impiowascore",Boolean.parseBoolean(preHM.get("impiowascore").toString()));
			else
				mhm.put("impiowascore",false);
			
			if(preHM.containsKey("passgedtest"))
				mhm.put("passgedtest",Boolean.parseBoolean(preHM.get("passgedtest").toString()));
			else
				mhm.put("passgedtest",false);
			
			if(preHM.containsKey("earnedskillsibc"))
				mhm.put("earnedskillsibc",Boolean.parseBoolean(preHM.get("earnedskillsibc").toString()));
			else
				mhm.put("earnedskillsibc",false);
			
			if(preHM.containsKey("avggdcompletedwhite"))
				mhm.put("avggdcompletedwhite",Boolean.parseBoolean(preHM.get("avggdcompletedwhite").toString()));
			else
				mhm.put("avggdcompletedwhite",false);
			
			if(preHM.containsKey("avggdcompletedblack"))
				mhm.put("avggdcompletedblack",Boolean.parseBoolean(preHM.get("avggdcompletedblack").toString()));
			else
				mhm.put("avggdcompletedblack",false);
			
			if(preHM.containsKey("avggdcompletedother"))
				mhm.put("avggdcompletedother",Boolean.parseBoolean(preHM.get("avggdcompletedother").toString()));
			else
				mhm.put("avggdcompletedother",false);	
			
			// The only non-boolean option. It must be a PamsData or the cast throws. If absent, an
			// empty PamsData is sent in its place.
			if(preHM.containsKey("averagegradespd"))
				mhm.put("averagegradespd",(PamsData) preHM.get("averagegradespd"));
			else{
				Vector hV = new Vector(1,1);
				Vector dV = new Vector(1,1);
				mhm.put("averagegradespd",new PamsData(hV,dV));
			}
			
			if(preHM.containsKey("testindcertclassenroll"))
				mhm.put("testindcertclassenroll",Boolean.parseBoolean(preHM.get("testindcertclassenroll").toString()));
			else
				mhm.put("testindcertclassenroll",false);
			
			if(preHM.containsKey("testindcertdualenroll"))
				mhm.put("testindcertdualenroll",Boolean.parseBoolean(preHM.get("testindcertdualenroll").toString()));
			else
				mhm.put("testindcertdualenroll",false);
			
			if(preHM.containsKey("testindcertwkenv"))
				mhm.put("testindcertwkenv",Boolean.parseBoolean(preHM.get("testindcertwkenv").toString()));
			else
				mhm.put("testindcertwkenv",false);
			
			if(preHM.containsKey("testindcertwkcomplarea"))
				mhm.put("testindcertwkcomplarea",Boolean.parseBoolean(preHM.get("testindcertwkcomplarea").toString()));
			else
				mhm.put("testindcertwkcomplarea",false);
			
			if(preHM.containsKey("testskillreged"))
				mhm.put("testskillreged",Boolean.parseBoolean(preHM.get("testskillreged").toString()));
			else
				mhm.put("testskillreged",false);
			
			if(preHM.containsKey("testskillwhite"))
				mhm.put("testskillwhite",Boolean.parseBoolean(preHM.get("testskillwhite").toString()));
			else
				mhm.put("testskillwhite",false);
			
			if(preHM.containsKey("testskillblack"))
				mhm.put("testskillblack",Boolean.parseBoolean(preHM.get("testskillblack").toString()));
			else
				mhm.put("testskillblack",false);
			
			if(preHM.containsKey("totalwhite"))
				mhm.put("totalwhite",Boolean.parseBoolean(preHM.get("totalwhite").toString()));
			else
				mhm.put("totalwhite",false);
			
			if(preHM.containsKey("totalblack"))
				mhm.put("totalblack",Boolean.parseBoolean(preHM.get("totalblack").toString()));
			else
				mhm.put("totalblack",false);
			
			if(preHM.containsKey("totalother"))
				mhm.put("totalother",Boolean.parseBoolean(preHM.get("totalother").toString()));
			else
				mhm.put("totalother",false);
			
			if(preHM.containsKey("stuexitbydiplcerttype"))
				mhm.put("stuexitbydiplcerttype",Boolean.parseBoolean(preHM.get("stuexitbydiplcerttype").toString()));
			else
				mhm.put("stuexitbydiplcerttype",false);
			
			
			if(preHM.containsKey("testforgedtaken"))
				mhm.put("testforgedtaken",Boolean.parseBoolean(preHM.get("testforgedtaken").toString()));
			else
				mhm.put("testforgedtaken",false);
			
			if(preHM.containsKey("testforgedpassed"))
				mhm.put("testforgedpassed",Boolean.parseBoolean(preHM.get("testforgedpassed").toString()));
			else
				mhm.put("testforgedpassed",false);
			
			if(preHM.containsKey("testforcomplindbasedcert"))
				mhm.put("testforcomplindbasedcert",Boolean.parseBoolean(preHM.get("testforcomplindbasedcert").toString()));
			else
				mhm.put("testforcomplindbasedcert",false);
			
			if(preHM.containsKey("testforspecifprogibc"))
				mhm.put("testforspecifprogibc",Boolean.parseBoolean(preHM.get("testforspecifprogibc").toString()));
			else
				mhm.put("testforspecifprogibc",false);
			
			if(preHM.containsKey("testexitedwhite"))
				mhm.put("testexitedwhite",Boolean.parseBoolean(preHM.get("testexitedwhite").toString()));
			else
				mhm.put("testexitedwhite",false);
			
			if(preHM.containsKey("testexitedblack"))
				mhm.put("testexitedblack",Boolean.parseBoolean(preHM.get("testexitedblack").toString()));
			else
				mhm.put("testexitedblack",false);
			
			if(preHM.containsKey("studentpopulation"))
				mhm.put("studentpopulation",Boolean.parseBoolean(preHM.get("studentpopulation").toString()));
			else
				mhm.put("studentpopulation",false);
			
			if(preHM.containsKey("studentpardesc"))
				mhm.put("studentpardesc",Boolean.parseBoolean(preHM.get("studentpardesc").toString()));
			else
				mhm.put("studentpardesc",false);
			
			if(preHM.containsKey("iepteamdesc"))
				mhm.put("iepteamdesc",Boolean.parseBoolean(preHM.get("iepteamdesc").toString()));
			else
				mhm.put("iepteamdesc",false);
			
			if(preHM.containsKey("lvl1year"))
				mhm.put("lvl1year",Boolean.parseBoolean(preHM.get("lvl1year").toString()));
			else
				mhm.put("lvl1year",false);
			
			if(preHM.containsKey("lvl2year"))
				mhm.put("lvl2year",Boolean.parseBoolean(preHM.get("lvl2year").toString()));
			else
				mhm.put("lvl2year",false);
			
			if(preHM.containsKey("lvl3year"))
				mhm.put("lvl3year",Boolean.parseBoolean(preHM.get("lvl3year").toString()));
			else
				mhm.put("lvl3year",false);
			
			if(preHM.containsKey("lvl4year"))
				mhm.put("lvl4year",Boolean.parseBoolean(preHM.get("lvl4year").toString()));
			else
				mhm.put("lvl4year",false);
			
			if(preHM.containsKey("lvl5year"))
				mhm.put("lvl5year",Boolean.parseBoolean(preHM.get("lvl5year").toString()));
			else
				mhm.put("lvl5year",false);
			
			if(preHM.containsKey("lvl6year"))
				mhm.put("lvl6year",Boolean.parseBoolean(preHM.get("lvl6year").toString()));
			else
				mhm.put("lvl6year",false);
						
			if(preHM.containsKey("processingLevelPage"))
				mhm.put("processingLevelPage",Boolean.parseBoolean(preHM.get("processingLevelPage").toString()));
			else
				mhm.put("processingLevelPage",false);

			// Copied without conversion. It is explicitly null when absent.
			if(preHM.containsKey("avgallrecsPD"))
				mhm.put("avgallrecsPD", preHM.get("avgallrecsPD"));
			else
				mhm.put("avgallrecsPD", null);



			// The database connection comes from Master. The three result sets are this frame's
			// fields, passed as they stand.
			PamsData rosterPD = ologic.getOptionalStudentRosterForDisplay(mhm,Master.getConnection(),oRS,iowaRS,testscoresRS);

			// With no rows, the earlier dialog stays hidden and only a message is shown.
			if(rosterPD.getRowCount() < 1){
				new showDialog(getContentPane(), "No students were found for display.", true);
				return;
			}

			// Rebuilds the roster table inside the dialog before it is titled, sized to 960 by 500
			// and shown.
			createRosterDisplayStudentTable(rosterPD.get_ROWS(),getContentPane());

			rosterDisplayStudentDialog.setTitle(rosterTitleS + "  Sch:  " + currschnumS);
			rosterDisplayStudentDialog.setSize(new Dimension(960,500));
			rosterDisplayStudentDialog.setVisible(true);

		}
		catch(Exception showgdlvlrost){
			showgdlvlrost.printStackTrace();
			new showDialog(getContentPane(), "Problem generating the student roster.\n\nERROR:\n\n" + showgdlvlrost.toString(), true);

		}
	}


}
