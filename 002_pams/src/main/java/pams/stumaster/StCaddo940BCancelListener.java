/*
 * Cancel handler for the stCaddo940B setup screen; Setup is hidden with setVisible(false) rather
 * than disposed, so the same window can be shown again later.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Closes the "Setup" screen without doing anything.
class StCaddo940BCancelListener
    implements ActionListener
{
    final stCaddo940B report;

    StCaddo940BCancelListener(stCaddo940B report)
    {
        this.report = report;
    }

    /**
     * Only hides the screen. Its fields keep whatever was typed, and nothing is read back.
     */
    public void actionPerformed(ActionEvent ae)
    {
        report.Setup.setVisible(false);
    }

}
