package pams.resource;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.util.EventListener;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import pams.SchedulerDB.SchedDBComboBoxModel;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.PAMSLabel;
import pams.misc.showDialog;

@SuppressWarnings("serial")
public class UsersMastSchedChange extends JFrame
implements
FocusListener,
TableModelListener,
TableColumnModelListener,
EventListener,
ListSelectionListener {
private Container pane = null;
private showDialog myDialog;
private ResultSet resEmpsubRS = null;
private PAMSLabel TeacherL = new PAMSLabel("Teacher", "reteachercher",true,false,true);
private PAMSLabel CourseL = new PAMSLabel("Course", "recourse",true,false,true);
private PAMSLabel PeriodL = new PAMSLabel("Period", "reperiod",true,false,true);
private PAMSLabel RoomL = new PAMSLabel("Room", "reroom",true,false,true);
private PAMSLabel GradeL = new PAMSLabel("Grade", "regrade",true,false,true);
private PAMSLabel SectionL = new PAMSLabel("Section", "resec",true,false,true);
private PAMSLabel MaxL = new PAMSLabel();
private PAMSLabel LocksL = new PAMSLabel();
// grading period labels
private PAMSLabel Period1L = new PAMSLabel();
private PAMSLabel Period2L = new PAMSLabel();
private PAMSLabel Period3L = new PAMSLabel();
private PAMSLabel Period4L = new PAMSLabel();
private PAMSLabel StaffL = new PAMSLabel("Staff ID", "restaffnum",true,false);
private PAMSLabel DistLearnL = new PAMSLabel();
private PAMSLabel DayL = new PAMSLabel();
private PAMSLabel StartL = new PAMSLabel();
private PAMSLabel EndL = new PAMSLabel();
private PAMSLabel MonL = new PAMSLabel();
private PAMSLabel TuesL = new PAMSLabel();
private PAMSLabel WedL = new PAMSLabel();
private PAMSLabel ThursL = new PAMSLabel();
private PAMSLabel FriL = new PAMSLabel();
private PAMSLabel SatL = new PAMSLabel();
private PAMSLabel YearL = new PAMSLabel();
private PAMSLabel LevelL = new PAMSLabel();
private PAMSLabel recNumL = new PAMSLabel("Rec Num");
private JTextField StaffT = new JTextField();
private JTextField SemesterT = new JTextField();
private PAMSComboBox SemesterDummyC;
private JComboBox TeacherC;
private Color defaultColor = new Color(104,174,130);
private Color yellowColor = new Color(250,251,206);
private JScrollPane resoScrollPane;
private JViewport resoViewPort;
private JTable semesterTable;
private JTable staffTable;
private JDialog resoFrame = null;
private Frame resof = null;
private int teachersNameLengthI = 25;
private int semesGridIndex = 0;
private int semesCodeGridLoc = 0;
private int staffCodeGridLoc = 0;

// table stuff to handle grids
private int MaxCol = 5;
private int MaxStaffCol = 4;

private String semesterS;
private String staffS;
private String myYearS = "";


class semesterTableModel extends AbstractTableModel {
	int rowCount;
	int colCount;
	Vector dataEntries;
	Vector columnTitles;
	
	public semesterTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
		dataEntries = rowData;
		columnTitles = colHeaders;
		rowCount = numTableRows;
		colCount = numTableCols;
	}

	@Override
	public String getColumnName(int column) {
		return columnTitles.elementAt(column).toString();
	}

	@Override
	public int getColumnCount() {
		return colCount;
	}

	@Override
	public int getRowCount() {
		return rowCount;
	}

	@Override
	public Object getValueAt(int row, int col) {
		return ((Vector)dataEntries.elementAt(row)).elementAt(col);
	}

	@Override
	public boolean isCellEditable(int row, int col) {
		return false;
	}
}

