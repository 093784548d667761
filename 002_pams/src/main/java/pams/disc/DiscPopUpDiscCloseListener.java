/*
 * Each action event is passed unchanged to discClose_actionPerformed on the discPopUp fixed at
 * construction; no other state is kept.
 */
package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events from the close control to the owning discPopUp.
 */
class DiscPopUpDiscCloseListener implements ActionListener {

    final discPopUp owner;

    DiscPopUpDiscCloseListener(discPopUp d) {

        owner = d;
    }

    public void actionPerformed(ActionEvent evt) {

        owner.discClose_actionPerformed(evt);
    }
}
