/*
 * Refills the school combo when the year combo fires, reusing the district that is currently
 * selected. The null guard skips events that arrive before both the school and district combos
 * exist.
 */
package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A new year refills the school list with the district's schools of that year.
class HePrintCommandCenterSetupYearListener implements ActionListener {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupYearListener(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void actionPerformed(ActionEvent ae) {
        if (setup.schoolCmbo == null || setup.districtCmbo == null) {
            return;
        }
        setup.schoolCmbo.removeAllItems();
        setup.getSchools(setup.districtCmbo.getSelectedItem().toString().trim());
    }
}
