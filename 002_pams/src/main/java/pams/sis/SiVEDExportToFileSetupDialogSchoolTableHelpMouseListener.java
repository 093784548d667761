/*
 * Swaps the help area's text as the pointer crosses the school selection panel: entry loads the
 * school-panel help key and exit the general setup help key, both through scUtility.readFile. Each
 * handler overwrites the full text, so what shows is decided by the latest hover event alone.
 */
package pams.sis;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Hover help for the school selection panel; leaving it restores the dialog's general help.
 */
class SiVEDExportToFileSetupDialogSchoolTableHelpMouseListener extends MouseAdapter {
    JTextArea redboxTXT;
    siVEDExportToFile.SetupDialog dialog;
    siVEDExportToFile file;
    
    SiVEDExportToFileSetupDialogSchoolTableHelpMouseListener(siVEDExportToFile.SetupDialog dd, siVEDExportToFile vedf, JTextArea rb) {
        dialog = dd;
        file = vedf;
        redboxTXT = rb;
    }
    
    public void mouseEntered(MouseEvent e) {
        redboxTXT.setText(scUtility.readFile("[helpschoolPanel_schoolPanel]"));
            // Scrolls the help area back to the top so long text starts at its first line.
            redboxTXT.setCaretPosition(0);
    }
    
    public void mouseExited(MouseEvent e) {
        redboxTXT.setText(scUtility.readFile("[helpsiVEDExportToFile]"));
            redboxTXT.setCaretPosition(0);
    }
    
    
}
