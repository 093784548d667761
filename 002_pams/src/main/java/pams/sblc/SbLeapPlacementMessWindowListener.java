/*
 * Disposes the sbLeapPlacement fixed at construction when its window is asked to close. Other
 * window events fall back to WindowAdapter's empty handlers.
 */
package pams.sblc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

//<editor-fold defaultstate="collapsed" desc=" Window Close Listener ">
class SbLeapPlacementMessWindowListener extends WindowAdapter {

    final sbLeapPlacement owner;

    SbLeapPlacementMessWindowListener(sbLeapPlacement owner) {
        this.owner = owner;
    }

    public void windowClosing(WindowEvent we) {
      
            owner.dispose();
    }
}
//</editor-fold>
