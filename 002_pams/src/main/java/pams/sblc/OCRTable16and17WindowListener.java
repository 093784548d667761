/*
 * Closes an OCRTable16and17 when its window is asked to close, then clears the table's continu
 * flag and asks the JVM for a garbage collection.
 */
package pams.sblc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OCRTable16and17WindowListener extends WindowAdapter
{
    final OCRTable16and17 table;

    OCRTable16and17WindowListener(OCRTable16and17 table)
    {
        super();
        this.table = table;
    }

    public void windowClosing(WindowEvent e)
    {
        // The dialog is disposed first and the continu flag is cleared after it, so any loop
        // polling continu stops once the window has closed.
        table.dispose();
        table.continu = false;
        // This is only a request; the JVM may run a collection later or not at all.
        System.gc();
    }
}
