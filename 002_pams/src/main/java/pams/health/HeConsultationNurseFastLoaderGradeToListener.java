/*
 * Does for the to-grade combo what the grade-from listener does for the from combo. When the from
 * index is higher than the newly chosen to index, the to selection is raised to match the from
 * grade, so the range is never reversed. The combo the user changes is always the one that moves.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Grade-to listener; keeps the range ordered by pushing the to selection up to the from grade.
 */
class HeConsultationNurseFastLoaderGradeToListener implements ActionListener {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderGradeToListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void actionPerformed(ActionEvent e) {
        try {
            try {
                int selgdfromI = -10;
                int selgdtoI = -20;
                selgdfromI = this.loader.stugdFromCB.getSelectedIndex();
                selgdtoI = this.loader.stugdToCB.getSelectedIndex();
                // Example: from index 4 with a new to index 1 gives 4 > 1, so the to combo moves
                // to index 4 and the range covers a single grade.
                if (selgdfromI > selgdtoI) {
                    try {
                        // This fires this listener again, but the indexes are then equal and
                        // nothing more happens.
                        this.loader.stugdToCB.setSelectedIndex(selgdfromI);
                    } catch (Exception resetgdtofrom) {
                        resetgdtofrom.printStackTrace();
                    }
                }
            } catch (Exception checkgdtoex) {
                checkgdtoex.printStackTrace();
            }
        } catch (Exception gradeTactionerr) {
            gradeTactionerr.printStackTrace();
        }
    }
}