private void ResetColors() {
	TeacherL.setBackground(yellowColor);
	CourseL.setBackground(yellowColor);
	PeriodL.setBackground(yellowColor);
	RoomL.setBackground(yellowColor);
	GradeL.setBackground(yellowColor);
	SectionL.setBackground(yellowColor);
	StaffL.setBackground(yellowColor);
	DistLearnL.setBackground(yellowColor);

	Period1L.setBackground(Color.black);
	Period2L.setBackground(Color.black);
	Period3L.setBackground(Color.black);
	Period4L.setBackground(Color.black);
	
	MaxL.setBackground(Color.black);
	LocksL.setBackground(Color.black);
	DistLearnL.setBackground(Color.black);
	DayL.setBackground(Color.black);
	MonL.setBackground(Color.black);
	StartL.setBackground(Color.black);
	EndL.setBackground(Color.black);
	TuesL.setBackground(Color.black);
	WedL.setBackground(Color.black);
	ThursL.setBackground(Color.black);
	FriL.setBackground(Color.black);
	SatL.setBackground(Color.black);
	YearL.setBackground(Color.black);
	LevelL.setBackground(Color.black);
	recNumL.setBackground(Color.black);
}

/**
* Requirement for implementing ListSelectionListener.
*/
@Override
public void valueChanged(ListSelectionEvent e) {

	semesterTable.getSelectedColumn();
	int myRow = semesterTable.getSelectedRow();
	semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);

	boolean valueAdjustingB = e.getValueIsAdjusting();
	if (valueAdjustingB) {
		semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
		semesterTable.setRowSelectionInterval(myRow, myRow);
	} else {
		semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
		semesterTable.setRowSelectionInterval(myRow, myRow);
		semesterS = semesterTable.getValueAt(myRow, semesCodeGridLoc).toString();
		try {
			SetSemesterDummyCombo(semesterS);
			String fullCodeS = GetSemesString(semesterS);
			SemesterT.setText(fullCodeS);
		} catch (Exception ee) {
		}
	}
}

public void semesterTableColumnSelectionChanged(ListSelectionEvent e) {
	int myCol = semesterTable.getSelectedColumn();
	int myRow = semesterTable.getSelectedRow();
	if (myRow < 0) {
		myRow = 0;
	}
	if (myCol < 0) {
		myCol = 0;
	}
	semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);
	semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
	semesterTable.setRowSelectionInterval(myRow, myRow);
	new ListSelectionEvent(semesterTable, 0, 0, false);
	boolean adjustingB = e.getValueIsAdjusting();
	MyValueChanged("semester", adjustingB);
}

public void staffTableColumnSelectionChanged(ListSelectionEvent e) {
	int myCol = staffTable.getSelectedColumn();
	int myRow = staffTable.getSelectedRow();
	if (myRow < 0) {
		myRow = 0;
	}
	if (myCol < 0) {
		myCol = 0;
	}
	staffTable.setValueAt(staffTable.getValueAt(myRow, 0), myRow, 0);
	staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
	staffTable.setRowSelectionInterval(myRow, myRow);
	new ListSelectionEvent(staffTable, 0, 0, false);
	boolean adjustingB = e.getValueIsAdjusting();
	MyValueChanged("staff", adjustingB);
}

@Override
public void columnSelectionChanged(ListSelectionEvent e) {
	int myCol = semesterTable.getSelectedColumn();
	int myRow = semesterTable.getSelectedRow();
	if (myRow < 0) {
		myRow = 0;
	}
	if (myCol < 0) {
		myCol = 0;
	}
	semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);
	semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
	semesterTable.setRowSelectionInterval(myRow, myRow);
	ListSelectionEvent myEvent = new ListSelectionEvent(semesterTable, 0, 0, false);
	valueChanged(myEvent);
}

// selection handling shared by the semester and staff grids
public void MyValueChanged(String tableNameS, boolean valueAdjustingB) {
	if (tableNameS.equals("semester")) {
		semesterTable.getSelectedColumn();
		int myRow = semesterTable.getSelectedRow();
		semesterTable.setValueAt(semesterTable.getValueAt(myRow, 0), myRow, 0);
		if (valueAdjustingB) {
			semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
			semesterTable.setRowSelectionInterval(myRow, myRow);
		} else {
			semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
			semesterTable.setRowSelectionInterval(myRow, myRow);
			semesterS = semesterTable.getValueAt(myRow, semesCodeGridLoc).toString();
			try {
				SetSemesterDummyCombo(semesterS);
				String fullCodeS = GetSemesString(semesterS);
				SemesterT.setText(fullCodeS);
			} catch (Exception ee) {
			}
		}
	}
	if (tableNameS.equals("staff")) {
		staffTable.getSelectedColumn();
		int myRow = staffTable.getSelectedRow();
		staffTable.setValueAt(staffTable.getValueAt(myRow, 0), myRow, 0);
		if (valueAdjustingB) {
			staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
			staffTable.setRowSelectionInterval(myRow, myRow);
		} else {
			staffTable.setColumnSelectionInterval(0, MaxStaffCol - 1);
			staffTable.setRowSelectionInterval(myRow, myRow);
			staffS = staffTable.getValueAt(myRow, staffCodeGridLoc).toString();
			try {
				StaffT.setText(staffS);
			} catch (Exception ee) {
			}
		}
	}
}

