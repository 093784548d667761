/*
 * Action listener on the setup's year box. loadDistrict runs first, so the district passed to
 * loadSchool is whatever the district box selects after being refilled for the new year; swapping
 * the two calls would load schools for a stale district.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A new year reloads the districts of that year, then the schools of the chosen district.
 */
class StTransferFromFastLoaderSetupYearListener implements ActionListener {
    final stTransferFromFastLoader.Setup setup;

    StTransferFromFastLoaderSetupYearListener(stTransferFromFastLoader.Setup setup) {
        this.setup = setup;
    }

    public void actionPerformed(ActionEvent e) {
        setup.loadDistrict(setup.districtCombo, (String) setup.yearCombo.getSelectedItem());
        setup.loadSchool(setup.schoolCombo, (String) setup.yearCombo.getSelectedItem(),
                (String) setup.districtCombo.getSelectedItem());
    }
}
