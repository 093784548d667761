/*
 * Gives a grEditor a close box that disposes it at once, without calling the editor's mainProgram
 * handlers or asking for confirmation.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the editor when its window is closing.
 */
class GrEditorMessWindowListener extends WindowAdapter {

    final grEditor editor;

    GrEditorMessWindowListener(grEditor editor) {
        super();
        this.editor = editor;
    }

    /**
     * Disposes the editor when its window is closing.
     */
    public void windowClosing(WindowEvent e) {
        editor.dispose();
    }
}
