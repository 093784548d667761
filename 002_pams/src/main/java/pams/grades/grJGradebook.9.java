package pams.grades;
import PamsCoreLib.misc.PamsColor;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import pams.misc.VOV2MDObjectArray;

public class grJGradebook extends JFrame implements ActionListener, MouseListener {
	public grContext context;

	private static final String commitGrades = "Commit Grades";

	private grGradeAssistant gradeAssistant;
	private grGradeManager gradeManager;
	private Cursor dCURSOR, wCURSOR;

	private String _COURSE;
	private String gradeLevel;
	private String roomNumber;
	private String scheduleType;
	private boolean isRemoteSchool;
	private boolean isHomeSchool;

	private ResultSet rs;
	private boolean isSix, isNine, isFour, isEight, rebuild;

	JTable leftTable, centerTable, rightTable;
	grLeftModel leftModel;
	grCenterModel centerModel;
	grRightModel rightModel;
	Object[][] objArray;
	Object[] column, defaultColumn;
	VOV2MDObjectArray vovArray;
	Vector finalVector, gradeVector, studentVector, sidnoVector;

	String STEP_1, STEP_2, STEP_3;

	grScrollCombo sectionCB;
	JComboBox termCB;
	private boolean notCommitted;
	boolean beepblink1, beepblink2, beepblink3;
	private int sectionCB_Index, termCB_Index;

	private String PERMIT;
	private String _SQLEXCEPTION;


