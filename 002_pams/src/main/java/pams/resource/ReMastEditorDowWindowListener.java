/*
 * Writes null to thisDow of the editor given at construction, and does so only from windowClosing.
 * The listener does not hide or dispose the window itself.
 */
package pams.resource;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * On window close, clears the editor's thisDow reference so another one can be opened.
 */
class ReMastEditorDowWindowListener extends WindowAdapter {
    final reMastEditor editor;

    ReMastEditorDowWindowListener(reMastEditor thereMausr)
    {
        super();
        editor = thereMausr;
    }

    public void windowClosing(WindowEvent we )
    {
       editor.thisDow = null;
    }
}
