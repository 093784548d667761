/*
 * Holds the setup dialog and its owning report; pressing cancel disposes only the dialog, so
 * district, asOf and schoolyr keep their old values and process2 is never started from here.
 */
package pams.personnel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel handler of the setup dialog; it only closes the dialog, leaving the owner's fields
 * unchanged.
 */
class HREthnicGenderSchoolBreakDownSetupCancelListener implements ActionListener {
    final HREthnicGenderSchoolBreakDown outer;
    final HREthnicGenderSchoolBreakDown.Setup setup;

    HREthnicGenderSchoolBreakDownSetupCancelListener(HREthnicGenderSchoolBreakDown.Setup setup, HREthnicGenderSchoolBreakDown down) {
        this.setup = setup;
        this.outer = down;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.setup.dispose();
    }
}
