/*
 * Reacts to changes in the course grade-to combo box of a reMastEditor so that the to grade never
 * ends below the from grade. Both selections are read and trimmed. When the to grade is
 * numerically lower, the from box is lowered to the same value and the value is recorded in the
 * editor's schlowgdS field. The listener reads and writes the editor's fields directly. It does
 * nothing while setupClickedBool is set, and it makes no correction while autosettingBool is set.
 * Every exception is printed rather than thrown out of actionPerformed.
 */
package pams.resource;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.Functions;

class ReMastEditorCourseGradeToListener implements ActionListener {

    /**
     * The editor whose setupClickedBool, autosettingBool, both course grade boxes and schlowgdS
     * this listener reads or writes.
     */
    final reMastEditor editor;

    ReMastEditorCourseGradeToListener(final reMastEditor ineditor) {
        this.editor = ineditor;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            // ignore combobox events fired while the editor is being set up
            if (this.editor.setupClickedBool) {
                return;
            }

            // The null checks after toString() never trigger; a missing selection throws on this
            // call and is caught by the outer handler.
            String gradeTS = this.editor.crsgdToCB.getSelectedItem().toString();
            gradeTS = gradeTS == null ? "" : gradeTS;
            gradeTS = gradeTS.trim();

            // The from value is read only for the comparison, and this listener changes
            // crsgdFromCB only to lower it.
            String gradeFS = this.editor.crsgdFromCB.getSelectedItem().toString();
            gradeFS = gradeFS == null ? "" : gradeFS;
            gradeFS = gradeFS.trim();

            // Skipped during auto-setting so setting one limit doesn't rewrite the other.
            if (!this.editor.autosettingBool) {  // don't auto correct while grade limits are being auto-set
                try {
                    // Mirror of the from-box listener: if the to grade drops below the from grade,
                    // the from grade is lowered to match, so from never exceeds to.
                    if (Functions.atoi(gradeTS) < Functions.atoi(gradeFS)) {
                        // Example: to "05" with from "08" compares as 5 < 8, so the from box
                        // becomes "05" and schlowgdS becomes "05". Equal grades or a to grade
                        // above the from grade make no change.
                        try {
                            this.editor.crsgdFromCB.setSelectedItem(gradeTS);
                            this.editor.schlowgdS = gradeTS;
                            // The null check cannot fire after the assignment from gradeTS, so the
                            // value stays the trimmed to grade.
                            this.editor.schlowgdS = this.editor.schlowgdS == null ? "-1" : this.editor.schlowgdS;
                            this.editor.schlowgdS = this.editor.schlowgdS.trim();
                        } catch (Exception resetgdfromex) {
                            System.out.println("in grade to combobox action, exception resetgdfromex is:  " + resetgdfromex);
                        } // end try trying to reset grade from value
                    }
                } catch (Exception checkgdtoex) {
                    System.out.println("exception checkgdtoex is:  " + checkgdtoex);
                } // end try checking grade-to value
            }
        } catch (Exception gradeTOcactionerr) {
            System.out.println("exception gradeTOcactionerr is:  " + gradeTOcactionerr.toString());
        }
    }
}
