package pams.sched;

import PamsCoreLib.locale.Passport;
import PamsCoreLib.sched.scCourseUtility;
import java.awt.Color;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Vector;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.Master;
import pams.misc.SysFile;
import pams.misc.showDialog;

/**
 * Course catalog window. Each editable column of courseTable is edited through a pop-up chosen by
 * its header text; the new value goes into the table model and is saved field by field through
 * cutil.saveItem.
 */
public class scCorCatalog extends JFrame {
    scHonorCodeSelector shonor = null;
    sccorCatFinalWgtScreen wscreen;
    sccorCatPartScreen partnumScreen;
    scCourseUtility cutil;
    /**
     * Login name passed to every saveItem call with the form name "scCorCatalog".
     */
    String lognameS = "";
    String schoolNumberS = "";
    String schoolDistrictS = "";
    /**
     * These are compared against fixed school and district numbers in the SCH branch; only those
     * numbers let the school column be changed.
     */
    String origschoolS = "";
    String origdistrictS = "";
    String honorCodesS = "";
    Passport passport = null;
    /**
     * Size and position shared by every scShowField text box opened from this window, so all edit
     * boxes appear in the same place.
     */
    int showfldwidthI = 240;
    int showfldheightI = 120;
    int showfldxposI = 520;
    int showfldyposI = 400;
    /**
     * Choices offered in the credits list; the list shows this vector as it stands.
     */
    Vector credV = new Vector<>(1, 1);
    Vector groupsV = new Vector<>(1, 1);
    /**
     * Choices for the "GD TYPE" list, shown split into a type and a description column.
     */
    Vector gdtypesV = new Vector<>(1, 1);
    scShowField scField = null;
    scShowField scStateCode = null;
    scShowList showList = null;
    scShowQuery thisQuery = null;
    Color ltBlue = new Color(204, 255, 255);
    Color ltGreen = new Color(204, 255, 204);
    /**
     * Column header names in table order. The ST CODE search in the course-name branch walks this
     * vector.
     */
    Vector crsheadV = new Vector<>(1, 1);
    /**
     * Cleared around getSetup() in the SCH branch so that picking a school there does not also
     * store it as the default.
     */
    boolean saveSchAsDefBool = true;
    /**
     * Read after getSetup() in the SCH branch; when true, the school column is left unchanged.
     */
    boolean setcancelBool = false;
    String userSchS = "";
    /**
     * Rows of vocational entries; element 0 of each row is the entry text, whose first two
     * characters hold its cluster code.
     */
    Vector vocationalV = new Vector<>(1, 1);
    /**
     * Cluster list offered first when the vocational column is edited.
     */
    Vector vocclusterV = new Vector<>(1, 1);
    /**
     * Lets the ST CODE header open the state code edit box; without it, ST CODE and ST COURSE go
     * to statecodeinput().
     */
    boolean rightpressedBool = false;
    /**
     * Set by the query windows' close listeners. It tells a window closed with X apart from an
     * empty selection, so the vocational value is not cleared when the user only closed the
     * window.
     */
    boolean qwinclosedB = false;
    JTable courseTable = new JTable();
    /**
     * True when no course-cell edit is in progress. Every early return sets it back to true.
     * Starts true.
     */
    private boolean courseCallClosed = true;
    /**
     * Permission string passed with every delete and save. It stays "NA" unless set elsewhere in
     * the class.
     */
    private String Permit = "NA";
    private Master master = null;
    /**
     * Holds the record number that each saveItem call writes to. Saves go to whatever this field
     * holds, not to the recnum read from the table row.
     */
    private JTextField RecNumT = new JTextField();
    /**
     * Column index read by the course name branch, which takes the current cell value from this
     * column instead of the looked-up course name column.
     */
    private int selectedColumn = 0;
    private int selectedRow = 0;

