/*
 * Window listener that ends the integrity check dialog when its close button is pressed; other
 * window events fall to WindowAdapter's empty defaults.
 */
package pams.sped;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SeConsultIntegrityCheckMessageWindowListener extends WindowAdapter {

        SeConsultIntegrityCheckMessageWindowListener(seConsultIntegrityCheck output) {
            outer = output;
        }

        @Override
        public void windowClosing(WindowEvent we) {
            // Closing the window only disposes the dialog; it runs no other cleanup.
            outer.dispose();
        }

        final seConsultIntegrityCheck outer;
    }
