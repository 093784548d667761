package pams.sblc;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.FocusListener;
import java.io.File;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.StringTokenizer;
import java.util.TreeMap;
import java.util.Vector;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.AbstractTableModel;
import pams.atnd.atMisc;
import pams.misc.DataLink;
import pams.misc.PAMSComboBox;

public class sblcAtRisk implements FocusListener {

	private DataLink dlink = null;

	private static JPanel mainPanel, mainButtonPanel;

	private static JFrame jf;

	private static JButton mainSubmitButton;

	private static String studentFirstName;

	private static String studentMidName;

	private static String studentLastName;

	private static String studentFullName;

	private static String studentSID;

	private static String studentspec0;

	private static String studentspec1;

	private static String studentspec2;

	private static String studentspec3;

	private static String studentspec4;

	private static String studentspec5;

	private static String studentspec6;

	private static String studentspec7;

	private static String studentspec8;

	private static String studentspec9;

	private static String studentethnic;

	private static String studentmig;

	private static String studentbreakfast;

	private static String studentlunch;

	private static String studentgrade;

	private static String studentgender;

	private static String studentbirthdate;

	private static String studentenglishprof;

	private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);

	private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

	/**
	 * Scores each student row from queryString against the code/point entries and appends those
	 * who reach smPointsVar to tableVec, then rebuilds mainPanel with the result table. Returns
	 * null when the query fails, finds no rows or throws SQLException. A non-null but empty result
	 * leaves the panel unchanged and shows no dialog.
	 */
	private Vector testV(String queryString, Vector vecWithCodesAndPoints,
			Vector tableVec) {
		// The wait cursor is put back at the end on every path that returns normally, including
		// the null-result paths.
		mainSubmitButton.setCursor(waitCur);

		Vector codeVector = new Vector();

		codeVector = determineSMSelect(vecWithCodesAndPoints);

		// This is the caller's vector, not a copy, so qualifying rows are appended to tableVec
		// itself.
		Vector returnVector = tableVec;

		try {
			rs = dlink.executeQuery(queryString, false);
			if (rs == null) {
				String message1 = "Could not open the table, \"stu0001.\"";

				JOptionPane.showMessageDialog(null, message1, "Error",
						JOptionPane.ERROR_MESSAGE);
				System.out.println("Could not open the table, \"stu0001\"");
				// A null return here makes the check below show the "no students" dialog, after
				// the error dialog above.
				returnVector = null;
			}

			else if (rs.first() != true)

				returnVector = null;

			else {
				System.out.println("going through rs.next()");
				// first() already positioned on row one, so a do/while is used to score that row
				// before next() moves on.
				do {
					// Points restart at zero for each student; they never carry over between rows.
					int studentPoints = 0;

					// Each field ends up trimmed, or "" when the column is null, so the
					// equalsIgnoreCase matches below never see null.
					if (rs.getString("stfname") != null
							&& rs.getString("stfname") != "") {
						studentFirstName = "";

						studentFirstName = rs.getString("stfname").trim();

					} else
						studentFirstName = "";

					if (rs.getString("stmidname") != null
							&& rs.getString("stmidname") != "") {
						studentMidName = "";

						studentMidName = rs.getString("stmidname").trim();

					} else
						studentMidName = "";

					if (rs.getString("stlname") != null
							&& rs.getString("stlname") != "") {
						studentLastName = "";

						studentLastName = rs.getString("stlname").trim();

					} else
						studentLastName = "";

					// Built as "Last, First Mid"; for example "Doe", "Jane", "A" gives "Doe, Jane
					// A".
					studentFullName = studentLastName + ", "
							+ studentFirstName + " " + studentMidName;

					if (rs.getString("stsidno") != null
							&& rs.getString("stsidno") != "") {
						studentSID = "";

						studentSID = rs.getString("stsidno").trim();

					} else
						studentSID = "";

					if (rs.getString("stspec0") != null
							&& rs.getString("stspec0") != "") {
						studentspec0 = "";

						studentspec0 = rs.getString("stspec0").trim();

					} else
						studentspec0 = "";

					if (rs.getString("stspec1") != null
							&& rs.getString("stspec1") != "") {
						studentspec1 = "";

						studentspec1 = rs.getString("stspec1").trim();

					} else
						studentspec1 = "";

					if (rs.getString("stspec2") != null
							&& rs.getString("stspec2") != "") {
						studentspec2 = "";

						studentspec2 = rs.getString("stspec2").trim();

					} else
						studentspec2 = "";

					if (rs.getString("stspec3") != null
							&& rs.getString("stspec3") != "") {
						studentspec3 = "";

						studentspec3 = rs.getString("stspec3").trim();

					} else
						studentspec3 = "";

					if (rs.getString("stspec4") != null
							&& rs.getString("stspec4") != "") {
						studentspec4 = "";

						studentspec4 = rs.getString("stspec4").trim();

					} else
						studentspec4 = "";

					if (rs.getString("stspec5") != null
							&& rs.getString("stspec5") != "") {
						studentspec5 = "";

						studentspec5 = rs.getString("stspec5").trim();

					} else
						studentspec5 = "";

					if (rs.getString("stspec6") != null
							&& rs.getString("stspec6") != "") {
						studentspec6 = "";

						studentspec6 = rs.getString("stspec6").trim();

					} else
						studentspec6 = "";

					if (rs.getString("stspec7") != null
							&& rs.getString("stspec7") != "") {
						studentspec7 = "";

						studentspec7 = rs.getString("stspec7").trim();

					} else
						studentspec7 = "";

					if (rs.getString("stspec8") != null
							&& rs.getString("stspec8") != "") {
						studentspec8 = "";

						studentspec8 = rs.getString("stspec8").trim();

					} else
						studentspec8 = "";

					if (rs.getString("stspec9") != null
							&& rs.getString("stspec9") != "") {
						studentspec9 = "";

						studentspec9 = rs.getString("stspec9").trim();

					} else
						studentspec9 = "";

					if (rs.getString("stmigstatus") != null
							&& rs.getString("stmigstatus") != "") {
						studentmig = "";

						studentmig = rs.getString("stmigstatus").trim();

					} else
						studentmig = "";

					if (rs.getString("stbreakfast") != null
							&& rs.getString("stbreakfast") != "") {
						studentbreakfast = "";

						studentbreakfast = rs.getString("stbreakfast").trim();

					} else
						studentbreakfast = "";

					if (rs.getString("stlunch") != null
							&& rs.getString("stlunch") != "") {
						studentlunch = "";

						studentlunch = rs.getString("stlunch").trim();

					} else
						studentlunch = "";

					if (rs.getString("stgrade") != null
							&& rs.getString("stgrade") != "") {
						studentgrade = "";

						studentgrade = rs.getString("stgrade").trim();

					} else
						studentgrade = "";

					if (rs.getString("stgender") != null
							&& rs.getString("stgender") != "") {
						studentgender = "";

						studentgender = rs.getString("stgender").trim();

					} else
						studentgender = "";

					if (rs.getString("stbirthdate") != null
							&& rs.getString("stbirthdate") != "") {
						studentbirthdate = "";

						studentbirthdate = rs.getString("stbirthdate").trim();

					} else
						studentbirthdate = "";

					if (rs.getString("stenglishprof") != null
							&& rs.getString("stenglishprof") != "") {
						studentenglishprof = "";

						studentenglishprof = rs.getString("stenglishprof")
								.trim();

					} else
						studentenglishprof = "";

					if (rs.getString("stethnic") != null
							&& rs.getString("stethnic") != "") {
						studentethnic = "";

						studentethnic = rs.getString("stethnic").trim();

					} else
						studentethnic = "";

					//ADDING OLDER STUDENTS POINTS

					if (vecWithCodesAndPoints.size() > 0) {
						// Each entry is "description^points". nextToken("^") switches the
						// delimiter to '^' for the rest of the tokenizer, so "OL Older Student^5"
						// gives desc "OL Older Student" and pts "5".
						for (int i = 0; i < vecWithCodesAndPoints.size(); i++) {
							String olderCheck = vecWithCodesAndPoints
									.elementAt(i).toString().trim();

							StringTokenizer st = new StringTokenizer(
									olderCheck);

							String desc = "";

							String pts = "";

							if (st.hasMoreTokens())
								desc = st.nextToken("^");
							else
								desc = "";

							if (st.hasMoreTokens())
								pts = st.nextToken().trim();
							else
								pts = "";

							// Older-student points are added only for that exact description
							// (case-insensitive), with a non-empty, non-"0" point value.
							if (desc.equals("") == false
									&& desc.trim().equalsIgnoreCase(
											"OL Older Student")
									&& pts.equals("") == false
									&& pts.trim().equals("0") == false) {
								int stuAge = compareBirthday(studentgrade,
										studentbirthdate, smOlderVar);

								// A zero result from compareBirthday means no older-student points
								// are added for this row.
								if (stuAge != 0)
									studentPoints += Integer.parseInt(pts);
							}

						}
					}

					//ADDING SPECIAL POPULATIONS STUFF

					if (vecWithCodesAndPoints.size() > 0) {
						// In this pass the first token is a whitespace-delimited code, and the
						// text up to '^' is the description. "M Migrant^3" gives code "M",
						// description " Migrant", points "3".
						for (int i = 0; i < vecWithCodesAndPoints.size(); i++) {
							String current = null;

							current = vecWithCodesAndPoints.elementAt(i)
									.toString().trim();

							StringTokenizer st = new StringTokenizer(current);

							String currentCompare = "";

							String description = "";

							String points = "";

							if (st.hasMoreTokens())
								currentCompare = st.nextToken();
							else
								currentCompare = "";

							if (st.hasMoreTokens())
								description = st.nextToken("^");
							else
								description = "";

							if (st.hasMoreTokens())
								points = st.nextToken().trim();
							else
								points = "";

							// Every field that equals the code adds the points again. A code that
							// matches two fields, say a spec code and the lunch code, counts
							// twice.
							if (studentmig.equalsIgnoreCase(currentCompare))
								studentPoints += Integer.parseInt(points);

							if (studentgender.equalsIgnoreCase(currentCompare)) {
								studentPoints += Integer.parseInt(points);

							}
							if (studentbreakfast
									.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentlunch.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentenglishprof
									.equalsIgnoreCase(currentCompare))
								studentPoints += Integer.parseInt(points);

							if (studentspec0.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec1.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec2.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec3.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec4.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec5.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec6.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec7.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec8.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentspec9.equalsIgnoreCase(currentCompare))

								studentPoints += Integer.parseInt(points);

							if (studentethnic
									.equalsIgnoreCase(currentCompare)) {
								studentPoints += Integer.parseInt(points);

							}

						}

					}

					//CREATES THE VECTOR IF THE ENTRANCE CRITERIA IS MET

					if (studentPoints >= Integer.parseInt(smPointsVar)) {
						// Each row has 8 cells: name, SID, points, then five blank cells that the
						// table layout expects.
						Vector tempoVec = new Vector();

						tempoVec.addElement(studentFullName);

						tempoVec.addElement(studentSID);

						tempoVec
								.addElement(String.valueOf(studentPoints));

						tempoVec.addElement("");

						tempoVec.addElement("");

						tempoVec.addElement("");

						tempoVec.addElement("");

						tempoVec.addElement("");

						returnVector.addElement(tempoVec);

						System.out.println("returnVector = "
								+ returnVector);

					}

				} while (rs.next());

			}
			if (rs != null)
				rs.close();

		} catch (SQLException e) {
			SQLException ex = e;
			// Walks the whole chained exception list so every linked message is printed. Any
			// SQLException discards the partial results.
			while (ex != null) {
				String message3 = "SQL Exception: " + ex.getMessage();
				ex = ex.getNextException();
				System.out.println(message3);

				returnVector = null;

			}
		}

		if (returnVector != null) {
			if (returnVector.size() > 0) {
				// Everything is removed first, so the panel is rebuilt in north/center/south order
				// without stacking on an earlier table.
				mainPanel.removeAll();

				theMainTable = new JTable();

				theMainTable = makeStudentTable(returnVector);

				mainPanel.add(mainInfoPanel, BorderLayout.NORTH);

				mainPanel.add(new JScrollPane(theMainTable,
						JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
						JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED),
						BorderLayout.CENTER);

				mainPanel.add(mainButtonPanel, BorderLayout.SOUTH);

				// invalidate/validate on the panel and frame is needed for the new components to
				// be laid out after removeAll.
				mainPanel.invalidate();

				mainPanel.validate();

				mainPanel.repaint();

				mainPanel.setVisible(true);

				jf.invalidate();

				jf.validate();

			}
		}

		else {
			JOptionPane.showMessageDialog(null,
					"There are no students with the specified factors!",
					"Error", JOptionPane.ERROR_MESSAGE);
			returnVector = null;

		}

		mainSubmitButton.setCursor(defCur);

		return returnVector;
	}

