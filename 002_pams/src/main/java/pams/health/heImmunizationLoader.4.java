package pams.health;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;
import pams.misc.manualReader;

/**
 * Loads immunization records for a homeroom, advisor or entire building based
 * on the chosen search parameters.
 */

public class heImmunizationLoader extends JFrame {
	private String YEAR;
	private String SCHOOL;
	private String DISTRICT;
	private String ORDERBY;
	private String SCHOOLNAME;
	private String SELECT;
	private String HEALTHSELECT;
	private String INDIVIDUAL; //this should be set by the choice inherent for the search.
	private String VACCINE;
	private DataLink dLink = null;
	private Date DOBFROMDATE = new Date();
	private Date DOBTODATE = new Date();
	private Date DATEDUEFROM = new Date();
	private Date DATEDUETO = new Date();
	public SimpleDateFormat dataBaseDate = new SimpleDateFormat("yyyy-MM-dd");
	private Vector GRADEVECTOR;
	private Vector DATAVECTOR;
	private Vector DATAVECTOR2;
	private Vector DATEVECTOR;
	private Vector GLOBALREDVECTOR = new Vector();
	private boolean LISTCOMPLETE = true;
	//grade definer.
	private JTextField gradeJTF;
	private JTextField dobFromJTF;
	private JTextField dobToJTF;
	private JTextField dueFromJTF;
	private JTextField dueToJTF;
	private PAMSComboBox orderByPCB;
	private PAMSComboBox yearPCB;
	private PAMSComboBox districtPCB;
	private PAMSComboBox schoolPCB;
	private PAMSComboBox vaccPCB;
	private PAMSComboBox individualPCB;
	//checkbox for listing complete immunizations
	private JCheckBox listCompleteJCB;
	private Master master;
	private String SELECTEDGRADES = "";
	private ResultSet rs;
	private JDialog processDialog = null; //hold the processing dialog
	//panel and label for the processing dialog.
	private JPanel processPanel;
	private JLabel processLabel;
	private JProgressBar pbar;

	/**
	 * Creates a combo box of all the vaccines in the system, with "ALL"
	 * inserted first and selected.
	 */
	private PAMSComboBox getVaccines() {
		PAMSComboBox tempBox = new PAMSComboBox();
		manualReader boxLoader = new manualReader();
		tempBox = boxLoader.getBox("health_vaccines");
		tempBox.removeItem("");
		tempBox.insertItemAt("ALL", 0);
		tempBox.setSelectedItem("ALL");
		return tempBox;
	}

	/**
	 * Depending on how the data is order by, you get the appropriate combobox to
	 * order the searched population by.
	 *
	 * @param order
	 */
	private void setIndividualBox(String order) {
		System.out.println("order by = " + order);
		if (order.equals("HOMEROOM")) {
			individualPCB = getHomeroom();
		} else if (order.equals("ADVISOR")) {
			individualPCB = getAdvisor();
		} else if (order.equals("PE")) {
			individualPCB = getPE();
		} else if (order.equals("ENGLISH")) {
			individualPCB = getEnglish();
		} else {
			individualPCB = getHomeroom();
		}
	}

