/*
 * Hides and then disposes the print dialog it was given, which releases its window resources.
 * Nothing on the owner is changed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

class ScCorReqPrtCancelListener implements ActionListener {
  final ScCorReqPrintListener owner;
  
final JDialog prtdialog;


ScCorReqPrtCancelListener(ScCorReqPrintListener owner, JDialog printDialog) {
  this.owner = owner;
    this.prtdialog = printDialog;
  }
  
  public void actionPerformed(ActionEvent ae) {
    this.prtdialog.setVisible(false);
    this.prtdialog.dispose();
  }
}
