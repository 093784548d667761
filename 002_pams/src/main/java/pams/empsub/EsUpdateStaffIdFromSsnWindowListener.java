/*
 * Holds the esUpdateStaffIdFromSsn owner and calls its closeAll on a close request; hiding or
 * disposing the window is left to closeAll.
 */
package pams.empsub;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that hands a window close over to the owner's closeAll.
 */
class EsUpdateStaffIdFromSsnWindowListener extends WindowAdapter
{
  final esUpdateStaffIdFromSsn owner;

  EsUpdateStaffIdFromSsnWindowListener(esUpdateStaffIdFromSsn owner)
  {
    this.owner = owner;
  }
  public void windowClosing(WindowEvent we)
  {
    owner.closeAll();
  }
}
