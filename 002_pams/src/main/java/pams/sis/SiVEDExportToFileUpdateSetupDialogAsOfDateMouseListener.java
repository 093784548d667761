/*
 * Opens the setup dialog's date picker on a mouse click, targeting the as-of date text field. Only
 * mouseClicked is overridden, so presses, releases and hovers on the field do nothing here.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Clicking the as-of date field opens the date picker for that field.
 */
class SiVEDExportToFileUpdateSetupDialogAsOfDateMouseListener extends MouseAdapter {
    /**
     * Stored at construction but not read by this listener.
     */
    final siVEDExportToFile_Update update;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogAsOfDateMouseListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent) {
        this.dialog = dialog;
        this.update = parent;
    }

    public void mouseClicked(MouseEvent e) {
        // The picked date is written into asOfDateTXT, which the OK handler later reads.
        this.dialog.showDate(this.dialog.asOfDateTXT);
    }
}
