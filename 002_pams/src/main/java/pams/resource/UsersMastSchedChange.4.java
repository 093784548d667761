package pams.resource;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.util.EventListener;
import java.util.Vector;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.plaf.metal.MetalComboBoxButton;
import javax.swing.table.AbstractTableModel;
import pams.SchedulerDB.SchedulerDB;
import pams.misc.ConvertTime;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.TimeCheck;
import pams.misc.showDialog;

public class UsersMastSchedChange extends JFrame
        implements
        FocusListener,
        TableModelListener,
        TableColumnModelListener,
        EventListener,
        ListSelectionListener
{
    private ConvertTime convertTimes = new ConvertTime();
    private Container pane = null;
    private ResultSet resEmpsubRS = null;
	private ResultSet resCoursesRdbRS = null;
	private JTextField GradeT = new JTextField();
    private JTextField WedEndHourT = new JTextField();
    private JTextField WedEndMinT = new JTextField();
    private JTextField ThursStartHourT = new JTextField();
    private JTextField ThursStartMinT = new JTextField();
    private JTextField ThursEndHourT = new JTextField();
    private JTextField ThursEndMinT = new JTextField();
    private JTextField FriStartHourT = new JTextField();
    private JTextField FriStartMinT = new JTextField();
    private JTextField FriEndHourT = new JTextField();
    private JTextField FriEndMinT = new JTextField();
    private JTextField SatStartHourT = new JTextField();
    private JTextField SatStartMinT = new JTextField();
    private JTextField SatEndHourT = new JTextField();
    private JTextField SatEndMinT = new JTextField();
    private PAMSComboBox CourseNumClassPdsC;
	private JComboBox CourseC;
    private String oldWedEndHour = "";
    private String oldWedEndMin = "";
    private String oldThursStartHour = "";
    private String oldThursStartMin = "";
    private String oldThursEndHour = "";
    private String oldThursEndMin = "";
    private String oldFriStartHour = "";
    private String oldFriStartMin = "";
    private String oldFriEndHour = "";
    private String oldFriEndMin = "";
    private String oldSatStartHour = "";
    private String oldSatStartMin = "";
    private String oldSatEndHour = "";
    private String oldSatEndMin = "";
    private String oldTeacherS ;
    private boolean timeError = false;

    void WedEndMinT_focusGained() {
        oldWedEndHour = WedEndHourT.getText().trim();
        oldWedEndMin = WedEndMinT.getText().trim();
    }

    void ThursStartHourT_focusGained() {
        oldThursStartHour = ThursStartHourT.getText().trim();
        oldThursStartMin = ThursStartMinT.getText().trim();
    }

    void ThursStartMinT_focusGained() {
        oldThursStartHour = ThursStartHourT.getText().trim();
        oldThursStartMin = ThursStartMinT.getText().trim();
    }

    void ThursEndHourT_focusGained() {
        oldThursEndHour = ThursEndHourT.getText().trim();
        oldThursEndMin = ThursEndMinT.getText().trim();
    }

    void ThursEndMinT_focusGained() {
        oldThursEndHour = ThursEndHourT.getText().trim();
        oldThursEndMin = ThursEndMinT.getText().trim();
    }

    void FriStartHourT_focusGained() {
        oldFriStartHour = FriStartHourT.getText().trim();
        oldFriStartMin = FriStartMinT.getText().trim();
    }

    void FriStartMinT_focusGained() {
        oldFriStartHour = FriStartHourT.getText().trim();
        oldFriStartMin = FriStartMinT.getText().trim();
    }

    void FriEndHourT_focusGained() {
        oldFriEndHour = FriEndHourT.getText().trim();
        oldFriEndMin = FriEndMinT.getText().trim();
    }

    void FriEndMinT_focusGained() {
        oldFriEndHour = FriEndHourT.getText().trim();
        oldFriEndMin = FriEndMinT.getText().trim();
    }

    void SatStartHourT_focusGained() {
        oldSatStartHour = SatStartHourT.getText().trim();
        oldSatStartMin = SatStartMinT.getText().trim();
    }

    void SatStartMinT_focusGained() {
        oldSatStartHour = SatStartHourT.getText().trim();
        oldSatStartMin = SatStartMinT.getText().trim();
    }

    void SatEndHourT_focusGained() {
        oldSatEndHour = SatEndHourT.getText().trim();
        oldSatEndMin = SatEndMinT.getText().trim();
    }

    void SatEndMinT_focusGained() {
        oldSatEndHour = SatEndHourT.getText().trim();
        oldSatEndMin = SatEndMinT.getText().trim();
    }

    /**
     * Validates an hour/minute pair on focus loss, normalises it to "hh mm a/p", and checks it
     * against the partner time. lessThan true means this time must not be later than the partner;
     * false means it must not be earlier. Equal times pass either way.
     */
    void TimeCheck_focusLost(JTextField timeTextFieldHour, JTextField timeTextFieldMinute, String oldHrTime, String oldMinTime, JTextField timeToCheckHour, JTextField timeToCheckMinute, boolean lessThan) { //lessThan determines whether the first variable value comes before or after the second

        // Every error path sets timeError and opens a dialog, which itself takes focus away and
        // fires another focus-lost call. That next call only clears the flag and validates
        // nothing, so a single bad entry produces one message, not a chain.
        if (timeError == false) {
            String myHour = timeTextFieldHour.getText().trim();
            String myMin = timeTextFieldMinute.getText().trim();
            String realTime = "";
            String minNoDay = "";
            String AmPm = "";
            boolean correctTimeFormat;

            // Runs only when at least one of hour or minute has text; two blank fields are left
            // alone.
            if (!myHour.equals("") | !myMin.equals("")) {
                myHour = convertTimes.AddZeroToTime(Functions.atoi(myHour));
                // An hour that reads as 0 (including non-numeric text) is cleared, which later
                // leaves realTime as ":" or "" and skips validation.
                if (Functions.atoi(myHour) == 0) {
                    myHour = "";
                    timeTextFieldHour.setText(myHour);
                }

                realTime = myHour;
                // A blank minute is filled from the value held when the field gained focus, so
                // editing only the hour keeps the earlier minutes and designator.
                if (myMin.equals("")) {
                    if (!oldMinTime.equals("")) {
                        myMin = oldMinTime;
                        timeTextFieldMinute.setText(myMin);
                    }
                }

                int minLength = 0;

                minLength = myMin.length();
                AmPm = GetAmPmVal(myMin);
                // Accepted minute text is two digits plus a designator, as "30p" (length 3) or "30
                // p" (length 4). Any other non-blank length is rejected below.
                if (minLength == 3 | minLength == 4) { //minutes followed by the designator, with or without a space

                    // Takes the two minute digits, as "30" from "30 p".
                    minNoDay = myMin.substring(0, 2).trim(); //Takes the value up to, but not including index position 2

                    if (Functions.atoi(minNoDay) < 0 | Functions.atoi(minNoDay) > 59) // ie Should be 0-59
                    {

                        timeError = true; //needed to stop the following method calls from being processed
                        timeTextFieldMinute.setText(oldMinTime);

                        new showDialog(pane, "Incorrect minute entry '" + myMin + "' - please re-enter the correct time (hh mm a) or (hh mm p)");
                        AmPm = "";
                        myMin = "";
                    } else {
                        myMin = convertTimes.AddZeroToTime(Functions.atoi(minNoDay));
                    }
                } else if (!myMin.equals("")) {

                    timeError = true; //needed to stop the following method calls from being processed
                    timeTextFieldMinute.setText(oldMinTime);
                    new showDialog(pane, "Incorrect minute entry '" + myMin + "' - please re-enter the correct time (hh mm a) or (hh mm p)");
                    AmPm = "";
                    myMin = "";
                }

                // Only a lower-case "a" or "p" designator builds "hh:mm" for TimeCheck, e.g. hour
                // "09" and "30 p" give "09:30". Anything else with minutes present is an error.
                if (AmPm.trim().equals("a") | AmPm.trim().equals("p")) {
                    realTime = realTime + ":" + myMin; //ie if AmPm = 'a' or 'p'
                } else if (!myMin.equals("")) //mean incorrect time code have been entered
                {

                    timeError = true; //needed to stop the following method calls from being processed
                    timeTextFieldMinute.setText(oldMinTime);
                    new showDialog(pane, "Incorrect time designator '" + AmPm + "' - please re-enter the correct time (hh mm a) or (hh mm p)");
                    realTime = "";

                } else {
                    realTime = "";
                }

                // realTime is ":" when the hour was cleared but minutes remain; that case is not
                // validated.
                if (!realTime.equals("") & !realTime.equals(":")) {

                    String newTime = "";

                    TimeCheck checkTime = new TimeCheck();
                    correctTimeFormat = checkTime.isValidTime(realTime);
                    if (!correctTimeFormat) { //incorrect return error message and delete the current time
                        timeError = true; //needed to stop the following method calls from being processed
                        new showDialog(pane, "Time '" + realTime + "' is in wrong format - please re-enter the correct time (hh mm a) or (hh mm p)");
                        timeTextFieldHour.setText(oldHrTime);
                        // With no previous hour, the minute is cleared as well so the pair is not
                        // left half-restored.
                        if (oldHrTime.equals("")) {
                            oldMinTime = "";
                        }
                        timeTextFieldMinute.setText(oldMinTime);

                    } else { //time format is correct
                        //Now check the order against the other time

                        boolean timesOK = true;
                        if ((!timeToCheckHour.getText().trim().equals("")) & (!timeToCheckMinute.getText().trim().equals(""))) {
                            timesOK = CompareTimes(myHour, myMin, AmPm, timeToCheckHour.getText().trim(), timeToCheckMinute.getText().trim(), lessThan);
                        }
                        if (!timesOK) { //incorrect return error message and delete the current time
                            timeError = true; //needed to stop the following method calls from being processed
                            timeTextFieldHour.setText(oldHrTime);
                            timeTextFieldMinute.setText(oldMinTime);
                            new showDialog(pane, "Start time must be earlier than end time - please re-enter the correct time (hh mm a) or (hh mm p)");
                        } else { //correct start and end time entered
                            timeTextFieldHour.setText(myHour);
                            // Writes back the normalised form, as "09" and "30 p".
                            timeTextFieldMinute.setText(myMin + " " + AmPm);
                        }
                    }
                }
            }
        } else { //properly cancels the error from the previous 'focus lost' method call so it can be used again
            // Resets the flag so the following focus-lost call validates again.
            timeError = false;
        }
    }

    /**
     * Returns true when the first time is at or before the second (lessThanB true) or at or after
     * it (false). Any blank part returns true, so missing data never counts as out of order.
     */
    public boolean CompareTimes(String firstHourS, String firstMinS, String firstAmPmS, String secHourS, String secMinS, boolean lessThanB) {
        if (firstHourS.trim().equals("") | firstMinS.trim().equals("") | secHourS.trim().equals("") | secMinS.trim().equals("")) {
            return true;
        } else {
            // The second minute string still carries its designator, as "45 a"; only its first two
            // characters are read as minutes.
            String secAmPmS = GetAmPmVal(secMinS);
            String secMinNoDayS = "00";
            // A single-character minute has no two-digit prefix, so it counts as 00.
            if (secMinS.length() > 1) {
                secMinNoDayS = secMinS.substring(0, 2).trim();
            }

            // Hours go to 24-hour form with their own designator before comparing, so 12 a and 1 p
            // order correctly. The first minute is already plain digits here.
            int firstHourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(firstHourS), firstAmPmS);
            int firstMinI = Functions.atoi(firstMinS);
            int secHourI = convertTimes.ConvertToTwentyFourHour(Functions.atoi(secHourS), secAmPmS);
            int secMinI = Functions.atoi(secMinNoDayS);

            if (lessThanB == true) {
                if (firstHourI < secHourI) {
                    return true;
                } else if (firstHourI == secHourI & firstMinI <= secMinI) {
                    return true;
                }
            } else if (firstHourI > secHourI) {
                return true;
            } else if (firstHourI == secHourI & firstMinI >= secMinI) {
                return true;
            }
        }
        return false;
    }

    /**
     * Pulls the designator from minute text such as "30p" or "30 p" and lower-cases it. Any other
     * length returns "" and logs a message, which TimeCheck_focusLost treats as a bad designator.
     */
    public String GetAmPmVal(String myMinS) {
        String AmPmValS = "";
        int minLength = 0;
        minLength = myMinS.length();
        if (minLength == 3 | minLength == 4) { //minutes followed by the designator, with or without a space
            if (minLength == 3) {
                AmPmValS = myMinS.substring(2, minLength).trim();
            } else {
                AmPmValS = myMinS.substring(3, minLength).trim();
            }
            AmPmValS = AmPmValS.toLowerCase();
        } else {
            System.out.println("The minute value has an incorrect length in function 'GetAmPmVal' in resource screen");
        }
        return AmPmValS;
    }

    /**
     * Read-only table model over a Vector of row Vectors. Row and column counts are fixed at
     * construction, so they must match the data given or getValueAt goes out of range.
     */
    class employeeTableModel
            extends AbstractTableModel
    {

        int rowCount, colCount;

        Vector dataEntries, columnTitles;

        public employeeTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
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

    public void columnRemoved(TableColumnModelEvent e) {
    }

    public void columnMoved(TableColumnModelEvent e) {
    }

    public void columnMarginChanged(ChangeEvent e) {
    }

    public void columnAdded(TableColumnModelEvent e) {
    }

    public void tableChanged(TableModelEvent e) {
    }

    /**
     * Clears the course/period selection; the db argument is not used.
     */
    public void DBClear(SchedulerDB db) {
        CourseNumClassPdsC.setSelectedIndex(-1);
    }

    /**
     * Focus events from an editable combo come from its editor, and under Metal also from its
     * arrow button. Under Metal the listener is added to that button and the method returns. Under
     * other look and feels, or under Metal when no button is found, it is added to the box itself.
     * No listener other than the editor's is added when no look and feel is set.
     */
    public static void registerComboFocusListener(JComboBox box, FocusListener listener) {
        //Editor component of the combo box
        Component editor = box.getEditor().getEditorComponent();
        editor.addFocusListener(listener);
        //Component for MetalLookAndFeel
        LookAndFeel currentLAF = null;
        if ((currentLAF = UIManager.getLookAndFeel()) != null) {
            if (currentLAF.getID().equals("Metal") == true) {
                Component[] comboComponents = box.getComponents();
                for (int i = 0; i < comboComponents.length; i++) {
                    if (comboComponents[i] instanceof MetalComboBoxButton) {
                        comboComponents[i].addFocusListener(listener);
                        return;
                    }
                }
            }
            //Component for other look and feels
            box.addFocusListener(listener);
        }
    }

	/**
	 * Builds display names as "Last, First Middle" or "Last, Middle" in last-name order. Rows
	 * without a last name are skipped, and only consecutive repeats are dropped, which relies on
	 * the ORDER BY. Errors are printed and whatever was collected so far is returned.
	 */
	Vector getTeachers() {

		Vector teacherV = new Vector(1, 1);
		try {
			String oldTeacherS = "";
			String nextTeaLNameS = "";
			String nextTeaFNameS = "";
			String nextTeaMidNameS = "";
			String fullNameS = "";

			String SelectS;

			int nextRow = 0;
			SelectS = "";
			SelectS = "SELECT eslname, esfname, esmidname FROM empsub ORDER BY eslname" ;

			// EmpQuery is expected to fill resEmpsubRS; first() returns false on an empty result,
			// so the loop is skipped.
			EmpQuery(SelectS);
			resEmpsubRS.first();
			if (resEmpsubRS.first()) {
				do {

					nextTeaLNameS = resEmpsubRS.getString("eslname");
					if (nextTeaLNameS == null) {
						nextTeaLNameS = "";
					}
					nextTeaLNameS = nextTeaLNameS.trim();

					nextTeaFNameS = resEmpsubRS.getString("esfname");
					if (nextTeaFNameS == null) {
						nextTeaFNameS = "";
					}
					nextTeaFNameS = nextTeaFNameS.trim();

					nextTeaMidNameS = resEmpsubRS.getString("esmidname");
					if (nextTeaMidNameS == null) {
						nextTeaMidNameS = "";
					}
					nextTeaMidNameS = nextTeaMidNameS.trim();

					if (!nextTeaLNameS.equals("")) { //start main if

						fullNameS = "";
						fullNameS = nextTeaLNameS;
						if (!nextTeaFNameS.equals("")) {//start comma and/or midinit if
							fullNameS = fullNameS + ", " + nextTeaFNameS;
							if (!nextTeaMidNameS.equals("")) {
								fullNameS = fullNameS + " " + nextTeaMidNameS; //add middle name
							}
						} else { //do this if no first name

							if (!nextTeaMidNameS.equals("")) {
								fullNameS = fullNameS + ", " + nextTeaMidNameS; //add middle name
							}
						}

						//add string to new teachers only
						if (!oldTeacherS.equals(fullNameS)) {
							teacherV.addElement(fullNameS);
							oldTeacherS = fullNameS;
						}
					} //end main if
				} while (resEmpsubRS.next());
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return teacherV;
	}

	/**
	 * Course list for the combo, always led by a blank entry when at least one row exists.
	 * Consecutive duplicate names and rows whose cocomm is "O" are left out.
	 */
	Vector getCourses() {

        Vector courseV = new Vector(1, 1);
        try {
              String SelectS = "SELECT * FROM courses ORDER BY cocorlocal";

            CourseQuery(SelectS);
          resCoursesRdbRS.first();
          if (resCoursesRdbRS.first()) {
              String myoldCourseS = "";
              String nextCourseNameS = "";
              String resCommS = "";
            int nextRow = 0;

              courseV.addElement(" "); //add initial blank value

              do {
                  nextCourseNameS = resCoursesRdbRS.getString("cocorlocal");

                  if (nextCourseNameS == null) {
                      nextCourseNameS = "";
                  }

                  nextCourseNameS = nextCourseNameS.trim();

                  resCommS = resCoursesRdbRS.getString("cocomm");
                  if (resCommS == null) {
                      resCommS = "";
                  }
                  resCommS = resCommS.trim();

                  //skip repeated names and courses marked 'O'
                  if (nextCourseNameS != "" & !myoldCourseS.equals(nextCourseNameS) & !resCommS.equals("O")) {
                      courseV.addElement(nextCourseNameS);
                      myoldCourseS = nextCourseNameS;
                  }
              }
          while (resCoursesRdbRS.next()) ;
          }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return courseV;
    }

	/**
	 * Looks up the credit for the course typed in the combo at the grade in GradeT. Quotes in the
	 * course name are doubled to keep the SQL literal intact. A non-numeric grade is sent as the
	 * number atoi yields. When several rows match, only the first row's credit is used.
	 */
	float getCourseCreditRate() { //if no credit rate returns 0.0

		float nextCreditRateF = 0.0f;
		try {
			String queryS = "cocorlocal = ";
			queryS = queryS + "'" + CourseC.getEditor().getItem().toString().trim().replace("'", "''") + "'";

			queryS = queryS + " and cogdfrom = ";

			queryS = queryS + Functions.atoi(GradeT.getText().trim());

			String SelectS = "SELECT * FROM courses WHERE " + queryS;

			CourseQuery(SelectS);
			resCoursesRdbRS.first();
			String nextCourseNameS = "";
			String nextCreditRateS = "";

			if (resCoursesRdbRS.first()) {

				nextCreditRateF = resCoursesRdbRS.getFloat("cocredit");

			} //end main if

		} catch (Exception e) {
			e.printStackTrace();
		}
		return nextCreditRateF;
	}

	//Read-only table model
	class semesterTableModel
            extends AbstractTableModel
    {

        int rowCount, colCount;

        Vector dataEntries, columnTitles;

        public semesterTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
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

    //Read-only table model
    class staffTableModel
            extends AbstractTableModel
    {

        int rowCount, colCount;

        Vector dataEntries, columnTitles;

        public staffTableModel(Vector rowData, Vector colHeaders, int numTableRows, int numTableCols) {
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
}
