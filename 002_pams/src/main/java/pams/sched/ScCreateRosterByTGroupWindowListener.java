/*
 * Window listener for the scCreateRosterByTGroup main frame; closing runs the parent's closeall,
 * then hides and disposes thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScCreateRosterByTGroupWindowListener extends WindowAdapter{
    
  final scCreateRosterByTGroup parent;

  ScCreateRosterByTGroupWindowListener(scCreateRosterByTGroup group){
    parent = group;
  }

  /**
   * closeall runs first, while thisFrame is still set. The frame is then disposed and the
   * reference cleared.
   */
  public void windowClosing(WindowEvent e){
    parent.closeall();
    parent.thisFrame.setVisible(false);
    parent.thisFrame.dispose();
    // Code that uses thisFrame after the window closes must allow for null.
    parent.thisFrame = null;
  }

}
