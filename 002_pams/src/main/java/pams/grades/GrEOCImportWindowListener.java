/*
 * Lets a grEOCImport release its resources when the user closes its window; only cleanup() is
 * called here, and no dispose() follows.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that runs the import's cleanup when its window is closing.
 */
class GrEOCImportWindowListener extends WindowAdapter {

    /**
     * The import whose cleanup runs; fixed when the listener is built.
     */
    final grEOCImport eocImport;

    GrEOCImportWindowListener(grEOCImport eocImport) {
        super();
        this.eocImport = eocImport;
    }

    /**
     * Cleans up the import when its window is closing.
     */
    public void windowClosing(WindowEvent e) {
        eocImport.cleanup();
    }
}
