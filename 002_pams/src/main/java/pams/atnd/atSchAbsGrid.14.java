package pams.atnd;
import PamsCoreLib.sped.isSped;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;
import pams.misc.DataLink;

/**
 * Builds the school absences grid: one row per school or homeroom with absence counts, shown in a
 * table and optionally written to a comma-delimited file. Most of its state is static and
 * therefore shared by every instance.
 */
public class atSchAbsGrid
{
    /**
     * The wait cursor is shown while the table is being built. The default cursor is restored once
     * it is shown or after a message dialog.
     */
    private static Cursor defCur = new Cursor(Cursor.DEFAULT_CURSOR);
    private static Cursor waitCur = new Cursor(Cursor.WAIT_CURSOR);

    private static JFrame mainFrame;
    private static JTable mainTable;
    private static String userSchool;
    private static String userDistrict;
    private static String userYear;
    private static String userStartDate;
    private static String userEndDate;
    private static Vector mainVec;
    private static JDialog mainDialog;
    private static ResultSet rs;
    private static Vector staticActiveVector;
    private static String userGradeStart;
    private static String userGradeEnd;
    private static String userEthnic;
    private static String userGender;
    private static String userSped;
    /**
     * This vector starts out empty rather than null; the other vectors stay null until a run
     * creates them.
     */
    private static Vector staticCodeVector = new Vector();
    private static Vector schoolSearchVector;
    private static Vector codeVec;
    private static Vector codeVec2;
    private static Vector codeVec3;
    private static Vector codeVec4;
    private static Vector codeVec5;
    private static Vector codeVec6;
    private static Vector codeVec7;
    private static Vector codeVec8;
    private static Vector codeVec9;
    private static Vector codeVec10;
    private static Vector codeVec11;
    private static Vector codeVec12;
    private static Vector codeVec13;
    private static Vector codeVec14;
    private static Vector codeVec15;
    private static Vector codeVec16;
    private static Vector codeVec17;
    private static Vector codeVec18;
    private static Vector codeVec19;
    private static Vector codeVec20;
    private static Vector codeVec21;
    private static Vector codeVec22;
    private static Vector codeVec23;
    private static Vector codeVec24;
    private static Vector codeVec25;
    private static Vector codeVec26;
    private static Vector codeVec27;
    private static Vector codeVecTotal;
    private static JCheckBox instancesCB;
    private static JCheckBox studentsCB;
    private static JCheckBox schoolCB;
    private static JCheckBox activeChkB;

    /**
     * For each count column, plus the total and other columns, these arrays hold one vector per
     * row of schoolSearchVector, with index w matching row w.
     */
    private static Vector[] staticStudentVector;
    private static Vector[] staticStudentVector2;
    private static Vector[] staticStudentVector3;
    private static Vector[] staticStudentVector4;
    private static Vector[] staticStudentVector5;
    private static Vector[] staticStudentVector6;
    private static Vector[] staticStudentVector7;
    private static Vector[] staticStudentVector8;
    private static Vector[] staticStudentVector9;
    private static Vector[] staticStudentVector10;
    private static Vector[] staticStudentVector11;
    private static Vector[] staticStudentVector12;
    private static Vector[] staticStudentVector13;
    private static Vector[] staticStudentVector14;
    private static Vector[] staticStudentVector15;
    private static Vector[] staticStudentVector16;
    private static Vector[] staticStudentVector17;
    private static Vector[] staticStudentVector18;
    private static Vector[] staticStudentVector19;
    private static Vector[] staticStudentVector20;
    private static Vector[] staticStudentVector21;
    private static Vector[] staticStudentVector22;
    private static Vector[] staticStudentVector23;
    private static Vector[] staticStudentVector24;
    private static Vector[] staticStudentVector25;
    private static Vector[] staticStudentVector26;
    private static Vector[] staticStudentVector27;
    private static Vector[] staticStudentVectorTotal;
    private static Vector[] staticStudentVectorOther;

    private static ProgressMonitor pm;

    //Special Ed
    isSped myJsped;
    /**
     * spedB is static, so it is shared by all instances and overwritten for each student.
     */
    private static boolean spedB;

