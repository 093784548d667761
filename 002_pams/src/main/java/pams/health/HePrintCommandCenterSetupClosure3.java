package pams.health;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A new district refills the school list with that district's schools.
class HePrintCommandCenterSetupClosure3 implements ActionListener {
    final hePrintCommandCenterSetup setup;

    HePrintCommandCenterSetupClosure3(hePrintCommandCenterSetup setup) {
        this.setup = setup;
    }

    public void actionPerformed(ActionEvent ae) {
        // The list is cleared first so the previous district's schools don't stay mixed in.
        setup.schoolCmbo.removeAllItems();
        setup.getSchools(setup.districtCmbo.getSelectedItem().toString().trim());
    }
}
