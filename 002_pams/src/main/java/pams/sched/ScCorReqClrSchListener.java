/*
 * Deletes every schedule record listed for the current student in reqTable after an OK/Cancel
 * prompt. It refuses when the table holds only its blank placeholder row, then walks the rows once
 * by index, skips yearly total rows, asks again for each row that has a section number, and passes
 * each remaining row's record number, course and grade with the student id to deleteFromSchedprd.
 * Afterwards it reloads schedulesRS and rebuilds the table.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import pams.misc.showDialog;

/**
 * Handles the "delete all" action for the student whose schedule is shown in reqTable, then
 * reloads that student's schedules and redraws the table.
 */
class ScCorReqClrSchListener implements ActionListener {
    /**
     * The request screen whose table, fields and delete method this action uses.
     */
    final scCorReq scReq;

    ScCorReqClrSchListener(scCorReq thiscorreq) {
        scReq = thiscorreq;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // The flag is cleared before the prompt, so it is already false whether the user
            // confirms or cancels.
            scReq.delPressed = false;
            // Option type 2 is OK/Cancel and message type 3 is a question icon; only OK (0) goes
            // on.
            int selectedValue = JOptionPane.showConfirmDialog(scReq.thisPane,
                    "Are you sure you want to DELETE ALL SCHEDULE\nrecords displayed for THIS STUDENT?", "Delete Prompt", JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
            // Nothing happens on Cancel, on a closed prompt, or when the table has no rows; a
            // closed dialog returns -1.
            if (selectedValue == 0 && scReq.reqTable.getRowCount() > 0) {
                // Shared by the placeholder check and the delete loop, which overwrite them for
                // each row.
                String recnumS = "";
                String gdS = "";
                String courseNameS = "";
                // Turned false by the placeholder check or by a failed table read; the delete loop
                // runs only while it stays true.
                boolean canDelBool = true;
                // This inner try guards only the placeholder check, so a read failure there stops
                // the action before any row is touched.
                try {
                    // a single row with neither record number nor course is the empty placeholder row
                    if (scReq.reqTable.getRowCount() == 1) {
                        // Columns are found by header name through getRequestColNumByHeadName, so
                        // the check does not depend on column order.
                        recnumS = (String) scReq.reqTable.getModel().getValueAt(0, scReq.getRequestColNumByHeadName("RECNUM"));
                        if (recnumS == null) {
                            recnumS = "";
                        }
                        recnumS = recnumS.trim();
                        courseNameS = (String) scReq.reqTable.getModel().getValueAt(0, scReq.getRequestColNumByHeadName("STUDENT REQUEST"));
                        if (courseNameS == null) {
                            courseNameS = "";
                        }
                        courseNameS = courseNameS.trim();
                        // Only both values empty blocks the delete: a lone row with RECNUM '' and
                        // STUDENT REQUEST '' shows the message, while a lone row with RECNUM '15'
                        // goes on to the loop.
                        if (recnumS.equals("") && courseNameS.equals("")) {
                            canDelBool = false;
                            scReq.myDialog = new showDialog(scReq.thisPane, "No records are available to delete!", true);
                        }
                    }
                } catch (Exception testTableEx) {
                    // Any failure while reading the table cancels the whole delete rather than
                    // deleting part of it.
                    scReq.myDialog = new showDialog(scReq.thisPane, "Problem getting records from table,\nno records will be deleted!\n\nERROR:\n\n" + testTableEx.toString(), true);
                    canDelBool = false;
                }
                if (canDelBool) {
                    // The student id comes from the sid field, not from the table, and is used for
                    // every delete and for the reload.
                    String sidS = scReq.sidnoT.getText();
                    if (sidS == null) {
                        sidS = "";
                    }
                    // An empty sid field still lets the loop run, with an empty id passed to each
                    // delete.
                    sidS = sidS.trim();
                    String msg = "";
                    // Stays true until a pass finds no row left to visit, which ends the do-while.
                    boolean recsToProcessBool = true;
                    // The row count is taken once here and each row is addressed by index. The
                    // table is only reloaded after the loop ends.
                    int ttlRecsI = scReq.reqTable.getRowCount();
                    // With 4 rows, indexes 0 to 3 are visited, then index 4 fails the test below
                    // and the loop ends.
                    int nextRecI = 0;
                    do {
                        // The loop ends when the table is empty or every row counted above has
                        // been visited.
                        if (scReq.reqTable.getRowCount() > 0 && nextRecI < ttlRecsI) {
                            // Each value is read as a String, and null becomes empty before
                            // trimming.
                            recnumS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("RECNUM"));
                            if (recnumS == null) {
                                recnumS = "";
                            }
                            recnumS = recnumS.trim();
                            // The course is used for the total-row test below and is passed to the
                            // delete.
                            courseNameS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("STUDENT REQUEST"));
                            if (courseNameS == null) {
                                courseNameS = "";
                            }
                            courseNameS = courseNameS.trim();
                            // yearly total rows are not schedule records
                            if (!courseNameS.startsWith("TTL YEAR:")) {
                                // Grade goes to the delete; section, year, semester and teacher
                                // are read for the per-row prompt, and the section decides whether
                                // that prompt is shown.
                                gdS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("G"));
                                if (gdS == null) {
                                    gdS = "";
                                }
                                gdS = gdS.trim();
                                String mysectS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("SECT"));
                                if (mysectS == null) {
                                    mysectS = "";
                                }
                                mysectS = mysectS.trim();
                                String myschyearS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("YR"));
                                if (myschyearS == null) {
                                    myschyearS = "";
                                }
                                myschyearS = myschyearS.trim();
                                // The C column supplies the semester shown in the prompt.
                                String mysemeS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("C"));
                                if (mysemeS == null) {
                                    mysemeS = "";
                                }
                                mysemeS = mysemeS.trim();
                                String myteaS = (String) scReq.reqTable.getModel().getValueAt(nextRecI, scReq.getRequestColNumByHeadName("TEA"));
                                if (myteaS == null) {
                                    myteaS = "";
                                }
                                myteaS = myteaS.trim();
                                // Only rows with a section number ask for confirmation. Rows
                                // without one are deleted without a prompt.
                                if (!mysectS.equals("")) {
                                    // Builds the prompt from this row's values, each wrapped in
                                    // quotes.
                                    String delpromptS = (new StringBuilder())
                                            .append("A SCHEDULED REQUEST has been found in year '").append(myschyearS)
                                            .append("'\n\n").append("Section number:  '").append(mysectS)
                                            .append("'\n").append("Course:  '").append(courseNameS)
                                            .append("'\n").append("Grade:  '").append(gdS)
                                            .append("'\n").append("Semester:  '").append(mysemeS)
                                            .append("'\n").append("Teacher:  '").append(myteaS)
                                            .append("'\n\n").append("Do you want to delete this SCHEDULED REQUEST?\n\n")
                                            .append("Answer 'YES' to delete, or 'NO' to continue without\n")
                                            .append("deleting this SCHEDULED REQUEST.\n").toString();
                                    // Option type 0 is Yes/No. Any answer other than Yes (0),
                                    // including closing the dialog, keeps the row.
                                    int n = JOptionPane.showConfirmDialog(scReq.thisPane, delpromptS, "SCHEDULED REQUEST DELETION VERIFICATION", JOptionPane.YES_NO_OPTION);
                                    if (n != 0) {
                                        // The index is advanced before continue so the same row is
                                        // not offered again.
                                        nextRecI++;
                                        // In a do-while, continue jumps to the while test, which
                                        // is still true, so the next row is handled.
                                        continue;
                                    }
                                }
                                // The record number, student id, course and grade read from this
                                // row are passed to the delete.
                                scReq.deleteFromSchedprd(recnumS, sidS, courseNameS, gdS);
                            }
                            // Reached for deleted rows and for total rows alike, so each counted
                            // row is visited exactly once.
                            nextRecI++;
                        } else {
                            // Apart from an exception, clearing this flag is the only way out of
                            // the loop.
                            recsToProcessBool = false;
                        }
                    } while (recsToProcessBool);
                    // Schedules are fetched again and the table is rebuilt once, after all rows
                    // are processed, so deleted rows disappear from view.
                    scReq.schedulesRS = scReq.getSchedules(sidS, false);
                    // getSchedules is called with false and its result replaces schedulesRS before
                    // the table is rebuilt for the same sid.
                    scReq.updateRequestTable(sidS);
                }
            }
        } catch (Exception clrEx) {
            // Errors from anywhere in the action end up here and are shown to the user as well as
            // printed.
            scReq.myDialog = new showDialog(scReq.thisPane, "Unable to CLEAR the requests.\n\nERROR:\n\n" + clrEx.toString(), true);
            System.out.println("Exception clrEx is:  " + clrEx);
            System.out.println("Unable to CLEAR the requests from 'reqTable'");
        }
    }
}
