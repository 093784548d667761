/*
 * Changes the help area's text as the pointer enters or leaves the file name field, loading each
 * text by key through scUtility.readFile and replacing the whole contents. Entry shows the field's
 * own help; exit always loads the general help key rather than restoring earlier text.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover help for the file name field; leaving it restores the dialog's general help.
 */
class SiVEDExportToFileSetupDialogFileHelpMouseListener extends MouseAdapter {
    JTextArea redboxTXT;
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogFileHelpMouseListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf, JTextArea rb) {
        dialog = dd;
        file = vedf;
        redboxTXT = rb;
    }
    
    public void mouseEntered(MouseEvent e) {
        redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile_fileTxt]"));
            // Scrolls the help area back to the top so long text starts at its first line.
            redboxTXT.setCaretPosition(0);
    }
    
    public void mouseExited(MouseEvent e) {
        redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile]"));
            redboxTXT.setCaretPosition(0);
    }
    
}
