/*
 * Keeps the loader's userFromDateS equal to the from-date field after each press. The OK listener
 * later reads the field again and overwrites the value.
 */
package pams.health;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the date picker for the "from" date field and copies the chosen text into userFromDateS.
 */
class HeConsultationFastLoaderDateFromMouseListener extends MouseAdapter {
    final heConsultationFastLoader loader;

    HeConsultationFastLoaderDateFromMouseListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent me) {
        try {
            // An exception from showDate skips the copy, so userFromDateS keeps its previous
            // value.
            loader.showDate(loader.dateFromT, loader.setupDial);
            // Read only after showDate returns, so the stored value is whatever the field holds
            // after picking.
            loader.userFromDateS = loader.dateFromT.getText();
            if (loader.userFromDateS == null)
                loader.userFromDateS = "";
            loader.userFromDateS = loader.userFromDateS.trim();
        } catch (Exception dateboxaction) {
            dateboxaction.printStackTrace();
        }
    }
}
