package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action: closes both setup dialogs without copying any selection.
 */
class StSBLCUpdateClosure15 implements ActionListener {
    final stSBLCUpdate update;

    public void actionPerformed(ActionEvent e) {
        update.setupDial2.dispose();
        update.setupDial.dispose();
    }

    StSBLCUpdateClosure15(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
