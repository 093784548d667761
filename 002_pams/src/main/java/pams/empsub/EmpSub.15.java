package pams.empsub;
import java.awt.event.FocusListener;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.text.JTextComponent;

import pams.EmpsubDB.EmpsubDB;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.PAMSComboBox;
import pams.misc.miscSidnoGenerator;
import pams.misc.showDialog;

@SuppressWarnings("serial")
public class EmpSub extends javax.swing.JFrame implements java.awt.event.FocusListener, EmpsubDBListener, TableModelListener,TableColumnModelListener,ListSelectionListener 
{
	//////////////////////////////////////////////////////////////////////////
	// GLOBAL VARIABLES HERE
	//////////////////////////////////////////////////////////////////////////
	private JTextField RecNumT;
	private JTextField DistrictT;
	private JTextField SchoolT;
	private JTextField SSNT;
	private JTextField StaffIDT;
	private JTextField EmpStartDateT;
	private JTextField EmpEndDateT;

	// employee code combobox
	private PAMSComboBox EmpCodeC;
	// personal data comboboxes
	private PAMSComboBox EthnicC, SexC, InterviewRequestC, InterviewGrantedC,
			MaritalC, EdLevelC;
	// education table, read back into the text components on save
	private JTable EducationTable = null;
	// maps "row,column" keys to the text components holding education data
	private HashMap educationTableMap = new HashMap();
	// employee class combobox in employee subscreen panel
	private PAMSComboBox EmpClassC = null;
	// employee class combobox in the personal employee info subscreen
	private PAMSComboBox personalEmpClassC = null;
	// employee object function class combobox in the personal employee info
	private PAMSComboBox personalEmpObjFunctClassC = null;
	private static showDialog myDialog;
	// error message fields for displaying staff and social security ids

	private String errlastnameS = "", errfirstnameS = "", errmidnameS = "";
	//
	// glovars not declared above
	PAMSComboBox MilStatC = new PAMSComboBox();
	PAMSComboBox LeaveCodeC = new PAMSComboBox();
	PAMSComboBox LeaveReasonC = new PAMSComboBox();
	PAMSComboBox StaffValDocC = new PAMSComboBox();

	String mySSNSforUpdate = "";
	String mySTAFFIDforUpdate = "";
	String myDISTforUpdate = "";
	String myYEARforUpdate = "";
	String mySCHOOLforUpdate = "";
	String myETHNICforUpdate = "";
	String myGENDERforUpdate = "";
	String myEMPCODEforUpdate = "";
	String myVALIDforUpdate = "";
	String myHIEDLEVforUpdate = "";
	String myMILSTATforUpdate = "";
	String myMARITALforUpdate = "";
	String myINTREQUESTforUpdate = "";
	String myINTGRANTEDforUpdate = "";
	String myLEAVECODEforUpdate = "";
	String myLEAVEREASONforUpdate = "";
	String myEMPCLASSforUpdate = "";

	boolean savingB = false;
	String mySchYrS = "";
	static String schoolDistS = "000";
	String Permit = "";
	JTextField yearT = new JTextField(4);
	
	//////////////////////////////////////////////////////////////////////////
	//End Of GLOBAL VARIABLES
	//////////////////////////////////////////////////////////////////////////

	// this inputs a comboBox object and a code (the value is really just
	// a code as just the first part of the combobox object is checked)
	// will set the combobox data selection index to the row containing
	// that code if such a code exists or to -1 if the code is not found.
	void updateCombosByValue(JComboBox comboboxC, String boxTypeS,
			String comboboxS) {
		try {
			if (comboboxS == null)
				comboboxS = "";
			comboboxS = comboboxS.trim();
			if (!comboboxS.equals("")) {
				String nextCodeS = "";
				int nextIndex = 0;
				int spcLocI = 0;
				// The do loop reads item 0 before checking the count; on an empty box getItemAt
				// returns null, which becomes "" and cannot match the trimmed, non-blank code.
				do {
					nextCodeS = (String) comboboxC.getItemAt(nextIndex);
					if (nextCodeS == null)
						nextCodeS = "";
					nextCodeS = nextCodeS.trim();
					nextCodeS = getComboBoxCode(nextCodeS);
					if (nextCodeS.equals(comboboxS)) {
						comboboxC.setSelectedIndex(nextIndex);
						return;
					}
					nextIndex++;
				} while (nextIndex < comboboxC.getItemCount());

				// hit bottom of file with NO entry found

				comboboxC.setSelectedIndex(-1); // force setting it to blank...

			}// end if blankcheck
			else {
				comboboxC.setSelectedIndex(-1);// blank combo box if blank code
				return;
			}// end else field sent in is blank

		}// end try
		catch (Exception boxEx) {
			System.out.println("boxEx is: " + boxEx);
			System.out.println("Unable to correctly set the " + boxTypeS
					+ " code for current employee in 'updateCombos'");
			comboboxC.setSelectedIndex(-1);
			return; // no error message but blank box anyway
		}// end catch

	}// end method updateCombosByValue

