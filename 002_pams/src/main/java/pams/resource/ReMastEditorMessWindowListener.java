/*
 * Shuts down a reMastEditor when its window is closing, in a fixed order. The editor's closeall
 * runs first. Its thisFrame is then hidden, disposed and cleared, and finally the editor itself is
 * hidden and disposed. Any exception stops the steps that remain and is only printed, so a failure
 * in closeall leaves both the frame and the editor open.
 */
package pams.resource;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

            /**
             * Window listener for a reMastEditor that closes the editor's child windows first,
             * then hides and disposes both the frame and the editor itself.
             */
            class ReMastEditorMessWindowListener extends WindowAdapter {
              public void windowClosing(WindowEvent we) {
                try {
                  // Runs before disposal so child windows are closed while the frame they belong
                  // to still exists.
                  parent.closeall();     //run the automatic close operation
                  // The frame is hidden before it is disposed, so it leaves the screen before its
                  // resources are released.
                  parent.thisFrame.setVisible(false);
                  parent.thisFrame.dispose();
                  // Cleared only after dispose; a later close handler that reaches here again
                  // would throw on the null frame, and the catch below just logs it.
                  parent.thisFrame = null;
                  parent.setVisible(false);
                  parent.dispose();
                } catch (Exception closewindowerr) {
                  System.out.println(
                      "in windowClosing for security check, exception closewindowerr is:  " +
                      closewindowerr.toString());
                }
              }
              /**
               * The editor being shut down, fixed at construction.
               */
              final reMastEditor parent;
              ReMastEditorMessWindowListener(reMastEditor parent) {
                this.parent = parent;
              }
            }
