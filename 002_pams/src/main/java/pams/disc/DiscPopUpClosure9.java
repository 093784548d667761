package pams.disc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards print-button actions to the owning discPopUp's print handler.
 */
class DiscPopUpClosure9 implements ActionListener {

    final discPopUp owner;

    DiscPopUpClosure9(discPopUp d) {

        owner = d;
    }

    public void actionPerformed(ActionEvent evt) {

        owner.discPrint_actionPerformed(evt);
    }
}
