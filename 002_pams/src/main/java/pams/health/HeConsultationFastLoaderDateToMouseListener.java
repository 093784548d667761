/*
 * Keeps the loader's userToDateS equal to the to-date field after each press. The OK listener
 * later reads the field again and replaces the value.
 */
package pams.health;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Opens the date picker for the "to" date field and copies the chosen text into userToDateS.
 */
class HeConsultationFastLoaderDateToMouseListener extends MouseAdapter {
    final heConsultationFastLoader loader;

    HeConsultationFastLoaderDateToMouseListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent me) {
        try {
            // An exception from showDate skips the copy, leaving userToDateS as it was.
            loader.showDate(loader.dateToT, loader.setupDial);
            // Read after showDate so the stored value matches the field after picking, trimmed and
            // never null.
            loader.userToDateS = loader.dateToT.getText();
            if (loader.userToDateS == null)
                loader.userToDateS = "";
            loader.userToDateS = loader.userToDateS.trim();
        } catch (Exception dateboxaction) {
            dateboxaction.printStackTrace();
        }
    }
}
