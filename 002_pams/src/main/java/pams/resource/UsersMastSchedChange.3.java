package pams.resource;

import java.awt.Container;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.sql.ResultSet;
import java.util.EventListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableColumnModelListener;
import javax.swing.event.TableModelListener;
import pams.SchedulerDB.SchedulerDB;
import pams.misc.ConvertTime;
import pams.misc.Functions;
import pams.misc.PAMSComboBox;
import pams.misc.showDialog;

public class UsersMastSchedChange extends JFrame implements FocusListener, TableModelListener,
        TableColumnModelListener, EventListener, ListSelectionListener {
    private ConvertTime convertTimes = new ConvertTime();
    private Container pane = null;

    private showDialog myDialog;

    private ResultSet resEmpsubRS = null;

    private JTextField TeacherT = new JTextField();
    private JTextField CourseT = new JTextField();
    private JTextField SectionT = new JTextField();
    private JTextField StaffT = new JTextField();
    private JTextField MonT = new JTextField();
    private JTextField MonStartHourT = new JTextField();
    private JTextField MonStartMinT = new JTextField();
    private JTextField MonEndHourT = new JTextField();
    private JTextField MonEndMinT = new JTextField();
    private JTextField TuesT = new JTextField();
    private JTextField TuesStartHourT = new JTextField();
    private JTextField TuesStartMinT = new JTextField();
    private JTextField TuesEndHourT = new JTextField();
    private JTextField TuesEndMinT = new JTextField();
    private JTextField WedT = new JTextField();
    private JTextField WedStartHourT = new JTextField();
    private JTextField WedStartMinT = new JTextField();
    private JTextField WedEndHourT = new JTextField();
    private JTextField WedEndMinT = new JTextField();
    private JTextField ThursT = new JTextField();
    private JTextField ThursStartHourT = new JTextField();
    private JTextField ThursStartMinT = new JTextField();
    private JTextField ThursEndHourT = new JTextField();
    private JTextField ThursEndMinT = new JTextField();
    private JTextField FriT = new JTextField();
    private JTextField FriStartHourT = new JTextField();
    private JTextField FriStartMinT = new JTextField();
    private JTextField FriEndHourT = new JTextField();
    private JTextField FriEndMinT = new JTextField();
    private JTextField SatT = new JTextField();
    private JTextField SatStartHourT = new JTextField();
    private JTextField SatStartMinT = new JTextField();
    private JTextField SatEndHourT = new JTextField();
    private JTextField SatEndMinT = new JTextField();
    private JTextField SemesterT = new JTextField();

    private PAMSComboBox CourseNumClassPdsC;
    private JComboBox TeacherC;
    private JComboBox CourseC;

    private JCheckBox MonR = new JCheckBox("Yes");
    private JCheckBox TuesR = new JCheckBox("Yes");
    private JCheckBox WedR = new JCheckBox("Yes");
    private JCheckBox ThursR = new JCheckBox("Yes");
    private JCheckBox FriR = new JCheckBox("Yes");
    private JCheckBox SatR = new JCheckBox("Yes");

    private String oldMonStartHour = "";
    private String oldMonStartMin = "";
    private String oldMonEndHour = "";
    private String oldMonEndMin = "";
    private String oldTuesStartHour = "";
    private String oldTuesStartMin = "";
    private String oldTuesEndHour = "";
    private String oldTuesEndMin = "";
    private String oldWedStartHour = "";
    private String oldWedStartMin = "";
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

    private String oldSectionNumS;

    private boolean enteredSemesterTable = false;

    private boolean printedSectionErrorB = false;

    /**
     * Fills TeacherT and StaffT from the teacher combo text, read as "Last, First Middle". A name
     * with no comma is taken whole as the last name. Any exception is printed and the fields keep
     * whatever was set before it.
     */
    public void UpdateTeacher() {
        try {

            String teacherName = (String) TeacherC.getSelectedItem();
            if (teacherName == null)
                teacherName = "";
            teacherName = teacherName.trim();

            String LName = "";
            String FName = "";
            String MidName = "";

            /*
             * Find out where the first comma is. Then figure out where the next two
             * spaces are.
             */

            int commaLoc = teacherName.indexOf(",", 0);
            int firstSp = 0;
            if (commaLoc > -1) {
                firstSp = teacherName.indexOf(" ", commaLoc);
                // With no space after the comma, firstSp becomes 0, so the first name is read from
                // the start of the text.
                if (firstSp < 0)
                    firstSp = 0;

                int secSp = teacherName.indexOf(" ", firstSp + 1);
                // A secSp of 0 means there is no middle name. It is then below firstSp, so the
                // else branch takes the first name to the end. Example "Smith, John": firstSp 6,
                // secSp 0, FName "John".
                if (secSp < 0)
                    secSp = 0;

                LName = teacherName.substring(0, commaLoc);
                LName = LName.trim();

                if (secSp >= firstSp) {
                    FName = teacherName.substring(firstSp, secSp);
                } else {
                    FName = teacherName.substring(firstSp, teacherName.length());
                }
                FName = FName.trim();

                // secSp > 0 is what separates "no second space" (0) from a real position, so
                // MidName stays empty for two-part names.
                if (teacherName.length() >= secSp && secSp > 0) {
                    MidName = teacherName.substring(secSp, teacherName.length());
                    MidName = MidName.trim();
                }
            } else {
                LName = teacherName;
            }

            // The display name drops the comma and joins only the non-empty parts with single
            // spaces, e.g. "Smith John Paul".
            String fullNameS = "";
            if (!LName.trim().equals(""))
                fullNameS = LName.trim();
            if (!FName.trim().equals(""))
                fullNameS = fullNameS + " " + FName.trim();
            if (!MidName.trim().equals(""))
                fullNameS = fullNameS + " " + MidName.trim();

            TeacherT.setText(fullNameS);

            String resFname = "";
            String resLname = "";
            String resMidname = "";
            String resStaffid = "";

            // Single quotes in names are doubled so they stay inside the SQL literals
            String queryS = "";
            // Only non-empty parts go into the WHERE clause, so a name without a middle part still
            // matches rows with any middle name.
            if (!LName.trim().equals("")) {
                queryS = "eslname = ";
                queryS = queryS + "'" + LName.replace("'", "''") + "'";
            }
            if (!FName.trim().equals("")) {
                if (!queryS.trim().equals(""))
                    queryS = queryS + " and esfname = ";
                else
                    queryS = queryS + "esfname = ";

                queryS = queryS + "'" + FName.replace("'", "''") + "'";
            }
            if (!MidName.trim().equals("")) {
                if (!queryS.trim().equals(""))
                    queryS = queryS + " and esmidname = ";
                else
                    queryS = queryS + "esmidname= ";

                queryS = queryS + "'" + MidName.replace("'", "''") + "'";
            }

            String orderS = null;

            // With an empty combo no query runs and StaffT is left unchanged.
            if (!queryS.trim().equals("")) {
                String SelectS = "SELECT * FROM empsub WHERE " + queryS;

                EmpQuery(SelectS);

                resEmpsubRS.first();
                // Only the first matching empsub row is used. If nothing matches, StaffT keeps its
                // previous value.
                if (resEmpsubRS.first()) {
                    resStaffid = "";
                    resStaffid = resEmpsubRS.getString("esstaffid");

                    if (resStaffid == null)
                        resStaffid = "";

                    resStaffid = resStaffid.trim();

                    StaffT.setText(resStaffid);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * Returns the first two characters of minute text like "30 PM", i.e. "30".
     * Text of three characters or fewer gives "0".
     */
    public String GetMinutesOnly(String myMin) {
        // myMin must not be null; length() would throw.
        String minNoDay = "";
        int minLength = myMin.length();
        if (minLength > 3) {
            minNoDay = (myMin.substring(0, 2)).trim();
        } else {
            minNoDay = "0";
        }

        return minNoDay;
    }

    public boolean DBDelete(SchedulerDB Edb) {
        return true;
    }

    /**
     * Does nothing when the hour box is blank, so both boxes stay empty. Otherwise the hour is
     * rewritten through ConvertTime and the AM/PM marker is appended to the minute box, giving the
     * "30 PM" form that GetMinutesOnly reads back.
     */
    void FormatTimeForDisplay(JTextField hourTextBox, JTextField minTextBox) {
        String newTimeS = "";
        int newTimeI = 0;
        String AmPmS = "";
        newTimeS = hourTextBox.getText().trim();
        if (!newTimeS.equals("")) {
            newTimeI = Functions.atoi(newTimeS);
            AmPmS = convertTimes.GetAmPm(newTimeI);
            newTimeI = convertTimes.ConvertToTwelveHour(newTimeI);
            newTimeS = convertTimes.AddZeroToTime(newTimeI);
            hourTextBox.setText(newTimeS);
            // The minute text goes through Functions.atoi, so only its numeric value is kept
            // before the marker is added.
            newTimeS = minTextBox.getText().trim();
            newTimeI = Functions.atoi(newTimeS);
            newTimeS = convertTimes.AddZeroToTime(newTimeI);
            minTextBox.setText(newTimeS + " " + AmPmS);
        }
    }

    /**
     * Each time field saves the current hour and minute of its pair on entry, so the check in
     * focusLost has the values to compare with or restore.
     */
    public void focusGained(FocusEvent fe) {
        Object ob = fe.getSource();
        if (ob == SemesterT) {
            SemesterT_focusGained();
        } else if (ob == StaffT) {
            StaffT_focusGained();
        } else if (ob == SectionT) {
            SectionT_focusGained();
        } else if (ob == MonStartHourT) {
            MonStartHourT_focusGained();
        } else if (ob == MonStartMinT) {
            MonStartMinT_focusGained();
        } else if (ob == MonEndHourT) {
            MonEndHourT_focusGained();
        } else if (ob == MonEndMinT) {
            MonEndMinT_focusGained();
        } else if (ob == TuesStartHourT) {
            TuesStartHourT_focusGained();
        } else if (ob == TuesStartMinT) {
            TuesStartMinT_focusGained();
        } else if (ob == TuesEndHourT) {
            TuesEndHourT_focusGained();
        } else if (ob == TuesEndMinT) {
            TuesEndMinT_focusGained();
        } else if (ob == WedStartHourT) {
            WedStartHourT_focusGained();
        } else if (ob == WedStartMinT) {
            WedStartMinT_focusGained();
        } else if (ob == WedEndHourT) {
            WedEndHourT_focusGained();
        } else if (ob == WedEndMinT) {
            WedEndMinT_focusGained();
        } else if (ob == ThursStartHourT) {
            ThursStartHourT_focusGained();
        } else if (ob == ThursStartMinT) {
            ThursStartMinT_focusGained();
        } else if (ob == ThursEndHourT) {
            ThursEndHourT_focusGained();
        } else if (ob == ThursEndMinT) {
            ThursEndMinT_focusGained();
        } else if (ob == FriStartHourT) {
            FriStartHourT_focusGained();
        } else if (ob == FriStartMinT) {
            FriStartMinT_focusGained();
        } else if (ob == FriEndHourT) {
            FriEndHourT_focusGained();
        } else if (ob == FriEndMinT) {
            FriEndMinT_focusGained();
        } else if (ob == SatStartHourT) {
            SatStartHourT_focusGained();
        } else if (ob == SatStartMinT) {
            SatStartMinT_focusGained();
        } else if (ob == SatEndHourT) {
            SatEndHourT_focusGained();
        } else if (ob == SatEndMinT) {
            SatEndMinT_focusGained();
        }
    }

    /**
     * A start field passes true and its end pair as the other time; an end field passes false and
     * its start pair. The hour and minute boxes of one pair run the same check with the same saved
     * values.
     */
    public void focusLost(FocusEvent fe) {
        Object ob = fe.getSource();
        if (ob == SemesterT) {
            SemesterT_focusLost();
        } else if (ob == StaffT) {
            StaffT_focusLost();
        } else if (ob == SectionT) {
            SectionT_focusLost();
        }

        else if (ob == MonR) {
            MonR_focusLost();
        } else if (ob == TuesR) {
            TuesR_focusLost();
        } else if (ob == WedR) {
            WedR_focusLost();
        } else if (ob == ThursR) {
            ThursR_focusLost();
        } else if (ob == FriR) {
            FriR_focusLost();
        } else if (ob == SatR) {
            SatR_focusLost();
        }

        else if (ob == MonStartHourT) {
            TimeCheck_focusLost(MonStartHourT, MonStartMinT, oldMonStartHour, oldMonStartMin, MonEndHourT, MonEndMinT,
                    true);
        } else if (ob == MonStartMinT) {
            TimeCheck_focusLost(MonStartHourT, MonStartMinT, oldMonStartHour, oldMonStartMin, MonEndHourT, MonEndMinT,
                    true);
        } else if (ob == MonEndHourT) {
            TimeCheck_focusLost(MonEndHourT, MonEndMinT, oldMonEndHour, oldMonEndMin, MonStartHourT, MonStartMinT,
                    false);
        } else if (ob == MonEndMinT) {
            TimeCheck_focusLost(MonEndHourT, MonEndMinT, oldMonEndHour, oldMonEndMin, MonStartHourT, MonStartMinT,
                    false);
        }

        else if (ob == TuesStartHourT) {
            TimeCheck_focusLost(TuesStartHourT, TuesStartMinT, oldTuesStartHour, oldTuesStartMin, TuesEndHourT,
                    TuesEndMinT, true);
        } else if (ob == TuesStartMinT) {
            TimeCheck_focusLost(TuesStartHourT, TuesStartMinT, oldTuesStartHour, oldTuesStartMin, TuesEndHourT,
                    TuesEndMinT, true);
        } else if (ob == TuesEndHourT) {
            TimeCheck_focusLost(TuesEndHourT, TuesEndMinT, oldTuesEndHour, oldTuesEndMin, TuesStartHourT, TuesStartMinT,
                    false);
        } else if (ob == TuesEndMinT) {
            TimeCheck_focusLost(TuesEndHourT, TuesEndMinT, oldTuesEndHour, oldTuesEndMin, TuesStartHourT, TuesStartMinT,
                    false);
        }

        else if (ob == WedStartHourT) {
            TimeCheck_focusLost(WedStartHourT, WedStartMinT, oldWedStartHour, oldWedStartMin, WedEndHourT, WedEndMinT,
                    true);
        } else if (ob == WedStartMinT) {
            TimeCheck_focusLost(WedStartHourT, WedStartMinT, oldWedStartHour, oldWedStartMin, WedEndHourT, WedEndMinT,
                    true);
        } else if (ob == WedEndHourT) {
            TimeCheck_focusLost(WedEndHourT, WedEndMinT, oldWedEndHour, oldWedEndMin, WedStartHourT, WedStartMinT,
                    false);
        } else if (ob == WedEndMinT) {
            TimeCheck_focusLost(WedEndHourT, WedEndMinT, oldWedEndHour, oldWedEndMin, WedStartHourT, WedStartMinT,
                    false);
        }

        else if (ob == ThursStartHourT) {
            TimeCheck_focusLost(ThursStartHourT, ThursStartMinT, oldThursStartHour, oldThursStartMin, ThursEndHourT,
                    ThursEndMinT, true);
        } else if (ob == ThursStartMinT) {
            TimeCheck_focusLost(ThursStartHourT, ThursStartMinT, oldThursStartHour, oldThursStartMin, ThursEndHourT,
                    ThursEndMinT, true);
        } else if (ob == ThursEndHourT) {
            TimeCheck_focusLost(ThursEndHourT, ThursEndMinT, oldThursEndHour, oldThursEndMin, ThursStartHourT,
                    ThursStartMinT, false);
        } else if (ob == ThursEndMinT) {
            TimeCheck_focusLost(ThursEndHourT, ThursEndMinT, oldThursEndHour, oldThursEndMin, ThursStartHourT,
                    ThursStartMinT, false);
        }

        else if (ob == FriStartHourT) {
            TimeCheck_focusLost(FriStartHourT, FriStartMinT, oldFriStartHour, oldFriStartMin, FriEndHourT, FriEndMinT,
                    true);
        } else if (ob == FriStartMinT) {
            TimeCheck_focusLost(FriStartHourT, FriStartMinT, oldFriStartHour, oldFriStartMin, FriEndHourT, FriEndMinT,
                    true);
        } else if (ob == FriEndHourT) {
            TimeCheck_focusLost(FriEndHourT, FriEndMinT, oldFriEndHour, oldFriEndMin, FriStartHourT, FriStartMinT,
                    false);
        } else if (ob == FriEndMinT) {
            TimeCheck_focusLost(FriEndHourT, FriEndMinT, oldFriEndHour, oldFriEndMin, FriStartHourT, FriStartMinT,
                    false);
        }

        else if (ob == SatStartHourT) {
            TimeCheck_focusLost(SatStartHourT, SatStartMinT, oldSatStartHour, oldSatStartMin, SatEndHourT, SatEndMinT,
                    true);
        } else if (ob == SatStartMinT) {
            TimeCheck_focusLost(SatStartHourT, SatStartMinT, oldSatStartHour, oldSatStartMin, SatEndHourT, SatEndMinT,
                    true);
        } else if (ob == SatEndHourT) {
            TimeCheck_focusLost(SatEndHourT, SatEndMinT, oldSatEndHour, oldSatEndMin, SatStartHourT, SatStartMinT,
                    false);
        } else if (ob == SatEndMinT) {
            TimeCheck_focusLost(SatEndHourT, SatEndMinT, oldSatEndHour, oldSatEndMin, SatStartHourT, SatStartMinT,
                    false);
        }
    }

    /**
     * Unticking a day also blanks its four time boxes, so no times stay on a day that is not
     * scheduled.
     */
    void MonR_focusLost() {
        CheckDayValue(MonR, MonT);
        if (!MonR.isSelected()) {
            MonStartHourT.setText("");
            MonStartMinT.setText("");
            MonEndHourT.setText("");
            MonEndMinT.setText("");
        }
    }

    void TuesR_focusLost() {
        CheckDayValue(TuesR, TuesT);
        if (!TuesR.isSelected()) {
            TuesStartHourT.setText("");
            TuesStartMinT.setText("");
            TuesEndHourT.setText("");
            TuesEndMinT.setText("");
        }
    }

    void WedR_focusLost() {
        CheckDayValue(WedR, WedT);
        if (!WedR.isSelected()) {
            WedStartHourT.setText("");
            WedStartMinT.setText("");
            WedEndHourT.setText("");
            WedEndMinT.setText("");
        }
    }

    void ThursR_focusLost() {
        CheckDayValue(ThursR, ThursT);
        if (!ThursR.isSelected()) {
            ThursStartHourT.setText("");
            ThursStartMinT.setText("");
            ThursEndHourT.setText("");
            ThursEndMinT.setText("");
        }
    }

    void FriR_focusLost() {
        CheckDayValue(FriR, FriT);
        if (!FriR.isSelected()) {
            FriStartHourT.setText("");
            FriStartMinT.setText("");
            FriEndHourT.setText("");
            FriEndMinT.setText("");
        }
    }

    void SatR_focusLost() {
        CheckDayValue(SatR, SatT);
        if (!SatR.isSelected()) {
            SatStartHourT.setText("");
            SatStartMinT.setText("");
            SatEndHourT.setText("");
            SatEndMinT.setText("");
        }
    }

    /**
     * The day text box holds "Y" when the box is ticked and "" otherwise; the time boxes are not
     * touched here.
     */
    void CheckDayValue(JCheckBox myDayRadioR, JTextField myDayTextBoxT) {
        if (myDayRadioR.isSelected()) {
            myDayTextBoxT.setText("Y");
        } else {
            myDayTextBoxT.setText("");
        }
    }

    /**
     * Focus gains alternate. The first opens the semester grid; the next, when focus comes back,
     * passes focus on to CourseNumClassPdsC so the grid is not opened again.
     */
    void SemesterT_focusGained() {
        if (!enteredSemesterTable) {
            enteredSemesterTable = true;
            showSemesterGrid();
        } else {
            enteredSemesterTable = false;
            CourseNumClassPdsC.requestFocus();
        }
    }

    void SemesterT_focusLost() {
    }

    void StaffT_focusGained() {
    }

    void StaffT_focusLost() {
    }

    void TeacherC_focusGained() {
    }

    void TeacherC_focusLost() {
        UpdateTeacher();
    }

    void SectionT_focusGained() {
    }

    /**
     * Compares the trimmed text with the number saved in oldSectionNumS, and only a changed number
     * is looked up.
     */
    void SectionT_focusLost() {
        if (!printedSectionErrorB) {
            if (!SectionT.getText().trim().equals(oldSectionNumS)) {

                boolean isInFileB = ValidateSectionNumber(SectionT.getText().trim());

                // A number that already exists is replaced with the old one. The flag makes the
                // next focus loss skip the check and clear itself, so the message is not shown a
                // second time.
                if (isInFileB) {
                    printedSectionErrorB = true;
                    myDialog = new showDialog(pane, "This section number already exists!!!");
                    SectionT.setText(oldSectionNumS);
                }
            }
        } else {
            printedSectionErrorB = false;
        }
    }

    void CourseC_focusGained() {
    }

    void CourseC_focusLost() {

        // An index of -1 means nothing is selected, and CourseT is left as it is.
        int selectedCourseNdex = CourseC.getSelectedIndex();
        if (selectedCourseNdex > -1) {
            String myCourse = (CourseC.getSelectedItem()).toString().trim();
            if (myCourse == null)
                myCourse = "";

            myCourse = myCourse.trim();

            CourseT.setText(myCourse);
        }
    }

    /**
     * The hour and minute are both saved, so either box of the pair can restore the full previous
     * time.
     */
    void MonStartHourT_focusGained() {
        oldMonStartHour = MonStartHourT.getText().trim();
        oldMonStartMin = MonStartMinT.getText().trim();
    }

    void MonStartMinT_focusGained() {
        oldMonStartHour = MonStartHourT.getText().trim();
        oldMonStartMin = MonStartMinT.getText().trim();
    }

    void MonEndHourT_focusGained() {
        oldMonEndHour = MonEndHourT.getText().trim();
        oldMonEndMin = MonEndMinT.getText().trim();
    }

    void MonEndMinT_focusGained() {
        oldMonEndHour = MonEndHourT.getText().trim();
        oldMonEndMin = MonEndMinT.getText().trim();
    }

    void TuesStartHourT_focusGained() {
        oldTuesStartHour = TuesStartHourT.getText().trim();
        oldTuesStartMin = TuesStartMinT.getText().trim();
    }

    void TuesStartMinT_focusGained() {
        oldTuesStartHour = TuesStartHourT.getText().trim();
        oldTuesStartMin = TuesStartMinT.getText().trim();
    }

    void TuesEndHourT_focusGained() {
        oldTuesEndHour = TuesEndHourT.getText().trim();
        oldTuesEndMin = TuesEndMinT.getText().trim();
    }

    void TuesEndMinT_focusGained() {
        oldTuesEndHour = TuesEndHourT.getText().trim();
        oldTuesEndMin = TuesEndMinT.getText().trim();
    }

    void WedStartHourT_focusGained() {
        oldWedStartHour = WedStartHourT.getText().trim();
        oldWedStartMin = WedStartMinT.getText().trim();
    }

    void WedStartMinT_focusGained() {
        oldWedStartHour = WedStartHourT.getText().trim();
        oldWedStartMin = WedStartMinT.getText().trim();
    }

    void WedEndHourT_focusGained() {
        oldWedEndHour = WedEndHourT.getText().trim();
        oldWedEndMin = WedEndMinT.getText().trim();
    }

}
