package pams.sblc;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import pams.Master;
import pams.atnd.SchoolInfo;
import pams.misc.MiscFunctions;

/**
 * Setup screen for the at-risk report. Nearly all state is static, so every instance shares one
 * set of user settings, dialogs and code lists.
 */
public class sblcAtRisk implements FocusListener {

	private static Master master;
	private static JPanel mainPanel;
	private boolean hasKP = false;
	private static String codeString;
	private static Vector codeVector;
	private static TreeMap codeTree;
	private static JDialog smDialog;
	private static JDialog smSetupDialog;
	private static JDialog diSetupDialog;
	private static JDialog atSetupDialog;
	private static JDialog coSetupDialog;
	private static JDialog grSetupDialog;
	private static String userDistrict;
	private static String userSchool;
	private static String allVal;
	private static String userYear;
	private static String userGP;
	private static String userFirstPdCode;
	private static String userSchoolStartHour;
	private static String userSchoolStartMin;
	private static String userLunchMin;
	private static String userInstructionMin;
	private static String userSchoolEndMin;
	private static String userSchoolEndHour;
	private static String fullPercentString;
	private static String userAutoAdmit;
	private static String halfPercentString;
	private static String userDrDefaultCode;
	private static String userInactiveDate;
	private static String userTripDate;
	private static String userTripReason;
	private static String userTripOTimeHr;
	private static String userTripOTimeMin;
	private static String userTripITimeHr;
	private static String userTripITimeMin;

	private static String schName;
	private static String smDistrictVar;
	private static String smSchoolVar;
	private static String smYearVar;

	private static JFrame jf;
	private static JDialog mainPopup;
	private static JTextField mpYearjtf;
	private static JTextField mpSchooljtf;
	private static JTextField mpDistrictjtf;
	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

