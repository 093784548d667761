/*
 * Every action event goes unchanged to discPrint_actionPerformed on the discPopUp stored at
 * construction; the listener keeps no other state.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards print-button actions to the owning discPopUp's print handler.
 */
class DiscPopUpDiscPrintListener implements ActionListener {

    final discPopUp owner;

    DiscPopUpDiscPrintListener(discPopUp d) {

        owner = d;
    }

    public void actionPerformed(ActionEvent evt) {

        owner.discPrint_actionPerformed(evt);
    }
}