	private PAMSComboBox getHomeroom() {
		Vector homeroomVector = new Vector(1, 1);
		String selectHomeroom = "";
		if (SCHOOL.equals("700")) {
			selectHomeroom =
					"SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = '" + YEAR +
					"' and stdistrict = '" + DISTRICT + "' " +
					"order by sthomeroom";
		} else {
			selectHomeroom =
					"SELECT DISTINCT sthomeroom FROM stu0001 WHERE styear = '" + YEAR +
					"' and stschool = '" + SCHOOL + "' and stdistrict = '" + DISTRICT +
					"' " +
					"order by sthomeroom";
		}
		System.out.println("In gethomeroom and select = " + selectHomeroom);
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			rs = dLink.executeQuery(selectHomeroom, true);
			System.out.println(selectHomeroom);
			rs.beforeFirst();
			String homeS = "";
			homeroomVector.addElement("ALL");
			while (rs.next()) {
				homeS = rs.getString("sthomeroom");
				if (homeS != null) {
					homeS = homeS.trim();
					homeroomVector.addElement(homeS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println(
					"In heImmunizationloader - getHomeroom()- SQLException: " +
					sqle.getMessage());
		}
		return new PAMSComboBox(homeroomVector);
	}

	private PAMSComboBox getPE() {
		System.out.println("In getPE()");
		Vector peVector = new Vector(1, 1);
		String selectPE = "";
		if (SCHOOL.equals("700")) {
			selectPE =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"(sccor like 'PE%' or sccor like 'pe%' or " +
					"sccor like 'Pe%' or sccor like 'GYM%' or " +
					"sccor like 'Gym%' or sccor like 'gym%' or " +
					"sccor like 'Physical Ed%' or sccor like 'PHYSICAL ED%') " +
					"ORDER BY sccor";

		} else {
			selectPE =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"scschool = '" + SCHOOL + "' AND " +
					"(sccor like 'PE%' or sccor like 'pe%' or " +
					"sccor like 'Pe%' or sccor like 'GYM%' or " +
					"sccor like 'Gym%' or sccor like 'gym%' or " +
					"sccor like 'Physical Ed%' or sccor like 'PHYSICAL ED%') " +
					"ORDER BY sccor";
		}
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			rs = dLink.executeQuery(selectPE, true);
			rs.beforeFirst();
			String peS = "";
			peVector.addElement("ALL");
			while (rs.next()) {
				peS = rs.getString("sccor");
				if (peS != null) {
					peS = peS.trim();
					peVector.addElement(peS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println(
					"In heImmunizationLoader (getPE)- SQLException: " +
					sqle.getMessage());
		}
		System.out.println("PEVECTOR = " + peVector);
		return new PAMSComboBox(peVector);
	}

	private PAMSComboBox getEnglish() {
		System.out.println("In getEnglish()");
		Vector englishVector = new Vector(1, 1);
		String selectEnglish = "";
		if (SCHOOL.equals("700")) {
			selectEnglish =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"(sccor like 'ENG%' or sccor like 'eng%' or " +
					"sccor like 'Eng%' or sccor like 'READ%' or " +
					"sccor like 'read%' or sccor like 'Read%') " +
					"ORDER BY sccor";
		} else {
			selectEnglish =
					"SELECT DISTINCT scstaffnum, sccor, sccorcode FROM schedprd " +
					"WHERE scyear = '" + YEAR + "' AND " +
					"scdistrict = '" + DISTRICT + "' AND " +
					"scschool = '" + SCHOOL + "' AND " +
					"(sccor like 'ENG%' or sccor like 'eng%' or " +
					"sccor like 'Eng%' or sccor like 'READ%' or " +
					"sccor like 'read%' or sccor like 'Read%') " +
					"ORDER BY sccor";
		}
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			rs = dLink.executeQuery(selectEnglish, true);
			rs.beforeFirst();
			String englishS = "";
			englishVector.addElement("ALL");
			while (rs.next()) {
				englishS = rs.getString("sccor");
				if (englishS != null) {
					englishS = englishS.trim();
					englishVector.addElement(englishS);
				}
			}
			rs.close();
		} catch (SQLException sqle) {
			System.out.println(
					"In heImmunizationLoader (getEnglish)- SQLException: " +
					sqle.getMessage());
		}
		System.out.println("ENGLISHVECTOR = " + englishVector);
		return new PAMSComboBox(englishVector);
	}

	/**
	 * Grab variables from the search fields.
	 */
	private void grabVars() {
		YEAR = yearPCB.getSelectedItem().toString();
		DISTRICT = districtPCB.getSelectedItem().toString();
		SCHOOL = schoolPCB.getSelectedItem().toString();
		//note that schoolname must be parsed off school element
		StringTokenizer st = new StringTokenizer(SCHOOL);
		//the school cannot be parsed.
		if (!st.hasMoreTokens()) {
			showErrorDlg("Cannot parse school, " + SCHOOL);
			return;
		}
		if (st.hasMoreTokens()) {
			SCHOOL = st.nextToken().trim();
		}
		//the school name may or may not follow the school number.
		if (!st.hasMoreTokens()) {
			SCHOOLNAME = "School name cannot be determined from school, " + SCHOOL;
		} else if (st.hasMoreTokens()) {
			SCHOOLNAME = st.nextToken().trim();
		}
		ORDERBY = orderByPCB.getSelectedItem().toString();
		INDIVIDUAL = individualPCB.getSelectedItem().toString();
		SELECTEDGRADES = gradeJTF.getText().toString();
		VACCINE = vaccPCB.getSelectedItem().toString();
		DOBFROMDATE = new Date(dobFromJTF.getText().toString());
		DOBTODATE = new Date(dobToJTF.getText().toString());
		if (listCompleteJCB.isSelected()) {
			LISTCOMPLETE = true;
		} else {
			LISTCOMPLETE = false;
		}
		DATEDUEFROM = new Date(dueFromJTF.getText().toString());
		DATEDUETO = new Date(dueToJTF.getText().toString());
		DATEVECTOR = new Vector();
		
	}

	/**
	 * Loads the immunization records of each student row in DATAVECTOR2 into
	 * DATAVECTOR. A student without matching records gets one empty row.
	 */
	private void getHealthInfo() {

		DATAVECTOR.removeAllElements();
		DATAVECTOR = new Vector();
		int firstCol = 22;
		fillFirstRow(firstCol);
		try {
			if (dLink == null) {
				dLink = new DataLink(master);
			}
			showProcessingMsg(DATAVECTOR2.size());
			for (int i = 0, n = DATAVECTOR2.size(); i < n; i++) {
				//updates the processing dialog.
				processLabel.setText(" Processing record " + i + " of " +
									 DATAVECTOR2.size() + " records.");
				pbar.setValue(i);
				processPanel.paint(processPanel.getGraphics());
				pbar.setStringPainted(true);
				Vector tempVec = new Vector();
				tempVec = (Vector)DATAVECTOR2.elementAt(i);
				String name = ""; //1
				String sid = ""; //16
				String grade = ""; //17
				String hrTeach = ""; //15
				String ssn = ""; //19
				String dob = ""; //2
				String school = ""; //18
				String vaccine = ""; //3
				String dateOne = ""; //4
				Date date1 = null;
				String dateTwo = ""; //5
				Date date2 = null;
				String dateThree = ""; //6
				Date date3 = null;
				String dateFour = ""; //7
				Date date4 = null;
				String dateFive = ""; //8
				Date date5 = null;
				String dateSix = ""; //9
				Date date6 = null;
				String complete = ""; //12
				String nurse = ""; //13
				String comments = ""; //14
				String recnum = ""; //21
				String exempt = ""; //11
				String dateDue = ""; //10

				name = makeString(tempVec.elementAt(1).toString());
				sid = makeString(tempVec.elementAt(16).toString());
				grade = makeString(tempVec.elementAt(17).toString());
				hrTeach = makeString(tempVec.elementAt(15).toString());
				dob = makeString(tempVec.elementAt(2).toString());
				school = makeString(tempVec.elementAt(18).toString());
				ssn = makeString(tempVec.elementAt(19).toString());
				HEALTHSELECT = "";
				HEALTHSELECT +=
						"SELECT * FROM immunizations where imsidno = '" + sid +
						"' and imdistrict = '" + DISTRICT + "' ";
				//if list complete is checked, only complete or unmarked records are brought back.
				if (LISTCOMPLETE) {
					HEALTHSELECT += "AND (imcomplete = 'Y' or imcomplete is null) ";
				}
				if (!VACCINE.equals("ALL")) {
					HEALTHSELECT += "AND imvaccinetype = '" + VACCINE + "' ";
				}
				//records with no due date are always included.
				HEALTHSELECT += "AND (imdatedue >= '" + dataBaseDate.format(DATEDUEFROM) +
						"' and imdatedue <= '" + dataBaseDate.format(DATEDUETO) +
						"' or imdatedue is null) ";

				HEALTHSELECT += "ORDER BY RECNUM";

				rs = dLink.executeQuery(HEALTHSELECT, true);
				if (rs == null) {
					System.out.println("Table not found. QUERY = " + HEALTHSELECT);
				}
				GLOBALREDVECTOR =
						new Vector();
				//no immunization records for this student: add an empty row.
				if (!rs.first()) {
					Vector tempVec2 = new Vector();
					tempVec2.addElement(new Boolean(false)); //empty place for table header.
					tempVec2.addElement(name);
					tempVec2.addElement(dob);
					tempVec2.addElement(vaccine);
					tempVec2.addElement(dateOne);
					tempVec2.addElement(dateTwo);
					tempVec2.addElement(dateThree);
					tempVec2.addElement(dateFour);
					tempVec2.addElement(dateFive);
					tempVec2.addElement(dateSix);
					tempVec2.addElement(dateDue);
					tempVec2.addElement(exempt);
					tempVec2.addElement(complete);
					tempVec2.addElement(nurse);
					tempVec2.addElement(comments);
					tempVec2.addElement(hrTeach);
					tempVec2.addElement(sid);
					tempVec2.addElement(grade);
					tempVec2.addElement(school);
					tempVec2.addElement(ssn);
					tempVec2.addElement("");
					tempVec2.addElement(recnum);
					DATAVECTOR.addElement(tempVec2);
					GLOBALREDVECTOR.addElement(sid);
				}
				//find the number of the last row
				rs.last();
				int lastLine = rs.getRow();
				//move the cursor back to restart the row iteration.
				rs.beforeFirst();

				while (rs.next()) {
					Vector tempVec2 = new Vector();
					vaccine = makeString(rs.getString("imvaccinetype"));
					exempt = makeString(rs.getString("imexempt"));
					dateOne = makeString(rs.getString("imdate1"));
					dateTwo = makeString(rs.getString("imdate2"));
					dateThree = makeString(rs.getString("imdate3"));
					dateFour = makeString(rs.getString("imdate4"));
					dateFive = makeString(rs.getString("imdate5"));
					dateSix = makeString(rs.getString("imdate6"));
					complete = makeString(rs.getString("imcomplete"));
					dateDue = makeString(rs.getString("imdatedue"));
					nurse = makeString(rs.getString("imlogin"));
					comments = makeString(rs.getString("imcomments"));
					recnum = makeString(rs.getString("recnum"));
					tempVec2.addElement(new Boolean(false)); //allow blank place for table header
					tempVec2.addElement(name);
					tempVec2.addElement(dob);
					tempVec2.addElement(vaccine);
					tempVec2.addElement(dateOne);
					tempVec2.addElement(dateTwo);
					tempVec2.addElement(dateThree);
					tempVec2.addElement(dateFour);
					tempVec2.addElement(dateFive);
					tempVec2.addElement(dateSix);
					tempVec2.addElement(dateDue);
					tempVec2.addElement(exempt);
					tempVec2.addElement(complete);
					tempVec2.addElement(nurse);
					tempVec2.addElement(comments);
					tempVec2.addElement(hrTeach);
					tempVec2.addElement(sid);
					tempVec2.addElement(grade);
					tempVec2.addElement(school);
					tempVec2.addElement(ssn);
					tempVec2.addElement("");
					tempVec2.addElement(recnum);
					DATAVECTOR.addElement(tempVec2);
					if (rs.getRow() == lastLine) {
						new Vector();
					}
				}
			}
			processDialog.dispose();
			/*
			   DATAVECTOR
			   0 =              new Boolean(false),
			   1 =              name,
			   2 =              dob,
			   3=              vaccine,
			   4 =              dateOne,
			   5 =              dateTwo,
			   6 =              dateThree,
			   7 =              dateFour,
			   8 =              dateFive,
			   9 =              dateSix,
			   10 =              dateDue,
			   11 =              exempt,
			   12 =              complete,
			   13 =              nurse,
			   14 =              comments,
			   15 =              homeroom/hrteach
			   16=              sid,
			   17 =              grade,
			   18 =              school,
			   19 =              ssn,
			   20 =              blank,
			   21 =              recnum
			 */
			rs.close();
		} catch (SQLException sqe) {
			System.out.println("In gethealthInfo and: " + sqe);
		}
	}

	/**
	 * Builds the student SELECT statement from the chosen search fields.
	 */
	private void makeStatement() {
		SELECT = "";
		SELECT +=
				"SELECT * FROM STU0001 where stold != 'Y' and styear = '" + YEAR + "' " +
				"and stdistrict = '" + DISTRICT + "' " +
				"and (stldate is null or stldate > '" +
				dataBaseDate.format(new Date()) + "') ";
		if (! (SCHOOL.equals("700"))) {
			SELECT += "AND stschool = '" + SCHOOL + "' ";
		}
		//select the grades from the vector if entries are present
		if (GRADEVECTOR != null) {
			//get the active grades from the grade vector
			if (GRADEVECTOR.size() > 0) {
				if (GRADEVECTOR.size() == 1)
				{
					SELECT +=
							"AND (to_number(stgrade, '00') = '" +
							GRADEVECTOR.elementAt(0).toString() + "') ";
				} else {
					for (int i = 0; i < GRADEVECTOR.size(); i++) {
						String tempGrade = GRADEVECTOR.elementAt(i).toString();
						if (i == 0) {
							SELECT +=
									" AND (to_number(stgrade,'00') = '" + tempGrade + "'";
						} else if (i == GRADEVECTOR.size() - 1) {
							SELECT +=
									" OR to_number(stgrade,'00') = '" + tempGrade + "') ";
						} else {
							SELECT +=
									" OR to_number(stgrade,'00') = '" + tempGrade + "'";
						}
					}
				}
			} else { //get all of the grades in the building
				fillGradeVector();
				if (GRADEVECTOR != null) {
					//get the active grades from the grade vector
					if (GRADEVECTOR.size() > 0) {
						if (GRADEVECTOR.size() ==
							1) {
							SELECT +=
									"AND (to_number(stgrade, '00') = '" +
									GRADEVECTOR.elementAt(0).toString() + "')";
						} else {
							for (int i = 0; i < GRADEVECTOR.size(); i++) {
								String tempGrade = GRADEVECTOR.elementAt(i).toString();
								if (i == 0) {
									SELECT +=
											" AND (to_number(stgrade,'00') = '" + tempGrade +
											"'";
								} else if (i == GRADEVECTOR.size() - 1) {
									SELECT +=
											" OR to_number(stgrade,'00') = '" +
											tempGrade + "') ";
								} else {
									SELECT +=
											" OR to_number(stgrade,'00') = '" + tempGrade +
											"'";
								}
							}
						}
					}
				}
			}
		} else {
			GRADEVECTOR = new Vector();
			//get all of the grades
			fillGradeVector();
			if (GRADEVECTOR != null) {
				//get the active grades from the grade vector
				if (GRADEVECTOR.size() > 0) {
					if (GRADEVECTOR.size() == 1) 
					{
						SELECT +=
								"AND (to_number(stgrade, '00') = '" +
								GRADEVECTOR.elementAt(0).toString() + "')";
					} else {
						for (int i = 0; i < GRADEVECTOR.size(); i++) {
							String tempGrade = GRADEVECTOR.elementAt(i).toString();
							if (i == 0) {
								SELECT +=
										" AND (to_number(stgrade,'00') = '" + tempGrade +
										"'";
							} else if (i == GRADEVECTOR.size() - 1) {
								SELECT +=
										" OR to_number(stgrade,'00') = '" + tempGrade +
										"') ";
							} else {
								SELECT +=
										" OR to_number(stgrade,'00') = '" + tempGrade +
										"'";
							}
						}
					}
				}
			}
		}
		SELECT +=
				"AND stbirthdate >= '" + dataBaseDate.format(DOBFROMDATE) +
				"' and stbirthdate <= '" + dataBaseDate.format(DOBTODATE) + "' ";
		//if a homeroom or advisor is chosen, add it to the statement
		if (ORDERBY.equals("HOMEROOM") &&
			individualPCB != null && !individualPCB.getSelectedItem().toString().
			equalsIgnoreCase(
							 "ALL")) {
			SELECT += "AND sthomeroom = '" + individualPCB.getSelectedItem().toString() +
					"' ";
		}
		if (ORDERBY.equals("ADVISOR") &&
			individualPCB != null && !individualPCB.getSelectedItem().toString().
			equalsIgnoreCase(
							 "ALL")) {
			SELECT += "AND stadvisor = '" + individualPCB.getSelectedItem().toString() +
					"' ";
		}
		if (ORDERBY.equals("HOMEROOM")) {
			SELECT += "ORDER BY sthomeroom, stlname, stfname, stmidname";
		} else if (ORDERBY.equals("ADVISOR")) {
			SELECT += "ORDER BY stadvisor, stlname, stfname, stmidname";
		} else if (ORDERBY.equals("PE")) {
		} else if (ORDERBY.equals("ENGLISH")) {
		}
		System.out.println("In makestatement and select = " + SELECT);

	}

}
