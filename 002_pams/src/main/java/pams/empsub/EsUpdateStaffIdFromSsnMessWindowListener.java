/*
 * Unlike EsUpdateStaffIdFromSsnWindowListener, which hands closing to closeAll, this listener
 * disposes the esUpdateStaffIdFromSsn owner directly, with no other cleanup.
 */
package pams.empsub;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener that only disposes the owner when its window closes.
 */
class EsUpdateStaffIdFromSsnMessWindowListener extends WindowAdapter
{
  final esUpdateStaffIdFromSsn owner;

  EsUpdateStaffIdFromSsnMessWindowListener(esUpdateStaffIdFromSsn owner)
  {
    this.owner = owner;
  }
  public void windowClosing(WindowEvent we)
  {
    owner.dispose();
  }
}
