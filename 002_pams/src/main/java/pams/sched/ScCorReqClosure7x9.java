package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

/**
 * Cancel handler: closes the print dialog without saving comments or printing.
 */
class ScCorReqClosure7x9 implements ActionListener {
  final ScCorReqClosure7 owner;
  
final JDialog prtdialog;


ScCorReqClosure7x9(ScCorReqClosure7 owner, JDialog printDialog) {
  this.owner = owner;
    this.prtdialog = printDialog;
  }
  
  public void actionPerformed(ActionEvent ae) {
    this.prtdialog.setVisible(false);
    this.prtdialog.dispose();
  }
}
