/*
 * Stops work on an OCRTable16and17 when its progress window is asked to close, by clearing the
 * table's shared continu flag.
 */
package pams.sblc;

import java.awt.Cursor;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class OCRTable16and17ProgressWindowListener extends WindowAdapter
{
    /**
     * The table whose continu flag and cursor this listener changes; set once at construction.
     */
    final OCRTable16and17 table;

    OCRTable16and17ProgressWindowListener(OCRTable16and17 table)
    {
        super();
        this.table = table;
    }

    public void windowClosing(WindowEvent e)
    {
        // Closing here clears continu without disposing the window. It also resets the cursor so a
        // busy cursor does not stay after the stop.
        table.continu = false;
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
