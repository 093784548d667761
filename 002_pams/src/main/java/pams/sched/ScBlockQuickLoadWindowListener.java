/*
 * On the close control of a scBlockQuickLoad, runs its closeall() cleanup and then hides and
 * disposes its thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that closes the owner's dependent windows before hiding and disposing the
 * owner's frame.
 */
class ScBlockQuickLoadWindowListener extends WindowAdapter {
    final scBlockQuickLoad owner;
    
       ScBlockQuickLoadWindowListener(scBlockQuickLoad load) {
           super();
           owner = load;
       }
    
	public void windowClosing(WindowEvent e) {
	       
          // Runs before dispose so child windows are closed while the owner is still alive.
          owner.closeall();
          // No exception is caught here, so a failure in closeall() leaves thisFrame open.
          owner.thisFrame.setVisible(false);
          owner.thisFrame.dispose();
          
        }
 
    }
