/*
 * Holds the fiUpdateFees window and, on a close request, takes it off screen and releases it; no
 * other cleanup of that window is run from here.
 */
package pams.finance;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Hides and disposes the fees window when it is closed.
*/
class FiUpdateFeesMessageWindowListener extends WindowAdapter {
    
    final fiUpdateFees fees;
    
    FiUpdateFeesMessageWindowListener(fiUpdateFees fees){
        this.fees = fees;
    }
    
    /**
     * Hiding before disposing takes the window off screen at once, then frees its native
     * resources.
     */
    @Override
    public void windowClosing(WindowEvent we) {
        fees.setVisible(false);
        fees.dispose();
    }
}
