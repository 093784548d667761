/*
 * Window listener for the roster by group progress bar; its only effect is setting the parent's
 * pbarclosedBool flag.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScCreateRosterByTGroupPBarWindowListener extends WindowAdapter{
    
  final scCreateRosterByTGroup parent;

  ScCreateRosterByTGroupPBarWindowListener(scCreateRosterByTGroup group){
    parent = group;
  }

  /**
   * Closing the progress window only sets a flag in the parent; the window is not disposed here.
   */
  public void windowClosing(WindowEvent e){
      parent.pbarclosedBool = true;

  }

}
