/*
 * Handles a press by clearing scCorReq's delPressed flag and calling showldpristdDialog(false).
 * Any exception is printed and shown in a message dialog on the parent pane.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Same as ScCorReqLdgrListener, but calls showldpristdDialog with false.
 */
class ScCorReqLdPriStdListener implements ActionListener{
    /* ACTION PERFORMED METHOD:
     * + Shows the load standards dialog
     */

  final scCorReq parent;

  ScCorReqLdPriStdListener(scCorReq req){
    parent = req;
  }

  public void actionPerformed(ActionEvent ae){
        parent.delPressed = false;
  try {
       parent.showldpristdDialog(false);
  } catch (Exception ldpriEx) {
       // The message dialog shows the exception's toString text after a fixed message and is kept
       // in the parent's myDialog.
       parent.myDialog = new showDialog(parent.thisPane, "Unable to show the load standards dialog.\n\nERROR:\n\n" + ldpriEx.toString(), true);
       System.out.println("Exception ldpriEx is:  " + ldpriEx);
       System.out.println("Unable to show the load standards dialog");
  }

    }}