protected void showSemesterGrid() {
	if (resoFrame == null) {
		boolean empty = false;
		boolean nullval = false;
		int rowCnt = 0;
		int myCol = 0;
		int myRow = 0;
		Vector RowV = null;
		String mySemesS = "";
		String myTablesSemesS = "";
		String myGP1S = "";
		String myGP2S = "";
		String myGP3S = "";
		String myGP4S = "";
		String mySemestersS = "";
		boolean mySingleGpB = false;
		
		try {
			// get number of all items loaded from db
			int MaxRow = SemesterDummyC.getItemCount();
			String fieldValS = "";
			Vector RowDataV = new Vector(1,1);
			Vector ColHeadersV = new Vector(1,1);
		
			ColHeadersV.addElement("Semes");
			ColHeadersV.addElement("GP1"); 
			ColHeadersV.addElement("GP2");
			ColHeadersV.addElement("GP3"); 
			ColHeadersV.addElement("GP4");
		
			do {
				int colCnt = 0;
				RowV = new Vector(1,1);
				mySemesS = GetSemesCode(rowCnt);
				mySemestersS = GetSemesString(mySemesS);
				do {
					if (colCnt == 0) {			
						fieldValS = mySemesS;
					} else {
						mySingleGpB = GetGradingPeriodDeterminate(colCnt, mySemestersS);
						if (mySingleGpB) {
							fieldValS = "X";
						} else {
							fieldValS = "";
						}
					}
				
					RowV.addElement(fieldValS);
					if (colCnt == 0) {
						myTablesSemesS = ((SchedDBComboBoxModel)SemesterDummyC.getModel()).getCode();
						if (myTablesSemesS == null) {
							myTablesSemesS = "";
						}
						myTablesSemesS = myTablesSemesS.trim();
						if (mySemesS.equals(myTablesSemesS)) {
							semesGridIndex = rowCnt;
						}
					}
					colCnt++;
				} while (colCnt < MaxCol);
				RowDataV.addElement(RowV);
				rowCnt++;
			} while (rowCnt < MaxRow);
			semesterTable = new JTable(new semesterTableModel(RowDataV, ColHeadersV, rowCnt, MaxCol));				
		} catch (Exception ee) {
		}

		semesterTable.setCellSelectionEnabled(true);
		semesterTable.setRowSelectionAllowed(false);
		semesterTable.setColumnSelectionAllowed(false);
		semesterTable.setSelectionBackground(Color.blue);
		semesterTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// the table does not register the selection listener on its own
		ListSelectionModel cellSelectionModel = semesterTable.getSelectionModel();
		cellSelectionModel.addListSelectionListener(this);

		resoScrollPane = new JScrollPane(semesterTable);
		resoScrollPane.setAutoscrolls(false);
		resoFrame = new JDialog(resof, "Select Semesters");
		Container resoPane = resoFrame.getContentPane();
		resoFrame.setResizable(false);
		resoFrame.setLocation(15, 225);
		resoFrame.setSize(389, 304);
		resoPane.setBackground(defaultColor);
		resoPane.add(resoScrollPane, BorderLayout.CENTER);
		resoViewPort = (JViewport)semesterTable.getParent();
	}
	semesGridIndex = getCurrentGridRow(((SchedDBComboBoxModel)SemesterDummyC.getModel()).getCode());
	if (semesGridIndex >= 0) {
		semesterTable.setColumnSelectionInterval(0, MaxCol - 1);
		semesterTable.setRowSelectionInterval(semesGridIndex, semesGridIndex);
		// scroll to make visible
		Rectangle myRectangle = new Rectangle(semesterTable.getCellRect(semesGridIndex, 0, true));
		semesterTable.scrollRectToVisible(myRectangle);
		resoFrame.requestFocus();
		resoFrame.setVisible(true);
	} else {
		System.out.println("semesGridIndex is = -1, setting to 0 temporarily");
		semesGridIndex = 0;
		myDialog = new showDialog(pane, "ERROR Semester code is not in the manual");
	}
}

