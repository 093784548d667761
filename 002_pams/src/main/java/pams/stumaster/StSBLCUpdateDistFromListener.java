/*
 * Action listener for stSBLCUpdate's from-district combo. Site gets the selected district before
 * either school box is refilled, and both boxes are then loaded, scFromC first.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * When the from-district changes, site data is reloaded for it and both school boxes are refilled.
 */
class StSBLCUpdateDistFromListener implements ActionListener {
    final stSBLCUpdate update;

    public void actionPerformed(ActionEvent event) {
        update.Site((String) update.distFromC.getSelectedItem());
        update.loadSchool(update.scFromC);
        update.loadSchool(update.scToC);
    }

    StSBLCUpdateDistFromListener(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
