package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for grades distribution window. Simply
 * disposes the grGradesDistribution when the close button 
 * is pressed.
 */
class GrGradesDistributionClosure extends WindowAdapter {
	
	/**
	 * Only disposes the window; nothing else is cleaned up.
	 */
	final grGradesDistribution distribution;
	
	GrGradesDistributionClosure(grGradesDistribution distribution) {
		super();
		this.distribution = distribution;
	}
	public void windowClosing(WindowEvent we) {
		distribution.dispose();
	}
}
