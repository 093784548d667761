/*
 * Routes OK button action events to the owning coDistribution and keeps no state besides that
 * owner reference.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards OK button clicks to the owner's okB handler.
 */
class CoDistributionOkListener implements ActionListener {
	final coDistribution owner;
	
	CoDistributionOkListener(coDistribution owner){
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.okB_actionPerformed(e);
	}
}
