/*
 * Ties the close box of a grGradesDistribution to dispose, with no mainProgram handler,
 * confirmation or cleanup call in between.
 */
package pams.grades;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for grades distribution window. Simply
 * disposes the grGradesDistribution when the close button 
 * is pressed.
 */
class GrGradesDistributionMessWindowListener extends WindowAdapter {
	
	/**
	 * Only disposes the window; nothing else is cleaned up.
	 */
	final grGradesDistribution distribution;
	
	GrGradesDistributionMessWindowListener(grGradesDistribution distribution) {
		super();
		this.distribution = distribution;
	}
	public void windowClosing(WindowEvent we) {
		distribution.dispose();
	}
}