	// this inputs a comboBox object to set the data selection of
	// and a code type value used to display an error boxTypeS
	void updateCombos(JComboBox comboboxC, String boxTypeS) {
		try {
			String comboboxS = (String) comboboxC.getSelectedItem();
			if (comboboxS == null)
				comboboxS = "";
			comboboxS = comboboxS.trim();
			if (!comboboxS.equals("")) {
				int spaceLocI = comboboxS.indexOf(" ", 0);
				if (spaceLocI > -1) {
					String codeS = comboboxS.substring(0, spaceLocI);

					String nextCodeS = "";
					int nextIndex = 0;
					int spcLocI = 0;
					do {
						nextCodeS = (String) comboboxC.getItemAt(nextIndex);
						if (nextCodeS == null)
							nextCodeS = "";
						nextCodeS = nextCodeS.trim();
						nextCodeS = getComboBoxCode(nextCodeS);
						if (nextCodeS.equals(codeS)) {
							comboboxC.setSelectedIndex(nextIndex);
							return;
						}// end if value found in combo
						nextIndex++;
					} while (nextIndex < comboboxC.getItemCount());

					// hit bottom of file with NO entry found

					myDialog = new showDialog(getContentPane(),
							"Unable to correctly set the " + boxTypeS
									+ " code" + "\n" + "Contact PAMS", true);

					comboboxC.setSelectedIndex(-1); // force setting it to blank
					return;
				}// end if spaceLocI check
			}// end if blankcheck
			else {
				comboboxC.setSelectedIndex(-1);// blank combo box if blank code
				return;
			}// end else field sent in is blank

		}// end try
		catch (Exception boxEx) {
			System.out.println("boxEx is: " + boxEx);
			System.out.println("Unable to correctly set the " + boxTypeS
					+ " code for current employee in 'updateCombos'");
			comboboxC.setSelectedIndex(-1);
			return;// no error message but blank box anyway
		}// end catch

	}// end method updateCombos

	/**
	 * Extract a code from a PAMS type combo box
	 * 
	 * @param comboBoxValueS
	 *            a combo box item
	 * @return the code only from the combo box item
	 */
	public String getComboBoxCode(String comboBoxValueS) {
		try {
			if (comboBoxValueS == null)
				comboBoxValueS = "";
			comboBoxValueS = comboBoxValueS.trim();
			int spcLocI = comboBoxValueS.indexOf(" ", 0);
			if (spcLocI > -1) {
				comboBoxValueS = comboBoxValueS.substring(0, spcLocI);
				if (comboBoxValueS == null)
					comboBoxValueS = "";
				comboBoxValueS = comboBoxValueS.trim();
				return comboBoxValueS;
			} else
				return comboBoxValueS;

		} catch (Exception codesEx) {
			System.out.println("codesEx is: " + codesEx
					+ " - in 'getComboBoxCode'");
			System.out.println("returning blank");
			return "";// return blank if exception occurs

		}// end bigcatch
	}// end method getComboBoxCode

