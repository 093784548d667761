/*
 * Handles a mouse press on the as-of date field. While the field is enabled it opens the loader's
 * date picker over the setup dialog; while it is disabled it only resets the background to white.
 * The active-only listener controls the enabled state, so the picker can be reached only when
 * active-only is chosen.
 */
package pams.health;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.misc.PamsColors;

/**
 * Mouse listener on the as-of date field; opens the picker only while the field is enabled.
 */
class HeConsultationNurseFastLoaderAsOfDateMouseListener extends MouseAdapter {
    final heConsultationNurseFastLoader loader;

    HeConsultationNurseFastLoaderAsOfDateMouseListener(heConsultationNurseFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent me) {
        try {
            // The highlight is set first and reset to white when disabled, so the disabled field
            // never stays red.
            this.loader.asOfDateT.setBackground(PamsColors.red);
            this.loader.asOfDateT.setForeground(Color.white);
            if (this.loader.asOfDateT.isEnabled()) {
                // No loader string is stored here, unlike the from and to listeners, because the
                // OK listener reads asOfDateT directly.
                this.loader.showDate(this.loader.asOfDateT, this.loader.setupDial);
            } else {
                this.loader.asOfDateT.setBackground(Color.white);
            }
        } catch (Exception asofdateboxaction) {
            asofdateboxaction.printStackTrace();
        }
    }
}
