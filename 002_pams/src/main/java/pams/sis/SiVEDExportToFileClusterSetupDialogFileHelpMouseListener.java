/*
 * Swaps the contents of a help text area as the pointer crosses the file-name control. Both
 * handlers load text by key through scUtility.readFile and replace the whole area, so only the
 * last event decides what shows: entry shows the field's own help, and exit always shows the
 * general setup help.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover help for the file-name field: entering shows its help text, leaving restores the dialog's
 * general help.
 */
class SiVEDExportToFileClusterSetupDialogFileHelpMouseListener extends MouseAdapter {

    final siVEDExportToFile_Cluster.SetupDialog dialog;
    final siVEDExportToFile_Cluster cluster;
    final JTextArea redboxTXT;

    SiVEDExportToFileClusterSetupDialogFileHelpMouseListener(siVEDExportToFile_Cluster.SetupDialog d, siVEDExportToFile_Cluster c,
            JTextArea ta) {

        dialog = d;
        cluster = c;
        redboxTXT = ta;
    }

    @Override
    public void mouseEntered(MouseEvent e) {

        redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_fileTxt]"));
        // Resetting the caret scrolls the help text back to its first line.
        redboxTXT.setCaretPosition(0);
    }

    @Override
    public void mouseExited(MouseEvent e) {

        redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile]"));
        redboxTXT.setCaretPosition(0);
    }
}
