/*
 * Ties the editor's life to window events. Closing runs the editor's cleanup and releases the
 * frame. Minimizing or losing focus stops the hover timer and notes whether help was open;
 * restoring or regaining focus undoes that. All state lives in the reMastEditor passed in: the
 * listener only sets stoptimerBool and washelpscreenactiveBool and calls closeall,
 * restoreinputscreens and restarttaskperformertimer in a fixed order.
 */
package pams.resource;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

           class ReMastEditorWindowListener extends WindowAdapter {
              public void windowClosing(WindowEvent we) {
                try {
                  // Stops the timer task before closeall, so it does not run while windows are
                  // being torn down.
                  parent.stoptimerBool = true;

                  // closeall stops the timer and disposes the setup, help, pick list and
                  // days-of-week windows. It runs before the frame itself is released, so none of
                  // those windows outlives the editor.
                  parent.closeall();     //run the automatic close operation

                  //invoke the garbage collector
                  try {
                    System.out.println();
                    System.out.println("INVOKING THE GC...IN PROGRAM'S WINDOW CLOSING EVENT");
                    System.out.println();
                    // The two readings around System.gc are only printed to the console; nothing
                    // else uses them.
                    long freeMemory = Runtime.getRuntime().freeMemory();
                    System.out.println("");
                    System.out.println("freeMemory B4 GC is:  " + freeMemory);
                    // Only a request to the JVM; the free memory printed before and after shows
                    // its effect.
                    System.gc();
                    long freeMemory2 = Runtime.getRuntime().freeMemory();
                    System.out.println("freeMemory2 AFTER GC is:  " + freeMemory2);
                    System.out.println("GC is FINISHED...");
                  } catch (Exception invgc) {
                    invgc.printStackTrace();
                  }

                  // The editor's constructor set thisFrame to the editor itself. Nulling it makes
                  // the editor's message method open later dialogs with no parent container.
                  parent.thisFrame.setVisible(false);
                  parent.thisFrame.dispose();
                  parent.thisFrame = null;
                  parent.setVisible(false);
                  parent.dispose();
                } catch (Exception closewindowerr) {
                  System.out.println(
                      "in windowClosing, exception closewindowerr is:  " +
                      closewindowerr.toString());
                }
              }

              /**
               * Minimizing stops the timer and records whether help was open, so that
               * restoreinputscreens can act on it when the window comes back.
               */
              public void windowIconified(WindowEvent we) {
                parent.stoptimerBool = true;
                if (parent.appHelp != null) {
                  parent.washelpscreenactiveBool = true;
                } else {
                  parent.washelpscreenactiveBool = false;
                }
              }

              /**
               * restoreinputscreens brings help forward only if washelpscreenactiveBool was set on
               * minimize. restarttaskperformertimer clears stoptimerBool and starts a fresh
               * one-second timer.
               */
              public void windowDeiconified(WindowEvent we) {
                parent.restoreinputscreens();
                parent.restarttaskperformertimer();
              }

              /**
               * Losing focus is handled the same as minimizing; regaining focus is handled the
               * same as restoring.
               */
              public void windowDeactivated(WindowEvent we) {
                parent.stoptimerBool = true;
                if (parent.appHelp != null) {
                  parent.washelpscreenactiveBool = true;
                } else {
                  parent.washelpscreenactiveBool = false;
                }
              }

              /**
               * Swing also sends windowActivated when the frame is first shown, so this starts the
               * hover timer without any restore.
               */
              public void windowActivated(WindowEvent we) {
                parent.restoreinputscreens();
                parent.restarttaskperformertimer();
              }

                /**
                 * WindowAdapter has no such method, so nothing calls this or windowDeIconicized
                 * unless invoked directly.
                 */
                public void windowIconicized(WindowEvent we) {
                  parent.stoptimerBool = true;
                  if (parent.appHelp != null) {
                    parent.washelpscreenactiveBool = true;
                  } else {
                    parent.washelpscreenactiveBool = false;
                  }
                }

                public void windowDeIconicized(WindowEvent we) {
                  parent.restoreinputscreens();
                  parent.restarttaskperformertimer();
                }


              final reMastEditor parent;
              /**
               * The editor must be fully built, because every handler reads and writes its fields
               * directly.
               */
              ReMastEditorWindowListener(reMastEditor parent) {
                this.parent = parent;
              }

            }
