/*
 * Okay listener for stSBLCUpdate's setup dialogs. The grade combos come from the constructor,
 * while the year, district and both schools are read from update's own combos. codeList then runs,
 * and the dialogs are disposed afterwards, setupDial2 first.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Confirm action: copies every selection into update, builds the code list, then closes both setup
 * dialogs.
 */
class StSBLCUpdateOkayListener implements ActionListener {
    final stSBLCUpdate update;
    private final JComboBox gradeTo;
    private final JComboBox gradeFrom;

    /**
     * Grades use toString, so an empty grade box throws here before any field is written.
     */
    public void actionPerformed(ActionEvent e) {
        update.gradeTO = gradeTo.getSelectedItem().toString();
        update.gradeFROM = gradeFrom.getSelectedItem().toString();
        // These String casts store null for an empty box instead of throwing; only the grade reads
        // can fail on an empty selection.
        update.schoolYear = (String) update.year.getSelectedItem();
        update.DistFROM = (String) update.distFromC.getSelectedItem();
        update.scTO = (String) update.scToC.getSelectedItem();
        update.scFROM = (String) update.scFromC.getSelectedItem();
        // All fields must be set before codeList runs; the dialogs close only after it returns.
        update.codeList();
        update.setupDial2.dispose();
        update.setupDial.dispose();
    }

    StSBLCUpdateOkayListener(stSBLCUpdate update, JComboBox gradeTo, JComboBox gradeFrom) {
        super();
        this.update = update;
        this.gradeTo = gradeTo;
        this.gradeFrom = gradeFrom;
    }
}
