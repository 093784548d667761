package pams.empsub;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a personnel window: its closeall() runs first, then the window is hidden and disposed.
 */
class EsConvSubsToPersonnelClosure extends WindowAdapter {
  
  final esConvSubsToPersonnel personnel;

  EsConvSubsToPersonnelClosure(esConvSubsToPersonnel personnel) 
  {
    this.personnel = personnel;
  }

  public void windowClosing(WindowEvent e) 
  {
    personnel.closeall();
    personnel.setVisible(false);
    personnel.dispose();
  }
}
