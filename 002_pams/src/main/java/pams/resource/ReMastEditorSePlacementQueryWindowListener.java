/*
 * Close handler for the special education placement pick list. It nulls thisQuery, so
 * reMastEditor.pick returns null and the SE PSC cell stays unchanged.
 */
package pams.resource;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, clears the editor's stored query so a new one can be opened.
 */
class ReMastEditorSePlacementQueryWindowListener extends WindowAdapter {
    final reMastEditor editor;

    ReMastEditorSePlacementQueryWindowListener(reMastEditor thereMausr)
    {
        super();
        editor = thereMausr;
    }

    public void windowClosing(WindowEvent we )
    {
        editor.thisQuery = null;
    }
}
