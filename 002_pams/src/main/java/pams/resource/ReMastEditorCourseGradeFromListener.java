/*
 * Reacts to changes in the course grade-from combo box of a reMastEditor so that the from grade
 * never ends above the to grade. Both selections are read and trimmed. When the from grade is
 * numerically higher, the to box is raised to the same value and the value is recorded in the
 * editor's schhighgdS field. The listener reads and writes the editor's fields directly. It does
 * nothing while setupClickedBool is set, and it makes no correction while autosettingBool is set.
 * Every exception is printed rather than thrown out of actionPerformed.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.Functions;

class ReMastEditorCourseGradeFromListener implements ActionListener {

    /**
     * The editor whose setupClickedBool, autosettingBool, both course grade boxes and schhighgdS
     * this listener reads or writes.
     */
    final reMastEditor editor;

    ReMastEditorCourseGradeFromListener(final reMastEditor ineditor) {
        this.editor = ineditor;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // ignore combobox events fired while the editor is being set up
            if (this.editor.setupClickedBool) {
                return;
            }

            // The null checks after toString() never trigger; a missing selection throws on this
            // call instead and is caught by the outer handler.
            String gdfS = this.editor.crsgdFromCB.getSelectedItem().toString();
            gdfS = gdfS == null ? "" : gdfS;
            gdfS = gdfS.trim();

            // The to value is read only for the comparison, and this listener changes crsgdToCB
            // only to raise it.
            String gdtS = this.editor.crsgdToCB.getSelectedItem().toString();
            gdtS = gdtS == null ? "" : gdtS;
            gdtS = gdtS.trim();

            // Skipped during auto-setting so the programmatic changes to both boxes aren't
            // corrected against each other.
            if (!this.editor.autosettingBool) {  // don't auto correct while grade limits are being auto-set
                try {
                    // Keeps the range ordered: if the from grade is above the to grade, the to
                    // grade is raised to match. A non-numeric value throws into the catch below.
                    if (Functions.atoi(gdfS) > Functions.atoi(gdtS)) {
                        // Example: from "10" and to "07" compare as 10 > 7, so the to box is set
                        // to "10" and schhighgdS becomes "10". Equal grades or a from grade below
                        // the to grade make no change.
                        try {
                            this.editor.crsgdToCB.setSelectedItem(gdfS);
                            this.editor.schhighgdS = gdfS;
                            // The null check cannot fire after the assignment from gdfS, so the
                            // value stays the trimmed from grade.
                            this.editor.schhighgdS = this.editor.schhighgdS == null ? "99" : this.editor.schhighgdS;
                            this.editor.schhighgdS = this.editor.schhighgdS.trim();
                        } catch (Exception resetgdtoex) {
                            System.out.println("in grade to combobox action, exception resetgdtoex is:  " + resetgdtoex);
                        } // end try trying to reset grade-to value
                    }
                } catch (Exception checkgdfromex) {
                    System.out.println("exception checkgdfromex is:  " + checkgdfromex);
                } // end try checking grade-from value
            }
        } catch (Exception gradecactionerr) {
            System.out.println("exception gradecactionerr is:  " + gradecactionerr.toString());
        }
    }
}
