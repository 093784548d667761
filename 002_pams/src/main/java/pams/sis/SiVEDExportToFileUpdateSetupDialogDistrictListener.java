/*
 * Rebuilds the multi-school panel from the siVEDExportToFile_Update object's stored district and
 * year when its action fires. Those fields are written by the OK handler, so before the first OK
 * the panel is built from whatever they held when the dialog was set up.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Action listener that rebuilds the dialog's multi-school panel from the parent's current district
 * and year, so the school list follows those selections.
 */
class SiVEDExportToFileUpdateSetupDialogDistrictListener implements ActionListener {
    /**
     * Supplies district, year and the green, pink and buttonDim styling values, all read fresh at
     * each firing.
     */
    final siVEDExportToFile_Update update;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogDistrictListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent) {
        this.dialog = dialog;
        this.update = parent;
    }

    public void actionPerformed(ActionEvent ae) {
        // The returned panel replaces the dialog's field, so later reads of multSchoolJPanel see
        // the rebuilt one.
        this.dialog.multSchoolJPanel = this.dialog.multSchoolPanel.schoolPanel(
                this.update.district,
                this.update.year,
                PamsColors.panelbg,
                this.update.green,
                this.update.pink,
                this.update.buttonDim);
    }
}
