package pams.atnd;

import PamsCoreLib.sped.isSped;
import java.awt.Cursor;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.miscCoConnection;

public class atSchAbsGrid
{
	private boolean hasKP = false;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
	private static PAMSComboBox districtCombo , schoolCombo, ethnicCombo; 
	private static String userSchool, userDistrict, userYear, userStartDate, 
	userEndDate,staticSchoolName;
	private static JDialog mainDialog;
	private static ResultSet rs;
	private static JTextField dateFromjtf, dateTojtf, yearjtf;
	private static JTextField gradeFromjtf, gradeTojtf;
	private static String userGradeStart, userGradeEnd, userEthnic, userGender,
	userJSped, userSped;
	private static Vector staticCodeVector = new Vector();
	private static Vector schoolSearchVector, workingVector;
	private static JCheckBox teacherHRCB, schoolCB,
	genderAllChkB, genderMaleChkB, genderFemaleChkB,
	spedChkB, nospedChkB, bothspedChkB,jspedChkB;
	private static Vector tooltipCodesVector;
	isSped myJsped;
	private Connection myConn;
	private Statement arstmt;
	private DataLink dlink;

	private void fillHomeroomVector() {
		String stuQue = "";

		try {

			// quotes in the user values are doubled so they stay inside the SQL literals
			if (hasKP & (userSchool.equals("700"))) {
				System.out.println("has kp and 700");
				// School "700" queries the whole district without a school filter. Both "700"
				// branches build the same query whatever hasKP is.
				stuQue = "SELECT DISTINCT sthomeroom, stschool FROM stu0001 WHERE stu0001.styear = '"+ userYear.replace("'", "''")+"' "
						+ "AND stu0001.stdistrict = '"+ userDistrict.trim().replace("'", "''")+"' ORDER BY sthomeroom";
			}else
				if (!(hasKP) & (userSchool.equals("700"))) {
					System.out.println("has kp and 700");
					stuQue = "SELECT DISTINCT sthomeroom, stschool FROM stu0001 WHERE stu0001.styear = '"+ userYear.replace("'", "''")+"' "
							+ "AND stu0001.stdistrict = '"+ userDistrict.trim().replace("'", "''")+"' ORDER BY sthomeroom";
				}else {

					stuQue = "SELECT DISTINCT sthomeroom, stschool FROM stu0001 WHERE stu0001.styear = '"+ userYear.replace("'", "''")+"' "
							+ "AND stschool = '"+ userSchool.trim().replace("'", "''")+"' AND stu0001.stdistrict = '"+ userDistrict.trim().replace("'", "''")+"' ORDER BY sthomeroom";
				}
			 
		rs = dlink.executeQuery(stuQue,false);

		// check to see if recordset is null
		if ( rs == null )
		{
			JOptionPane.showMessageDialog(null,"Cannot access the resource table!");
		}
		else if ( !rs.first() ){
			JOptionPane.showMessageDialog(null,"Could not find homeroom teachers!");
		}else {
			rs.first();
			do 
			{
				String hrName = "";
				if ( rs.getString("sthomeroom") != null &&
						! rs.getString("sthomeroom").equals("") ){
					hrName = rs.getString("sthomeroom").trim();
				}else
					hrName = "";

				String hrSchool = "";
				if ( rs.getString("stschool") != null && ! rs.getString("stschool").equals("") ){
					hrSchool = rs.getString("stschool").trim();
				}else
					hrSchool = "";

				// Each row has 31 elements: homeroom name, school number, then 29 empty slots. The
				// school rows built in grabVars have the same shape, so change all three builders
				// together.
				Vector tempVec = new Vector();
				tempVec.add(hrName);
				tempVec.add(hrSchool);
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");
				tempVec.add("");

				// schoolSearchVector must be non-null. grabVars creates it before calling this
				// method.
				schoolSearchVector.addElement(tempVec);

			} while ( rs.next() );  // end do loop

		}  // end else
		// close 
		if ( rs != null ) {
			rs.close();
		}

		//catch any SQLExceptions
		}
		catch(SQLException e)
		{
			// Logs every exception in the chain, then returns without showing a message to the
			// user.
			SQLException ex = e;
			while (ex != null){
				String message3 = "SQL Exception: " + ex.getMessage ();
				ex = ex.getNextException ();
				System.out.println(message3);
			}
		}  // end catch
	}

