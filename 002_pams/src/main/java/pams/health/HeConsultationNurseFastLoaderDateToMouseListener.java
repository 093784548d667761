/*
 * Follows the from-date listener's flow for the to-date field: it opens the picker, then stores
 * the field's trimmed text, or an empty string, in userToDateS.
 */
package pams.health;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener on the to-date field; mirrors the from-date listener, writing userToDateS
 * instead.
 */
class HeConsultationNurseFastLoaderDateToMouseListener extends MouseAdapter {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderDateToMouseListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent me) {
        try {
            this.loader.showDate(this.loader.dateToT, this.loader.setupDial);
            // The text is read after showDate returns. Later, OK re-reads dateToT and overwrites
            // this value once its checks pass.
            this.loader.userToDateS = this.loader.dateToT.getText();
            if (this.loader.userToDateS == null) {
                this.loader.userToDateS = "";
            }
            // Stored trimmed, and never null, so later empty checks work.
            this.loader.userToDateS = this.loader.userToDateS.trim();
        } catch (Exception dateboxaction) {
            dateboxaction.printStackTrace();
        }
    }
}
