/*
 * Opens the loader's date picker on the from-date field when the field is pressed. It then copies
 * the field's trimmed text into the loader's userFromDateS.
 */
package pams.health;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mouse listener on the from-date field that opens the date picker and stores the chosen text.
 */
class HeConsultationNurseFastLoaderDateFromMouseListener extends MouseAdapter {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderDateFromMouseListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent me) {
        try {
            // The picker runs before the text is read, so the stored value is whatever the field
            // holds after the picker returns.
            this.loader.showDate(this.loader.dateFromT, this.loader.setupDial);
            // The OK listener reads dateFromT again and overwrites userFromDateS once its checks
            // pass, so this copy holds the value only between a pick and the OK press.
            this.loader.userFromDateS = this.loader.dateFromT.getText();
            if (this.loader.userFromDateS == null) {
                this.loader.userFromDateS = "";
            }
            // Stored trimmed, and never null, so later empty checks work.
            this.loader.userFromDateS = this.loader.userFromDateS.trim();
        } catch (Exception dateboxaction) {
            dateboxaction.printStackTrace();
        }
    }
}