	/**
	 * Copies the dialog inputs into the static fields. Each failed check resets the cursor and
	 * returns early, so fields set before the failure keep their new values and the rest keep
	 * their values from the last run.
	 */
	private void grabVars() {

		// The school and district combos are read unless hasKP is set and the school is already
		// something other than "700". The & does not short-circuit, so userSchool must be non-null
		// even when hasKP is false.
		if (  !((hasKP) & !(userSchool.trim().equals("700"))) ){

		userSchool = schoolCombo.getSelectedItem().toString().trim();

		// The school number is the first whitespace token of the combo text, for example "005
		// North" gives "005".
		StringTokenizer st = new StringTokenizer ( userSchool );
		if ( !st.hasMoreTokens() )
		{
			JOptionPane.showMessageDialog(mainDialog, "Please check the sponsor file!"); 
			mainDialog.setCursor(defCur);
			return;
		} else if ( st.hasMoreTokens() ){
			userSchool = st.nextToken().trim();
		}

		userDistrict = districtCombo.getSelectedItem().toString().trim();

		// School "000" is rejected before any other input is read.
		if (userSchool.equals("000") ) {
			JOptionPane.showMessageDialog(mainDialog, "School \"000\" not found!"+
			"Report will contain previous run results.");
			mainDialog.setCursor(defCur);
			return;
		}

		} //End if
		
		userYear = (yearjtf.getText()).trim();

		userStartDate = (dateFromjtf.getText()).trim();
		userEndDate = (dateTojtf.getText()).trim();

		userGradeStart=(gradeFromjtf.getText()).trim();
		userGradeEnd=(gradeTojtf.getText()).trim();

		userEthnic=ethnicCombo.getSelectedItem().toString().trim(); 
		System.out.println("userEthnic is " + userEthnic);

		if( !(genderAllChkB.isSelected()) && !(genderMaleChkB.isSelected()) && !(genderFemaleChkB.isSelected())  )
		{
			JOptionPane.showMessageDialog(mainDialog,"If you dont choose any gender the report will contain the previous run results!");
			mainDialog.setCursor(defCur);
			return;
		}
		// If both are checked, male wins over female. "B" covers "All" alone.
		if ( genderMaleChkB.isSelected() ) {
			userGender="M";
		} else if( genderFemaleChkB.isSelected() ) {
			userGender="F";
		} else { userGender="B"; }

		if( jspedChkB.isSelected() ) {
			userJSped="Y";
		} else { userJSped="N"; }

		if( !(spedChkB.isSelected()) && !(nospedChkB.isSelected()) && !(bothspedChkB.isSelected())  ) {
			JOptionPane.showMessageDialog(mainDialog,"If you dont choose any sped information the report will contain the previous run results!");
			mainDialog.setCursor(defCur);
			return;
		}

		// Precedence is sped, then non-sped, then both.
		if( spedChkB.isSelected() ) {
			userSped="S";
		} else if ( nospedChkB.isSelected() ) {
			userSped="N";
		} else { userSped="B"; }

		if ( !(schoolCB.isSelected()) && !(teacherHRCB.isSelected()) ){
			JOptionPane.showMessageDialog(mainDialog,"Please select either \"By School\" or \"By Homeroom Teacher!\"");
			mainDialog.setCursor(defCur);
			return;
		}

		// The school rows below read workingVector and staticSchoolName. This method assigns
		// neither of them.
		getOtherInfoForSchool(userSchool, userYear, userDistrict);

		// A new list is made on every run. When both "By School" and "By Homeroom Teacher" are
		// checked, school rows are added first and homeroom rows are appended after them in the
		// same list.
		schoolSearchVector = new Vector();
		if ( schoolCB.isSelected() ) {
			// For "700", one row is made per workingVector entry, taking its element 0 as the name
			// and element 1 as the number. A null workingVector gives no school rows.
			if ( userSchool.equals("700") ){
				if ( workingVector != null ) {
					for (int i = 0; i < workingVector.size(); i++){
						Vector tempVec = new Vector();
						tempVec = (Vector) workingVector.elementAt(i);
						String schoolName = (tempVec.elementAt(0)).toString();
						String schoolNo = (tempVec.elementAt(1)).toString();
						Vector anotherVec = new Vector();
						anotherVec.add(schoolName);
						anotherVec.add(schoolNo);
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						anotherVec.add("");
						schoolSearchVector.add(anotherVec);
					}
				}
			} else {
				Vector anotherVec = new Vector();
				anotherVec.add(staticSchoolName);
				anotherVec.add(userSchool);
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				anotherVec.add("");
				schoolSearchVector.add(anotherVec);
			}
		}  // end if schoolCB is selected

		  if ( teacherHRCB.isSelected() ) {
				fillHomeroomVector();
		  } //End if 

		// The default code list is 01 through 27 plus OTH, which makes 28 codes. A shorter list is
		// padded with "" up to 28, for example 25 codes get 3 blanks. A longer list is left as it
		// is.
		if (staticCodeVector != null)
		{
			if (staticCodeVector.size() == 0)
			{

				staticCodeVector.addElement("01");
				staticCodeVector.addElement("02");
				staticCodeVector.addElement("03");
				staticCodeVector.addElement("04");
				staticCodeVector.addElement("05");
				staticCodeVector.addElement("06");
				staticCodeVector.addElement("07");
				staticCodeVector.addElement("08");
				staticCodeVector.addElement("09");
				staticCodeVector.addElement("10");
				staticCodeVector.addElement("11");
				staticCodeVector.addElement("12");
				staticCodeVector.addElement("13");
				staticCodeVector.addElement("14");
				staticCodeVector.addElement("15");
				staticCodeVector.addElement("16");
				staticCodeVector.addElement("17");
				staticCodeVector.addElement("18");
				staticCodeVector.addElement("19");
				staticCodeVector.addElement("20");
				staticCodeVector.addElement("21");
				staticCodeVector.addElement("22");
				staticCodeVector.addElement("23");
				staticCodeVector.addElement("24");
				staticCodeVector.addElement("25");
				staticCodeVector.addElement("26");
				staticCodeVector.addElement("27");
				staticCodeVector.addElement("OTH");
			}  // end if staticCodeVector.size() == 0

			if ( (staticCodeVector.size() != 28) && (staticCodeVector.size() < 28) ) {

				int dif = 28 - staticCodeVector.size();
				for (int i = 0; i < dif; i++){
					staticCodeVector.add("");
				}
			}
		}  else {
			staticCodeVector = new Vector();
			staticCodeVector.addElement("01");
			staticCodeVector.addElement("02");
			staticCodeVector.addElement("03");
			staticCodeVector.addElement("04");
			staticCodeVector.addElement("05");
			staticCodeVector.addElement("06");
			staticCodeVector.addElement("07");
			staticCodeVector.addElement("08");
			staticCodeVector.addElement("09");
			staticCodeVector.addElement("10");
			staticCodeVector.addElement("11");
			staticCodeVector.addElement("12");
			staticCodeVector.addElement("13");
			staticCodeVector.addElement("14");
			staticCodeVector.addElement("15");
			staticCodeVector.addElement("16");
			staticCodeVector.addElement("17");
			staticCodeVector.addElement("18");
			staticCodeVector.addElement("19");
			staticCodeVector.addElement("20");
			staticCodeVector.addElement("21");
			staticCodeVector.addElement("22");
			staticCodeVector.addElement("23");
			staticCodeVector.addElement("24");
			staticCodeVector.addElement("25");
			staticCodeVector.addElement("26");
			staticCodeVector.addElement("27");
			staticCodeVector.addElement("OTH");
		}  // end if vector == null else

		// tooltipCodesVector must already be non-null here. It is padded to 28 in the same way as
		// the code list.
		if ( (tooltipCodesVector.size() != 28) && (tooltipCodesVector.size() < 28) ) {

			int dif = 28 - tooltipCodesVector.size();
			for (int i = 0; i < dif; i++){
				tooltipCodesVector.add("");
			}
		}
	} // End grabVars

	/**
	 * The connection is chosen by userYear, and the dates come from the text fields, so grabVars
	 * must run first.
	 */
	public void getJspedConnection() {
		try {
		// Set up the database connection
		miscCoConnection myCoConnection = new miscCoConnection( userYear );
		myConn = myCoConnection.getConnection();
		arstmt = myConn.createStatement();

		// convert a string to a date
		SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yyyy");
		Date spedEndDate = null;
		Date spedStartDate = null;
		// Both dates use the MM/dd/yyyy format. If either one fails to parse, isSped is built from
		// today's date alone instead of the range.
		try {
			spedEndDate = formatter.parse(userEndDate);
			spedStartDate = formatter.parse(userStartDate);
			myJsped = new isSped(spedStartDate, spedEndDate, myConn);
		}
		catch ( Exception exception ) {
			spedEndDate = new Date();
			myJsped = new isSped(spedEndDate, myConn);
			exception.printStackTrace();
		}
		}
		catch ( SQLException sqle) {
			System.out.println("SQL error in getting connection to JSPED database");
		}
	}

}
