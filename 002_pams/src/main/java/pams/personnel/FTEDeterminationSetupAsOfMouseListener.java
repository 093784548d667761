/*
 * Listens for mouse releases on the setup dialog's as-of field. It runs the date picker against
 * that field with the MM-dd-yyyy pattern, then stores the field's text as the determination's
 * asOf.
 */
package pams.personnel;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import pams.sched.scUtility;

class FTEDeterminationSetupAsOfMouseListener extends MouseAdapter{
	FTEDetermination.Setup setup;
	
	FTEDeterminationSetupAsOfMouseListener (FTEDetermination.Setup setup_){
		super();
		setup = setup_;
	}

	public void mouseReleased(MouseEvent e){
		// Lets the user pick a date into the field, then copies the field text into the
		// determination.
		scUtility.showDate(setup, setup.asOfTextField, "MM-dd-yyyy");
		setup.determination.asOf = setup.asOfTextField.getText();
	}
}
