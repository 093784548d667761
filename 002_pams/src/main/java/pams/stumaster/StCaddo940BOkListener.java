/*
 * OK handler for the stCaddo940B setup screen; the Setup window is only hidden, not disposed, so
 * grabVariables can still read its fields afterwards.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Accept what is in the "Setup" screen and send to object to
// be used.
class StCaddo940BOkListener
    implements ActionListener
{
    final stCaddo940B report;

    StCaddo940BOkListener(stCaddo940B report)
    {
        this.report = report;
    }

    /**
     * Hides the setup screen, then reads its values into the report.
     */
    public void actionPerformed(ActionEvent ae)
    {
        report.Setup.setVisible(false);
        report.grabVariables();
    }

}
