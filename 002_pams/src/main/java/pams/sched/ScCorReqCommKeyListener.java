/*
 * Keeps the comment area of the print dialog to at most six lines. On each key release it checks
 * the line count; when it is over six, it deletes the character before the caret, truncates to the
 * first six lines if still needed, and shows a modal warning over the print dialog.
 */
package pams.sched;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JTextArea;

import pams.misc.showDialog;

/**
 * Limits the comment text area in the print dialog to six lines by undoing the keystroke that
 * pushed it past that.
 */
class ScCorReqCommKeyListener extends KeyAdapter {
    /**
     * The comment area being limited; its text and caret are rewritten in place.
     */
    final JTextArea commTA;
    final JDialog prtdialog;
    final ScCorReqPrintListener outer;

    ScCorReqCommKeyListener(ScCorReqPrintListener thisrecscomm, JTextArea jtextarea, JDialog dialog) {
        outer = thisrecscomm;
        commTA = jtextarea;
        this.prtdialog = dialog;
    }

    @Override
    public void keyReleased(KeyEvent ke) {
        // With the caret at offset 0, substring throws; the catch below prints it and the text is
        // left unchanged.
        try {
            // This runs after the key is released, so the text already holds the typed character.
            if (commTA.getLineCount() > 6) {
                // remove the character just typed before the caret to stay within six lines
                int caretposI = commTA.getCaretPosition();
                // Keeps everything up to but not including the character just before the caret.
                String part1S = commTA.getText().substring(0, caretposI - 1);
                // Example: text 'ab\nc' with the caret at 4 after typing 'c' gives part1 'ab\n'
                // and an empty part2, so 'c' is dropped and the caret goes to 3.
                String part2S = "";
                boolean atendBool = true;
                try {
                    if (caretposI != commTA.getText().length()) {
                        // When the caret is mid-text, everything from the caret on is kept after
                        // the removed character.
                        part2S = commTA.getText().substring(caretposI);
                        atendBool = true;
                    }
                } catch (Exception prt2) {
                    prt2.printStackTrace();
                }
                // The text is rebuilt without that character, and the caret is placed where the
                // removed character was.
                commTA.setText(part1S + part2S);
                if (atendBool) {
                    commTA.setCaretPosition(caretposI - 1);
                } else {
                    commTA.setCaretPosition(caretposI);
                }
                // Text that was pasted in can still be over the limit; keep only the first six rows.
                if (commTA.getLineCount() > 6) {
                    // getLineEndOffset(5) is the end of the sixth line including its line break;
                    // subtracting one drops that break.
                    commTA.setText(commTA.getText().substring(0, commTA.getLineEndOffset(5) - 1));
                }
                // The warning is modal and tied to the print dialog's content pane.
                new showDialog(prtdialog.getContentPane(), "You are allowed only 6 rows for printing\n", true);
            }
        } catch (Exception validta) {
            validta.printStackTrace();
        }
    }
}
