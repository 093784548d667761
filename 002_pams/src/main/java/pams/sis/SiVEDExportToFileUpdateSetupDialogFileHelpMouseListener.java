/*
 * Swaps text in a caller-supplied help area as the pointer crosses the file name field: the
 * fileTxt help key on entry and the export's general help key on exit. Text comes from
 * scUtility.readFile with bracketed keys, and the dialog and parent references are held but not
 * used.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover help for the file name field: shows its help text while the pointer is over it.
 */
class SiVEDExportToFileUpdateSetupDialogFileHelpMouseListener extends MouseAdapter {
    final siVEDExportToFile_Update update;
    /**
     * Shared display target passed in by the caller; each hover replaces its whole text.
     */
    final JTextArea redboxTXT;
    final siVEDExportToFile_Update.SetupDialog dialog;

    SiVEDExportToFileUpdateSetupDialogFileHelpMouseListener(siVEDExportToFile_Update.SetupDialog dialog, siVEDExportToFile_Update parent, JTextArea area) {
        this.dialog = dialog;
        this.update = parent;
        this.redboxTXT = area;
    }

    public void mouseEntered(MouseEvent e) {
        // Caret reset to 0 keeps long help text scrolled to its start.
        this.redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_fileTxt]"));
        this.redboxTXT.setCaretPosition(0);
    }

    public void mouseExited(MouseEvent e) {
        // Leaving restores the general help text for this screen.
        this.redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile]"));
        this.redboxTXT.setCaretPosition(0);
    }
}
