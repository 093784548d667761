/*
 * Rebuilds the setup dialog's school selection panel on each action event, passing the owner's
 * district and year with the panel background and the owner's green, pink and buttonDim settings.
 * Nothing is handed back to the caller; the new panel lives only in dialog.multSchoolJPanel.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Rebuilds the school selection panel for the district and year currently held by the owner,
 * replacing the stored panel reference each time it fires.
 */
class SiVEDExportToFileSetupDialogDistrictListener implements ActionListener {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogDistrictListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;
    }
    
    /**
     * Reads owner.district and owner.year as they stand, so those must be set before this fires.
     */
    public void actionPerformed(ActionEvent ae) {
        dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(dialog.owner.district,dialog.owner.year,PamsColors.panelbg,dialog.owner.green,dialog.owner.pink,dialog.owner.buttonDim);
    }
    
}
