package pams.stumaster;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

public class stGenericCounts extends JFrame {

	private String schoolYearS = "";
	private String fromGrade2 = "";
	private String toGrade2 = "";

	private ResultSet CentralQuery = null;
	private ResultSet CentralQuery2 = null;
	private ResultSet CentralQuery3 = null;
	private ResultSet CentralQuery4 = null;

	private Vector rows = new Vector(1, 1);

	private String AsofS = getLDate();
	private String asofDate2 = "";

	private JComboBox gradefromC = new JComboBox();
	private JComboBox gradetoC = new JComboBox();
	private JComboBox scFromC = new JComboBox();
	private JComboBox scToC = new JComboBox();
	private JComboBox distFromC = new JComboBox();
	private JComboBox distToC = new JComboBox();
	private JTextField asofsetupT = new JTextField();
	private boolean jSped = false;

	private void loadAll() { // Used to run the query

		String selectedDate = "";

		String stuId = "";

		String dynamicQuery2 = "";
		String prevDist = "";
		String prevSchool = "";
		String originalQuery = dynamicQuery;
		int queryFromGrade = -1;
		int queryToGrade = 14;
		Object fromGradeNumber = null;
		Object toGradeNumber = null;
		String fromDist ;

		try {
			fromDist = distFromC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			fromDist = " ";
		}

		String toDist;

		try {
			toDist = distToC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			toDist = "ZZZ";
		}

		String fromSchool;

		try {

			fromSchool = scFromC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			fromSchool = "00000";
		}

		String toSchool;

		try {

			toSchool = scToC.getSelectedItem().toString().trim().replace("'", "''");
		} catch (NullPointerException npe) {
			toSchool = "99999";
		}

		try {
			queryFromGrade = gradefromC.getSelectedIndex() - 2;
            fromGradeNumber = new Integer(queryFromGrade);
		} catch (NullPointerException npe) {
			queryFromGrade = -1;
			fromGradeNumber = new Integer(queryFromGrade);
		}

		try {
			queryToGrade = gradetoC.getSelectedIndex() - 2;
            toGradeNumber = new Integer(queryToGrade);
		} catch (NullPointerException npe) {
			queryToGrade = 12;
			toGradeNumber = new Integer(queryToGrade);
		}

		try {
			selectedDate = asofsetupT.getText().trim();
		} catch (NullPointerException npe) {
			selectedDate = AsofS.toString().trim();
		}

		asofDate2 = selectedDate;
		selectedDate = convertDate(selectedDate).replace("'", "''");

		String fromGrade;

		if (queryFromGrade > 0 && queryFromGrade < 10) {
			fromGrade = "0" + fromGradeNumber.toString().trim();
			fromGrade2 = fromGrade;
		} else {
			fromGrade = fromGradeNumber.toString().trim();
			fromGrade2 = fromGrade;
		}

		String toGrade;

		if (queryToGrade > 0 && queryToGrade < 10) {
			toGrade = "0" + toGradeNumber.toString().trim();
			toGrade2 = toGrade;
		} else {
			toGrade = toGradeNumber.toString().trim();
			toGrade2 = toGrade;
		}

		System.out.println("in here!");

		// Schools in the selected district and school ranges
		String SelectS = "SELECT DISTINCT spname,spschool,spdistrict FROM "
				+ "sponsor WHERE spyear = '" + schoolYearS
				+ "' and "
				+ " (spdistrict >= '" + fromDist
				+ "' and spdistrict <= '" + toDist + "') and " + "(spschool"
				+ " >= '" + fromSchool + "' and spschool <= '"
				+ toSchool + "') and spclosed IS NULL " + "ORDER BY spname";

		String SelectG = "";
		String SelectO = "";
		String stuGrade = "";
		String schoolNumber = "";
		String schoolName = "";
		String schoolDist = "";
		String stuSpec = "";
		String stulname = "";
		String stufname = "";
		String specStr = "";
		String stuEnter = "";
		String stuSchool = "";
		String stuDistrict = "";
		String selectSped = "SELECT seassesscode FROM specialed "
				+ "WHERE selname = '"
				+ stulname + "' and "
				+ "sefname = '" + stufname + "'";

		if (fromGrade.startsWith("-") && toGrade.startsWith("-")) {
			dynamicQuery2 = dynamicQuery
					+ " AND (("
					+ "NOT EXISTS (SELECT spschool FROM sponsor WHERE "
					+ "spschool = stschool) or stschool IS NULL) or (NOT EXISTS "
					+ "(SELECT spdistrict from sponsor WHERE spdistrict = "
					+ "stdistrict) or stdistrict IS NULL)) and "
					+ "((stedate <= '" + selectedDate
					+ "' or stedate IS NULL) and (stldate >= '" + selectedDate
					+ "' or stldate IS NULL)) and (stgrade = '"
					+ fromGrade + "' and stgrade = '" + toGrade + "')"
					+ " and styear" + " = '" + schoolYearS
					+ "' ORDER BY stgrade";
		} else if (fromGrade.startsWith("-") && !toGrade.startsWith("-")) {
			dynamicQuery2 = dynamicQuery
					+ " AND (("
					+ "NOT EXISTS (SELECT spschool FROM sponsor WHERE "
					+ "spschool = stschool) or stschool IS NULL) or (NOT EXISTS "
					+ "(SELECT spdistrict from sponsor WHERE spdistrict = "
					+ "stdistrict) or stdistrict IS NULL)) and "
					+ "((stedate <= '" + selectedDate
					+ "' or stedate IS NULL) and (stldate >= '" + selectedDate
					+ "' or stldate IS NULL)) and ((stgrade = '"
					+ fromGrade	+ "') or (stgrade >= '00' and " + "stgrade <= '" + toGrade
					+ "') or stgrade IS NULL)"
					+ " and styear" + " = '" + schoolYearS
				    + "' ORDER BY stgrade";
		} else {
			dynamicQuery2 = dynamicQuery
					+ " AND (("
					+ "NOT EXISTS (SELECT spschool FROM sponsor WHERE "
					+ "spschool = stschool) or stschool IS NULL) or (NOT EXISTS "
					+ "(SELECT spdistrict from sponsor WHERE spdistrict = "
					+ "stdistrict) or stdistrict IS NULL)) and "
					+ "((stedate <= '" + selectedDate + "'"
					+ " or stedate IS NULL)"
					+ " and (stldate >= '" + selectedDate
					+ "' or stldate IS NULL)) and ((stgrade"
					+ " >= '" + fromGrade + "' and stgrade <= '"
					+ toGrade + "' and stgrade != '-1')" + " or stgrade IS NULL) and "
					+ "styear = '"+ schoolYearS + "' ORDER BY stgrade";
		}

		Object temp = null;
		boolean Go = false;
		boolean ppStudent = false;
		boolean isNull = true;
		Vector data = new Vector(1, 1);
		rows = new Vector(1, 1);

		int stuIntGrade = 0;
		int infTot = 0;
		int preschTot = 0;
		int prekTot = 0;
		int kTot = 0;
		int grade1Tot = 0;
		int grade2Tot = 0;
		int grade3Tot = 0;
		int grade4Tot = 0;
		int grade5Tot = 0;
		int grade6Tot = 0;
		int grade7Tot = 0;
		int grade8Tot = 0;
		int grade9Tot = 0;
		int grade10Tot = 0;
		int grade11Tot = 0;
		int grade12Tot = 0;
		int grade13Tot = 0;
		int grade14Tot = 0;
		int nongrTot = 0;
		int Tot = 0;
		int nrTot = 0;
		int localWarm = 0;
		int eTot = 0;

		int infBeyondRangeTot = 0;
		int preschBeyondRangeTot = 0;
		int prekBeyondRangeTot = 0;
		int kBeyondRangeTot = 0;
		int grade1BeyondRangeTot = 0;
		int grade2BeyondRangeTot = 0;
		int grade3BeyondRangeTot = 0;
		int grade4BeyondRangeTot = 0;
		int grade5BeyondRangeTot = 0;
		int grade6BeyondRangeTot = 0;
		int grade7BeyondRangeTot = 0;
		int grade8BeyondRangeTot = 0;
		int grade9BeyondRangeTot = 0;
		int grade10BeyondRangeTot = 0;
		int grade11BeyondRangeTot = 0;
		int grade12BeyondRangeTot = 0;
		int grade13BeyondRangeTot = 0;
		int grade14BeyondRangeTot = 0;
		int nongrBeyondRangeTot = 0;
		int TotBeyondRange = 0;
		int nrBeyondRangeTot = 0;
		int localBeyondRangeWarm = 0;
		int eBeyondRangeTot = 0;
		int TotBeyondRange2 = 0;

		int grandInfTot = 0;
		int grandPreschTot = 0;
		int grandPrekTot = 0;
		int grandKTot = 0;
		int grand1Tot = 0;
		int grand2Tot = 0;
		int grand3Tot = 0;
		int grand4Tot = 0;
		int grand5Tot = 0;
		int grand6Tot = 0;
		int grand7Tot = 0;
		int grand8Tot = 0;
		int grand9Tot = 0;
		int grand10Tot = 0;
		int grand11Tot = 0;
		int grand12Tot = 0;
		int grand13Tot = 0;
		int grand14Tot = 0;
		int grandNongrTot = 0;
		int grandTot = 0;
		int grandNrTot = 0;
		int grandLocalWarm = 0;
		int grandETot = 0;
		boolean pass4 = true;

		try {
			EQuery(dynamicQuery2);
			// Setup first entry
			try {
				if (CentralQuery4.first()) {
					CentralQuery4.first();
				}
			} catch (SQLException sqle) {
				JOptionPane.showConfirmDialog(this, "Invalid Sequence: "
						+ "Try your Selections Again, Be sure to "
						+ "Clear Query", "Query Error", JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE);
			}
			boolean nrStudent = false;
			boolean seStudent = false;
			boolean se1Student = false;
			boolean se2Student = false;
			boolean evStudent = false;
			boolean aeStudent = false;
			try {
				int r = 0;
				do { // Loop over students outside the listed schools
					stulname = getValue4("stlname");
					stufname = getValue4("stfname");
					stuGrade = getValue4("stgrade");
					stuId = getValue4("stsidno");
					stuEnter = getValue4("stecode");
					stuSchool = getValue4("stschool");
					stuDistrict = getValue4("stdistrict");
					selectSped = "SELECT seassesscode FROM specialed "
						    + "WHERE sedistrict = '" + stuDistrict.replace("'", "''") + "' and "
						    + " selname = '" + stulname.replace("'", "''") + "' and "
						    + "sefname = '" + stufname.replace("'", "''") + "'";
					seStudent = false;
					se1Student = false;
					se2Student = false;
					nrStudent = false;
					ppStudent = false;
					aeStudent = false;
					evStudent = false;
					if (!stuEnter.equals("")) {
						if (stuEnter.equals("NR")) {
							nrStudent = true;
						} if (stuEnter.equals("AE")) {
							aeStudent = true;
						} if (stuEnter.equals("EV")) {
							evStudent = true;
						}
						if (stuEnter.equals("PP")) {
							ppStudent = true;
						}
					}	
					for (r = 0; r < 10; r++) {
						specStr = "stspec" + Integer.toString(r);
						stuSpec = getValue4(specStr);
						isNull = true;
						if (!stuSpec.equals("")) {
							isNull = false;
							if (stuSpec.equals("SE")) {
								seStudent = true;
							}
							if (stuSpec.equals("SE1")) {
								se1Student = true;
							}
							if (stuSpec.equals("SE2")) {
								se2Student = true;
							}
							if (stuSpec.equals("NR")) {
								nrStudent = true;
							}
							if (stuSpec.equals("PP")) {
								ppStudent = true;
							}
							if (stuSpec.equals("AE")) {
								aeStudent = true;
							}
							if (stuSpec.equals("EV")) {
								evStudent = true;
							}
						}
					}
					if (jSped == true && !stulname.equals("")
							&& !stufname.equals("")) {
						DQuery(selectSped);
						try {
							if (CentralQuery3.first()) {
								CentralQuery3.first();
							}
						} catch (SQLException sqle) {
						}
						stuSpec = getValue3("seassesscode");
						if (!stuSpec.equals("")) {
							if (stuSpec.equals("02")) {
								seStudent = true;
							}
						}
					}
					if (stuGrade.equals("")) { // If blank grade.
						if (nrStudent == true || ppStudent == true
								|| evStudent == true || aeStudent == true) {
							nrBeyondRangeTot++;
							grandNrTot++;
						} else {
							if (!stulname.equals("")) { // Ensure not a blank
								// student counted,
								// then allocate to
								// highest grade

								grade14BeyondRangeTot++;
								grand14Tot++;

								TotBeyondRange++;

							}
						}
					} else {
						if (stuGrade.equals("-1")) {// Grade -1: infant,
							// preschool or pre-K.
							if (se2Student == true) {
								infBeyondRangeTot++;
								grandInfTot++;

								TotBeyondRange++;
							} else if (nrStudent == true || ppStudent == true
									|| evStudent == true || aeStudent == true) {
								nrBeyondRangeTot++;
								grandNrTot++;
							} else if (se1Student == true) {
								preschBeyondRangeTot++;
								grandPreschTot++;

								TotBeyondRange++;
							} else if (isNull == true
									|| (se1Student == false
											&& se2Student == false
											&& nrStudent == false
											&& ppStudent == false
											&& evStudent == false
											&& aeStudent == false)) {
								prekBeyondRangeTot++;
								grandPrekTot++;
							}
						} else { // If grade
							stuIntGrade = takeOffZeros(stuGrade);
							//
							// Student with grade goes to proper category
							// in chart, depending on student grade.
							//
							switch (stuIntGrade) {
							case 0:

								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									kBeyondRangeTot++;
									grandKTot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 1:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;

								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade1BeyondRangeTot++;
									grand1Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 2:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;

								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade2BeyondRangeTot++;
									grand2Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 3:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade3BeyondRangeTot++;
									grand3Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 4:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade4BeyondRangeTot++;
									grand4Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 5:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade5BeyondRangeTot++;
									grand5Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 6:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade6BeyondRangeTot++;
									grand6Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 7:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade7BeyondRangeTot++;
									grand7Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 8:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade8BeyondRangeTot++;
									grand8Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 9:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade9BeyondRangeTot++;
									grand9Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 10:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade10BeyondRangeTot++;
									grand10Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 11:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade11BeyondRangeTot++;
									grand11Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 12:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;

								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade12BeyondRangeTot++;
									grand12Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
								break;
							case 35:
								nongrBeyondRangeTot++;
								grandNongrTot++;

								TotBeyondRange++;
								break;
							default:
								if (seStudent == true) {
									nongrBeyondRangeTot++;
									grandNongrTot++;

									TotBeyondRange++;
								} else if (nrStudent == false
										&& ppStudent == false
										&& evStudent == false
										&& aeStudent == false) {
									grade14BeyondRangeTot++;
									grand14Tot++;

									TotBeyondRange++;
								} else {
									nrBeyondRangeTot++;
									grandNrTot++;
								}
							}
						}
					}
					pass4 = false;
					if (CentralQuery4.next()) {
						pass4 = true;
					}
				} while (pass4 != false);
			} catch (SQLException sqle) {
				JOptionPane.showConfirmDialog(this, "Invalid Sequence: "
						+ "Try your Selections Again, Be sure to "
						+ "Clear Query", "Query Error", JOptionPane.YES_NO_OPTION,
						JOptionPane.ERROR_MESSAGE);
			}

			grandTot += TotBeyondRange;
			eBeyondRangeTot = TotBeyondRange + prekBeyondRangeTot;

			localBeyondRangeWarm = TotBeyondRange + prekBeyondRangeTot
					+ nrBeyondRangeTot;

			grandLocalWarm += localBeyondRangeWarm;
			TotBeyondRange2 = grandLocalWarm;
			grandETot += eBeyondRangeTot;
			try {
				CentralQuery4.close();
			} catch (SQLException sqle) {
			}

			Query(SelectS);
			// Setup first entry
			try {
				if (CentralQuery.first()) {
					CentralQuery.first();
				}
			} catch (SQLException sqle) {
			}

			boolean pass3 = false;

			do { // Main Loop to collect data per school, for each pass
				// Reset the per-school totals
				infTot = 0;
				preschTot = 0;
				prekTot = 0;
				kTot = 0;
				grade1Tot = 0;
				grade2Tot = 0;
				grade3Tot = 0;
				grade4Tot = 0;
				grade5Tot = 0;
				grade6Tot = 0;
				grade7Tot = 0;
				grade8Tot = 0;
				grade9Tot = 0;
				grade10Tot = 0;
				grade11Tot = 0;
				grade12Tot = 0;
				grade13Tot = 0;
				grade14Tot = 0;
				nongrTot = 0;
				Tot = 0;
				nrTot = 0;
				localWarm = 0;
				eTot = 0;
				boolean pass2 = true;
				Go = true;
				prevDist = schoolDist;
				prevSchool = schoolNumber;
				schoolDist = getValue("spdistrict");
				schoolNumber = getValue("spschool");
				schoolName = getValue("spname");
				if (prevSchool.equals(schoolNumber) && prevDist.equals(schoolDist)) {
					Go = false;
				} 
				if (Go == true) { // Skip a school already counted
					data = new Vector(1, 1);
					data.addElement(schoolDist); // Pass School
					// identification to
					// Vector
					data.addElement(schoolNumber); // Pass School
					// identification to
					// Vector
					data.addElement(schoolName); // Pass School name to Vector
					if (fromGrade.startsWith("-")
							&& toGrade.startsWith("-")) {
						dynamicQuery = dynamicQuery + " AND stschool = '"
								+ schoolNumber.replace("'", "''") + "'"
								+ " and stdistrict = '" + schoolDist.replace("'", "''") + "' and "
								+ "((stedate <= '"
								+ selectedDate + "'"
								+ " or stedate IS NULL) and (stldate >= '"
								+ selectedDate + "' or stldate IS "
								+ "NULL)) and (stgrade = '" + fromGrade + "'"
								+ " and stgrade = '" + toGrade + "') and styear"
								+ " = '" + schoolYearS
								+ "' ORDER BY stgrade";
					} else if (fromGrade.startsWith("-")
							&& !toGrade.startsWith("-")) {
						dynamicQuery = dynamicQuery + " AND stschool = '"
								+ schoolNumber.replace("'", "''") + "'"
								+ " and stdistrict = '" + schoolDist.replace("'", "''") + "' and "
								+ "((stedate <= '"
								+ selectedDate + "'"
								+ " or stedate IS NULL) and (stldate >= '"
								+ selectedDate + "' "
								+ "or stldate IS NULL)) and (((stgrade = '"
								+ fromGrade	+ "')"
								+ " or (stgrade >= '00' and stgrade <= '" + toGrade
								+ "')) or stgrade IS NULL) and "
								+ "styear = '" + schoolYearS
								+ "' ORDER BY stgrade";
					} else {
						dynamicQuery = dynamicQuery + " AND stschool = '"
								+ schoolNumber.replace("'", "''") + "' and stdistrict"
								+ " = '" + schoolDist.replace("'", "''") + "' and "
								+ "((stedate <= '"
								+ selectedDate + "' or stedate IS NULL)"
								+ " and (stldate >= '"
								+ selectedDate + "' or stldate IS NULL)) and "
								+ "((stgrade" + " >= '" + fromGrade
								+ "' and stgrade <= '" + toGrade + "' and stgrade "
								+ "!= '-1')" + " or stgrade IS NULL) and styear"
								+ " = '" + schoolYearS + "' ORDER BY stgrade";
					}
					CQuery(dynamicQuery);
					// Setup first entry
					try {
						if (CentralQuery2.first()) {
							CentralQuery2.first();
						}
					} catch (SQLException sqle) {
					}
					try {
						do { // Loop over the students of this school

							stulname = getValue2("stlname");
							stufname = getValue2("stfname");
							stuGrade = getValue2("stgrade");
							stuId = getValue2("stsidno");
							stuEnter = getValue2("stecode");
							stuDistrict = getValue2("stdistrict");
							selectSped = "SELECT seassesscode FROM specialed "
								+ "WHERE sedistrict = '" + stuDistrict.replace("'", "''") + "' and "
								+ "selname = '" + stulname.replace("'", "''") + "' and "
								+ "sefname = '" + stufname.replace("'", "''") + "'";
							seStudent = false;
							se1Student = false;
							se2Student = false;
							nrStudent = false;
							ppStudent = false;
							aeStudent = false;
							evStudent = false;
							if (!stuEnter.equals("")) {
								if (stuEnter.equals("NR")) {
									nrStudent = true;
								} if (stuEnter.equals("AE")) {
									aeStudent = true;
								} if (stuEnter.equals("EV")) {
									evStudent = true;
								}
								if (stuEnter.equals("PP")) {
									ppStudent = true;
								}
							}
							for (int r = 0; r < 10; r++) {
								specStr = "stspec" + Integer.toString(r);
								stuSpec = getValue2(specStr);
								isNull = true;
								if (!stuSpec.equals("")) {
									isNull = false;
									if (stuSpec.equals("SE")) {
										seStudent = true;
									}
									if (stuSpec.equals("SE1")) {
										se1Student = true;
									}
									if (stuSpec.equals("SE2")) {
										se2Student = true;
									}
									if (stuSpec.equals("NR")) {
										nrStudent = true;
									}
									if (stuSpec.equals("PP")) {
										ppStudent = true;
									}
									if (stuSpec.equals("AE")) {
										aeStudent = true;
									}
									if (stuSpec.equals("EV")) {
										evStudent = true;
									}
								}
							}
							if (jSped == true && !stulname.equals("")
									&& !stufname.equals("")) {
								DQuery(selectSped);
								try {
									if (CentralQuery3.first()) {
										CentralQuery3.first();
									}
								} catch (SQLException sqle) {
								}

								stuSpec = getValue3("seassesscode");

								if (!stuSpec.equals("")
										&& stuSpec.equals("02")) {
									seStudent = true;
								}
							}
							if (stuGrade.equals("")) { // If blank grade.
								if (nrStudent == true || ppStudent == true
										|| evStudent == true
										|| aeStudent == true) {
									nrTot++;
									grandNrTot++;
								} else {
									if (!stulname.equals("")) { // Ensure not a
										// blank student
										// counted, then
										// allocate to
										// highest grade
										grade14Tot++;
										grand14Tot++;

										Tot++;
									}
								}
							} else {
								if (stuGrade.equals("-1")) {// Grade -1: infant,
									// preschool or pre-K.
									if (se2Student == true) {
										infTot++;
										grandInfTot++;

										Tot++;
									} else if (nrStudent == true
											|| ppStudent == true
											|| evStudent == true
											|| aeStudent == true) {
										nrTot++;
										grandNrTot++;
									} else if (se1Student == true) {
										preschTot++;
										grandPreschTot++;

										Tot++;
									} else if (isNull == true
											|| (se1Student == false
													&& se2Student == false
													&& nrStudent == false
													&& ppStudent == false
													&& evStudent == false && aeStudent == false)) {
										prekTot++;
										grandPrekTot++;
									}
								} else { // If grade
									stuIntGrade = takeOffZeros(stuGrade);
									//
									// Student with grade goes to proper
									// category
									// in chart, depending on student grade.
									//
									switch (stuIntGrade) {
									case 0:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											kTot++;
											grandKTot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 1:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;

										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade1Tot++;
											grand1Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 2:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;

										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade2Tot++;
											grand2Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 3:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade3Tot++;
											grand3Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 4:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade4Tot++;
											grand4Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 5:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade5Tot++;
											grand5Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 6:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade6Tot++;
											grand6Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 7:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade7Tot++;
											grand7Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 8:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade8Tot++;
											grand8Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 9:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade9Tot++;
											grand9Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 10:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade10Tot++;
											grand10Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 11:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade11Tot++;
											grand11Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 12:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;

										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade12Tot++;
											grand12Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
										break;
									case 35:
										nongrTot++;
										grandNongrTot++;

										Tot++;
										break;
									default:
										if (seStudent == true) {
											nongrTot++;
											grandNongrTot++;

											Tot++;
										} else if (nrStudent == false
												&& ppStudent == false
												&& evStudent == false
												&& aeStudent == false) {
											grade14Tot++;
											grand14Tot++;

											Tot++;
										} else {
											nrTot++;
											grandNrTot++;
										}
									}
								}
							}
							dynamicQuery = originalQuery;
							pass2 = false;
							if (CentralQuery2.next()) {
								pass2 = true;
							}
						} while (pass2 != false);
					} catch (SQLException sqle) {
						JOptionPane
								.showConfirmDialog(
										this,
										"Invalid Sequence: "
												+ "Try your Selections Again, Be sure to "
												+ "Clear Query", "Query Error",
										JOptionPane.YES_NO_OPTION,
										JOptionPane.ERROR_MESSAGE);
					}

					grandTot += Tot;
					eTot = Tot + prekTot;
					localWarm = Tot + prekTot + nrTot;

					grandLocalWarm += localWarm;
					grandETot += eTot;

					if (infTot > 0) { // Assemble the school grade report
						temp = new Integer(infTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (preschTot > 0) {
						temp = new Integer(preschTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (kTot > 0) {
						temp = new Integer(kTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade1Tot > 0) {
						temp = new Integer(grade1Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade2Tot > 0) {
						temp = new Integer(grade2Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade3Tot > 0) {
						temp = new Integer(grade3Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade4Tot > 0) {
						temp = new Integer(grade4Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade5Tot > 0) {
						temp = new Integer(grade5Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade6Tot > 0) {
						temp = new Integer(grade6Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade7Tot > 0) {
						temp = new Integer(grade7Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade8Tot > 0) {
						temp = new Integer(grade8Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade9Tot > 0) {
						temp = new Integer(grade9Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade10Tot > 0) {
						temp = new Integer(grade10Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade11Tot > 0) {
						temp = new Integer(grade11Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade12Tot > 0) {
						temp = new Integer(grade12Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (grade14Tot > 0) {
						temp = new Integer(grade14Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (nongrTot > 0) {
						temp = new Integer(nongrTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (Tot > 0) {
						temp = new Integer(Tot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (prekTot > 0) {
						temp = new Integer(prekTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (eTot > 0) {
						temp = new Integer(eTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (nrTot > 0) {
						temp = new Integer(nrTot).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);
					if (localWarm > 0) {
						temp = new Integer(localWarm).toString().trim();
					} else {
						temp = new String(" ");
					}
					data.addElement(temp);

					rows.add(data);

				}
				pass3 = false;
				if (CentralQuery.next()) {
					pass3 = true;
				}
			} while (pass3 != false);
		} catch (SQLException sqle) {
		}

		// Assemble the row for students outside the listed schools
		data = new Vector(1, 1);
		temp = new String(" ");
		data.addElement(temp);
		data.addElement(temp);

		temp = new String("Other Students ");
		data.addElement(temp);
		if (infBeyondRangeTot > 0) {
			temp = new Integer(infBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (preschBeyondRangeTot > 0) {
			temp = new Integer(preschBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (kBeyondRangeTot > 0) {
			temp = new Integer(kBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade1BeyondRangeTot > 0) {
			temp = new Integer(grade1BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade2BeyondRangeTot > 0) {
			temp = new Integer(grade2BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade3BeyondRangeTot > 0) {
			temp = new Integer(grade3BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade4BeyondRangeTot > 0) {
			temp = new Integer(grade4BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade5BeyondRangeTot > 0) {
			temp = new Integer(grade5BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade6BeyondRangeTot > 0) {
			temp = new Integer(grade6BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade7BeyondRangeTot > 0) {
			temp = new Integer(grade7BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade8BeyondRangeTot > 0) {
			temp = new Integer(grade8BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade9BeyondRangeTot > 0) {
			temp = new Integer(grade9BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade10BeyondRangeTot > 0) {
			temp = new Integer(grade10BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade11BeyondRangeTot > 0) {
			temp = new Integer(grade11BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grade12BeyondRangeTot > 0) {
			temp = new Integer(grade12BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);

		if (grade14BeyondRangeTot > 0) {
			temp = new Integer(grade14BeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);

		if (nongrBeyondRangeTot > 0) {
			temp = new Integer(nongrBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (TotBeyondRange > 0) {
			temp = new Integer(TotBeyondRange).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (prekBeyondRangeTot > 0) {
			temp = new Integer(prekBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (eBeyondRangeTot > 0) {
			temp = new Integer(eBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (nrBeyondRangeTot > 0) {
			temp = new Integer(nrBeyondRangeTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (localBeyondRangeWarm > 0) {
			temp = new Integer(localBeyondRangeWarm).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		rows.add(data);

		// Assemble grade Summary
		data = new Vector(1, 1);
		temp = new String(" ");
		data.addElement(temp);
		data.addElement(temp);
		temp = new String("TOTALS: ");
		data.addElement(temp);
		if (grandInfTot > 0) {
			temp = new Integer(grandInfTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandPreschTot > 0) {
			temp = new Integer(grandPreschTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandKTot > 0) {
			temp = new Integer(grandKTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand1Tot > 0) {
			temp = new Integer(grand1Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand2Tot > 0) {
			temp = new Integer(grand2Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand3Tot > 0) {
			temp = new Integer(grand3Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand4Tot > 0) {
			temp = new Integer(grand4Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand5Tot > 0) {
			temp = new Integer(grand5Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand6Tot > 0) {
			temp = new Integer(grand6Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand7Tot > 0) {
			temp = new Integer(grand7Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand8Tot > 0) {
			temp = new Integer(grand8Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand9Tot > 0) {
			temp = new Integer(grand9Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand10Tot > 0) {
			temp = new Integer(grand10Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand11Tot > 0) {
			temp = new Integer(grand11Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grand12Tot > 0) {
			temp = new Integer(grand12Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		
		if (grand14Tot > 0) {
			temp = new Integer(grand14Tot).toString().trim();
		} else {
			temp = new String(" ");
		}
        data.addElement(temp);

		if (grandNongrTot > 0) {
			temp = new Integer(grandNongrTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandTot > 0) {
			temp = new Integer(grandTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandPrekTot > 0) {
			temp = new Integer(grandPrekTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandETot > 0) {
			temp = new Integer(grandETot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandNrTot > 0) {
			temp = new Integer(grandNrTot).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		if (grandLocalWarm > 0) {
			temp = new Integer(grandLocalWarm).toString().trim();
		} else {
			temp = new String(" ");
		}
		data.addElement(temp);
		rows.add(data);
		try {
			CentralQuery.close();
			CentralQuery2.close();
			CentralQuery3.close();

		} catch (SQLException sqle) {
		}
	}

}
