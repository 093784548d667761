/*
 * Saves an employee's separation date, reason and comment from the personnel screen to the
 * personalinfo row for the current SSN and district, for users whose Permit is RW. Date and reason
 * must be given together or both left empty, and both empty clears the separation and sets peleave
 * to N. After a successful update it refreshes the screen and emails a notice when a date was
 * saved. When a separation is recorded, it also offers to close the employee's open contracts
 * before reloading the current record. Security records are read up front so the staff login can
 * be put in the email.
 */
package pams.personnel;

import PamsCoreLib.misc.PCLDataLink;
import PamsCoreLib.misc.PCLSendEmail;
import PamsCoreLib.misc.miscDateUtils;
import PamsCoreLib.security.seReadSecurityRecords;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JOptionPane;

import pams.Master;

class PersonnelSaveSeparationMouseListener extends MouseAdapter {

    private final Personnel personnel;

    PersonnelSaveSeparationMouseListener(Personnel personnel) {
        this.personnel = personnel;
    }

    @Override
    public void mouseClicked(MouseEvent me) {

        // Only the exact permit RW may save; any other value gets the permission message at the
        // end.
        if (personnel.Permit.equals("RW")) {
            ResultSet pRS = null;
            try {
                // All security records for the district are read before saving, to find the
                // employee's login for the email. A failure leaves pRS null and the login blank.
                seReadSecurityRecords sr = new seReadSecurityRecords(Master.getConnection());
                pRS = sr.readSecurityRecordByDistAndStaffId("distinct adid,aduser", "", personnel.CurDistrict, "");
                sr = null;
            } catch (Exception getpinfo) {
                getpinfo.printStackTrace();
            }

            ResultSet rs = null;
            String query = "UPDATE personalinfo set ";
            // The date and reason are kept on personnel, and the screen summary and the email
            // later read them from there.
            personnel.dateS = personnel.LeaveDateT.getText().trim();
            personnel.reasonS = personnel.LeaveReasonC.getSelectedItem().toString().trim();
            // Only the first two characters of a non-empty reason are stored, so an item beginning
            // with RT is saved as RT.
            if (!personnel.reasonS.equals(""))
                personnel.reasonS = personnel.reasonS.substring(0, 2);
            // A filled date with an empty reason, or the reverse, is refused with a warning before
            // any query runs.
            if (!personnel.dateS.equals("") || !personnel.reasonS.equals("")) {
                if (personnel.dateS.equals("")) {
                    JOptionPane.showMessageDialog(null, "Separation Date cannot be empty since there is a separation reason. Please enter the separation date!", "Separation Date Error", JOptionPane.WARNING_MESSAGE);
                    return;
                } else if (personnel.reasonS.equals("")) {
                    JOptionPane.showMessageDialog(null, "Separation Reason cannot be empty since there is a separation date. Please enter the separation reason!", "Separation Reason Error", JOptionPane.WARNING_MESSAGE);
                    return;
                }
            }
            // Both empty clears all four leave columns, the comment included.
            if (personnel.dateS.equals("") && personnel.reasonS.equals(""))
                query += "peleavedate = null, peleavereason = null, peleave = 'N', peleavecomment = null ";
            else {
                // Single quotes in the date and reason are doubled, so the quoted SQL literals
                // stay intact.
                query += "peleavedate = '" + personnel.dateS.replace("'", "''") + "', peleavereason = '" + personnel.reasonS.replace("'", "''") + "', peleave = 'Y', ";
                String commsS = "";
                //replace single quotes and strip unwanted characters from the comments
                try {
                    commsS = personnel.LeaveCommentTA.getText();
                    if (commsS == null) {
                        commsS = "";
                    }
                    commsS = commsS.trim();
                    if (!commsS.equals("")) {
                        // In the comment, single quotes become backticks, and double quotes,
                        // asterisks and ampersands go through removeAllUnwantedCharacters. The
                        // comment is then written into the query without quote doubling.
                        commsS = pePersonnelFunctions.removeAllUnwantedCharacters(commsS.replace('\'', '`'), "\"");
                        commsS = pePersonnelFunctions.removeAllUnwantedCharacters(commsS, "*");
                        commsS = pePersonnelFunctions.removeAllUnwantedCharacters(commsS, "&");
                        //reset the comment
                        personnel.LeaveCommentTA.setText(commsS);
                    }
                } catch (Exception getcomms) {
                    getcomms.printStackTrace();
                }

                // An empty comment, or one that failed to read, is stored as null.
                if (!commsS.equals("")) {
                    query += "peleavecomment = '" + commsS + "' ";
                } else {
                    query += "peleavecomment = null ";
                }
            }
            // The row is matched on the trimmed SSN from the screen and on CurDistrict.
            query += "where pessn = '" + personnel.SSNT.getText().trim().replace("'", "''") + "' and pedistrict = '" + personnel.CurDistrict + "'";
            try {
                personnel.dlink.executeUpdate(query, true);

                //inform the operator
                JOptionPane.showMessageDialog(null, "Separation Information has been saved!", "Saved Confirmation", JOptionPane.INFORMATION_MESSAGE);

                //update the results set
                personnel.updateElements();
                // The summary joins date and reason with a space, so date D and reason RT give "D
                // RT". A cleared separation gives a single space, which trims to empty and selects
                // the white branch below.
                personnel.LeaveInfoT.setText(personnel.dateS + " " + personnel.reasonS);
                personnel.LeaveInfoT.setCaretPosition(0);

                //go ahead and send the email
                if (!personnel.dateS.equals("")) {
                    // The email is sent only when a date was saved, so clearing a separation sends
                    // nothing. Its failures are only logged and never reach the outer error
                    // dialog.
                    try {
                        new miscDateUtils(new PCLDataLink(Master.getConnection()));
                        PCLSendEmail se = new PCLSendEmail(Master.getCOConnection());
                        se.setSubject("Employee Separation Date Added");
                        se.setTitle("Separation date entered for an employee");
                        // These six headers are matched by the six values added to listV below, in
                        // the same order.
                        se.setHeaders(new Vector<>(Arrays.asList("District", "Employee Name", "Staff ID", "Login", "Sep Date", "Changed By")));
                        String enameS = personnel.NameT.getText();
                        String eidS = personnel.StaffIDT.getText();
                        if (enameS == null)
                            enameS = "";
                        enameS = enameS.trim();
                        if (eidS == null)
                            eidS = "";
                        eidS = eidS.trim();

                        //get the staff's security id
                        String securityidS = "";
                        try {
                            // Scans the prefetched rows for the first adid equal to the trimmed
                            // staff ID and takes its aduser; no match leaves the login column
                            // empty.
                            if (pRS != null && pRS.first()) {
                                do {
                                    String tidS = pRS.getString("adid");
                                    if (tidS == null)
                                        tidS = "";
                                    tidS = tidS.trim();
                                    if (tidS.equals(eidS)) {
                                        securityidS = pRS.getString("aduser");
                                        break;
                                    }
                                } while (pRS.next());
                            }
                        } catch (Exception getlogin) {
                            getlogin.printStackTrace();
                        }
                        if (securityidS == null)
                            securityidS = "";
                        securityidS = securityidS.trim();

                        //login
                        if (personnel.login == null)
                            personnel.login = "";
                        personnel.login = personnel.login.trim();

                        //create the email data vector
                        Vector listV = new Vector<>(1, 1);
                        listV.addElement(personnel.CurDistrict);//district
                        listV.addElement(enameS);//ename
                        listV.addElement(eidS);//eid
                        listV.addElement(securityidS);//security login
                        listV.addElement(personnel.dateS);//sep date
                        listV.addElement(personnel.login);//logged in user
                        Vector emailV = new Vector<>(1, 1);
                        emailV.addElement(listV);

                        //go ahead and send the email
                        se.setData(emailV);
                        se.addSendTo(1);
                        se.send();
                    } catch (Exception emaildualenroll) {
                        emaildualenroll.printStackTrace();
                        System.out.println("in scMasterSchedRemoteSiteMegAudit, exception 'emaildualenroll' is:  " + emaildualenroll.getMessage());
                        System.out.print("was trying to email the dual enrollment audit results");
                    }
                }

                // An empty summary means the separation was cleared: the field turns white and the
                // record is reloaded. Otherwise the field turns red and open contracts are
                // checked.
                if (personnel.LeaveInfoT.getText().trim().equals("")) {
                    personnel.LeaveInfoT.setBackground(Color.white);
                    personnel.LeaveInfoT.repaint();
                    personnel.D.dispose();
                    personnel.resetPersonalRS(personnel.desiredRec);
                } else {
                    personnel.LeaveInfoT.setBackground(Color.red);
                    personnel.LeaveInfoT.repaint();
                    personnel.D.dispose();

                    //ask if we want to close all open contracts
                    query = "select recnum from peemp where ref = '" + pePersonnelFunctions.getValue(personnel.personalRS, "recnum") + "' and (enddate is null or btrim(enddate) = '')";
                    // Open contracts are peemp rows whose ref is this record's recnum and whose
                    // enddate is null or blank. The recnum is inserted into the SQL as read.
                    System.out.println("In createSeparationPanel() in Personnel, SQL Query: " + query);
                    rs = personnel.dlink.executeQuery(query, true);
                    // Rewinds the result set so the loop starts at the first row.
                    rs.beforeFirst();
                    Vector recV = new Vector<>(1, 1);
                    while (rs.next()) {
                        recV.add(pePersonnelFunctions.getValue(rs, "recnum"));
                    }
                    // The user is asked only when at least one open contract exists, and
                    // showOpenContract receives their recnums only on Yes.
                    if (recV.size() > 0) {
                        //show a dialog, asking if we want to go ahead and close all open contracts
                        int response = JOptionPane.showConfirmDialog(null, "Do you want to close All Open Contracts in the EMPLOYMENT TAB using the Separation Date as the End Date?", "Close All Open Contracts Confirmation", JOptionPane.YES_NO_OPTION);
                        if (response == JOptionPane.YES_OPTION) {
                            personnel.showOpenContract(recV);
                        }
                    }
                    // The current record is reloaded whatever the answer.
                    personnel.resetPersonalRS(personnel.desiredRec);
                }
            } catch (Exception ex) {
                // Failures from the update, the refresh or the contract query land here. The
                // printed query is the last one assigned, so after a contract-query failure it
                // shows that select.
                System.out.println("An error occurred while saving Separation Information, in createSeparationPanel() in Personnel, SQL Query: " + query);
                ex.printStackTrace();
                JOptionPane.showMessageDialog(null, "An error occurred while saving Separation Information, in createSeparationPanel() in Personnel: " + ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
            }
            // rs is set only in the red branch, so on every other path it is still null here.
            pePersonnelFunctions.closeResultSet(rs);
        } else {
            JOptionPane.showMessageDialog(null, "Write permission denied! Please see your Local Administrator if you feel this is incorrect!", "Permission Denied", JOptionPane.INFORMATION_MESSAGE);
        }
    }
}