// returns the grid row holding the given semester code, -1 if absent, 0 for a blank code
private int getCurrentGridRow(String mySemesCodeS) {
	int numGridRecs = semesterTable.getRowCount();
	int nextRow = 0;
	String currSemeS = "";
	boolean found = false;

	if (mySemesCodeS == null) {
		mySemesCodeS = "";
	}
	mySemesCodeS = mySemesCodeS.trim();
	if (!mySemesCodeS.equals("")) {
		do {
			currSemeS = semesterTable.getValueAt(nextRow, semesCodeGridLoc).toString().trim();
			if (currSemeS.equals(mySemesCodeS)) {
				found = true;
				break;
			}
			nextRow++;
		} while (nextRow < numGridRecs);
		if (!found) {
			nextRow = -1;
		}
		return nextRow;
	}
	return 0;
}

// returns the code in front of the first space of the semester combo item at the given row
String GetSemesCode(int myrowCntI){
	String semesCodeS = "";
	String mySingleCodeS = "";
	try { 
		int nextRowI = -1;
		int maxNumRowsI = SemesterDummyC.getItemCount();
		do {
			nextRowI++;
			semesCodeS = (String)SemesterDummyC.getItemAt(nextRowI);
			int spaceLoc1 = semesCodeS.indexOf(" ", 0);
			mySingleCodeS = semesCodeS.substring(0, spaceLoc1);
			if (mySingleCodeS == null) {
				mySingleCodeS = "";
			}
		} while ((nextRowI != myrowCntI) && (nextRowI < maxNumRowsI));
	} catch(Exception e) { e.printStackTrace(); }	 
	return mySingleCodeS.trim();
}

// returns the whole semester combo item whose code matches the given one
String GetSemesString(String mySemesCodeS){
	String fullSemesCodeS = "";
	String semesCodeS = "";
	try { 
		int nextRowI = 0;
		int maxNumRowsI = SemesterDummyC.getItemCount();
		do {
			semesCodeS = GetSemesCode(nextRowI);
			if (semesCodeS == null) {
				semesCodeS = "";
			}
			semesCodeS = semesCodeS.trim();
			if (semesCodeS.equals(mySemesCodeS)) {
				fullSemesCodeS = (String)SemesterDummyC.getItemAt(nextRowI);
				if (fullSemesCodeS == null) {
					fullSemesCodeS = "";
				}
				fullSemesCodeS = fullSemesCodeS.trim();
				return fullSemesCodeS;
			}
			nextRowI++;
		} while ((nextRowI < maxNumRowsI));
	} catch(Exception e) { e.printStackTrace(); }	
	return fullSemesCodeS;
}

String GetGradingPeriod(String gpS) {
	String myGradingPdS = "";
	gpS = gpS.trim();
	if (gpS.length() > 2) {
		myGradingPdS = gpS.substring(3, gpS.length());
	} else {
		myGradingPdS = "1";
	}
	return myGradingPdS.trim();
}

