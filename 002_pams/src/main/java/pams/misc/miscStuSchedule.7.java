package pams.misc;
import java.awt.event.FocusListener;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.event.ListSelectionListener;
import pams.Master;
import pams.sched.scInitCounts;

public class miscStuSchedule extends JFrame implements FocusListener, ListSelectionListener {

    public static String mainGrade = "";
    public static String mainSID = "";
    public static String CurrentYear = "";
    public static String scheduleCourse;
    public static String scheduleRoomNumber;
    public static String studentHomeRoom;
    public static String scheduleClassPeriod;
    public static String scheduleTeacher;

    public static int schedrowCnt = 0;
    public static int schedMaxRow = 0;
    
    private miscTeaGrid resourceDialog;
    public static Statement stmt = null;
    public static ResultSet rs = null;
    public static ResultSet CentralQuery = null;
    private JTable schedTable1;
    private JTable schedTable2;
    private JTable schedTable3;
    private JTable schedTable4;
    private schedTableModel schedModel1;
    private schedTableModel schedModel2;
    private schedTableModel schedModel3;
    private schedTableModel schedModel4;
    private Master master = null;
    public static boolean copyGP1GP2 = true;

    private boolean InsertingRotation = false;
    private int rotatingRow = 7;
    private String RotatingArray[][] = new String[1][1];
    public static String CurrentDistrict = "";
    private String univLast = "";
    private String univFirst = "";
    private String univMiddle = "";
    private boolean wasRotated = false;
    private boolean finished = true;
    private String originalPeriod = "";
    private boolean half = false;
    private boolean Insert = false;

    private String Permit = "";

