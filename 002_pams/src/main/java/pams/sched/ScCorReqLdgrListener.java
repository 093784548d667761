/*
 * Handles a press by clearing scCorReq's delPressed flag and opening the load standards dialog
 * through showldpristdDialog(true). A failure is printed and shown in a message dialog on the
 * parent pane.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Listener that opens the parent's load standards dialog with the argument true.
 */
class ScCorReqLdgrListener implements ActionListener{
    /* ACTION PERFORMED METHOD:
     * + Shows the load standards dialog
     */

  final scCorReq parent;

  ScCorReqLdgrListener(scCorReq req){
    parent = req;
  }

  public void actionPerformed(ActionEvent ae){
        // delPressed is cleared before the dialog call, so it is false whether or not the dialog
        // opens.
        parent.delPressed = false;
  try {
       // Any exception from the dialog call is caught, logged and shown in a message dialog.
       parent.showldpristdDialog(true);
  } catch (Exception ldpriEx) {
       parent.myDialog = new showDialog(parent.thisPane, "Unable to show the load standards dialog.\n\nERROR:\n\n" + ldpriEx.toString(), true);
       System.out.println("Exception ldpriEx is:  " + ldpriEx.toString());
       System.out.println("Unable to show the load standards dialog");
  }

    }}
