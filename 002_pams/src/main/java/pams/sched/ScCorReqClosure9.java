package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import pams.misc.showDialog;

/**
 * Same as ScCorReqClosure8, but calls showldpristdDialog with false.
 */
class ScCorReqClosure9 implements ActionListener{
    /* ACTION PERFORMED METHOD:
     * + Shows the load standards dialog
     */

  final scCorReq parent;

  ScCorReqClosure9(scCorReq req){
    parent = req;
  }

  public void actionPerformed(ActionEvent ae){
        parent.delPressed = false;
  try {
       parent.showldpristdDialog(false);
  } catch (Exception ldpriEx) {
       parent.myDialog = new showDialog(parent.thisPane, "Unable to show the load standards dialog.\n\nERROR:\n\n" + ldpriEx.toString(), true);
       System.out.println("Exception ldpriEx is:  " + ldpriEx);
       System.out.println("Unable to show the load standards dialog");
  }

    }}
