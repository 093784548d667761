package pams.empsub;

import java.sql.ResultSet;
import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.Master;
import pams.misc.DataLink;
import pams.misc.manualReader;
import pams.misc.showDialog;

public class EmpSubstituteAbsenteeForm extends JFrame implements
		TableModelListener, TableColumnModelListener, ListSelectionListener {

	boolean usecOfficeBool;
	DataLink dlink;
	JRadioButton sidnoRB;
	String usercontyrS;
	boolean procCodeClassBool;
	boolean usingHRBool;
	TreeMap empCodes;
	String dateFrom;
	String dateTo;
	String schoolName;
	Master myMasterM;
	showDialog myDialog;
	JTable historyTable;
	String schoolNumS;
	String schoolDistS;

	/***************************************************************************
	 * 
	 * This builds the form to be printed
	 * 
	 **************************************************************************/
	String BuildPrintoutFormMessage() {
		String result = "";
		try {
			int certnlenI = 6;
			int edlvllenI = 21;
			int retirelenI = 25;
			HashMap edlvlHM = new HashMap();
			HashMap retireHM = new HashMap();
			manualReader mr = new manualReader();

			try {
				// Each manual line is "code description"; lines with no space are skipped, and
				// descriptions are cut to the print width so later padding yields fixed columns.
				Vector edlvlV = mr.getVector("per_highestedu");
				if (edlvlV == null)
					edlvlV = new Vector(1, 1);
				for (int eI = 0; eI < edlvlV.size(); eI++) {
					String lineS = edlvlV.elementAt(eI).toString();
					if (lineS == null)
						lineS = "";
					lineS = lineS.trim();
					if (!lineS.equals("")) {
						int spclocI = lineS.indexOf(" ", 0);
						if (spclocI > -1) {
							try {
								String cdS = lineS.substring(0, spclocI);
								String descS = lineS.substring(spclocI + 1);
								cdS = cdS.trim();
								descS = descS.trim();
								if (descS.length() > edlvllenI)
									descS = descS.substring(0, edlvllenI);
								edlvlHM.put(cdS, descS);
							} catch (Exception storevals) {
								storevals.printStackTrace();
							}
						} // end of if (spclocI > -1)
					} // end of if (!lineS.equals(""))
				} // end of for (int eI = 0; eI < edlvlV.size(); eI++ )

				edlvlV = null;
			} catch (Exception getedlvl) {
				getedlvl.printStackTrace();
			} // end of try/catch getedlvl

			try {
				Vector retireV = mr.getVector("retirement");
				if (retireV == null)
					retireV = new Vector(1, 1);
				for (int eI = 0; eI < retireV.size(); eI++) {
					String lineS = retireV.elementAt(eI).toString();
					if (lineS == null)
						lineS = "";
					lineS = lineS.trim();
					if (!lineS.equals("")) {
						int spclocI = lineS.indexOf(" ", 0);
						if (spclocI > -1) {
							try {
								String cdS = lineS.substring(0, spclocI);
								String descS = lineS.substring(spclocI + 1);
								cdS = cdS.trim();
								descS = descS.trim();
								if (descS.length() > retirelenI)
									descS = descS.substring(0, retirelenI);
								retireHM.put(cdS, descS);
							} catch (Exception storevals) {
								storevals.printStackTrace();
							}
						} // end of if (spclocI > -1)
					} // end of if (!lineS.equals(""))
				} // end of for (int eI = 0; eI < retireV.size(); eI++ )

				retireV = null;
			} catch (Exception getretire) {
				getretire.printStackTrace();
			} // end of try/catch getretire

			mr = null;

			int rows = historyTable.getRowCount();
			int numCols = historyTable.getColumnCount();
			String top = "";
			String mid = "";
			String repeater = "";
			String oldresult = "";
			int policyLines = 0;
			int repeaterLines = 0;
			String extraLines = "";

			if (rows > 0) {
				// the last table row is left out
				String[][] storeArray = new String[rows - 1][numCols];
				String measured = "";
				// now create date line
				DateFormat df = DateFormat.getDateTimeInstance(
						DateFormat.SHORT, DateFormat.SHORT);
				Date today = new Date();
				String cdateS = "DATE:" + df.format(today);
				int dlenI = cdateS.length();

				int len = schoolName.length();
				String topline = " \n" + cdateS;
				// The school name is centred on a 104-column line: 52 is half the width, so the
				// date label takes space from the left gap. For example, a 20-character name and a
				// 19-character date give 52 - 10 - 19 = 23 spaces.
				int addSpaces = 52 - len / 2 - dlenI;
				top = topline + fixedLenRptStr(addSpaces) + schoolName + "\n";

				String h1 = "SUBSTITUTE ATTENDANCE FORM";
				String fdateS = "FROM: " + dateFrom;
				addSpaces = 52 - h1.length() / 2 - fdateS.length();
				top = top + fdateS + fixedLenRptStr(addSpaces) + h1 + "\n";

				h1 = "MONTH: " + getMonth(dateTo);
				cdateS = "THRU: " + dateTo;
				dlenI = cdateS.length();

				addSpaces = 52 - h1.length() / 2 - cdateS.length();
				top = top + cdateS + fixedLenRptStr(addSpaces) + h1 + "\n";

				h1 = "SCHOOL: " + schoolNumS;
				len = h1.length();

				addSpaces = 52 - h1.length() / 2;
				top = top + fixedLenRptStr(addSpaces) + h1 + "\n";

				String tmp = getPolicy();
				if (tmp == null)
					tmp = "";
				len = tmp.length();
				// Short policy text is centred in one 104-column line; longer text counts its
				// wrapped lines by rounding up, for example 210 characters gives 3 lines, which
				// then shrinks the padding above the signature block.
				if (len < 104) {
					// tmp is less than 104 characters, so center and make
					// exact;
					tmp = centerTxt(tmp, 104);
					policyLines = 1;
				} else {
					policyLines = len / 104; // 104 is character length per line
					int mod = len % 104;
					if (mod != 0) {
						policyLines++;
					}
				}
				String bottom = "\n\n" + tmp + "\n\n";
				bottom = bottom + fixedLenRptStr(41)
						+ "I CERTIFY THAT THE ABOVE STATEMENTS ARE TRUE\n";
				bottom = bottom + fixedLenRptStr(41)
						+ "AND CORRECT TO THE BEST OF MY KNOWLEDGE.\n\n";
				bottom = bottom
						+ fixedLenRptStr(51)
						+ "_________________________________\n";
				bottom = bottom + fixedLenRptStr(51)
						+ "EMPLOYEE'S SIGNATURE\n\n\n\n";
				bottom = bottom
						+ fixedLenRptStr(51)
						+ "_________________________________\n";
				bottom = bottom + fixedLenRptStr(51)
						+ "PRINCIPAL/IMMEDIATE SUPERVISOR\n";

				for (int i = 0; i < rows - 1; i++) {
					// get values from JTable
					String subssn = (String) historyTable.getValueAt(i, 0); // ssn
					String subname = (String) historyTable.getValueAt(i, 1); // name of substitute
					String staffcode = (String) historyTable.getValueAt(i, 2); // staff code
					String startd = (String) historyTable.getValueAt(i, 3); // start date
					String endd = (String) historyTable.getValueAt(i, 4); // end date
					String days = (String) historyTable.getValueAt(i, 5); // number of days
					String hrs = (String) historyTable.getValueAt(i, 6); // number of hours
					String reason = (String) historyTable.getValueAt(i, 7); // reason for absence
					String staffssn = (String) historyTable.getValueAt(i, 8); // staff member substituted for
					String staffname = (String) historyTable.getValueAt(i, 9); // name of that staff member
					String schS = (String) historyTable.getValueAt(i, 10); // duty school number
					String subfundcdS = (String) historyTable.getValueAt(i, 11); // sub fund code
					if (schS == null)
						schS = "";
					schS = schS.trim();
					if (subfundcdS == null)
						subfundcdS = "";
					subfundcdS = subfundcdS.trim();

					if (sidnoRB.isSelected()) {
						try {
							if (staffssn == null)
								staffssn = "";
							staffssn = staffssn.trim();
							if (!usingHRBool) {
								String eselS = "select esstaffid from empsub where esssn='"
										+ staffssn.replace("'", "''") + "' ";
								ResultSet eRS = dlink.executeQuery(eselS,
										usecOfficeBool);
								// staffssn is cleared before the lookup, so an employee with no
								// matching row prints a blank id instead of the SSN.
								staffssn = "";
								if ((eRS != null) && (eRS.first())) {
									staffssn = eRS.getString("esstaffid");
								} // end of if empty
							} // end of if (!usingHRBool)
							else {
								String eselS = "select pesid from personalinfo where pessn='"
										+ staffssn.replace("'", "''")
										+ "' "
										+ " and pedistrict = '"
										+ (schoolDistS == null ? null : schoolDistS.replace("'", "''"))
										+ "' ";
								ResultSet eRS = dlink.executeQuery(eselS, true);
								staffssn = "";
								if ((eRS != null) && (eRS.first())) {
									staffssn = eRS.getString("pesid");
								} // end of if empty
							} // end of else usingHRBool

							if (staffssn == null)
								staffssn = "";
							staffssn = staffssn.trim();
							// The staff id is padded to 9 characters so the later columns line up;
							// a longer id is kept as it is and shifts those columns.
							if (staffssn.length() < 9) {
								// space fill to nine chars
								do {
									staffssn += " ";
								} while (staffssn.length() < 9);
							}
						} // end of try
						catch (Exception fetchsidno) {
							fetchsidno.printStackTrace();
							System.out
									.println("print direct to printer, exception 'fetchsidno' is:  "
											+ fetchsidno.toString());
						} // end of catch all exception
					} // end of if (sidnoRB.isSelected())

					// first collect data from row and prepare format
					storeArray[i][0] = subname;
					storeArray[i][1] = startd;
					storeArray[i][2] = subssn;
					storeArray[i][3] = staffcode;

					// truncate days and hrs to two decimals
					String tempHash = "";
					// Float.valueOf throws on an empty or non-numeric value, and this happens
					// outside the inner try, so such a row ends the whole build in the outer
					// catch.
					tempHash = tempHash + (Float.valueOf(days).floatValue());
					try {
						if (tempHash == null)
							tempHash = "";
						tempHash = tempHash.trim();

						// The value is cut, not rounded, to two decimals, and short decimals are
						// zero-filled: 1.5 becomes 1.50 and 2.125 becomes 2.12. The fallback
						// branch handles values whose text has no decimal point.
						int decposI = tempHash.indexOf(".", 0);
						if (decposI > -1) {
							String remS = tempHash.substring(decposI + 1,
									tempHash.length());
							if (remS.length() > 2) {
								remS = remS.substring(0, 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							} else if (remS.length() < 2) {
								do {
									remS = remS + "0";
								} while (remS.length() < 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							}
							days = tempHash;
						} // end of if (decposI > -1)
						else {
							if (!days.equals("")) {
								days = days + ".00";
							} else {
								days = "0.00";
							}
						}
					} // end of try
					catch (Exception truncdays) {
						truncdays.printStackTrace();
					} // end of catch all exception, truncdays

					tempHash = "";
					tempHash = tempHash + (Float.valueOf(hrs).floatValue());
					try {
						if (tempHash == null)
							tempHash = "";
						tempHash = tempHash.trim();
						int decposI = tempHash.indexOf(".", 0);
						if (decposI > -1) {
							String remS = tempHash.substring(decposI + 1,
									tempHash.length());
							if (remS.length() > 2) {
								remS = remS.substring(0, 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							} else if (remS.length() < 2) {
								do {
									remS = remS + "0";
								} while (remS.length() < 2);
								tempHash = tempHash.substring(0, decposI + 1)
										+ remS;
							}
							hrs = tempHash;
						} // end of if (decposI > -1)
						else {
							if (!hrs.equals("")) {
								hrs = hrs + ".00";
							} else {
								hrs = "0.00";
							}
						}
					} // end of try
					catch (Exception truncdays) {
						truncdays.printStackTrace();
					} // end of catch all exception, truncdays

					// right-align days and hours in five characters
					len = days.length();
					// Days and hours are right-aligned in 5 columns, for example 1.50 gets one
					// leading space, and this assumes values under 100.
					String other = endd + fixedLenRptStr(5 - len) + days;
					len = hrs.length();
					other = other + " " + fixedLenRptStr(5 - len) + hrs + " ";

					// reason gets 21 characters for hr, 16 otherwise
					if (usingHRBool) {
						other = other + fixedLenRptStr(reason, 21);
					} else {
						other = other + fixedLenRptStr(reason, 16);
					}

					other = other + staffssn + " "
							+ fixedLenRptStr(staffname, 16);

					if (usingHRBool) {
						String objfuncS = "";

						try {
							// The object/function lookup runs only when the staff id, the duty
							// school and the contract year are all non-empty; otherwise the column
							// stays blank.
							if (!staffssn.equals(""))
								if (!schS.equals(""))
									if (!usercontyrS.equals(""))
										objfuncS = getobjfunc(staffssn, schS,
												usercontyrS);
						} // end of try to get objfunc values
						catch (Exception getobjfunc) {
							getobjfunc.printStackTrace();
						} // end of catch to get objfunccode

						if (objfuncS == null)
							objfuncS = "";
						objfuncS = objfuncS.trim();
						other = other + fixedLenRptStr(objfuncS, 8);

						if (procCodeClassBool) {
							other = other
									+ fixedLenRptStr(subfundcdS, 7);
						} // end of if (procCodeClassBool)
					} // end of if (usingHRBool)

					storeArray[i][4] = other;
					storeArray[i][5] = hrs;
					storeArray[i][6] = days;
				} // next

				// name keys tagged with their row index
				String[] sortArray = new String[rows - 1];
				for (int j = 0; j < rows - 1; j++) {
					sortArray[j] = storeArray[j][0] + " " + j;
				}
				// The name keys carry their row index after the last space, so the list can be
				// reordered by name while each entry still leads back to its storeArray row; this
				// depends on the row index being the final space-separated token.
				List sortl = Arrays.asList(sortArray);
				// sortl is a fixed-size view over sortArray and keeps table order here, so rows
				// for one employee are grouped on one page only when they sit next to each other
				// in the table.
				sortl = Arrays.asList(sortArray);

				// get staff codes ready for display on report
				if ((empCodes == null) || (empCodes.size() < 2)) {
					if (schoolDistS == null)
						schoolDistS = "";
					schoolDistS = schoolDistS.trim();
					empCodes = new TreeMap();
					if (!schoolDistS.equals("")) {
						// look up the codes for the selected district
						try {
							empCodes = myMasterM.getCodeReader().getCodes(
									"emp_code_" + schoolDistS);
						} // end of try getting the district employee code
						catch (Exception getdistempcodesex) {
							System.out
									.println("in 'BuildPrintoutFormMessage()', getdistempcodesex is:  "
											+ getdistempcodesex);
						} // end of catch getting the district employee code
					} // end of if (!schoolDistS.equals(""))

					if ((empCodes == null) || (empCodes.size() < 2)) {
						// did not find anything
						System.out
								.println("in 'BuildPrintoutFormMessage()', did not find a manual.txt index value for emp_code_"
										+ schoolDistS);
						System.out
								.println("trying to default to original 'emp_code'");
						try {
							empCodes = myMasterM.getCodeReader().getCodes(
									"emp_code");
						} catch (Exception getdistempcodesex2) {
							System.out
									.println("in 'BuildPrintoutFormMessage()', getdistempcodesex2 is:  "
											+ getdistempcodesex2);
						}
					} // end of if ((empCodes == null) || (empCodes.size() < 2))
					if ((empCodes == null) || (empCodes.size() < 2)) {
						System.out
								.println("in 'BuildPrintoutFormMessage()', empCodes is null or size is less than 2");
					} // end of if still nothing found to get from master
				} // end of if ((empCodes == null) || (empCodes.size() < 2))

				String lastempname = "";
				float totdays = 0;
				float tothrs = 0;
				// Each iteration rebuilds the page header in mid, but it is only kept when the
				// employee name changes; a page is flushed when a different name follows, so
				// interleaved names produce more than one page for the same employee.
				for (int j = 0; j < rows - 1; j++) {
					// take the row index after the last space
					String element = (String) sortl.get(j);
					if (element != null)
						element = element.trim();
					int index = element.lastIndexOf(' ');
					String sdx = element.substring(index + 1);
					int order = Integer.parseInt(sdx);
					String empname = storeArray[order][0];
					mid = top;
					mid = mid + "EMPLOYEE NAME: " + empname + "\n";
					String ssn = storeArray[order][2];

					if (sidnoRB.isSelected()) {
						mid = mid + "SID: ";
					} else {
						mid = mid + "SSN: " + ssn + "  " + "SID: ";
					}
					if (usingHRBool) {
						mid = mid + getEmpData("pesid", ssn, empname);
					} else {
						mid = mid + getEmpData("esstaffid", ssn, empname);
					}

					if (sidnoRB.isSelected()) {
						mid = mid + "          ";
					} // end of if sidno
					else {
						mid = mid + "  ";
					} // end of else sidno

					// extract class from pejobclass by separating CODE and CLASS
					String class1S = "";
					String hrclassS = "";
					String hrcodeS = "";
					if (usingHRBool) {
						String hrjobclassS = getEmpData("pejobclass", ssn,
								empname);
						if (hrjobclassS == null)
							hrjobclassS = "";
						hrjobclassS = hrjobclassS.trim();
						// For HR the job class value holds a 9-character code followed by the
						// class, so values of 9 characters or fewer are treated as code only.
						if (hrjobclassS.length() > 9) {
							try {
								// first 9 chars are the code, the rest is
								// the class
								hrclassS = hrjobclassS.substring(9, hrjobclassS
										.length());
								hrcodeS = hrjobclassS.substring(0, 9);
							} // end of try to extract class
							catch (Exception extcls) {
								System.out.println("exception extcls is:  "
										+ extcls);
							} // end of catch, to extract class
						} // end of if classes exist for HR
						else {
							hrcodeS = hrjobclassS;
						} // end of else use incoming value as code
						if (hrclassS == null)
							hrclassS = "";
						hrclassS = hrclassS.trim();
						if (hrcodeS == null)
							hrcodeS = "";
						hrcodeS = hrcodeS.trim();
					} // end of if (usingHRBool)
					else {
						class1S = class1S + getEmpData("esempclass", ssn,
								empname);
						if ((class1S != null) && (!class1S.equals("")))
							class1S = class1S.trim();
					} // end of else not using hr code

					String class2S = "";
					if (usingHRBool) {
						class2S = class2S + hrclassS;
						class1S = ""; // reset class1S
					} else {
						class2S = class2S + getEmpData("eschar0", ssn, empname);
						if ((class2S != null) && (!class2S.equals("")))
							class2S = class2S.trim();
					} // end of else not hr code
					String tmpclassS = "";
					if (class2S.length() < 1) {
						tmpclassS = class1S;
					} // end of if there is no class2S
					else {
						tmpclassS = class2S + class1S;
					} // end of else there may be class2S

					// for non-hr, eschar8 replaces the class when present
					String objfunctS = "";
					if (!usingHRBool) {
						objfunctS = objfunctS + getEmpData("eschar8", ssn,
								empname);
						if ((objfunctS != null) && (!objfunctS.equals("")))
							objfunctS = objfunctS.trim();
						if (!objfunctS.equals(""))
							tmpclassS = objfunctS;
					} // end of if !usingHRBool

					// pad or truncate the class to a fixed width for hr
					if (usingHRBool) {
						try {
							// The HR class is fixed at 11 columns when SIDs are shown and 3
							// otherwise, so the CODE label that follows stays aligned.
							int maxlenI = 11; // width used with SID
							if (!sidnoRB.isSelected()) {
								maxlenI = 3;
							}
							if (tmpclassS.length() > maxlenI) {
								tmpclassS = tmpclassS.substring(0, maxlenI);
							} // end of if tmpclassS > maxlenI
							else if (tmpclassS.length() < maxlenI) {
								do {
									tmpclassS = tmpclassS + " ";
								} while (tmpclassS.length() < maxlenI);
							} // end of else tmpclassS < maxlenI
						} // end of try
						catch (Exception truncode) {
							truncode.printStackTrace();
						} // end of catch all exception, truncode
					} // end of if (usingHRBool)
					measured = "CLASS: " + tmpclassS;

					String code = "";
					String codeStr = "";
					if (usingHRBool) {
						code = hrcodeS;
					} // end of if (usingHRBool
					else {
						code = storeArray[order][3];
					} // end of else code storeArray[order][3]
					if (code == null)
						code = "";
					code = code.trim();

					// for hr, only single-character codes are looked up in
					// the code table
					boolean proccodeBool = false;
					if (usingHRBool) {
						// For HR only single-character codes are looked up in the code table;
						// longer codes are printed as they are.
						if (code.length() == 1) {
							proccodeBool = true;
						} // end of if code.length == 1
					} // end of if (usingHRBool)
					else {
						proccodeBool = true;
					} // end of else, not hr code

					if (proccodeBool) {
						// A code missing from the table prints as "<code> Other", while blank or
						// literal "null" codes print nothing; a found entry is expected to be a
						// String array whose first element is the description.
						if (!empCodes.containsKey(code)) {
							// empcode not found:
							// perhaps was blank, null, or not found
							if (code.equals("") || code.equals("null")
									|| (code == null))
								codeStr = "";
							else
								codeStr = code + " Other";
						} // end of if (! empCodes.containsKey(code))
						else {
							String[] cl = new String[1];
							cl = (String[]) empCodes.get(code);
							codeStr = cl[0];
						} // end of else, found emp code
					} // end of if (proccodeBool)
					else {
						codeStr = code;
					} // end of else, code not looked up

					len = measured.length();
					if (usingHRBool) {
						// adjust code to a width of 10
						try {
							if (codeStr.length() > 10) {
								codeStr = codeStr.substring(0, 10);
							} // end of if codeStr > 10
							else if (codeStr.length() < 10) {
								do {
									codeStr = codeStr + " ";
								} while (codeStr.length() < 10);
							} // next
						} // end of try
						catch (Exception truncode) {
							truncode.printStackTrace();
						} // end of catch all exception, truncode
						String spacesS = "";
						if (sidnoRB.isSelected()) {
							for (int sI = 0; sI < (12 - tmpclassS.length()); sI++) {
								spacesS = spacesS + " ";
							} // next
							mid += measured + spacesS + "CODE: " + codeStr;
						} else {
							mid += measured + " CODE: " + codeStr;
						} // end of if sidnoRB.isSelected()
					} // end of using hr code
					else {
						// not using hr code
						mid = mid + measured
								+ fixedLenRptStr(44 - len)
								+ "CODE: " + codeStr + "\n";
					} // end of else not usingHRBool

					// add certificate number, ed level and retirement system
					if (usingHRBool) {
						String spacesS = "";
						// This reuses the spacing computed from the padded class width, so with
						// the 11- or 3-column class it is 1 or 9 spaces.
						for (int sI = 0; sI < (12 - tmpclassS.length()); sI++) {
							spacesS = spacesS + " ";
						} // next
						// NOTE: TWO SPACES BETWEEN 'ED LEVEL:' AND edlvldescS
						String certnoS = "";
						String edlvlcodeS = "";
						String edlvldescS = "";
						String retiresyscodeS = "";
						String retiredescS = "";
						try {
							certnoS = getEmpData("pecertno", ssn, empname);
							edlvlcodeS = getEmpData("pehighestedu", ssn,
									empname);
							retiresyscodeS = getEmpData("peretire", ssn,
									empname);

							if (certnoS == null)
								certnoS = "";
							certnoS = certnoS.trim();
							if (edlvlcodeS == null)
								edlvlcodeS = "";
							edlvlcodeS = edlvlcodeS.trim();
							if (retiresyscodeS == null)
								retiresyscodeS = "";
							retiresyscodeS = retiresyscodeS.trim();

							if (!edlvlcodeS.equals("")) {
								try {
									// A code that is absent from the map makes get return null and
									// toString throw; the catch leaves the description blank.
									edlvldescS = (edlvlHM.get(edlvlcodeS))
											.toString();
								} // end of try getting code desc
								catch (Exception geteddesc) {
									geteddesc.printStackTrace();
								} // end of catch geteddesc
							} // end of !edlvlcodeS.equals("")
							if (edlvldescS == null)
								edlvldescS = "";
							edlvldescS = edlvldescS.trim();

							if (!retiresyscodeS.equals("")) {
								try {
									retiredescS = (retireHM
											.get(retiresyscodeS)).toString();
								} // end of try getting code desc
								catch (Exception getrdesc) {
									getrdesc.printStackTrace();
								} // end of catch getrdesc
							} // end of !retiresyscodeS.equals("")
							if (retiredescS == null)
								retiredescS = "";
							retiredescS = retiredescS.trim();

							// pad values to get vertical alignment
							if (certnoS.length() < certnlenI) {
								do {
									certnoS = certnoS + " ";
								} while (certnoS.length() < certnlenI);
							} // next
							if (edlvldescS.length() < edlvllenI) {
								do {
									edlvldescS = edlvldescS + " ";
								} while (edlvldescS.length() < edlvllenI);
							} // next
							if (retiredescS.length() < retirelenI) {
								do {
									retiredescS = retiredescS + " ";
								} while (retiredescS.length() < retirelenI);
							} // next

							mid = mid + "CERT NUMBER: " + certnoS + "\n"
									+ "ED LEVEL:  " + edlvldescS + "  "
									+ "RETIRE SYSTEM:  " + retiredescS + "\n";
						} // end of try establishing data for aligned display
						catch (Exception addinfo) {
							addinfo.printStackTrace();
						} // end of catch to add cert, eld, retire...
					} // end of if (usingHRBool)
					else
						mid += "\n";

					if (sidnoRB.isSelected()) {
						if (usingHRBool) {
							if (!procCodeClassBool) {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SID STAFF NAME      OBJFUNC\n";
							} // end of if (!procCodeClassBool)
							else {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SID STAFF NAME      OBJFUNC SUBFUND\n";
							} // end of else include subfund column
						} // end of if (usingHRBool)
						else
							mid += "START DATE END DATE   DAYS HOURS REASON          STAFF SID STAFF NAME\n";
					} // end of if (sidnoRB.isSelected())
					else {
						if (usingHRBool) {
							if (!procCodeClassBool) {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SSN STAFF NAME      OBJFUNC\n";
							} // end of if (!procCodeClassBool)
							else {
								mid += "START DATE END DATE   DAYS HOURS REASON               STAFF SSN STAFF NAME      OBJFUNC SUBFUND\n";
							} // end of else include subfund column
						} // end of if (usingHRBool)
						else
							mid += "START DATE END DATE   DAYS HOURS REASON          STAFF SSN STAFF NAME\n";
					} // end of else use SSN

					if (usingHRBool) {
						if (!procCodeClassBool) {
							mid += "_______________________________________________________________________________________\n";
						} // end of if (!procCodeClassBool)
						else {
							mid += "_______________________________________________________________________________________________\n";
						} // end of else procCodeClassBool
					} // end of if (usingHRBool)
					else
						mid += "__________________________________________________________________________\n";
					// is this the first line - name, header report ?
					if (lastempname.equals("")) {
						// this is the first time around
						repeater = storeArray[order][1] + " "
								+ storeArray[order][4] + "\n";
						repeaterLines++;
						Float tmphrs = new Float(storeArray[order][5]);
						tothrs = tmphrs.floatValue();
						Float tmpdays = new Float(storeArray[order][6]);
						totdays = tmpdays.floatValue();
						// now mark oldresult for print
						oldresult = mid;
					} // end of if lastempname is blank
					else if (lastempname.equals(empname)) {
						// same employee, add only the detail line
						repeater = repeater + storeArray[order][1] + " "
								+ storeArray[order][4] + "\n";
						repeaterLines++;
						Float tmphrs = new Float(storeArray[order][5]);
						tothrs += tmphrs.floatValue();
						Float tmpdays = new Float(storeArray[order][6]);
						totdays += tmpdays.floatValue();
					} // end of else same employee
					else {
						// new name, write out the previous employee's page
						// and start a new one
						String totals = "   HRS: " + tothrs + " DAYS: "
								+ totdays + "\n";
						// Blank lines pad each page to a fixed height: for example, 3 detail lines
						// and 2 policy lines give 14 - 3 - 2 = 9 extra lines before the signature
						// block, and a negative count is passed on unchanged.
						int numExtra = 14 - repeaterLines - policyLines;

						extraLines = addExtraLines(numExtra);
						result = result + oldresult + repeater + totals
								+ extraLines;

						// Once an employee has more than 19 detail lines, a form feed is prepended
						// to the signature block so it starts on a new page; bottom keeps that
						// prefix for every later employee, since it is not rebuilt.
						if (repeaterLines > 19) {
							bottom = "\f" + bottom;
						} // end of if (repeaterLines > 19)
						result = result + bottom + "\f";
						oldresult = mid;
						repeater = storeArray[order][1] + " "
								+ storeArray[order][4] + "\n";
						repeaterLines = 1;
						Float tmphrs = new Float(storeArray[order][5]);
						tothrs = tmphrs.floatValue();
						Float tmpdays = new Float(storeArray[order][6]);
						totdays = tmpdays.floatValue();
					} // end of else
					lastempname = empname;
				}

				String totals = "\n   HRS: " + tothrs + " DAYS: " + totdays
						+ "\n";
				// now add final instance to the result
				int numExtra = 14 - repeaterLines - policyLines;
				extraLines = addExtraLines(numExtra);

				result = result + oldresult + repeater + totals + extraLines;
				if (repeaterLines > 19) {
					bottom = "\f" + bottom;
				}
				result = result + bottom + "\f";
			} // end if (rows > 0)

			// drop the trailing form feed
			int idx = result.lastIndexOf("\f");
			if (idx > 1) {
				result = result.substring(0, idx);
			}
		} // end of try
		catch (Exception catchAllEx) {
			myDialog = new showDialog(getContentPane(),
					"Unable to create the form");
			System.out.println("Exception is: " + catchAllEx
					+ ", inside of BuildPrintoutFormMessage");
		}

		return result;
	}

}
