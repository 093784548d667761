package pams.sched;

import com.belbetec.PamsDataTypes.Util.StringUtil;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;
import java.util.Vector;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import pams.misc.DataLink;
import pams.misc.FormatDate;
import pams.misc.GetADate;
import pams.misc.MiscFunctions;
import pams.misc.showDialog;

public class scBlockArea extends JFrame
{
    //
    // Local data.
    //
    DataLink dl = null;

    private int Table;
    private int ReplaceRow;
    scTeaGrid resourceDialog = null;

    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;

    private ResultSet CentralQuery;
    private ResultSet resEmpsubRS = null;

    String UniversalSchool;
    String UniversalDistrict;
    String UniversalYear;

    JDialog blockDeDial;

    private String teacher;

    boolean FirstAct;
    private int trueTable;

    private String count;
    private String schoolNumberS;
    private String schoolDistrictS;

    private int OriginalRow;
    private Vector roomsV;
    private boolean justRan;

    Vector teacherV;

    /**
     * Writes one scheduled section into a table row. If the row given does not already hold
     * originalPeriod, the target is replaced by the first blank-period row, or by the first row
     * with this period and a blank section. A row with this period but another section sends the
     * choice to updateRow. A negative row writes nothing.
     */
    private void insertTableValues(JTable thisTable, int row, String originalPeriod,
            String Room, String Course, String Teacher, String count,
            String Section, String days,
            int intablenumI) {
        System.out.println("*** INSIDE OF 'insertTableValues' b/c");
        System.out.println("*** the table model was null and need some way to get information");

        if (row < 0)
            return;

        try {
            // determine if the row currently holds the same period
            // as what came in.
            String currcpS = thisTable.getModel().getValueAt(row, 0).toString();
            if (currcpS == null)
                currcpS = "";

            currcpS = currcpS.trim();
            int newrowI = row;

            if (!currcpS.equals(originalPeriod)) {
                // search for row that contains period and either contains
                // nothing in the section column OR contains same section
                // as came in.  Do this this way cuz we may have to change
                // the value of newrowI in the process.
                try {
                    String tcpS;
                    for (int tI = 0; tI < thisTable.getRowCount(); tI++) {
                        tcpS = thisTable.getModel().getValueAt(tI, 0).toString();

                        if (tcpS == null)
                            tcpS = "";

                        tcpS = tcpS.trim();

                        if (tcpS.equals("")) {
                            // found empty row, blindly insert into it.
                            newrowI = tI;
                            break;
                        }
                        if (tcpS.equals(originalPeriod)) {
                            // found row with period, now, compare sections and
                            // either return row or compensate with something.
                            String sectchkS = "";
                            Object sectobj = null;

                            sectobj = getTableValue(intablenumI, tI, 5);
                            if (sectobj != null)
                                sectchkS = (String) sectobj;

                            if (sectchkS == null)
                                sectchkS = "";

                            sectchkS = sectchkS.trim();

                            if (sectchkS.equals("")) {
                                // found just the part of the row to insert into, blindly
                                // accept it.
                                newrowI = tI;
                                break;
                            }
                            // No break here, so later rows can still override this choice. A later
                            // blank row, or a blank-section row of the same period, wins.
                            newrowI = updateRow(thisTable, Section);
                        }
                    }
                } catch (Exception findcorrectrow2) {
                    System.out.println("exception findcorrectrow2 is:  " + findcorrectrow2.toString());
                }
            }
            thisTable.getModel().setValueAt(originalPeriod, newrowI, 0);
            thisTable.getModel().setValueAt(Room, newrowI, 1);
            thisTable.getModel().setValueAt(Course, newrowI, 2);
            thisTable.getModel().setValueAt(Teacher, newrowI, 3);
            thisTable.getModel().setValueAt(count, newrowI, 4);

            thisTable.getModel().setValueAt(Section, newrowI, 5);
            thisTable.getModel().setValueAt(days, newrowI, 6);
            // Only the local copy of row changes. The caller's value is unchanged.
            row = newrowI;
        } catch (ArrayIndexOutOfBoundsException aioobe) {
        }
    }

