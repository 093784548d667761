package pams.empsub;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.EmpsubDB.EmpsubDBListener;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSComboBox;
import pams.misc.empsDB;
import pams.misc.showDialog;

public class EmpSub
extends JFrame
implements FocusListener, EmpsubDBListener, TableModelListener, TableColumnModelListener,
		ListSelectionListener
{
	boolean atcoBool = true;
	DataLink dl = null;
	JTextField objfunctT = new JTextField();
	JTextField empcodeT = new JTextField();
	private JTextField NameT;
	private JTextField SpouseT;
	private PAMSComboBox EmpCodeC;
	private PAMSComboBox EthnicC;
	private static empsDB empsdb = null;
	private String frameName = "Staff/Sub System Editor";
	private PAMSComboBox personalEmpObjFunctClassC = null;
	private static showDialog myDialog;
	
	private ResultSet resEmpsubRdbRS = null;
	private String errlastnameS = "";
	private String errfirstnameS = "";
	private String errmidnameS = "";
	String myTableNameS = "";
	
	boolean enteredGetADate = false;
	PAMSComboBox LeaveCodeC = new PAMSComboBox();
	
	GetADate newDate;
	static String schoolDistS = "000";
	
	/**
	 * @see java.awt.event.FocusListener#focusLost(java.awt.event.FocusEvent)
	 */
	@Override
	public void focusLost(FocusEvent evt){}
	
	/**************************************************************************
	 * On the first call opens a GetADate window with the field's current
	 * value; on the next call writes the chosen date back into the field
	 * in mm/dd/yyyy form.
	 **************************************************************************/
	void dateT_focusGained(JTextField dateT, String titleS)
	{
		try
		{
			// The method runs in pairs. The first focus gain opens the non-modal picker, and the
			// next focus gain, which happens after the picker returns, reads the chosen date. An
			// exception between the two calls can leave the flag out of step.
			if (!enteredGetADate)
			{
				// pressed date. call GetADate
				enteredGetADate = true;
				// pass date, if any has been entered
				String usersDateValS = dateT.getText();
				if (usersDateValS == null) usersDateValS = "";
				usersDateValS = usersDateValS.trim();
				newDate = new GetADate(usersDateValS, titleS);
				newDate.setGetadateModal(false);
			}
			else
			{
				// GetADate has returned
				enteredGetADate = false;
				// newDate is object for class GetADate
				// UsersInputDate String is updated in that class
				String dateS = newDate.UsersInputDate;
				if (dateS == null) dateS = "";
				FormatDate formatDate = new FormatDate(dateS);
				String formattedDateS = formatDate.returnFormattedDate;
				// The formatted date is rebuilt with "/" separators into mm/dd/yyyy form for the
				// text field.
				dateS = MiscFunctions.makeDate(formattedDateS, "/", 11, 8, 9);
				
				//puts changed date into text field
				dateT.setText(dateS);
			}
		}
		catch (Exception dateEx)
		{
			System.out.println("dateEx is: " + dateEx + " - in 'dateT_focusGained'");
			System.out.println("Unable to set date using GetADate");
		}
	}
	
	void dateT_focusLost(JTextField dateT)
	{
	}
	
	
	void pobjfunctC_focusGained()
	{
	}
	
	/******************************************************************
	 * pobjfunctC_focusLost
	 **************************************************************************
	 * update objfunctT from combo so can be read by the database
	 * user can type text directly into objfunctT textbox if
	 * they know code, bypassing the pobjfunctC combo box
	 **************************************************************************/
	void pobjfunctC_focusLost()
	{
		String tmpobjfunctS = (String) personalEmpObjFunctClassC.getSelectedItem();
		if (tmpobjfunctS == null) tmpobjfunctS = "";
		tmpobjfunctS = tmpobjfunctS.trim();
		// keep copy of whole description to refresh the combo with
		String wholedescS = tmpobjfunctS;
		// The stored code is only the part that getComboBoxCode takes from the description, cut to
		// at most seven characters.
		tmpobjfunctS = getComboBoxCode(tmpobjfunctS);
		if (tmpobjfunctS.length() > 7)	{
			tmpobjfunctS = tmpobjfunctS.substring(0,7);
		}
		try
		{
			// set objfunctT textfield
			objfunctT.setText(tmpobjfunctS);
		}
		catch (Exception objfunctEx)
		{
			System.out.println("objfunctEx is: " + objfunctEx);
			System.out.println("Unable to set obj function textfield - 'pobjfunctC_focusLost'");
		}
		// limit typed text to seven characters
		objfunctT.addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent ke)
			{
				try {
					String value = objfunctT.getText();
					if (value == null) value = "";
					if (value.length() > 7) value = value.substring(0, 7);
					objfunctT.setText(value);
				}
				catch (Exception setmaxobjlen) {
					setmaxobjlen.printStackTrace();
				}
			}
		});
		try {
			// The bare code is selected first. If a whole description was chosen, it is put back
			// after that so the combo still shows the full text.
			personalEmpObjFunctClassC.setSelectedItem(tmpobjfunctS);
			if (!wholedescS.equals("")) personalEmpObjFunctClassC.setSelectedItem(wholedescS);
			try {
				personalEmpObjFunctClassC.repaint();
				personalEmpObjFunctClassC.revalidate();
			}
			catch (Exception refobjfunctex) {
				System.out.println("in method 'pobjfunctC_focusLost()', exception refobjfunctex is:  " + refobjfunctex);
			}
		}
		catch (Exception setobjcomobo)
		{
			System.out.println("in 'pobjfunctC_focusLost()', exception setobjcomobo is:  " + setobjcomobo);
			System.out.println("was trying to put following value into personalEmpObjFunctClassC combo:  " + tmpobjfunctS);
		}
	}
	
	void emptypeC_focusGained()
	{
	}
	
	/******************************************************************
	 * emptypeC_focusLost
	 **************************************************************************
	 * update empcodeT from the EmpCodeC combo so can be read by the database
	 **************************************************************************/
	void emptypeC_focusLost()
	{
		String myemptypeS = (String) EmpCodeC.getSelectedItem();
		if (myemptypeS == null) myemptypeS = "";
		myemptypeS = myemptypeS.trim();
		// keep whole description to put back in combo at end
		String wholedescS = myemptypeS;
		myemptypeS = getComboBoxCode(myemptypeS);
		// The employee code field keeps only the first character of the code.
		if (myemptypeS.length() > 1) myemptypeS = myemptypeS.substring(0,1);
		try
		{
			empcodeT.setText(myemptypeS);
		}
		catch (Exception updateempcodetextfieldEx)
		{
			System.out.println("updateempcodetextfieldEx is: " + updateempcodetextfieldEx);
			System.out.println("Unable to set emptype esempcode textfield - 'emptypeC_focusLost'");
		}
		try {		
			// As in pobjfunctC_focusLost, the code is selected and then the whole description is
			// put back when there is one.
			EmpCodeC.setSelectedItem(myemptypeS);
			if (!wholedescS.equals("")) EmpCodeC.setSelectedItem(wholedescS);
			try {
				EmpCodeC.repaint();
				EmpCodeC.revalidate();
			}
			catch (Exception refempcodeex) {
				System.out.println("in method 'emptypeC_focusLost()', exception refempcodeex is:  " + refempcodeex);
			}
		}
		catch (Exception setemptypecomobo)
		{
			System.out.println("in 'emptypeC_focusLost()', exception setemptypecomobo is:  " + setemptypecomobo);
			System.out.println("was trying to put following value into EmpCodeC combo:  " + myemptypeS);
		}
	}
	
	/**************************************************************************
	 * check to see if staffid exists in empsub table.
	 * returns true if staffid already exists, false if it doesn't;
	 * on a match the found names are kept for the error message
	 **************************************************************************/
	public boolean ValidateStaffIds(String myStaffIDS, String currrecnumS)
	{
		boolean isInEmpsub = false;
		try
		{
			if (myStaffIDS == null) myStaffIDS = "";
			myStaffIDS = myStaffIDS.trim();
			if (myStaffIDS.equals("")) return isInEmpsub; //false		
			
			// Both the staff id and the current record number pass through escapeSqlString before
			// going into the query text; schoolDistS goes in unescaped. A row whose esdistct is
			// empty or null counts as belonging to every district, so it is still found as a
			// duplicate.
			String queryS = "select esstaffid, eslname, esfname, esmidname from empsub where esstaffid = '" + escapeSqlString(myStaffIDS) + "' " +
			" AND (esdistct = '" + schoolDistS + "' or esdistct = '' or esdistct is null)"+
			" ";
			
			// When currrecnumS is not empty, the record being edited is left out, so saving a
			// record under its own staff id is not reported as a duplicate. currrecnumS must not
			// be null, because it is read outside the null check made for the staff id.
			if (!currrecnumS.equals("")) queryS = queryS + " and recnum <> '" + escapeSqlString(currrecnumS) + "' ";
			
			try
			{
				resEmpsubRdbRS = dl.executeQuery(queryS, atcoBool);
			}
			catch(Exception  rsEx) {
				myDialog = new showDialog(getContentPane(), "Unable to execute 'stmt'. Unable to validate Staffid", true);
				System.out.println("Exception is: " + rsEx);
				// When the query cannot run, the method returns true, so the caller treats the
				// staff id as already taken and blocks the save.
				return true;
			}
			try
			{
				resEmpsubRdbRS.first();
			}
			catch (Exception resultEx)	{
				System.out.println("Unable to go to first record in resultset while verifying staffid exists");
				// When first() throws, the method returns false, so the staff id is treated as
				// free.
				return false;
			}
			if (resEmpsubRdbRS.first()) {	
				String nextStaffidS = resEmpsubRdbRS.getString("esstaffid");
				if (nextStaffidS == null) nextStaffidS = "";
				nextStaffidS = nextStaffidS.trim();
				String lastnameS = resEmpsubRdbRS.getString("eslname");
				if (lastnameS == null) lastnameS = "";
				lastnameS = lastnameS.trim();
				String firstnameS = resEmpsubRdbRS.getString("esfname");
				if (firstnameS == null) firstnameS = "";
				firstnameS = firstnameS.trim();
				String midnameS = resEmpsubRdbRS.getString("esmidname");
				if (midnameS == null) midnameS = "";
				midnameS = midnameS.trim();
				// The returned id is compared with the trimmed input, so padding stored in the
				// column does not prevent a match.
				if (!nextStaffidS.equals(myStaffIDS))	{
					// picked up another record - there are no records
					// with this staffid
					errlastnameS = "";
					errfirstnameS = "";
					errmidnameS = "";
					return isInEmpsub; //false
				}
				else
				{
					// keep the names of the staff member already using this staffid
					errlastnameS = lastnameS;
					errfirstnameS = firstnameS;
					errmidnameS = midnameS;
					return true;
				}
			}	
		}
		catch(Exception prevStaffIDexc) {
			prevStaffIDexc.printStackTrace();
		}
		return isInEmpsub; //false
	}
	
	/**************************************************************************
	 * check to see if ssn exists in empsub table.
	 * returns true if ssn already exists, false if it doesn't;
	 * on a match the found names are kept for the error message
	 **************************************************************************/
	public boolean ValidateSSNS(String mySSN, String currrecnumS)
	{
		boolean isInEmpsub = false;
		try {
			if (mySSN == null) mySSN = "";
			mySSN = mySSN.trim();
			if (mySSN.equals("")) return isInEmpsub; //false
			// This local variable hides the resEmpsubRdbRS field, so the field still holds the
			// result of the last staff id check.
			ResultSet resEmpsubRdbRS = null;		
			
			// This follows the same rules as ValidateStaffIds. A row with an empty or null
			// district matches any district, and the record being edited is left out when
			// currrecnumS is not empty.
			String queryS = "select esssn, eslname, esfname, esmidname from empsub where esssn = '" + escapeSqlString(mySSN) + "'";
			queryS = queryS + " AND (esdistct = '" + schoolDistS + "' or esdistct = '' or esdistct is null) ";
			if (!currrecnumS.equals("")) queryS = queryS + " and recnum <> '" + escapeSqlString(currrecnumS) + "' ";	
			
			try
			{
				resEmpsubRdbRS = dl.executeQuery(queryS, atcoBool);
			}
			catch(Exception  rsEx) {
				myDialog = new showDialog(getContentPane(), "Unable to execute 'stmt'. Unable to validate SSN", true);
				System.out.println("Exception is: " + rsEx);
				// When the query cannot run, the method returns true, so the SSN is treated as
				// already in use.
				return true;
			}
			try
			{
				resEmpsubRdbRS.first();
			}
			catch (Exception resultEx)	{
				System.out.println("Unable to go to first record in resultset");
				return false;
			}
			if (resEmpsubRdbRS.first())	{
				String nextSSNS = resEmpsubRdbRS.getString("esssn");
				if (nextSSNS == null) nextSSNS = "";
				nextSSNS = nextSSNS.trim();
				String lastnameS = resEmpsubRdbRS.getString("eslname");
				if (lastnameS == null) lastnameS = "";
				lastnameS = lastnameS.trim();
				String firstnameS = resEmpsubRdbRS.getString("esfname");
				if (firstnameS == null) firstnameS = "";
				firstnameS = firstnameS.trim();
				String midnameS = resEmpsubRdbRS.getString("esmidname");
				if (midnameS == null) midnameS = "";
				midnameS = midnameS.trim();
				if (!nextSSNS.equals(mySSN))	{
					// picked up another record - there are no records
					// with this ssn
					errlastnameS = "";
					errfirstnameS = "";
					errmidnameS = "";
					return isInEmpsub;
				}
				else
				{
					// keep the names of the staff member already using this ssn
					errlastnameS = lastnameS;
					errfirstnameS = firstnameS;
					errmidnameS = midnameS;
					return true;
				}
			}
		}
		catch(Exception prevSSNexc) {
			prevSSNexc.printStackTrace();
		}
		return isInEmpsub;
	}
	
	
	/* Escapes backslashes and single quotes for use inside a quoted SQL string */
	private static String escapeSqlString(String value) {
		// Backslashes are doubled first. If single quotes were doubled first, a backslash in front
		// of a quote would be escaped as a pair with it and the quote would still end the string.
		// For example, O'Brien becomes O''Brien and a\b becomes a\\b.
		return value.replace("\\", "\\\\").replace("'", "''");
	}
	
	/* Formats the edited name and moves focus on */
	private void Dialog_windowClosing(Object obj)	{
		if (obj == NameT) {
			doFormattedName();
			EthnicC.requestFocus();
		}  
		if (obj == SpouseT)
		{
			doFormattedSpouseName();
			LeaveCodeC.requestFocus();
		}
		// This check changes nothing, because the method ends right after it in either case.
		if (empsdb.recordLoaded()) 	{
			return;
		}
	}
	
	/*******************************************************************
	 * getFrameName - private method to return the name
	 * of the frame
	 **************************************************************************/
	private String getFrameName()	{
		return frameName;
	}
	
	/**************************************************************************
	 * checkForRecords() - tells the user when the table has no records
	 **************************************************************************/
	public void checkForRecords() {
		ResultSet myRS = null;
		try
		{
			// LIMIT 1 is enough, because only the presence of one row matters. myTableNameS is
			// joined into the query as it is, with no escaping.
			myRS = dl.executeQuery("Select recnum from" +  " " + myTableNameS + " LIMIT 1", atcoBool);
		}
		catch(Exception  rsEx) {
			myDialog = new showDialog(getContentPane(), "Unable to execute 'stmt'. Unable to check for employee records", true);
			System.out.println("Exception is: " + rsEx);
			return;
		}
		try {
			if (!myRS.first()) {
				myDialog = new showDialog(getContentPane(), "There are NO records in the employee file", true);
			}
		}
		catch(Exception firstEx) {
			// When first() fails, the user sees the same message as for an empty table.
			myDialog = new showDialog(getContentPane(), "There are NO records in the employee file", true);
			System.out.println("Exception is: " + firstEx);
			return;
		}
	}
	
}