	/**
	 * Pending grades are committed before the section changes. If the commit fails, the combo goes
	 * back to sectionCB_Index and the old section stays loaded.
	 */
	void sectionCB_actionPerformed(ActionEvent e) {

		if (context.getSection() != null && (!context.getSection().equals("") & notCommitted)) {
			if (!commitGrades("sectionCB_actionPerformed()")) {
				sectionCB.setSelectedIndex(sectionCB_Index);
				return;
			} else {
				checkAssignmentOrder();
				notCommitted = false;
			}
		}

		context.setSection((String) sectionCB.getSelectedItem());

		// An empty section clears all four vectors and shows a single blank row. That row has 4
		// student cells, column.length grade cells (default columns) and 1 final cell, so the
		// three tables stay aligned.
		if (context.getSection().equals("")) {
			try {
				column = defaultColumn;

				finalVector.removeAllElements();
				gradeVector.removeAllElements();
				studentVector.removeAllElements();
				sidnoVector.removeAllElements();

				Vector data = new Vector();
				for (int i = 0; i < 4; i++) {
					data.add("");
				}
				studentVector.add(data);

				sidnoVector.add("");

				data = new Vector();
				for (int i = 0; i < column.length; i++) {
					data.add("");
				}

				gradeVector.add(data);

				data = new Vector();
				data.add("");
				finalVector.add(data);

				// Each row count passed here is 1, and the column counts match the blank rows
				// built above.
				objArray = vovArray.fixVector(studentVector, studentVector.size(), 4);
				leftModel.addRow(objArray);
				objArray = vovArray.fixVector(gradeVector, gradeVector.size(), column.length);
				centerModel.addRow(objArray, column);
				objArray = vovArray.fixVector(finalVector, finalVector.size(), 1);
				rightModel.addRow(objArray);

				((AbstractTableModel) leftTable.getModel()).fireTableStructureChanged();
				((AbstractTableModel) centerTable.getModel()).fireTableStructureChanged();
				((AbstractTableModel) rightTable.getModel()).fireTableStructureChanged();

				setColumnWidth();

				updateStatusBar(STEP_2, PamsColor.RED);

				// With no teacher chosen, the user is sent back to step 1 and the term list is
				// reduced to the placeholder. Otherwise the user is prompted to pick a section
				// (step 2).
				if (context.getTeacherName() == null || context.getTeacherName().equals("") || context.getTeacherName().equals("SELECTION REQUIRED")) {

					termCB.removeAllItems();
					isEight = false;
					isFour = false;
					isNine = false;
					isSix = false;
					termCB.addItem("SELECTION REQUIRED []");
					// A blinker starts only if no earlier-step blinker is already running, so only
					// one step flashes at a time.
					if (!beepblink1) {
						blinker(1);
					}
					updateStatusBar(STEP_1, PamsColor.RED);

				} else {
					if (!beepblink1 & !beepblink2) {
						blinker(2);
					}
					updateStatusBar(STEP_2, PamsColor.RED);
				}
				pack();

			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return;
		}

		if (beepblink2) {
			blinkerStop(2);
		}

		this.setCursor(wCURSOR);

		// These defaults survive only when no RESOURCE row matches. A null or blank grade from the
		// row is reset to "01" further down.
		gradeLevel = "01";
		roomNumber = "-1";

		_COURSE = "";
		try {
			PreparedStatement pstmt = context.getDataLink().prepareStatement(
					"SELECT REGRADE, RECOURSE, REROOM, REVOCDISTRICT, REVOCSCHOOL, REISREMOTE FROM RESOURCE WHERE REDISTRICT = ? AND RESCHOOL = ? AND REYEAR = ? AND RESECTION = ? ", false);
			pstmt.setString(1, context.getDistrict());
			pstmt.setString(2, context.getSchool());
			pstmt.setString(3, context.getYear());
			pstmt.setString(4, context.getSection());

			context.debug(pstmt.toString(), 1);

			rs = pstmt.executeQuery();
			// If several RESOURCE rows match, the values from the last row win.
			while (rs.next()) {
				gradeLevel = rs.getString(1);
				_COURSE = rs.getString(2);
				roomNumber = rs.getString(3);
				isRemoteSchool = rs.getBoolean("reisremote");
				// When the voc district or school column is null, the section's own district or
				// school is used instead.
				context.setVocDistrict(rs.getString("revocdistrict") != null ? rs.getString("revocdistrict") : context.getDistrict());
				context.setVocSchool(rs.getString("revocschool") != null ? rs.getString("revocschool") : context.getSchool());
				// A section counts as home school when it is not remote, is in the same district
				// as its voc district, and has a different voc school. Such sections get permit
				// "RO".
				isHomeSchool = (!isRemoteSchool && context.getDistrict().equals(context.getVocDistrict()) && (!context.getVocSchool().equals(context.getSchool())));
			}
			// This runs even when the query returned no rows. In that case isHomeSchool keeps its
			// value from the previously selected section.
			context.setPermit(isHomeSchool? "RO" : PERMIT);

			gradeLevel = gradeLevel != null ? gradeLevel.trim() : "";
			if (gradeLevel.equals("")) {
				gradeLevel = "01";
				showErrorDialog("Resource Grade Not Found", "No grade found in resource table for section [" + context.getSection() + "]");
			}

			_COURSE = _COURSE != null ? _COURSE.trim() : "";
			if (_COURSE.equals("")) {
				showErrorDialog("Resource Course Not Found", "No course found in resource table for section [" + context.getSection() + "]");
			}
			roomNumber = roomNumber != null ? roomNumber.trim() : "";
			context.setRoomNumber(roomNumber);
			context.setGradeLevel(gradeLevel);

			gradeManager = new grGradeManager(context);
			gradeManager.setRightModel(rightModel);
			gradeAssistant.setEnvironment(context.getYear(), context.getDistrict(), context.getSchool());
			gradeAssistant.getCourseValues(gradeLevel, _COURSE);
			context.setMarkingPeriodDate(gradeAssistant.getMPFromDates(gradeLevel));
			context.setPDF(gradeAssistant.getPDF());
			context.setCourseCode(gradeAssistant.getCourseCode());
			context.setIsBothTerms(gradeAssistant.isBothTerms());

			String newScheduleType = gradeAssistant.getScheduleType(gradeLevel);
			// A course that spans both terms always uses the nine-week list, whatever schedule
			// type the grade level has.
			newScheduleType = gradeAssistant.isBothTerms() ? "9" : newScheduleType;
			gradeManager.isPostAlpha = gradeAssistant.isPostAlpha(gradeLevel);

			// A "!" anywhere in the course code forces post-alpha grading, even when the grade
			// level does not use it.
			if (_COURSE.indexOf("!") > -1) {
				gradeManager.isPostAlpha = true;
			}

			gradeManager.setFloorType(gradeAssistant.useFloor(gradeLevel));
			gradeManager.setLowNumericScale(gradeAssistant.getLowNumerics(gradeLevel));
			gradeManager.setLowAlphaScale(gradeAssistant.getLowAlphas(gradeLevel));
			gradeManager.setLowSNUNumScale(gradeAssistant.getLowSNUNum());
			gradeManager.setLowSNUAlpScale(gradeAssistant.getLowSNUAlp());
			gradeManager.setRound(gradeAssistant.getRound());
			gradeManager.setFloor(gradeAssistant.getFloor());
			gradeManager.setExamWaiver(gradeAssistant.isWaveExamFloor());
			gradeManager.setAllowNegative(gradeAssistant.isAllowNegative());
			gradeManager.setCeiling(gradeAssistant.getCeiling());
			centerModel.gradeManager = gradeManager;
			int selectedMarkingPeriod = termCB.getSelectedIndex();

			// The term list is rebuilt when the schedule type changed (outside mass recalc) or
			// when no real term is selected. Otherwise the current list and selection are kept.
			if ((!scheduleType.equalsIgnoreCase(newScheduleType) & !context.massRecalc) | selectedMarkingPeriod < 1) {
				scheduleType = newScheduleType;
				// rebuild stays true while termCB is cleared and refilled. The action events those
				// calls fire reach termCB_actionPerformed, which skips loadTable() while rebuild
				// is set.
				rebuild = true;
				termCB.removeAllItems();
				isEight = false;
				isFour = false;
				isNine = false;
				isSix = false;
				termCB.addItem("SELECTION REQUIRED []");
				// newScheduleType must be non-null and non-empty, because only its first character
				// picks the list. Any other character shows the error dialog and leaves only the
				// placeholder entry.
				switch (newScheduleType.charAt(0)) {
				case '4':
					isFour = true;
					termCB.addItem("1st 4x4 Term [P111]");
					termCB.addItem("2nd 4x4 Term [P222]");
					termCB.addItem("3rd 4x4 Term [P333]");
					termCB.addItem("4th 4x4 Term [P444]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");
					break;
				case '6':
					isSix = true;
					termCB.addItem("1st Six Weeks [P111]");
					termCB.addItem("2nd Six Weeks [P212]");
					termCB.addItem("3rd Six Weeks [P313]");
					termCB.addItem("4th Six Weeks [P424]");
					termCB.addItem("5th Six Weeks [P525]");
					termCB.addItem("6th Six Weeks [P626]");
					termCB.addItem("1st Sem Exam  [E113]");
					termCB.addItem("2nd Sem Exam  [E226]");

					break;
				case '8':
					isEight = true;
					termCB.addItem("1st 4.5 Term [P111]");
					termCB.addItem("2nd 4.5 Term [P212]");
					termCB.addItem("3rd 4.5 Term [P323]");
					termCB.addItem("4th 4.5 Term [P424]");
					termCB.addItem("5th 4.5 Term [P535]");
					termCB.addItem("6th 4.5 Term [P636]");
					termCB.addItem("7th 4.5 Term [P747]");
					termCB.addItem("8th 4.5 Term [P848]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");

					break;
				case '9':
					isNine = true;
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
					break;

				default:
					showErrorDialog("ERROR!", "Schedule type settings could not be found for grade " + gradeLevel + ".\n" + "This may have occurred due to a lost connection to the server."
							+ "\n\nYou can try re-establishing a network connection by exiting\n"
							+ "and re-entering the gradebook.  If this occurs frequently, you\n" + "should notify your district`s technology coordinator.");

					break;
				}
				if ((isFour | isEight) & gradeAssistant.isBothTerms()) {
					isFour = false;
					isEight = false;
					isNine = true;

					termCB.removeAllItems();
					termCB.addItem("SELECTION REQUIRED []");
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
				}
				rebuild = false;

			} else if (context.massRecalc) {
				rebuild = true;
				termCB.removeAllItems();
				isEight = false;
				isFour = false;
				isNine = false;
				isSix = false;
				termCB.addItem("SELECTION REQUIRED []");
				switch (newScheduleType.charAt(0)) {
				case '4':
					isFour = true;
					termCB.addItem("1st 4x4 Term [P111]");
					termCB.addItem("2nd 4x4 Term [P222]");
					termCB.addItem("3rd 4x4 Term [P333]");
					termCB.addItem("4th 4x4 Term [P444]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");
					break;
				case '6':
					isSix = true;
					termCB.addItem("1st Six Weeks [P111]");
					termCB.addItem("2nd Six Weeks [P212]");
					termCB.addItem("3rd Six Weeks [P313]");
					termCB.addItem("4th Six Weeks [P424]");
					termCB.addItem("5th Six Weeks [P525]");
					termCB.addItem("6th Six Weeks [P626]");
					termCB.addItem("1st Sem Exam  [E113]");
					termCB.addItem("2nd Sem Exam  [E226]");
					break;
				case '8':
					isEight = true;
					termCB.addItem("1st 4.5 Term [P111]");
					termCB.addItem("2nd 4.5 Term [P212]");
					termCB.addItem("3rd 4.5 Term [P323]");
					termCB.addItem("4th 4.5 Term [P424]");
					termCB.addItem("5th 4.5 Term [P535]");
					termCB.addItem("6th 4.5 Term [P636]");
					termCB.addItem("7th 4.5 Term [P747]");
					termCB.addItem("8th 4.5 Term [P848]");
					termCB.addItem("1st Sem Exam [E111]");
					termCB.addItem("2nd Sem Exam [E222]");
					termCB.addItem("3rd Sem Exam [E333]");
					termCB.addItem("4th Sem Exam [E444]");
					break;
				case '9':
					isNine = true;
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
					break;
				default:
					showErrorDialog("ERROR!", "Schedule type settings could not be found for grade " + gradeLevel + ".\n" + "This may have occurred due to a lost connection to the server."
							+ "\n\nYou can try re-establishing a network connection by exiting\n"
							+ "and re-entering the gradebook.  If this occurs frequently, you\n" + "should notify your district`s technology coordinator.");
					break;
				} // end switch
				if ((isFour | isEight) & gradeAssistant.isBothTerms()) {
					isFour = false;
					isEight = false;
					isNine = true;

					termCB.removeAllItems();
					termCB.addItem("SELECTION REQUIRED []");
					termCB.addItem("1st Nine Weeks [P111]");
					termCB.addItem("2nd Nine Weeks [P212]");
					termCB.addItem("3rd Nine Weeks [P424]");
					termCB.addItem("4th Nine Weeks [P525]");
					termCB.addItem("1st Sem Exam   [E113]");
					termCB.addItem("2nd Sem Exam   [E226]");
				}
				rebuild = false;
			}
			// The index read before the rebuild is reapplied, so the same position in the new list
			// is chosen. Index 0 is always the "SELECTION REQUIRED" entry.
			if (!context.massRecalc) {
				termCB.setSelectedIndex(selectedMarkingPeriod);
			}
			// The statement and result set are closed only on the success path; an SQLException
			// skips these lines.
			rs.close();
			rs = null;
			pstmt.close();
			pstmt = null;

		} catch (SQLException ee) {
			showErrorDialog(_SQLEXCEPTION, "" + ee);
		}

		// Step 3 (choose a term) is shown whether or not the lookup succeeded, and the wait cursor
		// is always cleared.
		updateStatusBar(STEP_3, PamsColor.RED);
		this.setCursor(dCURSOR);
	}

	/**
	 * Pending grades are committed before the term changes. If the commit fails, the combo returns
	 * to termCB_Index.
	 */
	void termCB_actionPerformed(ActionEvent e) {
		if (notCommitted) {
			if (!commitGrades("termCB_actionPerformed()")) {
				termCB.setSelectedIndex(termCB_Index);
				return;
			}
		}

		// Without a section there is nothing to load.
		if (context.getSection().equals("")) {
			return;
		}

		// Index 0 is the "SELECTION REQUIRED" placeholder, and -1 means the combo is empty. Both
		// only prompt for step 3.
		if (termCB.getSelectedIndex() < 1) {
			if (!beepblink1 & !beepblink2 & !beepblink3) {
				blinker(3);
			}
			updateStatusBar(STEP_3, PamsColor.RED);
			return;
		}

		if (beepblink3) {
			blinkerStop(3);
		}

		context.setMarkingPeriod((String) (termCB.getSelectedItem()));

		context.getLockedTerms();

		// The number passed is the count of grading periods in the active schedule (6, 9, 4 or 8).
		if (isSix) {
			context.setTermLocked(6);
		} else if (isNine) {
			context.setTermLocked(9);
		} else if (isFour) {
			context.setTermLocked(4);
		} else if (isEight) {
			context.setTermLocked(8);
		}


		// A mass recalc skips locked terms entirely, so their grades are not reloaded or marked
		// dirty.
		if (context.massRecalc & context.isTermLocked()) {
			return;
		}
		// Floor and ceiling are re-read on every term change because they may differ per term.
		gradeManager.setFloor(gradeAssistant.getFloor());
		gradeManager.setCeiling(gradeAssistant.getCeiling());
		updateStatusBar(null, PamsColor.YELLOW);

		// Once the term is loaded, the gradebook counts as uncommitted. The next section or term
		// change then tries to commit first.
		notCommitted = true;
		// rebuild is true only while the term list is being repopulated. Table loading is skipped
		// during that time so it runs only for a real user selection.
		if (!rebuild) {
			loadTable();
		}
	}

	// ==============================================================
	// Direct access
	// ==============================================================

	private ResultSet getAssign(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getGrades(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getGrades2(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getSem(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getStu(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getStu2(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getAssignGrades(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getAssignGrades2(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}

	private ResultSet getAssignGrades3(PreparedStatement s) throws SQLException {
		return s.executeQuery();
	}


}
