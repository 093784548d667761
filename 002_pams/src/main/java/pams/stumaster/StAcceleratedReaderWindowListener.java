/*
 * Passes the reader frame's iconify and close events, unchanged, to its
 * mainProgram_windowIconified and mainProgram_windowClosing methods; every other window event
 * falls to WindowAdapter's empty defaults.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StAcceleratedReaderWindowListener extends WindowAdapter {
    final stAcceleratedReader reader;

    StAcceleratedReaderWindowListener(final stAcceleratedReader stAcceleratedReader) {
        this.reader = stAcceleratedReader;
    }

    @Override
    public void windowIconified(final WindowEvent we) {
        this.reader.mainProgram_windowIconified(we);
    }

    @Override
    public void windowClosing(final WindowEvent we) {
        this.reader.mainProgram_windowClosing(we);
    }
}
