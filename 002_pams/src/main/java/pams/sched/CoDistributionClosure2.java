package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Cancel button clicks to the owner's cancelB handler.
 */
class CoDistributionClosure2 implements ActionListener {
	final coDistribution owner;
	
	CoDistributionClosure2(coDistribution owner){
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.cancelB_actionPerformed(e);
	}
}
