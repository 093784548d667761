/*
 * Handles the close box of an scTeaInstrMinutes report window: it resets the printing counters,
 * calls closeAll, then hides and disposes of the owner's thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScTeaInstrMinutesWindowListener extends WindowAdapter {

    final scTeaInstrMinutes instrMinutes;

    ScTeaInstrMinutesWindowListener(scTeaInstrMinutes sctearstrminutes) {
        this.instrMinutes = sctearstrminutes;
    }

    public void windowClosing(WindowEvent e) {
        // Printing state is reset so that a reopened report starts again from page zero.
        this.instrMinutes.PageCount = 0;
        // -1 lies before the first row index, so no row counts as printed yet.
        this.instrMinutes.lastRowPrintedI = -1;
        this.instrMinutes.closeAll();
        // Resources are closed before the frame is hidden and disposed.
        this.instrMinutes.thisFrame.setVisible(false);
        this.instrMinutes.thisFrame.dispose();
    }
}