    /**
     * Writes each section's shown count minus one back to resource.regp1 to regp4, one column per
     * table. Column 5 holds the section and column 4 holds the count. A blank or null section
     * marks that cell as unsaved and skips its update.
     */
    private void saveOldMinus(JTable tempTable, JTable tempTable2, JTable tempTable3, JTable tempTable4) {
        String UpdateS = "";
        boolean DeletedStudent = false;
        boolean currentInsert = false;
        boolean currentInsert2 = false;
        boolean currentInsert3 = false;
        boolean currentInsert4 = false;
        // Loops over the rows of the first table only and reads the same row index from the other
        // three. Tables 2 to 4 must have at least as many rows, or getValueAt throws.
        for (int schedrowCnt = 0; schedrowCnt < tempTable.getRowCount(); schedrowCnt++) {
            String safeSection = "";
            String safeSection2 = "";
            String safeSection3 = "";
            String safeSection4 = "";
            String safeCount = "";
            int safeInt = 0;
            int safeInt2 = 0;
            int safeInt3 = 0;
            int safeInt4 = 0;
            currentInsert = false;
            currentInsert2 = false;
            currentInsert3 = false;
            currentInsert4 = false;
            Object secOBJ = tempTable.getValueAt(schedrowCnt, 5);
            System.out.println("saveSection:" + secOBJ);
            if (secOBJ != null) {
                safeSection = secOBJ.toString().trim();
                if (safeSection.length() < 1) {
                    currentInsert = true;
                }
            } else {
                currentInsert = true;
            }
            // The other three tables are only read when the first table has a section in this row.
            // A row with an empty section in table 1 writes nothing for any of the four columns,
            // even if tables 2 to 4 have sections there.
            if (safeSection.length() > 0) {
                secOBJ = tempTable2.getValueAt(schedrowCnt, 5);
                if (secOBJ != null) {
                    safeSection2 = secOBJ.toString().trim();
                    if (safeSection2.length() < 1) {
                        currentInsert2 = true;
                    }
                } else {
                    currentInsert2 = true;
                }
                secOBJ = tempTable3.getValueAt(schedrowCnt, 5);
                if (secOBJ != null) {
                    safeSection3 = secOBJ.toString().trim();
                    if (safeSection3.length() < 1) {
                        currentInsert3 = true;
                    }
                } else {
                    currentInsert3 = true;
                }
                secOBJ = tempTable4.getValueAt(schedrowCnt, 5);
                if (secOBJ != null) {
                    safeSection4 = secOBJ.toString().trim();
                    if (safeSection4.length() < 1) {
                        currentInsert4 = true;
                    }
                } else {
                    currentInsert4 = true;
                }

                if (!currentInsert) {
                    secOBJ = tempTable.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        // Leading "*", "+" and "-" markers are stripped one at a time, with a trim
                        // after each, so " * -12" becomes "12". A value that is still not a plain
                        // integer after stripping makes parseInt throw NumberFormatException,
                        // which this method does not catch.
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }

                        if (safeCount.length() > 0) {
                           // The stored count is one less than the displayed count, e.g. "*12"
                           // writes 11 to regp1. An empty count leaves safeInt at 0, so 0 is
                           // written rather than -1.
                           safeInt = Integer.parseInt(safeCount) - 1;                                                      
                        }
                    }
                }
                if (!currentInsert2) {
                    secOBJ = tempTable2.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }
                        if (safeCount.length() > 0) {
                            safeInt2 = Integer.parseInt(safeCount) - 1;
                        }
                    }
                }
                if (!currentInsert3) {
                    secOBJ = tempTable3.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }
                        if (safeCount.length() > 0) {
                            safeInt3 = Integer.parseInt(safeCount) - 1;
                        }
                    }
                }
                if (!currentInsert4) {
                    secOBJ = tempTable4.getValueAt(schedrowCnt, 4);
                    if (secOBJ != null) {
                        safeCount = secOBJ.toString().trim();
                        while (safeCount.startsWith("*") || safeCount.startsWith("+") || safeCount.startsWith("-")) {
                            safeCount = safeCount.substring(1, safeCount.length()).trim();
                        }
                        if (safeCount.length() > 0) {
                            safeInt4 = Integer.parseInt(safeCount) - 1;
                        }
                    }
                }
                if (!currentInsert) {
                    UpdateS = "UPDATE resource SET regp1 = '" + safeInt + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection);
                }
                if (!currentInsert2) {
                    UpdateS = "UPDATE resource SET regp2 = '" + safeInt2 + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection2);
                }
                if (!currentInsert3) {
                    UpdateS = "UPDATE resource SET regp3 = '" + safeInt3 + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection3);
                }
                if (!currentInsert4) {
                    UpdateS = "UPDATE resource SET regp4 = '" + safeInt4 + "' WHERE resection = ?";
                    executeBound(UpdateS, safeSection4);
                }
            }
        }
    }

    public void getTEACHERSched(JTable tempTable, JTable tempTable2, JTable tempTable3, JTable tempTable4) {
        if (!Permit.equals("RW")) {
            JOptionPane.showMessageDialog(master, "Permission Denied. Contact your Administrator if you feel this is incorrect.", "ACCESS DENIED", JOptionPane.INFORMATION_MESSAGE);
            return;
        }
        scheduleTeacher = miscTeaGrid.LoadTeacher;
        if (scheduleTeacher.length() < 1) {
            return;
        }
        String UpdateS = "";
        String SectionNumber = "";
        String LODS = "";
        String LODS2 = "";
        String LODS3 = "";
        String LODS4 = "";
        String schedQuery = "SELECT resemester, resemester2, resemester3, resemester4,  reperiod, reroom, recourse, regp1, regp2, regp3, regp4, resection "
                + " FROM resource WHERE reteacher = ? AND reyear = ? ORDER BY reperiod";

        System.out.println("getTeacherSched::" + schedQuery);
        PreparedStatement schedStmt = null;
        try {
            schedStmt = bindStatement(schedQuery, scheduleTeacher, CurrentYear);
            rs = schedStmt.executeQuery();
            if (rs != null) {
                // The cursor must be scrollable, since it is moved with last() and then first().
                // bindStatement copies stmt's result-set type for this reason. When there is no
                // row, the method returns before anything is deleted.
                if (rs.last()) {
                    schedMaxRow = rs.getRow();
                } else {
                    return;
                }

                rs.first();
                System.out.println("Entered Save OldMinus");
                // The old counts are written back before this student's schedprd rows are deleted
                // and re-inserted below. The four schedTable fields are used here, not the
                // tempTable parameters.
                saveOldMinus(schedTable1, schedTable2, schedTable3, schedTable4);
                

                // This removes every schedprd row for the student and year before re-inserting. If
                // an insert below fails, executeBound only prints the error, so the student can be
                // left with fewer rows than before.
                UpdateS = "DELETE FROM schedprd WHERE scsidno = ? and scyear = ?";
                executeBound(UpdateS, mainSID, CurrentYear);

                String Semester = "";
                String Semester2 = "";
                String Semester3 = "";
                String Semester4 = "";
                // do/while is used because rs.first() has already placed the cursor on the first
                // row. A while(rs.next()) loop would skip that row.
                do {
                    scheduleClassPeriod = getRSValue("reperiod");
                    System.out.println("CP:" + scheduleClassPeriod);

                    if (scheduleClassPeriod.length() > 0) {
                        // Only one leading zero is removed, so "07" becomes "7" and "007" becomes
                        // "07". The stripped form is what is stored in scclsprd.
                        if (scheduleClassPeriod.startsWith("0")) {
                            scheduleClassPeriod = scheduleClassPeriod.substring(1, scheduleClassPeriod.length());
                        }
                        
                        // perd stays 0 when the period is not numeric. Nothing in the loop reads
                        // it.
                        int perd = 0;
                        try {
                           perd = Integer.parseInt(scheduleClassPeriod);
                        } catch (NumberFormatException nfe) {}                           
                           
                            studentHomeRoom = getRSValue("reroom");

                            SectionNumber = getRSValue("resection");

                            // The counts come fresh from scInitCounts for this section. They are
                            // written to regp1 to regp4 only for the terms whose resemester flag
                            // is "Y".
                            scInitCounts thisInit = new scInitCounts(CurrentYear);
                            thisInit.immediateReturn = true;
                            thisInit.countClass(SectionNumber.trim());
                            int semester1Count = thisInit.first;
                            int semester2Count = thisInit.second;
                            int semester3Count = thisInit.third;
                            int semester4Count = thisInit.fourth;
                            

                            LODS = (new Integer(semester1Count)).toString().trim();
                            LODS2 = (new Integer(semester2Count)).toString().trim();
                            LODS3 = (new Integer(semester3Count)).toString().trim();
                            LODS4 = (new Integer(semester4Count)).toString().trim();

                            scheduleCourse = getRSValue("recourse");
                            Semester = getRSValue("resemester");
                            Semester2 = getRSValue("resemester2");
                            Semester3 = getRSValue("resemester3");
                            Semester4 = getRSValue("resemester4");

                            // UPDATES the SCHEDPRD table
                            if (Semester.trim().equalsIgnoreCase("Y")) {
                                // The ten placeholders before the literal grading period, plus the
                                // three after it, match the thirteen values passed by
                                // insertSchedprdRow, in the same order. The literal 1 to 4 is the
                                // only difference between the four term inserts.
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "1, ?, ?, ?, 12.22,current_date"
                                        + ")";
                                
                                insertSchedprdRow(UpdateS, SectionNumber.trim());
                                

                                UpdateS = "UPDATE resource SET regp1 = '" + semester1Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                            if (Semester2.trim().equalsIgnoreCase("Y")) {
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "2, ?, ?, ?, 12.22,current_date"
                                        + ")";                                                                                      
                                insertSchedprdRow(UpdateS, SectionNumber.trim());

                                UpdateS = "UPDATE resource SET regp2 = '" + semester2Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                            if (Semester3.trim().equalsIgnoreCase("Y")) {
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "3, ?, ?, ?, 12.22,current_date"
                                        + ")";                                
                                insertSchedprdRow(UpdateS, SectionNumber.trim());

                                UpdateS = "UPDATE resource SET regp3 = '" + semester3Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                            if (Semester4.trim().equalsIgnoreCase("Y")) {
                                UpdateS = "INSERT INTO schedprd (sclname, scfsname, scmidname, scgrade, "
                                        + " scsidno, scsec, scclsrm, scclsprd, sccor, "
                                        + " sctea, scgrdprd, scyear, scschool, scdistrict, scfloat5,scscheddate) VALUES("
                                        + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
                                        + "4, ?, ?, ?, 12.22,current_date"
                                        + ")";                                
                                insertSchedprdRow(UpdateS, SectionNumber.trim());

                                UpdateS = "UPDATE resource SET regp4 = '" + semester4Count + "' WHERE resection = ?";
                                executeBound(UpdateS, SectionNumber.trim());
                            }

                    }
                } while (rs.next());
                rs.close();
            }
        } catch (SQLException sqle) {
        } finally {
            if (schedStmt != null) {
                try {
                    schedStmt.close();
                } catch (SQLException sqle) {
                }
            }
        }


    }

    /**
     * Parameters are bound as strings in order, starting at index 1. The statement takes stmt's
     * connection, result-set type and concurrency, so stmt must be open before any call.
     */
    private PreparedStatement bindStatement(String sql, String... values) throws SQLException {
        PreparedStatement ps = stmt.getConnection().prepareStatement(sql, stmt.getResultSetType(), stmt.getResultSetConcurrency());
        for (int i = 0; i < values.length; i++) {
            ps.setString(i + 1, values[i]);
        }
        return ps;
    }

    /**
     * SQL errors are printed and swallowed, so callers cannot tell whether the update ran. The
     * statement is closed in every case.
     */
    private void executeBound(String sql, String... values) {
        PreparedStatement ps = null;
        try {
            ps = bindStatement(sql, values);
            ps.executeUpdate();
        } catch (SQLException sqle) {
            System.out.println(sqle.getMessage());
        } finally {
            if (ps != null) {
                try {
                    ps.close();
                } catch (SQLException sqle) {
                }
            }
        }
    }

    /**
     * Uses the current static field values. scheduleClassPeriod, studentHomeRoom, scheduleCourse
     * and scheduleTeacher must be set for the current result-set row before this is called.
     */
    private void insertSchedprdRow(String sql, String section) {
        executeBound(sql, univLast, univFirst, univMiddle, mainGrade, mainSID, section, studentHomeRoom,
                scheduleClassPeriod, scheduleCourse, scheduleTeacher, CurrentYear,
                String.valueOf(miscTeaGrid.CurrentSchool), CurrentDistrict);
    }

    /**
     * Reads from the shared rs field. A SQL NULL makes getString return null and trim throw
     * NullPointerException, which is mapped to "", the same as a missing column.
     */
    private String getRSValue(String Field) {
        String Value = "";
        try {
            Value = rs.getString(Field).trim();
        } catch (NullPointerException npe) {
            Value = "";
        } catch (SQLException sqle) {
            Value = "";
        }
        return Value;
    }

    private void RecordRow(int TableNow, String scheduleClassPeriod, String Group) {
        String QueryS = "";
        String SectionNumber = "";
        String studentHomeRoom = "";
        String scheduleCourse = "";
        String scheduleTeacher = "";

        // rotatingRow is incremented before use, and the row written is rotatingRow - 1, which is
        // the old value. Starting from 7, the first call writes index 7, so RotatingArray needs at
        // least 8 rows and 7 columns, or the stores below throw ArrayIndexOutOfBoundsException.
        rotatingRow++;

        InsertingRotation = true;

        try {
            studentHomeRoom = rs.getString("sthomeroom");
        } catch (SQLException sqle) {
        }
        if (studentHomeRoom != null) {
            studentHomeRoom = studentHomeRoom.trim();
        } else if (studentHomeRoom == null) {
            studentHomeRoom = "";
        }

        try {
            SectionNumber = rs.getString("scsec");
        } catch (SQLException sqle) {
        }
        String LODS = "";
        if (SectionNumber != null) {
            SectionNumber = SectionNumber.trim();
            // Group is joined into the SQL as a column name, because a column name cannot be a
            // bound parameter. Only the section number is bound.
            QueryS = "SELECT " + Group
                    + " FROM resource WHERE resection = ?";
            
            try {
                CentralQuery = bindStatement(QueryS, SectionNumber).executeQuery();
                // Any failure here, including a section with no resource row, leaves LODS empty.
                CentralQuery.first();
                LODS = CentralQuery.getString(Group);
            } catch (Exception exc) {
                LODS = "";
            }
        } else {
            SectionNumber = "";
        }

        try {
            scheduleCourse = rs.getString("sccor");
        } catch (SQLException sqle) {
        }
        if (scheduleCourse != null) {
            scheduleCourse = scheduleCourse.trim();
        } else {
            scheduleCourse = "";
        }

        try {
            scheduleRoomNumber = rs.getString("scclsrm");
        } catch (SQLException sqle) {
        }
        if (scheduleRoomNumber != null) {
            scheduleRoomNumber = scheduleRoomNumber.trim();
        } else {
            scheduleRoomNumber = "";
        }
        try {
            scheduleTeacher = rs.getString("sctea");
        } catch (SQLException sqle) {
        }

        if (scheduleTeacher != null) {
            scheduleTeacher = scheduleTeacher.trim();
        } else {
            scheduleTeacher = "";
        }
        String DOW = "";
        try {
            DOW = rs.getString("scdow");
        } catch (SQLException sqle) {
        }
        if (DOW != null) {
            DOW = DOW.trim();
            // "MTWRF" is cleared to an empty string, so only other day patterns are kept in column
            // 6.
            if (DOW.equals("MTWRF")) {
                DOW = "";
            }
        } else {
            DOW = "";
        }

        int installRow = rotatingRow - 1;

        int counts = 0;
        // Periods are stored with a leading zero.
        if (!scheduleClassPeriod.startsWith("0")) {
            scheduleClassPeriod = "0" + scheduleClassPeriod;
        }
        // Column order is period, room, course, teacher, count, section, days. This is the same
        // order as the schedule table columns read elsewhere, where column 4 is the count and
        // column 5 is the section.
        RotatingArray[installRow][counts] = scheduleClassPeriod;
        counts++;

        RotatingArray[installRow][counts] = scheduleRoomNumber;
        counts++;

        RotatingArray[installRow][counts] = scheduleCourse;
        counts++;

        RotatingArray[installRow][counts] = scheduleTeacher;
        counts++;

        RotatingArray[installRow][counts] = LODS;
        counts++;

        RotatingArray[installRow][counts] = SectionNumber;
        counts++;

        RotatingArray[installRow][counts] = DOW;

        // These resets only clear locals and the static scheduleRoomNumber field. The stored array
        // values are not affected.
        scheduleClassPeriod = "";
        scheduleRoomNumber = "";
        scheduleCourse = "";
        scheduleTeacher = "";
        LODS = "";
        SectionNumber = "";
        DOW = "";
    }

    private String getLDate() {
        String repdate = null;
        String reptime = null;
        SimpleDateFormat dateform = new SimpleDateFormat();
        SimpleDateFormat timeform = new SimpleDateFormat();
        String dateformat = "MMdd";
        String timeformat = " hhmm ";
        String currtime = null;
        String currdate = null;

        GregorianCalendar realDate = new GregorianCalendar();
        // Three seconds are added to the current time before formatting. Only the "MMdd" date plus
        // "." is returned, e.g. "0315.". The time part is computed but not returned.
        realDate.add(java.util.Calendar.SECOND, 3);
        dateform.applyPattern(dateformat);
        currdate = dateform.format(realDate.getTime());
        timeform.applyPattern(timeformat);
        currtime = timeform.format(realDate.getTime());
        repdate = currdate + " " + currtime;
        return currdate + ".";
    }

///////////////// Inserting Saved Schedule
    private void displaySavedSchedule(int table, int row, String classCount, String Period, String Teacher, String Room, String Course, String Section, String Dow) {
        // These flags are set before the insert so that insertCourse can report rotation through
        // wasRotated. The copy into the following table only happens when that insert did not
        // rotate and half is false.
        originalPeriod = Period;

        finished = false;
        wasRotated = false;
        Insert = true;
        switch (table) {
            case 1:
                insertCourse(schedModel1, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                // When copyGP1GP2 is true, the course for table 1 is also placed in table 2, and
                // the course for table 3 in table 4. Tables 2 and 4 are never copied onward.
                if (copyGP1GP2 && !wasRotated && !half) {
                    insertCourse(schedModel2, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                }
                break;
            case 2:
                insertCourse(schedModel2, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                break;
            case 3:
                insertCourse(schedModel3, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                if (copyGP1GP2 && !wasRotated && !half) {
                    insertCourse(schedModel4, table + 1, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                }
                break;
            case 4:
                insertCourse(schedModel4, table, row, Section, classCount, Teacher, Course, Room, Period, Dow);
                break;
        }
    }

    /**
     * Any lookup failure, such as a bad row or column or a table that is not yet built, returns
     * "". A table number outside 1 to 4 also returns "". getValueAt itself may still return null.
     */
    private Object getTableValue(int table, int row, int col) {
        Object retValue = "";
        try {
            switch (table) {
                case 1:
                    retValue = schedTable1.getValueAt(row, col);
                    break;
                case 2:
                    retValue = schedTable2.getValueAt(row, col);
                    break;
                case 3:
                    retValue = schedTable3.getValueAt(row, col);
                    break;
                case 4:
                    retValue = schedTable4.getValueAt(row, col);
                    break;
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            return "";
        } catch (NullPointerException npe) {
            return "";
        } catch (Exception exc) {
            return "";
        }
        return retValue;
    }

}
