/*
 * Keeps window behaviour inside grEditor by forwarding each event to a matching mainProgram_
 * method; unlike several sibling listeners it also forwards windowClosed, which fires after the
 * window is disposed.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Passes iconify, closing, closed and opening events on to the editor's own handlers.
 */
class GrEditorWindowListener extends WindowAdapter {

    final grEditor editor;

    GrEditorWindowListener(grEditor editor) {
        super();
        this.editor = editor;
    }

    public void windowIconified(WindowEvent we) { editor.mainProgram_windowIconified(we); }

    public void windowClosing(WindowEvent we) {
        editor.mainProgram_windowClosing(we);
    }

    public void windowClosed(WindowEvent we) { editor.mainProgram_windowClosed(we); }

    public void windowOpened(WindowEvent we) { editor.mainProgram_windowOpened(we); }
}
