package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that disposes the held editor window when the user closes it.
 */
class MiscLeapGeeEditorClosure2 extends WindowAdapter {
   final miscLeapGeeEditor editor;
   
   MiscLeapGeeEditorClosure2(miscLeapGeeEditor editor) {
      this.editor = editor;
   }
   
   /**
    * Disposes directly, with none of the editor's cleanup step.
    */
   public void windowClosing(WindowEvent we) {
      this.editor.dispose();
   }
}
