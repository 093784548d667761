/*
 * Action listener for stSBLCUpdate's year combo. The year is stored first, then District and Site
 * run with no arguments, and the district box and both school boxes are refilled. Nothing is
 * caught, so an exception stops the later loads.
 */
package pams.stumaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * When the school year changes, district and site data are reloaded and all three combos refilled.
 */
class StSBLCUpdateYearListener implements ActionListener {
    final stSBLCUpdate update;

    public void actionPerformed(ActionEvent event) {
        update.schoolYear = (String) update.year.getSelectedItem();
        update.District();
        update.Site();
        // The combos are loaded only after District and Site have run for the new year.
        update.loadDistrict(update.distFromC);
        update.loadSchool(update.scFromC);
        update.loadSchool(update.scToC);
    }

    StSBLCUpdateYearListener(stSBLCUpdate update) {
        super();
        this.update = update;
    }
}
