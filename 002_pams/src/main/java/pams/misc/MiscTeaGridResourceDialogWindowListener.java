/*
 * Ties a window's life to a grid: closing runs the grid's closeall, then disposes the grid's
 * resourceDialog and clears the grid's reference to it, while deiconifying or activating the
 * window calls restorescreens.
 */
package pams.misc;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MiscTeaGridResourceDialogWindowListener extends WindowAdapter
{
  final miscTeaGrid outer;

  MiscTeaGridResourceDialogWindowListener(miscTeaGrid grid)
  {
    outer = grid;
  }

  /**
   * closeall runs before resourceDialog is disposed and cleared. The dialog must be non-null at
   * this point.
   */
  public void windowClosing(WindowEvent we)
  {
    this.outer.closeall();
    this.outer.resourceDialog.dispose();
    this.outer.resourceDialog = null;
  }
  /**
   * Iconifying needs no action; the screens are restored on the way back.
   */
  public void windowIconified(WindowEvent we){}
  public void windowDeiconified(WindowEvent we)
  {
    this.outer.restorescreens();
  }
  /**
   * Deactivating needs no action; activation is where restorescreens runs.
   */
  public void windowDeactivated(WindowEvent we){}
  public void windowActivated(WindowEvent we)
  {
    this.outer.restorescreens();
  }
  /**
   * These two methods match no WindowAdapter callback, so they are never called. Restoring happens
   * through the real deiconified and activated events.
   */
  public void windowIconicized(WindowEvent we){}
  public void windowDeIconicized(WindowEvent we)
  {
    this.outer.restorescreens();
  }
}
