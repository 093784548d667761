/*
 * Ties the editor window's close box to the editor's cleanup method. The listener holds only the
 * editor reference given at construction.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that runs the editor's cleanup when its window is closed.
 */
class MiscLeapGeeEditorWindowListener extends WindowAdapter {
   final miscLeapGeeEditor editor;
   
   MiscLeapGeeEditorWindowListener(miscLeapGeeEditor editor) {
      this.editor = editor;
   }
   
   /**
    * Calls cleanup instead of dispose; any closing of the window is left to cleanup.
    */
   public void windowClosing(WindowEvent e) {
      this.editor.cleanup();
   }
}
