/*
 * Action listener on the stCaddo940B report whose handler empties SchoolCB and asks getSchools to
 * fill it again, the same two steps the year listener takes.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// If a different report is selected, this will be
// updated also.
class StCaddo940BDistrictListener
    implements ActionListener
{
    final stCaddo940B report;

    StCaddo940BDistrictListener(stCaddo940B report)
    {
        this.report = report;
    }

    /**
     * Clears the school list before reloading it, so schools are not listed twice.
     */
    public void actionPerformed(ActionEvent ae)
    {
        report.SchoolCB.removeAllItems();
        report.getSchools();
    }

}
