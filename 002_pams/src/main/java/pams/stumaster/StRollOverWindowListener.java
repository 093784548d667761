/*
 * Window listener that disposes stRollOver on close. It does not hide the window first or close
 * any other windows.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the roll-over window when the user closes it.
 */
class StRollOverWindowListener extends WindowAdapter {
    final stRollOver rollOver;

    @Override
    public void windowClosing(WindowEvent we) {
      rollOver.dispose();
    }

    StRollOverWindowListener(stRollOver rollOver) {
        super();
        this.rollOver = rollOver;
    }
}
