/*
 * Window listener for the scCoursenameGendAudit frame; closing it runs the parent's closeall and
 * releases thisFrame.
 */
package pams.sched;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ScCoursenameGendAuditWindowListener extends WindowAdapter{
    
  /**
   * Owner whose thisFrame this listener disposes.
   */
  final scCoursenameGendAudit parent;

  ScCoursenameGendAuditWindowListener(scCoursenameGendAudit audit){
    parent = audit;
  }

  /**
   * closeall runs first, while thisFrame is still set. The frame is then disposed and the
   * reference cleared; the field is null after this event.
   */
  public void windowClosing(WindowEvent e){
    parent.closeall();
    parent.thisFrame.setVisible(false);
    parent.thisFrame.dispose();
    parent.thisFrame = null;
  }

}