    /**
     * Returns the row to write a section into. It prefers a row whose column 5 matches the
     * scrubbed section. If none matches, or the section is blank, it returns the first row from
     * index 8 on whose column 0 is null or blank.
     */
    private int updateRow(JTable tempTable, String sectionS) {
        int spot = 8;
        Object check = null;

        try {
            sectionS = StringUtil.scrub(sectionS);

            if (!sectionS.equals("")) {
                int rowcntI = tempTable.getRowCount();
                String tsectS;
                for (int r = 0; r < rowcntI; r++) {
                    tsectS = StringUtil.scrub(tempTable.getValueAt(r, 5).toString());

                    if (tsectS.equals(sectionS)) {
                        return r;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // if it finds no matching section, look for the first empty row from row 8 on

        try {
            // Every row is checked before spot is advanced, so the loop leaves spot one past the
            // empty row. For example, rows 8 and 9 filled and row 10 empty leaves spot at 11, and
            // the decrement below returns 10.
            do {
                try {
                    check = tempTable.getValueAt(spot, 0);
                } catch (NullPointerException npe) {
                }

                if (check != null) {
                    //check a little deeper just in case
                    if (check.toString().trim().length() < 1)
                        check = null;
                }
                spot++;
            } while (check != null);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Had to back off one cuz the while loop went too far.
        spot--;
        return spot;
    }

    private String getLDate() {
        String repdate = null;
        String reptime = null;

        // new date formatter
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MM/dd/yy";
        String timeformat = " hh:mm:ss ";
        String currtime = null;
        String currdate = null;

        // date and time
        GregorianCalendar realDate = new GregorianCalendar();
        // Three seconds are added to the local clock before formatting. The hh pattern is the
        // 12-hour clock with no AM/PM marker.
        realDate.add(Calendar.SECOND, 3);

        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());

        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());

        // The time pattern already carries a space on each side, so the joined result holds two
        // spaces between date and time.
        repdate = currdate + " " + currtime;

        return repdate;
    }

    private String getNewBlockNumber() {
        String newBlock = "";
        // Picks the next block number for the year from the highest existing one. Because the
        // query sorts the values as returned, the row it reads last is the one ORDER BY places
        // last.
        String Select = "SELECT distinct blno FROM blocks WHERE blyear = ?"
                + " and blno IS NOT NULL ORDER BY blno";

        // Closes any earlier result set first, because this field is also filled by EmpQuery.
        if (resEmpsubRS != null) {
            try {
                resEmpsubRS.close();
                resEmpsubRS = null;
            } catch (Exception closersex) {
            }
        }

        try {
            PreparedStatement blps = dl.prepareStatement(Select, false);
            blps.setString(1, UniversalYear);
            resEmpsubRS = blps.executeQuery();
        } catch (Exception e) {
            System.out.println("SQL Exception Emp Sub Query: " + e.getMessage());
        }

        // Sentinel results. "100" means the result set was never opened, so last() threw a null
        // pointer. "200" and "300" come from SQL and other failures outside the inner handlers. An
        // empty string means parsing failed.
        try {
            int bk = 500;
            int count = 2;

            //remember the last row numbers
            try {
                // Starts from the last row and walks back past values shorter than two characters.
                // If a value is still too short after a step back, the walk ends by forcing "11".
                resEmpsubRS.last();
                String block = "";

                try {
                    try {
                        block = resEmpsubRS.getString("blno").toString().trim();

                        //loop until we actually get a number back
                        while (block.length() < 2) {
                            resEmpsubRS.previous();

                            try {
                                block = resEmpsubRS.getString("blno").toString().trim();

                                //all else has failed...
                                if (block.length() < 2) {
                                    block = "11";
                                }

                            } catch (NullPointerException npe) {
                                block = "700";
                            }
                        }
                    } catch (NullPointerException npe) {
                        block = "700";
                    } catch (Exception exc) {
                        System.out.println(block);
                    }

                    //the curve ball: possible to get a block number like 1000
                    bk = Integer.parseInt(block) + count;
                    newBlock = new Integer(bk).toString().trim();

                    if (newBlock.endsWith("0")) {
                        bk = bk + 1;
                        newBlock = new Integer(bk).toString().trim();

                    }
                } catch (Exception exc) {
                }
            } catch (NullPointerException npe) {
                newBlock = "100";
            }
        } catch (SQLException sqle) {
            newBlock = "200";
        } catch (Exception exc) {
            newBlock = "300";
        }

        return newBlock;
    }

    private String padZeros(String nos, int length) {
        String value = nos;

        for (int i = 0; i < length; i++)
            value = "0" + value;

        value = value.substring(0, length);

        return value;
    }

    /**
     * Treats a null, a literal "null" string or a missing result set as "000".
     */
    private String getNoValue(String field) {
        String value = "000";

        try {
            // A null column value makes trim() throw, and the catch below supplies "000".
            value = resEmpsubRS.getString(field).trim();
            if (value == null || value.equals("null"))
                value = "000";
        } catch (NullPointerException npe) {
            value = "000";
        } catch (SQLException sqle) {
            value = "000";
        }

        return value;
    }

    /**
     * Counts the distinct students in the section for this grading period who have no leave date
     * or leave after today. The count is returned as a string.
     */
    private String UpdateCount(String OriginalSection, int GradingPeriod) {
        String Sidno = "";
        String lastSidno = "";
        int truthCount = 0;

        // get current date as string in format MM/dd/yyyy
        Calendar cal = Calendar.getInstance(TimeZone.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
        sdf.setTimeZone(TimeZone.getDefault());
        String tcurrDateS = sdf.format(cal.getTime());

        // Every placeholder is bound as a string. The date is parsed in the query with the
        // MM/DD/YYYY mask, so the format above must stay in step with it.
        if (tcurrDateS.equals(""))
            tcurrDateS = "";

        tcurrDateS = tcurrDateS.trim();

        String SelectS = "SELECT DISTINCT stsidno FROM schedprd, stu0001 WHERE styear = ? "
                + "and stdistrict = ? and stschool = ? and (stldate is null or stldate > to_date(?,'MM/DD/YYYY')) and stu0001.stsidno = "
                + "schedprd.scsidno and scyear = ? and scdistrict = ? and "
                + "scschool = ? and scsec = ? and scgrdprd = ?";

        try {
            CentralQuery = null;
            PreparedStatement tps = null;

            try {
                tps = dl.prepareStatement(SelectS, false);
                tps.setString(1, UniversalYear);
                tps.setString(2, UniversalDistrict);
                tps.setString(3, UniversalSchool);
                tps.setString(4, tcurrDateS);
                tps.setString(5, UniversalYear);
                tps.setString(6, UniversalDistrict);
                tps.setString(7, UniversalSchool);
                tps.setString(8, OriginalSection);

                String gpdS = "";
                gpdS = gpdS + GradingPeriod;

                tps.setString(9, gpdS);

                System.out.println("in method 'UpdateCount', count query is:  " + tps.toString());
                CentralQuery = tps.executeQuery();
            } catch (Exception getstucnt) {
                System.out.println("exception getstucnt is:  " + getstucnt.toString());
            }

            // last() followed by getRow() gives the row count. An empty result gives 0, while a
            // failed or missing query gives 1.
            try {
                CentralQuery.last();
                truthCount = CentralQuery.getRow();
            } catch (SQLException sqle) {
                truthCount = 1;
            } catch (Exception sqle) {
                truthCount = 1;
            }

        } catch (NullPointerException npe) {
            truthCount = 1;
        }

        String newCount = new Integer(truthCount).toString().trim();

        return newCount;
    }

    /**
     * Expands bare digits before parsing. Six digits are read as MMddyy and eight as MMddyyyy, so
     * "01021414" becomes "01/02/1414" and "010214" becomes "01/02/14". Other lengths pass through
     * unchanged.
     */
    public void showDate(JTextField datetxt)
    {
        // get date from string that came in
        String curDateStr = datetxt.getText();

        if (curDateStr.length() == 6)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 6);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr.length() == 8)
        {
            String month = curDateStr.substring(0, 2);
            String day = curDateStr.substring(2, 4);
            String year = curDateStr.substring(4, 8);
            curDateStr = month + "/" + day + "/" + year;
        }

        if (curDateStr != null)
            curDateStr = curDateStr.trim();

        SimpleDateFormat outputSdf = new SimpleDateFormat("MM/dd/yyyy");
        SimpleDateFormat dbSdf = new SimpleDateFormat("yyyy-MM-dd");

        GetADate newDate = new GetADate(curDateStr);
        String newDateStr = newDate.UsersInputDate;

        if (newDateStr == null)
            newDateStr = "";
        FormatDate fd = new FormatDate(newDateStr);
        String formDateStr = fd.returnFormattedDate;

        // remove all but month, day, and year from the date <date>
        String finDateStr = MiscFunctions.makeDate(formDateStr, "/", 11, 8, 9);

        datetxt.setText(finDateStr);
    }

    /**
     * Copies the first six columns of every row except the last one. A table with zero or one row
     * yields an empty vector.
     */
    private Vector copyOriginalT(JTable tempTable) {
        Vector rowsV = new Vector(1, 1);

        for (int x = 0; x < (tempTable.getRowCount() - 1); x++) {
            Vector rowV = new Vector(1, 1);

            for (int y = 0; y < 6; y++) {
                rowV.add(tempTable.getValueAt(x, y));
            }

            rowsV.add(rowV);
        }

        return rowsV;
    }

    /**
     * Any table number outside 1 to 4 falls back to the first group.
     */
    private String getGroup(int Table) {
        String group = "";

        switch (Table) {
            case 1:
                group = "regp1";
                break;
            case 2:
                group = "regp2";
                break;
            case 3:
                group = "regp3";
                break;
            case 4:
                group = "regp4";
                break;
            default:
                group = "regp1";
                break;
        }

        return group;
    }

    /**
     * Takes district and school from the static fields of scBlockSched before loading, so those
     * must be set first.
     */
    public Vector loadRooms() {
        UniversalDistrict = scBlockSched.district;
        UniversalSchool = scBlockSched.school;

        getRooms();

        return roomsV;
    }

    /**
     * Builds teacherV as rows of name, staff number and room. Row 0 is always a blank placeholder.
     * Nothing is built if the school or district is empty.
     */
    private void getTeachers() {
        try {
            // exit now if they are zero length.
            if (schoolNumberS.length() < 1 || schoolDistrictS.length() < 1)
                return;

            teacherV = new Vector(1, 1);

            // load a row just to throw a complete null out
            Vector rowV = new Vector(1, 1);
            rowV.addElement("");
            rowV.addElement("");
            rowV.addElement("");
            teacherV.addElement(rowV);

            rowV = new Vector(1, 1);

            String SelectS = "SELECT DISTINCT restaffnum, reteacher, reroom "
                    + "FROM resource "
                    + " WHERE redistrict = ? ";
            SelectS += " and reschool = ? ";
            SelectS += "and reyear = ? " + "ORDER BY reteacher";

            PreparedStatement teaps = dl.prepareStatement(SelectS, false);
            teaps.setString(1, schoolDistrictS);
            teaps.setString(2, schoolNumberS);
            teaps.setString(3, UniversalYear);
            CentralQuery = teaps.executeQuery();

            String teacher = "";
            String lastteacher = "";

            try {
                if (CentralQuery.first()) {
                    do {
                        teacher = getValue2("reteacher");

                        // Duplicates are dropped only when adjacent, which relies on the ORDER BY
                        // on reteacher. Names of one character or less are skipped.
                        if ((teacher.length() > 1) && (!(teacher.equals(lastteacher)))) {
                            lastteacher = teacher;

                            rowV.addElement(teacher);
                            rowV.addElement(getValue2("restaffnum"));
                            rowV.addElement(getValue2("reroom"));
                            teacherV.addElement(rowV);
                            rowV = new Vector(1, 1);
                        }
                    } while (CentralQuery.next());
                }
            } catch (SQLException sqle) {
            }
        } catch (Exception getteasex) {
            System.out.println("in getTeachers, exception getteasex is:  " + getteasex);
            new showDialog(getContentPane(), "Problem getting master schedule " + "records.\n\nERROR:\n\n" + getteasex.getMessage(), true);
        } catch (OutOfMemoryError err) {
            System.err.println("in scBlockArea.java, method getTeachers, exception OutOfMemoryError - err is:  " + err);
        }
    }

    /**
     * Any failure, including an unopened result, returns an empty string.
     */
    private String getValue2(String Field) {
        String Value = "";

        try {
            try {
                Value = CentralQuery.getString(Field).trim();
            } catch (NullPointerException npe) {
                Value = "";
            }
        } catch (SQLException sqle) {
            Value = "";
        }

        return Value;
    }

    private void EmpQuery(String Query) {
        if (resEmpsubRS != null) {
            try {
                resEmpsubRS.close();
                resEmpsubRS = null;
            } catch (Exception closersex) {
            }
        }

        try {
            resEmpsubRS = dl.executeQuery(Query, false);
        } catch (SQLException e) {
            SQLException ex = e;

            // Walks the chain of SQL exceptions so that every linked message is printed, not just
            // the first.
            while (ex != null) {
                String message3 = "SQL Exception Emp Sub Query: " + ex.getMessage();
                ex = ex.getNextException();

                System.out.println(message3);
            }
        }
    }

    private String validateComments(String bvalue) {
        String returnValue = "";

        returnValue = StringUtil.scrub(bvalue);

        return returnValue;
    }

    /**
     * The resource dialog is disposed of together with its own dialogs and the reference is
     * cleared. blockDeDial is disposed but kept.
     */
    public void disposeDialogs() {
        if (resourceDialog != null) {
            try {
                resourceDialog.disposeDialogs();
                resourceDialog.dispose();
                resourceDialog = null;
            } catch (Exception closeresodiaex3) {
                System.out.println("in scBlockArea.java, exception closeresodiaex3 is:  " + closeresodiaex3);
            }
        }

        if (blockDeDial != null) {
            blockDeDial.dispose();
        }
    }

    private String getCurrDateTimeStamp() {
        // returns date/time using local clock; does not use database clock.

        String currdtS = "";

        try {
            String repdate = null;

            // new date formatter
            SimpleDateFormat dateform = new SimpleDateFormat();
            String dateformat = "yyyy-MM-dd hhhh:mm:ss";

            // date and time
            GregorianCalendar realDate = new GregorianCalendar();

            dateform.applyPattern(dateformat);
            currdtS = dateform.format(realDate.getTime());
        } catch (Exception getcurrtimerr) {
            System.out.println("in method 'getCurrDateTimeStamp', exception getcurrtimerr is:  "
                    + getcurrtimerr.toString());
        }

        if (currdtS == null)
            currdtS = "";
        currdtS = currdtS.trim();

        return currdtS;
    }

    /**
     * True only when exactly one section is scheduled across all four tables. It returns early
     * once the running total passes one, so later tables are not scanned.
     */
    public boolean isLastScheduledSection() {
        boolean islastBool = false;

        int ttlcntI = 0;

        try {
            ttlcntI += getSectionCount(schedTable1);

            if (ttlcntI > 1)
                return false;

            ttlcntI += getSectionCount(schedTable2);

            if (ttlcntI > 1)
                return false;

            ttlcntI += getSectionCount(schedTable3);

            if (ttlcntI > 1)
                return false;

            ttlcntI += getSectionCount(schedTable4);

            if (ttlcntI > 1)
                return false;
        } catch (Exception tgrid) {
            tgrid.printStackTrace();
        }

        if (ttlcntI == 1)
            islastBool = true;

        return islastBool;
    }

    /**
     * Counts rows whose section column, column 5, is non-blank. An exception stops the count at
     * the rows seen so far.
     */
    private int getSectionCount(JTable schedTable) {
        int rcntI = 0;

        try {
            String rsectS = "";

            for (int rI = 0; rI < schedTable.getModel().getRowCount(); rI++) {
                rsectS = schedTable.getModel().getValueAt(rI, 5).toString();
                if (rsectS == null)
                    rsectS = "";

                rsectS = rsectS.trim();

                if (!(rsectS.equals(""))) {
                    rcntI++;
                }
            }
        } catch (Exception cntsects) {
            cntsects.printStackTrace();
        }

        return rcntI;
    }

    /**
     * If counting throws, the error dialog is shown and the schedule is reported as not empty.
     */
    boolean scheduleIsEmpty() {
        boolean emptyBool = false;

        try {
            int sectcntI = getSectionCount(schedTable1);

            sectcntI += getSectionCount(schedTable2);
            sectcntI += getSectionCount(schedTable3);
            sectcntI += getSectionCount(schedTable4);

            if (sectcntI < 1)
                emptyBool = true;
        } catch (Exception tsched) {
            tsched.printStackTrace();
            new showDialog(getContentPane(), "Problem testing for an empty schedule.\n\nERROR:\n\n" + tsched.toString(), true);
        }

        return emptyBool;
    }

    /**
     * Press and release share state. The press records the table and selected row. The release
     * rereads the selection and dispatches to the per-table action.
     */
    private void setupBlockAction(JTable inTable, final int schedSemI) {
        inTable.addMouseListener
                (
                new MouseAdapter()
                {
                    public void mousePressed(MouseEvent me) {
                        // Only a single click resets these flags. A double click leaves them as
                        // the earlier click set them.
                        if (me.getClickCount() < 2) {
                            FirstAct = true;
                            justRan = false;
                        }

                        if (resourceDialog != null) {
                            // need to tell 'getTeachers' to not reload if that
                            // happens to be it and if the rooms table is on.
                            resourceDialog.LoadTeacherSchedule = false;
                        }
                        // NOTE:  MOUSERELEASED RUNS NEXT.

                        // set these variables before 'mouseRelease' runs,
                        // cuz that's where they are used.

                        Table = schedSemI;
                        trueTable = Table;

                        try {
                            ReplaceRow = ((JTable) me.getSource()).getSelectedRow();
                        } catch (Exception select) {
                        }

                    }

                    public void mouseReleased(MouseEvent me) {
                        // Double clicks are not dispatched on release.
                        if (me.getClickCount() < 2) {
                            OriginalRow = -1;

                            try {
                                OriginalRow = ((JTable) me.getSource()).getSelectedRow();
                            } catch (Exception select) {
                            }

                            Table = schedSemI;
                            trueTable = Table;

                            int selcolI = -1;
                            try {
                                selcolI = ((JTable) me.getSource()).getSelectedColumn();
                            } catch (Exception select) {
                            }

                            // The table number comes from schedSemI fixed at setup. Values other
                            // than 1 to 4 dispatch nothing.
                            switch (Table) {
                                case 1:
                                    TableOneAction(OriginalRow, selcolI);
                                    break;
                                case 2:
                                    TableTwoAction(OriginalRow, selcolI);
                                    break;
                                case 3:
                                    TableThreeAction(OriginalRow, selcolI);
                                    break;
                                case 4:
                                    TableFourAction(OriginalRow, selcolI);
                                    break;
                            }
                        }
                    }
                }
        );
    }

    public String getOVersion() {
        return "04.24.14.1 JRD";
    }

    public String getVersion() {
        return "v11.12.14.1 JRD";
    }
}
