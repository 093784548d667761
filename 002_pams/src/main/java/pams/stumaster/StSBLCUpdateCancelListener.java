/*
 * Cancel listener for stSBLCUpdate. It disposes setupDial2 before setupDial and touches none of
 * update's grade, year, district or school fields, so codeList is never invoked.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Cancel action: closes both setup dialogs without copying any selection.
 */
class StSBLCUpdateCancelListener implements ActionListener {
    final stSBLCUpdate update;

    public void actionPerformed(ActionEvent e) {
        update.setupDial2.dispose();
        update.setupDial.dispose();
    }

    StSBLCUpdateCancelListener(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