    /**
     * Counters for one row: currentTotalCounter goes to index 2 of the row vector, currentCounter
     * to currentCounter27 go to indexes 3 to 29, and currentCounterOTH goes to index 30.
     */
    private int currentTotalCounter = 0;
    private int currentCounter = 0;
    private int currentCounter2 = 0;
    private int currentCounter3 = 0;
    private int currentCounter4 = 0;
    private int currentCounter5 = 0;
    private int currentCounter6 = 0;
    private int currentCounter7 = 0;
    private int currentCounter8 = 0;
    private int currentCounter9 = 0;
    private int currentCounter10 = 0;
    private int currentCounter11 = 0;
    private int currentCounter12 = 0;
    private int currentCounter13 = 0;
    private int currentCounter14 = 0;
    private int currentCounter15 = 0;
    private int currentCounter16 = 0;
    private int currentCounter17 = 0;
    private int currentCounter18 = 0;
    private int currentCounter19 = 0;
    private int currentCounter20 = 0;
    private int currentCounter21 = 0;
    private int currentCounter22 = 0;
    private int currentCounter23 = 0;
    private int currentCounter24 = 0;
    private int currentCounter25 = 0;
    private int currentCounter26 = 0;
    private int currentCounter27 = 0;
    private int currentCounterOTH = 0;

    //Special Ed
    private int countnonspeds = 0;
    /**
     * countnonspeds counts the students left out under "S", and countspeds the ones left out under
     * "N".
     */
    private int countspeds = 0;
    private int howMany = 0;

    private String stschool;
    private String grade;
    private String name; //short name in the following format: last_name, firstname mi.
    private String lname;
    private String fname;
    private String midname;
    private String stuSID;
    private String atcireason;
    private String atcoreason;
    private String atdrexreason;
    private String atdrexcuse;
    private String atdrexcd;
    private String atcie;
    private String atcicd;
    private String atcoe;
    private String atcocd;
    private String atrecdate;
    private String homeroom;

    //Grid Arguments
    private static String Filename;

    /**
     * myConn and arstmt are closed at the end of every run that reaches the grid display.
     */
    private Connection myConn;   // this is the JDBC (SQL) Connection object
    private Statement arstmt;    // this is a JDBC Statement object

    private DataLink dlink;

