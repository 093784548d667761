/*
 * Passes every action event it receives straight to jMenuItem3_actionPerformed on the
 * stsCheckerFrame1 given to its constructor.
 */
package pams.transcript;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class stsCheckerFrame1_jMenuItem3_actionAdapter implements ActionListener
{
  stsCheckerFrame1 adaptee;

  stsCheckerFrame1_jMenuItem3_actionAdapter(stsCheckerFrame1 adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.jMenuItem3_actionPerformed(e);
  }
}