/**
 * Table model over a Vector of row Vectors. The row count is fixed when it is constructed, so rows
 * added to rowData later are not reported.
 */
class reportsTableModel extends AbstractTableModel {

	int rowCount;

	int colCount;

	Vector dataEntries;

	Vector columnTitles;

	Object data;

	public reportsTableModel(Vector rowData, Vector colHeaders,
			int numRows, int numTableCols) {
		dataEntries = rowData;

		columnTitles = colHeaders;

		colCount = numTableCols;

		rowCount = numRows;

	}

	/**
	 * Column names come by index from colHeaders, which must hold at least numTableCols entries.
	 */
	public String getColumnName(int column) {
		String colNames = columnTitles.elementAt(column).toString();

		return colNames;
	}

	public int getColumnCount() {

		return colCount;
	}

	/**
	 * Writes straight into the shared row Vector, so edits change the caller's data too.
	 */
	public void setValueAt(Object value, int row, int col) {
		Vector arow = (Vector) dataEntries.elementAt(row);

		arow.setElementAt(value, col);

		fireTableCellUpdated(row, col);

	}

	public int getRowCount() {

		return rowCount;
	}

	public Object getValueAt(int row, int col) {

		return ((Vector) dataEntries.elementAt(row)).elementAt(col);
	}

