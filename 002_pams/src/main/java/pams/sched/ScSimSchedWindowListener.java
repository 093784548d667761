/*
 * Handles the close request for the main scheduler window. The steps always run in the order
 * closeAll, cleanup, dispose, and the last two are guarded by one try.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes everything the scheduler holds, then releases the window. Any failure while cleaning up
 * is printed, not rethrown.
 */
class ScSimSchedWindowListener
    extends WindowAdapter {
  final scSimSched owner;

  ScSimSchedWindowListener(scSimSched sched) {
    owner = sched;
  }

  @Override
  public void windowClosing(WindowEvent event) {
    // This runs outside the try, so a failure here skips cleanup and dispose.
    owner.closeAll();

    try {
      // cleanup any resources
      owner.cleanup();

      owner.dispose();
      // This line is reached only when both cleanup and dispose return normally, so a missing
      // message points to one of them.
      System.out.println("scSimSched disposed.");

    } //try
    catch (Exception e) {
      e.printStackTrace();
    } //catch
  } //windowClosing
} //class ScSimSchedWindowListener
