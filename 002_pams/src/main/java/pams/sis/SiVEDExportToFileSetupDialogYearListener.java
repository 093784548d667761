/*
 * Rebuilds the school selection panel whenever this action fires, reading the owner's district and
 * year at that moment rather than anything from the event, and passing the shared panel background
 * with the owner's green, pink and buttonDim settings to multSchoolPanel.schoolPanel.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Same rebuild as the first closure: the school panel is recreated from the owner's current
 * district, year and colours.
 */
class SiVEDExportToFileSetupDialogYearListener implements ActionListener {
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogYearListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf) {
        dialog = dd;
        file = vedf;
    }
    
    /**
     * The new panel object replaces multSchoolJPanel, so any earlier reference to the old panel is
     * dropped.
     */
    public void actionPerformed(ActionEvent ae) {
        dialog.multSchoolJPanel = dialog.multSchoolPanel.schoolPanel(dialog.owner.district,dialog.owner.year,PamsColors.panelbg,dialog.owner.green,dialog.owner.pink,dialog.owner.buttonDim);
    }
    
}
