/*
 * Shows a small window with one Update button. The button copies students' last, first and middle
 * names from stu0001 into the matching schedprd rows for the school year, which SysFile supplies
 * when the window is built. On click, updateStudentNames opens the shared Statement and Query
 * lists the distinct student ids for that year into CentralQuery. For each id, Query2 loads the
 * names into StudentQuery and Execute runs the UPDATE. SQL errors are printed to the console, not
 * thrown.
 */
package pams.misc;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.swing.JFrame;

import pams.Master;

public class utilNameUpdate extends JFrame {
    private Statement stmt = null;
    private String univLast = "";
    private String univFirst = "";
    private String univMiddle = "";
    /**
     * Set once in the constructor; every query and update filters on this year.
     */
    private String myYearS = "";

    public utilNameUpdate(Master Mains) {

        PAMSButton update = new PAMSButton("Update", "");
        update.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent ae) {
                updateStudentNames();
            }
        });
        SysFile sysData = new SysFile(Mains);
        myYearS = sysData.getSchoolYear();

        setTitle("Name Update");
        getContentPane().setLayout(new GridLayout(1, 1));
        getContentPane().add(update);
        this.setBounds(200, 200, 100, 55);
        this.show();

    } // end constructor

    // Doubles single quotes so values can be embedded in SQL string literals
    private static String quote(String value) {
        // For example, O'Brien becomes O''Brien, which the database reads back as O'Brien.
        return value == null ? "" : value.replace("'", "''");
    }

    private void updateStudentNames() {
        try {
            // This Statement is shared by the student query and every update. Per JDBC, executing on
            // a Statement closes its previous ResultSet, so CentralQuery runs on its own Statement.
            stmt = PAMSFrame.getConnection().createStatement();
        } catch (SQLException e) {
            // Walks the chained exceptions so each one in the chain is printed; on failure stmt is
            // not replaced.
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        }
        System.out.println("Entered update");
        String SelectS = "SELECT DISTINCT(scsidno) FROM schedprd WHERE scyear = '" + quote(myYearS) + "'";
        Query(SelectS);
        System.out.println(SelectS);
        try {
            CentralQuery.first();
        } catch (SQLException sqle) {
        }
        String mainSidno = "";
        try {
            for (; ; ) {
                // pass records whether the current id could be read; only then are the lookup and
                // update run.
                boolean pass = true;
                try {
                    mainSidno = CentralQuery.getString("scsidno");
                } catch (NullPointerException npe) {
                    pass = false;
                }
                if (pass) {
                    SelectS = "SELECT stlname, stfname, stmidname FROM " + "stu0001 WHERE stsidno = '" + quote(mainSidno) + "' and styear = '" + quote(myYearS) + "'";
                    Query2(SelectS);
                    System.out.println(SelectS);
                    try {
                        StudentQuery.first();
                    } catch (SQLException sqle) {
                    }
                    try {
                        // quote returns an empty string for a null name, so a missing name is
                        // written as an empty value.
                        String UpdateS = "UPDATE schedprd SET sclname = '" + quote(StudentQuery.getString("stlname")) + "', " + "scfsname = '" + quote(StudentQuery.getString("stfname")) + "', " + "scmidname = '"
                                + quote(StudentQuery.getString("stmidname")) + "' " + "WHERE scsidno = '" + quote(mainSidno) + "' and scyear = '" + quote(myYearS) + "'";

                        // Every getString call runs while UpdateS is built, before Execute reuses
                        // stmt and so closes StudentQuery under JDBC rules.
                        Execute(UpdateS);
                        System.out.println(UpdateS);
                    } catch (NullPointerException npe) {
                        try {
                            String UpdateS = "UPDATE schedprd SET sclname = '" + quote(StudentQuery.getString("stlname")) + "', " + "scfsname = '" + quote(StudentQuery.getString("stfname")) + "' " + "WHERE scsidno = '"
                                    + quote(mainSidno) + "' and scyear = '" + quote(myYearS) + "'";
                            Execute(UpdateS);
                            System.out.println(UpdateS);
                        } catch (NullPointerException npe2) {
                        }
                    } catch (SQLException sqle) {
                    }
                }
                // Any SQLException here ends the loop silently.
                if (CentralQuery.next()) {
                } else {
                    break;
                }
            }
        } catch (SQLException sqle) {
        }

    }

    /**
     * Runs on the shared stmt; errors are printed and swallowed, so one failed update does not
     * stop the loop over students.
     */
    private void Execute(String Exe) {
        try {
            stmt.execute(Exe);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception: " + ex.getMessage();
                System.out.println(message3);
            }
        }
    }

    /**
     * Each call opens a new Statement; on failure CentralQuery keeps its previous value, which is
     * null before the first success.
     */
    void Query(String Query) {
        try {
            CentralQuery = PAMSFrame.getConnection().createStatement().executeQuery(Query);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                System.out.println(message3);
            }
        }
    }

    /**
     * Runs on stmt, so updateStudentNames must have created it first; the new ResultSet replaces
     * StudentQuery for the current student.
     */
    void Query2(String Query) {
        try {
            StudentQuery = stmt.executeQuery(Query);
        } catch (SQLException e) {
            for (SQLException ex = e; ex != null; ex = ex.getNextException()) {
                String message3 = "SQL Exception Actual Query Time(line 2277): " + ex.getMessage();
                System.out.println(message3);
            }
        }
    }

    /**
     * Student ids from Query, walked by the update loop in updateStudentNames.
     */
    private ResultSet CentralQuery = null;
    private ResultSet StudentQuery = null;
}
