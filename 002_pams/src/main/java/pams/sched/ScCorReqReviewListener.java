/*
 * Opens the gray pop up box for the student now shown in the owner's form. It reads the student
 * id, name, grade, school, district and year from the owner's fields and combos. These go to
 * AtPopupGrayBox together with two false flags and owner.master. Errors are printed and shown in a
 * modal showDialog on owner.thisPane.
 */
package pams.sched;

import pams.atnd.AtPopupGrayBox;
import pams.misc.showDialog;

/**
 * This will bring up the pop up box for other program access
 * for the current student
 * 
 */
class ScCorReqReviewListener implements java.awt.event.ActionListener {
    /**
     * The scCorReq form that supplies the student values and keeps any error dialog in myDialog.
     */
    final scCorReq owner;

    ScCorReqReviewListener(scCorReq owner) {
        this.owner = owner;
    }
    /**
     * Resets the delete flag, since this action is not a delete; every text field is null-guarded
     * and trimmed so the pop up never receives null.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
  		owner.delPressed = false;
  		
  		// Get the student's values
    	try {
  			// Empty values are still passed on, since no field is required.
  			String sidno=owner.sidnoT.getText();
    		if (sidno==null) {sidno = "";}
    		sidno=sidno.trim();
    		String name=owner.nameT.getText();
    		if (name==null) {name = "";}
    		name=name.trim();
    		String grade=owner.gradeT.getText();
    		if (grade==null) {grade = "";}
    		grade=grade.trim();
    		// The combo item is cast to String, so a non-String item throws here and reaches the
    		// outer catch.
    		String tmpschS = (String) owner.schoolC.getSelectedItem();
    		if (tmpschS==null){tmpschS="";}
    		tmpschS=tmpschS.trim();
    		// Keeps only the text before the first space, e.g. "012 Main High" becomes "012".
    		if (tmpschS.indexOf(" ",0)>-1) {
    			tmpschS=tmpschS.substring(0,tmpschS.indexOf(" ",0));
    			tmpschS=tmpschS.trim();
    		}
    		// The district and year are passed trimmed but otherwise as chosen, unlike the school.
    		String tmpdistS = (String) owner.distC.getSelectedItem();
    		if (tmpdistS==null) {tmpdistS = "";}
    		tmpdistS=tmpdistS.trim();
    		String tmpyrS = (String) owner.yrC.getSelectedItem();
      		if (tmpyrS==null) {tmpyrS = "";}
      		tmpyrS=tmpyrS.trim();
      		// Show the pop up box and pass values		
      		try {
      			// Its own catch tells a pop up failure apart from a failure reading the student
      			// fields in the outer catch.
      			new AtPopupGrayBox(	name,
  																							sidno,
  																							grade,
  																							tmpyrS,
  																							false,
  																							false,
  																							owner.master,tmpdistS,tmpschS);
      		} catch (Exception e2) {
      			System.out.println("in 'showGrayPop', Exception e2 is:  "+e2);
      			owner.myDialog = new showDialog(owner.thisPane, "Unable to show the pop up box for other program access.\n\nERROR:\n\n"+e2.toString(), true);
    			}
    		} catch (Exception gPopEx) {
    			System.out.println("in 'showGrayPop', Exception gPopEx is:  "+gPopEx);
    			owner.myDialog = new showDialog(owner.thisPane, "Unable to show the pop up box for other program\naccess. Problem getting student demographics information.\n\nERROR:\n\n"+gPopEx.toString(), true);
    		}
  	}}
