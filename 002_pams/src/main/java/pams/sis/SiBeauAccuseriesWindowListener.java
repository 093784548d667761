/*
 * Links the siBeauAccuseries frame to its setup dialog, which is stored in the field two when the
 * window first opens. windowClosed fires only after the window is disposed, not on the close
 * click.
 */
package pams.sis;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for siBeauAccuseries: opening the window creates its setup dialog, and closing
 * it calls closeAction.
 */
class SiBeauAccuseriesWindowListener extends WindowAdapter {
    final siBeauAccuseries accuseries;
    SiBeauAccuseriesWindowListener(siBeauAccuseries accuseries) {
        super();
        this.accuseries = accuseries;
    }
    public void windowOpened(WindowEvent we) {
        accuseries.two = accuseries.new setupDialog(accuseries);
    }
    public void windowClosed(WindowEvent we) {
        accuseries.closeAction();
    }
}