	/**
	 * Reads only the first line of txt/mainAttendSetup.txt as comma-separated fields in fixed
	 * order. Any trailing field that is absent becomes null, except the all flag, which becomes
	 * "N".
	 */
	private static void readATNDDASHOptions() {
		try {
			// This relative path resolves against the process working directory, not the class
			// location.
			BufferedReader br = new BufferedReader(new FileReader("txt/mainAttendSetup.txt"));
			String line = br.readLine();
			// StringTokenizer drops empty tokens. In "12,,3" the empty field is lost, so "3" lands
			// in the school slot and every later field moves one place left.
			StringTokenizer st = new StringTokenizer(line, ",");
			// district number - Position 1
			if (!st.hasMoreTokens()) {
				userDistrict = null;
			} else if (st.hasMoreTokens()) {
				userDistrict = st.nextToken().trim();
			}
			// school number - Position 2
			if (!st.hasMoreTokens()) {
				userSchool = null;
			} else if (st.hasMoreTokens()) {
				userSchool = st.nextToken().trim();
			}
			
			// all or not all - Position 3
			if (!st.hasMoreTokens()) {
				allVal = "N";
			} else if (st.hasMoreTokens()) {
				allVal = st.nextToken().trim();
			}
			
			// year - Position 4
			if (!st.hasMoreTokens()) {
				userYear = null;
			} else if (st.hasMoreTokens()) {
				userYear = st.nextToken().trim();
			}
			// grading period - Position 5
			if (!st.hasMoreTokens()) {
				userGP = null;
			} else if (st.hasMoreTokens()) {
				userGP = st.nextToken().trim();
			}
			// first period code - Position 6
			if (!st.hasMoreTokens()) {
				userFirstPdCode = null;
			} else if (st.hasMoreTokens()) {
				userFirstPdCode = st.nextToken().trim();
			}
			// school start hour - Position 7
			if (!st.hasMoreTokens()) {
				userSchoolStartHour = null;
			} else if (st.hasMoreTokens()) {
				userSchoolStartHour = st.nextToken().trim();
			}
			// school start minutes - Position 8
			if (!st.hasMoreTokens()) {
				userSchoolStartMin = null;
			} else if (st.hasMoreTokens()) {
				userSchoolStartMin = st.nextToken().trim();
			}
			// lunch minutes - Position 9
			if (!st.hasMoreTokens()) {
				userLunchMin = null;
			} else if (st.hasMoreTokens()) {
				userLunchMin = st.nextToken().trim();
			}
			// instruction minutes - Position 10
			if (!st.hasMoreTokens()) {
				userInstructionMin = null;
			} else if (st.hasMoreTokens()) {
				userInstructionMin = st.nextToken().trim();
			}
			
			// school end hour - Position 11
			if (!st.hasMoreTokens()) {
				userSchoolEndHour = null;
			} else if (st.hasMoreTokens()) {
				userSchoolEndHour = st.nextToken().trim();
			}
			// school end minutes - Position 12
			if (!st.hasMoreTokens()) {
				userSchoolEndMin = null;
			} else if (st.hasMoreTokens()) {
				userSchoolEndMin = st.nextToken().trim();
			}
			// full day percent - Position 13
			if (!st.hasMoreTokens()) {
				fullPercentString = null;
			} else if (st.hasMoreTokens()) {
				fullPercentString = st.nextToken().trim();
			}
			// half day percent - Position 14
			if (!st.hasMoreTokens()) {
				halfPercentString = null;
			} else if (st.hasMoreTokens()) {
				halfPercentString = st.nextToken().trim();
			}
			
			// auto admit - Position 15
			if (!st.hasMoreTokens()) {
				userAutoAdmit = null;
			} else if (st.hasMoreTokens()) {
				userAutoAdmit = st.nextToken().trim();
			}
			// inactive date - Position 16
			if (!st.hasMoreTokens()) {
				userInactiveDate = null;
			} else if (st.hasMoreTokens()) {
				userInactiveDate = st.nextToken().trim();
			}
			// default code - Position 17
			if (!st.hasMoreTokens()) {
				userDrDefaultCode = null;
			} else if (st.hasMoreTokens()) {
				userDrDefaultCode = st.nextToken().trim();
			}
			// Trip Date - Position 18
			if (!st.hasMoreTokens()) {
				userTripDate = null;
			} else if (st.hasMoreTokens()) {
				userTripDate = st.nextToken().trim();
			}
			// Trip Reason - Position 19
			if (!st.hasMoreTokens()) {
				userTripReason = null;
			} else if (st.hasMoreTokens()) {
				userTripReason = st.nextToken().trim();
			}
			// Trip OTime Hr - Position 20
			if (!st.hasMoreTokens()) {
				userTripOTimeHr = null;
			} else if (st.hasMoreTokens()) {
				userTripOTimeHr = st.nextToken().trim();
			}
			// Trip OTime Min - Position 21
			if (!st.hasMoreTokens()) {
				userTripOTimeMin = null;
			} else if (st.hasMoreTokens()) {
				userTripOTimeMin = st.nextToken().trim();
			}
			// Trip ITime Hr - Position 22
			if (!st.hasMoreTokens()) {
				userTripITimeHr = null;
			} else if (st.hasMoreTokens()) {
				userTripITimeHr = st.nextToken().trim();
			}
			// Trip ITime Min - Position 23
			if (!st.hasMoreTokens()) {
				userTripITimeMin = null;
			} else if (st.hasMoreTokens()) {
				userTripITimeMin = st.nextToken().trim();
			}
			br.close();
		} catch (FileNotFoundException fnfe) {
			System.out.println(fnfe);
			JOptionPane.showMessageDialog(null, "The file, \"mainAttendSetup.txt,\" cannot be found");
		} catch (IOException ioe) {
			System.out.println(ioe);
		}
	}

