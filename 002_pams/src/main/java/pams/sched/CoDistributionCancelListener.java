/*
 * Routes Cancel button action events to the owning coDistribution, which does all of the handling
 * in cancelB_actionPerformed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owner's cancelB handler.
 */
class CoDistributionCancelListener implements ActionListener {
	final coDistribution owner;
	
	CoDistributionCancelListener(coDistribution owner){
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.cancelB_actionPerformed(e);
	}
}
