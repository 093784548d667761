/*
 * Disposes the held editor window on its closing event. The editor reference is final and set once
 * at construction.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the held editor window when the user closes it.
 */
class MiscLeapGeeEditorMessWindowListener extends WindowAdapter {
   final miscLeapGeeEditor editor;
   
   MiscLeapGeeEditorMessWindowListener(miscLeapGeeEditor editor) {
      this.editor = editor;
   }
   
   /**
    * Disposes directly, with none of the editor's cleanup step.
    */
   public void windowClosing(WindowEvent we) {
      this.editor.dispose();
   }
}
