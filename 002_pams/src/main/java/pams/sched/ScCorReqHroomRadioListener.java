/*
 * Rebuilds the print dialog's student range whenever the 'HRoom Order' radio button is pressed. It
 * reads the grade range from the two grade combo boxes, fetches matching students with scCorReq's
 * getStudents, converts them with createstusvector into the parent's mystusV, and refills the
 * parent's fromstuCB and tostuCB from that list. The grade boxes, student id and dialog are fixed
 * at construction. The student combos and lists are read from the parent through the
 * ScCorReqPrintListener on every event, so they always belong to the latest print dialog. A
 * failure while refilling is shown over the print dialog; other failures are only printed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import pams.misc.showDialog;

/**
 * Rebuilds the from/to student lists for the selected grade range. Unlike the homeroom handler, it
 * runs in either state of hroomRB.
 */
class ScCorReqHroomRadioListener implements ActionListener {
    final JComboBox sfromgd;
    final JComboBox stogd;
    final String currsidnoS;
    final JDialog prtdialog;
    final ScCorReqPrintListener outer;

    /**
     * Arguments come in the order print listener, from-grade box, to-grade box, student id,
     * dialog. This is the same order the print dialog uses for its other grade-range listeners.
     */
    ScCorReqHroomRadioListener(ScCorReqPrintListener prtstu1, JComboBox jcombobox, JComboBox jcombobox1, String s, JDialog dialog) {
        outer = prtstu1;
        sfromgd = jcombobox;
        stogd = jcombobox1;
        currsidnoS = s;
        prtdialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        try {
            // Both grade combos must have a selection; a missing one throws and is only logged
            // below.
            String fgdS = sfromgd.getSelectedItem().toString();
            // With the dialog's defaults "-1" and "99", the query spans every grade the grade
            // boxes offer.
            String tgdS = stogd.getSelectedItem().toString();
            // A null grade falls back to "-1" for the lower bound and "99" for the upper, giving a
            // range that covers every grade.
            if (fgdS == null) {
                fgdS = "-1";
            }
            fgdS = fgdS.trim();
            if (tgdS == null) {
                tgdS = "99";
            }
            tgdS = tgdS.trim();
            // The hroomRB state picks the flag passed to both getStudents and createstusvector, so
            // the query and the list format always agree.
            if (!outer.parent.hroomRB.isSelected()) {
                // With hroomRB off, the parent's previous prtstusRS and mystusV are replaced by
                // the new query result and list.
                outer.parent.prtstusRS = outer.parent.getStudents(false, fgdS, tgdS);
                outer.parent.mystusV = outer.parent.createstusvector(outer.parent.prtstusRS, false, currsidnoS);
                try {
                    // Both combos are emptied and deselected before refilling, so entries from the
                    // previous range cannot remain.
                    outer.parent.fromstuCB.removeAllItems();
                    outer.parent.tostuCB.removeAllItems();
                    outer.parent.fromstuCB.setSelectedIndex(-1);
                    outer.parent.tostuCB.setSelectedIndex(-1);
                    if (outer.parent.mystusV != null && outer.parent.mystusV.size() > 0) {
                        for (int nxtI = 0; nxtI < outer.parent.mystusV.size(); nxtI++) {
                            // Entries are shown by their trimmed toString text. For example, "
                            // Jones  " appears as "Jones".
                            String stuS = outer.parent.mystusV.elementAt(nxtI).toString();
                            if (stuS == null) {
                                stuS = "";
                            }
                            stuS = stuS.trim();
                            // Blank entries are skipped, but each other entry is inserted at its
                            // own position in the vector.
                            if (!stuS.equals("")) {
                                outer.parent.fromstuCB.insertItemAt(stuS, nxtI);
                            }
                        }
                        try {
                            // Selects the first student as the start of the range, and the next
                            // step selects the last position as the end. Each failure is only
                            // logged.
                            outer.parent.fromstuCB.setSelectedIndex(0);
                        } catch (Exception selfstuex) {
                            System.out.println("selfstuex is:  " + selfstuex);
                        }
                        try {
                            // For a list of 20 entries this selects index 19. An index the combo
                            // cannot take throws and is only printed.
                            outer.parent.tostuCB.setSelectedIndex(outer.parent.mystusV.size() - 1);
                        } catch (Exception seltstuex) {
                            System.out.println("seltstuex is:  " + seltstuex);
                        }
                    }
                    // Both combos are repainted and revalidated so the new entries show at once.
                    outer.parent.fromstuCB.repaint();
                    outer.parent.fromstuCB.revalidate();
                    outer.parent.tostuCB.repaint();
                    outer.parent.tostuCB.revalidate();
                } catch (Exception popprtstu) {
                    System.out.println("in hroomRB action, exception popprtstu is:  " + popprtstu);
                    // A failure while filling the lists is reported against the print dialog
                    // instead of the main pane.
                    outer.parent.myDialog = new showDialog(prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
                }
            } else {
                // With hroomRB on, the true flag goes to both the query and the list builder.
                outer.parent.prtstusRS = outer.parent.getStudents(true, fgdS, tgdS);
                outer.parent.mystusV = outer.parent.createstusvector(outer.parent.prtstusRS, true, currsidnoS);
                try {
                    outer.parent.fromstuCB.removeAllItems();
                    outer.parent.tostuCB.removeAllItems();
                    outer.parent.fromstuCB.setSelectedIndex(-1);
                    outer.parent.tostuCB.setSelectedIndex(-1);
                    // A null or empty list leaves both combos empty with no selection, since they
                    // were already cleared above.
                    if (outer.parent.mystusV != null && outer.parent.mystusV.size() > 0) {
                        for (int nxtI = 0; nxtI < outer.parent.mystusV.size(); nxtI++) {
                            String stuS = outer.parent.mystusV.elementAt(nxtI).toString();
                            if (stuS == null) {
                                stuS = "";
                            }
                            stuS = stuS.trim();
                            if (!stuS.equals("")) {
                                outer.parent.fromstuCB.insertItemAt(stuS, nxtI);
                            }
                        }

                        try {
                            outer.parent.fromstuCB.setSelectedIndex(0);
                        } catch (Exception selfstuex) {
                            System.out.println("selfstuex is:  " + selfstuex);
                        }
                        try {
                            outer.parent.tostuCB.setSelectedIndex(outer.parent.mystusV.size() - 1);
                        } catch (Exception seltstuex) {
                            System.out.println("seltstuex is:  " + seltstuex);
                        }
                    }
                    // Both combos are redrawn in every outcome that reaches this point, including
                    // an empty list.
                    outer.parent.fromstuCB.repaint();
                    outer.parent.fromstuCB.revalidate();
                    outer.parent.tostuCB.repaint();
                    outer.parent.tostuCB.revalidate();
                } catch (Exception popprtstu) {
                    System.out.println("in hroomRB action, exception popprtstu is:  " + popprtstu);
                    // The message text is a fixed prefix followed by the exception's toString
                    // text.
                    outer.parent.myDialog = new showDialog(prtdialog.getContentPane(), "Problem regenerating student list.\n\nERROR:\n\n" + popprtstu.toString(), true);
                }
            }
        } catch (Exception resethomeroomex) {
            // Errors outside the list-filling step, such as reading the grade selections, are only
            // printed.
            System.out.println("hroomRB action, exception resethomeroomex is:  " + resethomeroomex);
        }
    }
}