	/**
	 * Checks the popup fields in a fixed order and stops at the first failure, restoring the
	 * default cursor before it returns. When hasKP is true, the district and school checks are
	 * skipped. The year is always checked.
	 */
	private void doAct() {
		if (mpDistrictjtf.getText().toString().equals("") & !hasKP) // check to make sure mainPopup text box is not empty
		{
			JOptionPane.showMessageDialog(null, "Please enter a district number!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpDistrictjtf.getText().trim().toString().equals("000") & !hasKP) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter an appropriate district number!",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpSchooljtf.getText().toString().equals("") & !hasKP) // check to make sure mainPopup text box is not
			// empty
		{
			JOptionPane.showMessageDialog(null, "Please enter a school number!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpSchooljtf.getText().trim().toString().equals("000") & !hasKP) {
			JOptionPane.showMessageDialog(
				null,
				"Please enter an appropriate school number!",
				"Error",
				JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpYearjtf.getText().toString().equals(""))
			// check to make sure mainPopup text box is not empty
		{
			JOptionPane.showMessageDialog(null, "Please enter a year!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		} else if (mpYearjtf.getText().trim().toString().length() != 4)
			// check that the year has 4 digits
		{
			JOptionPane.showMessageDialog(null, "Please enter a 4 digit school year!", "Error", JOptionPane.ERROR_MESSAGE);
			mainPopup.setCursor(defCur);
			return;
		}
		// set the global variables values
		if (!hasKP) {
			smDistrictVar = mpDistrictjtf.getText().trim().toString();
			userDistrict = smDistrictVar;
			smSchoolVar = mpSchooljtf.getText().trim().toString();
			userSchool = smSchoolVar;
		} else {
			smDistrictVar = userDistrict;
			smSchoolVar = userSchool;
		}
		smYearVar = mpYearjtf.getText().trim().toString();
		userYear = smYearVar;

		// The order matters. The user* fields must hold the new values before writeTextFile and
		// SchoolInfo read them.
		mainPopup.dispose();
		writeTextFile();
		SchoolInfo scInfo = new SchoolInfo(userYear, userDistrict, userSchool);
		schName = scInfo.getSchoolName();
		System.out.println(schName);
		// The old panel is removed first because setPanels assigns a new mainPanel. Once the
		// reference is replaced, the old panel could no longer be detached from the frame.
		jf.remove(mainPanel);
		setPanels(jf);
		jf.getContentPane().add(mainPanel);
		// invalidate followed by validate makes the frame lay out again after its content pane
		// changes.
		jf.invalidate();
		jf.validate();
	}

	/**
	 * Closes the open setup dialogs first, then disposes of the frame.
	 */
	private void cancelReport() {
		closeAllDialogs();
		jf.dispose();
	} // cancelReport()

	private void popupOkay_keyTyped(KeyEvent ke) {
		doAct();
	}

	private void popupOkay_actionPerformed(ActionEvent ae) {
		doAct();
	}

	private void popupCancel_keyTyped(KeyEvent ke) {
		cancelReport();
	}

	private void popupCancel_actionPerformed(ActionEvent ae) {
		cancelReport();
	}

	public void stuMastSpecCodes_mousePressed(MouseEvent me) {
		
	}

	/**
	 * Each setup button closes the dialogs that are open and then builds a fresh one. The short
	 * string passed to prepareDialog selects which setup is built.
	 */
	private void stuMastDefault_mousePressed(MouseEvent me) {
		closeAllDialogs();
		smSetupDialog = new JDialog();
		prepareDialog(smSetupDialog, "smp");
	}

	/**
	 * Unlike the other setup buttons, this one does not close the dialogs that are already open.
	 */
	private void stuMastWeights_mousePressed(MouseEvent me) {
		smDialog = new JDialog();
		prepareDialog(smDialog, "sm");
	}

	private void discSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		diSetupDialog = new JDialog();
		prepareDialog(diSetupDialog, "dip");
	}

	private void atSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		atSetupDialog = new JDialog();
		prepareDialog(atSetupDialog, "atp");
	}

	private void counselSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		coSetupDialog = new JDialog();
		prepareDialog(coSetupDialog, "cop");
	}

	private void gradesSetUp_mousePressed(MouseEvent me) {
		closeAllDialogs();
		grSetupDialog = new JDialog();
		prepareDialog(grSetupDialog, "grp");
	}

	public void stuMastBreakfastCodes_mousePressed(MouseEvent me) {
		
	}

	public void stuMastMigCodes_mousePressed(MouseEvent me) {
		
	}

	/**
	 * Builds one AND clause for the student age. Single quotes are doubled so the value stays
	 * inside the SQL literal. An age of O'B becomes stage = 'O''B'.
	 */
	private String makeAgeSelect(String age) {
		String aString = "";
		// and make the query string from the vector
		aString = " AND stu0001.stage = '" + String.valueOf(age).replace("'", "''") + "'";
		return aString;
	} // makeAgeSelect

	/**
	 * Returns null for an empty vector. Otherwise every entry is ANDed against each of the 13
	 * columns in turn: stspec0 to stspec9, then breakfast, lunch and migrant status. Two entries
	 * give 26 clauses. Each value is trimmed and has its quotes doubled.
	 */
	private String makeSMSelect(Vector vec) {
		String theString = "";
		//set up query basing on student master special codes
		if (vec.size() > 0) {
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec0 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec1 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec2 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec3 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec4 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec5 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec6 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec7 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec8 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stspec9 = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString
						+ " AND stu0001.stbreakfast = '"
						+ vec.elementAt(i).toString().trim().replace("'", "''")
						+ "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString + " AND stu0001.stlunch = '" + vec.elementAt(i).toString().trim().replace("'", "''") + "'";
			} // and make the query string from the vector
			for (int i = 0; i < vec.size(); i++) {
				theString =
					theString
						+ " AND stu0001.stmigstatus = '"
						+ vec.elementAt(i).toString().trim().replace("'", "''")
						+ "'";
			} // and make the query string from the vector
		} else {
			theString = null;
		}
		System.out.println("thestring = " + theString);
		return theString;
	} // makeSMSelect

	/**
	 * Keeps an entry only when the text after its first "^" is not "0" once trimmed. "AB^1" is
	 * kept and "AB^0" is dropped. An entry with nothing after the "^" is also dropped. Kept
	 * entries are stored whole, including the "^" part. An empty input gives null rather than an
	 * empty vector.
	 */
	private Vector determineSMSelect(Vector vec) {
		Vector returnVec = new Vector();
		// keep only the entries whose value after the "^" is not 0
		if (vec.size() > 0) {
			for (int v = 0; v < vec.size(); v++) {
				StringTokenizer st =
					new StringTokenizer(vec.elementAt(v).toString().trim(), "^", false);
				String tempString = "";
				String tempStringAddOn = "";
				if (st.hasMoreTokens()) {
					// Passing "^" here also sets the delimiter for later nextToken calls on this
					// tokenizer.
					tempStringAddOn = st.nextToken("^");
					if (st.hasMoreTokens()) {
						tempString = st.nextToken();
						if (!tempString.trim().equals("0")) {
							// This second tokenizer splits on whitespace, and its token is not
							// used. The whole trimmed entry is what gets stored.
							st =
								new StringTokenizer(vec.elementAt(v).toString().trim());
							tempString = st.nextToken();
							returnVec.addElement(
								vec.elementAt(v).toString().trim());
							System.out.println(returnVec);
						}
					}
				}
			} // for
		} else {
			returnVec = null;
		}

		return returnVec;
	} // determineSMSelect()

	/**
	 * Maps a category name, compared without case after trimming, to a code table name. It then
	 * loads and parses that table from the master code reader. The result is kept in the shared
	 * static codeVector and returned from there.
	 */
	private static Vector obtainVectorCodes(String whichCodes) {
		if (whichCodes.trim().equalsIgnoreCase("lunch")) {
			// The table names are "lunch_code", "breakfast_code", "migratory_status",
			// "english_prof", "ethnic", "sped1" and "gender". They are kept in static codeString
			// and stay set after the call.
			codeString = "lunch_code";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			// This null assignment is overwritten straight after, so the value returned is always
			// whatever codeReaderParser produces from the tree.
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					// Each element is converted with toString(), and entries that are blank after
					// trimming are meant to be removed from the list.
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("breakfast")) {
			codeString = "breakfast_code";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("migrant")) {
			codeString = "migratory_status";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("englishprof")) {
			codeString = "english_prof";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("ethnic")) {
			codeString = "ethnic";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		} else if (whichCodes.trim().equalsIgnoreCase("special")) {
			codeString = "sped1";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			// Only the special-education list is printed to standard output before it is filtered.
			System.out.println(codeVector);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		}

		// These last two checks are separate ifs rather than part of the else-if chain. They match
		// only their own names, so they never overlap with the cases above.
		if (whichCodes.trim().equalsIgnoreCase("older")) {
			codeVector = new Vector();
			// "older" does not consult the code reader. It always yields a single fixed entry,
			// code OL.
			codeVector.addElement("OL Older Student");
		}

		if (whichCodes.trim().equalsIgnoreCase("gender")) {
			codeString = "gender";
			codeTree = new TreeMap();
			codeVector = new Vector();
			codeTree = master.getCodeReader().getCodes(codeString);
			if (codeTree == null || codeTree.isEmpty()) {
				codeVector = null;
			}
			codeVector = MiscFunctions.codeReaderParser(codeTree);
			if (codeVector != null && codeVector.size() > 0) {
				String tempCode = "";
				for (int v = 0; v < codeVector.size(); v++) {
					tempCode = codeVector.elementAt(v).toString();
					if (tempCode == null) {
						tempCode = "";
					}
					tempCode = tempCode.trim();
					if (tempCode.equals("")) {
						codeVector.removeElementAt(v);
					} // if
				} // for
			} // if code Vector not null
		}

		// For any name not listed above, no branch runs and codeVector is unchanged. The list left
		// by the previous call is returned, or null if none has been loaded.
		return codeVector;
	} // obtainVectorCodes()

}