    // Edits the selected course table cell according to its column header and saves the new value.
    private void courseTableSelectionAction(int i, String inheaderS) {
        // A null or blank header stops with a message before any table access. The REC and PDF
        // columns are not editable and fall through to the final reset of courseCallClosed.
        if (inheaderS == null) {
            inheaderS = "";
        }
        inheaderS = inheaderS.trim();
        if (inheaderS.equals("")) {
            new showDialog(getContentPane(), passport.getString("scCorCatalog_nohead_msg"), true);
            courseCallClosed = true;
            return;
        }
        // Every branch below relies on selectedRow being a valid model row, so a missing selection
        // ends the edit here.
        if (!inheaderS.equals(passport.getString("scCorCatalog_col_REC"))
                && !inheaderS.equals(passport.getString("scCorCatalog_col_PDF"))) {
            selectedRow = -1;
            try {
                // getSelectedRow returns -1 when nothing is selected; the catch also maps any
                // failure to -1, which the next check rejects.
                selectedRow = courseTable.getSelectedRow();
            } catch (Exception getselerowerr) {
                System.out.println("exception getselerowerr is:  " + getselerowerr.toString());
                selectedRow = -1;
            }
            if (selectedRow < 0) {
                System.out.println("inside of method 'courseTableSelectionAction'");
                System.out.println("selectedRow was < 0, so returning from method");
                courseCallClosed = true;
                return;
            }
            // Pop-up references from an earlier edit are cleared so that this edit starts with
            // fresh dialogs.
            scField = null;
            scStateCode = null;
            showList = null;
            thisQuery = null;
            if (i < 0) {
                System.out.println("");
                System.out.println("returning from method 'courseTableSelectionAction'");
                System.out.println("i was < 0, was passed in an invalid index");
                System.out.println("");
            }
            String pd = "";
            String value = "";
            // ST CODE and ST COURSE are handled in the else branch at the bottom, separately from
            // the per-column editors here.
            if (!inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE"))
                    && !inheaderS.equals(passport.getString("scCorCatalog_col_ST COURSE"))) {
                if (inheaderS.equals(passport.getString("scCorCatalog_col_delete"))) {
                    // Row 0 cannot be deleted; the click returns without a message.
                    if (selectedRow == 0) {
                        courseCallClosed = true;
                        return;
                    }
                    // Course name and grade are read only to run the transcript and schedule check
                    // before deleting. A missing column would make getCrsColNumByHeadName's result
                    // an invalid index, so these columns must exist.
                    String course = courseTable.getModel()
                            .getValueAt(selectedRow,
                            getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"))).toString();
                    String grade = courseTable.getModel()
                            .getValueAt(selectedRow, getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD")))
                            .toString();
                    String recnum = courseTable.getModel()
                            .getValueAt(selectedRow, getCrsColNumByHeadName(passport.getString("scCorCatalog_col_REC")))
                            .toString();
                    if (recnum == null) {
                        recnum = "";
                    }
                    recnum = recnum.trim();
                    // Without a record number there is no row to delete, so the user is told and
                    // nothing changes.
                    if (recnum.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_emprecnum_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    if (course == null) {
                        course = "";
                    }
                    course = course.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    // A non-zero result from the grade check stops the delete, whatever the action
                    // string is; the check is run with "delete" and false.
                    if (checkMschedTscptGrades(course, grade, "delete", false) != 0) {
                        courseCallClosed = true;
                        return;
                    }
                    try {
                        HashMap cHM = new HashMap<>();
                        cHM.put("recnum", recnum);
                        cHM.put("permissions", Permit);
                        // The delete takes a map with the keys "recnum" and "permissions". A
                        // failure is only printed, and the table is reloaded either way.
                        cutil.deleteCourseRecByRecnum(cHM, Master.getConnection());
                    } catch (Exception delerr) {
                        delerr.printStackTrace();
                    }
                    // Reloads the table from storage so the deleted row disappears. The scroll
                    // step below works on the reloaded row count.
                    getList(false);
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                    // Scrolls only when the deleted row lay below the first screenful. Example:
                    // row height 16 and viewport height 400 give 25 rows per screen. Deleting row
                    // 30 scrolls to row 31, or to the last remaining row if 31 is now past the
                    // end.
                    int tblrowsheightI = courseTable.getRowHeight();
                    courseTable.getPreferredScrollableViewportSize();
                    int scrollheightI = (int) courseTable.getPreferredScrollableViewportSize().getHeight();
                    int rowsperscreenI = scrollheightI / tblrowsheightI;
                    int newselrowI = selectedRow + 1;
                    if (selectedRow > rowsperscreenI) {
                        if (newselrowI >= courseTable.getModel().getRowCount()) {
                            // Steps newselrowI down until it is a valid row, stopping at 1. For
                            // example, with 30 rows left and newselrowI at 31, it ends at 29, the
                            // last row.
                            while (--newselrowI >= 1 && newselrowI >= courseTable.getModel().getRowCount()) {}
                        }
                        scrollRowToTop(courseTable, newselrowI);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_GD"))) {
                    int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                    int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                    String course = "";
                    String grade = "";
                    if (crsnamecolI > -1) {
                        course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                    }
                    if (gradecolI > -1) {
                        grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                    }
                    if (course == null) {
                        course = "";
                    }
                    course = course.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    // Row 0 skips the transcript and schedule check and can always be regraded.
                    if (selectedRow != 0 && checkMschedTscptGrades(course, grade, "change", false) != 0) {
                        courseCallClosed = true;
                        return;
                    }
                    showList = null;
                    Vector gradesV = new Vector<>(1, 1);
                    // Grade choices are "-1" and "00" through "12", two digits each, so they match
                    // the stored form.
                    gradesV.addElement("-1");
                    gradesV.addElement("00");
                    gradesV.addElement("01");
                    gradesV.addElement("02");
                    gradesV.addElement("03");
                    gradesV.addElement("04");
                    gradesV.addElement("05");
                    gradesV.addElement("06");
                    gradesV.addElement("07");
                    gradesV.addElement("08");
                    gradesV.addElement("09");
                    gradesV.addElement("10");
                    gradesV.addElement("11");
                    gradesV.addElement("12");
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_gdsel_msg"),
                            passport.getString("scCorCatalog_gdlistheader"), gradesV);
                    gradesV = null;
                    value = grade;
                    // The list opens on the current grade, and currentValue is read back as the
                    // chosen value once getList() returns.
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 210;
                    showList.width = 200;
                    showList.height = 305;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    // An empty selection is refused with a message, and nothing is written to the
                    // table or saved.
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_gdreq_saveerr"), true);
                        courseCallClosed = true;
                        return;
                    }
                    // removeInvalidChars is applied before every table write and save in this
                    // method. Here the second argument is " ", unlike the sequence branch, which
                    // passes "".
                    value = cutil.removeInvalidChars(value, " ");
                    // The course name with the new grade is checked before anything is written, so
                    // a rejected pair leaves the table and the record unchanged.
                    if (!checkgdname(course, value, schoolDistrictS)) {
                        courseCallClosed = true;
                        return;
                    }
                    try {
                        if (gradecolI > -1) {
                            courseTable.getModel().setValueAt(value, selectedRow, gradecolI);
                        }
                    } catch (Exception update1) {
                        System.out.println("exception update1 is:  " + update1.toString());
                    }
                    try {
                        // The grade is saved under field "cogdfrom"; the trailing true, true flags
                        // are the same on every save in this method.
                        cutil.saveItem(value, "cogdfrom", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_COURSE NAME"))) {
                    int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                    int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                    String course = "";
                    String grade = "";
                    if (crsnamecolI > -1) {
                        course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                    }
                    if (gradecolI > -1) {
                        grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                    }
                    if (course == null) {
                        course = "";
                    }
                    course = course.trim();
                    if (grade == null) {
                        grade = "";
                    }
                    grade = grade.trim();
                    // Row 0 skips the check here too; this branch tests > 0 rather than != 0,
                    // which gives the same result for the valid rows that reach it.
                    if (selectedRow > 0 && checkMschedTscptGrades(course, grade, "change", false) != 0) {
                        courseCallClosed = true;
                        return;
                    }
                    // The starting text comes from selectedColumn, so it matches the course name
                    // only while that field points at the course name column.
                    value = courseTable.getModel().getValueAt(selectedRow, selectedColumn).toString();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scField = null;
                    scField = new scShowField(this.master, passport.getString("scCorCatalog_crsdesc_editbox_msg"),
                            value, 16);
                    scField.tip = "cocorlocal";
                    // Input is forced to upper case here and again after reading, so the stored
                    // name is always upper case.
                    scField.upperonly = true;
                    scField.value = value;
                    scField.dheight = showfldheightI;
                    scField.dposty = showfldyposI;
                    scField.dpostx = showfldxposI;
                    scField.dwidth = showfldwidthI;
                    scField.repaint();
                    scField.getList();
                    // Pressing X or Cancel closes the box and ends the edit with nothing written.
                    if (scField.xclickedBool || scField.cancelclickedBool) {
                        try {
                            scField.setVisible(false);
                            scField.closeAll();
                            scField.dispose();
                        } catch (Exception closescfield) {}
                        scField = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scField.value.toUpperCase();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scField.setVisible(false);
                        scField.closeAll();
                        scField.dispose();
                    } catch (Exception closescfield) {}
                    scField = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_crsname_saveerr"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    // The new name is checked together with the existing grade before the table is
                    // touched.
                    if (!checkgdname(value, grade, schoolDistrictS)) {
                        courseCallClosed = true;
                        return;
                    }
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, crsnamecolI);
                    } catch (Exception setcrserr) {
                        setcrserr.printStackTrace();
                        System.out.println("************ exception setcrserr is:  " + setcrserr.toString()
                                + "  **********");
                        System.out.println("was trying to set the course name in the table");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // The table keeps the full name while storage gets at most 16 characters.
                        // For example, a 20-character name shows all 20 in the table, but only the
                        // first 16 are saved. A truncation failure leaves the value as it was.
                        value = cutil.truncstring(value, 16);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorlocal", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    // The saved, truncated name is kept in case state code 999999 needs it as the
                    // state description.
                    String tmpcrsnameS = value;
                    if (tmpcrsnameS == null) {
                        tmpcrsnameS = "";
                    }
                    tmpcrsnameS = tmpcrsnameS.trim();
                    // After the course name, the state code is asked for as well
                    value = "";
                    int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
                    if (stcodecolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, stcodecolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scStateCode = null;
                    // The state code box allows 12 characters, matching the truncation before the
                    // "cocorcode" save.
                    scStateCode = new scShowField(this.master, "State Code Edit Box", value, 12);
                    scStateCode.tip = "cocorcode";
                    scStateCode.upperonly = true;
                    scStateCode.value = value;
                    scStateCode.dheight = showfldheightI;
                    scStateCode.dposty = showfldyposI;
                    scStateCode.dpostx = showfldxposI;
                    scStateCode.dwidth = showfldwidthI;
                    scStateCode.repaint();
                    scStateCode.getList();
                    // Cancelling here leaves the course name already saved and changes only the
                    // state code step.
                    if (scStateCode.xclickedBool || scStateCode.cancelclickedBool) {
                        try {
                            scStateCode.setVisible(false);
                            scStateCode.closeAll();
                            scStateCode.dispose();
                        } catch (Exception closescfield) {}
                        scStateCode = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scStateCode.value.toUpperCase();
                    try {
                        scStateCode.setVisible(false);
                        scStateCode.closeAll();
                        scStateCode.dispose();
                    } catch (Exception closescfield) {}
                    scStateCode = null;
                    // A blank state code is refused. The course name saved above stays.
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_stcd_required_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    if (stcodecolI > -1) {
                        courseTable.getModel().setValueAt(value, selectedRow, stcodecolI);
                    }
                    try {
                        int truestcolI = -1;
                        try {
                            for (int ncI = 0; ncI < crsheadV.size(); ncI++) {
                                String thS = crsheadV.elementAt(ncI).toString();
                                if (thS == null) {
                                    thS = "";
                                }
                                thS = thS.trim();
                                if (thS.equals(passport.getString("scCorCatalog_col_ST CODE"))) {
                                    truestcolI = ncI;
                                    break;
                                }
                            }
                        } catch (Exception gettruestcol) {
                            System.out.println("exception gettruestcol is:  " + gettruestcol.toString());
                        }
                        // The test is > 0, so a state code at column 0 would not be written by
                        // this step; the write at the top of the branch already covers it.
                        if (stcodecolI > 0) {
                            courseTable.getModel().setValueAt(value, selectedRow, stcodecolI);
                        }
                    } catch (Exception setstcodeforcrserr) {
                        System.out.println("************ exception setstcodeforcrserr is:  "
                                + setstcodeforcrserr.toString() + "  **********");
                    }
                    try {
                        value = cutil.truncstring(value, 12);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorcode", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        // Shows the truncated code in the table, so what is displayed matches what
                        // was saved.
                        courseTable.getModel().setValueAt(value, selectedRow, stcodecolI);
                        courseTable.repaint();
                    } catch (Exception redispvalidval) {}
                    courseTable.repaint();
                    courseTable.revalidate();
                    // The 999999 test reads the code back from the table, so it sees the value
                    // written just above.
                    if (stcodecolI > 0) {
                        String currstcdS = courseTable.getModel().getValueAt(selectedRow, stcodecolI).toString();
                        if (currstcdS == null) {
                            currstcdS = "";
                        }
                        currstcdS = currstcdS.trim();
                        // State code 999999 takes the local course name as the state description
                        if (currstcdS.equals("999999")) {
                            int statedesccolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                            if (statedesccolI > -1) {
                                tmpcrsnameS = cutil.removeInvalidChars(tmpcrsnameS, " ");
                                courseTable.getModel().setValueAt(tmpcrsnameS, selectedRow, statedesccolI);
                                try {
                                    // State descriptions are saved at up to 70 characters under
                                    // "cocorstate".
                                    tmpcrsnameS = cutil.truncstring(tmpcrsnameS, 70);
                                } catch (Exception trunc) {}
                                try {
                                    cutil.saveItem(tmpcrsnameS, "cocorstate", RecNumT.getText(),
                                            Master.getConnection(), lognameS, "scCorCatalog", Permit, true, true);
                                } catch (Exception savei) {
                                    savei.printStackTrace();
                                }
                            }
                        }
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_CRE"))) {
                    // Row 0 skips the schedule and transcript check in the credits, honor,
                    // semester and period branches.
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        // These branches pass the localized "change" string as the action, while
                        // the grade and name branches pass the literal "change".
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "cocredit";
                    showList = null;
                    showList = new scShowList(this.master,
                            passport.getString("scCorCatalog_str_credselection") + " " + pd,
                            passport.getString("scCorCatalog_str_credits"), credV);
                    int credcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_CRE"));
                    value = "";
                    if (credcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, credcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 200;
                    showList.width = 200;
                    showList.height = 280;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    // An empty credit choice is refused and nothing is saved.
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_cred_req_msg_not_saved"),
                                true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, credcolI);
                    } catch (Exception setcrederr) {
                        System.out.println("************ exception setcrederr is:  " + setcrederr.toString()
                                + "  **********");
                    }
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_HONR"))) {
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "cocomm";
                    int honcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_HONR"));
                    // This reads the honor column without testing for -1, so this branch needs
                    // that column to be present.
                    String oldhonorS = courseTable.getModel().getValueAt(selectedRow, honcolI).toString();
                    if (oldhonorS == null) {
                        oldhonorS = "";
                    }
                    oldhonorS = oldhonorS.trim();
                    // Any selector left open from an earlier edit is closed first, so only one is
                    // open at a time.
                    if (shonor != null) {
                        try {
                            shonor.setVisible(false);
                            shonor.dispose();
                            shonor = null;
                        } catch (Exception cold) {
                            cold.printStackTrace();
                        }
                    }
                    try {
                        // The selector gets the current codes and its result is read from
                        // honorCodesS right after construction. If construction fails, the user
                        // sees the error and the value kept from before is processed.
                        shonor = new scHonorCodeSelector(this, oldhonorS, false);
                        value = shonor.honorCodesS;
                        shonor = null;
                    } catch (Exception shon) {
                        shon.printStackTrace();
                        new showDialog(getContentPane(),
                                "Problem processing the honor code selection process.\n\n" + shon.toString(), true);
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        // Honor codes are capped at 12 characters before both the table write and
                        // the save, so the table matches storage.
                        if (value.length() > 12) {
                            value = value.substring(0, 12);
                        }
                        courseTable.getModel().setValueAt(value, selectedRow, honcolI);
                    } catch (Exception sethonorerr) {
                        System.out.println("************ exception sethonorerr is:  " + sethonorerr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // Saves only when the codes differ from what the cell held, which avoids a
                        // write for an unchanged selection.
                        if (!value.equals(oldhonorS)) {
                            cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                    "scCorCatalog", Permit, true, true);
                        }
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_ST"))) {
                    pd = "costd";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_std_sel_msg") + pd,
                            passport.getString("scCorCatalog_std_upper"), passport.getString("scCorCatalog_std_lower"),
                            pd);
                    int stdcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST"));
                    value = "";
                    if (stdcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, stdcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 300;
                    showList.width = 200;
                    showList.height = 150;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    // Standard, semester and period choices use a range list built from localized
                    // upper and lower bounds. An empty standard choice is still written, unlike
                    // semester and period.
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, stdcolI);
                    } catch (Exception setstderr) {
                        System.out.println("************ exception setstderr is:  " + setstderr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // The standard is stored as one character; the table keeps the untruncated
                        // value.
                        value = cutil.truncstring(value, 1);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_SE"))) {
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "cosemesters";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_semsel_str") + pd,
                            passport.getString("scCorCatalog_semester_upper"),
                            passport.getString("scCorCatalog_semester_lower"), pd);
                    int semcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SE"));
                    value = "";
                    if (semcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, semcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 300;
                    showList.width = 200;
                    showList.height = 150;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_semreq_notsaved"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, semcolI);
                    } catch (Exception setsemerr) {
                        System.out.println("************ exception setsemerr is:  " + setsemerr.toString()
                                + "  **********");
                    }
                    try {
                        // Semesters are saved as one character and periods (below) as two; the
                        // table keeps the full entry.
                        value = cutil.truncstring(value, 1);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_PD"))) {
                    if (selectedRow != 0) {
                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int gradecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GD"));
                        String course = "";
                        String grade = "";
                        if (crsnamecolI > -1) {
                            course = courseTable.getModel().getValueAt(selectedRow, crsnamecolI).toString();
                        }
                        if (gradecolI > -1) {
                            grade = courseTable.getModel().getValueAt(selectedRow, gradecolI).toString();
                        }
                        if (course == null) {
                            course = "";
                        }
                        course = course.trim();
                        if (grade == null) {
                            grade = "";
                        }
                        grade = grade.trim();
                        if (checkMschedTscptGrades(course, grade, passport.getString("scCorCatalog_str_change"), false)
                                != 0) {
                            courseCallClosed = true;
                            return;
                        }
                    }
                    pd = "coperiods";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_pdsel_msg") + pd,
                            passport.getString("scCorCatalog_periods_upper"),
                            passport.getString("scCorCatalog_periods_lower"), pd);
                    int pdscolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PD"));
                    value = "";
                    if (pdscolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, pdscolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 300;
                    showList.width = 200;
                    showList.height = 160;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_cp_req_notsave_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, pdscolI);
                    } catch (Exception setpdsrr) {
                        System.out.println("************ exception setpdsrr is:  " + setpdsrr.toString()
                                + "  **********");
                    }
                    try {
                        value = cutil.truncstring(value, 2);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception reftblex) {
                        System.out.println("exception reftblex is:  " + reftblex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_LNUM"))) {
                    // The local course number box allows 6 characters, saved truncated to 6 under
                    // "cocorlocalnum". An empty value is accepted.
                    int lnumcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_LNUM"));
                    value = "";
                    if (lnumcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, lnumcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scField = null;
                    scField = new scShowField(this.master, passport.getString("scCorCatalog_loccrsnum_box_msg"), value,
                            6);
                    scField.tip = "cocorlocalnum";
                    scField.value = value;
                    scField.dheight = showfldheightI;
                    scField.dposty = showfldyposI;
                    scField.dpostx = showfldxposI;
                    scField.dwidth = showfldwidthI;
                    scField.repaint();
                    scField.getList();
                    if (scField.xclickedBool || scField.cancelclickedBool) {
                        try {
                            scField.setVisible(false);
                            scField.closeAll();
                            scField.dispose();
                        } catch (Exception closescfield) {}
                        scField = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scField.value;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scField.setVisible(false);
                        scField.closeAll();
                        scField.dispose();
                    } catch (Exception closescfield) {}
                    scField = null;
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, lnumcolI);
                    } catch (Exception setlnumrr) {
                        System.out.println("************ exception setlnumrr is:  " + setlnumrr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    try {
                        courseTable.revalidate();
                    } catch (Exception trunc) {}
                    try {
                        value = cutil.truncstring(value, 6);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorlocalnum", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_PT"))) {
                    // The PT list is saved under "coprereq1" without truncation, and an empty
                    // choice is saved as empty.
                    pd = "coprereq1";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_pty_list_msg") + pd,
                            passport.getString("scCorCatalog_pty_upper"), passport.getString("scCorCatalog_pty_lower"),
                            pd);
                    int ptycolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_PT"));
                    value = "";
                    if (ptycolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, ptycolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 275;
                    showList.width = 200;
                    showList.height = 235;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, ptycolI);
                    } catch (Exception setptyerr) {
                        System.out.println("************ exception setptyerr is:  " + setptyerr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_SEQ"))) {
                    int seqcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SEQ"));
                    value = "";
                    if (seqcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, seqcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    // Keeps the value as it was before the edit.
                    String oldseqS = value;
                    scField = null;
                    scField = new scShowField(this.master, passport.getString("scCorCatalog_seq_field_msg"), value, 10);
                    scField.tip = "coprereq2";
                    scField.value = value;
                    scField.dheight = showfldheightI;
                    scField.dposty = showfldyposI;
                    scField.dpostx = showfldxposI;
                    scField.dwidth = showfldwidthI;
                    scField.repaint();
                    scField.getList();
                    if (scField.xclickedBool || scField.cancelclickedBool) {
                        try {
                            scField.setVisible(false);
                            scField.closeAll();
                            scField.dispose();
                        } catch (Exception closescfield) {}
                        scField = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scField.value;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scField.setVisible(false);
                        scField.closeAll();
                        scField.dispose();
                    } catch (Exception closescfield) {}
                    scField = null;
                    // The sequence may hold digits only; every other character is collected and stripped
                    String invalidseqvalsS = "";
                    String newvalueS = "";
                    try {
                        // Passing "" here differs from the " " used elsewhere; the second argument
                        // is whatever removeInvalidChars takes it to mean.
                        value = cutil.removeInvalidChars(value, "");
                        String strS = value;
                        if (strS == null) {
                            strS = "";
                        }
                        strS = strS.trim();
                        if (!strS.equals("")) {
                            for (int sI = 0; sI < value.length(); sI++) {
                                char c = value.charAt(sI);
                                int asciiValI = c;
                                // Only character codes 48 to 57 ('0' to '9') are kept. For
                                // example, "1a2-3" gives invalidseqvalsS "a-" and newvalueS "123".
                                // A character that repeats is added to the invalid list each time
                                // it is met, but all its copies are removed the first time.
                                if (asciiValI <= 47 || asciiValI >= 58) {
                                    String repS = String.valueOf(c);
                                    invalidseqvalsS = invalidseqvalsS + repS;
                                    try {
                                        int invlocI = strS.indexOf(repS);
                                        if (invlocI > -1) {
                                            do {
                                                String fpS = strS.substring(0, invlocI);
                                                String spS = "";
                                                if (invlocI + 1 < strS.length()) {
                                                    spS = strS.substring(invlocI + 1, strS.length());
                                                }
                                                // Removes every copy of the bad character by
                                                // splicing the text around each occurrence until
                                                // indexOf finds none.
                                                strS = fpS + spS;
                                                invlocI = strS.indexOf(repS);
                                            } while (invlocI > -1);
                                        }
                                    } catch (Exception repchar) {}
                                }
                            }
                        }
                        newvalueS = strS;
                    } catch (Exception fixstr) {
                        fixstr.printStackTrace();
                        System.out.println("exception fixstr is:  " + fixstr.toString());
                    }
                    if (!invalidseqvalsS.equals("")) {
                        String seqmsgS = passport.getString("scCorCatalog_seq_numonly_msg1") + invalidseqvalsS
                                + passport.getString("scCorCatalog_seq_numonly_msg2") + newvalueS
                                + passport.getString("general_newline") + passport.getString("general_newline");
                        // Option type 1 offers Yes, No and Cancel. Only Yes (0) accepts the
                        // digits-only value; any other answer ends the edit with nothing saved.
                        int contI = JOptionPane.showConfirmDialog(this, seqmsgS,
                                passport.getString("scCorCatalog_inv_seq_msg"), 1, 1);
                        if (contI != 0) {
                            courseCallClosed = true;
                            return;
                        }
                        value = newvalueS;
                    }
                    value = cutil.removeInvalidChars(value, "");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, seqcolI);
                    } catch (Exception setseqerr) {
                        System.out.println("************ exception setseqerr is:  " + setseqerr.toString()
                                + "  **********");
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        // The sequence is saved under "coprereq2" without truncation.
                        cutil.saveItem(value, "coprereq2", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_VOC PRI"))) {
                    try {
                        pd = "covocational";
                        int vocpricolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_VOC PRI"));
                        value = "";
                        if (vocpricolI > -1) {
                            value = courseTable.getModel().getValueAt(selectedRow, vocpricolI).toString();
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        String oldvalS = value;
                        // First the vocational cluster is chosen, then a vocational code within it
                        thisQuery = null;
                        thisQuery = new scShowQuery(this.master, passport.getString("scCorCatalog_sel_voc_clust_msg"),
                                passport.getString("scCorCatalog_sel_voc_clust_msg2"), vocclusterV);
                        qwinclosedB = false;
                        // Closing the window with X marks the edit as finished. The later code
                        // uses qwinclosedB to leave the current value alone instead of clearing
                        // it.
                        thisQuery.addWindowListener(new WindowAdapter() {
                            @Override
                            public void windowClosing(WindowEvent we) {
                                scCorCatalog.this.qwinclosedB = true;
                                scCorCatalog.this.courseCallClosed = true;
                                scCorCatalog.this.thisQuery = null;
                            }
                        });
                        thisQuery.left = 495;
                        thisQuery.width = 250;
                        thisQuery.top = 50;
                        thisQuery.height = 410;
                        thisQuery.reccol = 0;
                        thisQuery.schoolNumberS = schoolNumberS;
                        thisQuery.schoolDistrictS = schoolDistrictS;
                        // The second column width is 0, so only the first column shows.
                        thisQuery.columnwidths = new int[]{225, 0};
                        thisQuery.colors = new Color[]{ltBlue, ltGreen};
                        thisQuery.getList();
                        Vector selclustV = thisQuery.currentAnswers;
                        thisQuery = null;
                        value = "";
                        try {
                            // An empty answer vector lands in the catch and counts as no cluster,
                            // which leads to the clear-value path below.
                            value = selclustV.elementAt(0).toString();
                        } catch (Exception getclusEx) {
                            getclusEx.printStackTrace();
                            System.out.println("unable to get cluster, or user did not enter one");
                            value = "";
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        if (!value.equals("")) {
                            // The cluster code is the text before the first space. With no space,
                            // the user is warned and the whole text is used as the code.
                            int spclocI = value.indexOf(" ", 0);
                            if (spclocI > -1) {
                                value = value.substring(0, spclocI);
                                if (value == null) {
                                    value = "";
                                }
                                value = value.trim();
                            } else {
                                System.out.println("invalid vocational code found:  " + value);
                                new showDialog(getContentPane(), passport.getString("scCorCatalog_inv_voc_cd_sel_msg"),
                                        true);
                            }
                            Vector newvalsV = new Vector<>(1, 1);
                            Vector mycolsV = new Vector<>(1, 1);
                            // A blank first row is always offered, so the user can pick nothing
                            // and clear the vocational value.
                            mycolsV.addElement("");
                            mycolsV.addElement("");
                            newvalsV.addElement(mycolsV);
                            for (int nxtI = 0; nxtI < vocationalV.size(); nxtI++) {
                                Vector tmpareaV = new Vector<>(1, 1);
                                tmpareaV = (Vector) vocationalV.elementAt(nxtI);
                                String clsS = tmpareaV.elementAt(0).toString();
                                if (clsS == null) {
                                    clsS = "";
                                }
                                clsS = clsS.trim();
                                String chkS = "";
                                if (!clsS.equals("")) {
                                    try {
                                        // Entries match the cluster when their first two
                                        // characters, trimmed, equal the cluster code. Entries
                                        // shorter than two characters throw and are skipped.
                                        chkS = clsS.substring(0, 2);
                                        if (chkS == null) {
                                            chkS = "";
                                        }
                                        chkS = chkS.trim();
                                        if (chkS.equals(value)) {
                                            mycolsV = new Vector<>(1, 1);
                                            mycolsV.addElement(clsS);
                                            mycolsV.addElement("");
                                            newvalsV.addElement(mycolsV);
                                        }
                                    } catch (Exception getareaex) {
                                        System.out.println("exception getareaex is:  " + getareaex);
                                    }
                                }
                            }
                            thisQuery = null;
                            thisQuery = new scShowQuery(this.master, passport.getString("scCorCatalog_sel_voc_msg"),
                                    passport.getString("scCorCatalog_sel_voc_msg2"), newvalsV);
                            qwinclosedB = false;
                            thisQuery.addWindowListener(new WindowAdapter() {
                                @Override
                                public void windowClosing(WindowEvent we) {
                                    scCorCatalog.this.qwinclosedB = true;
                                    scCorCatalog.this.courseCallClosed = true;
                                    scCorCatalog.this.thisQuery = null;
                                }
                            });
                            value = "";
                            if (vocpricolI > -1) {
                                value = courseTable.getModel().getValueAt(selectedRow, vocpricolI).toString();
                            }
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            thisQuery.left = 495;
                            thisQuery.width = 260;
                            thisQuery.top = 50;
                            thisQuery.height = 500;
                            thisQuery.reccol = 0;
                            thisQuery.schoolNumberS = schoolNumberS;
                            thisQuery.schoolDistrictS = schoolDistrictS;
                            thisQuery.columnwidths = new int[]{225, 0};
                            thisQuery.colors = new Color[]{ltBlue, ltGreen};
                            thisQuery.getList();
                            Vector answersV = thisQuery.currentAnswers;
                            thisQuery = null;
                            value = "";
                            try {
                                value = answersV.elementAt(0).toString();
                            } catch (Exception getvocareaEx) {
                                getvocareaEx.printStackTrace();
                                System.out.println("unable to get vocational area from selection, or user did not enter one");
                                value = "";
                            }
                            if (value == null) {
                                value = "";
                            }
                            value = value.trim();
                            String savevalueS = value;
                            if (!value.equals("")) {
                                // The chosen entry is split at its first two spaces. For example,
                                // "01 R12345 Welding" gives the stored value "01 R12345", the
                                // character after the first space "R", the state code "12345", and
                                // the description "Welding". If the description holds '-', only
                                // the text after it is kept.
                                spclocI = value.indexOf(" ", 0);
                                if (spclocI > -1) {
                                    int spcloc2I = -1;
                                    spcloc2I = value.indexOf(" ", spclocI + 1);
                                    if (spcloc2I > -1) {
                                        value = value.substring(0, spcloc2I);
                                        if (value == null) {
                                            value = "";
                                        }
                                        value = value.trim();
                                        value = cutil.removeInvalidChars(value, " ");
                                        try {
                                            courseTable.getModel().setValueAt(value, selectedRow, vocpricolI);
                                        } catch (Exception setvoc1err) {
                                            System.out.println("************ exception setvoc1err is:  "
                                                    + setvoc1err.toString() + "  **********");
                                        }
                                        courseTable.repaint();
                                        courseTable.revalidate();
                                        // Row 0 changes only in the table; saving happens only for
                                        // rows above 0, here and in each write below.
                                        if (selectedRow > 0) {
                                            try {
                                                value = cutil.truncstring(value, 12);
                                            } catch (Exception trunc) {}
                                            cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(),
                                                    lognameS, "scCorCatalog", Permit, true, true);
                                        }
                                        String selstcodeS = "";
                                        String prcodeS = "";
                                        try {
                                            prcodeS = value.substring(spclocI + 1, spclocI + 2);
                                            prcodeS = prcodeS.trim();
                                            // An "R" right after the first space brings up a
                                            // warning that shows the full entry. The edit still
                                            // continues.
                                            if (prcodeS.equals("R")) {
                                                new showDialog(getContentPane(),
                                                        passport.getString("scCorCatalog_relcrs_warning") + savevalueS
                                                        + passport.getString("general_newline")
                                                        + passport.getString("general_newline"), true);
                                            }
                                        } catch (Exception getselprex) {
                                            System.out.println("exception getselprex is:  " + getselprex);
                                        }
                                        try {
                                            selstcodeS = value.substring(spclocI + 2, spcloc2I);
                                            selstcodeS = selstcodeS.trim();
                                        } catch (Exception getselstcdex) {
                                            System.out.println("exception getselstcdex is:  " + getselstcdex);
                                        }
                                        String seldescS = "";
                                        try {
                                            seldescS = savevalueS.substring(spcloc2I + 1, savevalueS.length());
                                            int minuslocI = seldescS.indexOf("-", 0);
                                            if (minuslocI >= 0) {
                                                seldescS = seldescS.substring(minuslocI + 1, seldescS.length());
                                                seldescS = seldescS.trim();
                                            }
                                        } catch (Exception getselarea) {
                                            getselarea.printStackTrace();
                                        }
                                        String currcrsS = "";
                                        String currstcodeS = "";
                                        String currstdescS = "";
                                        int crsnamecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                                        int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
                                        int stcoursecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                                        try {
                                            if (crsnamecolI > -1) {
                                                currcrsS = courseTable.getModel().getValueAt(selectedRow, crsnamecolI)
                                                        .toString();
                                            }
                                            if (stcodecolI > -1) {
                                                currstcodeS = courseTable.getModel().getValueAt(selectedRow, stcodecolI)
                                                        .toString();
                                            }
                                            if (stcoursecolI > -1) {
                                                currstdescS = courseTable.getModel()
                                                        .getValueAt(selectedRow, stcoursecolI).toString();
                                            }
                                        } catch (Exception getcurrcrsex) {
                                            getcurrcrsex.printStackTrace();
                                        }
                                        if (currcrsS == null) {
                                            currcrsS = "";
                                        }
                                        currcrsS = currcrsS.trim();
                                        if (currstcodeS == null) {
                                            currstcodeS = "";
                                        }
                                        currstcodeS = currstcodeS.trim();
                                        if (currstdescS == null) {
                                            currstdescS = "";
                                        }
                                        currstdescS = currstdescS.trim();
                                        // The course name is replaced only when it differs from
                                        // the description. It is filled in when empty, and an
                                        // existing name is replaced only after a Yes. Schools
                                        // whose state is "MS" never get it changed here.
                                        if (!currcrsS.equals(seldescS)) {
                                            SysFile sysGet = new SysFile(this.master);
                                            String tmpschoolState = sysGet.getSchoolState();
                                            if (tmpschoolState == null) {
                                                tmpschoolState = "";
                                            }
                                            tmpschoolState = tmpschoolState.trim();
                                            try {
                                                tmpschoolState = tmpschoolState.toUpperCase();
                                            } catch (Exception uppersterr2) {
                                                System.out.println("exception uppersterr2 is:  " + uppersterr2);
                                            }
                                            sysGet = null;
                                            if (currcrsS.equals("")) {
                                                if (!tmpschoolState.equals("MS")) {
                                                    seldescS = cutil.removeInvalidChars(seldescS, " ");
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, crsnamecolI);
                                                    courseTable.repaint();
                                                    courseTable.revalidate();
                                                    if (selectedRow > 0) {
                                                        try {
                                                            seldescS = cutil.truncstring(seldescS, 16);
                                                        } catch (Exception trunc) {}
                                                        cutil.saveItem(seldescS, "cocorlocal", RecNumT.getText(),
                                                                Master.getConnection(), lognameS, "scCorCatalog",
                                                                Permit, true, true);
                                                    }
                                                }
                                            } else if (!tmpschoolState.equals("MS")) {
                                                int n = JOptionPane.showConfirmDialog(this,
                                                        passport.getString("scCorCatalog_exist_loc_crs_msg"),
                                                        passport.getString("scCorCatalog_stcrs_confirm_msg"), 0, 1);
                                                if (n == 0) {
                                                    seldescS = cutil.removeInvalidChars(seldescS, " ");
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, crsnamecolI);
                                                    courseTable.repaint();
                                                    courseTable.revalidate();
                                                    if (selectedRow > 0) {
                                                        try {
                                                            seldescS = cutil.truncstring(seldescS, 16);
                                                        } catch (Exception trunc) {}
                                                        cutil.saveItem(seldescS, "cocorlocal", RecNumT.getText(),
                                                                Master.getConnection(), lognameS, "scCorCatalog",
                                                                Permit, true, true);
                                                        try {
                                                            courseTable.getModel()
                                                                    .setValueAt(seldescS, selectedRow, crsnamecolI);
                                                            courseTable.repaint();
                                                        } catch (Exception redispvalidval) {}
                                                    }
                                                }
                                            }
                                        }
                                        // An existing, different state code is replaced only after
                                        // a Yes. An empty one, or one already equal, is written
                                        // without asking.
                                        if (!currstcodeS.equals("") && !currstcodeS.equals(selstcodeS)) {
                                            int n = JOptionPane.showConfirmDialog(this,
                                                    passport.getString("scCorCatalog_exist_stcd_msg"),
                                                    passport.getString("scCorCatalog_stcd_confirm_msg"), 0, 1);
                                            if (n == 0) {
                                                selstcodeS = cutil.removeInvalidChars(selstcodeS, " ");
                                                if (stcodecolI > -1) {
                                                    courseTable.getModel()
                                                            .setValueAt(selstcodeS, selectedRow, stcodecolI);
                                                }
                                                courseTable.repaint();
                                                courseTable.revalidate();
                                                if (selectedRow > 0) {
                                                    try {
                                                        selstcodeS = cutil.truncstring(selstcodeS, 12);
                                                    } catch (Exception trunc) {}
                                                    cutil.saveItem(selstcodeS, "cocorcode", RecNumT.getText(),
                                                            Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                            true, true);
                                                }
                                            }
                                        } else {
                                            selstcodeS = cutil.removeInvalidChars(selstcodeS, " ");
                                            try {
                                                courseTable.getModel().setValueAt(selstcodeS, selectedRow, stcodecolI);
                                            } catch (Exception setstcode2err) {
                                                System.out.println("exception setstcode2err is:  "
                                                        + setstcode2err.toString());
                                            }
                                            courseTable.repaint();
                                            courseTable.revalidate();
                                            if (selectedRow > 0) {
                                                try {
                                                    selstcodeS = cutil.truncstring(selstcodeS, 12);
                                                } catch (Exception trunc) {}
                                                cutil.saveItem(selstcodeS, "cocorcode", RecNumT.getText(),
                                                        Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                        true, true);
                                            }
                                        }
                                        // The state description follows the same rule: ask before
                                        // replacing a non-empty different value, otherwise write
                                        // it directly.
                                        if (!currstdescS.equals("") && !currstdescS.equals(seldescS)) {
                                            int n = JOptionPane.showConfirmDialog(this,
                                                    passport.getString("scCorCatalog_exist_stdesc_msg"),
                                                    passport.getString("scCorCatalog_stdesc_confirm_msg"), 0, 1);
                                            if (n == 0) {
                                                seldescS = cutil.removeInvalidChars(seldescS, " ");
                                                if (stcoursecolI > -1) {
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, stcoursecolI);
                                                }
                                                courseTable.repaint();
                                                courseTable.revalidate();
                                                if (selectedRow > 0) {
                                                    try {
                                                        seldescS = cutil.truncstring(seldescS, 70);
                                                    } catch (Exception trunc) {}
                                                    cutil.saveItem(seldescS, "cocorstate", RecNumT.getText(),
                                                            Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                            true, true);
                                                }
                                            }
                                        } else {
                                            seldescS = cutil.removeInvalidChars(seldescS, " ");
                                            if (stcoursecolI > -1) {
                                                courseTable.getModel().setValueAt(seldescS, selectedRow, stcoursecolI);
                                            }
                                            courseTable.repaint();
                                            courseTable.revalidate();
                                            if (selectedRow > 0) {
                                                try {
                                                    seldescS = cutil.truncstring(seldescS, 70);
                                                } catch (Exception trunc) {}
                                                cutil.saveItem(seldescS, "cocorstate", RecNumT.getText(),
                                                        Master.getConnection(), lognameS, "scCorCatalog", Permit,
                                                        true, true);
                                                try {
                                                    courseTable.getModel()
                                                            .setValueAt(seldescS, selectedRow, stcoursecolI);
                                                    courseTable.repaint();
                                                } catch (Exception redispvalidval) {}
                                            }
                                        }
                                    }
                                } else {
                                    System.out.println("invalid vocational code found:  " + value);
                                    new showDialog(getContentPane(),
                                            passport.getString("scCorCatalog_invalid_voccd_sel_msg"), true);
                                }
                            } else {
                                // An empty selection clears the column unless the window was
                                // closed with X. The flag is reset afterwards for the next edit.
                                if (!qwinclosedB) {
                                    try {
                                        courseTable.getModel().setValueAt("", selectedRow, vocpricolI);
                                    } catch (Exception clearvocerr) {
                                        System.out.println("************ exception clearvocerr is:  "
                                                + clearvocerr.toString() + "  **********");
                                    }
                                    courseTable.repaint();
                                    courseTable.revalidate();
                                    if (selectedRow > 0) {
                                        value = cutil.removeInvalidChars(value, " ");
                                        try {
                                            value = cutil.truncstring(value, 12);
                                        } catch (Exception trunc) {}
                                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(),
                                                lognameS, "scCorCatalog", Permit, true, true);
                                    }
                                }
                                qwinclosedB = false;
                            }
                        } else {
                            if (!qwinclosedB) {
                                try {
                                    courseTable.getModel().setValueAt("", selectedRow, vocpricolI);
                                } catch (Exception clearvocerr2) {
                                    System.out.println("************ exception clearvocerr2 is:  "
                                            + clearvocerr2.toString() + "  **********");
                                }
                                courseTable.repaint();
                                courseTable.revalidate();
                                if (selectedRow > 0) {
                                    value = cutil.removeInvalidChars(value, " ");
                                    try {
                                        value = cutil.truncstring(value, 12);
                                    } catch (Exception trunc) {}
                                    cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                            "scCorCatalog", Permit, true, true);
                                }
                            }
                            qwinclosedB = false;
                        }
                    } catch (Exception showvocselex) {
                        System.out.println("exception showvocselex is:  " + showvocselex);
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_GRP"))) {
                    pd = "cogroup";
                    showList = null;
                    showList = new scShowList(this.master, passport.getString("scCorCatalog_grp_codes_msg") + pd,
                            passport.getString("scCorCatalog_grp_desc_elems_msg"), groupsV);
                    int grpcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_GRP"));
                    value = "";
                    if (grpcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, grpcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.split = true;
                    showList.left = 530;
                    showList.top = 280;
                    showList.width = 250;
                    showList.height = 220;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_gpr_req_save_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, grpcolI);
                    } catch (Exception setgrperr) {
                        System.out.println("************ exception setgrperr is:  " + setgrperr.toString()
                                + "  **********");
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_SCH"))) {
                    // The school column can only be changed when the original school is 700 or the
                    // original district is 060 or 002.
                    if (!origschoolS.equals("700") && !origdistrictS.equals("060") && !origdistrictS.equals("002")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_change_schnum_not_allow_msg"),
                                true);
                        courseCallClosed = true;
                        return;
                    }
                    // getSetup() fills userSchS and setcancelBool. The default-saving flag is
                    // turned off only for this call.
                    saveSchAsDefBool = false;
                    getSetup();
                    saveSchAsDefBool = true;
                    // An empty school is refused unless the user cancelled setup, which leaves the
                    // table unchanged.
                    if (this.userSchS.equals("") && !setcancelBool) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_change_schnum_not_save_msg"),
                                true);
                        courseCallClosed = true;
                        return;
                    }
                    if (!setcancelBool) {
                        this.userSchS = cutil.removeInvalidChars(this.userSchS, " ");
                        try {
                            int schcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_SCH"));
                            courseTable.getModel().setValueAt(this.userSchS, selectedRow, schcolI);
                        } catch (Exception setscherr) {
                            System.out.println("************ exception setscherr is:  " + setscherr.toString()
                                    + "  **********");
                        }
                        courseTable.repaint();
                        courseTable.revalidate();
                        try {
                            // The school is saved at up to 9 characters under "coschool".
                            this.userSchS = cutil.truncstring(this.userSchS, 9);
                        } catch (Exception trunc) {}
                        try {
                            cutil.saveItem(this.userSchS, "coschool", RecNumT.getText(), Master.getConnection(),
                                    lognameS, "scCorCatalog", Permit, true, true);
                        } catch (Exception savei) {
                            savei.printStackTrace();
                        }
                    }
                    // Cleared so that a cancel does not carry over to the next school edit.
                    setcancelBool = false;
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_OBJFUN"))) {
                    int objfunctcolI = -1;
                    objfunctcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_OBJFUN"));
                    showobjfunctscreen(selectedRow, objfunctcolI);
                } else if (inheaderS.equals(passport.getString("scCorCatalog_col_FINALWEIGHT"))) {
                    try {
                        int wgtcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_FINALWEIGHT"));
                        value = "";
                        if (wgtcolI > -1) {
                            value = courseTable.getModel().getValueAt(selectedRow, wgtcolI).toString();
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        try {
                            // Any open weight or part screen is closed before a new one opens with
                            // the current cell value, so only one is shown.
                            if (wscreen != null) {
                                wscreen.setVisible(false);
                                wscreen.dispose();
                                wscreen = null;
                            }
                            wscreen = new sccorCatFinalWgtScreen(value);
                        } catch (Exception showiBox) {
                            showiBox.printStackTrace();
                        }
                    } catch (Exception wgterr) {
                        wgterr.printStackTrace();
                        showDialog sd = new showDialog(getContentPane(),
                                "Problem showing the weight selection screen.\n\nERROR:\n\n" + wgterr.toString(), true);
                        sd = null;
                    }
                } else if (inheaderS.equals("PART")) {
                    try {
                        int partcolI = getCrsColNumByHeadName("PART");
                        value = "";
                        if (partcolI > -1) {
                            value = courseTable.getModel().getValueAt(selectedRow, partcolI).toString();
                        }
                        if (value == null) {
                            value = "";
                        }
                        value = value.trim();
                        try {
                            if (partnumScreen != null) {
                                partnumScreen.setVisible(false);
                                partnumScreen.dispose();
                                partnumScreen = null;
                            }
                            partnumScreen = new sccorCatPartScreen(value);
                        } catch (Exception showiBox) {
                            showiBox.printStackTrace();
                        }
                    } catch (Exception wgterr) {
                        wgterr.printStackTrace();
                        showDialog sd = new showDialog(getContentPane(),
                                "Problem showing the part number selection screen.\n\nERROR:\n\n" + wgterr.toString(),
                                true);
                        sd = null;
                    }
                } else if (inheaderS.equals("GD TYPE")) {
                    pd = "cogradetype";
                    showList = null;
                    showList = new scShowList(this.master, "Grade Type Selection", "Type, Desc", gdtypesV);
                    showList.split = true;
                    // The grade-type list shows two columns, 80 and 125 pixels wide.
                    showList.widths2 = new int[]{80, 125};
                    int gdtcolI = getCrsColNumByHeadName("GD TYPE");
                    value = "";
                    if (gdtcolI > -1) {
                        value = courseTable.getModel().getValueAt(selectedRow, gdtcolI).toString();
                    }
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    showList.currentValue = value;
                    showList.left = 550;
                    showList.top = 200;
                    showList.width = 200;
                    showList.height = 280;
                    showList.repaint();
                    showList.getList();
                    value = showList.currentValue;
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        showList.setVisible(false);
                        showList.dispose();
                    } catch (Exception closeslist) {}
                    showList = null;
                    value = cutil.removeInvalidChars(value, " ");
                    try {
                        courseTable.getModel().setValueAt(value, selectedRow, gdtcolI);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        cutil.saveItem(value, pd, RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception e) {
                        e.printStackTrace();
                        System.out.println("exception reftblex is:  " + e);
                    }
                }
            } else {
                // A right-click on ST CODE opens the state code box; every other ST CODE or ST
                // COURSE click goes to statecodeinput().
                if (rightpressedBool && inheaderS.equals(passport.getString("scCorCatalog_col_ST CODE"))) {
                    int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
                    value = "";
                    if (stcodecolI < 0) {
                        courseCallClosed = true;
                        return;
                    }
                    value = courseTable.getModel().getValueAt(selectedRow, stcodecolI).toString();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    scStateCode = null;
                    scStateCode = new scShowField(this.master, passport.getString("scCorCatalog_stcodebox_header"),
                            value, 12);
                    scStateCode.tip = "cocorcode";
                    scStateCode.upperonly = true;
                    scStateCode.value = value;
                    scStateCode.dheight = showfldheightI;
                    scStateCode.dposty = showfldyposI;
                    scStateCode.dpostx = showfldxposI;
                    scStateCode.dwidth = showfldwidthI;
                    scStateCode.repaint();
                    scStateCode.getList();
                    if (scStateCode.xclickedBool || scStateCode.cancelclickedBool) {
                        try {
                            scStateCode.setVisible(false);
                            scStateCode.closeAll();
                            scStateCode.dispose();
                        } catch (Exception closescfield) {}
                        scStateCode = null;
                        courseCallClosed = true;
                        return;
                    }
                    value = scStateCode.value.toUpperCase();
                    if (value == null) {
                        value = "";
                    }
                    value = value.trim();
                    try {
                        scStateCode.setVisible(false);
                        scStateCode.closeAll();
                        scStateCode.dispose();
                    } catch (Exception closescfield) {}
                    scStateCode = null;
                    if (value.equals("")) {
                        new showDialog(getContentPane(), passport.getString("scCorCatalog_stcd_required_msg"), true);
                        courseCallClosed = true;
                        return;
                    }
                    value = cutil.removeInvalidChars(value, " ");
                    if (stcodecolI > -1) {
                        // This write uses the table's current selection rather than the stored
                        // selectedRow.
                        courseTable.getModel().setValueAt(value, courseTable.getSelectedRow(), stcodecolI);
                    }
                    try {
                        courseTable.repaint();
                        courseTable.revalidate();
                    } catch (Exception setstcodecoursererr) {
                        System.out.println("************ exception setstcodecoursererr is:  "
                                + setstcodecoursererr.toString() + "  **********");
                    }
                    try {
                        value = cutil.truncstring(value, 12);
                    } catch (Exception trunc) {}
                    try {
                        cutil.saveItem(value, "cocorcode", RecNumT.getText(), Master.getConnection(), lognameS,
                                "scCorCatalog", Permit, true, true);
                    } catch (Exception savei) {
                        savei.printStackTrace();
                    }
                    // State code 999999 takes the local course name as the state description
                    if (value.equals("999999")) {
                        int loccolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_COURSE NAME"));
                        int statedesccolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
                        if (loccolI > -1 && statedesccolI > -1) {
                            String localnameS = courseTable.getModel().getValueAt(selectedRow, loccolI).toString();
                            if (localnameS == null) {
                                localnameS = "";
                            }
                            localnameS = localnameS.trim();
                            localnameS = cutil.removeInvalidChars(localnameS, " ");
                            courseTable.getModel().setValueAt(localnameS, selectedRow, statedesccolI);
                            try {
                                localnameS = cutil.truncstring(localnameS, 70);
                            } catch (Exception trunc) {}
                            try {
                                cutil.saveItem(localnameS, "cocorstate", RecNumT.getText(), Master.getConnection(),
                                        lognameS, "scCorCatalog", Permit, true, true);
                            } catch (Exception savei) {
                                savei.printStackTrace();
                            }
                        }
                    }
                    courseTable.repaint();
                    courseTable.revalidate();
                    courseCallClosed = true;
                } else {
                    statecodeinput(inheaderS);
                }
                try {
                    courseTable.repaint();
                    courseTable.revalidate();
                } catch (Exception reftblex) {
                    System.out.println("exception reftblex is:  " + reftblex);
                }
            }
            int stcodecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST CODE"));
            int stcoursecolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_ST COURSE"));
            int delcolI = getCrsColNumByHeadName(passport.getString("scCorCatalog_col_delete"));
            // After a state code or state course click, courseCallClosed is left as the branch set
            // it, unless the clicked column is the delete column or there is no delete column.
            // Every other column marks the edit as finished here.
            if (i != stcodecolI && i != stcoursecolI || i == delcolI || delcolI < 0) {
                courseCallClosed = true;
            }
            return;
        }
        // Only REC and PDF clicks get here; they end the edit without changing anything.
        courseCallClosed = true;
    }
}
