/*
 * Keeps the from-grade combo from sitting after the to-grade combo. When a new from grade has a
 * higher index than the selected to grade, the from selection is moved down to the to grade. The
 * grade-to listener pushes the other way, and together the pair keeps the stugdFromCB index at or
 * below the stugdToCB index.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Grade-from listener; keeps the from grade no higher than the to grade by pulling the from
 * selection down.
 */
class HeConsultationNurseFastLoaderGradeFromListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderGradeFromListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            try {
                int selgdfromI = -10;
                int selgdtoI = -20;
                selgdfromI = this.loader.stugdFromCB.getSelectedIndex();
                selgdtoI = this.loader.stugdToCB.getSelectedIndex();
                // Compares combo indexes, so it relies on both grade lists having the same order.
                if (selgdfromI > selgdtoI) {
                    try {
                        // This fires this listener again, but the indexes are then equal and
                        // nothing more happens.
                        this.loader.stugdFromCB.setSelectedIndex(selgdtoI);
                    } catch (Exception resetgdfromto) {
                        resetgdfromto.printStackTrace();
                    }
                }
            } catch (Exception checkgdfromex) {
                checkgdfromex.printStackTrace();
            }
        } catch (Exception gradeFactionerr) {
            gradeFactionerr.printStackTrace();
        }
    }
}
