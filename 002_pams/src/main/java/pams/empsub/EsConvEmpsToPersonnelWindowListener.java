/*
 * Reacts to a close request on the watched window by shutting down the esConvEmpsToPersonnel it
 * was given, always in the fixed order closeall, hide, dispose.
 */
package pams.empsub;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closes a personnel window: its closeall() runs first, then the window is hidden and disposed.
 */
class EsConvEmpsToPersonnelWindowListener extends WindowAdapter {
  
  final esConvEmpsToPersonnel personnel;

  EsConvEmpsToPersonnelWindowListener(esConvEmpsToPersonnel personnel) 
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