	@Override
	public boolean DBSave(EmpsubDB db) {
		// Saving needs a "W" somewhere in Permit; with an empty Permit every save is refused. The
		// year field is put back to mySchYrS on this and most other early returns, so a refused
		// save also undoes an edited year.
		if (Permit.indexOf("W") < 0) {
			myDialog = new showDialog(getContentPane(),
					"You are NOT permitted to change records", true);
			try {
				repaint();
			} catch (Exception refex2) {
			}
			yearT.setText(mySchYrS);
			return false;
		}

		// savingB stays true only while a save is in progress. Every validation exit below clears
		// it, but the permission exit above returns before it is set, and a successful save
		// returns with it still true.
		savingB = true;
		if (StaffIDT.getText().trim().equals("")) {
			myDialog = new showDialog(
					getContentPane(),
					"Staff ID can NOT be blank. Record NOT saved!\nTo AUTOMATICALLY assign an id,\nclick on the tab at the bottom of this screen\nlabeled 'Assign ID', or you can key in an id\nin the 'ID' box.");
			StaffIDT.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		//
		// make sure combobox choice does not equal blanks
		//
		String ethnicS = (String) EthnicC.getSelectedItem();
		if (ethnicS == null)
			ethnicS = "";
		ethnicS = ethnicS.trim();
		if (ethnicS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Ethnic code can NOT be blank. Record NOT saved!", true);
			EthnicC.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		//
		// make sure employees date in does not equal blanks!

		String sdateS = EmpStartDateT.getText();
		if (sdateS == null)
			sdateS = "";
		sdateS = sdateS.trim();
		if (sdateS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Employee start date can NOT be blank. Record NOT saved!",
					true);
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		String edateS = EmpEndDateT.getText();
		if (edateS == null)
			edateS = "";
		edateS = edateS.trim();

		GregorianCalendar startdateC = null;
		GregorianCalendar enddateC = null;

		// dates are parsed as yyyy-mm-dd first, then as mm/dd/yyyy
		boolean allOkB = true;
		try {
			// The first attempt reads yyyy-mm-dd from fixed offsets: 2023-09-05 gives year 2023,
			// month index 8 (months are 0-based), day 5. A shorter or differently laid out string
			// throws and falls through to the mm/dd/yyyy attempt.
			startdateC = new GregorianCalendar(
					Integer.parseInt(sdateS.trim().substring(0, 4)),
					Integer.parseInt(sdateS.trim().substring(5, 7)) - 1,
					Integer.parseInt(sdateS.trim().substring(8)));
		} catch (Exception createstartcalEx) {
			try {
				// The second attempt reads mm/dd/yyyy: 09/05/2023 gives year 2023 from offset 6,
				// month index 8, day 5. If both attempts fail, allOkB goes false and the date
				// order check is skipped rather than blocking the save.
				startdateC = new GregorianCalendar(Integer.parseInt(sdateS
						.trim().substring(6)),
						Integer.parseInt(sdateS.trim().substring(0, 2)) - 1,
						Integer.parseInt(sdateS.trim().substring(3, 5)));
			} catch (Exception createstartcalEx2) {
				System.out
						.println("okbutton action, exception createstartcalEx2 is:  "
								+ createstartcalEx2);
				allOkB = false;

			}
		}

		try {
			// A blank end date fails both parses, so allOkB becomes false and a record with no
			// leave date still saves. Only when both dates parse is the order compared.
			enddateC = new GregorianCalendar(Integer.parseInt(edateS.trim()
					.substring(0, 4)), Integer.parseInt(edateS.trim()
					.substring(5, 7)) - 1, Integer.parseInt(edateS.trim()
					.substring(8)));
		} catch (Exception createEndcalEx) {
			try {
				enddateC = new GregorianCalendar(Integer.parseInt(edateS.trim()
						.substring(6)),
						Integer.parseInt(edateS.trim().substring(0, 2)) - 1,
						Integer.parseInt(edateS.trim().substring(3, 5)));
			} catch (Exception createEndcalEx2) {

				allOkB = false;

			}
		}

		try {

			// check for date leaving being greater than date starting

			if (allOkB) {
				// Equal start and end dates pass, because after() is strict; only a start later
				// than the end is rejected.
				if (startdateC.after(enddateC)) {
					myDialog = new showDialog(getContentPane(),
							"Your employee leave date MUST be later\n"
									+ "than the start date", true);

					allOkB = false;
					yearT.setText(mySchYrS);
					savingB = false;
					return false;

				}
			}

		}// end of try for comparing dates greater than
		catch (Exception chkleavedate) {
			System.out
					.println("exception chkatnddatechkleavedatesnex is:  "
							+ chkleavedate.toString());

		}// end of catch for comparing dates greater than

		// /////////////////////////////////////////////////////////////////////
		// check employee object function code
		// /////////////////////////////////////////////////////////////////////

		String objfunctcdS = "";
		Object tmpobjO = null;
		try {
			// The editor item is read instead of the selection, so a code typed into the editable
			// combo box counts even when it matches no list entry.
			tmpobjO = personalEmpObjFunctClassC.getEditor().getItem();
		} catch (Exception getobjfunctex) {
			System.out.println("exception getobjfunctex is:  "
					+ getobjfunctex);

		}
		if (tmpobjO == null)
			objfunctcdS = "";
		else
			objfunctcdS = tmpobjO.toString();

		if (objfunctcdS == null)
			objfunctcdS = "";
		objfunctcdS = objfunctcdS.trim();
		if (objfunctcdS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Object and Function code can NOT be blank.\n\n"
							+ "Record NOT saved!", true);
			savingB = false;
			return false;
		} else {

			// catch for objfunct code of more than 10 characters

			try {

				// Only the part before the first space is length checked, so a bare typed code
				// with no space is never held to the 10 character limit. A code of 10 characters
				// passes; 11 is refused.
				int spclocI = objfunctcdS.indexOf(" ", 0);
				if (spclocI > -1) {
					String tmpobjS = objfunctcdS.substring(0, spclocI);
					if (tmpobjS == null)
						tmpobjS = "";
					tmpobjS = tmpobjS.trim();
					// check length of the object function code
					if (tmpobjS.length() > 10) {
						myDialog = new showDialog(
								getContentPane(),
								"Object and Function code numeric value can not be greater than\n"
										+ "10 characters in length.\n\n"
										+ "Record NOT saved!  Please either\n"
										+ "select one from the list, or type in a code less than 11\n"
										+ "characters.", true);
						savingB = false;
						return false;
					}

				}// end if spclocI > -1
			}//end try to check objfunct length
			catch(Exception testobjfunc){
				
				testobjfunc.printStackTrace();
				System.out.println("in method 'DBSave', exception "
						+ "testobjfunc is:  " + testobjfunc.getMessage());
				
			}//end of catch for testobjfunc
		}// end if objfunctcdS blank test

		// //////////////////////////////////////////////////////

		myETHNICforUpdate = getComboBoxCode(ethnicS);
		if (myETHNICforUpdate == null)
			myETHNICforUpdate = "";
		myETHNICforUpdate = myETHNICforUpdate.trim();

		//
		// make sure combobox choice does not equal blanks
		//
		String genderS = (String) SexC.getSelectedItem();
		if (genderS == null)
			genderS = "";
		genderS = genderS.trim();
		if (genderS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Gender code can NOT be blank. Record NOT saved!", true);
			SexC.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		myGENDERforUpdate = getComboBoxCode(genderS);
		if (myGENDERforUpdate == null)
			myGENDERforUpdate = "";
		myGENDERforUpdate = myGENDERforUpdate.trim();

		String currrecnumS = "";
		try {
			currrecnumS = RecNumT.getText();
		} catch (Exception getrecnumex) {
			System.out.println("exception getrecnumex is:  " + getrecnumex);

		}
		if (currrecnumS == null)
			currrecnumS = "";
		currrecnumS = currrecnumS.trim();
		// A duplicate SSN only produces a warning; the save goes on. The err name fields shown in
		// the dialog are the ones ValidateSSNS or ValidateStaffIds last filled in.
		boolean infileB = ValidateSSNS(SSNT.getText().trim(), currrecnumS);
		if (infileB) {
			myDialog = new showDialog(getContentPane(),
					"WARNING:\n\nThis SSN exists for:\n\n " + errlastnameS
							+ ", " + errfirstnameS + " " + errmidnameS, true);

		}
		mySSNSforUpdate = SSNT.getText();
		if (mySSNSforUpdate == null)
			mySSNSforUpdate = "";
		mySSNSforUpdate = mySSNSforUpdate.trim();

		// When the keyed staff id is already used, it is replaced by one generated from the SSN
		// with argument 6. If generation throws, the id field is set to blank, and a second clash
		// is only warned about, so the save can proceed with a blank or duplicate id.
		if (ValidateStaffIds(StaffIDT.getText().trim(), currrecnumS)) {
			String newid2S = "";
			try {
				new miscSidnoGenerator();
				newid2S = miscSidnoGenerator.calculateSidno(mySSNSforUpdate, 6);
				if (newid2S == null)
					newid2S = "";
				newid2S = newid2S.trim();
			}// end try
			catch (Exception gennewid2) {
				System.out.println("exception gennewid2 is:  " +

				gennewid2);
			}// end catch
			StaffIDT.setText(newid2S);
			// refresh screen
			StaffIDT.repaint();
			StaffIDT.revalidate();
			if (ValidateStaffIds(newid2S, currrecnumS)) {
				myDialog = new showDialog(getContentPane(),
						"WARNING:\n\nThis staffid exists for:\n\n" + errlastnameS
								+ ", " + errfirstnameS + " " + errmidnameS,
						true);

			}
		}// end check for valid staffid
		mySTAFFIDforUpdate = StaffIDT.getText();
		if (mySTAFFIDforUpdate == null)
			mySTAFFIDforUpdate = "";
		mySTAFFIDforUpdate = mySTAFFIDforUpdate.trim();

		String myClassS = "";
		try {
			myClassS = personalEmpClassC.getSelectedItem().toString();
		} catch (Exception getclassex) {
			myClassS = "";
		}

		if (myClassS == null)
			myClassS = "";
		myClassS = myClassS.trim();
		// Only the code before the first space is kept: "A1 Teacher" becomes "A1". A null
		// selection throws in the try above and becomes blank.
		if (myClassS.indexOf(" ", 0) >= 0)
			myClassS = myClassS.substring(0, myClassS.indexOf(" ", 0));
		if (myClassS == null)
			myClassS = "";
		myClassS = myClassS.trim();

		myEMPCLASSforUpdate = myClassS;
		if (myEMPCLASSforUpdate == null)
			myEMPCLASSforUpdate = "";
		myEMPCLASSforUpdate = myEMPCLASSforUpdate.trim();

		// The class combo box on the employee panel is kept in step with the code taken from the
		// personal info combo box. A failure here is only logged and does not stop the save.
		try {
			// reset screen class box as necessary
			EmpClassC.setSelectedItem(myEMPCLASSforUpdate);

		}// end try to reset class combo box
		catch (Exception setsaveClassEx) {
			System.out.println("exception setsaveClassEx is:  "
					+ setsaveClassEx);

		}// end catch to reset combo box
		String empcodeS = (String) EmpCodeC.getSelectedItem();
		if (empcodeS == null)
			empcodeS = "";
		empcodeS = empcodeS.trim();
		if (empcodeS.equals("")) {
			myDialog = new showDialog(getContentPane(),
					"Employee code can NOT be blank. Record NOT saved!", true);

			EmpCodeC.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}

		myEMPCODEforUpdate = getComboBoxCode(empcodeS);
		if (myEMPCODEforUpdate == null)
			myEMPCODEforUpdate = "";
		myEMPCODEforUpdate = myEMPCODEforUpdate.trim();

		String myNewEmpCodeS = getComboBoxCode(empcodeS);
		if (myNewEmpCodeS == null)
			myNewEmpCodeS = "";
		myNewEmpCodeS = myNewEmpCodeS.trim();

		String tssnS = SSNT.getText();
		if (tssnS == null)
			tssnS = "";
		tssnS = tssnS.trim();
		// The SSN must be exactly 9 characters after trimming; its content is not checked for
		// digits here. Every remaining field is copied only inside this branch, so a bad SSN stops
		// the save before any of them change.
		if (
		// reset only if valid social security
		( !tssnS.equals("") ) && ( tssnS.length() == 9 ) ){

			String mySchoolS = SchoolT.getText();
			if (mySchoolS == null)
				mySchoolS = "";
			mySchoolS = mySchoolS.trim();

			// A blank school is allowed only when the employee code is "S".
			if (mySchoolS.equals("") && !myNewEmpCodeS.equals("S")) {
				myDialog = new showDialog(getContentPane(),
						"School can NOT be blank for NON-subs.\n"
								+ "Record NOT saved!", true);

				SchoolT.requestFocus();
				yearT.setText(mySchYrS);
				savingB = false;
				return false;
			}

			// now that we are saving look to see if we need to
			// really reset some fields
			// district for sure so it is NOT blank
			myDISTforUpdate = DistrictT.getText();
			if (myDISTforUpdate == null) myDISTforUpdate = "";
			// A blank district is filled from schoolDistS, which starts as "000", and the field on
			// screen is updated too, so the user sees the value that is saved.
			if (myDISTforUpdate.trim().equals(""))
			{
				DistrictT.setText(schoolDistS);
				myDISTforUpdate = DistrictT.getText();
			}
			if (myDISTforUpdate == null)
				myDISTforUpdate = "";
			myDISTforUpdate = myDISTforUpdate.trim();

			// year of course should NEVER be blank...
			myYEARforUpdate = yearT.getText();
			if (myYEARforUpdate == null)
				myYEARforUpdate = "";
			// A blank year is refilled from mySchYrS; if that is also blank the year stays blank.
			if (myYEARforUpdate.trim().equals(""))
				{
				yearT.setText(mySchYrS);
				myYEARforUpdate = yearT.getText();
				}
			
			if (myYEARforUpdate == null)
				myYEARforUpdate = "";
			myYEARforUpdate = myYEARforUpdate.trim();

			// school can be blank in one instance - say substitute
			// employee...
			mySCHOOLforUpdate = SchoolT.getText();
			if (mySCHOOLforUpdate == null)
				mySCHOOLforUpdate = "";
			mySCHOOLforUpdate = mySCHOOLforUpdate.trim();

			String validS = (String) StaffValDocC.getSelectedItem();
			if (validS == null)
				validS = "";
			validS = validS.trim();
			myVALIDforUpdate = getComboBoxCode(validS);
			if (myVALIDforUpdate == null)
				myVALIDforUpdate = "";
			myVALIDforUpdate = myVALIDforUpdate.trim();

			String edlevS = (String) EdLevelC.getSelectedItem();
			if (edlevS == null)
				edlevS = "";
			edlevS = edlevS.trim();
			myHIEDLEVforUpdate = getComboBoxCode(edlevS);
			if (myHIEDLEVforUpdate == null)
				myHIEDLEVforUpdate = "";
			myHIEDLEVforUpdate = myHIEDLEVforUpdate.trim();

			String milstatS = (String) MilStatC.getSelectedItem();
			if (milstatS == null)
				milstatS = "";
			milstatS = milstatS.trim();
			myMILSTATforUpdate = getComboBoxCode(milstatS);
			if (myMILSTATforUpdate == null)
				myMILSTATforUpdate = "";
			myMILSTATforUpdate = myMILSTATforUpdate.trim();

			String maritalS = (String) MaritalC.getSelectedItem();
			if (maritalS == null)
				maritalS = "";
			maritalS = maritalS.trim();
			myMARITALforUpdate = getComboBoxCode(maritalS);
			if (myMARITALforUpdate == null)
				myMARITALforUpdate = "";
			myMARITALforUpdate = myMARITALforUpdate.trim();

			String intreqS = (String) InterviewRequestC.getSelectedItem();
			if (intreqS == null)
				intreqS = "";
			intreqS = intreqS.trim();
			myINTREQUESTforUpdate = getComboBoxCode(intreqS);
			if (myINTREQUESTforUpdate == null)
				myINTREQUESTforUpdate = "";
			myINTREQUESTforUpdate = myINTREQUESTforUpdate.trim();

			String intgrantS = (String) InterviewGrantedC.getSelectedItem();
			if (intgrantS == null)
				intgrantS = "";
			intgrantS = intgrantS.trim();
			myINTGRANTEDforUpdate = getComboBoxCode(intgrantS);
			if (myINTGRANTEDforUpdate == null)
				myINTGRANTEDforUpdate = "";
			myINTGRANTEDforUpdate = myINTGRANTEDforUpdate.trim();

			String leavecdS = (String) LeaveCodeC.getSelectedItem();
			if (leavecdS == null)
				leavecdS = "";
			leavecdS = leavecdS.trim();
			myLEAVECODEforUpdate = getComboBoxCode(leavecdS);
			if (myLEAVECODEforUpdate == null)
				myLEAVECODEforUpdate = "";
			myLEAVECODEforUpdate = myLEAVECODEforUpdate.trim();

			String leavereasonS = (String) LeaveReasonC.getSelectedItem();
			if (leavereasonS == null)
				leavereasonS = "";
			leavereasonS = leavereasonS.trim();
			myLEAVEREASONforUpdate = getComboBoxCode(leavereasonS);
			if (myLEAVEREASONforUpdate == null)
				myLEAVEREASONforUpdate = "";
			myLEAVEREASONforUpdate = myLEAVEREASONforUpdate.trim();

			// Each key is "row,column". The matching text component is overwritten with the table
			// cell at that spot, so table edits reach the text components before the caller saves.
			// A cell that is not a String makes the cast throw.
			Iterator it = null;
			// must save all education information from global storage vars
			it = educationTableMap.keySet().iterator();
			while (it.hasNext()) {
				String s = (String) it.next();
				StringTokenizer par = new StringTokenizer(s, ",");
				int tint1 = getRow(par.nextToken());
				int tint2 = getColumn(par.nextToken());
				JTextComponent jtc = (JTextComponent) educationTableMap.get(s);
				jtc.setText((String) EducationTable.getValueAt(tint1, tint2));
			}

		} else {
			myDialog = new showDialog(getContentPane(),
					"Please enter a valid 9 digit SSN.\n\nRecord NOT saved!\n",
					true);

			SSNT.requestFocus();
			yearT.setText(mySchYrS);
			savingB = false;
			return false;
		}
		try {
			repaint();
		} catch (Exception refex3) {
		}

		return true;
	}

	
}
