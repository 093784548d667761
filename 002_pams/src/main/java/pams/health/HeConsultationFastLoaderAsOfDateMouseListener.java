/*
 * Mouse-press handler for the fast loader's as-of date field. It leaves the field red with white
 * text while the picker runs, and any error is only printed.
 */
package pams.health;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.misc.PamsColors;

/**
 * As-of date field click: opens the picker only while the field is enabled.
 */
class HeConsultationFastLoaderAsOfDateMouseListener extends MouseAdapter {
    final heConsultationFastLoader loader;

    HeConsultationFastLoaderAsOfDateMouseListener(heConsultationFastLoader loader) {
        this.loader = loader;
    }

    public void mousePressed(MouseEvent me) {
        try
        {
            loader.asOfDateT.setBackground(PamsColors.red);
            loader.asOfDateT.setForeground(Color.white);
            // The field turns red first; if it is disabled, the background is set back to white so
            // it does not look active.
            if(loader.asOfDateT.isEnabled())
                loader.showDate(loader.asOfDateT, loader.setupDial);
            else
                loader.asOfDateT.setBackground(Color.white);
        }
        catch (Exception asofdateboxaction)
        {
            asofdateboxaction.printStackTrace();
        }
    }
}
