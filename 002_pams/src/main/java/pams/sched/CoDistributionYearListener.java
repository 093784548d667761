/*
 * Routes Year button action events to the owning coDistribution, passing each event unchanged to
 * yearB_actionPerformed.
 */
package pams.sched;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Year button clicks to the owner's yearB handler.
 */
class CoDistributionYearListener implements ActionListener {
	final coDistribution owner;
	
	CoDistributionYearListener(coDistribution owner){
		this.owner = owner;
	}
	public void actionPerformed(ActionEvent e){
		owner.yearB_actionPerformed(e);
	}
}
