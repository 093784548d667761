/*
 * The school combo is emptied before getSchools runs, so no school of the previous district
 * remains. The district combo must have a selection, and its text is trimmed before the lookup.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A new district refills the school list with that district's schools.
class HePrintCommandCenterSetupDistrictListener implements ActionListener {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupDistrictListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void actionPerformed(ActionEvent ae) {
        setup.schoolCmbo.removeAllItems();
        setup.getSchools(setup.districtCmbo.getSelectedItem().toString().trim());
    }
}
