/*
 * Forwards the iconify, closing and opened events of a window to the matching mainProgram_
 * handlers on the sbLeapPlacement given at construction. The handling logic therefore stays in
 * that class.
 */
package pams.sblc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//<editor-fold defaultstate="collapsed" desc=" Window Action Listener ">
class SbLeapPlacementWindowListener extends WindowAdapter {

    final sbLeapPlacement owner;

    SbLeapPlacementWindowListener(sbLeapPlacement owner) {
        this.owner = owner;
    }

    /**
     * Every other window event keeps WindowAdapter's empty handler and is ignored.
     */
    public void windowIconified(WindowEvent we) {
       owner.mainProgram_windowIconified(we);
    }

    public void windowClosing(WindowEvent we) {
         owner.mainProgram_windowClosing(we);
    }

    public void windowOpened(WindowEvent we) {
        owner.mainProgram_windowOpened(we);
    }
}

//</editor-fold>
