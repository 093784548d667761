/*
 * Passes each mouse click it receives to jTable1_mouseClicked on the stsCheckerFrame1 given to its
 * constructor; other mouse events do nothing.
 */
package pams.transcript;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class stsCheckerFrame1_jTable1_mouseAdapter extends MouseAdapter
{
  stsCheckerFrame1 adaptee;

  stsCheckerFrame1_jTable1_mouseAdapter(stsCheckerFrame1 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }
}
