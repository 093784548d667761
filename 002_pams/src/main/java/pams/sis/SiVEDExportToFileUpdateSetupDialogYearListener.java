/*
 * Refreshes the multi-school panel from the parent's district and year whenever its action fires,
 * storing the new panel in the dialog's multSchoolJPanel field. Styling comes from
 * PamsColors.panelbg and the parent's green, pink and buttonDim values. Nothing here adds the
 * returned panel to a container.
 */
package pams.sis;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.PamsColors;

/**
 * Same rebuild as the other school-panel listener, attached to a second control so either one
 * refreshes the school list.
 */
class SiVEDExportToFileUpdateSetupDialogYearListener implements ActionListener {
    /**
     * Read at each firing for district, year and styling values.
     */
    final siVEDExportToFile_Update update;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogYearListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent) {
        this.dialog = dialog;
        this.update = parent;
    }

    public void actionPerformed(ActionEvent ae) {
        // Uses the parent's stored district and year, not the combo boxes directly.
        this.dialog.multSchoolJPanel = this.dialog.multSchoolPanel.schoolPanel(
                this.update.district,
                this.update.year,
                PamsColors.panelbg,
                this.update.green,
                this.update.pink,
                this.update.buttonDim);
    }
}
