/*
 * Built with the setup dialog, the lunchbox and the shared help text area. A click passes the
 * as-of field to the dialog's own showDate. Entering and leaving the field switch the help area,
 * through scUtility.readFile, between the field's own help and the general lunchbox help.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTextArea;

import pams.sched.scUtility;

/**
 * Mouse listener for the as-of date field: a click opens the date picker, hover swaps the help
 * text.
 */
class PePersonnelLunchboxSetupDialogAsOfDateMouseListener extends MouseAdapter {
                final pePersonnelLunchbox lunchbox;
                final JTextArea redboxTXT;
                final pePersonnelLunchbox.SetupDialog dialog;
        PePersonnelLunchboxSetupDialogAsOfDateMouseListener(pePersonnelLunchbox.SetupDialog dialog, pePersonnelLunchbox lunchbox, JTextArea redboxTXT) {
                    this.dialog=dialog;
                    this.lunchbox=lunchbox;
                    this.redboxTXT=redboxTXT;
                }
            public void mouseClicked(MouseEvent e) {
                // Clicking opens the date chooser for the as-of date field.
                dialog.showDate(dialog.asOfDateTXT);
            }
            public void mouseEntered(MouseEvent e) {
                    redboxTXT.setText(scUtility.readFile("[helppePersonnelLunchbox_asOfDateTXT]"));
                    // Scrolls the help back to the top after the text is replaced.
                    redboxTXT.setCaretPosition(0);
            }
            public void mouseExited(MouseEvent e) {
                    // Leaving the field restores the dialog's general help text.
                    redboxTXT.setText(scUtility.readFile("[helppePersonnelLunchbox]"));
                    // The caret is reset again so the general help also shows from its first line,
                    // the same as the entry handler does.
                    redboxTXT.setCaretPosition(0);
                }
        }
