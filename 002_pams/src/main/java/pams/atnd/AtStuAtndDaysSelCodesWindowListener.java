/*
 * Handles the close box of an atStuAtndDaysSelCodes window. The window is held in a private final
 * field, so each listener instance serves exactly one window for its whole life.
 */
package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtStuAtndDaysSelCodesWindowListener extends WindowAdapter {
    private final atStuAtndDaysSelCodes codes;

    AtStuAtndDaysSelCodesWindowListener(atStuAtndDaysSelCodes codes)
    {
        super();
        this.codes = codes;
    }

    /**
     * Closes the dependent windows first, then hides and releases this one.
     */
    public void windowClosing(WindowEvent e)
    {
        this.codes.closeall();
        this.codes.setVisible(false);
        this.codes.dispose();
    }
}