// tells whether the semester string lists the given grading period after its code
boolean GetGradingPeriodDeterminate(int pdToGetI, String fullSemesS) {
	String myGPS = "";
	String myCodesOnlyS = "";
	String myNumericGpS = "";
	boolean gpMatchesB = false;

	int firstSpacePosI = fullSemesS.indexOf(" ", 0);
	if (firstSpacePosI > -1) {
		myCodesOnlyS = fullSemesS.substring(firstSpacePosI + 1, fullSemesS.length());
		int nextPdI = -1;
		boolean moreToProcessB = true;
		do {
			int nextSpaceLocI = myCodesOnlyS.indexOf(" ", 0);
			if (nextSpaceLocI > -1) {
				myGPS = myCodesOnlyS.substring(0, nextSpaceLocI);
				myNumericGpS = myGPS.substring(2, myGPS.length());
				if (Functions.atoi(myNumericGpS.trim()) == pdToGetI) {
					gpMatchesB = true;
					moreToProcessB = false;
				} else {
					gpMatchesB = false;
					myCodesOnlyS = myCodesOnlyS.substring(nextSpaceLocI + 1, myCodesOnlyS.length());
				}
			} else {
				moreToProcessB = false;
				myNumericGpS = myCodesOnlyS.substring(2, myCodesOnlyS.length());
				if (Functions.atoi(myNumericGpS.trim()) == pdToGetI) {
					gpMatchesB = true;
				} else {
					gpMatchesB = false;
				}
			}
		} while (moreToProcessB);
	} else {
		gpMatchesB = false;
	}
	
	return gpMatchesB;
}

boolean ValidateSectionNumber(String mySectionNumS) {
	boolean inFileB = false;
	try {
		// check if section already exists with that number
		String orderS = null;
		String queryS = "resection = ";
		queryS += "'" + mySectionNumS.trim().replace("'", "''") + "'";
		queryS += " AND reyear = '" + myYearS + "'";
		String SelectS = "SELECT * FROM resource WHERE " + queryS;
		ResourceQuery(SelectS);
		resEmpsubRS.first();
		if (resEmpsubRS.first()) {
			inFileB = true;
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
	return inFileB;
}

int GetTeacherIndexVal(String myTeaValS) {
	int teaIndexI = -1;
	int numOfListItemsI = TeacherC.getItemCount();
	int teaNameLengthI = 0;
	String TeacherS = "";
	if ((myTeaValS != null) && (numOfListItemsI > 0)) {
		do {
			teaIndexI++;
			TeacherS = (String)TeacherC.getItemAt(teaIndexI);
			if (TeacherS == null) {
				TeacherS = "";
			}
			TeacherS = TeacherS.trim();
			teaNameLengthI = TeacherS.length();
			if (teaNameLengthI < teachersNameLengthI + 1) {
				TeacherS = TeacherS.substring(0, teaNameLengthI);
			} else {
				TeacherS = TeacherS.substring(0, teachersNameLengthI + 1);
			}
		} while ((!TeacherS.trim().equals(myTeaValS.trim())) && (teaIndexI < numOfListItemsI));
	}
	if (TeacherS.trim().equals("")) {
		teaIndexI = -1;
	}
	return teaIndexI;
}

String FormatTeacherNameWithComma(String fullTeachersNameS) {
	String returnNameS = "";
	
	// put in glue between last, first, middle names for people with middle names
	if (fullTeachersNameS == null) {
		fullTeachersNameS = "";
	}
	fullTeachersNameS = fullTeachersNameS.trim();
	String myFullNameS = fullTeachersNameS;
	String LName = "";
	String FName = "";
	String MidName = "";
	int fullNameLengthI = fullTeachersNameS.length();
	int spaceLoc1 = fullTeachersNameS.indexOf(" ", 0);
	if (spaceLoc1 > -1) {
// get last name
		LName = fullTeachersNameS.substring(0, spaceLoc1);
// get rest of name
		String restOfNameS = fullTeachersNameS.substring(spaceLoc1 + 1, fullNameLengthI);
		int spaceLoc2 = restOfNameS.indexOf(" ", 0);
// get first name
		if (spaceLoc2 > -1) {
			FName = restOfNameS.substring(0, spaceLoc2);
// get middle name
			MidName = restOfNameS.substring(spaceLoc2 + 1, restOfNameS.length());
		} else {
// get first name
			FName = restOfNameS.trim();
		}
	} else {
// put the whole name into LName and leave first and middle name blank
		LName = fullTeachersNameS;
	}
	returnNameS = LName.trim();
	if(!returnNameS.equals("")) {
		if (!FName.trim().equals("")) {
			returnNameS += ", " + FName;
			if (!MidName.equals("")) {
				returnNameS += " " + MidName;
			}
		} else if (!MidName.equals("")) {
			returnNameS += ", " + MidName;
		}
	}

	return returnNameS;
}

}
