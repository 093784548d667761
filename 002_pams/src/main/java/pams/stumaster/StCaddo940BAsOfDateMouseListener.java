/*
 * Mouse listener for the stCaddo940B report that hands the report's AsOfDateTF field to its
 * showDate on every mouse press.
 */
package pams.stumaster;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

// Listens for mouse clicking on the "as of" text fields.
class StCaddo940BAsOfDateMouseListener extends MouseAdapter
{
    final stCaddo940B report;

    StCaddo940BAsOfDateMouseListener(stCaddo940B report)
    {
        this.report = report;
    }

    /**
     * Opens the date picker for AsOfDateTF on mouse press.
     */
    public void mousePressed(MouseEvent me)
    {
        report.showDate(report.AsOfDateTF);
    }

}
