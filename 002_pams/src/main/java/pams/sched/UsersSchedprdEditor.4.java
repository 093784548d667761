package pams.sched;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowListener;
import java.io.Serializable;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.Master;
import pams.SchedulerDB.SchedulerDB;
import pams.SchedulerDB.SchedulerDBListener;
import pams.misc.DavTimer;
import pams.misc.Functions;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.PAMSLabel;
import pams.misc.coursesRDB;
import pams.misc.datatabDB;
import pams.misc.schedprdDB;
import pams.misc.showDialog;

/**
 * Frame for editing a student's schedule record. It acts as its own listener for mouse, table,
 * selection and window events, and as a SchedulerDBListener, so SchedulerDB calls DBSave, DBDelete
 * and DBChange on it.
 */
public class UsersSchedprdEditor extends JFrame implements Runnable, ActionListener, Serializable, SchedulerDBListener,
		TableModelListener, TableColumnModelListener, MouseListener, ListSelectionListener, WindowListener {
	private String FrameTitleS = "vers. 1.0.4 Student Schedules";
	private Object MouseObject;
	private JDialog resoFrame = null;
	private Color panelbg = new Color(102, 153, 153);
	private datatabDB datatab = null;
	private schedprdDB schedprddb;
	private JTextField StuLastNameT = new JTextField();
	private PAMSLabel StuLastNameL = new PAMSLabel("Student Name", "", false, false, true);
	private PAMSLabel SidnoL = new PAMSLabel("Sidno", "", false, false, true);
	private PAMSLabel GradePdL = new PAMSLabel("Grade Pd", "", false, false, true);
	private PAMSLabel ClassPdL = new PAMSLabel("Class Pd", "", false, false, true);
	private PAMSLabel RoomL = new PAMSLabel("Room", "", false, false, true);
	private PAMSLabel SectionL = new PAMSLabel("Section", "", false, false, true);
	private PAMSLabel CourseCodeL = new PAMSLabel("Course Code", "", false, false, true);
	private PAMSLabel TeacherL = new PAMSLabel("Teacher", "", false, false, true);
	private PAMSLabel GradeL = new PAMSLabel("Grade", "", false, false, true);
	private PAMSLabel DowL = new PAMSLabel("Dow", "", false, false, true);
	public static Color yellowColor = new Color(250, 251, 206);
	private PAMSLabel SchedCourseL = new PAMSLabel("Course Name", "", false, false, true);
	private PAMSLabel SchTypeL = new PAMSLabel("School Type", "", false, false, true);
	private PAMSLabel SchErrL = new PAMSLabel("Sch Err", "", false, false, true);
	private PAMSLabel CourseCatL = new PAMSLabel("Course Cat", "", false, false, true);
	private PAMSLabel Misc1L = new PAMSLabel("Misc 1", "", false, false, true);
	private PAMSLabel Misc2L = new PAMSLabel("Misc 2", "", false, false, true);
	private PAMSLabel Misc3L = new PAMSLabel("Misc 3", "", false, false, true);
	private PAMSLabel PartL = new PAMSLabel("Part", "", false, false, true);
	private PAMSLabel StaffNumL = new PAMSLabel("Staff Num", "", false, false, true);
	private PAMSLabel SchedDateL = new PAMSLabel("Sched Date", "", false, false, true);
	private PAMSLabel DropDateL = new PAMSLabel("Drop Date", "", false, false, true);
	private GetADate newDate;
	String schedDateS = "";
	String dropDateS = "";
	boolean enteredSchedGetADate = false;
	boolean enteredDropGetADate = false;
	/**
	 * Grid column holding the section, read in valueChanged.
	 */
	private int sectGridLoc = 4;
	/**
	 * Width of the grid selection. The grid must have at least this many columns, or
	 * setColumnSelectionInterval goes out of range.
	 */
	private int MaxCol = 27;
	private JTextField StuFirstNameT = new JTextField();
	private JTextField StuMidNameT = new JTextField();
	private JTextField ClassPdT = new JTextField();
	private JTextField RoomT = new JTextField();
	private JTextField SectionT = new JTextField();
	private JTextField CourseCodeT = new JTextField();
	private JTextField TeacherT = new JTextField();
	private JTextField YearT = new JTextField();
	private JTextField DowT = new JTextField();
	private JTextField CourseCatT = new JTextField();
	private JTextField Misc1T = new JTextField();
	private JTextField SchoolT = new JTextField();
	private JTextField StaffNumT = new JTextField();
	private JTextField SchedDateT = new JTextField();
	private JTextField DropDateT = new JTextField();
	private JTextField SchedCourseT = new JTextField();
	private String Finder = "";
	private JPanel titlePanel;
	private PAMSLabel titleLabelL;
	private PAMSLabel DateLabelL;
	private PAMSLabel TimeLabelL;
	private DavTimer Timer;
	private Container pane = null;
	private showDialog myDialog;
	private coursesRDB coursesrdb;
	private ResultSet resCoursesRdbRS = null;
	private JTable ResoTable;
	private JComboBox stuNameC;
	private MouseThread MouseStart = new MouseThread();

	private String myYearS = "";
	private String schoolNumberS = "";
	private SimpleDateFormat displayf = new SimpleDateFormat("MM/dd/yyyy");
	private Master master = null;
	private String LIMITER = "";
	public static String PrimaryLook = "KEYNAME";
	/**
	 * Its text comes from Compare.
	 */
	private JLabel StudentNameL = new JLabel(Compare);

	/**
	 * Builds the header with the student name in the centre and the live date and time on the
	 * right. The DavTimer is started only after its labels have been added to the panel.
	 */
	public void setTitlePanel() {
		titlePanel = new JPanel(new BorderLayout());
		titleLabelL = new PAMSLabel();
		JPanel tradeMarkPanel = new JPanel(new FlowLayout());
		JPanel dateTimePanel = new JPanel(new FlowLayout());
		titleLabelL.setText("JPAMS -  Schedule Editor ");
		titleLabelL.setFont(new Font("Sans-Serif", Font.BOLD, 20));
		titleLabelL.setHorizontalTextPosition(SwingConstants.CENTER);
		tradeMarkPanel.add(titleLabelL);
		DateLabelL = new PAMSLabel();
		TimeLabelL = new PAMSLabel();
		Timer = new DavTimer(DateLabelL, TimeLabelL);
		dateTimePanel.add(DateLabelL);
		dateTimePanel.add(TimeLabelL);
		dateTimePanel.setBackground(panelbg);
		tradeMarkPanel.setBackground(panelbg);
		titlePanel.setBackground(panelbg);
		JPanel StudentNamePanel = new JPanel();
		StudentNamePanel.setBackground(panelbg);
		StudentNameL.setForeground(Color.black);
		StudentNamePanel.add(StudentNameL, "Center");
		titlePanel.setBorder(new BevelBorder(BevelBorder.LOWERED));
		titlePanel.add(StudentNamePanel, "Center");
		titlePanel.add(dateTimePanel, "East");
		Timer.start();
	}

	public String getFrameName() {
		return FrameTitleS;
	}

	public void setFrameName(String newFrameName) {
		FrameTitleS = newFrameName;
	}

	public void actionPerformed(ActionEvent e) {
	}

	public void mouseEntered(MouseEvent me) {
	}

	public void mouseExited(MouseEvent me) {
	}

	public void mousePressed(MouseEvent me) {
	}

	public void mouseReleased(MouseEvent me) {
	}

	/**
	 * Sets the tooltip as "tip-field", or "No tip available-field" when there is no reader, no
	 * tip, or a lookup error. datatab is fetched once and kept. After a failed fetch it stays
	 * null, so the next call tries again.
	 */
	public void assignToolTip(JComponent ob, String dbField) {
		if (ob == null || dbField == null || master == null) {
			return;
		}
		if (master.getCodeReader() == null) {
			ob.setToolTipText("No tip available-" + dbField);
			return;
		}
		if (datatab == null) {
			try {
				datatab = master.getCodeReader().getDataTabDB();
			} catch (Exception e) {
				Master.addError("Scheduler assignToolTip:" + e);
				Master.SpitErrors();
				ob.setToolTipText("No tip available-" + dbField);
				return;
			}
		}
		String tip = datatab.getToolTip(dbField);
		if (tip != null) {
			ob.setToolTipText(tip + "-" + dbField);
		} else {
			ob.setToolTipText("No tip available-" + dbField);
		}
	}

	/**
	 * Returns every field label to its default colour. Key fields use yellowColor and the rest use
	 * black. The loop index only selects which label is set, so the order has no effect.
	 */
	public void ResetColors() {
		for (int i = 0; i < 21; i++) {
			switch (i) {
			case 0:
				SchedDateL.setForeground(Color.black);
				break;
			case 1:
				DropDateL.setForeground(Color.black);
				break;
			case 2:
				SchedCourseL.setForeground(yellowColor);
				break;
			case 3:
				GradeL.setForeground(yellowColor);
				break;
			case 4:
				ClassPdL.setForeground(yellowColor);
				break;
			case 5:
				SectionL.setForeground(yellowColor);
				break;
			case 6:
				SidnoL.setForeground(yellowColor);
				break;
			case 7:
				TeacherL.setForeground(yellowColor);
				break;
			case 8:
				RoomL.setForeground(yellowColor);
				break;
			case 9:
				GradePdL.setForeground(yellowColor);
				break;
			case 10:
				CourseCodeL.setForeground(Color.black);
				break;
			case 11:
				DowL.setForeground(Color.black);
				break;
			case 12:
				SchTypeL.setForeground(Color.black);
				break;
			case 13:
				SchErrL.setForeground(Color.black);
				break;
			case 14:
				CourseCatL.setForeground(Color.black);
				break;
			case 15:
				Misc1L.setForeground(Color.black);
				break;
			case 16:
				Misc2L.setForeground(Color.black);
				break;
			case 17:
				Misc3L.setForeground(Color.black);
				break;
			case 18:
				PartL.setForeground(Color.black);
				break;
			case 19:
				StaffNumL.setForeground(Color.black);
				break;
			case 20:
				StuLastNameL.setForeground(yellowColor);
			}
		}
	}

	/**
	 * The source is stored before the MouseThread is resumed, so the thread finds the clicked
	 * component in MouseObject when it wakes.
	 */
	public void mouseClicked(MouseEvent me) {
		MouseObject = me.getSource();
		MouseStart.resume();
	}

	void stuNameC_focusGained() {
		return;
	}

	/**
	 * Leaving the name box resets PrimaryLook and builds LIMITER from the chosen name. A null or
	 * empty selection returns early and leaves the previous LIMITER in place.
	 */
	void stuNameC_focusLost() {
		PrimaryLook = "KEYNAME";

		Object FinderObj = stuNameC.getSelectedItem();

		if (FinderObj == null) {
			return;
		}

		Finder = FinderObj.toString();

		if (Finder.equals("")) {
			return;
		}

		// quotes are doubled so the name stays a single SQL literal
		LIMITER = " and sclname >= '" + Finder.replace("'", "''");
		return;
	}

	/**
	 * Two-phase handler. The first focus opens the GetADate picker and clears the field. The next
	 * focus, on return from the picker, reads UsersInputDate, normalises it and hands focus on.
	 * The flag flips on each pass, so it must not be reset anywhere else or the phases get out of
	 * step.
	 */
	void SchedDateT_focusGained() {
		if (enteredSchedGetADate == false) {
			enteredSchedGetADate = true;
			String Pass = SchedDateT.getText().trim();
			SchedDateT.setText("");
			newDate = new GetADate(Pass, "Select Sched Date");
		} else {
			// newDate is only non-null here if the first phase has already run, because the flag
			// is true only after GetADate has been created.
			schedDateS = newDate.UsersInputDate;
			enteredSchedGetADate = false;
			SchedDateT.setText(schedDateS);
			String tempDateS = SchedDateT.getText().trim();
			if (tempDateS == null) {
				tempDateS = "";
			}
			// The picked date is first run through schedprddb.formatDate and then rebuilt with
			// MiscFunctions.makeDate, so the field always shows the result of both steps.
			tempDateS = schedprddb.formatDate(tempDateS);
			schedDateS = MiscFunctions.makeDate(tempDateS, "/", 11, 8, 9);
			SchedDateT.setText(schedDateS);
			SchedDateT.setNextFocusableComponent(Misc1T);
		}
	}

	void SchedDateT_focusLost() {
	}

	/**
	 * Same two-phase pattern as SchedDateT_focusGained. Here the field is not cleared before the
	 * picker opens, and the second phase moves focus to Misc1T explicitly.
	 */
	void DropDateT_focusGained() {
		if (enteredDropGetADate == false) {
			enteredDropGetADate = true;
			newDate = new GetADate(DropDateT.getText().trim(), "Select Drop Date");
		} else {
			dropDateS = newDate.UsersInputDate;
			enteredDropGetADate = false;
			DropDateT.setText(dropDateS);
			String tempDateS = DropDateT.getText().trim();
			if (tempDateS == null) {
				tempDateS = "";
			}
			tempDateS = schedprddb.formatDate(tempDateS);
			dropDateS = MiscFunctions.makeDate(tempDateS, "/", 11, 8, 9);
			DropDateT.setText(dropDateS);
			Misc1T.requestFocus();
		}
	}

	void DropDateT_focusLost() {
	}

	/**
	 * Blocks the save, with a dialog, when the student name is blank. Otherwise it fills a blank
	 * year or school with the defaults myYearS and schoolNumberS and lets the save go ahead.
	 */
	public boolean DBSave(SchedulerDB Edb) {
		String tempStuNameS = stuNameC.getEditor().getItem().toString().trim();
		if (tempStuNameS == null) {
			tempStuNameS = "";
		}
		tempStuNameS = tempStuNameS.trim();
		if (tempStuNameS.equals("")) {
			myDialog = new showDialog(pane, "STUDENT NAME can NOT be blank!");
			return false;
		}

		String tempYrS = YearT.getText();
		if (tempYrS == null) {
			tempYrS = "";
		}
		if (tempYrS.trim().equals("")) {
			YearT.setText(myYearS);
		}

		String tempSchS = SchoolT.getText();
		if (tempSchS == null) {
			tempSchS = "";
		}

		if (tempSchS.trim().equals("")) {
			SchoolT.setText(schoolNumberS);
		}

		return true;
	}

	public boolean DBDelete(SchedulerDB Edb) {
		return true;
	}

	/**
	 * Runs when the current record changes. It fills a blank year or school with the defaults and
	 * shows the sched and drop dates of the current row as MM/dd/yyyy. Null dates leave the fields
	 * as they are.
	 */
	public void DBChange(SchedulerDB db) {
		String myStuLastNameS = StuLastNameT.getText().trim();
		if (myStuLastNameS == null) {
			myStuLastNameS = "";
		}
		myStuLastNameS = myStuLastNameS.trim();
		String myStuFirstNameS = StuFirstNameT.getText().trim();
		if (myStuFirstNameS == null) {
			myStuFirstNameS = "";
		}
		myStuFirstNameS = myStuFirstNameS.trim();
		String myStuMidNameS = StuMidNameT.getText().trim();
		if (myStuMidNameS == null) {
			myStuMidNameS = "";
		}
		myStuMidNameS = myStuMidNameS.trim();
		String tempYrS = YearT.getText();
		if (tempYrS == null) {
			tempYrS = "";
		}
		tempYrS = tempYrS.trim();
		if (tempYrS.equals("")) {
			YearT.setText(myYearS);
		}
		String tempSchool = SchoolT.getText().trim();
		if (tempSchool == null) {
			tempSchool = "";
		}
		tempSchool = tempSchool.trim();
		if (tempSchool.equals("")) {
			SchoolT.setText(schoolNumberS);
		}
		try {
			if (schedprddb.rs != null) {
				java.util.Date tempDate = schedprddb.rs.getDate("scscheddate");
				if (tempDate != null) {
					SchedDateT.setText(displayf.format(tempDate));
				}
				tempDate = schedprddb.rs.getDate("scdropdate");
				if (tempDate != null) {
					DropDateT.setText(displayf.format(tempDate));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The teacher grid is only rebuilt while its dialog is showing, so a hidden grid is not
		// refreshed.
		if (resoFrame != null && resoFrame.isVisible()) {
			showTeacherGrid();
		}
	}

	/**
	 * Read-only table model over a Vector of row Vectors. The row and column counts are fixed when
	 * it is built, so the vectors passed in must hold at least that many rows, and each row that
	 * many columns.
	 */
	class resoTableModel extends AbstractTableModel {
		int rowCount;
		int colCount;
		Vector dataEntries;
		Vector columnTitles;

		public resoTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
			dataEntries = rowData;
			columnTitles = colHeaders;
			rowCount = numTableRows;
			colCount = numTableCols;
		}

		public String getColumnName(int column) {
			return columnTitles.elementAt(column).toString();
		}

		public int getColumnCount() {
			return colCount;
		}

		public int getRowCount() {
			return rowCount;
		}

		public Object getValueAt(int row, int col) {
			return ((Vector) dataEntries.elementAt(row)).elementAt(col);
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}
	}

	public void tableChanged(TableModelEvent e) {
	}

	/**
	 * A click in any column selects the full row, columns 0 to MaxCol-1. It then calls
	 * valueChanged with a non-adjusting event so the fields load as if the row itself had been
	 * picked. Negative (unselected) indexes fall back to row and column 0.
	 */
	public void columnSelectionChanged(ListSelectionEvent e) {
		int myCol = ResoTable.getSelectedColumn();
		int myRow = ResoTable.getSelectedRow();
		if (myRow < 0) {
			myRow = 0;
		}
		if (myCol < 0) {
			myCol = 0;
		}
		ResoTable.setValueAt(ResoTable.getValueAt(myRow, 0), myRow, 0);
		ResoTable.setColumnSelectionInterval(0, MaxCol - 1);
		ResoTable.setRowSelectionInterval(myRow, myRow);

		ListSelectionEvent myEvent = new ListSelectionEvent(ResoTable, 0, 0, false);

		valueChanged(myEvent);
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	/**
	 * Fills the edit fields from the selected grid row. The fixed column layout is: 0 teacher, 1
	 * course, 2 grade, 3 class period, sectGridLoc section, 5 room, 7 staff number and 8 school.
	 * Day flags sit in every third column from 9 to 24.
	 */
	public void valueChanged(ListSelectionEvent e) {
		ResoTable.getSelectedColumn();
		int myRow = ResoTable.getSelectedRow();

		ResoTable.setValueAt(ResoTable.getValueAt(myRow, 0), myRow, 0);
		boolean valueAdjustingB = e.getValueIsAdjusting();

		// Both branches pin the selection to the whole row. Only a finished (non-adjusting)
		// selection copies the values into the fields and runs the course lookup.
		if (valueAdjustingB) {
			ResoTable.setColumnSelectionInterval(0, MaxCol - 1);
			ResoTable.setRowSelectionInterval(myRow, myRow);
		} else {
			ResoTable.setColumnSelectionInterval(0, MaxCol - 1);
			ResoTable.setRowSelectionInterval(myRow, myRow);
			String myResoCourse = ResoTable.getValueAt(myRow, 1).toString();
			String myResoSchool = ResoTable.getValueAt(myRow, 8).toString();
			String myResoGrade = ResoTable.getValueAt(myRow, 2).toString();
			String myMonday = "";
			String myTuesday = "";
			String myWedday = "";
			String myThursday = "";
			String myFriday = "";
			String mySat = "";
			String monStart = "";
			String monEnd = "";
			String tuesStart = "";
			String tuesEnd = "";
			String wedStart = "";
			String wedEnd = "";
			String thursStart = "";
			String thursEnd = "";
			String friStart = "";
			String friEnd = "";
			String satStart = "";
			String satEnd = "";
			String myDOW = "";

			TeacherT.setText(ResoTable.getValueAt(myRow, 0).toString());
			SchedCourseT.setText(myResoCourse);
			ClassPdT.setText(ResoTable.getValueAt(myRow, 3).toString());
			SectionT.setText(ResoTable.getValueAt(myRow, sectGridLoc).toString());
			RoomT.setText(ResoTable.getValueAt(myRow, 5).toString());

			StaffNumT.setText(ResoTable.getValueAt(myRow, 7).toString());
			SchoolT.setText(myResoSchool);
			myMonday = ResoTable.getValueAt(myRow, 9).toString().trim();
			myTuesday = ResoTable.getValueAt(myRow, 12).toString().trim();
			myWedday = ResoTable.getValueAt(myRow, 15).toString().trim();
			myThursday = ResoTable.getValueAt(myRow, 18).toString().trim();
			myFriday = ResoTable.getValueAt(myRow, 21).toString().trim();
			mySat = ResoTable.getValueAt(myRow, 24).toString().trim();

			// Days flagged "Y" are joined in Monday-to-Saturday order. For example, Y in columns 9
			// and 18 gives "MTH", and Y in 9, 15 and 21 gives "MWF".
			if (myMonday.equals("Y")) {
				myDOW += "M";
			}
			if (myTuesday.equals("Y")) {
				myDOW += "T";
			}
			if (myWedday.equals("Y")) {
				myDOW += "W";
			}
			if (myThursday.equals("Y")) {
				myDOW += "TH";
			}
			if (myFriday.equals("Y")) {
				myDOW += "F";
			}
			if (mySat.equals("Y")) {
				myDOW += "S";
			}
			DowT.setText(myDOW);
			try {
				int gradeFromI = 0;
				int resoGradeI = 0;
				String myCorCode = "";
				String myCorCat = "";
				String myCorLocal = "";
				String myCorSchool = "";
				String myCorGradeFrom = "";
				boolean courseRecordFoundB = false;
				// Category and code are cleared first, so they stay blank when no course record
				// matches.
				CourseCatT.setText("");
				CourseCodeT.setText("");
				// quotes are doubled so the values stay single SQL literals
				String queryS = "cocorlocal = ";
				queryS = queryS + "'" + myResoCourse.trim().replace("'", "''") + "'";
				queryS = queryS + " and coschool = ";
				queryS = queryS + "'" + myResoSchool.trim().replace("'", "''") + "'";

				String orderS = null;
				coursesrdb.query(queryS, orderS);
				resCoursesRdbRS = coursesrdb.rs;

				resCoursesRdbRS.first();
				if (resCoursesRdbRS.first()) {
					// Walks the courses for this local course and school and keeps the first one
					// whose cogdfrom grade equals the row's grade as an integer. For example, "09"
					// and "9" both become 9 and match. The loop stops at the first match or when
					// the rows run out.
					do {
						myCorCode = resCoursesRdbRS.getString("cocorcode");
						myCorCat = resCoursesRdbRS.getString("cocategory");
						myCorGradeFrom = resCoursesRdbRS.getString("cogdfrom");

						if (myCorCode == null) {
							myCorCode = "";
						}

						if (myCorCat == null) {
							myCorCat = "";
						}

						if (myCorGradeFrom == null) {
							myCorGradeFrom = "";
						}

						if (myResoCourse == null) {
							myResoCourse = "";
						}

						if (myResoSchool == null) {
							myResoSchool = "";
						}

						// Null columns were turned into "" above, so atoi always gets a string.
						gradeFromI = Functions.atoi(myCorGradeFrom);
						resoGradeI = Functions.atoi(myResoGrade);

						if (resoGradeI == gradeFromI) {
							courseRecordFoundB = true;
							CourseCatT.setText(myCorCat);
							CourseCodeT.setText(myCorCode);
							break;
						}
					} while ((courseRecordFoundB == false) && (resCoursesRdbRS.next()));
				}
			} catch (Exception ee) {
				// The error is reported and then removed from Master's list, so the same lookup
				// failure is not shown again with later errors.
				Master.addError("Student Schedule Editor - error: Can not access the courses file " + ee);
				Master.SpitErrors();
				Master.removeError("Student Schedule Editor - error: Can not access the courses file " + ee);
			}
		}
	}
}
