/*
 * On a close request, calls cleanup on the reader and then disposes it, in that order.
 */
package pams.stumaster;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class StAcceleratedReaderMessWindowListener extends WindowAdapter {
    final stAcceleratedReader reader;

    StAcceleratedReaderMessWindowListener(final stAcceleratedReader stAcceleratedReader) {
        this.reader = stAcceleratedReader;
    }

    @Override
    public void windowClosing(final WindowEvent we) {
        // If cleanup throws, dispose is not reached.
        this.reader.cleanup();
        this.reader.dispose();
    }
}
