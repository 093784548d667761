package pams.atnd;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AtStuAtndDaysSelCodesClosure extends WindowAdapter {
    private final atStuAtndDaysSelCodes codes;

    AtStuAtndDaysSelCodesClosure(atStuAtndDaysSelCodes codes)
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
