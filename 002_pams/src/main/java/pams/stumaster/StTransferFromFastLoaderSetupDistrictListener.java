/*
 * Action listener on the setup's district box. It calls loadSchool with the school box and the
 * currently selected year and district, both cast to String, so it assumes both boxes hold String
 * items.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A new district reloads the schools of the year and district.
 */
class StTransferFromFastLoaderSetupDistrictListener implements ActionListener {
    final stTransferFromFastLoader.Setup setup;

    StTransferFromFastLoaderSetupDistrictListener(stTransferFromFastLoader.Setup setup) {
        this.setup = setup;
    }

    public void actionPerformed(ActionEvent e) {
        setup.loadSchool(setup.schoolCombo, (String) setup.yearCombo.getSelectedItem(),
                (String) setup.districtCombo.getSelectedItem());
    }
}
