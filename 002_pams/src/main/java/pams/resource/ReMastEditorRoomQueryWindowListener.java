/*
 * Keeps the reMastEditor passed to the constructor. It overrides only windowClosing from
 * WindowAdapter, writing to that editor's shared thisQuery field, so every other window event does
 * nothing.
 */
package pams.resource;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ReMastEditorRoomQueryWindowListener extends WindowAdapter {

    final reMastEditor editor;

    ReMastEditorRoomQueryWindowListener(final reMastEditor ineditor) {
        super();
        this.editor = ineditor;
    }

    public void windowClosing(WindowEvent we) {
        // Clears the editor's query reference when the window is closing, so nothing keeps using
        // it once the frame goes away.
        this.editor.thisQuery = null;
    }
}