	/**
	 * Reads row 0 to pick the column class, so the table needs at least one row and non-null cells
	 * in that row.
	 */
	public Class getColumnClass(int c) {

		return getValueAt(0, c).getClass();
	}

	/**
	 * Every cell is editable, including name, SID and points.
	 */
	public boolean isCellEditable(int row, int col) {

		return true;
	}
}

	private static Color greenColor = new Color(102, 153, 153);

	private static Color yellowColor = new Color(250, 251, 206);

	/**
	 * This single static ResultSet is shared by every instance and call; testV closes it when it
	 * finishes.
	 */
	private static ResultSet rs = null;

	private static JTextField dateFromjtf,

	dateTojtf,

	gradeFromjtf,

	gradeTojtf,

	olderStujtf,

	percentagejtf;

	private static JLabel dateLabel,

	dateToLabel,

	gradeToLabel,

	gradeLabel,

	olderLabel,

	olderStuLabel,

	percentageLabel,

	percentLabel,

	counselLabel,

	counselPercentLabel,

	disciplinePercentLabel,

	disciplineLabel,

	stuMastPercentLabel,

	stuMastLabel,

	atPercentLabel,

	atLabel,

	gradesLabel,

	gradesPercentLabel;

	private boolean hasKP = false;

	private static String schoolNumberS = "";

	private static String schoolDistrictS = "";

	private static String Permit = "";

	private static JTable theMainTable,

	stuMastTable,

	discTable,

	attendTable,

	gradesTable,

	counselTable;

	private static Vector stuMastVec,

	headers,

	vec;

	private static int freeLunchPoints,

	subsLunchPoints,

	learnDisPoints,

	chapterOnePoints,

	behaveDisPoints,

	spedPoints,

	hearImpPoints,

	specMedPoints,

	migrantPoints,

	olderStudentPoints,

	malePoints,

	minorityPoints,

	noFatherPoints,

	totalStuMastPoints,

	totalDiscPoints,

	totalAttendPoints,

	totalCounselPoints,

	totalGradesPoints;

	/**
	 * A fixed total that does not depend on the per-section point fields above.
	 */
	private static int totalPoints = 1000;

	private static JPanel mainPanel2,

	sectionsPanel2,

	sectionsPanel3,

	mainInfoPanel;

	private static PAMSComboBox specBox;

	private static JMenuItem stuMastSpecCodes,

	stuMastDemCodes,

	stuMastBreakfastCodes,

	stuMastMigCodes,

	stuMastSetUp,

	discSetUp,

	atSetUp,

	counselSetUp,

	gradesSetUp;

	private static JMenuBar jmb;

	private static String codeString;

	private static Vector codeVector;

	private static TreeMap codeTree;

	private static JDialog smDialog,

	diDialog,

	atDialog,

	grDialog,

	coDialog,

	smDemDialog,

	smSetupDialog,

	diSetupDialog,

	atSetupDialog,

	coSetupDialog,

	grSetupDialog;

	private static atMisc am = new atMisc();

	private static JLabel dateTimeLabel,

	schoolLabel,

	edLabel,

	infoSM,

	infoDisc,

	infoAt,

	infoGrades,

	infoCounsel;

	private static JPanel dateTimePanel,

	schoolPanel,

	edPanel,

	infoPanel2;

	private static String userDistrict,

	userSchool,

	allVal,

	userYear,

	userGP,

	userFirstPdCode,

	userSchoolStartHour,

	userSchoolStartMin,

	userLunchMin,

	userInstructionMin,

	userSchoolEndMin,

	userSchoolEndHour,

	fullPercentString,

	userAutoAdmit,

	halfPercentString,

	userDrDefaultCode,

	userInactiveDate,

	userTripDate,

	userTripReason,

	userTripOTimeHr,

	userTripOTimeMin,

	userTripITimeHr,

	userTripITimeMin, 

	schName;

	private static int smPercent = 0,

	discPercent = 0,

	atPercent = 0,

	gradesPercent = 0,

	counselPercent = 0,

	tempo;

	private static String smYN = "Y";

	private static String discYN = "Y";

	private static String atYN = "Y";

	private static String gradesYN = "Y";

	private static String counselYN = "Y";

	private static String smPercentString,

	discPercentString,

	atPercentString,

	gradesPercentString,

	counselPercentString,

	smPoints,

	discPoints,

	atPoints,

	gradesPoints,

	counselPoints;

	private static JTextField smPercentjtf,

	atPercentjtf,

	diPercentjtf,

	coPercentjtf,

	grPercentjtf;

	private static JCheckBox smCheckBox,

	atCheckBox,

	diCheckBox,

	coCheckBox,

	grCheckBox;

	private static Vector mainVec;

	private static JTextField atYTDTojtf,

	atYTDFromjtf,

	atPTDTojtf,

	atPTDFromjtf,

	atPTDTransjtf,

	atYTDTransjtf,

	diYTDTojtf,

	diYTDFromjtf,

	diPTDTojtf,

	diPTDFromjtf,

	diPTDTransjtf,

	diYTDTransjtf,

	coYTDTojtf,

	coYTDFromjtf,

	coPTDTojtf,

	coPTDFromjtf,

	coYTDTransjtf,

	coPTDTransjtf,

	coSpecialjtf,

	coSpecialjtf2,

	coSpecialjtf3,

	coSpecialjtf4,

	coSpecialjtf5,

	grLTjtf,

	grDownjtf,

	smOlderjtf,

	smPointsjtf;

	private static JButton mainSMjb,

	mainSMjb2;

	private static String smCBVar,

	diCBVar,

	atCBVar,

	grCBVar,

	coCBVar;

	private static String smPercentVar,

	diPercentVar,

	atPercentVar,

	grPercentVar,

	coPercentVar;

	/**
	 * Both are held as text. smPointsVar is parsed with Integer.parseInt for each student row, and
	 * smOlderVar is passed to compareBirthday.
	 */
	private static String smOlderVar,

	smPointsVar;

	private static String smDistrictVar,

	smSchoolVar,

	smYearVar;

	private static String diYTDFromVar,

	diYTDToVar,

	diYTDTransVar;

	private static String diPTDFromVar,

	diPTDToVar,

	diPTDTransVar;

	private static String atYTDFromVar,

	atYTDToVar,

	atYTDTransVar;

	private static String atPTDFromVar,

	atPTDToVar,

	atPTDTransVar;

	private static String coYTDFromVar,

	coYTDToVar,

	coYTDTransVar;

	private static String coPTDFromVar,

	coPTDToVar,

	coPTDTransVar;

	private static String grLTVar,

	grPointsDownVar;

	private static String coSpecCodeVar,

	coSpecCodeVar2,

	coSpecCodeVar3,

	coSpecCodeVar4,

	coSpecCodeVar5;

	private static String currentYear,

	schoolBeginDate,

	coSpecCodeVectorSize,

	smPreviousSpecCodeVectorSize;

	private static File file,

	file2,

	file3;

}
