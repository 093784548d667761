/*
 * Swaps the text of a shared help area as the pointer moves over the unselect-all control.
 * Entering loads the unselect-all help entry through scUtility.readFile, and leaving loads the
 * dialog's general help entry, so the area ends on the general text once the pointer is off the
 * control.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Mouse listener for the unselect-all control that shows its help text while the pointer is over
 * it.
 */
class PePersonnelLunchboxSetupDialogUnselectAllMouseListener extends MouseAdapter {

            final pePersonnelLunchbox lunchbox;
            final JTextArea redboxTXT;
            final pePersonnelLunchbox.SetupDialog dialog;
    PePersonnelLunchboxSetupDialogUnselectAllMouseListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox, JTextArea redboxTXT) {
                this.dialog=dialog;
                this.lunchbox=lunchbox;
                this.redboxTXT=redboxTXT;
            }
            public void mouseEntered(MouseEvent e) {
                // The whole text is replaced, not appended, so repeated enters never stack copies
                // of the entry.
                redboxTXT.setText(scUtility.readFile("[helpschoolPanel_unselectAll]"));
                // Moves the caret to the start so the help text is shown from its first line.
                redboxTXT.setCaretPosition(0);
            }
            public void mouseExited(MouseEvent e) {
                // Leaving the control restores the dialog's general help text.
                redboxTXT.setText(scUtility.readFile("[helppePersonnelLunchbox]"));
                redboxTXT.setCaretPosition(0);
            }
        }