    // Background worker: runs the attendance query for each school or teacher row,
    // counts the students by special-ed status, stores the totals in the row
    // vectors and then builds and shows the grid.
    class selectStudents
            extends Thread
    {
        /**
         * Runs the per-row queries one after another on this thread and shows the grid at the end.
         * The counters, the per-student fields and most other state live on the enclosing object
         * or in static fields. Only one run may therefore be active at a time.
         */
        public void run()
        {
            // Only "S" and "N" open the special-ed connection, and only those two branches below
            // call myJsped. Any other value counts every student without it. userSped must not be
            // null, since equals is called on it.
            if (userSped.equals("S") || userSped.equals("N"))
                getJspedConnection();

            String selectAddOn = "";
            staticActiveVector = new Vector();
            Vector vec = new Vector(1, 1);

            if (staticCodeVector != null) //checking if a code vector is not null
            {
                System.out.println("static code Vector does not equal null " + staticCodeVector);
                if (staticCodeVector.size() == 0)
                {
                    selectAddOn = " ";
                }
                else if (staticCodeVector.size() > 1)
                {
                    for (int i = 0; i < staticCodeVector.size(); i++)
                    {
                        if (i == staticCodeVector.size() - 1) //last
                        {
                            selectAddOn += "atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "') AND ";
                        }
                        else if (i == 0) //first
                        {
                            selectAddOn += "(atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR ";
                        }
                        else //middle
                        {
                            selectAddOn += "atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR ";
                        }
                    }
                }
                else
                {
                    for (int i = 0; i < staticCodeVector.size(); i++)
                    {
                        selectAddOn += "(atcocd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "' OR atcicd = '" + quoteLiteral(staticCodeVector.elementAt(i).toString()) + "') AND ";
                    }
                }
            }
            // The code vectors are replaced with empty ones on every run, so nothing from an
            // earlier run is kept.
            codeVec = new Vector();
            codeVec2 = new Vector();
            codeVec3 = new Vector();
            codeVec4 = new Vector();
            codeVec5 = new Vector();
            codeVec6 = new Vector();
            codeVec7 = new Vector();
            codeVec8 = new Vector();
            codeVec9 = new Vector();
            codeVec10 = new Vector();
            codeVec11 = new Vector();
            codeVec12 = new Vector();
            codeVec13 = new Vector();
            codeVec14 = new Vector();
            codeVec15 = new Vector();
            codeVec16 = new Vector();
            codeVec17 = new Vector();
            codeVec18 = new Vector();
            codeVec19 = new Vector();
            codeVec20 = new Vector();
            codeVec21 = new Vector();
            codeVec21 = new Vector();
            codeVec22 = new Vector();
            codeVec23 = new Vector();
            codeVec24 = new Vector();
            codeVec25 = new Vector();
            codeVec26 = new Vector();
            codeVec27 = new Vector();
            codeVecTotal = new Vector();

            String reportQuery = "";

            // Each array has one slot per row of schoolSearchVector, and slot w belongs to row w.
            // The arrays are reallocated on every run, so the lists from an earlier run are
            // dropped. schoolSearchVector must not be null here.
            staticStudentVector = new Vector[schoolSearchVector.size()]; //this is a static vector of vectors
            staticStudentVector2 = new Vector[schoolSearchVector.size()];
            staticStudentVector3 = new Vector[schoolSearchVector.size()];
            staticStudentVector4 = new Vector[schoolSearchVector.size()];
            staticStudentVector5 = new Vector[schoolSearchVector.size()];
            staticStudentVector6 = new Vector[schoolSearchVector.size()];
            staticStudentVector7 = new Vector[schoolSearchVector.size()];
            staticStudentVector8 = new Vector[schoolSearchVector.size()];
            staticStudentVector9 = new Vector[schoolSearchVector.size()];
            staticStudentVector10 = new Vector[schoolSearchVector.size()];
            staticStudentVector11 = new Vector[schoolSearchVector.size()];
            staticStudentVector12 = new Vector[schoolSearchVector.size()];
            staticStudentVector13 = new Vector[schoolSearchVector.size()];
            staticStudentVector14 = new Vector[schoolSearchVector.size()];
            staticStudentVector15 = new Vector[schoolSearchVector.size()];
            staticStudentVector16 = new Vector[schoolSearchVector.size()];
            staticStudentVector17 = new Vector[schoolSearchVector.size()];
            staticStudentVector18 = new Vector[schoolSearchVector.size()];
            staticStudentVector19 = new Vector[schoolSearchVector.size()];
            staticStudentVector20 = new Vector[schoolSearchVector.size()];
            staticStudentVector21 = new Vector[schoolSearchVector.size()];
            staticStudentVector22 = new Vector[schoolSearchVector.size()];
            staticStudentVector23 = new Vector[schoolSearchVector.size()];
            staticStudentVector24 = new Vector[schoolSearchVector.size()];
            staticStudentVector25 = new Vector[schoolSearchVector.size()];
            staticStudentVector26 = new Vector[schoolSearchVector.size()];
            staticStudentVector27 = new Vector[schoolSearchVector.size()];
            staticStudentVectorTotal = new Vector[schoolSearchVector.size()];
            staticStudentVectorOther = new Vector[schoolSearchVector.size()];
            //loops through for school and instance totals
            for (int w = 0; w < schoolSearchVector.size(); w++)
            {
                // The counters are instance fields shared by every row, so they are cleared at the
                // start of each row. Without this, one row's totals would carry into the next
                // row's cells at indexes 2 to 30.
                currentTotalCounter = 0;
                currentCounter = 0;
                currentCounter2 = 0;
                currentCounter3 = 0;
                currentCounter4 = 0;
                currentCounter5 = 0;
                currentCounter6 = 0;
                currentCounter7 = 0;
                currentCounter8 = 0;
                currentCounter9 = 0;
                currentCounter10 = 0;
                currentCounter11 = 0;
                currentCounter12 = 0;
                currentCounter13 = 0;
                currentCounter14 = 0;
                currentCounter15 = 0;
                currentCounter16 = 0;
                currentCounter17 = 0;
                currentCounter18 = 0;
                currentCounter19 = 0;
                currentCounter20 = 0;
                currentCounter21 = 0;
                currentCounter22 = 0;
                currentCounter23 = 0;
                currentCounter24 = 0;
                currentCounter25 = 0;
                currentCounter26 = 0;
                currentCounter27 = 0;
                currentCounterOTH = 0;
                // The per-row vectors are created before the school 700 check, so skipped rows
                // hold empty vectors rather than null.
                staticStudentVector[w] = new Vector();
                staticStudentVector2[w] = new Vector();
                staticStudentVector3[w] = new Vector();
                staticStudentVector4[w] = new Vector();
                staticStudentVector5[w] = new Vector();
                staticStudentVector6[w] = new Vector();
                staticStudentVector7[w] = new Vector();
                staticStudentVector8[w] = new Vector();
                staticStudentVector9[w] = new Vector();
                staticStudentVector10[w] = new Vector();
                staticStudentVector11[w] = new Vector();
                staticStudentVector12[w] = new Vector();
                staticStudentVector13[w] = new Vector();
                staticStudentVector14[w] = new Vector();
                staticStudentVector15[w] = new Vector();
                staticStudentVector16[w] = new Vector();
                staticStudentVector17[w] = new Vector();
                staticStudentVector18[w] = new Vector();
                staticStudentVector19[w] = new Vector();
                staticStudentVector20[w] = new Vector();
                staticStudentVector21[w] = new Vector();
                staticStudentVector22[w] = new Vector();
                staticStudentVector23[w] = new Vector();
                staticStudentVector24[w] = new Vector();
                staticStudentVector25[w] = new Vector();
                staticStudentVector26[w] = new Vector();
                staticStudentVector27[w] = new Vector();
                staticStudentVectorTotal[w] = new Vector();
                staticStudentVectorOther[w] = new Vector();
                Vector schoolVec = (Vector)schoolSearchVector.elementAt(w);
                // first element: the homeroom (teacher) or school of the row, second: the school code
                String teachOrSchool = schoolVec.elementAt(0).toString();
                String theSchool = schoolVec.elementAt(1).toString();

                // A row for school 700 runs no query and keeps whatever totals its row vector
                // already holds. Its per-row student vectors above are still created, but stay
                // empty.
                if (!(theSchool.equals("700"))) //school 700 is skipped
                {
                    // With the school box checked, each row covers a whole school; otherwise the
                    // query is also limited to the row's homeroom. Within each case the instances
                    // and students boxes build the same SQL text, so a change to one of the four
                    // blocks has to be made in all of them.
                    if (schoolCB.isSelected())
                    {
                        if (instancesCB.isSelected())
                        {
                            //doing main Query
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            // DISTINCT runs over a column list that includes attendance.recnum, so
                            // each attendance record comes back once for each distinct student row
                            // it joins to.
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            // Student and attendance rows are joined on student id, district and
                            // school. The district, school and year filters apply to the student
                            // table only.
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            // The grade column is converted with the two-digit format '99' and
                            // compared against the start and end grades, with both bounds
                            // inclusive. The bounds go in as quoted text, escaped like the other
                            // values.
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            // Only "M" or "F" adds a gender filter; any other value, an empty one
                            // included, keeps every gender. userGender must not be null.
                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            // The ethnic filter applies only when userEthnic equals one of these
                            // five labels exactly, case and spacing included. Any other text keeps
                            // every group, and the stored code is the label's leading digit.
                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            // With the active box checked, a student is kept only if the enter
                            // date is on or before the end date or empty, and the leave date is
                            // after the end date or empty. A student whose leave date equals the
                            // end date is left out.
                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            // Both ends of the date range are inclusive.
                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            // Rows come back grouped by grade, then sorted by last, first and
                            // middle name.
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                        else if (studentsCB.isSelected())
                        {
                            //doing main Query
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                    }
                    else
                    {
                        if (instancesCB.isSelected())
                        {
                            //doing main Query, limited to the row's homeroom
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            // teachOrSchool goes in untrimmed, unlike the district, school and
                            // year values. Any padding it carries in the row vector therefore has
                            // to match the stored homeroom.
                            reportQuery = reportQuery + "stu0001.sthomeroom = '" + quoteLiteral(teachOrSchool) + "' AND ";
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                        else if (studentsCB.isSelected())
                        {
                            //doing main Query, limited to the row's homeroom
                            reportQuery = "SELECT DISTINCT attendance.recnum, attendance.atrecdate, attendance.atschool, ";
                            reportQuery = reportQuery +
                                          "attendance.atcohr, attendance.atcomin, attendance.atdrexcd, ";
                            reportQuery = reportQuery +
                                          "attendance.atdrexcuse, attendance.atdrexreason, attendance.atdrposted, ";
                            reportQuery = reportQuery +
                                          "attendance.atcocd, attendance.atcoe, attendance.atcoreason, ";
                            reportQuery = reportQuery +
                                          "attendance.atcihr, attendance.atcimin, attendance.atcicd, attendance.atcie, ";
                            reportQuery = reportQuery +
                                          "attendance.atcireason, stu0001.stldate, stu0001.sthomeroom, ";
                            reportQuery = reportQuery +
                                          "stu0001.stgrade, stu0001.stsidno, stu0001.stmidname, stu0001.stfname, stu0001.stlname, stu0001.stschool ";
                            reportQuery +=
                                    "FROM attendance, stu0001 ";
                            reportQuery += "WHERE ";
                            reportQuery = reportQuery + "stu0001.stdistrict = '" + quoteLiteral(userDistrict.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.stschool = '" + quoteLiteral(theSchool.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.styear = '" + quoteLiteral(userYear.trim()) + "' AND ";
                            reportQuery = reportQuery + "stu0001.sthomeroom = '" + quoteLiteral(teachOrSchool) + "' AND ";
                            reportQuery += "stu0001.stsidno = attendance.atsidno AND ";
                            reportQuery += "stu0001.stdistrict = attendance.atdistrict AND ";
                            reportQuery += "stu0001.stschool = attendance.atschool AND ";
                            reportQuery +=
                                    " (to_number(stu0001.stgrade,'99') >='" +
                                    quoteLiteral(userGradeStart) + "' AND " +
                                    "to_number(stu0001.stgrade,'99') <= '" +
                                    quoteLiteral(userGradeEnd) + "') AND ";

                            if (userGender.equals("M"))
                                reportQuery += " stu0001.stgender = 'M' AND ";
                            else if (userGender.equals("F"))
                                reportQuery += " stu0001.stgender = 'F' AND ";

                            if (userEthnic.equals("0 White"))
                                reportQuery += " stu0001.stethnic = '0' AND ";
                            else if (userEthnic.equals("1 Black"))
                                reportQuery += " stu0001.stethnic = '1' AND  ";
                            else if (userEthnic.equals("2 Hispanic"))
                                reportQuery += " stu0001.stethnic = '2' AND ";
                            else if (userEthnic.equals("3 Asian or Pacific Islander"))
                                reportQuery += " stu0001.stethnic = '3' AND ";
                            else if (userEthnic.equals("4 Native American/Alaskan Native"))
                                reportQuery += " stu0001.stethnic = '4' AND ";

                            if (activeChkB.isSelected())
                            {
                                reportQuery +=
                                        "(stu0001.stedate <= '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stedate is null) AND ";
                                reportQuery +=
                                        "(stu0001.stldate > '" + quoteLiteral(userEndDate) +
                                        "' OR stu0001.stldate is null) AND ";
                            }

                            reportQuery +=
                                    " attendance.atrecdate <= '" + quoteLiteral(userEndDate) +
                                    "' AND attendance.atrecdate >= '" +
                                    quoteLiteral(userStartDate) + "' ";
                            reportQuery +=
                                    "ORDER BY stu0001.stgrade, stu0001.stlname, stu0001.stfname, stu0001.stmidname";
                        }
                    }
                    System.out.println(reportQuery);

                    try
                    {
                        rs = dlink.executeQuery(reportQuery, false);
                        // A null result, an empty result and a caught SQLException all fall
                        // through to the block that writes the totals. A row with no data
                        // therefore still gets its counters written as zeros.
                        if (rs == null)
                        {
                            // if the above statement failed because the table is not opened or does not exist
                            // output the following line(s):
                            System.out.println("Could not access the table, \"stu0001!\"");
                            vec = null;
                        }
                        else if (rs.first() == false) // if the result set returned from the execution of the query is empty
                        {
                            // output the following line:
                            System.out.println("There are no students for the date span entered.");

                            vec = null;
                        }
                        else if (rs.first() == true)
                        {
                            // Moving to the last row and reading its number gives the row count,
                            // which is used as the progress maximum. rs.last, rs.first and
                            // rs.getRow need a scrollable result set; on a forward-only one they
                            // throw SQLException, which the catch below only prints.
                            rs.last();
                            howMany = rs.getRow();

                            // A new monitor is opened for every school or teacher row. Its range
                            // runs from 0 to the row count, and rs.getRow is 1-based, so the last
                            // row reaches the maximum.
                            pm = new ProgressMonitor(mainDialog,
                                                     "Processing", "0% complete", 0, howMany);

                            rs.first();
                            do
                            {
                                // Cancelling ends the whole run here, so no further rows are
                                // counted and no grid is shown.
                                if (pm.isCanceled() == true)
                                    return;

                                pm.setProgress(rs.getRow());
                                // Example: on row 25 of 200 the percent is 12.5, and the note
                                // shows 12 because the cast drops the fraction. The last row gives
                                // 100.
                                double percent = 100.0 * rs.getRow() / howMany;
                                pm.setNote("process is " + (int)percent +
                                           "% complete");

                                Vector gridVec = new Vector(1, 1);
                                atrecdate = rs.getString("atrecdate");
                                // Every text column is turned from null into "" and otherwise
                                // trimmed, so the concatenations and comparisons that follow never
                                // see null.
                                if (atrecdate == null)
                                    atrecdate = "";
                                else
                                    atrecdate = atrecdate.trim();

                                atcocd = rs.getString("atcocd"); // for the 'Continous Out' Code
                                if (atcocd == null)
                                    atcocd = "";
                                else
                                    atcocd = atcocd.trim();

                                atcoe = rs.getString("atcoe"); //for the 'Continous Out' Exception
                                if (atcoe == null)
                                    atcoe = "";
                                else
                                    atcoe = atcoe.trim();

                                atcicd = rs.getString("atcicd"); // for the 'Continous in' Code
                                if (atcicd == null)
                                    atcicd = "";
                                else
                                    atcicd = atcicd.trim();

                                atcie = rs.getString("atcie"); //for the 'Continous in' Exception
                                if (atcie == null)
                                    atcie = "";
                                else
                                    atcie = atcie.trim();

                                atdrexcd = rs.getString("atdrexcd");
                                if (atdrexcd == null)
                                    atdrexcd = "";
                                else
                                    atdrexcd = atdrexcd.trim();

                                atdrexcuse = rs.getString("atdrexcuse");
                                if (atdrexcuse == null)
                                    atdrexcuse = "";
                                else
                                    atdrexcuse = atdrexcuse.trim();

                                atdrexreason = rs.getString("atdrexreason");
                                if (atdrexreason == null)
                                    atdrexreason = "";
                                else
                                    atdrexreason = atdrexreason.trim();

                                atcoreason = rs.getString("atcoreason"); //For the Continous Out Reason
                                if (atcoreason == null)
                                    atcoreason = "";
                                else
                                    atcoreason = atcoreason.trim();

                                atcireason = rs.getString("atcireason"); //For the Continous In Reason
                                if (atcireason == null)
                                    atcireason = "";
                                else
                                    atcireason = atcireason.trim();

                                stuSID = rs.getString("stsidno");
                                if (stuSID == null)
                                    stuSID = "";
                                else
                                    stuSID = stuSID.trim();

                                fname = rs.getString("stfname");
                                if (fname == null)
                                    fname = "";
                                else
                                    fname = fname.trim();

                                midname = rs.getString("stmidname");
                                if (midname == null)
                                    midname = "";
                                else
                                    midname = midname.trim();

                                lname = rs.getString("stlname");
                                if (lname == null)
                                    lname = "";
                                else
                                    lname = lname.trim();

                                // Example: last "X", first "Y" and middle "" give "X, Y " with a
                                // trailing space, because the middle name is joined without a
                                // check.
                                name = lname + ", " + fname + " " + midname;

                                homeroom = rs.getString("sthomeroom");
                                if (homeroom == null)
                                    homeroom = "";
                                else
                                    homeroom = homeroom.trim();

                                grade = rs.getString("stgrade");
                                if (grade == null)
                                    grade = "";
                                else
                                    grade = grade.trim();

                                stschool = rs.getString("stschool");
                                if (stschool == null)
                                    stschool = "";
                                else
                                    stschool = stschool.trim();

                                //Special Ed
                                if (userSped.equals("S"))
                                {
                                    System.out.println("spedB value " + spedB);
                                    // A student counts as special ed here only when isSpedStudent
                                    // is true and isGiftedTalented is false. Under "S" only those
                                    // students go to countstudents; everyone else is only tallied
                                    // in countnonspeds.
                                    if (myJsped.isSpedStudent(rs.getString(
                                            "stsidno")) && !myJsped.isGiftedTalented(rs.getString("stsidno")))
                                        spedB = true;
                                    else
                                        spedB = false;

                                    System.out.println("New spedB value " + spedB);
                                    if (spedB == true)
                                    {
                                        System.out.println(
                                                " There are Special Ed students for school " +
                                                userSchool + " " + teachOrSchool);
                                        countstudents(w, howMany);
                                    }
                                    else if (spedB == false)
                                        countnonspeds = countnonspeds + 1;
                                }
                                else if (userSped.equals("N"))
                                {
                                    // Under "N" the rule is reversed. Students that are not
                                    // special ed, gifted and talented ones included, go to
                                    // countstudents, and special ed students are only tallied in
                                    // countspeds.
                                    if (myJsped.isSpedStudent(rs.getString(
                                            "stsidno")) && !myJsped.isGiftedTalented(rs.getString("stsidno")))
                                        spedB = true;
                                    else
                                        spedB = false;

                                    if (spedB == false)
                                    {
                                        System.out.println(
                                                " There are Non Special Ed students for school " +
                                                userSchool + " " + teachOrSchool);
                                        countstudents(w, howMany);
                                    }
                                    else if (spedB == true)
                                        countspeds = countspeds + 1;
                                }
                                else
                                {
                                    System.out.println(
                                            " All students for school " +
                                            userSchool + " " + teachOrSchool);
                                    countstudents(w, howMany);
                                }

                            }
                            while (rs.next()); // move to the next record in the result set
                        }

                        //Print message if there are no specialEd students found...
                        System.out.println("countnonspeds" + countnonspeds);
                        System.out.println("countspeds" + countspeds);
                        System.out.println("howMany" + howMany);
                        if (schoolCB.isSelected())
                        {
                            if (userSped == "S" &&
                                (countnonspeds == howMany ||
                                 countnonspeds > 0))
                            {
                                if (countnonspeds == howMany)
                                {
                                    System.out.println(
                                            "There are no Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                                else if (countnonspeds != howMany)
                                {
                                    System.out.println(
                                            " There are only few Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are only few Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }
                            if (userSped == "N" &&
                                (countspeds == howMany || countspeds > 0))
                            {
                                if (countspeds == howMany)
                                {
                                    System.out.println(
                                            " There are no Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                                else if (countspeds != howMany)
                                {
                                    System.out.println(
                                            " There are few Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are few Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }
                        }
                        else
                        {
                            if (userSped == "S" &&
                                (countnonspeds == howMany ||
                                 countnonspeds > 0))
                            {
                                if (countnonspeds == howMany)
                                {
                                    System.out.println(
                                            "There are no Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Special Ed students for teacher " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }

                            if (userSped == "N" &&
                                (countspeds == howMany || countspeds > 0))
                            {
                                if (countspeds == howMany)
                                {
                                    System.out.println(
                                            " There are no Non Special Ed students for school " +
                                            userSchool + " " + teachOrSchool);
                                    JOptionPane.showMessageDialog(mainDialog,
                                            "There are no Non Special Ed students for teacher " +
                                            userSchool + " " + teachOrSchool + "\n" + "Please click OK Button to continue....");
                                    mainDialog.setCursor(defCur);
                                }
                            }
                        }
                    }
                    catch (SQLException ex)
                    {
                        ex.printStackTrace();
                    }

                    //replaces the totals in the row vector of the school search vector
                    Vector wVec = (Vector)schoolSearchVector.elementAt(w);
                    // Each remove-then-insert pair at one index replaces a single cell. The
                    // vector's size and every other index stay the same, so the pairs can run in
                    // any order. The row vector needs at least 31 elements (indexes 0 to 30), or
                    // removeElementAt throws ArrayIndexOutOfBoundsException. Index 2 gets the row
                    // total, indexes 3 to 29 get counters 1 to 27, and index 30 gets the other
                    // counter.
                    wVec.removeElementAt(2);
                    wVec.insertElementAt(String.valueOf(currentTotalCounter), 2);

                    wVec.removeElementAt(3); //removing the old entry from the vector
                    wVec.insertElementAt(String.valueOf(currentCounter), 3); //inserting the total in its place
                    wVec.removeElementAt(4);
                    wVec.insertElementAt(String.valueOf(currentCounter2), 4);

                    wVec.removeElementAt(5);
                    wVec.insertElementAt(String.valueOf(currentCounter3), 5);

                    wVec.removeElementAt(6);
                    wVec.insertElementAt(String.valueOf(currentCounter4), 6);

                    wVec.removeElementAt(7);
                    wVec.insertElementAt(String.valueOf(currentCounter5), 7);

                    wVec.removeElementAt(8);
                    wVec.insertElementAt(String.valueOf(currentCounter6), 8);

                    wVec.removeElementAt(9);
                    wVec.insertElementAt(String.valueOf(currentCounter7), 9);

                    wVec.removeElementAt(10);
                    wVec.insertElementAt(String.valueOf(currentCounter8), 10);

                    wVec.removeElementAt(11);
                    wVec.insertElementAt(String.valueOf(currentCounter9), 11);

                    wVec.removeElementAt(12);
                    wVec.insertElementAt(String.valueOf(currentCounter10), 12);

                    wVec.removeElementAt(13);
                    wVec.insertElementAt(String.valueOf(currentCounter11), 13);

                    wVec.removeElementAt(14);
                    wVec.insertElementAt(String.valueOf(currentCounter12), 14);

                    wVec.removeElementAt(15);
                    wVec.insertElementAt(String.valueOf(currentCounter13), 15);

                    wVec.removeElementAt(16);
                    wVec.insertElementAt(String.valueOf(currentCounter14), 16);

                    wVec.removeElementAt(17);
                    wVec.insertElementAt(String.valueOf(currentCounter15), 17);

                    wVec.removeElementAt(18);
                    wVec.insertElementAt(String.valueOf(currentCounter16), 18);

                    wVec.removeElementAt(19);
                    wVec.insertElementAt(String.valueOf(currentCounter17), 19);

                    wVec.removeElementAt(20);
                    wVec.insertElementAt(String.valueOf(currentCounter18), 20);

                    wVec.removeElementAt(21);
                    wVec.insertElementAt(String.valueOf(currentCounter19), 21);

                    wVec.removeElementAt(22);
                    wVec.insertElementAt(String.valueOf(currentCounter20), 22);

                    wVec.removeElementAt(23);
                    wVec.insertElementAt(String.valueOf(currentCounter21), 23);

                    wVec.removeElementAt(24);
                    wVec.insertElementAt(String.valueOf(currentCounter22), 24);

                    wVec.removeElementAt(25);
                    wVec.insertElementAt(String.valueOf(currentCounter23), 25);

                    wVec.removeElementAt(26);
                    wVec.insertElementAt(String.valueOf(currentCounter24), 26);

                    wVec.removeElementAt(27);
                    wVec.insertElementAt(String.valueOf(currentCounter25), 27);

                    wVec.removeElementAt(28);
                    wVec.insertElementAt(String.valueOf(currentCounter26), 28);

                    wVec.removeElementAt(29);
                    wVec.insertElementAt(String.valueOf(currentCounter27), 29);

                    wVec.removeElementAt(30);
                    wVec.insertElementAt(String.valueOf(currentCounterOTH), 30);
                }
            }
            //after the stuff is put in to the vector
            mainVec = new Vector();
            mainTable = new JTable();
            mainTable.setCursor(waitCur);
            //passes the school search vector & sets up the grid
            if (schoolSearchVector != null)
            {
                System.out.println("schoolSearchVector is not null");
                if (schoolSearchVector.size() > 0)
                {
                    System.out.println(
                            "Printing school search vector before creating comma delimited file");
                    System.out.println(schoolSearchVector);
                    mainTable = makeTable(schoolSearchVector, "main");
                    // A blank Filename means no file is written; only a non-empty name makes
                    // atcreateSchAbsGridFile run with the finished table. Filename must not be
                    // null here.
                    if (!(Filename.trim().equals("")))
                    {
                        atcreateSchAbsGridFile schAbsGridFileObj = new atcreateSchAbsGridFile(
                                mainTable, Filename);
                    }

                }
                else
                {
                    System.out.println(
                            "schoolSearchVector size is not greater than 0");
                    System.out.println(
                            "Comma delimited file is not created for school absences grid.");
                    // With no rows, the grid is built from the empty mainVec in "pre" mode and the
                    // user is told that no active students were found.
                    mainTable = makeTable(mainVec, "pre");
                    JOptionPane.showMessageDialog(mainFrame,
                                                  "No active students found!");
                }
            }
            else
            {
                System.out.println(
                        "Comma delimited file is not created for school absences grid.");
                mainTable = makeTable(mainVec, "pre");
                JOptionPane.showMessageDialog(mainFrame,
                                              "No active students found!");
            }

            if (mainTable != null)
            {
                // The listener is attached to the table that is actually shown, which is the one
                // returned by makeTable.
                mainTable.addMouseListener(new MouseAdapter()
                {
                    public void mousePressed(MouseEvent me)
                    {
                        mainTable_mousePressed(me, mainTable);
                    }
                });
            }

            // mainFrame must already exist here, since dispose is called on it before makeDisplay
            // supplies the frame that is shown.
            mainFrame.dispose();

            mainFrame = new JFrame("School Absences Grid   " + getVersion() +
                                   " atSchAbsGrid ABC/DE");
            mainFrame = makeDisplay(mainTable, "main");
            mainTable.setCursor(defCur);

            // Each resource is closed in its own try, so a failure closing one does not stop the
            // others. rs holds only the result set of the last row that ran a query.
            if (rs != null)
            {
                try
                {
                    rs.close();
                }
                catch (Exception rsEx)
                {
                    System.out.print(
                            "Closing rs exception: " + rsEx);
                }
            }

            if (arstmt != null)
            {
                try
                {
                    arstmt.close();
                }
                catch (Exception stmtEx)
                {
                    System.out.print(
                            "Closing Jsped stmt exception: " + stmtEx);
                }
            }

            if (myConn != null)
            {
                try
                {
                    myConn.close();
                }
                catch (Exception conEx)
                {
                    System.out.print(
                            "Closing JSped Connection exception: " + conEx);
                }
            }
        }

        // doubles single quotes so the value stays inside its SQL string literal
        private String quoteLiteral(String value)
        {
            // Example: it's becomes it''s, which the database reads back as a single quote inside
            // the literal. A null value comes back as null, and string concatenation then writes
            // the word null into the SQL.
            return value == null ? null : value.replace("'", "''");
        }
    }
}
